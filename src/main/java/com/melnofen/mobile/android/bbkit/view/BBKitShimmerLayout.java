/*
 * Draws its children and then sweeps a light band across them while the layout is shown. The
 * constructor fixes the two shades and the paint's SRC_ATOP mode, onSizeChanged builds the
 * gradient from the width, and the attach, detach and visibility callbacks start and stop a
 * repeating animator. That animator writes mProgress and invalidates, and dispatchDraw reads
 * mProgress to place the band over the freshly drawn children.
 */
package com.melnofen.mobile.android.bbkit.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.melnofen.mobile.android.bbkit.R;

/**
 * Root of the skeleton layouts shown while content loads: it draws its placeholder children and
 * sweeps a light band across them, from start to end, for as long as it is attached and visible.
 */
public class BBKitShimmerLayout extends FrameLayout {

    /**
     * Length of one sweep from the left edge to past the right edge; the animator repeats it
     * without end.
     */
    private static final long SHIMMER_DURATION_MS = 1200;
    /** Width of the light band, as a part of the layout's width. */
    private static final float BAND_WIDTH_RATIO = 0.5f;

    private final Paint mShimmerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix mShaderMatrix = new Matrix();
    private final int mDarkShade;
    private final int mLightShade;
    private ValueAnimator mAnimator;
    private LinearGradient mGradient;
    /**
     * Part of the current sweep done, from 0 to 1; the animator's update listener writes it and
     * dispatchDraw reads it.
     */
    private float mProgress;

    public BBKitShimmerLayout(Context context) {
        this(context, null);
    }

    public BBKitShimmerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BBKitShimmerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        mDarkShade = ContextCompat.getColor(context, R.color.bbkit_shimmer_dark_shade);
        mLightShade = ContextCompat.getColor(context, R.color.bbkit_shimmer_light_shade);
        // The band is drawn over the children's pixels only.
        mShimmerPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float bandWidth = w * BAND_WIDTH_RATIO;
        // The gradient runs dark, light, dark over one band width starting at x 0, so a 400 px
        // wide layout gives a 200 px band that is lightest at x 100. A zero width gives no
        // gradient, and dispatchDraw then draws only the children.
        mGradient = bandWidth <= 0 ? null : new LinearGradient(0, 0, bandWidth, 0,
                new int[]{mDarkShade, mLightShade, mDarkShade}, new float[]{0f, 0.5f, 1f},
                Shader.TileMode.CLAMP);
        mShimmerPaint.setShader(mGradient);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (mGradient == null) {
            super.dispatchDraw(canvas);
            return;
        }
        // The children are drawn into a layer of their own, so SRC_ATOP blends the band with their
        // pixels alone and not with whatever lies under this layout.
        int saveCount = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        super.dispatchDraw(canvas);
        // Width is read again here instead of kept, and it gives the same value onSizeChanged used
        // for the gradient.
        float bandWidth = getWidth() * BAND_WIDTH_RATIO;
        // The band enters from the left edge and leaves past the right one.
        mShaderMatrix.setTranslate(-bandWidth + mProgress * (getWidth() + bandWidth), 0);
        // With a 400 px width the shift goes from -200 at progress 0, where the band lies wholly
        // left of the view, to 400 at progress 1, where it lies wholly right of it.
        mGradient.setLocalMatrix(mShaderMatrix);
        // The whole area is painted; CLAMP carries the dark shade past both band edges, so
        // children away from the band get the dark shade and those under it get the light one.
        canvas.drawRect(0, 0, getWidth(), getHeight(), mShimmerPaint);
        canvas.restoreToCount(saveCount);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startShimmer();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopShimmer();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onVisibilityChanged(android.view.View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Checking attachment keeps a visibility change from starting the animator on a layout
        // that is not in a window.
        if (visibility == VISIBLE && isAttachedToWindow()) {
            startShimmer();
        } else {
            stopShimmer();
        }
    }

    private void startShimmer() {
        // Attach and visibility changes can both ask for a start, and this check keeps a second
        // animator from running next to one already going.
        if (mAnimator != null && mAnimator.isStarted()) {
            return;
        }
        // A fresh animator is built on each start because stopShimmer drops the old one; the
        // linear interpolator moves the band at a constant speed.
        mAnimator = ValueAnimator.ofFloat(0f, 1f);
        mAnimator.setDuration(SHIMMER_DURATION_MS);
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mAnimator.addUpdateListener(animation -> {
            mProgress = (float) animation.getAnimatedValue();
            invalidate();
        });
        mAnimator.start();
    }

    private void stopShimmer() {
        if (mAnimator != null) {
            // After cancel the animator is dropped, so the next start builds a new one; mProgress
            // keeps its last value until then.
            mAnimator.cancel();
            mAnimator = null;
        }
    }
}
