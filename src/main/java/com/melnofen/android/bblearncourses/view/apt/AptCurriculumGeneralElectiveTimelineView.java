/*
 * Renders one general-elective course row in a curriculum timeline. The base class calls
 * inflateView once to look up the title, credits, remove and icon views, then calls setViewImpl
 * each time non-null course data is bound, which fills those views from the data. A tap on the
 * remove view passes the bound data and a type derived from it to the listener's edit callback.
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
import com.melnofen.android.bbstudentshared.data.apt.AptCourseData;

public class AptCurriculumGeneralElectiveTimelineView extends AptCurriculumTimelineBaseView<AptCourseData> implements View.OnClickListener {
    private BbTextView titleView;
    private BbTextView creditsView;
    private BbTextView removeView;
    private AptAcademicPlanCourseIconView iconView;

    public AptCurriculumGeneralElectiveTimelineView(Context context) {
        super(context);
    }

    @Override
    public void setViewImpl() {
        AptCourseData data = getData();

        // Through setView this method is only reached with non-null data, so this hidden branch
        // applies only to other callers.
        if (data == null) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);

            // The credit number is formatted as a decimal credit value and substituted into the
            // course card's credit string resource.
            String creditString = getResources().getString(R.string.student_apt_course_scheduler_course_card_credit,
                    NumFormatUtil.formatNumber(data.getCredit(), NumFormatUtil.NumType.CREDIT_DECIMAL));

            creditsView.setText(creditString);
            titleView.setText(data.getName());
            iconView.setText(data.getAbbreviation());
        }
    }

    @Override
    public void inflateView() {
        // Inflating with this view as root attaches the layout here. Setting mContentView is what
        // keeps the base setView from inflating a second time.
        mContentView = (ViewGroup) inflate(mContext, R.layout.apt_timeline_course_general_elective_list_item, this);
        titleView = (BbTextView) findViewById(R.id.bb_course_timeline_title);
        creditsView = (BbTextView) findViewById(R.id.bb_course_timeline_credits);
        removeView = (BbTextView) findViewById(R.id.bb_course_timeline_remove);
        removeView.setOnClickListener(this);
        iconView = (AptAcademicPlanCourseIconView)findViewById(R.id.bb_elective_course_icon);
    }

    @Override
    public void onClick(View view) {
        AptCourseData data = getData();
        AptCurriculumType type = AptCurriculumType.convertTypeFromAptCurriculumData(data, AptCurriculumTimeline.AptTimelineType.COURSE);
        // Only the remove view dispatches, and nothing happens when no listener has been set.
        if (R.id.bb_course_timeline_remove == view.getId() && mOnCurriculumItemClickListener != null) {
            mOnCurriculumItemClickListener.onCurriculumEditClick(data, type);
        }
    }
}
