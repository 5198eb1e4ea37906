package unnamed;

import android.view.MotionEvent;
import android.view.View;

/**
 * Merged touch listener chosen by a case number.
 * 0: takes every touch, so touches on the view do not reach the views beneath it.
 */
public final class TouchConsumer implements View.OnTouchListener {
    public final int type;

    public TouchConsumer(int type) {
        this.type = type;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (type) {
            case 0:
                return true;
            default:
                return false;
        }
    }
}
