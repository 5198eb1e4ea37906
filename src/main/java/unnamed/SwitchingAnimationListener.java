/*
 * Ends the fade animations of an action mode view held by an AppCompatDelegateImpl. For kind 0 the
 * target is a ShowActionModePopupTask: the view is shown at start and left fully opaque at the
 * end. Otherwise the target is an ActionModeCallbackWrapper, and the end hides the view, dismisses
 * its popup or refreshes insets, and kills the mode. Both paths clear mFadeAnim so a later fade
 * starts fresh.
 */
package unnamed;

import android.view.View;
import android.widget.PopupWindow;

import androidx.appcompat.app.AppCompatDelegateImpl;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorListenerAdapter;

// kind 0 ends the fade-in of the action mode view, any other kind ends its fade-out
public final class SwitchingAnimationListener extends ViewPropertyAnimatorListenerAdapter {
    public final int kind;
    public final Object target;

    public SwitchingAnimationListener(int i, Object target) {
        this.kind = i;
        this.target = target;
    }

    @Override
    public void onAnimationStart(View view) {
        switch (this.kind) {
            case 0: {
                ShowActionModePopupTask s = (ShowActionModePopupTask) this.target;
                // 0 is View.VISIBLE; the view must be visible before its alpha can fade in.
                s.delegate.mActionModeView.setVisibility(0);
                return;
            }
            default:
                super.onAnimationStart(view);
                return;
        }
    }

    @Override
    public final void onAnimationEnd(View view) {
        switch (this.kind) {
            case 0: {
                ShowActionModePopupTask s = (ShowActionModePopupTask) this.target;
                s.delegate.mActionModeView.setAlpha(1.0f);
                s.delegate.mFadeAnim.setListener(null);
                // Removing the listener and the animator reference marks the fade as finished.
                s.delegate.mFadeAnim = null;
                return;
            }
            default: {
                ActionModeCallbackWrapper wrapper = (ActionModeCallbackWrapper) this.target;
                // 8 is View.GONE. If there is a popup it is dismissed; otherwise the parent view
                // is asked to reapply insets now that the bar is gone.
                wrapper.activity.mActionModeView.setVisibility(8);
                AppCompatDelegateImpl activity = wrapper.activity;
                PopupWindow popupWindow = activity.mActionModePopup;
                if (popupWindow != null) {
                    popupWindow.dismiss();
                } else if (activity.mActionModeView.getParent() instanceof View) {
                    ViewCompat.requestApplyInsets((View) wrapper.activity.mActionModeView.getParent());
                }
                wrapper.activity.mActionModeView.killMode();

                wrapper.activity.mFadeAnim.setListener(null);
                activity.mFadeAnim = null;
                // Insets on the sub-decor are reapplied once the action mode view is gone.
                ViewCompat.requestApplyInsets(activity.mSubDecor);
                return;
            }
        }
    }
}
