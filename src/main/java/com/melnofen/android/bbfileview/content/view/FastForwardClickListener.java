/*
 * Click handler that moves playback 10 seconds ahead, capped at the duration, then refreshes the
 * progress display and restarts the controller's 3-second hide timer.
 */
package com.melnofen.android.bbfileview.content.view;

import android.view.View;

public final class FastForwardClickListener implements View.OnClickListener {
    public final BbMediaController controller;

    public FastForwardClickListener(BbMediaController controller) {
        this.controller = controller;
    }

    @Override
    public final void onClick(View v) {
        // Does nothing when there is no player or playback is paused.
        if (controller.mediaPlayer != null && controller.mediaPlayer.isPlaying()) {
            int pos = controller.mediaPlayer.getCurrentPosition();
            int durationBell = 10000;
            pos += durationBell;

            // For example, position 55000 with duration 60000 gives 65000, which is capped to
            // 60000.
            if (pos >= controller.mediaPlayer.getDuration()) {
                pos = controller.mediaPlayer.getDuration();
            }

            controller.mediaPlayer.seekTo(pos);
            controller.updateProgress();
            controller.show(3000);
        }
    }
}
