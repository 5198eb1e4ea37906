/*
 * Fragment pager adapter base that hands page counting and position mapping to a
 * CarouselAdapterHelper. Subclasses work with real item indices while the pager may see the larger
 * virtual range.
 */
package com.melnofen.android.feature.carousel;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.melnofen.android.base.adapter.ViewPagerBaseAdapter;

public abstract class CarouselViewPagerBaseAdapter<T, F extends Fragment> extends ViewPagerBaseAdapter<T, F> {

    public final CarouselAdapterHelper carouselAdapterHelper;

    public CarouselViewPagerBaseAdapter(FragmentManager fm) {
        super(fm);
        carouselAdapterHelper = new CarouselAdapterHelper(this);
    }

    // A hook for subclass to enable or disable carousel support.
    public void enableCarousel(boolean enabled) {
        carouselAdapterHelper.setCarouselEnabled(enabled);
    }

    public CarouselAdapterHelper getCarouselAdapterHelper() {
        return carouselAdapterHelper;
    }

    @Override
    public final int getCount() {
        return carouselAdapterHelper.getCount();
    }

    public abstract int getRealCount();

    public int getDefaultStartIndex(int realCount) {
        return carouselAdapterHelper.getDefaultStartIndex(realCount);
    }

    public int getRealPosition(int count) {
        return carouselAdapterHelper.getRealPosition(count);
    }

    // Don't try to override this method, override getItemImpl directly instead.
    @Override
    @NonNull
    public F getItem(int position) {
        // Converts the pager's virtual position into an item index before building the fragment.
        return getItemImpl(carouselAdapterHelper.getRealPosition(position));
    }

    @Override
    public void notifyDataSetChanged() {
        // The helper's count is refreshed before super.notifyDataSetChanged, so any getCount call
        // that it triggers sees the new count.
        carouselAdapterHelper.dataSetChanged(getRealCount());
        super.notifyDataSetChanged();
    }
}
