/*
 * Feeds a list of grading criteria items to an expandable list, with one group row per item and
 * one child row per criteria level of that item. The fragment replaces the whole list through
 * setCriteriaItems and then asks for a refresh. Group and child rows are built as GroupView and
 * LevelView, reused when the list hands a row back. Each fillData call also gets a flag for
 * whether the row sits in the last group.
 */
package com.melnofen.android.gradingcriteria;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.RelativeLayout;

import com.melnofen.android.gradingcriteria.views.GroupView;
import com.melnofen.android.gradingcriteria.views.LevelView;
import com.melnofen.mobile.android.bbfoundation.data.criteria.GradingCriteriaItem;
import com.melnofen.mobile.android.bbfoundation.data.criteria.GradingCriteriaLevel;

import java.util.ArrayList;
import java.util.List;

public class GradingCriteriaExpandableListAdapter extends BaseExpandableListAdapter {

    public final int dividerWidgetHeight;
    /**
     * Kept as a raw List, so each read casts its element to GradingCriteriaItem. It starts empty,
     * so the list shows no rows until data arrives.
     */
    public List criteriaItems;
    public final Context context;

    public GradingCriteriaExpandableListAdapter(Context context) {
        this.context = context;
        this.dividerWidgetHeight = context.getResources().getDimensionPixelOffset(R.dimen.grading_criteria_expandable_list_view_divider_widget_height);
        // The layout params built here are not stored anywhere.
        new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, dividerWidgetHeight);
        criteriaItems = new ArrayList<>();
    }

    @Override
    public int getGroupCount() {
        // The stored list must not be null, since size() is called on it directly.
        return criteriaItems.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return ((GradingCriteriaItem) criteriaItems.get(groupPosition)).getCriteriaLevels().size();
    }

    @Override
    public GradingCriteriaItem getGroup(int groupPosition) {
        return (GradingCriteriaItem) criteriaItems.get(groupPosition);
    }

    @Override
    public GradingCriteriaLevel getChild(int groupPosition, int childPosition) {
        return ((GradingCriteriaItem) criteriaItems.get(groupPosition)).getCriteriaLevels().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, so a group's id is its index in the current list.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids are only the index inside the group, so children of different groups share
        // ids.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupView groupView;
        // A reused row is cast without a check, so it must be a view this method built earlier.
        if (convertView != null) {
            groupView = (GroupView) convertView;
        } else {
            // Layout, size and background are set only when a row is first built. Reused rows keep
            // them and only get new data.
            groupView = new GroupView(context);
            groupView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT));
            groupView.setBackgroundResource(R.drawable.grading_criteria_group_view_bg);
        }
        // The last-group flag is true for one position only: with three items, only position 2
        // gets true.
        groupView.fillData(isExpanded, getGroup(groupPosition), groupPosition == getGroupCount() - 1);
        return groupView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        LevelView child;
        if (convertView != null) {
            child = (LevelView) convertView;
        } else {
            child = new LevelView(context);
            child.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT));
            // Child rows get a white background, while group rows use the group drawable.
            child.setBackgroundColor(context.getResources().getColor(com.melnofen.mobile.android.bbkit.R.color.bbkit_white));
        }
        // Passes the parent item's type so the level can be shown by its group's kind. The
        // last-group check repeats here so that levels under the final item are marked too.
        child.fillData(isLastChild, getGroup(groupPosition).getType(), getChild(groupPosition, childPosition), groupPosition == getGroupCount() - 1);
        return child;
    }

    public void setCriteriaItems(List<GradingCriteriaItem> items) {
        criteriaItems = items;
    }

}
