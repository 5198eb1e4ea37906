/*
 * Draws a multiple-choice option as a filled outline with a circle marker near the start edge, and
 * animates both when the option is touched. The outline is a closed path through ten
 * BbAnimatedPoint entries. Touch pinches the outline's top and bottom edges at the finger, slides
 * a gradient fill with it, and squeezes the circle vertically when the finger comes near it. On
 * release the selection toggles, touches are locked, and a Timer thread bounces the pinch and the
 * circle, posts the click to the UI thread, then unlocks and resets the shape. All geometry
 * (inset, handleSpacing, rtlOffset, rect, innerRect, points) is derived in onLayoutReady from the
 * size given to onSizeChanged, so drawing and touch handling depend on that having run.
 */
package com.melnofen.android.BbKit.view;

import com.melnofen.android.bbkit.view.BbAnimatedPoint;
import com.melnofen.android.bbkit.view.BbTextView;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import com.melnofen.android.BbFoundation.util.BbRtlUtil;
import com.melnofen.mobile.android.bbfoundation.util.PixelUtil;
import com.melnofen.android.BbKit.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class BbAnimatedMultipleChoiceView extends BbTextView implements View.OnTouchListener
{
    /**
     * Current choice; flipped on each ACTION_UP and passed to updateState to pick colours.
     */
    public boolean     selected;
    /**
     * True from ACTION_UP until the bounce animation ends, and onTouch returns false at once while
     * it is set; cleared from the Timer thread when the animation finishes.
     */
    public boolean     locked;

    /**
     * Tells whether point 2 lies within the circle's zone near the start edge;
     * updatePointsForTouch places that point one handleSpacing before the touch x. The limit T is
     * 0.1875 of the width less two insets. For example, width 600 and inset 10 give T = 92.5, so
     * in LTR a touch at 150 puts point 2 at 50, which is past. In RTL the comparison is mirrored
     * against rtlOffset - T. Needs at least three points.
     */
    public final boolean isPastThreshold() {
        boolean isPastThreshold = false;

        if (BbRtlUtil.isRtl(getContext())) {
            if (points.get(2).x > rtlOffset - (viewWidth * 0.1875f - inset * 2)) {
                isPastThreshold = true;
            }
        } else {
            if (points.get(2).x < viewWidth * 0.1875f - inset * 2) {
                isPastThreshold = true;
            }
        }
        return isPastThreshold;
    }

    /**
     * Size from the last onSizeChanged; zero until then.
     */
    public float               viewWidth;
    public float               viewHeight;
    /**
     * Shift that moves the circle and its label to the end side in RTL, and 0 in LTR; with width
     * 600, circleSize 60 and 10dp = 20 px it is 490, placing the circle at x 510 to 570.
     */
    public float               rtlOffset;

    /**
     * Returned by getId when non-zero; setId writes only this.
     */
    public int                 viewId;
    public ViewType            viewType;
    /**
     * Only consulted by updateState and onDraw when viewType is TITLE.
     */
    public StateType           stateType;

    /**
     * Bounds of the stroked circle; its height shrinks by twice dragOffset, and the bounce
     * animation edits its top and bottom directly.
     */
    public RectF               rect;
    /**
     * rect shrunk by the stroke width plus 4dp on each side; holds the ALMOST half disc.
     */
    public RectF               innerRect;
    public float               circleSize;

    /**
     * Ten outline points made by initPoints; 3 and 8 are the pinch tips on the bottom and top
     * edges, 2 and 4 or 9 and 7 are where each pinch starts and ends. Empty until the first
     * layout.
     */
    public List<BbAnimatedPoint> points;

    /**
     * Solid fill of the outline; the overridden setBackgroundColor writes here instead of the View
     * background.
     */
    public int                 backgroundColor;
    /**
     * Gradient ends used while a finger is down.
     */
    public int                 pressedShaderStartColor;
    public int                 pressedShaderEndColor;

    /**
     * Label drawn centred inside the circle for EDIT and VIEW.
     */
    public String              optionText;
    public int                 optionTextColor;
    /**
     * Last stroke colour from setPaintStyle; updateState reuses it as the text colour of a
     * selected option.
     */
    public int                 textColor = Color.BLACK;

    /**
     * Vertical margin unit, capped at 5dp: the outline rests one inset in from top and bottom, a
     * pinch reaches a second inset, and the circle top sits four insets down.
     */
    public int                 inset;
    /**
     * Half-width of a pinch, viewWidth / 6; curve handles sit a quarter of it from each tip.
     */
    public float               handleSpacing;
    /**
     * How far the circle is squeezed from top and from bottom, between 0 and circleSize / 6.
     */
    public float               dragOffset;
    /**
     * Reset and rebuilt from points on every draw.
     */
    public Path                path = new Path();

    public Paint               textPaint;
    public Paint               fillPaint;
    public Paint               strokePaint;
    /**
     * Fills the half disc drawn for the ALMOST title state.
     */
    public Paint               almostPaint;

    /**
     * Drives the release animation on its own thread; a new one is made per animation.
     */
    public Timer               animationTimer;
    /**
     * Check or cross image sized to circleSize, made by updateState for TITLE CORRECT and
     * INCORRECT.
     */
    public Bitmap              checkBitmap;

    public int         circleFillColor;

    /**
     * Without attributes parseAttributes is skipped, so the colour fields and optionText keep
     * their Java defaults.
     */
    public BbAnimatedMultipleChoiceView(Context context) {
        super(context);
        initView();
    }

    public BbAnimatedMultipleChoiceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes are read before initView so initFillPaint starts from the attribute colour;
        // updateState at the end of initView then replaces it through setBackgroundColor.
        parseAttributes(context, attrs, 0);
        initView();
    }

    public BbAnimatedMultipleChoiceView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        parseAttributes(context, attrs, defStyle);
        initView();
    }

    /**
     * Reuses an existing paint; equal colours at both gradient ends give a solid fill.
     */
    public final void initFillPaint()
    {
        if(fillPaint == null)
        {
            fillPaint = new Paint();
        }

        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setAntiAlias(true);

        applyShader(fillPaint, backgroundColor, backgroundColor, 0);
    }

    /**
     * Traces the points as one closed shape: moveTo the first, a cubic to each next point using
     * the previous point's right handle and this point's left handle, then a cubic from the last
     * back to the first. Adds to the given path without resetting it, and the list must not be
     * empty.
     */
    public final void buildPath(Path path, List<BbAnimatedPoint> points)
    {
        boolean fromStart = true;

        for(int i = 0;i < points.size();i ++)
        {
            BbAnimatedPoint p = points.get(i);

            if(fromStart)
            {
                path.moveTo(p.x, p.y);
                fromStart = false;
            }
            else
            {
                BbAnimatedPoint p0 = points.get(i - 1);

                // At rest points 1 to 4 share one corner and 7 to 9 another, so identical
                // neighbours add no zero-length curve.
                if(p0.x != p.x || p0.y != p.y)
                {
                    path.cubicTo(p0.rCPx, p0.rCPy, p.lCPx, p.lCPy, p.x, p.y);
                }
            }
        }

        // Closing curve from the last point back to the first.
        path.cubicTo(points.get(points.size() - 1).rCPx,
                     points.get(points.size() - 1).rCPy,
                     points.get(0).lCPx,
                     points.get(0).lCPy,
                     points.get(0).x,
                     points.get(0).y);
    }

    /**
     * One bounce step: moves the bottom tip (point 3) down and the top tip (point 8) up by
     * yOffset, so a positive offset flattens the pinch toward the edges and a negative one deepens
     * it. Handles are re-centred a quarter handleSpacing either side of each tip; points 2, 4, 7
     * and 9 stay put.
     */
    public final void shiftPoints(float yOffset)
    {
        BbAnimatedPoint p3 = points.get(3);

        p3.setXY(p3.x, p3.y + yOffset);
        p3.setCP(p3.x - handleSpacing / 4, p3.y,
                 p3.x + handleSpacing / 4, p3.y);

        BbAnimatedPoint p8 = points.get(8);

        p8.setXY(p8.x, p8.y - yOffset);
        p8.setCP(p8.x + handleSpacing / 4, p8.y,
                 p8.x - handleSpacing / 4, p8.y);
    }

    /**
     * Returns the outline to a plain rectangle one inset in from top and bottom: points 0 and 7 to
     * 9 at top-left, 1 to 4 at bottom-left, 5 bottom-right, 6 top-right. Every handle sits on its
     * point, so every segment is straight. Reads viewWidth, viewHeight and inset, so it needs
     * onLayoutReady's values.
     */
    public final void resetControlPoints()
    {
        BbAnimatedPoint p0 = points.get(0);

        p0.setXY(0, inset);
        p0.setCP(p0.x, p0.y, p0.x, p0.y);

        BbAnimatedPoint p1 = points.get(1);

        p1.setXY(0, viewHeight - inset);
        p1.setCP(p1.x, p1.y, p1.x, p1.y);

        BbAnimatedPoint p2 = points.get(2);

        p2.setXY(0, viewHeight - inset);
        p2.setCP(p2.x, p2.y, p2.x, p2.y);

        BbAnimatedPoint p3 = points.get(3);

        p3.setXY(0, viewHeight - inset);
        p3.setCP(p3.x, p3.y, p3.x, p3.y);

        BbAnimatedPoint p4 = points.get(4);

        p4.setXY(0, viewHeight - inset);
        p4.setCP(p4.x, p4.y, p4.x, p4.y);

        BbAnimatedPoint p5 = points.get(5);

        p5.setXY(viewWidth, viewHeight - inset);
        p5.setCP(p5.x, p5.y, p5.x, p5.y);

        BbAnimatedPoint p6 = points.get(6);

        p6.setXY(viewWidth, inset);
        p6.setCP(p6.x, p6.y, p6.x, p6.y);

        BbAnimatedPoint p7 = points.get(7);

        p7.setXY(0, inset);
        p7.setCP(p7.x, p7.y, p7.x, p7.y);

        BbAnimatedPoint p8 = points.get(8);

        p8.setXY(0, inset);
        p8.setCP(p8.x, p8.y, p8.x, p8.y);

        BbAnimatedPoint p9 = points.get(9);

        p9.setXY(0, inset);
        p9.setCP(p9.x, p9.y, p9.x, p9.y);
    }

    /**
     * Stroke for the circle outline, 5 px wide; setPaintStyle sets its colour later.
     */
    public final void initStrokePaint()
    {
        if(strokePaint == null)
        {
            strokePaint = new Paint();
        }

        strokePaint.setAntiAlias(true);
        strokePaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setTextAlign(Paint.Align.CENTER);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(5);
        strokePaint.setAntiAlias(true);

        strokePaint.setColor(textColor);
    }

    /**
     * Places the circle with its right edge 10dp before viewWidth / 6, shifted by rtlOffset, its
     * top four insets down, and dragOffset taken off top and bottom. Width 600, inset 10,
     * circleSize 60 and 10dp = 20 px give, in LTR, left 20, right 80, top 40 + dragOffset, bottom
     * 100 - dragOffset.
     */
    public final void updateRect()
    {
        int difViewSpace = PixelUtil.getPXFromDIP(getContext(), 10);

        rect.set(viewWidth / 6 - difViewSpace - circleSize + rtlOffset,
                inset * 4 + dragOffset,
                viewWidth / 6 - difViewSpace + rtlOffset,
                inset * 4 + circleSize - dragOffset);
    }

    /**
     * Insets rect by stroke width plus 4dp per side, for example 5 + 8 = 13 px; reads rect, so it
     * must follow updateRect.
     */
    public final void updateInnerRect()
    {
        int difViewSpace = PixelUtil.getPXFromDIP(getContext(), 4);

        innerRect.set(rect.left + strokePaint.getStrokeWidth() + difViewSpace,
                      rect.top + strokePaint.getStrokeWidth() + difViewSpace,
                      rect.right - strokePaint.getStrokeWidth() - difViewSpace,
                      rect.bottom - strokePaint.getStrokeWidth() - difViewSpace);
    }

    /**
     * Squeezes the circle in proportion to how far point 2 is past T: (T - x2) / T * viewWidth /
     * 64 in LTR, and the mirrored distance from rtlOffset - T in RTL, capped at circleSize / 6.
     * With width 600, T = 92.5 and a touch at 150, x2 = 50 and dragOffset is about 4.31; a touch
     * at 30 gives about 16.5, capped to 10. When not past, dragOffset keeps its last value; the
     * rects are refreshed either way.
     */
    public final void updateDragOffset()
    {
        if(isPastThreshold()) {

            if (BbRtlUtil.isRtl(getContext())) {
                dragOffset = (-1) * (rtlOffset - (viewWidth * 0.1875f - inset*2) - points.get(2).x) / (0.1875f * viewWidth - inset * 2) * (viewWidth/64);
            } else {
                dragOffset = (viewWidth * 0.1875f - inset*2 - points.get(2).x) / (0.1875f * viewWidth - inset * 2) * (viewWidth/64);
            }

            if (dragOffset >= circleSize /6) {
                dragOffset = circleSize /6;
            }
        }

        updateRect();
        updateInnerRect();
    }

    /**
     * Restores a round circle and a flat outline; postInvalidate lets the Timer thread call it
     * when the animation ends.
     */
    public final void resetDrag()
    {
        dragOffset = 0;
        updateRect();
        updateInnerRect();
        updateSpacing();
        postInvalidate();
    }

    /**
     * Goes through the overridden setBackgroundColor, so it changes the outline fill.
     */
    public final void updateBackground()
    {
        if(selected)
        {
            setBackgroundColor(getResources().getColor(R.color.multi_choice_bg_selected));
        }
        else
        {
            setBackgroundColor(getResources().getColor(R.color.multi_choice_bg_normal));
        }
    }

    /**
     * Recomputes handleSpacing from the current width and flattens the outline.
     */
    public final void updateSpacing()
    {
        handleSpacing = viewWidth / 6;
        resetControlPoints();
    }

    /**
     * Pinches the outline at the finger: tip 3 rises to two insets above the bottom and tip 8
     * drops to two insets below the top, both at xCoord. Each pinch starts and ends one
     * handleSpacing to either side, at points 2 and 4 on the bottom and 9 and 7 on the top. Each
     * side point keeps one handle on itself and reaches the other a quarter handleSpacing toward
     * its tip. Width 600 and a touch at 150 put the bottom points at x 50, 150 and 250.
     */
    public final void updatePointsForTouch(float xCoord)
    {
        BbAnimatedPoint p3 = points.get(3);

        p3.setXY(xCoord, viewHeight - inset * 2);
        p3.setCP(p3.x - handleSpacing / 4, p3.y,
                 p3.x + handleSpacing / 4, p3.y);

        BbAnimatedPoint p2 = points.get(2);

        // Only x changes for the side points, so they keep the edge height set by
        // resetControlPoints.
        p2.setXY(p3.x - handleSpacing, p2.y);
        p2.setCP(p2.x, p2.y, p2.x + handleSpacing / 4, p2.y);

        BbAnimatedPoint p4 = points.get(4);

        p4.setXY(p3.x + handleSpacing, p4.y);
        p4.setCP(p4.x - handleSpacing / 4, p4.y, p4.x, p4.y);

        BbAnimatedPoint p8 = points.get(8);

        p8.setXY(xCoord, inset * 2);
        p8.setCP(p8.x + handleSpacing / 4, p8.y,
                 p8.x - handleSpacing / 4, p8.y);

        BbAnimatedPoint p7 = points.get(7);

        p7.setXY(p8.x + handleSpacing, p7.y);
        p7.setCP(p7.x, p7.y, p7.x - handleSpacing / 4, p7.y);

        BbAnimatedPoint p9 = points.get(9);

        p9.setXY(p8.x - handleSpacing, p9.y);
        p9.setCP(p9.x + handleSpacing / 4, p9.y, p9.x, p9.y);

        invalidate();
    }

    /**
     * Matches the TextView text size; the colour set here is replaced when updateState runs at the
     * end of initView.
     */
    public final void initTextPaint()
    {
        if(textPaint == null)
        {
            textPaint = new Paint();
        }

        textPaint.setTextSize(getTextSize());
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setAntiAlias(true);
        textPaint.setColor(optionTextColor);
    }

    /**
     * The paints are created before updateState because it writes textPaint, strokePaint and,
     * through setBackgroundColor, fillPaint. points starts empty and gets its contents in
     * onLayoutReady. The padding applied here uses a width of 0.
     */
    public final void initView()
    {
        rect = new RectF();
        innerRect = new RectF();
        circleSize = PixelUtil.getPXFromDIP(getContext(), 30);

        initAlmostPaint();
        initTextPaint();
        initFillPaint();
        initStrokePaint();

        // Takes the pressed and other drawable states from the parent view.
        setDuplicateParentStateEnabled(true);

        dragOffset = 0;
        optionTextColor = getResources().getColor(R.color.dark_grey);
        setOnTouchListener(this);
        selected = false;
        setGravity(Gravity.CENTER_VERTICAL);
        viewType = ViewType.EDIT;
        stateType = StateType.CORRECT;

        points = new ArrayList<BbAnimatedPoint>();
        updatePadding();

        setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);

        updateState(selected);
    }

    /**
     * A null paint is ignored, so setBackgroundColor can run before fillPaint exists.
     */
    public final void applyShader(Paint paint, int color1, int color2, float driftAmount)
    {
        if(paint == null)
        {
            return;
        }
        paint.setShader(createShader(color1, color2, driftAmount));
    }

    /**
     * Horizontal gradient with color1 one view width before driftAmount and color2 at driftAmount,
     * repeated back and forth by MIRROR. Width 600 and a touch at 150 put color1 at -450, color2
     * at 150 and color1 again at 750, so the colours follow the finger.
     */
    public final Shader createShader(int color1, int color2, float driftAmount)
    {
        Shader shader = null;

        shader = new LinearGradient(-viewWidth + driftAmount, 0, driftAmount, 0, color1, color2, Shader.TileMode.MIRROR);

        return shader;
    }

    /**
     * Reserves a fifth of the width on the start side and 13dp elsewhere, so TextView text starts
     * past the circle; width 600 gives 120 px, beyond the circle's right edge at 80.
     */
    public final void updatePadding()
    {
        int holdPadding = PixelUtil.getPXFromDIP(getContext(), 13);

        if (BbRtlUtil.isRtl(this)) {
            this.setPadding(holdPadding, holdPadding,(int) (viewWidth / 5), holdPadding);
        }
        else {
            this.setPadding((int) (viewWidth / 5), holdPadding, holdPadding, holdPadding);
        }
    }

    /**
     * Derives geometry in dependency order: rtlOffset and inset, then handleSpacing, the rects,
     * ten fresh points and the colours. inset is viewHeight * 0.8333333 / 20 truncated, capped at
     * 5dp; height 300 gives 12, capped to 10 when 5dp is 10 px.
     */
    public final void onLayoutReady()
    {
        if(BbRtlUtil.isRtl(this)) {
            rtlOffset = viewWidth - 1.5f * circleSize - PixelUtil.getPXFromDIP(getContext(),10) ;
        } else {
            rtlOffset = 0;
        }

        inset = (int) (viewHeight*0.8333333f/20);

        if(inset >= PixelUtil.getPXFromDIP(getContext(), 5)) {
            inset = PixelUtil.getPXFromDIP(getContext(), 5);
        }

        handleSpacing = viewWidth / 6;

        updateRect();
        updateInnerRect();
        initPoints();
        updateState(selected);

        // Padding is posted instead of set here, so it is applied after the current size-change
        // callback returns.
        post(new Runnable() {
            @Override
            public void run() {
                updatePadding();
            }
        });
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh)
    {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
        // Each resize rebuilds all geometry and points, dropping any pinch or squeeze in progress.
        onLayoutReady();
    }

    /**
     * Also records the colour in textColor, which updateState reads right after for selected text.
     */
    public final void setPaintStyle(Paint.Style paintStyle, int strokeColor)
    {
        strokePaint.setStyle(paintStyle);
        textColor = strokeColor;
        strokePaint.setColor(strokeColor);
    }

    public final void initAlmostPaint()
    {
        almostPaint = new Paint();
        almostPaint.setAntiAlias(true);
        almostPaint.setColor(getResources().getColor(R.color.dark_grey));
    }

    /**
     * VIEW and EDIT differ only in enabled state: selected shows a white stroke and text on the
     * selected fill, unselected shows dark grey on the normal fill. TITLE ignores viewSelected,
     * picks the fill from stateType and builds the bitmap for CORRECT and INCORRECT. setViewType
     * does not call this, so a new type shows on the next call.
     */
    public final void updateState(boolean viewSelected)
    {
        switch(viewType)
        {
            case VIEW:
                setEnabled(false);
                if (viewSelected) {
                    setPaintStyle(Paint.Style.STROKE, getResources().getColor(R.color.white));

                    // textColor is white here, set by the setPaintStyle call just above.
                    setTextColor(textColor);
                    textPaint.setColor(textColor);
                    setBackgroundColor(getResources().getColor(R.color.multi_choice_bg_selected));
                } else {
                    setPaintStyle(Paint.Style.STROKE, getResources().getColor(R.color.dark_grey));

                    setTextColor(getResources().getColor(R.color.dark_grey));
                    textPaint.setColor(textColor);
                    setBackgroundColor(getResources().getColor(R.color.multi_choice_bg_normal));
                }

                break;

            case EDIT:
                setEnabled(true);
                if(viewSelected)
                {
                    setPaintStyle(Paint.Style.STROKE, getResources().getColor(R.color.white));

                    setTextColor(textColor);
                    textPaint.setColor(textColor);
                    setBackgroundColor(getResources().getColor(R.color.multi_choice_bg_selected));
                }
                else
                {
                    setPaintStyle(Paint.Style.STROKE, getResources().getColor(R.color.dark_grey));

                    setTextColor(getResources().getColor(R.color.dark_grey));
                    textPaint.setColor(textColor);
                    setBackgroundColor(getResources().getColor(R.color.multi_choice_bg_normal));
                }
                break;

            case TITLE:
            {
                switch (stateType)
                {
                    case CORRECT:

                        setPaintStyle(Paint.Style.STROKE, getResources().getColor(R.color.dark_grey));

                        setTextColor(getResources().getColor(R.color.dark_grey));
                        setBackgroundColor(getResources().getColor(R.color.multi_choice_bg_correct));
                        Drawable checkImageCorrect;
                        checkImageCorrect = getResources().getDrawable(R.drawable.multi_choice_check_holo_light);
                        // Sized to the circle, so circleSize must already be set, as initView
                        // does.
                        checkBitmap = drawableToBitmap(checkImageCorrect, (int) circleSize, (int) circleSize);

                        break;

                    case INCORRECT:

                        setPaintStyle(Paint.Style.STROKE, getResources().getColor(R.color.dark_grey));

                        setTextColor(getResources().getColor(R.color.dark_grey));
                        setBackgroundColor(getResources().getColor(R.color.multi_choice_bg_wrong));
                        Drawable checkImageIncorrect;
                        checkImageIncorrect = getResources().getDrawable(R.drawable.multi_choice_check_incorrect);
                        checkBitmap = drawableToBitmap(checkImageIncorrect, (int) circleSize, (int) circleSize);

                        break;

                    case ALMOST:

                        setPaintStyle(Paint.Style.STROKE, getResources().getColor(R.color.dark_grey));

                        setTextColor(getResources().getColor(R.color.dark_grey));
                        setBackgroundColor(getResources().getColor(R.color.multi_choice_bg_almost));

                        break;
                }
                break;
            }

            default:
                break;
        }
    }

    /**
     * Renders the drawable into a new bitmap, using ARGB_8888 unless the drawable reports
     * PixelFormat.OPAQUE, then RGB_565, which has no alpha. Bounds use widthPixels on both sides,
     * making the drawable square.
     */
    public final Bitmap drawableToBitmap(Drawable drawable, int widthPixels, int heightPixels) {
        Bitmap mutableBitmap = Bitmap.createBitmap(widthPixels, heightPixels, drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(mutableBitmap);
        drawable.setBounds(0, 0, widthPixels, widthPixels);
        drawable.draw(canvas);

        return mutableBitmap;
    }

    /**
     * Replaces the points with ten new ones in their rest places; buildPath's callers and the
     * touch code index up to 9.
     */
    public final void initPoints()
    {
        points.clear();
        for(int i = 0;i < 10;i ++)
        {
            BbAnimatedPoint p = new BbAnimatedPoint();
            points.add(p);
        }

        resetControlPoints();
    }

    /**
     * Runs the release bounce on a Timer thread every 10 ms. Each tick moves the tips by yOffset
     * in the current direction and, if point 2 is past the threshold, grows the circle by
     * bounceShift. Every 8 ticks a cycle ends: yOffset shrinks by 5 percent and the direction
     * flips after every second cycle.
     */
    public final void startAnimation(final float touchX)
    {
        // Cancels a running timer so only one animation moves the points.
        if(animationTimer != null)
        {
            animationTimer.cancel();
        }

        animationTimer = new Timer();
        long period = 10;
        animationTimer.scheduleAtFixedRate(new TimerTask() {
            private int   elapsedTime = 0;

            // An eighth of an inset, so one 8-tick cycle moves a tip a full inset: 1.25 px per
            // tick for inset 10.
            private float yOffset = (float) inset     * 1.f / 8;
            // updateRect set rect.top to four insets plus dragOffset, so this is dragOffset / 8;
            // two outward cycles turn a squeeze of dragOffset into an equal stretch.
            private float bounceShift = ((rect.top * 1.f -
                                        (float) inset * 4)/8);

            private int   direction = 1;
            private int   cycles = 0;

            private boolean firstRun = true;

            @Override
            public void run()
            {
                // Cleared right after posting, so the click is posted once.
                if(firstRun)
                {
                    post(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            dispatchClick();
                            firstRun = false;
                        }
                    });
                    firstRun = false;
                }

                // Uses the same lock as onDraw, so a frame never sees half-moved points or rects.
                synchronized (BbAnimatedMultipleChoiceView.this)
                {
                    // Stops when seven cycles are done and the bottom tip is within one yOffset of
                    // its resting edge, or past it. For inset 10 the cycle moves are +10, +9.5,
                    // -9.03, -8.57, +8.15, +7.74 and -7.35. That leaves the tip 10.43 below its
                    // start, 0.43 past the edge, so it stops on the first tick of cycle 7, after
                    // 56 moves.
                    if(cycles == 7 && (viewHeight - inset - points.get(3).y < yOffset))
                    {
                        // Restores clickability and touch, then puts the outline and circle back
                        // at rest.
                        BbAnimatedMultipleChoiceView.this.setClickable(true);
                        locked = false;
                        animationTimer.cancel();
                        resetDrag();
                        return;
                    }

                    shiftPoints(yOffset * direction);

                    // shiftPoints never moves point 2, so this result stays fixed for the whole
                    // animation.
                    if (isPastThreshold()) {
                        expandRects(bounceShift * direction);
                    }

                    elapsedTime += 10;
                    // Every 8 ticks, that is 80 ms.
                    if(elapsedTime == 80)
                    {
                        elapsedTime = 0;
                        cycles ++;

                        // Directions per cycle run +, +, -, -, +, +, -, so each swing lasts two
                        // cycles.
                        if(cycles % 2 == 0)
                        {
                            direction *= -1;
                        }

                        yOffset = (float) (yOffset * 0.95);
                    }
                }
                // Redraw request that may be made from the Timer thread.
                postInvalidate();
            }
        }, 0, period);
    }

    /**
     * Pushes top and bottom of both rects apart by the amount, and a negative amount draws them
     * together; the parameter shadows the dragOffset field, which is left unchanged.
     */
    public final void expandRects(float dragOffset)
    {
        rect.top -= dragOffset;
        rect.bottom += dragOffset;

        innerRect.top -= dragOffset ;
        innerRect.bottom += dragOffset;
    }

    /**
     * DOWN shows the selected look, then shares MOVE's handling: the gradient drifts to the
     * finger, the outline pinches there and the circle squeezes. UP toggles selected, locks
     * touches and starts the bounce, which later fires the click listener. CANCEL restores the
     * current selection's look and the resting shape.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
        // Touches are ignored while the bounce animation is running
        if (locked)
        {
            return false;
        }

        switch(event.getAction())
        {
            case MotionEvent.ACTION_DOWN:
                updateState(true);
                // falls through to track the initial touch position

            case MotionEvent.ACTION_MOVE:

                applyShader(fillPaint, pressedShaderStartColor, pressedShaderEndColor, event.getX());
                updatePointsForTouch(event.getX());
                updateDragOffset();

                break;

            case MotionEvent.ACTION_UP:
                selected = !selected;
                updateState(selected);
                // Refreshes the squeeze from the last pinch so startAnimation derives bounceShift
                // from it.
                updateDragOffset();
                locked = true;
                startAnimation(event.getX());
                return true;

            case MotionEvent.ACTION_CANCEL:

                updateState(selected);
                resetDrag();
                updateBackground();

                break;
        }

        return true;
    }

    /**
     * Reads the initial fill, the two pressed gradient colours (both default to the selected
     * background) and optionText.
     */
    public void parseAttributes(Context context, AttributeSet attrs, int defStyle)
    {
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BbAnimatedMultipleChoiceView);

        backgroundColor = a.getColor(R.styleable.BbAnimatedMultipleChoiceView_multiple_choice_initial_color, Color.WHITE );
        pressedShaderStartColor = a.getColor(R.styleable.BbAnimatedMultipleChoiceView_multiple_choice_background_start_color, getResources().getColor(R.color.multi_choice_bg_selected));
        pressedShaderEndColor = a.getColor(R.styleable.BbAnimatedMultipleChoiceView_multiple_choice_background_end_color, getResources().getColor(R.color.multi_choice_bg_selected));
        optionText = a.getString(R.styleable.BbAnimatedMultipleChoiceView_multiple_choice_option_text);

        // A TypedArray must be recycled after reading.
        a.recycle();
    }

    /**
     * Reached from the animation through post, so the listener runs on the UI thread after
     * release.
     */
    public final void dispatchClick()
    {
        if(clickListener != null)
        {
            clickListener.onClick(this);
        }
    }

    /**
     * Kept so dispatchClick can call the listener directly.
     */
    public View.OnClickListener      clickListener;

    @Override
    public void setOnClickListener(View.OnClickListener l)
    {
        super.setOnClickListener(l);
        clickListener = l;
    }

    public int getOptionTextColor()
    {
        return optionTextColor;
    }

    public void setOptionTextColor(int optionTextColor)
    {
        this.optionTextColor = optionTextColor;
    }

    @Override
    public int getId()
    {
        return viewId != 0 ? viewId : super.getId();
    }

    /**
     * super.setId is not called, so the framework's stored id is left unchanged; only getId
     * reports viewId, falling back to the framework's id while viewId is 0.
     */
    @Override
    public void setId(int id)
    {
        viewId = id;
    }

    public int getPressedShaderEndColor()
    {
        return pressedShaderEndColor;
    }

    public void setPressedShaderEndColor(int pressedShaderEndColor)
    {
        this.pressedShaderEndColor = pressedShaderEndColor;
    }

    public int getPressedShaderStartColor()
    {
        return pressedShaderStartColor;
    }

    public void setPressedShaderStartColor(int pressedShaderStartColor)
    {
        this.pressedShaderStartColor = pressedShaderStartColor;
    }

    /**
     * super is not called: the colour goes into backgroundColor and the outline's solid fill, and
     * the View's own background stays unchanged.
     */
    @Override
    public void setBackgroundColor(int color)
    {
        backgroundColor = color;
        applyShader(fillPaint, color, color, 0);
    }

    public int getBackgroundColor()
    {

        return backgroundColor;
    }

    public String getOptionText()
    {
        return optionText;
    }

    public void setOptionText(String optionText)
    {
        this.optionText = optionText;
    }

    public boolean getSelect()
    {
        return selected;
    }

    /**
     * Updates the look without animating or firing the click listener.
     */
    public void setSelect(boolean selected)
    {
        this.selected = selected;
        updateState(selected);
        postInvalidate();
    }

    /**
     * Does not call updateState.
     */
    public void setViewType(ViewType viewType)
    {
        this.viewType = viewType;
    }

    public ViewType getViewType()
    {
        return viewType;
    }

    /**
     * Redraws at once; stateType only shows when viewType is TITLE.
     */
    public void setStateType(StateType stateType)
    {
        this.stateType = stateType;
        updateState(selected);
        postInvalidate();
    }

    public StateType getStateType()
    {
        return stateType;
    }

    public int getCircleFillColor()
    {
        return circleFillColor;
    }

    public void setCircleFillColor(int color)
    {
        circleFillColor = color;
    }

    /**
     * EDIT is enabled for touch, VIEW is disabled, and TITLE shows the result look chosen by
     * stateType.
     */
    public enum ViewType
    {
        EDIT,
        VIEW,
        TITLE
    }

    /**
     * CORRECT and INCORRECT draw a bitmap over the circle, ALMOST a filled left half.
     */
    public enum StateType
    {
        CORRECT,
        INCORRECT,
        ALMOST
    }

    /**
     * Synchronized with the animation tick, so each frame draws one consistent step. It draws the
     * filled outline first, then the circle stroke, then the marker for the type, and last the
     * TextView's own text through super.onDraw.
     */
    @Override
    public synchronized void onDraw(Canvas canvas)
    {

        path.reset();
        buildPath(path, points);
        canvas.drawPath(path, fillPaint);
        // Baseline that centres the text box on y = (9 * inset + circleSize) / 2, half an inset
        // below the unsqueezed circle centre; inset 10 and circleSize 60 give 75 against a centre
        // of 70. Subtracting half of descent + ascent, a negative sum, moves the baseline down.
        int yPos = (int) (((inset * 9 +  circleSize) / 2) - ((textPaint.descent() + textPaint.ascent()) / 2)) ;
        canvas.drawOval(rect, strokePaint);

        switch (viewType) {
            case VIEW:
            case EDIT:
                textPaint.setTextAlign(Paint.Align.CENTER);
                // x is the centre of rect, so the label sits in the middle of the circle.
                canvas.drawText(optionText, viewWidth / 6 - PixelUtil.getPXFromDIP(getContext(), 10) - circleSize / 2 + rtlOffset, yPos, textPaint);
                super.onDraw(canvas);
                break;

            case TITLE:
                switch (stateType) {
                    case CORRECT:
                    case INCORRECT:
                        // Drawn at the unsqueezed top, four insets down, whatever dragOffset is.
                        canvas.drawBitmap(checkBitmap, rect.left, (inset * 4), null);
                        super.onDraw(canvas);
                        break;

                    case ALMOST:
                        // Android measures angles clockwise from 3 o'clock, so starting at 90 and
                        // sweeping 180 fills the left half of innerRect.
                        canvas.drawArc(innerRect, 90f, 180f, true, almostPaint);
                        super.onDraw(canvas);
                        break;

                    default:
                        super.onDraw(canvas);
                        break;
                }
                break;

            default:
                super.onDraw(canvas);
                break;
        }


    }
}
