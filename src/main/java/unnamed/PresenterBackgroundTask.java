package unnamed;

import rx.functions.Action1;

/**
 * Work the launch screen starts in the background as it navigates. Kind 0 refreshes the unread
 * message count; kind 1 loads the callback data the responsive web pages need.
 */
public final class PresenterBackgroundTask implements Action1 {
    public final LaunchPresenter presenter;
    public final int kind;

    public PresenterBackgroundTask(LaunchPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public final void call(Object ignored) {
        switch (kind) {
            case 0:
                presenter.dataProvider.updateUnreadMessagesCount();
                break;
            default:
                presenter.dataProvider.getRWDCallbackJson();
                break;
        }
    }
}
