/*
 * Renders a ListView as a rotating drum. Each child is drawn from its cached bitmap through a
 * Camera transform whose X rotation and depth follow its distance from the list's vertical center,
 * under fading gradients. Each draw records every item's projected rectangle in itemBounds, and
 * taps are hit-tested against those rectangles. A quick tap, or a touch scroll coming to rest,
 * selects an item through performTransformedItemClicked, which either checks the row at once or
 * posts an ItemSelectRunnable. onLayout sets the adapter's first and last empty-view heights so
 * the end items can reach the center.
 */
package com.melnofen.android.BbKit.view;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.LinearInterpolator;
import android.widget.AbsListView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingChildHelper;

import com.melnofen.android.BbFoundation.log.Logr;
import com.melnofen.android.BbKit.R;
import com.melnofen.android.BbKit.adapter.BbDataPickerViewBaseAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BbDataPickerView extends ListView implements AbsListView.OnScrollListener, NestedScrollingChild {

    /**
     * Tag key that marks the spacer rows drawChild skips. The tag value must be the
     * EMPTY_VIEW_TAG_VALUE constant itself, because drawChild compares by reference.
     */
    public static final int EMPTY_VIEW_TAG_KEY = -507176398;
    public static final String EMPTY_VIEW_TAG_VALUE = "EMPTY_VIEW_TAG_VALUE";

    /**
     * Bitmap filtering plus anti-aliasing smooths the scaled and rotated item bitmaps that
     * drawTransformedItem paints.
     */
    public final Paint paint;
    /**
     * Length in milliseconds of each text-color fade. ItemSelectRunnable also waits this long
     * before checking the new row.
     */
    public final long animationDuration = 200L;
    /**
     * The camera and matrix are shared by every drawn child in every frame; computeTransform
     * overwrites the matrix for each item.
     */
    public final Camera camera = new Camera();
    public final Matrix matrix = new Matrix();
    /**
     * pressTime and pressedPosition are set on ACTION_DOWN. pressedPosition is a child index from
     * getTouchedPosition, or -1 when the press hit no drawn item.
     */
    public long pressTime;
    public int pressedPosition;

    /**
     * Maps each child index to that child's projected on-screen rectangle as last drawn. It is
     * cleared at the start of every dispatchDraw and refilled by drawTransformedItem, so it holds
     * only items painted in the latest frame.
     */
    public Map<Integer, RectF> itemBounds = new HashMap<>();

    /**
     * Listeners are notified in registration order; addOnItemSelectedListener ignores duplicates.
     */
    public List<OnItemSelectedListener> itemSelectedListeners = new ArrayList<>();
    /**
     * Client listener that receives forwarded scroll events. It is separate from the AbsListView
     * listener, which is this view itself.
     */
    public OnScrollListener scrollListener;

    public NestedScrollingChildHelper nestedScrollingHelper;


    /**
     * True from a touch-driven scroll until the list next goes idle. While true, tap selection is
     * suppressed, and the flag tells the idle state to snap to the center item.
     */
    public boolean isScrolling;
    /**
     * selectedColor and deselectedColor are the text colors swapSelectionColors animates between;
     * both are 0 until their setters are called.
     */
    public int selectedColor;
    public int deselectedColor;

    public BbDataPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        paint.setAntiAlias(true);

        // `this` is an AbsListView.OnScrollListener, so this call resolves to the inherited setter
        // and the view receives its own scroll events. The overload declared below takes the
        // nested interface and only stores a client listener.
        setOnScrollListener(this);
        // Single choice mode lets getCheckedItemPosition and setItemChecked track the one selected
        // row.
        setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        setOverScrollMode(View.OVER_SCROLL_NEVER);
        setVerticalScrollBarEnabled(false);

        // Set up nested scrolling
        nestedScrollingHelper = new NestedScrollingChildHelper(this);
    }

    /**
     * Static bridges let ItemSelectRunnable reach the color swap and the listener list. The list
     * comes back raw, so callers must cast it.
     */
    public static boolean swapSelectionColorsFor(BbDataPickerView bbDataPickerView, int previousPosition, int position) {
        return bbDataPickerView.swapSelectionColors(previousPosition, position);
    }

    public static List getItemSelectedListeners(BbDataPickerView bbDataPickerView) {
        return bbDataPickerView.itemSelectedListeners;
    }

    /**
     * Adds an item selected listener to the data picker
     *
     * @param itemSelectedListener an item selected listener to the data picker
     */
    public void addOnItemSelectedListener(OnItemSelectedListener itemSelectedListener) {
        if (!itemSelectedListeners.contains(itemSelectedListener)) {
            itemSelectedListeners.add(itemSelectedListener);
        }

    }

    /**
     * Returns arcsin(|top| / halfHeight) in degrees, with |top| clamped to halfHeight, and mirrors
     * negative offsets to 360 minus that. For halfHeight 300: top 0 gives 0, top 150 gives 30, top
     * -150 gives 330, and |top| of 300 or more gives 90 or 270.
     */
    public final double computeAngle(int top, int halfHeight) {
        double angle = 90 - Math.acos((float) Math.min(halfHeight, Math.abs(top)) / halfHeight) * (180 / Math.PI);
        return top < 0 ? 360 - angle : angle;
    }

    /**
     * Passes index + 1 as the list position, matching onLayout, which treats adapter position 1 as
     * the first real item. The child nearest the center serves as the target view.
     */
    public void checkItem(int index) {
        performTransformedItemClicked(getClosestViewFromCenter(), index + 1);
    }

    /**
     * Returns the drum depth as sqrt(halfHeight² - |top|²), with |top| clamped. For halfHeight 300
     * and top 180 this is 240; it is halfHeight at the center and 0 at or beyond the edge.
     */
    public final float computeDepthOffset(int top, int halfHeight) {
        int lenOfOppsite = Math.min(halfHeight, Math.abs(top));
        return (float) Math.sqrt(halfHeight * halfHeight - lenOfOppsite * lenOfOppsite);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // Clearing before the children draw keeps itemBounds to this frame's items, so taps cannot
        // land on rows that have scrolled away.
        itemBounds.clear();
        super.dispatchDraw(canvas);
    }

    @Override
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return nestedScrollingHelper.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override
    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return nestedScrollingHelper.dispatchNestedPreFling(velocityX, velocityY);
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        return nestedScrollingHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow) {
        return nestedScrollingHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);
    }

    @Override
    public boolean drawChild(Canvas canvas, View child, long drawingTime) {
        /**
         * we leave the view that only consists of the empty drawable intact
         * , because it should only be used for calculating the topmost/bottommost shown elements
         */
        if (child.getTag(EMPTY_VIEW_TAG_KEY) == EMPTY_VIEW_TAG_VALUE) {
            return false;
        }

        // Each child is painted as a transformed bitmap instead of through the normal child draw.
        // Returning false reports that no invalidation was issued.
        this.drawTransformedItem(canvas, child);
        // This runs after every child, so the gradient overlays are repainted over the items drawn
        // so far on each call.
        this.drawFadeShaders(canvas);
        return false;
    }

    public final void drawTransformedItem(Canvas canvas, View view) {
        Bitmap bitmap = getViewDrawingCache(view);

        int top = view.getTop();
        int left = view.getLeft();
        int halfHeight = view.getHeight() / 2;
        int halfWidth = view.getWidth() / 2;
        // centerOffset is positive when the child's center is above the list's center, negative
        // when below, and 0 when the child is exactly centered.
        int centerOffset = getHeight() / 2 - (view.getTop() + halfHeight);
        int listHalfHeight = getHeight() / 2;
        double angle = computeAngle(centerOffset, listHalfHeight);
        float depthOffset = computeDepthOffset(centerOffset, listHalfHeight);
        // The radius is half the list height. A centered item gets angle 0 and camera depth 0, so
        // it is drawn flat and at full size.
        computeTransform(matrix, listHalfHeight, angle, depthOffset);

        // The projected height shrinks with the cosine of the angle. Example: a 100-px row at 60
        // degrees keeps 50 px, so dy is 50.
        double newHeight = Math.abs(view.getHeight() * Math.cos(angle * (Math.PI / 180d)));

        float dy = (float) (view.getHeight() - newHeight);

        // Moves the pivot to the bitmap's center before the camera transform and back afterwards,
        // so the item rotates about its middle rather than its top-left corner.
        matrix.preTranslate(-halfWidth, -halfHeight);
        matrix.postTranslate(halfWidth, halfHeight);

        // This is where we need to calculate the actual position to display the view/items
        // top = How far the top is from the top of the list
        // dy = the distance we need to move this view so it looks like it's rotating
        if (angle < 180) {
            // Angles 0 to 90 come from rows above the center, so those rows shift down by dy.
            // Angles 270 to 360 come from rows below, which shift up.
            top += dy;
        } else {
            top -= dy;
        }

        matrix.postTranslate(left, top);

        // Centers the shrunken height inside the shifted slot. This rectangle, keyed by child
        // index, is what getTouchedPosition hit-tests.
        float boundsTop = (float) (top + (view.getHeight() - newHeight) / 2);
        itemBounds.put(indexOfChild(view), new RectF(left, boundsTop, left + view.getWidth(), (float) (boundsTop + newHeight)));

        canvas.drawBitmap(bitmap, matrix, paint);
    }

    public final void drawFadeShaders(Canvas canvas) {
        // Both resources are cast to GradientDrawable, so they must be gradient shapes. They are
        // looked up again on every call, which happens once per drawn child.
        Drawable drawable = getContext().getResources().getDrawable(R.drawable.bb_data_picker_shader_drawable);
        final GradientDrawable topShader = (GradientDrawable) drawable;

        //isolate shader to top 1/3rd of scroll view
        topShader.setBounds(0, 0, getWidth(), getHeight() / 3);
        topShader.draw(canvas);

        drawable = getContext().getResources().getDrawable(R.drawable.bb_data_picker_shader_revert_drawable);
        final GradientDrawable bottomShader = (GradientDrawable) drawable;

        //isolate shader to bottom 1/3rd of scroll view
        bottomShader.setBounds(0, getHeight() / 3 * 2, getWidth(), getHeight());
        bottomShader.draw(canvas);
    }

    /**
     * Returns the child's drawing-cache bitmap, enabling and building the cache on first use so
     * later calls reuse it.
     */
    public final Bitmap getViewDrawingCache(View view) {
        Bitmap bitmap = view.getDrawingCache();

        if (bitmap == null) {
            view.setDrawingCacheEnabled(true);
            view.buildDrawingCache();
            bitmap = view.getDrawingCache();
        }

        return bitmap;
    }

    /**
     * Picks the child whose vertical center lies nearest the list's center, or null when there are
     * no children; ties keep the earlier child because the comparison is strict. Example: in a
     * 600-px list with 100-px rows, tops of 180 and 260 give offsets of 70 and 10, so the second
     * child wins.
     */
    private View getClosestViewFromCenter() {
        View selectedChild = null;
        int smallestYDiff = Integer.MAX_VALUE;

        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);

            int absOffset = Math.abs(getHeight() / 2 - Math.abs(child.getTop() + child.getHeight() / 2));

            if (absOffset < smallestYDiff) {
                selectedChild = child;
                smallestYDiff = absOffset;
            }
        }

        return selectedChild;
    }

    /**
     * return the label text for the checked item
     * @param index current item index
     * @return the adapter's title for the item at the given index
     */
    public String getCheckedItemTitle(int index) {
        BbDataPickerViewBaseAdapter pickerViewBaseAdapter = this.getPickerAdapter();

        return pickerViewBaseAdapter.getCheckedItemTitle(index);
    }

    /**
     * Unwraps the HeaderViewListAdapter that ListView uses once headers or footers exist. Any
     * other adapter that is not a BbDataPickerViewBaseAdapter makes the cast throw.
     */
    public BbDataPickerViewBaseAdapter getPickerAdapter() {
        if (getAdapter() instanceof HeaderViewListAdapter) {
            return (BbDataPickerViewBaseAdapter) (((HeaderViewListAdapter) getAdapter()).getWrappedAdapter());
        }
        return (BbDataPickerViewBaseAdapter) getAdapter();
    }

    /**
     * Maps an adapter position to its on-screen child, or null when that position is not laid out.
     * Example: first visible 5 with 7 children covers 5 to 11, so position 8 gives child 3.
     */
    public View getViewByPosition(int index) {
        final int firstChild = getFirstVisiblePosition();
        final int lastChild = firstChild + getChildCount() - 1;

        if (index < firstChild || index > lastChild) {
            return null;
        } else {
            return getChildAt(index - firstChild);
        }
    }


    /**
     * Returns the child index, not the adapter position, whose last drawn rectangle contains the
     * touch, or -1 if none does. When rectangles overlap, HashMap order decides which one matches.
     */
    public final int getTouchedPosition(MotionEvent event) {
        for (int key : itemBounds.keySet()) {
            RectF rectF = itemBounds.get(key);

            if (rectF.contains(event.getX(), event.getY())) {
                return key;
            }
        }

        return -1;
    }

    @Override
    public boolean hasNestedScrollingParent() {
        return nestedScrollingHelper.hasNestedScrollingParent();
    }


    /**
     * True only for a press and release on the same drawn item within 800 ms of ACTION_DOWN, while
     * no touch scroll is active.
     */
    public final boolean isRepeatedTap(int index) {
        if (!isScrolling && pressedPosition != -1 && pressedPosition == index && System.currentTimeMillis() - pressTime < 800) {
            return true;
        }

        return false;
    }

    @Override
    public boolean isNestedScrollingEnabled() {
        return nestedScrollingHelper.isNestedScrollingEnabled();
    }

    /**
     * Pushes the item away by radius - depthOffset (0 at the center, radius at the edges), then
     * tilts it about the X axis. save and restore keep the shared camera's state from carrying
     * over between items.
     */
    public final void computeTransform(Matrix matrix, int radius, double angle, float depthOffset) {
        camera.save();
        camera.translate(0, 0, radius - depthOffset);
        camera.rotateX((float) angle);
        camera.getMatrix(matrix);
        camera.restore();
    }

    /**
     * Fades a view's text color between two ARGB values over animationDuration, linearly. v must
     * be a TextView or the cast throws; invalidating the list each frame shows the new color in
     * the drum drawing.
     */
    public final void animateTextColor(final View v, int from, int to) {
        ValueAnimator valueAnimator = ValueAnimator.ofObject(new ArgbEvaluator(), from, to);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                ((TextView) v).setTextColor((int) animation.getAnimatedValue());
                invalidate();
            }
        });
        valueAnimator.setDuration(animationDuration);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.start();
    }

    /**
     * Both positions must map to on-screen children, otherwise nothing animates and false is
     * returned. ItemSelectRunnable uses that false to check the row at once instead of after the
     * fade.
     */
    public final boolean swapSelectionColors(int fromIndex, int toIndex) {
        View newSelection = getViewByPosition(toIndex);
        View oldSelection = getViewByPosition(fromIndex);
        if (newSelection == null || oldSelection == null) {
            return false;
        }
        animateTextColor(newSelection, deselectedColor, selectedColor);
        animateTextColor(oldSelection, selectedColor, deselectedColor);

        return true;
    }

    /**
     * Hook for subclasses: returning true makes onLayout recompute the spacer heights even when
     * the size did not change.
     */
    public boolean needRecalculateEmptyView() {
        return false;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // Each spacer is half the space left beside one item, less one divider. A 600-px list with
        // a 100-px first item and a 2-px divider gets (600 - 100) / 2 - 2 = 248, letting that item
        // sit at the center. Positions 1 and count - 2 must exist in the adapter.
        if (changed || needRecalculateEmptyView()) {
            View firstPlacesHolderView = getAdapter().getView(1, null, this);
            firstPlacesHolderView.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
            View lastPlacesHolderView = getAdapter().getView(getAdapter().getCount() - 2, null, this);
            lastPlacesHolderView.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
            final int firstPlacesHolderViewHeight = (getHeight() - firstPlacesHolderView.getMeasuredHeight()) / 2 - getDividerHeight();
            final int lastPlacesHolderViewHeight = (getHeight() - lastPlacesHolderView.getMeasuredHeight()) / 2 - getDividerHeight();

            getPickerAdapter().setFirstEmptyViewHeight(firstPlacesHolderViewHeight);
            getPickerAdapter().setLastEmptyViewHeight(lastPlacesHolderViewHeight);
        }
        // The spacer heights reach the adapter before the superclass lays out children, so this
        // pass already uses them.
        super.onLayout(changed, l, t, r, b);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (scrollListener != null) {
            scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Only a touch-driven scroll sets the flag; a fling leaves it as it was until the list
        // reaches idle.
        switch (scrollState) {
            case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                isScrolling = true;
                break;

            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE://从滚动切换到静止
                if (isScrolling) {
                    isScrolling = false;

                    // When a touch scroll, plus any fling after it, settles, the child nearest the
                    // center is selected. Its adapter position is the first visible position plus
                    // its child index.
                    View closestChild = getClosestViewFromCenter();
                    if (closestChild != null) {
                        performTransformedItemClicked(closestChild, getFirstVisiblePosition() + indexOfChild(closestChild));
                    } else {
                        Logr.error("BbDataPicker", "invalid child to set selected after scroll !!!");
                    }
                }
                break;
            default:
        }

        // The client listener sees every state change after the picker's own handling.
        if (scrollListener != null) {
            scrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The superclass handles scrolling first, and its result is returned unchanged, so the tap
        // tracking below never consumes events itself.
        boolean handled = super.onTouchEvent(ev);

        if (!isEnabled())
            return handled;

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                /*
                 * Record the last time the user pressed down and which item they pressed on. All of the items are
                 * clickable, so we need to remember which one was singled out first, then which one was repeated later.
                 */
                pressedPosition = getTouchedPosition(ev);
                pressTime = System.currentTimeMillis();
                break;
            case MotionEvent.ACTION_UP:
                // touchedPosition is a child index, so getChildAt gives the tapped view, and
                // adding the first visible position gives its adapter position.
                int touchedPosition = getTouchedPosition(ev);
                if (isRepeatedTap(touchedPosition)) {
                    performTransformedItemClicked(getChildAt(touchedPosition), getFirstVisiblePosition() + touchedPosition);
                }
                break;

            default:
                break;
        }

        return handled;
    }

    /**
     * There are three outcomes. Tapping the already checked row only re-centers it after the tap
     * timeout. A null view checks the row at once and notifies listeners with from -1 and animated
     * false. Otherwise an ItemSelectRunnable is posted after the tap timeout.
     */
    public void performTransformedItemClicked(final View targetView, final int position) {
        if (getCheckedItemPosition() == position && targetView != null) {
            // itemTop is the offset from the list's top that puts this view's center at the list's
            // center; for example, a 600-px list and a 100-px row give 250.
            final int itemTop = getHeight() / 2 - targetView.getHeight() / 2;
            if (itemTop > 0) {
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        smoothScrollToPositionFromTop(position, getHeight() / 2 - targetView.getHeight() / 2);
                    }
                }, ViewConfiguration.getTapTimeout());
            }
            return;
        }

        if (targetView == null) {
            setItemChecked(position, true);
            for (OnItemSelectedListener listener : itemSelectedListeners) {
                // Listeners receive the adapter-converted position, not the raw list position.
                listener.onItemSelectChange(-1, getPickerAdapter().convertItemPosition(position), false);
            }
            swapSelectionColors(-1, position);
        } else {
            postDelayed(new ItemSelectRunnable(this, position, targetView), ViewConfiguration.getTapTimeout());
        }
    }

    /**
     * Removes the specified item selected listener.
     *
     * @param itemSelectedListener an item selected listener to remove
     */
    public void removeOnItemSelectedListener(OnItemSelectedListener itemSelectedListener) {
        if (itemSelectedListeners.contains(itemSelectedListener)) {
            itemSelectedListeners.remove(itemSelectedListener);
        }
    }


    public void setDeSelectedColor(int color) {
        this.deselectedColor = color;
    }


    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        nestedScrollingHelper.setNestedScrollingEnabled(enabled);
    }

    /**
     * Stores only the client listener. The picker stays registered as the list's own listener and
     * forwards each event here.
     */
    public void setOnScrollListener(OnScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    public void setSelectedColor(int color) {
        this.selectedColor = color;
    }

    @Override
    public boolean startNestedScroll(int axes) {
        return nestedScrollingHelper.startNestedScroll(axes);
    }

    @Override
    public void stopNestedScroll() {
        nestedScrollingHelper.stopNestedScroll();
    }

    /**
     * {@link BbDataPickerView} event listener: item selections
     */
    public interface OnItemSelectedListener {
        /**
         * The selected item has changed.
         *
         * @param fromIndex the index of the old item
         * @param toIndex   the index of the new item
         * @param animated  true if the change should be animated
         */
        void onItemSelectChange(int fromIndex, int toIndex, boolean animated);
    }

    /**
     * {@link BbDataPickerView} event listener: scrolling
     */
    public interface OnScrollListener {
        void onScroll(AbsListView view, int firstVisibleItem,
                      int visibleItemCount, int totalItemCount);

        void onScrollStateChanged(AbsListView view, int scrollState);
    }
}
