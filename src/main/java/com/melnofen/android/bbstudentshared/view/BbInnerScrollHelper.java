/*
 * Decides, move by move, whether a vertical drag on an inner list should move an outer scroll
 * container instead. handleTouchEvent turns each event into a window-relative Y, measures speed
 * with a VelocityTracker, and asks both scrollers whether they can scroll in the drag direction.
 * When the outer one should move, it is dragged by the finger delta or, on a fast downward swipe,
 * animated to scroll position 0,0 over 300 ms, and the event is reported as consumed. lastTouchY,
 * scrolling and the tracker carry state between events and are reset on up, cancel or outside.
 */
package com.melnofen.android.bbstudentshared.view;

import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

public class BbInnerScrollHelper {
    /**
     * This is static, so one rate set through setRapidVelocity applies to every helper. The
     * fast-swipe threshold is 5000 times this value in pixels per second, and falls back to 5000
     * when the product is negative.
     */
    public static float rapidVelocityRate = 1;

    /**
     * 快速滚动判断临界值的倍率
     * @param velocity 倍率
     */
    public static void setRapidVelocity(float velocity) {
        rapidVelocityRate = velocity;
    }

    public static float getRapidVelocityRate() {
        return rapidVelocityRate;
    }

    public interface InnerScroller {
        void getLocationInWindow(int[] location);
        boolean canScrollVertically(int direction);
        void stopScroll();
    }

    public interface OuterScroller {
        View getScrollView();
        void scrollBy(int x, int y);
        void scrollTo(int x, int y);
        void startScroll(int x, int y, long duration);
        void scrollFinished();
        boolean isScrolling();
    }

    public float lastTouchY;
    public boolean scrolling;

    public VelocityTracker velocityTracker;

    public InnerScroller innerScroller;
    public OuterScroller outerScroller;

    public InnerScroller getInnerScroller() {
        return innerScroller;
    }

    public OuterScroller getOutScroller() {
        return outerScroller;
    }

    public boolean handleTouchEvent(MotionEvent event) {
        int location[] = new int[2];
        if(null != innerScroller)
            innerScroller.getLocationInWindow(location);
        // Adding the view's window top turns the local Y into a window Y, so the delta still
        // follows the finger even while the outer scroller moves this view on screen.
        float touchY = event.getY() + location[1];
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchY = touchY;
                break;
            case MotionEvent.ACTION_MOVE:
                // lastTouchY is reset to 0 when a gesture ends, so zero is read here as no tracked
                // gesture and the move is left to the list.
                if(null != outerScroller && 0 != lastTouchY) {
                    if(null != innerScroller) {

                        if(null == velocityTracker)
                            velocityTracker = VelocityTracker.obtain();

                        float momentum = 0;

                        if(null != velocityTracker) {
                            velocityTracker.addMovement(event);
                            // Units of 1 give pixels per millisecond, and the product with 1000
                            // below gives pixels per second. For example, 6 px/ms becomes a
                            // momentum of 6000, which is above the default 5000 threshold.
                            velocityTracker.computeCurrentVelocity(1);
                            if (velocityTracker.getYVelocity() == 0) {
                                // A still frame is consumed without moving either scroller and
                                // without updating lastTouchY.
                                return true;
                            }
                            momentum = Math.abs(velocityTracker.getYVelocity() * 1000.0f);
                        }

                        // A smaller Y means the finger moved up, which scrolls content toward the
                        // end, so direction 1 is passed to canScrollVertically; a finger moving
                        // down gives -1.
                        boolean isDown = touchY - lastTouchY < 0 ? true : false;

                        int direction = isDown ? 1 : -1;
                        View outerView = outerScroller.getScrollView();

                        boolean outerScrollEnable = false;
                        float maxVelocity;
                        // When the finger moves down and the list can still scroll up, the list
                        // keeps the drag unless the swipe is faster than the threshold and the
                        // outer can also scroll up. In every other case the outer takes the drag
                        // whenever it can scroll that way.
                        if(!isDown && innerScroller.canScrollVertically(direction)) {
                            if((maxVelocity = 5000 * getRapidVelocityRate()) < 0)
                                maxVelocity = 5000;
                            if((momentum > maxVelocity) && outerView.canScrollVertically(direction))
                                outerScrollEnable = true;
                            else
                                outerScrollEnable = false;
                        } else
                            outerScrollEnable = outerView.canScrollVertically(direction);

                        if(outerScrollEnable && null != outerScroller) {
                            // While the outer scroller is animating, moves fall through to the
                            // list.
                            if(!outerScroller.isScrolling()) {
                                float maxVelocity1;
                                if(!isDown && (momentum > (((maxVelocity1 = 5000 * getRapidVelocityRate()) < 0 ? 5000 : maxVelocity1)))) {
                                    innerScroller.stopScroll();
                                    outerScroller.startScroll(0, 0, 300);
                                } else {
                                    // Scrolls the outer by the finger delta; for example,
                                    // lastTouchY 500 and touchY 480 give scrollBy(0, 20).
                                    outerScroller.scrollBy(0, (int)(lastTouchY - touchY));
                                }

                                scrolling = true;
                                lastTouchY = touchY;
                                return true;
                            }
                        }
                    }
                }
                lastTouchY = touchY;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE:
                // Only gestures in which the outer scroller moved end with scrollFinished.
                if(scrolling) {
                    if(null != outerScroller)
                        outerScroller.scrollFinished();
                }
                if(null != velocityTracker) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }

                scrolling = false;
                lastTouchY = 0;
        }

        return false;
    }

    public void setInnerScroller(InnerScroller scroller) {
        if(innerScroller != scroller)
            innerScroller = scroller;
    }

    public void setOuterScroller(OuterScroller scroller) {
        if(outerScroller != scroller)
            outerScroller = scroller;
    }
}
