package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.melnofen.android.bblearnshared.login.fragment.LoginNativeFragmentBase;
import com.melnofen.android.bblearnshared.util.LoginUiAnimator;

/**
 * The native login fields animating in: the fragment counts as animating meanwhile, and is told
 * when the fields are in.
 */
public final class FieldsInAnimatorListener extends AnimatorListenerAdapter {
    public final LoginNativeFragmentBase fragment;
    public final LoginUiAnimator.AuthFields fields;

    public FieldsInAnimatorListener(LoginNativeFragmentBase fragment, LoginUiAnimator.AuthFields fields) {
        this.fragment = fragment;
        this.fields = fields;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        LoginNativeFragmentBase.setInAnimation(fragment, true);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        LoginNativeFragmentBase.setInAnimation(fragment, false);
        fragment.onNativeLoginUiAnimationFinished();
    }
}
