/*
 * Runnable posted on behalf of an AppCompat ForwardingListener, with the step chosen by action.
 * Action 0 stops the parent of the listener's view from intercepting touches. Any other action
 * starts forwarding, which cancels the view's own touch handling by sending it a cancel event.
 */
package unnamed;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import androidx.appcompat.widget.ForwardingListener;

public final class ForwardingListenerTask implements Runnable {
    public final int action;
    public final ForwardingListener listener;

    public ForwardingListenerTask(ForwardingListener forwardingListener, int i) {
        this.action = i;
        this.listener = forwardingListener;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                ViewParent parent = this.listener.i.getParent();
                // A view that is not attached has no parent, so the request is skipped rather than
                // failing.
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                    return;
                }
                return;
            default:
                startForwarding(this.listener);
                return;
        }
    }

    // Takes over the touch stream from the source view by sending it a cancel event.
    private static void startForwarding(ForwardingListener forwardingListener) {
        forwardingListener.a();
        View view = forwardingListener.i;
        // Forwarding begins only when three conditions hold: the view is enabled, it is not
        // long-clickable, and onForwardingStarted returns true. Otherwise the view's touch state
        // is left as it was.
        if (view.isEnabled() && !view.isLongClickable() && forwardingListener.onForwardingStarted()) {
            view.getParent().requestDisallowInterceptTouchEvent(true);
            long uptimeMillis = SystemClock.uptimeMillis();
            // Action 3 is MotionEvent.ACTION_CANCEL, sent at (0, 0) with the current uptime.
            // Pooled events must be recycled once the view has handled them.
            MotionEvent obtain = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
            view.onTouchEvent(obtain);
            obtain.recycle();
            forwardingListener.l = true;
        }
    }
}
