package unnamed;

import com.melnofen.android.bblearnshared.collaborate.view.CollabAnimatedHeaderView;

/**
 * The end of CollabAnimatedHeaderView's spring, run on the UI thread: the edges go back to flat.
 */
public final class SpringEndRunnable implements Runnable {
    public final CollabAnimatedHeaderView view;

    public SpringEndRunnable(CollabAnimatedHeaderView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.setArcOffset(0, false);
    }
}
