/*
 * Pairs a final value of type i, set at construction, with a mutable platform BiometricPrompt
 * authentication callback that starts null.
 */
package unnamed;

import android.hardware.biometrics.BiometricPrompt;

import androidx.biometric.i;

public final class BiometricPromptHolder {
    public final i prompt;
    public BiometricPrompt.AuthenticationCallback authCallback;

    public BiometricPromptHolder(i st) {
        this.prompt = st;
    }
}
