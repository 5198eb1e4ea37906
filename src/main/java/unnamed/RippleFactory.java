/*
 * Creates a ripple drawable that draws only the ripple, with no content layer. The mask is a white
 * oval inset by size pixels on every side, so size 8 gives an oval 16 pixels narrower and shorter
 * than the bounds. The ripple color comes from the theme's colorControlHighlight and falls back to
 * transparent when that attribute does not resolve.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.RippleDrawable;

import androidx.annotation.DoNotInline;
import androidx.annotation.NonNull;
import androidx.annotation.Px;

import com.google.android.material.R;
import com.google.android.material.color.MaterialColors;

/**
 * Utility class used to create ripple drawables.
 */
public abstract class RippleFactory {

    public static Drawable createRipple(Context context, int size) {
        return createRippleDrawable(context, size);
    }

    @DoNotInline
    private static Drawable createRippleDrawable(@NonNull Context context, @Px int size) {
        GradientDrawable mask = new GradientDrawable();
        mask.setColor(Color.WHITE);
        mask.setShape(GradientDrawable.OVAL);
        InsetDrawable maskInset = new InsetDrawable(mask, size, size, size, size);

        return new RippleDrawable(
                MaterialColors.getColorStateList(
                        context, R.attr.colorControlHighlight, ColorStateList.valueOf(Color.TRANSPARENT)), null,
                maskInset);
    }
}
