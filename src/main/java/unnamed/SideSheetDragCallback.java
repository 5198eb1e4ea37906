/*
 * Connects a SideSheetBehavior to ViewDragHelper: it captures the view held by the behavior's
 * reference v, keeps movement horizontal and clamped, moves a coplanar sibling and notifies slide
 * listeners as the view moves, and on release picks target state 3 or 5 and passes it to c.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.math.MathUtils;
import androidx.customview.widget.ViewDragHelper;

import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.ref.Reference;
import java.util.Set;

public final class SideSheetDragCallback extends ViewDragHelper.Callback {
    public final SideSheetBehavior behavior;

    public SideSheetDragCallback(SideSheetBehavior behavior) {
        this.behavior = behavior;
    }

    @Override // androidx.customview.widget.ViewDragHelper.Callback
    public final boolean tryCaptureView(View child, int i) {
        // While m is 1 no view is captured, so drags are refused.
        if (behavior.m == 1) {
            return false;
        }
        Reference weakReference = behavior.v;
        // A cleared reference returns null and so captures nothing.
        return weakReference != null && weakReference.get() == child;
    }

    @Override // androidx.customview.widget.ViewDragHelper.Callback
    public final void onViewDragStateChanged(int state) {
        // ViewDragHelper reports 1 when a drag starts.
        if (state == 1) {
            SideSheetBehavior behavior = this.behavior;
            if (behavior.l_2) {
                behavior.a(1);
            }
        }
    }

    @Override // androidx.customview.widget.ViewDragHelper.Callback
    public final void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
        SideSheetBehavior behavior = this.behavior;
        View coplanarSiblingView = behavior.getCoplanarSiblingView();
        if (coplanarSiblingView != null) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) coplanarSiblingView.getLayoutParams();
            if (marginLayoutParams != null) {
                // The sibling's margins are recomputed from the dragged view's edges, then set
                // again so the change is applied.
                behavior.d.l0(marginLayoutParams, changedView.getLeft(), changedView.getRight());
                coplanarSiblingView.setLayoutParams(marginLayoutParams);
            }
        }
        Set<SlideListener> set = behavior.B;
        if (set.isEmpty()) {
            return;
        }
        // The offset is computed once and shared by every listener; with no listeners it is
        // skipped.
        float k = behavior.d.k(left);
        for (SlideListener slideListener : set) {
            slideListener.onSlide(changedView, k);
        }
    }

    @Override // androidx.customview.widget.ViewDragHelper.Callback
    public final void onViewReleased(View releasedChild, float xvel, float yvel) {
        int targetState;
        SideSheetBehavior behavior = this.behavior;
        if (behavior.d.M(xvel)) {
            targetState = 3;
        } else if (behavior.d.e0(releasedChild, xvel)) {
            if (behavior.d.Q(xvel, yvel) || behavior.d.P(releasedChild)) {
                targetState = 5;
            } else {
                targetState = 3;
            }
        } else if (xvel == 0.0f || !(Math.abs(xvel) > Math.abs(yvel))) {
            int left = releasedChild.getLeft();
            // Example: left 100, expanded offset 40 and z() 400 give 60 against 300, so state 3;
            // equal distances pick 5.
            if (Math.abs(left - behavior.getExpandedOffset()) < Math.abs(left - behavior.d.z())) {
                targetState = 3;
            } else {
                targetState = 5;
            }
        } else {
            // A fling faster horizontally than vertically, not caught by the checks above, goes to
            // 5.
            targetState = 5;
        }
        behavior.c(releasedChild, targetState, behavior.shouldSkipSmoothAnimation());
    }

    @Override // androidx.customview.widget.ViewDragHelper.Callback
    public final int clampViewPositionHorizontal(View child, int left, int dx) {
        return MathUtils.clamp(left, this.behavior.d.C(), this.behavior.d.B());
    }

    @Override // androidx.customview.widget.ViewDragHelper.Callback
    public final int clampViewPositionVertical(View child, int top, int dy) {
        // Returning the current top pins the view vertically.
        return child.getTop();
    }

    @Override // androidx.customview.widget.ViewDragHelper.Callback
    public final int getViewHorizontalDragRange(View child) {
        // A positive range lets ViewDragHelper treat the view as horizontally draggable when
        // checking touch slop.
        return this.behavior.r + this.behavior.u;
    }
}
