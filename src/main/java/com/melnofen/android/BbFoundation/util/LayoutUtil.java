package com.melnofen.android.BbFoundation.util;

import android.view.View;
import android.view.ViewGroup;

import com.melnofen.android.BbFoundation.log.Logr;

/**
 * Helper class for settting up layouts
 *
 */
public class LayoutUtil {

    public static void setContentMarginBottom(View v, int margin) {
        // Only layout params that support margins can be changed; anything else is logged and the
        // view is left as is.
        if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            p.bottomMargin = margin;
            // Editing the params object in place does not trigger a new layout, hence the explicit
            // request.
            v.requestLayout();
        } else {
            Logr.error("Layout Parameter is invalid to set margin !!!");
        }
    }

    public static void setHeight(View view, int height) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams == null) {
            // Without existing params the width defaults to MATCH_PARENT.
            layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        } else {
            layoutParams.height = height;
        }
        view.setLayoutParams(layoutParams);
    }

    /**
     * Convenience method for setting view dimensions
     *
     * @param view   subject view that is updated with attributes
     * @param width  dimension to set for the width of view
     * @param height dimension to set for the height of view
     */
    public static void setViewDimensions(View view, int width, int height) {
        boolean isChanged = false;


        //Do some checking to only apply this to a view if it needs to be changed.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // setLayoutParams is skipped when nothing differs, avoiding an unneeded layout pass.
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(width, height);
            isChanged = true;
        } else {
            if (layoutParams.height != height) {
                layoutParams.height = height;
                isChanged = true;
            }

            if (layoutParams.width != width) {
                layoutParams.width = width;
                isChanged = true;
            }
        }

        if (isChanged) {
            view.setLayoutParams(layoutParams);
        }
    }
}
