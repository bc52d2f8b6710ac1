/*
 * Stand-in for the YouTube Android Player API's check of the YouTube app's signing certificate
 * (the player API is not on Maven Central). The real list holds Google's certificates, which
 * can't be had here, so it starts empty and no installed package passes the check.
 */
package youtube;

import android.content.pm.PackageInfo;
import android.content.pm.Signature;

import java.util.Arrays;

public final class SignatureCheck {

    public static byte[][] knownSignatures = new byte[0][];

    private SignatureCheck() {
    }

    /** True when one of the package's signatures is a known one. */
    public static boolean isKnownSignature(PackageInfo packageInfo) {
        if (packageInfo.signatures == null) {
            return false;
        }
        for (Signature signature : packageInfo.signatures) {
            for (byte[] known : knownSignatures) {
                if (Arrays.equals(known, signature.toByteArray())) {
                    return true;
                }
            }
        }
        return false;
    }
}
