package unnamed;

import android.view.View;

import com.melnofen.android.bblogin.fragment.LoginFragment;
import com.melnofen.android.bblogin.view.BbLoginSplashAnimationView;

/**
 * Ends the login intro: once the splash line has run, the splash view goes away and the
 * institution search field is shown in its place.
 */
public final class SplashAnimCallback extends BbLoginSplashAnimationView.OnSplashAnimationListenerAdapter {
    public final LoginFragment fragment;

    public SplashAnimCallback(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSplashAnimationEnd(View animationView) {
        animationView.setVisibility(View.GONE);
        if (fragment.institutionSearchView != null) {
            fragment.institutionSearchView.displaySearchInput();
        }
    }
}
