/*
 * Stand-in for zxing's GenericGF (com.google.zxing:core is served, but the members the Reed-Solomon
 * copy in j3.l_2 reads - the exp/log tables, zero polynomial and multiply - are package-private there).
 */
package reedsolomon;

/**
 * A Galois field GF(size) built from a primitive polynomial: a exp table, b log table, c the zero
 * polynomial, d size, f the generator base.
 */
public final class GaloisField {

    public final int[] a;
    public final int[] b;
    public final GaloisFieldPolynomial c;
    public final int d;
    public final int f;

    public GaloisField(int primitive, int size, int generatorBase) {
        this.d = size;
        this.f = generatorBase;
        this.a = new int[size];
        this.b = new int[size];
        int x = 1;
        for (int i = 0; i < size; i++) {
            a[i] = x;
            x *= 2;
            if (x >= size) {
                x ^= primitive;
                x &= size - 1;
            }
        }
        for (int i = 0; i < size - 1; i++) {
            b[a[i]] = i;
        }
        this.c = new GaloisFieldPolynomial(this, new int[]{0});
    }

    /** Product of two field elements. */
    public int a(int x, int y) {
        if (x == 0 || y == 0) {
            return 0;
        }
        return a[(b[x] + b[y]) % (d - 1)];
    }
}
