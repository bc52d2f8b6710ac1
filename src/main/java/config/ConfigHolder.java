package config;

import java.util.LinkedList;

import listener.ConfigListener;

/**
 * The current configuration, the listeners waiting for one and the request still fetching it.
 */
public final class ConfigHolder {
    public Config config;
    public final LinkedList<ConfigListener> listeners = new LinkedList<>();
    public Object pendingRequest;
}
