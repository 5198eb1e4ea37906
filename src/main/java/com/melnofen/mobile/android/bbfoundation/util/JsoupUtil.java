package com.melnofen.mobile.android.bbfoundation.util;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

/**
 * Html clean-ups done with Jsoup before html is shown in a web view.
 */
public class JsoupUtil {

    /** Elements the author hid: the hidden attribute, or an inline display:none. */
    private static final String HIDDEN_ELEMENTS = "[hidden], [style~=(?i)display\\s*:\\s*none]";

    /**
     * Removes the hidden elements from the html, with all they hold, and returns the document's
     * html. Empty html comes back as it is.
     */
    public static String removeHiddenTags(String html) {
        if (StringUtil.isEmpty(html)) {
            return html;
        }
        Document document = Jsoup.parse(html);
        document.select(HIDDEN_ELEMENTS).remove();
        return document.html();
    }
}
