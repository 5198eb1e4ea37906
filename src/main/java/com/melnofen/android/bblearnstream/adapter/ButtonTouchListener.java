package com.melnofen.android.bblearnstream.adapter;

import android.view.MotionEvent;
import android.view.View;

/**
 * Used for handling touch events on an item that shows the dismiss button
 *
 */

public final class ButtonTouchListener
     implements View.OnTouchListener {

    public final StreamAdapter.ViewHolderItem holder;

    public ButtonTouchListener( StreamAdapter.ViewHolderItem holder) {
        this.holder =  holder;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Masking with 0xFF keeps only the action code. 0 and 2 are MotionEvent's ACTION_DOWN and
        // ACTION_MOVE, so the placeholder shows while the finger is down or moving, and the button
        // returns on any other action.
        int action = event.getAction() & 0xFF;
        if (action != 0 && action != 2) {
            this.holder.mButton.setVisibility(View.VISIBLE);
            this.holder.mButtonPlaceHolder.setVisibility(View.GONE);
        } else {
            this.holder.mButtonPlaceHolder.setVisibility(View.VISIBLE);
            this.holder.mButton.setVisibility(View.GONE);
        }
        // Returning false leaves the event unconsumed, so the item's click listener still fires.
        return false;
    }
}
