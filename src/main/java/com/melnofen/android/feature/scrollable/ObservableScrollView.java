/*
 * A ScrollView that reports its scroll offset and the stages of a touch gesture to registered
 * ObservableScrollViewCallbacks, and can pass a downward pull at the top to a parent ViewGroup. A
 * down event seen while intercepting sets the dragging and firstScroll flags. onScrollChanged
 * passes these flags to each listener and records the scroll direction. An up or cancel event in
 * onTouchEvent reports that last direction and clears the flags. Until a listener is added,
 * callbacks stays null and every override defers straight to ScrollView. The two scroll offsets
 * survive recreation through SavedState.
 */
package com.melnofen.android.feature.scrollable;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import java.util.ArrayList;

public class ObservableScrollView extends ScrollView implements Scrollable {
    public int prevScrollY;
    
    public int currentScrollY;
    
    /**
     * Created on the first add; clearing empties the list but keeps it, so tracking stays active.
     */
    public ArrayList callbacks;
    
    /**
     * Null until the first scroll that changes the offset; an equal offset keeps the previous
     * value.
     */
    public ScrollState scrollState;
    
    /**
     * True from a down event until the next onScrollChanged has been reported.
     */
    public boolean firstScroll;
    
    public boolean dragging;
    
    /**
     * Set once the parent has accepted the gesture; later moves then return false until up or
     * cancel resets it.
     */
    public boolean intercepted;
    
    /**
     * A copy of the last move event, used to measure vertical finger travel; cleared on each down.
     */
    public MotionEvent prevMoveEvent;
    
    public ViewGroup touchInterceptionViewGroup;
    
    public ObservableScrollView(Context context) {
        super(context);
    }
    
    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    public ObservableScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    
    @Override
    public void addScrollViewCallbacks(ObservableScrollViewCallbacks listener) {
        if (callbacks == null) {
            callbacks = new ArrayList();
        }
        callbacks.add(listener);
    }
    
    @Override
    public void clearScrollViewCallbacks() {
        if (callbacks != null) {
            callbacks.clear();
        }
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
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (callbacks == null) {
            return super.onInterceptTouchEvent(ev);
        }
        int action = ev.getActionMasked();
        // Only down starts a gesture here; up or cancel just clears dragging, and other actions
        // change nothing.
        if (action != MotionEvent.ACTION_DOWN) {
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                dragging = false;
            }
        } else {
            dragging = true;
            firstScroll = true;
            prevMoveEvent = null;
            if (callbacks != null) {
                for (int i = 0; i < callbacks.size(); i++) {
                    ObservableScrollViewCallbacks listener;
                    listener = (ObservableScrollViewCallbacks) callbacks.get(i);
                    listener.onDownMotionEvent();
                }
            }
        }
        // This override only observes; the intercept decision is still ScrollView's.
        return super.onInterceptTouchEvent(ev);
    }
    
    @Override
    public void onRestoreInstanceState(Parcelable state) {
        ObservableScrollView.SavedState savedState = (ObservableScrollView.SavedState) state;
        prevScrollY = savedState.prevScrollY;
        currentScrollY = savedState.currentScrollY;
        super.onRestoreInstanceState(savedState.getSuperState());
    }
    
    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        ObservableScrollView.SavedState savedState = new ObservableScrollView.SavedState(superState);
        savedState.prevScrollY = prevScrollY;
        savedState.currentScrollY = currentScrollY;
        return savedState;
    }
    
    @Override
    public void onScrollChanged(int left, int top, int oldLeft, int oldTop) {
        super.onScrollChanged(left, top, oldLeft, oldTop);
        if (callbacks == null) {
            return;
        }
        currentScrollY = top;
        // Snapshot the flags so every listener in this pass sees the same values.
        boolean isFirstScroll = firstScroll;
        boolean isDragging = dragging;
        if (callbacks != null) {
            for (int i = 0; i < callbacks.size(); i++) {
                ObservableScrollViewCallbacks listener;
                listener = (ObservableScrollViewCallbacks) callbacks.get(i);
                listener.onScrollChanged(top, isFirstScroll, isDragging);
            }
        }
        // Cleared after all listeners have run, so only the first scroll after a down reports
        // true.
        if (firstScroll) {
            firstScroll = false;
        }
        int previous = prevScrollY;
        // A growing offset counts as UP. For example, 100 to 140 is UP, 140 to 60 is DOWN, and 60
        // to 60 keeps the old state.
        if (previous < top) {
            scrollState = ScrollState.UP;
        } else if (top < previous) {
            scrollState = ScrollState.DOWN;
        }
        prevScrollY = top;
    }
    
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (callbacks == null) {
            return super.onTouchEvent(ev);
        } else {
            int action = ev.getActionMasked();
            // Up and cancel skip ahead to the reporting block; actions other than move go straight
            // to ScrollView.
            if (action != MotionEvent.ACTION_UP) {
                if (action != MotionEvent.ACTION_MOVE) {
                    if (action != MotionEvent.ACTION_CANCEL) {
                        return super.onTouchEvent(ev);
                    }
                } else {
                    // The first move after a down has nothing to compare against, so it measures
                    // against itself and diffY is 0.
                    if (prevMoveEvent == null) {
                        prevMoveEvent = ev;
                    }
                    float diffY = ev.getY() - prevMoveEvent.getY();
                    // A copy is kept because the framework may reuse the event object it passed
                    // in.
                    prevMoveEvent = MotionEvent.obtainNoHistory(ev);
                    // This is true when the finger travel would push the offset to or past the
                    // top. For example, offset 10 and a finger moving down 25 px gives 10 - 25 =
                    // -15.
                    if (((float) getCurrentScrollY() - diffY) <= 0.0F) {
                        // The parent already owns this gesture, so this view does not scroll.
                        if (intercepted) {
                            return false;
                        }
                        final ViewGroup parent = touchInterceptionViewGroup != null
                                ? touchInterceptionViewGroup
                                : (ViewGroup) getParent();
                        // Translate the event into the coordinate space of the intercepting parent.
                        View view = this;
                        float offsetX = 0.0F;
                        float offsetY = 0.0F;
                        // Sums each view's position minus its scroll until the parent is reached,
                        // so the copy's coordinates match what the parent expects.
                        while (view != null && view != parent) {
                            offsetX += (float) (view.getLeft() - view.getScrollX());
                            offsetY += (float) (view.getTop() - view.getScrollY());
                            view = (View) view.getParent();
                        }
                        final MotionEvent event = MotionEvent.obtainNoHistory(ev);
                        event.offsetLocation(offsetX, offsetY);
                        // The parent's own intercept logic decides whether it takes over the pull.
                        if (parent.onInterceptTouchEvent(event)) {
                            intercepted = true;
                            // Restart the gesture on the parent as a new down event.
                            event.setAction(MotionEvent.ACTION_DOWN);
                            // Posted so the parent receives the restarted gesture after this
                            // event's dispatch has finished.
                            post(() -> parent.dispatchTouchEvent(event));
                            return false;
                        }
                        return super.onTouchEvent(ev);
                    }
                    return super.onTouchEvent(ev);
                }
            }
            // Ends the gesture: both flags reset, and listeners get the direction from the last
            // offset change.
            intercepted = false;
            dragging = false;
            ScrollState state = scrollState;
            if (callbacks != null) {
                for (int i = 0; i < callbacks.size(); i++) {
                    ObservableScrollViewCallbacks listener;
                    listener = (ObservableScrollViewCallbacks) callbacks.get(i);
                    listener.onUpOrCancelMotionEvent(state);
                }
            }
            return super.onTouchEvent(ev);
        }
    }
    
    @Override
    public void removeScrollViewCallbacks(ObservableScrollViewCallbacks listener) {
        if (callbacks != null) {
            callbacks.remove(listener);
        }
    }
    
    @Override
    public void scrollVerticallyBy(int y) {
        // Animates by a relative amount; scrollVerticallyTo jumps to an absolute offset at once.
        smoothScrollBy(0, y);
    }
    
    @Override
    public void scrollVerticallyTo(int y) {
        scrollTo(0, y);
    }
    
    @Override
    public void setTouchInterceptionViewGroup(ViewGroup viewGroup) {
        touchInterceptionViewGroup = viewGroup;
    }
    
    /**
     * Stores both offsets after the base view state; ObservableScrollViewStateCreator reads them
     * back in the same order.
     */
    public static class SavedState extends BaseSavedState {
        public static final Creator<ObservableScrollView.SavedState> CREATOR = new ObservableScrollViewStateCreator();
        
        public int prevScrollY;
        
        public int currentScrollY;
        
        public SavedState(Parcel in) {
            super(in);
        }
        
        public SavedState(Parcelable superState) {
            super(superState);
        }
        
        @Override
        public final void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(prevScrollY);
            out.writeInt(currentScrollY);
        }
    }
}
