package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

/**
 * Posted by AnchoredPopupWindow.showAsDropDown once the popup is laid out: draws the popup's
 * rounded background with an arrow pointing at the anchor's centre, on top when the popup opened
 * below the anchor and at the bottom when it opened above it.
 */
public final class PopupPositionUpdater implements Runnable {
    public final View anchor;
    public final View contentView;
    public final int width;
    public final AnchoredPopupWindow popup;
    public final int height;

    public PopupPositionUpdater(View anchor, View contentView, int width, AnchoredPopupWindow popup, int height) {
        this.anchor = anchor;
        this.contentView = contentView;
        this.width = width;
        this.popup = popup;
        this.height = height;
    }

    @Override
    public final void run() {
        AnchoredPopupWindow popup = this.popup;
        // The measured size wins over the requested one once the content is laid out.
        int popupWidth = contentView.getWidth() > 0 ? contentView.getWidth() : width;
        int popupHeight = contentView.getHeight() > 0 ? contentView.getHeight() : height;
        if (popupWidth <= 0 || popupHeight <= 0 || popup.paint == null) {
            return;
        }
        int[] anchorLocation = new int[2];
        anchor.getLocationOnScreen(anchorLocation);
        int[] popupLocation = new int[2];
        contentView.getLocationOnScreen(popupLocation);
        // Below the anchor means the arrow sits on top and points up.
        boolean arrowOnTop = popupLocation[1] >= anchorLocation[1] + anchor.getHeight() / 2;
        // The arrow points at the anchor's centre, kept clear of the rounded corners.
        float arrowX = anchorLocation[0] + anchor.getWidth() / 2f - popupLocation[0];
        float minX = popup.arrowOffset + popup.arrowWidth;
        float maxX = popupWidth - popup.arrowOffset - popup.arrowWidth;
        arrowX = Math.max(minX, Math.min(maxX, arrowX));

        Bitmap bitmap = Bitmap.createBitmap(popupWidth, popupHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        popup.paint.setColor(Color.WHITE);
        Path body = new Path();
        body.addRoundRect(new RectF(0, popup.arrowHeight, popupWidth, popupHeight - popup.arrowHeight), popup.cornerRadii, Path.Direction.CW);
        canvas.drawPath(body, popup.paint);
        // createPath flips the points to the bottom edge when the arrow is not on top.
        PointF[] arrow = new PointF[]{
                new PointF(arrowX - popup.arrowWidth, popup.arrowHeight + 1),
                new PointF(arrowX, 0),
                new PointF(arrowX + popup.arrowWidth, popup.arrowHeight + 1)};
        canvas.drawPath(popup.createPath(arrow, arrowOnTop), popup.paint);

        // The previous background bitmap is released before the new one replaces it.
        if (popup.blurBitmap != null && !popup.blurBitmap.isRecycled()) {
            popup.blurBitmap.recycle();
        }
        popup.blurBitmap = bitmap;
        contentView.setBackground(new BitmapDrawable(popup.resources, bitmap));
    }
}
