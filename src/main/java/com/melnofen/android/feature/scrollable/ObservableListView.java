/*
 * ListView that reports touch phases to a set of ObservableScrollViewCallbacks and can hand a
 * downward drag to an enclosing ViewGroup once the list is at its top. Each constructor attaches
 * an internal ObservableScrollListener through the superclass, so later setOnScrollListener calls
 * only store a listener. The touch overrides notify callbacks on down and on up or cancel. While
 * the scroll offset minus the drag distance stays at or below zero, they offer each move to the
 * interception group. The scroll bookkeeping, including the per-child map, survives state saving
 * through SavedState.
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
import android.widget.AbsListView;
import android.widget.ListView;

import java.util.ArrayList;

import unnamed.ObservableScrollListener;
import unnamed.ParentTouchDispatcher;

public class ObservableListView extends ListView implements Scrollable {
    public SparseIntArray childHeights;
    public int currentScrollY;
    public int firstVisibleItem;
    public boolean interceptedByParent;
    public MotionEvent lastMotionEvent;
    public AbsListView.OnScrollListener scrollListener;
    /**
     * Raw list of ObservableScrollViewCallbacks, null until the first addScrollViewCallbacks;
     * while it is null, both touch overrides defer straight to ListView and track nothing.
     */
    public ArrayList scrollViewCallbacks;
    public ScrollState scrollState;
    public int prevChildCount;
    public int prevFirstVisibleItem;
    public int prevScrollY;
    public boolean touchActive;
    public boolean dragging;
    public ViewGroup touchInterceptionViewGroup;

    public ObservableListView(Context context) {
        super(context);
        this.prevFirstVisibleItem = -1;
        ObservableScrollListener onScrollListener = new ObservableScrollListener(1, this);
        this.childHeights = new SparseIntArray();
        // The superclass method is called because this class's setOnScrollListener only stores the
        // listener; the internal listener is the one ListView actually notifies.
        super.setOnScrollListener(onScrollListener);
    }

    public ObservableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.prevFirstVisibleItem = -1;
        ObservableScrollListener onScrollListener = new ObservableScrollListener(1, this);
        this.childHeights = new SparseIntArray();
        super.setOnScrollListener(onScrollListener);
    }

    public ObservableListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.prevFirstVisibleItem = -1;
        ObservableScrollListener onScrollListener = new ObservableScrollListener(1, this);
        this.childHeights = new SparseIntArray();
        super.setOnScrollListener(onScrollListener);
    }

    @Override
    public void addScrollViewCallbacks(ObservableScrollViewCallbacks listener) {
        if (this.scrollViewCallbacks == null) {
            this.scrollViewCallbacks = new ArrayList();
        }
        this.scrollViewCallbacks.add(listener);
    }

    @Override
    public void clearScrollViewCallbacks() {
        if (this.scrollViewCallbacks != null) {
            this.scrollViewCallbacks.clear();
        }
    }

    @Override
    public int getCurrentScrollY() {
        return this.currentScrollY;
    }

    @Override
    public int getPrevScrollY() {
        return this.prevScrollY;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (this.scrollViewCallbacks == null) {
            return super.onInterceptTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                this.touchActive = true;
                this.dragging = true;
                // Clearing the last event makes the first move of a new drag compare against
                // itself, giving a delta of zero.
                this.lastMotionEvent = null;
                if (this.scrollViewCallbacks != null) {
                    for (int i = 0; i < this.scrollViewCallbacks.size(); i++) {
                        ((ObservableScrollViewCallbacks) this.scrollViewCallbacks.get(i)).onDownMotionEvent();
                    }
                    break;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                this.touchActive = false;
                break;
        }
        // Callbacks are only notified here; whether to intercept is still decided by ListView.
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // Assumes the state came from onSaveInstanceState; the list's fields are restored before
        // the ListView superstate.
        SavedState savedState = (SavedState) state;
        this.firstVisibleItem = savedState.firstVisibleItem;
        this.prevFirstVisibleItem = savedState.prevFirstVisibleItem;
        this.prevChildCount = savedState.prevChildCount;
        this.prevScrollY = savedState.prevScrollY;
        this.currentScrollY = savedState.currentScrollY;
        this.childHeights = savedState.childHeights;
        super.onRestoreInstanceState(savedState.getSuperState());
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        SavedState ss = new SavedState(superState);
        ss.firstVisibleItem = this.firstVisibleItem;
        ss.prevFirstVisibleItem = this.prevFirstVisibleItem;
        ss.prevChildCount = this.prevChildCount;
        ss.prevScrollY = this.prevScrollY;
        ss.currentScrollY = this.currentScrollY;
        // The map is shared by reference with the saved state, not copied.
        ss.childHeights = this.childHeights;
        return ss;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (this.scrollViewCallbacks == null) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                float dy;
                if (this.lastMotionEvent == null) {
                    this.lastMotionEvent = ev;
                }
                // dy is positive when the finger moves down since the previous move. A copy is
                // kept because the framework may recycle ev after dispatch.
                dy = ev.getY() - this.lastMotionEvent.getY();
                this.lastMotionEvent = MotionEvent.obtainNoHistory(ev);
                // This tests whether the list is at its top and being pulled down. With
                // currentScrollY 0 and dy 12 the test gives -12, so the parent is offered the
                // move; with currentScrollY 30 it gives 18 and the list scrolls itself.
                if (getCurrentScrollY() - dy <= 0.0f) {
                    // Once the parent has taken the gesture, further moves that pass this test are
                    // refused until up or cancel clears the flag.
                    if (this.interceptedByParent) {
                        return false;
                    }
                    float offsetX = 0.0f;
                    float offsetY = 0.0f;
                    ViewGroup viewGroup = this.touchInterceptionViewGroup;
                    if (viewGroup == null) {
                        viewGroup = (ViewGroup) getParent();
                    }
                    View parent = this;
                    // Sums each view's position minus its scroll, from the list up to the
                    // interception group, turning list coordinates into the group's. A list at top
                    // 80 directly inside the group shifts an event at y 10 to y 90. The cast fails
                    // at the view root, which ends the walk.
                    while (parent != null && parent != viewGroup) {
                        offsetX += (float) (parent.getLeft() - parent.getScrollX());
                        offsetY += (float) (parent.getTop() - parent.getScrollY());
                        try {
                            parent = (View) parent.getParent();
                        } catch (ClassCastException e) {
                            break;
                        }
                    }
                    MotionEvent newEvent = MotionEvent.obtainNoHistory(ev);
                    newEvent.offsetLocation(offsetX, offsetY);
                    // If the group wants the gesture, the copy becomes a down event and is posted
                    // with ParentTouchDispatcher to run after this event. The list then stops
                    // consuming the move.
                    if (viewGroup.onInterceptTouchEvent(newEvent)) {
                        this.interceptedByParent = true;
                        newEvent.setAction(MotionEvent.ACTION_DOWN);
                        post(new ParentTouchDispatcher(viewGroup, newEvent, 0));
                        return false;
                    }
                }
                return super.onTouchEvent(ev);
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Ending a gesture clears the parent hand-off and reports the current scrollState
                // to every callback before ListView handles the event.
                this.interceptedByParent = false;
                this.touchActive = false;
                ScrollState scrollState = this.scrollState;
                if (this.scrollViewCallbacks != null) {
                    for (int i = 0; i < this.scrollViewCallbacks.size(); i++) {
                        ((ObservableScrollViewCallbacks) this.scrollViewCallbacks.get(i)).onUpOrCancelMotionEvent(scrollState);
                    }
                    break;
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void removeScrollViewCallbacks(ObservableScrollViewCallbacks listener) {
        if (this.scrollViewCallbacks != null) {
            this.scrollViewCallbacks.remove(listener);
        }
    }

    @Override
    public void scrollVerticallyBy(int dy) {
        // Animates the shift over 250 milliseconds instead of jumping.
        smoothScrollBy(dy, 250);
    }

    @Override
    public void scrollVerticallyTo(int y) {
        View firstChild = getChildAt(0);
        if (firstChild != null) {
            // Converts a pixel offset to an item index using the first child's height, so all rows
            // are taken as equal height: y 450 with 150-pixel rows selects item 3.
            setSelection(y / firstChild.getHeight());
        }
    }

    @Override
    public void setOnScrollListener(AbsListView.OnScrollListener listener) {
        this.scrollListener = listener;
    }

    @Override
    public void setTouchInterceptionViewGroup(ViewGroup viewGroup) {
        this.touchInterceptionViewGroup = viewGroup;
    }

    /**
     * Parcelable snapshot of the list's scroll bookkeeping. The Parcel constructor restores only
     * the base state.
     */
    public static class SavedState extends View.BaseSavedState {
        public static final Parcelable.Creator<ObservableListView.SavedState> CREATOR;
        public int currentScrollY;
        public int firstVisibleItem;
        public int prevChildCount;
        public int prevFirstVisibleItem;
        public int prevScrollY;
        public SparseIntArray childHeights;

        static {
            CREATOR = new ObservableListViewStateCreator();
        }

        public SavedState(Parcel parcel) {
            super(parcel);
        }

        public SavedState(Parcelable parcelable) {
            super(parcelable);
        }

        @Override
        public final void writeToParcel(Parcel parcel, int flags) {
            super.writeToParcel(parcel, flags);
            parcel.writeInt(this.firstVisibleItem);
            parcel.writeInt(this.prevFirstVisibleItem);
            parcel.writeInt(this.prevChildCount);
            parcel.writeInt(this.prevScrollY);
            parcel.writeInt(this.currentScrollY);
            // The map is written after five ints as a count followed by key/value pairs, and a
            // null map is written as a count of zero. Whatever reads the parcel must expect this
            // order.
            int siz = this.childHeights == null ? 0 : this.childHeights.size();
            parcel.writeInt(siz);
            if (siz > 0) {
                for (int i = 0; i < siz; i++) {
                    parcel.writeInt(this.childHeights.keyAt(i));
                    parcel.writeInt(this.childHeights.valueAt(i));
                }
            }
        }
    }
}
