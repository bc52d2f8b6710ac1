/*
 * Carries a service request's fields for Binder transport. The constructor stores each argument in
 * its own field. Writing is handed to SwitchingParcelCreator.writeClientSettings, and CREATOR
 * reads the parcel back through case 28 of that same class, so the two must agree on field order
 * and meaning.
 */
package app.parcel;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/**
 * A service request in the wire form SwitchingParcelCreator writes (writeClientSettings) and reads
 * (case 28): version, service id, client version, calling package, service binder, scopes, extra
 * arguments, account, features and flags.
 */
public class GetServiceRequest extends AbstractSafeParcelable {

    public static final Parcelable.Creator<GetServiceRequest> CREATOR = new SwitchingParcelCreator(28);
    /**
     * Shared zero-length arrays of scopes and features.
     */
    public static final Scope[] t = new Scope[0];
    public static final Feature[] u = new Feature[0];

    public int a;
    public int b;
    public int c;
    public String d;
    public IBinder e;
    public Scope[] f;
    public Bundle g;
    public Account h;
    public Feature[] n;
    public Feature[] o;
    public boolean p;
    public int q;
    public boolean r;
    public String s;

    /**
     * Stores every argument as given, with no copying or null checks, so the arrays, bundle and
     * binder stay shared with the caller.
     */
    public GetServiceRequest(int version, int serviceId, int clientVersion, String callingPackage, IBinder service,
            Scope[] scopes, Bundle extraArgs, Account account, Feature[] defaultFeatures, Feature[] apiFeatures,
            boolean supportsConnectionInfo, int requestId, boolean requestingTelemetry, String attributionTag) {
        this.a = version;
        this.b = serviceId;
        this.c = clientVersion;
        this.d = callingPackage;
        this.e = service;
        this.f = scopes;
        this.g = extraArgs;
        this.h = account;
        this.n = defaultFeatures;
        this.o = apiFeatures;
        this.p = supportsConnectionInfo;
        this.q = requestId;
        this.r = requestingTelemetry;
        this.s = attributionTag;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The wire layout lives in writeClientSettings; a field added here must also be written
        // there and read in case 28 to survive a round trip.
        SwitchingParcelCreator.writeClientSettings(this, parcel, flags);
    }
}
