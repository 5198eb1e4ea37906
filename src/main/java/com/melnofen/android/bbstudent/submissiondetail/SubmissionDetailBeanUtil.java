/*
 * Static helpers used by SubmissionDetailAdapter. They convert attachments and grades between the
 * shared beans and the submission-detail model, pick out the first review comment, and answer
 * status and role questions. None of them keeps state between calls.
 */
package com.melnofen.android.bbstudent.submissiondetail;

import com.melnofen.android.appkit.util.CommonUtil;
import com.melnofen.android.bbstudent.util.SdkUtil;
import com.melnofen.android.submissiondetail.data.Attachment;
import com.melnofen.android.submissiondetail.util.AssessmentAttachmentUtil;
import com.melnofen.mobile.android.bbfoundation.data.grade.Grade;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.shared.consts.SharedConst;
import com.melnofen.mobile.shared.model.discussion.bean.CommentBean;
import com.melnofen.mobile.shared.model.grade.bean.GradeBean;
import com.melnofen.mobile.shared.model.outline.bean.AttachmentBean;
import com.melnofen.mobile.shared.model.outline.bean.CourseWorkBean;
import com.melnofen.mobile.shared.model.outline.bean.SubmissionBean;

public class SubmissionDetailBeanUtil {

    /**
     * Builds a bean from a model attachment and returns null for null. The title fills both the
     * title and the file name, and the document type comes from the attachment's extension. Id,
     * xythos id and viewer URL are not set.
     */
    public static AttachmentBean getAttachmentBean(Attachment attachment) {
        if (attachment == null) {
            return null;
        }
        AttachmentBean attachmentBean = new AttachmentBean();
        attachmentBean.setDocUrl(attachment.getFileUrl());
        attachmentBean.setTitle(attachment.getTitle());
        attachmentBean.setFileName(attachment.getTitle());
        attachmentBean.setDocumentType(AssessmentAttachmentUtil.getAttachmentExtension(attachment));
        attachmentBean.setLocalPath(attachment.getLocalPath());
        return attachmentBean;
    }

    /**
     * Copies a bean into a model attachment field by field and returns null for null. The doc URL
     * becomes fileUrl, which takeSubmissionResult later uses to match files back to their original
     * blocks.
     */
    public static Attachment getAttachmentFromBean(AttachmentBean attachmentBean) {
        if (attachmentBean == null) {
            return null;
        }
        Attachment attachment = new Attachment();

        attachment.setId(attachmentBean.getId());
        attachment.setTitle(attachmentBean.getTitle());
        attachment.setFileName(attachmentBean.getFileName());
        attachment.setFileUrl(attachmentBean.getDocUrl());
        attachment.setLocalPath(attachmentBean.getLocalPath());
        attachment.setDocumentType(attachmentBean.getDocumentType());
        attachment.setFileId(attachmentBean.getXythosId());
        attachment.setCrocdocUrl(attachmentBean.getCrocdocViewUrl());

        return attachment;
    }

    /**
     * Converts a grade bean and returns null for null. A missing or unmapped format type falls
     * back to POINTS; TABULAR maps to LETTER and COMPLETE to COMPLETION.
     */
    public static Grade getGrade(GradeBean gradeBean) {
        if (gradeBean != null) {
            SharedConst.GradeFormatType formatType =
                    SharedConst.GradeFormatType.getTypeFromValue(gradeBean.getGradeFormatType());

            Grade.GradeType gradeType;
            if (formatType != null) {
                switch (formatType) {
                    case SCORE:
                        gradeType = Grade.GradeType.POINTS;
                        break;
                    case PERCENT:
                        gradeType = Grade.GradeType.PERCENTAGE;
                        break;
                    case TEXT:
                        gradeType = Grade.GradeType.TEXT;
                        break;
                    case COMPLETE:
                        gradeType = Grade.GradeType.COMPLETION;
                        break;
                    case TABULAR:
                        gradeType = Grade.GradeType.LETTER;
                        break;
                    default:
                        gradeType = Grade.GradeType.POINTS;
                }
            } else {
                gradeType = Grade.GradeType.POINTS;
            }

            // A grade of Double.MAX_VALUE becomes 0.0. The total is passed through unchanged,
            // which is why populateQuestion checks the total for MAX_VALUE itself.
            Double grade = gradeBean.getGrade() == Double.MAX_VALUE ? 0.0 : gradeBean.getGrade();
            Double totalGrade = gradeBean.getTotalGrade();
            String color = gradeBean.getDisplayColor();
            String score = gradeBean.getDisplayScore();

            Grade result = new Grade(gradeType, grade, totalGrade, color, score);
            return result;
        } else {
            return null;
        }
    }

    /**
     * Only the first comment counts. Returns null when there is no grade bean, no comments, or a
     * null first entry.
     */
    public static String getReviewComment(GradeBean gradeBean) {
        if (gradeBean != null &&
                CollectionUtil.isNotEmpty(gradeBean.getComments())) {
            CommentBean commentBean = gradeBean.getComments().get(0);
            if (commentBean != null) {
                return commentBean.getComment();
            }
        }
        return null;
    }

    /**
     * NEW and DRAFT statuses count as a draft, and the adapter uses this to choose edit mode.
     * submissionBean must not be null.
     */
    public static boolean isDraft(SubmissionBean submissionBean) {
        return submissionBean.getSubmissionStatus() == SharedConst.SubmissionStatus.NEW.value() ||
                submissionBean.getSubmissionStatus() == SharedConst.SubmissionStatus.DRAFT.value();
    }

    /**
     * Preview depends only on the current user having an instructor role; nothing about the
     * submission is checked.
     */
    public static boolean isPreview() {
        return CommonUtil.isInstructorRole(SdkUtil.getCurrentUserRoleConfig());
    }

    // a submission is submitted when we have one submission status submitted or graded
    public static boolean isSubmitted(CourseWorkBean courseWork) {
        if (CollectionUtil.isNotEmpty(courseWork.getSubmissions())) {
            for (SubmissionBean submissionBean : courseWork.getSubmissions()) {
                if (submissionBean.getSubmissionStatus() == SharedConst.SubmissionStatus.SUBMITTED.value() ||
                        submissionBean.getSubmissionStatus() == SharedConst.SubmissionStatus.GRADED.value()) {
                    return true;
                }
            }
        }

        return false;
    }
}
