/*
 * Tracks the list's vertical scroll offset and passes it, with the touch phases, to the registered
 * ObservableScrollViewCallbacks. A down seen in onInterceptTouchEvent starts a gesture, and
 * onScrolled reports each new offset and direction. An up or cancel in onTouchEvent ends the
 * gesture with the last direction. All tracking and the hand-off happen only once a callback list
 * exists, so addScrollViewCallbacks must come first. When a downward drag would go past the top,
 * the move is offered to the interception group; once the group takes it, this view stops
 * consuming moves until the gesture ends.
 */
package com.melnofen.android.feature.scrollable;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import unnamed.ParentTouchDispatcher;

/**
 * A RecyclerView that reports its vertical scroll offset and touch events to registered
 * callbacks, like {@link ObservableListView}. When the list is already at its top, it hands
 * downward drags to an ancestor group.
 */
public class ObservableRecyclerView extends RecyclerView implements Scrollable {
    public SparseIntArray childHeights = new SparseIntArray();
    public int currentScrollY;
    public int firstVisibleItem;
    public int prevChildCount;
    /**
     * Stays -1 until onScrolled has recorded a first visible adapter position.
     */
    public int prevFirstVisibleItem = -1;
    public int prevScrollY;
    /**
     * Set on each intercepted down and cleared after the first onScrolled dispatch, so only that
     * dispatch reports true.
     */
    public boolean firstScroll;
    public boolean dragging;
    /**
     * Set once the ancestor group accepts a move; while it is set, moves at the top are not
     * consumed here. Reset on up or cancel.
     */
    public boolean interceptedByParent;
    public MotionEvent lastMotionEvent;
    /**
     * Null until the offset first changes in either direction; passed as is to
     * onUpOrCancelMotionEvent.
     */
    public ScrollState scrollState;
    public ArrayList<ObservableScrollViewCallbacks> scrollViewCallbacks;
    public ViewGroup touchInterceptionViewGroup;

    public ObservableRecyclerView(Context context) {
        super(context);
    }

    public ObservableRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        // With no callbacks or no children the tracked fields stay as they were, so currentScrollY
        // follows the list only while callbacks are registered.
        if (scrollViewCallbacks == null || getChildCount() == 0) {
            return;
        }
        View firstChild = getChildAt(0);
        firstVisibleItem = getChildAdapterPosition(firstChild);
        prevChildCount = getChildCount();
        prevFirstVisibleItem = firstVisibleItem;
        currentScrollY = computeVerticalScrollOffset();
        boolean isFirstScroll = firstScroll;
        // Iterates over a copy so a callback may add or remove callbacks during dispatch without
        // disturbing the loop.
        for (ObservableScrollViewCallbacks callbacks : new ArrayList<>(scrollViewCallbacks)) {
            callbacks.onScrollChanged(currentScrollY, isFirstScroll, dragging);
        }
        firstScroll = false;
        // A grown offset means the content moved up: prevScrollY 120 and currentScrollY 150 give
        // UP. An equal offset keeps the previous state.
        if (prevScrollY < currentScrollY) {
            scrollState = ScrollState.UP;
        } else if (currentScrollY < prevScrollY) {
            scrollState = ScrollState.DOWN;
        }
        prevScrollY = currentScrollY;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // A down marks the start of a gesture for the callbacks; the event still goes on to
        // RecyclerView's own interception.
        if (scrollViewCallbacks != null && ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            firstScroll = true;
            dragging = true;
            for (ObservableScrollViewCallbacks callbacks : new ArrayList<>(scrollViewCallbacks)) {
                callbacks.onDownMotionEvent();
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (scrollViewCallbacks == null) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // The first move of a gesture has no earlier event, so it is compared with itself
                // and gives dy 0.
                if (lastMotionEvent == null) {
                    lastMotionEvent = ev;
                }
                // A positive dy means the finger moved down the screen since the last move.
                float dy = ev.getY() - lastMotionEvent.getY();
                // A copy is kept because the framework may reuse the passed event after dispatch.
                lastMotionEvent = MotionEvent.obtainNoHistory(ev);
                // True when this drag would take the offset to zero or below. For example, at
                // offset 10 a downward move of 15 gives -5, so the list is at its top and the
                // ancestor may take the drag.
                if (getCurrentScrollY() - dy <= 0.0f) {
                    // Once the ancestor holds the gesture, moves are left unconsumed here.
                    if (interceptedByParent) {
                        return false;
                    }
                    ViewGroup viewGroup = touchInterceptionViewGroup != null ? touchInterceptionViewGroup : (ViewGroup) getParent();
                    float offsetX = 0.0f;
                    float offsetY = 0.0f;
                    // Adds each view's position in its parent, less its scroll, from this view up
                    // to the group, turning this view's coordinates into the group's. A list at
                    // top 40 in a frame at top 60 inside the group gets offsetY 100. If the group
                    // is not an ancestor, the walk stops at the root.
                    for (View view = this; view != null && view != viewGroup; ) {
                        offsetX += view.getLeft() - view.getScrollX();
                        offsetY += view.getTop() - view.getScrollY();
                        if (!(view.getParent() instanceof View)) {
                            break;
                        }
                        view = (View) view.getParent();
                    }
                    MotionEvent newEvent = MotionEvent.obtainNoHistory(ev);
                    newEvent.offsetLocation(offsetX, offsetY);
                    // If the group agrees to intercept, the event is turned into a down so it
                    // begins a new gesture there, and its delivery is posted to run after this
                    // dispatch returns.
                    if (viewGroup != null && viewGroup.onInterceptTouchEvent(newEvent)) {
                        interceptedByParent = true;
                        newEvent.setAction(MotionEvent.ACTION_DOWN);
                        post(new ParentTouchDispatcher(viewGroup, newEvent, 0));
                        return false;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Ends the gesture: clears the hand-off, drag and last-move state so the next
                // gesture starts fresh, then reports the last direction.
                interceptedByParent = false;
                dragging = false;
                lastMotionEvent = null;
                for (ObservableScrollViewCallbacks callbacks : new ArrayList<>(scrollViewCallbacks)) {
                    callbacks.onUpOrCancelMotionEvent(scrollState);
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void addScrollViewCallbacks(ObservableScrollViewCallbacks listener) {
        if (scrollViewCallbacks == null) {
            scrollViewCallbacks = new ArrayList<>();
        }
        scrollViewCallbacks.add(listener);
    }

    @Override
    public void removeScrollViewCallbacks(ObservableScrollViewCallbacks listener) {
        if (scrollViewCallbacks != null) {
            scrollViewCallbacks.remove(listener);
        }
    }

    @Override
    public void clearScrollViewCallbacks() {
        if (scrollViewCallbacks != null) {
            scrollViewCallbacks.clear();
        }
    }

    @Override
    public void scrollVerticallyTo(int y) {
        // Scrolls at once by the gap from the tracked offset; the result is right only when
        // currentScrollY is current, which needs callbacks registered.
        scrollBy(0, y - getCurrentScrollY());
    }

    @Override
    public void scrollVerticallyBy(int dy) {
        // Animated, unlike scrollVerticallyTo.
        smoothScrollBy(0, dy);
    }

    @Override
    public int getCurrentScrollY() {
        return currentScrollY;
    }

    @Override
    public int getPrevScrollY() {
        return prevScrollY;
    }

    @Override
    public void setTouchInterceptionViewGroup(ViewGroup viewGroup) {
        touchInterceptionViewGroup = viewGroup;
    }

    @Override
    public Parcelable onSaveInstanceState() {
        SavedState state = new SavedState();
        Parcelable superState = super.onSaveInstanceState();
        // A null super state is replaced by EMPTY_STATE, which writeToParcel and
        // onRestoreInstanceState turn back into null.
        state.parcelableState = superState != null ? superState : SavedState.EMPTY_STATE;
        state.firstVisibleItem = firstVisibleItem;
        state.prevFirstVisibleItem = prevFirstVisibleItem;
        state.prevChildCount = prevChildCount;
        state.prevScrollY = prevScrollY;
        state.currentScrollY = currentScrollY;
        // The same SparseIntArray is stored, not a copy.
        state.childHeights = childHeights;
        return state;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // A state saved by another class goes straight to RecyclerView.
        if (!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }
        SavedState savedState = (SavedState) state;
        firstVisibleItem = savedState.firstVisibleItem;
        prevFirstVisibleItem = savedState.prevFirstVisibleItem;
        prevChildCount = savedState.prevChildCount;
        prevScrollY = savedState.prevScrollY;
        currentScrollY = savedState.currentScrollY;
        childHeights = savedState.childHeights;
        super.onRestoreInstanceState(savedState.parcelableState == SavedState.EMPTY_STATE ? null : savedState.parcelableState);
    }

    /**
     * The scroll state of the view, around the RecyclerView's own state.
     */
    public static class SavedState implements Parcelable {
        public static final SavedState EMPTY_STATE = new SavedState();
        public static final Parcelable.Creator<SavedState> CREATOR = new ObservableRecyclerViewStateCreator();

        public Parcelable parcelableState;
        public int firstVisibleItem;
        public int prevFirstVisibleItem;
        public int prevChildCount;
        public int prevScrollY;
        public int currentScrollY;
        public SparseIntArray childHeights;

        public SavedState() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            // The field order here must match the order in which CREATOR reads the parcel.
            out.writeParcelable(parcelableState == EMPTY_STATE ? null : parcelableState, flags);
            out.writeInt(firstVisibleItem);
            out.writeInt(prevFirstVisibleItem);
            out.writeInt(prevChildCount);
            out.writeInt(prevScrollY);
            out.writeInt(currentScrollY);
            // A null childHeights is written as an empty list: the count, then one key and value
            // pair per entry.
            int size = childHeights == null ? 0 : childHeights.size();
            out.writeInt(size);
            for (int i = 0; i < size; i++) {
                out.writeInt(childHeights.keyAt(i));
                out.writeInt(childHeights.valueAt(i));
            }
        }
    }
}
