package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * Pre-draw callback whose behaviour is chosen by kind. Kind 0 calls g(0) on a CoordinatorLayout.
 * Kind 1 checks a FabRotationHandler's fab rotation and notifies the handler when it changes. Any
 * other value works on an androidx.transition object. Every branch returns true, so the pending
 * draw always goes ahead.
 */
public final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    public final int kind;
    public final Object target;

    public PreDrawListener(final int n, final Object target) {
        this.kind = n;
        this.target = target;
    }

    @Override
    public final boolean onPreDraw() {
        switch (this.kind) {
            default: {
                final androidx.transition.n transitionView = (androidx.transition.n)this.target;
                transitionView.postInvalidateOnAnimation();
                // Both fields are checked in turn. If either is null, the branch stops after the
                // invalidation above.
                final ViewGroup parent = transitionView.d;
                if (parent == null) {
                    return true;
                }
                final View view = transitionView.e;
                if (view == null) {
                    return true;
                }
                parent.endViewTransition(view);
                transitionView.d.postInvalidateOnAnimation();
                // Both fields are cleared after endViewTransition, so a later pass only
                // invalidates until they are set again.
                transitionView.d = null;
                transitionView.e = null;
                return true;
            }
            case 1: {
                final FabRotationHandler handler = (FabRotationHandler)this.target;
                final float rotation = handler.fab.getRotation();
                // The cached rotation is updated before onRotationChanged runs, and frames with no
                // change skip the call, so the handler is told only when the rotation actually
                // moves.
                if (handler.rotation != rotation) {
                    handler.rotation = rotation;
                    handler.onRotationChanged();
                }
                return true;
            }
            case 0: {
                ((CoordinatorLayout)this.target).g(0);
                return true;
            }
        }
    }
}
