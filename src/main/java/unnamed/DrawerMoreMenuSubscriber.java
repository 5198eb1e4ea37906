/*
 * Reacts to the result of a menu-profile load for a drawer-menu presenter. A loaded MenuProfile is
 * saved on the presenter and then handed to its viewer, together with the refresh flag fixed at
 * construction. A failure either shows an offline message or is logged. Start and completion do
 * nothing.
 */
package unnamed;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.appkit.navigation.MenuProfile;
import com.melnofen.android.appkit.navigation.controls.DrawerMoreMenuLayoutPresenter;
import com.melnofen.android.appkit.navigation.controls.editProfile.DrawerMoreMenuViewer;
import com.melnofen.mobile.android.bbfoundation.log.Logr;

import rx.Subscriber;

public abstract class DrawerMoreMenuSubscriber extends Subscriber {
    public final DrawerMoreMenuLayoutPresenter presenter;
    public final boolean shouldRefresh;

    public DrawerMoreMenuSubscriber(DrawerMoreMenuLayoutPresenter presenter, boolean shouldRefresh)
    {
        this.presenter = presenter;
        this.shouldRefresh = shouldRefresh;
    }

    @Override
    public void onCompleted()
    {
    }

    @Override
    public final void onError(Throwable throwable)
    {
        // Stays empty unless the throwable is a CommonException, so any other error logs an empty
        // message under the presenter's tag.
        String msg = "";
        if (presenter.getViewer().isOfflineModeError(throwable)) {
            ((DrawerMoreMenuViewer) presenter.getViewer()).showOfflineMsg();
        }
        else {
            if ((throwable instanceof CommonException)) {
                msg = throwable.getMessage();
            }
            Logr.debug("DrawerMoreMenuLayoutPresenter", msg);
        }
    }

    @Override
    public final void onNext(Object object)
    {
        // The emitted item must be a MenuProfile, or the cast throws ClassCastException. The
        // profile is stored on the presenter before the viewer is notified.
        MenuProfile menuProfile = (MenuProfile)object;
        this.presenter.profile = menuProfile;
        ((DrawerMoreMenuViewer) presenter.getViewer()).onProfileMenuLoaded(menuProfile, shouldRefresh);
    }

    @Override
    public void onStart()
    {
    }
}
