package measurement;

/**
 * The kinds of consent measurement stores, in the order a consent string lists them.
 */
public enum ConsentType {
    /**
     * Reordering these changes how stored consent strings are read.
     */
    AD_STORAGE,
    ANALYTICS_STORAGE,
    AD_USER_DATA,
    AD_PERSONALIZATION
}
