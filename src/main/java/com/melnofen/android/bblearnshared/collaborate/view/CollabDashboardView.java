package com.melnofen.android.bblearnshared.collaborate.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.support.annotation.ColorInt;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.RecyclerView.Adapter;
import android.support.v7.widget.RecyclerView.ViewHolder;
import android.util.AttributeSet;

import com.melnofen.android.BbFoundation.util.BbSpring;
import com.melnofen.android.BbFoundation.util.BbSpring.SpringUpdateListener;
import com.melnofen.android.BbFoundation.util.CollectionUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Custom RecyclerView which draws a transparent cutout above the first visible item.
 *
 * This view utilizes an off-screen bitmap to implement an animation of the transparent cutout which traverses
 * up and down the screen.  The animation of this cutout is performed as a bounce based on the
 * {@link BbSpring} implementation present in the BbFoundation library.
 *
 * This view requires two things to function correctly.  An implementation of the {@link OnLayoutChangedListener}
 * to be fed updates to the visible size of the view.  And an implementation of the {@link DashboardAdapter}
 * to provide the needed data to the view
 */
public class CollabDashboardView extends RecyclerView implements BbSpring.SpringUpdateListener
{

    private BbSpring mSpring;
    private OnLayoutChangedListener mLayoutChangedListener;
    private Bitmap mOffscreenBitmap;
    private Canvas mOffscreenCanvas;
    protected Paint mTransparentCutPaint;
    protected Paint mWhiteCoverPaint;
    protected Rect mWhiteCoverRect;
    protected List<Point> mTransparentCutPoints = new ArrayList<>();
    protected List<Point> mTransparentCutControlPoints = new ArrayList<>();
    private Path mOutlinePath;
    private int mVisibleTop;
    private float mLastTop;
    private boolean mAnimateOnLayout;
    private boolean mUpdating;
    private int mLastContentHeight;
    private Adapter mObservedAdapter;
    private final RecyclerView.AdapterDataObserver mAdapterDataObserver = new RecyclerView.AdapterDataObserver()
    {
        @Override
        public void onChanged()
        {
            // Animate the cutout to its new position on the next layout pass
            mAnimateOnLayout = true;
        }
    };

    /**
     * Basic constructor
     *
     * @param context   the parent context
     */
    public CollabDashboardView(Context context)
    {
        this(context, null);
    }

    /**
     * Constructor containing attribute set.  This view does not take advantage of any
     * additional custom attributes present in the supplied attribute set.
     *
     * @param context   the parent context
     * @param attrs     the attribute set for this view
     */
    public CollabDashboardView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    /**
     * Full constructor
     *
     * @param context       the parent context
     * @param attrs         the attribute set for this view
     * @param defStyleAttr  int attribute corresponding to the default style to use for this view
     */
    public CollabDashboardView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Initialize built-in view properties and create a transparent paint which is used to
     * create the cut-out in the view's Canvas
     */
    protected void init()
    {
        // In the layout editor none of the spring, paint or point state is created, and the draw
        // and layout code skip all use of it.
        if (!isInEditMode())
        {
            // A transparent background lets whatever lies behind the view show through the cleared
            // cutout.
            setBackgroundColor(0x00000000);
            mSpring = new BbSpring();
            mSpring.setUpdateListener(this);
            mTransparentCutPaint = new Paint();
            mTransparentCutPaint.setAntiAlias(true);
            mTransparentCutPaint.setColor(0x00000000);
            // CLEAR mode zeroes the pixels under the path, and the paint color has no effect.
            mTransparentCutPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            mWhiteCoverPaint = new Paint();
            mWhiteCoverPaint.setAntiAlias(true);
            mWhiteCoverPaint.setStyle(Paint.Style.FILL);
            mWhiteCoverPaint.setColor(Color.WHITE);
            initPoints();
            addOnScrollListener(new RecyclerView.OnScrollListener()
            {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy)
                {
                    // Keep the cutout aligned with the first visible item while scrolling
                    mVisibleTop = getVisibleTop();
                    initPoints();
                    if (mLayoutChangedListener != null)
                    {
                        mLayoutChangedListener.onVisibleTopChanged(mVisibleTop);
                    }
                    // Keeps the updateLayout baseline matched to the scrolled position.
                    mLastTop = mVisibleTop;
                    invalidate();
                }
            });
        }
    }

    /**
     * Perform the required implementation of and adapter and observer to set on this recycler view.
     * The supplied adapter is also required to implement the the {@link DashboardAdapter} protocol;
     * null clears the adapter
     *
     * @param adapter   an adapter implementing the DashboardAdapter protocol, or null
     * @throws IllegalArgumentException thrown if the supplied adapter does not implement the DashboardAdapter protocol
     */
    @Override
    public void setAdapter(Adapter adapter)
    {
        // The type check is skipped in the layout editor, where init leaves the drawing state
        // unset, and for null, which clears the adapter.
        if (!isInEditMode() && adapter != null && !(adapter instanceof  DashboardAdapter))
        {
            throw new IllegalArgumentException("Adapter supplied to CollabDashboard view must implement CollabDashboardView.DashboardAdapter");
        }
        if (mObservedAdapter != null)
        {
            mObservedAdapter.unregisterAdapterDataObserver(mAdapterDataObserver);
        }
        super.setAdapter(adapter);
        if (adapter != null)
        {
            adapter.registerAdapterDataObserver(mAdapterDataObserver);
        }
        mObservedAdapter = adapter;
    }

    /**
     * Initialize the points and control points required to draw the bezier curve which makes up the outline
     * of the transparent cutout
     */
    public void initPoints()
    {
        // Everything from the visible top down to the bottom of the view is covered in white.
        mWhiteCoverRect = new Rect(0,mVisibleTop,getWidth(),getHeight());
        // After the first call the existing Point objects are reused and only moved, so both lists
        // keep exactly six and four entries. The order must match what getOutlinePath and
        // applyCutOffset index.
        if (CollectionUtil.isNotEmpty(mTransparentCutPoints))
        {
            mTransparentCutPoints.get(0).set(0, 0);
            mTransparentCutPoints.get(1).set(getWidth() / 2, 0);
            mTransparentCutPoints.get(2).set(getWidth(), 0);
            mTransparentCutPoints.get(3).set(getWidth(), mVisibleTop);
            mTransparentCutPoints.get(4).set(getWidth()/2, mVisibleTop);
            mTransparentCutPoints.get(5).set(0, mVisibleTop);
        }
        else
        {
            Point originPoint = new Point(0,0);
            Point topMidPoint = new Point(getWidth()/2,0);
            Point topRightPoint = new Point(getWidth(),0);
            Point bottomRightPoint = new Point(getWidth(),mVisibleTop);
            Point bottomMidPoint = new Point(getWidth()/2,mVisibleTop);
            Point bottomLeftPoint = new Point(0,mVisibleTop);
            mTransparentCutPoints.addAll(Arrays.asList(
                    originPoint,
                    topMidPoint,
                    topRightPoint,
                    bottomRightPoint,
                    bottomMidPoint,
                    bottomLeftPoint
            ));
        }
        if (CollectionUtil.isNotEmpty(mTransparentCutControlPoints))
        {
            mTransparentCutControlPoints.get(0).set((int) (getWidth() * 0.9f), mVisibleTop);
            mTransparentCutControlPoints.get(1).set((int) (getWidth() * 0.75f), mVisibleTop);
            mTransparentCutControlPoints.get(2).set((int) (getWidth() * 0.25f), mVisibleTop);
            mTransparentCutControlPoints.get(3).set((int) (getWidth() * 0.1f), mVisibleTop);
        }
        else
        {
            Point rightControl = new Point((int) (getWidth() * 0.9f), mVisibleTop);
            Point rightMidControl = new Point((int) (getWidth() * 0.75f), mVisibleTop);
            Point leftMidControl = new Point((int) (getWidth() * 0.25f),mVisibleTop);
            Point leftControl = new Point((int) (getWidth() * 0.1f),mVisibleTop);
            mTransparentCutControlPoints.addAll(Arrays.asList(
                    rightControl,
                    rightMidControl,
                    leftMidControl,
                    leftControl
            ));
        }
    }

    /**
     * Calls super then sets several state indicators for handling future changes in the layout size
     *
     * @param changed   representing whether the view frame has been changed
     * @param l         left bounds of the view, relative to the parent
     * @param t         top bounds of the view, relative to the parent
     * @param r         right bounds of the view, relative to the parent
     * @param b         bottom bounds of the view, relative to the parent
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b)
    {
        super.onLayout(changed, l, t, r, b);

        if(!isInEditMode() && getAdapter() != null)
        {
            // This requires the adapter set through setAdapter, which must implement
            // DashboardAdapter; a cleared (null) adapter leaves nothing to track.
            DashboardAdapter adapter = ((DashboardAdapter) getAdapter());
            int emptyTopSpaceHeight = adapter.getEmptyTopSpaceHeight();
            int contentHeight = getHeight() - emptyTopSpaceHeight;
            boolean heightChanged = false;
            if (contentHeight != mLastContentHeight)
            {
                mLastContentHeight = contentHeight;
                heightChanged = true;
            }
            if (mAnimateOnLayout)
            {
                mAnimateOnLayout = false;
                // The flag is cleared even while smooth scrolling. In that case the scroll
                // listener keeps the top aligned instead.
                if (!getLayoutManager().isSmoothScrolling())
                {
                    updateVisibleTop(true);
                }

            }
            else if (heightChanged || changed)
            {
                if (!getLayoutManager().isSmoothScrolling())
                {
                    updateVisibleTop(false);
                }
            }
        }


    }

    /**
     * Recreates the off-screen buffers and notifies the layout listener
     * @param w     new width of this View
     * @param h     new height of this View
     * @param oldw  old width of this View
     * @param oldh  old height of this View
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh)
    {
        super.onSizeChanged(w,h,oldw,oldh);
        // draw writes into this buffer, so it must exist before the first draw with a real size.
        createOffscreenBuffers();
        if (mLayoutChangedListener != null)
        {
            mLayoutChangedListener.onViewSizeChanged(w, h);
        }
    }

    /**
     * Creates and clears the bitmap which will used as an off-screen buffer to perform two-pass
     * (draw and then clear) drawing to the view
     */
    private void createOffscreenBuffers()
    {
        // ARGB_8888 keeps an alpha channel, so the pixels cleared by the CLEAR paint stay
        // transparent when copied to the screen. A new bitmap is made on every size change.
        mOffscreenBitmap = Bitmap.createBitmap(Math.max(1, getWidth()), Math.max(1, getHeight()), Bitmap.Config.ARGB_8888);
        mOffscreenBitmap.eraseColor(0x00000000);
        mOffscreenCanvas = new Canvas(mOffscreenBitmap);
    }

    /**
     * Determine the position of the top of the first visible item in the recyclerview, if  there
     * is no first visible item the top is assumed to be zero
     *
     * @return    the integer distance from the top of the view to the top of the first visible item
     */
    public int getVisibleTop()
    {
        ViewHolder holder = findViewHolderForAdapterPosition(((DashboardAdapter) getAdapter()).getFirstVisibleViewAdapterPosition());
        int top = 0;
        if (holder != null)
        {
            top = holder.itemView.getTop();
        }
        // An item scrolled partly off the top has a negative top, which is clamped to 0. For
        // example, -30 becomes 0. If no holder is found, the top is also 0.
        return top < 0 ? 0 : top;
    }

    /**
     * Updates the stored visible top either with or without animation
     * @param animate boolean indicating whether the transition should be animated
     */
    private void updateVisibleTop(boolean animate)
    {
        initPoints();
        if (animate)
        {
            // Animates from the current stored top to the newly measured one. Each frame rebuilds
            // the points and notifies the listener.
            ValueAnimator animator = ValueAnimator.ofInt(mVisibleTop, getVisibleTop());
            animator.setDuration(getResources().getInteger(android.R.integer.config_shortAnimTime));
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener()
            {
                @Override
                public void onAnimationUpdate(ValueAnimator animation)
                {
                    mVisibleTop = (Integer) animation.getAnimatedValue();
                    initPoints();
                    if (mLayoutChangedListener != null)
                    {
                        mLayoutChangedListener.onVisibleTopChanged(mVisibleTop);
                    }
                    // Resets the baseline so the next updateLayout delta is measured from the new
                    // top.
                    mLastTop = mVisibleTop;
                    applyCutOffset(0.0f, false);
                }
            });
            animator.start();
        }
        else
        {
            mVisibleTop = getVisibleTop();
            initPoints();
            if (mLayoutChangedListener != null)
            {
                mLayoutChangedListener.onVisibleTopChanged(mVisibleTop);
            }
            mLastTop = mVisibleTop;
            applyCutOffset(0.0f, false);
        }
    }

    /**
     * Updates the layout based on the supplied scroll fraction value.
     *
     * @param fraction  fraction of the view height by which the cutout has moved from the visible top
     */
    public void updateLayout(float fraction)
    {
        // Calculate distance to move animation cutout over
        float newTop = mVisibleTop + getHeight() * fraction;
        // The delta is measured from the previous call's newTop. For example, with mVisibleTop
        // 100, a height of 1000 and a fraction of 0.2, newTop is 300. If mLastTop was 260,
        // topDelta is 40.
        float topDelta = newTop - mLastTop;
        // Fractions within 0.00001 of zero count as no movement and do not turn on off-screen
        // drawing.
        if (Math.abs(fraction) > 0.00001f)
        {
            mUpdating = true;
        }

        // While the spring is idle, offset the cutout against the movement (limited to 40) and stop
        // updating once the fraction reaches 1.  Upward moves start the spring when the fraction is near zero.
        if (mSpring.isIdle())
        {
            if (topDelta > 0)
            {
                // The offset moves against the motion and is capped at 40. A delta of 25 gives
                // -25, and a delta of 60 gives -40.
                applyCutOffset(Math.max(-topDelta, -40f), false);
                // Treats a fraction within 0.00001 of 1 as fully moved, which stops the off-screen
                // drawing pass.
                if (1 - fraction < 0.00001f) {
                    mUpdating = false;
                }
            }
            else if (topDelta < 0)
            {
                // Only an upward move that ends at a fraction of about zero or below starts the
                // spring bounce.
                applyCutOffset(Math.min(-topDelta, 40f), (fraction < 0.00001f));
            }
        }
        mLastTop = newTop;

    }

    /**
     * Applies the supplied offset while animating the cutout to facilitate bouncing.
     *
     * @param offset        the magnitude of offset to apply
     * @param startSpring   boolean indicating whether this offset application should start the
     *                      spring animation
     */
    private void applyCutOffset(float offset, boolean startSpring)
    {
        // Adjust animation points
        mTransparentCutPoints.get(4).set(getWidth()/2, (int) (mVisibleTop + offset));
        mTransparentCutControlPoints.get(1).set((int)(getWidth() * 0.75f), (int) (mVisibleTop + offset));
        mTransparentCutControlPoints.get(2).set((int) (getWidth() * 0.25f), (int) (mVisibleTop + offset));

        invalidate();

        // Give the spring an impulse when requested
        if (startSpring)
        {
            // The impulse of 40 matches the largest offset allowed in updateLayout.
            mSpring.startSpring(40f);
        }
    }

    /**
     * Draws the supplied canvas while updating the transparent cutout and performing a two-pass layout
     * using off-screen buffering
     *
     * @param canvas    the Canvas on which the background will be drawn
     */
    @Override
    public void draw(Canvas canvas)
    {
        if (mUpdating)
        {
            if(!isInEditMode())
            {
                // Fills the whole buffer with the first visible item's background color, then
                // covers everything below the visible top with white.
                mOffscreenCanvas.drawColor(((DashboardAdapter) getAdapter()).getFirstVisibleViewBackground());
                mOffscreenCanvas.drawRect(mWhiteCoverRect,mWhiteCoverPaint);
            }
            super.draw(mOffscreenCanvas);
            if (!isInEditMode())
            {
                // While updating, the children are drawn into the buffer first, so the cutout also
                // clears any child pixels above the visible top before the buffer is copied to the
                // screen.
                mOffscreenCanvas.drawPath(getOutlinePath(mTransparentCutPoints, mTransparentCutControlPoints), mTransparentCutPaint);
                canvas.drawBitmap(mOffscreenBitmap, 0, 0, null);
            }
        }
        else
        {
            if (!isInEditMode())
            {
                mOffscreenCanvas.drawRect(mWhiteCoverRect,mWhiteCoverPaint);
                mOffscreenCanvas.drawPath(getOutlinePath(mTransparentCutPoints, mTransparentCutControlPoints), mTransparentCutPaint);
                canvas.drawBitmap(mOffscreenBitmap, 0, 0, null);
            }
            // When not updating, the children are drawn straight onto the screen canvas after the
            // buffer, so they appear over the cutout area.
            super.draw(canvas);
        }
    }

    /**
     * Returns a Bezier path utilizing the supplied key points and control points
     *
     * @param points        The key points of the Bezier Curve
     * @param controlPoints The control points of the Bezier Curve
     * @return  the Bezier path represented by the supplied points
     */
    protected Path getOutlinePath(List<Point> points, List<Point> controlPoints)
    {
        if (mOutlinePath != null)
        {
            mOutlinePath.rewind();
        }
        else
        {
            mOutlinePath = new Path();
        }
        for (int i = 0; i < points.size(); i++)
        {
            Point point = points.get(i);
            if (i == 0)
            {
                mOutlinePath.moveTo(point.x, point.y);
            }
            else if (i > 3 && i <= 5)
            {
                // Points 4 and 5 are reached with cubic curves: point 4 uses control points 0 and
                // 1, point 5 uses 2 and 3. This needs at least six points and four control points
                // in that order. Points 1 to 3 are joined by straight lines.
                Point controlPoint1 = controlPoints.get((i - 4) * 2);
                Point controlPoint2 = controlPoints.get((i - 4) * 2 + 1);
                mOutlinePath.cubicTo(controlPoint1.x, controlPoint1.y, controlPoint2.x, controlPoint2.y, point.x, point.y);
            }
            else
            {
                mOutlinePath.lineTo(point.x, point.y);
            }
        }
        // Closes the outline back to the origin so the CLEAR paint fills the whole region above
        // the visible top.
        mOutlinePath.lineTo(points.get(0).x, points.get(0).y);
        return mOutlinePath;
    }

    /**
     * Sets the {@link OnLayoutChangedListener} layout changed listener to be notified
     * of updates to the visible size of the view
     * @param listener  the interested {@link OnLayoutChangedListener}
     */
    public void setOnLayoutChangedListener(OnLayoutChangedListener listener)
    {
        this.mLayoutChangedListener = listener;
    }

    /**
     * Callback fired by the spring implementation when it's position changes
     *
     * @param currentValue  the new position of the spring in the his cycle
     * @param displacement  the distance to the final position ending point of the spring
     * @param velocity      the current rate of change in spring travel
     */
    @Override
    public void onSpringUpdated(final float currentValue, float displacement, final float velocity)
    {
        // post runs the update on this view's UI thread, so the points and invalidate() are never
        // touched from the spring's callback thread.
        post(new Runnable()
        {
            @Override
            public void run()
            {
                // The spring's velocity is used directly as the pixel offset of the curve.
                applyCutOffset(velocity, false);
            }
        });
    }

    /**
     * Callback fired by the spring implementation when it has reached its resting position.
     * Initially resets the cutout to its default resting position and then indicates that
     * the layout should no longer be updating
     */
    @Override
    public void onSpringEnded()
    {
        post(new Runnable()
        {
            @Override
            public void run()
            {
                // Puts the three moved points back to the values initPoints gives them, which
                // flattens the bottom edge before updating stops.
                mTransparentCutPoints.get(4).set(getWidth()/2, mVisibleTop);
                mTransparentCutControlPoints.get(1).set((int)(getWidth() * 0.75f), mVisibleTop);
                mTransparentCutControlPoints.get(2).set((int) (getWidth() * 0.25f), mVisibleTop);
                invalidate();
                mUpdating = false;
            }
        });
    }

    public interface OnLayoutChangedListener
    {

        /**
         * This receives the visible top in pixels from the top of the view.
         */
        void onVisibleTopChanged(int visibleHeight);
        void onViewSizeChanged(int width, int height);

    }

    public interface DashboardAdapter
    {

        int getFirstVisibleViewAdapterPosition();
        /**
         * This is subtracted from the view height to decide whether the content height changed.
         */
        int getEmptyTopSpaceHeight();

        /**
         * While updating, this color fills the area behind the cutout.
         */
        @ColorInt int getFirstVisibleViewBackground();

    }

}
