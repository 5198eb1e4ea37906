/*
 * Derives display and navigation data for an Attachment. File type and icon come from its document
 * type field. The title falls back to the file location, and the file location prefers the remote
 * URL over the local path. A modal file_view component URI carries these values. Most helpers
 * return null, an empty string or icon 0 for a null attachment instead of reading its fields.
 */
package com.melnofen.android.submissiondetail.util;

import com.melnofen.android.appkit.navigation.Component;
import com.melnofen.android.appkit.navigation.tools.ComponentURI;
import com.melnofen.android.submissiondetail.data.Attachment;
import com.melnofen.android.submissiondetail.fragment.AssessmentSubmissionPresenter;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.FileType;
import com.melnofen.mobile.android.bbfoundation.util.FileTypeUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.data.IconRes;
import com.melnofen.mobile.android.bbkit.util.BbKitIconUtil;

public class AssessmentAttachmentUtil {

    public static FileType getAttachmentFileType(Attachment attachment) {
        // The document type is used as the extension; a null attachment passes null on to
        // FileTypeUtil.
        return FileTypeUtil.fileTypeWithExtension(getAttachmentExtension(attachment));
    }

    public static String getAttachmentExtension(Attachment attachment) {
        if (attachment == null) {
            return null;
        }
        return attachment.getDocumentType();
    }

    public static int getAttachmentIconRes(Attachment attachment) {
        FileType fileType = getAttachmentFileType(attachment);
        IconRes iconRes = BbKitIconUtil.fileIconWithType(fileType, false);
        // 0 stands for no icon when the kit has none for this file type.
        return iconRes == null ? 0 : iconRes.getDrawableId();
    }

    public static String getAttachmentTitle(Attachment attachment) {
        if (attachment == null) {
            return "";
        }
        String attachmentTitle = "";
        if (!StringUtil.isEmpty(attachment.getTitle())) {
            attachmentTitle = attachment.getTitle();
        } else {
            // With an empty title the file location is shown instead, e.g. an empty title and
            // fileUrl "a.pdf" give "a.pdf".
            attachmentTitle = getFileUrl(attachment);
        }
        return attachmentTitle;
    }

    public static String getFileUrl(Attachment attachment) {
        if (attachment == null) {
            return "";
        }
        String fileUrl = "";
        // The remote URL wins whenever it is non-empty; the local path, which may itself be null,
        // is the fallback.
        if (StringUtil.isEmpty(attachment.getFileUrl())) {
            fileUrl = attachment.getLocalPath();
        } else {
            fileUrl = attachment.getFileUrl();
        }
        return fileUrl;
    }

    public static String getFileViewComponent(Attachment attachment, AssessmentSubmissionPresenter.InitParameter initParameter) {
        // Each nullable value goes through AssessmentUtil.getString, so a missing value becomes an
        // empty parameter rather than the text "null". view_url uses the same remote-then-local
        // choice as getFileUrl, and is_organization is written as "true" or "false".
        ComponentURI.PathSegment pathSegment =
                ComponentURI.PathSegment.obtain("file_view")
                        .parameter("title", AssessmentUtil.getString(attachment.getTitle()))
                        .parameter("file_name", AssessmentUtil.getString(attachment.getFileName()))
                        .parameter("view_url", getFileUrl(attachment))
                        .parameter("content_type", AssessmentUtil.getString(ContentType.DOCUMENT.getValue()))
                        .parameter("file_extension", AssessmentUtil.getString(attachment.getDocumentType()))
                        .parameter("is_organization", String.valueOf(initParameter.isOrganization()))
                        .parameter("course_id", AssessmentUtil.getString(initParameter.getCourseId()))
                        .parameter("content_id", AssessmentUtil.getString(initParameter.getCourseworkId()))
                        .parameter("ally_file_id", AssessmentUtil.getString(attachment.getFileId()))
                        .build();
        // The single segment is appended in modal mode to a newly obtained URI.
        return ComponentURI.obtain(false).append(pathSegment, Component.Mode.MODAL).build();
    }

    public static boolean isValid(Attachment attachment) {
        // Valid means there is some location to open, remote or local; a title alone is not
        // enough.
        return attachment != null && !StringUtil.isEmpty(getFileUrl(attachment));
    }
}
