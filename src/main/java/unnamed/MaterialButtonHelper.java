/*
 * Builds and maintains the background of a MaterialButton. createBackground reads the public style
 * fields and builds a two-layer LayerDrawable, with a surface-stroke layer that has no visible
 * fill under the tinted, stroked layer. It wraps that in an InsetDrawable, which becomes the
 * content of a RippleDrawable whose mask is the shapeDrawable field. The getters find these layers
 * again by index, and updateShapeAppearance and updateStroke push changes into them. So the style
 * fields must be set before createBackground, and the update methods change nothing until it has
 * run.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;

import com.google.android.material.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.ripple.RippleUtils;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.shape.Shapeable;

public final class MaterialButtonHelper {
    public final MaterialButton materialButton;
    public ShapeAppearanceModel shapeAppearance;
    public int insetBottom;
    public int insetTop;
    public int insetRight;
    public int insetLeft;
    public int cornerRadius;
    public int strokeWidth;

    public PorterDuff.Mode tintMode;

    public ColorStateList backgroundTint;

    public ColorStateList strokeColor;

    public ColorStateList rippleColor;

    public boolean checkable;
    public MaterialShapeDrawable shapeDrawable;
    public RippleDrawable rippleDrawable;
    public int elevation;
    public boolean strokeUsesSurfaceColor = false;

    public boolean initialized = false;
    public boolean shapeUpdated = false;

    public boolean toggleable = true;

    public MaterialButtonHelper(MaterialButton materialButton, ShapeAppearanceModel shapeAppearanceModel) {
        this.materialButton = materialButton;
        this.shapeAppearance = shapeAppearanceModel;
    }

    /**
     * Layer 1 of the ripple is the mask that createBackground passes in; when more than two layers
     * exist layer 2 is returned instead, and with fewer than two the result is null.
     */
    public final Shapeable getShapeable() {
        if (rippleDrawable != null && rippleDrawable.getNumberOfLayers() > 1) {
            if (rippleDrawable.getNumberOfLayers() > 2) {
                return (Shapeable) rippleDrawable.getDrawable(2);
            } else {
                return (Shapeable) rippleDrawable.getDrawable(1);
            }
        } else {
            return null;
        }
    }

    // true returns the surface stroke layer, false the background layer
    public final MaterialShapeDrawable getMaterialShapeDrawable(boolean forceReturn) {
        if (rippleDrawable != null && rippleDrawable.getNumberOfLayers() > 0) {
            // Layer 0 of the ripple is the InsetDrawable built in createBackground; the casts
            // assume that structure, so a background built any other way throws
            // ClassCastException.
            Drawable drawable = ((LayerDrawable)((InsetDrawable)rippleDrawable.getDrawable(0)).getDrawable()).getDrawable(forceReturn ? 0 : 1);
            return (MaterialShapeDrawable) drawable;
        } else {
            return null;
        }
    }

    public final void updateShapeAppearance(ShapeAppearanceModel shapeAppearanceModel) {
        // The model is kept for later createBackground calls and also copied onto both layers and
        // the mask; before the background exists only the field changes.
        shapeAppearance = shapeAppearanceModel;
        if (this.getMaterialShapeDrawable(false) != null) {
            this.getMaterialShapeDrawable(false).setShapeAppearanceModel(shapeAppearanceModel);
        }

        if (this.getMaterialShapeDrawable(true) != null) {
            this.getMaterialShapeDrawable(true).setShapeAppearanceModel(shapeAppearanceModel);
        }

        if (this.getShapeable() != null) {
            this.getShapeable().setShapeAppearanceModel(shapeAppearanceModel);
        }

    }

    public final void updatePadding(int top, int bottom) {
        MaterialButton b = materialButton;
        int paddingStart = ViewCompat.getPaddingStart(b);
        int paddingTop = b.getPaddingTop();
        int paddingEnd = ViewCompat.getPaddingEnd(b);
        int paddingBottom = b.getPaddingBottom();

        // Example: with a view top padding of 10, an old insetTop of 4 and a new top of 6, the top
        // padding becomes 10 + 6 - 4 = 12, so only the inset part of the padding moves.
        int oldTop = insetTop;
        int oldBottom = insetBottom;
        // Insets are stored before createBackground so that a rebuilt InsetDrawable uses the new
        // values.
        insetBottom = bottom;
        insetTop = top;

        if(!initialized) {
            this.createBackground();
        }

        ViewCompat.setPaddingRelative(
                b,
                paddingStart,
                paddingTop + top - oldTop,
                paddingEnd,
                paddingBottom + bottom - oldBottom);
    }

    public final void createBackground() {
        // This local layer is tinted and stroked and becomes layer 1; it shadows the field, which
        // is assigned separately below as the ripple mask.
        MaterialShapeDrawable shapeDrawable = new MaterialShapeDrawable(shapeAppearance);
        shapeDrawable.initializeElevationOverlay(materialButton.getContext());
        DrawableCompat.setTintList(shapeDrawable, backgroundTint);
        if (tintMode != null) {
            DrawableCompat.setTintMode(shapeDrawable, tintMode);
        }

        shapeDrawable.setStroke(strokeWidth, strokeColor);
        MaterialShapeDrawable background = new MaterialShapeDrawable(shapeAppearance);
        // Tint 0 leaves this under layer with no visible fill, so only its stroke shows; when
        // strokeUsesSurfaceColor is false that stroke colour is 0 too.
        background.setTint(0);

        int surfaceStrokeColor = strokeUsesSurfaceColor ? MaterialColors.getColor(materialButton, R.attr.colorSurface) : 0;
        background.setStroke(strokeWidth, surfaceStrokeColor);
        this.shapeDrawable = new MaterialShapeDrawable(shapeAppearance);
        DrawableCompat.setTint(this.shapeDrawable, -1);
        ColorStateList colorStateList = RippleUtils.sanitizeRippleDrawableColor(rippleColor);

        Drawable[] layers = new Drawable[]{background, shapeDrawable};
        LayerDrawable layerDrawable = new LayerDrawable(layers);
        int left = insetLeft;
        int top = insetTop;
        int right = insetRight;
        int bottom = insetBottom;
        InsetDrawable insetLayerDrawable = new InsetDrawable(layerDrawable, left, top, right, bottom);
        this.rippleDrawable = new RippleDrawable(colorStateList, insetLayerDrawable, this.shapeDrawable);
        materialButton.setInternalBackground(this.rippleDrawable);
        // This lookup happens only after rippleDrawable is assigned, so it reaches the tinted
        // layer of the new background.
        MaterialShapeDrawable materialShapeDrawable = this.getMaterialShapeDrawable(false);
        if (materialShapeDrawable != null) {
            materialShapeDrawable.setElevation(elevation);
            materialShapeDrawable.setState(materialButton.getDrawableState());
        }
    }

    public final void updateStroke() {
        // Before createBackground both lookups return null and nothing changes; the surface layer
        // is updated only when the tinted layer exists.
        MaterialShapeDrawable background = this.getMaterialShapeDrawable(false);
        MaterialShapeDrawable background2 = this.getMaterialShapeDrawable(true);
        if (background != null) {
            background.setStroke(strokeWidth, strokeColor);
            if (background2 != null) {
                int surfaceStrokeColor = strokeUsesSurfaceColor ? MaterialColors.getColor(materialButton, R.attr.colorSurface) : 0;
                background2.setStroke(strokeWidth, surfaceStrokeColor);
            }

        }
    }
}
