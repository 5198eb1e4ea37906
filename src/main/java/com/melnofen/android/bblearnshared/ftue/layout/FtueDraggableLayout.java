/*
 * Tracks one touch gesture and turns a mostly horizontal leftward swipe into a drag whose
 * positions and final velocity go to the FtueManager's slideshow presentation, rather than moving
 * any view here. onInterceptTouchEvent watches moves to decide whether to take the gesture;
 * onTouchEvent, which consumes every event, starts or continues the drag, feeds a velocity tracker
 * and passes the new container position. Both methods share inherited gesture fields: a drag flag,
 * a give-up flag, the active pointer id and the last and initial touch positions.
 */
package com.melnofen.android.bblearnshared.ftue.layout;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.MotionEventCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import com.melnofen.android.bblearnshared.ftue.util.FtueManager;
import com.melnofen.android.bblearnshared.view.DraggableLayout;

public class FtueDraggableLayout extends DraggableLayout {

    public FtueDraggableLayout(Context context) {
        super(context);
    }

    public FtueDraggableLayout(Context context, AttributeSet attrs){
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event){
        boolean shouldInterceptTouchEvent;
        final int action = event.getAction() & MotionEvent.ACTION_MASK;

        // Once a gesture is being dragged or rejected, skip further checks until it ends
        if (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL) {
            if (mDragging) {
                log("Intercept returning true!");
                return true;
            }
            if (mStopHandling) {
                log("Intercept returning false!");
                return false;
            }
        }

        switch (action) {
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                log("Intercept done!");
                // Gesture over: both flags and the pointer reset so the next down starts clean.
                mDragging = false;
                mStopHandling = false;
                mActivePointerId = MotionEvent.INVALID_POINTER_ID;
                shouldInterceptTouchEvent = false;
                break;

            case MotionEvent.ACTION_MOVE: {
                final int activePointerId = mActivePointerId;
                // Without a tracked pointer, or when it is missing from the event, the current
                // drag flag is returned unchanged.
                if (activePointerId == MotionEvent.INVALID_POINTER_ID) {
                    shouldInterceptTouchEvent = mDragging;
                    break;
                }
                final int pointerIndex = MotionEventCompat.findPointerIndex(event, activePointerId);
                if (pointerIndex == -1) {
                    shouldInterceptTouchEvent = mDragging;
                    break;
                }
                final float x = MotionEventCompat.getX(event, pointerIndex);
                final float dx = x - mLastMotionX;
                final float xDiff = Math.abs(dx);
                final float y = MotionEventCompat.getY(event, pointerIndex);
                final float yDiff = Math.abs(y - mLastMotionY);
                log("Moved x to " + x + "," + y + " abs diff=" + xDiff + "," + yDiff);

                if(canScrollHorizontally(this, false, (int) dx, (int) x,(int) y )){
                    // If the view can scroll horizontally, then we can't drag it.
                    // so reset initial values
                    mLastMotionX = x;
                    mLastMotionY = y;
                    shouldInterceptTouchEvent = false;
                    break;
                } else {
                    log(" dx = "+dx+", xDiff = "+xDiff+", yDiff = "+yDiff);
                }

                // A drag starts only for leftward motion where 0.5 * xDiff exceeds yDiff, i.e.
                // horizontal travel over twice the vertical: 30 left and 10 down starts it, 30
                // left and 20 down does not; no horizontal slop applies, while vertical travel
                // past mTouchSlop gives up on the gesture until the next down.
                if (dx < 0 && 2 * .25f * xDiff > yDiff) {
                    log("Starting drag!");
                    mDragging = true;
                    // The X reference moves to where the drag started.
                    mLastMotionX = x;
                } else if (yDiff > mTouchSlop) {
                    log("Cancelling further intercepts!");
                    mStopHandling = true;
                }

                shouldInterceptTouchEvent = mDragging;
                break;
            }

            case MotionEvent.ACTION_DOWN: {
                mLastMotionY = event.getY();
                mLastMotionX = event.getX();
                // The first pointer becomes the active one; later moves look up coordinates by its
                // id.
                mActivePointerId = MotionEventCompat.getPointerId(event, 0);
                mInitialTouchX = event.getRawX();
                mStopHandling = false;
                mDragging = false;

                log("Down at " + mLastMotionX + ","+mLastMotionY);
                shouldInterceptTouchEvent = mDragging;

                break;
            }

            case MotionEvent.ACTION_POINTER_UP:
                // Interception then follows the current drag flag.
                onSecondaryPointerUp(event);
                shouldInterceptTouchEvent = mDragging;
                break;

            default :
                shouldInterceptTouchEvent = mDragging;

        }

        return shouldInterceptTouchEvent;
    }

    @Override
    public boolean onTouchEvent(@NonNull MotionEvent ev) {
        float x;
        float y;

        final int ACTION_MASK = (ev.getAction() & MotionEvent.ACTION_MASK);

        switch (ACTION_MASK) {
            case MotionEvent.ACTION_CANCEL:
                // A cancelled drag ends without reporting velocity.
                if (mDragging) {
                    mActivePointerId = MotionEvent.INVALID_POINTER_ID;
                    endDrag();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (mDragging) {
                    // A finished drag hands its last tracked velocity to the presentation, if one
                    // exists, before ending.
                    if(FtueManager.getInstance().getSlideShowPresentation() != null) {
                        FtueManager.getInstance().getSlideShowPresentation().slideShowFtueHandleFinishDrag(mDraggingVelocity);
                    }

                    mActivePointerId = MotionEvent.INVALID_POINTER_ID;
                    endDrag();
                }
                break;

            case MotionEvent.ACTION_MOVE:

                // Once the intercept path gave up on this gesture, moves are ignored.
                if(mStopHandling) {
                    break;
                }
                if (!mDragging) {

                    // not currently dragging, so check if we're currently being dragged horizontally
                    final int activePointerId = mActivePointerId;

                    final int pointerIndex = MotionEventCompat.findPointerIndex(ev, activePointerId);
                    if (pointerIndex == -1) {
                        break;
                    }

                    x = MotionEventCompat.getX(ev, pointerIndex);

                    final float dx = x - mLastMotionX;
                    final float xDiff = Math.abs(x - mLastMotionX);
                    y = MotionEventCompat.getY(ev, pointerIndex);
                    final float yDiff = Math.abs(y - mLastMotionY);
                    log("Moved x to " + x + "," + y + " diff=" + xDiff + "," + yDiff);

                    // Same start rule as in onInterceptTouchEvent, for moves that arrive here
                    // before a drag began.
                    if (dx < 0 && 2 * .25f * xDiff > yDiff) {
                        log("Starting drag!");
                        mDragging = true;
                        mLastMotionX = x;
                    }
                }

                if (mDragging) {
                    // Created lazily and fed only while dragging.
                    if (mVelocityTracker == null) {
                        mVelocityTracker = VelocityTracker.obtain();
                    }

                    if(mVelocityTracker != null) {
                        mVelocityTracker.addMovement(ev);
                        // Units of 1 give pixels per millisecond, scaled by 1000 below to pixels
                        // per second; a zero X velocity skips this move's update.
                        mVelocityTracker.computeCurrentVelocity(1);

                        if(mVelocityTracker.getXVelocity() == 0){
                            break;
                        }

                        mDraggingVelocity = mVelocityTracker.getXVelocity() * 1000;
                        log("Velocity tracked at " + mDraggingVelocity);

                        // Raw screen X, unlike getX, is not shifted if the parent moves; the delta
                        // since the last handled move is added to the parent's current X, e.g.
                        // parent at -100 and a move of -15 gives -115.
                        final float currentTouchX = ev.getRawX();
                        final float rawDeltaX = currentTouchX - mInitialTouchX;
                        View container = (View)getParent();
                        final float containerCurrentX = container.getX();
                        final float containerNewX = containerCurrentX + rawDeltaX;

                        log(getClass().getSimpleName()+ ":dragging :containerNewX = containerCurrentX + ( currentTouchX - mInitialTouchX) : " + containerNewX+" = "+containerCurrentX+" + ("+currentTouchX+" - "+mInitialTouchX+")");
                        if(FtueManager.getInstance().getSlideShowPresentation() != null) {
                            // Positions right of zero are clamped to 0, so only leftward offsets
                            // are reported.
                            FtueManager.getInstance().getSlideShowPresentation().slideShowFtueHandleDrag(containerNewX < 0 ? containerNewX : 0);
                        }

                        mLastMotionX = currentTouchX;
                        // Both references advance, so each move contributes only its own
                        // increment.
                        mInitialTouchX = currentTouchX;
                    }
                }

                break;

            case MotionEvent.ACTION_DOWN: {

                mLastMotionX = ev.getX();
                mInitialTouchX = ev.getRawX();
                mActivePointerId = MotionEventCompat.getPointerId(ev, 0);
                break;

            }

            // The new pointer takes over; resetting the last X to it avoids a jump from the old
            // pointer's position.
            case MotionEventCompat.ACTION_POINTER_DOWN: {
                final int index = MotionEventCompat.getActionIndex(ev);
                x = MotionEventCompat.getX(ev, index);
                mLastMotionX = x;
                mActivePointerId = MotionEventCompat.getPointerId(ev, index);
                break;
            }

            case MotionEventCompat.ACTION_POINTER_UP:
                onSecondaryPointerUp(ev);
                // After onSecondaryPointerUp, the last X is refreshed from the active pointer if
                // it is still in the event.
                final int pointerIndex = MotionEventCompat.findPointerIndex(ev, mActivePointerId);
                if (pointerIndex != -1) {
                    x = MotionEventCompat.getX(ev, pointerIndex);
                    mLastMotionX = x;
                }
                break;

        }

        // Always consuming the event keeps the rest of the gesture arriving here.
        return true;
    }

    /**
     * Discards its message; a subclass can override it to output the gesture trace.
     */
    protected void log(String tag){
    }
}
