/*
 * Touch listener for a stream item TextView. It shows a selected look, with the selected
 * background and white text, while the finger is down or moving, and restores the expanded-item
 * background and text color selector for every other action. It returns false so the view's own
 * touch handling still runs.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.melnofen.android.bblearnstream.R;
import com.melnofen.mobile.android.bbfoundation.util.ColorUtil;

public final class StreamItemTouchListener implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Masking with 0xFF removes the pointer index bits. 0 is ACTION_DOWN and 2 is ACTION_MOVE.
        switch (motionEvent.getAction() & 0xFF) {
            case 0:
            case 2: {
                view.setBackgroundResource(R.color.stream_background_selected);
                ((TextView) view).setTextColor(view.getContext().getResources().getColor(com.melnofen.android.appkit.R.color.white));
                break;
            }
            default: {
                // Up, cancel and every other action end up here and restore the normal look.
                view.setBackgroundResource(R.drawable.stream_selector_expanded_item_background);
                ((TextView) view).setTextColor(ColorUtil.getSelector(view.getResources().getColor(R.color.stream_expanded_item), -1, -1));
            }
        }
        return false;
    }
}
