/*
 * Static helpers for Android views with no shared state: mapping a point between two views through
 * their screen positions, reading and changing layout params, fitting a string into a width by
 * shrinking or truncating, parsing a color with a fallback, and enabling or disabling every
 * descendant of a view group. Several change the passed View or Paint in place.
 */
package com.melnofen.mobile.android.bbfoundation.util;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import com.melnofen.mobile.android.bbfoundation.log.Logr;

import java.util.ArrayList;

import unnamed.MapUtil;

public class UiUtil {
    // Convert a point from the source view's coordinates to the destination view's coordinates
    public static Point convertPoint(Point pt, View src, View dest) {
        int[] srcLoc = {0,0};
        int[] destLoc = {0,0};

        src.getLocationOnScreen(srcLoc);
        dest.getLocationOnScreen(destLoc);

        // Goes through screen coordinates, so pt (10,10) with src at (100,200) and dest at (40,50)
        // gives (70,160).
        return new Point(pt.x + srcLoc[0] - destLoc[0], pt.y + srcLoc[1] - destLoc[1]);
    }

    // generate unique view id
    public static int generateViewId(ArrayList<Integer> list) {
        return View.generateViewId();
    }

    public static Rect getMargins(View view)
    {
        Rect margin = new Rect();
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Null or non-margin params fail this check, leaving an all-zero Rect.
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
            margin.set(marginLayoutParams.leftMargin, marginLayoutParams.topMargin, marginLayoutParams.rightMargin, marginLayoutParams.bottomMargin);
        }
        return margin;
    }

    public static String getMeasureText(Paint paint, String str, float maxWidth) {
        if (StringUtil.isEmpty(str)) {
            return "";
        }

        // Strict comparison, so text exactly maxWidth wide is treated as too wide.
        if (maxWidth > paint.measureText(str)) {
            return str;
        }

        if (str.length() <= 2) {
            float textSize = paint.getTextSize();
            // Tries 1/2, 1/3 and 1/4 of the size, so 48 gives 24, 16 and 12; on success the Paint
            // keeps the reduced size for the caller to draw with.
            for (int i = 2; i <= 4; i++) {
                paint.setTextSize(textSize / i);
                if (maxWidth > paint.measureText(str)) {
                    return str;
                }
            }
            paint.setTextSize(textSize);
        }

        float ellipsisSize = paint.measureText("...");
        // Keeps the longest prefix of at least two characters that fits together with the
        // ellipsis, else falls through to an empty result.
        for (int i = str.length(); i > 1; --i) {
            if (maxWidth > (paint.measureText(str, 0, i) + ellipsisSize)) {
                return MapUtil.concat(str.substring(0, i), "...");
            }
        }

        return "";
    }

    /** Get RGB color from a color String **/
    public static int parseColor(String colorString, int defaultColor) {
        // Check color string validity
        try {
            // Color.parseColor throws IllegalArgumentException for an unknown string, so anything
            // it rejects yields defaultColor; "#FF0000" gives 0xFFFF0000.
            int color = Color.parseColor(colorString);
            return color;
        }
        catch (Exception ex) {
            Logr.error("Invalid course color value!!!");
        }

        return defaultColor;
    }

    // Note: Pass in ViewGroup.LayoutParams.MATCH_PARENT or ViewGroup.LayoutParams.WRAP_CONTENT to width and height
    public static void resetLayoutParams(View v, final int width, final int height) {

        ViewGroup.LayoutParams lp = v.getLayoutParams();
        // Skipping unchanged sizes avoids a needless setLayoutParams, and a view with no params is
        // left alone.
        if (lp != null && (lp.width != width || lp.height != height)) {
            lp.width = width;
            lp.height = height;
            v.setLayoutParams(lp);
        }
    }

    public static void setBottomMargin(View view, int marginBottom){
        // Throws ClassCastException when the params are not MarginLayoutParams.
        final ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams)view.getLayoutParams();
        if (lp != null) {
            lp.bottomMargin = marginBottom;
            view.setLayoutParams(lp);
        }
    }

    public static void setEnabledForAllViews(final ViewGroup view, final boolean enabled) {
        // The group itself is not changed, only its descendants, visited depth first.
        for (int i = 0; i < view.getChildCount(); i++) {

            final View child = view.getChildAt(i);
            child.setEnabled(enabled);

            if (child instanceof ViewGroup) {
                setEnabledForAllViews((ViewGroup) child, enabled);
            }
        }
    }
}
