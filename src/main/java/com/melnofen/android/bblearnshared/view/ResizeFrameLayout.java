package com.melnofen.android.bblearnshared.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * FrameLayout that tells a listener each time its size changes, so that what is placed in it can
 * follow the new size.
 */
public class ResizeFrameLayout extends FrameLayout {

    public interface OnResizeListener {
        void onResize(int width, int height, int oldWidth, int oldHeight);
    }

    private OnResizeListener mOnResizeListener;

    public ResizeFrameLayout(Context context) {
        super(context);
    }

    public ResizeFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ResizeFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * A listener set after the layout already has its size is told that size at once.
     */
    public void setOnResizeListener(OnResizeListener listener) {
        mOnResizeListener = listener;
        if (listener != null && getWidth() > 0 && getHeight() > 0) {
            listener.onResize(getWidth(), getHeight(), getWidth(), getHeight());
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (mOnResizeListener != null) {
            mOnResizeListener.onResize(w, h, oldw, oldh);
        }
    }
}
