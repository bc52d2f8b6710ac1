/*
 * Each test writes a FIDO2 parcelable to a Parcel, rewinds it and reads it back through a creator
 * made with a number, then expects an object equal to the one written. The second test also
 * assembles an AuthenticatorErrorResponse field by field with SafeParcelWriter. It reads that
 * response through the creator made with 11 and then nests the result in the credential it
 * round-trips.
 */
package fido.parcelcreators;

import static org.junit.Assert.assertEquals;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.fido.fido2.api.common.Attachment;
import com.google.android.gms.fido.fido2.api.common.AttestationConveyancePreference;
import com.google.android.gms.fido.fido2.api.common.AuthenticationExtensions;
import com.google.android.gms.fido.fido2.api.common.AuthenticationExtensionsClientOutputs;
import com.google.android.gms.fido.fido2.api.common.AuthenticationExtensionsCredPropsOutputs;
import com.google.android.gms.fido.fido2.api.common.AuthenticatorErrorResponse;
import com.google.android.gms.fido.fido2.api.common.AuthenticatorSelectionCriteria;
import com.google.android.gms.fido.fido2.api.common.BrowserPublicKeyCredentialCreationOptions;
import com.google.android.gms.fido.fido2.api.common.ErrorCode;
import com.google.android.gms.fido.fido2.api.common.FidoAppIdExtension;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredential;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialCreationOptions;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialParameters;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialRpEntity;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialType;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialUserEntity;
import com.google.android.gms.fido.fido2.api.common.UserVerificationMethodExtension;
import com.google.android.gms.fido.fido2.api.common.UvmEntries;
import com.google.android.gms.fido.fido2.api.common.UvmEntry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import parcel.creators.TypedCreator;

/**
 * The FIDO2 parcelables come back from the merged creators' cases equal to the served objects
 * that were written.
 */
@RunWith(RobolectricTestRunner.class)
public class VariantParcelCreatorTest {

    /**
     * Writes with flags 0 and rewinds to position 0, so createFromParcel reads the returned Parcel
     * from its start.
     */
    private static Parcel written(Parcelable value) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        return parcel;
    }

    @Test
    public void browserCreationOptionsRoundTrip() {
        // Besides the required relying party, user, challenge and parameters, the options set
        // timeout, authenticator selection, attestation preference and two extensions, so the
        // equality check also covers reading those back.
        PublicKeyCredentialCreationOptions options = new PublicKeyCredentialCreationOptions.Builder()
                .setRp(new PublicKeyCredentialRpEntity("example.org", "Example", null))
                .setUser(new PublicKeyCredentialUserEntity(new byte[] {7, 8}, "user", null, "User"))
                .setChallenge(new byte[] {1, 2, 3})
                .setParameters(Collections.singletonList(new PublicKeyCredentialParameters(PublicKeyCredentialType.PUBLIC_KEY.toString(), -7)))
                .setTimeoutSeconds(30.0)
                .setAuthenticatorSelection(new AuthenticatorSelectionCriteria.Builder().setAttachment(Attachment.PLATFORM).build())
                .setAttestationConveyancePreference(AttestationConveyancePreference.DIRECT)
                .setAuthenticationExtensions(new AuthenticationExtensions.Builder()
                        .setFido2Extension(new FidoAppIdExtension("https://example.org/app"))
                        .setUserVerificationMethodExtension(new UserVerificationMethodExtension(true)).build())
                .build();
        // The browser options wrap the options built above together with an origin, so any
        // mismatch in a nested field fails the equality check below.
        BrowserPublicKeyCredentialCreationOptions browser = new BrowserPublicKeyCredentialCreationOptions.Builder()
                .setPublicKeyCredentialCreationOptions(options).setOrigin(Uri.parse("https://example.org")).build();

        Object read = new VariantParcelCreator(13).createFromParcel(written(browser));

        assertEquals(browser, read);
    }

    @Test
    public void credentialClientOutputsRoundTrip() {
        // A single UVM entry with method 2, key protection 4 and matcher protection 1; these
        // values only need to survive the round trip.
        UvmEntries entries = new UvmEntries.Builder().addUvmEntry(new UvmEntry.Builder()
                .setUserVerificationMethod(2).setKeyProtectionType((short) 4).setMatcherProtectionType((short) 1).build()).build();
        Parcel error = Parcel.obtain();
        // beginObjectHeader returns the header's start position, which finishObjectHeader needs in
        // order to fill in the object's length once fields 2 and 3 are written.
        int start = SafeParcelWriter.beginObjectHeader(error);
        // Field 2 carries the error code's int value and field 3 the message; reading them back
        // must give NOT_ALLOWED_ERR, as the next assertion checks.
        SafeParcelWriter.writeInt(error, 2, ErrorCode.NOT_ALLOWED_ERR.getCode());
        SafeParcelWriter.writeString(error, 3, "cancelled", false);
        SafeParcelWriter.finishObjectHeader(error, start);
        // Rewound so that the creator reads from the header just written.
        error.setDataPosition(0);
        // The cast means a result of any other type fails here with ClassCastException, before any
        // assertion runs.
        AuthenticatorErrorResponse response = (AuthenticatorErrorResponse) new VariantParcelCreator(11).createFromParcel(error);
        assertEquals(ErrorCode.NOT_ALLOWED_ERR, response.getErrorCode());
        PublicKeyCredential credential = new PublicKeyCredential.Builder().setId("cred").setRawId(new byte[] {5, 6}).setResponse(response)
                .setAuthenticationExtensionsClientOutputs(new AuthenticationExtensionsClientOutputs.Builder()
                        .setUserVerificationMethodEntries(entries).setCredProps(new AuthenticationExtensionsCredPropsOutputs(true)).build())
                .build();

        // Read through TypedCreator with 19 rather than VariantParcelCreator; because the
        // credential holds the response read above, equality also depends on that response having
        // been rebuilt intact.
        Object read = new TypedCreator(19).createFromParcel(written(credential));

        assertEquals(credential, read);
    }
}
