package com.melnofen.android.BbFoundation.util;

import android.text.Editable;
import android.text.Html;
import android.text.Spanned;

import org.xml.sax.XMLReader;

public class HtmlUtil {

    /**
     * Converts html content to plain text.
     *
     * @param content the html content
     * @param trimEnding a flag which indicates if the \n should be trimed at the ending.
     * @return the plain text, or an empty string if content is empty
     */
    public static String getPlainText(String content, boolean trimEnding) {
        if (StringUtil.isEmpty(content)) {
            return "";
        }

        //  Filter ALL html images (<img .*/> search and replace)
        String text = content.replaceAll("<img[^>]*>", "");
        // filter out the new lines (\n -> <br/>)
        text = text.replaceAll("\n", "<br/>");
        // A fresh handler per call keeps its list item state from carrying over between
        // conversions.
        Spanned span = Html.fromHtml(text, null, new ListItemTagHandler());
        if (trimEnding) {
            int newLastIndex = span.length() - 1;
            // Strips all trailing newlines: for "a\n\n" the loop stops at index 0, the increment
            // makes it 1, and "a" is returned; text of only newlines gives "".
            while (newLastIndex >= 0 && span.charAt(newLastIndex) == '\n') {
                newLastIndex--;
            }
            newLastIndex++;
            return span.subSequence(0, newLastIndex).toString();
        }

        return span.toString();
    }

    public static String getPlainText(String content) {
        return getPlainText(content, true);
    }

    public static class ListItemTagHandler implements Html.TagHandler {
        public boolean first = false;

        @Override
        public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
            if (tag != null && tag.equals("li")) {
                // Called for both the opening and the closing li tag; the toggle appends "\n" on
                // every second call, which is after each closing tag as long as tags come in
                // pairs.
                if (first) {
                    output.append("\n");
                }
                first = !first;
            }
        }
    }
}
