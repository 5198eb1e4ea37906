/*
 * An Observer whose only effect is logging errors at debug level under the LoginFragmentPresenter
 * tag. Each value is cast to Boolean, so a non-Boolean value throws ClassCastException.
 */
package unnamed;

import com.melnofen.mobile.android.bbfoundation.log.Logr;

import rx.Observer;

final public class LoginObserver implements Observer<Object> {

    @Override
    public final void onError(Throwable exc) {
        Logr.debug("LoginFragmentPresenter", exc);
    }

    @Override
    public final void onNext(Object obj) {
        Boolean result = (Boolean) obj;
    }

    @Override
    public final void onCompleted() {

    }
}
