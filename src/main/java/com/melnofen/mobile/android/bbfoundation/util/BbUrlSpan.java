package com.melnofen.mobile.android.bbfoundation.util;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.Toast;

import com.melnofen.mobile.android.bbfoundation.R;

@SuppressLint("ParcelCreator")
public class BbUrlSpan extends URLSpan {

    public OnSpanClickListener clickListener;

    public BbUrlSpan(String url) {
        super(url);
    }

    public OnSpanClickListener getClickListener() {
        return clickListener;
    }

    /**
     * The listener gets the first chance. Returning true skips the default URL handling.
     */
    @Override
    public void onClick(View view) {
        if (clickListener != null && clickListener.onSpanClicked(getURL())) {
            // we handled this click -- bail here
            return;
        }

        // Default handling starts a view intent for the URL. When no app can open it, a toast
        // shows the URL instead of the exception propagating.
        try {
            super.onClick(view);
        } catch (ActivityNotFoundException e) {
            // No activity can open this URL
            Toast.makeText(view.getContext(), view.getContext().getString(R.string.bbfoundation_url_span_no_activity_found, getURL()), Toast.LENGTH_SHORT).show();
        }
    }

    public void setClickListener(OnSpanClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface OnSpanClickListener {
        /**
         * Handle a click on this span.
         *
         * @param url The URL associated with this click
         * @return true if the click has been handled, false otherwise.
         */
        boolean onSpanClicked(String url);
    }
}
