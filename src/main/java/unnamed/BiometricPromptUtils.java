/*
 * Forwards a confirmation-required flag to a BiometricPrompt builder through one static helper.
 */
package unnamed;

import android.hardware.biometrics.BiometricPrompt;

import androidx.annotation.NonNull;

public abstract class BiometricPromptUtils {
    public static void setConfirmationRequired(@NonNull final BiometricPrompt.Builder builder, boolean useConfirmation) {
        builder.setConfirmationRequired(useConfirmation);
    }
}
