/*
 * Text view that draws its text along a vertical line instead of horizontally. Before the first
 * draw at a nonzero size, a pre-draw listener lays the text out once, using the view height as the
 * line width. It then builds a vertical path centered in the view from that layout's extents and
 * removes itself. onDraw draws the text on the path: bottom to top in LTR, top to bottom in RTL.
 */
package com.melnofen.android.plannerdiscovery.view.salary;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.support.v7.widget.AppCompatTextView;
import android.text.Layout;
import android.text.StaticLayout;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;

import com.melnofen.mobile.android.bbfoundation.util.BbRtlUtil;

public class VerticalTextView extends AppCompatTextView {
    private Path path;
    private StaticLayout staticLayout;

    public VerticalTextView(Context context) {
        super(context);
        setup();
    }

    public VerticalTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup();
    }

    public VerticalTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setup();
    }

    private void setup() {
        path = new Path();
        // Size and getLayout are only usable once the view is laid out, so the work waits for a
        // pre-draw with nonzero width and height.
        getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                int width = getWidth();
                int height = getHeight();
                if (width != 0 && height != 0) {
                    Layout layout = getLayout();
                    // Built only once; later text changes do not rebuild this layout or the path.
                    if (staticLayout == null) {
                        // Lay the text out using the view height as the line width
                        staticLayout = new StaticLayout(getText(), layout.getPaint(), getHeight(), layout.getAlignment(), layout.getSpacingMultiplier(), layout.getSpacingAdd(), true);

                        int layoutHeight = staticLayout.getHeight();
                        // layoutWidth is the first line's length along the path; layoutHeight is
                        // the text's thickness across it.
                        int layoutWidth = (int) staticLayout.getLineWidth(0);
                        // If either extent is 0 the path stays empty, yet the listener is still
                        // removed below.
                        if (layoutHeight != 0 && layoutWidth != 0) {
                            updatePath(width, height, layoutHeight, layoutWidth);
                        }

                        getViewTreeObserver().removeOnPreDrawListener(this);
                    }
                }
                // Returning true lets the current draw go ahead.
                return true;
            }
        });
    }

    private void updatePath(int width, int height, int layoutHeight, int layoutWidth) {
        // Centers the text's thickness horizontally: width 40 and layoutHeight 20 give x1 = 30 in
        // LTR and 10 in RTL.
        int x1 = width / 2 + layoutHeight / 2;
        // Centers the line vertically: height 200 and layoutWidth 120 give y1 = 160 and y2 = 40
        // before any swap.
        int y1 = height / 2 + layoutWidth / 2;
        int y2 = height / 2 - layoutWidth / 2;

        if (BbRtlUtil.isRtl(getContext())) {
            x1 = width / 2 - layoutHeight / 2;
        } else {
            // Swap y
            int temp = y1;
            y1 = y2;
            y2 = temp;
        }

        path.reset();
        // In LTR the swap makes this the bottom point, so text runs upward; in RTL it starts at
        // the top.
        path.moveTo(x1, y2);
        path.lineTo(x1, y1);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Until the path is built it is empty and nothing is drawn; zero offsets start the text at
        // the path's first point.
        canvas.drawTextOnPath(getText().toString(), path, 0, 0, getLayout().getPaint());
    }
}
