/*
 * Fans out course-outline download progress from the shared course outline service to any number
 * of registered download callbacks held through weak references. The single instance comes from
 * getInstance and needs init called so the service delivers progress to invoked. Each progress
 * response is split into course id, outline id, progress, last-download time and a converted
 * DownloadStatus, then passed to every callback whose referent is still alive.
 */
package com.melnofen.android.bbstudent.util;

import com.melnofen.android.bbstudent.coursecontent.util.CourseContentDataUtil;
import com.melnofen.android.coursecontent.CourseContentDataProvider;
import com.melnofen.android.coursecontent.data.DownloadStatus;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.shared.model.outline.CourseOutlineDownloadProgressResponse;
import com.melnofen.mobile.shared.service.BBSharedCourseOutlineService;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class OfflineCallbackUtil extends BBSharedCourseOutlineService.IBBDownloadCourseOutlineProgressCallback {
    /**
     * Created lazily by getInstance; synchronizing on the class keeps two threads from each
     * creating an instance.
     */
    public static OfflineCallbackUtil instance;

    public final Object lock = new Object();
    /**
     * WeakReference does not override equals, so entries are compared by identity: unregistering
     * needs the same WeakReference object that was registered, not a new wrapper around the same
     * callback.
     */
    public final Set downloadCallbacks = Collections.synchronizedSet(new HashSet<WeakReference<CourseContentDataProvider.DownloadCallback>>());

    public static OfflineCallbackUtil getInstance(){
        synchronized (OfflineCallbackUtil.class){
            if(instance == null){
                instance = new OfflineCallbackUtil();
            }
        }

        return instance;
    }

    public void init(){
        BBSharedCourseOutlineService.RegisterCourseOutlineDownloadProgressCallBack(this);
    }

    @Override
    public void invoked(CourseOutlineDownloadProgressResponse courseOutlineDownloadProgressResponse) {
        if(courseOutlineDownloadProgressResponse != null) {
            if (CollectionUtil.isNotEmpty(downloadCallbacks)) {
                Iterator iter;
                synchronized (downloadCallbacks) {
                    // The set is copied while holding its own monitor, so callbacks can register
                    // or unregister during delivery without a ConcurrentModificationException on
                    // this iteration.
                    iter = new HashSet(downloadCallbacks).iterator();
                }
                while (iter.hasNext()){
                    WeakReference<CourseContentDataProvider.DownloadCallback> callbackWeakReference = (WeakReference<CourseContentDataProvider.DownloadCallback>) iter.next();
                    // References whose callback has been garbage-collected are skipped rather than
                    // called.
                    if(callbackWeakReference != null && callbackWeakReference.get() != null){
                        String courseId = courseOutlineDownloadProgressResponse.GetCourseId();
                        String courseOutlineId = courseOutlineDownloadProgressResponse.GetCourseOutlineId();
                        double progress = courseOutlineDownloadProgressResponse.GetProgress();
                        long updateTime = courseOutlineDownloadProgressResponse.GetLastDownloadedTime();
                        DownloadStatus downloadStatus = CourseContentDataUtil.convertDownloadStatus(courseOutlineDownloadProgressResponse.GetDownloadStatus(), courseOutlineDownloadProgressResponse.GetErrorCode());
                        callbackWeakReference.get().downloadStatusUpdate(courseId, "", courseOutlineId, progress, updateTime, downloadStatus);
                    }
                }
            }
        }
    }

    public void registerDownloadCallback(WeakReference<CourseContentDataProvider.DownloadCallback> callback){
        synchronized (lock){
            downloadCallbacks.add(callback);
        }
    }

    public void unregisterDownloadCallback(WeakReference<CourseContentDataProvider.DownloadCallback> callback){
        synchronized (lock){
            downloadCallbacks.remove(callback);
        }
    }
}
