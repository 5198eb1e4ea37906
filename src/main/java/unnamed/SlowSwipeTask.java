package unnamed;

import com.melnofen.android.bblearnshared.view.BbAnimatedHeaderView;

/**
 * Posted to the header's UI thread while a layer is dragged slowly: case 0 sets the header to the
 * target height, the header height plus the swipe offset, and redraws it.
 */
public final class SlowSwipeTask implements Runnable {
    public final float target;
    public final int type;
    public final BbAnimatedHeaderView view;

    public SlowSwipeTask(float target, int type, BbAnimatedHeaderView view) {
        this.target = target;
        this.type = type;
        this.view = view;
    }

    @Override
    public void run() {
        switch (type) {
            case 0:
                BbAnimatedHeaderView.setHeightOf(view, target);
                view.invalidate();
                break;
            default:
                break;
        }
    }
}
