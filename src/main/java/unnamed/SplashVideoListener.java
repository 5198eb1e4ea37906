package unnamed;

import com.melnofen.android.BbKit.view.BbVideoView;
import com.melnofen.android.bblearnshared.login.fragment.LoginNativeFragmentBase;

/**
 * End of the splash video on the login screen: whether it finished or failed, the screen moves on
 * from the splash to the school search.
 */
public final class SplashVideoListener implements BbVideoView.BbVideoViewListener {
    public final LoginNativeFragmentBase fragment;

    public SplashVideoListener(LoginNativeFragmentBase fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFinish() {
        fragment.onSplashAnimationStopped();
    }

    @Override
    public void onError() {
        fragment.onSplashAnimationStopped();
    }
}
