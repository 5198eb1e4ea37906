/*
 * Item decoration for the course content list. For each laid-out child, onDraw asks the fragment
 * for the row's primary-text offset and draws a light gray line along the child's bottom edge,
 * inset on the text side. Children without an adapter position, the adapter's last item and views
 * other than BbKitListItemView get no line.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.coursecontent.CourseContentFragment;
import com.melnofen.mobile.android.bbfoundation.util.BbRtlUtil;
import com.melnofen.mobile.android.bbkit.view.listitem.BbKitListItemView;

/**
 * Draws a one-pixel divider under each content row but the last, starting at the row's primary
 * text so it lines up with the titles.
 */
public final class CourseContentItemDecoration extends RecyclerView.ItemDecoration {
    public final CourseContentFragment fragment;
    /**
     * One Paint is set up once and reused for every line, so onDraw allocates nothing per frame.
     */
    private final Paint paint = new Paint();

    public CourseContentItemDecoration(CourseContentFragment fragment) {
        this.fragment = fragment;
        paint.setColor(Color.LTGRAY);
        // The stroke width is in pixels, not dp.
        paint.setStrokeWidth(1);
    }

    @Override
    public final void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        // With no adapter the count is 0, so every row fails the position check below and nothing
        // is drawn.
        int itemCount = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            // Example: with 5 items, positions 0 to 3 get a line and position 4 does not.
            // NO_POSITION (-1) is also skipped.
            if (position < 0 || position >= itemCount - 1 || !(child instanceof BbKitListItemView)) {
                continue;
            }
            int offset = CourseContentFragment.getPrimaryTextOffset(fragment, (BbKitListItemView) child);
            float y = child.getBottom();
            // In RTL the text starts on the right, so the inset moves to the right end. For a row
            // from 0 to 1080 with offset 72, LTR draws from 72 to 1080 and RTL draws from 0 to
            // 1008.
            if (BbRtlUtil.isRtl(child.getContext())) {
                canvas.drawLine(child.getLeft(), y, child.getRight() - offset, y, paint);
            } else {
                canvas.drawLine(child.getLeft() + offset, y, child.getRight(), y, paint);
            }
        }
    }
}
