package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.melnofen.android.bblearnshared.collaborate.fragment.CollabSessionFragment;

/**
 * The dashboard's hide animation: the list goes back to its top and the video to full size; at the end the dashboard is hidden.
 */
public class HiddenAnimatorListener extends AnimatorListenerAdapter {

    private final CollabSessionFragment fragment;
    private final boolean animate;

    public HiddenAnimatorListener(CollabSessionFragment fragment, boolean animate) {
        this.fragment = fragment;
        this.animate = animate;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        if (animate) {
            fragment.dashboard.scrollToPosition(0);
        } else {
            fragment.dashboard.smoothScrollToPosition(0);
        }
        fragment.setMinimized(false);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (fragment.isAdded()) {
            fragment.dashboard.setVisibility(View.INVISIBLE);
        }
    }
}
