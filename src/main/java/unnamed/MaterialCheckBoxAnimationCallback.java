/*
 * Tints a MaterialCheckBox's animated drawable while it animates. On start it applies the single
 * color that the checkbox's t gives for its x, falling back to t's default color. On end it
 * restores the whole tint list so later state changes recolor the drawable again. Neither step
 * runs when t is null.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

import com.google.android.material.checkbox.MaterialCheckBox;

public final class MaterialCheckBoxAnimationCallback extends Animatable2Compat.AnimationCallback {
    public MaterialCheckBoxAnimationCallback(MaterialCheckBox checkbox) {
        this.checkBox = checkbox;
    }

    @Override
    public void onAnimationStart(Drawable drawable) {
        super.onAnimationStart(drawable);
        ColorStateList tintList = this.checkBox.t;
        if (tintList != null) {
            DrawableCompat.setTint(drawable, tintList.getColorForState(this.checkBox.x, tintList.getDefaultColor()));
        }
    }

    @Override
    public void onAnimationEnd(Drawable drawable) {
        super.onAnimationEnd(drawable);
        ColorStateList tintList = this.checkBox.t;
        if (tintList != null) {
            DrawableCompat.setTintList(drawable, tintList);
        }
    }

    public final MaterialCheckBox checkBox;
}
