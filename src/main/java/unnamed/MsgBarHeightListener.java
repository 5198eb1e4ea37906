package unnamed;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

import com.melnofen.mobile.android.bbkit.view.BbKitOfflineMsgBar;

/**
 * Each step of the offline bar's animation (0 to 1) sets the height of the bar's target: growing
 * to the bar's height when it expands, shrinking to 0 when it collapses.
 */
public final class MsgBarHeightListener implements ValueAnimator.AnimatorUpdateListener {
    public final BbKitOfflineMsgBar msgBar;
    public final int originHeight;
    public final boolean expand;
    public final ViewGroup.MarginLayoutParams targetParams;

    public MsgBarHeightListener(BbKitOfflineMsgBar msgBar, int originHeight, boolean expand,
                                ViewGroup.MarginLayoutParams targetParams) {
        this.msgBar = msgBar;
        this.originHeight = originHeight;
        this.expand = expand;
        this.targetParams = targetParams;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float fraction = (float) animation.getAnimatedValue();
        targetParams.height = Math.round(originHeight * (expand ? fraction : 1f - fraction));
        msgBar.targetView.setLayoutParams(targetParams);
    }
}
