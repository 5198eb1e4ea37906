package unnamed;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.melnofen.android.bbplanner.main.MainFragment;

import java.util.List;

/**
 * Moves the planner main page's animation pager on to its next page, round and round, while
 * there is more than one page and the fragment is shown.
 */
public final class AutoAdvanceRunnable implements Runnable {
    public static final long ADVANCE_INTERVAL_MS = 3000L;

    public final MainFragment fragment;

    public AutoAdvanceRunnable(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        ViewPager pager = MainFragment.getAnimationPager(fragment);
        List<View> views = MainFragment.getAnimationViews(fragment);
        if (!fragment.isAdded() || pager == null || pager.getAdapter() == null || views == null || views.size() < 2) {
            return;
        }
        pager.setCurrentItem((pager.getCurrentItem() + 1) % pager.getAdapter().getCount(), true);
        views.get(0).postDelayed(this, ADVANCE_INTERVAL_MS);
    }
}
