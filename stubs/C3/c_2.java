/*
 * Stand-in for the library value a merged callback (j3.l_2 mode 7) keeps beside its shared map; the
 * copy reads none of its members.
 */
package C3;

/**
 * The value handed to mode 7 of j3.l_2.
 */
public final class c_2 {
}
