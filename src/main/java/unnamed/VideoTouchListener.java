/*
 * Toggles the fragment's media controller when a touch lifts, and returns true for every event so
 * the touch is consumed here.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.melnofen.android.bbfileview.content.view.BbMediaController;
import com.melnofen.android.bbstudentshared.content.fragment.ContentMediaFragment;

/**
 * A tap on the video shows its controller, or hides it when it is showing.
 */
public final class VideoTouchListener implements View.OnTouchListener {
    public final ContentMediaFragment fragment;

    public VideoTouchListener(ContentMediaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Returning true for down and move too keeps the gesture claimed; a view listener that
        // declines ACTION_DOWN gets no later events, so the ACTION_UP would never arrive.
        if (event.getActionMasked() != MotionEvent.ACTION_UP) {
            return true;
        }
        BbMediaController controller = ContentMediaFragment.getMediaController(this.fragment);
        if (controller != null) {
            if (controller.isShowing()) {
                controller.hide();
            } else {
                controller.show();
            }
        }
        return true;
    }
}
