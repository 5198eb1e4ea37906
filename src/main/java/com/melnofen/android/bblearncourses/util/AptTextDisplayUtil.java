/*
 * Formats an int for display, showing Integer.MAX_VALUE as an empty string.
 */
package com.melnofen.android.bblearncourses.util;

public class AptTextDisplayUtil {
    public static String handleTextDisplay(int value) {
        if (value == Integer.MAX_VALUE) {
            return "";
        }

        return value + "";
    }
}
