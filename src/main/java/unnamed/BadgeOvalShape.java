/*
 * Draws a badge as a filled circle with a soft radial shadow behind it, centred on the badge view.
 * Each of the two constructors serves one of two badge view classes: it writes the shadow radius
 * into that view and builds the gradient paint. type records which constructor ran, so draw casts
 * the view back to the right class and reads the shadow radius from it.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.drawable.shapes.OvalShape;

import com.melnofen.android.coursemessages.library.view.BbKitBadgeTextView;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

public final class BadgeOvalShape extends OvalShape {
    /**
     * 1 means the course-messages badge view and 0 the bbkit one; draw uses it to pick the cast.
     */
    public final int type;
    public final BbKitTextView badgeView;
    public final Paint shadowPaint = new Paint();
    /**
     * Diameter of the filled circle; the shadow extends shadowRadius beyond half of it.
     */
    public final int diameter;

    public BadgeOvalShape(BbKitBadgeTextView bbKitBadgeTextView, int shadowRadius, int diameter) {
        this.type = 1;
        this.badgeView = bbKitBadgeTextView;
        // The radius is stored on the view, not on the shape, and draw reads it back from there.
        bbKitBadgeTextView.shadowRadius = shadowRadius;
        this.diameter = diameter;
        // Integer division floors odd sizes, so a diameter of 15 gives a centre of 7.
        float center = (float) (diameter / 2);
        // The gradient starts at the first colour at the centre and fades to fully transparent at
        // shadowRadius; CLAMP keeps it transparent beyond that.
        this.shadowPaint.setShader(new RadialGradient(center, center, bbKitBadgeTextView.shadowRadius, new int[]{1426063360, 0}, null, Shader.TileMode.CLAMP));
    }

    public BadgeOvalShape(com.melnofen.mobile.android.bbkit.view.BbKitBadgeTextView bbKitBadgeTextView, int shadowRadius, int diameter) {
        this.type = 0;
        this.badgeView = bbKitBadgeTextView;
        bbKitBadgeTextView.shadowRadius = shadowRadius;
        this.diameter = diameter;
        float center = (float) (diameter / 2);
        this.shadowPaint.setShader(new RadialGradient(center, center, bbKitBadgeTextView.shadowRadius, new int[]{1426063360, 0}, null, Shader.TileMode.CLAMP));
    }

    @Override
    public final void draw(Canvas canvas, Paint paint) {
        switch (this.type) {
            case 0:
                {
                    com.melnofen.mobile.android.bbkit.view.BbKitBadgeTextView bbKitBadgeTextView = (com.melnofen.mobile.android.bbkit.view.BbKitBadgeTextView) this.badgeView;
                    int width = bbKitBadgeTextView.getWidth();
                    int height = bbKitBadgeTextView.getHeight();
                    float centerX = (float) (width / 2);
                    float centerY = (float) (height / 2);
                    // The shadow circle is drawn first and the fill second, so the fill covers the
                    // shadow's centre. For example, diameter 20 and shadowRadius 4 give a shadow
                    // of radius 14 under a fill of radius 10.
                    canvas.drawCircle(centerX, centerY, ((float) (this.diameter / 2)) + bbKitBadgeTextView.shadowRadius, this.shadowPaint);
                    // The fill uses the paint passed in by the caller, so its colour comes from
                    // there and not from this shape.
                    canvas.drawCircle(centerX, centerY, (float) (this.diameter / 2), paint);
                    return;
                }
            default:
                {
                    BbKitBadgeTextView bbKitBadgeTextView = (BbKitBadgeTextView) this.badgeView;
                    int width = bbKitBadgeTextView.getWidth();
                    int height = bbKitBadgeTextView.getHeight();
                    float centerX = (float) (width / 2);
                    float centerY = (float) (height / 2);
                    canvas.drawCircle(centerX, centerY, ((float) (this.diameter / 2)) + bbKitBadgeTextView.shadowRadius, this.shadowPaint);
                    canvas.drawCircle(centerX, centerY, (float) (this.diameter / 2), paint);
                    return;
                }
        }
    }
}
