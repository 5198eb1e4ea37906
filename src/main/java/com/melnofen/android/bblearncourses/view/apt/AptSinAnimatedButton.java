/*
 * Button drawn as a filled shape whose top edge sits top pixels below the view's top. While
 * pressed, that edge becomes a wave of quadratic curves through points built from the width. A
 * press sets the wave to full amplitude. A release at or below the edge records the touch, runs a
 * ripple that grows a circle clipped to the shape while the wave flattens, and calls performClick
 * when the ripple ends. Releasing above the edge drops the press. The button can also slide in and
 * out along translationY, and it swallows touches while a slide runs.
 */
package com.melnofen.android.bblearncourses.view.apt;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.melnofen.android.BbFoundation.log.Logr;
import com.melnofen.android.BbFoundation.util.UiUtil;
import com.melnofen.android.bbkit.font.FontFamily;
import com.melnofen.android.bbkit.font.FontStyle;
import com.melnofen.android.bbkit.view.button.BbAnimatedButton;
import com.melnofen.android.bblearncourses.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The button shows sin shape wave, and ripple shape animator.
 * Set font family and font style in xml, ripple background color
 * and ripple font color too.
 * You can control the top bounds(top wave bound) by xml.
 */
public class AptSinAnimatedButton extends BbAnimatedButton {
    /**
     * Ripple animation length in milliseconds, 500 unless set in XML.
     */
    private int duration;
    /**
     * buildWavePoints turns this count n into 2n - 2 curve halves, which gives 2n - 1 points.
     */
    private int mainPointCount;

    /**
     * Even indexes are curve end points on the line y = top. Odd indexes are control points, whose
     * y the press and the ripple move.
     */
    private List<PointF> wavePoints;

    /**
     * Pixel inset of the shape's upper edge. It is also the wave amplitude and the upper limit of
     * the area where touches count.
     */
    private int top;

    private float touchX, touchY;

    /**
     * pressed switches drawing from a plain rectangle to the wave layer. clicked marks a running
     * ripple and switches the text to the ripple font colour.
     */
    private boolean pressed, clicked;
    /**
     * waveWidth is twice the button width, and it is the radius the ripple reaches halfway through
     * its animation.
     */
    private float waveWidth, rippleRadius;

    private Paint paint;
    private Path wavePath;
    private int rippleColor;
    private int rippleFontColor;

    private int sinAnimationCount;


    public AptSinAnimatedButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // A transparent background means only the shape painted in onDraw shows, leaving the strip
        // above top empty.
        setBackgroundResource(R.color.transparent);

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);

        wavePath = new Path();
    }

    public AptSinAnimatedButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AptSinAnimatedButton(Context context) {
        this(context, null);
    }

    @Override
    public void parseAttributes(Context context, AttributeSet attrs, int defStyle) {
        super.parseAttributes(context, attrs, defStyle);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AptSinAnimatedButton);
        String fontFamliyName = typedArray.getString(R.styleable.AptSinAnimatedButton_font_family);
        // A failing lookup is caught and logged, leaving mFontFamily at the value it already had.
        try {
            mFontFamily = FontFamily.valueOf(fontFamliyName);
        } catch (Exception e) {
            Logr.warn("Font family " + fontFamliyName + "not found, using REGULAR");
        }
        String fontStyleName = typedArray.getString(R.styleable.AptSinAnimatedButton_font_style);
        try {
            mFontStyle = FontStyle.valueOf(fontStyleName);
        } catch (Exception e) {
            Logr.warn("Font style " + fontStyleName + "not found, using REGULAR");
        }
        // The ripple colours fall back to the button's own background and font colours when they
        // are not set.
        rippleColor = typedArray.getColor(R.styleable.AptSinAnimatedButton_animator_background_color, mBackgroundColor);
        rippleFontColor = typedArray.getColor(R.styleable.AptSinAnimatedButton_animator_font_color, mFontColor);
        // The default inset is 10 raw pixels, not scaled by density.
        top = typedArray.getDimensionPixelSize(R.styleable.AptSinAnimatedButton_animator_top_bounds, 10);
        mainPointCount = typedArray.getInteger(R.styleable.AptSinAnimatedButton_main_point_count, 5);
        duration = typedArray.getInteger(R.styleable.AptSinAnimatedButton_duration_time_millis, 500);
        sinAnimationCount = typedArray.getInteger(R.styleable.AptSinAnimatedButton_sin_animation_count, 1);
        typedArray.recycle();
    }

    @Override
    public void init() {
        super.init();
        // The points and the ripple width are computed only once the superclass has set a positive
        // width and height.
        if (mWidth > 0 && mHeight > 0) {
            buildWavePoints();

            waveWidth = mWidth * 2;
        }
    }

    private void buildWavePoints() {
        // Example: a count of 5 gives 8 halves, so i runs from 0 to 8 in steps of xSpace. With top
        // 10, even points sit at y 10, and odd points alternate between 20 (i = 1, 5) and 0 (i =
        // 3, 7).
        int mainPointCount = this.mainPointCount * 2 - 2;
        if (wavePoints == null) {
            wavePoints = new ArrayList<>();
        } else {
            wavePoints.clear();
        }

        float xSpace = mWidth / mainPointCount;

        for (int i = 0; i <= mainPointCount; i ++) {
            float x = xSpace * i;
            float y = top;
            if (i % 2 != 0) {
                if (((i - 1) / 2 % 2 == 0)) {
                    y += top;
                } else {
                    y += -top;
                }
            }

            PointF point = new PointF(x, y);
            wavePoints.add(point);
        }
    }

    @Override
    public boolean isInButton(float x, float y) {
        // Points in the strip above the shape's top edge do not count as inside the button.
        return y >= top;
    }

    @Override
    public void resetPoints() {
    }

    @Override
    public void updateButton(float progress) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int count = 0;
        if (pressed) {
            // The shape is drawn into an offscreen layer so the ripple can be composited against
            // the shape alone.
            count = canvas.saveLayer(new RectF(0, 0, mWidth, mHeight), paint, Canvas.ALL_SAVE_FLAG);

            wavePath.reset();

            wavePath.moveTo(mWidth, mHeight);
            wavePath.lineTo(0, mHeight);

            // sin wave
            if (wavePoints.size() > 0) {
                wavePath.lineTo(wavePoints.get(0).x, wavePoints.get(0).y);
                // Each step uses an odd control point and the even end point after it. With 9
                // points it draws the pairs (1,2), (3,4), (5,6) and (7,8).
                for (int i = 1; i < wavePoints.size() - 1; i += 2) {
                    wavePath.quadTo(wavePoints.get(i).x, wavePoints.get(i).y,
                            wavePoints.get(i + 1).x, wavePoints.get(i + 1).y);
                }
            } else {
                // square
                wavePath.lineTo(0, top);
                // With no points, a flat edge at y = top closes a rectangle. The list is empty
                // when the computed half count is negative, for example when the main point count
                // is 0.
                wavePath.lineTo(mWidth, top);
            }

            wavePath.close();
            paint.setColor(mBackgroundColor);
            canvas.drawPath(wavePath, paint);

            if (clicked) {
                // SRC_ATOP paints the circle only where the layer already holds the shape, which
                // keeps the ripple inside it. The mode is cleared afterwards so later draws paint
                // normally.
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
                paint.setColor(rippleColor);
                canvas.drawCircle(touchX, touchY, rippleRadius, paint);
                paint.setXfermode(null);
            }
            // Restoring the saved count composites the layer onto the canvas.
            canvas.restoreToCount(count);
        } else {
            paint.setColor(mBackgroundColor);
            // When not pressed, the button is a plain rectangle from the top inset to the bottom.
            canvas.drawRect(new RectF(0, top, mWidth, mHeight), paint);
        }

        mTextPaint.setColor(clicked ? rippleFontColor : mFontColor);
        int textStartWidth = (int) mWidth / 2;
        // Subtracting half of descent plus ascent centres the glyphs on the canvas midline. Adding
        // top / 2 moves that point to the middle of the band between top and the bottom: with
        // height 60 and top 10, the centre lands at 35.
        int textStartHeight = (int) (canvas.getHeight() / 2 - (mTextPaint.descent() + mTextPaint.ascent()) / 2) + (top / 2);
        // The text is shortened to fit the width inside the left and right padding.
        mTextEllipsized = UiUtil.getMeasureText(mTextPaint, mTextEllipsized, mWidth - getPaddingLeft() - getPaddingRight());
        canvas.drawText(mTextEllipsized, textStartWidth, textStartHeight, mTextPaint);
    }

    /**
     * Control points in even groups get top - yOffset and the others get top + yOffset. With
     * yOffset = -top, as onDown passes, they go to 2 * top and 0, which is the full wave. With
     * yOffset 0 they all lie on y = top and the edge is flat.
     */
    private void applyWaveOffset(float yOffset) {
        for (int i = 1; i < wavePoints.size(); i += 2) {
            PointF pointF = wavePoints.get(i);

            if (((i - 1) / 2 % 2 == 0)) {
                pointF.y = top - yOffset;
            } else {
                pointF.y = top + yOffset;
            }
        }
    }


    @Override
    public void onDown(float x) {
        pressed = true;
        applyWaveOffset(-top);
        invalidate();
    }

    @Override
    public void onUp(float x, float y) {

        if (isInButton(x, y)) {
            // Clicking stays off until the ripple ends or is cancelled.
            setClickable(false);
            touchX = x;
            touchY = y;
            clicked = true;
            startRippleAnimation();
        } else {
            // A release above the edge ends the press, and the next draw shows the plain
            // rectangle.
            pressed = false;
        }
        invalidate();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning true consumes the event, so touches during a slide neither press nor click the
        // button.
        if (isAnimating(slideInAnimator) || isAnimating(slideOutAnimator)) {
            return true;
        }
        return super.onTouch(v, event);
    }

    private void startRippleAnimation() {
        ValueAnimator animator = ValueAnimator.ofFloat(0, 100);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float fraction = animation.getAnimatedFraction();
                float yOffset = -top;
                // The animated fraction, from 0 to 1, drives both halves. In the first half the
                // radius grows from 0 to waveWidth and the wave goes from flat to full amplitude.
                // In the second half the radius holds and the wave flattens again. Example with
                // top 10: fraction 0.25 gives yOffset -5, which puts the control points at 15 and
                // 5 with a radius of waveWidth / 2.
                if (fraction <= 0.5f) {
                    float scaleFraction = fraction * 2;
                    rippleRadius = waveWidth * scaleFraction;
                    yOffset *= (scaleFraction);

                } else {
                    float scaleFraction = (fraction - 0.5f) * 2;
                    // scaleFraction -> 0
                    yOffset *= (1 - scaleFraction);
                }

                applyWaveOffset(yOffset);
                invalidate();
            }
        });

        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                clicked = false;
                pressed = false;
                setClickable(true);
                // The click listener runs only here, after the whole ripple, not at the moment of
                // release.
                performClick();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                // A cancelled ripple resets the state without performing the click.
                clicked = false;
                pressed = false;
                setClickable(true);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        animator.setDuration(duration);
        animator.start();
    }

    private boolean isAnimating(ObjectAnimator animator) {
        return animator != null && animator.isStarted();
    }

    private void cancelAnimator(ObjectAnimator animator) {
        if (animator != null && animator.isStarted()) {
            animator.removeAllListeners();
            animator.cancel();
        }
    }

    /**
     * These are the slide animators. onTouch also reads them to block touches while either one
     * runs.
     */
    private ObjectAnimator slideInAnimator;
    private ObjectAnimator slideOutAnimator;

    /**
     * FROM_BOTTOM is the only type, and the switch assigns the animator for it. A running
     * slide-out is cancelled first. The call does nothing when the button is visible and was not
     * sliding out, or is already sliding in.
     */
    public void slideIn(AptSinAnimatedButton.SlidingType type, long duration) {
        boolean wasSlidingOut = isAnimating(slideOutAnimator);
        cancelAnimator(slideOutAnimator);

        if ((getVisibility() == VISIBLE && !wasSlidingOut) || isAnimating(slideInAnimator)) {
            return;
        }

        switch (type) {
            case FROM_BOTTOM: {
                // The button starts one measured height below its resting place. If it has not
                // been measured yet, that height is 0 and no movement shows.
                slideInAnimator = ObjectAnimator.ofFloat(this, "translationY", getMeasuredHeight(), 0.0f);
                break;
            }
        }

        // The button is made visible before the animator starts, so the animation frames are
        // drawn.
        setVisibility(View.VISIBLE);

        slideInAnimator.setDuration(duration);
        slideInAnimator.start();
    }

    public void slideOut(AptSinAnimatedButton.SlidingType type, long duration) {
        cancelAnimator(slideInAnimator);

        // A button that is already gone, or already sliding out, is left untouched.
        if (getVisibility() == View.GONE || isAnimating(slideOutAnimator)) {
            return;
        }

        switch (type) {
            case FROM_BOTTOM: {
                slideOutAnimator = ObjectAnimator.ofFloat(this, "translationY", 0.0f, getMeasuredHeight());
                break;
            }
        }

        slideOutAnimator.setDuration(duration);
        slideOutAnimator.start();

        // The listener is added after start, but the end callback still arrives and hides the
        // button. When slideIn cancels a slide-out, it removes these listeners first, so that
        // slide-out never hides the button.
        slideOutAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
    }

    public enum SlidingType {
            FROM_BOTTOM,
        }
}
