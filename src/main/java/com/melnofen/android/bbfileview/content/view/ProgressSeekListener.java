package com.melnofen.android.bbfileview.content.view;

import android.widget.SeekBar;
import android.widget.TextView;

public final class ProgressSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final BbMediaController controller;

    public ProgressSeekListener(BbMediaController controller) {
        this.controller = controller;
    }

    @Override
    public final void onStartTrackingTouch(SeekBar bar) {
        // keep the controls visible for an hour while the user drags
        controller.show(3600000);
        // While true, updateProgress returns early. Removing message 2 stops the tick loop during
        // the drag.
        controller.userSeeking = true;
        controller.uiHandler.removeMessages(2);
    }

    @Override
    public final void onProgressChanged(SeekBar bar, int progress, boolean fromuser) {
        // Seeks only while playing. When paused, the drag moves just the bar, and release snaps it
        // back to the real position through updateProgress.
        if (controller.mediaPlayer != null && controller.mediaPlayer.isPlaying()) {
            if (fromuser) {
                // progress is per-mille of duration. For example, 250 of 120000 ms seeks to 30000
                // ms, and long keeps the product from overflowing.
                long newposition = (long) controller.mediaPlayer.getDuration() * progress / 1000L;
                controller.mediaPlayer.seekTo((int) newposition);

                TextView currentTimeLabel = controller.currentTimeLabel;
                if (currentTimeLabel != null) {
                    currentTimeLabel.setText(controller.formatTime((int) newposition));
                }
            }
        }
    }

    @Override
    public final void onStopTrackingTouch(SeekBar bar) {
        controller.userSeeking = false;
        controller.updateProgress();
        controller.updatePausePlay();
        controller.show(3000);

        // Ensure that progress is properly updated in the future,
        // the call to show() does not guarantee this because it is a
        // no-op if we are already showing.
        controller.uiHandler.sendEmptyMessage(2);
    }
}
