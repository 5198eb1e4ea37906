package com.melnofen.android.bblogin.biometricUtil;

/**
 * Answer to the "use biometric login" alert. The primary button (continue) reports true, the
 * secondary button (cancel) reports false.
 */
@FunctionalInterface
public interface BiometricDialogCallback {

    void onAuthStatusChosen(boolean enabled);

    default void onTapPrimaryButton() {
        onAuthStatusChosen(true);
    }

    default void onTapSecondaryButton() {
        onAuthStatusChosen(false);
    }
}
