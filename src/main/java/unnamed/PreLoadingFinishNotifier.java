package unnamed;

import com.melnofen.mobile.android.bbkit.drawable.BbAnimationDrawable;
import com.melnofen.mobile.android.bbkit.view.BbKitLoadingIndicator;

/**
 * When the loading indicator's pre-loading frames have played, it holds their last frame and
 * starts spinning.
 */
public final class PreLoadingFinishNotifier implements BbAnimationDrawable.AnimationDrawableFinishedListener {
    public final BbKitLoadingIndicator indicator;

    public PreLoadingFinishNotifier(BbKitLoadingIndicator indicator) {
        this.indicator = indicator;
    }

    @Override
    public void onAnimationFinished() {
        BbKitLoadingIndicator.showLastFrame(indicator, indicator.preLoadingDrawable);
        if (indicator.rotateAnimation != null) {
            indicator.startRotationAnimation();
            indicator.loadingAnimation = true;
        }
    }
}
