/*
 * Starts the course-detail load when the view is ready. The loading bar is shown first, then a
 * CompositeCallable built for the given course id runs on the io scheduler, and its result goes to
 * a CourseDetailSubscriber on the main thread.
 */
package com.melnofen.android.bbcourse.detail;

import com.melnofen.android.appkit.BbPresenter;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import unnamed.CourseDetailSubscriber;
import unnamed.CompositeCallable;

public class CourseDetailPresenter extends BbPresenter<CourseDetailsComponentFragment, CourseDetailsDataProvider> implements CourseDetailContract.Presenter {

    public CourseDetailPresenter(CourseDetailsComponentFragment viewer, CourseDetailsDataProvider dataProvider) {
        super(viewer, dataProvider);
    }

    @Override
    public void onViewCreated(String courseId) {
        mViewer.showLoadingProcess();
        subscribe(Observable.fromCallable(new CompositeCallable(4, this, courseId, false))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CourseDetailSubscriber(this, courseId)));
    }
}
