/*
 * Runs schedule loading and event deletion on the RxJava io scheduler and delivers the results on
 * the Android main thread. Each call first shows the viewer's loading bar and registers its
 * subscription through subscribe() of BbPresenter. getCalendarSchedule subscribes only to the
 * first of its two callables and passes the second, still unsubscribed, to ScheduleLoadSubscriber.
 */
package com.melnofen.android.bbcoursecalendar.editschedule;

import com.melnofen.android.appkit.BbPresenter;
import com.melnofen.android.bbcoursecalendar.CourseCalendarDataProvider;
import com.melnofen.android.bbcoursecalendar.model.util.PerformanceLogUtil;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import unnamed.DeleteEventCallable;
import unnamed.SubscriberDispatcher;
import unnamed.ScheduleTaskCallable;
import unnamed.ScheduleLoadSubscriber;

public class CalendarEditScheduleBottomSheetPresenter extends BbPresenter<CalendarEditScheduleBottomSheetViewer, CourseCalendarDataProvider> {

    public CalendarEditScheduleBottomSheetPresenter(CalendarEditScheduleBottomSheetViewer viewer, CourseCalendarDataProvider provider) {
        super(viewer, provider);
    }

    public void getCalendarSchedule() {
        mViewer.showLoading();
        PerformanceLogUtil.perf("loading_start");

        // fromCallable runs a task only when something subscribes, so creating these two
        // observables starts no work.
        Observable calendarDataModelObservable = Observable.fromCallable(new ScheduleTaskCallable(this, 0));
        Observable performanceLogObservable = Observable.fromCallable(new ScheduleTaskCallable(this, 1));

        subscribe(
            calendarDataModelObservable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new ScheduleLoadSubscriber(this, performanceLogObservable))
        );
    }

    /**
     * Deletes one event off the main thread; the identifiers and flags are passed unchanged to
     * DeleteEventCallable.
     */
    public void callDeleteEvent(String seriesId, String eventId, String scheduleId, int itemType, boolean isCancelled) {
        mViewer.showLoading();

        Observable deleteEventObservable = Observable.fromCallable(new DeleteEventCallable(this, seriesId, eventId, scheduleId, itemType, isCancelled, 1));

        subscribe(
            deleteEventObservable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SubscriberDispatcher(2, this))
        );
    }
}
