/*
 * Animates the expanding and collapsing of a group in an expandable list by putting one DummyView
 * in place of that group's children while it animates. The start methods only mark the group's
 * GroupInfo as animating. The list then calls getChildrenCount and getChildView, which see that
 * flag, measure the real children into the dummy and run a ValueAnimator on its height.
 * ExpandAnimatorListener ends the run, clears the flag and refreshes the data so the real children
 * come back. Subclasses supply the real children through the getReal methods, and setListView must
 * be called first because animateGroup reads the duration from that list.
 */
package com.melnofen.android.BbKit.adapter;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;

import com.melnofen.android.BbKit.view.BbAnimatedExpandableListView;

import java.util.ArrayList;
import java.util.List;

public abstract class BbAnimatedExpandableListViewAdapter extends BaseExpandableListAdapter implements AnimatedExpandableListAdapter {
    /**
     * The same numbers appear as literal tags on a DummyView: getChildView sets 1 once an expand
     * animator has started on it and 2 once a collapse has, and ExpandAnimatorListener sets 0 when
     * the run ends.
     */
    protected static final int STATE_COLLAPSING = 2;
    protected static final int STATE_EXPANDING = 1;
    protected static final int STATE_IDLE = 0;
    protected BbAnimatedExpandableListView mListView;
    /**
     * Holds the animation state for each group position and is filled lazily by getGroupInfo.
     */
    protected SparseArray<GroupInfo> mGroupInfo = new SparseArray<>();

    /**
     * Draws a set of measured child views one under another inside a single list row, so the row's
     * height can be animated while the children keep their full size and are clipped by the row.
     */
    public static class DummyView extends View {
        public Drawable divider;
        public int dividerWidth;
        public int dividerHeight;
        protected List<View> mViews = new ArrayList<>();

        public DummyView(Context context) {
            super(context);
        }

        /**
         * Lays the view out at this dummy's current width and the view's own measured height, so
         * the view must already be measured when it is added.
         */
        public void addFakeView(View view) {
            view.layout(0, 0, getWidth(), view.getMeasuredHeight());
            this.mViews.add(view);
        }

        public void clearViews() {
            this.mViews.clear();
        }

        /**
         * View.draw calls this after onDraw. Each child is drawn clipped to its measured height,
         * then the canvas moves down by that height, plus dividerHeight when a divider is set, so
         * the children stack vertically.
         */
        @Override
        public void dispatchDraw(Canvas canvas) {
            canvas.save();
            if (this.divider != null) {
                this.divider.setBounds(0, 0, this.dividerWidth, this.dividerHeight);
            }
            int size = this.mViews.size();
            for (int i = 0; i < size; i++) {
                View view = this.mViews.get(i);
                canvas.save();
                canvas.clipRect(0, 0, getWidth(), view.getMeasuredHeight());
                view.draw(canvas);
                canvas.restore();
                if (this.divider != null) {
                    this.divider.draw(canvas);
                    canvas.translate(0.0f, (float) this.dividerHeight);
                }
                canvas.translate(0.0f, (float) view.getMeasuredHeight());
            }
            canvas.restore();
        }

        public List<View> getViews() {
            return this.mViews;
        }

        @Override
        public void onLayout(boolean changed, int left, int top, int right, int bottom) {
            super.onLayout(changed, left, top, right, bottom);
            int size = this.mViews.size();
            for (int i = 0; i < size; i++) {
                View view = this.mViews.get(i);
                // Each child is re-measured at the size it already has.
                view.measure(MeasureSpec.makeMeasureSpec(view.getMeasuredWidth(), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(view.getMeasuredHeight(), MeasureSpec.EXACTLY));
                view.layout(left, top, view.getMeasuredWidth() + left, view.getMeasuredHeight() + top);
            }
        }

        /**
         * A null drawable leaves any earlier divider and its sizes unchanged.
         */
        public void setDivider(Drawable drawable, int width, int height) {
            if (drawable != null) {
                this.divider = drawable;
                this.dividerWidth = width;
                this.dividerHeight = height;
                drawable.setBounds(0, 0, this.dividerWidth, this.dividerHeight);
            }
        }
    }

    /**
     * Holds the mutable animation state of one group. A dummyHeight of -1 means no height has been
     * recorded yet.
     */
    public static class GroupInfo {
        public boolean animating = false;
        public boolean expanding = false;
        public boolean scrolling = false;
        public boolean expanded = false;
        public int firstChildPosition;
        public int dummyHeight = -1;

        public int getFirstChildPosition() {
            return this.firstChildPosition;
        }

        public boolean isAnimating() {
            return this.animating;
        }

        public boolean isExpanded() {
            return this.expanded;
        }

        public boolean isExpanding() {
            return this.expanding;
        }

        public boolean isScrolling() {
            return this.scrolling;
        }

        public void setFirstChildPosition(int position) {
            this.firstChildPosition = position;
        }

        public int getDummyHeight() {
            return this.dummyHeight;
        }

        public void setExpanding(boolean expanding) {
            this.expanding = expanding;
        }

        public void setExpanded(boolean expanded) {
            this.expanded = expanded;
        }

        public void setAnimating(boolean animating) {
            this.animating = animating;
        }

        public void setDummyHeight(int height) {
            this.dummyHeight = height;
        }
    }

    /**
     * Runs an int animator from startAnim to finishAnim over the list's animation duration. With
     * updateHeight set, each frame writes the value into the view's layout height and into
     * dummyHeight, so a collapse that interrupts an expand can start from the height already
     * reached. Without it, the animator only times the call to ExpandAnimatorListener at its end.
     */
    public final void animateGroup(int startAnim, int finishAnim, boolean expanding, final GroupInfo groupInfo, final View view, int groupPosition, boolean updateHeight) {
        ValueAnimator valueAnimator = getValueAnimator(startAnim, finishAnim);
        valueAnimator.setDuration(this.mListView.getAnimationDuration());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                onItemExpandAnimationUpdate(view, valueAnimator.getAnimatedFraction(), expanding);
                if (updateHeight) {
                    view.getLayoutParams().height = ((Integer) valueAnimator.getAnimatedValue()).intValue();
                    groupInfo.setDummyHeight(((Integer) valueAnimator.getAnimatedValue()).intValue());
                    view.requestLayout();
                }
            }
        });
        valueAnimator.addListener(new ExpandAnimatorListener(this, groupPosition, updateHeight, expanding, groupInfo, view));
        valueAnimator.start();
    }

    /**
     * Hook for subclasses, called on every frame with the animated fraction from 0 to 1. It does
     * nothing here.
     */
    public void onItemExpandAnimationUpdate(View animatingView, float fraction, boolean expanding){
    }

    /**
     * Hook called after a run ends and the adapter has been refreshed. It does nothing here.
     */
    public void onItemExpandAnimationEnd(int groupPosition, boolean expanding){
    }

    public ViewGroup.LayoutParams generateDefaultLayoutParams() {
        // Width -1 is MATCH_PARENT and height -2 is WRAP_CONTENT, with view type 0, the type that
        // getChildType reserves for the dummy.
        return new AbsListView.LayoutParams(-1, -2, 0);
    }

    @Override
    public final int getChildType(int i, int j) {
        // Type 0 is kept for the dummy, so real types are shifted up by one. For example, a real
        // type 2 is reported as 3, and getChildTypeCount adds one to match.
        if (getGroupInfo(i).animating) {
            return 0;
        }
        return getRealChildType(i, j) + 1;
    }

    @Override
    public final int getChildTypeCount() {
        return getRealChildTypeCount() + 1;
    }

    @Override
    public final View getChildView(int i, int j, boolean lastItem, View recycled, ViewGroup viewGroup) {
        GroupInfo groupInfo = getGroupInfo(i);
        if (groupInfo.animating) {
            int lastState = 0;
            // Only a recycled DummyView can be reused here, since any other recycled view belongs
            // to a real child type.
            boolean isDummy = recycled instanceof DummyView;
            if (!isDummy) {
                recycled = new DummyView(viewGroup.getContext());
                recycled.setLayoutParams(new AbsListView.LayoutParams(-1, 0));
            }
            if (j < groupInfo.getFirstChildPosition()) { // children before the first animated one get zero height
                recycled.getLayoutParams().height = 0;
                return recycled;
            }
            // The parent is cast without a check, so this path works only inside a
            // BbAnimatedExpandableListView.
            BbAnimatedExpandableListView listView = (BbAnimatedExpandableListView) viewGroup;
            DummyView dummyView = (DummyView) recycled;
            dummyView.clearViews();
            dummyView.setDivider(listView.getDivider(), viewGroup.getMeasuredWidth(), listView.getDividerHeight());
            // The tag tells whether an animator is already running on this dummy, because the list
            // may call this method many times during one animation and each call must not start
            // another.
            Object tag = dummyView.getTag();
            if (tag != null) {
                lastState = ((Integer) tag).intValue();
            }
            // The children are measured again on every call, but the total is used only when a new
            // animator is started below.
            int totalHeightAndAddChildViewToDummy = getTotalHeightAndAddChildViewToDummy(i, viewGroup, groupInfo, dummyView);
            if (groupInfo.isExpanding() && lastState != 1) { // start expanding once and mark the dummy as expanding
                animateGroup(0, totalHeightAndAddChildViewToDummy, true, groupInfo, dummyView, i, true);
                dummyView.setTag(Integer.valueOf(1));
            }else if (!groupInfo.isExpanding() && lastState != 2) { // start collapsing once and mark the dummy as collapsing
                // A dummyHeight already set by a running expand is kept, so the collapse shrinks
                // from the current height rather than from the full one.
                if (groupInfo.getDummyHeight() == -1) {
                    groupInfo.setDummyHeight(totalHeightAndAddChildViewToDummy);
                }
                animateGroup(groupInfo.getDummyHeight(), 0, false, groupInfo, dummyView, i, true);
                dummyView.setTag(Integer.valueOf(2));
            }
            return recycled;
        }
        return getRealChildView(i, j, lastItem, recycled, viewGroup);
    }

    @Override
    public final int getChildrenCount(int i) {
        GroupInfo groupInfo = getGroupInfo(i);
        if (groupInfo.animating) {
            // While animating, all children from the first animated position on are drawn by one dummy view
            return groupInfo.getFirstChildPosition() + 1;
        }
        return getRealChildrenCount(i);
    }

    @Override
    public GroupInfo getGroupInfo(int i) {
        // State is keyed by group position, so it stays with the position and not with the group's
        // data.
        GroupInfo groupInfo = this.mGroupInfo.get(i);
        if (groupInfo != null) {
            return groupInfo;
        }
        groupInfo = new GroupInfo();
        this.mGroupInfo.put(i, groupInfo);
        return groupInfo;
    }

    @Override
    public int getRealChildType(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public int getRealChildTypeCount() {
        return 1;
    }

    public int getTotalHeightAndAddChildViewToDummy(int i, ViewGroup viewGroup, GroupInfo groupInfo, DummyView dummyView) {
        // Children get the list's exact width. A child with a positive layout height is measured
        // at that height, and any other, wrap or match, is measured with no height limit.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(viewGroup.getWidth(), View.MeasureSpec.EXACTLY);
        int unspecifiedHeightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int height = viewGroup.getHeight();
        int realChildrenCount = getRealChildrenCount(i);
        View realChildView;
        int childHeight;
        ViewGroup.LayoutParams layoutParams;
        int measuredHeight = 0;
        // The loop starts at firstChildPosition because the children before it are shown as
        // zero-height dummies.
        for (int j = groupInfo.getFirstChildPosition(); j < realChildrenCount; j++) {
            // A null convertView makes the subclass create a fresh view for each child, and the
            // dummy keeps that view for drawing.
            realChildView = getRealChildView(i, j, j == realChildrenCount + -1, null, viewGroup);
            layoutParams = realChildView.getLayoutParams();
            if (layoutParams == null) {
                layoutParams = generateDefaultLayoutParams();
                realChildView.setLayoutParams(layoutParams);
            }
            childHeight = layoutParams.height;
            realChildView.measure(widthSpec, childHeight > 0 ? View.MeasureSpec.makeMeasureSpec(childHeight, View.MeasureSpec.EXACTLY) : unspecifiedHeightSpec);
            measuredHeight = realChildView.getMeasuredHeight() + measuredHeight;
            dummyView.addFakeView(realChildView);
            // Example: with firstChildPosition 2, ten children, a list height of 500 and each
            // child 200 high, the sum is 600 at j 4. The method then returns 600 + (10 - 4 - 1) *
            // (600 / 3) = 1600.
            if (measuredHeight >= height) {
                // the list is filled; estimate the remaining children from the average height so far
                return measuredHeight + ((realChildrenCount - j - 1) * (measuredHeight / (j - groupInfo.getFirstChildPosition() + 1)));
            }
        }
        return measuredHeight;
    }

    /**
     * Creates the animator used by animateGroup. Subclasses may override it.
     */
    public ValueAnimator getValueAnimator(int... values) {
        return ValueAnimator.ofInt(values);
    }

    @Override
    public void notifyGroupCollapsedWithOutExpandAnimation(int i, View view) {
        GroupInfo groupInfo = getGroupInfo(i);
        // Marks the group collapsed without animating its height. The 0 to 1 animator only delays
        // the listener, which then stops the run and refreshes the adapter.
        groupInfo.scrolling = true;
        groupInfo.setExpanded(false);
        animateGroup(0, 1, false, groupInfo, view, i, false);
    }

    @Override
    public void notifyGroupExpandedWithOutExpandAnimation(int i, View view) {
        GroupInfo groupInfo = getGroupInfo(i);
        groupInfo.scrolling = true;
        // Clears any height left from an earlier run, so a later collapse measures the children
        // again.
        groupInfo.setDummyHeight(-1);
        groupInfo.setExpanded(true);
        // Passing expanding as true also makes the listener scroll the list to the group when the
        // animator ends.
        animateGroup(0, 1, true, groupInfo, view, i, false);
    }

    @Override
    public void setListView(BbAnimatedExpandableListView bbAnimatedExpandableListView) {
        this.mListView = bbAnimatedExpandableListView;
    }

    @Override
    public void startCollapseAnimation(int i, View view, int firstChildPosition) {
        GroupInfo groupInfo = getGroupInfo(i);
        // Only state is set here. The animator starts when the list next calls getChildView for
        // this group's children and finds animating set.
        groupInfo.setAnimating(true);
        groupInfo.setFirstChildPosition(firstChildPosition);
        groupInfo.setExpanding(false);
        groupInfo.setExpanded(false);
    }

    @Override
    public void startExpandAnimation(int i, View view, int firstChildPosition) {
        GroupInfo groupInfo = getGroupInfo(i);
        // Works like startCollapseAnimation but marks the group as expanding. Neither method uses
        // its view argument.
        groupInfo.setAnimating(true);
        groupInfo.setFirstChildPosition(firstChildPosition);
        groupInfo.setExpanding(true);
        groupInfo.setExpanded(true);
    }

    @Override
    public void stopAnimation(int i) {
        GroupInfo groupInfo = getGroupInfo(i);
        // Clears the flags that route this group through the dummy, while expanded keeps the
        // result of the run.
        groupInfo.setAnimating(false);
        groupInfo.scrolling = false;
    }
}
