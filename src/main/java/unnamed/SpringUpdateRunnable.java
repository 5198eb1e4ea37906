package unnamed;

import com.melnofen.android.bblearnshared.collaborate.view.CollabAnimatedHeaderView;

/**
 * A spring update of CollabAnimatedHeaderView, run on the UI thread: the arc takes the spring's
 * offset.
 */
public final class SpringUpdateRunnable implements Runnable {
    public final CollabAnimatedHeaderView view;
    public final float offset;

    public SpringUpdateRunnable(CollabAnimatedHeaderView view, float offset) {
        this.view = view;
        this.offset = offset;
    }

    @Override
    public void run() {
        view.setArcOffset(offset, false);
    }
}
