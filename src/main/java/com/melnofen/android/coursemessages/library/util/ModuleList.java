package com.melnofen.android.coursemessages.library.util;

import androidx.annotation.NonNull;

import com.melnofen.android.appkit.navigation.tools.ComponentURI;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.DocumentAttribute;
import com.melnofen.mobile.android.bbfoundation.util.FileUtil;

/**
 * ComponentUri creator for course module components.
 */
public class ModuleList {
    /**
     * ComponentUri creator for individual attachment view
     */
    public static class FileView {
        /**
         * Every URI built here is marked as document content.
         */
        public static final String documentContentType = String.valueOf(ContentType.DOCUMENT.getValue());

        /***
         * Generate uri path for attachment view
         * @param courseId id of the course the attachment belongs to
         * @param isOrganization whether the course is an organization
         * @param documentAttribute document attribute of the attachment
         * @return ComponentUri for the input parameters
         */
        @NonNull
        public static String generateUri(String courseId, boolean isOrganization, @NonNull DocumentAttribute documentAttribute) {
            String contentId = documentAttribute.getContentId();
            String fileUrl = documentAttribute.getFileUrl();
            String fileName = documentAttribute.getFileName();
            String fileExtension = FileUtil.getFileExtension(documentAttribute.getFileName());
            String title = documentAttribute.getTitle();
            return ComponentURI.obtain()
                    .append(ComponentURI.PathSegment.obtain("file_view")
                            .parameter("course_id", courseId == null ? "" : courseId)
                            .parameter("content_id", contentId == null ? "" : contentId)
                            .parameter("content_type", documentContentType)
                            .parameter("view_url", fileUrl == null ? "" : fileUrl)
                            .parameter("file_name", fileName == null ? "" : fileName)
                            .parameter("file_extension", fileExtension == null ? "" : fileExtension)
                            .parameter("title", title == null ? "" : title)
                            .parameter("is_organization", String.valueOf(isOrganization))
                            .build())
                    .build();
        }
    }
}
