/*
 * Shape delegate that installs a ShapeOutlineProvider on the view when constructed, then clips the
 * view to its outline only while the inherited flag a is false.
 */
package unnamed;

import android.view.View;

import androidx.annotation.DoNotInline;

import com.google.android.material.shape.ShapeableDelegate;

public final class ViewOutlineDelegate extends ShapeableDelegate {
    public ViewOutlineDelegate(View view) {
        applyOutlineProvider(view);
    }

    @DoNotInline
    private void applyOutlineProvider(View view) {
        view.setOutlineProvider(new ShapeOutlineProvider(2, this));
    }

    @Override // com.google.android.material.shape.ShapeableDelegate
    public final void a(View view) {
        view.setClipToOutline(!a);
        // With a set, clipping is off and the view is simply redrawn; otherwise the outline is
        // recomputed so that the clip follows the current shape.
        if (a) {
            view.invalidate();
        } else {
            view.invalidateOutline();
        }
    }

    @Override // com.google.android.material.shape.ShapeableDelegate
    public final boolean b() {
        return a;
    }
}
