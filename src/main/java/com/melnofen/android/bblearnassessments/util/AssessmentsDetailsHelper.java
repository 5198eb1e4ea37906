/*
 * Fills an assessment details screen from a CourseWorkBean: the course and item titles, a due-date
 * block, an attempts counter, a list of attribute rows and HTML instructions. fillData stores the
 * bean and then drives every private update step, so it must run before updateDueDate, the
 * accessors or any row listener reads the bean. The helper keeps the context, the root view and an
 * embedded flag from construction. The embedded flag decides whether a live due-date countdown may
 * start, and its inverse is handed to the attachment viewer as a modal flag. Attribute rows
 * receive this helper in their click listeners, and the static accessors expose its private state
 * and methods to those classes.
 */
package com.melnofen.android.bblearnassessments.util;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melnofen.android.BbFoundation.log.Logr;
import com.melnofen.android.BbFoundation.util.CollectionUtil;
import com.melnofen.android.BbFoundation.util.DateFuzzyUtil;
import com.melnofen.android.BbFoundation.util.DateUtil;
import com.melnofen.android.bbkit.view.BbTextView;
import com.melnofen.android.bbkit.view.BbTintImageView;
import com.melnofen.android.bblearnassessments.R;
import com.melnofen.android.bblearnassessments.view.AssessmentsExpandableAttachmentView;
import com.melnofen.android.bblearnassessments.view.AssessmentsExpandableAttachmentView$AssessmentsContentViewerArgumentDelegate;
import com.melnofen.android.bblearnshared.view.BbCustomDialog;
import com.melnofen.mobile.models.student.Constants;
import com.melnofen.mobile.models.student.outline.bean.CourseWorkBean;
import com.melnofen.mobile.models.student.outline.bean.OutcomeBean;
import com.melnofen.mobile.models.student.outline.bean.SubmissionBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.DueDateCountDownTimer;
import unnamed.ForceCompletionClickListener;
import unnamed.LearningOutcomesClickListener;
import unnamed.GradingCriteriaClickListener;

public class AssessmentsDetailsHelper implements AssessmentsExpandableAttachmentView$AssessmentsContentViewerArgumentDelegate {
    /**
     * Assigned only through setForceCompletionDialog; closeForceCompletionDialog dismisses it when
     * it is showing.
     */
    private BbCustomDialog forceCompletionDialog;
    /**
     * Null until fillData runs; every update and create method reads it without a null check.
     */
    private CourseWorkBean courseWorkBean;
    private ViewGroup parentView;
    private Context context;
    /**
     * Null until updateDueDate starts a countdown, and never cleared in this class, which stops
     * later refreshes from creating a second timer.
     */
    private CountDownTimer countDownTimer;
    /**
     * When true, a countdown may start and updateArguments reports the screen as not modal; when
     * false, neither happens.
     */
    private boolean isEmbedded;

    // Accessors used by the listener and timer classes.
    public static BbCustomDialog getForceCompletionDialog(AssessmentsDetailsHelper helper) {
        return helper.forceCompletionDialog;
    }

    /**
     * Returns the stored dialog so a caller can assign and use it in one expression.
     */
    public static BbCustomDialog setForceCompletionDialog(AssessmentsDetailsHelper helper, BbCustomDialog dialog) {
        helper.forceCompletionDialog = dialog;
        return dialog;
    }

    /**
     * Exposes the private addLearningOutcomes, which appends one row per outcome to the given
     * parent.
     */
    public static void addLearningOutcomes(AssessmentsDetailsHelper helper, ViewGroup parentView, ArrayList<OutcomeBean> outcomes) {
        helper.addLearningOutcomes(parentView, outcomes);
    }

    public static Context getContext(AssessmentsDetailsHelper helper) {
        return helper.context;
    }

    public static CourseWorkBean getCourseWorkBean(AssessmentsDetailsHelper helper) {
        return helper.courseWorkBean;
    }

    /**
     * Re-runs the private due-date refresh against the bean stored by the last fillData call.
     */
    public static void updateDueDate(AssessmentsDetailsHelper helper) {
        helper.updateDueDate();
    }

    public static ViewGroup getParentView(AssessmentsDetailsHelper helper) {
        return helper.parentView;
    }

    /**
     * Stores collaborators only; no view is touched until fillData.
     */
    public AssessmentsDetailsHelper(Context context, ViewGroup parentView, boolean isEmbedded) {
        this.context = context;
        this.parentView = parentView;
        this.isEmbedded = isEmbedded;
    }

    /**
     * The bean is stored first because updateDueDate, updateAttempts, addAttributes and
     * fillInstructions all read the field rather than a parameter. When courseTitle is null or
     * empty the title view keeps whatever text it already had; otherwise the title gets a trailing
     * colon, so "Biology" becomes "Biology:".
     */
    public void fillData(CourseWorkBean courseWorkBean, String courseTitle) {
        this.courseWorkBean = courseWorkBean;
        TextView courseTitleTextView = (TextView) parentView.findViewById(R.id.assessments_details_information_course_title);
        if (!TextUtils.isEmpty(courseTitle)) {
            courseTitleTextView.setText(courseTitle);
            courseTitleTextView.append(":");
        }
         ((TextView) parentView.findViewById(R.id.assessments_details_information_title)).setText(this.courseWorkBean.getTitle());

        updateDueDate();

        updateAttempts();

        ViewGroup attributesContainer = (ViewGroup) parentView.findViewById(R.id.assessments_details_information_attributes);

        // Clearing first keeps a repeat fillData from stacking a second copy of every attribute
        // row.
        attributesContainer.removeAllViews();
        addAttributes(attributesContainer);

        // With no attribute rows the divider above the instructions would separate nothing, so it
        // is hidden.
        if (attributesContainer.getChildCount() == 0) {
            parentView.findViewById(R.id.assessments_details_information_instructions_divider).setVisibility(View.GONE);
        }

        fillInstructions((ViewGroup) parentView.findViewById(R.id.assessments_details_information_instructions));
    }

    /**
     * Branches are checked in order, so a missed state wins over an unlimited limit. The available
     * count is the maximum minus the current submission number, plus one when the last submission
     * was a draft. Example: max 3, current 2 and a draft gives 3 - 2 + 1 = 2, shown as "2"; max 3,
     * current 3 with no draft gives 0; a negative result, such as max 2 and current 3, falls
     * through to the final zero branch.
     */
    private void updateAttempts() {
        TextView attemptsAvailableTextView = (TextView) parentView.findViewById(R.id.assessments_attempts_available_text);
        TextView attemptsNumberTextView = (TextView) parentView.findViewById(R.id.assessments_attempts_number);
        int maxNumberOfSubmission = courseWorkBean.getMaxNumberOfSubmission();
        int availableNumber = maxNumberOfSubmission - courseWorkBean.getCurrentSubmissionNumber();
        if (AssessmentsBeanUtil.getCourseWorkBeanParameter(courseWorkBean).misLastSubmitDraft) {
            availableNumber = availableNumber + 1;
        }
        if (courseWorkBean.getLocalObjectState() == Constants.GradedItemState.MISSED.value()
                || courseWorkBean.getLocalObjectState() == Constants.GradedItemState.MISSED_GRADED.value()) {
            attemptsNumberTextView.setText("0");
            attemptsAvailableTextView.setText(String.format(context.getResources().getString(R.string.assessments_overview_no_attempts_available)));
        } else if (maxNumberOfSubmission == -1 || maxNumberOfSubmission == Integer.MAX_VALUE) {
            attemptsNumberTextView.setText("\u221E");
            attemptsNumberTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 21);
            attemptsAvailableTextView.setText(String.format(context.getResources().getString(R.string.assessments_overview_unlimited_attempts)));
            if (maxNumberOfSubmission == Integer.MAX_VALUE) {
                Logr.warn("Please verify the maxNumberOfSubmission!");
            }
        } else if (availableNumber == 1 || courseWorkBean.isHasAdditionalAttempt()) {
            attemptsNumberTextView.setText("1");
            attemptsAvailableTextView.setText(String.format(context.getResources().getString(R.string.assessments_overview_attempt_available)));
        } else if (availableNumber > 1) {
            attemptsNumberTextView.setText(String.valueOf(availableNumber));
            attemptsAvailableTextView.setText(String.format(context.getResources().getString(R.string.assessments_overview_attempts_available)));
        } else {
            attemptsNumberTextView.setText("0");
            attemptsAvailableTextView.setText(String.format(context.getResources().getString(R.string.assessments_overview_no_attempts_available)));
        }
    }

    /**
     * Picks one state for the due-date block: no due date, missed, already submitted, overdue or
     * upcoming. Missed outranks submitted, and submitted outranks the time checks. A due date that
     * passes hasDueDate but lies outside 0 to Long.MAX_VALUE - 1 matches no inner branch and
     * leaves the views as they were.
     */
    private void updateDueDate() {
        BbTintImageView dueDateIcon = (BbTintImageView) parentView.findViewById(R.id.assessments_due_date_icon);
        TextView countdownTextView = (TextView) parentView.findViewById(R.id.assessments_due_date_countdown);
        TextView dueDateTextView = (TextView) parentView.findViewById(R.id.assessments_due_date);
        TextView dueTimeTextView = (TextView) parentView.findViewById(R.id.assessments_due_time);

        long dueInMillis = courseWorkBean.getDueDate();
        if (!AssessmentsBeanUtil.hasDueDate(courseWorkBean)) {
            dueDateTextView.setText(String.format(context.getResources().getString(R.string.assessments_overview_no_due_date)));
            dueTimeTextView.setVisibility(View.GONE);
            countdownTextView.setText(context.getString(R.string.assessments_overview_no_due_date_countdown));
        } else {
            // A submission counts when its status is SUBMITTED or GRADED; the loop stops at the
            // first match, and an empty list leaves the flag false.
            boolean isSubmitted = false;
            List<SubmissionBean> submissionBeans = courseWorkBean.getSubmissions();
            if (CollectionUtil.isNotEmpty(submissionBeans)) {
                for (SubmissionBean submission : submissionBeans) {
                    if (submission.getSubmissionStatus() == Constants.SubmissionStatus.SUBMITTED.value()
                            || submission.getSubmissionStatus() == Constants.SubmissionStatus.GRADED.value()) {
                        isSubmitted = true;
                        break;
                    }
                }
            }

            // Missed items show the due date under a missed label and turn all three texts red.
            if (courseWorkBean.getLocalObjectState() == Constants.GradedItemState.MISSED.value()) {
                countdownTextView.setText("");
                dueDateTextView.setText(String.format(context.getResources().getString(R.string.assessments_overview_missed)));
                dueTimeTextView.setText(String.format(context.getResources().getString(R.string.due_date_due), formatDueDate(dueInMillis)));

                countdownTextView.setTextColor(context.getResources().getColor(R.color.red));
                dueDateTextView.setTextColor(context.getResources().getColor(R.color.red));
                dueTimeTextView.setTextColor(context.getResources().getColor(R.color.red));
            } else if (isSubmitted) {
                countdownTextView.setText("");
                dueDateTextView.setText(String.format(context.getResources().getString(R.string.assessments_overview_submitted)));
                dueTimeTextView.setText(String.format(context.getResources().getString(R.string.due_date_due), formatDueDate(dueInMillis)));
            } else if (dueInMillis >= 0 && dueInMillis < Long.MAX_VALUE) {
                // The countdown text comes from DateFuzzyUtil.formatDueDays before the overdue
                // check splits the two cases.
                countdownTextView.setText(DateFuzzyUtil.formatDueDays(dueInMillis, context));

                long currentTimeMillis = System.currentTimeMillis();
                // A due time already in the past marks the icon as a warning and turns the texts
                // red.
                if (dueInMillis < currentTimeMillis) {
                    dueDateIcon.setWarning(true);
                    dueDateTextView.setText(String.format(context.getResources().getString(R.string.assessments_grades_submissions_overdue)));
                    dueTimeTextView.setText(String.format(context.getResources().getString(R.string.due_date_due), formatDueDate(dueInMillis)));

                    countdownTextView.setTextColor(context.getResources().getColor(R.color.red));
                    dueDateTextView.setTextColor(context.getResources().getColor(R.color.red));
                    dueTimeTextView.setTextColor(context.getResources().getColor(R.color.red));
                } else {
                    // Less than two hours left: show a live countdown.
                    if (dueInMillis - currentTimeMillis < 7200000L &&
                            isEmbedded && countDownTimer == null) {
                        // All three conditions are needed: 7,200,000 ms is 2 h, so a due time 90
                        // minutes away (5,400,000 ms) starts a timer, while one 3 h away waits
                        // until a later refresh falls under the limit. startCountdown must run
                        // first because it assigns the field that start() is then called on.
                        startCountdown(countdownTextView);
                        countDownTimer.start();
                    }

                    // Upcoming items show the due date in the date view and the clock time
                    // separately.
                    dueDateTextView.setText(String.format(context.getResources().getString(R.string.due_date_due), formatDueDate(dueInMillis)));
                    dueTimeTextView.setText(formatTime(dueInMillis));
                }
            }
        }
    }

    /**
     * Rows are appended in a fixed order: late submissions, time limit, forced completion,
     * learning outcomes, grading criteria, attachments. Each row appears only when its data
     * exists, so the container may end up empty, which fillData checks afterwards.
     */
    private void addAttributes(ViewGroup attributeContainer) {
        View lateSubmissionView = createLateSubmissionView();
        if (lateSubmissionView != null) {
            attributeContainer.addView(lateSubmissionView);
        }

        // A row is added only for a limit of 0 or more that is not Long.MAX_VALUE.
        if (courseWorkBean.getTimeLimit() >= 0 && courseWorkBean.getTimeLimit() != Long.MAX_VALUE) {
            View timedView = createTimedView();
            attributeContainer.addView(timedView);
        }

        if (courseWorkBean.isForceComplete()) {
            View forcedCompletionView = createForcedCompletionView();
            // Unlike the outcome and grading rows, this row gets its click listener here rather
            // than in its create method.
            forcedCompletionView.setOnClickListener(new ForceCompletionClickListener(this));
            attributeContainer.addView(forcedCompletionView);
        }

        if (!CollectionUtil.isEmpty(courseWorkBean.getOutcomes())) {
            View learningOutcomesView = createLearningOutcomesView(courseWorkBean.getOutcomes());
            attributeContainer.addView(learningOutcomesView);
        }

        if (!CollectionUtil.isEmpty(courseWorkBean.getGradeCriterias())) {
            View gradingCriteriaView = createGradingCriteriaView();
            attributeContainer.addView(gradingCriteriaView);
        }

        if (!CollectionUtil.isEmpty(courseWorkBean.getAttachments())) {
            AssessmentsExpandableAttachmentView attachmentView = new AssessmentsExpandableAttachmentView(context, courseWorkBean.getAttachments());
            // Registers this helper, whose updateArguments adds the EXTRA_IS_MODAL flag, as the
            // attachment view's argument delegate.
            attachmentView.setAssessmentsContentViewerArgumentDelegate(this);
            attributeContainer.addView(attachmentView);
        }
    }

    /**
     * Instructions are HTML rendered through Html.fromHtml; a null or empty instruction hides the
     * whole container instead of showing a blank block.
     */
    private void fillInstructions(ViewGroup instructionContainer) {
        if (!TextUtils.isEmpty(courseWorkBean.getInstruction())) {
            ((TextView) instructionContainer.findViewById(R.id.assessments_details_information_instructions_content)).setText(Html.fromHtml(courseWorkBean.getInstruction()));
            instructionContainer.setVisibility(View.VISIBLE);
        } else {
            instructionContainer.setVisibility(View.GONE);
        }
    }

    private String formatDueDate(long dueInMillis) {
        // Both formatters depend on the context passed at construction.
        return DateFuzzyUtil.formatDueDate(dueInMillis, context);
    }

    private String formatTime(long dueTimeBean) {
        return DateUtil.getTime(dueTimeBean, context);
    }

    /**
     * Creates the countdown timer for the time left until the due date.
     */
    private void startCountdown(TextView countdownTextView) {
        // The remaining time is measured once, when the timer is built; this method only creates
        // the timer, and the caller must start it.
        long countdownTimeInMillis = courseWorkBean.getDueDate() - System.currentTimeMillis();
        countDownTimer = new DueDateCountDownTimer(this, countdownTimeInMillis, 500L, countdownTextView);
    }


    /**
     * Returns null when there is no due date, which addAttributes checks before adding. Otherwise
     * the icon and text show whether late submissions are accepted, and the more-detail hint is
     * hidden because no click listener is set on this row.
     */
    private View createLateSubmissionView() {
        if (!AssessmentsBeanUtil.hasDueDate(courseWorkBean)) {
            return null;
        }

        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with a null root means the layout's root layout_ attributes are not applied;
        // the container's defaults take effect when the row is added.
        View lateSubmissionView = layoutInflater.inflate(R.layout.assessments_detail_and_information_attribute_layout, null);

        ImageView lateSubmissionIcon = (ImageView) lateSubmissionView.findViewById(R.id.assessments_details_information_attribute_icon);
        TextView lateSubmissionText = (TextView) lateSubmissionView.findViewById(R.id.assessments_details_information_attribute_metadata_title);
        TextView moreDetailTextView = (TextView) lateSubmissionView.findViewById(R.id.assessments_details_information_attribute_more_detail);

        if (courseWorkBean.isAllowLateSubmissions()) {
            lateSubmissionIcon.setImageResource(R.drawable.assessments_late_submissions_accepted);
            lateSubmissionText.setText(String.format(context.getResources().getString(R.string.assessments_overview_late_submissions_accepted)));
        } else {
            lateSubmissionIcon.setImageResource(R.drawable.assessments_no_late_submissions);
            lateSubmissionText.setText(String.format(context.getResources().getString(R.string.assessments_overview_no_late_submissions)));
        }
        moreDetailTextView.setVisibility(View.GONE);
        return lateSubmissionView;
    }

    private View createTimedView() {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Every attribute row shares this layout: an icon, a title and a more-detail view.
        View timedView = layoutInflater.inflate(R.layout.assessments_detail_and_information_attribute_layout, null);

        ImageView timedIcon = (ImageView) timedView.findViewById(R.id.assessments_details_information_attribute_icon);
        TextView timedText = (TextView) timedView.findViewById(R.id.assessments_details_information_attribute_metadata_title);
        TextView moreDetailTextView = (TextView) timedView.findViewById(R.id.assessments_details_information_attribute_more_detail);

        timedIcon.setImageResource(R.drawable.assessments_timed);
        // The time limit is passed as a format argument, so the string's placeholder receives a
        // long value.
        timedText.setText(String.format(context.getResources().getString(R.string.assessments_overview_timed), courseWorkBean.getTimeLimit()));
        moreDetailTextView.setVisibility(View.GONE);
        return timedView;
    }

    private View createForcedCompletionView() {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View forcedCompletionView = layoutInflater.inflate(R.layout.assessments_detail_and_information_attribute_layout, null);

        ImageView forcedCompletionIcon = (ImageView) forcedCompletionView.findViewById(R.id.assessments_details_information_attribute_icon);
        TextView forcedCompletionText = (TextView) forcedCompletionView.findViewById(R.id.assessments_details_information_attribute_metadata_title);
        TextView moreDetailTextView = (TextView) forcedCompletionView.findViewById(R.id.assessments_details_information_attribute_more_detail);

        forcedCompletionIcon.setImageResource(R.drawable.assessments_forced_completion);
        forcedCompletionText.setText(String.format(context.getResources().getString(R.string.assessments_overview_forced_completion)));
        // The more-detail hint is shown because addAttributes attaches a click listener to this
        // row.
        moreDetailTextView.setVisibility(View.VISIBLE);
        return forcedCompletionView;
    }

    /**
     * The outcome count both picks the plural form and fills its placeholder, so 1 selects the
     * singular entry and 3 selects the plural with "3". The click listener receives the same
     * inflater and list.
     */
    private View createLearningOutcomesView(ArrayList<OutcomeBean> outcomeBeans) {
        int count = outcomeBeans.size();
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View learningOutcomesView = layoutInflater.inflate(R.layout.assessments_detail_and_information_attribute_layout, null);

        ImageView learningOutcomesIcon = (ImageView) learningOutcomesView.findViewById(R.id.assessments_details_information_attribute_icon);
        TextView learningOutcomesText = (TextView) learningOutcomesView.findViewById(R.id.assessments_details_information_attribute_metadata_title);
        TextView moreDetailTextView = (TextView) learningOutcomesView.findViewById(R.id.assessments_details_information_attribute_more_detail);

        learningOutcomesIcon.setImageResource(R.drawable.assessments_learned_outcomes);
        learningOutcomesText.setText(context.getResources().getQuantityString(R.plurals.assessments_overview_learned_outcome, count, count));
        moreDetailTextView.setVisibility(View.VISIBLE);
        learningOutcomesView.setOnClickListener(new LearningOutcomesClickListener(this, layoutInflater, outcomeBeans));
        return learningOutcomesView;
    }

    private View createGradingCriteriaView() {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View gradingCriteriaView = layoutInflater.inflate(R.layout.assessments_detail_and_information_attribute_layout, null);

        ImageView gradingCriteriaIcon = (ImageView) gradingCriteriaView.findViewById(R.id.assessments_details_information_attribute_icon);
        TextView gradingCriteriaText = (TextView) gradingCriteriaView.findViewById(R.id.assessments_details_information_attribute_metadata_title);
        TextView moreDetailTextView = (TextView) gradingCriteriaView.findViewById(R.id.assessments_details_information_attribute_more_detail);

        gradingCriteriaIcon.setImageResource(R.drawable.shared_grading_criteria);
        gradingCriteriaText.setText(String.format(context.getResources().getString(R.string.assessments_overview_grading_criteria)));
        moreDetailTextView.setVisibility(View.VISIBLE);
        gradingCriteriaView.setOnClickListener(new GradingCriteriaClickListener(this));
        return gradingCriteriaView;
    }

    /**
     * Appends one inflated row per outcome to the given parent, in list order; an empty list adds
     * nothing. The first row gets extra top padding and the last row loses its divider, so a
     * single outcome gets both.
     */
    private void addLearningOutcomes(ViewGroup parentView, ArrayList<OutcomeBean> outcomes) {
        int count = outcomes.size();
        LayoutInflater inflater = LayoutInflater.from(context);
        int infoContentTopPadding = context.getResources().getDimensionPixelOffset(R.dimen.assessments_learning_outcomes_text2_padding_top);
        for (int i = 0; i < count; i++) {
            ViewGroup cell = (ViewGroup) inflater.inflate(R.layout.assessments_learning_outcomes_item, null);
            BbTextView contentTextView = (BbTextView) cell.findViewById(R.id.assessments_learning_outcomes_content);
            //Remove divider of the last cell.
            View dividerView = cell.findViewById(R.id.assessments_learning_outcomes_divide);
            if (i == 0) {
                // Only the top padding changes; the other three sides keep their inflated values.
                contentTextView.setPadding(contentTextView.getPaddingLeft(), infoContentTopPadding, contentTextView.getPaddingRight(), contentTextView.getPaddingBottom());
            }
            if (i == count - 1) {
                dividerView.setVisibility(View.GONE);
            }
            contentTextView.setText(outcomes.get(i).getText());
            parentView.addView(cell);
        }
    }

    /**
     * Null until updateDueDate has started a countdown.
     */
    public CountDownTimer getCountDownTimer() {
        return countDownTimer;
    }

    @Override
    public void updateArguments(Bundle bundle) {
        // The bundle receives EXTRA_IS_MODAL as the inverse of isEmbedded.
        bundle.putBoolean("EXTRA_IS_MODAL", !isEmbedded);
    }

    /**
     * Does nothing when no dialog was stored or it is not showing.
     */
    public void closeForceCompletionDialog() {
        if (forceCompletionDialog != null && forceCompletionDialog.isShowing()) {
            forceCompletionDialog.dismiss();
        }
    }
}
