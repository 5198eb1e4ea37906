package com.melnofen.android.BbKit.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.animation.TypeEvaluator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.melnofen.android.BbKit.R;

/**
 * A custom layout that draws a filled path whose edges can be bent by insets, optionally scaling
 * its children to fit inside the bent area.
 * <p>
 * Bends are read from the attributes:
 * <ul>
 * <li><b>(bendy)LeftBend</b> - bend depth at left side of the view</li>
 * <li><b>(bendy)TopBend</b> - bend depth at top of the view</li>
 * <li><b>(bendy)RightBend</b> - bend depth at right side of the view</li>
 * <li><b>(bendy)BottomBend</b> - bend depth at bottom of the view</li>
 * </ul>
 */

public class BbBendyView extends RelativeLayout {

    /** Listener for animator object in setInsetsAnimated to catch when the animation ends **/
    public static interface BbBendyViewListener{
        void onAnimationEnd(Animator animation);
    }

    /*
     * Class Members
     */

    public int borderColor;

    public float borderWidth;

    @NonNull
    public TypeEvaluator<RectF> insetEvaluator;

    protected float mBottomPadding;

    protected float mLeftPadding;

    protected float mRightPadding;

    protected float mTopPadding;

    /** Inner bend coordinates, in pixels **/
    @NonNull
    public RectF bendInsets = new RectF(0, 0, 0, 0);

    @NonNull
    public Paint fillPaint = new Paint();

    public boolean scaleContents = true;

    @NonNull
    public BbBendyPath mBendyPath = new BbBendyPath();

    public BbBendyView(final Context context) {
        super( context );
        initAttributes( context, null );
    }

    public void setInsetsAnimated(@NonNull RectF newInsets, int duration, TimeInterpolator animationCurve) {
        setInsetsAnimated(newInsets, duration, animationCurve, null);
    }

    public void setInsetsAnimated(@NonNull RectF newInsets, int duration, TimeInterpolator animationCurve, BbBendyViewListener listener) {
        final float displayDensity = getResources().getDisplayMetrics().density;
        // The "insets" property is set through setInsets, which takes dp and multiplies by
        // density, so the start value is the current pixel insets divided by density. For example,
        // at density 2 a 40px bottom inset starts at 20dp. The end value is a copy, so later
        // changes to newInsets do not affect the animation.
        final ObjectAnimator oa = ObjectAnimator.ofObject(this, "insets", this.insetEvaluator, new RectF(bendInsets.left / displayDensity, bendInsets.top / displayDensity, bendInsets.right / displayDensity, bendInsets.bottom / displayDensity), new RectF(newInsets));
        oa.setDuration(duration);
        if (animationCurve != null) {
            oa.setInterpolator(animationCurve);
        }
        // Only the end is forwarded. A cancelled animator also reports end, so the listener fires
        // on cancel too.
        if (listener != null) {
            oa.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    listener.onAnimationEnd(animator);
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
        }
        oa.start();
    }

    public BbBendyView(final Context context, final AttributeSet attrs) {
        super( context, attrs );
        initAttributes( context, attrs );
    }

    public BbBendyView(final Context context, final AttributeSet attrs, final int defStyle) {
        super( context, attrs, defStyle );
        initAttributes( context, attrs );
    }

    /**
     * Reads custom xml attributes.
     *
     * @param context
     * @param attrs
     */

    public final void initAttributes(final Context context, final AttributeSet attrs) {

        // In the layout editor nothing below runs, so insetEvaluator stays null and every
        // attribute keeps its default.
        if( isInEditMode() ) return;

        insetEvaluator = new TypeEvaluator<RectF>() {

            // One RectF is reused for every frame, so each evaluate call overwrites the last
            // result. setInsets copies the fields out rather than keeping the object.
            RectF result = new RectF();

            @Override
            public RectF evaluate(float fraction, RectF startRectF, RectF endRectF) {
                result.left = startRectF.left + fraction * (endRectF.left - startRectF.left);
                result.top = startRectF.top + fraction * (endRectF.top - startRectF.top);
                result.right = startRectF.right + fraction * (endRectF.right - startRectF.right);
                result.bottom = startRectF.bottom + fraction * (endRectF.bottom - startRectF.bottom);
                return result;
            }
        };

        // With null attrs, as from the one-argument constructor, every lookup below returns its
        // default.
        final TypedArray typedArray = context.getTheme().obtainStyledAttributes( attrs, R.styleable.BbBendyView, 0, 0 );

        try {

            // The default of 0 is a fully transparent fill.
            final int bgColor = typedArray.getInt(R.styleable.BbBendyView_bendyFillColor, 0);

            this.borderColor = typedArray.getInt( R.styleable.BbBendyView_bendyBorderColor, 0 );
            // -1 means "no border". onDraw strokes only when the color is non-zero and the width
            // is above -1, so a width of 0 still draws.
            this.borderWidth = typedArray.getDimension( R.styleable.BbBendyView_bendyBorderWidth, -1 );

            mTopPadding = typedArray.getDimension(R.styleable.BbBendyView_bendyTopPadding, 0);
            mBottomPadding = typedArray.getDimension(R.styleable.BbBendyView_bendyBottomPadding, 0);
            mLeftPadding = typedArray.getDimension(R.styleable.BbBendyView_bendyLeftPadding, 0);
            mRightPadding = typedArray.getDimension(R.styleable.BbBendyView_bendyRightPadding, 0);

            // Bends from XML are already in pixels, while setInsets takes dp.
            this.bendInsets = new RectF(typedArray.getDimension(R.styleable.BbBendyView_bendyLeftBend, 0), typedArray.getDimension(R.styleable.BbBendyView_bendyTopBend, 0), typedArray.getDimension(R.styleable.BbBendyView_bendyRightBend, 0), typedArray.getDimension(R.styleable.BbBendyView_bendyBottomBend, 0));
            final boolean hasSimplifiedEdge = typedArray.getBoolean(R.styleable.BbBendyView_bendySimplifyEdgeShape, false);
            // The curvature is 0 when the simplified edge is requested, otherwise 0.5.
            mBendyPath.setEndpointRelativeCurvature(hasSimplifiedEdge ? 0f : 0.5f);

            setBendyFillColor(bgColor);
            // A ViewGroup skips onDraw unless told otherwise, and the bent fill is drawn there.
            setWillNotDraw(false);

            // Children moved by setInsets are not cut off at the view or padding edges.
            setClipChildren( false );
            setClipToPadding( false );

        } finally {
            typedArray.recycle();
        }
    }

    /**
     * Sets the bend insets to the indicated dp values. The top inset will be made negative.
     *
     * @param degree
     * The desired bottom inset, in dp.
     */

    public void bendUp(float degree) {

        // The negative top inset and positive bottom inset cancel in the child scale, so children
        // are only shifted up by degree in px.
        setInsets( new RectF( 0, -degree, 0, degree ) );
    }

    /**
     * Animates the bend insets from their current values to an upward bend.
     * @param bottomInset
     * How far down to bottom inset
     * @param duration
     * Time extent of animation
     * @param animationCurve
     * TimeInterpolator child responsible for transition of y-values during animation
     */

    public void bendUpAnimated (float bottomInset, int duration, TimeInterpolator animationCurve, BbBendyViewListener listener)
    {
        setInsetsAnimated(new RectF(0, -bottomInset, 0, bottomInset), duration, animationCurve, listener);
    }

    public TypeEvaluator<RectF> getInsetEvaluator() {
        return insetEvaluator;
    }

    /**
     * Creates a path from the specified inset radii and currently set bend coordinates. The path
     * is drawn via a paint with the currently specified color and alpha.
     *
     * @param canvas
     * The canvas provided by the parent.
     */

    @Override
    public void onDraw(@NonNull final Canvas canvas) {

        super.onDraw( canvas );

        // The path is rebuilt on every draw so it follows the current size, even if setInsets ran
        // before layout.
        mBendyPath.clear();
        mBendyPath.setFrame( mLeftPadding, mTopPadding, getWidth() - mRightPadding, getHeight() - mBottomPadding );
        // setInset takes top, bottom, left, right, which is not RectF field order.
        mBendyPath.setInset( bendInsets.top, bendInsets.bottom, bendInsets.left, bendInsets.right );
        canvas.drawPath( mBendyPath, fillPaint );

        if( this.borderColor != 0 && this.borderWidth > -1 ) {
            // The shared fill paint is switched to stroke and then restored, so the next draw
            // still fills with the fill color.
            final int oldColor = fillPaint.getColor();
            fillPaint.setStrokeWidth( this.borderWidth );
            fillPaint.setStyle( Paint.Style.STROKE );
            fillPaint.setColor( this.borderColor );
            canvas.drawPath( mBendyPath, fillPaint );
            fillPaint.setStyle( Paint.Style.FILL );
            fillPaint.setColor( oldColor );
        }

    }

    public void removeBorder() {

        // -1 is the value onDraw treats as "no border".
        this.borderWidth = -1;
        invalidate();
    }

    /**
     * Takes pixels and changes only the drawn shape. Children are not rescaled, unlike setInsets.
     */
    public void setBendyBottomBend(final float bottomBend) {

        bendInsets.bottom = bottomBend;
        invalidate();
    }

    public void setBendyFillColor(final int fillColor) {

        // A new Paint replaces the old one, so any border stroke settings left on it are dropped.
        fillPaint = new Paint();
        fillPaint.setColor( fillColor );
        fillPaint.setStyle( Paint.Style.FILL );
        fillPaint.setFlags( Paint.ANTI_ALIAS_FLAG );
        invalidate();
    }

    /**
     * Values are in pixels. Children keep their current scale until the next setInsets.
     */
    public void setBendyPadding(RectF padding)
    {
        mTopPadding = padding.top;
        mBottomPadding = padding.bottom;
        mLeftPadding = padding.left;
        mRightPadding = padding.right;
        invalidate();
    }

    public void setBendyTopBend(final float topBend) {

        bendInsets.top = topBend;
        invalidate();
    }

    public void setBorder(@ColorInt final int borderColor, final float borderWidth) {

        this.borderColor = borderColor;
        this.borderWidth = borderWidth;
        invalidate();
    }

    /**
     * Sets the bend inset radii. Note that the inset radii are measured in dp - internally it
     * converts to px via the current density.
     * <p>
     * The parameter is passed in as a RectF to allow efficient ObjectAnimation.
     *
     * @param insets
     * The RectF object whose fields (top, left, bottom, right) contain the new insets.
     */

    public void setInsets(RectF insets) {

        // Converts dp to pixels. For example, 30dp at density 2 becomes 60px.
        final float displayDensity = getResources().getDisplayMetrics().density;
        bendInsets.top = insets.top * displayDensity;
        bendInsets.bottom = insets.bottom * displayDensity;
        bendInsets.left = insets.left * displayDensity;
        bendInsets.right = insets.right * displayDensity;

        this.mBendyPath.clear();
        this.mBendyPath.setFrame( mLeftPadding, mTopPadding, getWidth() - mRightPadding, getHeight() - mBottomPadding );
        this.mBendyPath.setInset( bendInsets.top, bendInsets.bottom, bendInsets.left, bendInsets.right );
        invalidate();

        // Children are transformed only while scaleContents is true. With no children this is
        // skipped.
        if( scaleContents && getChildCount() > 0 ) {
            final int clippedWidth = getWidth() - (int)mLeftPadding - (int)mRightPadding;
            final int clippedHeight = getHeight() - (int)mTopPadding - (int)mBottomPadding;

            // Example: with a padded width of 200, left 10 and right 30, scaleX is 160/200 = 0.8
            // and translationX is -10. A child filling the padded area and pivoting about its
            // centre is then centred between the insets.
            float translationX = 0.5f * (bendInsets.left - bendInsets.right);
            float translationY = 0.5f * (bendInsets.top - bendInsets.bottom);

            // A zero padded size leaves the scale at 1 to avoid dividing by zero. Padding is
            // truncated to whole pixels here.
            float scaleX = clippedWidth != 0 ? (clippedWidth - bendInsets.left - bendInsets.right) / (float)clippedWidth : 1f;
            float scaleY = clippedHeight != 0 ? (clippedHeight - bendInsets.top - bendInsets.bottom) / (float)clippedHeight : 1f;

            for( int i = 0; i < getChildCount(); i++ ) {
                View content = getChildAt( i );
                content.setTranslationX( translationX );
                content.setTranslationY( translationY );
                content.setScaleX( scaleX );
                content.setScaleY( scaleY );
            }
        }
    }

    /**
     * Affects only later setInsets calls. Transforms already applied to children stay.
     */
    public void setScaleContents( boolean scaleContents ) {
        this.scaleContents = scaleContents;
    }

    /**
     * Logically equivalent to "setInsetsAnimated(RectF(0,0,0,0), milliseconds, Interpolator)"
     */
    public void straightenEdgesAnimated (int duration, TimeInterpolator animationCurve, BbBendyViewListener listener)
    {
        // Animates all insets back to 0 so the edges are straight.
        setInsetsAnimated(new RectF(0,0,0,0), duration, animationCurve, listener);
    }
}
