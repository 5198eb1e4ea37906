package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.melnofen.android.bbstudentshared.login.view.LoginInputPasswordInputBendyAnimationHelper;

/**
 * End of the confirm-password field's show or hide: the field stays shown or is gone, the parent
 * wraps its content again, and the field may animate again.
 */
public final class PasswordBendyAnimationEndListener extends AnimatorListenerAdapter {
    public final LoginInputPasswordInputBendyAnimationHelper helper;

    public PasswordBendyAnimationEndListener(LoginInputPasswordInputBendyAnimationHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        View baseView = helper.mBaseView;
        boolean show = helper.animationState == LoginInputPasswordInputBendyAnimationHelper.State.SHOW;
        baseView.setVisibility(show ? View.VISIBLE : View.GONE);
        View root = (View) baseView.getParent();
        if (root != null) {
            ViewGroup.LayoutParams params = root.getLayoutParams();
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            root.setLayoutParams(params);
        }
        helper.mBaseView.mIsAnimation = false;
    }
}
