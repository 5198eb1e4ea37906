/*
 * Declares what an expandable list view needs from an adapter that animates group expand and
 * collapse. It covers the real child counts, types and views the adapter wraps, per-group
 * animation state through GroupInfo, the calls that start, stop or skip an animation, and a setter
 * that links the adapter to its list view.
 */
package com.melnofen.android.BbKit.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;

import com.melnofen.android.BbKit.view.BbAnimatedExpandableListView;

public interface AnimatedExpandableListAdapter extends ExpandableListAdapter {
    BbAnimatedExpandableListViewAdapter.GroupInfo getGroupInfo(int groupPosition);

    int getRealChildType(int groupPosition, int childPosition);

    int getRealChildTypeCount();

    View getRealChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent);

    int getRealChildrenCount(int groupPosition);

    void notifyDataSetChanged();

    void notifyGroupCollapsedWithOutExpandAnimation(int groupPosition, View view);

    void notifyGroupExpandedWithOutExpandAnimation(int groupPosition, View view);

    void setListView(BbAnimatedExpandableListView bbAnimatedExpandableListView);

    void startCollapseAnimation(int groupPosition, View view, int firstChildPosition);

    void startExpandAnimation(int groupPosition, View view, int firstChildPosition);

    void stopAnimation(int groupPosition);
}
