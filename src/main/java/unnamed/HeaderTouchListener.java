package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.melnofen.android.bblearnstream.R;
import com.melnofen.mobile.android.bbfoundation.util.ColorUtil;

/**
 * Paints a header TextView as selected while pressed and restores its normal look for any other
 * action.
 */
public final class HeaderTouchListener implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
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
