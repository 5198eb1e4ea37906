/*
 * Turns an Attachment into display values and a navigation URI. The document type serves as the
 * file extension that selects a FileType and then an icon. The title falls back to the file URL.
 * getFileViewComponent packs attachment and assessment fields into a modal "file_view" segment.
 * The icon, type and extension lookups pass a null attachment on as a null extension, and
 * getAttachmentTitle returns an empty string for it.
 */
package com.melnofen.android.assessmentdetail.util;

import com.melnofen.android.appkit.navigation.Component;
import com.melnofen.android.appkit.navigation.tools.ComponentURI;
import com.melnofen.android.assessmentdetail.data.AssessmentInitParameter;
import com.melnofen.android.assessmentdetail.data.Attachment;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.FileType;
import com.melnofen.mobile.android.bbfoundation.util.FileTypeUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.data.IconRes;
import com.melnofen.mobile.android.bbkit.util.BbKitIconUtil;

public class AssessmentAttachmentUtil {

    public static int getAttachmentIconRes(Attachment attach) {
        IconRes iconRes = BbKitIconUtil.fileIconWithType(AssessmentAttachmentUtil.getAttachmentFileType(attach), false);
        // A missing icon yields 0, the same id that AssessmentResUtil.getDrawable maps to null.
        return iconRes == null ? 0 : iconRes.getDrawableId();
    }

    public static FileType getAttachmentFileType(Attachment attach) {
        return FileTypeUtil.fileTypeWithExtension(AssessmentAttachmentUtil.getAttachmentExtension(attach));
    }

    public static String getAttachmentExtension(Attachment attach) {
        return attach == null ? null : attach.getDocumentType();
    }

    public static String getAttachmentTitle(Attachment attach) {
        if (attach == null) {
            return "";
        } else {
            // When the title is empty, the file URL is shown instead, with no null check of its
            // own.
            return !StringUtil.isEmpty(attach.getTitle()) ?
                    attach.getTitle() :
                    attach.getFileUrl();
        }
    }

    /**
     * Both arguments must be non-null. Each nullable value goes through AssessmentUtil.getString,
     * so a missing field becomes an empty parameter rather than "null". The coursework id is sent
     * under "content_id".
     */
    public static String getFileViewComponent(Attachment attachment, AssessmentInitParameter parameter) {
        ComponentURI.PathSegment pathSegment = ComponentURI.PathSegment.obtain("file_view")
                .parameter("file_name", AssessmentUtil.getString(attachment.getFileName()))
                .parameter("title", AssessmentUtil.getString(attachment.getTitle()))
                .parameter("view_url", AssessmentUtil.getString(attachment.getFileUrl()))
                .parameter("content_type", AssessmentUtil.getString(ContentType.DOCUMENT.getValue()))
                .parameter("file_extension", AssessmentUtil.getString(attachment.getDocumentType()))
                .parameter("is_organization", String.valueOf(parameter.isOrganization()))
                .parameter("course_id", AssessmentUtil.getString(parameter.getCourseId()))
                .parameter("content_id", AssessmentUtil.getString(parameter.getCourseworkId()))
                .parameter("ally_file_id", AssessmentUtil.getString(attachment.getFileId()))
                .build();

        return ComponentURI.obtain(false)
                .append(pathSegment, Component.Mode.MODAL)
                .build();
    }


}
