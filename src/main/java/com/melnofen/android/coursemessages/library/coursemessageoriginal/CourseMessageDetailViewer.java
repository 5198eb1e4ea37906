package com.melnofen.android.coursemessages.library.coursemessageoriginal;

import android.net.Uri;

import com.melnofen.android.coursemessages.library.basemessagedetail.CourseMessageBaseDetailViewer;
import com.melnofen.android.coursemessages.library.data.MessagesModel;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.DocumentAttribute;

/**
 * The original (non-Ultra) conversation screen: its messages, the reply with its one attachment,
 * the camera and the read state.
 */
public interface CourseMessageDetailViewer extends CourseMessageBaseDetailViewer {
    /** Shows the reply's attachment, or removes it when null. */
    void updateReplyAttachment(DocumentAttribute attachment);

    void setEnableAttachmentButton(boolean enable);

    /** Whether the reply may carry attachments at all. */
    void setOriginalAttachmentEnabled(boolean enabled);

    void showReadOnlyOptions(Boolean readOnly);

    boolean cameraPermissionAvailable();

    boolean storageStatusWell();

    /** The folder the camera writes its photo to. */
    String getLocalStoragePath();

    void openCamera(Uri photoUri);

    void openComponent(String componentUri);

    void onReplyMessageSent();

    void onReplyMessageSendFailure(Throwable error);

    void updateUnReadStatusDone();

    void onReadStatusError(Throwable error);

    /** Shows the message again after its read state changed. */
    void updateCourseMessageModelOnChange(MessagesModel messagesModel);
}
