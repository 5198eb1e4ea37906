package unnamed;

import android.animation.Animator;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import com.melnofen.android.bblearnshared.collaborate.fragment.CollabSettingsFragment;

/**
 * The settings' sliding dialog overlay fade: the overlay shows while it fades either way, and
 * stays visible only when the dialog was shown (focus then moves to the upper button).
 */
public class DialogAnimatorListener implements Animator.AnimatorListener {

    private final CollabSettingsFragment fragment;
    private final boolean show;

    public DialogAnimatorListener(CollabSettingsFragment fragment, boolean show) {
        this.fragment = fragment;
        this.show = show;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        fragment.modalOverlay.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        fragment.modalOverlay.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        if (show) {
            fragment.slidingDialogUpperButton.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
