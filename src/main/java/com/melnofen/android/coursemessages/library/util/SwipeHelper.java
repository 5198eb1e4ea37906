/*
 * Adds swipe-to-reveal action buttons to RecyclerView rows. Subclasses supply each row's buttons
 * through instantiateUnderlayButton; onChildDraw builds them once per position into buttonsBuffer,
 * limits the row's travel to the buttons' total width and draws them in the uncovered space.
 * onSwiped then makes that position's buttons the active underlayButtons, which SwipeTapListener
 * hit-tests on taps, clears the buffer and queues the previously swiped row for redraw through
 * notifyPendingItemChanges. Swiping works only after attachSwipe or enableSwipe(true).
 */
package com.melnofen.android.coursemessages.library.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.mobile.android.bbfoundation.util.BbRtlUtil;
import com.melnofen.mobile.android.bbfoundation.util.PixelUtil;
import com.melnofen.mobile.android.bbkit.view.pulltorefresh.BbKitPullToRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.PendingPositionQueue;
import unnamed.SwipeTouchListener;

public abstract class SwipeHelper extends ItemTouchHelper.SimpleCallback {

    public final Context context;
    public final RecyclerView recyclerView;
    public List<UnderlayButton> underlayButtons;
    public final BbKitPullToRefreshLayout pullToRefreshLayout;
    public final GestureDetector gestureDetector;

    @SuppressLint("ClickableViewAccessibility")
    public SwipeHelper(Context context, RecyclerView recyclerView, BbKitPullToRefreshLayout pullToRefreshLayout) {
        // No drag directions and only START swipes, so rows move toward the start edge (left in
        // left-to-right layouts).
        super(0, ItemTouchHelper.START);
        this.pullToRefreshLayout = pullToRefreshLayout;
        this.context = context;
        this.recyclerView = recyclerView;
        this.underlayButtons = new ArrayList<>();
        // Setting this touch listener replaces any the RecyclerView had; confirmed taps from the
        // gesture detector go to SwipeTapListener.
        gestureDetector = new GestureDetector(context, new SwipeTapListener(this));
        recyclerView.setOnTouchListener(new SwipeTouchListener(this));
        buttonsBuffer = new HashMap<>();
        recoverQueue = new PendingPositionQueue();
    }

    /************************************** UI AND BUTTONS **************************************/

    public int swipedPos = -1;

    /**
     * ItemTouchHelper reads this as a fraction of the row width; onSwiped replaces it with half
     * the buttons' total pixel width, e.g. 116 for two 116-pixel buttons.
     */
    public float swipeThreshold = 5.0f;

    /**
     * Buttons built per adapter position while rows are dragged; the whole map is emptied on every
     * completed swipe.
     */
    public final HashMap<Integer, List<UnderlayButton>> buttonsBuffer;

    /**
     * Positions whose rows must be rebound so they return to rest.
     */
    public final PendingPositionQueue recoverQueue;

    /**
     * Drains the queue, skipping negative positions such as the initial -1, and asks the adapter
     * to rebind each one; synchronized on this helper.
     */
    public final synchronized void notifyPendingItemChanges() {

        while (!recoverQueue.isEmpty()) {
            int position = recoverQueue.poll();
            if (position > -1) {
                recyclerView.getAdapter().notifyItemChanged(position);
            }
        }
    }

    /**
     * Every call builds a new ItemTouchHelper around this callback and binds it to the list.
     */
    public void attachSwipe() {

        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(this);
        itemTouchHelper.attachToRecyclerView(recyclerView);
    }

    /**
     * Passing false does nothing; it does not detach an attached helper.
     */
    public void enableSwipe(boolean pEnabled) {
        if (pEnabled) {
            attachSwipe();
        }
    }

    public abstract void instantiateUnderlayButton(RecyclerView.ViewHolder viewHolder,
                                                      List<UnderlayButton> underlayButtons);

    @Override
    public boolean onMove(RecyclerView recyclerView,
                          RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Reordering is not supported, so every move is refused.
        return false;
    }

    @Override
    public float getSwipeThreshold(RecyclerView.ViewHolder viewHolder) {
        return swipeThreshold;
    }

    @Override
    public float getSwipeEscapeVelocity(float defaultValue) {
        // A tenth of the default escape velocity lets slower flings count as swipes.
        return 0.1f * defaultValue;
    }

    @Override
    public float getSwipeVelocityThreshold(float defaultValue) {
        // Raises the cap on the fling speed ItemTouchHelper takes into account to five times the
        // default.
        return 5.0f * defaultValue;
    }

    /**
     * Set in onSwiped; until the first swipe it is 0, so onChildDraw computes a zero translation
     * and rows do not move.
     */
    public static int BUTTON_WIDTH;

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        int pos = viewHolder.getAdapterPosition();
        // When a different row is swiped, the previously swiped one is queued so it redraws at
        // rest.
        if (swipedPos != pos) {
            recoverQueue.add(swipedPos);
        }

        swipedPos = pos;

        // Takes the buttons built while this row was drawn; without any, the current list is
        // cleared.
        if (buttonsBuffer.containsKey(swipedPos)) {
            underlayButtons = buttonsBuffer.get(swipedPos);
        } else {
            underlayButtons.clear();
        }

        // Only the map is emptied; the list just taken stays referenced by underlayButtons.
        buttonsBuffer.clear();

        // 58dp in pixels, e.g. 116 at density 2.
        BUTTON_WIDTH = PixelUtil.getPXFromDIP(context, 58);

        swipeThreshold = 0.5f * underlayButtons.size() * BUTTON_WIDTH;

        notifyPendingItemChanges();
    }

    @Override
    public int getSwipeDirs(@NonNull RecyclerView recyclerView,
                            @NonNull RecyclerView.ViewHolder viewHolder) {

        return super.getSwipeDirs(recyclerView, viewHolder);
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                            float dX, float dY, int actionState, boolean isCurrentlyActive) {

        int pos = viewHolder.getAdapterPosition();
        View itemView = viewHolder.itemView;

        // A row without an adapter position is recorded and skipped entirely, including super and
        // the refresh change.
        if (pos < 0) {
            swipedPos = pos;
            return;
        }

        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            // In right-to-left layouts buttons are drawn even when dX is positive.
            if (dX < 0 || BbRtlUtil.isRtl(context)) {
                List<UnderlayButton> buffer = new ArrayList<>();

                if (!buttonsBuffer.containsKey(pos)) {
                    instantiateUnderlayButton(viewHolder, buffer);
                    buttonsBuffer.put(pos, buffer);
                } else {
                    buffer = buttonsBuffer.get(pos);
                }

                // Scales finger travel by button width over row width: two 116-pixel buttons on a
                // 1080-pixel row turn dX -540 into -116.
                float translationX = dX * buffer.size() * BUTTON_WIDTH / itemView.getWidth();
                // The item is moved only as far as the underlay buttons need
                dX = translationX;
                float rightX = itemView.getRight();
                float leftX = itemView.getLeft();

                // Each button's share of the gap as a positive width, e.g. 58 for -116 over two
                // buttons.
                float translationXWithoutDirection = -1 * translationX / buffer.size();

                for (UnderlayButton button : buffer) {
                    if (translationX < 0) {
                        // Negative travel lays buttons right to left from the row's right edge,
                        // the first in the list outermost.
                        float nextRightX = rightX - translationXWithoutDirection;
                        RectF onscreenRect = new RectF(nextRightX, itemView.getTop(),
                                rightX, itemView.getBottom());
                        button.onDraw(c, onscreenRect, pos, context, itemView, translationX);
                        rightX = nextRightX;
                    } else if (translationX > 0) {
                        // Positive travel gives a negative share, so buttons are laid left to
                        // right from the row's left edge.
                        float nextLeftX = leftX - translationXWithoutDirection;
                        RectF onscreenRect = new RectF(leftX, itemView.getTop(),
                                nextLeftX, itemView.getBottom());
                        button.onDraw(c, onscreenRect, pos, context, itemView, translationX);
                        leftX = nextLeftX;
                    }
                }
            }
        }
        // Reached for every action state, not only swipes, whenever the position is valid.
        pullToRefreshLayout.setDisableRefresh(true);
        // super receives the scaled dX, so the row is translated only by the buttons' width.
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

    public static class UnderlayButton {
        public final int iconRes;
        public int adapterPosition;
        public RectF rect;
        public final int backgroundColor;
        public final UnderlayButtonClickListener clickListener;

        /**
         * The title argument is not stored; a button draws just its background color and icon.
         */
        public UnderlayButton(String title, int iconRes, int backgroundColor,
                              UnderlayButtonClickListener clickListener) {

            this.iconRes = iconRes;
            this.backgroundColor = backgroundColor;
            this.clickListener = clickListener;
        }

        /**
         * Tests against the rect from the last draw, so before any draw it returns false; the
         * listener gets the position recorded at that draw.
         */
        public boolean onClick(float x, float y) {

            if (rect != null) {
                if (rect.contains(x, y)) {
                    clickListener.onClick(adapterPosition);
                    return true;
                }
            }

            return false;
        }

        public void onDraw(Canvas c, RectF rect, int position, Context context, View itemView, float translationX) {

            Paint paint = new Paint();
            paint.setColor(backgroundColor);

            // Draw background
            c.drawRect(rect, paint);

            // Draw Drawable
            int iconPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, context.getResources().getDisplayMetrics());
            Drawable drawable = ContextCompat.getDrawable(context, iconRes);
            if (drawable != null) {
                int intrinsicHeight = drawable.getIntrinsicHeight();
                // The icon is drawn as a square of its intrinsic height, and this half-height
                // centres it vertically: for 48 the top is the row's middle minus 24.
                int intrinsicWidth = intrinsicHeight / 2;
                int top = itemView.getTop() + (itemView.getBottom() - itemView.getTop()) / 2 - intrinsicWidth;
                int left;
                int right;
                // Positive travel places the icon 16dp in from the row's left edge, otherwise 16dp
                // in from the right; both use the row's edges, not the rect.
                if (translationX > 0) {
                    left = itemView.getLeft() + iconPadding;
                    right = left + intrinsicHeight;

                } else {
                    left = itemView.getRight() - iconPadding - intrinsicWidth * 2;
                    right = itemView.getRight() - iconPadding;
                }

                drawable.setBounds(left, top, right, top + drawable.getIntrinsicHeight());
                drawable.draw(c);
            }

            // The rect and position kept here are what onClick tests later.
            this.rect = rect;
            this.adapterPosition = position;
        }
    }

    /**
     * Receives the adapter position recorded when the button was last drawn.
     */
    public interface UnderlayButtonClickListener {
        void onClick(int pos);
    }
}
