/*
 * Single-method interface for anything that exposes one stored value through getValue.
 */
package app.signin;

public interface Holder {
    Object getValue();
}
