/*
 * Draws the shape's stroke everywhere except inside the cutout rectangle held in the shared cutout
 * state, by clipping that area out around the parent's stroke drawing.
 */
package unnamed;

import android.graphics.Canvas;

import com.google.android.material.shape.MaterialShapeDrawable;

public final class ClipOutStrokeDrawable extends CutoutShapeDrawable {
    public ClipOutStrokeDrawable(MaterialShapeDrawable.MaterialShapeDrawableState materialShapeDrawableState) {
        super(materialShapeDrawableState);
    }

    @Override
    public final void drawStrokeShape(Canvas canvas) {
        if (this.cutoutState.cutoutBounds.isEmpty()) {
            super.drawStrokeShape(canvas);
            return;
        }
        // Save and restore keep the clip limited to this stroke pass.
        canvas.save();
        canvas.clipOutRect(this.cutoutState.cutoutBounds);
        super.drawStrokeShape(canvas);
        canvas.restore();
    }
}
