package unnamed;

import com.melnofen.mobile.android.bbfoundation.log.Logr;

import rx.functions.Action1;

/**
 * Merged class chosen by a case number: logs the error a more-menu task ended with.
 * 20: loading the profile navigation item. 21: selecting a more-menu item.
 */
public final class ErrorHandler implements Action1<Throwable> {
    public final int type;

    public ErrorHandler(int type) {
        this.type = type;
    }

    @Override
    public void call(Throwable throwable) {
        Logr.error("DrawerMoreMenuLayoutPresenter", "Exception caught", throwable);
    }
}
