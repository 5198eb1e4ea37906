/*
 * RxJava source that, on subscription, pushes a map of course favorite states to the presenter's
 * data provider and then completes without emitting any item. Any exception is logged and
 * delivered to onError instead.
 */
package unnamed;

import com.melnofen.android.courseoverview.library.CourseOverviewDataProvider;
import com.melnofen.android.courseoverview.library.CourseOverviewFragmentPresenter;
import com.melnofen.mobile.android.bbfoundation.log.Logr;

import java.util.HashMap;

import rx.Observable;
import rx.Subscriber;

public final class FavoriteStatusOnSubscribe implements Observable.OnSubscribe {

    public final CourseOverviewFragmentPresenter presenter;
    public final HashMap favoriteStatus;

    public FavoriteStatusOnSubscribe(CourseOverviewFragmentPresenter presenter, HashMap favoriteStatus) {
        this.presenter = presenter;
        this.favoriteStatus = favoriteStatus;
    }

    @Override
    public final void call(Object obj) {

        Subscriber subscriber = (Subscriber) obj;

        try {
            CourseOverviewDataProvider dataProvider = this.presenter.getDataProvider();
            HashMap hashMap = this.favoriteStatus;

            dataProvider.updateCourseFavoriteStatus(hashMap);

            // Reached only after the update call returns, so a subscriber can take completion as
            // confirmation that the update went through.
            subscriber.onCompleted();
        } catch (Exception e) {
            Logr.error("CourseOverviewFragmentPresenter", "Exception caught", e);
            subscriber.onError(e);
        }
    }
}
