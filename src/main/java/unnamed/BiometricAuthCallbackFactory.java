/*
 * Builds a new platform BiometricPrompt.AuthenticationCallback around the given callback on each
 * call, with nothing cached.
 */
package unnamed;

import android.hardware.biometrics.BiometricPrompt;

import androidx.annotation.NonNull;

public abstract class BiometricAuthCallbackFactory {
    @NonNull
    public static BiometricPrompt.AuthenticationCallback createAuthenticationCallback(@NonNull androidx.biometric.b callback) {
        return new androidx.biometric.a(callback);
    }
}
