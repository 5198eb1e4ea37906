package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.melnofen.android.bblearnshared.login.fragment.LoginNativeFragmentBase;

/**
 * End of the background fade after the splash: the login screen is now in the school search.
 */
public final class BackgroundColorAnimatorListener extends AnimatorListenerAdapter {
    public final LoginNativeFragmentBase fragment;

    public BackgroundColorAnimatorListener(LoginNativeFragmentBase fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (fragment.isAdded() && fragment.mStatus == LoginNativeFragmentBase.Status.SPLASH) {
            fragment.setViewStatus(LoginNativeFragmentBase.Status.SEARCH_SCHOOL);
        }
    }
}
