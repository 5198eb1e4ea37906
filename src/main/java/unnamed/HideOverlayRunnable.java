package unnamed;

import com.melnofen.android.bblearnshared.collaborate.view.CollabVideoView;

/**
 * Hides a video view's title overlay once its display time is over.
 */
public final class HideOverlayRunnable implements Runnable {
    public final CollabVideoView view;

    public HideOverlayRunnable(CollabVideoView view) {
        this.view = view;
    }

    @Override
    public void run() {
        CollabVideoView.dismissOverlay(view);
    }
}
