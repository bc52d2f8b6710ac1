/*
 * Adapts one object, target, to many unrelated callback and helper roles, with the integer type
 * choosing the role wherever one interface method serves several. The roles include consent state
 * kept in an EnumMap and written to or read from a compact string, reflective resolution of
 * generic types, JSON encoding, task continuations that attach tokens, crash handling, map UI
 * toggles and measurement session handling. Instances share no state: each method works only on
 * target and casts it to what its role needs. The session methods form one path:
 * checkForegroundSession and onActivityResumed set a pending-start flag on an expired session, and
 * startSession clears it once a session is recorded.
 */
package app.client;

import analytics.AnalyticsReceiver;

import android.app.ActivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;

import auth.IdpState;

import callback.EventCallback;

import check.Checks;

import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.api.internal.s0_2;
import in.nortavia.activity.ScreenCallbacks;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.internal.base.zac;
import com.google.android.gms.internal.measurement.zzql;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.auth.internal.GenericIdpActivity;
import com.google.gson.JsonIOException;

import config.Config;
import config.ConfigHolder;

import com.google.android.gms.common.ConnectionResult;

import crash.CrashController;
import crash.CrashHandlingTask;
import crash.TaskUtils;

import app.json.encoding.EncoderRegistry;
import app.json.encoding.JsonDataEncoderContext;

import events.OriginEventLogger;

import in.nortavia.activity.ConfirmOrderActivity;
import in.nortavia.util.RefreshCallback;

import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.util.EnumMap;
import java.util.LinkedList;
import java.util.Objects;
import java.util.concurrent.TimeoutException;

import json.ObjectFactory;

import listener.ConfigListener;
import listener.ListenerSource;

import com.google.android.gms.location.LocationSettingsRequest;
import location.SettingsResultListener;
import client.ClientBuilder;

import com.google.android.gms.maps.UiSettings;

import app.measurement.AppLogger;
import measurement.ClientEventLogger;
import measurement.ConsentSource;
import measurement.ConsentType;
import app.measurement.FlagRegistry;
import measurement.MeasurementContext;
import measurement.MeasurementCore;
import app.measurement.MeasurementService;
import measurement.SessionManager;
import app.measurement.SessionStorage;

import menu.DeferredCall;
import androidx.appcompat.view.menu.MenuBuilder;

import recaptcha.RecaptchaRequest;

import reflect.ClassOwnership;
import reflect.ResolvedParameterizedType;
import reflect.ResolvedWildcardType;
import reflect.TypeUtils;
import reflect.TypeVariableScope;

import settings.CrashSettings;

import support.TokenResults;

import text.TextJoiner;

import time.SystemClockSource;

/**
 * Implementing many interfaces lets one class stand in for any of them; accept, then, toString and
 * logEventFromOrigin branch on type, and every other method assumes its own target type.
 */
public final class ClientDelegate implements RemoteCall, BaseGmsClient.BaseOnConnectionFailedListener, MenuBuilder.Callback, ObjectFactory, Continuation, AnalyticsReceiver, EventCallback, RefreshCallback {
    // Selects which of the roles below this instance plays.
    public int type;
    /**
     * Each method casts this to the class its role expects, so calling a method that does not
     * match how the instance was built fails with ClassCastException.
     */
    public final Object target;

    /**
     * Keeps the given scope as target and uses role 16, the type-resolution role.
     */
    public ClientDelegate(TypeVariableScope scope) {
        this(scope, 16);
    }

    /**
     * Type 16 starts with a fresh ScreenCallbacks table for type resolution, type 24 has no target, and every
     * other type starts with an empty ConsentType map. Any of those other types can therefore call
     * mapPriority, putState and toString's type 6 path only if it is actually 6.
     */
    public ClientDelegate(int type) {
        this.type = type;
        switch (type) {
            case 16:
                this.target = new ScreenCallbacks(9);
                break;
            case 24:
                this.target = null;
                break;
            default:
                this.target = new EnumMap(ConsentType.class);
                break;
        }
    }

    /**
     * Generic form for roles whose target is built elsewhere; no check ties the type to the
     * target's class.
     */
    public ClientDelegate(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    public ClientDelegate(ListenerSource source) {
        this.type = 4;
        s0_2.m(source);
        this.target = source;
    }

    public ClientDelegate(MeasurementContext context) {
        this.type = 7;
        s0_2.m(context);
        this.target = context;
    }

    /**
     * Copies the entries into a fresh map, so later putState or mapPriority calls do not change
     * the caller's map.
     */
    public ClientDelegate(EnumMap enumMap) {
        this.type = 6;
        EnumMap consentMap = new EnumMap(ConsentType.class);
        this.target = consentMap;
        consentMap.putAll(enumMap);
    }

    // Parses a string of the form "1" followed by one source code per consent type.
    public static ClientDelegate fromConsentString(String consentString) {
        // Stays empty, and becomes a type 6 instance with no entries, when the string is too short
        // or does not start with '1'.
        EnumMap enumMap = new EnumMap(ConsentType.class);
        // The string needs at least one character per consent type after the leading '1'. The
        // length test runs first, so an empty string returns an empty map without reaching
        // charAt(0); a null string throws.
        if (consentString.length() > ConsentType.values().length && consentString.charAt(0) == '1') {
            ConsentType[] values = ConsentType.values();
            int index = 1;
            for (ConsentType consentType : values) {
                int nextIndex = index + 1;
                char charAt = consentString.charAt(index);
                // A character that matches no ConsentSource code leaves that consent type as UNSET
                // instead of failing.
                ConsentSource source = ConsentSource.UNSET;
                ConsentSource[] sources = ConsentSource.values();
                int length = sources.length;
                int sourceIndex = 0;
                while (true) {
                    if (sourceIndex >= length) {
                        break;
                    }
                    ConsentSource candidate = sources[sourceIndex];
                    if (candidate.code == charAt) {
                        source = candidate;
                        break;
                    }
                    sourceIndex++;
                }
                enumMap.put(consentType, source);
                index = nextIndex;
            }
            // Consent types are read in enum order, so character i+1 belongs to
            // ConsentType.values()[i]. This matches the order toString writes, so a parsed string
            // written back gives the same codes for known characters.
            return new ClientDelegate(enumMap);
        }
        return new ClientDelegate(6);
    }

    @Override
    public final void onConnectionFailed(ConnectionResult status) {
        ((OnConnectionFailedListener) this.target).onConnectionFailed(status);
    }

    @Override
    public final void accept(Object obj, Object obj2) throws RemoteException {
        switch (this.type) {
            case 0:
                TelemetryData telemetryData = (TelemetryData) this.target;
                BaseGmsClient client = (TelemetryServiceClient) obj;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) obj2;
                TelemetryServiceStub service = (TelemetryServiceStub) client.getService();
                // Writes the telemetry data into a parcel and sends it with call code 1; the task
                // then gets a null result.
                Parcel data = service.zaa();
                zac.zad(data, telemetryData);
                service.zad(1, data);
                taskCompletionSource.setResult(null);
                break;
            default:
                LocationSettingsRequest settingsRequest = (LocationSettingsRequest) this.target;
                TaskCompletionSource taskCompletionSource2 = (TaskCompletionSource) obj2;
                ClientBuilder.checkSettings(obj, settingsRequest, new SettingsResultListener(taskCompletionSource2));
                break;
        }
    }

    public final String toJson(Object obj) {
        // Any IOException from encoding is swallowed, so the returned string may hold only the
        // part written before the failure.
        StringWriter stringWriter = new StringWriter();
        try {
            writeJson(obj, stringWriter);
        } catch (IOException ignored) {
        }
        return stringWriter.toString();
    }

    @Override
    public void onRefresh() {
        ((ConfirmOrderActivity) this.target).fetchSinglePlan();
    }

    @Override
    public final void onMenuModeChange(MenuBuilder menu) {
    }

    @Override
    public final boolean onMenuItemSelected(MenuBuilder menu, MenuItem menuItem) {
        ((NavigationView) this.target).getClass();
        return false;
    }

    public final void writeJson(Object obj, Writer writer) throws IOException {
        EncoderRegistry encoderConfig = (EncoderRegistry) this.target;
        // A new encoder context is built on each call from the registry's object encoders, value
        // encoders, fallback encoder and strict flag.
        JsonDataEncoderContext encoderContext = new JsonDataEncoderContext(writer, encoderConfig.objectEncoders, encoderConfig.valueEncoders, encoderConfig.fallbackEncoder, encoderConfig.strictMode);
        encoderContext.encodeValue(obj);
        // Flushes so that everything encoded reaches the given writer before the method returns.
        encoderContext.writer.flush();
    }

    public final void setConfig(Config config) {
        ConfigHolder holder = (ConfigHolder) this.target;
        // The config is stored before the listeners run, so each listener can read it from the
        // holder.
        holder.config = config;
        for (ConfigListener pending : (LinkedList<ConfigListener>) holder.listeners) {
            // Listeners run in queue order. The list is then cleared and the pending request
            // dropped, so a later setConfig does not notify them again.
            pending.onConfigReady();
        }
        ((ConfigHolder) this.target).listeners.clear();
        ((ConfigHolder) this.target).pendingRequest = null;
    }

    public final void handleUncaughtException(CrashSettings settings, Thread thread, Throwable throwable) {
        CrashController controller = (CrashController) this.target;
        // Holding the controller's lock makes crashes reported at the same time from several
        // threads run one after another.
        synchronized (controller) {
            String message = "Handling uncaught exception \"" + throwable + "\" from thread " + thread.getName();
            // Level 3 is Log.DEBUG, so this message is written only when debug logging is on for
            // the tag.
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", message, null);
            }
            long currentTimeMillis = System.currentTimeMillis();
            // The crashing thread blocks until the worker finishes the task. A timeout gets its
            // own log message, and any other failure is logged with its exception and not
            // rethrown.
            Task task = controller.worker.submit(new CrashHandlingTask(controller, currentTimeMillis, throwable, thread, settings));
            try {
                TaskUtils.awaitResult(task);
            } catch (TimeoutException ignored) {
                Log.e("FirebaseCrashlytics", "Cannot send reports. Timed out while fetching settings.", null);
            } catch (Exception exception) {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", exception);
            }
        }
    }

    public final Type resolveType(Type type) {
        // Works by recursion. For example, with a table that maps T to String, List<T> becomes
        // List<String>, T[] becomes String[], and ? extends T becomes ? extends String. Plain
        // classes are returned unchanged.
        Objects.requireNonNull(type);
        if (type instanceof TypeVariable) {
            ScreenCallbacks typeTable = (ScreenCallbacks) this.target;
            TypeVariable typeVariable = (TypeVariable) type;
            return typeTable.resolveVariable(typeVariable, new TypeVariableScope(typeVariable, typeTable));
        } else if (type instanceof ParameterizedType) {
            ParameterizedType parameterizedType = (ParameterizedType) type;
            Type ownerType = parameterizedType.getOwnerType();
            Type result = null;
            // The owner, raw type and arguments are each resolved first; the raw type must end up
            // as a Class, since it is cast without a check.
            Type resolvedOwner = ownerType == null ? null : resolveType(ownerType);
            Type rawType = resolveType(parameterizedType.getRawType());
            Type[] typeArguments = resolveTypes(parameterizedType.getActualTypeArguments());
            Class rawClass = (Class) rawType;
            TextJoiner joiner = TypeUtils.JOINER;
            if (resolvedOwner == null) {
                // With no owner on the input, the owner is computed from the raw class itself.
                result = new ResolvedParameterizedType(ClassOwnership.CURRENT.getOwnerType(rawClass), rawClass, typeArguments);
            } else {
                // An explicit owner is accepted only when the raw class has an enclosing class;
                // otherwise the check fails with the given message.
                Checks.checkArgument(rawClass, "Owner type for unenclosed %s", rawClass.getEnclosingClass() != null);
                result = new ResolvedParameterizedType(resolvedOwner, rawClass, typeArguments);
            }
            return result;
        } else if (type instanceof GenericArrayType) {
            return TypeUtils.newArrayType(resolveType(((GenericArrayType) type).getGenericComponentType()));
        } else {
            if (type instanceof WildcardType) {
                WildcardType wildcardType = (WildcardType) type;
                // Both lower and upper bounds are resolved, so ? super T and ? extends T are each
                // rewritten.
                return new ResolvedWildcardType(resolveTypes(wildcardType.getLowerBounds()), resolveTypes(wildcardType.getUpperBounds()));
            }
            return type;
        }
    }

    @Override
    public final void logAppExceptionEvent(Bundle bundle) {
        ((OriginEventLogger) this.target).logEvent("clx", "_ae", bundle);
    }

    public final Type[] resolveTypes(Type[] types) {
        // Builds a new array of the same length, so the caller's array is left untouched; an empty
        // input gives an empty result.
        Type[] resolved = new Type[types.length];
        for (int i = 0; i < types.length; i++) {
            resolved[i] = resolveType(types[i]);
        }
        return resolved;
    }

    public final void resetFlag() {
        ((UiSettings) this.target).setMapToolbarEnabled(false);
    }

    public final void setBooleanFlag(boolean enabled) {
        ((UiSettings) this.target).setMyLocationButtonEnabled(enabled);
    }

    public final void enableFlag() {
        ((UiSettings) this.target).setZoomControlsEnabled(true);
    }

    public final void checkForegroundSession() {
        ((SessionManager) this.target).checkOnWorkerThread();
        // Compares the current wall-clock time with the stored session state.
        SessionStorage storage = ((SessionManager) this.target).getStorage();
        ((SystemClockSource) ((SessionManager) this.target).zzb()).getClass();
        if (storage.isSessionExpired(System.currentTimeMillis())) {
            ((SessionManager) this.target).getStorage().pendingSessionStart.set(true);
            ActivityManager.RunningAppProcessInfo runningAppProcessInfo = new ActivityManager.RunningAppProcessInfo();
            ActivityManager.getMyMemoryState(runningAppProcessInfo);
            // 100 is IMPORTANCE_FOREGROUND
            if (runningAppProcessInfo.importance != 100) {
                return;
            }
            ((SessionManager) this.target).zzj().debugLog.log("Detected application was in foreground");
            ((SystemClockSource) ((SessionManager) this.target).zzb()).getClass();
            // Only in the foreground is the new session started at once, using the current time.
            startSession(System.currentTimeMillis());
        }
    }

    public final void onActivityResumed(long timeMillis, boolean foreground) {
        ((SessionManager) this.target).checkOnWorkerThread();
        ((SessionManager) this.target).checkInitialized();
        // The expiry check runs against the given time before lastActivityTime is updated below.
        if (((SessionManager) this.target).getStorage().isSessionExpired(timeMillis)) {
            ((SessionManager) this.target).getStorage().pendingSessionStart.set(true);
            // The lifecycle tracker is reset only when both zzql.zza() and the session flag in the
            // config are true.
            if (zzql.zza() && ((SessionManager) this.target).getConfig().isFlagEnabled(null, FlagRegistry.SESSION_FLAG)) {
                ((SessionManager) this.target).getLifecycleTracker().resetSession();
            }
        }
        ((SessionManager) this.target).getStorage().lastActivityTime.set(timeMillis);
        // A start left pending by an earlier call, for example from checkForegroundSession while
        // in the background, also fires here.
        if (((SessionManager) this.target).getStorage().pendingSessionStart.get()) {
            startSession(timeMillis);
        }
    }

    public final void logEventFromOrigin(String origin, String name, Bundle bundle) {
        switch (this.type) {
            // Type 9 is the client-side logger: any non-empty origin throws, and otherwise the
            // event is logged as "auto" at the current time.
            case 9:
                if (!TextUtils.isEmpty(origin)) {
                    ((MeasurementCore) ((ClientEventLogger) this.target).core).getClass();
                    throw new IllegalStateException("Unexpected call on client side");
                }
                ((SystemClockSource) ((ClientEventLogger) this.target).zzb()).getClass();
                ((ClientEventLogger) this.target).logEventInternal("auto", name, bundle, true, true, System.currentTimeMillis());
                return;
            default:
                // With no origin, the event is dropped; a warning is logged only if the service's
                // core exists.
                if (TextUtils.isEmpty(origin)) {
                    MeasurementService measurementService = (MeasurementService) this.target;
                    MeasurementCore core = measurementService.core;
                    if (core == null) {
                        return;
                    }
                    AppLogger logger = core.logger;
                    MeasurementCore.ensureInitialized(logger);
                    logger.warningLog.logWithArg("AppId not known when logging event", name);
                    return;
                }
                ((MeasurementService) this.target).zzl().post(new DeferredCall(this, origin, name, bundle, 6));
                return;
        }
    }

    @Override
    public final Object create() {
        // Target must be a parameterized type such as EnumMap<ConsentType, X>, and its first type
        // argument must be a Class. That class becomes the key type of the new, empty map.
        Object mapType = this.target;
        if (!(mapType instanceof ParameterizedType)) {
            throw new JsonIOException("Invalid EnumMap type: " + ((Type) this.target).toString());
        }
        Type type = ((ParameterizedType) mapType).getActualTypeArguments()[0];
        if (!(type instanceof Class)) {
            throw new JsonIOException("Invalid EnumMap type: " + ((Type) this.target).toString());
        }
        return new EnumMap((Class) type);
    }

    public final void mapPriority(ConsentType consentType, int priority) {
        // Maps a numeric priority to a source: -30 to TCF, -20 and 0 to API, -10 to MANIFEST and
        // 30 to INITIALIZATION. Any other value, for example 5, stores UNSET.
        ConsentSource source = ConsentSource.UNSET;
        if (priority != -30) {
            if (priority != -20) {
                if (priority != -10) {
                    if (priority != 0) {
                        if (priority == 30) {
                            source = ConsentSource.INITIALIZATION;
                        }
                    } else {
                        source = ConsentSource.API;
                    }
                } else {
                    source = ConsentSource.MANIFEST;
                }
            } else {
                source = ConsentSource.API;
            }
        } else {
            source = ConsentSource.TCF;
        }
        ((EnumMap) this.target).put(consentType, source);
    }

    @Override
    public final Object then(Task task) {
        switch (this.type) {
            case 17:
                Uri uri = (Uri) this.target;
                IdpState idpState = GenericIdpActivity.c;
                Uri.Builder buildUpon = uri.buildUpon();
                if (task.isSuccessful()) {
                    return buildUpon.fragment("fac=" + TokenResults.readToken(task.getResult())).build();
                }
                Log.e("GenericIdpActivity", "Unexpected error getting App Check token: " + task.getException().getMessage());
                // On failure the URI comes back without the token fragment after the error is
                // logged.
                return buildUpon.build();
            default:
                // Every type other than 17 treats target as a reCAPTCHA request, and what
                // executeWithToken returns becomes the continuation's result.
                RecaptchaRequest request = (RecaptchaRequest) this.target;
                if (!task.isSuccessful()) {
                    Throwable exception = task.getException();
                    s0_2.m(exception);
                    Log.e("RecaptchaCallWrapper", "Failed to get Recaptcha token, error - " + exception.getMessage() + "\n\n Failing open with a fake token.");
                    return request.executeWithToken("NO_RECAPTCHA");
                }
                // On success the task result is cast to String and used as the token.
                return request.executeWithToken((String) task.getResult());
        }
    }

    @Override
    public final String toString() {
        switch (this.type) {
            case 6:
                StringBuilder builder = new StringBuilder();
                // Writes a leading '1' and then one code per consent type in enum order, the form
                // that fromConsentString reads back.
                builder.append(1);
                for (ConsentType consentType : ConsentType.values()) {
                    ConsentSource source = (ConsentSource) ((EnumMap) this.target).get(consentType);
                    if (source == null) {
                        // Consent types missing from the map are written with UNSET's code, so the
                        // string always has one character per type.
                        source = ConsentSource.UNSET;
                    }
                    builder.append(source.code);
                }
                return builder.toString();
            default:
                return super.toString();
        }
    }

    public final void putState(ConsentType consentType, ConsentSource source) {
        ((EnumMap) this.target).put(consentType, source);
    }

    public final void startSession(long timeMillis) {
        ((SessionManager) this.target).checkOnWorkerThread();
        MeasurementCore core = (MeasurementCore) ((SessionManager) this.target).core;
        // When the core is disabled nothing is recorded and the pending flag stays set, so a later
        // call can still start the session.
        if (core.isEnabled()) {
            ((SessionManager) this.target).getStorage().lastActivityTime.set(timeMillis);
            ((SystemClockSource) ((SessionManager) this.target).zzb()).getClass();
            // Elapsed realtime is used only in the debug log; the session itself is keyed on
            // timeMillis.
            long elapsedRealtime = SystemClock.elapsedRealtime();
            Long elapsed = Long.valueOf(elapsedRealtime);
            ((SessionManager) this.target).zzj().debugLog.logWithArg("Session started, time", elapsed);
            // The session id is the start time in whole seconds, truncated; for example, 5999 ms
            // gives 5.
            Long sessionId = Long.valueOf(timeMillis / 1000);
            ((SessionManager) this.target).getEventRecorder().setUserProperty("auto", "_sid", sessionId, timeMillis);
            ((SessionManager) this.target).getStorage().sessionId.set(sessionId.longValue());
            ((SessionManager) this.target).getStorage().pendingSessionStart.set(false);
            Bundle bundle = new Bundle();
            bundle.putLong("_sid", sessionId.longValue());
            ((SessionManager) this.target).getEventRecorder().logEvent("auto", "_s", bundle, timeMillis);
            String referrer = ((SessionManager) this.target).getStorage().referrer.get();
            // A "_ssr" event with the stored referrer under "_ffr" is logged only when a non-empty
            // referrer is stored.
            if (!TextUtils.isEmpty(referrer)) {
                Bundle referrerBundle = new Bundle();
                referrerBundle.putString("_ffr", referrer);
                ((SessionManager) this.target).getEventRecorder().logEvent("auto", "_ssr", referrerBundle, timeMillis);
            }
        }
    }
}
