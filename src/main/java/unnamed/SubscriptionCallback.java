package unnamed;

import com.melnofen.android.bbdebugsetting.mvp.presenter.DebugSettingPresenter;
import com.melnofen.android.bbdebugsetting.mvp.viewer.DebugSettingFragmentViewer;

import rx.functions.Action1;

/**
 * The end of a debug setting's button action. Kind 0: the result message closes the progress
 * dialog as a success. Kind 1: the error's message closes it as a failure.
 */
public final class SubscriptionCallback implements Action1 {
    public final DebugSettingPresenter presenter;
    public final int kind;

    public SubscriptionCallback(DebugSettingPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public final void call(Object value) {
        DebugSettingFragmentViewer viewer = (DebugSettingFragmentViewer) DebugSettingPresenter.getPresenterViewerForCallback(presenter);
        if (viewer == null) {
            return;
        }
        if (kind == 0) {
            viewer.dismissProgressDialog(true, (String) value);
        } else {
            viewer.dismissProgressDialog(false, ((Throwable) value).getMessage());
        }
    }
}
