/*
 * Tracks whether a finger is on the scrolled view and, when the touch ends or is cancelled, posts
 * a ScrollSettleRunnable after 200 ms on a Handler bound to the calling thread.
 */
package com.melnofen.android.bbstudentshared.content.fragment;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import unnamed.ScrollSettleRunnable;

public class ContentBaseScrollableFragment$ScrollSettlingTouchListener implements View.OnTouchListener  {
    public final ContentBaseScrollableFragment fragment;
    private boolean touching;

    protected ContentBaseScrollableFragment$ScrollSettlingTouchListener(ContentBaseScrollableFragment fragment) {
        super();
        this.touching = false;
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch(motionEvent.getActionMasked()) {
            // Action codes 0, 1 and 3 are ACTION_DOWN, ACTION_UP and ACTION_CANCEL; other actions
            // leave the flag alone.
            case 0: {
                this.touching = true;
                break;
            }
            case 1:
            case 3: {
                this.touching = false;
                // There is no callback for the end of scrolling, so settle after a short delay
                new Handler().postDelayed(new ScrollSettleRunnable(this, view), 200);
            }
        }

        // Returning false lets the view still handle the touch and scroll.
        return false;
    }

    /**
     * Exposes the touch flag to code outside the listener.
     */
    public static boolean isTouching(ContentBaseScrollableFragment$ScrollSettlingTouchListener doorbell) {
        return doorbell.touching;
    }
}
