package app.signin;

import android.os.IInterface;

/**
 * The remote service a ConnectionManager binds to.
 */
public interface ServiceInterface extends IInterface {
}
