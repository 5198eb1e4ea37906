/*
 * Passes the given authenticator flags to BiometricManager.canAuthenticate and returns its status
 * code unchanged.
 */
package unnamed;

import android.hardware.biometrics.BiometricManager;

import androidx.annotation.NonNull;

public abstract class BiometricAuthHelper {
    public static int canAuthenticate(@NonNull final BiometricManager manager, final int authenticators) {
        return manager.canAuthenticate(authenticators);
    }
}
