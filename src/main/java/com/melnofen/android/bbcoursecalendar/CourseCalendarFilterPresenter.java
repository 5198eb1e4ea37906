/*
 * Runs the filter dialog's three requests with RxJava: saving changed filter items, fetching a
 * share URL, and uploading a calendar file. Each method wraps its work in a callable, runs it on
 * the io scheduler and observes the result on the Android main thread. Every subscription is
 * passed to the inherited subscribe method.
 */
package com.melnofen.android.bbcoursecalendar;

import com.melnofen.android.appkit.BbPresenter;
import com.melnofen.android.bbcoursecalendar.model.filters.CalendarsModel;

import java.util.ArrayList;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import unnamed.PresenterCallable;
import unnamed.MultiModeSubscriber;
import unnamed.CompositeCallable;
import unnamed.CalendarFilterSubscriber;

public class CourseCalendarFilterPresenter extends BbPresenter<CourseCalendarFilterViewer, CourseCalendarDataProvider> {


    public CourseCalendarFilterPresenter(CourseCalendarFilterViewer viewer, CourseCalendarDataProvider dataProvider) {
        super(viewer, dataProvider);
    }

    /**
     * The flag is forwarded into the callable together with a fixed false.
     */
    public void getCalendarFilterShare(Boolean isExport) {
        subscribe(Observable.fromCallable(new CompositeCallable(3, this, isExport, false))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CalendarFilterSubscriber(this, 1)));
    }

    public void updateCalendarFilterItem(ArrayList<CalendarsModel> modelList) {
        subscribe(Observable.fromCallable(new CompositeCallable(2, this, modelList, false))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CalendarFilterSubscriber(this, 0)));
    }

    public void uploadCalendarEvents(String filePath, String fileName) {
        // fileName is also handed to the subscriber, so the result handler can refer to it.
        subscribe(Observable.fromCallable(new PresenterCallable(this, filePath, fileName, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MultiModeSubscriber(1, this, fileName)));
    }
}
