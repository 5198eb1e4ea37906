/*
 * Shows a grade summary header. initView sets a selector background, inflates the layout into
 * itself and looks up each child once. setGrade picks either a large grade pill or an empty
 * placeholder. setGradeAndSubmitedInfo writes one combined text or separate texts, depending on
 * which views the inflated layout contains. setTimestamp formats a due date or hides it, and
 * addUltraView keeps a single extra view in a container.
 */
package com.melnofen.android.assessmentoverview.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.melnofen.android.assessmentoverview.R;
import com.melnofen.android.assessmentoverview.util.AssessmentOverviewUtil;
import com.melnofen.mobile.android.bbfoundation.data.grade.Grade;
import com.melnofen.mobile.android.bbfoundation.util.attribute.ContentAttributeUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitGradePillView;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

public class BbAssessmentCompositeGradeHeader extends LinearLayout {

    /**
     * gradeView and gradeEmptyView are toggled together by setGrade, so one is visible and the
     * other is gone.
     */
    public View gradeView;

    public View gradeEmptyView;

    protected BbKitTextView mTimestampTv;

    /**
     * This view and the three text views below may be absent from the inflated layout, and
     * setGradeAndSubmitedInfo checks each one before use.
     */
    protected BbKitTextView mGradeAndSubmittedInfoTv;

    protected BbKitTextView mGradedInfoTv;

    protected BbKitTextView mSubmittedInfoTv;

    public BbKitTextView submittedInfoAppendTv;

    protected BbKitGradePillView mPillView;

    /**
     * Null when the layout lacks the container; addUltraView then does nothing.
     */
    protected LinearLayout mUltraContainer;

    public BbAssessmentCompositeGradeHeader(Context context) {
        super(context);
        initView(context);
    }

    public BbAssessmentCompositeGradeHeader(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BbAssessmentCompositeGradeHeader(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public BbAssessmentCompositeGradeHeader(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        setBackgroundResource(R.drawable.bbassessment_composite_grade_header_background_selector);
        LayoutInflater.from(context).inflate(R.layout.bbassessment_composite_grade_header, this, true);
        gradeView = findViewById(R.id.bbkit_composite_grade_header_grade);
        gradeEmptyView = findViewById(R.id.bbkit_composite_grade_header_grade_empty);
        mPillView = findViewById(R.id.bbkit_composite_grade_header_pill);
        mTimestampTv = findViewById(R.id.bbkit_composite_grade_header_timestamp_tv);
        mGradedInfoTv = findViewById(R.id.bbkit_composite_grade_header_graded_info_tv);
        mSubmittedInfoTv = findViewById(R.id.bbkit_composite_grade_header_submitted_info_tv);
        submittedInfoAppendTv = findViewById(R.id.bbkit_composite_grade_header_submitted_info_append_tv);
        mGradeAndSubmittedInfoTv = findViewById(R.id.bbkit_composite_grade_header_graded_info_phone);
        mUltraContainer = findViewById(R.id.bbkit_composite_grade_header_ultra_container);
        // The pill style is set once here; setGrade changes only the pill's value and visibility.
        mPillView.setAppearance(com.melnofen.mobile.android.bbkit.R.style.BbKit_GradePillViewStyle_Large);
    }

    public LinearLayout getUltraContainer() {
        return mUltraContainer;
    }

    public void addUltraView(View ultraView) {
        // Defaults to wrap_content in both directions.
        addUltraView(ultraView, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void addUltraView(View ultraView, LinearLayout.LayoutParams params) {
        if (mUltraContainer != null) {
            // Cleared first, so the container holds at most one extra view and each call replaces
            // the previous one.
            mUltraContainer.removeAllViews();
            mUltraContainer.addView(ultraView, params);
        }
    }

    /**
     * Set grade pill view's value
     *
     * @param grade grade
     */
    public void setGrade(Grade grade) {
        // Only TEXT grades take the placeholder path. A null grade or any other type shows the
        // pill, and null is passed straight to the pill's setGrade. Example: a TEXT grade hides
        // the pill and gradeView and shows gradeEmptyView.
        if (grade != null && grade.getGradeType() == Grade.GradeType.TEXT) {
            mPillView.setVisibility(GONE);
            gradeView.setVisibility(GONE);
            gradeEmptyView.setVisibility(VISIBLE);
        } else {
            mPillView.setVisibility(VISIBLE);
            mPillView.setGrade(grade, 1);
            gradeView.setVisibility(VISIBLE);
            gradeEmptyView.setVisibility(GONE);
        }
    }

    /**
     * Set TextView's gradeAndSubmittedInfo and gradeInfo and submittedInfo value depend on layout
     *
     * @param gradeInfo the gradeInfo
     * @param submittedInfo the submittedInfo
     * @param submittedInfoAppend the submittedInfoAppend
     */
    public void setGradeAndSubmitedInfo(CharSequence gradeInfo, CharSequence submittedInfo, CharSequence submittedInfoAppend) {
        if (mGradeAndSubmittedInfoTv != null) {
            // When the combined view exists, gradeInfo and submittedInfo are merged through a
            // format string and submittedInfoAppend is not shown. Otherwise each separate view
            // that is present gets its own value.
            mGradeAndSubmittedInfoTv.setText(
                    AssessmentOverviewUtil.getString(R.string.bbassessment_overview_header_graded_submitted_format, gradeInfo, submittedInfo));
        } else {
            if (mGradedInfoTv != null) {
                mGradedInfoTv.setText(gradeInfo);
            }
            if (mSubmittedInfoTv != null) {
                mSubmittedInfoTv.setText(submittedInfo);
            }
            if (submittedInfoAppendTv != null) {
                submittedInfoAppendTv.setText(submittedInfoAppend);
            }
        }
    }

    /**
     * Set time stamp value and make it visible, if the time stamp is Long.MAX_VALUE, we make it gone
     *
     * @param timestamp time stamp value
     */
    public void setTimestamp(long timestamp) {
        // Long.MAX_VALUE marks a missing timestamp and hides the view. Any other value shows the
        // view again with the formatted date, so visibility follows the latest call.
        if (timestamp == Long.MAX_VALUE) {
            mTimestampTv.setVisibility(GONE);
        } else {
            mTimestampTv.setVisibility(VISIBLE);
            mTimestampTv.setText(ContentAttributeUtil.commonFormatDueDate(timestamp, getResources(), false));
        }
    }
}
