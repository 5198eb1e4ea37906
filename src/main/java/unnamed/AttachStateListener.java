package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;
import android.view.accessibility.AccessibilityManager;

import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityManagerCompat;

import com.melnofen.mobile.android.bbkit.view.BbKitFasterAnimationsContainer;

/**
 * One listener type for several targets; kind picks the cast and behavior. Kinds 0 and 1 act only
 * on detach, kind 3 only on attach, kind 2 on both, and any other kind only on detach.
 */
public final class AttachStateListener implements View.OnAttachStateChangeListener {
    public final int kind;
    public final Object target;

    public AttachStateListener(int kind, Object obj) {
        this.kind = kind;
        target = obj;
    }

    private final void ignoreAttached(View view) {
    }

    private final void ignoreDetached(View view) {
    }

    private final void ignoreAttachedCompat(View view) {
    }

    private final void ignoreDetachedCompat(View view) {
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        int kind = this.kind;
        Object target = this.target;

        switch (kind) {
            case 0:
            case 1:
                break;
            case 2:
                com.google.android.material.textfield.b endLayout = (com.google.android.material.textfield.b) target;
                AccessibilityManager manager = endLayout.y;
                AccessibilityManagerCompat.TouchExplorationStateChangeListener listener = endLayout.z;
                // Registers only when manager and listener are both set and the layout is
                // attached. Detach removes the same listener, so the two calls stay paired.
                if (listener != null && manager != null && ViewCompat.isAttachedToWindow(endLayout)) {
                    AccessibilityManagerCompat.addTouchExplorationStateChangeListener(manager, listener);
                    break;
                }
                break;
            case 3:
                View targetView = (View) target;
                // One-shot: it removes itself, then requests insets now that the view is attached.
                targetView.removeOnAttachStateChangeListener(this);
                ViewCompat.requestApplyInsets(targetView);
                break;
        }
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        int kind = this.kind;
        Object target = this.target;

        switch (kind) {
            case 0:
                BbKitFasterAnimationsContainer bbKitFasterAnimationsContainer = (BbKitFasterAnimationsContainer) target;
                // The flag is set before stop(), so stop() already sees it as true during this
                // call.
                bbKitFasterAnimationsContainer.suppressStopCallback = true;
                bbKitFasterAnimationsContainer.stop();
                break;
            case 1:
                androidx.appcompat.view.menu.b popup = (androidx.appcompat.view.menu.b) target;
                ViewTreeObserver viewTreeObserver = popup.D;
                if (viewTreeObserver != null) {
                    // Calling a dead ViewTreeObserver throws IllegalStateException, so the view's
                    // current observer replaces the stored one before the global layout listener
                    // is removed.
                    if (!viewTreeObserver.isAlive()) {
                        popup.D = view.getViewTreeObserver();
                    }
                    popup.D.removeGlobalOnLayoutListener(popup.o);
                }
                // Removes itself, so this cleanup runs on the first detach only.
                view.removeOnAttachStateChangeListener(this);
                break;
            case 2:
                com.google.android.material.textfield.b endLayout = (com.google.android.material.textfield.b) target;
                AccessibilityManagerCompat.TouchExplorationStateChangeListener listener = endLayout.z;
                if (listener != null) {
                    AccessibilityManager manager = endLayout.y;
                    if (manager != null) {
                        AccessibilityManagerCompat.removeTouchExplorationStateChangeListener(manager, listener);
                        break;
                    }
                }
                break;
            case 3:
                break;
            default:
                androidx.appcompat.view.menu.e menuPopup = (androidx.appcompat.view.menu.e) target;
                ViewTreeObserver menuObserver = menuPopup.u;
                if (menuObserver != null) {
                    // Same dead-observer replacement as kind 1, applied to the menu popup's stored
                    // observer.
                    if (!menuObserver.isAlive()) {
                        menuPopup.u = view.getViewTreeObserver();
                    }
                    menuPopup.u.removeGlobalOnLayoutListener(menuPopup.o);
                }
                view.removeOnAttachStateChangeListener(this);
                break;
        }
    }
}
