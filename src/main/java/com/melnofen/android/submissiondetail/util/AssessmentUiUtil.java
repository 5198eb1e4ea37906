package com.melnofen.android.submissiondetail.util;

import android.view.View;
import android.view.ViewGroup;

import com.melnofen.android.BbFoundation.util.UiUtil;

/**
 * Layout helpers of the assessment screens, and the style put before the HTML they show.
 */
public class AssessmentUiUtil {

    /**
     * Keeps images, frames and blocks inside the width of the web view that shows the markup.
     */
    private static final String CSS = "<style>img{display: inline;height: auto;max-width: 100%;}"
            + "iframe{max-width: 100%;}div{max-width: 100%;}</style>";

    public static String getCss() {
        return CSS;
    }

    /**
     * Does nothing while the view has no layout params.
     */
    public static void setWidth(View view, int width) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null) {
            params.width = width;
            view.setLayoutParams(params);
        }
    }

    /**
     * Does nothing while the view has no margin layout params.
     */
    public static void setTopMargin(View view, int margin) {
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            params.topMargin = margin;
            view.setLayoutParams(params);
        }
    }

    public static void setBottomMargin(View view, int margin) {
        UiUtil.setBottomMargin(view, margin);
    }

    /**
     * A disabled button is also dimmed, so it reads as unavailable.
     */
    public static void setButtonEnabled(View button, boolean enabled) {
        button.setEnabled(enabled);
        button.setAlpha(enabled ? 1.0f : 0.5f);
    }
}
