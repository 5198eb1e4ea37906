/*
 * Shows the courses that would be rescheduled when a course is added, plus a requisite warning.
 * bindView clears the details container and then either lists each rescheduled course with its
 * term or, when the reschedule lands in a different term, replaces the title, description and
 * confirm text with a single-course prompt. In both cases the warning line is filled with a phrase
 * naming prerequisites, corequisites, both or neither. The layout is inflated and its views looked
 * up in the constructor, so the view can be bound right after construction.
 */
package com.melnofen.android.bblearncourses.view.apt.coursemodal;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.melnofen.android.BbFoundation.log.Logr;
import com.melnofen.android.BbFoundation.util.CollectionUtil;
import com.melnofen.android.BbFoundation.util.StringUtil;
import com.melnofen.android.BbKit.font.BbTypefaceSpan;
import com.melnofen.android.bbkit.font.FontFamily;
import com.melnofen.android.bbkit.font.FontStyle;
import com.melnofen.android.bbkit.util.BbFontTypeFaceUtil;
import com.melnofen.android.BbKit.util.BbSpannableStringUtil;
import com.melnofen.android.bbkit.view.BbTextView;
import com.melnofen.android.bblearncourses.R;
import com.melnofen.android.bblearncourses.data.apt.AptCourseDetail.AptCourseDetailData;
import com.melnofen.android.bbstudentshared.data.apt.AptClassData;
import com.melnofen.android.bbstudentshared.data.apt.AptCourseData;
import com.melnofen.android.bbstudentshared.util.ViewUtil;

import java.util.List;

public class AptCourseDetailConfirmView extends LinearLayout {
    private ViewGroup detailsContainer;
    private BbTextView descriptionView;
    protected Context mContext;

    public AptCourseDetailConfirmView(Context context) {
        super(context);
        mContext = context;
        // generateChildLayout and initView run inside the constructor, so subclass overrides
        // execute before the subclass's own field initializers.
        LayoutInflater.from(context).inflate(generateChildLayout(), this);
        initView();
    }

    protected int generateChildLayout() {
        return R.layout.apt_course_modal_add_course_content_confirm_layout;
    }

    protected void initView() {
        detailsContainer = (ViewGroup) ViewUtil.findViewById(this, R.id.apt_course_modal_add_multi_courses_details);
        descriptionView = (BbTextView) ViewUtil.findViewById(this, R.id.apt_course_modal_add_multi_courses_description);
    }

    public void bindView(AptCourseDetailData data) {
        // Null data leaves the view as inflated.
        if (data == null) {
            Logr.warn(this.getClass().getSimpleName(), "bindView data is null");
            return;
        }

        List<AptClassData> scheduledCourses = data.getRescheduleList();
        // An empty reschedule list hides the details and returns before the warning text is set.
        if (CollectionUtil.isEmpty(scheduledCourses)) {
            detailsContainer.setVisibility(View.GONE);
            Logr.warn(this.getClass().getSimpleName(), "scheduledCourses data is null");
            return;
        }

        detailsContainer.setVisibility(View.VISIBLE);
        // Rows from a previous bind are removed so rebinding does not duplicate them.
        detailsContainer.removeAllViews();
        if (data.isRescheduledCourseInDifferentTerm()) {
            showDifferentTermConfirm(data);
        } else {
            addRescheduledCourseViews(data);
        }

        // The warning is set after either branch; with no requisites the formatted string receives
        // an empty phrase.
        BbTextView warningView = (BbTextView) findViewById(R.id.apt_course_modal_add_multi_courses_warning_copy);
        String canNotFulFilledRequisiteText = getPrerequisiteAlertText(data);
        warningView.setText(mContext.getString(R.string.student_apt_course_detail_add_alert_text_fulfilled_pre_requisites, canNotFulFilledRequisiteText));
    }

    private boolean hasCourseData(AptClassData classData) {
        return classData != null && classData.getAptCourseData() != null;
    }

    private void showDifferentTermConfirm(AptCourseDetailData data) {
        // Only the first rescheduled class feeds the prompt; the empty check repeats bindView's
        // guard so this method stands on its own.
        AptClassData classData = CollectionUtil.isEmpty(data.getRescheduleList()) ? null : data.getRescheduleList().get(0);
        boolean hasCourseData = hasCourseData(classData);
        String courseName = hasCourseData ? classData.getAptCourseData().getName() : "";
        String term = hasCourseData ? classData.getAptCourseData().getScheduledTermName() : "";
        courseName = StringUtil.isEmpty(courseName) ? "" : courseName;
        term = StringUtil.isEmpty(term) ? "" : term;
        BbTextView titleView = (BbTextView) findViewById(R.id.apt_course_modal_add_multi_courses_title);
        BbTextView descView = (BbTextView) findViewById(R.id.apt_course_modal_add_multi_courses_description);
        BbTextView confirmView = (BbTextView) findViewById(R.id.apt_course_modal_add_multi_courses_confirm);
        titleView.setText(R.string.student_apt_course_modal_title_confirm_in_different_term);
        String desc = mContext.getString(R.string.student_apt_course_modal_description_confirm_in_different_term, courseName, term);

        // The <b> and </b> markers in the formatted description are paired with a bold Open Sans
        // typeface span, and BbSpannableStringUtil.getString builds the styled text from that
        // pair.
        Typeface tf = BbFontTypeFaceUtil.getTypeFace(mContext, FontFamily.OPEN_SANS, FontStyle.BOLD);
        BbSpannableStringUtil.TagAndSpanObject spanObject = new BbSpannableStringUtil.TagAndSpanObject(
                new BbSpannableStringUtil.TagPair("<b>", "</b>"),
                new BbTypefaceSpan("", tf));

        descView.setText(BbSpannableStringUtil.
                getString(desc, mContext, spanObject));

        confirmView.setText(R.string.student_apt_course_modal_confirm_in_different_term);
    }

    private String getPrerequisiteAlertText(AptCourseDetailData data) {
        // Reads the course's own requisites, so getAptCourseData() must be non-null; the helper's
        // updateView checks this before binding. Both present gives the combined phrase, only one
        // gives its own phrase, neither gives an empty string. The single & evaluates both plain
        // booleans, giving the same result as &&.
        boolean preRequisite = data.getAptCourseData().getPreRequisiteData() != null;
        boolean coRequisite = data.getAptCourseData().getCoRequisiteData() != null;
        return (preRequisite & coRequisite) ? getResources().getString(R.string.student_apt_course_detail_alert_pre_and_corequisites) :
                (preRequisite) ? getResources().getString(R.string.student_apt_course_detail_alert_prerequisites) :
                        (coRequisite) ? getResources().getString(R.string.student_apt_course_detail_alert_corequisites) : "";
    }

    private void addRescheduledCourseViews(AptCourseDetailData courseDetailData) {
        List<AptClassData> scheduledCourses = courseDetailData.getRescheduleList();

        String requisiteText = getPrerequisiteAlertText(courseDetailData);
        // The phrase is a resource string or an empty string, so on this path the description is
        // set even when there are no requisites.
        if (requisiteText != null) {
            String requisiteDesc = mContext.getString(R.string.student_apt_course_modal_add_multi_courses_description, requisiteText);
            descriptionView.setText(requisiteDesc);
        }

        int classCount = scheduledCourses.size();
        for (int i = 0; i < classCount; i++) {
            // Entries without course data are skipped, so there may be fewer rows than list
            // entries.
            if (!hasCourseData(scheduledCourses.get(i))) {
                continue;
            }
            BbTextView tv = new BbTextView(mContext);
            tv.setFontFamilyAndStyle(FontFamily.OPEN_SANS, FontStyle.REGULAR);
            AptCourseData aptCourseData = scheduledCourses.get(i).getAptCourseData();
            // Only the name is bold: for name Biology and term Fall the text is "Biology (Fall)"
            // and the bold span covers characters 0 to 7.
            tv.setText(BbSpannableStringUtil.getStringWithFontFamilyAndStyle(
                    aptCourseData.getName() + String.format(" (%s)", aptCourseData.getScheduledTermName()),
                    mContext,
                    FontFamily.OPEN_SANS,
                    FontStyle.BOLD,
                    0,
                    aptCourseData.getName().length()));
            tv.setTextColor(getResources().getColor(R.color.dark_grey));
            // COMPLEX_UNIT_PX matches the pixel size read from the dimension.
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.apt_add_course_confirm_scheduled_courses_text_size));
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Each row gets its own top margin, so spacing also appears above the first row.
            lp.topMargin = getResources().getDimensionPixelOffset(R.dimen.apt_add_course_confirm_scheduled_courses_top_margin);
            detailsContainer.addView(tv, lp);
        }
    }

}
