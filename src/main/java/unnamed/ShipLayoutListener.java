package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import com.melnofen.android.bbplanner.main.MainFragment;

/**
 * First layout of the planner main page opened with the ship animation: once the page has its
 * size, the animation is scheduled, and the listener removes itself.
 */
public final class ShipLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public static final long SHIP_ANIMATION_DELAY_MS = 600L;

    public final MainFragment fragment;

    public ShipLayoutListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onGlobalLayout() {
        View rootView = MainFragment.getRootView(fragment);
        if (rootView != null) {
            rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
        if (fragment.isAdded()) {
            MainFragment.postShipAnimationFor(fragment, SHIP_ANIMATION_DELAY_MS);
        }
    }
}
