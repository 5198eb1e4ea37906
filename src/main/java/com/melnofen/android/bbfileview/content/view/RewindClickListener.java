/*
 * Click handler that moves playback 5 seconds back, never below zero, then refreshes progress and
 * restarts the 3-second hide timer; it does nothing unless media is playing.
 */
package com.melnofen.android.bbfileview.content.view;

import android.view.View;

public final class RewindClickListener implements View.OnClickListener {
    public final BbMediaController controller;

    public RewindClickListener(BbMediaController controller) {
        this.controller = controller;
    }

    @Override
    public final void onClick(View v) {
        if (controller.mediaPlayer != null && controller.mediaPlayer.isPlaying()) {
            int pos = controller.mediaPlayer.getCurrentPosition();
            // For example, 8000 becomes 3000, while 3000 becomes 0.
            if (pos > 5000) {
                pos = pos - 5000;
            } else {
                pos = 0;
            }

            controller.mediaPlayer.seekTo(pos);
            controller.updateProgress();
            controller.show(3000);
        }
    }
}
