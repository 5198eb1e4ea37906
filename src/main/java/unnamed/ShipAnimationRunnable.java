/*
 * Runs a one-second circular reveal on the main fragment's ship image. The mask is centred on the
 * view, and its radius grows from 1 to the half-diagonal. At the end the view is hidden and the
 * mask is reset.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;

import com.melnofen.android.bbplanner.discover.view.DiscoverShipAnimationImageView;
import com.melnofen.android.bbplanner.main.MainFragment;

/**
 * Plays the planner's ship animation: a circle centred on the ship view opens from nothing to the
 * whole view, then the view is hidden again.
 */
public final class ShipAnimationRunnable implements Runnable {
    public static final long DURATION_MS = 1000L;

    public final MainFragment fragment;

    public ShipAnimationRunnable(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        final DiscoverShipAnimationImageView view = MainFragment.getShipAnimationView(fragment);
        // The run is skipped when there is no view or the fragment is not added.
        if (view == null || !fragment.isAdded()) {
            return;
        }
        int width = view.getWidth();
        int height = view.getHeight();
        view.setMaskPosition(width / 2, height / 2);
        // The half-diagonal reaches every corner. A 400 by 300 view gives hypot(200, 150) = 250.
        int fullRadius = (int) Math.ceil(Math.hypot(width / 2.0, height / 2.0));
        // The floor of 1 keeps the range from 1 to 1 for a view with no size, where the radius
        // would be 0.
        ValueAnimator animator = ValueAnimator.ofInt(1, Math.max(1, fullRadius));
        animator.setDuration(DURATION_MS);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                view.setMaskRadius((int) animation.getAnimatedValue());
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.setVisibility(View.GONE);
                // Setting the radius to 0 after hiding leaves the mask closed for the next run.
                view.setMaskRadius(0);
            }
        });
        animator.start();
    }
}
