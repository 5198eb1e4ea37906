/*
 * Marks a run of text as clickable and draws it in the dark blue color resource with no underline.
 * A tap passes the span's stored text to an optional listener, and the listener can be attached
 * after the span is created.
 */
package com.melnofen.android.bbplanner.discover.style;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.melnofen.android.bbplanner.R;

/**
 * Provide clickable span style for discover search page.
 */
public class DiscoverClickableSpan extends ClickableSpan {
    private Context context;
    private StringClickListener clickListener;
    private String text;

    public void setStringClickListener(StringClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * With this constructor the text stays null, so a click reports null to the listener.
     */
    public DiscoverClickableSpan(Context context) {
        this.context = context;
    }

    public DiscoverClickableSpan(Context context, String text) {
        this.context = context;
        this.text = text;
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        // Calling super first applies the default link styling, and the two lines after it then
        // override the color and remove the underline.
        super.updateDrawState(paint);
        paint.setColor(context.getResources().getColor(R.color.dark_blue));
        paint.setUnderlineText(false);
    }

    @Override
    public void onClick(View widget) {
        // Clicks that arrive before a listener is set are ignored.
        if (clickListener != null) {
            clickListener.onStringClicked(text);
        }
    }

    public interface StringClickListener {
        void onStringClicked(String text);
    }
}
