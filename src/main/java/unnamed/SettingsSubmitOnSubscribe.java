/*
 * Submits course content settings through the presenter's data provider each time the observable
 * is subscribed. The submission runs synchronously on the subscribing thread, and a single true
 * value followed by completion reports success.
 */
package unnamed;

import com.melnofen.android.bbcoursecontentsettings.data.ContentSettingsDetail;
import com.melnofen.android.bbcoursecontentsettings.fragment.CourseSettingsPresenter;
import com.melnofen.mobile.android.bbfoundation.log.Logr;

import rx.Observable;
import rx.Subscriber;

public final class SettingsSubmitOnSubscribe implements Observable.OnSubscribe {
    public final CourseSettingsPresenter presenter;
    public final ContentSettingsDetail detail;
    public final boolean saveFlag;
    public SettingsSubmitOnSubscribe(CourseSettingsPresenter presenterVar, ContentSettingsDetail detailVar, boolean saveFlagVar) {
        this.presenter = presenterVar;
        this.detail = detailVar;
        this.saveFlag = saveFlagVar;
    }

    @Override
    public final void call(Object object) {
        Subscriber<? super Boolean> subscriber = (Subscriber) object;
        try {
            presenter.getDataProvider().submit(this.detail, this.saveFlag);
            // The emitted value is always true; a failed submission shows up only as an error.
            subscriber.onNext(Boolean.valueOf(true));
            subscriber.onCompleted();
        } catch (Exception e) {
            Logr.warn("EDIT_SETTINGS", e);
            subscriber.onError(e);
        }
    }
}
