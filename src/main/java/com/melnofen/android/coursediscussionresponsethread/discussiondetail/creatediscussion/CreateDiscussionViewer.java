/*
 * Screen contract that the create discussion presenter calls to show or enable the attachment
 * button, display the current attachment (passed null on removal), open a component by URI and
 * send telemetry.
 */
package com.melnofen.android.coursediscussionresponsethread.discussiondetail.creatediscussion;

import androidx.annotation.NonNull;

import com.melnofen.android.base.mvp.Viewer;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.DocumentAttribute;

public interface CreateDiscussionViewer extends Viewer {
  void sendTelemetryLog(String type, String message);

  void showAttachmentButton(boolean enable);

  void setEnableAttachmentButton(boolean enable);

  void updateReplyAttachment(DocumentAttribute attachment);

  void openComponent(@NonNull String compUri);
}
