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
        // Masking keeps only the action code, so the placeholder shows while the finger is down or
        // moving, and the button returns on any other action.
        int action = event.getAction() & MotionEvent.ACTION_MASK;
        if (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_MOVE) {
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
