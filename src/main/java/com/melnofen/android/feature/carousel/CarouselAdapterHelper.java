/*
 * Maps an item list onto ViewPager pages, using a fixed virtual range of 10001 pages for an
 * endless carousel once enough items exist and carousel mode is on. The owning adapter feeds the
 * item count into dataSetChanged. getCount, getDefaultStartIndex and getRealPosition derive the
 * page range, start page and item index from that count, mirroring indices under right-to-left
 * layouts.
 */
package com.melnofen.android.feature.carousel;

import androidx.viewpager.widget.ViewPager;

import com.melnofen.android.base.BbBaseApplication;
import com.melnofen.android.base.adapter.ViewPagerBaseAdapter;
import com.melnofen.mobile.android.bbfoundation.util.BbRtlUtil;

public class CarouselAdapterHelper {

    public final ViewPagerBaseAdapter adapter;
    public int minCountToInfinite = 0;
    public int itemCount = 0;
    public boolean carouselEnabled = true;
    public boolean rtlEnabled = true;

    public CarouselAdapterHelper(ViewPagerBaseAdapter adapter) {
        // This replaces the field initializer of 0, so by default the endless mode needs at least
        // three items.
        minCountToInfinite = 2;
        carouselEnabled = true;
        rtlEnabled = true;
        this.adapter = adapter;
    }

    public void dataSetChanged(int itemCount) {
        this.itemCount = itemCount;
    }

    public void disableCourseTimelineRtlMode() {
        rtlEnabled = false;
    }

    public final int getCount() {
        if (isInfiniteCarouseEnabled()) {
            // Large virtual page count so the carousel can scroll in both directions
            return 10001;
        } else {
            return itemCount;
        }
    }

    public int getDefaultStartIndex(int realCount) {
        if (itemCount == 0) {
            return 5000;
        }
        if (!isInfiniteCarouseEnabled()) {
            return  BbRtlUtil.isRtl(BbBaseApplication.getInstance())?  itemCount - realCount - 1: realCount;
        } else {
            // Start near the middle of the virtual page range
            if (rtlEnabled && BbRtlUtil.isRtl(BbBaseApplication.getInstance())) {
                // With 3 items and realCount 0 this gives 5000 % 3 - 0 + 5000 = 5002, which
                // getRealPosition maps back to item 0 because (10001 - 5002) % 3 - 1 = 0.
                return 5000 % itemCount - realCount + 5000;
            } else {
                // Rounds 5000 down to a multiple of itemCount, so that page is item 0 before
                // realCount is added; 3 items and realCount 1 give 4998 + 1 = 4999.
                return 5000 - 5000 % itemCount + realCount;
            }
        }
    }


    public int getRealPosition(int position) {
        if (itemCount == 0) {
            return position;
        }
        if (isInfiniteCarouseEnabled()) {
            if (rtlEnabled && BbRtlUtil.isRtl(BbBaseApplication.getInstance())) {
                int ret = (10001 - position) % itemCount - 1;
                // A remainder of 0 yields -1, which wraps to the last item; with 3 items, position
                // 5000 gives 5001 % 3 - 1 = -1, hence item 2.
                if (ret == -1) {
                    ret = ret + itemCount;
                }
                return ret;
            } else {
                return position % itemCount;
            }
        } else {
            if (BbRtlUtil.isRtl(BbBaseApplication.getInstance())) {
                return itemCount - position - 1;
            } else {
                return position;
            }
        }
    }

    public boolean isInfiniteCarouseEnabled() {
        return itemCount > minCountToInfinite && itemCount > 1 && carouselEnabled;
    }

    public void pageToNext(ViewPager viewPager) {
        int current = viewPager.getCurrentItem();
        if (BbRtlUtil.isRtl(BbBaseApplication.getInstance())) {
            viewPager.setCurrentItem(current-1);
        } else {
            viewPager.setCurrentItem(current+1);
        }
    }

    public void pageToPre(ViewPager viewPager) {
        int current = viewPager.getCurrentItem();
        if (BbRtlUtil.isRtl(BbBaseApplication.getInstance())) {
            viewPager.setCurrentItem(current+1);
        } else {
            viewPager.setCurrentItem(current-1);
        }
    }

    public void setCarouselEnabled(boolean enabled) {
        carouselEnabled = enabled;
        adapter.notifyDataSetChanged();
    }

    public void setMinCountToInfinite(int minCountToInfinite) {
        this.minCountToInfinite = minCountToInfinite;
    }
}
