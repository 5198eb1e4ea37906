/*
 * Sizes a popup's height from the space around its anchor view, shows it as a drop-down, and
 * recycles an attached bitmap when it is dismissed. The one-argument showAsDropDown delegates
 * through PopupWindowCompat with zero offsets and top|end gravity. The four-argument form picks
 * the height, posts a position update to the content view and only then lets the platform show the
 * popup. maxHeight must be set before showing, because the height choice compares both free spaces
 * against it. createPath is a separate helper that builds a closed polygon from points, optionally
 * mirrored against the current popup height.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

import androidx.core.widget.PopupWindowCompat;

import com.newrelic.agent.android.instrumentation.LogInstrumentation;

public final class AnchoredPopupWindow extends PopupWindow
{
    public Paint paint;
    public float cornerRadii[];
    public int arrowWidth;
    public int arrowHeight;
    public int arrowOffset;
    public Bitmap blurBitmap;
    public Resources resources;
    public int maxHeight;

    public AnchoredPopupWindow(Context context, AttributeSet attributeset)
    {
        super(context, attributeset);
    }

    @Override
    public final void showAsDropDown(View view)
    {
        PopupWindowCompat.showAsDropDown(this, view, 0, 0, Gravity.TOP | Gravity.END);
    }

    @Override
    public final void showAsDropDown(View view, int xoff, int yoff, int gravity)
    {
        // Both the anchor's screen location and the visible display frame are in screen
        // coordinates, so they can be subtracted directly.
        int location[] = new int[2];
        view.getLocationOnScreen(location);
        Rect rect = new Rect();
        view.getWindowVisibleDisplayFrame(rect);
        // spaceAbove is the visible space above the anchor and height is the space below it. Example: a
        // frame of 0..1000 with an anchor at top 300 and 100 tall gives 300 above and 600 below.
        int top = location[1];
        int spaceAbove = top - rect.top;
        int height = rect.bottom - top - view.getHeight();
        // Fit between the anchor and the screen edge when the larger space is still below the limit
        if (height >= maxHeight || spaceAbove >= maxHeight)
        {
            // Once either side can hold maxHeight, the popup uses exactly maxHeight, even if the
            // side below is the smaller one.
            height = maxHeight;
        } else
        if (height < spaceAbove)
        {
            // Example: 200 below and 350 above with maxHeight 500 gives 350; when the space below
            // is the larger one, it is kept as it is.
            height = spaceAbove;
        }
        setHeight(height);
        // These read back the values just set; a negative value, such as the wrap or match layout
        // constants, skips the position update.
        int width = getWidth();
        int popupHeight = getHeight();
        if (width >= 0 && popupHeight >= 0)
        {
            View contentView = getContentView();
            // post queues the update, so PopupPositionUpdater runs later, after the
            // super.showAsDropDown call below has run.
            contentView.post(new PopupPositionUpdater(view, contentView, width, this, popupHeight));
        } else
        {
            LogInstrumentation.e("PopupWindowUtil", "Error. width and height should > 0");
        }
        // Called after setHeight, so the popup opens at the fitted height.
        super.showAsDropDown(view, xoff, yoff, gravity);
    }

    /**
     * When flag is true, each y is kept as given; when false, it is mirrored as getHeight() - y,
     * so y 10 in a 200-high popup becomes 190. Fewer than two points yields an empty path.
     */
    public final Path createPath(PointF points[], boolean flag)
    {
        Path path = new Path();
        if (points.length > 1)
        {
            float x = points[0].x;
            float y = points[0].y;
            float pathY;
            float x1;
            if (flag)
            {
                pathY = y;
            } else
            {
                pathY = getHeight() - y;
            }
            path.moveTo(x, pathY);
            for (int l = 1; l < points.length; l++)
            {
                x1 = points[l].x;
                float y1 = points[l].y;
                if (flag)
                {
                    pathY = y1;
                } else
                {
                    pathY = getHeight() - y1;
                }
                path.lineTo(x1, pathY);
            }

        }
        // Closing joins the last point back to the first, so the result is a polygon rather than
        // an open line.
        path.close();
        return path;
    }

    @Override
    public final void dismiss()
    {
        // The bitmap is released only when it is present and not already recycled; the dismiss
        // call that follows runs in every case.
        if (blurBitmap != null && !blurBitmap.isRecycled())
        {
            blurBitmap.recycle();
        }
        super.dismiss();
    }
}
