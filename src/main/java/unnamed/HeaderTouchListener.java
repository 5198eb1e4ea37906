package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.melnofen.android.bblearnstream.R;
import com.melnofen.mobile.android.bbfoundation.util.ColorUtil;

/**
 * Paints a header TextView as selected while pressed and restores its normal look for any other
 * action. Case 4: the header of a vertical scrollable fragment, which lies over the content and
 * takes every touch on it, so none reaches the content beneath.
 */
public final class HeaderTouchListener implements View.OnTouchListener {
    public final int type;

    public HeaderTouchListener() {
        this(-1);
    }

    public HeaderTouchListener(int type) {
        this.type = type;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (type == 4) {
            return true;
        }
        // Masking with 255 keeps only the action bits; 0 is ACTION_DOWN and 2 is ACTION_MOVE.
        if ((event.getAction() & 255) == 0 || (event.getAction() & 255) == 2) {
            v.setBackgroundResource(R.color.stream_background_selected);
            ((TextView) v).setTextColor(v.getContext().getResources().getColor(com.melnofen.android.appkit.R.color.white));
            // Returning false leaves the event to the view's own click handling.
            return false;
        }
        // The view must be a TextView, or the cast below throws ClassCastException.
        v.setBackgroundResource(R.drawable.stream_selector_item_header_background);
        TextView textView = (TextView) v;
        textView.setTextColor(ColorUtil.getSelector(v.getResources().getColor(R.color.stream_item_header), -1, -1));
        return false;
    }
}
