/*
 * Constant state for a Material shape drawable that also carries a bounds rectangle and creates
 * ClipOutStrokeDrawable instances. The copy constructor shares the same RectF instead of copying
 * it, so drawables made from a copy see changes to the original's bounds.
 */
package unnamed;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;

public final class ShapeDrawableState extends MaterialShapeDrawable.MaterialShapeDrawableState {
    public final RectF bounds;

    public ShapeDrawableState(ShapeAppearanceModel shapeAppearanceModel, RectF bounds) {
        super(shapeAppearanceModel, null);
        this.bounds = bounds;
    }

    public ShapeDrawableState(ShapeDrawableState shapeDrawableState) {
        super(shapeDrawableState);
        this.bounds = shapeDrawableState.bounds;
    }

    @Override
    public final Drawable newDrawable() {
        ClipOutStrokeDrawable clipOutStrokeDrawable = new ClipOutStrokeDrawable(this);
        // Points the new drawable's state back at this object, then invalidates the drawable so it
        // is redrawn with this state.
        clipOutStrokeDrawable.drawableState = this;
        clipOutStrokeDrawable.invalidateSelf();
        return clipOutStrokeDrawable;
    }
}
