package unnamed;

import rx.Observable;
import rx.Subscriber;

/**
 * Emits the signed-in user's profile with its landing page setting, asked from the server when
 * the launch intent names no root component; failures go to onError.
 */
public final class LandingPageOnSubscribe implements Observable.OnSubscribe {
    public final LaunchPresenter presenter;

    public LandingPageOnSubscribe(LaunchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void call(Object obj) {
        Subscriber subscriber = (Subscriber) obj;
        try {
            LaunchView viewer = presenter.getViewer();
            boolean fromServer = viewer != null && viewer.isNeedLandingPageApi();
            subscriber.onNext(presenter.dataProvider.checkLandingPageConfiguration(fromServer));
            subscriber.onCompleted();
        } catch (Exception e) {
            subscriber.onError(e);
        }
    }
}
