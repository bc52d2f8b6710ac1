package lookup;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.Bundle;

import com.google.android.datatransport.cct.CctBackendFactory;

/**
 * Finds the backend factory for a backend name (transport-runtime's BackendRegistry lookup): the
 * manifest's TransportBackendDiscovery service lists factories as meta-data
 * "backend:&lt;factory class&gt;" whose value is a comma-separated list of backend names.
 */
public final class FactoryLookup {
    private static final String DISCOVERY =
            "com.google.android.datatransport.runtime.backends.TransportBackendDiscovery";

    public final Context context;
    public final int kind;

    public FactoryLookup(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    /**
     * Null when no factory names the backend or the named class can't be built.
     */
    public CctBackendFactory find(String name) {
        Bundle metaData;
        try {
            ServiceInfo info = context.getPackageManager().getServiceInfo(
                    new ComponentName(context, DISCOVERY), PackageManager.GET_META_DATA);
            metaData = info.metaData;
        } catch (PackageManager.NameNotFoundException e) {
            // Without the discovery service in the manifest, there are no backends to find.
            return null;
        }
        if (metaData == null) {
            return null;
        }
        for (String key : metaData.keySet()) {
            Object value = metaData.get(key);
            // Only String values under "backend:" keys name backends.
            if (!(value instanceof String) || !key.startsWith("backend:")) {
                continue;
            }
            // A limit of -1 keeps empty entries; names are trimmed, so "cct, x" matches both "cct"
            // and "x".
            for (String backend : ((String) value).split(",", -1)) {
                if (backend.trim().equals(name)) {
                    try {
                        // 8 is the length of "backend:", so "backend:a.B" gives "a.B"; the class
                        // needs an accessible no-argument constructor.
                        return (CctBackendFactory) Class.forName(key.substring(8))
                                .getDeclaredConstructor().newInstance();
                    } catch (ReflectiveOperationException | ClassCastException e) {
                        // The first matching key decides; if its class fails, no other key is
                        // tried.
                        return null;
                    }
                }
            }
        }
        return null;
    }
}
