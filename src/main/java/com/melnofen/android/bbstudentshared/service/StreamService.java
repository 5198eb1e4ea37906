/*
 * Contract for reading stream sections and unread counts, cached or after a refresh, each tied to
 * an integer listener, plus dismissing a stream item and reporting the review prompt done.
 */
package com.melnofen.android.bbstudentshared.service;

import com.melnofen.android.bblearnshared.service.Service;
import com.melnofen.mobile.shared.consts.SharedConst;

public interface StreamService extends Service<StreamServiceCallbackActions> {
    int getCachedStreamSections(int listener, int option);

    int getCachedUnreadCount(int listener);

    int refreshAndGetStreamSections(int listener, int option);

    int refreshAndGetUnreadCount(int listener);

    int markItemDismissed(String streamItemId, SharedConst.StreamEventType eventType, String courseId,
                          String optionalMessage);

    void notifyReviewPromptCompleted();
}
