/*
 * Static helpers for Android views: creating view ids, mapping a point between two views' screen
 * positions, fitting text into a width, parsing color strings with a fallback, resizing layout
 * params and margins, and enabling or disabling a whole view tree. Each method stands alone and
 * shares no state.
 */
package com.melnofen.android.BbFoundation.util;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;

import com.melnofen.android.BbFoundation.log.Logr;

import java.util.ArrayList;

public class UiUtil {

	/**
	 * Generate a value suitable for use in {@link View#setId(int)}.
	 * This value will not collide with ID values generated at build time by aapt for R.id.
	 *
	 * @return a generated ID value
	 */
	public static int generateViewId(ArrayList<Integer> uniqueIdList) {
		return View.generateViewId();
	}

	public static Point convertPoint(Point originalPoint, View fromView, View toView) {
		int[] origin = {0, 0};
		int[] cur = {0, 0};
		fromView.getLocationOnScreen(origin);
		toView.getLocationOnScreen(cur);
		// Shifts the point by the gap between the two views' screen origins. For example, fromView
		// at (100,50), toView at (40,20) and point (5,5) give (65,35) in toView's coordinates.
		return new Point(origin[0] - cur[0] + originalPoint.x, origin[1] - cur[1] + originalPoint.y);
	}


	public static String getMeasureText(Paint tp, String text, float maxWidth) {
		if (StringUtil.isEmpty(text)) {
			return "";
		}
		if (maxWidth > tp.measureText(text)) {
			return text;
		}
		// Texts of one or two characters first try a size of one half, one third and one quarter
		// of the original. On success the Paint keeps the smaller size.
		if (text.length() <= 2) {
			float oriSize = tp.getTextSize();
			float div;
			for (div = 2; div <= 4; div++) {
				tp.setTextSize(oriSize / div);
				if (maxWidth > tp.measureText(text)) {
					return text;
				}
			}
			// The original size is restored only when no smaller size fit, so the ellipsis is
			// measured at full size.
			tp.setTextSize(oriSize);
		}
		float ellipaLen = tp.measureText("...");
		// Drops characters from the end but keeps at least two. If even two characters plus "..."
		// do not fit, it falls through to the empty string.
		for (int i = text.length(); i > 1; i--) {
			if (maxWidth > tp.measureText(text, 0, i) + ellipaLen ) {
				return text.substring(0, i) + "...";
			}
		}

		return "";
	}



    public static int parseColor(String colorStr, int defaultColor) {
        int color = defaultColor;
        try {
            // A null or unparsable string leaves the default color in place.
            color = Color.parseColor(colorStr);
        } catch (Exception e) {
            Logr.error("Invalid course color value!!!");
        }
        return color;
    }

    /**
     *@param layoutWidth  pass LayoutParams.MATCH_PARENT or LayoutParams.WRAP_CONTENT
     *@param layoutHeight pass LayoutParams.MATCH_PARENT or LayoutParams.WRAP_CONTENT
     */
    public static void resetLayoutParams(View view, int layoutWidth, int layoutHeight) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp != null) {
            // setLayoutParams is called only when the size really changes, which avoids a needless
            // layout request.
            if(lp.width != layoutWidth || lp.height != layoutHeight) {
                lp.width = layoutWidth;
                lp.height = layoutHeight;
                view.setLayoutParams(lp);
            }
        }
    }

    public static void setBottomMargin(View view, int margin) {
        // The cast throws ClassCastException if the parent gives params that are not margin
        // params.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        if(params != null){
            params.bottomMargin = margin;
            view.setLayoutParams(params);
        }
    }

    public static void setEnabledForAllViews(ViewGroup view, boolean enabled){
        for(int i = 0; i < view.getChildCount(); i++){
            View child = view.getChildAt(i);
            child.setEnabled(enabled);
            if(child instanceof ViewGroup){
                // Recurses so every nested descendant is set. The group passed in is not changed
                // itself.
                setEnabledForAllViews(((ViewGroup) child), enabled);
            }
        }
    }
}
