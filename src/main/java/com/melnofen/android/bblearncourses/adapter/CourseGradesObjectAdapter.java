/*
 * Renders course outline rows for the grades screen. Device-banner rows are drawn by the parent
 * outline adapter. All other rows use a grade outline item view that shows the row's data and a
 * grade pill, with the pill's width capped at a third of the list width.
 */
package com.melnofen.android.bblearncourses.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.melnofen.android.bblearncourses.R;
import com.melnofen.android.bblearncourses.view.CourseGradeOutlineItemView;
import com.melnofen.android.bbstudentshared.util.StudentConstantEnum;
import com.melnofen.mobile.models.student.outline.bean.CourseOutlineObjectBean;

import java.util.ArrayList;

public class CourseGradesObjectAdapter extends CourseOutlineObjectAdapter {

    public CourseGradesObjectAdapter(Context context, ArrayList<CourseOutlineObjectBean> coursesBeans) {
        // Null is passed as the supported document types.
        super(context, coursesBeans, null);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CourseOutlineObjectBean item = getItem(position);
        View itemView;

        // Banner rows go to the parent's getView, which also does the parent's own finishing work.
        // Only the other branch calls finishGetView here.
        if (item != null && item.getCourseOutLineType() == StudentConstantEnum.CourseOutlineType.DEVICE_BANNER.value()) {
            itemView = super.getView(position, convertView, parent);
        } else {
            if (convertView != null) {
                // A recycled view is reused and cast to CourseGradeOutlineItemView.
                itemView = convertView;
            } else {
                itemView = new CourseGradeOutlineItemView(mContext, R.layout.course_outline_objects);
            }

            if (item != null) {
                // The value returned by setData is stored in mStatusHashMap under the row's
                // position.
                mStatusHashMap.put(position, ((CourseGradeOutlineItemView) itemView).setData(item));
                ((CourseGradeOutlineItemView) itemView).setGradePillMaxWidth(parent.getWidth() / 3);
                itemView.setVisibility(View.VISIBLE);
            } else {
                // A null item keeps the row's space but hides its contents.
                itemView.setVisibility(View.INVISIBLE);
            }

            finishGetView(position, itemView, parent);
        }

        return itemView;
    }
}
