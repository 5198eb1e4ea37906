package com.melnofen.android.feature.vertical.fragment;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.melnofen.android.appkit.BbPresenter;
import com.melnofen.android.appkit.R;
import com.melnofen.android.feature.scrollable.ObservableScrollViewCallbacks;
import com.melnofen.android.feature.scrollable.ScrollState;
import com.melnofen.android.feature.scrollable.Scrollable;

/**
 * C must be both a View and Scrollable. getContentView relies on this with an unchecked cast.
 */
public abstract class VerticalScrollableObservableFragment<P extends BbPresenter, C extends View&Scrollable>
        extends VerticalScrollableBaseFragment implements ObservableScrollViewCallbacks{
    /**
     * The min distance for check the scrollable direction.
     */
    public int minScrollDistance;

    @Override
    public C getContentView() {
        return (C) super.getContentView();
    }

    @Override
    public void initCustomView(Bundle savedInstanceState) {
        // This is the threshold onScrollChanged uses before it reacts to a scroll direction.
        minScrollDistance = getResources().getDimensionPixelSize(R.dimen.vertical_scrollable_min_distance);

        setContentView(generateCustomContentLayout());

        // This is the first registration. onScrollableActive removes it and re-adds it only while
        // the fragment is active.
        getContentView().addScrollViewCallbacks(this);
    }

    public abstract int generateCustomContentLayout();

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The header is shown again after any configuration change.
        show();
    }

    /**
     * Handle when the scroll range changed
     * notify the section bar target view top changed
     * @param currentScrollY current y position
     * @param firstScroll is trigger for move
     * @param dragging is scroll status
     */
    @Override
    public void onScrollChanged(int currentScrollY, boolean firstScroll, boolean dragging) {
        if (dragging) {
            // A positive value means scrolling toward the top. For example, previous 300 and
            // current 250 give 50, which shows the header if it exceeds minScrollDistance.
            int derivation = getContentView().getPrevScrollY() - (getContentView().getCurrentScrollY());

            // Inside the bar height the header always shows, whatever the direction.
            if(getContentView().getCurrentScrollY() < getScrollableBarHeight()){
                show();
            } else if (Math.abs(derivation) > minScrollDistance) {
                if (derivation > 0) {
                    show();
                } else {
                    hide();
                }
            }
        }
    }

    @Override
    public void onDownMotionEvent() {
        // pending event
    }

    @Override
    public void onUpOrCancelMotionEvent(ScrollState scrollState) {
    }

    /**
     * For handle sudden scroll to top event.
     * @param scrollableActivate true if this child becomes the active scrollable.
     */
    @Override
    public void onScrollableActive(boolean scrollableActivate) {
        super.onScrollableActive(scrollableActivate);

        if(null!=getContentView()){
            // Removing first keeps the callback from being registered twice, and leaves inactive
            // children unregistered.
            getContentView().removeScrollViewCallbacks(this);

            if(scrollableActivate) {
                getContentView().addScrollViewCallbacks(this);

                if(getContentView().getCurrentScrollY()<getScrollableBarHeight()){
                    show();
                }
            }
        }
    }

    /**
     *
     * @param hide the state of header view.
     */
    @Override
    public void onScrollableHeaderHideOrShowChanged(boolean hide) {
        super.onScrollableHeaderHideOrShowChanged(hide);

        // Both branches only act while the scroll position is within the bar height. Deeper
        // positions are left as they are.
        if(hide) {
            // scroll back to the top when the header view is shown.
            if (null != getContentView() && getContentView().getCurrentScrollY() <= getScrollableBarHeight()) {
                getContentView().scrollVerticallyBy(-getContentView().getCurrentScrollY());
            }
        } else{
            // scroll to the bar height when the header view is hidden.
            if (null != getContentView() && getContentView().getCurrentScrollY() <= getScrollableBarHeight()) {
                // For example, with a bar of 150 and scrollY 100, this scrolls by 50 so the
                // content sits at 150.
                getContentView().scrollVerticallyBy(getScrollableBarHeight() - getContentView().getCurrentScrollY());
            }
        }
    }
}
