/*
 * Keeps the session's secondary video in step with the tray: each frame of the tray animation
 * moves and scales it from the fragment's current fields, and the listener keeps no state of its
 * own.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.dalrarel.classroom.APIConstants;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.android.bblearnshared.collaborate.fragment.CollabSessionFragment;

/**
 * The tray's show/hide animation: the secondary video follows the tray.
 */
public class ToggleAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    private final CollabSessionFragment fragment;

    public ToggleAnimatorUpdateListener(CollabSessionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The offset is the animated value minus the tray height, so 40 with a 120-pixel tray
        // gives -80. Portrait outside whiteboard mode uses secondaryScale; any other case uses
        // primaryScale.
        fragment.mCollabView.translateAndScaleSecondaryView((float) animation.getAnimatedValue() - fragment.mTray.getHeight(),
                DeviceUtil.isPortrait(fragment.getActivity()) && fragment.targetViewMode != APIConstants.ViewMode.MODE_WHITEBOARD
                        ? fragment.secondaryScale : fragment.primaryScale);
    }
}
