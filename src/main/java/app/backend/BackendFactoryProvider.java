/*
 * Builds objects on demand from three injected providers, and the constructor's variant decides
 * what is built and how each provider's value is cast. Variant 0 reads a Context and two Clocks
 * and returns a CreationContext. Any other value reads a Context, a String and an Integer and
 * returns an EventDatabase. Each get() call queries the providers again and builds a new object,
 * and nothing is kept between calls.
 */
package app.backend;

import android.content.Context;

import javax.inject.Provider;
import store.EventDatabase;
import com.google.android.datatransport.runtime.time.Clock;

public final class BackendFactoryProvider implements javax.inject.Provider {

    public final int variant;
    public final Provider applicationContext;
    public final Provider backendName;
    public final Provider extraData;

    public BackendFactoryProvider(Provider applicationContext, Provider backendName, Provider extraData, int variant) {
        this.variant = variant;
        this.applicationContext = applicationContext;
        this.backendName = backendName;
        this.extraData = extraData;
    }

    @Override
    public final Object get() {
        switch (variant) {
            case 0: {
                Context context = (Context) applicationContext.get();
                // In variant 0 the field named backendName supplies the wall clock and extraData
                // supplies the monotonic clock, so the field names fit only the other variant.
                Clock wallClock = (Clock) backendName.get();
                Clock monotonicClock = (Clock) extraData.get();
                return new CreationContext(context, wallClock, monotonicClock);
            }
            default: {
                Context context = (Context) applicationContext.get();
                String name = (String) backendName.get();
                // Unboxing throws NullPointerException if the provider supplies null.
                int version = (Integer) extraData.get();
                return new EventDatabase(version, context, name);
            }
        }
    }
}
