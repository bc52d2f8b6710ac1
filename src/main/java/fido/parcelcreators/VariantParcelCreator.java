/*
 * Rebuilds FIDO2, U2F and country-specification values from an Android Parcel, with the integer
 * fixed at construction choosing the type. createFromParcel switches on that variant. A few
 * variants read one string or int and map it through the target type's own lookup. Most walk a
 * framed list of fields: each header int is cast to char to get the field number, the payload is
 * read through an s0_2 helper, and the collected values go to a constructor or a ServedCreators
 * factory. newArray switches on the same variant to allocate arrays, so one instance serves one
 * type, and its variant must match what the writer put into the parcel.
 */
package fido.parcelcreators;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.internal.s0_2;
import com.google.android.gms.fido.common.Transport;
import com.google.android.gms.fido.fido2.api.common.COSEAlgorithmIdentifier;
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
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialCreationOptions;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialRequestOptions;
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
import com.google.android.gms.fido.u2f.api.common.RegisterRequestParams;
import com.google.android.gms.fido.u2f.api.common.SignRequestParams;
import com.google.android.gms.identity.intents.model.CountrySpecification;

import com.google.android.gms.fido.u2f.api.common.KeyHandle;
import com.google.android.gms.fido.u2f.api.common.ChannelIdValue;
import com.google.android.gms.fido.fido2.api.common.AttestationConveyancePreference;
import com.google.android.gms.fido.u2f.api.common.RegisterRequest;
import com.google.android.gms.fido.u2f.api.common.ProtocolVersion;
import com.google.android.gms.fido.fido2.api.common.ErrorCode;
import parcel.ServedCreators;
import com.google.android.gms.fido.u2f.api.common.RegisteredKey;

import java.util.ArrayList;

/**
 * A single Parcelable.Creator class whose behaviour is picked per instance by an integer, so many
 * parcelable types can share one reader instead of each having its own creator class.
 */
public final class VariantParcelCreator implements Parcelable.Creator {

    // Selects which type this creator reads and allocates.
    public final int variant;

    /**
     * The value is stored as given and never range-checked. Any int outside 0 to 28, negative ones
     * included, reaches the default branch of both methods and so yields CountrySpecification
     * objects and arrays.
     */
    public VariantParcelCreator(int i) {
        this.variant = i;
    }

    /**
     * Every branch either returns a new value or throws. Nothing is kept between calls except
     * variant, so one instance can decode any number of parcels in sequence.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // These locals are shared by several cases below. Only one case runs per call, so each
        // starts as null in that case, and a field that never appears in the parcel is passed on
        // as null.
        byte[] bArr = null;
        KeyHandle authenticatorSelection = null;
        PublicKeyCredentialRequestOptions authenticationRequest = null;
        PublicKeyCredentialCreationOptions registrationRequest = null;
        UvmEntries formClickListener = null;
        ArrayList arrayList = null;
        byte[] bArr2 = null;
        String str = null;
        switch (this.variant) {
            case 0:
                // Variant 0 is not framed. One string is read and looked up, and an unknown string
                // raises a checked exception. createFromParcel declares no checked exceptions, so
                // it is rethrown wrapped in a RuntimeException.
                String readString = parcel.readString();
                try {
                    return TokenBinding.fromString(readString);
                } catch (com.google.android.gms.fido.fido2.api.common.zzax e) {
                    throw new RuntimeException(e);
                }
            case 1:
                // Framed layout: s0_2.U gives the bound, and the loop reads one header int per
                // field until dataPosition reaches that bound. If a field number appears twice,
                // the later value replaces the earlier, because each match simply reassigns the
                // local.
                int U = s0_2.U(parcel);
                while (parcel.dataPosition() < U) {
                    int readInt = parcel.readInt();
                    // The char cast keeps only the low 16 bits of the header as the field number.
                    // For example, a header of 0x00080001 becomes 1 and matches here. Every loop
                    // in this method decodes headers the same way.
                    if (((char) readInt) != 1) {
                        // A field number this case does not read is handed to s0_2.T with the
                        // header and parcel, rather than being treated as an error.
                        s0_2.T(readInt, parcel);
                    } else {
                        arrayList = s0_2.z(parcel, readInt, UvmEntry.CREATOR);
                    }
                }
                // s0_2.B is called with the same bound once the loop ends and before the result is
                // built. Every framed case follows this order.
                s0_2.B(U, parcel);
                return ServedCreators.uvmEntries(arrayList);
            case 2:
                String readString2 = parcel.readString();
                try {
                    return AttestationConveyancePreference.fromString(readString2);
                } catch (com.google.android.gms.fido.fido2.api.common.AttestationConveyancePreference.UnsupportedAttestationConveyancePreferenceException e2) {
                    throw new RuntimeException(e2);
                }
            case 3:
                int U2 = s0_2.U(parcel);
                // Defaults of 0 stand for fields 1 to 3 whenever they are absent.
                short s = 0;
                int i = 0;
                short s2 = 0;
                while (parcel.dataPosition() < U2) {
                    int readInt2 = parcel.readInt();
                    char c = (char) readInt2;
                    if (c == 1) {
                        i = s0_2.O(readInt2, parcel);
                    } else if (c == 2) {
                        // Fields 2 and 3 are not read through a typed s0_2 reader. s0_2.e0 is
                        // called with the header and 4, and then one raw int is read.
                        s0_2.e0(parcel, readInt2, 4);
                        // The narrowing cast keeps only the low 16 bits. A written 70000 arrives
                        // as 4464 (70000 - 65536), and 0x0001FFFF becomes -1.
                        s = (short) parcel.readInt();
                    } else if (c != 3) {
                        s0_2.T(readInt2, parcel);
                    } else {
                        s0_2.e0(parcel, readInt2, 4);
                        s2 = (short) parcel.readInt();
                    }
                }
                s0_2.B(U2, parcel);
                return ServedCreators.uvmEntry(i, s, s2);
            case 4:
                int U3 = s0_2.U(parcel);
                zzf attestationBytes = null;
                AuthenticationExtensionsCredPropsOutputs userPresenceFlag = null;
                zzh actionTarget = null;
                while (parcel.dataPosition() < U3) {
                    int readInt3 = parcel.readInt();
                    char c2 = (char) readInt3;
                    if (c2 == 1) {
                        // Fields 1 to 4 each hold one nested parcelable, decoded by passing that
                        // type's own CREATOR to s0_2.u and then casting the result.
                        formClickListener = (UvmEntries) s0_2.u(parcel, readInt3, UvmEntries.CREATOR);
                    } else if (c2 == 2) {
                        attestationBytes = (zzf) s0_2.u(parcel, readInt3, zzf.CREATOR);
                    } else if (c2 == 3) {
                        userPresenceFlag = (AuthenticationExtensionsCredPropsOutputs) s0_2.u(parcel, readInt3, AuthenticationExtensionsCredPropsOutputs.CREATOR);
                    } else if (c2 != 4) {
                        s0_2.T(readInt3, parcel);
                    } else {
                        actionTarget = (zzh) s0_2.u(parcel, readInt3, zzh.CREATOR);
                    }
                }
                s0_2.B(U3, parcel);
                // The four values are passed in field order 1 to 4, with null for any field that
                // was missing.
                return ServedCreators.clientOutputs(formClickListener, attestationBytes, userPresenceFlag, actionTarget);
            case 5:
                int U4 = s0_2.U(parcel);
                FidoAppIdExtension clientDataValue = null;
                zzs responseList = null;
                UserVerificationMethodExtension defaultFlag = null;
                zzz userVerification2 = null;
                zzab amountTextWatcher = null;
                zzad booleanFlag = null;
                zzu optionalFlag = null;
                zzag popupMenuItemListener = null;
                GoogleThirdPartyPaymentExtension booleanOption = null;
                zzai byteArrayList = null;
                // Variant 5 uses field numbers 2 to 11 and has no field 1. A header whose number
                // is 1 therefore goes to the default branch.
                while (parcel.dataPosition() < U4) {
                    int readInt4 = parcel.readInt();
                    switch ((char) readInt4) {
                        case 2:
                            clientDataValue = (FidoAppIdExtension) s0_2.u(parcel, readInt4, FidoAppIdExtension.CREATOR);
                            break;
                        case 3:
                            responseList = (zzs) s0_2.u(parcel, readInt4, zzs.CREATOR);
                            break;
                        case 4:
                            defaultFlag = (UserVerificationMethodExtension) s0_2.u(parcel, readInt4, UserVerificationMethodExtension.CREATOR);
                            break;
                        case 5:
                            userVerification2 = (zzz) s0_2.u(parcel, readInt4, zzz.CREATOR);
                            break;
                        case 6:
                            amountTextWatcher = (zzab) s0_2.u(parcel, readInt4, zzab.CREATOR);
                            break;
                        case 7:
                            booleanFlag = (zzad) s0_2.u(parcel, readInt4, zzad.CREATOR);
                            break;
                        // '\b', '\t' and '\n' are the chars 8, 9 and 10, so these cases are field
                        // numbers 8, 9 and 10, written as char literals because the switch is on a
                        // char.
                        case '\b':
                            optionalFlag = (zzu) s0_2.u(parcel, readInt4, zzu.CREATOR);
                            break;
                        case '\t':
                            popupMenuItemListener = (zzag) s0_2.u(parcel, readInt4, zzag.CREATOR);
                            break;
                        case '\n':
                            booleanOption = (GoogleThirdPartyPaymentExtension) s0_2.u(parcel, readInt4, GoogleThirdPartyPaymentExtension.CREATOR);
                            break;
                        case 11:
                            byteArrayList = (zzai) s0_2.u(parcel, readInt4, zzai.CREATOR);
                            break;
                        default:
                            s0_2.T(readInt4, parcel);
                            break;
                    }
                }
                s0_2.B(U4, parcel);
                // The ten extension values go to the factory in field order 2 to 11, each null if
                // its field was absent.
                return ServedCreators.authenticationExtensions(clientDataValue, responseList, defaultFlag, userVerification2, amountTextWatcher, booleanFlag, optionalFlag, popupMenuItemListener, booleanOption, byteArrayList);
            case 6:
                int U5 = s0_2.U(parcel);
                // This is a primitive boolean, so a parcel without field 1 gives false, and that
                // looks the same as an explicit false.
                boolean z = false;
                while (parcel.dataPosition() < U5) {
                    int readInt5 = parcel.readInt();
                    if (((char) readInt5) != 1) {
                        s0_2.T(readInt5, parcel);
                    } else {
                        z = s0_2.G(readInt5, parcel);
                    }
                }
                s0_2.B(U5, parcel);
                return new AuthenticationExtensionsCredPropsOutputs(z);
            case 7:
                int U6 = s0_2.U(parcel);
                // Field 1 goes into the shared bArr2 and field 2 into bArr3. The constructor
                // receives them in that order.
                byte[] bArr3 = null;
                while (parcel.dataPosition() < U6) {
                    int readInt6 = parcel.readInt();
                    char c3 = (char) readInt6;
                    if (c3 == 1) {
                        bArr2 = s0_2.r(readInt6, parcel);
                    } else if (c3 != 2) {
                        s0_2.T(readInt6, parcel);
                    } else {
                        bArr3 = s0_2.r(readInt6, parcel);
                    }
                }
                s0_2.B(U6, parcel);
                return new zzf(bArr2, bArr3);
            case 8:
                int U7 = s0_2.U(parcel);
                // Field 1 is a primitive boolean, defaulting to false. Field 2 is a byte array,
                // stored in the shared bArr, that stays null when absent.
                boolean z2 = false;
                while (parcel.dataPosition() < U7) {
                    int readInt7 = parcel.readInt();
                    char c4 = (char) readInt7;
                    if (c4 == 1) {
                        z2 = s0_2.G(readInt7, parcel);
                    } else if (c4 != 2) {
                        s0_2.T(readInt7, parcel);
                    } else {
                        bArr = s0_2.r(readInt7, parcel);
                    }
                }
                s0_2.B(U7, parcel);
                return new zzh(z2, bArr);
            case 9:
                int U8 = s0_2.U(parcel);
                // The nested ifs act as a switch on fields 2 to 6. Field 2 goes into the shared
                // bArr, and fields 3 to 6 go into bArr4 to bArr7, which are passed to the factory
                // in that order.
                byte[] bArr4 = null;
                byte[] bArr5 = null;
                byte[] bArr6 = null;
                byte[] bArr7 = null;
                while (parcel.dataPosition() < U8) {
                    int readInt8 = parcel.readInt();
                    char c5 = (char) readInt8;
                    if (c5 != 2) {
                        if (c5 != 3) {
                            if (c5 != 4) {
                                if (c5 != 5) {
                                    if (c5 != 6) {
                                        s0_2.T(readInt8, parcel);
                                    } else {
                                        bArr7 = s0_2.r(readInt8, parcel);
                                    }
                                } else {
                                    bArr6 = s0_2.r(readInt8, parcel);
                                }
                            } else {
                                bArr5 = s0_2.r(readInt8, parcel);
                            }
                        } else {
                            bArr4 = s0_2.r(readInt8, parcel);
                        }
                    } else {
                        bArr = s0_2.r(readInt8, parcel);
                    }
                }
                s0_2.B(U8, parcel);
                return ServedCreators.assertionResponse(bArr, bArr4, bArr5, bArr6, bArr7);
            case 10:
                int U9 = s0_2.U(parcel);
                // Fields 2 to 4 are byte arrays. Field 5 is read as a String array through s0_2.w.
                // Field 1 is not read and goes to s0_2.T.
                byte[] bArr8 = null;
                byte[] bArr9 = null;
                byte[] bArr10 = null;
                String[] strArr = null;
                while (parcel.dataPosition() < U9) {
                    int readInt9 = parcel.readInt();
                    char c6 = (char) readInt9;
                    if (c6 != 2) {
                        if (c6 != 3) {
                            if (c6 != 4) {
                                if (c6 != 5) {
                                    s0_2.T(readInt9, parcel);
                                } else {
                                    strArr = s0_2.w(readInt9, parcel);
                                }
                            } else {
                                bArr10 = s0_2.r(readInt9, parcel);
                            }
                        } else {
                            bArr9 = s0_2.r(readInt9, parcel);
                        }
                    } else {
                        bArr8 = s0_2.r(readInt9, parcel);
                    }
                }
                s0_2.B(U9, parcel);
                return ServedCreators.attestationResponse(bArr8, bArr9, bArr10, strArr);
            case 11:
                int U10 = s0_2.U(parcel);
                // The factory receives field 2 (int), then field 3 (string), then field 4 (int).
                // For a parcel holding only field 3, it gets 0, the string and 0.
                String str2 = null;
                int i2 = 0;
                int i3 = 0;
                while (parcel.dataPosition() < U10) {
                    int readInt10 = parcel.readInt();
                    char c7 = (char) readInt10;
                    if (c7 == 2) {
                        i2 = s0_2.O(readInt10, parcel);
                    } else if (c7 == 3) {
                        str2 = s0_2.v(readInt10, parcel);
                    } else if (c7 != 4) {
                        s0_2.T(readInt10, parcel);
                    } else {
                        i3 = s0_2.O(readInt10, parcel);
                    }
                }
                s0_2.B(U10, parcel);
                return ServedCreators.errorResponse(i2, str2, i3);
            case 12:
                int U11 = s0_2.U(parcel);
                // Field 3 is read through s0_2.H into a boxed Boolean, not a primitive. Unlike
                // variants 6, 8 and 18, an absent field stays null and can be told apart from
                // false.
                Boolean bool = null;
                String str3 = null;
                String str4 = null;
                while (parcel.dataPosition() < U11) {
                    int readInt11 = parcel.readInt();
                    char c8 = (char) readInt11;
                    if (c8 == 2) {
                        // Field 2 is stored in the method-wide str, which is still null here
                        // because no earlier case ran in this call.
                        str = s0_2.v(readInt11, parcel);
                    } else if (c8 == 3) {
                        bool = s0_2.H(readInt11, parcel);
                    } else if (c8 == 4) {
                        str3 = s0_2.v(readInt11, parcel);
                    } else if (c8 != 5) {
                        s0_2.T(readInt11, parcel);
                    } else {
                        str4 = s0_2.v(readInt11, parcel);
                    }
                }
                s0_2.B(U11, parcel);
                return ServedCreators.selectionCriteria(str, bool, str3, str4);
            case 13:
                int U12 = s0_2.U(parcel);
                // Field 2 is stored in the shared registrationRequest, field 3 is a Uri decoded
                // with the platform Uri.CREATOR, and field 4 is a byte array.
                Uri uri = null;
                byte[] bArr11 = null;
                while (parcel.dataPosition() < U12) {
                    int readInt12 = parcel.readInt();
                    char c9 = (char) readInt12;
                    if (c9 == 2) {
                        registrationRequest = (PublicKeyCredentialCreationOptions) s0_2.u(parcel, readInt12, PublicKeyCredentialCreationOptions.CREATOR);
                    } else if (c9 == 3) {
                        uri = (Uri) s0_2.u(parcel, readInt12, Uri.CREATOR);
                    } else if (c9 != 4) {
                        s0_2.T(readInt12, parcel);
                    } else {
                        bArr11 = s0_2.r(readInt12, parcel);
                    }
                }
                s0_2.B(U12, parcel);
                return ServedCreators.browserCreationOptions(registrationRequest, uri, bArr11);
            case 14:
                int U13 = s0_2.U(parcel);
                // This mirrors variant 13, but field 2 holds request options and is stored in the
                // shared authenticationRequest.
                Uri uri2 = null;
                byte[] bArr12 = null;
                while (parcel.dataPosition() < U13) {
                    int readInt13 = parcel.readInt();
                    char c10 = (char) readInt13;
                    if (c10 == 2) {
                        authenticationRequest = (PublicKeyCredentialRequestOptions) s0_2.u(parcel, readInt13, PublicKeyCredentialRequestOptions.CREATOR);
                    } else if (c10 == 3) {
                        uri2 = (Uri) s0_2.u(parcel, readInt13, Uri.CREATOR);
                    } else if (c10 != 4) {
                        s0_2.T(readInt13, parcel);
                    } else {
                        bArr12 = s0_2.r(readInt13, parcel);
                    }
                }
                s0_2.B(U13, parcel);
                return ServedCreators.browserRequestOptions(authenticationRequest, uri2, bArr12);
            case 15:
                // Variant 15 is not framed. A single int is mapped through fromCoseValue, and an
                // unknown value is rethrown as a RuntimeException.
                int readInt14 = parcel.readInt();
                try {
                    return COSEAlgorithmIdentifier.fromCoseValue(readInt14);
                } catch (COSEAlgorithmIdentifier.UnsupportedAlgorithmIdentifierException e3) {
                    throw new RuntimeException(e3);
                }
            case 16:
                int U14 = s0_2.U(parcel);
                // Field 1 is a long read through s0_2.Q, defaulting to 0. Fields 2 to 4 are byte
                // arrays passed after it in field order.
                long j = 0;
                byte[] bArr13 = null;
                byte[] bArr14 = null;
                byte[] bArr15 = null;
                while (parcel.dataPosition() < U14) {
                    int readInt15 = parcel.readInt();
                    char c11 = (char) readInt15;
                    if (c11 == 1) {
                        j = s0_2.Q(readInt15, parcel);
                    } else if (c11 == 2) {
                        bArr13 = s0_2.r(readInt15, parcel);
                    } else if (c11 == 3) {
                        bArr14 = s0_2.r(readInt15, parcel);
                    } else if (c11 != 4) {
                        s0_2.T(readInt15, parcel);
                    } else {
                        bArr15 = s0_2.r(readInt15, parcel);
                    }
                }
                s0_2.B(U14, parcel);
                return ServedCreators.signatureData(j, bArr13, bArr14, bArr15);
            case 17:
                int U15 = s0_2.U(parcel);
                // Field 1 is a list of zzq elements, built with zzq.CREATOR and stored in the
                // shared arrayList. An absent field leaves the list null.
                while (parcel.dataPosition() < U15) {
                    int readInt16 = parcel.readInt();
                    if (((char) readInt16) != 1) {
                        s0_2.T(readInt16, parcel);
                    } else {
                        arrayList = s0_2.z(parcel, readInt16, zzq.CREATOR);
                    }
                }
                s0_2.B(U15, parcel);
                return new zzs(arrayList);
            case 18:
                int U16 = s0_2.U(parcel);
                // A single boolean in field 1, false when absent.
                boolean z3 = false;
                while (parcel.dataPosition() < U16) {
                    int readInt17 = parcel.readInt();
                    if (((char) readInt17) != 1) {
                        s0_2.T(readInt17, parcel);
                    } else {
                        z3 = s0_2.G(readInt17, parcel);
                    }
                }
                s0_2.B(U16, parcel);
                return new zzu(z3);
            case 19:
                // A single raw int, as in variant 15. An unknown code is rethrown as an
                // IllegalArgumentException rather than a RuntimeException, so callers catching
                // that type see it only from this variant.
                int readInt18 = parcel.readInt();
                try {
                    return ErrorCode.toErrorCode(readInt18);
                } catch (com.google.android.gms.fido.fido2.api.common.ErrorCode.UnsupportedErrorCodeException e4) {
                    throw new IllegalArgumentException(e4);
                }
            case 20:
                int U17 = s0_2.U(parcel);
                // Only field 2 is read, into the shared str, and every other field number goes to
                // s0_2.T.
                while (parcel.dataPosition() < U17) {
                    int readInt19 = parcel.readInt();
                    if (((char) readInt19) != 2) {
                        s0_2.T(readInt19, parcel);
                    } else {
                        str = s0_2.v(readInt19, parcel);
                    }
                }
                s0_2.B(U17, parcel);
                return new FidoAppIdExtension(str);
            case 21:
                // A single raw int is mapped to a ChannelIdValue type constant, and an unsupported
                // value is rethrown as a RuntimeException.
                int readInt20 = parcel.readInt();
                try {
                    return ChannelIdValue.toChannelIdValueType(readInt20);
                } catch (com.google.android.gms.fido.u2f.api.common.ChannelIdValue.UnsupportedChannelIdValueTypeException e5) {
                    throw new RuntimeException(e5);
                }
            case 22:
                int U18 = s0_2.U(parcel);
                String str5 = null;
                // The factory argument order differs from the field order. Field 3 (string, in
                // str) comes first, then field 2 (int), then field 4 (string). For fields 2=1,
                // 3="a", 4="b", the call is channelIdValue("a", 1, "b").
                int i4 = 0;
                while (parcel.dataPosition() < U18) {
                    int readInt21 = parcel.readInt();
                    char c12 = (char) readInt21;
                    if (c12 == 2) {
                        i4 = s0_2.O(readInt21, parcel);
                    } else if (c12 == 3) {
                        str = s0_2.v(readInt21, parcel);
                    } else if (c12 != 4) {
                        s0_2.T(readInt21, parcel);
                    } else {
                        str5 = s0_2.v(readInt21, parcel);
                    }
                }
                s0_2.B(U18, parcel);
                return ServedCreators.channelIdValue(str, i4, str5);
            case 23:
                int U19 = s0_2.U(parcel);
                // Fields 1 to 3 are an int, a byte array and a string. Field 4 is a list of
                // Transport built with Transport.CREATOR into the shared arrayList.
                int i5 = 0;
                byte[] bArr16 = null;
                String str6 = null;
                while (parcel.dataPosition() < U19) {
                    int readInt22 = parcel.readInt();
                    char c13 = (char) readInt22;
                    if (c13 == 1) {
                        i5 = s0_2.O(readInt22, parcel);
                    } else if (c13 == 2) {
                        bArr16 = s0_2.r(readInt22, parcel);
                    } else if (c13 == 3) {
                        str6 = s0_2.v(readInt22, parcel);
                    } else if (c13 != 4) {
                        s0_2.T(readInt22, parcel);
                    } else {
                        arrayList = s0_2.z(parcel, readInt22, Transport.CREATOR);
                    }
                }
                s0_2.B(U19, parcel);
                return ServedCreators.keyHandle(i5, bArr16, str6, arrayList);
            case 24:
                // A single string is looked up as a protocol version, and an unsupported string is
                // rethrown as a RuntimeException.
                String readString3 = parcel.readString();
                try {
                    return ProtocolVersion.fromString(readString3);
                } catch (com.google.android.gms.fido.u2f.api.common.ProtocolVersion.UnsupportedProtocolException e6) {
                    throw new RuntimeException(e6);
                }
            case 25:
                int U20 = s0_2.U(parcel);
                // The factory gets fields 1 to 4 in order: int, string, byte array, then the field
                // 4 string held in the shared str.
                int i6 = 0;
                byte[] bArr17 = null;
                String str7 = null;
                while (parcel.dataPosition() < U20) {
                    int readInt23 = parcel.readInt();
                    char c14 = (char) readInt23;
                    if (c14 == 1) {
                        i6 = s0_2.O(readInt23, parcel);
                    } else if (c14 == 2) {
                        str7 = s0_2.v(readInt23, parcel);
                    } else if (c14 == 3) {
                        bArr17 = s0_2.r(readInt23, parcel);
                    } else if (c14 != 4) {
                        s0_2.T(readInt23, parcel);
                    } else {
                        str = s0_2.v(readInt23, parcel);
                    }
                }
                s0_2.B(U20, parcel);
                return ServedCreators.registerRequest(i6, str7, bArr17, str);
            case 26:
                int U21 = s0_2.U(parcel);
                // Fields 2 and 3 are read through s0_2.P and s0_2.K into boxed Integer and Double,
                // so each stays null rather than 0 when absent.
                Integer num = null;
                Double d = null;
                Uri uri3 = null;
                ArrayList arrayList2 = null;
                ArrayList arrayList3 = null;
                ChannelIdValue channelIdentifier = null;
                String str8 = null;
                while (parcel.dataPosition() < U21) {
                    int readInt24 = parcel.readInt();
                    switch ((char) readInt24) {
                        case 2:
                            num = s0_2.P(readInt24, parcel);
                            break;
                        case 3:
                            d = s0_2.K(readInt24, parcel);
                            break;
                        case 4:
                            uri3 = (Uri) s0_2.u(parcel, readInt24, Uri.CREATOR);
                            break;
                        case 5:
                            // Fields 5 and 6 are lists, of RegisterRequest and RegisteredKey
                            // respectively. Each is built with its element CREATOR.
                            arrayList2 = s0_2.z(parcel, readInt24, RegisterRequest.CREATOR);
                            break;
                        case 6:
                            arrayList3 = s0_2.z(parcel, readInt24, RegisteredKey.CREATOR);
                            break;
                        case 7:
                            channelIdentifier = (ChannelIdValue) s0_2.u(parcel, readInt24, ChannelIdValue.CREATOR);
                            break;
                        case '\b':
                            str8 = s0_2.v(readInt24, parcel);
                            break;
                        default:
                            s0_2.T(readInt24, parcel);
                            break;
                    }
                }
                s0_2.B(U21, parcel);
                // All seven values are passed in field order 2 to 8, each null if missing.
                return ServedCreators.registerRequestParams(num, d, uri3, arrayList2, arrayList3, channelIdentifier, str8);
            case 27:
                int U22 = s0_2.U(parcel);
                String str9 = null;
                String str10 = null;
                while (parcel.dataPosition() < U22) {
                    int readInt25 = parcel.readInt();
                    char c15 = (char) readInt25;
                    // Field 2 is a nested KeyHandle stored in the shared authenticatorSelection.
                    // Fields 3 and 4 are strings passed after it.
                    if (c15 == 2) {
                        authenticatorSelection = (KeyHandle) s0_2.u(parcel, readInt25, KeyHandle.CREATOR);
                    } else if (c15 == 3) {
                        str9 = s0_2.v(readInt25, parcel);
                    } else if (c15 != 4) {
                        s0_2.T(readInt25, parcel);
                    } else {
                        str10 = s0_2.v(readInt25, parcel);
                    }
                }
                s0_2.B(U22, parcel);
                return new RegisteredKey(authenticatorSelection, str9, str10);
            case 28:
                int U23 = s0_2.U(parcel);
                // The layout matches variant 26, except that field 5 is a byte array instead of a
                // RegisterRequest list.
                Integer num2 = null;
                Double d2 = null;
                Uri uri4 = null;
                byte[] bArr18 = null;
                ArrayList arrayList4 = null;
                ChannelIdValue channelIdentifier2 = null;
                String str11 = null;
                while (parcel.dataPosition() < U23) {
                    int readInt26 = parcel.readInt();
                    switch ((char) readInt26) {
                        case 2:
                            num2 = s0_2.P(readInt26, parcel);
                            break;
                        case 3:
                            d2 = s0_2.K(readInt26, parcel);
                            break;
                        case 4:
                            uri4 = (Uri) s0_2.u(parcel, readInt26, Uri.CREATOR);
                            break;
                        case 5:
                            bArr18 = s0_2.r(readInt26, parcel);
                            break;
                        case 6:
                            arrayList4 = s0_2.z(parcel, readInt26, RegisteredKey.CREATOR);
                            break;
                        case 7:
                            channelIdentifier2 = (ChannelIdValue) s0_2.u(parcel, readInt26, ChannelIdValue.CREATOR);
                            break;
                        case '\b':
                            str11 = s0_2.v(readInt26, parcel);
                            break;
                        default:
                            s0_2.T(readInt26, parcel);
                            break;
                    }
                }
                s0_2.B(U23, parcel);
                return ServedCreators.signRequestParams(num2, d2, uri4, bArr18, arrayList4, channelIdentifier2, str11);
            default:
                // Default branch for any variant outside 0 to 28. Only field 2 is read, as a
                // string.
                int U24 = s0_2.U(parcel);
                while (parcel.dataPosition() < U24) {
                    int readInt27 = parcel.readInt();
                    if (((char) readInt27) != 2) {
                        s0_2.T(readInt27, parcel);
                    } else {
                        str = s0_2.v(readInt27, parcel);
                    }
                }
                s0_2.B(U24, parcel);
                // The object is made with the no-argument constructor, and the decoded string, or
                // null if absent, is then assigned directly to its field a.
                CountrySpecification countrySpecification = new CountrySpecification();
                countrySpecification.a = str;
                return countrySpecification;
        }
    }

    /**
     * Returns an array of length i whose element type follows the same variant numbering as
     * createFromParcel, so callers of the Parcelable.Creator contract get a correctly typed array.
     */
    @Override
    public final Object[] newArray(int i) {
        // A negative i makes the array allocation throw NegativeArraySizeException, whatever the
        // variant.
        switch (this.variant) {
            case 0:
                return new TokenBinding[i];
            case 1:
                return new UvmEntries[i];
            case 2:
                return new AttestationConveyancePreference[i];
            case 3:
                return new UvmEntry[i];
            case 4:
                return new AuthenticationExtensionsClientOutputs[i];
            case 5:
                return new AuthenticationExtensions[i];
            case 6:
                return new AuthenticationExtensionsCredPropsOutputs[i];
            case 7:
                return new zzf[i];
            case 8:
                return new zzh[i];
            case 9:
                return new AuthenticatorAssertionResponse[i];
            case 10:
                return new AuthenticatorAttestationResponse[i];
            case 11:
                return new AuthenticatorErrorResponse[i];
            case 12:
                return new AuthenticatorSelectionCriteria[i];
            case 13:
                return new BrowserPublicKeyCredentialCreationOptions[i];
            case 14:
                return new BrowserPublicKeyCredentialRequestOptions[i];
            case 15:
                return new COSEAlgorithmIdentifier[i];
            case 16:
                return new zzq[i];
            case 17:
                return new zzs[i];
            case 18:
                return new zzu[i];
            case 19:
                return new ErrorCode[i];
            case 20:
                return new FidoAppIdExtension[i];
            case 21:
                // Variant 21 allocates the nested ChannelIdValueType enum, matching the raw-int
                // lookup in createFromParcel, not ChannelIdValue itself.
                return new ChannelIdValue.ChannelIdValueType[i];
            case 22:
                return new ChannelIdValue[i];
            case 23:
                return new KeyHandle[i];
            case 24:
                return new ProtocolVersion[i];
            case 25:
                return new RegisterRequest[i];
            case 26:
                return new RegisterRequestParams[i];
            case 27:
                return new RegisteredKey[i];
            case 28:
                return new SignRequestParams[i];
            // Every unmatched variant, negative ones included, allocates CountrySpecification
            // arrays, just as the default branch of createFromParcel builds a
            // CountrySpecification.
            default:
                return new CountrySpecification[i];
        }
    }
}
