package unnamed;

import android.view.View;

import androidx.core.view.ViewCompat;

import com.melnofen.mobile.android.bbkit.view.BbKitFasterAnimationsContainer;

/**
 * One listener type for several targets; kind picks the cast and behavior. Kind 1 acts only on
 * detach, kind 3 only on attach, kinds 0 and 2 on both, and any other kind only on detach. (The
 * menu popup kinds, 1 and the default, and the text field end layout kind 2 reached only AppCompat's
 * and Material's internals, and no project code created them: they were taken out.)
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
        Object target = this.target;

        switch (this.kind) {
            case 0:
                // Attached again: a natural end notifies the stop listener once more.
                ((BbKitFasterAnimationsContainer) target).suppressStopCallback = false;
                break;
            case 1:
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
        Object target = this.target;

        switch (this.kind) {
            case 0:
                BbKitFasterAnimationsContainer bbKitFasterAnimationsContainer = (BbKitFasterAnimationsContainer) target;
                // The flag is set before stop(), so stop() already sees it as true during this
                // call.
                bbKitFasterAnimationsContainer.suppressStopCallback = true;
                bbKitFasterAnimationsContainer.stop();
                break;
            case 3:
                break;
        }
    }
}
