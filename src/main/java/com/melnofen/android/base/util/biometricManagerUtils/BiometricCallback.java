package com.melnofen.android.base.util.biometricManagerUtils;

/**
 * The outcome of a biometric authentication started through {@link BiometricHandler}.
 */
public interface BiometricCallback {

    void onAuthenticationSuccessful();

    void onAuthenticationCancelled();

    void onAuthenticationError(int errorCode, CharSequence errString);

    void onAuthenticationFailed();

    void onAuthenticationHelp(int helpCode, CharSequence helpString);
}
