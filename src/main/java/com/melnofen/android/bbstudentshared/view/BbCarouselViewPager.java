/*
 * ViewPager for looping carousels that treats the first and last adapter pages as edges to wrap
 * from. When an edge is selected, it jumps without animation to position 1 or count − 2. An
 * internal listener tracks the scroll state and whether a drag came from the user, and it forwards
 * every callback to an optional delegate. It also delays the jump until scrolling goes idle.
 */
package com.melnofen.android.bbstudentshared.view;

import android.content.Context;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;

import com.melnofen.android.bblearnshared.view.BbSlideControlViewPager;

public class BbCarouselViewPager extends BbSlideControlViewPager {

    /**
     * True from a drag or settle until idle. A reposition requested during that time is deferred
     * through pendingReposition.
     */
    private boolean isScrolling;
    private boolean pendingReposition;
    private CarouselPageListener pageListener;
    /**
     * Set when a drag starts and cleared on idle, so it stays true through the settle that follows
     * a user swipe.
     */
    protected boolean mIsFromUser;

    public BbCarouselViewPager(Context context) {
        super(context);
        initListener();
    }

    public BbCarouselViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        initListener();
    }

    private void initListener() {
        // The internal listener is installed once here. Outside listeners must go through
        // setCarouseViewPagerListener as its delegate, because setOnPageChangeListener would
        // replace it and stop the wrapping.
        pageListener = new CarouselPageListener(null);
        setOnPageChangeListener(pageListener);
    }

    public void setCarouseViewPagerListener(ViewPager.OnPageChangeListener pageListener) {
        if (this.pageListener != null) {
            this.pageListener.delegate = pageListener;
        }
    }

    public boolean isFromUser() {
        return mIsFromUser;
    }

    /**
     * Example with a count of 6: landing on 5 jumps to 1 and landing on 0 jumps to 4. Any other
     * index, or any call made while scrolling, returns false. The adapter must be set before a
     * page is selected.
     */
    protected boolean checkItemPosition(int index) {
        boolean repositioned = false;
        if (isScrolling) {
            pendingReposition = true;
        } else if (index == getAdapter().getCount() - 1) {
            // The jump fires onPageSelected for the new index. With a count of 6 that index is 1
            // or 4, neither an edge, so the check it posts changes nothing.
            setCurrentItem(1, false);
            repositioned = true;
        } else if (index == 0) {
            setCurrentItem(getAdapter().getCount() - 2, false);
            repositioned = true;
        }
        return repositioned;
    }

    class CarouselPageListener implements ViewPager.OnPageChangeListener {

        private ViewPager.OnPageChangeListener delegate;
        private int selectedPosition;

        public CarouselPageListener(ViewPager.OnPageChangeListener delegate) {
            this.delegate = delegate;
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (delegate != null) {
                delegate.onPageScrollStateChanged(state);
            }
            // On idle, the deferred check runs for the last selected page, and the flag is cleared
            // afterwards.
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                isScrolling = false;
                mIsFromUser = false;
                if (pendingReposition) {
                    checkItemPosition(selectedPosition);
                    pendingReposition = false;
                }
            } else if (state == ViewPager.SCROLL_STATE_SETTLING) {
                isScrolling = true;
            } else if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                isScrolling = true;
                mIsFromUser = true;
            }

        }


        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            if (delegate != null) {
                delegate.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageSelected(int position) {
            this.selectedPosition = position;
            if (delegate != null) {
                delegate.onPageSelected(position);
            }
            // The check is posted rather than run here so that the selection change finishes
            // first. If a scroll is still running when it executes, it is deferred until idle.
            post(new Runnable() {
                @Override
                public void run() {
                    checkItemPosition(selectedPosition);
                }
            });
        }
    }
}
