/*
 * Sibling page built on a BbKitScrollView. Once the view exists it wires the scroll, touch, layout
 * and stop listeners to this fragment, then inflates and measures the header and derives
 * mStripHeightHalf from it.
 */
package com.melnofen.android.bblearnshared.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.melnofen.android.bblearnshared.R;
import com.melnofen.android.bblearnshared.event.IViewPagerEventListener;
import com.melnofen.mobile.android.bbkit.view.BbKitScrollView;

public abstract class SiblingScrollFragment extends SiblingFragment
{
    protected BbKitScrollView mScrollView;
    /**
     * Blank spacer added by DummyViewAdder and removed by DummyViewRemover; null when none is
     * attached.
     */
    protected View mDummyView;
    /**
     * Content height without the spacer, as last recorded by LayoutChangeListener, and compared on
     * each layout to detect content changes.
     */
    protected int mLastScrollViewTotalHeight = 0;

    public abstract BbKitScrollView initScrollViewDelegate(View fragmentRoot);

    @Override
    public boolean isTitleUp()
    {
        // Before the scroll view exists the title counts as down.
        if (mScrollView == null)
        {
            return false;
        }
        return mScrollView.getScrollY() > mStripHeightHalf;
    }

    @Override
    public void smoothScrollBy(int dy)
    {
        mScrollView.smoothScrollBy(0, dy);
    }

    @Override
    public int getScrollY()
    {
        return mScrollView.getScrollY();
    }

    @Override
    public ViewGroup getSiblingHeader()
    {
        // mScrollView only supplies the layout params and the header is not attached here, so
        // mScrollView must be set before this call, as onViewCreated does.
        return (ViewGroup) requireActivity().getLayoutInflater().inflate(R.layout.shared_sibling_header, mScrollView, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        mScrollView = initScrollViewDelegate(view);
        mScrollView.setOnScrollChangedListener(new ScrollChangedListener(this));
        mScrollView.setOnTouchListener(new ScrollTouchListener(this));
        mScrollView.addOnLayoutChangeListener(new LayoutChangeListener(this));
        mScrollView.setOnScrollStoppedListener(new ScrollStoppedListener(this));
        mHeader = getSiblingHeader();
        if (mHeader != null)
        {
            // A fixed positive height is measured exactly; wrap or match heights are measured
            // unconstrained.
            if (mHeader.getLayoutParams().height > 0) {
                mHeader.measure(
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                        View.MeasureSpec.makeMeasureSpec(
                                mHeader.getLayoutParams().height, View.MeasureSpec.EXACTLY)
                );
            } else {
                mHeader.measure(
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                );
            }

            // Rounds up: an 81-pixel header gives 41 and an 80-pixel header gives 40.
            mStripHeightHalf = (mHeader.getMeasuredHeight() + 1) / 2;
            // The arrow parameter reaches the host only if the listener was set before the view
            // was created.
            if (mIViewPagerEventListener != null) {
                mIViewPagerEventListener.updateArrowUIParameter(getArrowUIParameter());
            }
        }

        boolean shouldUpdateTitle = requireArguments().getBoolean(EXTRA_TITLE_WITH_LARGE_MARGIN);
        updateTitleTextWidth(shouldUpdateTitle);
    }
}
