package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.melnofen.android.bbstudentshared.login.view.LoginInputBendyAnimationHelper;

/**
 * End of a login field's bendy bounce: the field may animate again.
 */
public final class BendyAnimationEndListener extends AnimatorListenerAdapter {
    public final LoginInputBendyAnimationHelper helper;

    public BendyAnimationEndListener(LoginInputBendyAnimationHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        helper.mBaseView.mIsAnimation = false;
    }
}
