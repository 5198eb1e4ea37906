/*
 * Sets a view's tooltip text through View.setTooltipText, kept in its own method marked not to be
 * inlined.
 */
package unnamed;

import android.view.View;

import androidx.annotation.DoNotInline;

public abstract class TooltipTextSetter {
    @DoNotInline
    public static void setTooltip(View view, CharSequence charSequence) {
        view.setTooltipText(charSequence);
    }
}
