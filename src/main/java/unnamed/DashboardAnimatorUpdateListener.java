/*
 * Runs on each frame of a dashboard slide. The animated value is read as an offset: divided by the
 * fixed currentHeight, it gives the fraction the dashboard lays out for. When the session is not
 * minimized, the secondary video is then moved by the same offset from visiblePosition.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.android.bblearnshared.collaborate.fragment.CollabSessionFragment;

/**
 * The dashboard's slide: the list lays out for how far it is open, and the secondary video stays above it (and above the tray).
 */
public class DashboardAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    private final CollabSessionFragment fragment;
    private final int currentHeight;
    private final float visiblePosition;

    public DashboardAnimatorUpdateListener(CollabSessionFragment fragment, int currentHeight, float visiblePosition) {
        this.fragment = fragment;
        this.currentHeight = currentHeight;
        this.visiblePosition = visiblePosition;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float value = (Float) animation.getAnimatedValue();
        // With value 300 and currentHeight 600, the dashboard lays out at 0.5 open.
        fragment.dashboard.updateLayout(value / currentHeight);
        if (!fragment.minimized) {
            // In portrait the cap is 0; in landscape it is the tray's translationY minus its
            // height. Math.min keeps the video's translation at or below that cap, so
            // visiblePosition -100 plus value 40 gives -60 in portrait.
            float limit = DeviceUtil.isPortrait(fragment.getActivity()) ? 0f
                    : fragment.mTray.getTranslationY() - fragment.mTray.getHeight();
            fragment.mCollabView.translateAndScaleSecondaryView(Math.min(limit, visiblePosition + value), fragment.primaryScale);
        }
    }
}
