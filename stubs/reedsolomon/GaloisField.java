/*
 * Stand-in for zxing's GenericGF (com.google.zxing:core is served, but the members the Reed-Solomon
 * copy in callbacks.MergedCallback reads - the exp/log tables, zero polynomial and multiply - are
 * package-private there).
 */
package reedsolomon;

/**
 * A Galois field GF(size) built from a primitive polynomial, with its exp and log tables, its zero
 * polynomial and the generator base.
 */
public final class GaloisField {

    public final int[] expTable;
    public final int[] logTable;
    public final GaloisFieldPolynomial zero;
    public final int size;
    public final int generatorBase;

    public GaloisField(int primitive, int size, int generatorBase) {
        this.size = size;
        this.generatorBase = generatorBase;
        this.expTable = new int[size];
        this.logTable = new int[size];
        int x = 1;
        for (int i = 0; i < size; i++) {
            expTable[i] = x;
            x *= 2;
            if (x >= size) {
                x ^= primitive;
                x &= size - 1;
            }
        }
        for (int i = 0; i < size - 1; i++) {
            logTable[expTable[i]] = i;
        }
        this.zero = new GaloisFieldPolynomial(this, new int[]{0});
    }

    /** Product of two field elements. */
    public int multiply(int x, int y) {
        if (x == 0 || y == 0) {
            return 0;
        }
        return expTable[(logTable[x] + logTable[y]) % (size - 1)];
    }
}
