package com.melnofen.android.bbstudentshared.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.melnofen.android.BbKit.adapter.BbAnimatedExpandableListViewAdapter;
import com.melnofen.android.BbKit.view.BbAnimatedExpandableListView;
import com.melnofen.android.bblearnshared.adapter.SiblingFragmentListViewAdapter;

/**
 * List adapter that caches the list's total height; -1 means not yet measured.
 */
public abstract class SiblingFragmentAnimatedExpandViewAdapter extends BbAnimatedExpandableListViewAdapter implements SiblingFragmentListViewAdapter {

    private float totalHeight = -1;

    /**
     *  @Summary Set the totalHeight of list view
     *  @param totalHeight target list view's totalHeight
     */
    @Override
    public void setTotalHeight(float totalHeight) {
        this.totalHeight = totalHeight;
    }

    /**
     * @Summary Get the totalHeight of list view
     * @return The totalHeight of list view
     */
    @Override
    public float getTotalHeight() {
        return totalHeight;
    }

    /*
     * Builds the group or child view for a flat list position, accounting for header views
     */
    @Override
    public View getView(int position, ViewGroup parent) {

        // position does not count header views, so the header count is added before unpacking.
        final long flatPos = mListView.getExpandableListPosition(position + mListView.getHeaderViewsCount());
        // The names are swapped against the values: groupPos holds the packed child index and
        // childPos the group index. The call below uses them that way.
        final int groupPos = BbAnimatedExpandableListView.getPackedPositionChild(flatPos);
        final int childPos = BbAnimatedExpandableListView.getPackedPositionGroup(flatPos);

        // A child index of -1 means a group row. A group index of -1 yields null. For a child row,
        // the last-child flag is true only for the final child of its group.
        return (childPos != -1 ?
                (groupPos > -1 ?
                        getRealChildView(childPos, groupPos, groupPos == getChildrenCount(childPos) - 1, null, parent) : getGroupView(childPos, getGroupInfo(childPos).isExpanded(), null, parent) )
                : null);
    }

    /**
     * Groups plus children of expanded groups, e.g. 3 groups with one expanded holding 4 children
     * gives 7. Header views are not counted.
     */
    @Override
    public int getCount() {
        int count = 0;

        final int groupCount = getGroupCount();
        for (int i = 0; i < groupCount; i++) {
            if (getGroupInfo(i).isExpanded()) {
                count += getChildrenCount(i);
            }
        }

        return count + groupCount;
    }

    @Override
    public void notifyDataSetChanged() {
        // The cached height is cleared before listeners are notified, so it is measured again for
        // the new data.
        totalHeight = -1;
        super.notifyDataSetChanged();
    }
}
