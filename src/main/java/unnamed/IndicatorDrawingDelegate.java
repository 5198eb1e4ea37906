/*
 * Base for progress-indicator drawing strategies. It keeps the BaseProgressIndicatorSpec given at
 * construction for subclasses and declares the steps each concrete delegate must supply: canvas
 * adjustment, track, active-indicator and wave drawing, and preferred size.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.google.android.material.progressindicator.BaseProgressIndicatorSpec;
import com.google.android.material.progressindicator.DrawingDelegate$ActiveIndicator;

public abstract class IndicatorDrawingDelegate {
    /**
     * Set once in the constructor and never reassigned, so every drawing call on one delegate sees
     * the same spec.
     */
    public final BaseProgressIndicatorSpec spec;

    public IndicatorDrawingDelegate(BaseProgressIndicatorSpec baseProgressIndicatorSpec) {
        this.spec = baseProgressIndicatorSpec;
    }

    public abstract void adjustCanvas(Canvas canvas, Rect bounds, float fraction, boolean isShowing, boolean isHiding);

    public abstract void drawActiveIndicator(Canvas canvas, Paint paint, DrawingDelegate$ActiveIndicator activeIndicator, int alpha);

    public abstract void drawTrack(Canvas canvas, Paint paint, int color, int alpha);

    public abstract void drawWave(Canvas canvas, Paint paint, float startFraction, float endFraction, int color, int alpha, int gap);

    public abstract int getPreferredHeight();

    public abstract int getPreferredWidth();
}
