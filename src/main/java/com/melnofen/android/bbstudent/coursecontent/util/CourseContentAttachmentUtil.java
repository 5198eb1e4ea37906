package com.melnofen.android.bbstudent.coursecontent.util;

import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.shared.model.outline.bean.AttachmentBean;

public class CourseContentAttachmentUtil {

    /**
     * Prefers the title and falls back to the file name, which may itself be null or empty. Only a
     * null attachment gives "".
     */
    public static String getAttachmentTitle(AttachmentBean attachment) {
        if (attachment == null) {
            return "";
        }
        if (!StringUtil.isEmpty(attachment.getTitle())) {
            return attachment.getTitle();
        }
        return attachment.getFileName();
    }

    /**
     * A non-empty document type overrides the file-name extension. The extension is everything
     * after the last dot, so "notes.v2.pdf" gives "pdf". Returns null when neither is
     * available.
     */
    public static String getAttachmentExtension(AttachmentBean attachment) {
        if (attachment == null) {
            return "";
        }
        String fileName = attachment.getFileName();
        String ext = null;
        if (!StringUtil.isEmpty(fileName)) {
            ext = fileName.indexOf(".") > -1 ?
                    fileName.substring(fileName.lastIndexOf(".") + 1, fileName.length())
                    : ext;
        }

        ext = !StringUtil.isEmpty(attachment.getDocumentType()) ? attachment.getDocumentType() : ext;
        return ext;
    }
}
