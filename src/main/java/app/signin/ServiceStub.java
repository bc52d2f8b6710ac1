/*
 * Abstract service-side stub for ServiceInterface, registered with a null descriptor; DEFAULT is a
 * zero constant.
 */
package app.signin;

public abstract class ServiceStub extends BinderStub implements ServiceInterface {
    public static final int DEFAULT = 0;

    protected ServiceStub() {
        super(null);
    }
}
