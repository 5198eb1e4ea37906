package com.melnofen.android.contentattachmentviewer.data;

import com.melnofen.android.appkit.dataprovider.BaseDataProviderImpl;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.contentattachmentviewer.data.pojo.AttachmentSettingsConfigModel;
import com.melnofen.android.contentattachmentviewer.data.pojo.Content;

/**
 * Supplies the attachment viewer: a content item with its attachments (of a course or of an
 * organization), its settings configuration after an update, and a document's attachments.
 */
public abstract class ContentAttachmentViewerDataProvider extends BaseDataProviderImpl {

    public abstract Content content(String courseId, String contentId, int type, boolean isFromCache) throws CommonException;

    public abstract Content contentOfOrganization(String courseId, String contentId, int type, boolean isFromCache) throws CommonException;

    public abstract AttachmentSettingsConfigModel getScreenConfigurationOnUpdate(String screenId, String courseId);

    public abstract String loadDocument(String docUrl);
}
