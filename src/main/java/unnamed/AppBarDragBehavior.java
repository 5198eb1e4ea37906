/*
 * Lets the user drag an AppBarLayout directly by touch inside a CoordinatorLayout and then fling
 * it. onInterceptTouchEvent decides on ACTION_DOWN whether a drag may start, and claims the
 * gesture once the finger moves past the touch slop. onTouchEvent then shifts the bar's offset on
 * every move and, on release, runs an OverScroller fling that MultiTaskRunnable steps frame by
 * frame. The two methods share the pointer id, the last y, the velocity tracker and the scroller.
 * Subclasses supply getMaxDragOffset and applyViewOffset, which applies a clamped offset. The code
 * casts itself to AppBarLayout.BaseBehavior and the view to AppBarLayout, so it works only as that
 * behavior on an app bar.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;

public abstract class AppBarDragBehavior extends OffsetBehavior {
    /**
     * Keeps the posted fling step so a new release can remove it before starting another fling.
     */
    public MultiTaskRunnable flingRunnable;
    public OverScroller scroller;
    public boolean isBeingDragged;
    /**
     * -1 means no pointer is tracked; both touch methods reset it to -1 when a gesture starts,
     * ends or is cancelled.
     */
    public int activePointerId;
    /**
     * Last y of the tracked pointer; each move computes its step against this value and then
     * replaces it.
     */
    public int lastMotionY;
    /**
     * -1 marks the slop as not yet read; the first intercepted event fills it from
     * ViewConfiguration.
     */
    public int touchSlop = -1;
    public VelocityTracker velocityTracker;

    public AppBarDragBehavior(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View view,
            @NonNull MotionEvent motionEvent) {
        // The slop is read only once because it needs a Context, and the constructors don't keep
        // one.
        if (this.touchSlop < 0) {
            this.touchSlop = ViewConfiguration.get(coordinatorLayout.getContext()).getScaledTouchSlop();
        }
        // Action 2 is ACTION_MOVE. During a drag, a move larger than the slop makes this behavior
        // intercept, and onTouchEvent takes the rest of the gesture. For example, with slop 8 and
        // lastMotionY 100, y 109 intercepts (9 > 8) but y 108 does not.
        if (motionEvent.getActionMasked() == 2 && this.isBeingDragged) {
            if (this.activePointerId == -1) {
                return false;
            }
            int findPointerIndex = motionEvent.findPointerIndex(this.activePointerId);
            if (findPointerIndex == -1) {
                return false;
            }
            int y = (int) motionEvent.getY(findPointerIndex);
            if (Math.abs(y - this.lastMotionY) > this.touchSlop) {
                this.lastMotionY = y;
                return true;
            }
        }
        // Action 0 is ACTION_DOWN. Each new gesture first forgets the old pointer, so a drag only
        // starts from a down that passes the checks below.
        if (motionEvent.getActionMasked() == 0) {
            this.activePointerId = -1;
            int x = (int) motionEvent.getX();
            int y2 = (int) motionEvent.getY();
            // The drag callback decides first; otherwise dragging is refused while the scrolling child can still scroll up
            boolean canDrag = true;
            AppBarLayout.BaseBehavior baseBehavior = (AppBarLayout.BaseBehavior) this;
            AppBarLayout appBarLayout = (AppBarLayout) view;
            if (baseBehavior.u != null) {
                canDrag = baseBehavior.u.canDrag(appBarLayout);
            } else if (baseBehavior.t != null) {
                View scrollingChild = (View) baseBehavior.t.get();
                if (scrollingChild == null || !scrollingChild.isShown() || scrollingChild.canScrollVertically(-1)) {
                    canDrag = false;
                }
            }
            // A drag also needs the touch to land inside the app bar's bounds.
            this.isBeingDragged = canDrag && coordinatorLayout.isPointInChildBounds(view, x, y2);
            if (this.isBeingDragged) {
                this.lastMotionY = y2;
                this.activePointerId = motionEvent.getPointerId(0);
                if (this.velocityTracker == null) {
                    this.velocityTracker = VelocityTracker.obtain();
                }
                // A touch during a running fling stops the fling and intercepts at once, so the
                // finger catches the bar where it is.
                if (this.scroller != null && !this.scroller.isFinished()) {
                    this.scroller.abortAnimation();
                    return true;
                }
            }
        }
        // The tracker is fed from here so that the release velocity also covers events seen before
        // interception.
        if (this.velocityTracker != null) {
            this.velocityTracker.addMovement(motionEvent);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View view,
            @NonNull MotionEvent motionEvent) {
        int actionMasked = motionEvent.getActionMasked();
        boolean consumed = false;
        // Action 1 is ACTION_UP, 2 ACTION_MOVE, 3 ACTION_CANCEL and 6 ACTION_POINTER_UP.
        if (actionMasked != 1) {
            if (actionMasked == 2) {
                int findPointerIndex = motionEvent.findPointerIndex(this.activePointerId);
                if (findPointerIndex == -1) {
                    return false;
                }
                int y = (int) motionEvent.getY(findPointerIndex);
                // A finger moving down gives a negative dy, which raises the offset. For example,
                // lastMotionY 100 and y 130 give dy -30, so the offset asked for is
                // getMaxDragOffset() + 30.
                int dy = this.lastMotionY - y;
                this.lastMotionY = y;
                AppBarLayout appBarLayout = (AppBarLayout) view;
                // The lower limit is topInset minus the down nested scroll range, and the upper
                // limit passed below is 0, so a drag can't push the bar further down than its
                // resting place.
                int downNestedScrollRange = -appBarLayout.getDownNestedScrollRange();
                downNestedScrollRange = appBarLayout.getTopInset() + downNestedScrollRange;
                applyViewOffset(coordinatorLayout, view, getMaxDragOffset() - dy, downNestedScrollRange, 0);
            } else if (actionMasked != 3) {
                if (actionMasked == 6) {
                    // When a pointer lifts, tracking moves to the other of the first two pointers:
                    // if index 0 lifted, index 1 takes over, otherwise index 0.
                    int pointerIndex = motionEvent.getActionIndex() == 0 ? 1 : 0;
                    this.activePointerId = motionEvent.getPointerId(pointerIndex);
                    // Adding 0.5 before the int cast rounds a non-negative coordinate to the
                    // nearest pixel, so 40.6 becomes 41.
                    this.lastMotionY = (int) (motionEvent.getY(pointerIndex) + 0.5f);
                }
            } else {
                // A cancel ends the drag with no fling and releases the tracker.
                this.isBeingDragged = false;
                this.activePointerId = -1;
                if (this.velocityTracker != null) {
                    this.velocityTracker.recycle();
                    this.velocityTracker = null;
                }
            }
        } else {
            if (this.velocityTracker != null) {
                this.velocityTracker.addMovement(motionEvent);
                // Units of 1000 give the velocity in pixels per second.
                this.velocityTracker.computeCurrentVelocity(1000);
                float yVelocity = this.velocityTracker.getYVelocity(this.activePointerId);
                AppBarLayout appBarLayout2 = (AppBarLayout) view;
                // The fling's range runs from minus the total scroll range to 0. For example, a
                // range of 200 keeps the offset between -200 and 0.
                int totalScrollRange = -appBarLayout2.getTotalScrollRange();
                if (this.flingRunnable != null) {
                    view.removeCallbacks(this.flingRunnable);
                    this.flingRunnable = null;
                }
                if (this.scroller == null) {
                    this.scroller = new OverScroller(view.getContext());
                }
                // The fling starts at the current top offset and uses only the vertical velocity;
                // x stays at 0.
                this.scroller.fling(0, getTopAndBottomOffset(), 0, Math.round(yVelocity), 0, 0, totalScrollRange, 0);
                // When the scroller still has motion left, the first step runs on the next
                // animation frame. Otherwise the behavior's own finishing calls run at once.
                if (this.scroller.computeScrollOffset()) {
                    this.flingRunnable = new MultiTaskRunnable(this, coordinatorLayout, view);
                    ViewCompat.postOnAnimation(view, this.flingRunnable);
                } else {
                    ((AppBarLayout.BaseBehavior) this).h(coordinatorLayout, appBarLayout2);
                    if (appBarLayout2.isLiftOnScroll()) {
                        appBarLayout2.c(appBarLayout2.d(AppBarLayout.BaseBehavior.f(coordinatorLayout)), !appBarLayout2.n);
                    }
                }
                // The release counts as handled only when a tracker existed, meaning this behavior
                // had taken the gesture.
                consumed = true;
            }
            this.isBeingDragged = false;
            this.activePointerId = -1;
            if (this.velocityTracker != null) {
                this.velocityTracker.recycle();
                this.velocityTracker = null;
            }
        }
        if (this.velocityTracker != null) {
            this.velocityTracker.addMovement(motionEvent);
        }
        // Returns true while a drag is in progress or after a release that this behavior handled.
        return this.isBeingDragged || consumed;
    }

    public final void setTopOffset(CoordinatorLayout coordinatorLayout, View view, int offset) {
        // The offset is passed with no bounds, so any clamping is up to applyViewOffset.
        applyViewOffset(coordinatorLayout, view, offset, Integer.MIN_VALUE, Integer.MAX_VALUE);
    }

    public AppBarDragBehavior() {
    }

    public abstract int getMaxDragOffset();

    public abstract int applyViewOffset(CoordinatorLayout coordinatorLayout, View view, int offset, int minOffset, int maxOffset);
}
