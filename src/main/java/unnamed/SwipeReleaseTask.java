package unnamed;

import com.melnofen.android.bblearnshared.view.BbAnimatedHeaderView;

import java.util.TimerTask;

/**
 * One 50 ms tick of releasing a slowly pulled header: the swipe offset halves each tick until the
 * header is back at its own height. If the header has moved in the window since the release (its
 * layer moved), it is put back at once.
 */
public final class SwipeReleaseTask extends TimerTask {
    public final BbAnimatedHeaderView view;
    public final float offset;
    public final float currentY;

    public SwipeReleaseTask(BbAnimatedHeaderView view, float offset, float currentY) {
        this.view = view;
        this.offset = offset;
        this.currentY = currentY;
        view.swipeOffset = (int) offset;
    }

    @Override
    public void run() {
        boolean moved = BbAnimatedHeaderView.currentYOf(view) != (int) currentY;
        view.swipeOffset = moved ? 0 : view.swipeOffset / 2;
        final boolean finished = view.swipeOffset == 0;
        final float height = view.headerHeight + view.swipeOffset;
        view.updateRapidSwipeCurve();
        view.post(new Runnable() {
            @Override
            public void run() {
                BbAnimatedHeaderView.setHeightOf(view, height);
            }
        });
        if (finished) {
            view.mode = BbAnimatedHeaderView.AnimationMode.MODE_IDLE;
            cancel();
        }
    }
}
