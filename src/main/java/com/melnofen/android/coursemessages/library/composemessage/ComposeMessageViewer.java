package com.melnofen.android.coursemessages.library.composemessage;

import androidx.annotation.NonNull;

import com.melnofen.android.base.mvp.Viewer;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.DocumentAttribute;
import com.melnofen.mobile.android.bbfoundation.data.coursemessages.ProfileModel;

import java.util.ArrayList;

/**
 * A screen where a new message or a reply is written: its recipients, its attachment and where it
 * goes once sent.
 */
public interface ComposeMessageViewer extends Viewer {
    void setEnableAttachmentButton(boolean enable);

    void showAttachmentButton(boolean show);

    void updatePostAttachment(DocumentAttribute attachment);

    void updateReplyAttachment(DocumentAttribute attachment);

    void openComponent(@NonNull String componentUri);

    void showMessageRecipientList(ArrayList<ProfileModel> recipients);

    void sendTelemetryLog(String action, String label);

    void MoveToListPage();
}
