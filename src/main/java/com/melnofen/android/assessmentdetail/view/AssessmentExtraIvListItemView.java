/*
 * Renders one assessment attempt as a list row with a title and subtitle chosen by attempt status,
 * the attempt date, a grade pill and an optional comment icon. Each constructor calls
 * initExtraViews, which inserts the comment icon once into the inherited secondary graphical
 * container and styles the grade pill. setSingleAttemptView builds a BbKitListItemData from the
 * attempt and passes it to fillData. It then looks up and caches the grade pill view in the
 * container so it can attach or clear a pending-grade helper. The row is clickable only when the
 * attempt has a score, the device is online, the attempt is enabled and multipleAssessment is
 * false.
 */
package com.melnofen.android.assessmentdetail.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.melnofen.android.assessmentdetail.R;
import com.melnofen.android.assessmentdetail.data.assessmentDetail.Attempt;
import com.melnofen.android.assessmentdetail.data.assessmentDetail.AttemptStatus;
import com.melnofen.android.assessmentdetail.util.AssessmentResUtil;
import com.melnofen.mobile.android.bbfoundation.util.DateFormatUtil;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.mobile.android.bbkit.util.PendingGradePillHelper;
import com.melnofen.mobile.android.bbkit.view.BbKitGradePillView;
import com.melnofen.mobile.android.bbkit.view.listitem.BbKitListItemView;
import com.melnofen.mobile.android.bbkit.view.listitem.data.BbKitListItemData;
import com.melnofen.mobile.android.bbkit.view.listitem.data.ContentInfoData;
import com.melnofen.mobile.android.bbkit.view.listitem.data.GradePillGraphicalData;
import com.melnofen.mobile.android.bbkit.view.listitem.data.GraphicalData;

import java.util.Date;

public class AssessmentExtraIvListItemView extends BbKitListItemView {
    /**
     * Stays null when the superclass has no secondary graphical container, and every later use
     * checks for that.
     */
    public ImageView commentIcon;
    /**
     * Set by the first lookup in setSingleAttemptView that finds a BbKitGradePillView, and reused
     * on later binds.
     */
    public BbKitGradePillView gradePillView;
    /**
     * Created lazily on the first bind of a submitted attempt and reused by every later bind of
     * this row.
     */
    public PendingGradePillHelper pendingGradePillHelper;

    public AssessmentExtraIvListItemView(Context context) {
        super(context);
        initExtraViews();
    }

    public AssessmentExtraIvListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initExtraViews();
    }

    public AssessmentExtraIvListItemView(Context context, AttributeSet attrs, int styleId) {
        super(context, attrs, styleId);
        initExtraViews();
    }

    /**
     * The commentIcon == null check stops a repeat call from adding a second icon, while the
     * max-lines and pill-style settings below are applied on every call.
     */
    public final void initExtraViews() {
        if (mSecondaryGraphicalContainer != null && commentIcon == null) {
            commentIcon = new ImageView(getContext());
            int maxSize = AssessmentResUtil.getDimensionPixelOffset(R.dimen.bbassessment_grade_comment_icon_size);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(maxSize, LinearLayout.LayoutParams.MATCH_PARENT);
            // Index 0 puts the icon before any child already in the container.
            mSecondaryGraphicalContainer.addView(commentIcon, 0, params);
            // The margins are set on params after addView, so the setLayoutParams call below is
            // what applies them to the attached icon.
            params.setMarginStart(AssessmentResUtil.getDimensionPixelOffset(R.dimen.bbassessment_detail_content_margin));
            params.bottomMargin = AssessmentResUtil.getDimensionPixelOffset(R.dimen.bbassessment_divider_height);

            commentIcon.setLayoutParams(params);
            commentIcon.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }
        mSecondaryTextView.setMaxLines(2);
        setGradePillAppearanceRes(R.style.AssessmentGradePillViewStyle);
    }

    /**
     * Same as the five-argument overload with no primary graphic.
     */
    public void setSingleAttemptView(boolean multipleAssessment, Attempt attempt, int index, View.OnClickListener clickListener) {
        setSingleAttemptView(multipleAssessment, null, attempt, index, clickListener);
    }

    /**
     * A null attempt leaves itemData null, so the method returns before touching the view, tag or
     * listener.
     */
    public void setSingleAttemptView(boolean multipleAssessment, GraphicalData data, Attempt attempt, int index, View.OnClickListener clickListener) {
        BbKitListItemData itemData = null;
        if (attempt != null) {
            Date attemptDate = new Date(attempt.getModifyDate());
            String dateString = DateFormatUtil.getDateTimeStringFromDate(attemptDate, AssessmentResUtil.getResources(), true);
            // Double.MAX_VALUE marks an attempt without a grade
            boolean hasScore = attempt.getGrade() != null && (attempt.getGrade().getTotalScore().doubleValue() != Double.MAX_VALUE);
            itemData = new BbKitListItemData();
            boolean isOnline = DeviceUtil.isConnectedToInternet(getContext());
            // Example: online, graded and attempt.isEnabled() true gives an enabled row, while the
            // same attempt offline, or with no score, is disabled whatever isEnabled says.
            if (isOnline && hasScore) {
                itemData.setEnable(attempt.isEnabled());
            } else {
                itemData.setEnable(false);
            }
            itemData.setInteractive(false);
            ContentInfoData primaryInfo = new ContentInfoData();
            ContentInfoData secondInfo = new ContentInfoData();
            GradePillGraphicalData gradeData = new GradePillGraphicalData();
            // Without a score the pill data gets no grade.
            if (hasScore) {
                gradeData.setGrade(attempt.getGrade());
            }
            // DRAFT gets the draft title and subtitle, and SUBMITTED and every other status share
            // the attempt-number title and the submit subtitle, each subtitle carrying the
            // formatted modify date.
            if (attempt.getAttemptStatus() == AttemptStatus.DRAFT) {
                primaryInfo.setDisplayString(AssessmentResUtil.getString(R.string.bbassessment_detail_grade_item_title_draft));
                secondInfo.setDisplayString(AssessmentResUtil.getString(R.string.bbassessment_detail_grade_item_subtitle_draft, dateString));
            } else if (attempt.getAttemptStatus() == AttemptStatus.SUBMITTED) {
                primaryInfo.setDisplayString(AssessmentResUtil.getString(R.string.bbassessment_detail_attempt_index, attempt.getAttemptNumber()));
                secondInfo.setDisplayString(AssessmentResUtil.getString(R.string.bbassessment_detail_grade_item_subtitle_submit, dateString));
            } else {
                primaryInfo.setDisplayString(AssessmentResUtil.getString(R.string.bbassessment_detail_attempt_index, attempt.getAttemptNumber()));
                secondInfo.setDisplayString(AssessmentResUtil.getString(R.string.bbassessment_detail_grade_item_subtitle_submit, dateString));
            }
            // With no graphic passed, no primary graphical data is set on the item.
            if (data != null) {
                itemData.setPrimaryGraphicalData(data);
            }
            itemData.setPrimaryInfo(primaryInfo);
            itemData.setSecondaryInfo(secondInfo);
            itemData.setSecondaryGraphicalData(gradeData);
        }

        if (itemData == null) {
            return;
        }
        // In multiple-assessment mode an enabled row is turned off, so no click listener is
        // attached below.
        if (itemData.isEnable() && multipleAssessment) {
            itemData.setEnable(false);
        }
        if (commentIcon != null) {
            // attempt is non-null here because a null attempt returned early above.
            if (attempt.isHasComment()) {
                commentIcon.setVisibility(VISIBLE);
                commentIcon.setImageResource(R.drawable.bbassessment_feedback_selector);
            } else {
                commentIcon.setVisibility(GONE);
            }
        }

        setTag(attempt);
        // A disabled row gets a null listener, which also removes any listener left from an
        // earlier bind of this view.
        setOnClickListener(itemData.isEnable() ? clickListener : null);
        fillData(itemData, 3);

        // The lookup runs after fillData and is retried on each bind until a BbKitGradePillView is
        // found.
        if (gradePillView == null) {
            View secondaryView = mSecondaryGraphicalContainer.findViewById(com.melnofen.mobile.android.bbkit.R.id.bbkit_secondary_graphical_view);
            if (secondaryView instanceof BbKitGradePillView) {
                gradePillView = (BbKitGradePillView) secondaryView;
            }
        }
        if (gradePillView != null) {
            // Only SUBMITTED attempts get the pending helper, and any other status clears it so a
            // reused row does not keep it.
            if (attempt.getAttemptStatus() == AttemptStatus.SUBMITTED) {
                if (pendingGradePillHelper == null) {
                    pendingGradePillHelper = new PendingGradePillHelper(getContext());
                }
                gradePillView.setHelper(pendingGradePillHelper);
            } else {
                gradePillView.setHelper(null);
            }
            gradePillView.setOnClickListenerForExpansionLogic(this, itemData);
        }
    }
}
