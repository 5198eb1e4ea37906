/*
 * Answers yes-or-no biometric questions through androidx BiometricManager, always asking about the
 * BIOMETRIC_STRONG authenticator class. The checks differ in which canAuthenticate results count
 * as success, and whether the USE_BIOMETRIC grant is also required.
 */
package com.melnofen.android.base.util;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricManager.Authenticators;
import androidx.core.content.ContextCompat;

public class BiometricUtils {

    public static final String BIOMETRIC_AUTH_DIALOG = "biometric_auth_dialog";

    /**
     * This always returns true and reads no device state.
     */
    public static boolean isBiometricPromptEnabled() {
        return true;
    }

    /**
     * Always returns true, so callers learn nothing about the device from it.
     */
    @Deprecated
    public static boolean isSdkVersionSupported() {
        return true;
    }

    /**
     * Also treats BIOMETRIC_ERROR_NONE_ENROLLED as supported. A device with strong-biometric
     * hardware but nothing enrolled still passes, so this means "capable", not "ready to use".
     */
    public static boolean isHardwareSupported(@NonNull Context context) {
        int result = BiometricManager.from(context).canAuthenticate(Authenticators.BIOMETRIC_STRONG);
        return result == BiometricManager.BIOMETRIC_SUCCESS || result == BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED;
    }

    /**
     * Only BIOMETRIC_SUCCESS counts, so the answer is false when nothing is enrolled or the
     * hardware is unavailable.
     */
    public static boolean isFingerprintAvailable(@NonNull Context context) {
        return BiometricManager.from(context).canAuthenticate(Authenticators.BIOMETRIC_STRONG) == BiometricManager.BIOMETRIC_SUCCESS;
    }

    /**
     * Requires both the USE_BIOMETRIC grant and an enrolled strong
     * biometric, so it is stricter than isHardwareSupported.
     */
    public static boolean canShowBiometricDialog(@NonNull Context context) {
        return ContextCompat.checkSelfPermission(context, "android.permission.USE_BIOMETRIC") == PackageManager.PERMISSION_GRANTED
                && BiometricManager.from(context).canAuthenticate(Authenticators.BIOMETRIC_STRONG) == BiometricManager.BIOMETRIC_SUCCESS;
    }

}
