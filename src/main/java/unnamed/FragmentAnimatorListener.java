package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.melnofen.android.bblearnshared.login.fragment.LoginNativeFragmentBase;

/**
 * The login fragment's own transition (nextAnim is its animator resource): while it runs the
 * fragment counts as animating, so the web login is not started in the middle of it.
 */
public final class FragmentAnimatorListener extends AnimatorListenerAdapter {
    public final LoginNativeFragmentBase fragment;
    public final int nextAnim;

    public FragmentAnimatorListener(LoginNativeFragmentBase fragment, int nextAnim) {
        this.fragment = fragment;
        this.nextAnim = nextAnim;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        LoginNativeFragmentBase.setInAnimation(fragment, true);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        LoginNativeFragmentBase.setInAnimation(fragment, false);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        LoginNativeFragmentBase.setInAnimation(fragment, false);
    }
}
