/*
 * Builds and refreshes the header views and thread list of a discussion ListView, and formats the
 * "max grade" label. updateListView is the entry point: it refreshes the instructor-comment
 * header, then the description header, then the empty placeholder, and finally refills or creates
 * the thread adapter. Each header is inflated once and then cached in a ListView tag keyed by a
 * view id, so repeated calls update existing views instead of adding duplicates. The create-button
 * helpers are separate: generateCreateButton inflates the button, and addCreateButton pins it to
 * the bottom of its parent.
 */
package com.melnofen.android.bblearncourses.util;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melnofen.android.BbFoundation.util.CollectionUtil;
import com.melnofen.android.bbkit.font.FontFamily;
import com.melnofen.android.bbkit.font.FontStyle;
import com.melnofen.android.BbKit.util.BbSpannableStringUtil;
import com.melnofen.android.bbkit.view.BbAvatar;
import com.melnofen.android.BbKit.view.BbExpandableTextView;
import com.melnofen.android.bblearncourses.R;
import com.melnofen.android.bblearncourses.adapter.DiscussionThreadAdapter;
import com.melnofen.android.bblearnshared.application.BbLearnApplication;
import com.melnofen.mobile.models.student.Constants;
import com.melnofen.mobile.models.student.discussion.bean.CommentBean;
import com.melnofen.mobile.models.student.discussion.bean.DiscussionGroupBean;
import com.melnofen.mobile.models.student.discussion.bean.GradedDiscussionGroupBean;
import com.melnofen.mobile.models.student.grade.bean.GradeBean;
import com.melnofen.mobile.models.student.grade.bean.GradeScaleBean;
import com.melnofen.mobile.models.student.outline.bean.CourseOutlineObjectBean;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import unnamed.GradeCriteriaClickListener;

public class DiscussionHelper {
    /**
     * The percent format always shows this fixed value and never a value taken from the grade.
     */
    public static final String DISCUSSION_DEFAULT_MAX_GRADING = "100%";

    /**
     * A null bean leaves an empty thread list. In that case the three header steps do nothing or
     * only remove the placeholder, and the adapter ends up cleared.
     */
    public static void updateListView(Context context, ListView listView, View contentView, DiscussionGroupBean bean) {
        ArrayList<CourseOutlineObjectBean> displayList = new ArrayList<>();
        if (bean != null) {
            displayList = bean.getDiscussionThreads();
        }
        // The order matters because ListView shows headers in the order they were added. The
        // description step removes the placeholder, and the following empty-view step re-adds it
        // if still needed, so the placeholder sits after the description.
        updateInstructorComment(context, listView, bean);
        updateDescriptionView(context, listView, contentView, bean);
        FolderContentHelper.addDiscussionEmptyView(context, listView, bean);

        // Once any header exists, ListView wraps the adapter in a HeaderViewListAdapter.
        // Unwrapping it lets the existing DiscussionThreadAdapter be refilled in place. If no
        // header was ever added, a fresh adapter is set instead.
        if (listView.getAdapter() instanceof HeaderViewListAdapter) {
            DiscussionThreadAdapter adapter
                    = (DiscussionThreadAdapter) ((HeaderViewListAdapter) listView.getAdapter()).getWrappedAdapter();

            adapter.clear();
            adapter.addAll(displayList);

        } else {
            listView.setAdapter(new DiscussionThreadAdapter(context, R.layout.course_discussion_item, displayList));
        }
    }

    /**
     * Does nothing unless the bean is a graded discussion that is already graded and has at least
     * one comment. Only the first comment in the list is shown.
     */
    private static void updateInstructorComment(Context context, ListView listView, DiscussionGroupBean discussionGroupBean) {
        if (discussionGroupBean instanceof GradedDiscussionGroupBean) {
            GradedDiscussionGroupBean bean = (GradedDiscussionGroupBean) discussionGroupBean;
            if (bean != null && bean.isGraded()) {
                if (CollectionUtil.isNotEmpty(bean.getGrade().getComments())) {
                    CommentBean commentBean = bean.getGrade().getComments().get(0);
                    View instructorCommentView;
                    // The tag marks whether the header has already been added. The first call
                    // inflates it and adds it as a header; later calls fetch the same view and
                    // only rewrite its fields.
                    if (listView.getTag(R.id.instructor_comment_body) == null) {
                        instructorCommentView = LayoutInflater.from(context).inflate(R.layout.course_discussion_group_instructor_comment, null);
                        listView.addHeaderView(instructorCommentView);
                        listView.setTag(R.id.instructor_comment_body, instructorCommentView);
                    } else {
                        instructorCommentView = (View) listView.getTag(R.id.instructor_comment_body);
                    }

                    BbAvatar instructorAvatar = (BbAvatar) instructorCommentView.findViewById(R.id.instructor_comment_avatar);
                    TextView instructorName = (TextView) instructorCommentView.findViewById(R.id.instructor_name);
                    TextView instructorSubTitle = (TextView) instructorCommentView.findViewById(R.id.instructor_comment_sub_title);
                    TextView instructorCommentBody = (TextView) instructorCommentView.findViewById(R.id.instructor_comment_body);


                    // With no commentator, the avatar and name keep whatever a previous call put
                    // into the reused view.
                    if (commentBean.getCommentator() != null) {
                        instructorAvatar.setSingleAvatar(commentBean.getCommentator().getAvatarUrl());
                        instructorName.setText(commentBean.getCommentator().getDisplayName());
                    }

                    // A grader role of 0 picks the instructor label; any other value picks the
                    // grader label.
                    instructorSubTitle.setText(bean.getGrade().getGraderRole() == 0 ? context.getString(R.string.student_course_discussions_comment_instructor) : context.getString(R.string.student_course_discussions_comment_grader));
                    String commentBody = commentBean.getComment() == null ? "" : commentBean.getComment();
                    // Html.fromHtml leaves object replacement characters where embedded objects were
                    instructorCommentBody.setText(trimTrailingNewlines(Html.fromHtml(commentBody).toString().replace("\uFFFC", "")));
                }
            }
        }
    }

    /**
     * Only runs for a non-null bean. It removes the placeholder first, so that
     * addDiscussionEmptyView can re-add it below this header.
     */
    private static void updateDescriptionView(Context context, ListView listView, View fabContainer, DiscussionGroupBean discussionGroupBean) {
        if (discussionGroupBean != null) {
            FolderContentHelper.removeEmptyView(listView);
            View descriptionView;
            if (listView.getTag(R.id.discussion_description) == null) {
                descriptionView = LayoutInflater.from(context).inflate(R.layout.course_discussion_group_description, null);

                listView.addHeaderView(descriptionView);
                listView.setTag(R.id.discussion_description, descriptionView);

            } else {
                descriptionView = (View) listView.getTag(R.id.discussion_description);
            }

            TextView maxGradingTextView = (TextView) descriptionView.findViewById(R.id.grade_point_text);
            View gradingCriteriaDivider = descriptionView.findViewById(R.id.grading_criteria_divider);
            BbExpandableTextView expandableTextView = (BbExpandableTextView) descriptionView.findViewById(R.id.discussion_description);

            View gradingCriteriaView = descriptionView.findViewById(R.id.grading_criteria_view);
            // A null description becomes "", which hides the expandable text further down.
            String description = discussionGroupBean.getDescription() == null ? "" : discussionGroupBean.getDescription();
            String htmlText = trimTrailingNewlines(Html.fromHtml(description).toString().replace("\uFFFC", ""));

            if (discussionGroupBean instanceof GradedDiscussionGroupBean) {
                GradedDiscussionGroupBean bean = (GradedDiscussionGroupBean) discussionGroupBean;

                if (CollectionUtil.isNotEmpty(bean.getGradeCriterias())) {
                    gradingCriteriaView.setVisibility(View.VISIBLE);
                    // The listener receives the content container so it can act on it when the
                    // criteria row is tapped.
                    gradingCriteriaView.setOnClickListener(new GradeCriteriaClickListener(context, fabContainer, bean));
                } else {
                    gradingCriteriaView.setVisibility(View.GONE);
                }

                // The max-grade label shows only for an ungraded discussion whose grade exists and
                // whose total is not Double.MAX_VALUE. For example, an ungraded item with a total
                // of 20 shows the label, while the same item after grading hides it.
                if (bean.isGraded()) {
                    maxGradingTextView.setVisibility(View.GONE);
                } else if (bean.getGrade() == null ||
                        new Double(bean.getGrade().getTotalGrade()).equals(Double.MAX_VALUE)) {
                    maxGradingTextView.setVisibility(View.GONE);

                } else {
                    maxGradingTextView.setVisibility(View.VISIBLE);
                    maxGradingTextView.setText(getMaxGradingString(bean.getGradeScales(), bean.getGrade()));
                }

            } else {
                maxGradingTextView.setVisibility(View.GONE);
                gradingCriteriaView.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(htmlText)) {
                expandableTextView.setVisibility(View.VISIBLE);
                // Uses the same argument of 3 that FolderContentHelper passes for folder
                // descriptions.
                expandableTextView.setExpandableText(htmlText, 3);
            } else {
                expandableTextView.setVisibility(View.GONE);
            }

            // The divider separates the description from the grading row, so it shows only when
            // both exist. Description plus criteria shows it; description alone, or criteria with
            // no description, hides it.
            if (expandableTextView.getVisibility() == View.GONE ||
                    ((maxGradingTextView.getVisibility() == View.GONE) && (gradingCriteriaView.getVisibility() == View.GONE))) {
                gradingCriteriaDivider.setVisibility(View.GONE);
            } else {
                gradingCriteriaDivider.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Inflating with the parent but without attaching gives the button layout params of the
     * parent's type. addCreateButton relies on that by casting them to RelativeLayout params.
     */
    public static TextView generateCreateButton(Context context, ViewGroup parentView) {
        return (TextView) LayoutInflater.from(context).inflate(R.layout.shared_bottom_create_button, parentView, false);
    }

    public static void addCreateButton(TextView createButton, ViewGroup parentView, View contentView, View.OnClickListener listener) {
        // Measuring with UNSPECIFIED specs gives a measured height before any layout pass, and
        // that height is used below as the content's bottom margin.
        createButton.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        createButton.setText(R.string.student_course_discussions_start_discussion_title);
        RelativeLayout.LayoutParams createLP = (RelativeLayout.LayoutParams) createButton.getLayoutParams();
        createLP.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        createButton.setOnClickListener(listener);
        parentView.addView(createButton);

        // The content's params must be margin params. The bottom margin equal to the button height
        // keeps the bottom-aligned button from covering the end of the content.
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) contentView.getLayoutParams();
        lp.bottomMargin = createButton.getMeasuredHeight();
        contentView.requestLayout();
    }

    /**
     * Builds "prefix - value" and styles only the prefix range. If the prefix is "Max grade"
     * (length 9), characters 0 to 8 become bold and dark grey, and the rest keeps the default
     * style.
     */
    public static SpannableString getMaxGradingString(List<GradeScaleBean> scales, GradeBean gradeBean) {
        StringBuilder sb = new StringBuilder();
        sb.append(BbLearnApplication.getInstance().getString(R.string.student_course_discussion_folder_max_grade_prefix));
        sb.append(" - ");

        switch (Constants.GradeFormatType.getTypeFromValue(gradeBean.getGradeFormatType())) {
            case PERCENT:
                sb.append(BbLearnApplication.getInstance().getResources().getString(R.string.student_course_discussion_folder_max_grade_percentage, DISCUSSION_DEFAULT_MAX_GRADING));
                break;
            case SCORE:
                // Allows up to five decimals in the default locale, so 12.5 prints as "12.5" and
                // 10.0 as "10".
                NumberFormat formatter = NumberFormat.getNumberInstance();
                formatter.setMaximumFractionDigits(5);
                sb.append(BbLearnApplication.getInstance().getResources().
                        getString(R.string.student_course_discussion_folder_max_grade_points, formatter.format(gradeBean.getTotalGrade())));
                break;
            case TEXT:
            case COMPLETE:
            case TABULAR:
                // With no scales, nothing is appended, leaving just the prefix and " - ". A format
                // type not listed in this switch also appends nothing.
                if (CollectionUtil.isNotEmpty(scales))
                    sb.append(BbLearnApplication.getInstance().getResources().getString(R.string.student_course_discussion_folder_max_grade_letter, scales.get(0).getDisplayScore()));
                break;
        }

        // The length is read again from the same string resource so the span covers exactly the
        // prefix text appended above.
        int length = BbLearnApplication.getInstance().getString(R.string.student_course_discussion_folder_max_grade_prefix).length();
        SpannableString grade = BbSpannableStringUtil.getStringWithFontFamilyAndStyle(sb.toString(), BbLearnApplication.getInstance(), FontFamily.OPEN_SANS, FontStyle.BOLD, 0, length);
        grade.setSpan(new ForegroundColorSpan(BbLearnApplication.getInstance().getResources().getColor(R.color.dark_grey)), 0, length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        return grade;
    }

    @NonNull
    private static String trimTrailingNewlines(String content){
        // The \z anchor removes only a run of newlines at the very end. For example, "Hi\n\n"
        // becomes "Hi", "a\nb" is unchanged, and null or empty input gives "".
        return TextUtils.isEmpty(content) ? "" : content.replaceAll("\\n+\\z", "");
    }
}
