/*
 * Builds the subtitle for a graded discussion thread by mapping its state to one or two resource
 * strings and inserting dates formatted by ContentAttributeUtil.getDateTimeString. Every case
 * appends to one StringBuilder. The result is therefore "" rather than null for a null attribute,
 * an unlisted state, or a case whose needed date is missing. The overdue and missed states join
 * their label to the due date with the connector resource.
 */
package com.melnofen.mobile.android.bbfoundation.util.attribute;

import android.content.res.Resources;

import com.melnofen.mobile.android.bbfoundation.R;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.GradedDiscussionThreadAttribute;
import com.melnofen.mobile.android.bbfoundation.log.Logr;

public class GradeDiscussionThreadAttributeUtil extends ContentAttributeUtil {

    public static String getGradeDiscussionThreadSubTitle(GradedDiscussionThreadAttribute gradeDiscussionThreadAttribute, Resources res) {
        StringBuilder gradeDiscussionThreadSubText = new StringBuilder("");
        if (gradeDiscussionThreadAttribute != null) {
            switch (gradeDiscussionThreadAttribute.getState()) {
                case DEFAULT:
                case NEW:
                    if (gradeDiscussionThreadAttribute.getDueDate() != null) {
                        // String.format fills the pattern's single argument with the formatted due
                        // date; DEFAULT and NEW show nothing when there is no due date.
                        gradeDiscussionThreadSubText.append(String.format(res.getString(R.string.bbfoundation_attribute_util_due_date),
                                ContentAttributeUtil.getDateTimeString(gradeDiscussionThreadAttribute.getDueDate(), res)));
                    }
                    break;
                case COMMENT_ADDED:
                    if (gradeDiscussionThreadAttribute.getCommentedAt() != null)
                        gradeDiscussionThreadSubText.append(
                                res.getString(R.string.bbfoundation_grade_discussion_attribute_comment_added,
                                ContentAttributeUtil.getDateTimeString(gradeDiscussionThreadAttribute.getCommentedAt(), res)));

                    break;
                case OVERDUE:
                    // The overdue label appears even without a due date; the connector and due
                    // date follow only when one is set.
                    gradeDiscussionThreadSubText.append(String.format(res.getString(R.string.bbfoundation_attribute_util_label_overdue)));
                    if (gradeDiscussionThreadAttribute.getDueDate() != null) {
                        gradeDiscussionThreadSubText.append(String.format(res.getString(R.string.bbfoundation_attribute_util_connector)));
                        gradeDiscussionThreadSubText.append(String.format(res.getString(R.string.bbfoundation_attribute_util_due_date),
                                ContentAttributeUtil.getDateTimeString(gradeDiscussionThreadAttribute.getDueDate(), res)));
                    }
                    break;
                case MISSED:
                    // Same layout as OVERDUE, with the missed label in front.
                    gradeDiscussionThreadSubText.append(String.format(res.getString(R.string.bbfoundation_grade_discussion_attribute_comment_missed)));
                    if (gradeDiscussionThreadAttribute.getDueDate() != null) {
                        gradeDiscussionThreadSubText.append(String.format(res.getString(R.string.bbfoundation_attribute_util_connector)));
                        gradeDiscussionThreadSubText.append(String.format(res.getString(R.string.bbfoundation_attribute_util_due_date),
                                ContentAttributeUtil.getDateTimeString(gradeDiscussionThreadAttribute.getDueDate(), res)));
                    }
                    break;
                case COMMENT_LATE:
                    // The order is the comment-added text, one space, then the late label; a
                    // missing comment time is logged, and the late label still appears on its own.
                    if (gradeDiscussionThreadAttribute.getCommentedAt() != null) {
                        gradeDiscussionThreadSubText.append(String.format(res.getString(R.string.bbfoundation_grade_discussion_attribute_comment_added),
                                ContentAttributeUtil.getDateTimeString(gradeDiscussionThreadAttribute.getCommentedAt(), res)));
                        gradeDiscussionThreadSubText.append(" ");
                    }
                    else
                        Logr.error("Invalid commented date!");

                    gradeDiscussionThreadSubText.append(String.format(res.getString(R.string.bbfoundation_grade_discussion_attribute_comment_late)));
                    break;
                case SCORE_LATE:
                    // Only the late label is shown, with no date.
                    gradeDiscussionThreadSubText.append(String.format(res.getString(R.string.bbfoundation_grade_discussion_attribute_comment_late)));
                    break;
                case WILLBEAVAILABLE:
                    // The start date is compared with the device clock at call time, so a start
                    // date already passed, or no start date, leaves the subtitle empty. Example: a
                    // start one hour ahead shows the will-be-available text with that date, while
                    // one hour behind shows nothing.
                    if (gradeDiscussionThreadAttribute.getAvailableStartDate() != null
                            && gradeDiscussionThreadAttribute.getAvailableStartDate() > System.currentTimeMillis()) {
                        gradeDiscussionThreadSubText.append(String.format(res.getString(R.string.bbfoundation_grade_discussion_attribute_comment_will_be_available),
                                ContentAttributeUtil.getDateTimeString(gradeDiscussionThreadAttribute.getAvailableStartDate(), res)));
                    }
                    break;
                case NOTAVAILABLE:
                    // No date is involved; the not-available label stands alone.
                    gradeDiscussionThreadSubText.append(String.format(res.getString(R.string.bbfoundation_grade_discussion_attribute_comment_not_available)));
                    break;
                default:
                    break;
            }
        }
        return gradeDiscussionThreadSubText.toString();
    }
}
