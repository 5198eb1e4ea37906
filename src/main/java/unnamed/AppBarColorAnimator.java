/*
 * Drives an app bar's background color while a ValueAnimator runs. On each frame it reads the
 * animated fraction and blends the default colors of fromColors and toColors by that fraction. It
 * fills the shape drawable with the result and passes the same color to every listener in the
 * layout's list w. The layout's drawable A is tinted only while the layout's B equals
 * originalColor.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.res.ColorStateList;

import androidx.core.graphics.drawable.DrawableCompat;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.shape.MaterialShapeDrawable;

import java.util.ArrayList;

public final class AppBarColorAnimator implements ValueAnimator.AnimatorUpdateListener {
    public final ColorStateList fromColors;
    public final MaterialShapeDrawable shapeDrawable;
    public final ColorStateList toColors;
    public final AppBarLayout appBarLayout;
    public final Integer originalColor;

    public AppBarColorAnimator(AppBarLayout appBarLayout, ColorStateList colorStateList, ColorStateList colorStateList2, MaterialShapeDrawable materialShapeDrawable, Integer num) {
        this.appBarLayout = appBarLayout;
        this.fromColors = colorStateList;
        this.toColors = colorStateList2;
        this.shapeDrawable = materialShapeDrawable;
        this.originalColor = num;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        AppBarLayout appBarLayout = this.appBarLayout;
        ArrayList arrayList = appBarLayout.w;
        // The animator must produce Float values, because any other type fails this cast.
        float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        // MaterialColors.layer lays the to color over the from color, using the fraction as alpha.
        // A fraction of 0.0 gives the from color, and larger fractions show more of the to color.
        int layer = MaterialColors.layer(this.fromColors.getDefaultColor(), this.toColors.getDefaultColor(), floatValue);
        this.shapeDrawable.setFillColor(ColorStateList.valueOf(layer));
        if (appBarLayout.A != null && appBarLayout.B != null && appBarLayout.B.equals(this.originalColor)) {
            DrawableCompat.setTint(appBarLayout.A, layer);
        }
        if (!arrayList.isEmpty()) {
            for (AppBarLayout.LiftOnScrollListener liftOnScrollListener : (ArrayList<AppBarLayout.LiftOnScrollListener>) arrayList) {
                if (this.shapeDrawable.getFillColor() != null) {
                    liftOnScrollListener.onUpdate(0.0f, layer);
                }
            }
        }
    }
}
