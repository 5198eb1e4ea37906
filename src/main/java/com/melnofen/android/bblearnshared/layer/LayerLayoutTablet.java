/*
 * Handles touches on a tablet layer view so that a rightward horizontal swipe drags the layer
 * stack and reveals the menu. onInterceptTouchEvent decides from the down event and the first
 * moves whether to take the gesture. A mostly horizontal move to the right starts a drag, a
 * vertical move past the touch slop stops handling, and a child that can scroll horizontally keeps
 * the gesture. onTouchEvent turns each move into a new container x and velocity for
 * LayerConductorTablet.onDragLayer, and on release either selects the top layer or opens
 * navigation. Both methods share the inherited drag flags and pointer state, and both end the drag
 * while the conductor has animations pending.
 */
package com.melnofen.android.bblearnshared.layer;

import android.content.Context;
import android.support.v4.view.MotionEventCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import com.melnofen.android.BbFoundation.log.Logr;

public class LayerLayoutTablet extends LayerLayout {

  private LayerConductorTablet conductor;

  public LayerLayoutTablet(Context context) {
    super(context);
    initialize();
  }

  public LayerLayoutTablet(Context context, AttributeSet attrs) {
    super(context, attrs);
    initialize();
  }

  @Override
  public void initialize() {
    super.initialize();
    // The shared conductor instance is cast to the tablet type, so any other conductor subclass
    // makes this cast throw.
    conductor = (LayerConductorTablet) LayerConductor.getInstance();

    if (conductor == null) {
      Logr.error("Null objects in constructor of " + getClass().getSimpleName());
    }
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    /*
     * The layer view should only be hijacking motion events when we're dragging the container,
     * which is when the drag flag is true. Otherwise, we should only be notified of the initial
     * touch event to see if there are other views that should handle this motion event sequence.
     */

    boolean result;

    // While the conductor is animating, the gesture is dropped and not intercepted.
    if (conductor.animationsPending()) {
      endDrag();

      result = false;
    } else {
      final int action = (ev.getAction() & MotionEvent.ACTION_MASK);

      // Up or cancel ends the gesture; flags and the active pointer are reset so the next down
      // starts fresh.
      if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
        log("Intercept done!");

        mDragging = false;
        mStopHandling = false;
        mActivePointerId = -1;

        result = false;
      } else {
        // For events after the down, a decision already made is repeated without recomputing.
        if (action != MotionEvent.ACTION_DOWN) {
          if (mDragging) {
            log("Intercept returning true!");

            return true;
          } else if (mStopHandling) {
            log("Intercept returning false!");

            return false;
          }
        }

        switch (action) {
          case MotionEvent.ACTION_DOWN: {
            /*
             * Remember location of down touch. ACTION_DOWN always refers to pointer index 0.
             */

            final float x = ev.getX();
            final float y = ev.getY();

            mLastMotionY = y;
            mLastMotionX = x;

            mActivePointerId = MotionEventCompat.getPointerId(ev, 0);
            // Raw screen coordinates are kept because the container moves with the finger.
            mInitialTouchX = ev.getRawX();

            mStopHandling = false;
            mDragging = false;

            // In the fanned state consumeClick selects a layer and returns true, so the down is
            // intercepted and children never see the tap.
            if (conductor.consumeClick(mInitialTouchX, this)) {
              return true;
            } else {
              log("Down at " + mLastMotionX + "," + mLastMotionY);
            }

            break;
          }

          case MotionEvent.ACTION_MOVE: {
            /*
             * mDragging == false, otherwise the shortcut would have caught it. Check whether
             * the user has moved far enough from his original down touch.
             */

            /*
             * Locally do absolute value. mLastMotionX is set to the x value of the down event.
             */
            final int activePointerId = mActivePointerId;

            if (activePointerId != -1) {
              final int pointerIndex = MotionEventCompat.findPointerIndex(ev, activePointerId);

              if (pointerIndex != -1) {
                final float x = MotionEventCompat.getX(ev, pointerIndex);
                final float deltaX = x - mLastMotionX;
                final float xDiff = Math.abs(deltaX);

                final float y = MotionEventCompat.getY(ev, pointerIndex);
                final float yDiff = Math.abs(y - mLastMotionY);

                log("Moved x to " + x + "," + y + " abs diff=" + xDiff + "," + yDiff);

                // The reference point moves on so the next move is measured from here.
                if (canScrollHorizontally(this, false, (int) deltaX, (int) x, (int) y)) {
                  // The view can scroll horizontally -- it may want the user's swipe.
                  mLastMotionX = x;
                  mLastMotionY = y;

                  return false;
                }
                // Starts a drag only for rightward motion where the horizontal distance is more
                // than twice the vertical; no touch slop applies here. Example: dx 30 with dy 10
                // starts a drag, dx 30 with dy 20 does not.
                if (deltaX > 0 && .5f * xDiff > yDiff) {
                  log("Starting drag!");
                  mDragging = true;
                  mLastMotionX = x;
                } else {
                  if (yDiff > mTouchSlop) {
                    // The user seems to be using vertical motions on the pane.
                    // Don't try to start dragging during this sequence.
                    log("Cancelling further intercepts!");
                    mStopHandling = true;
                  }
                }
              }
            }

            break;
          }

          case MotionEventCompat.ACTION_POINTER_UP: {
            onSecondaryPointerUp(ev);

            break;
          }
        }

        // Intercepts only once a drag has started.
        result = mDragging;
      }
    }

    return result;
  }

  /**
   * Returns true for every event unless animations are pending, in which case it ends the drag and
   * returns false.
   */
  @Override
  public boolean onTouchEvent(MotionEvent ev) {
    boolean result;

    if (conductor.animationsPending()) {
      endDrag();

      result = false;
    } else {
      result = true;

      switch (ev.getAction() & MotionEvent.ACTION_MASK) {
        case MotionEvent.ACTION_DOWN: {
          final float x = ev.getX();

          mLastMotionX = x;
          mInitialTouchX = ev.getRawX();

          mActivePointerId = MotionEventCompat.getPointerId(ev, 0);

          if (conductor.consumeClick(mInitialTouchX, this)) {
            result = true;
          }

          break;
        }

        case MotionEvent.ACTION_MOVE:
          // mStopHandling, set after a dismissal or a vertical move, makes the rest of the gesture
          // be ignored.
          if (!mStopHandling) {
            if (!mDragging) {
              final int activePointerIndex = MotionEventCompat.findPointerIndex(ev, mActivePointerId);

              if (activePointerIndex == -1) {
                // A child view may have consumed the pointer
                break;
              }

              final float x = MotionEventCompat.getX(ev, activePointerIndex);
              final float deltaX = x - mLastMotionX;
              final float xDiff = Math.abs(x - mLastMotionX);

              final float y = MotionEventCompat.getY(ev, activePointerIndex);
              final float yDiff = Math.abs(y - mLastMotionY);

              log("Moved x to " + x + "," + y + " diff=" + xDiff + "," + yDiff);

              // Unlike interception, the rightward move must also exceed mTouchSlop before
              // dragging begins here.
              if (deltaX > mTouchSlop && .5f * xDiff > yDiff) {
                /*
                 * Start dragging.
                 */

                log("Starting drag!");
                mDragging = true;
                mLastMotionX = x;
              }
            }

            if (mDragging) {
              /*
               * Calculate the velocity.
               */

              if (mVelocityTracker == null) {
                mVelocityTracker = VelocityTracker.obtain();
              }

              if (mVelocityTracker != null) {
                // Track in screen coordinates, since this view moves with the finger.
                MotionEvent vtev = MotionEvent.obtain(ev);
                // The copy is shifted to raw screen coordinates because view-relative positions
                // change as the view itself moves; it is recycled after use.
                vtev.offsetLocation(ev.getRawX() - ev.getX(), ev.getRawY() - ev.getY());
                mVelocityTracker.addMovement(vtev);
                vtev.recycle();
                // Units of 1 give pixels per millisecond, multiplied by 1000 below to get pixels
                // per second for onDragLayer's 6000 threshold.
                mVelocityTracker.computeCurrentVelocity(1);

                // A zero horizontal velocity consumes the event without moving anything.
                if (mVelocityTracker.getXVelocity() == 0) {
                  return true;
                } else {
                  mDraggingVelocity = mVelocityTracker.getXVelocity() * 1000;

                  log("Velocity tracked at " + mDraggingVelocity);

                  /*
                   * Slide the edge panel
                   */

                  float currentTouchX = ev.getRawX();

                  float containerCurrentX = ((View) getParent()).getX();
                  // Example: parent at x 100, reference raw x 400 and current raw x 430 give a new
                  // container x of 130.
                  float containerNewX = containerCurrentX + (currentTouchX - mInitialTouchX);

                  String log = getClass().getSimpleName() + ":dragging :";
                  log += "containerNewX = containerCurrentX + ( currentTouchX - mInitialTouchX) : ";
                  log += containerNewX + " = " + containerCurrentX + " + (" + currentTouchX +
                         " - " + mInitialTouchX + ")";
                  log(log);

                  // False means the conductor dismissed the top layer on a fast fling, so the drag
                  // ends and the rest of this gesture is ignored.
                  if (!conductor.onDragLayer(containerNewX, mDraggingVelocity)) {
                    endDrag();
                    mStopHandling = true;
                  }

                  mLastMotionX = currentTouchX;
                  // Both reference points move to the current touch, so the next move adds only
                  // the new distance.
                  mInitialTouchX = currentTouchX;
                }
              }
            }
          }

          break;

        case MotionEvent.ACTION_UP:
          if (mDragging) {
            // A velocity below -mTouchSlop expands the top layer; otherwise the layers fan open,
            // and the move is quick when the velocity exceeds 500.
            if (mDraggingVelocity < -mTouchSlop) {
              conductor.selectTopLayer();
            } else {
              conductor.openNavigation(mDraggingVelocity, true);
            }

            mActivePointerId = -1;

            endDrag();
          }

          break;

        case MotionEvent.ACTION_CANCEL:
          if (mDragging) {
            mActivePointerId = -1;
            endDrag();
          }

          break;

        case MotionEventCompat.ACTION_POINTER_UP:
          onSecondaryPointerUp(ev);
          // After the pointer change, the last x is re-read from whichever pointer is now active.
          final int pointerIndex = MotionEventCompat.findPointerIndex(ev, mActivePointerId);

          if (pointerIndex != -1) { // child may have consumed pointer
            mLastMotionX = MotionEventCompat.getX(ev, pointerIndex);
          }

          break;

        case MotionEventCompat.ACTION_POINTER_DOWN: {
          final int index = MotionEventCompat.getActionIndex(ev);
          final float x = MotionEventCompat.getX(ev, index);
          mLastMotionX = x;
          // The new finger becomes the tracked pointer and its x becomes the reference.
          mActivePointerId = MotionEventCompat.getPointerId(ev, index);
          break;
        }
      }
    }

    return result;
  }
}
