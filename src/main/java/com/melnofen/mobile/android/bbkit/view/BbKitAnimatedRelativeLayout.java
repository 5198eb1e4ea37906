/*
 * Abstract transparent layout that paints a filled shape behind its children, from a path a
 * subclass builds out of two point lists. Each constructor calls readAttrs and then init, which
 * calls preInit, sets up an antialiased fill-and-stroke paint in mColor (dark grey unless set
 * earlier) and calls initPoints. Each size change stores the new width and height and rebuilds the
 * points, and onDraw draws the subclass path. Subclasses implement updateLayout to move the shape
 * for a given percent.
 */
package com.melnofen.mobile.android.bbkit.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.melnofen.mobile.android.bbkit.R;

import java.util.ArrayList;

public abstract class BbKitAnimatedRelativeLayout extends RelativeLayout{
    public interface OnOutsideMenuBoundsDrawingListener{
        public void onAllowDrawingOutsideMenuViewBounds(boolean isAllow);
    }
    protected static final float EPSILON = 0.00001f;

    /**
     * Null means unset; init then picks the dark grey colour resource.
     */
    protected Integer mColor = null;

    protected int mViewWidth;
    protected int mViewHeight;
    // array to store points
    protected ArrayList<Point> points = new ArrayList<Point>();
    protected ArrayList<Point> controlPoints = new ArrayList<Point>();

    /** Paint instance used to draw the outline path */
    protected Paint mPaint;
    public BbKitAnimatedRelativeLayout(Context context) {
        // Delegates down the chain; every constructor ends up calling readAttrs and init once.
        this(context, null);
    }

    public void updateLayout(float numPercent){
        // Defaults isUplift to false.
        updateLayout(numPercent, false);
    }

    public abstract Path getOutlinePath(ArrayList<Point> points2, ArrayList<Point> controlPoints2);

    public abstract void initPoints();

    public void resetPoints() {
        points.clear();
        controlPoints.clear();
    }

    public void setHeight(float height){
        ViewGroup.LayoutParams params = this.getLayoutParams();
        // A view not yet attached to a parent has no layout params, so new ones fill the parent
        // width. The float height is truncated, e.g. 120.9 becomes 120.
        if (params == null){
            params =new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) height);
        }
        else{
            params.height = (int) height;
        }
        this.setLayoutParams(params);
    }


    public abstract void updateLayout(float numPercent, boolean isUplift);

    public void readAttrs(Context ctx, AttributeSet attrs, int defStyle) {
        return;
    }

    public BbKitAnimatedRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BbKitAnimatedRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Runs inside the superclass constructor, so subclass fields with initialisers are reset
        // after it returns.
        readAttrs(context, attrs, defStyle);

        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public BbKitAnimatedRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        readAttrs(context,attrs,defStyleAttr);

        init();
    }

    public void init() {
        // In the layout editor no paint is created and no points are set up; onDraw skips drawing
        // there too.
        if (!isInEditMode()) {
            preInit();

            setBackgroundColor(getContext().getResources().getColor(
                    android.R.color.transparent));

            mPaint = new Paint();
            mPaint.setAntiAlias(true);
            mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
            if (mColor == null){
                mColor = getContext().getResources().getColor(R.color.bbkit_dark_grey);
            }
            mPaint.setColor(mColor);

            initPoints();
        }
    }

    public abstract void preInit();

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (!isInEditMode()){
            // Drawn after super.onDraw, so the shape covers the background while children, drawn
            // afterwards, stay on top.
            canvas.drawPath(getOutlinePath(points, controlPoints), mPaint);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (!isInEditMode()) {
            mViewHeight = h;
            mViewWidth = w;
            // Points are cleared before initPoints so it can append to empty lists; mViewWidth and
            // mViewHeight are set first so initPoints sees the new size.
            this.resetPoints();
            this.initPoints();
        }
    }
}
