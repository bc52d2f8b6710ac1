package parcel.creators;

import common.ClientOptions;
import com.google.android.gms.common.zzq;
import com.google.android.gms.common.zzs;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.ConnectionResult;
import parcel.ServedCreators;

import com.google.android.gms.common.server.response.SafeParcelResponse;
import com.google.android.gms.common.server.response.zal;
import com.google.android.gms.common.server.response.zam;
import com.google.android.gms.common.server.response.zan;
import com.google.android.gms.common.server.response.FastJsonResponse;
import com.google.android.gms.common.server.converter.StringToIntConverter;
import com.google.android.gms.common.server.converter.zac;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialUserEntity;
import com.google.android.gms.fido.fido2.api.common.ResidentKeyRequirement;
import fido.parcelcreators.TokenBindingStatus;
import com.google.android.gms.fido.fido2.api.common.TokenBinding;
import com.google.android.gms.fido.fido2.api.common.UserVerificationMethodExtension;
import com.google.android.gms.fido.fido2.api.common.zzab;
import com.google.android.gms.fido.fido2.api.common.zzad;
import com.google.android.gms.fido.fido2.api.common.zzag;
import com.google.android.gms.fido.fido2.api.common.zzai;
import com.google.android.gms.fido.fido2.api.common.zzz;
import com.google.android.gms.fido.fido2.api.common.AuthenticatorSelectionCriteria;
import com.google.android.gms.fido.fido2.api.common.GoogleThirdPartyPaymentExtension;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialParameters;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialRequestOptions;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialRpEntity;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialType;
import com.google.android.gms.fido.fido2.api.common.AuthenticationExtensions;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialDescriptor;
import com.google.android.gms.fido.fido2.api.common.AuthenticatorAssertionResponse;
import com.google.android.gms.fido.fido2.api.common.AuthenticatorErrorResponse;
import com.google.android.gms.fido.fido2.api.common.AuthenticationExtensionsClientOutputs;
import com.google.android.gms.fido.fido2.api.common.AuthenticatorAttestationResponse;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredential;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialCreationOptions;
import com.google.android.gms.fido.fido2.api.common.Attachment;

import com.google.android.gms.common.api.internal.s0_2;
import com.google.android.gms.fido.common.Transport;
import com.google.android.gms.fido.fido2.api.common.Attachment.UnsupportedAttachmentException;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialType.UnsupportedPublicKeyCredTypeException;
import com.google.android.gms.fido.fido2.api.common.ResidentKeyRequirement.UnsupportedResidentKeyRequirementException;
import com.google.android.gms.fido.fido2.api.common.TokenBinding.UnsupportedTokenBindingStatusException;

import java.util.ArrayList;

public final class TypedCreator implements Parcelable.Creator {
    // Selects which parcelable type this creator reads and builds.
    public final int kind;

    public TypedCreator(final int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(final Parcel parcel) {
        final int kind = this.kind;
        switch (kind) {
            default: {
                final int end = s0_2.U(parcel);
                boolean flag = false;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    if ((char)header != '\u0001') {
                        s0_2.T(header, parcel);
                    }
                    else {
                        flag = s0_2.G(header, parcel);
                    }
                }
                s0_2.B(end, parcel);
                return new UserVerificationMethodExtension(flag);
            }
            case 28: {
                final int end = s0_2.U(parcel);
                String first = null;
                String second = null;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    final char field = (char)header;
                    if (field != '\u0002') {
                        if (field != '\u0003') {
                            s0_2.T(header, parcel);
                        }
                        else {
                            second = s0_2.v(header, parcel);
                        }
                    }
                    else {
                        first = s0_2.v(header, parcel);
                    }
                }
                s0_2.B(end, parcel);
                return ServedCreators.tokenBinding(first, second);
            }
            case 27: {
                final String value = parcel.readString();
                try {
                    return TokenBindingStatus.fromString(value);
                }
                catch (UnsupportedTokenBindingStatusException ex) {
                    throw new RuntimeException(ex);
                }
            }
            case 26: {
                final String value = parcel.readString();
                String requirement;
                if (value == null) {
                    requirement = "";
                }
                else {
                    requirement = value;
                }
                try {
                    return ResidentKeyRequirement.fromString(requirement);
                }
                catch (UnsupportedResidentKeyRequirementException ex) {
                    throw new RuntimeException(ex);
                }
            }
            case 25: {
                final int end = s0_2.U(parcel);
                byte[] bytes = null;
                String first = null;
                String second = null;
                String third = null;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    final char field = (char)header;
                    if (field != '\u0002') {
                        if (field != '\u0003') {
                            if (field != '\u0004') {
                                if (field != '\u0005') {
                                    s0_2.T(header, parcel);
                                }
                                else {
                                    third = s0_2.v(header, parcel);
                                }
                            }
                            else {
                                second = s0_2.v(header, parcel);
                            }
                        }
                        else {
                            first = s0_2.v(header, parcel);
                        }
                    }
                    else {
                        bytes = s0_2.r(header, parcel);
                    }
                }
                s0_2.B(end, parcel);
                return new PublicKeyCredentialUserEntity(bytes, first, second, third);
            }
            case 24: {
                final String value = parcel.readString();
                try {
                    return PublicKeyCredentialType.fromString(value);
                }
                catch (UnsupportedPublicKeyCredTypeException ex) {
                    throw new RuntimeException(ex);
                }
            }
            case 23: {
                final int end = s0_2.U(parcel);
                String first = null;
                String second = null;
                String third = null;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    final char field = (char)header;
                    if (field != '\u0002') {
                        if (field != '\u0003') {
                            if (field != '\u0004') {
                                s0_2.T(header, parcel);
                            }
                            else {
                                third = s0_2.v(header, parcel);
                            }
                        }
                        else {
                            second = s0_2.v(header, parcel);
                        }
                    }
                    else {
                        first = s0_2.v(header, parcel);
                    }
                }
                s0_2.B(end, parcel);
                return new PublicKeyCredentialRpEntity(first, second, third);
            }
            case 22: {
                final int end = s0_2.U(parcel);
                byte[] bytes = null;
                String firstString = null;
                Long longValue = null;
                String secondString = null;
                AuthenticationExtensions credentialExtension = null;
                TokenBinding extensionSet = null;
                ArrayList descriptors = null;
                Double doubleValue = null;
                Integer integerValue = null;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    switch ((char)header) {
                        default: {
                            s0_2.T(header, parcel);
                            continue;
                        }
                        case 10: {
                            longValue = s0_2.R(header, parcel);
                            continue;
                        }
                        case 9: {
                            credentialExtension = (AuthenticationExtensions)s0_2.u(parcel, header, AuthenticationExtensions.CREATOR);
                            continue;
                        }
                        case 8: {
                            secondString = s0_2.v(header, parcel);
                            continue;
                        }
                        case 7: {
                            extensionSet = (TokenBinding)s0_2.u(parcel, header, TokenBinding.CREATOR);
                            continue;
                        }
                        case 6: {
                            integerValue = s0_2.P(header, parcel);
                            continue;
                        }
                        case 5: {
                            descriptors = s0_2.z(parcel, header, PublicKeyCredentialDescriptor.CREATOR);
                            continue;
                        }
                        case 4: {
                            firstString = s0_2.v(header, parcel);
                            continue;
                        }
                        case 3: {
                            doubleValue = s0_2.K(header, parcel);
                            continue;
                        }
                        case 2: {
                            bytes = s0_2.r(header, parcel);
                            continue;
                        }
                    }
                }
                s0_2.B(end, parcel);
                return ServedCreators.requestOptions(bytes, doubleValue, firstString, descriptors, integerValue, extensionSet, secondString, credentialExtension, longValue);
            }
            case 21: {
                final int end = s0_2.U(parcel);
                String name = null;
                Integer integerValue = null;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    final char field = (char)header;
                    if (field != '\u0002') {
                        if (field != '\u0003') {
                            s0_2.T(header, parcel);
                        }
                        else {
                            integerValue = s0_2.P(header, parcel);
                        }
                    }
                    else {
                        name = s0_2.v(header, parcel);
                    }
                }
                s0_2.B(end, parcel);
                return new PublicKeyCredentialParameters(name, integerValue);
            }
            case 20: {
                final int end = s0_2.U(parcel);
                String name = null;
                byte[] bytes = null;
                ArrayList transports = null;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    final char field = (char)header;
                    if (field != '\u0002') {
                        if (field != '\u0003') {
                            if (field != '\u0004') {
                                s0_2.T(header, parcel);
                            }
                            else {
                                transports = s0_2.z(parcel, header, Transport.CREATOR);
                            }
                        }
                        else {
                            bytes = s0_2.r(header, parcel);
                        }
                    }
                    else {
                        name = s0_2.v(header, parcel);
                    }
                }
                s0_2.B(end, parcel);
                return new PublicKeyCredentialDescriptor(name, bytes, transports);
            }
            case 19: {
                final int end = s0_2.U(parcel);
                String firstString = null;
                String secondString = null;
                byte[] bytes = null;
                AuthenticatorAttestationResponse responseExtension = null;
                AuthenticatorAssertionResponse registrationExtension = null;
                AuthenticatorErrorResponse authenticationExtension = null;
                AuthenticationExtensionsClientOutputs requestExtension = null;
                String thirdString = null;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    switch ((char)header) {
                        default: {
                            s0_2.T(header, parcel);
                            continue;
                        }
                        case 8: {
                            thirdString = s0_2.v(header, parcel);
                            continue;
                        }
                        case 7: {
                            requestExtension = (AuthenticationExtensionsClientOutputs)s0_2.u(parcel, header, AuthenticationExtensionsClientOutputs.CREATOR);
                            continue;
                        }
                        case 6: {
                            authenticationExtension = (AuthenticatorErrorResponse)s0_2.u(parcel, header, AuthenticatorErrorResponse.CREATOR);
                            continue;
                        }
                        case 5: {
                            registrationExtension = (AuthenticatorAssertionResponse)s0_2.u(parcel, header, AuthenticatorAssertionResponse.CREATOR);
                            continue;
                        }
                        case 4: {
                            responseExtension = (AuthenticatorAttestationResponse)s0_2.u(parcel, header, AuthenticatorAttestationResponse.CREATOR);
                            continue;
                        }
                        case 3: {
                            bytes = s0_2.r(header, parcel);
                            continue;
                        }
                        case 2: {
                            secondString = s0_2.v(header, parcel);
                            continue;
                        }
                        case 1: {
                            firstString = s0_2.v(header, parcel);
                            continue;
                        }
                    }
                }
                s0_2.B(end, parcel);
                return ServedCreators.publicKeyCredential(firstString, secondString, bytes, responseExtension, registrationExtension, authenticationExtension, requestExtension, thirdString);
            }
            case 18: {
                final int end = s0_2.U(parcel);
                AuthenticationExtensions credentialExtension = null;
                Integer integerValue = null;
                TokenBinding extensionSet = null;
                String name = null;
                ArrayList transportOptions = null;
                ArrayList descriptors = null;
                Double doubleValue = null;
                byte[] bytes = null;
                AuthenticatorSelectionCriteria attestationConveyance = null;
                PublicKeyCredentialUserEntity clientIdentity = null;
                PublicKeyCredentialRpEntity credentialEntry = null;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    switch ((char)header) {
                        default: {
                            s0_2.T(header, parcel);
                            continue;
                        }
                        case 12: {
                            credentialExtension = (AuthenticationExtensions)s0_2.u(parcel, header, AuthenticationExtensions.CREATOR);
                            continue;
                        }
                        case 11: {
                            name = s0_2.v(header, parcel);
                            continue;
                        }
                        case 10: {
                            extensionSet = (TokenBinding)s0_2.u(parcel, header, TokenBinding.CREATOR);
                            continue;
                        }
                        case 9: {
                            integerValue = s0_2.P(header, parcel);
                            continue;
                        }
                        case 8: {
                            attestationConveyance = (AuthenticatorSelectionCriteria)s0_2.u(parcel, header, AuthenticatorSelectionCriteria.CREATOR);
                            continue;
                        }
                        case 7: {
                            descriptors = s0_2.z(parcel, header, PublicKeyCredentialDescriptor.CREATOR);
                            continue;
                        }
                        case 6: {
                            doubleValue = s0_2.K(header, parcel);
                            continue;
                        }
                        case 5: {
                            transportOptions = s0_2.z(parcel, header, PublicKeyCredentialParameters.CREATOR);
                            continue;
                        }
                        case 4: {
                            bytes = s0_2.r(header, parcel);
                            continue;
                        }
                        case 3: {
                            clientIdentity = (PublicKeyCredentialUserEntity)s0_2.u(parcel, header, PublicKeyCredentialUserEntity.CREATOR);
                            continue;
                        }
                        case 2: {
                            credentialEntry = (PublicKeyCredentialRpEntity)s0_2.u(parcel, header, PublicKeyCredentialRpEntity.CREATOR);
                            continue;
                        }
                    }
                }
                s0_2.B(end, parcel);
                return ServedCreators.creationOptions(credentialEntry, clientIdentity, bytes, transportOptions, doubleValue, descriptors, attestationConveyance, integerValue, extensionSet, name, credentialExtension);
            }
            case 17: {
                final int end = s0_2.U(parcel);
                byte[][] arrays = null;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    if ((char)header != '\u0001') {
                        s0_2.T(header, parcel);
                    }
                    else {
                        final int size = s0_2.S(header, parcel);
                        final int dataPosition = parcel.dataPosition();
                        if (size == 0) {
                            arrays = null;
                            continue;
                        }
                        // Array of byte arrays: element count followed by each array.
                        final int count = parcel.readInt();
                        arrays = new byte[count][];
                        for (int index = 0; index < count; ++index) {
                            arrays[index] = parcel.createByteArray();
                        }
                        parcel.setDataPosition(size + dataPosition);
                    }
                }
                s0_2.B(end, parcel);
                return new zzai(arrays);
            }
            case 16: {
                final int end = s0_2.U(parcel);
                String value = null;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    if ((char)header != '\u0001') {
                        s0_2.T(header, parcel);
                    }
                    else {
                        value = s0_2.v(header, parcel);
                    }
                }
                s0_2.B(end, parcel);
                return new zzag(value);
            }
            case 15: {
                final int end = s0_2.U(parcel);
                boolean flag = false;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    if ((char)header != '\u0001') {
                        s0_2.T(header, parcel);
                    }
                    else {
                        flag = s0_2.G(header, parcel);
                    }
                }
                s0_2.B(end, parcel);
                return new GoogleThirdPartyPaymentExtension(flag);
            }
            case 14: {
                final int end = s0_2.U(parcel);
                boolean flag = false;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    if ((char)header != '\u0001') {
                        s0_2.T(header, parcel);
                    }
                    else {
                        flag = s0_2.G(header, parcel);
                    }
                }
                s0_2.B(end, parcel);
                return new zzad(flag);
            }
            case 13: {
                final int end = s0_2.U(parcel);
                long value = 0L;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    if ((char)header != '\u0001') {
                        s0_2.T(header, parcel);
                    }
                    else {
                        value = s0_2.Q(header, parcel);
                    }
                }
                s0_2.B(end, parcel);
                return new zzab(value);
            }
            case 12: {
                final int end = s0_2.U(parcel);
                boolean flag = false;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    if ((char)header != '\u0001') {
                        s0_2.T(header, parcel);
                    }
                    else {
                        flag = s0_2.G(header, parcel);
                    }
                }
                s0_2.B(end, parcel);
                return new zzz(flag);
            }
            case 11: {
                final String value = parcel.readString();
                try {
                    return Attachment.fromString(value);
                }
                catch (UnsupportedAttachmentException ex) {
                    throw new RuntimeException(ex);
                }
            }
            case 10: {
                final int end = s0_2.U(parcel);
                boolean secondFlag = false;
                boolean firstFlag = false;
                String name = null;
                IBinder binder = null;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    final char field = (char)header;
                    if (field != '\u0001') {
                        if (field != '\u0002') {
                            if (field != '\u0003') {
                                if (field != '\u0004') {
                                    s0_2.T(header, parcel);
                                }
                                else {
                                    secondFlag = s0_2.G(header, parcel);
                                }
                            }
                            else {
                                firstFlag = s0_2.G(header, parcel);
                            }
                        }
                        else {
                            binder = s0_2.N(header, parcel);
                        }
                    }
                    else {
                        name = s0_2.v(header, parcel);
                    }
                }
                s0_2.B(end, parcel);
                return ServedCreators.certificatesQuery(name, binder, firstFlag, secondFlag);
            }
            case 9: {
                final int end = s0_2.U(parcel);
                boolean flag = false;
                int secondNumber = 0;
                String name = null;
                int firstNumber = 0;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    final char field = (char)header;
                    if (field != '\u0001') {
                        if (field != '\u0002') {
                            if (field != '\u0003') {
                                if (field != '\u0004') {
                                    s0_2.T(header, parcel);
                                }
                                else {
                                    secondNumber = s0_2.O(header, parcel);
                                }
                            }
                            else {
                                firstNumber = s0_2.O(header, parcel);
                            }
                        }
                        else {
                            name = s0_2.v(header, parcel);
                        }
                    }
                    else {
                        flag = s0_2.G(header, parcel);
                    }
                }
                s0_2.B(end, parcel);
                return ServedCreators.certificatesResponse(firstNumber, secondNumber, name, flag);
            }
            case 8: {
                final int end = s0_2.U(parcel);
                String name = null;
                IBinder binder = null;
                boolean firstFlag = false;
                boolean secondFlag = false;
                boolean thirdFlag = false;
                boolean fourthFlag = false;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    switch ((char)header) {
                        default: {
                            s0_2.T(header, parcel);
                            continue;
                        }
                        case 6: {
                            fourthFlag = s0_2.G(header, parcel);
                            continue;
                        }
                        case 5: {
                            thirdFlag = s0_2.G(header, parcel);
                            continue;
                        }
                        case 4: {
                            binder = s0_2.N(header, parcel);
                            continue;
                        }
                        case 3: {
                            secondFlag = s0_2.G(header, parcel);
                            continue;
                        }
                        case 2: {
                            firstFlag = s0_2.G(header, parcel);
                            continue;
                        }
                        case 1: {
                            name = s0_2.v(header, parcel);
                            continue;
                        }
                    }
                }
                s0_2.B(end, parcel);
                return new ClientOptions(name, firstFlag, secondFlag, binder, thirdFlag, fourthFlag);
            }
            case 7: {
                final int end = s0_2.U(parcel);
                String name = null;
                int number = 0;
                long value = -1L;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    final char field = (char)header;
                    if (field != '\u0001') {
                        if (field != '\u0002') {
                            if (field != '\u0003') {
                                s0_2.T(header, parcel);
                            }
                            else {
                                value = s0_2.Q(header, parcel);
                            }
                        }
                        else {
                            number = s0_2.O(header, parcel);
                        }
                    }
                    else {
                        name = s0_2.v(header, parcel);
                    }
                }
                s0_2.B(end, parcel);
                return new Feature(name, number, value);
            }
            case 6: {
                final int end = s0_2.U(parcel);
                String text = null;
                PendingIntent pendingIntent = null;
                int firstNumber = 0;
                int secondNumber = 0;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    final char field = (char)header;
                    if (field != '\u0001') {
                        if (field != '\u0002') {
                            if (field != '\u0003') {
                                if (field != '\u0004') {
                                    s0_2.T(header, parcel);
                                }
                                else {
                                    text = s0_2.v(header, parcel);
                                }
                            }
                            else {
                                pendingIntent = (PendingIntent)s0_2.u(parcel, header, PendingIntent.CREATOR);
                            }
                        }
                        else {
                            secondNumber = s0_2.O(header, parcel);
                        }
                    }
                    else {
                        firstNumber = s0_2.O(header, parcel);
                    }
                }
                s0_2.B(end, parcel);
                return ServedCreators.connectionResult(firstNumber, secondNumber, pendingIntent, text);
            }
            case 5: {
                final int end = s0_2.U(parcel);
                int number = 0;
                Parcel obtain = null;
                zan namedItemList = null;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    final char field = (char)header;
                    if (field != '\u0001') {
                        if (field != '\u0002') {
                            if (field != '\u0003') {
                                s0_2.T(header, parcel);
                            }
                            else {
                                namedItemList = (zan)s0_2.u(parcel, header, zan.CREATOR);
                            }
                        }
                        else {
                            // Copies the raw bytes of this field into a separate parcel.
                            final int size = s0_2.S(header, parcel);
                            final int dataPosition = parcel.dataPosition();
                            if (size == 0) {
                                obtain = null;
                                continue;
                            }
                            obtain = Parcel.obtain();
                            obtain.appendFrom(parcel, dataPosition, size);
                            parcel.setDataPosition(size + dataPosition);
                        }
                    }
                    else {
                        number = s0_2.O(header, parcel);
                    }
                }
                s0_2.B(end, parcel);
                return ServedCreators.safeParcelResponse(number, obtain, namedItemList);
            }
            case 4: {
                final int end = s0_2.U(parcel);
                int number = 0;
                String name = null;
                ArrayList list = null;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    final char field = (char)header;
                    if (field != '\u0001') {
                        if (field != '\u0002') {
                            if (field != '\u0003') {
                                s0_2.T(header, parcel);
                            }
                            else {
                                list = s0_2.z(parcel, header, zam.CREATOR);
                            }
                        }
                        else {
                            name = s0_2.v(header, parcel);
                        }
                    }
                    else {
                        number = s0_2.O(header, parcel);
                    }
                }
                s0_2.B(end, parcel);
                return ServedCreators.fieldMapPairs(number, name, list);
            }
            case 3: {
                final int end = s0_2.U(parcel);
                int number = 0;
                ArrayList list = null;
                String name = null;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    final char field = (char)header;
                    if (field != '\u0001') {
                        if (field != '\u0002') {
                            if (field != '\u0003') {
                                s0_2.T(header, parcel);
                            }
                            else {
                                name = s0_2.v(header, parcel);
                            }
                        }
                        else {
                            list = s0_2.z(parcel, header, zal.CREATOR);
                        }
                    }
                    else {
                        number = s0_2.O(header, parcel);
                    }
                }
                s0_2.B(end, parcel);
                return ServedCreators.fieldMappingDictionary(number, name, list);
            }
            case 2: {
                final int end = s0_2.U(parcel);
                int number = 0;
                FastJsonResponse.Field envelope = null;
                String name = null;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    final char field = (char)header;
                    if (field != '\u0001') {
                        if (field != '\u0002') {
                            if (field != '\u0003') {
                                s0_2.T(header, parcel);
                            }
                            else {
                                envelope = (FastJsonResponse.Field)s0_2.u(parcel, header, FastJsonResponse.Field.CREATOR);
                            }
                        }
                        else {
                            name = s0_2.v(header, parcel);
                        }
                    }
                    else {
                        number = s0_2.O(header, parcel);
                    }
                }
                s0_2.B(end, parcel);
                return ServedCreators.fieldMapPair(envelope, name, number);
            }
            case 1: {
                final int end = s0_2.U(parcel);
                int firstNumber = 0;
                String name = null;
                int secondNumber = 0;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    final char field = (char)header;
                    if (field != '\u0001') {
                        if (field != '\u0002') {
                            if (field != '\u0003') {
                                s0_2.T(header, parcel);
                            }
                            else {
                                secondNumber = s0_2.O(header, parcel);
                            }
                        }
                        else {
                            name = s0_2.v(header, parcel);
                        }
                    }
                    else {
                        firstNumber = s0_2.O(header, parcel);
                    }
                }
                s0_2.B(end, parcel);
                return ServedCreators.stringToIntEntry(firstNumber, name, secondNumber);
            }
            case 0: {
                int number = 0;
                ArrayList list = null;
                final int end = s0_2.U(parcel);
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    final char field = (char)header;
                    if (field != '\u0001') {
                        if (field != '\u0002') {
                            s0_2.T(header, parcel);
                        }
                        else {
                            list = s0_2.z(parcel, header, zac.CREATOR);
                        }
                    }
                    else {
                        number = s0_2.O(header, parcel);
                    }
                }
                s0_2.B(end, parcel);
                return ServedCreators.stringToIntConverter(number, list);
            }
        }
    }

    @Override
    public final Object[] newArray(final int n) {
        switch (this.kind) {
            default: {
                return new UserVerificationMethodExtension[n];
            }
            case 28: {
                return new TokenBinding[n];
            }
            case 27: {
                return new TokenBindingStatus[n];
            }
            case 26: {
                return new ResidentKeyRequirement[n];
            }
            case 25: {
                return new PublicKeyCredentialUserEntity[n];
            }
            case 24: {
                return new PublicKeyCredentialType[n];
            }
            case 23: {
                return new PublicKeyCredentialRpEntity[n];
            }
            case 22: {
                return new PublicKeyCredentialRequestOptions[n];
            }
            case 21: {
                return new PublicKeyCredentialParameters[n];
            }
            case 20: {
                return new PublicKeyCredentialDescriptor[n];
            }
            case 19: {
                return new PublicKeyCredential[n];
            }
            case 18: {
                return new PublicKeyCredentialCreationOptions[n];
            }
            case 17: {
                return new zzai[n];
            }
            case 16: {
                return new zzag[n];
            }
            case 15: {
                return new GoogleThirdPartyPaymentExtension[n];
            }
            case 14: {
                return new zzad[n];
            }
            case 13: {
                return new zzab[n];
            }
            case 12: {
                return new zzz[n];
            }
            case 11: {
                return new Attachment[n];
            }
            case 10: {
                return new zzs[n];
            }
            case 9: {
                return new zzq[n];
            }
            case 8: {
                return new ClientOptions[n];
            }
            case 7: {
                return new Feature[n];
            }
            case 6: {
                return new ConnectionResult[n];
            }
            case 5: {
                return new SafeParcelResponse[n];
            }
            case 4: {
                return new zal[n];
            }
            case 3: {
                return new zan[n];
            }
            case 2: {
                return new zam[n];
            }
            case 1: {
                return new zac[n];
            }
            case 0: {
                return new StringToIntConverter[n];
            }
        }
    }
}
