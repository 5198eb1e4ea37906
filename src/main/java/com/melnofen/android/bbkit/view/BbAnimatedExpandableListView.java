package com.melnofen.android.BbKit.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import com.melnofen.android.BbKit.adapter.AnimatedExpandableListAdapter;

/**
 * bb animated expandable list view
 * The usage is simple:
 * 1: In layout file, add the view
 * 2: At the run time, set an AnimatedExpandableListAdapter by calling setAdapter() method.
 * 3: Recommended way to expand/collapse group is by calling BbAnimatedExpandableListView's expandGroupWithAnimation()
 * 		or collapseGroupWithAnimation() methods.
 */
public class BbAnimatedExpandableListView extends ExpandableListView{
    /**
     * Set only by setAdapter(); every expand or collapse method calls into it, so none of them can
     * run before an adapter is set.
     */
    public AnimatedExpandableListAdapter adapter;
    
    /************** Constructor *****************/
    public BbAnimatedExpandableListView(Context context) {
        super(context);
        initGroupClickListener();
    }
    
    public BbAnimatedExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initGroupClickListener();
    }
    
    public BbAnimatedExpandableListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initGroupClickListener();
    }
    
    /******************* Exposed interfaces ********************/
    /**
     * expandGroup(int groupPosition) in parent class expands the group without any animation.
     * This marks the group as expanded in the adapter before expanding it.
     * @param groupPos group position
     * @return if expand success
     */
    public boolean expandGroupWithoutAnimation(int groupPos) {
        // Adapter state is flagged first so it already reads as expanded when the list asks for
        // child views during expandGroup().
        adapter.getGroupInfo(groupPos).setExpanded(true);
        return expandGroup(groupPos);
    }
    
    /**
     * collapseGroup(int groupPosition) collapse the group without any animation.
     * BbAnimatedExpandableListView uses another way to make a group item able to collapse with animation.
     * If the group header is not visible or reaches the bottom of the list, the group is collapsed without animation.
     * @param groupPos group position
     * @param groupView view of the group header
     * @return result of the collapse, or whether the group is still expanded while the collapse animation runs
     */
    public boolean collapseGroupWithAnimation(int groupPos, View groupView) {
        // -1 means the group has no row in the flat list.
        int groupFlatPos = getFlatListPosition(getPackedPositionForGroup(groupPos));
        if(groupFlatPos != -1) {
            // Index among the attached child views, e.g. group row at flat position 12 with first
            // visible position 10 gives 2.
            int childIndex = groupFlatPos - getFirstVisiblePosition();
            if(childIndex < 0 || childIndex >= getChildCount()) {
                // Group header is off screen, collapse without animation
                adapter.notifyGroupCollapsedWithOutExpandAnimation(groupPos, groupView);
                return collapseGroup(groupPos);
            }
            // The header sits at or past the list's bottom edge, so no child rows would be visible
            // to animate.
            if(getChildAt(childIndex).getBottom() >= getBottom()) {
                adapter.notifyGroupCollapsedWithOutExpandAnimation(groupPos, groupView);
                return collapseGroup(groupPos);
            }
        }
        long firstVisiblePos = getExpandableListPosition(getFirstVisiblePosition());
        int firstVisibleChildPos = getPackedPositionChild(firstVisiblePos);
        int firstVisibleGroupPos = getPackedPositionGroup(firstVisiblePos);
        // Start the animation from the first visible child if it belongs to this group
        int startChildPos = firstVisibleChildPos == -1 || firstVisibleGroupPos != groupPos ? 0 : firstVisibleChildPos;
        adapter.startCollapseAnimation(groupPos, groupView, startChildPos);
        // collapseGroup() is not called here, so the list only redraws through the adapter and the
        // return value still reports the group as expanded.
        adapter.notifyDataSetChanged();
        return isGroupExpanded(groupPos);
    }
    
    /**
     * expandGroup(int groupPosition) in parent class expands the group without any animation.
     * BbAnimatedExpandableListView uses another way to make a group item able to expand with animation.
     * If the group header reaches the bottom of the list, the group is expanded without animation.
     * @param groupPos group position
     * @param groupView view of the group header
     * @return if expand success
     */
    public boolean expandGroupWithAnimation(int groupPos, View groupView) {
        int groupFlatPos = getFlatListPosition(getPackedPositionForGroup(groupPos));
        if(groupFlatPos != -1) {
            int childIndex = groupFlatPos - getFirstVisiblePosition();
            // A header at or below the list's bottom edge expands with no animation.
            if(childIndex >= 0 && childIndex < getChildCount() && getChildAt(childIndex).getBottom() >= getBottom()) {
                adapter.notifyGroupExpandedWithOutExpandAnimation(groupPos, groupView);
                return expandGroup(groupPos);
            }
        }
        // Animated expansion always starts from child 0, and the group is expanded straight away.
        adapter.startExpandAnimation(groupPos, groupView, 0);
        return expandGroup(groupPos);
    }
    
    public AnimatedExpandableListAdapter getRealAdapter() {
        return adapter;
    }
    
    /*************** Internal handling interfaces ****************/
    public final void initGroupClickListener() {
        // Installed by every constructor so taps on a header go through the animated methods.
        setOnGroupClickListener(new OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, final int groupPosition, long id) {
                if(isGroupExpanded(groupPosition)) {
                    collapseGroupWithAnimation(groupPosition, v);
                } else {
                    expandGroupWithAnimation(groupPosition, v);
                }
                // Returning true consumes the click so ExpandableListView does not also toggle the
                // group itself.
                return true;
            }
        });
    }
    
    @Override
    public void setAdapter(ExpandableListAdapter adapter) {
        super.setAdapter(adapter);
        // super.setAdapter() has already run, so a non-animated adapter is installed before this
        // throws.
        if(adapter instanceof AnimatedExpandableListAdapter) {
            this.adapter = (AnimatedExpandableListAdapter) adapter;
            this.adapter.setListView(this);
        } else {
            throw new ClassCastException("Expected AnimatedExpandableListAdapter but found " + adapter.getClass()
                    .getSimpleName());
        }
    }
    
    public int getAnimationDuration() {
        return 600;
    }
}
