/*
 * Fetches one course outline object through BBSharedCourseOutlineService and turns it into the
 * viewer's Content model with its attachments. content() and contentOfOrganization() both delegate
 * to fetchContent and differ only in the useOrgDocCache flag they pass. The caller's isFromCache
 * flag chooses between a cached lookup and a refresh. A response that is not OK becomes a
 * CommonException, an outline object that is not a document yields null, and a document yields a
 * Content stamped with the response's cache update time. loadDocument asks the same service for a
 * document response by URL.
 */
package com.melnofen.android.bbstudent.contentattachmentviewer;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.bbstudent.util.CommonExceptionUtil;
import com.melnofen.android.bbstudent.util.ResponseUtil;
import com.melnofen.android.contentattachmentviewer.data.ContentAttachmentViewerDataProvider;
import com.melnofen.android.contentattachmentviewer.data.pojo.Attachment;
import com.melnofen.android.contentattachmentviewer.data.pojo.AttachmentSettingsConfigModel;
import com.melnofen.android.contentattachmentviewer.data.pojo.Content;
import com.melnofen.mobile.android.bbfoundation.exception.CommonError;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.ServiceManager;
import com.melnofen.mobile.shared.model.outline.CourseOutlineObjectResponse;
import com.melnofen.mobile.shared.model.outline.bean.AttachmentBean;
import com.melnofen.mobile.shared.model.outline.bean.CourseOutlineObjectBean;
import com.melnofen.mobile.shared.model.outline.bean.DocumentBean;
import com.melnofen.mobile.shared.service.BBSharedCourseOutlineService;

import java.util.ArrayList;
import java.util.List;

public class ContentAttachmentViewerDataProviderImpl extends ContentAttachmentViewerDataProvider {

    private static final String TAG = "ContentAttachmentViewerDataProviderImpl";
    /**
     * Looked up once per instance from the ServiceManager singleton; fetchContent checks it for
     * null and leaves the response null in that case.
     */
    public final BBSharedCourseOutlineService outlineService = ServiceManager.getInstance().get(BBSharedCourseOutlineService.class);

    public ContentAttachmentViewerDataProviderImpl() {
    }

    public final Content fetchContent(String courseId, String contentId, boolean useCache, int courseOutlineType, boolean useOrgDocCache) throws CommonException {

        Content content = null; // stays null unless the object is a document
        CourseOutlineObjectResponse courseOutlineObjectResponse = null;

        if (outlineService != null) {
            // The cached lookup does not receive useOrgDocCache; only the refresh call gets it,
            // together with a trailing true flag.
            if (useCache) {
                courseOutlineObjectResponse = outlineService.getOutlineObjectById(courseId, contentId, courseOutlineType);
            } else {
                courseOutlineObjectResponse = outlineService.refreshOutlineObjectById(courseId, useOrgDocCache, contentId, courseOutlineType, true);
            }
        }

        // A response that is not OK has its error converted to a CommonError, with
        // CommonError.GENERAL used when conversion gives none, and that error is thrown; the
        // document handling below therefore runs only on an OK response.
        if (!ResponseUtil.isOk(courseOutlineObjectResponse)) {
            CommonError error = CommonExceptionUtil.convert2CommonError(courseOutlineObjectResponse);
            if (error == null) {
                error = CommonError.GENERAL;
            }

            throw new CommonException(error);
        }
        CourseOutlineObjectBean courseOutlineObjectBean = courseOutlineObjectResponse.getCourseOutlineObjectBean();
        // Both a null object and any object that is not a DocumentBean leave content null, so the
        // caller gets null rather than an exception.
        if (courseOutlineObjectBean == null || !(courseOutlineObjectBean instanceof DocumentBean)) {
            // not a document, content stays null
        } else {
            DocumentBean documentBean = (DocumentBean) courseOutlineObjectBean;

            List<AttachmentBean> bbSdkAttachments = documentBean.getAttachments();
            ArrayList<Attachment> attachments = null;
            // A null attachment list from the SDK stays null in Content, while an empty list
            // produces an empty ArrayList; null entries inside the list are logged as null and
            // skipped.
            if (bbSdkAttachments != null) {
                attachments = new ArrayList<>();
                for (AttachmentBean attachmentBean : bbSdkAttachments) {
                    Attachment attachment;
                    // This dump is built only for non-null beans and only feeds the debug log
                    // below; it has no effect on the converted Attachment.
                    StringBuilder builder = new StringBuilder();
                    if (attachmentBean != null) {
                        builder.append("AttachmentBean: ")
                               .append("\n")
                               .append("id=")
                               .append(attachmentBean.getId())
                               .append("\n")
                               .append("docUrl=")
                               .append(attachmentBean.getDocUrl())
                               .append("\n")
                               .append("documentType=")
                               .append(attachmentBean.getDocumentType())
                               .append("\n")
                               .append("fileSize=")
                               .append(attachmentBean.getFileSize())
                               .append("\n")
                               .append("modifiedDate=")
                               .append(attachmentBean.getModifiedDate())
                               .append("\n")
                               .append("title=")
                               .append(attachmentBean.getTitle())
                               .append("\n")
                               .append("thumbnailUrl=")
                               .append(attachmentBean.getThumbnailUrl())
                               .append("\n")
                               .append("fileName=")
                               .append(attachmentBean.getFileName())
                               .append("\n")
                               .append("localPath=")
                               .append(attachmentBean.getLocalPath())
                               .append("\n")
                               .append("attachmentProvider=")
                               .append(attachmentBean.getAttachmentProvider())
                               .append("\n")
                               .append("fileIdFromDrive=")
                               .append(attachmentBean.getFileIdFromDrive())
                               .append("\n")
                               .append("filePathFromDrive=")
                               .append(attachmentBean.getFilePathFromDrive())
                               .append("\n")
                               .append("mimeType=")
                               .append(attachmentBean.getMimeType())
                               .append("\n")
                               .append("webLocation=")
                               .append(attachmentBean.getWebLocation())
                               .append("\n")
                               .append("isSavedInSubmission=")
                               .append(attachmentBean.isSavedInSubmission());
                    }
                    Logr.debug(TAG, attachmentBean != null ? builder.toString() : null);

                    if (attachmentBean == null) {
                        attachment = null;
                    } else {
                        // Only seven fields cross into the viewer model: documentType becomes the
                        // file extension and getXythosId becomes the file id. Drive, thumbnail,
                        // MIME and web-location details appear in the log but are not copied.
                        attachment = new Attachment();
                        attachment.setFileExtension(attachmentBean.getDocumentType());
                        attachment.setTitle(attachmentBean.getTitle());
                        attachment.setModifiedDate(attachmentBean.getModifiedDate());
                        attachment.setDocUrl(attachmentBean.getDocUrl());
                        attachment.setFilename(attachmentBean.getFileName());
                        attachment.setFileId(attachmentBean.getXythosId());
                        attachment.setItem(attachmentBean.isItem());
                    }

                    if (attachment != null) {
                        attachments.add(attachment);
                    }

                }
            }

            // The last constructor argument is 0L; setLastUpdated below is then called with the
            // response's cache update time once the content is built.
            content = new Content(documentBean.getViewUrl(), documentBean.getText(), attachments, 0L);
            content.setTitle(documentBean.getTitle());
            // The settings model reuses the document title and copies whether the document reports
            // settings support for its content.
            AttachmentSettingsConfigModel attachmentSettingsConfigModel = new AttachmentSettingsConfigModel();
            attachmentSettingsConfigModel.setTitle(documentBean.getTitle());
            attachmentSettingsConfigModel.setIsSettingsSupported(documentBean.getIsSettingsSupportedForContent());
            content.setAttachmentSettingsConfigModel(attachmentSettingsConfigModel);
        }

        // Only a built document gets the cache update time; the path that is not a document
        // returns null without touching the response further.
        if (content != null) {
            content.setLastUpdated(courseOutlineObjectResponse.GetCacheUpdateTime());
        }

        return content;
    }

    @Nullable
    @WorkerThread
    @Override
    public Content content(String courseId, String contentId, int type, boolean isFromCache) throws CommonException {
        return fetchContent(courseId, contentId, isFromCache, type, false);
    }

    /**
     * No screen configuration is supplied on update; callers always receive null.
     */
    @Override
    public AttachmentSettingsConfigModel getScreenConfigurationOnUpdate(String screenId, String courseId) {
        return null;
    }

    @Override
    public Content contentOfOrganization(String courseId, String contentId, int type, boolean isFromCache) throws CommonException {
        return fetchContent(courseId, contentId, isFromCache, type, true);
    }

    /**
     * Returns the attachments property of the service's document response for docUrl as a raw
     * string, with no conversion into Attachment objects.
     */
    @Override
    public String loadDocument(String docUrl) {
        return outlineService.loadDocumentResponse(docUrl).GetAttachmentsProperty();
    }
}
