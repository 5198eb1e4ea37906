/*
 * Creates its two text lines once in inflateView, then setViewImpl fills them from the base view's
 * data, picking the texts by the data's runtime type. setViewImpl writes into the text views that
 * inflateView creates, so inflateView must run first. Each bind sets the title, the second line's
 * text and visibility, and clickability anew, so a reused row keeps nothing from the data it
 * showed before.
 */
package com.melnofen.android.bblearncourses.view.apt;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.melnofen.android.bblearncourses.data.apt.AptAcademicPlanDataBase;
import com.melnofen.android.bblearncourses.data.apt.AptAcademicPlanDataContent;
import com.melnofen.android.bblearncourses.data.apt.AptAcademicPlanDataCourse;
import com.melnofen.android.bblearncourses.data.apt.AptAcademicPlanDataEnrollMessageTop;
import com.melnofen.android.bblearncourses.data.apt.AptAcademicPlanDataPlanMessage;
import com.melnofen.android.bbstudentshared.data.apt.AptCourseData;

/**
 * A plan row made of a title and an optional second line: the enrolment alert and its
 * description, a plan message, a term with its course count state, or a course with its
 * abbreviation. Term and course rows report taps to the item click callback.
 */
public class AptAcademicPlanTextView extends AptAcademicPlanBaseView {

    private TextView titleView;
    private TextView subtitleView;

    public AptAcademicPlanTextView(Context context) {
        super(context);
    }

    @Override
    public void inflateView() {
        setOrientation(VERTICAL);
        // The row itself is the content view; the two text views sit directly in it, stacked
        // vertically.
        mContentView = this;
        titleView = new TextView(mContext);
        subtitleView = new TextView(mContext);
        addView(titleView);
        addView(subtitleView);
    }

    @Override
    public void setViewImpl() {
        AptAcademicPlanDataBase data = getData();
        // Any data type not matched below leaves a blank, non-clickable row.
        String title = "";
        String subtitle = "";
        boolean clickable = false;
        if (data instanceof AptAcademicPlanDataEnrollMessageTop) {
            title = ((AptAcademicPlanDataEnrollMessageTop) data).getAlertTitle();
            subtitle = ((AptAcademicPlanDataEnrollMessageTop) data).getDescription();
        } else if (data instanceof AptAcademicPlanDataPlanMessage) {
            title = ((AptAcademicPlanDataPlanMessage) data).getMessageText();
        } else if (data instanceof AptAcademicPlanDataContent) {
            title = ((AptAcademicPlanDataContent) data).getEnrollmentName();
            clickable = true;
        } else if (data instanceof AptAcademicPlanDataCourse) {
            AptCourseData course = ((AptAcademicPlanDataCourse) data).getAptCourseData();
            // Missing course data still gives a clickable row, with both lines empty.
            if (course != null) {
                title = course.getName();
                subtitle = course.getAbbreviation();
            }
            clickable = true;
        }
        titleView.setText(title);
        subtitleView.setText(subtitle);
        // GONE rather than INVISIBLE, so a row without a second line takes only the height of its
        // title.
        subtitleView.setVisibility(TextUtils.isEmpty(subtitle) ? View.GONE : View.VISIBLE);
        setOnClickListener(clickable ? this : null);
        // Needed after the listener call: setOnClickListener(this) makes the view clickable, but
        // setOnClickListener(null) does not undo that.
        setClickable(clickable);
    }
}
