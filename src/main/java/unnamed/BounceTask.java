package unnamed;

import com.melnofen.android.bblearnshared.view.BbAnimatedHeaderView;

import java.util.TimerTask;

/**
 * One tick of a header bounce, run every 20 ms by BbAnimatedHeaderView's Timer. The header
 * starts bounceOffset taller than its height and settles back. Case 0 (top bounce) bulges the
 * header's bottom edge down, case 1 up, and case 2 (bottom bounce) swings it down and up with a
 * shrinking amplitude.
 */
public final class BounceTask extends TimerTask {
    public final BbAnimatedHeaderView view;
    public final int kind;
    public final int step;
    public int direction = 1;

    public BounceTask(BbAnimatedHeaderView view, int kind) {
        this.view = view;
        this.kind = kind;
        // About ten ticks (200 ms) for the offset to return to 0.
        this.step = Math.max(1, view.bounceOffset / 10);
    }

    @Override
    public void run() {
        switch (kind) {
            case 2:
                view.bounceOffset = view.bounceOffset * 2 / 3;
                direction = -direction;
                view.swipeOffset = direction * view.bounceOffset;
                break;
            default:
                view.bounceOffset = Math.max(0, view.bounceOffset - step);
                view.swipeOffset = kind == 0 ? view.bounceOffset : -view.bounceOffset;
                break;
        }
        final boolean finished = view.bounceOffset <= 0;
        if (finished) {
            view.swipeOffset = 0;
        }
        final float height = view.headerHeight + Math.abs(view.swipeOffset);
        view.updateBounceCurves();
        // Layout params may only change on the UI thread.
        view.post(new Runnable() {
            @Override
            public void run() {
                BbAnimatedHeaderView.setHeightOf(view, height);
            }
        });
        view.postInvalidate();
        if (finished) {
            view.mode = BbAnimatedHeaderView.AnimationMode.MODE_IDLE;
            cancel();
        }
    }
}
