/*
 * Card that wraps a static class-schedule view with a section-number label. Every constructor ends
 * in the three-argument one, which inflates the card layout into this view. onFinishInflate then
 * looks up the two child views, and updateClassCardView and setSectionNumberText rely on those
 * lookups having run.
 */
package com.melnofen.android.bblearncourses.view.apt;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.melnofen.android.bbkit.view.BbTextView;
import com.melnofen.android.bblearncourses.R;
import com.melnofen.android.bbstudentshared.data.apt.AptClassData;

public class AptClassScheduleCardView extends LinearLayout {
    private AptClassScheduleOptionsClassStaticView contentView;
    private BbTextView sectionNumberView;

    public AptClassScheduleCardView(Context context) {
        this(context, null);
    }

    public AptClassScheduleCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AptClassScheduleCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater inflater = LayoutInflater.from(context);
        // Passing this as the root attaches the layout's children directly to this LinearLayout.
        inflater.inflate(R.layout.apt_class_schedule_card_view, this);
    }

    /**
     * Fills the content view from the class data, then applies the AptCourseEdit text styles.
     * Because they come after updateView, they replace the AptReplaceClass styles that the content
     * view applies in its inflateView.
     */
    public void updateClassCardView(AptClassData auxiliaryData) {
        contentView.updateView(auxiliaryData);

        contentView.getCourseTitle().setTextAppearance(contentView.getContext(), R.style.AptCourseEditCourseTitleStyle);
        contentView.getInstructorName().setTextAppearance(contentView.getContext(), R.style.AptCourseEditInstructorStyle);
        contentView.getMoreInstructor().setTextAppearance(contentView.getContext(), R.style.AptCourseEditInstructorStyle);
        contentView.getCombinedModePace().setTextAppearance(contentView.getContext(), R.style.AptCourseEditCombinedModePaceStyle);
    }

    public void setSectionNumberText(CharSequence sectionNumberText) {
        sectionNumberView.setText(sectionNumberText);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        contentView = (AptClassScheduleOptionsClassStaticView) findViewById(R.id.apt_class_schedule_card_content_view);
        sectionNumberView = (BbTextView) findViewById(R.id.apt_course_section_number);
    }
}
