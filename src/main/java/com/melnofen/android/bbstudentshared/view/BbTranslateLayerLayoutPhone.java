/*
 * Adds horizontal and vertical translation by fraction to LayerLayoutPhone, and lets an outside
 * listener intercept touch events. Each fraction setter stores the value, passes it to
 * BbFractionTranslateHelper, and tells the translate listener. The helper gets the view size from
 * onSizeChanged.
 */
package com.melnofen.android.bbstudentshared.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.melnofen.android.bblearnshared.layer.LayerLayoutPhone;

/**
 * Extends {@link LayerLayoutPhone} to allow translating the layout in x-axis and y-axis by fraction.
 */
public class BbTranslateLayerLayoutPhone extends LayerLayoutPhone {

    private OnLayoutTranslateListener layoutTranslateListener;
    private OnInterceptTouchEventListener interceptTouchEventListener;

    private float fractionX;
    private float fractionY;
    /**
     * Built with this view, so the helper acts on this layout.
     */
    private BbFractionTranslateHelper fractionTranslateHelper = new BbFractionTranslateHelper(this);

    public BbTranslateLayerLayoutPhone(Context context) {
        this(context, null);
    }

    public BbTranslateLayerLayoutPhone(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Passes the new size to the helper before the superclass handles the change.
        fractionTranslateHelper.initScreenSize(w, h);
        super.onSizeChanged(w, h, oldw, oldh);
    }

    public float getFractionX() {
        return fractionX;
    }

    public float getFractionY() {
        return fractionY;
    }

    public void setFractionX(float mFractionX) {
        fractionX = mFractionX;
        fractionTranslateHelper.updateLayoutTranslateX(fractionX);
        if (layoutTranslateListener != null) {
            // The listener gets the fraction value as stored, after the helper has been updated.
            layoutTranslateListener.onLayoutTranslate(this, fractionX);
        }
    }

    public void setFractionY(float mFractionY) {
        fractionY = mFractionY;
        fractionTranslateHelper.updateLayoutTranslateY(fractionY);
        if (layoutTranslateListener != null) {
            // The Y fraction goes to the same callback that setFractionX uses.
            layoutTranslateListener.onLayoutTranslate(this, fractionY);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Short-circuits: when the listener returns true, the superclass intercept logic is not
        // called at all.
        return (null != interceptTouchEventListener && interceptTouchEventListener.onInterceptTouchEvent(ev)) || super
                .onInterceptTouchEvent(ev);
    }

    public void setOnInterceptTouchEventListener(OnInterceptTouchEventListener touchEventListener) {
        interceptTouchEventListener = touchEventListener;
    }

    public void setLayoutTranslateListener(OnLayoutTranslateListener activityFractionTranslateListener) {
        layoutTranslateListener = activityFractionTranslateListener;
    }

    public interface OnInterceptTouchEventListener {
        boolean onInterceptTouchEvent(MotionEvent event);
    }

    public interface OnLayoutTranslateListener {
        void onLayoutTranslate(View view, float fractionX);
    }
}
