package com.melnofen.android.bblearnshared.fragment;

import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

public final class LayoutChangeListener
        implements View.OnLayoutChangeListener
{
    public final SiblingScrollFragment fragment;

    public LayoutChangeListener(SiblingScrollFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Used to check if the height of the content within a scroll view has changed.
        // If it did, we need to remove the previously added dummy view and reinsert it.
        int currentScrollViewHeight = fragment.mScrollView.getChildCount() == 0 ? 0 : fragment.mScrollView.getChildAt(0).getHeight();
        // Acts only when bounds or content height changed. The recorded height anticipates the
        // dummy change, so the layout it triggers is ignored.
        if (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom || currentScrollViewHeight != fragment.mLastScrollViewTotalHeight) {
            ScrollView sv = (ScrollView) v;
            // An empty scroll view has nothing to pad.
            if (sv.getChildCount() >= 1) {
                View childContent = sv.getChildAt(0);

                int contentHeight = childContent.getHeight() + childContent.getPaddingTop() + childContent.getPaddingBottom();
                int containerHeight = sv.getMeasuredHeight() + fragment.mStripHeightHalf * 2;

                int paddingDifference = contentHeight - containerHeight;

                // Content slightly too short to scroll the header strip away gets a dummy view that fills the gap.
                if (fragment.mDummyView != null || paddingDifference >= 0 || Math.abs(paddingDifference) >= fragment.mStripHeightHalf * 2) {
                    // Any existing dummy is removed, so the recorded height leaves it out.
                    int masteryContent = childContent.getHeight();

                    int dummyViewHeight = fragment.mDummyView != null ? fragment.mDummyView.getHeight() : 0;

                    fragment.mLastScrollViewTotalHeight = masteryContent - dummyViewHeight;
                    // Posted, not done during the layout pass.
                    new Handler().post(new DummyViewRemover(fragment, childContent, 1));
                }
                else if (childContent instanceof ViewGroup) {
                    ViewGroup group = (ViewGroup) childContent;
                    // Posted before the adder on the same looper, so the old dummy is gone before
                    // the new one is added.
                    new Handler().post(new DummyViewRemover(fragment, childContent, 0));
                    // Container 860 (800 plus strip 60) and content 830 give a gap of -30. The
                    // dummy adds 30, and 860 is recorded.
                    fragment.mLastScrollViewTotalHeight = Math.abs(paddingDifference) + childContent.getHeight();
                    new Handler().post(new DummyViewAdder(fragment, paddingDifference, group));
                }
            }
        }
    }
}
