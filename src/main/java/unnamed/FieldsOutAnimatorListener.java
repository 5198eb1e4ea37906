package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.melnofen.android.bblearnshared.login.fragment.LoginNativeFragmentBase;
import com.melnofen.android.bblearnshared.util.LoginUiAnimator;

/**
 * The native login fields animating out when the school field takes focus: once they are out,
 * the login form and its button are hidden.
 */
public final class FieldsOutAnimatorListener extends AnimatorListenerAdapter {
    public final LoginNativeFragmentBase fragment;
    public final LoginUiAnimator.AuthFields fields;

    public FieldsOutAnimatorListener(LoginNativeFragmentBase fragment, LoginUiAnimator.AuthFields fields) {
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
        if (!fragment.isAdded()) {
            return;
        }
        fragment.mLoginNativeContainer.setVisibility(View.GONE);
        fragment.mKeepMeLoggedIn.setVisibility(View.GONE);
        fragment.mLoginButton.setVisibility(View.GONE);
    }
}
