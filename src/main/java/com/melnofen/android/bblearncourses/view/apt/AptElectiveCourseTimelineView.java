/*
 * Elective course timeline row that inflates its own layout and assigns the view fields inherited
 * from its parent.
 */
package com.melnofen.android.bblearncourses.view.apt;

import android.content.Context;
import android.view.ViewGroup;

import com.melnofen.android.bbkit.view.BbTextView;
import com.melnofen.android.bblearncourses.R;

public class AptElectiveCourseTimelineView extends AptCourseTimelineView {
    public AptElectiveCourseTimelineView(Context context) {
        super(context);
    }

    @Override
    public void inflateView() {
        // Assigning mContentView here stops the base setView from inflating again on later
        // updates.
        mContentView = (ViewGroup) inflate(mContext, R.layout.apt_timeline_course_list_item_elective, this);
        mCourseTitleView = (BbTextView) findViewById(R.id.bb_course_timeline_title);
        mCourseCreditsView = (BbTextView) findViewById(R.id.bb_course_timeline_credits);
        mCourseIconView = (AptAcademicPlanCourseIconView)findViewById(R.id.bb_course_timeline_icon);
        mCourseRemoveView = (BbTextView) findViewById(R.id.bb_course_timeline_remove);
        // Both the remove view and the whole row send their clicks to this view's onClick.
        mCourseRemoveView.setOnClickListener(this);
        mContentView.setOnClickListener(this);
    }
}
