/*
 * ShadowDrawer that draws a list of child ShadowDrawers in list order. Each child receives this
 * object's stored transform instead of the matrix argument, along with the same renderer, alpha
 * and canvas.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;

import com.google.android.material.shadow.ShadowRenderer;

import java.util.ArrayList;

public final class ShadowGroupOperation extends ShadowDrawer {
    public final ArrayList shadowOperations;
    public final Matrix transform;

    public ShadowGroupOperation(ArrayList arrayList, Matrix matrix) {
        this.shadowOperations = arrayList;
        this.transform = matrix;
    }

    @Override // unnamed.ShadowDrawer
    public final void draw(Matrix matrix, ShadowRenderer shadowRenderer, int alpha, Canvas canvas) {
        // Every element must be a ShadowDrawer; any other element throws ClassCastException
        // partway through the drawing.
        for (ShadowDrawer shadowDrawer : (ArrayList<ShadowDrawer>) this.shadowOperations) {
            shadowDrawer.draw(this.transform, shadowRenderer, alpha, canvas);
        }
    }
}
