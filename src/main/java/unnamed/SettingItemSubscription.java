package unnamed;

import com.melnofen.android.bbdebugsetting.mvp.model.SettingItem;
import com.melnofen.android.bbdebugsetting.mvp.presenter.DebugSettingPresenter;

import rx.Observable;
import rx.Subscriber;

/**
 * Runs the action behind a debug setting's button item through the data provider and emits its
 * result message; a failure goes to onError.
 */
public final class SettingItemSubscription implements Observable.OnSubscribe<String> {
    public final DebugSettingPresenter presenter;
    public final SettingItem item;

    public SettingItemSubscription(DebugSettingPresenter presenter, SettingItem item) {
        this.presenter = presenter;
        this.item = item;
    }

    @Override
    public final void call(Subscriber<? super String> subscriber) {
        try {
            subscriber.onNext(presenter.getDataProvider().handleItemClicked(item));
            subscriber.onCompleted();
        } catch (Exception e) {
            subscriber.onError(e);
        }
    }
}
