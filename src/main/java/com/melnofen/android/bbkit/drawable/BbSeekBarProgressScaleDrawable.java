/*
 * Wraps a progress drawable and draws vertical tick lines over it, one for each option, at a
 * horizontal fraction of the clipped width. Alpha, color filter, level, opacity and constant state
 * all go to the wrapped drawable. The tick lines always use a new Paint, so setAlpha and
 * setColorFilter do not change them.
 */
package com.melnofen.android.BbKit.drawable;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import com.melnofen.android.BbFoundation.util.StringUtil;
import com.melnofen.android.BbKit.view.BbSeekBar;

import java.util.ArrayList;
import java.util.List;

/**
 * A drawable which can draw SeekBar's scale(Dash-like) above the progress background.
 * The scale count will be determined by its optionDataList.
 * Note: The percentage of each scale on the progress view is determined by {@link #optionDataList}
 *
 */
public class BbSeekBarProgressScaleDrawable extends Drawable {

    // real progress drawable
    public Drawable nativeDrawable;

    /**
     * Stroke width of the tick lines. At 0 or below, only the wrapped drawable is drawn.
     */
    public int scaleWidth;

    public int scaleColor;

    /**
     * Owned copy filled by setBbSeekBarOptionData. Each entry's fraction places one tick.
     */
    public List<BbSeekBar.BbSeekBarOptionData> optionDataList = new ArrayList<>();

    @Override
    public void draw(final Canvas canvas) {
        if (nativeDrawable != null) {
            // Bounds are copied on every draw, so the wrapped drawable follows this drawable's
            // bounds.
            nativeDrawable.setBounds(getBounds());
            nativeDrawable.draw(canvas);
        }
        if (scaleWidth > 0) {
            Paint paint = getPaint();
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(scaleWidth);
            // Treats the clip's left offset as padding on both sides. A left of -10 gives 20.
            int horizontalPadding = 2 * Math.abs(canvas.getClipBounds().left);

            for (BbSeekBar.BbSeekBarOptionData optionData : optionDataList) {
                // An option with empty text still takes a place but draws an invisible line.
                if (StringUtil.isEmpty(optionData.getText())) {
                    paint.setColor(Color.TRANSPARENT);
                } else {
                    paint.setColor(scaleColor);
                }
                float effectiveWidth = canvas.getClipBounds().width() - horizontalPadding;
                // For example, a clip width of 500 with padding 20 leaves 480, so a fraction of
                // 0.5 draws at x = 240.
                float xPosition = effectiveWidth * optionData.getFraction();

                if (nativeDrawable != null) {
                    // Each line spans the wrapped drawable's top to bottom. Without a wrapped
                    // drawable, no tick is drawn.
                    canvas.drawLine(xPosition, nativeDrawable.getBounds().top,
                            xPosition, nativeDrawable.getBounds().bottom, paint);
                }

            }
        }
    }

    public Paint getPaint() {
        return new Paint();
    }

    public void setNativeDrawable(Drawable bbProgressDrawable) {
        this.nativeDrawable = bbProgressDrawable;
    }

    public void setScaleColor(int scaleColor) {
        this.scaleColor = scaleColor;
    }

    @Override
    public void setAlpha(final int alpha) {
        if (nativeDrawable != null) {
            nativeDrawable.setAlpha(alpha);
        }
    }

    @Override
    public void setColorFilter(final ColorFilter colorFilter) {
        if (nativeDrawable != null) {
            nativeDrawable.setColorFilter(colorFilter);
        }
    }

    @Override
    public int getOpacity() {
        return (nativeDrawable != null) ? nativeDrawable.getOpacity() : PixelFormat.UNKNOWN;
    }

    /**
     * Forwards the level to the native progress drawable.
     */
    @Override
    public boolean onLevelChange(int level) {
        if (nativeDrawable != null) {
            // Forwarding the level lets the wrapped progress drawable show the current progress.
            nativeDrawable.setLevel(level);
        }

        return super.onLevelChange(level);
    }

    @Override
    public Drawable.ConstantState getConstantState() {
        return (nativeDrawable != null) ? nativeDrawable.getConstantState() : null;
    }

    public void setScaleWidth(int scaleWidth) {
        this.scaleWidth = scaleWidth;
    }

    public void setBbSeekBarOptionData(List<BbSeekBar.BbSeekBarOptionData> optionDataList) {
        this.optionDataList.clear();
        // Copies the entries, so later changes to the caller's list do not affect the ticks. A
        // null argument throws from addAll.
        this.optionDataList.addAll(optionDataList);
    }

}
