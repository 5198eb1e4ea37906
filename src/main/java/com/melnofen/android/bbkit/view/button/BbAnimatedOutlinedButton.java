/*
 * Adds a stroked outline to the animated button, drawn as a curve through the subclass's mPoints
 * list; the subclass also sets mRadius and the control-point sizes. Attribute parsing extends the
 * base with border gradient colours, a doubled stroke width and a dashed flag. init builds the
 * border paint and then the dashed paint after the base paints. onDown switches the border to its
 * pressed gradient, and reset rebuilds both paints before the base reset redraws. The dashed
 * effect paints in the body colour over the outline, so it depends on an opaque body.
 */
package com.melnofen.android.bbkit.view.button;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.melnofen.android.bbkit.R;
import com.melnofen.android.bbkit.view.BbAnimatedPoint;
import com.melnofen.mobile.android.bbfoundation.log.Logr;

import java.util.ArrayList;

import unnamed.ListUtil;

/**
 * Custom button with an animated outline.
 */
public abstract class BbAnimatedOutlinedButton extends BbAnimatedButton {

    protected static final int OUTLINE_COLOR_DEFAULT = 0xFFFFFFFF;

    protected float mRadius;

    public Paint borderPaint;
    public Paint dashedPaint;
    public Path outlinePath;

    /**
     * Control-point offsets for points that are not top or bottom points; mGapX is set to half the
     * stroke width on every init.
     */
    protected float mHorizontalControlPointWidth;
    protected float mVerticalControlPointHeight;
    protected ArrayList<BbAnimatedPoint> mPoints;
    protected float mGapY;
    protected float mGapX;

    protected int mBorderStartColor;
    protected int mBorderEndColor;
    protected int mBorderStartColorPressed;
    protected int mBorderEndColorPressed;

    protected boolean mDashedBorder;

    public BbAnimatedOutlinedButton(Context context) {
        super(context);
    }

    public BbAnimatedOutlinedButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BbAnimatedOutlinedButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public final void initBorderPaint() {
        // The paint is created once and then reconfigured on each init or reset; its stroke width
        // is the already doubled mStrokeWidth.
        borderPaint = borderPaint == null ? new Paint() : borderPaint;
        borderPaint.setAntiAlias(true);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeCap(Paint.Cap.SQUARE);
        updatePainterShader(borderPaint, mBorderStartColor, mBorderEndColor, 0);
        borderPaint.setStrokeWidth(mStrokeWidth);
    }

    public final void initDashedPaint() {
        // A new paint is built on each call, in the body colour and twice the border width so it
        // covers the stroke fully. Dash intervals alternate drawn and skipped lengths, so 10 px of
        // body colour covers the outline and then 26 px is left visible. It must run after
        // initBorderPaint, whose width it copies.
        dashedPaint = new Paint();
        dashedPaint.setColor(mBackgroundColor);
        dashedPaint.setStyle(Paint.Style.STROKE);
        float[] intervals = new float[]{BUTTON_DASHED_SPACE_LENGTH, BUTTON_DASHED_LINE_LENGTH};
        DashPathEffect dash = new DashPathEffect(intervals, 1.0f);
        dashedPaint.setStrokeWidth(borderPaint.getStrokeWidth() * 2);
        dashedPaint.setPathEffect(dash);
    }

    @Override
    public void init() {
        super.init();
        mGapX = mStrokeWidth / 2;
        initBorderPaint();
        initDashedPaint();
    }

    @Override
    public void onDown(float x) {
        // The border switches to its pressed gradient before the base class switches the text and
        // background.
        updatePainterShader(borderPaint, mBorderStartColorPressed, mBorderEndColorPressed, 0);
        super.onDown(x);
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // An absent stroke width attribute leaves this at -1 (see parseAttributes), so no outline
        // is drawn.
        if (mStrokeWidth <= 0) {
            return;
        }

        Path path = new Path();
        for (int i = 0; i < mPoints.size(); i++) {
            BbAnimatedPoint nowPoint = mPoints.get(i);
            // Each segment starts from its predecessor; for index 0 the predecessor is fetched
            // with ListUtil.fromEnd.
            BbAnimatedPoint prePoint = i == 0 ? ListUtil.fromEnd(1, mPoints) : mPoints.get(i - 1);
            path.moveTo(prePoint.x, prePoint.y);
            // ignore the same points
            if (prePoint.x == nowPoint.x && prePoint.y == nowPoint.y) {
                continue;
            }
            // Each control point is the point plus its direction factor times a length: mRadius /
            // 3 for top or bottom points, otherwise the horizontal width or vertical height. For
            // example, with mRadius 30 and rCPx 1, the first control point lies 10 px right of
            // prePoint.
            path.cubicTo(prePoint.x + prePoint.rCPx * (prePoint.isTopBottom ? mRadius / 3 : mHorizontalControlPointWidth),
                    prePoint.y + prePoint.rCPy * (prePoint.isTopBottom ? mRadius / 3 : mVerticalControlPointHeight),
                    nowPoint.x + nowPoint.lCPx * (nowPoint.isTopBottom ? mRadius / 3 : mHorizontalControlPointWidth),
                    nowPoint.y + nowPoint.lCPy * (nowPoint.isTopBottom ? mRadius / 3 : mVerticalControlPointHeight),
                    nowPoint.x, nowPoint.y);
        }


        // Draw the outline; the dashed overlay follows the path of this draw
        canvas.drawPath(path, borderPaint);

        if (mDashedBorder) {
            // The last dashed path drawn is kept in outlinePath.
            outlinePath = path;
            canvas.drawPath(outlinePath, dashedPaint);
        }
    }

    @Override
    public void parseAttributes(Context context, AttributeSet attrs, int defStyle) {
        super.parseAttributes(context, attrs, defStyle);

        // Shifting right by 24 bits extracts the alpha byte; any value below 0xff means the colour
        // is not fully opaque.
        if ((mBackgroundColor >>> 24) < 0xff
                || (mBackgroundStartColorPressed >>> 24) < 0xff
                || (mBackgroundEndColorPressed >>> 24) < 0xff) {
            Logr.warn("BbAnimatedOutlinedButton",
                    "As for the workaround in the outline redrawing, the button body color should not be transparent.");
        }

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BbAnimatedOutlinedButton);
        // The attribute is doubled: 3 px gives a 6 px stroke. When it is absent, -1 doubles to -2
        // and is clamped back to -1.
        mStrokeWidth = Math.max(BUTTON_ICON_SIZE_UNSPECIFIED,
                2 * a.getDimensionPixelOffset(R.styleable.BbAnimatedOutlinedButton_outline_stroke_width, BUTTON_ICON_SIZE_UNSPECIFIED));
        mBorderStartColor = a.getColor(R.styleable.BbAnimatedOutlinedButton_outline_border_start_color,
                OUTLINE_COLOR_DEFAULT);
        // As in the base class, each end colour defaults to its start colour, and the pressed
        // start defaults to the normal start.
        mBorderEndColor = a.getColor(R.styleable.BbAnimatedOutlinedButton_outline_border_end_color, mBorderStartColor);
        mBorderStartColorPressed = a.getColor(R.styleable.BbAnimatedOutlinedButton_outline_border_start_color_pressed,
                mBorderStartColor);
        mBorderEndColorPressed = a.getColor(R.styleable.BbAnimatedOutlinedButton_outline_border_end_color_pressed,
                mBorderStartColorPressed);
        mDashedBorder = a.getBoolean(R.styleable.BbAnimatedOutlinedButton_outline_dashed_line, false);
        a.recycle();
    }

    @Override
    public void reset() {
        // Border and dashed paints are restored before super.reset invalidates, so the redraw uses
        // the idle colours.
        if (!mReleaseKeepState) {
            initBorderPaint();
            initDashedPaint();
        }
        super.reset();
    }

    /** Set outline border color. */
    public void setBorderColor(int outlineColor) {
        mBorderStartColor = outlineColor;
        mBorderEndColor = mBorderStartColor;
        // Applied at once as a flat colour; the pressed variant below only takes effect on the
        // next onDown.
        updatePainterShader(borderPaint, mBorderStartColor, mBorderStartColor, 0);
        invalidate();
    }

    public void setBorderColorPressed(int outlineColor) {
        mBorderStartColorPressed = outlineColor;
        mBorderEndColorPressed = mBorderStartColorPressed;
        invalidate();
    }

}
