/*
 * Applies a stored tint list and tint mode to the check mark drawable of one
 * AppCompatCheckedTextView. Callers store tintList or tintMode and raise the matching flag.
 * applyCheckMarkTint then wraps and tints the drawable and puts it back on the view.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.widget.CheckedTextViewCompat;

public final class CheckedTextViewHelper {

    public ColorStateList tintList = null;
    public PorterDuff.Mode tintMode = null;

    /**
     * Only these flags decide whether a tint value is applied, so a null tintList is still set on
     * the drawable when hasTintList is true.
     */
    public boolean hasTintList = false;
    public boolean hasTintMode = false;

    public boolean applied;

    public final AppCompatCheckedTextView view;

    public CheckedTextViewHelper(AppCompatCheckedTextView view) {
        this.view = view;
    }

    public final void applyCheckMarkTint() {
        Drawable checkMarkDrawable = CheckedTextViewCompat.getCheckMarkDrawable(view);
        // With no check mark drawable, or with neither flag set, nothing happens and the view
        // keeps its current drawable.
        if (checkMarkDrawable != null
                && (hasTintList || hasTintMode)) {
            // Wrapping and then mutating gives a drawable whose tint can change without affecting
            // other drawables that share its constant state.
            checkMarkDrawable = DrawableCompat.wrap(checkMarkDrawable).mutate();
            if (hasTintList) {
                DrawableCompat.setTintList(checkMarkDrawable, tintList);
            }
            if (hasTintMode) {
                DrawableCompat.setTintMode(checkMarkDrawable, tintMode);
            }
            // Copies the view's current drawable state so a stateful tint shows the matching color
            // at once.
            if (checkMarkDrawable.isStateful()) {
                checkMarkDrawable.setState(view.getDrawableState());
            }
            view.setCheckMarkDrawable(checkMarkDrawable);
        }
    }
}
