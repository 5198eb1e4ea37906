/*
 * Callback contract that attaches a value animator to a view.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

public interface AnimatorBinder {
    void bind(ValueAnimator animator, View view);
}
