/*
 * Supplies a ViewPager with the main fragment's animation views as pages, reading the list through
 * MainFragment.getAnimationViews on each call, so a null list gives no pages. The key for each
 * page is the view itself, which isViewFromObject compares by identity.
 */
package unnamed;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.melnofen.android.bbplanner.main.MainFragment;

import java.util.List;

/**
 * Pages of the planner main page's animation pager: the fragment's prepared animation views.
 */
public final class AnimationPagerAdapter extends PagerAdapter {
    public final MainFragment fragment;

    public AnimationPagerAdapter(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final int getCount() {
        List<View> views = MainFragment.getAnimationViews(fragment);
        return views == null ? 0 : views.size();
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        View view = MainFragment.getAnimationViews(fragment).get(position);
        // Adding a view that already has a parent throws, so a view that is already attached is
        // returned as it is.
        if (view.getParent() == null) {
            container.addView(view);
        }
        return view;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
