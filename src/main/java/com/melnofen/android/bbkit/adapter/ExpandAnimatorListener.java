/*
 * Finishes a group's expand or collapse run when its ValueAnimator ends. It clears the group's
 * animating state and completes a collapse in the list view. It then refreshes the adapter so the
 * real children replace the dummy, and after an expand it posts a scroll that brings the group to
 * the top. The fields keep everything the end callback needs, and ScrollToGroupRunnable reads
 * adapter and groupPosition from them.
 */
package com.melnofen.android.BbKit.adapter;

import android.animation.Animator;
import android.view.View;

class ExpandAnimatorListener implements Animator.AnimatorListener {
    final BbAnimatedExpandableListViewAdapter adapter;
    final boolean expanding;
    final BbAnimatedExpandableListViewAdapter.GroupInfo groupInfo;
    final int groupPosition;
    final boolean updateHeight;
    final View view;

    public ExpandAnimatorListener(BbAnimatedExpandableListViewAdapter bbAnimatedExpandableListViewAdapter, int groupPosition, boolean updateHeight, boolean expanding, BbAnimatedExpandableListViewAdapter.GroupInfo groupInfo, View view) {
        this.adapter = bbAnimatedExpandableListViewAdapter;
        this.groupPosition = groupPosition;
        this.updateHeight = updateHeight;
        this.expanding = expanding;
        this.groupInfo = groupInfo;
        this.view = view;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        this.adapter.stopAnimation(this.groupPosition);
        if (this.updateHeight) {
            if (!this.expanding) {
                // The list view's own collapse happens only now, after the height has reached 0,
                // so the children stay visible while they shrink.
                this.adapter.mListView.collapseGroup(this.groupPosition);
                this.groupInfo.setDummyHeight(-1);
            }
            // Reset the dummy view's animation state
            this.view.setTag(Integer.valueOf(0));
        }
        this.adapter.notifyDataSetChanged();
        if (this.expanding) {
            // Posted to the list's message queue rather than run now, so the scroll follows the
            // current callback and the refresh above.
            this.adapter.mListView.post(new ScrollToGroupRunnable(this));
        }
        this.adapter.onItemExpandAnimationEnd(this.groupPosition,this.expanding);
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    @Override
    public void onAnimationStart(Animator animator) {
    }
}
