/*
 * Loads data for the course calendar host screen off the main thread and delivers the results on
 * the main thread. getCalendarFilters wraps two loads in callables tagged 0 and 1, runs the first
 * on the io scheduler and passes the second, unsubscribed, to CalendarFiltersSubscriber.
 * isUltraEnabledInstance runs a DataLoadOnSubscribe the same way, with a SubscriberDispatcher
 * receiving the result.
 */
package com.melnofen.android.bbcoursecalendar;

import androidx.annotation.NonNull;

import com.melnofen.android.appkit.BbPresenter;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import unnamed.DataLoadOnSubscribe;
import unnamed.CalendarFiltersCallable;
import unnamed.CalendarFiltersSubscriber;
import unnamed.SubscriberDispatcher;

/**
 * Presenter for the course calendar host screen.
 */

public class CourseCalendarHostPresenter extends BbPresenter<CourseCalendarHostContract, CourseCalendarDataProvider> {

    public CourseCalendarHostPresenter(@NonNull CourseCalendarHostContract view, @NonNull CourseCalendarDataProvider dataProvider) {
        super(view, dataProvider);
    }


    public void getCalendarFilters() {
        // fromCallable defers the work until subscription, so building both observables does no
        // loading by itself.
        Observable courseScheduleCalendars = Observable.fromCallable(new CalendarFiltersCallable(this, 0));
        Observable institutionSchedule = Observable.fromCallable(new CalendarFiltersCallable(this, 1));

        // Only the first observable is subscribed here; institutionSchedule is left to
        // CalendarFiltersSubscriber.
        subscribe(courseScheduleCalendars.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CalendarFiltersSubscriber(this, institutionSchedule)));
    }

    public void isUltraEnabledInstance() {
        subscribe(Observable.create(new DataLoadOnSubscribe(0, this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SubscriberDispatcher(3, this)));
    }

}
