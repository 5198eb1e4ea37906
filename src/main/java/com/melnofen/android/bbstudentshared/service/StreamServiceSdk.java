/*
 * Runs stream requests on a shared background thread pool instead of the caller's thread. Each
 * request method wraps its arguments, together with this instance, in a task object and hands it
 * to the executor. It then returns 0 at once, so the return value carries no result. The static
 * helper adjusts a stream response so that a debug setting can force the review prompt on.
 */
package com.melnofen.android.bbstudentshared.service;

import com.melnofen.android.base.BbBaseApplication;
import com.melnofen.android.bblearnshared.service.ServiceBase;
import com.melnofen.android.bbstudentshared.util.ReviewPromptDebugUtil;
import com.melnofen.mobile.shared.consts.SharedConst;
import com.melnofen.mobile.shared.model.stream.StreamResponse;
import com.melnofen.mobile.shared.service.BBSharedCourseOutlineService;
import com.melnofen.mobile.shared.service.BBStreamService;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.DispatchTask;
import unnamed.MarkItemDismissedTask;
import unnamed.StreamSectionLoader;
import unnamed.UnreadCountTask2;

public class StreamServiceSdk extends ServiceBase<StreamServiceCallbackActions> implements StreamService{

    /**
     * Static, so every instance shares one pool. A cached pool starts threads as needed, reuses
     * idle ones and lets them end after sixty idle seconds, so tasks submitted together may run in
     * any order.
     */
    public static final ExecutorService executor = Executors.newCachedThreadPool();

    public final BBStreamService streamService;

    public StreamServiceSdk() {
        new BBSharedCourseOutlineService();
        streamService = new BBStreamService();
    }

    @Override
    public int getCachedStreamSections(int courseId, int offset) {
        // Differs from refreshAndGetStreamSections only in the final argument: 1 here and 0 there.
        executor.execute(new StreamSectionLoader(this, offset, courseId, 1));
        return 0;
    }

    @Override
    public int refreshAndGetStreamSections(int courseId, int offset) {
        executor.execute(new StreamSectionLoader(this, offset, courseId, 0));
        return 0;
    }

    @Override
    public int getCachedUnreadCount(int courseId) {
        executor.execute(new UnreadCountTask2(this, courseId, 0));
        return 0;
    }

    @Override
    public int refreshAndGetUnreadCount(int courseId) {
        executor.execute(new UnreadCountTask2(this, courseId, 1));
        return 0;
    }

    @Override
    public int markItemDismissed(String classId, SharedConst.StreamEventType dismissEventType, String eventId, String classType) {
        executor.execute(new MarkItemDismissedTask(this, classId, dismissEventType, eventId, classType, 3));
        return 0;
    }

    @Override
    public void notifyReviewPromptCompleted() {
        executor.execute(new DispatchTask(9));
    }

    /**
     * In debug builds, applies the debug "force to show" review prompt setting to the response.
     * @param response response from API
     */
    public static void applyDebugPromptOverride(StreamResponse response) {
        // Only ever turns the flag on. With force-to-show set, a false from the server becomes
        // true; with it unset, the server value stays as it was.
        if (BbBaseApplication.getInstance().isDebug() && response != null) {
            response.SetIsPromptAvailable(ReviewPromptDebugUtil.isForceToShowEnabled()
                || response.GetIsPromptAvailable());
        }
    }
}
