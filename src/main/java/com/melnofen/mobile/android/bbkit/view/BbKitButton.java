/*
 * Draws a pressable button as a LinearLayout that holds a text view and an optional icon placed
 * before it, and paints its own rounded-rect body and outline from 14 points joined by cubic
 * Bézier curves. Each constructor runs init, which reads the styled attributes and builds the
 * child views, and then initBgView, which builds the paints and lays out the points. onSizeChanged
 * stores the new size and reruns initBgView, because every geometric value derives from mWidth and
 * mHeight. onDraw strokes the outline first and then fills the body over it from the same points.
 * Touches go through onTouch: a press switches the text, border and body to the pressed colors,
 * and a release inside the outline fires the click listener before reset restores the normal look
 * and point positions.
 */
package com.melnofen.mobile.android.bbkit.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.SoundEffectConstants;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbfoundation.util.PixelUtil;
import com.melnofen.mobile.android.bbkit.R;
import com.melnofen.mobile.android.bbkit.font.BbKitFontFamily;
import com.melnofen.mobile.android.bbkit.font.BbKitFontStyle;
import com.melnofen.mobile.android.bbkit.font.BbKitTypefaceHelper;

import java.util.ArrayList;

/**
 * @brief BbKitButton provide support of flexible design. It supports customer
 * require design. For example, text color/background color can be switched on
 * different {ButtonState}
 * <p>
 * Wrapper and add animation on a TextView.
 */

public class BbKitButton extends LinearLayout implements View.OnTouchListener {
    /**
     * As an ARGB int, -1 is 0xFFFFFFFF, which has alpha 255, so a button with no background
     * attribute does not trigger the transparency warning in init.
     */
    protected static final int BACKGROUND_COLOR_DEFAULT = -1;
    public static final float DEFAULT_CORNER_RADIUS = 4f;
    /**
     * As an ARGB int this is 0xFF000000, opaque black, used when no font color attribute is given.
     */
    protected static final int FONT_COLOR_DEFAULT = -16777216;
    /**
     * This is passed as the default to getDimensionPixelOffset, so it means 12 raw pixels, not sp
     * or dp.
     */
    protected static final int FONT_SIZE_DEFAULT = 12;
    protected static final int OUTLINE_COLOR_DEFAULT = -1;

    /**
     * onDraw rewinds and rebuilds this fill contour from mPoints on every frame, so outside
     * readers see the shape of the last draw.
     */
    public final Path outlinePath = new Path();
    public AnimationListener animationListener;
    /**
     * Created by the first initBorderPaint and reused after that; onDown and reset swap its shader
     * between the pressed and normal gradients.
     */
    public Paint borderPaint;
    public BbKitTextView titleView;
    /**
     * for whole button layout
     */
    protected View.OnClickListener mOnClickListener;
    /**
     * Holds twice the attribute's pixel width, or -1 when the attribute is absent. onDraw draws
     * the outline only when this is positive, and half of it feeds mGapX and the edge insets.
     */
    protected float mStrokeWidth;
    protected int mFontColor;
    /**
     * for text
     */
    protected int mFontSize;
    /**
     * Defaults to mFontColor, so without a pressed-color attribute the text color does not change
     * on press.
     */
    protected int mFontPressedColor;
    /**
     * for the button body
     */
    protected Paint mBackgroundPaint;
    protected int mBackgroundColor;
    protected int mBackgroundStartColorPressed;
    protected int mBackgroundEndColorPressed;
    /**
     * for the outline
     */
    protected int mBorderEndColor;
    protected int mBorderStartColor;
    protected int mBorderStartColorPressed;
    protected int mBorderEndColorPressed;
    /**
     * the points which make up the rounded rect
     */
    protected ArrayList<BbKitAnimatedPoint> mPoints;
    /**
     * Corner radius in px. The -1 that init stores means unset, and initBgView replaces it with
     * DEFAULT_CORNER_RADIUS in dp; an explicit 0 is kept and gives square corners.
     */
    protected float mRoundRadius;
    protected float mWidth;
    protected float mHeight;
    /**
     * How far the dent points are pushed into the body: 0.15 of mRadius for buttons up to six
     * times as wide as tall, otherwise 0.15 of the height.
     */
    protected float mTopBottomCurveDepth;
    /**
     * Half of mStrokeWidth. It widens the hit area in isInButton and, together with half the
     * stroke, insets the outline from the left edge.
     */
    protected float mGapX;
    protected float mGapY;
    /**
     * Handle length used for points whose isTopBottom is false. It is set to a twelfth of the
     * height, so a 100 px tall button gives about 8.33 px.
     */
    protected float mHorizontalControlPointWidth;
    protected float mVerticalControlPointHeight;
    /**
     * the magnitude of the top and bottom control vectors, derived from the button size
     */
    protected float mRadius;
    protected Drawable mButtonIconResDrawable;
    protected Paint mBackgroundPaintDefault = new Paint();
    /**
     * backups of the font colors, taken in {@link #initBgView}
     */
    protected int mFontColorBackUp;
    protected int mFontPressedColorBackUp;

    /**
     * Each constructor runs init before initBgView, because initBgView needs the stroke width,
     * colors and radius that init parses.
     */
    public BbKitButton(Context context) {
        super(context);
        init(context, null, 0);
        initBgView();
    }

    public BbKitButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
        initBgView();
    }

    public BbKitButton(Context context, @Nullable AttributeSet attrs, int styleID) {
        super(context, attrs, styleID);
        init(context, attrs, styleID);
        initBgView();
    }

    /**
     * Maps the bbkitOrientation attribute value to an orientation by position: 0 is Horizontal and
     * 1 is Vertical.
     */
    public static final ImageOrientation[] orientations = new ImageOrientation[]{
            ImageOrientation.Horizontal, ImageOrientation.Vertical};

    @Override
    public CharSequence getAccessibilityClassName() {
        // Reports Button, so accessibility services treat this layout as a button rather than a
        // generic container.
        return Button.class.getName();
    }

    @Nullable
    public BbKitFontFamily getFontFamily() {
        return titleView.getFontFamily();
    }

    @Nullable
    public BbKitFontStyle getFontStyle() {
        return titleView.getFontStyle();
    }

    /**
     * Get composed typeface for {@link BbKitTextView}
     *
     * @return {@link Typeface}
     */
    @Nullable
    public Typeface getTypeface() {
        return titleView.getTypeface();
    }

    public void init(Context context, AttributeSet attrs, int styleId) {
        // In the layout editor nothing is parsed and no children are built, so titleView stays
        // null; the accessibility and gravity overrides check for that.
        if (isInEditMode()) {
            return;
        }
        // set properties from {R.styleable.BbKitButton}
        setClickable(true);

        // ViewGroups skip onDraw by default when they have no background. Clearing this flag lets
        // onDraw paint the body and outline.
        this.setWillNotDraw(false);

        this.setOrientation(HORIZONTAL);
        // This runs before titleView exists, which is why the overridden setGravity checks
        // titleView for null.
        this.setGravity(Gravity.CENTER);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BbKitButton);

        titleView = new BbKitTextView(context);
        // The title is hidden from accessibility because this view reports its text itself in
        // onInitializeAccessibilityNodeInfo and onPopulateAccessibilityEvent.
        titleView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        titleView.setBackgroundColor(Color.TRANSPARENT);
        titleView.setGravity(Gravity.CENTER);

        // parse and update font style, size, color, type
        mFontSize = typedArray.getDimensionPixelOffset(R.styleable.BbKitButton_bbkitButton_font_size,
                FONT_SIZE_DEFAULT);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mFontSize);

        mFontColor = typedArray.getColor(R.styleable.BbKitButton_bbkitButton_font_color,
                FONT_COLOR_DEFAULT);
        // The same attribute is read twice. If it holds a color state list, the text view gets the
        // whole list; getColorStateList returns null when the attribute is absent, and then the
        // single mFontColor is used.
        ColorStateList fontColors =
                typedArray.getColorStateList(R.styleable.BbKitButton_bbkitButton_font_color);
        if (fontColors != null) {
            titleView.setTextColor(fontColors);
        } else {
            titleView.setTextColor(mFontColor);
        }

        titleView.setText(typedArray.getString(R.styleable.BbKitButton_bbkitButton_text));

        BbKitFontFamily fontFamily = BbKitTypefaceHelper.getFontFamilyFromAttrs(typedArray,
                R.styleable.BbKitButton_bbkitFontFamily);

        BbKitFontStyle fontStyle = BbKitTypefaceHelper.getFontStyleFromAttrs(typedArray,
                R.styleable.BbKitButton_bbkitFontStyle);
        titleView.setTypeface(fontFamily, fontStyle);

        addView(titleView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        mButtonIconResDrawable = typedArray
                .getDrawable(R.styleable.BbKitButton_bbkitButton_icon_res_drawable);

        // The icon is inserted at index 0, ahead of the title, with zero weight. Its margin
        // attributes are applied as padding inside the ImageView.
        if (isButtonIconSet()) {

            ImageView imageView = new ImageView(context);
            imageView.setImageDrawable(mButtonIconResDrawable);

            int paddingStart = typedArray
                    .getDimensionPixelOffset(R.styleable.BbKitButton_bbkitButton_icon_margin_start,
                            0);
            int paddingTop = typedArray
                    .getDimensionPixelOffset(R.styleable.BbKitButton_bbkitButton_icon_margin_top, 0);
            int paddingEnd = typedArray
                    .getDimensionPixelOffset(R.styleable.BbKitButton_bbkitButton_icon_margin_end, 0);
            int paddingBottom = typedArray
                    .getDimensionPixelOffset(R.styleable.BbKitButton_bbkitButton_icon_margin_bottom,
                            0);

            imageView.setPaddingRelative(paddingStart, paddingTop, paddingEnd, paddingBottom);
            imageView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);

            LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, 0);
            addView(imageView, 0, params);
        }

        mFontPressedColor = typedArray
                .getColor(R.styleable.BbKitButton_bbkitButton_font_color_pressed, mFontColor);

        mBackgroundColor = typedArray
                .getColor(R.styleable.BbKitButton_bbkitButton_background_color,
                        BACKGROUND_COLOR_DEFAULT);

        // Pressed body colors fall back along a chain: pressed start defaults to the normal color
        // and pressed end to pressed start. With no pressed attributes, the body therefore keeps
        // one solid color when pressed.
        mBackgroundStartColorPressed = typedArray
                .getColor(R.styleable.BbKitButton_bbkitButton_background_start_color_pressed,
                        mBackgroundColor);

        mBackgroundEndColorPressed = typedArray
                .getColor(R.styleable.BbKitButton_bbkitButton_background_end_color_pressed,
                        mBackgroundStartColorPressed);

        // the button body has to be opaque for the outline redrawing to work
        if (mBackgroundColor >>> 24 < 255 || mBackgroundStartColorPressed >>> 24 < 255
                || mBackgroundEndColorPressed >>> 24 < 255) {
            // The unsigned shift reads the top 8 bits, which are the alpha. If any body color has
            // alpha below 255, the code only logs a warning, because onDraw fills the body over
            // the inner half of the outline stroke and a see-through body would let that half
            // show.
            Logr.warn("BbKitButton",
                    "As for the workaround in the outline redrawing, the button body color should not be transparent.");
        }

        // When the attribute is absent this gives 2 * -1 = -2, which the next line clamps to -1; a
        // 3 px attribute gives 6. The stroke is centred on the path and the fill covers its inner
        // half, so the visible outline equals the attribute width.
        mStrokeWidth = 2
                * typedArray.getDimensionPixelOffset(
                R.styleable.BbKitButton_bbkitButton_outline_stroke_width, -1);
        mStrokeWidth = Math.max(-1, mStrokeWidth);

        // The border end defaults to its start, pressed start to the normal start, and pressed end
        // to pressed start. Setting only the start color therefore gives a solid border in both
        // states.
        mBorderStartColor = typedArray
                .getColor(R.styleable.BbKitButton_bbkitButton_outline_border_start_color,
                        OUTLINE_COLOR_DEFAULT);
        mBorderEndColor = typedArray
                .getColor(R.styleable.BbKitButton_bbkitButton_outline_border_end_color,
                        mBorderStartColor);

        mBorderStartColorPressed = typedArray
                .getColor(R.styleable.BbKitButton_bbkitButton_outline_border_start_color_pressed,
                        mBorderStartColor);
        mBorderEndColorPressed = typedArray
                .getColor(R.styleable.BbKitButton_bbkitButton_outline_border_end_color_pressed,
                        mBorderStartColorPressed);

        mRoundRadius = typedArray
                .getDimension(R.styleable.BbKitButton_bbkitButton_rect_corner_radius, -1);

        // The default -1 leaves the HORIZONTAL orientation that was set above.
        int tempId = typedArray.getInt(R.styleable.BbKitButton_bbkitOrientation, -1);
        if (tempId >= 0) {
            this.setOrientation(
                    orientations[tempId] == ImageOrientation.Vertical ? VERTICAL : HORIZONTAL);
        }
        // Returns the TypedArray to the system pool, so no attribute may be read after this.
        typedArray.recycle();
    }

    public void initBackgroundPaint() {
        // Falls back to the default Paint the first time. reset calls this again, which replaces
        // any pressed gradient with a solid shader of mBackgroundColor.
        if (mBackgroundPaint == null) {
            mBackgroundPaint = mBackgroundPaintDefault;
        }

        mBackgroundPaint.setStyle(Paint.Style.FILL);
        mBackgroundPaint.setAntiAlias(true);

        updatePainterShader(mBackgroundPaint, mBackgroundColor, mBackgroundColor, 0);
    }

    public void initBgView() {
        // This view is its own touch listener. Because onTouch returns true for clickable views,
        // the framework's click handling in onTouchEvent does not run, and clicks come only from
        // callClick.
        setOnTouchListener(this);

        // Snapshots of the font colors, retaken on every size change because onSizeChanged calls
        // this method.
        mFontColorBackUp = mFontColor;
        mFontPressedColorBackUp = mFontPressedColor;

        initBackgroundPaint();

        // Must follow init's stroke parsing: with no stroke attribute, mStrokeWidth is -1, so
        // mGapX becomes -0.5.
        mGapX = mStrokeWidth / 2;

        initBorderPaint();

        // When called from a constructor, mHeight is still 0, so these lengths, the radius and the
        // points all start from zero until onSizeChanged reruns this with the real size.
        mHorizontalControlPointWidth = mHeight / 12f;
        mVerticalControlPointHeight = mHeight / 12f;

        // The points are created once and reused on later calls; resetPoints then overwrites every
        // position and handle.
        if (mPoints == null) {
            mPoints = new ArrayList<BbKitAnimatedPoint>();

            // create the 14 points for the calculation
            for (int pointIndex = 0; pointIndex < 14; pointIndex++) {
                BbKitAnimatedPoint point = new BbKitAnimatedPoint();
                mPoints.add(point);
            }
        }

        // Only the unset value -1 is replaced; any explicit radius, including 0, is kept.
        if (mRoundRadius < 0) {
            mRoundRadius = PixelUtil.getPXFromDIP(getContext(), DEFAULT_CORNER_RADIUS);
        }

        updateRadius();

        // Example: a 300 x 100 button has mRadius 50 and is under six times as wide, so the depth
        // is 7.5. An 800 x 100 button uses 0.15 * 100 = 15.
        if (mWidth <= mHeight * 6) {
            mTopBottomCurveDepth = 0.15f * mRadius;

        } else {
            mTopBottomCurveDepth = 0.15f * mHeight;
        }

        // Must run last, because the point positions use mRadius, mGapX and mRoundRadius computed
        // above.
        resetPoints();
    }

    /**
     * Builds a gradient from mBorderStartColor to mBorderEndColor across the width. A non-positive
     * stroke width is still stored here, but onDraw then skips the outline.
     */
    public final void initBorderPaint() {
        if (borderPaint == null) {
            borderPaint = new Paint();
        }
        borderPaint.setAntiAlias(true);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeCap(Paint.Cap.SQUARE);

        updatePainterShader(borderPaint, mBorderStartColor, mBorderEndColor, 0);

        borderPaint.setStrokeWidth(mStrokeWidth);
    }

    // the magnitude of the top and bottom control vectors, which depends on
    // the width and height of the button
    public final void updateRadius() {
        // Worked cases for a height of 100: width 150 gives (150 - 100) / 2 = 25, width 300 gives
        // 50, and width 600 gives 500 / 6 ≈ 83.3. A width no larger than the height falls to the
        // last branch and gives zero or a negative value.
        if (mWidth > mHeight && mWidth <= mHeight * 2) {
            mRadius = (mWidth - mHeight) / 2;

        } else if (mWidth > mHeight * 2 && mWidth <= mHeight * 3) {
            mRadius = mHeight / 2;

        } else {
            mRadius = (mWidth - mHeight) / 6;
        }
    }

    public final void updateEdgePoints(float fingerTouchedX, boolean left) {
        // The dent's centre is clamped between the inner ends of the straight top edge, from
        // mRoundRadius + mGapX to the mirrored value on the right, before placePointsAt moves the
        // six dent points.
        if (fingerTouchedX < mRoundRadius + mGapX) {
            placePointsAt(mRoundRadius + mGapX);

        } else if (fingerTouchedX > mWidth - mRoundRadius - mGapX) {
            placePointsAt(mWidth - mRoundRadius - mGapX);

        } else {
            placePointsAt(fingerTouchedX);
        }

        float offset;
        if (left) {
            // The offset grows as the finger nears the corner and is capped at
            // mTopBottomCurveDepth. Example with depth 7.5, mRadius 50, mRoundRadius 10 and a 6 px
            // stroke (mGapX 3): at x 56, (56 - 16) / 50 = 0.8, so the offset is 7.5 * 0.2 / 0.4 =
            // 3.75; at x 40 the raw value 9.75 is capped to 7.5.
            offset = mTopBottomCurveDepth * (1 - (fingerTouchedX - mRoundRadius - mGapX - mStrokeWidth / 2) / mRadius) * 1 / 0.4f;

            if (offset > mTopBottomCurveDepth) {
                offset = mTopBottomCurveDepth;
            }

            // On the left, corner point 1 moves down by the offset and point 10 moves up, while
            // the left-side points 12 and 13 move toward each other, so the left end of the
            // outline pinches inward.
            BbKitAnimatedPoint basicPoint1 = mPoints.get(1);
            basicPoint1.setXY(mGapX + mRoundRadius + mStrokeWidth / 2, basicPoint1.y + offset);

            BbKitAnimatedPoint basicPoint2 = mPoints.get(10);
            basicPoint2.setXY(mGapX + mRoundRadius + mStrokeWidth / 2, basicPoint2.y - offset);

            // Points 0 and 11 are copied onto points 1 and 10, so the segments between each pair
            // collapse and onDraw skips them.
            mPoints.get(0).setXY(basicPoint1.x, basicPoint1.y);
            mPoints.get(11).setXY(basicPoint2.x, basicPoint2.y);

            BbKitAnimatedPoint auxPoint1 = mPoints.get(12);
            auxPoint1.setXY(auxPoint1.x, auxPoint1.y - offset);

            BbKitAnimatedPoint auxPoint2 = mPoints.get(13);
            auxPoint2.setXY(auxPoint2.x, auxPoint2.y + offset);

        } else {
            // Mirror of the left case, measuring the finger's distance from the right edge. Points
            // 3, 4, 7 and 8 take the right inner x, and the right-side points 5 and 6 move toward
            // each other.
            offset = mTopBottomCurveDepth * (1 - (mWidth - fingerTouchedX - mRoundRadius - mGapX - mStrokeWidth / 2) / mRadius) * 1 / 0.4f;

            if (offset > mTopBottomCurveDepth) {
                offset = mTopBottomCurveDepth;
            }

            BbKitAnimatedPoint basicPoint1 = mPoints.get(3);
            basicPoint1.setXY(mWidth - mRoundRadius - mGapX - mStrokeWidth / 2, basicPoint1.y + offset);

            BbKitAnimatedPoint basicPoint2 = mPoints.get(8);
            basicPoint2.setXY(mWidth - mRoundRadius - mGapX - mStrokeWidth / 2, basicPoint2.y - offset);

            mPoints.get(4).setXY(basicPoint1.x, basicPoint1.y);
            mPoints.get(7).setXY(basicPoint2.x, basicPoint2.y);

            BbKitAnimatedPoint auxPoint1 = mPoints.get(5);
            auxPoint1.setXY(auxPoint1.x, auxPoint1.y + offset);

            BbKitAnimatedPoint auxPoint2 = mPoints.get(6);
            auxPoint2.setXY(auxPoint2.x, auxPoint2.y - offset);
        }
    }

    /**
     * when popup , send a click event to the listener
     */
    public void callClick() {
        // When no listener is set, nothing happens, not even the click sound.
        if (mOnClickListener != null) {
            playSoundEffect(SoundEffectConstants.CLICK);
            mOnClickListener.onClick(this);
        }
    }

    public final void placePointsAt(float x) {

        // Spreads the top dent points 1 and 3 mRadius either side of x and pushes point 2 down by
        // the curve depth; points 8, 9 and 10 mirror this upward on the bottom edge. The depth is
        // added to the current y, so calling this again without resetPoints deepens the dent.
        // Example: x 150 with mRadius 50 and depth 7.5 places points at 100 and 200, with the
        // middle point 7.5 px inside the edge.
        BbKitAnimatedPoint basicPoint1 = mPoints.get(1);
        basicPoint1.setXY(x - mRadius, basicPoint1.y);

        BbKitAnimatedPoint auxPoint1 = mPoints.get(2);
        auxPoint1.setXY(x, auxPoint1.y + mTopBottomCurveDepth);

        BbKitAnimatedPoint basicPoint2 = mPoints.get(3);
        basicPoint2.setXY(x + mRadius, basicPoint2.y);

        BbKitAnimatedPoint basicPoint3 = mPoints.get(8);
        basicPoint3.setXY(x + mRadius, basicPoint3.y);

        BbKitAnimatedPoint auxPoint2 = mPoints.get(9);
        auxPoint2.setXY(x, auxPoint2.y - mTopBottomCurveDepth);

        BbKitAnimatedPoint basicPoint4 = mPoints.get(10);
        basicPoint4.setXY(x - mRadius, basicPoint4.y);
    }

    public boolean isButtonIconSet() {
        return mButtonIconResDrawable != null;
    }

    public boolean isInButton(float x, float y) {
        // Uses the current points rather than the view bounds. After resetPoints, the range is the
        // outline's rectangle widened by mGapX horizontally and by mGapY vertically, so with a 6
        // px stroke on a 300 px wide view, x must lie between 3 and 297.
        if (x >= mPoints.get(13).x - mGapX && x <= mPoints.get(5).x + mGapX
                && y >= mPoints.get(0).y - mGapY && y <= mPoints.get(11).y + mGapY) {
            return true;
        }
        return false;
    }

    /**
     * finger touch screen and move to out of the button == onup or cancel</br>
     * finger touch screen and raise == onup
     * <p>
     * onup should reset the display status</br>
     *
     * @param x position coordinate in X axle
     * @param y position coordinate in Y axle
     */
    public void onCancel(float x, float y) {
        // The coordinates are not used; a cancel only restores the normal look.
        reset();
    }

    public void onDown(float x) {
        // Applies the pressed colors and redraws. The points are not moved, so a press changes
        // only the colors.
        titleView.setTextColor(mFontPressedColor);

        updatePainterShader(borderPaint, mBorderStartColorPressed, mBorderEndColorPressed, 0);
        updatePainterShader(mBackgroundPaint, mBackgroundStartColorPressed, mBackgroundEndColorPressed, 0);
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The outline is drawn first and the body is filled over it afterwards, so the fill hides
        // the inner half of the stroke.
        if (mStrokeWidth > 0) {
            Path strokePath = new Path();
            // Each segment starts its own subpath with moveTo, so the outline is a run of open
            // curves rather than one closed contour. When i is 0, point 13 links back to point 0.
            for (int i = 0; i < mPoints.size(); i++) {
                BbKitAnimatedPoint curPoint = mPoints.get(i);

                BbKitAnimatedPoint prevPoint;
                if (i == 0) {
                    prevPoint = mPoints.get(mPoints.size() - 1);

                } else {
                    prevPoint = mPoints.get(i - 1);
                }

                strokePath.moveTo(prevPoint.x, prevPoint.y);

                // when the 2 key points overlap, there is no Bezier curve
                // between them
                if (prevPoint.x != curPoint.x || prevPoint.y != curPoint.y) {
                    // The handles come from the previous point's right handle and the current
                    // point's left handle. Each is a unit direction, scaled by mRadius / 3 for top
                    // and bottom dent points or by the height-based lengths otherwise; a height of
                    // 100 with mRadius 50 gives 16.67 and 8.33 px.
                    float endX = prevPoint.x
                            + prevPoint.rCPx
                            * (prevPoint.isTopBottom ? mRadius / 3
                            : mHorizontalControlPointWidth);
                    float endY = prevPoint.y
                            + prevPoint.rCPy
                            * (prevPoint.isTopBottom ? mRadius / 3
                            : mVerticalControlPointHeight);
                    float startX = curPoint.x
                            + curPoint.lCPx
                            * (curPoint.isTopBottom ? mRadius / 3
                            : mHorizontalControlPointWidth);
                    float startY = curPoint.y
                            + curPoint.lCPy
                            * (curPoint.isTopBottom ? mRadius / 3
                            : mVerticalControlPointHeight);
                    strokePath.cubicTo(endX, endY, startX, startY, curPoint.x, curPoint.y);
                }
            }
            canvas.drawPath(strokePath, borderPaint);
        }

        // Unlike the outline, the fill is one contour started once at the last point, so the
        // cubicTo calls chain into a closed shape that the paint can fill.
        outlinePath.rewind();
        // fill the button body
        for (int i = 0; i < mPoints.size(); i++) {
            BbKitAnimatedPoint curPoint = mPoints.get(i);
            BbKitAnimatedPoint prevPoint;
            if (i == 0) {
                prevPoint = mPoints.get(mPoints.size() - 1);
                outlinePath.moveTo(prevPoint.x, prevPoint.y);

            } else {
                prevPoint = mPoints.get(i - 1);
            }

            // when the 2 key points overlap, there is no Bezier curve
            // between them
            if (prevPoint.x != curPoint.x || prevPoint.y != curPoint.y) {
                float endX = prevPoint.x
                        + (prevPoint.rCPx
                        * (prevPoint.isTopBottom ? mRadius / 3
                        : mHorizontalControlPointWidth));
                float endY = prevPoint.y
                        + (prevPoint.rCPy
                        * (prevPoint.isTopBottom ? mRadius / 3
                        : mVerticalControlPointHeight));
                float startX = curPoint.x
                        + (curPoint.lCPx
                        * (curPoint.isTopBottom ? mRadius / 3
                        : mHorizontalControlPointWidth));
                float startY = curPoint.y
                        + (curPoint.lCPy
                        * (curPoint.isTopBottom ? mRadius / 3
                        : mVerticalControlPointHeight));
                outlinePath.cubicTo(endX, endY, startX, startY, curPoint.x, curPoint.y);
            }
        }
        // Children such as the title and icon are drawn after onDraw, so they appear over this
        // fill.
        canvas.drawPath(outlinePath, mBackgroundPaint);
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(info);
        info.setClickable(true);
        // The title's text becomes the node text, because the title itself is hidden from
        // accessibility.
        CharSequence text = titleView.getText();
        if (!TextUtils.isEmpty(text)) {
            info.setText(text);
        }
    }

    /**
     * Moves are consumed by onTouch but change nothing here, so dragging neither redraws the
     * button nor cancels the press.
     */
    public void onMove(float fingerTouchedX) {
    }

    @Override
    public void onPopulateAccessibilityEvent(AccessibilityEvent event) {
        super.onPopulateAccessibilityEvent(event);
        // titleView is null in edit mode because init returns early there.
        if (titleView != null) {
            CharSequence text = titleView.getText();
            if (!TextUtils.isEmpty(text)) {
                event.getText().add(text);
            }
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Runs only while no size has been stored yet, fixing the title's height to what it
        // measured on that pass.
        if (titleView != null && (mWidth == 0 || mHeight == 0)) {
            // only applied before the first size is known
            titleView.setLayoutParams(
                    new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            titleView.getMeasuredHeight()));
        }
        // Every derived value, including the gradient spans and the point positions, depends on
        // these, so initBgView reruns with the new size.
        mWidth = w;
        mHeight = h;

        initBgView();
    }

    /**
     * Capture Touch Event ,should be aware of the body range
     * <p>
     * Meanwhile, touch pressed and move out of the range, status should be
     * update</br>
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int eventAction = event.getAction();

        float fingerX = event.getX();
        float fingerY = event.getY();

        // Disabled buttons are not clickable (see setEnabled), so the event is returned
        // unconsumed.
        if (!isClickable()) {
            return false;
        }

        // getAction includes the pointer index for multi-touch actions, so secondary-pointer
        // events match no case but are still consumed.
        switch (eventAction) {
            case MotionEvent.ACTION_DOWN:
                onDown(fingerX);
                break;
            case MotionEvent.ACTION_UP:
                onUp(fingerX, fingerY);
                break;
            case MotionEvent.ACTION_MOVE:
                onMove(fingerX);
                break;
            case MotionEvent.ACTION_CANCEL:
                onCancel(fingerX, fingerY);
                break;
        }

        // Returning true consumes every event of the gesture, so this view keeps receiving the
        // moves and the final up or cancel.
        return true;
    }

    /**
     * Clicks when released inside the button, otherwise cancels; the status is reset either way
     *
     * @param x position coordinate in X axle
     * @param y position coordinate in Y axle
     */
    public void onUp(float x, float y) {
        // Inside the outline, the click fires before reset restores the look; outside, onCancel
        // restores the look without a click.
        if (isInButton(x, y)) {
            callClick();
            reset();

        } else {
            onCancel(x, y);
        }
    }

    public void reset() {
        // Restores the normal text size and a single text color, so a color state list set from
        // the attributes is replaced here by mFontColor.
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mFontSize);
        titleView.setTextColor(mFontColor);

        // Rebuilding both paints drops the pressed gradients that onDown set.
        initBackgroundPaint();

        initBorderPaint();

        // resetPoints also recomputes mRadius; the curve depth and handle lengths keep their
        // values from the last initBgView.
        resetPoints();

        invalidate();
    }

    public void resetPoints() {
        // Puts the points back on a plain rounded rectangle, clockwise from the top-left: 0 to 4
        // along the top, 5 and 6 down the right, 7 to 11 along the bottom, and 12 and 13 up the
        // left. Dent points 1 to 3 are stacked on point 0 and 8 to 10 on point 11, so onDraw draws
        // nothing between them until a dent is placed.
        updateRadius();

        // Example for a 300 x 100 button with a 6 px stroke (mGapX 3) and a corner radius of 10:
        // left edge 6, left inner 16, right edge 294, right inner 284, top edge mGapY + 3 and
        // bottom edge 97.
        float leftEdgeX = mGapX + mStrokeWidth / 2;
        float leftInnerX = leftEdgeX + mRoundRadius;
        float rightEdgeX = mWidth - leftEdgeX;
        float rightInnerX = rightEdgeX - mRoundRadius;
        float topEdgeY = mGapY + mStrokeWidth / 2;
        float topInnerY = topEdgeY + mRoundRadius;
        float bottomEdgeY = mHeight - mStrokeWidth / 2;
        float bottomInnerY = bottomEdgeY - mRoundRadius;

        if (CollectionUtil.isNotEmpty(mPoints)) {
            BbKitAnimatedPoint basicPoint1 = mPoints.get(0);
            basicPoint1.setIsTopBottom(false);
            basicPoint1.setXY(leftInnerX, topEdgeY);

            // With no corner radius, point 13 and point 0 fall on the same spot, so no corner
            // curve is drawn between them and the handles are zeroed.
            if (mRoundRadius == 0) {
                basicPoint1.setCP(0, 0, 1, 0);

            } else {
                basicPoint1.setCP(-1, 0, 1, 0);
            }

            BbKitAnimatedPoint basicPoint2 = mPoints.get(1);
            basicPoint2.setIsTopBottom(true);
            basicPoint2.setXY(leftInnerX, topEdgeY);
            basicPoint2.setCP(0, 0, 1, 0);

            BbKitAnimatedPoint basicPoint3 = mPoints.get(2);
            basicPoint3.setIsTopBottom(true);
            basicPoint3.setXY(leftInnerX, topEdgeY);
            basicPoint3.setCP(-1, 0, 1, 0);

            BbKitAnimatedPoint basicPoint4 = mPoints.get(3);
            basicPoint4.setIsTopBottom(true);
            basicPoint4.setXY(leftInnerX, topEdgeY);
            basicPoint4.setCP(-1, 0, 0, 0);

            BbKitAnimatedPoint basicPoint5 = mPoints.get(4);
            basicPoint5.setIsTopBottom(false);
            basicPoint5.setXY(rightInnerX, topEdgeY);
            basicPoint5.setCP(0, 0, 1, 0);

            BbKitAnimatedPoint basicPoint7 = mPoints.get(5);
            basicPoint7.setIsTopBottom(false);
            basicPoint7.setXY(rightEdgeX, topInnerY);
            basicPoint7.setCP(0, -1, 0, 0);

            BbKitAnimatedPoint basicPoint8 = mPoints.get(6);
            basicPoint8.setIsTopBottom(false);
            basicPoint8.setXY(rightEdgeX, bottomInnerY);
            basicPoint8.setCP(0, 0, 0, 1);

            BbKitAnimatedPoint basicPoint6 = mPoints.get(7);
            basicPoint6.setIsTopBottom(false);
            basicPoint6.setXY(rightInnerX, bottomEdgeY);
            basicPoint6.setCP(1, 0, -1, 0);

            BbKitAnimatedPoint basicPoint9 = mPoints.get(8);
            basicPoint9.setIsTopBottom(true);
            basicPoint9.setXY(leftInnerX, bottomEdgeY);
            basicPoint9.setCP(0, 0, -1, 0);

            BbKitAnimatedPoint basicPoint11 = mPoints.get(9);
            basicPoint11.setIsTopBottom(true);
            basicPoint11.setXY(leftInnerX, bottomEdgeY);
            basicPoint11.setCP(1, 0, -1, 0);

            BbKitAnimatedPoint basicPoint10 = mPoints.get(10);
            basicPoint10.setIsTopBottom(true);
            basicPoint10.setXY(leftInnerX, bottomEdgeY);
            basicPoint10.setCP(1, 0, 0, 0);

            BbKitAnimatedPoint basicPoint12 = mPoints.get(11);
            basicPoint12.setIsTopBottom(false);
            basicPoint12.setXY(leftInnerX, bottomEdgeY);
            basicPoint12.setCP(0, 0, -1, 0);

            BbKitAnimatedPoint auxPoint1 = mPoints.get(12);
            auxPoint1.setIsTopBottom(false);
            auxPoint1.setXY(leftEdgeX, bottomInnerY);
            auxPoint1.setCP(0, 1, 0, 0);

            BbKitAnimatedPoint auxPoint2 = mPoints.get(13);
            auxPoint2.setIsTopBottom(false);
            auxPoint2.setXY(leftEdgeX, topInnerY);

            if (mRoundRadius == 0) {
                auxPoint2.setCP(0, 0, 0, 0);

            } else {
                auxPoint2.setCP(0, 0, 0, -1);
            }
        }
    }

    public void setAnimationListener(AnimationListener listener) {
        this.animationListener = listener;
    }

    /**
     * color mapping
     *
     * @param color grand color
     * @param state used Button state
     */
    public void setBackgroundColorForState(int color, ButtonState state) {
        // Highlighted sets both ends of the pressed gradient, which takes effect on the next
        // onDown; every other state sets the normal color and updates the paint at once.
        if (state == ButtonState.Highlighted) {
            mBackgroundStartColorPressed = color;
            mBackgroundEndColorPressed = color;
        } else {
            mBackgroundColor = color;
            updatePainterShader(mBackgroundPaint, mBackgroundColor, mBackgroundColor, 0);
        }
        invalidate();
    }

    public void setBorderColorForState(int color, ButtonState state) {
        // Same split as for the background: a Highlighted color is stored for the next press, and
        // any other state repaints the border at once as a solid color.
        if (state == ButtonState.Highlighted) {
            mBorderStartColorPressed = color;
            mBorderEndColorPressed = color;
        } else {
            mBorderStartColor = color;
            mBorderEndColor = color;
            updatePainterShader(borderPaint, mBorderStartColor, mBorderEndColor, 0);
        }
        invalidate();
    }

    public void setEffectEnabled(boolean enabled) {
    }

    /**
     * Note: The effect would take in effect based on enabling status
     * Please invoke isEnable to acquire the status
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Disabling also clears clickable, which makes onTouch ignore touches, and dims the view
        // to 40% opacity.
        if (enabled) {
            setClickable(true);
            setAlpha(1f);

        } else {
            setClickable(false);
            setAlpha(0.4f);
        }
    }

    public void setFontFamily(@Nullable BbKitFontFamily fontFamily) {
        titleView.setFontFamily(fontFamily);
    }

    public void setFontStyle(@Nullable BbKitFontStyle fontStyle) {
        titleView.setFontStyle(fontStyle);
    }

    @Override
    public void setGravity(int gravity) {
        // Forwards the gravity to the title as well. The null check covers the call that init
        // makes before the title exists.
        super.setGravity(gravity);
        if (titleView != null) {
            titleView.setGravity(gravity);
        }
    }

    public void setMaxLines(int maxLines) {
        titleView.setMaxLines(maxLines);
    }

    /**
     * block to the {android.view.View.OnClickListener} if the client would like
     * an action when the button is been tapped</br>
     * <p>
     * Note: the callback would take effect based on enabling status
     *
     * @param listener Click Listener
     */
    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        // The listener is kept here because onTouch consumes the touches and callClick invokes it
        // directly; the super call also marks the view clickable, which onTouch checks.
        super.setOnClickListener(listener);
        mOnClickListener = listener;
    }

    /**
     * color mapping
     *
     * @param color grand color
     * @param state used Button state
     */
    public void setTitleColorForState(int color, ButtonState state) {
        // Highlighted only stores the pressed color used by onDown; other states change the text
        // color at once.
        if (state == ButtonState.Highlighted) {
            mFontPressedColor = color;
        } else {
            mFontColor = color;
            titleView.setTextColor(mFontColor);
        }

        invalidate();
    }

    /**
     * All three overloads ignore the state and set the single title text.
     */
    public void setTitleForState(String str, ButtonState state) {
        titleView.setText(str);
    }

    public void setTitleForState(CharSequence str, ButtonState state) {
        titleView.setText(str);
    }

    public void setTitleForState(@StringRes int resId, ButtonState state) {
        titleView.setText(resId);
    }

    public void setTypeface(@Nullable BbKitFontFamily fontFamily, @Nullable BbKitFontStyle fontStyle) {
        titleView.setTypeface(fontFamily, fontStyle);
    }

    /**
     * update the coordinates of the kernel points
     *
     * @param fingerTouchedX x position coordinate when finger touched
     */
    public void updateButton(float fingerTouchedX) {
        // The middle band keeps a full dent inside the straight top edge; nearer either end, the
        // edge variant pinches the corner instead. A finger at or beyond the view's left or right
        // edge moves nothing. Example: mRoundRadius 10, mRadius 50 and a 6 px stroke give a
        // threshold of 66, so on a 300 px view the middle band runs from 66 to 234.
        if (fingerTouchedX >= mRoundRadius + mRadius + mGapX + mStrokeWidth / 2 && fingerTouchedX <= mWidth - (mRoundRadius + mRadius + mGapX + mStrokeWidth / 2)) {
            placePointsAt(fingerTouchedX);

        } else if (fingerTouchedX > 0 && fingerTouchedX < mRoundRadius + mRadius + mGapX + mStrokeWidth / 2) {
            updateEdgePoints(fingerTouchedX, true);

        } else if (fingerTouchedX < mWidth && fingerTouchedX > mWidth - (mRoundRadius + mRadius + mGapX + mStrokeWidth / 2)) {
            updateEdgePoints(fingerTouchedX, false);
        }

        // If the middle top point's left handle would reach past point 0, or its right handle past
        // point 4, the handles of that point and of point 9 are replaced with one-sided ones, so
        // the curve stays within the straight edge.
        if (mPoints.get(2).x + mRadius / 3 * mPoints.get(2).lCPx < mPoints.get(0).x) {
            mPoints.get(2).setCP(0, 0, 1, 0);
            mPoints.get(9).setCP(1, 0, 0, 0);
        }
        if (mPoints.get(2).x + mRadius / 3 * mPoints.get(2).rCPx > mPoints.get(4).x) {
            mPoints.get(2).setCP(-1, 0, 0, 0);
            mPoints.get(9).setCP(0, 0, -1, 0);
        }
        invalidate();
    }

    public void updatePainterShader(Paint painter, int startColor, int endColor, float offsetX) {
        if (painter == null) {
            Logr.debug("Button Painter is null");
            return;
        }

        // With offsetX 0 and a width of 300, the gradient is defined over x -300 to 0, and MIRROR
        // reflects it onto the view, so x 0 shows endColor and x 300 shows startColor. The default
        // width of 0 yields a zero-length span.
        LinearGradient lg = new LinearGradient(-mWidth + offsetX, 0, offsetX, 0,
                startColor, endColor, Shader.TileMode.MIRROR);

        painter.setShader(lg);
    }

    public interface AnimationListener {
        void onButtonAnimationStart();
    }

    /**
     * Enum for the button state.
     */
    public enum ButtonState {
        /**
         * Only Highlighted is handled differently by the color setters; the other states all map
         * to the normal look.
         */
        Normal, Highlighted, Selected, Disabled
    }

    public enum ImageOrientation {
        Horizontal, Vertical
    }
}
