/*
 * Draws a span of text in a fixed dark blue with no underline and, on tap, hands its stored value
 * to an optional listener.
 */
package com.melnofen.android.plannerdiscovery.view.whattodonext.style;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.melnofen.android.bbplannerdiscovery.R;

public class DiscoverClickableSpan extends ClickableSpan {

    public interface StringClickListener {
        void onStringClicked(String value);
    }

    private StringClickListener stringClickListener;
    private String value;
    private Context context;

    public void setStringClickListener(final StringClickListener stringClickListener) {
        this.stringClickListener = stringClickListener;
    }

    public DiscoverClickableSpan(Context context) {
        this.context = context;
    }

    /**
     * The value is passed unchanged to the listener; with the one-argument constructor it stays
     * null.
     */
    public DiscoverClickableSpan(Context context, String value) {
        this.context = context;
        this.value = value;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // The superclass sets link colour and underline first, and both are overridden afterwards,
        // so this call must come first.
        super.updateDrawState(ds);
        ds.setColor(context.getResources().getColor(R.color.bbkit_dark_blue));
        ds.setUnderlineText(false); // set to false to remove underline
    }

    @Override
    public void onClick(View widget) {
        // With no listener set, the tap is ignored.
        if (stringClickListener != null) {
            stringClickListener.onStringClicked(value);
        }
    }
}
