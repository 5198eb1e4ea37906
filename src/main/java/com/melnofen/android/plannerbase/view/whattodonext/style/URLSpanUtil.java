package com.melnofen.android.plannerbase.view.whattodonext.style;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.URLSpan;
import android.widget.TextView;

/**
 * Swaps each URLSpan of a text view's text for a URLSpanNoUnderline over the same range, so the
 * links stay clickable but are drawn without an underline.
 */
public final class URLSpanUtil {

    private URLSpanUtil() {
    }

    public static void stripUnderlines(TextView textView) {
        Spannable s = new SpannableString(textView.getText());
        URLSpan[] spans = s.getSpans(0, s.length(), URLSpan.class);
        for (URLSpan span : spans) {
            int start = s.getSpanStart(span);
            int end = s.getSpanEnd(span);
            s.removeSpan(span);
            s.setSpan(new URLSpanNoUnderline(span.getURL()), start, end, 0);
        }
        textView.setText(s);
    }
}
