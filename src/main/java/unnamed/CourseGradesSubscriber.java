/*
 * Subscriber that starts a second subscription, to the update-info observable, once the stream it
 * observes completes. The work runs on the IO scheduler, and results are delivered on the Android
 * main thread to a CourseGradesPresenterTask. The resulting subscription is passed to the
 * presenter's subscribe.
 */
package unnamed;

import com.melnofen.android.bbcoursegrades.CourseGradesPresenter;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public final class CourseGradesSubscriber extends CourseGradesSubscriber2 {
    public final Observable iUpdateInfoObservable;
    public final CourseGradesPresenter presenter;
    public final String source;

    public CourseGradesSubscriber(CourseGradesPresenter courseGradesPresenter, String courseId, Observable iUpdateInfoObservable, String source) {
        super(courseGradesPresenter, courseId);
        this.presenter = courseGradesPresenter;
        this.iUpdateInfoObservable = iUpdateInfoObservable;
        this.source = source;
    }

    @Override
    public void onCompleted() {
        // Because this runs only on completion, the follow-up request waits until the first stream
        // has finished.
        this.presenter.subscribe(this.iUpdateInfoObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CourseGradesPresenterTask(this.presenter, this.source)));
    }
}
