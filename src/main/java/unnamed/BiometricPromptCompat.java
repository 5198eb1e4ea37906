/*
 * Static helpers wrap the platform biometric prompt API behind plain method calls. A caller makes
 * a builder with createBuilder, configures it through the setters, and turns it into a prompt with
 * buildPrompt. The setters change that same builder in place and return nothing. A scan then
 * starts with authenticate or authenticateWithCrypto. Results reach the callback on the given
 * executor, and the cancellation signal can end a scan early.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.hardware.biometrics.BiometricPrompt;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

public abstract class BiometricPromptCompat {

    /**
     * Unlike authenticate, this sends the crypto object along with the scan, and the platform
     * returns it in the success result.
     */
    public static void authenticateWithCrypto(@NonNull final BiometricPrompt prompt, @NonNull final BiometricPrompt.CryptoObject crypto,
                                               @NonNull final CancellationSignal cancel, @NonNull final Executor executor,
                                               @NonNull final BiometricPrompt.AuthenticationCallback callback) {
        prompt.authenticate(crypto, cancel, executor, callback);
    }

    public static void authenticate(@NonNull final BiometricPrompt prompt,  @NonNull final CancellationSignal cancel,
                            @NonNull final Executor executor, @NonNull final BiometricPrompt.AuthenticationCallback callback) {
        prompt.authenticate(cancel, executor, callback);
    }

    @NonNull
    public static BiometricPrompt buildPrompt(@NonNull final BiometricPrompt.Builder builder) {
        return builder.build();
    }

    @NonNull
    public static BiometricPrompt.Builder createBuilder(@NonNull final Context context) {
        return new BiometricPrompt.Builder(context);
    }

    public static void setDescription(@NonNull final BiometricPrompt.Builder builder, @NonNull final CharSequence description) {
        builder.setDescription(description);
    }

    /**
     * The listener runs on the given executor when the user taps the negative button.
     */
    public static void setNegativeButton(@NonNull final BiometricPrompt.Builder builder, @NonNull final CharSequence negativeButtonText, @NonNull final Executor executor, @NonNull final DialogInterface.OnClickListener onClickListener) {
        builder.setNegativeButton(negativeButtonText, executor, onClickListener);
    }

    public static void setSubtitle(@NonNull final BiometricPrompt.Builder builder, @NonNull final CharSequence subtitle) {
        builder.setSubtitle(subtitle);
    }

    public static void setTitle(@NonNull final BiometricPrompt.Builder builder, @NonNull final CharSequence title) {
        builder.setTitle(title);
    }
}
