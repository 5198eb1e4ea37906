package unnamed;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.melnofen.android.bbstudentshared.login.view.LoginInputPasswordInputBendyAnimationHelper;

/**
 * Each frame of the confirm-password field showing (SHOW) or hiding (HIDE): the parent grows or
 * shrinks by the field's height from its pinned height, the field fades in or out, and its bottom
 * padding follows down to the minimum.
 */
public final class PasswordBendyAnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final LoginInputPasswordInputBendyAnimationHelper helper;
    public final float baseViewHeight;
    public final float baseBottomPaddingMin;
    public final ViewGroup.LayoutParams rootParams;
    public final int oldRootHeight;

    public PasswordBendyAnimationUpdateListener(LoginInputPasswordInputBendyAnimationHelper helper, float baseViewHeight,
                                                float baseBottomPaddingMin, ViewGroup.LayoutParams rootParams, int oldRootHeight) {
        this.helper = helper;
        this.baseViewHeight = baseViewHeight;
        this.baseBottomPaddingMin = baseBottomPaddingMin;
        this.rootParams = rootParams;
        this.oldRootHeight = oldRootHeight;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float fraction = animation.getAnimatedFraction();
        boolean show = helper.animationState == LoginInputPasswordInputBendyAnimationHelper.State.SHOW;
        float shown = show ? fraction : 1f - fraction;
        View baseView = helper.mBaseView;
        if (show && baseView.getVisibility() != View.VISIBLE) {
            baseView.setVisibility(View.VISIBLE);
        }
        rootParams.height = (int) (oldRootHeight + (show ? baseViewHeight * fraction : -baseViewHeight * fraction));
        ((View) baseView.getParent()).setLayoutParams(rootParams);
        baseView.setAlpha(shown);
        baseView.setPadding(baseView.getPaddingLeft(), baseView.getPaddingTop(), baseView.getPaddingRight(),
                (int) (baseBottomPaddingMin * shown));
    }
}
