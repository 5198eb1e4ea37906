/*
 * Extends the question bean with a comment, attachments and submission blocks, turning an
 * AssignmentQuestion into beans and back. The constructor wraps each nested native value in its
 * bean type (CommentBean, AttachmentBean, SubmissionBlockBean). toNativeObject reverses this,
 * converting every non-null element with that element's own toNativeObject.
 */
package com.melnofen.mobile.models.student.outline.bean;

import com.melnofen.mobile.models.student.discussion.bean.CommentBean;
import com.melnofen.mobile.models.student.outline.AssignmentQuestion;
import com.melnofen.mobile.models.student.outline.Attachment;
import com.melnofen.mobile.models.student.outline.SubmissionBlock;

import java.util.ArrayList;

public class AssignmentQuestionBean extends QuestionBean {

    private CommentBean comment;
    /**
     * Both lists are created in each constructor, so after construction they are empty rather than
     * null, unless a setter later replaces them with null.
     */
    private ArrayList<AttachmentBean> attachments;
    private ArrayList<SubmissionBlockBean> submissionBlocks;

    public AssignmentQuestionBean() {
        this.attachments = new ArrayList<AttachmentBean>();
        this.submissionBlocks = new ArrayList<SubmissionBlockBean>();
    }

    public AssignmentQuestionBean(AssignmentQuestion nativeObject) {
        super(nativeObject);
        // The lists are created before the early return, so even a null or null-flagged source
        // yields empty lists.
        this.attachments = new ArrayList<AttachmentBean>();
        this.submissionBlocks = new ArrayList<SubmissionBlockBean>();
        if (nativeObject == null || nativeObject.isNull()) return;

        if (nativeObject.GetComment() != null && !nativeObject.GetComment().isNull()) {
            this.comment = new CommentBean(nativeObject.GetComment());
        }

        // The collection is checked for null and for the null flag before getAttachments is
        // walked. Each element becomes one AttachmentBean, in source order, so the bean list grows
        // by the source's size.
        if (nativeObject.GetAttachments() != null && !nativeObject.GetAttachments().isNull()) {
            ArrayList<Attachment> responseAttachments = nativeObject.getAttachments();
            for (Attachment responseAttachment : responseAttachments) {
                AttachmentBean attachment = new AttachmentBean(responseAttachment);
                this.attachments.add(attachment);
            }
        }

        // Submission blocks follow the same pattern: one SubmissionBlockBean per element, appended
        // to the empty list made above.
        if (nativeObject.GetSubmissionBlocks() != null && !nativeObject.GetSubmissionBlocks().isNull()) {
            ArrayList<SubmissionBlock> responseSubmissionBlocks = nativeObject.getSubmissionBlocks();
            for (SubmissionBlock responseSubmissionBlock : responseSubmissionBlocks) {
                SubmissionBlockBean submissionBlock = new SubmissionBlockBean(responseSubmissionBlock);
                this.submissionBlocks.add(submissionBlock);
            }
        }
    }

    public void setComment(CommentBean comment) {
        this.comment = comment;
    }
    public CommentBean getComment() { return this.comment; }
    public void setAttachments(ArrayList<AttachmentBean> attachments) {
        this.attachments = attachments;
    }
    public ArrayList<AttachmentBean> getAttachments() { return this.attachments; }
    public void setSubmissionBlocks(ArrayList<SubmissionBlockBean> submissionBlocks) {
        this.submissionBlocks = submissionBlocks;
    }
    public ArrayList<SubmissionBlockBean> getSubmissionBlocks() { return this.submissionBlocks; }

    /**
     * Id, title and text are set only when non-null, while score, total score and the correct flag
     * are always written.
     */
    @Override
    public AssignmentQuestion toNativeObject() {
        AssignmentQuestion assignmentQuestion = new AssignmentQuestion();

        if (getId() != null) {
            assignmentQuestion.SetId(getId());
        }
        if (getTitle() != null) {
            assignmentQuestion.SetTitle(getTitle());
        }
        if (getText() != null) {
            assignmentQuestion.SetText(getText());
        }

        assignmentQuestion.SetScore(getScore());
        assignmentQuestion.SetTotalScore(getTotalScore());
        assignmentQuestion.SetIsCorrect(isCorrect());

        if (getComment() != null) {
            assignmentQuestion.SetComment(getComment().toNativeObject());
        }
        // A list is set only when it is non-empty, and null entries are skipped. Two attachments
        // plus one null give a native list of two, while an empty list leaves setAttachments
        // uncalled.
        if (getAttachments() != null && getAttachments().size() > 0) {
            ArrayList<Attachment> attachments = new ArrayList<Attachment>();
            for (int i = 0; i < getAttachments().size(); i++) {
                if (getAttachments().get(i) != null) attachments.add(getAttachments().get(i).toNativeObject());
            }

            assignmentQuestion.setAttachments(attachments);
        }
        if (getSubmissionBlocks() != null && getSubmissionBlocks().size() > 0) {
            ArrayList<SubmissionBlock> submissionBlocks = new ArrayList<SubmissionBlock>();
            for (int i = 0; i < getSubmissionBlocks().size(); i++) {
                if (getSubmissionBlocks().get(i) != null) submissionBlocks.add(getSubmissionBlocks().get(i).toNativeObject());
            }

            assignmentQuestion.setSubmissionBlocks(submissionBlocks);
        }

        return assignmentQuestion;
    }
}
