package location;

/**
 * Marker type MainActivityHolder carries; it has no members.
 */
public interface LocationCallbackHolder {
}
