/*
 * Loads the course timelines in two passes, memory-only and then full, on an IO thread. The
 * results are delivered to the viewer on the main thread. Loading state, offline retry and error
 * messages all go through the viewer. Each pass turns any failure into a CommonException, so the
 * subscriber always sees a single error type.
 */
package com.melnofen.android.collaborate.sharedfiles.documentpicker;

import com.melnofen.android.appkit.BbPresenter;
import com.melnofen.android.appkit.exception.CommonErrorCode;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.base.mvp.OfflineMsgViewer;
import com.melnofen.android.collaborate.data.dataprovider.CollabDataProvider;
import com.melnofen.android.collaborate.data.dataprovider.ICourseModel;
import com.melnofen.mobile.android.bbfoundation.log.Logr;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CoursePickerPresenter extends BbPresenter<CoursePickerViewer, CollabDataProvider>
{

    public CoursePickerPresenter(CoursePickerViewer coursePickerViewer, CollabDataProvider collabDataProvider)
    {
        super(coursePickerViewer, collabDataProvider);
    }

    public void getAllCourseTimelines()
    {
        // concat starts the full load only after the memory pass completes. An error in the memory
        // pass ends the stream before the full load runs. debounce(300 ms) drops any list that is
        // followed by another within 300 ms. For example, a memory list at 0 ms and a full list at
        // 120 ms means only the full list reaches the viewer. On completion, the last pending list
        // is still emitted.
        subscribe(Observable.concat(createCourseTimelineObservable(true), createCourseTimelineObservable(false)).debounce(300L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<List<? extends ICourseModel>>() {

            public void onCompleted()
            {
                mViewer.loadingFinished();
            }

            public void onError(Throwable error)
            {
                if(mViewer.isOfflineModeError(error))
                {
                    // Retry runs the whole two-pass load again. This branch does not call
                    // loadingFinished.
                    mViewer.showOfflineMsg(new OfflineMsgViewer.RetryAction() {

                        @Override
                        public void retry()
                        {
                            getAllCourseTimelines();
                        }

                    });
                } else
                {
                    mViewer.loadingFinished();
                    handleError(error);
                }
            }

            public void onNext(List<? extends ICourseModel> courseTimeline)
            {
                mViewer.courseTimelineLoaded(courseTimeline);
            }

            // onStart runs when subscribe is called, on the calling thread, before any work
            // happens on the IO thread.
            public void onStart()
            {
                mViewer.showLoading();
            }
        }));
    }

    private Observable<List<? extends ICourseModel>> createCourseTimelineObservable(final boolean onlyMemory)
    {
        return Observable.create(new rx.Observable.OnSubscribe<List<? extends ICourseModel>>() {

            protected void emitTimeline(Subscriber<? super List<? extends ICourseModel>> subscriber)
            {
                try
                {
                    // The onlyMemory flag is passed straight through, true for the first pass and
                    // false for the second.
                    subscriber.onNext(getDataProvider().getCourseTimeline(onlyMemory));
                    subscriber.onCompleted();
                }
                catch(CommonException ex)
                {
                    subscriber.onError(ex);
                }
                catch(Exception ex)
                {
                    // Any other exception is wrapped with GENERAL_ERROR, keeping the original as
                    // its cause.
                    subscriber.onError(new CommonException(CommonErrorCode.GENERAL_ERROR, ex));
                }
            }

            @Override
            public void call(Subscriber<? super List<? extends ICourseModel>> subscriber)
            {
                emitTimeline(subscriber);
            }


        }).subscribeOn(Schedulers.io());
    }

    protected void handleError(Throwable tr)
    {
        // The throwable's own message is shown to the viewer. It is also logged, and the stack
        // trace is printed.
        String msg = tr.getMessage();
        if(tr instanceof CommonException)
            msg = tr.getMessage();
        tr.printStackTrace();
        Logr.debug("CoursePicker", tr.getMessage());
        mViewer.showError(msg);
    }
}
