/*
 * Adapts a DataLoaderPresenter's onStart to an RxJava Action0, so each invocation starts the
 * presenter.
 */
package unnamed;

import com.melnofen.android.base.mvp.DataLoaderPresenter;

import rx.functions.Action0;

public final class PresenterStartAction implements Action0 {
    public final DataLoaderPresenter presenter;

    public PresenterStartAction(DataLoaderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call() {
        presenter.onStart();
    }
}
