/*
 * Only SUCCESS_ANIMATION counts, and only while the fragment is attached. Any other animation, or
 * a detached fragment, is ignored in both callbacks.
 */
package unnamed;

import com.melnofen.android.collaborate.animation.ProgressAnimation;
import com.melnofen.android.collaborate.view.BbProgressIndicatorView;
import com.melnofen.android.bblearnshared.collaborate.fragment.CollabSessionFragment;

/**
 * The connecting screen's success animation: while it plays the connecting screen stays, and when it ends the session's controls, titles and view mode show.
 */
public class ConnectionProgressListener implements BbProgressIndicatorView.AnimationProgressListener {

    private final CollabSessionFragment fragment;

    public ConnectionProgressListener(CollabSessionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStarted(ProgressAnimation animation) {
        if (fragment.isAdded() && animation == ProgressAnimation.SUCCESS_ANIMATION) {
            // The fragment's current errorType is passed through unchanged to both
            // connecting-state calls.
            fragment.setConnectingState(true, fragment.errorType);
        }
    }

    @Override
    public void onAnimationEnded(ProgressAnimation animation) {
        if (fragment.isAdded() && animation == ProgressAnimation.SUCCESS_ANIMATION) {
            fragment.setTitles(true);
            // Titles are set before the connecting state is cleared, and the tray's buttons are
            // set up before the view mode is applied with true, unlike the false that
            // CollabViewListener passes on focus changes.
            fragment.setConnectingState(false, fragment.errorType);
            fragment.mTray.initAVButtonState();
            fragment.updateViewMode(fragment.mViewFeature.getViewMode(), true);
            fragment.notifyIfRecording();
        }
    }
}
