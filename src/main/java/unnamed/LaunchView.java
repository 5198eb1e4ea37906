package unnamed;

import com.melnofen.android.base.mvp.AbstractViewer;
import com.melnofen.mobile.android.bbfoundation.data.user.UserProfile;

import java.io.File;
import java.io.IOException;

/**
 * The launch screen as LaunchPresenter drives it: copy the CA certificate, then either open login
 * or route to the app's root component.
 */
public interface LaunchView extends AbstractViewer {

    void copyCaCertFile(File destFile) throws IOException;

    /**
     * Whether the landing page must be asked from the server (the launch intent names no root
     * component).
     */
    boolean isNeedLandingPageApi();

    void route();

    void toLogin();

    void toNavigation(UserProfile userProfile);

    void onError();
}
