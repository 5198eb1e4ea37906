package unnamed;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

import com.melnofen.android.bblearnshared.login.fragment.LoginNativeFragmentBase;

/**
 * Each step of the login screen's background fade after the splash: the root takes the animated
 * colour.
 */
public final class BackgroundColorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final LoginNativeFragmentBase fragment;

    public BackgroundColorUpdateListener(LoginNativeFragmentBase fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        ViewGroup root = LoginNativeFragmentBase.getRootContainer(fragment);
        if (root != null) {
            root.setBackgroundColor((Integer) animation.getAnimatedValue());
        }
    }
}
