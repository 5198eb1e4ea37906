/*
 * Decides, move by move, whether a vertical drag on an inner list should scroll that list or
 * scroll an outer scroll view instead. The inner view feeds its touch events to handleTouchEvent.
 * A down event records the start point. Each move compares the finger position and speed with the
 * last point and, when the outer view can take the drag, scrolls it and reports the event as
 * consumed. Up, cancel or outside ends the gesture. lastTouchY, scrolling and the velocity tracker
 * carry state across one gesture and are cleared at its end.
 */
package com.melnofen.android.bbcoursecalendar.schedule;

import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

public class BbInnerScrollHelper {

    public InnerScroller innerScroller;
    public OuterScroller outerScroller;
    public float lastTouchY;
    public boolean scrolling;
    public VelocityTracker velocityTracker;
    /**
     * Shared by every helper; the fling threshold is this value times 5000 pixels per second, and
     * it falls back to 5000 when that product is negative.
     */
    public static float rapidVelocityRate = 1.0f;

    public static float getRapidVelocityRate() {
        return rapidVelocityRate;
    }

    public static void setRapidVelocity(float rapidVelocity) {
        BbInnerScrollHelper.rapidVelocityRate = rapidVelocity;
    }

    public boolean handleTouchEvent(MotionEvent event) {
        int[] location = new int[2];
        if (innerScroller != null) {
            innerScroller.getLocationInWindow(location);
        }

        // Adding the view's window offset keeps activeY steady when the outer view moves this view
        // under the finger; if no inner scroller is set, the offset stays zero.
        float activeY = event.getY() + location[1];
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // A lastTouchY of zero means there is no earlier point in this gesture, so the
                // first move only records its position.
                if (outerScroller != null && lastTouchY != 0 && innerScroller != null) {
                    float rapidVelocity = 0f;
                    if (velocityTracker == null) {
                        velocityTracker = VelocityTracker.obtain();
                    }
                    if (velocityTracker != null) {
                        // Track in window coordinates, like activeY, so the inner view's own
                        // movement does not cancel out the finger's speed.
                        MotionEvent windowEvent = MotionEvent.obtain(event);
                        windowEvent.offsetLocation(location[0], location[1]);
                        velocityTracker.addMovement(windowEvent);
                        windowEvent.recycle();
                        // Units of 1 give pixels per millisecond; a move with no vertical speed is
                        // consumed without updating lastTouchY.
                        velocityTracker.computeCurrentVelocity(1);
                        if (velocityTracker.getYVelocity() == 0) {
                            return true;
                        }

                        // Scaled to pixels per second, so a speed of -6 px/ms becomes 6000, which
                        // beats the 5000 threshold at the default rate.
                        rapidVelocity = Math.abs(velocityTracker.getYVelocity() * 1000);

                    }
                    // A finger moving up gives direction 1, the scroll direction that reveals
                    // content further down; a finger moving down or not at all gives -1.
                    int direction = -1;
                    if ((activeY - lastTouchY) < 0) {
                        direction = 1;
                    }
                    boolean fromOutside = false;
                    View scroller = outerScroller.getScrollView();
                    boolean canScroller = false;
                    // while the inner view can still scroll up, only a fast fling moves the outer view
                    if (direction < 0 && innerScroller.canScrollVertically(direction)) {
                        fromOutside = ((rapidVelocityRate * 5000) < 0 ? 5000
                                : (rapidVelocityRate * 5000)) < rapidVelocity;
                        if (!fromOutside) {
                            canScroller = false;
                        } else {
                            canScroller = scroller.canScrollVertically(direction);
                        }
                    } else {
                        canScroller = scroller.canScrollVertically(direction);
                    }

                    // A running outer animation blocks further outer scrolling, so those moves
                    // fall through to the list.
                    if (canScroller && outerScroller != null && !outerScroller.isScrolling()) {
                        // A fast downward fling stops the list and animates the outer view back to
                        // its top over 300 ms. Slower drags move it by the finger delta; for
                        // example, lastTouchY 500 and activeY 520 scroll it by -20.
                        if (direction < 0) {
                            if (((rapidVelocityRate * 5000) < 0 ? 5000
                                    : (rapidVelocityRate * 5000)) < rapidVelocity) {

                                innerScroller.stopScroll();
                                outerScroller.startScroll(0, 0, 300);

                            } else {
                                outerScroller.scrollBy(0, (int) (lastTouchY - activeY));


                            }


                        } else {
                            outerScroller.scrollBy(0, (int) (lastTouchY - activeY));

                        }

                        scrolling = true;
                        lastTouchY = activeY;
                        return true;
                    }

                }
                lastTouchY = activeY;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE:
                // scrollFinished is sent only when this gesture actually moved the outer view.
                if (scrolling && outerScroller != null) {
                    outerScroller.scrollFinished();
                }
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                scrolling = false;
                lastTouchY = 0f;
                break;
            case MotionEvent.ACTION_DOWN:
                lastTouchY = activeY;
                break;
        }

        return false;
    }

    public void setInnerScroller(InnerScroller innerScroller) {
        if (this.innerScroller != innerScroller) {
            this.innerScroller = innerScroller;
        }
    }

    public void setOuterScroller(OuterScroller outerScroller) {
        if (this.outerScroller != outerScroller) {
            this.outerScroller = outerScroller;
        }
    }

    public InnerScroller getInnerScroller() {
        return innerScroller;
    }

    public OuterScroller getOutScroller() {
        return outerScroller;
    }

    public interface InnerScroller {
        void stopScroll();

        boolean canScrollVertically(int direction);

        void getLocationInWindow(int[] location);
    }

    public interface OuterScroller {
        void startScroll(int scrollX, int scrollY, long duration);

        void scrollBy(int x, int y);

        void scrollTo(int x, int y);

        View getScrollView();

        boolean isScrolling();

        void scrollFinished();
    }
}
