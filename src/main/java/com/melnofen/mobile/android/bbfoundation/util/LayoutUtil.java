/*
 * Static helpers that change a View's size or bottom margin by editing its LayoutParams and
 * getting the change laid out. When a view has no LayoutParams yet, the size setters build plain
 * ViewGroup.LayoutParams and fill the dimension not given with MATCH_PARENT. setViewDimensions
 * also skips re-applying params when nothing changed.
 */
package com.melnofen.mobile.android.bbfoundation.util;

import android.view.View;
import android.view.ViewGroup;

import com.melnofen.mobile.android.bbfoundation.log.Logr;

/**
 * LayoutUtil helps to set content/layout/view's width, height and margin.
 */
public class LayoutUtil {
    public static void setContentMarginBottom(View contentView, int botMargin) {
        // Only MarginLayoutParams carry margins, so any other params type, or none at all, leaves
        // the view unchanged and only logs an error.
        if (contentView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) contentView.getLayoutParams()).bottomMargin = botMargin;
            // The margin is changed on the existing params object in place, so a layout pass must
            // be requested explicitly for it to take effect.
            contentView.requestLayout();
            return;
        }
        Logr.error("Layout Parameter is invalid to set margin !!!");
    }

    /**
     * Set the attached view height
     *
     * @param view   which view to modify
     * @param height the new height
     */
    public static void setHeight(View view, int height) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // With no params yet, width defaults to MATCH_PARENT, so setHeight(v, 200) yields
        // MATCH_PARENT x 200.
        if (layoutParams == null) {
            //noinspection SuspiciousNameCombination
            layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        } else {
            layoutParams.height = height;
        }
        view.setLayoutParams(layoutParams);
    }

    public static void setViewDimensions(View view, int width, int height) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        boolean shouldSetLayoutParams = false;
        if (layoutParams == null) {
            //noinspection SuspiciousNameCombination
            layoutParams = new ViewGroup.LayoutParams(width, height);
            shouldSetLayoutParams = true;
        } else {
            if (layoutParams.height != height) {
                layoutParams.height = height;
                shouldSetLayoutParams = true;
            }
            if (layoutParams.width != width) {
                layoutParams.width = width;
                shouldSetLayoutParams = true;
            }
        }
        // setLayoutParams is skipped when width and height already match, which avoids a needless
        // layout request.
        if (shouldSetLayoutParams) {
            view.setLayoutParams(layoutParams);
        }
    }

    public static void setWidth(View view, int width) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // With no params yet, height defaults to MATCH_PARENT, so setWidth(v, 300) yields 300 x
        // MATCH_PARENT.
        if (layoutParams == null) {
            //noinspection SuspiciousNameCombination
            layoutParams = new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT);
        } else {
            layoutParams.width = width;
        }
        view.setLayoutParams(layoutParams);
    }
}
