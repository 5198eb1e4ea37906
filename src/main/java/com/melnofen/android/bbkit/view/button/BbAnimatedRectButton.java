/*
 * Draws a button whose outline is a closed cubic-Bézier path through fourteen points that bend
 * around the touch and wobble after release. init sizes the view, builds the points and calls
 * resetPoints to lay them on a rounded rectangle. updateButton(x) pulls a dip into the top and
 * bottom edges around x. onUp starts a RectButtonAnimator on a Timer thread, which calls
 * adjustPoints every 10 ms. onDraw turns the current points into the path, then draws the icon and
 * the ellipsized text; the Timer thread and the UI thread share mPoints, so both lock on the
 * button.
 */
package com.melnofen.android.bbkit.view.button;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.melnofen.android.bbkit.R;
import com.melnofen.android.bbkit.view.BbAnimatedPoint;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbfoundation.util.PixelUtil;
import com.melnofen.mobile.android.bbfoundation.util.UiUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import unnamed.MapUtil;

public class BbAnimatedRectButton extends BbAnimatedOutlinedButton{
    /**
     * Corner radius in dip, used when the corner-radius attribute is absent and the button is not
     * a real rectangle.
     */
    public static final float DEFAULT_CORNER_RADIUS = 4.0f;
    /**
     * When true, mRoundRadius becomes 0 and the handles on the 13→0 corner segment are removed.
     */
    protected boolean mRealRect;
    /**
     * Corner radius in pixels; parseAttributes leaves -1 when unset, and init replaces it.
     */
    protected float mRoundRadius;

    /**
     * The icon drawable rendered once by createIconBitmap; it is recycled on detach and rebuilt on
     * attach.
     */
    public Bitmap iconBitmap;
    public Paint iconPaint;
    /**
     * Drives the release animation; onUp replaces it and RectButtonAnimator cancels it when
     * finished.
     */
    public Timer timer;
    /**
     * How far updateStraightSide pushes middle points 2 and 9 inward on each call.
     */
    protected float mTopBottomCurveDepth;
    /**
     * Reused for every frame; onDraw rewinds it instead of allocating a new path.
     */
    public final Path path = new Path();

    public BbAnimatedRectButton(Context context) {
        super(context);
    }

    public BbAnimatedRectButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BbAnimatedRectButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Applies one wobble step: top points 1, 2, 3 move up and their bottom twins 10, 9, 8 move
     * down by half of leftTopYValue, topYValue and rightTopYValue (negative values reverse this).
     * isBehindTouchRight is set only for touches near the left edge; then points 3 and 8 also
     * shift left by leftCurveValue, otherwise points 1 and 10 shift right by rightCurveValue.
     * Example: topYValue 4 moves point 2 up 2 px and point 9 down 2 px.
     */
    public static void adjustPoints(final BbAnimatedRectButton button, final float leftCurveValue, final float leftTopYValue, final float topYValue,
                         final float rightCurveValue, final float rightTopYValue, final boolean isBehindTouchRight) {
        final List<BbAnimatedPoint> pointsRef = button.mPoints;
        if (isBehindTouchRight) {
            BbAnimatedPoint point = pointsRef.get(1);
            float curX = point.x;
            float curY = point.y;
            point.setXY(curX, curY -= leftTopYValue * 0.5f);//填充顶点纵坐标
            point = pointsRef.get(10);
            curX = point.x;
            curY = point.y;
            point.setXY(curX, curY += leftTopYValue * 0.5f);//填充顶点纵坐标
            point = pointsRef.get(2);
            curX = point.x;
            curY = point.y;
            point.setXY(curX, curY -= topYValue * 0.5f);//填充顶点纵坐标
            point = pointsRef.get(9);
            curX = point.x;
            curY = point.y;
            point.setXY(curX, curY += topYValue * 0.5f);//填充顶点纵坐标
            point = pointsRef.get(3);
            curX = point.x - leftCurveValue;
            curY = point.y;
            point.setXY(curX, curY -= rightTopYValue * 0.5f);//填充顶点纵坐标
            point = pointsRef.get(8);
            curX = point.x - leftCurveValue;
            curY = point.y;
            point.setXY(curX, curY += rightTopYValue * 0.5f);//填充顶点纵坐标
        }else {
            BbAnimatedPoint point = pointsRef.get(1);
            float curX = point.x + rightCurveValue;//填充横坐标
            float curY = point.y;
            point.setXY(curX, curY -= leftTopYValue * 0.5f);//填充顶点纵坐标
            point = pointsRef.get(10);
            curX = point.x + rightCurveValue;//填充横坐标
            curY = point.y;
            point.setXY(curX, curY += leftTopYValue * 0.5f);//填充顶点纵坐标
            point = pointsRef.get(2);
            curX = point.x;//填充横坐标
            curY = point.y;
            point.setXY(curX, curY -= topYValue * 0.5f);//填充顶点纵坐标
            point = pointsRef.get(9);
            curX = point.x;//填充横坐标
            curY = point.y;
            point.setXY(curX, curY += topYValue * 0.5f);//填充顶点纵坐标
            point = pointsRef.get(3);
            curX = point.x;//填充横坐标
            curY = point.y;
            point.setXY(curX, curY -= rightTopYValue * 0.5f);//填充顶点纵坐标
            point = pointsRef.get(8);
            curX = point.x;//填充横坐标
            curY = point.y;
            point.setXY(curX, curY += rightTopYValue * 0.5f);//填充顶点纵坐标
        }

        //处理其余点坐标，相当于平移
        BbAnimatedPoint leftTopPoint = pointsRef.get(0);
        BbAnimatedPoint leftBottomPoint = pointsRef.get(13);
        BbAnimatedPoint rightTopPoint = pointsRef.get(11);
        BbAnimatedPoint rightBottomPoint = pointsRef.get(12);
        BbAnimatedPoint topCurve1Point = pointsRef.get(4);
        BbAnimatedPoint topCurve2Point = pointsRef.get(5);
        BbAnimatedPoint bottomCurve1Point = pointsRef.get(6);
        BbAnimatedPoint bottomCurve2Point = pointsRef.get(7);
        // Corner points follow the edge point beside them: 0 and 13 move with the left value, and
        // 4, 5, 6, 7 move with the right value, so the corners keep pace with the edge.
        leftTopPoint.setXY(leftTopPoint.x, leftTopPoint.y - leftTopYValue * 0.5f);
        leftBottomPoint.setXY(leftBottomPoint.x, leftBottomPoint.y - leftTopYValue * 0.5f);
        rightTopPoint.setXY(rightTopPoint.x, rightTopPoint.y + leftTopYValue * 0.5f);
        rightBottomPoint.setXY(rightBottomPoint.x, rightBottomPoint.y + leftTopYValue * 0.5f);
        topCurve1Point.setXY(topCurve1Point.x, topCurve1Point.y - rightTopYValue * 0.5f);
        topCurve2Point.setXY(topCurve2Point.x, topCurve2Point.y - rightTopYValue * 0.5f);
        bottomCurve1Point.setXY(bottomCurve1Point.x, bottomCurve1Point.y + rightTopYValue * 0.5f);
        bottomCurve2Point.setXY(bottomCurve2Point.x, bottomCurve2Point.y + rightTopYValue * 0.5f);

        Paint textPaintRef = button.mTextPaint;
        // Text grows on the outward half-cycles and shrinks when the animator passes negative
        // values.
        textPaintRef.setTextSize(textPaintRef.getTextSize() + 0.5f * topYValue);
    }

    /**
     * Rasterizes the icon once so onDraw only blits a bitmap; an unset icon size defaults to a
     * square of half mHeight, and because init calls this before subtracting mGapY, that is half
     * the full height. Opaque drawables get RGB_565, others ARGB_8888 to keep alpha.
     */
    public final void createIconBitmap() {
        if (isButtonIconSet()) {//创建icon的图片
            if (mButtonIconHeight <= 0 || mButtonIconWidth <= 0) {
                mButtonIconWidth = mButtonIconHeight = mHeight / 2;
            }

            iconPaint = new Paint();
            iconPaint.setAntiAlias(true);

            Drawable drawable = mButtonIconResDrawable;
            Bitmap bitmap = Bitmap.createBitmap((int) mButtonIconWidth, (int) mButtonIconHeight, drawable
                    .getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, (int) mButtonIconWidth, (int) mButtonIconHeight);
            drawable.draw(canvas);
            iconBitmap = bitmap;
        }
    }

    /**
     * Picks mRadius, the half-width of the dip, from the aspect ratio: with height 100, width 150
     * gives (150-100)/2 = 25, width 300 gives 50, and width 400 falls through to (400-100)/6 = 50.
     */
    public final void updateRadius() {
        if (mWidth > mHeight && mWidth <= 2 * mHeight) {
            mRadius = (mWidth - mHeight) / 2;
        } else if (mWidth > 2 * mHeight && mWidth <= 3 * mHeight) {
            mRadius = mHeight / 2;
        } else {
            mRadius = (mWidth - mHeight) / 6;
        }
    }

    /**
     * Handles a touch in a rounded end zone: the dip centre is clamped off the corner, then the
     * edge points on that side are pinned to the corner start and pulled inward by curveValue,
     * while side points 12/13 or 5/6 move toward each other by the same amount. From updateButton,
     * x lies closer than mRadius to the corner start, so curveScale is positive and the cap bounds
     * it from above.
     */
    public final void updateCurvedSide(float x, boolean left) {
        if (x < (mGapX + mRoundRadius)) {
            updateStraightSide(mGapX + mRoundRadius);
        }else if (x > (mWidth - mRoundRadius - mGapX)) {
            updateStraightSide(mWidth - mRoundRadius - mGapX);
        } else {
            updateStraightSide(x);
        }
        if (left) {//left adjust
            // Example with mRadius 50: 30 px past the corner start gives scale 0.4 and curveValue
            // equal to the full depth; 40 px gives 0.2 and half the depth; nearer than 30 px hits
            // the cap.
            float curveScale = 1 - (x - mRoundRadius - mGapX - 0.5f * mStrokeWidth) / mRadius;
            float curveValue = mTopBottomCurveDepth * curveScale * 1.0f / 0.4f;
            if (curveValue > mTopBottomCurveDepth) {
                curveValue = mTopBottomCurveDepth;
            }
            BbAnimatedPoint animatedPoint = mPoints.get(1);
            animatedPoint.setXY(mGapX + mRoundRadius + 0.5f * mStrokeWidth, animatedPoint.y + curveValue);
            animatedPoint = mPoints.get(10);
            animatedPoint.setXY(mGapX + mRoundRadius + 0.5f * mStrokeWidth, animatedPoint.y - curveValue);
            // Corners 0 and 11 snap onto the moved points, so their segments have zero length and
            // onDraw skips them.
            mPoints.get(0).setXY(mPoints.get(1).x, mPoints.get(1).y);
            mPoints.get(11).setXY(mPoints.get(10).x, mPoints.get(10).y);

            animatedPoint = mPoints.get(12);
            animatedPoint.setXY(animatedPoint.x, animatedPoint.y - curveValue);
            animatedPoint = mPoints.get(13);
            animatedPoint.setXY(animatedPoint.x, animatedPoint.y + curveValue);
        }else {//右移动adjust
            float curveScale = 1 - (mWidth - x - mRoundRadius - mGapX - 0.5f * mStrokeWidth) / mRadius;
            float curveValue = mTopBottomCurveDepth * curveScale * 1.0f / 0.4f;
            if (curveValue > mTopBottomCurveDepth) {
                curveValue = mTopBottomCurveDepth;
            }
            BbAnimatedPoint animatedPoint = mPoints.get(3);
            animatedPoint.setXY(mWidth - mRoundRadius - mGapX - 0.5f * mStrokeWidth, animatedPoint.y + curveValue);
            animatedPoint = mPoints.get(8);
            animatedPoint.setXY(mWidth - mRoundRadius - mGapX - 0.5f * mStrokeWidth, animatedPoint.y - curveValue);
            // Same snapping on the right: 4 onto 3 and 7 onto 8.
            mPoints.get(4).setXY(mPoints.get(3).x, mPoints.get(3).y);
            mPoints.get(7).setXY(mPoints.get(8).x, mPoints.get(8).y);

            animatedPoint = mPoints.get(5);
            animatedPoint.setXY(animatedPoint.x, animatedPoint.y + curveValue);
            animatedPoint = mPoints.get(6);
            animatedPoint.setXY(animatedPoint.x, animatedPoint.y - curveValue);
        }
    }

    /**
     * Centres the dip on x: points 1/10 go to x - mRadius and 3/8 to x + mRadius, while 2 and 9
     * move inward by mTopBottomCurveDepth from wherever they already are.
     */
    public final void updateStraightSide(float x) {
        //1, 3顶点横坐标随着x改变
        BbAnimatedPoint point = mPoints.get(1);
        point.setXY(x - mRadius, point.y);
        point = mPoints.get(2);
        point.setXY(x, point.y + mTopBottomCurveDepth);
        point = mPoints.get(3);
        point.setXY(x + mRadius, point.y);
        point = mPoints.get(8);
        point.setXY(x + mRadius, point.y);
        point = mPoints.get(9);
        point.setXY(x, point.y - mTopBottomCurveDepth);
        point = mPoints.get(10);
        point.setXY(x - mRadius, point.y);
    }

    public float getRoundRadius() {
        return mRoundRadius;
    }

    /**
     * The icon uses the full height before mGapY is reserved at the top; the handle lengths use
     * the reduced height. mRadius must exist before the depth, which is 15% of it, or 15% of
     * mHeight when the view is wider than six heights. For example, width 300 and height 100 give
     * a depth of 7.5.
     */
    @Override
    public void init() {
        super.init();
        createIconBitmap();
        mGapY = mHeight / 8;
        mHeight -= mGapY;
        mHorizontalControlPointWidth = mHeight / 12;
        mVerticalControlPointHeight = mHeight / 12;
        mPoints = new ArrayList<BbAnimatedPoint>();
        if (mRealRect) {
            mRoundRadius = 0;
        }else if (mRoundRadius < 0) {
            mRoundRadius = PixelUtil.getPXFromDIP(getContext(), DEFAULT_CORNER_RADIUS);
        }
        updateRadius();
        if (mWidth <= 6 * mHeight) {
            mTopBottomCurveDepth = 0.15f * mRadius;
        }else {
            mTopBottomCurveDepth = 0.15f * mHeight;
        }

        BbAnimatedPoint animatedPoint;
        for (int i = 0; i < 14; i++) {
            animatedPoint = new BbAnimatedPoint();
            mPoints.add(animatedPoint);
        }
        resetPoints();
    }

    /**
     * Hit-tests against the current animated outline, using points 13, 5, 0 and 11 for the edges,
     * widened by the gap margins.
     */
    @Override
    public boolean isInButton(float x, float y) {
        final List<BbAnimatedPoint> pointsRef = mPoints;
        return x >= pointsRef.get(13).x - mGapX && x <= pointsRef.get(5).x + mGapX 
                                                    && y >= pointsRef.get(0).y - mGapY && y <= pointsRef.get(11).y + mGapY;
    }

    public boolean isRealRect() {
        return mRealRect;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        //创建icon的图片
        if (iconBitmap != null && iconBitmap.isRecycled()) {
            createIconBitmap();
        }
    }

    /**
     * The recycled bitmap makes onAttachedToWindow rebuild it.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (iconBitmap != null) {
            iconBitmap.recycle();
        }
    }

    /**
     * Holds the same lock as updateButton and the animator, so the Timer thread cannot move points
     * mid-path.
     */
    @Override
    public synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        final Path path = this.path;
        path.rewind();

        final List<BbAnimatedPoint> pointsListRef = mPoints;
        // Joins each point to the previous one by a cubic; handle length is mRadius/3 for dip
        // points and the control widths otherwise, scaled by each point's unit handle direction.
        for (int i = 0; i < pointsListRef.size(); i++) {
            final BbAnimatedPoint point = pointsListRef.get(i);
            BbAnimatedPoint lastPoint = null;
            if (i == 0) {//第一点需要先moveto
                lastPoint = MapUtil.getFromEnd(1, pointsListRef);
                path.moveTo(lastPoint.x, lastPoint.y);//contour点不经过控制点，直接设置初始值(仅第一点)
            } else {
                lastPoint = pointsListRef.get(i - 1);
            }
            // Coincident points, such as 0 to 3 after resetPoints, are skipped, so a resting
            // outline draws no dip.
            if ((lastPoint.x != point.x || lastPoint.y != point.y)) {
                //1.右控制点
                float rightControlX = lastPoint.x + lastPoint.rCPx * (lastPoint.isTopBottom ? mRadius / 3 : mHorizontalControlPointWidth);
                float rightControlY = lastPoint.y + lastPoint.rCPy * (lastPoint.isTopBottom ? mRadius / 3 : mVerticalControlPointHeight);
                //2.该点左控制点
                float leftControlX = point.x + point.lCPx * (point.isTopBottom ? mRadius / 3 : mHorizontalControlPointWidth);
                float leftControlY = point.y + point.lCPy * (point.isTopBottom ? mRadius / 3 : mVerticalControlPointHeight);

                path.cubicTo(rightControlX, rightControlY, leftControlX, leftControlY, point.x, point.y);
            }
        }

        canvas.drawPath(path, mBackgroundPaint);

        // Text is centred but shifted right by half the icon, which sits just left of it; textY
        // centres the glyphs using the midpoint of ascent and descent.
        float deltaX = mWidth / 2 + mButtonIconWidth / 2 + mGapX / 2;
        int textX = (int) deltaX;
        int textY = (int) (getHeight() / 2 - ((mTextPaint.descent() + mTextPaint.ascent()) / 2));

        mTextEllipsized = UiUtil.getMeasureText(mTextPaint, mTextEllipsized, mWidth - mRoundRadius * 2 - mButtonIconWidth / 2);

        if (isButtonIconSet()) {
            // icon应当与文字一起在按钮水平中间
            int iconX = (int) (mWidth / 2 - mTextPaint.measureText(mTextEllipsized) / 2 - mButtonIconWidth / 2 - mGapX / 2);
            int iconY = (int) (getHeight() / 2 - mButtonIconHeight / 2);

            canvas.drawBitmap(iconBitmap, iconX, iconY, iconPaint);
        }
        canvas.drawText(mTextEllipsized, textX, textY, mTextPaint);
    }

    /**
     * A release inside the outline restarts the wobble after cancelling any earlier timer; the new
     * task ticks every 10 ms off the UI thread.
     */
    @Override
    public void onUp(float eventX, float eventY) {
        if (isInButton(eventX, eventY)) {//点击在区域内
            if (timer != null) {
                timer.cancel();
            }
            timer = new Timer();
            timer.scheduleAtFixedRate(new RectButtonAnimator(this, eventX), 0, 10);
        }
        super.onUp(eventX, eventY);
    }

    @Override
    public void parseAttributes(Context context, AttributeSet attrs, int defStyle) {
        super.parseAttributes(context, attrs, defStyle);
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.BbAnimatedRectButton);
        mRealRect = typedArray.getBoolean(R.styleable.BbAnimatedRectButton_rect_button_real_rect, false);
        mRoundRadius = typedArray.getDimension(R.styleable.BbAnimatedRectButton_rect_corner_radius, -1);
        typedArray.recycle();
    }

    /**
     * Lays the points clockwise on the resting outline: 0–4 along the top, 5–6 down the right
     * side, 7–11 along the bottom from right to left, and 12–13 up the left side. Dip points 1–3
     * and 8–10 are stacked on the left corner starts beside 0 and 11, so they draw nothing.
     */
    @Override
    public void resetPoints() {
        updateRadius();
        float sideX = mGapX + mStrokeWidth / 2;
        float initCurriedSideX = sideX + mRoundRadius;
        float oppSideX = mWidth - sideX;
        float oppInitCurriedSideX = oppSideX - mRoundRadius;
        float topY = mGapY + mStrokeWidth / 2;
        float initHeightY = topY + mRoundRadius;
        float bottomY = mHeight - mStrokeWidth / 2;
        float oppInitHeightY = bottomY - mRoundRadius;

        List<BbAnimatedPoint> pointListRef = mPoints;
        if (CollectionUtil.isNotEmpty(pointListRef)) {
            BbAnimatedPoint point = pointListRef.get(0);
            point.setIsTopBottom(false);
            point.setXY(initCurriedSideX, topY);
            if (mRealRect) {
                point.setCP(0, 0, 1, 0);
            }else {
                point.setCP(-1, 0, 1, 0);
            }

            point = pointListRef.get(1);
            point.setIsTopBottom(true);
            point.setXY(initCurriedSideX, topY);
            point.setCP(0, 0, 1, 0);

            point = pointListRef.get(2);
            point.setIsTopBottom(true);
            point.setXY(initCurriedSideX, topY);
            point.setCP(-1, 0, 1, 0);

            point = pointListRef.get(3);
            point.setIsTopBottom(true);
            point.setXY(initCurriedSideX, topY);
            point.setCP(-1, 0, 0, 0);

            point = pointListRef.get(4);
            point.setIsTopBottom(false);
            point.setXY(oppInitCurriedSideX, topY);
            point.setCP(0, 0, 1, 0);

            point = pointListRef.get(5);
            point.setIsTopBottom(false);
            point.setXY(oppSideX, initHeightY);
            point.setCP(0, -1, 0, 0);

            point = pointListRef.get(6);
            point.setIsTopBottom(false);
            point.setXY(oppSideX, oppInitHeightY);
            point.setCP(0, 0, 0, 1);

            point = pointListRef.get(7);
            point.setIsTopBottom(false);
            point.setXY(oppInitCurriedSideX, bottomY);
            point.setCP(1, 0, -1, 0);

            point = pointListRef.get(8);
            point.setIsTopBottom(true);
            point.setXY(initCurriedSideX, bottomY);
            point.setCP(0, 0, -1, 0);

            point = pointListRef.get(9);
            point.setIsTopBottom(true);
            point.setXY(initCurriedSideX, bottomY);
            point.setCP(1, 0, -1, 0);

            point = pointListRef.get(10);
            point.setIsTopBottom(true);
            point.setXY(initCurriedSideX, bottomY);
            point.setCP(1, 0, 0, 0);

            point = pointListRef.get(11);
            point.setIsTopBottom(false);
            point.setXY(initCurriedSideX, bottomY);
            point.setCP(0, 0, -1, 0);

            point = pointListRef.get(12);
            point.setIsTopBottom(false);
            point.setXY(sideX, oppInitHeightY);
            point.setCP(0, 1, 0, 0);

            point = pointListRef.get(13);
            point.setIsTopBottom(false);
            point.setXY(sideX, initHeightY);
            if (mRealRect) {
                point.setCP(0, 0, 0, 0);
            }else {
                point.setCP(0, 0, 0, -1);
            }
        }
    }

    /**
     * The middle zone only slides the dip; the end zones, each curvedSideWidth wide, also bend the
     * corner. Example: radii 4 and 50, gap 0 and stroke 2 give 55 px. An x at or outside 0..mWidth
     * skips straight to the rebound checks.
     */
    @Override
    public synchronized void updateButton(float x) {
        float curvedSideWidth = mRoundRadius + mRadius + mGapX + mStrokeWidth / 2;

        final float actualX = x;
        if (actualX >= curvedSideWidth && actualX <= mWidth - curvedSideWidth) {//画直线
            updateStraightSide(actualX);
        }else if (actualX > 0 && actualX < curvedSideWidth) {
            updateCurvedSide(actualX, true);
        }else if (actualX < mWidth && actualX > mWidth - curvedSideWidth) {
            updateCurvedSide(actualX, false);
        }
        //控制点回弹
        if (mPoints.get(2).x + mRadius / 3 * mPoints.get(2).lCPx < mPoints.get(0).x) {//上弧线左侧回弹
            mPoints.get(2).setCP(0, 0, 1, 0);
            mPoints.get(9).setCP(1, 0, 0, 0);
        }
        if (mPoints.get(2).x + mRadius / 3 * mPoints.get(2).rCPx > mPoints.get(4).x) {//上弧线右侧回弹
            mPoints.get(2).setCP(-1, 0, 0, 0);
            mPoints.get(9).setCP(0, 0, -1, 0);
        }
        invalidate();
    }
}
