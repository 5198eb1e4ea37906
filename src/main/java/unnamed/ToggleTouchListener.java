package unnamed;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener shared by switches, chosen by mode. 2: drags on the switch are swallowed, so it
 * changes only by a tap, which reaches the click listener.
 */
public final class ToggleTouchListener implements View.OnTouchListener {
    public final int mode;

    public ToggleTouchListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (mode) {
            case 2:
                return event.getActionMasked() == MotionEvent.ACTION_MOVE;
            default:
                return false;
        }
    }
}
