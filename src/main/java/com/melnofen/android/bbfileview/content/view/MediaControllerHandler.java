/*
 * Runs the controller's timed work: message 1 hides the controller, and message 2 refreshes
 * progress and reschedules itself while media plays, the controls show and no seek is in progress.
 * The weak reference means queued messages do not keep the controller alive, and messages are
 * dropped once it is collected or has no player.
 */
package com.melnofen.android.bbfileview.content.view;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

public final class MediaControllerHandler extends Handler {
    public final WeakReference controllerRef;

    public MediaControllerHandler(BbMediaController controller) {
        this.controllerRef = new WeakReference(controller);
    }

    @Override
    public final void handleMessage(Message msg) {
        BbMediaController controller = (BbMediaController) this.controllerRef.get();
        if (controller != null && controller.mediaPlayer != null) {
            switch(msg.what) {
                case 1:
                    controller.hide();
                    break;
                case 2:
                    int pos = controller.updateProgress();
                    if (!controller.userSeeking && controller.showing && controller.mediaPlayer.isPlaying()) {
                        Message buildMsg = this.obtainMessage(2);
                        int tickTime = 1000;
                        // Schedules the next tick for the next whole second of playback: at
                        // position 2300 the delay is 1000 - 300 = 700 ms.
                        this.sendMessageDelayed(buildMsg, tickTime - pos % tickTime);
                    }
            }

        }
    }
}
