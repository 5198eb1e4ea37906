/*
 * Callbacks the Ultra conversation screen adds to the base detail viewer: the result of sending a
 * reply, opening a file by path, the end of the unread-status update, the read-only state, loaded
 * editor details, and a boolean hook for special errors.
 */
package com.melnofen.android.coursemessages.library.coursemessageultra;

import com.melnofen.android.coursemessages.library.basemessagedetail.CourseMessageBaseDetailViewer;

import org.json.JSONArray;

/**
 * The Ultra conversation screen: its messages, the reply editor and the read state.
 */
public interface CourseMessageDetailUltraViewer extends CourseMessageBaseDetailViewer {
    void onUltraReplySent();

    void onUltraReplySendFailure(Throwable error);

    void startFileViewComponent(String filePath);

    void updateUnReadStatusDone();

    void showReadOnlyOptions(Boolean readOnly);

    void onBbEditorDetailsLoaded(JSONArray jsonArray);

    boolean handleSpecialError(com.melnofen.android.appkit.exception.CommonException commonException);
}
