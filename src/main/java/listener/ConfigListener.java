package listener;

/**
 * Told once a configuration is ready.
 */
public interface ConfigListener {
    /**
     * Called once the configuration can be read; no argument is passed.
     */
    void onConfigReady();
}
