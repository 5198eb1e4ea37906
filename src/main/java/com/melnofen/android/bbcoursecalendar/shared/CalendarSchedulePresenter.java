/*
 * Loads calendar items for a selected range in two stages. The first CalendarItemsCallable (flag
 * 0) runs on the io scheduler, and its result is delivered on the main thread to a
 * ScheduleSubscriber. The second callable (flag 1) is not subscribed here; it is handed, still
 * cold, to that subscriber. The subscription is registered through the base presenter's subscribe.
 */
package com.melnofen.android.bbcoursecalendar.shared;

import android.util.Pair;

import com.melnofen.android.appkit.BbPresenter;
import com.melnofen.android.bbcoursecalendar.CourseCalendarDataProvider;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import unnamed.CalendarItemsCallable;
import unnamed.ScheduleSubscriber;

/**
 * A presenter that performs calendar items retrieval.
 */
public class CalendarSchedulePresenter extends BbPresenter<CalendarScheduleViewer, CourseCalendarDataProvider> {
    /**
     * Raw Pair holding the last range passed to getCalendarScheduleItems; it is set before either
     * load starts.
     */
    public Pair selectedRange;

    public CalendarSchedulePresenter(CalendarScheduleViewer viewer, CourseCalendarDataProvider dataProvider) {
        super(viewer, dataProvider);
    }

    /**
     * fetch calendar items of event list
     */
    public void getCalendarScheduleItems(Pair<String, String> day) {
        // The viewer shows loading before any work is subscribed.
        mViewer.showLoading();
        // update current selected range
        selectedRange = day;
        Observable localItemsObservable =
                Observable.fromCallable(new CalendarItemsCallable(this, day, 0));

        Observable remoteItemsObservable =
                Observable.fromCallable(new CalendarItemsCallable(this, day, 1));

        subscribe(localItemsObservable.
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new ScheduleSubscriber(this, remoteItemsObservable)));
    }
}
