/*
 * Draws a badge background as an anti-aliased rounded rectangle inside a rectangle that is inset
 * from the drawable bounds. The horizontal inset comes from the host badge view, and the vertical
 * inset is the view's vertical inset plus 4 pixels. The two constructors set kind 0 or 1,
 * depending on which badge text view type they receive. Every method switches on kind, but both
 * branches do the same work; only the cast in setBounds differs. setBounds must run before draw,
 * because bounds starts null and draw reads it without a check. Alpha and color filter changes go
 * to the single shared paint.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.melnofen.android.coursemessages.library.view.BbKitBadgeTextView;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

public final class BadgeDrawable2 extends Drawable {
    /**
     * Inset drawing rectangle: allocated on the first setBounds, then updated in place by later
     * calls.
     */
    public RectF bounds;
    public final int kind;
    public final BbKitTextView view;
    public final Paint paint = new Paint();

    public BadgeDrawable2(com.melnofen.mobile.android.bbkit.view.BbKitBadgeTextView bbKitBadgeTextView) {
        kind = 0;
        view = bbKitBadgeTextView;
        paint.setAntiAlias(true);
    }

    public BadgeDrawable2(BbKitBadgeTextView bbKitBadgeTextView) {
        kind = 1;
        view = bbKitBadgeTextView;
        paint.setAntiAlias(true);
    }

    @Override
    public final void draw(Canvas canvas) {
        RectF rectF = bounds;
        switch (this.kind) {
            case 0: {
                float bottom = rectF.bottom;
                // The corner radius is 40% of the rectangle's bottom coordinate, or 40% of its
                // right coordinate when that is smaller. Example: right 50 and bottom 30 give
                // radius 12; right 20 and bottom 30 give radius 8.
                float radius = (float) (bottom * 0.4d);
                float right = rectF.right;
                if (right < bottom) {
                    radius = (float) (right * 0.4d);
                }
                canvas.drawRoundRect(rectF, radius, radius, paint);
                return;
            }
            default: {
                float bottom = rectF.bottom;
                float radius = (float) (bottom * 0.4d);
                float right = rectF.right;
                if (right < bottom) {
                    radius = (float) (right * 0.4d);
                }
                canvas.drawRoundRect(rectF, radius, radius, paint);
                return;
            }
        }
    }

    @Override
    public final int getOpacity() {
        switch (kind) {
            case 0:
                // -2 is PixelFormat.TRANSPARENT, and both kinds report it.
                return -2;
            default:
                return -2;
        }
    }

    @Override
    public final void setAlpha(int alpha) {
        switch (kind) {
            case 0:
                paint.setAlpha(alpha);
                return;
            default:
                paint.setAlpha(alpha);
                return;
        }
    }

    @Override
    public final void setBounds(int left, int top, int right, int bottom) {
        switch (kind) {
            case 0: {
                com.melnofen.mobile.android.bbkit.view.BbKitBadgeTextView badgeView = (com.melnofen.mobile.android.bbkit.view.BbKitBadgeTextView) view;
                // The superclass records the raw bounds first, so getBounds() returns the uninset
                // rectangle while drawing uses the inset copy.
                super.setBounds(left, top, right, bottom);
                RectF rectF = bounds;
                if (rectF == null) {
                    // Example: bounds (0,0,100,40) with horizontalInset 6 and verticalInset 2 give
                    // RectF(6,6,94,34).
                    int insetLeft = left + badgeView.horizontalInset;
                    int insetTop = top + badgeView.verticalInset + 4;
                    bounds = new RectF(insetLeft, insetTop, right - badgeView.horizontalInset, bottom - badgeView.verticalInset - 4);
                    return;
                }
                int horizontalInset = badgeView.horizontalInset;
                int insetTop = badgeView.verticalInset + top + 4;
                // Later calls reuse the existing RectF, so no new object is allocated on each
                // layout pass.
                rectF.set(left + horizontalInset, insetTop, right - horizontalInset, bottom - badgeView.verticalInset - 4);
                return;
            }
            default: {
                BbKitBadgeTextView badgeView = (BbKitBadgeTextView) view;
                super.setBounds(left, top, right, bottom);
                RectF rectF = bounds;
                if (rectF == null) {
                    int insetLeft = left + badgeView.horizontalInset;
                    int insetTop = top + badgeView.verticalInset + 4;
                    bounds = new RectF(insetLeft, insetTop, right - badgeView.horizontalInset, bottom - badgeView.verticalInset - 4);
                    return;
                }
                int horizontalInset = badgeView.horizontalInset;
                int insetTop = badgeView.verticalInset + top + 4;
                rectF.set(left + horizontalInset, insetTop, right - horizontalInset, bottom - badgeView.verticalInset - 4);
                return;
            }
        }
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        switch (kind) {
            case 0:
                paint.setColorFilter(colorFilter);
                return;
            default:
                paint.setColorFilter(colorFilter);
                return;
        }
    }
}
