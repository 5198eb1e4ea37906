package com.melnofen.android.bbstudentshared.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * A layout that positions itself by a fraction of its own size through setFractionX or
 * setFractionY, using a BbFractionTranslateHelper, and then calls the onLayoutTranslate method of
 * its OnLayoutTranslateListener.
 */

public class BbFractionTranslateLayout extends FrameLayout {

    private OnLayoutTranslateListener layoutTranslateListener;
    private OnInterceptTouchEventListener interceptTouchEventListener;
    private float fractionX;
    private float fractionY;
    private BbFractionTranslateHelper translateHelper;

    public BbFractionTranslateLayout(Context context) {
        this(context, null);
    }

    public BbFractionTranslateLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BbFractionTranslateLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        translateHelper = new BbFractionTranslateHelper(this);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The helper's size is the layout's own size, so until the first size change any fraction
        // places it at 0.
        translateHelper.initScreenSize(w, h);
        super.onSizeChanged(w, h, oldw, oldh);
    }

    public float getFractionX() {
        return fractionX;
    }

    public float getFractionY() {
        return fractionY;
    }

    /**
     * set the horizontal fraction for the BbFractionTranslateLayout.
     *
     * @param fractionX , It is the fraction value of the horizontal axis.
     */
    public void setFractionX(float fractionX) {
        // The getter returns the last value set, even before a size is known.
        this.fractionX = fractionX;
        // Position and alpha are updated before the listener runs, so the listener sees the moved
        // layout.
        translateHelper.updateLayoutTranslateX(fractionX);
        if (layoutTranslateListener != null) {
            layoutTranslateListener.onLayoutTranslate(this, fractionX);
        }
    }

    /**
     * set the vertical fraction for the BbFractionTranslateLayout.
     *
     * @param fractionY , It is the fraction value of the vertical axis.
     */
    public void setFractionY(float fractionY) {
        this.fractionY = fractionY;
        translateHelper.updateLayoutTranslateY(fractionY);
        if (layoutTranslateListener != null) {
            // Same listener as setFractionX, with no sign of which axis changed.
            layoutTranslateListener.onLayoutTranslate(this, fractionY);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        boolean isIntercept = false;
        if (interceptTouchEventListener != null) {
            isIntercept = interceptTouchEventListener.onInterceptTouchEvent(event);
        }
        // If the listener intercepts, super is not consulted; otherwise the normal FrameLayout
        // decision applies.
        return isIntercept || super.onInterceptTouchEvent(event);
    }

    /**
     * Passing null returns to plain FrameLayout interception.
     */
    public void setOnInterceptTouchEventListener(OnInterceptTouchEventListener listener) {
        this.interceptTouchEventListener = listener;
    }

    public void setLayoutTranslateListener(OnLayoutTranslateListener listener) {
        this.layoutTranslateListener = listener;
    }

    /**
     * Lets a caller decide whether the BbFractionTranslateLayout intercepts a touch event.
     */
    public interface OnInterceptTouchEventListener {
        boolean onInterceptTouchEvent(MotionEvent event);
    }

    /**
     * Notified each time the fraction of the BbFractionTranslateLayout is set.
     */
    public interface OnLayoutTranslateListener {
        void onLayoutTranslate(BbFractionTranslateLayout fractionTranslateLayout, float fraction);
    }
}
