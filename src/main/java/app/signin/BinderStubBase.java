/*
 * Abstract stub for BinderInterface that registers with a null descriptor; DEFAULT is a zero
 * constant.
 */
package app.signin;

public abstract class BinderStubBase extends BinderStub implements BinderInterface {
    public static final int DEFAULT = 0;

    protected BinderStubBase() {
        super(null);
    }
}
