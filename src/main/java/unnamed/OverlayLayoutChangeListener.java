package unnamed;

import android.view.View;

import com.melnofen.android.bblearnshared.collaborate.view.CollabVideoView;

/**
 * When a video view changes size, its title overlay is placed again on the visible frame of the
 * video, for the video's current aspect ratio.
 */
public final class OverlayLayoutChangeListener implements View.OnLayoutChangeListener {
    public final CollabVideoView view;

    public OverlayLayoutChangeListener(CollabVideoView view) {
        this.view = view;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        boolean resized = (right - left) != (oldRight - oldLeft) || (bottom - top) != (oldBottom - oldTop);
        float ratio = view.getVideoAspectRatio();
        if (resized && ratio > 0) {
            view.onAspectRatioChanged(ratio);
        }
    }
}
