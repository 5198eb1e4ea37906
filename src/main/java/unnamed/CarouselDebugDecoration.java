/*
 * Draws carousel keylines over a RecyclerView's items, one line per entry in the keylines list,
 * coloured by each keyline's colour fraction and oriented by the carousel's scroll direction.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.R;
import com.google.android.material.carousel.CarouselLayoutManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class CarouselDebugDecoration extends RecyclerView.ItemDecoration {
    public final Paint keylinePaint = new Paint();

    /**
     * Starts empty and unmodifiable; callers replace the whole list to change what is drawn.
     */
    public List<CarouselKeyline> keylines = Collections.unmodifiableList(new ArrayList());

    public CarouselDebugDecoration() {
        this.keylinePaint.setStrokeWidth(5.0f);
        this.keylinePaint.setColor(-65281);
    }

    @Override
    public final void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(canvas, parent, state);
        // Re-read on every draw, so the width set in the constructor only lasts until the first
        // draw.
        float keylineWidth = parent.getResources().getDimension(R.dimen.m3_carousel_debug_keyline_width);
        this.keylinePaint.setStrokeWidth(keylineWidth);
        Iterator it = this.keylines.iterator();
        while (it.hasNext()) {
            CarouselKeyline keyline = (CarouselKeyline) it.next();
            // Blends the two fixed colours by colorFraction: 0 gives the first colour, 1 the
            // second, and 0.5 an even mix.
            this.keylinePaint.setColor(ColorUtils.blendARGB(-65281, -16776961, keyline.colorFraction));
            // The parent must use a CarouselLayoutManager or these casts fail. A horizontal
            // carousel gets a vertical line at x = location, and any other carousel a horizontal
            // line at y = location, each spanning two coordinates read from the manager.
            if (((CarouselLayoutManager) parent.getLayoutManager()).isHorizontal()) {
                float location = keyline.location;
                canvas.drawLine(location, (float) ((CarouselLayoutManager) parent.getLayoutManager()).F.i(), location, (float) ((CarouselLayoutManager) parent.getLayoutManager()).F.d(), this.keylinePaint);
            } else {
                float location = keyline.location;
                canvas.drawLine((float) ((CarouselLayoutManager) parent.getLayoutManager()).F.f(), location, (float) ((CarouselLayoutManager) parent.getLayoutManager()).F.g(), location, this.keylinePaint);
            }
        }
    }
}
