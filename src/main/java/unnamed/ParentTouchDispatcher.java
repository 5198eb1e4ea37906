package unnamed;

import android.view.MotionEvent;
import android.view.ViewGroup;

/**
 * Merged class chosen by a case number. Case 0: hands a touch event that a scrolling child gave
 * up to the ancestor view group that intercepted it.
 */
public final class ParentTouchDispatcher implements Runnable {
    public final ViewGroup viewGroup;
    public final MotionEvent event;
    public final int type;

    public ParentTouchDispatcher(ViewGroup viewGroup, MotionEvent event, int type) {
        this.viewGroup = viewGroup;
        this.event = event;
        this.type = type;
    }

    @Override
    public void run() {
        viewGroup.dispatchTouchEvent(event);
    }
}
