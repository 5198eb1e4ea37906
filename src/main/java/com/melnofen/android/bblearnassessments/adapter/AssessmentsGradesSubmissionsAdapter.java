/*
 * List adapter that shows a course work's submissions, one row each, with a title, a date line, a
 * grade pill and an optional expandable grade comment. getView fills a row in one of three ways,
 * chosen by submission status (draft, submitted, anything else), and dims it to half opacity when
 * isEnabled returns false. The expanded or collapsed state of each comment is kept in
 * clickStatuses by row position. Each comment view is tagged with its position, the adapter
 * records that view's status changes, and getView restores the saved state when it binds the row
 * again. initClickStatuses resets every current position to NOT_CLICKED at construction and after
 * updateData.
 */
package com.melnofen.android.bblearnassessments.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melnofen.android.BbFoundation.log.Logr;
import com.melnofen.android.BbFoundation.util.CollectionUtil;
import com.melnofen.android.BbFoundation.util.DateUtil;
import com.melnofen.android.BbKit.view.BbExpandableTextView;
import com.melnofen.android.BbKit.view.BbExpandableTextView.ClickStatus;
import com.melnofen.android.BbKit.view.BbExpandableTextView.OnExpandableTextViewStatusChangedListener;
import com.melnofen.android.BbKit.view.BbGradePillView;
import com.melnofen.android.bblearnassessments.R;
import com.melnofen.android.bblearnassessments.util.AssessmentsBeanUtil;
import com.melnofen.android.bblearnshared.adapter.SiblingFragmentListViewBaseAdapter;
import com.melnofen.android.bbstudentshared.util.BbGradePillUtil;
import com.melnofen.mobile.models.student.Constants.SubmissionStatus;
import com.melnofen.mobile.models.student.grade.bean.GradeBean;
import com.melnofen.mobile.models.student.outline.bean.CourseWorkBean;
import com.melnofen.mobile.models.student.outline.bean.SubmissionBean;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.SubmissionViewHolder;

public class AssessmentsGradesSubmissionsAdapter extends SiblingFragmentListViewBaseAdapter<SubmissionBean> implements
        OnExpandableTextViewStatusChangedListener {
    private LayoutInflater inflater;
    private Context context = null;

    private CourseWorkBean courseWork;
    /**
     * The same list is handed to the superclass, but getCount and getItem are overridden to read
     * this field, so updateData takes effect without updating the superclass's copy.
     */
    private ArrayList<SubmissionBean> submissions;
    /**
     * Keyed by row position rather than by submission, so saved states follow positions when the
     * list changes.
     */
    private HashMap<Integer, ClickStatus> clickStatuses = new HashMap<Integer, ClickStatus>();

    private AssessmentsGradesCommentsClickedListener commentsClickedListener;

    public interface AssessmentsGradesCommentsClickedListener {
        public boolean onCommentClicked(int position, boolean isTogglePress, SubmissionBean objSubmission);
    }

    public AssessmentsGradesSubmissionsAdapter(Context context, CourseWorkBean courseWork) {
        // Passes 0 as the layout resource because getView inflates its own row layout.
        super(context, 0, courseWork.getSubmissions());
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.courseWork = courseWork;

        submissions = courseWork.getSubmissions();

        initClickStatuses();

    }

    public void setAssessmentsGradesCommentsClickedListener(AssessmentsGradesCommentsClickedListener commentsClickedListener) {
        this.commentsClickedListener = commentsClickedListener;
    }

    /**
     * Counts through getCount, so a null or empty list leaves the map unchanged; put overwrites
     * the entries for existing positions.
     */
    private void initClickStatuses() {
        for (int i = 0; i < getCount(); i++) {
            clickStatuses.put(i, ClickStatus.NOT_CLICKED);
        }
    }

    @Override
    public int getCount() {
        // Null or empty submissions give zero rows.
        return CollectionUtil.isNotEmpty(submissions) ? submissions.size() : 0;
    }

    @Override
    public SubmissionBean getItem(int i) {
        // Returns null for a null or empty list; an index out of range on a non-empty list throws
        // from get.
        return CollectionUtil.isNotEmpty(submissions) ? submissions.get(i) : null;
    }

    @Override
    public boolean isEnabled(int position) {
        // A missing submission gives a disabled row.
        boolean isEnabled = false;
        SubmissionBean submission = getItem(position);
        if (submission == null) {
            return isEnabled;
        }

        SubmissionStatus submissionStatus = SubmissionStatus.getTypeFromValue(submission.getSubmissionStatus());
        switch (submissionStatus) {
            case SUBMITTED:
                isEnabled = false;
                break;
            case GRADED:
                isEnabled = true;
                break;
            case NEW:
            case DRAFT:
                // NEW and DRAFT rows are enabled only while the course work is neither overdue nor
                // force-completed.
                isEnabled = !AssessmentsBeanUtil.isCourseWorkOverDue(courseWork) && !courseWork.isForceComplete();
                break;
            default:
                // Any other status is logged and the row stays disabled.
                Logr.error("AssessmentsGradesSubmissionsAdapter", "not supported SubmissionStatus " + submissionStatus + " in isEnabled ");

        }

        return isEnabled;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        SubmissionViewHolder viewHolder;
        // A new row is inflated only when there is no recycled view; the holder caches its child
        // views in the tag for reuse.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.assessments_grade_submission_layout, parent, false);
            viewHolder = new SubmissionViewHolder();
            viewHolder.title = (TextView) convertView.findViewById(R.id.assessments_submission_title);
            viewHolder.submitted = (TextView) convertView.findViewById(R.id.assessments_grades_submissions_submitted_or_saved_copy);
            viewHolder.gradePillView = (BbGradePillView) convertView.findViewById(R.id.assessments_grade);
            viewHolder.gradeComment = (ViewGroup) convertView.findViewById(R.id.assessments_grades_submissions_comment);
            viewHolder.gradeCommentText = (BbExpandableTextView) convertView.findViewById(R.id.assessments_grade_comment_copy);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (SubmissionViewHolder) convertView.getTag();
        }

        // The position is written to the tag on every bind, so the status change of a recycled
        // comment view is recorded under its current position.
        viewHolder.gradeCommentText.setTag(position);
        SubmissionBean submission = getItem(position);
        if (submission != null) {
            // Compares the raw integer status against each enum's value to pick the branch.
            if (submission.getSubmissionStatus() == SubmissionStatus.DRAFT.value()) {
                viewHolder.title.setText(String.format(context.getResources().getString(R.string.assessments_grades_submissions_saved_draft)));
                viewHolder.submitted.setText(String.format(
                        context.getResources().getString(R.string.assessments_grades_submissions_draft_saved_copy),
                        formatSubmitDate(submission.getSubmitDate())));
                viewHolder.gradePillView.setGradeErrorDisplayType(BbGradePillView.BbGradeErrorDisplayStyle.ERROR_EMPTY_NA);
                viewHolder.gradePillView.setGradePillSize(BbGradePillView.GradePillSize.LARGE);
                viewHolder.gradePillView.setGradePillData(null);
                viewHolder.gradeComment.setVisibility(View.GONE);
            } else if (submission.getSubmissionStatus() == SubmissionStatus.SUBMITTED.value()) {
                // position + 1 gives a 1-based submission number, so row 0 shows number 1.
                viewHolder.title.setText(String.format(context.getResources().getString(R.string.assessments_grades_submissions_submission), position + 1));
                viewHolder.submitted.setText(String.format(
                        context.getResources().getString(R.string.assessments_grades_submissions_submitted_copy),
                        formatSubmitDate(submission.getSubmitDate())));
                viewHolder.gradePillView.setGradeErrorDisplayType(BbGradePillView.BbGradeErrorDisplayStyle.ERROR_EMPTY_PENDING);
                viewHolder.gradePillView.setGradePillSize(BbGradePillView.GradePillSize.LARGE);
                viewHolder.gradePillView.setGradePillData(null);
                viewHolder.gradeComment.setVisibility(View.GONE);
            } else {
                viewHolder.title.setText(String.format(context.getResources().getString(R.string.assessments_grades_submissions_submission), position + 1));
                viewHolder.submitted.setText(String.format(
                        context.getResources().getString(R.string.assessments_grades_submissions_submitted_copy),
                        formatSubmitDate(submission.getSubmitDate())));

                GradeBean grade = submission.getGrade();
                if (grade != null) {
                    viewHolder.gradePillView.setGradePillSize(BbGradePillView.GradePillSize.LARGE);
                    viewHolder.gradePillView.setGradePillData(BbGradePillUtil.getGradePillData(grade));

                    // The comment area is shown only when the first grade comment exists and has
                    // text; later comments are not displayed.
                    if (!CollectionUtil.isEmpty(submission.getGrade().getComments()) && !TextUtils.isEmpty(submission.getGrade().getComments().get(0).getComment())) {
                        viewHolder.gradeCommentText.setTextEnd(context.getResources().getString(R.string.assessments_grades_submissions_comment_show_all),
                                context.getResources().getString(R.string.assessments_grades_submissions_comment_show_less));
                        viewHolder.gradeCommentText.setExpandableText(submission.getGrade().getComments().get(0).getComment(), 3);
                        viewHolder.gradeComment.setVisibility(View.VISIBLE);
                        viewHolder.gradeCommentText.setOnExpandableTextViewStatusChangedListener(this);
                        // Restores this position's expanded or collapsed state saved by
                        // onExpandableTextViewStatusChanged.
                        viewHolder.gradeCommentText.setClickStatus(clickStatuses.get(position));

                    } else {
                        // Each branch sets the comment visibility explicitly, because a recycled
                        // row may still have it visible from an earlier bind.
                        viewHolder.gradeComment.setVisibility(View.GONE);
                    }
                } else {
                    viewHolder.gradePillView.setGradeErrorDisplayType(BbGradePillView.BbGradeErrorDisplayStyle.ERROR_EMPTY_NA);
                    viewHolder.gradePillView.setGradePillSize(BbGradePillView.GradePillSize.LARGE);
                    viewHolder.gradePillView.setGradePillData(null);
                    viewHolder.gradeComment.setVisibility(View.GONE);
                }
            }
        }

        // Uses the same enabled rule as the list's click handling, so rows that cannot be clicked
        // show at half opacity.
        if (isEnabled(position)) {
            convertView.setAlpha(1.0f);
        } else {
            convertView.setAlpha(0.5f);
        }

        return convertView;
    }

    @Override
    public void onExpandableTextViewStatusChanged(BbExpandableTextView bbExpandableTextView) {
        // Relies on getView having set an Integer position tag on the view before this listener
        // was attached.
        clickStatuses.put((Integer) bbExpandableTextView.getTag(), bbExpandableTextView.getClickStatus());
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    /**
     * Swaps in the new course work and list. The click states are reset after the notification, so
     * rows rebuilt later start collapsed.
     */
    public void updateData(CourseWorkBean courseWork) {
        this.courseWork = courseWork;
        submissions = courseWork.getSubmissions();
        notifyDataSetChanged();
        initClickStatuses();
    }

    /**
     * Formats the submit time with the adapter's context; draft and submitted rows use it in their
     * date line.
     */
    private String formatSubmitDate(long submitDateTime) {
        return DateUtil.getShortDate(submitDateTime, context);
    }

}
