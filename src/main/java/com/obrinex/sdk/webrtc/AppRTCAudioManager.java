/*
 * Saves the device's audio mode, speakerphone and mute state, switches them to call settings with
 * a transient voice-call focus request, and later writes the saved values back. The initialized
 * flag pairs the two calls: a second init before close, or a close without init, does nothing, and
 * the callback fires only when something changed.
 */
package com.obrinex.sdk.webrtc;

import android.content.Context;
import android.media.AudioManager;

/**
 * Puts the device's audio in call mode for the length of a call: communication mode, speaker on,
 * microphone live; close puts back what init found. onStateChange runs after each change.
 */
public class AppRTCAudioManager {

    private final Context context;
    private final Runnable onStateChange;
    private final AudioManager audioManager;
    private boolean initialized = false;
    /**
     * Meaningful only between init and close; MODE_INVALID until init stores the real mode.
     */
    private int savedAudioMode = AudioManager.MODE_INVALID;
    private boolean savedIsSpeakerPhoneOn = false;
    private boolean savedIsMicrophoneMute = false;

    private AppRTCAudioManager(Context context, Runnable onStateChange) {
        this.context = context;
        this.onStateChange = onStateChange;
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    public static AppRTCAudioManager create(Context context, Runnable onStateChange) {
        return new AppRTCAudioManager(context, onStateChange);
    }

    public void init() {
        // Without an AudioManager nothing is changed and initialized stays false, so the matching
        // close also returns early.
        if (initialized || audioManager == null) {
            return;
        }
        savedAudioMode = audioManager.getMode();
        savedIsSpeakerPhoneOn = audioManager.isSpeakerphoneOn();
        savedIsMicrophoneMute = audioManager.isMicrophoneMute();

        audioManager.requestAudioFocus(null, AudioManager.STREAM_VOICE_CALL, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        audioManager.setSpeakerphoneOn(true);
        audioManager.setMicrophoneMute(false);
        initialized = true;
        if (onStateChange != null) {
            onStateChange.run();
        }
    }

    public void close() {
        if (!initialized) {
            return;
        }
        // Puts back speaker and mute before the mode, then gives up the focus that init requested
        // with the same null listener.
        audioManager.setSpeakerphoneOn(savedIsSpeakerPhoneOn);
        audioManager.setMicrophoneMute(savedIsMicrophoneMute);
        audioManager.setMode(savedAudioMode);
        audioManager.abandonAudioFocus(null);
        initialized = false;
        if (onStateChange != null) {
            onStateChange.run();
        }
    }
}
