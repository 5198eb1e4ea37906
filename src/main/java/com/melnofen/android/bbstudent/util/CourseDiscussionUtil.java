/*
 * Helpers for discussion screens. One tests whether a comment has visible text, and the other maps
 * attachment beans to AttachmentAttribute models. A comment counts as invalid when it or its body
 * is null, or when its HTML reduces to empty plain text. Each attachment is converted on its own,
 * with the title and MIME type filled in from fallbacks.
 */
package com.melnofen.android.bbstudent.util;

import com.melnofen.android.coursediscussionresponsethread.discussiondetail.model.AttachmentAttribute;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.StateType;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbfoundation.util.HtmlUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.shared.model.discussion.bean.CommentBean;
import com.melnofen.mobile.shared.model.outline.bean.AttachmentBean;

import java.util.ArrayList;
import java.util.List;

public class CourseDiscussionUtil {
    public static boolean isCommentInvalid(CommentBean commentBean) {
        // The null checks come first, so HtmlUtil is only called on a non-null body. Markup whose
        // plain text HtmlUtil gives as empty makes the comment invalid.
        return commentBean == null || commentBean.getComment() == null || (StringUtil.isEmpty(HtmlUtil.getPlainText(commentBean.getComment())));
    }

    public static List<AttachmentAttribute> convertAttachmentList(List<AttachmentBean> attachmentBeans) {
        // Null or empty input gives an empty list, not null.
        List<AttachmentAttribute> result = new ArrayList<>();
        if (CollectionUtil.isNotEmpty(attachmentBeans)) {
            for (AttachmentBean attachmentBean : attachmentBeans) {
                AttachmentAttribute attachment = new AttachmentAttribute();

                attachment.setFileSize(attachmentBean.getFileSize());
                attachment.setFileName(attachmentBean.getFileName());
                // An empty title falls back to the file name, which may itself be null.
                attachment.setTitle(StringUtil.isEmpty(attachmentBean.getTitle()) ? attachmentBean.getFileName() : attachmentBean.getTitle());
                String mimeType = null;
                String fileName = attachmentBean.getFileName();
                // The extension is everything after the last dot: "a.b.pdf" gives "pdf". A
                // non-empty document type below overrides it.
                if (!StringUtil.isEmpty(fileName) && fileName.lastIndexOf(".") > -1) {
                    mimeType = fileName.substring(fileName.lastIndexOf(".") + 1, fileName.length());
                }
                // The document type wins whenever it is present. A name with no dot and no
                // document type leaves the MIME type null, and a name ending in a dot gives an
                // empty extension.
                if(!StringUtil.isEmpty(attachmentBean.getDocumentType())){
                    mimeType = attachmentBean.getDocumentType();
                }
                attachment.setMimeType(mimeType);
                attachment.setFileUrl(attachmentBean.getDocUrl());
                // Each converted attachment is marked as single and in the NORMAL state.
                attachment.setMultiAttachment(false);
                attachment.setStateType(StateType.NORMAL);
                // The bean id is used as both the content id and the document id.
                attachment.setContentId(attachmentBean.getId());
                attachment.setDocumentId(attachmentBean.getId());
                result.add(attachment);
            }
        }

        return result;
    }
}
