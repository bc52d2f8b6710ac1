/*
 * Marker interface for binder-backed interfaces; it adds no methods to IInterface.
 */
package app.signin;

import android.os.IInterface;

public interface BinderInterface extends IInterface {
}
