/*
 * Works out a display title and a file extension for an attachment. One pair of static methods
 * serves the shared outline model and an identical pair serves the student model. The title
 * prefers the attachment's title and falls back to its file name. The extension prefers the
 * document type over the suffix of the file name.
 */
package com.melnofen.android.bbstudentshared.util;

import com.melnofen.android.BbFoundation.util.StringUtil;
import com.melnofen.mobile.shared.model.outline.bean.AttachmentBean;

public class BbAttachmentUtil {

    public static String getAttachmentTitle(AttachmentBean aAttachment) {
        // A null attachment gives an empty title rather than null.
        String title = "";
        if (aAttachment != null) {
            // When the title is empty, the file name is returned as it is, so the result can
            // itself be null or empty.
            if (StringUtil.isNotEmpty(aAttachment.getTitle()))
                title = aAttachment.getTitle();
            else title = aAttachment.getFileName();
        }
        return title;
    }

    public static String getAttachmentExtension(AttachmentBean aAttachment) {
        // Stays null when the attachment exists but has neither a dotted file name nor a document
        // type, unlike the empty string returned for a null attachment.
        String ext = null;
        if (aAttachment == null) {
            ext = "";
        } else {
            String name = aAttachment.getFileName();
            if (StringUtil.isNotEmpty(name) && name.indexOf(".") > -1) {
                // Everything after the last dot: "notes.v2.pdf" gives "pdf".
                ext = name.substring(name.lastIndexOf(".") + 1, name.length());
            }
            // Runs after the suffix step, so a non-empty document type overrides it: file "a.txt"
            // with type "pdf" gives "pdf".
            if (StringUtil.isNotEmpty(aAttachment.getDocumentType())) {
                ext = aAttachment.getDocumentType();
            }
        }
        return ext;
    }

    /**
     * The same title rule for the student model's attachment.
     */
    public static String getAttachmentTitle(com.melnofen.mobile.models.student.outline.bean.AttachmentBean aAttachment) {
        String title = "";
        if (aAttachment != null) {
            if (StringUtil.isNotEmpty(aAttachment.getTitle()))
                title = aAttachment.getTitle();
            else title = aAttachment.getFileName();
        }
        return title;
    }

    /**
     * The extension rule for the student model's attachment, taking the suffix after the last dot.
     */
    public static String getAttachmentExtension(com.melnofen.mobile.models.student.outline.bean.AttachmentBean aAttachment) {
        String ext = null;
        if (aAttachment == null) {
            ext = "";
        } else {
            String name = aAttachment.getFileName();
            if (StringUtil.isNotEmpty(name) && name.indexOf(".") > -1) {
                ext = name.substring(name.lastIndexOf(".") + 1, name.length());
            }
            // As in the shared-model version, the document type wins over the file-name suffix,
            // and ext stays null when neither is present.
            if (StringUtil.isNotEmpty(aAttachment.getDocumentType())) {
                ext = aAttachment.getDocumentType();
            }
        }
        return ext;
    }
}
