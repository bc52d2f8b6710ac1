/*
 * Checks that resolve(null) returns the default "d" and that resolve("o") returns "o"; the
 * supplier's "live" is never returned.
 */
package app.measurement;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class CachedFlagTest {

    @Test
    public void withoutFlagContextTheDefaultIsReturnedUnlessOverridden() {
        CachedFlag flag = new CachedFlag("f", "d", null, () -> "live");
        assertEquals("d", flag.resolve(null));
        assertEquals("o", flag.resolve("o"));
    }
}
