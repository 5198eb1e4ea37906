package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.melnofen.android.bblearnshared.collaborate.fragment.CollabSessionFragment;

/**
 * The dashboard's show animation: the dashboard shows and the talker overlay hides; at the end the video follows the dashboard's top.
 */
public class VisibleAnimatorListener extends AnimatorListenerAdapter {

    private final CollabSessionFragment fragment;

    public VisibleAnimatorListener(CollabSessionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        fragment.dashboard.setVisibility(View.VISIBLE);
        fragment.mCollabView.hideVideoOverlay();
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (fragment.isAdded()) {
            fragment.updateDashboardTop(fragment.dashboard.getVisibleTop());
        }
    }
}
