package com.melnofen.android.bblearnshared.layer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import androidx.core.view.ViewCompat;

import com.melnofen.android.BbFoundation.log.Logr;

/**
 * Touch handling for phone layers. A downward drag of the top layer, started where its content
 * cannot scroll up any more, moves the layer stack with the finger through the conductor, which
 * must be a LayerConductorPhone. On release the conductor selects, fans or dismisses by the
 * drag's velocity.
 */
public class LayerLayoutPhone extends LayerLayout {

  private LayerConductorPhone conductor;

  // Raw Y of the last handled touch, so each move applies only its own increment.
  private float mLastRawY;

  public LayerLayoutPhone(Context context) {
    super(context);
  }

  public LayerLayoutPhone(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public void initialize() {
    super.initialize();
    LayerConductor instance = LayerConductor.getInstance();
    if (instance instanceof LayerConductorPhone) {
      conductor = (LayerConductorPhone) instance;
    } else {
      Logr.error("No phone layer conductor for " + getClass().getSimpleName());
    }
  }

  // The content that decides whether a downward move scrolls it or drags the layer.
  private boolean contentCanScrollUp(int dy, int x, int y) {
    if (mTopViewCanScroll != null && mTopViewCanScroll != this
        && ViewCompat.canScrollVertically(mTopViewCanScroll, -1)) {
      return true;
    }
    return canScrollVertically(this, mCheckSelfCanScroll, dy, x, y);
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    if (conductor == null || conductor.animationsPending()) {
      endDrag();
      return false;
    }

    final int action = ev.getActionMasked();
    if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
      mDragging = false;
      mStopHandling = false;
      mActivePointerId = INVALID_POINTER;
      return false;
    }

    if (action != MotionEvent.ACTION_DOWN) {
      if (mDragging) {
        return true;
      } else if (mStopHandling) {
        return false;
      }
    }

    switch (action) {
      case MotionEvent.ACTION_DOWN: {
        mLastMotionX = ev.getX();
        mLastMotionY = ev.getY();
        mInitialTouchY = ev.getRawY();
        mLastRawY = mInitialTouchY;
        mActivePointerId = ev.getPointerId(0);
        mStopHandling = false;
        mDragging = false;
        break;
      }

      case MotionEvent.ACTION_MOVE: {
        if (mActivePointerId == INVALID_POINTER) {
          break;
        }
        final int pointerIndex = ev.findPointerIndex(mActivePointerId);
        if (pointerIndex == -1) {
          break;
        }
        final float x = ev.getX(pointerIndex);
        final float y = ev.getY(pointerIndex);
        final float deltaY = y - mLastMotionY;
        final float yDiff = Math.abs(deltaY);
        final float xDiff = Math.abs(x - mLastMotionX);
        log("Moved to " + x + "," + y + " abs diff=" + xDiff + "," + yDiff);

        // Content that can still scroll up takes the move; the baseline follows it.
        if (deltaY > 0 && contentCanScrollUp((int) deltaY, (int) x, (int) y)) {
          mLastMotionX = x;
          mLastMotionY = y;
          return false;
        }
        // Only a downward move, clearly more vertical than horizontal and past the slop, drags.
        if (deltaY > mTouchSlop && .5f * yDiff > xDiff) {
          log("Starting drag!");
          mDragging = true;
          mLastMotionY = y;
          mLastRawY = ev.getRawY();
        } else if (xDiff > mTouchSlop) {
          // A sideways gesture belongs to the content.
          mStopHandling = true;
        }
        break;
      }

      case MotionEvent.ACTION_POINTER_UP:
        onSecondaryPointerUp(ev);
        break;
    }

    return mDragging;
  }

  @Override
  public boolean onTouchEvent(MotionEvent ev) {
    if (conductor == null || conductor.animationsPending()) {
      endDrag();
      return false;
    }

    switch (ev.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        mLastMotionY = ev.getY();
        mInitialTouchY = ev.getRawY();
        mLastRawY = mInitialTouchY;
        mActivePointerId = ev.getPointerId(0);
        break;

      case MotionEvent.ACTION_MOVE: {
        if (mStopHandling) {
          break;
        }
        if (!mDragging) {
          final int pointerIndex = ev.findPointerIndex(mActivePointerId);
          if (pointerIndex == -1) {
            break;
          }
          final float y = ev.getY(pointerIndex);
          if (y - mLastMotionY > mTouchSlop) {
            mDragging = true;
            mLastMotionY = y;
            mLastRawY = ev.getRawY();
          }
        }
        if (mDragging) {
          if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
          }
          // Track in screen coordinates, since this view moves with the finger.
          MotionEvent vtev = MotionEvent.obtain(ev);
          vtev.offsetLocation(ev.getRawX() - ev.getX(), ev.getRawY() - ev.getY());
          mVelocityTracker.addMovement(vtev);
          vtev.recycle();
          // Pixels per second, the scale of the conductor's thresholds.
          mVelocityTracker.computeCurrentVelocity(1000);
          mDraggingVelocity = mVelocityTracker.getYVelocity();

          float currentRawY = ev.getRawY();
          float containerY = ((View) getParent()).getY();
          // The stack never goes above its expanded position.
          float newY = Math.max(0, containerY + (currentRawY - mLastRawY));
          conductor.onDragging(newY);
          mLastRawY = currentRawY;
        }
        break;
      }

      case MotionEvent.ACTION_UP:
        if (mDragging) {
          conductor.onFinishDragging(mDraggingVelocity);
          mActivePointerId = INVALID_POINTER;
          endDrag();
        }
        break;

      case MotionEvent.ACTION_CANCEL:
        if (mDragging) {
          // Back to the expanded stack.
          conductor.selectTopLayer();
          mActivePointerId = INVALID_POINTER;
          endDrag();
        }
        break;

      case MotionEvent.ACTION_POINTER_UP:
        onSecondaryPointerUp(ev);
        break;
    }
    return true;
  }
}
