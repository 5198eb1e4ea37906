/*
 * URL span that keeps the base class's drawing, including its color, but clears the underline
 * after the base class has styled the text.
 */
package com.melnofen.android.plannerbase.view.whattodonext.style;

import android.annotation.SuppressLint;
import android.text.TextPaint;

import com.melnofen.mobile.android.bbfoundation.util.BbUrlSpan;

@SuppressLint("ParcelCreator")
class URLSpanNoUnderline extends BbUrlSpan {
    public URLSpanNoUnderline(String url) {
        super(url);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
    }
}
