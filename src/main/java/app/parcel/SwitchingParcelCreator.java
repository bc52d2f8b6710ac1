/*
 * Turns tagged field streams from a Parcel into sign-in, credential, account-change, proxy,
 * data-holder and telemetry objects, and allocates arrays of them. The integer fixed at
 * construction picks one of 29 numbered branches (0 to 28) or a default branch, in both
 * createFromParcel and newArray, so the two switches must keep the same numbering. Nearly every
 * read branch loops over headers up to an end position, stores the value for each field id it
 * knows, and then builds the result through a constructor or a ServedCreators factory.
 * writeClientSettings writes a GetServiceRequest using the field ids that branch 28 reads back.
 * The only state is the final type, so one instance can serve any number of reads.
 */
package app.parcel;

import android.accounts.Account;
import android.app.PendingIntent;
import android.content.Intent;
import android.database.CursorWindow;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.fido.fido2.api.common.PublicKeyCredential;

import com.google.android.gms.auth.api.identity.BeginSignInResult;
import com.google.android.gms.auth.api.identity.SavePasswordRequest;
import com.google.android.gms.auth.api.identity.SavePasswordResult;
import com.google.android.gms.auth.api.identity.SignInCredential;
import com.google.android.gms.auth.api.identity.SignInPassword;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.SignInAccount;
import com.google.android.gms.auth.api.signin.internal.SignInConfiguration;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.s0_2;
import app.parcel.DataHolder;
import com.google.android.gms.common.internal.ConnectionTelemetryConfiguration;
import app.parcel.GetServiceRequest;
import com.google.android.gms.common.internal.MethodInvocation;
import com.google.android.gms.common.internal.zat;
import com.google.android.gms.common.internal.zav;
import com.google.android.gms.common.internal.RootTelemetryConfiguration;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.common.internal.ConnectionInfo;
import com.google.android.gms.common.internal.ClientIdentity;

import com.google.android.gms.auth.AccountChangeEventsRequest;
import com.google.android.gms.auth.AccountChangeEvent;
import com.google.android.gms.auth.AccountChangeEventsResponse;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.server.converter.StringToIntConverter;
import com.google.android.gms.common.server.converter.zaa;
import com.google.android.gms.auth.api.proxy.ProxyRequest;
import com.google.android.gms.auth.api.proxy.ProxyResponse;
import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable;
import com.google.android.gms.common.internal.BinderWrapper;
import wrappers.IntentHolder;

import java.util.ArrayList;

import helpers.ParcelWriter;
import parcel.ServedCreators;

/**
 * Creator shared by several parcelable types; {@link #type} selects the type that is read or allocated.
 */
public final class SwitchingParcelCreator implements Parcelable.Creator {
    /**
     * Set once and never changed; every call to createFromParcel and newArray switches on it.
     * Values 0 to 28 have their own branches, and any other value, negative ones included, falls
     * through to the default branch in both methods.
     */
    public final int type;

    /**
     * Takes any int without checking it, so a code outside 0 to 28 is not rejected here but
     * quietly selects the default branches later.
     */
    public SwitchingParcelCreator(int type) {
        this.type = type;
    }

    /**
     * Writes the request as tagged fields 1 to 8 and 10 to 15, with the same ids that branch 28 of
     * createFromParcel reads into version, serviceId, clientVersion, callingPackage, service,
     * scopes, extraArgs, account, the two feature arrays, supportsConnectionInfo, requestId,
     * requestingTelemetry and attributionTag. A change to an id or value type here needs the
     * matching change there, or the value lands in the wrong variable or reaches the default
     * branch.
     */
    public static void writeClientSettings(GetServiceRequest clientSettings, Parcel parcel, int flags) {
        // The value returned here is handed back to finishObjectHeader at the end, so every field
        // write must come between the two calls.
        int start = ParcelWriter.beginObjectHeader(20293, parcel);
        int version = clientSettings.a;
        // Each plain int field is written as a header carrying the field id and 4, the byte size
        // of the single writeInt that follows. Inserting another write between the header and its
        // int would break that pairing.
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(version);
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(clientSettings.b);
        ParcelWriter.writeHeader(parcel, 3, 4);
        parcel.writeInt(clientSettings.c);
        // Field 4 is the string that branch 28 assigns to callingPackage. The trailing false is
        // passed as is to ParcelWriter.
        ParcelWriter.writeString(parcel, 4, clientSettings.d, false);
        // Field 5 goes out through writeIBinder; branch 28 assigns it to service.
        ParcelWriter.writeIBinder(parcel, 5, clientSettings.e);
        // Fields 6, 10 and 11 are typed arrays; on read, field 6 becomes scopes and fields 10 and
        // 11 become defaultFeatures and apiFeatures, in that order. The caller's flags pass
        // through unchanged to every nested write.
        ParcelWriter.writeTypedArray(parcel, 6, clientSettings.f, flags);
        ParcelWriter.writeBundle(parcel, 7, clientSettings.g, false);
        // Field 8 is a single parcelable, which branch 28 casts to Account.
        ParcelWriter.writeParcelable(parcel, 8, clientSettings.h, flags, false);
        // No field 9 is written here, and branch 28 has no case for id 9, so the two sides agree
        // on the gap between 8 and 10.
        ParcelWriter.writeTypedArray(parcel, 10, clientSettings.n, flags);
        ParcelWriter.writeTypedArray(parcel, 11, clientSettings.o, flags);
        ParcelWriter.writeHeader(parcel, 12, 4);
        // Booleans go out as the int 1 for true and 0 for false, under an int-sized header like
        // the plain ints.
        parcel.writeInt(clientSettings.p ? 1 : 0);
        ParcelWriter.writeHeader(parcel, 13, 4);
        parcel.writeInt(clientSettings.q);
        // requestingTelemetry is written as field 14, the id branch 28 stores in
        // requestingTelemetry.
        boolean requestingTelemetry = clientSettings.r;
        ParcelWriter.writeHeader(parcel, 14, 4);
        parcel.writeInt(requestingTelemetry ? 1 : 0);
        ParcelWriter.writeString(parcel, 15, clientSettings.s, false);
        // Must come after the last field write, since it is given the start value captured at the
        // top.
        ParcelWriter.finishObjectHeader(start, parcel);
    }

    /**
     * Every branch except 16 follows one pattern: s0_2.U supplies end, a loop runs while
     * dataPosition is below end, and each pass reads one int header and dispatches on its field
     * id. Locals keep their initial values when their field never appears. A repeated id
     * overwrites the earlier value, so the last one wins. After the loop each branch calls s0_2.B
     * with end and only then builds the result.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The numbering here must match newArray, since the platform pairs objects from this
        // method with arrays from that one.
        switch (this.type) {
            case 0: {
                // end bounds the field loop below; the loop condition is the only exit.
                int end = s0_2.U(parcel);
                PendingIntent pendingIntent = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // The char cast keeps only the low 16 bits of the header as the field id. A
                    // header of 0x00040001 gives id 1, whatever its upper half holds. The whole
                    // header, not just the id, is passed on to each s0_2 call.
                    if (((char) header) != 1) {
                        s0_2.T(header, parcel);
                    } else {
                        pendingIntent = (PendingIntent) s0_2.u(parcel, header, PendingIntent.CREATOR);
                    }
                }
                // Called with end after the loop, before the result is built, in every headered
                // branch.
                s0_2.B(end, parcel);
                return new BeginSignInResult(pendingIntent);
            }
            // Field ids: 1 is the SignInPassword, 2 the string kept as text, 3 the int kept as
            // number. Any other id goes to s0_2.T.
            case 1: {
                int end = s0_2.U(parcel);
                SignInPassword stringPair = null;
                int number = 0;
                String text = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        stringPair = (SignInPassword) s0_2.u(parcel, header, SignInPassword.CREATOR);
                    } else if (field == 2) {
                        text = s0_2.v(header, parcel);
                    } else if (field != 3) {
                        s0_2.T(header, parcel);
                    } else {
                        number = s0_2.O(header, parcel);
                    }
                }
                s0_2.B(end, parcel);
                // The factory takes the values in field order 1, 2, 3; number stays 0 when field 3
                // is absent.
                return ServedCreators.savePasswordRequest(stringPair, text, number);
            }
            case 2: {
                int end = s0_2.U(parcel);
                PendingIntent pendingIntent = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        s0_2.T(header, parcel);
                    } else {
                        pendingIntent = (PendingIntent) s0_2.u(parcel, header, PendingIntent.CREATOR);
                    }
                }
                s0_2.B(end, parcel);
                return new SavePasswordResult(pendingIntent);
            }
            // Ids 1 to 9 map one to one onto the nine locals in their declared order; field 5 is a
            // Uri and field 9 a PublicKeyCredential, and the rest are strings.
            case 3: {
                int end = s0_2.U(parcel);
                String id = null;
                String displayName = null;
                String givenName = null;
                String familyName = null;
                Uri profilePictureUri = null;
                String password = null;
                String idToken = null;
                String phoneNumber = null;
                PublicKeyCredential profileInfo = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // The switch uses the same low-16-bit id as the if-chains elsewhere, so the
                    // layout rules are the same.
                    switch ((char) header) {
                        case 1:
                            id = s0_2.v(header, parcel);
                            break;
                        case 2:
                            displayName = s0_2.v(header, parcel);
                            break;
                        case 3:
                            givenName = s0_2.v(header, parcel);
                            break;
                        case 4:
                            familyName = s0_2.v(header, parcel);
                            break;
                        case 5:
                            profilePictureUri = (Uri) s0_2.u(parcel, header, Uri.CREATOR);
                            break;
                        case 6:
                            password = s0_2.v(header, parcel);
                            break;
                        case 7:
                            idToken = s0_2.v(header, parcel);
                            break;
                        case 8:
                            phoneNumber = s0_2.v(header, parcel);
                            break;
                        case 9:
                            profileInfo = (PublicKeyCredential) s0_2.u(parcel, header, PublicKeyCredential.CREATOR);
                            break;
                        default:
                            s0_2.T(header, parcel);
                            break;
                    }
                }
                s0_2.B(end, parcel);
                // Arguments go out in field-id order 1 to 9, and any field not seen stays null.
                return ServedCreators.signInCredential(id, displayName, givenName, familyName, profilePictureUri, password, idToken, phoneNumber, profileInfo);
            }
            // Only ids 1 and 2 are recognized. Both are strings and go to the SignInPassword
            // constructor in that order.
            case 4: {
                int end = s0_2.U(parcel);
                String first = null;
                String second = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        first = s0_2.v(header, parcel);
                    } else if (field == 2) {
                        second = s0_2.v(header, parcel);
                    } else {
                        s0_2.T(header, parcel);
                    }
                }
                s0_2.B(end, parcel);
                return new SignInPassword(first, second);
            }
            // Besides fields 1 to 5, this layout keeps versionCode under id 1000, the id the
            // nested if-chain tests last before falling through to s0_2.T.
            case 5: {
                int end = s0_2.U(parcel);
                // timeoutMillis is a long and stays 0 if field 3 is absent.
                long timeoutMillis = 0;
                String url = null;
                byte[] body = null;
                Bundle headers = null;
                int method = 0;
                int versionCode = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field != 1) {
                        if (field != 2) {
                            if (field != 3) {
                                if (field != 4) {
                                    if (field != 5) {
                                        // The id is compared after the char cast, so a header
                                        // whose low 16 bits are 1000 (0x03E8) reaches the
                                        // versionCode branch.
                                        if (field != 1000) {
                                            s0_2.T(header, parcel);
                                        } else {
                                            versionCode = s0_2.O(header, parcel);
                                        }
                                    } else {
                                        headers = s0_2.q(header, parcel);
                                    }
                                } else {
                                    body = s0_2.r(header, parcel);
                                }
                            } else {
                                timeoutMillis = s0_2.Q(header, parcel);
                            }
                        } else {
                            method = s0_2.O(header, parcel);
                        }
                    } else {
                        url = s0_2.v(header, parcel);
                    }
                }
                s0_2.B(end, parcel);
                // The factory takes versionCode first, then url, method, timeoutMillis, body and
                // headers. That is neither field order 1 to 5 nor the order of the checks above,
                // so the argument list must be kept in step by name.
                return ServedCreators.proxyRequest(versionCode, url, method, timeoutMillis, body, headers);
            }
            // Field ids: 1 statusCode, 2 resolution, 3 serviceStatusCode, 4 headers, 5 body, and
            // 1000 versionCode. Note that body and headers use the opposite ids from branch 5.
            case 6: {
                int end = s0_2.U(parcel);
                PendingIntent resolution = null;
                Bundle headers = null;
                byte[] body = null;
                int versionCode = 0;
                int statusCode = 0;
                int serviceStatusCode = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field != 1) {
                        if (field != 2) {
                            if (field != 3) {
                                if (field != 4) {
                                    if (field != 5) {
                                        if (field != 1000) {
                                            s0_2.T(header, parcel);
                                        } else {
                                            versionCode = s0_2.O(header, parcel);
                                        }
                                    } else {
                                        body = s0_2.r(header, parcel);
                                    }
                                } else {
                                    headers = s0_2.q(header, parcel);
                                }
                            } else {
                                serviceStatusCode = s0_2.O(header, parcel);
                            }
                        } else {
                            resolution = (PendingIntent) s0_2.u(parcel, header, PendingIntent.CREATOR);
                        }
                    } else {
                        statusCode = s0_2.O(header, parcel);
                    }
                }
                s0_2.B(end, parcel);
                // Argument order is versionCode, statusCode, resolution, serviceStatusCode,
                // headers, body: field order 1 to 5 with the version moved to the front.
                return ServedCreators.proxyResponse(versionCode, statusCode, resolution, serviceStatusCode, headers, body);
            }
            // Field 1 is versionCode, 2 the int kept as kind, 3 a Bundle.
            case 7: {
                int end = s0_2.U(parcel);
                int versionCode = 0;
                int kind = 0;
                Bundle bundle = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        versionCode = s0_2.O(header, parcel);
                    } else if (field == 2) {
                        kind = s0_2.O(header, parcel);
                    } else if (field != 3) {
                        s0_2.T(header, parcel);
                    } else {
                        bundle = s0_2.q(header, parcel);
                    }
                }
                s0_2.B(end, parcel);
                // The factory receives the bundle before kind, although kind carries the lower
                // field id; swapping them would still compile because the types differ only at
                // this call.
                return ServedCreators.signInOptionsExtension(versionCode, bundle, kind);
            }
            // Only ids 2 and 5 are handled; ids 1, 3 and 4, like every other id, reach s0_2.T.
            case 8: {
                int end = s0_2.U(parcel);
                String packageName = null;
                GoogleSignInOptions googleSignInOptions = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 2) {
                        packageName = s0_2.v(header, parcel);
                    } else if (field != 5) {
                        s0_2.T(header, parcel);
                    } else {
                        googleSignInOptions = (GoogleSignInOptions) s0_2.u(parcel, header, GoogleSignInOptions.CREATOR);
                    }
                }
                s0_2.B(end, parcel);
                // packageName and googleSignInOptions both stay null when their fields are absent.
                return new SignInConfiguration(packageName, googleSignInOptions);
            }
            // Twelve ids: 1 versionCode, 2 to 5 and 7 strings, 6 a Uri, 8 the long
            // expirationTimeSecs, 9 to 12 another string, the Scope list and the two name strings.
            case 9: {
                int end = s0_2.U(parcel);
                long expirationTimeSecs = 0;
                String id = null;
                String idToken = null;
                String email = null;
                String displayName = null;
                Uri photoUrl = null;
                String serverAuthCode = null;
                String obfuscatedIdentifier = null;
                // grantedScopes is a raw ArrayList filled through s0_2.z with Scope.CREATOR, so
                // its elements are not type-checked at compile time.
                ArrayList grantedScopes = null;
                String givenName = null;
                String familyName = null;
                int versionCode = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            versionCode = s0_2.O(header, parcel);
                            break;
                        case 2:
                            id = s0_2.v(header, parcel);
                            break;
                        case 3:
                            idToken = s0_2.v(header, parcel);
                            break;
                        case 4:
                            email = s0_2.v(header, parcel);
                            break;
                        case 5:
                            displayName = s0_2.v(header, parcel);
                            break;
                        case 6:
                            photoUrl = (Uri) s0_2.u(parcel, header, Uri.CREATOR);
                            break;
                        case 7:
                            serverAuthCode = s0_2.v(header, parcel);
                            break;
                        case 8:
                            expirationTimeSecs = s0_2.Q(header, parcel);
                            break;
                        case 9:
                            obfuscatedIdentifier = s0_2.v(header, parcel);
                            break;
                        case 10:
                            grantedScopes = s0_2.z(parcel, header, Scope.CREATOR);
                            break;
                        case 11:
                            givenName = s0_2.v(header, parcel);
                            break;
                        case 12:
                            familyName = s0_2.v(header, parcel);
                            break;
                        default:
                            s0_2.T(header, parcel);
                            break;
                    }
                }
                s0_2.B(end, parcel);
                // Arguments follow field order 1 to 12 exactly, with versionCode first.
                return ServedCreators.googleSignInAccount(versionCode, id, idToken, email, displayName, photoUrl, serverAuthCode, expirationTimeSecs, obfuscatedIdentifier, grantedScopes, givenName, familyName);
            }
            // Field 1 is versionCode, 2 a Scope list, 3 an Account, 4 to 6 booleans, 7 and 8
            // strings, 9 an extension list, and 10 logSessionId.
            case 10: {
                int end = s0_2.U(parcel);
                ArrayList scopes = null;
                Account account = null;
                String serverClientId = null;
                String hostedDomain = null;
                String logSessionId = null;
                ArrayList extensions = null;
                int versionCode = 0;
                // The three booleans default to false, and the ints to 0, when their fields are
                // missing.
                boolean idTokenRequested = false;
                boolean serverAuthCodeRequested = false;
                boolean forceCodeForRefreshToken = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            versionCode = s0_2.O(header, parcel);
                            break;
                        case 2:
                            scopes = s0_2.z(parcel, header, Scope.CREATOR);
                            break;
                        case 3:
                            account = (Account) s0_2.u(parcel, header, Account.CREATOR);
                            break;
                        case 4:
                            idTokenRequested = s0_2.G(header, parcel);
                            break;
                        case 5:
                            serverAuthCodeRequested = s0_2.G(header, parcel);
                            break;
                        case 6:
                            forceCodeForRefreshToken = s0_2.G(header, parcel);
                            break;
                        case 7:
                            serverClientId = s0_2.v(header, parcel);
                            break;
                        case 8:
                            hostedDomain = s0_2.v(header, parcel);
                            break;
                        case 9:
                            extensions = s0_2.z(parcel, header, GoogleSignInOptionsExtensionParcelable.CREATOR);
                            break;
                        case 10:
                            logSessionId = s0_2.v(header, parcel);
                            break;
                        default:
                            s0_2.T(header, parcel);
                            break;
                    }
                }
                s0_2.B(end, parcel);
                // The factory order matches field order 1 to 10, so serverClientId and
                // hostedDomain come before extensions, with logSessionId last.
                return ServedCreators.googleSignInOptions(versionCode, scopes, account, idTokenRequested, serverAuthCodeRequested, forceCodeForRefreshToken, serverClientId, hostedDomain, extensions, logSessionId);
            }
            // Only ids 4, 7 and 8 are handled; lower ids such as 1 are passed to s0_2.T with the
            // rest.
            case 11: {
                int end = s0_2.U(parcel);
                // Unlike the other branches, the two strings start as the same empty string rather
                // than null, so a missing field 4 or 8 never gives this factory a null for that
                // argument.
                String email = "";
                String userId = email;
                GoogleSignInAccount googleSignInAccount = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 4) {
                        email = s0_2.v(header, parcel);
                    } else if (field == 7) {
                        googleSignInAccount = (GoogleSignInAccount) s0_2.u(parcel, header, GoogleSignInAccount.CREATOR);
                    } else if (field != 8) {
                        s0_2.T(header, parcel);
                    } else {
                        userId = s0_2.v(header, parcel);
                    }
                }
                s0_2.B(end, parcel);
                // The account from field 7 sits between the two strings, matching the id order 4,
                // 7, 8.
                return ServedCreators.signInAccount(email, googleSignInAccount, userId);
            }
            // Field 2 is a long timestamp; fields 1, 4 and 5 are ints and 3 and 6 strings.
            case 12: {
                int end = s0_2.U(parcel);
                String accountName = null;
                String changeData = null;
                long timestamp = 0;
                int versionCode = 0;
                int changeType = 0;
                int eventIndex = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            versionCode = s0_2.O(header, parcel);
                            break;
                        case 2:
                            timestamp = s0_2.Q(header, parcel);
                            break;
                        case 3:
                            accountName = s0_2.v(header, parcel);
                            break;
                        case 4:
                            changeType = s0_2.O(header, parcel);
                            break;
                        case 5:
                            eventIndex = s0_2.O(header, parcel);
                            break;
                        case 6:
                            changeData = s0_2.v(header, parcel);
                            break;
                        default:
                            s0_2.T(header, parcel);
                            break;
                    }
                }
                s0_2.B(end, parcel);
                // Arguments follow field order 1 to 6.
                return ServedCreators.accountChangeEvent(versionCode, timestamp, accountName, changeType, eventIndex, changeData);
            }
            // Ids 1 and 2 are ints, 3 a string and 4 an Account; all of them default to 0 or null.
            case 13: {
                int end = s0_2.U(parcel);
                int versionCode = 0;
                int eventIndex = 0;
                String accountName = null;
                Account account = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        versionCode = s0_2.O(header, parcel);
                    } else if (field == 2) {
                        eventIndex = s0_2.O(header, parcel);
                    } else if (field == 3) {
                        accountName = s0_2.v(header, parcel);
                    } else if (field != 4) {
                        s0_2.T(header, parcel);
                    } else {
                        account = (Account) s0_2.u(parcel, header, Account.CREATOR);
                    }
                }
                s0_2.B(end, parcel);
                // Passed in field order: versionCode, eventIndex, accountName, account.
                return ServedCreators.accountChangeEventsRequest(versionCode, eventIndex, accountName, account);
            }
            // Field 2 is a list built from AccountChangeEvent.CREATOR; events stays null if the
            // field is absent.
            case 14: {
                int end = s0_2.U(parcel);
                int versionCode = 0;
                ArrayList events = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        versionCode = s0_2.O(header, parcel);
                    } else if (field != 2) {
                        s0_2.T(header, parcel);
                    } else {
                        events = s0_2.z(parcel, header, AccountChangeEvent.CREATOR);
                    }
                }
                s0_2.B(end, parcel);
                return ServedCreators.accountChangeEventsResponse(versionCode, events);
            }
            // A single Intent under id 1; every other id goes to s0_2.T.
            case 15: {
                int end = s0_2.U(parcel);
                Intent intent = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        s0_2.T(header, parcel);
                    } else {
                        intent = (Intent) s0_2.u(parcel, header, Intent.CREATOR);
                    }
                }
                s0_2.B(end, parcel);
                // IntentHolder is built even if field 1 was never present, in which case it gets a
                // null intent.
                return new IntentHolder(intent);
            }
            // The only branch without a field loop or end position: it takes one strong binder
            // straight from the current position and wraps it. The writing side must therefore put
            // a bare binder here, not a headered object.
            case 16:
                return new BinderWrapper(parcel.readStrongBinder());
            // Field 1 is versionCode and field 2 the scope string.
            case 17: {
                int end = s0_2.U(parcel);
                int versionCode = 0;
                String scopeUri = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        versionCode = s0_2.O(header, parcel);
                    } else if (field != 2) {
                        s0_2.T(header, parcel);
                    } else {
                        scopeUri = s0_2.v(header, parcel);
                    }
                }
                s0_2.B(end, parcel);
                return ServedCreators.scope(versionCode, scopeUri);
            }
            // Field 1 is statusCode, 2 statusMessage, 3 a PendingIntent and 4 a ConnectionResult.
            // No version field is read.
            case 18: {
                int end = s0_2.U(parcel);
                int statusCode = 0;
                String statusMessage = null;
                PendingIntent resolution = null;
                ConnectionResult pendingResult = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        statusCode = s0_2.O(header, parcel);
                    } else if (field == 2) {
                        statusMessage = s0_2.v(header, parcel);
                    } else if (field == 3) {
                        resolution = (PendingIntent) s0_2.u(parcel, header, PendingIntent.CREATOR);
                    } else if (field != 4) {
                        s0_2.T(header, parcel);
                    } else {
                        pendingResult = (ConnectionResult) s0_2.u(parcel, header, ConnectionResult.CREATOR);
                    }
                }
                s0_2.B(end, parcel);
                // Passed in field order 1 to 4.
                return ServedCreators.status(statusCode, statusMessage, resolution, pendingResult);
            }
            // Fields: 1 a string array of column names, 2 a CursorWindow array, 3 statusCode, 4 a
            // metadata Bundle, and 1000 versionCode.
            case 19: {
                int end = s0_2.U(parcel);
                String[] columns = null;
                CursorWindow[] windows = null;
                Bundle metadata = null;
                int statusCode = 0;
                int versionCode = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field != 1) {
                        if (field != 2) {
                            if (field != 3) {
                                if (field != 4) {
                                    if (field != 1000) {
                                        s0_2.T(header, parcel);
                                    } else {
                                        versionCode = s0_2.O(header, parcel);
                                    }
                                } else {
                                    metadata = s0_2.q(header, parcel);
                                }
                            } else {
                                statusCode = s0_2.O(header, parcel);
                            }
                        } else {
                            windows = (CursorWindow[]) s0_2.y(parcel, header, CursorWindow.CREATOR);
                        }
                    } else {
                        columns = s0_2.w(header, parcel);
                    }
                }
                s0_2.B(end, parcel);
                // Unlike most branches, construction is followed by extra setup on the new object,
                // so the returned holder has its fields c, g and h filled in here.
                DataHolder dataHolder = new DataHolder(versionCode, columns, windows, statusCode, metadata);
                // Map each column name to its index.
                dataHolder.c = new Bundle();
                // If two columns share a name, putInt overwrites the key, so the later index wins:
                // columns {x, y, x} map x to 2 and y to 1. With no columns the map stays empty.
                int column = 0;
                while (true) {
                    // The array is taken from the holder's b field on each pass, not from the
                    // local columns. If b is null, the length check throws NullPointerException.
                    String[] columnNames = dataHolder.b;
                    if (column >= columnNames.length) {
                        break;
                    }
                    dataHolder.c.putInt(columnNames[column], column);
                    column++;
                }
                // Record the first row of each window and the total row count.
                CursorWindow[] holderWindows = dataHolder.d;
                // One slot per window, so with no windows the array is empty and the total stays
                // 0.
                int[] windowStarts = new int[holderWindows.length];
                dataHolder.g = windowStarts;
                int rowCount = 0;
                for (int index = 0; index < holderWindows.length; index++) {
                    // Each window's slot is given the running total before that window is added.
                    dataHolder.g[index] = rowCount;
                    // Adds the window's rows minus the overlap between the running total and the
                    // window's start position. For windows starting at 0 and 10 with 10 and 5
                    // rows, the slots become 0 and 10 and the total becomes 15. If the second
                    // window instead started at 8, it would add 5 - (10 - 8) = 3, for a total of
                    // 13.
                    rowCount += holderWindows[index].getNumRows() - (rowCount - holderWindows[index].getStartPosition());
                }
                // h receives the final running total after every window has been added.
                dataHolder.h = rowCount;
                return dataHolder;
            }
            // Field 1 is the int id and field 2 the name; the constructor gets them in that order.
            case 20: {
                int end = s0_2.U(parcel);
                int id = 0;
                String name = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        id = s0_2.O(header, parcel);
                    } else if (field != 2) {
                        s0_2.T(header, parcel);
                    } else {
                        name = s0_2.v(header, parcel);
                    }
                }
                s0_2.B(end, parcel);
                return new ClientIdentity(id, name);
            }
            // Field 1 is version and field 2 a list built from MethodInvocation.CREATOR.
            case 21: {
                int end = s0_2.U(parcel);
                int version = 0;
                ArrayList invocations = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        version = s0_2.O(header, parcel);
                    } else if (field != 2) {
                        s0_2.T(header, parcel);
                    } else {
                        invocations = s0_2.z(parcel, header, MethodInvocation.CREATOR);
                    }
                }
                s0_2.B(end, parcel);
                return new TelemetryData(version, invocations);
            }
            // Nine ids: 1 to 3 and 8 ints, 4 and 5 longs, 6 and 7 strings, 9 latencyMillis.
            case 22: {
                int end = s0_2.U(parcel);
                long startTimeMillis = 0;
                long endTimeMillis = 0;
                String callingModuleId = null;
                String callingEntryPoint = null;
                int methodKey = 0;
                int resultStatusCode = 0;
                int connectionResultStatusCode = 0;
                int serviceId = 0;
                // latencyMillis starts at -1 rather than 0, so an absent field 9 gives the
                // constructor -1 while the other numbers get 0.
                int latencyMillis = -1;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            methodKey = s0_2.O(header, parcel);
                            break;
                        case 2:
                            resultStatusCode = s0_2.O(header, parcel);
                            break;
                        case 3:
                            connectionResultStatusCode = s0_2.O(header, parcel);
                            break;
                        case 4:
                            startTimeMillis = s0_2.Q(header, parcel);
                            break;
                        case 5:
                            endTimeMillis = s0_2.Q(header, parcel);
                            break;
                        case 6:
                            callingModuleId = s0_2.v(header, parcel);
                            break;
                        case 7:
                            callingEntryPoint = s0_2.v(header, parcel);
                            break;
                        case 8:
                            serviceId = s0_2.O(header, parcel);
                            break;
                        case 9:
                            latencyMillis = s0_2.O(header, parcel);
                            break;
                        default:
                            s0_2.T(header, parcel);
                            break;
                    }
                }
                s0_2.B(end, parcel);
                // Constructor arguments follow field order 1 to 9.
                return new MethodInvocation(methodKey, resultStatusCode, connectionResultStatusCode, startTimeMillis, endTimeMillis, callingModuleId, callingEntryPoint, serviceId, latencyMillis);
            }
            // Field 1 versionCode, 2 an Account, 3 sessionId, 4 a GoogleSignInAccount.
            case 23: {
                int end = s0_2.U(parcel);
                int versionCode = 0;
                int sessionId = 0;
                Account account = null;
                GoogleSignInAccount signInAccountHint = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        versionCode = s0_2.O(header, parcel);
                    } else if (field == 2) {
                        account = (Account) s0_2.u(parcel, header, Account.CREATOR);
                    } else if (field == 3) {
                        sessionId = s0_2.O(header, parcel);
                    } else if (field != 4) {
                        s0_2.T(header, parcel);
                    } else {
                        signInAccountHint = (GoogleSignInAccount) s0_2.u(parcel, header, GoogleSignInAccount.CREATOR);
                    }
                }
                s0_2.B(end, parcel);
                // Passed in field order 1 to 4 to the ServedCreators factory, not to a
                // constructor.
                return ServedCreators.resolveAccountRequest(versionCode, account, sessionId, signInAccountHint);
            }
            // Field 1 versionCode, 2 a binder, 3 a ConnectionResult, 4 and 5 booleans.
            case 24: {
                int end = s0_2.U(parcel);
                ConnectionResult pendingResult = null;
                IBinder accountAccessor = null;
                int versionCode = 0;
                boolean saveDefaultAccount = false;
                boolean fromCrossClientAuth = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        versionCode = s0_2.O(header, parcel);
                    } else if (field == 2) {
                        // The binder comes from s0_2.N with the full header; it stays null if
                        // field 2 is absent.
                        accountAccessor = s0_2.N(header, parcel);
                    } else if (field == 3) {
                        pendingResult = (ConnectionResult) s0_2.u(parcel, header, ConnectionResult.CREATOR);
                    } else if (field == 4) {
                        saveDefaultAccount = s0_2.G(header, parcel);
                    } else if (field != 5) {
                        s0_2.T(header, parcel);
                    } else {
                        fromCrossClientAuth = s0_2.G(header, parcel);
                    }
                }
                s0_2.B(end, parcel);
                // Arguments follow field order 1 to 5.
                return ServedCreators.resolveAccountResponse(versionCode, accountAccessor, pendingResult, saveDefaultAccount, fromCrossClientAuth);
            }
            // Field 1 version, 2 and 3 booleans, 4 batchPeriodMillis, 5 maxInvocationsInBatch;
            // numbers default to 0 and flags to false.
            case 25: {
                int end = s0_2.U(parcel);
                int version = 0;
                boolean invocationTelemetryEnabled = false;
                boolean timingTelemetryEnabled = false;
                int batchPeriodMillis = 0;
                int maxInvocationsInBatch = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        version = s0_2.O(header, parcel);
                    } else if (field == 2) {
                        invocationTelemetryEnabled = s0_2.G(header, parcel);
                    } else if (field == 3) {
                        timingTelemetryEnabled = s0_2.G(header, parcel);
                    } else if (field == 4) {
                        batchPeriodMillis = s0_2.O(header, parcel);
                    } else if (field != 5) {
                        s0_2.T(header, parcel);
                    } else {
                        maxInvocationsInBatch = s0_2.O(header, parcel);
                    }
                }
                s0_2.B(end, parcel);
                // Constructor order equals field order 1 to 5.
                return new RootTelemetryConfiguration(version, invocationTelemetryEnabled, timingTelemetryEnabled, batchPeriodMillis, maxInvocationsInBatch);
            }
            // Field 1 is a Bundle, 2 a Feature array, 3 an int and 4 a
            // ConnectionTelemetryConfiguration.
            case 26: {
                int end = s0_2.U(parcel);
                Feature[] features = null;
                Bundle bundle = null;
                int value = 0;
                ConnectionTelemetryConfiguration telemetryConfiguration = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        bundle = s0_2.q(header, parcel);
                    } else if (field == 2) {
                        features = (Feature[]) s0_2.y(parcel, header, Feature.CREATOR);
                    } else if (field == 3) {
                        value = s0_2.O(header, parcel);
                    } else if (field != 4) {
                        s0_2.T(header, parcel);
                    } else {
                        telemetryConfiguration = (ConnectionTelemetryConfiguration) s0_2.u(parcel, header, ConnectionTelemetryConfiguration.CREATOR);
                    }
                }
                s0_2.B(end, parcel);
                // ConnectionInfo is filled in by direct field assignment after it is built with no arguments.
                // The field names must stay in line with ConnectionInfo's own declarations.
                ConnectionInfo responseHolder = new ConnectionInfo();
                // Field 1 goes to a, field 2 to features, field 3 to c and field 4 to
                // telemetryConfiguration; any absent field leaves null or 0 in its slot.
                responseHolder.a = bundle;
                responseHolder.features = features;
                responseHolder.c = value;
                responseHolder.telemetryConfiguration = telemetryConfiguration;
                return responseHolder;
            }
            // Field 1 is the root configuration, 2 and 3 booleans, 4 and 6 int arrays, and 5
            // maxInvocationsLogged.
            case 27: {
                int end = s0_2.U(parcel);
                RootTelemetryConfiguration rootConfiguration = null;
                int[] allowlist = null;
                int[] disallowlist = null;
                int maxInvocationsLogged = 0;
                boolean invocationTelemetryEnabled = false;
                boolean timingTelemetryEnabled = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        rootConfiguration = (RootTelemetryConfiguration) s0_2.u(parcel, header, RootTelemetryConfiguration.CREATOR);
                    } else if (field == 2) {
                        invocationTelemetryEnabled = s0_2.G(header, parcel);
                    } else if (field == 3) {
                        timingTelemetryEnabled = s0_2.G(header, parcel);
                    } else if (field == 4) {
                        // Fields 4 and 6 both return int arrays from s0_2.s. They differ only by
                        // id, so swapping the ids would swap allowlist and disallowlist with no
                        // type error.
                        allowlist = s0_2.s(header, parcel);
                    } else if (field == 5) {
                        maxInvocationsLogged = s0_2.O(header, parcel);
                    } else if (field != 6) {
                        s0_2.T(header, parcel);
                    } else {
                        disallowlist = s0_2.s(header, parcel);
                    }
                }
                s0_2.B(end, parcel);
                // The constructor takes disallowlist last even though maxInvocationsLogged has the
                // higher field id of the two, to match its own parameter order.
                return new ConnectionTelemetryConfiguration(rootConfiguration, invocationTelemetryEnabled, timingTelemetryEnabled, allowlist, maxInvocationsLogged, disallowlist);
            }
            // Reads the layout written by writeClientSettings: ids 1 to 8 and 10 to 15, with no id
            // 9.
            case 28: {
                int end = s0_2.U(parcel);
                // Unlike the other branches, scopes, extraArgs and both feature arrays start
                // non-null: they take GetServiceRequest's static t and u, or a fresh Bundle, and
                // keep them if their fields never appear.
                Scope[] scopes = GetServiceRequest.t;
                Bundle extraArgs = new Bundle();
                Feature[] defaultFeatures = GetServiceRequest.u;
                // apiFeatures starts as the same array object as defaultFeatures, so when fields
                // 10 and 11 are both absent, the constructor receives one array in both positions.
                Feature[] apiFeatures = defaultFeatures;
                String callingPackage = null;
                IBinder service = null;
                Account account = null;
                String attributionTag = null;
                int version = 0;
                int serviceId = 0;
                int clientVersion = 0;
                boolean supportsConnectionInfo = false;
                int requestId = 0;
                boolean requestingTelemetry = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            version = s0_2.O(header, parcel);
                            break;
                        case 2:
                            serviceId = s0_2.O(header, parcel);
                            break;
                        case 3:
                            clientVersion = s0_2.O(header, parcel);
                            break;
                        case 4:
                            callingPackage = s0_2.v(header, parcel);
                            break;
                        case 5:
                            service = s0_2.N(header, parcel);
                            break;
                        case 6:
                            scopes = (Scope[]) s0_2.y(parcel, header, Scope.CREATOR);
                            break;
                        case 7:
                            extraArgs = s0_2.q(header, parcel);
                            break;
                        case 8:
                            account = (Account) s0_2.u(parcel, header, Account.CREATOR);
                            break;
                        // Ids 10 and 11 both use Feature.CREATOR; which feature argument a value
                        // fills depends only on the id.
                        case 10:
                            defaultFeatures = (Feature[]) s0_2.y(parcel, header, Feature.CREATOR);
                            break;
                        case 11:
                            apiFeatures = (Feature[]) s0_2.y(parcel, header, Feature.CREATOR);
                            break;
                        case 12:
                            supportsConnectionInfo = s0_2.G(header, parcel);
                            break;
                        case 13:
                            requestId = s0_2.O(header, parcel);
                            break;
                        case 14:
                            requestingTelemetry = s0_2.G(header, parcel);
                            break;
                        case 15:
                            attributionTag = s0_2.v(header, parcel);
                            break;
                        default:
                            s0_2.T(header, parcel);
                            break;
                    }
                }
                s0_2.B(end, parcel);
                // Constructor arguments follow field order, with defaultFeatures before
                // apiFeatures and attributionTag last.
                return new GetServiceRequest(version, serviceId, clientVersion, callingPackage, service, scopes, extraArgs, account, defaultFeatures, apiFeatures, supportsConnectionInfo, requestId, requestingTelemetry, attributionTag);
            }
            // Reached for any type outside 0 to 28: field 1 is versionCode and field 2 a
            // StringToIntConverter.
            default: {
                int end = s0_2.U(parcel);
                int versionCode = 0;
                StringToIntConverter accountWrapper = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        versionCode = s0_2.O(header, parcel);
                    } else if (field != 2) {
                        s0_2.T(header, parcel);
                    } else {
                        accountWrapper = (StringToIntConverter) s0_2.u(parcel, header, StringToIntConverter.CREATOR);
                    }
                }
                s0_2.B(end, parcel);
                // accountWrapper stays null when field 2 is absent, and the factory still gets
                // called.
                return ServedCreators.converterWrapper(versionCode, accountWrapper);
            }
        }
    }

    /**
     * Returns an array of length i, filled with nulls, whose element class is chosen by type. A
     * negative i throws NegativeArraySizeException.
     */
    @Override
    public final Object[] newArray(int i) {
        // Case numbers here must match createFromParcel; for example, type 19 returns DataHolder
        // in both methods.
        switch (this.type) {
            case 0:
                return new BeginSignInResult[i];
            case 1:
                return new SavePasswordRequest[i];
            case 2:
                return new SavePasswordResult[i];
            case 3:
                return new SignInCredential[i];
            case 4:
                return new SignInPassword[i];
            case 5:
                return new ProxyRequest[i];
            case 6:
                return new ProxyResponse[i];
            case 7:
                return new GoogleSignInOptionsExtensionParcelable[i];
            case 8:
                return new SignInConfiguration[i];
            case 9:
                return new GoogleSignInAccount[i];
            case 10:
                return new GoogleSignInOptions[i];
            case 11:
                return new SignInAccount[i];
            case 12:
                return new AccountChangeEvent[i];
            case 13:
                return new AccountChangeEventsRequest[i];
            case 14:
                return new AccountChangeEventsResponse[i];
            case 15:
                return new IntentHolder[i];
            case 16:
                return new BinderWrapper[i];
            case 17:
                return new Scope[i];
            case 18:
                return new Status[i];
            case 19:
                return new DataHolder[i];
            case 20:
                return new ClientIdentity[i];
            case 21:
                return new TelemetryData[i];
            case 22:
                return new MethodInvocation[i];
            case 23:
                // Types 23 and 24 allocate zat and zav arrays.
                return new zat[i];
            case 24:
                return new zav[i];
            case 25:
                return new RootTelemetryConfiguration[i];
            case 26:
                return new ConnectionInfo[i];
            case 27:
                return new ConnectionTelemetryConfiguration[i];
            case 28:
                return new GetServiceRequest[i];
            // Every type outside 0 to 28 gets a zaa array, paired with the default branch of
            // createFromParcel.
            default:
                return new zaa[i];
        }
    }
}
