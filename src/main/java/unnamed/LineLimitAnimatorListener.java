/*
 * Animator listener that applies a stored minimum and maximum line count to a text view once the
 * animation ends, so the text view's line limits change only after the animation has finished.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.widget.TextView;

public final class LineLimitAnimatorListener extends AnimatorListenerAdapter {
    public final TextView textView;
    public final int minLines;
    public final int maxLines;

    public LineLimitAnimatorListener(TextView textView, int minLines, int maxLines) {
        super();
        this.textView = textView;
        this.minLines = minLines;
        this.maxLines = maxLines;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        textView.setMinLines(minLines);
        textView.setMaxLines(maxLines);
    }
}
