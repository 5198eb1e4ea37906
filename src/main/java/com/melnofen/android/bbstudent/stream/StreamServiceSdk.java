/*
 * Runs each stream service call as a task on a shared thread pool and returns immediately, so
 * callers never get results through return values. Section and unread-count calls hand the task
 * this service, the caller's handler id and a flag that picks the cached or refreshed variant. A
 * static hook lets debug builds force the review prompt on.
 */
package com.melnofen.android.bbstudent.stream;

import com.melnofen.android.base.BbBaseApplication;
import com.melnofen.android.bblearnshared.service.ServiceBase;
import com.melnofen.android.bbstudent.debugsetting.ReviewPromptDebugUtil;
import com.melnofen.mobile.shared.model.stream.StreamResponse;
import com.melnofen.mobile.shared.service.BBCourseOverviewService;
import com.melnofen.mobile.shared.service.BBStreamService;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.DispatchTask;
import unnamed.DeferredTask;
import unnamed.UnreadCountTask;
import unnamed.StreamSectionTask;

public class StreamServiceSdk extends ServiceBase<StreamServiceCallbackActions> implements
        StreamService {
    /**
     * Static, so all instances share one pool; a cached pool reuses idle threads and starts new
     * ones without limit when all are busy.
     */
    public final static ExecutorService executor = Executors.newCachedThreadPool();

    public final BBStreamService bbStreamService = new BBStreamService();

    public StreamServiceSdk() {
        new BBCourseOverviewService();
    }

    // In debug builds the review prompt can be forced to show.
    public static void applyDebugPromptOverride(StreamResponse streamResponse) {
        // Only debug builds with a non-null response are changed; other builds keep the response's
        // own flag.
        if (BbBaseApplication.getInstance().isDebug() && streamResponse != null) {
            boolean forceToShow = ReviewPromptDebugUtil.isForceToShowEnabled();
            // The OR can only turn the prompt on: forced false with available true stays true, and
            // forced true with available false becomes true.
            streamResponse.SetIsPromptAvailable(forceToShow || streamResponse.GetIsPromptAvailable());
        }
    }

    @Override
    public int getCachedStreamSections(int callbackId, int screenLoadType) {
        executor.execute(new StreamSectionTask(this, screenLoadType, callbackId, 0));
        // The 0 is fixed, not a request id, and is returned before the task has run.
        return 0;
    }

    @Override
    public int getCachedUnreadCount(int callbackId) {
        // The last argument is 1 here but 0 for the refreshed count, the reverse of the section
        // calls, so check UnreadCountTask before changing either.
        executor.execute(new UnreadCountTask(this, callbackId, 1));
        return 0;
    }

    @Override
    public void markItemDismissed(String itemId, int itemType, String courseId, String streamKey) {
        // Takes no handler id and returns nothing, so the caller gets no outcome back.
        executor.execute(new DeferredTask(this, itemId, itemType, courseId, streamKey, 1));
    }

    @Override
    public void notifyReviewPromptCompleted() {
        executor.execute(new DispatchTask(8));
    }

    @Override
    public int refreshAndGetStreamSections(int callbackId, int screenLoadType) {
        executor.execute(new StreamSectionTask(this, screenLoadType, callbackId, 1));
        return 0;
    }

    @Override
    public int refreshAndGetUnreadCount(int callbackId) {
        executor.execute(new UnreadCountTask(this, callbackId, 0));
        return 0;
    }

}
