/*
 * Adapts BiometricPrompt's callback to the app's BiometricCallback, forwarding each of the three
 * events after the base implementation runs. There is no null check, so the wrapped callback must
 * be non-null.
 */
package com.melnofen.android.base.util.biometricManagerUtils;

import androidx.annotation.NonNull;
import androidx.biometric.BiometricPrompt;

public class BiometricPromptCallbackImpl extends BiometricPrompt.AuthenticationCallback {

    public final BiometricCallback callback;

    public BiometricPromptCallbackImpl(BiometricCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onAuthenticationError(int errorCode, @NonNull CharSequence errString) {
        super.onAuthenticationError(errorCode, errString);
        callback.onAuthenticationError(errorCode, errString);
    }

    @Override
    public void onAuthenticationFailed() {
        super.onAuthenticationFailed();
        callback.onAuthenticationFailed();
    }

    @Override
    public void onAuthenticationSucceeded(@NonNull BiometricPrompt.AuthenticationResult result) {
        // The AuthenticationResult is dropped; callers only learn that authentication succeeded.
        super.onAuthenticationSucceeded(result);
        callback.onAuthenticationSuccessful();
    }
}
