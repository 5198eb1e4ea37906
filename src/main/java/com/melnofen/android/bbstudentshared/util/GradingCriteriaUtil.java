/*
 * Shows a popup, anchored to a given view, that lists grading criteria in an expandable list.
 * showGradingCriteria inflates the layout and removes the list's group indicator, scroll bars and
 * overscroll. It then gives GradingCriteriaExpandableListAdapter both the criteria and the flat
 * item list built by flattenCriteriaItems.
 */
package com.melnofen.android.bbstudentshared.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import com.melnofen.android.bbstudentshared.R;
import com.melnofen.android.bbstudentshared.adapter.GradingCriteriaExpandableListAdapter;
import com.melnofen.android.bbstudentshared.view.BbPopupWindow;
import com.melnofen.mobile.models.student.grade.bean.GradeCriteriaBean;
import com.melnofen.mobile.models.student.grade.bean.GradeCriteriaItemBean;

import java.util.ArrayList;

public class GradingCriteriaUtil {
    public static void showGradingCriteria(final Context context, final View attachView, final ArrayList<GradeCriteriaBean> criteria) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent because the layout is handed to the popup rather than
        // attached to an existing view group.
        ViewGroup criteriaLayout = (ViewGroup) layoutInflater.inflate(R.layout.shared_grading_criteria_layout, null);

        ExpandableListView listView = (ExpandableListView) criteriaLayout.findViewById(R.id.grading_criteria_expandable_list_view);
        listView.setGroupIndicator(null);
        listView.setHorizontalScrollBarEnabled(false);
        listView.setVerticalScrollBarEnabled(false);
        listView.setOverScrollMode(View.OVER_SCROLL_NEVER);

        ExpandableListAdapter adapter = new GradingCriteriaExpandableListAdapter(context, criteria, flattenCriteriaItems(criteria));
        listView.setAdapter(adapter);

        BbPopupWindow popupWindow = new BbPopupWindow(context);

        popupWindow.show(attachView, criteriaLayout, context.getString(R.string.shared_overview_grading_criteria));
    }

    /**
     * Keeps order: criteria A with items a1 and a2 plus B with b1 give [a1, a2, b1]. An empty list
     * gives an empty result, and a null list throws NullPointerException in the for-each.
     */
    private static ArrayList<GradeCriteriaItemBean> flattenCriteriaItems(final ArrayList<GradeCriteriaBean> criteria) {
        ArrayList<GradeCriteriaItemBean> flattenItems = new ArrayList<GradeCriteriaItemBean>();
        for (GradeCriteriaBean bean : criteria) {
            for (GradeCriteriaItemBean item : bean.getCriteriaItems()) {
                flattenItems.add(item);
            }
        }

        return flattenItems;
    }
}
