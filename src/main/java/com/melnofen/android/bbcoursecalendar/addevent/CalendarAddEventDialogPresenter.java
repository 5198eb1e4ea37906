/*
 * Runs the add-event dialog's calendar requests off the main thread and reports back to its
 * viewer. Create, update and delete each wrap their work in a callable, run it on the io scheduler
 * and deliver the result on the main thread to an AddEventSubscriber. Each passes that subscriber
 * a different integer and hands the subscription to the base class's subscribe. Repeat and toggle
 * requests go straight to the viewer with no threading.
 */
package com.melnofen.android.bbcoursecalendar.addevent;

import android.view.View;

import com.melnofen.android.appkit.BbPresenter;
import com.melnofen.android.bbcoursecalendar.CourseCalendarDataProvider;
import com.melnofen.android.bbcoursecalendar.model.items.CalendarItemsModel;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import unnamed.AddEventCompletionSubscriber;
import unnamed.AddEventSubscriber;
import unnamed.CreateEventCallable;
import unnamed.DeleteEventCallable;
import unnamed.PresenterCallable;
import unnamed.UpdateEventCallable;

public class CalendarAddEventDialogPresenter extends BbPresenter<CalendarAddEventDialogViewer, CourseCalendarDataProvider> {

    public CalendarAddEventDialogPresenter(CalendarAddEventDialogViewer viewer, CourseCalendarDataProvider dataProvider) {
        super(viewer, dataProvider);
    }

    public void callCreateEvent(CalendarItemsModel calendarItemsModel, int calendarMonth, final String mAccount) {
        subscribe(Observable.fromCallable(new CreateEventCallable(this, calendarItemsModel, calendarMonth, mAccount))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AddEventSubscriber(this, 0)));
    }

    /**
     * Runs synchronously on the caller's thread, unlike the create, update and delete calls.
     */
    public void callRepeatEvents(View view, String repeatId) {
        mViewer.handleRepeatEvents(view, repeatId);
    }

    public void callUpdateEvent(String courseID, final String eventID, final String account, CalendarItemsModel calendarItemsModel, boolean allEvent, int calendarMonth) {
        subscribe(Observable.fromCallable(new UpdateEventCallable(this, courseID, eventID, account, calendarItemsModel, allEvent, calendarMonth))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AddEventSubscriber(this, 1)));
    }

    public void toggleEvents() {
        mViewer.handleToggleEvents();
    }

    public void callDeleteEvent(final String evenyId, String account, String title, int calendarMonth, boolean deleteAllEvent) {
        subscribe(Observable.fromCallable(new DeleteEventCallable(this, evenyId, account, title, calendarMonth, deleteAllEvent, 0))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AddEventSubscriber(this, 2)));
    }

    public void getEditPermission(final String eventId, final String account) {
        // fromCallable is lazy, so neither callable runs here; only the first is subscribed in
        // this method.
        Observable editPermissionObservable = Observable.fromCallable(new PresenterCallable(this, eventId, account, 0));
        Observable intermediateObservable = Observable.fromCallable(new PresenterCallable(this, eventId, account, 1));
        // The second observable is passed unsubscribed, together with the ids, to the completion
        // subscriber. Whether and when it runs is up to that subscriber.
        subscribe(editPermissionObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new AddEventCompletionSubscriber(this, eventId, account, intermediateObservable)));
    }
}
