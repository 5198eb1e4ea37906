/*
 * Declares the stream operations; section and unread-count calls come in cached and refreshed
 * pairs, each taking the id of a result handler.
 */
package com.melnofen.android.bbstudent.stream;

import com.melnofen.android.bblearnshared.service.Service;

public interface StreamService extends Service<StreamServiceCallbackActions> {

    int getCachedStreamSections(int callbackId, int screenLoadType);

    int getCachedUnreadCount(int callbackId);

    void markItemDismissed(String itemId, int itemType, String courseId, String streamKey);

    void notifyReviewPromptCompleted();

    int refreshAndGetStreamSections(int callbackId, int screenLoadType);

    int refreshAndGetUnreadCount(int callbackId);
}
