package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * The slide of the more menu: 0 (showing) makes the view visible as the slide starts, 1 (hiding)
 * removes it from the layout when the slide ends.
 */
public final class AppKitViewAnimatorListener extends AnimatorListenerAdapter {
    public final View view;
    public final int type;

    public AppKitViewAnimatorListener(View view, int type) {
        this.view = view;
        this.type = type;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        if (type == 0) {
            view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (type == 1) {
            view.setVisibility(View.GONE);
        }
    }
}
