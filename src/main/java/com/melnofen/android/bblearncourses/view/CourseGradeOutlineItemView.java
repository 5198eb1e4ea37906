/*
 * Binds one course outline bean into a row of the course grades list. setData resets the row, then
 * handles gradable items, graded discussion groups and graded discussion threads. For these it
 * lets bindCourseLink fill in the arrow, grade pill, graded-date text and icon, and then decides
 * whether the row must be disabled. Any other bean only gets the unsupported-document icon and a
 * logged warning. The returned CourseOutlineObjectStatus has its enabled flag cleared whenever the
 * row was disabled.
 */
package com.melnofen.android.bblearncourses.view;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;

import com.melnofen.android.BbFoundation.log.Logr;
import com.melnofen.android.bblearncourses.R;
import com.melnofen.android.bblearncourses.util.CourseConstantEnum;
import com.melnofen.android.bblearncourses.util.CourseUtil;
import com.melnofen.android.bbstudentshared.util.BbDocumentIconUtil;
import com.melnofen.android.bbstudentshared.util.StudentConstantEnum;
import com.melnofen.mobile.models.student.discussion.bean.GradedDiscussionGroupBean;
import com.melnofen.mobile.models.student.discussion.bean.GradedDiscussionThreadBean;
import com.melnofen.mobile.models.student.grade.bean.GradeBean;
import com.melnofen.mobile.models.student.outline.bean.CourseOutlineObjectBean;
import com.melnofen.mobile.models.student.outline.bean.GradableCourseOutlineObjectBean;

public class CourseGradeOutlineItemView extends CourseOutlineItemView {
    public CourseGradeOutlineItemView(Context context, int itemCondition) {
        super(context, itemCondition);
    }

    @Override
    public CourseOutlineItemView.CourseOutlineObjectStatus setData(CourseOutlineObjectBean data) {
        // Opacity is reset at the start of each bind, so a value set earlier on this view does not
        // carry over to the new data.
        this.setAlpha(1.0F);
        CourseOutlineItemView.CourseOutlineObjectStatus gradeObjectStatus;
        boolean isDisabled = false;

        initView();

        mItemTitle.setText(data.getTitle());
        // Cleared first; for gradable beans bindCourseLink replaces it with the graded date, and
        // other beans keep it empty.
        mItemDescription.setText("");

        // The bindCourseLink method fills in the grade, arrow and icon of a gradable item.
        if(data instanceof GradableCourseOutlineObjectBean
                || data instanceof GradedDiscussionGroupBean
                || data instanceof GradedDiscussionThreadBean) {
            // Must run before the disable check, because disableItem then hides the arrow that
            // bindCourseLink makes visible for discussion groups.
            gradeObjectStatus = bindCourseLink(data);
            StudentConstantEnum.CourseOutlineType courseOutlineType = StudentConstantEnum.CourseOutlineType.getTypeFromValue(data.getCourseOutLineType());
            // The grade item view is disabled if its local state is disabled, or if it can
            // neither be viewed natively nor opened through a view URL.
            if(data.getLocalObjectState() == CourseConstantEnum.GradedItemState.DISABLED.value()
                    || (!CourseUtil.isContentSupportedNatively(courseOutlineType)
                            && TextUtils.isEmpty(data.getViewUrl()))) {
                isDisabled = true;
            } else {
                // Only reached when the item is not locally disabled and is either supported
                // natively or has a view URL. Each type then still needs its own identifier: e.g.
                // a TEST with an empty id is disabled, while a discussion thread with a discussion
                // id stays enabled. Types not listed stay enabled.
                switch (courseOutlineType) {
                    case TEST:
                    case ASSIGNMENT:
                        isDisabled = TextUtils.isEmpty(data.getId());
                        break;
                    case GRADED_DISCUSSION_GROUP:
                        isDisabled = TextUtils.isEmpty(((GradedDiscussionGroupBean) data).getDiscussionGroupId());
                        break;
                    case GRADED_DISCUSSION_THREAD:
                        isDisabled = TextUtils.isEmpty(((GradedDiscussionThreadBean) data).getDiscussionId());
                        break;
                    default:
                        break;
                }
            }

            // Besides greying the row, the returned status is marked not enabled, so the caller
            // learns the row's state.
            if(isDisabled) {
                disableItem();
                gradeObjectStatus.setEnabled(false);
            }
        }
        else {
            Logr.warn("Course grades page has outline type: " + data.getCourseOutLineType()
                    + " which is not a gradable item");
            // This branch does not disable the row; only the icon marks the item as unsupported.
            gradeObjectStatus = new CourseOutlineItemView.CourseOutlineObjectStatus(this);
            mItemIcon.setImageResource(R.drawable.shared_course_object_document_unsupported_selector);
        }
        // Runs for both branches, after title and description text have been set.
        updateTitleAndDescriptionLayout();

        return gradeObjectStatus;
    }

    /**
     * In addition to the base disabling, the arrow is hidden, including the group arrow that
     * bindCourseLink showed.
     */
    @Override
    protected void disableItem() {
        super.disableItem();
        mItemArrow.setVisibility(View.GONE);
    }

    /**
     * Only discussion groups show the right arrow; gradable items and threads hide it. The grade
     * pill is updated only when a grade exists, but the description is always overwritten, and
     * becomes empty when there is no grade or no graded date. Colours use the outline selector,
     * and the icon is chosen by outline type.
     */
    private CourseOutlineItemView.CourseOutlineObjectStatus bindCourseLink(CourseOutlineObjectBean linkData) {
        GradeBean gradeBean = null;
        if(linkData instanceof GradableCourseOutlineObjectBean) {
            mItemArrow.setVisibility(View.GONE);
            gradeBean = ((GradableCourseOutlineObjectBean) linkData).getGrade();
        } else if (linkData instanceof GradedDiscussionGroupBean) {
            mItemArrow.setVisibility(View.VISIBLE);
            mItemArrow.setImageResource(R.drawable.course_outline_object_folder_right_arrow_selector);
            gradeBean = ((GradedDiscussionGroupBean) linkData).getGrade();
        } else if(linkData instanceof GradedDiscussionThreadBean) {
            mItemArrow.setVisibility(View.GONE);
            gradeBean = ((GradedDiscussionThreadBean) linkData).getGrade();
        } else {
            Logr.error("A Grade object does not have a grade??");
        }

        if(gradeBean != null) {
            updateGradePillNA(gradeBean);
        }

        String submittedString = buildReceivedString(gradeBean);
        // Parses the date string as HTML, so any markup in it is rendered as styled text; an empty
        // string gives empty text.
        Spanned spannedText = Html.fromHtml(submittedString);
        mItemDescription.setText(spannedText);

        StudentConstantEnum.CourseOutlineType objectType = StudentConstantEnum.CourseOutlineType.getTypeFromValue(linkData.getCourseOutLineType());
        mItemTitle.setTextColor(getResources().getColorStateList(R.color.course_outline_selector_textcolor));
        mItemDescription.setTextColor(getResources().getColorStateList(R.color.course_outline_selector_textcolor));
        mItemIcon.setImageResource(BbDocumentIconUtil.getCourseObjectIconSelectorByOutlineType(objectType, false, null));

        return new CourseOutlineItemView.CourseOutlineObjectStatus(this);
    }

    /**
     * The value read is the grade's graded date. It returns the formatted date, or "" when the
     * grade is null (which is also logged) or when the date equals LONG_MAX.
     */
    protected String buildReceivedString(GradeBean gradeBean) {
        if (gradeBean != null) {
            long dueDate = gradeBean.getGradedDate();
            if (dueDate != LONG_MAX) {
                return getDateTimeString(dueDate);
            }
        } else {
            Logr.error("buildReceivedString called on a CourseWorkBean that has no GradeBean!");
        }

        return "";
    }
}
