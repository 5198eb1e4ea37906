/*
 * Shows a general elective as a card with the course name, an abbreviation icon and formatted
 * credits. The card hides itself when there is no class or course data. inflateView binds the
 * child views from the layout and must run before setViewImpl, which writes to them. The remove
 * control reports an edit click, with a curriculum type derived from the card's data.
 */
package com.melnofen.android.bblearncourses.view.apt;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.melnofen.android.BbFoundation.util.NumFormatUtil;
import com.melnofen.android.bbkit.view.BbTextView;
import com.melnofen.android.bblearncourses.R;
import com.melnofen.android.bblearncourses.data.apt.AptCurriculumTimeline;
import com.melnofen.android.bblearncourses.util.AptCurriculumType;
import com.melnofen.android.bbstudentshared.data.apt.AptClassData;

/**
 * General elective card shown in the class schedule options
 */
public class AptClassScheduleOptionsGeneralElectiveView extends AptCurriculumTimelineBaseView<AptClassData> implements View.OnClickListener
{
    public AptClassScheduleOptionsGeneralElectiveView(Context context){
        super(context);
    }

    /**
     * Set the main view of this page
     */
    @Override
    public void setViewImpl()
    {
        AptClassData data = getData();

        // The card is hidden when the data or its course data is null, so an empty entry takes up
        // no space.
        if(data!=null && data.getAptCourseData()!=null) {
            this.setVisibility(View.VISIBLE);

            // Credits are formatted as CREDIT_DECIMAL and placed into the credit string resource.
            String creditStr = getResources().getString(R.string.student_apt_course_scheduler_course_card_credit,
                    NumFormatUtil.formatNumber(data.getAptCourseData().getCredit(), NumFormatUtil.NumType.CREDIT_DECIMAL));

            creditsView.setText(creditStr);
            titleView.setText(data.getAptCourseData().getName());
            courseIconView.setText(data.getAptCourseData().getAbbreviation());
        }
        else{
            this.setVisibility(View.GONE);
        }
    }

    /**
     * Inflate the main view of this page
     */
    @Override
    public void inflateView()
    {
        // With this view passed as the root, inflate attaches the layout to it and returns this
        // view, so mContentView refers to the card itself.
        mContentView = (ViewGroup)inflate(mContext, R.layout.apt_class_schedule_options_general_elective_item, this);

        titleView = (BbTextView)findViewById(R.id.bb_course_timeline_title);
        creditsView = (BbTextView)findViewById(R.id.bb_course_timeline_credits);
        removeButtonView = (BbTextView)findViewById(R.id.bb_course_timeline_remove);

        // Only the remove control is wired to this listener; the title, credits and icon have no
        // click handling here.
        removeButtonView.setOnClickListener(this);

        courseIconView = (AptAcademicPlanCourseIconView)findViewById(R.id.bb_elective_course_icon);
    }

    @Override
    public void onClick(View v) {
        AptClassData data = getData();
        // The type is derived from the data with the CLASS timeline type, and is computed before
        // the id check.
        AptCurriculumType type = AptCurriculumType.convertTypeFromAptCurriculumData(data, AptCurriculumTimeline.AptTimelineType.CLASS);
        // The id check ignores clicks from any other view, and nothing happens when no listener is
        // set.
        if (R.id.bb_course_timeline_remove == v.getId() && mOnCurriculumItemClickListener!=null ){
            mOnCurriculumItemClickListener.onCurriculumEditClick(data, type);
        }
    }

    // child views
    private BbTextView titleView;
    private BbTextView creditsView;
    private BbTextView removeButtonView;
    private AptAcademicPlanCourseIconView courseIconView;
}
