package in.nortavia.activity;

/**
 * A list screen that can ask for its rows again.
 */
public interface ReloadListener {
    void onReload();
}
