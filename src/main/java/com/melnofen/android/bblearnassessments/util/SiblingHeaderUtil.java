package com.melnofen.android.bblearnassessments.util;

import android.content.Context;
import android.widget.TextView;

/**
 * Layout decisions shared by the sibling page headers of the assessments pager.
 */
public class SiblingHeaderUtil {

    /**
     * The page title icon sits beside the header text. It is hidden when the text, drawn with the
     * header's own paint, takes more than the screen width left after the text view's padding and
     * room for the icon (as wide as the text is tall), so the title is not squeezed.
     */
    public static boolean needHideAssessmentIcon(Context context, TextView headerTextView, String headerText) {
        if (context == null || headerTextView == null || headerText == null || headerText.isEmpty()) {
            return false;
        }
        float textWidth = headerTextView.getPaint().measureText(headerText);
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        float iconWidth = headerTextView.getTextSize() * 2;
        float available = screenWidth - headerTextView.getPaddingLeft() - headerTextView.getPaddingRight() - iconWidth;
        return textWidth > available;
    }
}
