package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws a one-pixel divider under every attempt row of the attempts list; the title row (position
 * 0) and the last row get none.
 */
public final class GradesItemDecoration extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();

    public GradesItemDecoration() {
        paint.setColor(Color.LTGRAY);
        paint.setStrokeWidth(1);
    }

    @Override
    public final void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int count = parent.getChildCount();
        int itemCount = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position <= 0 || position >= itemCount - 1) {
                continue;
            }
            float y = child.getBottom();
            canvas.drawLine(child.getLeft(), y, child.getRight(), y, paint);
        }
    }
}
