/*
 * Fragment pager base that fakes an endless carousel. getCount caches the real count from
 * getCountImpl; when it exceeds 2, the pager is given 10000 slots, and getItem maps each slot back
 * with a modulo. getCount must run before getDefaultStartIndex or getItem, since both read
 * cachedCount.
 */
package com.melnofen.android.bbstudentshared.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.melnofen.android.bblearnshared.adapter.ViewPagerBaseAdapter;
import com.melnofen.android.bblearnshared.event.IViewPagerEventListener;

public abstract class CarouselViewPagerAdapterBase extends ViewPagerBaseAdapter {

    private int cachedCount;

	public CarouselViewPagerAdapterBase(FragmentManager fragmentManager, IViewPagerEventListener eventListener) {
		super(fragmentManager, eventListener);
	}

	public int getDefaultStartIndex(int inner_offset) {
        if (isInfiniteCarouseEnabled()) {
            inner_offset = inner_offset > cachedCount? cachedCount - 1 : inner_offset;
            // The start is near the middle and aligned to a multiple of the real count, so slot
            // modulo count equals the offset. Example: count 3 gives 5000 - 2 + 0 = 4998, and 4998
            // % 3 = 0.
            return  5000 - 5000 % cachedCount + inner_offset;
        }
        return inner_offset;
    }

    public int getDefaultStartIndex() {
        return this.getDefaultStartIndex(0);
    }

    @Override
    public Fragment getItem(int position) {
        return super.getItem(position % cachedCount);
    }

    protected boolean isInfiniteCarouseEnabled() {
        // Three or more real pages enable the looping. With two or fewer, the pager shows the real
        // count.
        return cachedCount > 2;
    }

    @Override
    public final int getCount() {
        cachedCount = getCountImpl();
        return isInfiniteCarouseEnabled()?10000:cachedCount;
    }

    public abstract int getCountImpl();

}
