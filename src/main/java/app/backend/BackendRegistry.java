/*
 * Hands out transport backends by name, building each one at most once and caching it in the map.
 * On a miss it asks FactoryLookup for a CctBackendFactory and builds the backend from the shared
 * CreationContext's context and clocks plus the requested name.
 */
package app.backend;

import android.content.Context;

import com.google.android.datatransport.cct.CctBackendFactory;
import com.google.android.datatransport.runtime.backends.TransportBackend;

import java.util.HashMap;

import lookup.FactoryLookup;

public final class BackendRegistry {

    public final FactoryLookup factories;
    public final HashMap backends;
    public final CreationContext creationContext;

    public BackendRegistry(Context applicationContext, CreationContext creationContext) {
        this.factories = new FactoryLookup(applicationContext, 9);
        this.backends = new HashMap<>();
        this.creationContext = creationContext;
    }

    /**
     * Synchronized so that the check, the create and the put run as one step, and two threads
     * asking for the same new name cannot each build a backend. A null factory is returned as null
     * without caching, so a later call for that name looks it up again.
     */
    public final synchronized TransportBackend getBackend(String name) {
        if (this.backends.containsKey(name)) {
            return (TransportBackend) this.backends.get(name);
        }
        CctBackendFactory backendFactory = this.factories.find(name);
        if (backendFactory == null) {
            return null;
        }
        TransportBackend backend =
                backendFactory.create(
                        new BackendCreationContext(
                                this.creationContext.applicationContext,
                                this.creationContext.wallClock,
                                this.creationContext.monotonicClock,
                                name));
        this.backends.put(name, backend);
        return backend;
    }
}
