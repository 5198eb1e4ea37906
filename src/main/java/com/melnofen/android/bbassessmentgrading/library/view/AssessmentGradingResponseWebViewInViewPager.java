package com.melnofen.android.bbassessmentgrading.library.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewParent;
import android.webkit.WebView;

import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.newrelic.agent.android.instrumentation.Instrumented;

/**
 * WebView meant to sit inside a RecyclerView that is itself inside a ViewPager. It keeps
 * horizontal drags until its content reaches a side edge, and lets the RecyclerView take mostly
 * vertical drags.
 */
@Instrumented
public class AssessmentGradingResponseWebViewInViewPager extends WebView {
    /**
     * Set in every constructor. Each instance gets its own listener, so no state is shared between
     * views.
     */
    public final GestureDetector gestureDetector;
    /**
     * Both ancestors are looked up lazily on the first touch or overscroll, then cached. They stay
     * null, and are searched again, for as long as no match is found.
     */
    public ViewPager viewPager=null;
    public RecyclerView recyclerView=null;

    public AssessmentGradingResponseWebViewInViewPager(Context context) {
        super(context);
        VerticalScrollGestureDetector verticalScrollGestureDetector = new VerticalScrollGestureDetector();
        gestureDetector = new GestureDetector(getContext(), verticalScrollGestureDetector);
    }

    public AssessmentGradingResponseWebViewInViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        VerticalScrollGestureDetector verticalScrollGestureDetector = new VerticalScrollGestureDetector();
        gestureDetector = new GestureDetector(getContext(), verticalScrollGestureDetector);
    }

    public AssessmentGradingResponseWebViewInViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        VerticalScrollGestureDetector verticalScrollGestureDetector = new VerticalScrollGestureDetector();
        gestureDetector = new GestureDetector(getContext(), verticalScrollGestureDetector);
    }

    /**
     * The four-argument WebView constructor only exists from API 21.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public AssessmentGradingResponseWebViewInViewPager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        VerticalScrollGestureDetector verticalScrollGestureDetector = new VerticalScrollGestureDetector();
        gestureDetector = new GestureDetector(getContext(), verticalScrollGestureDetector);
    }

    /**
     * Because this function is using recursion, when find parent, which parent that we never
     * expected,that may lead a stackoverflow exception. We caught it here to make sure no crash for users.
     * But when that happen, means the view tree hierarchy is totally different.
     * So Developers, please make sure this view is used in specific layout that part with nest recycler view
     * and view pager.
     */
    public final RecyclerView findRecyclerParent(ViewParent view) {
        // Only the parent of the argument is tested, never the argument itself, so passing this
        // starts at the direct parent. Only StackOverflowError is caught.
        try {
            if (view == null)
                return null;
            if (view.getParent() instanceof RecyclerView)
                return (RecyclerView) view.getParent();
            else
                return findRecyclerParent(view.getParent());
        }catch (StackOverflowError error) {
            Logr.error(AssessmentGradingResponseWebViewInViewPager.class.getSimpleName(), "Never find parent view pager, this web view " + this.getClass().getSimpleName() + "is only used nest recycler and view pager ");
            Logr.error(AssessmentGradingResponseWebViewInViewPager.class.getSimpleName(), "Exception caught", error);
            return null;
        }
    }

    /**
     * Because this function is using recursion, when find parent, which parent that we never
     * expected,that may lead a stackoverflow exception. We caught it here to make sure no crash for users.
     * But when that happen, means the view tree hierarchy is totally different.
     * So Developers, please make sure this view is used in specific layout that part with nest recycler view
     * and view pager.
     */
    public final ViewPager findViewPagerParent(ViewParent view) {
        try {
            if (view == null)
                return null;
            if (view.getParent() instanceof ViewPager)
                return (ViewPager) view.getParent();
            else
                return findViewPagerParent(view.getParent());

        } catch (StackOverflowError error) {
            Logr.error(AssessmentGradingResponseWebViewInViewPager.class.getSimpleName(), "Never find parent view pager, this web view " + this.getClass().getSimpleName() + "is only used nest recycler and view pager ");
            Logr.error(AssessmentGradingResponseWebViewInViewPager.class.getSimpleName(), "Exception caught", error);
        }

        // Reached only when the catch block ran.
        return null;
    }

    /**
     * clampedX is true once horizontal scrolling hits the left or right edge of the content.
     * Letting the pager intercept again lets the same swipe turn the page.
     */
    @Override
    public void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        // Once the content hits a horizontal edge, let the view pager intercept again
        if (clampedX) {
            if(viewPager ==null)
                viewPager = findViewPagerParent(this);

            if(viewPager !=null)
                viewPager.requestDisallowInterceptTouchEvent(false);
            else
                Logr.error(AssessmentGradingResponseWebViewInViewPager.class.getSimpleName(), "Never find parent view pager, this web view " + this.getClass().getSimpleName() + "is only used nest recycler and view pager ");

        }

        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Lookups are repeated on every event while they still return null.
        if (viewPager == null) {
            viewPager = findViewPagerParent(this);
        }

        if(recyclerView==null)
            recyclerView=findRecyclerParent(this);

        // Fall back to default handling unless nested in both a ViewPager and a RecyclerView.
        if (viewPager == null || recyclerView == null) {
            return super.onTouchEvent(ev);
        }

        // Both ancestors are blocked at the start of each gesture, so the web view sees the whole
        // drag until one of them is released below.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            viewPager.requestDisallowInterceptTouchEvent(true);
            recyclerView.requestDisallowInterceptTouchEvent(true);

        }

        // A mostly vertical scroll releases only the RecyclerView, so the list scrolls while the
        // pager stays blocked. Returning true keeps the event away from the WebView.
        if(gestureDetector.onTouchEvent(ev)){
            recyclerView.requestDisallowInterceptTouchEvent(false);
            return true;
        }

        // Use the oldest Y of the batch so vertical movement within it is dropped.
        float y = ev.getHistorySize() > 0
                ? ev.getHistoricalY(0)
                : ev.getY();

        // The copy keeps only one pointer, plus the times, action, current X and meta state. Data
        // for any other pointers is not carried over.
        ev = MotionEvent.obtain(ev.getDownTime(),
                ev.getEventTime(),
                ev.getAction(),
                ev.getX(),
                y,
                ev.getMetaState());

        return super.onTouchEvent(ev);
    }

    /**
     * Claims a scroll only when vertical distance is strictly larger. For example, dx=3 and dy=10
     * is claimed, while dx=10 and dy=10 falls through to the default, which returns false.
     */
    public class VerticalScrollGestureDetector extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {

            // Claim mostly vertical scrolls; anything else goes to the default handling.
            if(Math.abs(distanceX)<Math.abs(distanceY))
                return true;
            else
                return super.onScroll(e1, e2, distanceX, distanceY);
        }
    }

}
