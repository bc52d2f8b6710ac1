package in.nortavia.activity;

/**
 * A list screen told that its data request failed with a reply it could not read.
 */
public interface ReloadListener {
    /**
     * The reply could not be read, so the screen tells the user instead of filling the list.
     */
    void showErrorToast();
}
