/*
 * Stores and checks a referrer string kept in the runtime's SessionStorage. storeReferrer must run
 * on the scheduler's worker thread; it encodes a Bundle as a relative URI and saves it together
 * with the current wall-clock time. hasStoredReferrer and isReferrerExpired read that time back,
 * and the latter compares its age against the limit from referrerTimeoutFlag.
 */
package app.measurement;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

public final class ReferrerTracker {
    public final MeasurementRuntime appMeasurement;

    public ReferrerTracker(MeasurementRuntime appMeasurement) {
        this.appMeasurement = appMeasurement;
    }

    public final void storeReferrer(String str, Bundle bundle) {
        String referrer;
        MeasurementRuntime appMeasurement = this.appMeasurement;
        TaskScheduler scheduler = appMeasurement.scheduler;
        MeasurementRuntime.checkActive(scheduler);
        scheduler.checkOnWorkerThread();
        if (appMeasurement.isPaused()) {
            return;
        }
        // An empty Bundle yields no referrer, so nothing is written and any earlier referrer is
        // kept.
        if (bundle.isEmpty()) {
            referrer = null;
        } else {
            // A null or empty path becomes "auto"; for example, a null path with the Bundle {a=1}
            // builds "auto?a=1".
            if (str == null || str.isEmpty()) {
                str = "auto";
            }
            // Encodes the bundle as query parameters under the given path.
            Uri.Builder uriBuilder = new Uri.Builder();
            uriBuilder.path(str);
            for (String key : bundle.keySet()) {
                uriBuilder.appendQueryParameter(key, bundle.getString(key));
            }
            referrer = uriBuilder.build().toString();
        }
        if (TextUtils.isEmpty(referrer)) {
            return;
        }
        SessionStorage storage = appMeasurement.preferences;
        MeasurementRuntime.checkInitialized(storage);
        // The referrer and its time are written as two separate values, and a referrerTime above
        // zero is what marks a referrer as stored.
        storage.referrer.set(referrer);
        MeasurementRuntime.checkInitialized(storage);
        appMeasurement.clock.getClass();
        long now = System.currentTimeMillis();
        storage.referrerTime.set(now);
    }

    public final boolean canCollect() {
        MeasurementRuntime appMeasurement = this.appMeasurement;
        // This returns true only when no app id is set and the logger accepts level 3; every other
        // case returns false.
        if (TextUtils.isEmpty(appMeasurement.appId)) {
            AppLogger logger = appMeasurement.logger;
            MeasurementRuntime.checkActive(logger);
            if (logger.isLoggable(3)) {
                return true;
            }
        }
        return false;
    }

    public final boolean hasStoredReferrer() {
        SessionStorage storage = this.appMeasurement.preferences;
        MeasurementRuntime.checkInitialized(storage);
        return storage.referrerTime.get() > 0L;
    }

    public final boolean isReferrerExpired() {
        // With no stored time, the referrer counts as not expired.
        if (!hasStoredReferrer()) {
            return false;
        }
        MeasurementRuntime appMeasurement = this.appMeasurement;
        appMeasurement.clock.getClass();
        long now = System.currentTimeMillis();
        SessionStorage storage = appMeasurement.preferences;
        MeasurementRuntime.checkInitialized(storage);
        // Example: a referrer stored at 1000 and read at 61000 has an elapsed time of 60000, and
        // it is expired only if the flag's limit is below 60000.
        long elapsed = now - storage.referrerTime.get();
        CachedFlag cachedFlag = FlagRegistry.referrerTimeoutFlag;
        return elapsed > appMeasurement.config.getLong(null, cachedFlag);
    }

    public ReferrerTracker(MeasurementRuntime appMeasurement, int i) {
        this.appMeasurement = appMeasurement;
    }
}
