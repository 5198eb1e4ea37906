/*
 * Shows an androidx BiometricPrompt with the texts from BiometricBuilder and routes its results to
 * a BiometricCallback through BiometricPromptCallbackImpl. authenticate does nothing unless
 * BiometricUtils allows the dialog. In blocking mode it also posts a TaskRunnable3 to the main
 * looper, to run one second later. The handler and runnable are static, so every instance shares
 * them, and detachHandler clears whichever pair was stored last.
 */
package com.melnofen.android.base.util.biometricManagerUtils;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;

import com.melnofen.android.base.util.BiometricUtils;

import java.util.concurrent.Executor;

import unnamed.TaskRunnable3;

public class BiometricHandler {
    protected AppCompatActivity activity;
    public static Handler handler;
    public static TaskRunnable3 dismissRunnable;
    public BiometricPrompt biometricPrompt;
    public String title;
    public String description;
    public String negativeButtonText;


    public BiometricHandler(BiometricBuilder biometricBuilder) {
        this.activity = biometricBuilder.activity;
        this.title = biometricBuilder.title;
        this.description = biometricBuilder.description;
        this.negativeButtonText = biometricBuilder.negativeButtonText;
    }


    /**
     * Acts only when both statics are set: it removes the pending runnable and drops the
     * references, so a second call does nothing.
     */
    public static void detachHandler() {
        if (handler != null && dismissRunnable != null) {
            handler.removeCallbacks(dismissRunnable);
            handler = null;
            dismissRunnable = null;
        }
    }

    public void authenticate(@NonNull BiometricCallback biometricCallback, boolean isUnBlocking) {
        if (BiometricUtils.canShowBiometricDialog(activity)) {
            BiometricPrompt.AuthenticationCallback authenticationCallbackImpl = new BiometricPromptCallbackImpl(biometricCallback);
            // With the main executor, the callback methods run on the UI thread.
            Executor executor = ContextCompat.getMainExecutor(activity);

            biometricPrompt = new BiometricPrompt(activity, executor, authenticationCallbackImpl);
            // PromptInfo.Builder.build rejects an empty title or a missing negative button text,
            // so those builder setters must have been called.
            BiometricPrompt.PromptInfo promptInfo = new BiometricPrompt.PromptInfo.Builder()
                    .setTitle(title)
                    .setDescription(description)
                    .setNegativeButtonText(negativeButtonText)
                    .build();
            biometricPrompt.authenticate(promptInfo);
            if (!isUnBlocking) {
                handler = new Handler(Looper.getMainLooper());
                dismissRunnable = new TaskRunnable3(1, this);
                handler.postDelayed(dismissRunnable, 1000);
            }
        }
    }

    /**
     * Does nothing until authenticate has created a prompt.
     */
    public void cancelAuthentication() {
        if (biometricPrompt != null) {
            biometricPrompt.cancelAuthentication();
        }
    }
}
