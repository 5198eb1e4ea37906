package unnamed;

import rx.Observable;
import rx.Subscriber;

/**
 * Loads the help URLs of one help type from the presenter's data provider and emits them once.
 */
public final class HelpUrlOnSubscribe implements Observable.OnSubscribe<String[]> {
    public final HelpPresenter presenter;
    public final String helpType;

    public HelpUrlOnSubscribe(HelpPresenter presenter, String helpType) {
        this.presenter = presenter;
        this.helpType = helpType;
    }

    @Override
    public void call(Subscriber<? super String[]> subscriber) {
        try {
            String[] urls = presenter.getDataProvider().getHelpUrls(helpType);
            subscriber.onNext(urls);
            subscriber.onCompleted();
        } catch (Exception e) {
            subscriber.onError(e);
        }
    }
}
