/*
 * Stand-in for zxing's GenericGFPoly (package-private in com.google.zxing:core).
 */
package reedsolomon;

/**
 * A polynomial over field a, coefficients b with the highest degree first (leading zeros trimmed).
 */
public final class GaloisFieldPolynomial {

    public final GaloisField a;
    public final int[] b;

    public GaloisFieldPolynomial(GaloisField field, int[] coefficients) {
        if (coefficients.length == 0) {
            throw new IllegalArgumentException();
        }
        this.a = field;
        int length = coefficients.length;
        if (length > 1 && coefficients[0] == 0) {
            int first = 1;
            while (first < length && coefficients[first] == 0) {
                first++;
            }
            if (first == length) {
                this.b = new int[]{0};
            } else {
                this.b = new int[length - first];
                System.arraycopy(coefficients, first, this.b, 0, this.b.length);
            }
        } else {
            this.b = coefficients;
        }
    }

    /** Degree. */
    public int b() {
        return b.length - 1;
    }

    /** Sum (equal to the difference in this field) with other. */
    public GaloisFieldPolynomial a(GaloisFieldPolynomial other) {
        if (!a.equals(other.a)) {
            throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
        }
        if (b[0] == 0) {
            return other;
        }
        if (other.b[0] == 0) {
            return this;
        }
        int[] smaller = b;
        int[] larger = other.b;
        if (smaller.length > larger.length) {
            smaller = other.b;
            larger = b;
        }
        int[] sum = new int[larger.length];
        int lengthDiff = larger.length - smaller.length;
        System.arraycopy(larger, 0, sum, 0, lengthDiff);
        for (int i = lengthDiff; i < larger.length; i++) {
            sum[i] = smaller[i - lengthDiff] ^ larger[i];
        }
        return new GaloisFieldPolynomial(a, sum);
    }
}
