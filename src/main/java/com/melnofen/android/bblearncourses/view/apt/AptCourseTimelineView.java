/*
 * Renders one planned course as a timeline card showing its name, formatted credits and
 * abbreviation icon, and forwards taps to the curriculum click listener inherited from the base
 * view. inflateView wires the card and its remove label to the same onClick. onClick tells the two
 * apart by view id and identity, then reports an edit click or a content click. Both carry an item
 * type derived from the course data with the COURSE timeline type.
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

public class AptCourseTimelineView extends AptCurriculumTimelineBaseView<AptCourseData> implements View.OnClickListener {
    protected BbTextView mCourseTitleView;
    protected BbTextView mCourseCreditsView;
    protected AptAcademicPlanCourseIconView mCourseIconView;
    protected BbTextView mCourseRemoveView;

    public AptCourseTimelineView(Context context) {
        super(context);
    }

    @Override
    public void setViewImpl() {
        AptCourseData data = getData();
        if (data == null) {
            // Null data only hides the card; the texts from any previous bind are left in place.
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            mCourseTitleView.setText(data.getName());
            // Credits are formatted with NumFormatUtil's credit-decimal style and then put into
            // the localized course-card credit pattern.
            String credits = getResources().getString(R.string.student_apt_course_scheduler_course_card_credit, NumFormatUtil.formatNumber(data.getCredit(), NumFormatUtil.NumType.CREDIT_DECIMAL));
            mCourseCreditsView.setText(credits);
            mCourseIconView.setText(data.getAbbreviation());
        }
    }

    @Override
    public void inflateView() {
        // Inflating with this view as the root returns this view, so the listener set on
        // mContentView below fires with v == this in onClick.
        mContentView = (ViewGroup) inflate(mContext, R.layout.apt_timeline_course_list_item, this);
        mCourseTitleView = (BbTextView) findViewById(R.id.bb_course_timeline_title);
        mCourseCreditsView = (BbTextView) findViewById(R.id.bb_course_timeline_credits);
        mCourseIconView = (AptAcademicPlanCourseIconView) findViewById(R.id.bb_course_timeline_icon);
        mCourseRemoveView = (BbTextView) findViewById(R.id.bb_course_timeline_remove);
        mCourseRemoveView.setOnClickListener(this);
        mContentView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The remove label is checked first and reported as an edit click. A tap on the card
        // itself is reported as a content click. Neither is reported when no listener is set.
        if (R.id.bb_course_timeline_remove == v.getId()) {
            if (mOnCurriculumItemClickListener != null) {
                AptCourseData data = getData();
                // The item type comes from the course data with the COURSE timeline type, rather
                // than being fixed as it is for class cards.
                AptCurriculumType itemType = AptCurriculumType.convertTypeFromAptCurriculumData(data, AptCurriculumTimeline.AptTimelineType.COURSE);
                mOnCurriculumItemClickListener.onCurriculumEditClick(data, itemType);
            }
        } else if (v == this) {
            if (mOnCurriculumItemClickListener != null) {
                AptCourseData data = getData();
                AptCurriculumType itemType = AptCurriculumType.convertTypeFromAptCurriculumData(data, AptCurriculumTimeline.AptTimelineType.COURSE);
                mOnCurriculumItemClickListener.onCurriculumContentClick(v, data, itemType);
            }
        }
    }
}
