package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.melnofen.android.bbstudentshared.view.BbOuterScrollView;

/**
 * Listener of BbOuterScrollView's animated scroll to (x, y): once the animation ends or is
 * cancelled, the view is no longer scrolling, so the helper passes drags to it again.
 */
public final class ScrollAnimationListener extends AnimatorListenerAdapter {
    public final BbOuterScrollView view;
    public final int x;
    public final int y;
    public final int type;

    public ScrollAnimationListener(BbOuterScrollView view, int x, int y, int type) {
        this.view = view;
        this.x = x;
        this.y = y;
        this.type = type;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        view.scrolling = false;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        view.scrolling = false;
    }
}
