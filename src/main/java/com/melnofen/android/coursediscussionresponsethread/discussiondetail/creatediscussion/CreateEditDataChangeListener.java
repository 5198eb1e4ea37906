/*
 * Callback for create and edit screens: it reports the attachment, title, body, grading flag and
 * anonymity flag with an event type, or asks the screen to close.
 */
package com.melnofen.android.coursediscussionresponsethread.discussiondetail.creatediscussion;

import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.DocumentAttribute;

public interface CreateEditDataChangeListener {

    void onDataChanged(DocumentAttribute attachmentField, String postTitle, String bodyText, boolean enableGrading, boolean anonymous, String eventType);

    void closeActivity();
}
