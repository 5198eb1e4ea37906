/*
 * Outline provider that gives the ImageFilterView a rounded rectangle covering its full width and
 * height. The corner radius is scaled by view.n against the smaller side for kind 0 and taken
 * directly from view.o for any other kind.
 */
package unnamed;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.constraintlayout.utils.widget.ImageFilterView;

public final class ImageFilterOutlineProvider extends ViewOutlineProvider {
    public final ImageFilterView view;
    public final int kind;

    public ImageFilterOutlineProvider(final ImageFilterView view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void getOutline(final View view, final Outline outline) {
        switch (kind) {
            case 0: {
                int w = this.view.getWidth();
                int h = this.view.getHeight();
                // Radius is min(w, h) * n / 2; for a 200 by 100 view with n = 0.5 that is 100 *
                // 0.5 / 2 = 25.
                outline.setRoundRect(0, 0, w, h, Math.min(w, h) * this.view.n / 2.0f);
                return;
            }
            default: {
                outline.setRoundRect(0, 0, this.view.getWidth(), this.view.getHeight(), this.view.o);
            }
        }
    }
}
