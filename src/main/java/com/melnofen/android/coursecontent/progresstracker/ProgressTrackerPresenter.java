/*
 * Starts the two progress-tracking requests: loading the current state and changing it. Each
 * request is an Observable that runs on an IO thread and delivers on the main thread to a
 * ProgressTrackerSubscriber, which gets 0 for a load and 1 for an update. Both subscriptions are
 * registered through the base class's subscribe.
 */
package com.melnofen.android.coursecontent.progresstracker;

import com.melnofen.android.appkit.BbPresenter;
import com.melnofen.android.coursecontent.CourseContentDataProvider;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import unnamed.ProgressStateUpdater;
import unnamed.ProgressTrackerObservable;
import unnamed.ProgressTrackerSubscriber;

public class ProgressTrackerPresenter extends BbPresenter <ProgressTrackerViewer, CourseContentDataProvider> {
    public ProgressTrackerPresenter(ProgressTrackerViewer viewer, CourseContentDataProvider dataProvider) {
        super(viewer, dataProvider);
    }

    public void checkProgressTrackerDetails(String courseId, boolean suspendPreviousTasks, boolean isOrganization){
        subscribe(Observable.create(new ProgressTrackerObservable(this, courseId, suspendPreviousTasks, isOrganization))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressTrackerSubscriber(this, suspendPreviousTasks, courseId, isOrganization, 0)));
    }

    public void updateProgressTrackerSwitch(String courseId, boolean isEnabled, boolean isOrganization){
        // Unlike the load, this passes isEnabled where the load passes suspendPreviousTasks as the
        // subscriber's boolean.
        subscribe(Observable.create(new ProgressStateUpdater(this, courseId, isEnabled, isOrganization))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressTrackerSubscriber(this, isEnabled, courseId, isOrganization, 1)));
    }
}
