package com.melnofen.android.bbassessmentgrading.library.util;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.text.Layout;
import android.text.StaticLayout;
import android.widget.TextView;

/**
 * Line measuring and line-limit animation of text views.
 */
public class AssessmentGradingTextViewUtils {

    /**
     * Number of lines the text takes at the view's current width and text style, or -1 when the
     * view is not laid out yet.
     */
    public static int measureTextLineCount(TextView textView, String text) {
        int width = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
        if (width <= 0 || text == null) {
            return -1;
        }
        StaticLayout layout = StaticLayout.Builder.obtain(text, 0, text.length(), textView.getPaint(), width)
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .setLineSpacing(textView.getLineSpacingExtra(), textView.getLineSpacingMultiplier())
                .setIncludePad(textView.getIncludeFontPadding())
                .build();
        return layout.getLineCount();
    }

    /**
     * Animates the view's line limit from the lines it shows now to maxLines (capped at the lines
     * its text has). Returns the started animator, or null when there is nothing to animate, in
     * which case the limit is set at once.
     */
    public static Animator setMaxLinesWithAnimation(TextView textView, int maxLines) {
        int from = textView.getLineCount() < textView.getMaxLines() ? textView.getLineCount() : textView.getMaxLines();
        int to = textView.getLayout() == null ? maxLines : Math.min(maxLines, textView.getLayout().getLineCount());
        if (to <= from) {
            textView.setMaxLines(maxLines);
            return null;
        }
        ObjectAnimator animator = ObjectAnimator.ofInt(textView, "maxLines", from, to);
        animator.setDuration(Math.min(600, (to - from) * 40L));
        animator.start();
        return animator;
    }
}
