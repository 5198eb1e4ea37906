/*
 * A sibling fragment whose content scrolls in a BbKitScrollView. onViewCreated gets the scroll
 * view from the subclass and attaches scroll, touch, layout and scroll-stop listeners that call
 * back into this fragment. It then inflates and measures the header to derive mStripHeightHalf,
 * which isTitleUp and the snapping in SiblingFragment compare scroll Y against. getScrollY and
 * smoothScrollBy use mScrollView, so they must not run before onViewCreated.
 */
package com.melnofen.android.bbcoursecalendar.shared;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.melnofen.android.appkit.BbPresenter;
import com.melnofen.android.bblearnshared.R;
import com.melnofen.android.bblearnshared.event.IViewPagerEventListener;
import com.melnofen.mobile.android.bbkit.view.BbKitScrollView;

public abstract class SiblingScrollFragment<P extends BbPresenter> extends SiblingFragment {

    protected BbKitScrollView mScrollView;

    protected View mDummyView;

    /**
     * Last total scroll view height.
     */
    protected int mLastScrollViewTotalHeight = 0;

    public SiblingScrollFragment() {
    }

    /**
     * Initialize the scroll view.
     * @param view the fragment's root view
     * @return return the initialized scroll view.
     */
    public abstract BbKitScrollView initScrollViewDelegate(View view);

    @Override
    public ViewGroup getSiblingHeader() {
        LayoutInflater inflater = requireActivity().getLayoutInflater();
        // Inflated without attaching (false); mScrollView only supplies layout params. mHeader is
        // therefore a detached view and has to be measured by hand below.
        return (ViewGroup) inflater.inflate(R.layout.shared_sibling_header, mScrollView, false);
    }

    @Override
    public boolean isTitleUp() {
        if (mScrollView == null) {
            return false;
        }
        return mScrollView.getScrollY() > mStripHeightHalf;
    }

    @Override
    public int getScrollY() {
        return mScrollView.getScrollY();
    }

    @Override
    public void smoothScrollBy(int y) {
        mScrollView.smoothScrollBy(0, y);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mScrollView = initScrollViewDelegate(view);
        mScrollView.setOnScrollChangedListener(new SiblingScrollChangedListener(this));
        mScrollView.setOnTouchListener(new SiblingTouchListener(this));

        mScrollView.addOnLayoutChangeListener(new DummyViewLayoutListener(this));
        mScrollView.setOnScrollStoppedListener(new ScrollStopFinishListener(this));
        mHeader = getSiblingHeader();

        if (mHeader != null) {
            // A positive fixed layout height is measured exactly. wrap_content and match_parent
            // are negative constants, so they fall to the unconstrained branch. The width is
            // unspecified in both cases.
            if (mHeader.getLayoutParams().height > 0) {
                mHeader.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                        View.MeasureSpec.makeMeasureSpec(mHeader.getLayoutParams().height, View.MeasureSpec.EXACTLY));
            } else {
                mHeader.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            }
            // Rounds half the height up: a 95px header gives (95+1)/2 = 48, and a 96px header also
            // gives 48.
            mStripHeightHalf = (mHeader.getMeasuredHeight() + 1) / 2;

            if (mIViewPagerEventListener != null) {
                // The arrow parameters read the header's measured height, so this call must follow
                // the measure.
                mIViewPagerEventListener.updateArrowUIParameter(getArrowUIParameter());
            }
        }
        boolean largeMargin = requireArguments().getBoolean(EXTRA_TITLE_WITH_LARGE_MARGIN);
        updateTitleTextWidth(largeMargin);
    }
}
