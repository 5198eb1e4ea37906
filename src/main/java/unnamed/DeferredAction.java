/*
 * Holds a target and a position so an action can be posted now and run later, with kind choosing
 * the call. Kind 0 calls sendEventForVirtualView on the target's m with event type 4, which is
 * AccessibilityEvent.TYPE_VIEW_SELECTED. Kinds 1 and 3 smooth-scroll a list to the position. Kind
 * 2 passes the position to the item view's g, and any other kind passes it to b on the target.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.api.internal.zabk;
import com.google.android.material.datepicker.MaterialCalendar;
import com.google.android.material.navigation.NavigationBarItemView;

public final class DeferredAction implements Runnable {
    public final int kind;
    public int position;
    public final Object target;

    public DeferredAction(Object target, int position, int kind) {
        this.kind = kind;
        this.target = target;
        this.position = position;
    }

    public DeferredAction(int position, ScrollTargetHolder holder) {
        kind = 3;
        this.position = position;
        target = holder;
    }

    /**
     * Position starts at -1 and the field is not final, so the caller can set it before the
     * runnable executes.
     */
    public DeferredAction(com.google.android.material.slider.b view) {
        kind = 0;
        target = view;
        position = -1;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        // Position is read when run executes, so any update made after posting is used.
        int position = this.position;
        Object target = this.target;
        switch (kind) {
            case 0:
                ((com.google.android.material.slider.b) target).m.sendEventForVirtualView(position, 4);
                return;
            case 1:
                ((MaterialCalendar) target).n_2.smoothScrollToPosition(position);
                return;
            case 2:
                ((NavigationBarItemView) target).g(position);
                return;
            case 3:
                ((RecyclerView) target).smoothScrollToPosition(position);
                return;
            default:
                ((zabk) target).b(position);
                return;
        }
    }
}
