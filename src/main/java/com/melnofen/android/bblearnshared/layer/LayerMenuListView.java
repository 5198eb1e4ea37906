/*
 * Extends ListView so that, when the shared conductor is the phone variant, drags and flings also
 * move the layer menu's bottom margin through that conductor. onTouchEvent tracks the finger in
 * screen coordinates and keeps a working margin in savedMargin, which is clamped below at the
 * header height. On release it either animates an overshoot with the measured fling velocity or
 * asks the conductor to home the header. During a fling, onScrollChanged follows a reference
 * child's top to shift bottomMargin, which the conductor feeds in through setBottomMarginValue; a
 * fling that settles to idle makes the scroll listener animate the overshoot back with zero
 * velocity. For any other conductor, touches go straight to ListView.
 */
package com.melnofen.android.bblearnshared.layer;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewConfigurationCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.melnofen.android.BbFoundation.log.Logr;
import com.melnofen.android.bblearnshared.R;

/**
 * ListView used by the layer menu. On phones it moves the menu's bottom margin elastically when the list is
 * overscrolled, and it ignores item clicks while the menu is pulled past its maximum margin.
 */
public class LayerMenuListView extends ListView
{
    /**
     * Shared conductor fetched in setUp; phone behaviour depends on its runtime type, and
     * isPastMaxMargin casts it, so that method is only reached behind an instanceof check.
     */
    private LayerConductor      conductor;

    //For keeping track of the elastic edge menu
    private int                 touchSlop;
    /**
     * Last top of middleChild, the baseline for the per-frame delta in onScrollChanged.
     */
    private int                 middleTop;
    /**
     * Adapter position of middleChild when it was picked; a different position later means the
     * view was recycled and tracking restarts.
     */
    private int                 middlePosition;
    /**
     * One past the last visible adapter position, so getCount() minus this is the number of items
     * still below the screen.
     */
    private int                 lastVisibleEnd;
    /**
     * Previous scroll state, kept so the listener can detect a FLING to IDLE transition.
     */
    private int                 scrollState;
    /**
     * Reference child for fling tracking; null means no baseline has been taken yet.
     */
    private View                middleChild;
    /**
     * Raw Y at ACTION_DOWN, compared with touchSlop before any margin moves.
     */
    private float               downY;
    /**
     * Raw Y of the previous event; the difference with the current one is the per-event deltaY.
     */
    private float               lastY;
    /**
     * Working margin during a drag, seeded from bottomMargin on each down; it is also the value
     * isPastMaxMargin tests.
     */
    private float               savedMargin;
    private float               bottomMargin;
    /**
     * Last Y velocity in pixels per second, handed to the overshoot animation on release.
     */
    private float               flingVelocity;
    private VelocityTracker     velocityTracker;
    /**
     * Latched once an upward finger move starts moving the margin, so later upward moves keep
     * moving it; cleared on down, up, cancel and any downward move.
     */
    private boolean             overscrolling;
    /**
     * Static, so it switches logging for every instance at once.
     */
    public static boolean       DISPLAY_LOGS = false;

    //****************************************************CONSTRUCTORS*************************************************//
    public LayerMenuListView(Context context)
    {
        super(context);
        // Each constructor ends in setUp, so touch slop and the phone listeners exist whichever
        // inflation path is used.
        setUp();
    }
    public LayerMenuListView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setUp();
    }
    public LayerMenuListView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        setUp();
    }

    //*****************************************************SET UP******************************************************//
    private void setUp()
    {
        // A null conductor is only logged; every instanceof check then fails and the view behaves
        // as a plain ListView.
        conductor = LayerConductor.getInstance();
        if(null == conductor)
            Logr.error("Null objects in " + this.getClass().getSimpleName());

        //In charge of animate the menu back in place after reaching overshoot limit and send it to the bottom for the user to read the items.
        if(conductor instanceof LayerConductorPhone) {
            // Disables the platform overscroll effect; in this mode the edge is shown by the menu
            // margin moving.
            this.setOverScrollMode(OVER_SCROLL_NEVER);
            setOnScrollListener(new OnScrollListener()
            {
                @Override
                public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount)
                {
                    // E.g. first item 5 with 8 visible gives 13, so with 20 items 7 remain below.
                    lastVisibleEnd = firstVisibleItem + visibleItemCount;
                }
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState)
                {
                    // Compares the stored previous state before it is overwritten below; only a
                    // FLING that settles to IDLE triggers the snap-back.
                    if(LayerMenuListView.this.scrollState == OnScrollListener.SCROLL_STATE_FLING && scrollState == OnScrollListener.SCROLL_STATE_IDLE) {
                        ((LayerConductorPhone) conductor).animateMenuMarginOvershoot(0);
                    }

                    LayerMenuListView.this.scrollState = scrollState;
                }
            });

            getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
            {
                @Override
                public void onGlobalLayout()
                {
                    // The listener removes itself first, so the jump to the last item happens on
                    // the first layout only.
                    getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    goToBottom();
                }
            });
        }

        //Used with the elastic edge to know what's the minimum threshold to apply effects on touch events
        ViewConfiguration cfg = ViewConfiguration.get(getContext());
        // Drags shorter than this distance from the down point leave the margin alone.
        touchSlop = ViewConfigurationCompat.getScaledPagingTouchSlop(cfg);
    }

    /*
    * Used to obtain the bottom margin value as the menu approaches overshooting.
    */
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt)
    {
        super.onScrollChanged(l, t, oldl, oldt);
        // Runs only for the phone conductor, only while flinging, and only with no conductor
        // animation pending, so fling updates do not fight a running animation.
        if(conductor != null && conductor instanceof LayerConductorPhone && scrollState == OnScrollListener.SCROLL_STATE_FLING && !conductor.animationsPending()) {
            boolean scrolledDown = false;
            if(middleChild == null) {
                // The first frame of a fling only records the middle child's top and position as a
                // baseline; the margin does not change on that frame.
                if(getChildCount() > 0) {
                    middleChild = getChildInTheMiddle();
                    middleTop = middleChild.getTop();
                    middlePosition = getPositionForView(middleChild);
                }
            }
            else {
                // The same view, still attached and at the same position, means it was not
                // recycled, so its top change is real scroll distance.
                scrolledDown = (middleChild.getParent() == this && getPositionForView(middleChild) == middlePosition);
                if(scrolledDown) {
                    int top = middleChild.getTop();
                    // E.g. the top moving from 200 to 180 gives deltaY -20.
                    float deltaY = top - middleTop;
                    middleTop = top;
                    /*
                    * When we are scrolling up and there is actually space below for overscrolling, this condition 
                    * will avoid to leave the menu in a wrong position after finishing the gesture.
                    */
                    if(deltaY < 0 && (getCount() - lastVisibleEnd) > 0) {
                        ;
                    }
                    else {
                        // Subtracting the delta moves the margin opposite to the content; a delta
                        // of -20 adds 20 to the margin.
                        bottomMargin -= deltaY;
                        ((LayerConductorPhone) conductor).setMenuBottomMargin(bottomMargin, false);
                    }
                }
                else {
                    // The reference view was detached or recycled, so the next frame picks a new
                    // one.
                    middleChild = null;
                }
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        // Stays true when conductor animations are pending, so those events are consumed without
        // reaching ListView.
        boolean ret = true;
        if(conductor instanceof LayerConductorPhone) {
            if(!conductor.animationsPending()) {
                // Raw screen Y is used because the view itself moves as its margin changes, which
                // would skew view-relative Y.
                float currentY = event.getRawY();
                switch(event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_DOWN:
                        downY = currentY;
                        lastY = currentY;
                        // Each gesture starts its working margin from the last margin the
                        // conductor reported.
                        savedMargin = bottomMargin;
                        overscrolling = false;
                        // The tracker is kept across gestures and only cleared here.
                        if(null != velocityTracker)
                            velocityTracker.clear();
                        log("DOWN: initial touch y " + currentY);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        //Velocity tracker is used for the elastic edge menu auto homing animation for when the user lifts the finger with a fling gesture
                        if(null == velocityTracker)
                            velocityTracker = VelocityTracker.obtain();

                        if(null != velocityTracker) {
                            // Track in screen coordinates, since the list moves with its margin.
                            MotionEvent vtev = MotionEvent.obtain(event);
                            // Shifting by raw minus local coordinates turns the copy into screen
                            // coordinates.
                            vtev.offsetLocation(event.getRawX() - event.getX(), event.getRawY() - event.getY());
                            velocityTracker.addMovement(vtev);
                            vtev.recycle();
                            // Units of 1 give pixels per millisecond, multiplied by 1000 below to
                            // get pixels per second.
                            velocityTracker.computeCurrentVelocity(1);
                            // A zero velocity returns early, which also skips super.onTouchEvent
                            // for this move and leaves lastY unchanged.
                            if(0 == velocityTracker.getYVelocity())
                                return ret;

                            flingVelocity = velocityTracker.getYVelocity() * 1000;
                            log("Velocity tracked at " + flingVelocity);
                        }

                        float deltaY = currentY - lastY;
                        log("MOVE: deltaY = currentY - initialY (" + deltaY + " = " + currentY + " - " + lastY + ")");
                        lastY = currentY;

                        // Nothing moves until the finger is more than touchSlop away from where it
                        // went down.
                        if(Math.abs(downY - currentY) > touchSlop) {
                            if(deltaY > 0) {
                                overscrolling = false;
                                // A downward finger move lowers the margin when the menu is past
                                // its maximum, the list still has content below, or the margin is
                                // above the header height.
                                if(isPastMaxMargin() || canScrollDown() || savedMargin > LayerConductorPhone.LAYER_HEADER_HEIGHT) {
                                    savedMargin -= deltaY;
                                    log("Trying to scroll upward, moving container and new bottom margin = " + savedMargin);

                                    // E.g. a margin of 60 and a deltaY of 15 give 45, which is
                                    // raised to the header height if that is larger.
                                    if(savedMargin < LayerConductorPhone.LAYER_HEADER_HEIGHT)
                                        savedMargin = LayerConductorPhone.LAYER_HEADER_HEIGHT;

                                    ((LayerConductorPhone) conductor).setMenuBottomMargin(savedMargin, true);
                                }
                            }
                            if(deltaY < 0) {
                                // An upward finger move starts raising the margin once the list
                                // can scroll back up or the margin is below the conductor's
                                // maximum.
                                overscrolling = overscrolling || canScrollUp() || savedMargin < ((LayerConductorPhone) conductor).getMaxMenuMargin();
                                if(overscrolling) {
                                    log("Trying to scroll downward but can't so adjusting the margin, new bottom margin = " + savedMargin);
                                    // Subtracting a negative delta raises the margin, e.g. 80 -
                                    // (-12) = 92; no upper clamp applies here.
                                    savedMargin -= deltaY;
                                    ((LayerConductorPhone) conductor).setMenuBottomMargin(savedMargin, true);
                                }
                            }

                            // While the menu is pulled past its maximum, the move is consumed
                            // without reaching ListView, so the list does not scroll under the
                            // finger.
                            if(isPastMaxMargin()) {
                                return ret;
                            }
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        overscrolling = false;
                        log("UP/CANCEL");
                        //If the limit was reached the menu is animated towards the overshooting top position
                        if(isPastMaxMargin()) {
                            ((LayerConductorPhone) conductor).animateMenuMarginOvershoot(flingVelocity);
                        }
                        else {
                            ((LayerConductorPhone) conductor).autoHomingLayerHeader();
                        }
                        break;
                }
                // Every event that did not return early, including down and up, still reaches
                // ListView for normal scrolling and clicks.
                ret = super.onTouchEvent(event);
            }
        }
        else {
            ret = super.onTouchEvent(event);
        }

        return ret;
    }

    @Override
    public boolean performItemClick(View view, int position, long id)
    {
        // Item clicks are swallowed while the menu is past its maximum margin, so lifting after an
        // overshoot pull does not open an item.
        return conductor instanceof LayerConductorPhone && isPastMaxMargin() ? false : super.performItemClick(view, position, id);
    }

    //**************************************************VALIDATE TOP****************************************************//
    private boolean isPastMaxMargin() { return savedMargin > ((LayerConductorPhone)conductor).getMaxMenuMargin(); }   

    //**************************************************GETTERS AND SETTERS*********************************************//
    public void setBottomMarginValue(float bottomMargin)
    {
        // The next ACTION_DOWN copies this value into savedMargin, and flings shift it from here.
        this.bottomMargin = bottomMargin;
        log("Setting bottom margin after Conductor = " + this.bottomMargin);
    }

    //****************************************************LIST POSITION*************************************************//
    public void goToBottom()
    {
        //Go to the last position
        if(getCount() > 0) {
            // Posted so the selection runs after the current layout pass; getCount is read again
            // when it runs.
            post(new Runnable()
            {
                @Override
                public void run()
                {
                    LayerMenuListView.this.setSelection(getCount() - 1);
                }
            });
        }
    }

    //****************************************************SCROLLING*****************************************************//
    private boolean canScrollDown()
    {
        // Positive direction: true while content remains below the visible area.
        return ViewCompat.canScrollVertically(this, 1);
    }
    private boolean canScrollUp()
    {
        // Negative direction: true while content remains above the visible area.
        return ViewCompat.canScrollVertically(this, -1);
    }

    /*
    * Child used as a reference point to measure how far the list has scrolled.
    */
    private View getChildInTheMiddle()
    {
        // With 7 children this is index 3; with one child it is index 0.
        return getChildAt(getChildCount() / 2);
    }

    //******************************************************POPULATION**************************************************//
    /*
    * Clears the title and the options container of the given layer header view.
    */
    public void populateHeaderView(View layerHeaderView)
    {
        // A null header is rejected; the layout is expected to hold a TextView and a LinearLayout
        // under these two ids.
        if(null == layerHeaderView)
            throw new RuntimeException("Parameter errors in populatedHeaderView");

        TextView title = (TextView) layerHeaderView.findViewById(R.id.layer_header_title);
        title.setText("");

        LinearLayout optionsContainer = (LinearLayout) layerHeaderView.findViewById(R.id.layer_header_options);
        optionsContainer.removeAllViews();
    }
    //*****************************************************LOG**********************************************************//
    private void log(String what)
    {
        if(DISPLAY_LOGS) Logr.debug(this.getClass().getSimpleName() + ": " + what);
    }
}
