package unnamed;

import com.melnofen.android.bbstudent.featurelist.BbFeatureListManager;
import com.melnofen.mobile.shared.model.course.DashboardEntitledResponse;
import com.melnofen.mobile.shared.service.BBCourseOverviewService;

import rx.Observable;
import rx.Subscriber;

/**
 * Emits whether the stream shows the course dashboard: the institution has the dashboard feature
 * and the user is entitled to it (asked from the server, or from the cache when that fails).
 */
public final class DashboardVisibilityOnSubscribe implements Observable.OnSubscribe {

    @Override
    public final void call(Object obj) {
        Subscriber subscriber = (Subscriber) obj;
        try {
            boolean visible = false;
            if (BbFeatureListManager.isDashboardEnabled()) {
                BBCourseOverviewService service = new BBCourseOverviewService();
                DashboardEntitledResponse response = service.refreshDashboardEntitle();
                if (response == null) {
                    response = service.cacheDashboardEntitle();
                }
                visible = response != null && response.GetResult();
            }
            subscriber.onNext(visible);
            subscriber.onCompleted();
        } catch (Exception e) {
            subscriber.onError(e);
        }
    }
}
