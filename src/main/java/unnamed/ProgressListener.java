package unnamed;

import android.view.View;

import com.melnofen.android.BbKit.animation.ProgressAnimation;
import com.melnofen.android.BbKit.view.BbProgressIndicatorView;
import com.melnofen.android.bbstudentshared.view.apt.animated_dialog.AptBaseAnimatedDialog;

/**
 * The progress indicator listener of AptBaseAnimatedDialog: once the success animation ends, the
 * content bound with the LOADING_SUCCESS state is revealed in place of the indicator.
 */
public final class ProgressListener implements BbProgressIndicatorView.AnimationProgressListener {
    public final AptBaseAnimatedDialog dialog;

    public ProgressListener(AptBaseAnimatedDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAnimationEnded(ProgressAnimation animationState) {
        if (animationState == ProgressAnimation.SUCCESS_ANIMATION
                && dialog.mLoadingType == AptBaseAnimatedDialog.ProgressLoadingType.LOADING_SUCCESS) {
            dialog.mContentLayout.setVisibility(View.VISIBLE);
            dialog.loadingWithAnimation(true);
        }
    }

    @Override
    public void onAnimationStarted(ProgressAnimation animationState) {
    }
}
