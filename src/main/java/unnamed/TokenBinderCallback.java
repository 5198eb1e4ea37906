/*
 * Callback that turns a service's IBinder into a result, and may throw remote, auth or I/O errors.
 */
package unnamed;

import android.os.IBinder;
import android.os.RemoteException;

import com.google.android.gms.auth.GoogleAuthException;

import java.io.IOException;

public interface TokenBinderCallback {
    Object fromBinder(IBinder binder) throws RemoteException, GoogleAuthException, IOException;
}
