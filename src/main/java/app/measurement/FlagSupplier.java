/*
 * Single-method source of a flag value, which CachedFlag reads through get().
 */
package app.measurement;

public interface FlagSupplier {
    Object get();
}
