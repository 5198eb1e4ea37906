/*
 * Watches a scroll view's layout and keeps its content just tall enough by posting filler removals
 * and additions to a handler on the current thread. It acts when the scroll view's bounds change,
 * or when the first child's height differs from the height last recorded on the fragment. In that
 * case it compares the child's height without the filler, plus its padding, against the scroll
 * view's measured height plus two strip halves. Both runnables go to the same looper, so a posted
 * removal runs before the posted add.
 */
package com.melnofen.android.bbcoursecalendar.shared;

import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

public final class DummyViewLayoutListener implements View.OnLayoutChangeListener {
    public final SiblingScrollFragment fragment;

    public DummyViewLayoutListener(SiblingScrollFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Comparing with the recorded height catches content changes that leave the scroll view's
        // own bounds unchanged.
        int oldHeight = fragment.mScrollView.getChildCount() == 0 ? 0 : fragment.mScrollView.getChildAt(0).getHeight();
        if (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom || oldHeight != fragment.mLastScrollViewTotalHeight) {
            ScrollView sv = (ScrollView) view;
            if (sv.getChildCount() < 1) {
                return;
            }
            View scrollChild = sv.getChildAt(0);
            // Content height without any filler, plus padding; e.g. child 900 with a 50 filler and
            // 10 padding each side gives 870.
            int unscrolledViewHeight = scrollChild.getHeight() - (fragment.mDummyView != null ? fragment.mDummyView.getHeight() : 0) + scrollChild.getPaddingTop() + scrollChild.getPaddingBottom();
            int scrollViewHeight = sv.getMeasuredHeight() + 2 * fragment.mStripHeightHalf;
            // Negative when content falls short; e.g. with strip half 35 the target is 800 + 70 =
            // 870, and content 830 gives -40, so a 40-pixel filler is added.
            int difference = unscrolledViewHeight - scrollViewHeight;
            // A filler is (re)added only when content, excluding any filler, is short by less than
            // two strip halves (-70 above); otherwise any filler is removed.
            if (difference >= 0 || Math.abs(difference) >= 2 * fragment.mStripHeightHalf) {
                // Records the height without filler so the next pass can tell whether the content
                // really changed.
                fragment.mLastScrollViewTotalHeight = scrollChild.getHeight() - (fragment.mDummyView != null ? fragment.mDummyView.getHeight() : 0);
                Handler handler = new Handler();
                handler.post(new DummyViewRemover(fragment, scrollChild, 1));
            } else if (scrollChild instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) scrollChild;
                Handler handler = new Handler();
                // The old filler leaves the group before DummyViewAdder overwrites
                // fragment.mDummyView, which would otherwise lose the reference to a view still in
                // the group.
                handler.post(new DummyViewRemover(fragment, scrollChild, 0));
                // Records the height the child will have once the new filler is in, e.g. 830 + 40
                // = 870.
                fragment.mLastScrollViewTotalHeight = scrollChild.getHeight() - (fragment.mDummyView != null ? fragment.mDummyView.getHeight() : 0) + Math.abs(difference);
                handler = new Handler();
                handler.post(new DummyViewAdder(fragment, difference, group));
            }
        }
    }
}
