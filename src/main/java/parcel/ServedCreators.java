/*
 * Each public factory takes one served class's wire fields as arguments and gives readBack a
 * lambda that writes them under the field ids that class's CREATOR reads. readBack frames them as
 * one safe-parcel object, rewinds, and lets the CREATOR build the instance. With writeNull false,
 * a null String, array, list, boxed number or parcelable writes no field at all, while primitives
 * are always written. Nested values, such as a ConnectionResult inside a zav inside a zak, can be
 * built here first and passed in, so whole trees are assembled bottom-up. Each call obtains its
 * own Parcel and recycles it before returning.
 */
package parcel;

import android.accounts.Account;
import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.WorkSource;

import com.google.android.gms.auth.AccountChangeEvent;
import com.google.android.gms.auth.AccountChangeEventsRequest;
import com.google.android.gms.auth.AccountChangeEventsResponse;
import com.google.android.gms.auth.api.identity.SavePasswordRequest;
import com.google.android.gms.auth.api.identity.SignInCredential;
import com.google.android.gms.auth.api.identity.SignInPassword;
import com.google.android.gms.auth.api.proxy.ProxyRequest;
import com.google.android.gms.auth.api.proxy.ProxyResponse;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.SignInAccount;
import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.zat;
import com.google.android.gms.common.internal.zav;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.server.converter.StringToIntConverter;
import com.google.android.gms.common.server.converter.zac;
import com.google.android.gms.common.server.response.FastJsonResponse;
import com.google.android.gms.common.server.response.SafeParcelResponse;
import com.google.android.gms.common.server.response.zal;
import com.google.android.gms.common.server.response.zam;
import com.google.android.gms.common.server.response.zan;
import com.google.android.gms.fido.fido2.api.common.AuthenticationExtensions;
import com.google.android.gms.fido.fido2.api.common.AuthenticationExtensionsClientOutputs;
import com.google.android.gms.fido.fido2.api.common.AuthenticationExtensionsCredPropsOutputs;
import com.google.android.gms.fido.fido2.api.common.AuthenticatorAssertionResponse;
import com.google.android.gms.fido.fido2.api.common.AuthenticatorAttestationResponse;
import com.google.android.gms.fido.fido2.api.common.AuthenticatorErrorResponse;
import com.google.android.gms.fido.fido2.api.common.AuthenticatorSelectionCriteria;
import com.google.android.gms.fido.fido2.api.common.BrowserPublicKeyCredentialCreationOptions;
import com.google.android.gms.fido.fido2.api.common.BrowserPublicKeyCredentialRequestOptions;
import com.google.android.gms.fido.fido2.api.common.FidoAppIdExtension;
import com.google.android.gms.fido.fido2.api.common.GoogleThirdPartyPaymentExtension;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredential;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialCreationOptions;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialRequestOptions;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialRpEntity;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialUserEntity;
import com.google.android.gms.fido.fido2.api.common.TokenBinding;
import com.google.android.gms.fido.fido2.api.common.UserVerificationMethodExtension;
import com.google.android.gms.fido.fido2.api.common.UvmEntries;
import com.google.android.gms.fido.fido2.api.common.UvmEntry;
import com.google.android.gms.fido.fido2.api.common.zzab;
import com.google.android.gms.fido.fido2.api.common.zzad;
import com.google.android.gms.fido.fido2.api.common.zzag;
import com.google.android.gms.fido.fido2.api.common.zzai;
import com.google.android.gms.fido.fido2.api.common.zzf;
import com.google.android.gms.fido.fido2.api.common.zzh;
import com.google.android.gms.fido.fido2.api.common.zzq;
import com.google.android.gms.fido.fido2.api.common.zzs;
import com.google.android.gms.fido.fido2.api.common.zzu;
import com.google.android.gms.fido.fido2.api.common.zzz;
import com.google.android.gms.fido.u2f.api.common.ChannelIdValue;
import com.google.android.gms.fido.u2f.api.common.KeyHandle;
import com.google.android.gms.fido.u2f.api.common.RegisterRequest;
import com.google.android.gms.fido.u2f.api.common.RegisterRequestParams;
import com.google.android.gms.fido.u2f.api.common.SignRequestParams;
import com.google.android.gms.location.CurrentLocationRequest;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Cap;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.ActivityTransition;
import com.google.android.gms.location.LastLocationRequest;
import com.google.android.gms.location.zzbv;
import com.google.android.gms.location.zzbx;
import com.google.android.gms.location.zzl;
import com.google.android.gms.location.zzw;
import com.google.android.gms.signin.internal.zaa;
import com.google.android.gms.signin.internal.zai;
import com.google.android.gms.signin.internal.zak;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * Builds served location, maps, FIDO2, U2F, sign-in, identity, account-event, proxy, connection-result and status
 * parcelables whose constructors are not public: the fields the creator read are written back in
 * the same wire form and handed to the class's own CREATOR.
 */
public final class ServedCreators {

    /**
     * There are no instances: every member is a static factory.
     */
    private ServedCreators() {
    }

    /**
     * Argument order differs from wire order. The first parameter, field4, lands at id 4, and
     * field1 to field3 at ids 1 to 3. For example, locationAvailability(7, 1, 2, 30L, null) writes
     * 1→1, 2→2, 3→30 and 4→7, and the null spec array writes no id 5. Spec entries can come from
     * timedIntervalSpec.
     */
    public static LocationAvailability locationAvailability(int field4, int field1, int field2, long field3, zzbv[] intervalSpecs) {
        return readBack(LocationAvailability.CREATOR, out -> {
        SafeParcelWriter.writeInt(out, 1, field1);
        SafeParcelWriter.writeInt(out, 2, field2);
        SafeParcelWriter.writeLong(out, 3, field3);
        SafeParcelWriter.writeInt(out, 4, field4);
        // The spec array is written with flags 0 and left out entirely when null.
        SafeParcelWriter.writeTypedArray(out, 5, intervalSpecs, 0, false);
        });
    }

    /**
     * Each fieldN is written at id N. All nine are primitives, so every id from 1 to 9 is always
     * present.
     */
    public static LocationRequest locationRequest(int field1, long field2, long field3, boolean field4, long field5, int field6, float field7, long field8, boolean field9) {
        return readBack(LocationRequest.CREATOR, out -> {
        SafeParcelWriter.writeInt(out, 1, field1);
        SafeParcelWriter.writeLong(out, 2, field2);
        SafeParcelWriter.writeLong(out, 3, field3);
        SafeParcelWriter.writeBoolean(out, 4, field4);
        SafeParcelWriter.writeLong(out, 5, field5);
        SafeParcelWriter.writeInt(out, 6, field6);
        SafeParcelWriter.writeFloat(out, 7, field7);
        SafeParcelWriter.writeLong(out, 8, field8);
        SafeParcelWriter.writeBoolean(out, 9, field9);
        });
    }

    /**
     * The list goes out as a typed parcelable list at id 1, and a null list leaves the field out.
     */
    public static LocationResult locationResult(List locations) {
        return readBack(LocationResult.CREATOR, out -> {
        SafeParcelWriter.writeTypedList(out, 1, locations, false);
        });
    }

    /**
     * Only the WorkSource at id 6 can be absent. Ids 1 to 5 are primitives and always written.
     */
    public static CurrentLocationRequest currentLocationRequest(long field1, int field2, int field3, long field4, boolean field5, WorkSource workSource) {
        return readBack(CurrentLocationRequest.CREATOR, out -> {
        SafeParcelWriter.writeLong(out, 1, field1);
        SafeParcelWriter.writeInt(out, 2, field2);
        SafeParcelWriter.writeInt(out, 3, field3);
        SafeParcelWriter.writeLong(out, 4, field4);
        SafeParcelWriter.writeBoolean(out, 5, field5);
        SafeParcelWriter.writeParcelable(out, 6, workSource, 0, false);
        });
    }

    /**
     * Map options from their wire fields; each byte flag is 1 true, 0 false, anything else unset.
     */
    public static GoogleMapOptions googleMapOptions(byte zOrderOnTop, byte useViewLifecycle, int mapType, CameraPosition camera,
            byte zoomControls, byte compass, byte scrollGestures, byte zoomGestures, byte tiltGestures, byte rotateGestures,
            byte liteMode, byte mapToolbar, byte ambient, Float minZoom, Float maxZoom, LatLngBounds bounds,
            byte scrollDuringRotateOrZoom) {
        // Id 13 is never written. A null camera, minZoom, maxZoom or bounds also leaves its id
        // out, so only the byte flags and mapType are always present.
        return readBack(GoogleMapOptions.CREATOR, out -> {
        SafeParcelWriter.writeByte(out, 2, zOrderOnTop);
        SafeParcelWriter.writeByte(out, 3, useViewLifecycle);
        SafeParcelWriter.writeInt(out, 4, mapType);
        SafeParcelWriter.writeParcelable(out, 5, camera, 0, false);
        SafeParcelWriter.writeByte(out, 6, zoomControls);
        SafeParcelWriter.writeByte(out, 7, compass);
        SafeParcelWriter.writeByte(out, 8, scrollGestures);
        SafeParcelWriter.writeByte(out, 9, zoomGestures);
        SafeParcelWriter.writeByte(out, 10, tiltGestures);
        SafeParcelWriter.writeByte(out, 11, rotateGestures);
        SafeParcelWriter.writeByte(out, 12, liteMode);
        SafeParcelWriter.writeByte(out, 14, mapToolbar);
        SafeParcelWriter.writeByte(out, 15, ambient);
        SafeParcelWriter.writeFloatObject(out, 16, minZoom, false);
        SafeParcelWriter.writeFloatObject(out, 17, maxZoom, false);
        SafeParcelWriter.writeParcelable(out, 18, bounds, 0, false);
        SafeParcelWriter.writeByte(out, 19, scrollDuringRotateOrZoom);
        });
    }

    /**
     * Parameter order is not wire order: value, the first argument, goes to id 3, type to id 2 and
     * objectValue to id 4. Id 1 is never written.
     */
    public static ChannelIdValue channelIdValue(String value, int type, String objectValue) {
        return readBack(ChannelIdValue.CREATOR, out -> {
        SafeParcelWriter.writeInt(out, 2, type);
        SafeParcelWriter.writeString(out, 3, value, false);
        SafeParcelWriter.writeString(out, 4, objectValue, false);
        });
    }

    /**
     * num and d are boxed, so null omits ids 2 and 3 instead of writing 0. The two lists are typed
     * lists at ids 5 and 6, and the channel id, for example from channelIdValue, sits at 7.
     */
    public static RegisterRequestParams registerRequestParams(Integer num, Double d, Uri uri3, ArrayList arrayList2, ArrayList arrayList3, ChannelIdValue channelIdentifier, String str8) {
        return readBack(RegisterRequestParams.CREATOR, out -> {
        SafeParcelWriter.writeIntegerObject(out, 2, num, false);
        SafeParcelWriter.writeDoubleObject(out, 3, d, false);
        SafeParcelWriter.writeParcelable(out, 4, uri3, 0, false);
        SafeParcelWriter.writeTypedList(out, 5, arrayList2, false);
        SafeParcelWriter.writeTypedList(out, 6, arrayList3, false);
        SafeParcelWriter.writeParcelable(out, 7, channelIdentifier, 0, false);
        SafeParcelWriter.writeString(out, 8, str8, false);
        });
    }

    /**
     * Same layout as registerRequestParams except at id 5, which here holds a byte array. The
     * single list moves to id 6.
     */
    public static SignRequestParams signRequestParams(Integer num2, Double d2, Uri uri4, byte[] bArr18, ArrayList arrayList4, ChannelIdValue channelIdentifier2, String str11) {
        return readBack(SignRequestParams.CREATOR, out -> {
        SafeParcelWriter.writeIntegerObject(out, 2, num2, false);
        SafeParcelWriter.writeDoubleObject(out, 3, d2, false);
        SafeParcelWriter.writeParcelable(out, 4, uri4, 0, false);
        SafeParcelWriter.writeByteArray(out, 5, bArr18, false);
        SafeParcelWriter.writeTypedList(out, 6, arrayList4, false);
        SafeParcelWriter.writeParcelable(out, 7, channelIdentifier2, 0, false);
        SafeParcelWriter.writeString(out, 8, str11, false);
        });
    }

    /**
     * Writes the fields given by {@code fields} as one safe-parcelable object and reads it back with
     * the served class's own CREATOR.
     */
    private static <T> T readBack(Parcelable.Creator<T> creator, Consumer<Parcel> fields) {
        // A Parcel is obtained per call, so concurrent factory calls never share a buffer.
        Parcel out = Parcel.obtain();
        try {
            // Writes the object header with a placeholder size and returns where it starts.
            // finishObjectHeader needs that position.
            int start = SafeParcelWriter.beginObjectHeader(out);
            // The CREATOR matches each field by its id, so the write order need not follow id
            // order: proxyRequest writes id 1000 last.
            fields.accept(out);
            // Back-fills the real size. Without it the reader would not know where the object
            // ends.
            SafeParcelWriter.finishObjectHeader(out, start);
            // Rewinds to the header just written. Reading from the end position would find no
            // data.
            out.setDataPosition(0);
            // Whatever the CREATOR throws on malformed or unexpected fields reaches the caller,
            // after the finally block runs.
            return creator.createFromParcel(out);
        } finally {
            // Runs only after createFromParcel has returned or thrown, so the buffer stays valid
            // for the whole read.
            out.recycle();
        }
    }

    /**
     * The certificate query of basement's {@code zzs}: package name, certificate binder and two flags.
     */
    public static com.google.android.gms.common.zzs certificatesQuery(String callingPackage, IBinder certificate, boolean allowTestKeys,
            boolean ignoreTestKeysOverride) {
        // Fields follow parameter order at ids 1 to 4. A null certificate binder writes no id 2,
        // and a null package name no id 1.
        return readBack(com.google.android.gms.common.zzs.CREATOR, out -> {
            SafeParcelWriter.writeString(out, 1, callingPackage, false);
            SafeParcelWriter.writeIBinder(out, 2, certificate, false);
            SafeParcelWriter.writeBoolean(out, 3, allowTestKeys);
            SafeParcelWriter.writeBoolean(out, 4, ignoreTestKeysOverride);
        });
    }

    /**
     * The certificate lookup answer of basement's {@code zzq}: its two status ints, message and verdict.
     */
    public static com.google.android.gms.common.zzq certificatesResponse(int statusValue, int firstPartyStatusValue, String errorMessage, boolean allowed) {
        // allowed, the last parameter, is written first at id 1, errorMessage at 2, and the two
        // status ints at 3 and 4. For example, certificatesResponse(0, 1, null, true) writes
        // 1→true, 3→0 and 4→1, with no id 2.
        return readBack(com.google.android.gms.common.zzq.CREATOR, out -> {
            SafeParcelWriter.writeBoolean(out, 1, allowed);
            SafeParcelWriter.writeString(out, 2, errorMessage, false);
            SafeParcelWriter.writeInt(out, 3, statusValue);
            SafeParcelWriter.writeInt(out, 4, firstPartyStatusValue);
        });
    }

    /**
     * versionCode at 1, name at 2 and value at 3. Entries built here are the list elements
     * stringToIntConverter takes.
     */
    public static zac stringToIntEntry(int versionCode, String name, int value) {
        return readBack(zac.CREATOR, out -> {
            SafeParcelWriter.writeInt(out, 1, versionCode);
            SafeParcelWriter.writeString(out, 2, name, false);
            SafeParcelWriter.writeInt(out, 3, value);
        });
    }

    /**
     * entries is a typed list at id 2, for example of stringToIntEntry results. A null list leaves
     * id 2 out.
     */
    public static StringToIntConverter stringToIntConverter(int versionCode, List entries) {
        return readBack(StringToIntConverter.CREATOR, out -> {
            SafeParcelWriter.writeInt(out, 1, versionCode);
            SafeParcelWriter.writeTypedList(out, 2, entries, false);
        });
    }

    /**
     * Wraps a converter, such as one from stringToIntConverter, at id 2. Passing null writes only
     * the version code.
     */
    public static com.google.android.gms.common.server.converter.zaa converterWrapper(int versionCode, StringToIntConverter converter) {
        return readBack(com.google.android.gms.common.server.converter.zaa.CREATOR, out -> {
            SafeParcelWriter.writeInt(out, 1, versionCode);
            SafeParcelWriter.writeParcelable(out, 2, converter, 0, false);
        });
    }

    /**
     * The field parcelable is the first parameter but is written last, at id 3. key is id 2 and
     * versionCode id 1.
     */
    public static zam fieldMapPair(FastJsonResponse.Field field, String key, int versionCode) {
        return readBack(zam.CREATOR, out -> {
            SafeParcelWriter.writeInt(out, 1, versionCode);
            SafeParcelWriter.writeString(out, 2, key, false);
            SafeParcelWriter.writeParcelable(out, 3, field, 0, false);
        });
    }

    /**
     * pairs is a typed list at id 3, for example of fieldMapPair results, after the version code
     * and class name at 1 and 2.
     */
    public static zal fieldMapPairs(int versionCode, String className, List pairs) {
        return readBack(zal.CREATOR, out -> {
            SafeParcelWriter.writeInt(out, 1, versionCode);
            SafeParcelWriter.writeString(out, 2, className, false);
            SafeParcelWriter.writeTypedList(out, 3, pairs, false);
        });
    }

    /**
     * On the wire the list comes before the name: fieldMaps at id 2 and rootClassName at id 3,
     * though the parameters are in the other order.
     */
    public static zan fieldMappingDictionary(int versionCode, String rootClassName, List fieldMaps) {
        return readBack(zan.CREATOR, out -> {
            SafeParcelWriter.writeInt(out, 1, versionCode);
            SafeParcelWriter.writeTypedList(out, 2, fieldMaps, false);
            SafeParcelWriter.writeString(out, 3, rootClassName, false);
        });
    }

    /**
     * data is appended as a nested Parcel at id 2, and the dictionary, for example from
     * fieldMappingDictionary, at id 3. Either is left out when null.
     */
    public static SafeParcelResponse safeParcelResponse(int versionCode, Parcel data, zan fieldMappingDictionary) {
        return readBack(SafeParcelResponse.CREATOR, out -> {
            SafeParcelWriter.writeInt(out, 1, versionCode);
            SafeParcelWriter.writeParcel(out, 2, data, false);
            SafeParcelWriter.writeParcelable(out, 3, fieldMappingDictionary, 0, false);
        });
    }

    /**
     * type, the last parameter, is written at id 2 and the bundle at id 3.
     */
    public static GoogleSignInOptionsExtensionParcelable signInOptionsExtension(int versionCode, Bundle bundle, int type) {
        return readBack(GoogleSignInOptionsExtensionParcelable.CREATOR, out -> {
            SafeParcelWriter.writeInt(out, 1, versionCode);
            SafeParcelWriter.writeInt(out, 2, type);
            SafeParcelWriter.writeBundle(out, 3, bundle, false);
        });
    }

    /**
     * account and signInAccountHint can be null, which leaves ids 2 and 4 out. versionCode and
     * sessionId are always written.
     */
    public static zat resolveAccountRequest(int versionCode, Account account, int sessionId, GoogleSignInAccount signInAccountHint) {
        return readBack(zat.CREATOR, out -> {
            SafeParcelWriter.writeInt(out, 1, versionCode);
            SafeParcelWriter.writeParcelable(out, 2, account, 0, false);
            SafeParcelWriter.writeInt(out, 3, sessionId);
            SafeParcelWriter.writeParcelable(out, 4, signInAccountHint, 0, false);
        });
    }

    /**
     * accountAccessor goes out as a raw binder at id 2 and the ConnectionResult at 3. The two
     * flags at 4 and 5 are always present.
     */
    public static zav resolveAccountResponse(int versionCode, IBinder accountAccessor, ConnectionResult connectionResult, boolean saveDefaultAccount,
            boolean fromCrossClientAuth) {
        return readBack(zav.CREATOR, out -> {
            SafeParcelWriter.writeInt(out, 1, versionCode);
            SafeParcelWriter.writeIBinder(out, 2, accountAccessor, false);
            SafeParcelWriter.writeParcelable(out, 3, connectionResult, 0, false);
            SafeParcelWriter.writeBoolean(out, 4, saveDefaultAccount);
            SafeParcelWriter.writeBoolean(out, 5, fromCrossClientAuth);
        });
    }

    /**
     * The resolution Intent at id 3 is left out when null, leaving only the version and the result
     * code.
     */
    public static zaa signInResult(int versionCode, int connectionResultCode, Intent resolution) {
        return readBack(zaa.CREATOR, out -> {
            SafeParcelWriter.writeInt(out, 1, versionCode);
            SafeParcelWriter.writeInt(out, 2, connectionResultCode);
            SafeParcelWriter.writeParcelable(out, 3, resolution, 0, false);
        });
    }

    /**
     * Nests a zat, for example from resolveAccountRequest, at id 2.
     */
    public static zai signInRequest(int versionCode, zat resolveAccountRequest) {
        return readBack(zai.CREATOR, out -> {
            SafeParcelWriter.writeInt(out, 1, versionCode);
            SafeParcelWriter.writeParcelable(out, 2, resolveAccountRequest, 0, false);
        });
    }

    /**
     * Pairs a ConnectionResult, for example from connectionResult, at id 2 with a zav from
     * resolveAccountResponse at id 3. Either is left out when null.
     */
    public static zak signInResponse(int versionCode, ConnectionResult connectionResult, zav resolveAccountResponse) {
        return readBack(zak.CREATOR, out -> {
            SafeParcelWriter.writeInt(out, 1, versionCode);
            SafeParcelWriter.writeParcelable(out, 2, connectionResult, 0, false);
            SafeParcelWriter.writeParcelable(out, 3, resolveAccountResponse, 0, false);
        });
    }

    /**
     * Wire order differs from the parameters: maxUpdateAgeMillis at id 1, granularity at id 2 and
     * bypass at id 3. lastLocationRequest(100, 5000L, false) writes 1→5000, 2→100 and 3→false.
     */
    public static LastLocationRequest lastLocationRequest(int granularity, long maxUpdateAgeMillis, boolean bypass) {
        return readBack(LastLocationRequest.CREATOR, out -> {
            SafeParcelWriter.writeLong(out, 1, maxUpdateAgeMillis);
            SafeParcelWriter.writeInt(out, 2, granularity);
            SafeParcelWriter.writeBoolean(out, 3, bypass);
        });
    }

    /**
     * Four primitive fields at ids 1 to 4, always written. The result fits the spec array
     * locationAvailability writes at id 5.
     */
    public static zzbv timedIntervalSpec(int field1, int field2, long field3, long field4) {
        return readBack(zzbv.CREATOR, out -> {
            SafeParcelWriter.writeInt(out, 1, field1);
            SafeParcelWriter.writeInt(out, 2, field2);
            SafeParcelWriter.writeLong(out, 3, field3);
            SafeParcelWriter.writeLong(out, 4, field4);
        });
    }

    /**
     * ids goes out as a string list at id 1, the PendingIntent at 2 and the tag at 3. Each is left
     * out when null.
     */
    public static zzbx pendingIntentRequest(List ids, PendingIntent pendingIntent, String tag) {
        return readBack(zzbx.CREATOR, out -> {
            SafeParcelWriter.writeStringList(out, 1, ids, false);
            SafeParcelWriter.writeParcelable(out, 2, pendingIntent, 0, false);
            SafeParcelWriter.writeString(out, 3, tag, false);
        });
    }

    /**
     * fieldN maps to id N, with the WorkSource at id 3 and the int array at id 5. Null references
     * among them are left out, while the longs and booleans are always written.
     */
    public static zzl requestParams(long field1, boolean field2, WorkSource workSource, String field4, int[] field5, boolean field6,
            String field7, long field8, String field9) {
        return readBack(zzl.CREATOR, out -> {
            SafeParcelWriter.writeLong(out, 1, field1);
            SafeParcelWriter.writeBoolean(out, 2, field2);
            SafeParcelWriter.writeParcelable(out, 3, workSource, 0, false);
            SafeParcelWriter.writeString(out, 4, field4, false);
            SafeParcelWriter.writeIntArray(out, 5, field5, false);
            SafeParcelWriter.writeBoolean(out, 6, field6);
            SafeParcelWriter.writeString(out, 7, field7, false);
            SafeParcelWriter.writeLong(out, 8, field8);
            SafeParcelWriter.writeString(out, 9, field9, false);
        });
    }

    /**
     * Both ints are always written: the activity type at id 1 and the transition type at id 2.
     */
    public static ActivityTransition activityTransition(int activityType, int transitionType) {
        return readBack(ActivityTransition.CREATOR, out -> {
            SafeParcelWriter.writeInt(out, 1, activityType);
            SafeParcelWriter.writeInt(out, 2, transitionType);
        });
    }

    /**
     * All five fields are primitives, so ids 1 to 5 are always present, in parameter order.
     */
    public static zzw locationUpdateSettings(boolean field1, long field2, float field3, long field4, int field5) {
        return readBack(zzw.CREATOR, out -> {
            SafeParcelWriter.writeBoolean(out, 1, field1);
            SafeParcelWriter.writeLong(out, 2, field2);
            SafeParcelWriter.writeFloat(out, 3, field3);
            SafeParcelWriter.writeLong(out, 4, field4);
            SafeParcelWriter.writeInt(out, 5, field5);
        });
    }

    /**
     * Ids start at 2. The BitmapDescriptor is not parcelled itself. Its zzb() object is sent as a
     * binder, and refWidth is boxed, so null leaves id 4 out.
     */
    public static Cap cap(int type, BitmapDescriptor bitmap, Float refWidth) {
        return readBack(Cap.CREATOR, out -> {
            SafeParcelWriter.writeInt(out, 2, type);
            // A null bitmap gives a null binder, so id 3 is not written at all.
            SafeParcelWriter.writeIBinder(out, 3, bitmap == null ? null : bitmap.zzb().asBinder(), false);
            SafeParcelWriter.writeFloatObject(out, 4, refWidth, false);
        });
    }

    /**
     * points at id 2 is a typed list, but holes at id 3 goes through writeList, which encodes each
     * element with Parcel's generic value writer, so each hole may itself be a list. The stroke
     * pattern is a typed list at 12.
     */
    public static PolygonOptions polygonOptions(List points, List holes, float strokeWidth, int strokeColor, int fillColor, float zIndex,
            boolean visible, boolean geodesic, boolean clickable, int strokeJointType, List strokePattern) {
        return readBack(PolygonOptions.CREATOR, out -> {
            SafeParcelWriter.writeTypedList(out, 2, points, false);
            SafeParcelWriter.writeList(out, 3, holes, false);
            SafeParcelWriter.writeFloat(out, 4, strokeWidth);
            SafeParcelWriter.writeInt(out, 5, strokeColor);
            SafeParcelWriter.writeInt(out, 6, fillColor);
            SafeParcelWriter.writeFloat(out, 7, zIndex);
            SafeParcelWriter.writeBoolean(out, 8, visible);
            SafeParcelWriter.writeBoolean(out, 9, geodesic);
            SafeParcelWriter.writeBoolean(out, 10, clickable);
            SafeParcelWriter.writeInt(out, 11, strokeJointType);
            SafeParcelWriter.writeTypedList(out, 12, strokePattern, false);
        });
    }

    /**
     * Laid out like polygonOptions but without a fill: width, color and zIndex at 3 to 5, flags at
     * 6 to 8, the two caps (for example from cap) at 9 and 10, the joint type at 11 and the
     * pattern at 12.
     */
    public static PolylineOptions polylineOptions(List points, float width, int color, float zIndex, boolean visible, boolean geodesic,
            boolean clickable, Cap startCap, Cap endCap, int jointType, List pattern) {
        return readBack(PolylineOptions.CREATOR, out -> {
            SafeParcelWriter.writeTypedList(out, 2, points, false);
            SafeParcelWriter.writeFloat(out, 3, width);
            SafeParcelWriter.writeInt(out, 4, color);
            SafeParcelWriter.writeFloat(out, 5, zIndex);
            SafeParcelWriter.writeBoolean(out, 6, visible);
            SafeParcelWriter.writeBoolean(out, 7, geodesic);
            SafeParcelWriter.writeBoolean(out, 8, clickable);
            SafeParcelWriter.writeParcelable(out, 9, startCap, 0, false);
            SafeParcelWriter.writeParcelable(out, 10, endCap, 0, false);
            SafeParcelWriter.writeInt(out, 11, jointType);
            SafeParcelWriter.writeTypedList(out, 12, pattern, false);
        });
    }

    /**
     * A single typed list at id 1, built for example from uvmEntry results. A null list gives an
     * object with no fields.
     */
    public static UvmEntries uvmEntries(List entries) {
        return readBack(UvmEntries.CREATOR, out -> SafeParcelWriter.writeTypedList(out, 1, entries, false));
    }

    /**
     * The verification method is an int at id 1. The two protection types are written at ids 2 and
     * 3 with SafeParcelWriter's short encoding.
     */
    public static UvmEntry uvmEntry(int userVerificationMethod, short keyProtectionType, short matcherProtectionType) {
        return readBack(UvmEntry.CREATOR, out -> {
            SafeParcelWriter.writeInt(out, 1, userVerificationMethod);
            SafeParcelWriter.writeShort(out, 2, keyProtectionType);
            SafeParcelWriter.writeShort(out, 3, matcherProtectionType);
        });
    }

    /**
     * Four nested parcelables at ids 1 to 4, each left out when null. Passing only uvmEntries, for
     * example from the uvmEntries factory, yields a single-field object.
     */
    public static AuthenticationExtensionsClientOutputs clientOutputs(UvmEntries uvmEntries, zzf devicePublicKey, AuthenticationExtensionsCredPropsOutputs credProps, zzh prf) {
        return readBack(AuthenticationExtensionsClientOutputs.CREATOR, out -> {
            SafeParcelWriter.writeParcelable(out, 1, uvmEntries, 0, false);
            SafeParcelWriter.writeParcelable(out, 2, devicePublicKey, 0, false);
            SafeParcelWriter.writeParcelable(out, 3, credProps, 0, false);
            SafeParcelWriter.writeParcelable(out, 4, prf, 0, false);
        });
    }

    /**
     * Ten nested extensions at ids 2 to 11, in parameter order. Id 1 is never written, and any
     * null extension leaves its id absent.
     */
    public static AuthenticationExtensions authenticationExtensions(FidoAppIdExtension appId, zzs cableAuthentication, UserVerificationMethodExtension uvm,
            zzz googleMultiAssertion, zzab googleSessionId, zzad googleSilentVerification, zzu devicePublicKey, zzag googleTunnelServerId,
            GoogleThirdPartyPaymentExtension thirdPartyPayment, zzai prf) {
        return readBack(AuthenticationExtensions.CREATOR, out -> {
            SafeParcelWriter.writeParcelable(out, 2, appId, 0, false);
            SafeParcelWriter.writeParcelable(out, 3, cableAuthentication, 0, false);
            SafeParcelWriter.writeParcelable(out, 4, uvm, 0, false);
            SafeParcelWriter.writeParcelable(out, 5, googleMultiAssertion, 0, false);
            SafeParcelWriter.writeParcelable(out, 6, googleSessionId, 0, false);
            SafeParcelWriter.writeParcelable(out, 7, googleSilentVerification, 0, false);
            SafeParcelWriter.writeParcelable(out, 8, devicePublicKey, 0, false);
            SafeParcelWriter.writeParcelable(out, 9, googleTunnelServerId, 0, false);
            SafeParcelWriter.writeParcelable(out, 10, thirdPartyPayment, 0, false);
            SafeParcelWriter.writeParcelable(out, 11, prf, 0, false);
        });
    }

    /**
     * Five byte arrays at ids 2 to 6, in parameter order. A null userHandle, for example, omits id
     * 6.
     */
    public static AuthenticatorAssertionResponse assertionResponse(byte[] keyHandle, byte[] clientDataJson, byte[] authenticatorData, byte[] signature, byte[] userHandle) {
        return readBack(AuthenticatorAssertionResponse.CREATOR, out -> {
            SafeParcelWriter.writeByteArray(out, 2, keyHandle, false);
            SafeParcelWriter.writeByteArray(out, 3, clientDataJson, false);
            SafeParcelWriter.writeByteArray(out, 4, authenticatorData, false);
            SafeParcelWriter.writeByteArray(out, 5, signature, false);
            SafeParcelWriter.writeByteArray(out, 6, userHandle, false);
        });
    }

    /**
     * Three byte arrays at ids 2 to 4, and the transports as a string array at id 5.
     */
    public static AuthenticatorAttestationResponse attestationResponse(byte[] keyHandle, byte[] clientDataJson, byte[] attestationObject, String[] transports) {
        return readBack(AuthenticatorAttestationResponse.CREATOR, out -> {
            SafeParcelWriter.writeByteArray(out, 2, keyHandle, false);
            SafeParcelWriter.writeByteArray(out, 3, clientDataJson, false);
            SafeParcelWriter.writeByteArray(out, 4, attestationObject, false);
            SafeParcelWriter.writeStringArray(out, 5, transports, false);
        });
    }

    /**
     * errorCode at id 2 and internalErrorCode at id 4 are always written. The message at id 3 is
     * left out when null.
     */
    public static AuthenticatorErrorResponse errorResponse(int errorCode, String errorMessage, int internalErrorCode) {
        return readBack(AuthenticatorErrorResponse.CREATOR, out -> {
            SafeParcelWriter.writeInt(out, 2, errorCode);
            SafeParcelWriter.writeString(out, 3, errorMessage, false);
            SafeParcelWriter.writeInt(out, 4, internalErrorCode);
        });
    }

    /**
     * requireResidentKey is boxed, so null leaves id 3 out rather than writing false. The three
     * strings sit at ids 2, 4 and 5.
     */
    public static AuthenticatorSelectionCriteria selectionCriteria(String attachment, Boolean requireResidentKey, String userVerification, String residentKeyRequirement) {
        return readBack(AuthenticatorSelectionCriteria.CREATOR, out -> {
            SafeParcelWriter.writeString(out, 2, attachment, false);
            SafeParcelWriter.writeBooleanObject(out, 3, requireResidentKey, false);
            SafeParcelWriter.writeString(out, 4, userVerification, false);
            SafeParcelWriter.writeString(out, 5, residentKeyRequirement, false);
        });
    }

    /**
     * The wrapped options, for example from creationOptions, sit at id 2, the origin Uri at 3 and
     * the client data hash at 4.
     */
    public static BrowserPublicKeyCredentialCreationOptions browserCreationOptions(PublicKeyCredentialCreationOptions options, Uri origin, byte[] clientDataHash) {
        return readBack(BrowserPublicKeyCredentialCreationOptions.CREATOR, out -> {
            SafeParcelWriter.writeParcelable(out, 2, options, 0, false);
            SafeParcelWriter.writeParcelable(out, 3, origin, 0, false);
            SafeParcelWriter.writeByteArray(out, 4, clientDataHash, false);
        });
    }

    /**
     * Same ids as browserCreationOptions, with request options, for example from requestOptions,
     * at id 2.
     */
    public static BrowserPublicKeyCredentialRequestOptions browserRequestOptions(PublicKeyCredentialRequestOptions options, Uri origin, byte[] clientDataHash) {
        return readBack(BrowserPublicKeyCredentialRequestOptions.CREATOR, out -> {
            SafeParcelWriter.writeParcelable(out, 2, options, 0, false);
            SafeParcelWriter.writeParcelable(out, 3, origin, 0, false);
            SafeParcelWriter.writeByteArray(out, 4, clientDataHash, false);
        });
    }

    /**
     * The long at id 1 is always written. Each of the three arrays at ids 2 to 4 is left out when
     * null.
     */
    public static zzq signatureData(long value, byte[] first, byte[] second, byte[] third) {
        return readBack(zzq.CREATOR, out -> {
            SafeParcelWriter.writeLong(out, 1, value);
            SafeParcelWriter.writeByteArray(out, 2, first, false);
            SafeParcelWriter.writeByteArray(out, 3, second, false);
            SafeParcelWriter.writeByteArray(out, 4, third, false);
        });
    }

    /**
     * The version code sits at 1, the handle bytes at 2, protocolVersion at 3, and the transports
     * as a typed list at 4.
     */
    public static KeyHandle keyHandle(int versionCode, byte[] bytes, String protocolVersion, List transports) {
        return readBack(KeyHandle.CREATOR, out -> {
            SafeParcelWriter.writeInt(out, 1, versionCode);
            SafeParcelWriter.writeByteArray(out, 2, bytes, false);
            SafeParcelWriter.writeString(out, 3, protocolVersion, false);
            SafeParcelWriter.writeTypedList(out, 4, transports, false);
        });
    }

    /**
     * versionCode, protocolVersion, challenge and appId go to ids 1 to 4, in parameter order.
     */
    public static RegisterRequest registerRequest(int versionCode, String protocolVersion, byte[] challenge, String appId) {
        return readBack(RegisterRequest.CREATOR, out -> {
            SafeParcelWriter.writeInt(out, 1, versionCode);
            SafeParcelWriter.writeString(out, 2, protocolVersion, false);
            SafeParcelWriter.writeByteArray(out, 3, challenge, false);
            SafeParcelWriter.writeString(out, 4, appId, false);
        });
    }

    /**
     * Two strings: status at id 2 and tokenBindingId at id 3. Id 1 is never written.
     */
    public static TokenBinding tokenBinding(String status, String tokenBindingId) {
        return readBack(TokenBinding.CREATOR, out -> {
            SafeParcelWriter.writeString(out, 2, status, false);
            SafeParcelWriter.writeString(out, 3, tokenBindingId, false);
        });
    }

    public static PublicKeyCredentialRequestOptions requestOptions(byte[] challenge, Double timeoutSeconds, String rpId, List allowList, Integer requestId,
            TokenBinding tokenBinding, String userVerification, AuthenticationExtensions extensions, Long longRequestId) {
        // timeoutSeconds, requestId and longRequestId are boxed, so null leaves ids 3, 6 and 10
        // out. tokenBinding (see tokenBinding) and extensions (see authenticationExtensions) nest
        // at 7 and 9, and allowList is a typed list at 5.
        return readBack(PublicKeyCredentialRequestOptions.CREATOR, out -> {
            SafeParcelWriter.writeByteArray(out, 2, challenge, false);
            SafeParcelWriter.writeDoubleObject(out, 3, timeoutSeconds, false);
            SafeParcelWriter.writeString(out, 4, rpId, false);
            SafeParcelWriter.writeTypedList(out, 5, allowList, false);
            SafeParcelWriter.writeIntegerObject(out, 6, requestId, false);
            SafeParcelWriter.writeParcelable(out, 7, tokenBinding, 0, false);
            SafeParcelWriter.writeString(out, 8, userVerification, false);
            SafeParcelWriter.writeParcelable(out, 9, extensions, 0, false);
            SafeParcelWriter.writeLongObject(out, 10, longRequestId, false);
        });
    }

    public static PublicKeyCredential publicKeyCredential(String id, String type, byte[] rawId, AuthenticatorAttestationResponse attestation,
            AuthenticatorAssertionResponse assertion, AuthenticatorErrorResponse error, AuthenticationExtensionsClientOutputs outputs, String attachment) {
        // id, type and rawId take ids 1 to 3 and the attachment string id 8. The attestation,
        // assertion and error responses at 4, 5 and 6, for example from the factories above, are
        // each left out when null.
        return readBack(PublicKeyCredential.CREATOR, out -> {
            SafeParcelWriter.writeString(out, 1, id, false);
            SafeParcelWriter.writeString(out, 2, type, false);
            SafeParcelWriter.writeByteArray(out, 3, rawId, false);
            SafeParcelWriter.writeParcelable(out, 4, attestation, 0, false);
            SafeParcelWriter.writeParcelable(out, 5, assertion, 0, false);
            SafeParcelWriter.writeParcelable(out, 6, error, 0, false);
            SafeParcelWriter.writeParcelable(out, 7, outputs, 0, false);
            SafeParcelWriter.writeString(out, 8, attachment, false);
        });
    }

    public static PublicKeyCredentialCreationOptions creationOptions(PublicKeyCredentialRpEntity rp, PublicKeyCredentialUserEntity user, byte[] challenge,
            List parameters, Double timeoutSeconds, List excludeList, AuthenticatorSelectionCriteria selection, Integer requestId,
            TokenBinding tokenBinding, String attestationPreference, AuthenticationExtensions extensions) {
        // Ids 2 to 12 in parameter order. parameters and excludeList are typed lists at 5 and 7,
        // and timeoutSeconds and requestId are boxed, so null leaves ids 6 and 9 out.
        return readBack(PublicKeyCredentialCreationOptions.CREATOR, out -> {
            SafeParcelWriter.writeParcelable(out, 2, rp, 0, false);
            SafeParcelWriter.writeParcelable(out, 3, user, 0, false);
            SafeParcelWriter.writeByteArray(out, 4, challenge, false);
            SafeParcelWriter.writeTypedList(out, 5, parameters, false);
            SafeParcelWriter.writeDoubleObject(out, 6, timeoutSeconds, false);
            SafeParcelWriter.writeTypedList(out, 7, excludeList, false);
            SafeParcelWriter.writeParcelable(out, 8, selection, 0, false);
            SafeParcelWriter.writeIntegerObject(out, 9, requestId, false);
            SafeParcelWriter.writeParcelable(out, 10, tokenBinding, 0, false);
            SafeParcelWriter.writeString(out, 11, attestationPreference, false);
            SafeParcelWriter.writeParcelable(out, 12, extensions, 0, false);
        });
    }

    /**
     * Twelve fields at ids 1 to 12, in parameter order. photoUrl is a Uri parcelable at 6, the
     * expiry long at 8 is always written, and grantedScopes is a typed list at 10, for example of
     * scope results.
     */
    public static GoogleSignInAccount googleSignInAccount(int versionCode, String id, String idToken, String email, String displayName, Uri photoUrl, String serverAuthCode, long expirationTimeSecs, String obfuscatedIdentifier, ArrayList grantedScopes, String givenName, String familyName) {
        return readBack(GoogleSignInAccount.CREATOR, out -> {
        SafeParcelWriter.writeInt(out, 1, versionCode);
        SafeParcelWriter.writeString(out, 2, id, false);
        SafeParcelWriter.writeString(out, 3, idToken, false);
        SafeParcelWriter.writeString(out, 4, email, false);
        SafeParcelWriter.writeString(out, 5, displayName, false);
        SafeParcelWriter.writeParcelable(out, 6, photoUrl, 0, false);
        SafeParcelWriter.writeString(out, 7, serverAuthCode, false);
        SafeParcelWriter.writeLong(out, 8, expirationTimeSecs);
        SafeParcelWriter.writeString(out, 9, obfuscatedIdentifier, false);
        SafeParcelWriter.writeTypedList(out, 10, grantedScopes, false);
        SafeParcelWriter.writeString(out, 11, givenName, false);
        SafeParcelWriter.writeString(out, 12, familyName, false);
        });
    }

    /**
     * scopes at id 2 and extensions at id 9 are typed lists, the latter for example of
     * signInOptionsExtension results. The three booleans at 4 to 6 are always written.
     */
    public static GoogleSignInOptions googleSignInOptions(int versionCode, ArrayList scopes, Account account, boolean idTokenRequested, boolean serverAuthCodeRequested, boolean forceCodeForRefreshToken, String serverClientId, String hostedDomain, ArrayList extensions, String logSessionId) {
        return readBack(GoogleSignInOptions.CREATOR, out -> {
        SafeParcelWriter.writeInt(out, 1, versionCode);
        SafeParcelWriter.writeTypedList(out, 2, scopes, false);
        SafeParcelWriter.writeParcelable(out, 3, account, 0, false);
        SafeParcelWriter.writeBoolean(out, 4, idTokenRequested);
        SafeParcelWriter.writeBoolean(out, 5, serverAuthCodeRequested);
        SafeParcelWriter.writeBoolean(out, 6, forceCodeForRefreshToken);
        SafeParcelWriter.writeString(out, 7, serverClientId, false);
        SafeParcelWriter.writeString(out, 8, hostedDomain, false);
        SafeParcelWriter.writeTypedList(out, 9, extensions, false);
        SafeParcelWriter.writeString(out, 10, logSessionId, false);
        });
    }

    /**
     * Only ids 4, 7 and 8 are written: the email, the nested account (for example from
     * googleSignInAccount) and userId. Ids 1 to 3, 5 and 6 never appear.
     */
    public static SignInAccount signInAccount(String email, GoogleSignInAccount googleSignInAccount, String userId) {
        return readBack(SignInAccount.CREATOR, out -> {
        SafeParcelWriter.writeString(out, 4, email, false);
        SafeParcelWriter.writeParcelable(out, 7, googleSignInAccount, 0, false);
        SafeParcelWriter.writeString(out, 8, userId, false);
        });
    }

    /**
     * signInPassword goes to id 1, sessionId to 2 and theme to 3. A null password parcel leaves id
     * 1 out, while theme is always written.
     */
    public static SavePasswordRequest savePasswordRequest(SignInPassword signInPassword, String sessionId, int theme) {
        return readBack(SavePasswordRequest.CREATOR, out -> {
            SafeParcelWriter.writeParcelable(out, 1, signInPassword, 0, false);
            SafeParcelWriter.writeString(out, 2, sessionId, false);
            SafeParcelWriter.writeInt(out, 3, theme);
        });
    }

    public static SignInCredential signInCredential(String id, String displayName, String givenName, String familyName, Uri profilePictureUri,
            String password, String googleIdToken, String phoneNumber, PublicKeyCredential publicKeyCredential) {
        // Nine fields at ids 1 to 9, in parameter order. The picture Uri at 5 and the credential
        // at 9 are parcelables and the rest are strings, each left out when null.
        return readBack(SignInCredential.CREATOR, out -> {
            SafeParcelWriter.writeString(out, 1, id, false);
            SafeParcelWriter.writeString(out, 2, displayName, false);
            SafeParcelWriter.writeString(out, 3, givenName, false);
            SafeParcelWriter.writeString(out, 4, familyName, false);
            SafeParcelWriter.writeParcelable(out, 5, profilePictureUri, 0, false);
            SafeParcelWriter.writeString(out, 6, password, false);
            SafeParcelWriter.writeString(out, 7, googleIdToken, false);
            SafeParcelWriter.writeString(out, 8, phoneNumber, false);
            SafeParcelWriter.writeParcelable(out, 9, publicKeyCredential, 0, false);
        });
    }

    public static Scope scope(int versionCode, String scopeUri) {
        // versionCode at 1 and the scope string at 2. A null scope string writes only the version.
        return readBack(Scope.CREATOR, out -> {
        SafeParcelWriter.writeInt(out, 1, versionCode);
        SafeParcelWriter.writeString(out, 2, scopeUri, false);
        });
    }

    public static Status status(int statusCode, String statusMessage, PendingIntent resolution, ConnectionResult pendingResult) {
        // statusCode at 1, the message at 2, the resolution PendingIntent at 3 and the
        // ConnectionResult at 4. Only statusCode is always present.
        return readBack(Status.CREATOR, out -> {
        SafeParcelWriter.writeInt(out, 1, statusCode);
        SafeParcelWriter.writeString(out, 2, statusMessage, false);
        SafeParcelWriter.writeParcelable(out, 3, resolution, 0, false);
        SafeParcelWriter.writeParcelable(out, 4, pendingResult, 0, false);
        });
    }

    public static ProxyRequest proxyRequest(int versionCode, String url, int method, long timeoutMillis, byte[] body, Bundle headers) {
        // The request fields take ids 1 to 5, with the method an int at 2, the timeout a long at 3
        // and the headers a Bundle at 5.
        return readBack(ProxyRequest.CREATOR, out -> {
        SafeParcelWriter.writeString(out, 1, url, false);
        SafeParcelWriter.writeInt(out, 2, method);
        SafeParcelWriter.writeLong(out, 3, timeoutMillis);
        SafeParcelWriter.writeByteArray(out, 4, body, false);
        SafeParcelWriter.writeBundle(out, 5, headers, false);
        // The version code sits at id 1000 and is written after id 5. The CREATOR finds it by id,
        // not by position.
        SafeParcelWriter.writeInt(out, 1000, versionCode);
        });
    }

    public static ProxyResponse proxyResponse(int versionCode, int statusCode, PendingIntent resolution, int serviceStatusCode, Bundle headers, byte[] body) {
        // Mirrors proxyRequest: statusCode, resolution, service status, headers and body at ids 1
        // to 5, and versionCode again at id 1000.
        return readBack(ProxyResponse.CREATOR, out -> {
        SafeParcelWriter.writeInt(out, 1, statusCode);
        SafeParcelWriter.writeParcelable(out, 2, resolution, 0, false);
        SafeParcelWriter.writeInt(out, 3, serviceStatusCode);
        SafeParcelWriter.writeBundle(out, 4, headers, false);
        SafeParcelWriter.writeByteArray(out, 5, body, false);
        SafeParcelWriter.writeInt(out, 1000, versionCode);
        });
    }

    public static AccountChangeEvent accountChangeEvent(int versionCode, long timestamp, String accountName, int changeType, int eventIndex, String changeData) {
        // Six fields at ids 1 to 6, in parameter order. The timestamp is a long at 2, the two ints
        // at 4 and 5 are always written, and the strings at 3 and 6 are left out when null.
        return readBack(AccountChangeEvent.CREATOR, out -> {
        SafeParcelWriter.writeInt(out, 1, versionCode);
        SafeParcelWriter.writeLong(out, 2, timestamp);
        SafeParcelWriter.writeString(out, 3, accountName, false);
        SafeParcelWriter.writeInt(out, 4, changeType);
        SafeParcelWriter.writeInt(out, 5, eventIndex);
        SafeParcelWriter.writeString(out, 6, changeData, false);
        });
    }

    public static AccountChangeEventsRequest accountChangeEventsRequest(int versionCode, int eventIndex, String accountName, Account account) {
        // eventIndex at 2, accountName at 3 and the Account at 4. A null name or account is left
        // out.
        return readBack(AccountChangeEventsRequest.CREATOR, out -> {
        SafeParcelWriter.writeInt(out, 1, versionCode);
        SafeParcelWriter.writeInt(out, 2, eventIndex);
        SafeParcelWriter.writeString(out, 3, accountName, false);
        SafeParcelWriter.writeParcelable(out, 4, account, 0, false);
        });
    }

    public static AccountChangeEventsResponse accountChangeEventsResponse(int versionCode, ArrayList events) {
        // events is a typed list at id 2, for example of accountChangeEvent results, after the
        // version code at 1.
        return readBack(AccountChangeEventsResponse.CREATOR, out -> {
        SafeParcelWriter.writeInt(out, 1, versionCode);
        SafeParcelWriter.writeTypedList(out, 2, events, false);
        });
    }

    public static ConnectionResult connectionResult(int versionCode, int statusCode, PendingIntent resolution, String message) {
        // versionCode and statusCode sit at 1 and 2, the resolution at 3 and the message at 4. The
        // result can be nested into status, resolveAccountResponse or signInResponse.
        return readBack(ConnectionResult.CREATOR, out -> {
        SafeParcelWriter.writeInt(out, 1, versionCode);
        SafeParcelWriter.writeInt(out, 2, statusCode);
        SafeParcelWriter.writeParcelable(out, 3, resolution, 0, false);
        SafeParcelWriter.writeString(out, 4, message, false);
        });
    }
}
