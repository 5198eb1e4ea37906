/*
 * Draws a bar of back, forward, refresh and menu buttons whose top edge is a curved outline that
 * follows a progress value, with spring-driven motion at the end. The outline uses six points and
 * four Bézier control points: index 0 and 2 with controls 0 and 3 are the edge ends, moved by
 * setEndpointsY, while index 1 with controls 1 and 2 is the middle, moved by animateMidpoints.
 * updateLayout turns progress into a y position and posts the middle and ends with a 25 ms offset
 * so one trails the other. When progress reaches 0 with notify set, a spring starts, and its
 * updates push the middle further through onSpringUpdated. Clicks go to the
 * OnControlsClickedListener, with back and forward swapped in right-to-left layouts.
 */
package com.melnofen.android.bblearnshared.content.view;

import android.content.Context;
import android.graphics.Path;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.melnofen.android.BbFoundation.util.BbSpring;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.android.bblearnshared.R;
import com.melnofen.android.base.view.BbAnimatedRelativeLayout;

import java.util.ArrayList;

/**
 * Spring controlled curvy controls which expand and collapse with the passed in progress.
 */
public class AnimatedWebControlsView extends BbAnimatedRelativeLayout implements View.OnClickListener, BbSpring.SpringUpdateListener {

    /**
     * Milliseconds between moving one part of the edge and the other, passed to postDelayed.
     */
    public static final int ANIMATION_DELAY = 25;
    @SuppressWarnings("unused")
    public static final float WEB_CONTROL_ENABLED_ALPHA = 1.0f;
    @SuppressWarnings("unused")
    public static final float WEB_CONTROL_DISABLED_ALPHA = .2f;

    /**
     * Edge y applied by the last layout update; 0 means not yet set, which onSizeChanged replaces
     * with half the height.
     */
    private float lastY;

    private ImageView backButton;
    private ImageView forwardButton;
    private ImageView refreshButton;
    private ImageView menuButton;

    private OnControlsClickedListener clickListener;

    private BbSpring spring;

    /**
     * Receives button presses already mapped for layout direction.
     */
    public interface OnControlsClickedListener {
        void onBack();
        void onForward();
        void onRefresh();
        void onShowMenu();
    }

    public AnimatedWebControlsView(Context context) {
        super(context);
    }

    public AnimatedWebControlsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnimatedWebControlsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void preInit() {
        // Twice the bar dimension, giving room for the edge and buttons to travel down by half the
        // height.
        mViewHeight = getContext().getResources().getDimensionPixelOffset(com.melnofen.android.appkit.R.dimen.content_link_control_bar_height) * 2;
        spring = new BbSpring();
        spring.setUpdateListener(this);
    }

    @Override
    protected void init() {
        super.init();

        inflate(getContext(), R.layout.shared_content_link_controls_view, this);

        backButton = (ImageView) findViewById(R.id.content_link_option_back);
        backButton.setOnClickListener(this);
        forwardButton = (ImageView) findViewById(R.id.content_link_option_forward);
        forwardButton.setOnClickListener(this);
        refreshButton = (ImageView) findViewById(R.id.content_link_option_refresh);
        refreshButton.setOnClickListener(this);
        menuButton = (ImageView) findViewById(R.id.content_link_option_menu);
        menuButton.setOnClickListener(this);
    }

    /**
     * Outline order is left end, middle, right end, then bottom right, bottom middle, bottom left;
     * for width 400 the controls sit at x 40, 100, 300 and 360, all at half height.
     */
    @Override
    protected void initPoints() {
        Point top = new Point(0, (mViewHeight / 2));
        Point midTop = new Point(mViewWidth / 2, (mViewHeight / 2));
        Point topRight = new Point(mViewWidth, mViewHeight / 2);
        Point bottomRight = new Point(mViewWidth, mViewHeight);
        Point midBottom = new Point(mViewWidth / 2, mViewHeight);
        Point bottomLeft = new Point(0, mViewHeight);

        points.add(top);
        points.add(midTop);
        points.add(topRight);
        points.add(bottomRight);
        points.add(midBottom);
        points.add(bottomLeft);

        int off = (int) (mViewWidth * .1f);
        int inner = (int) (mViewWidth * .25f);
        int innerRight = (int) (mViewWidth * .75f);
        int outer = (int) (mViewWidth * .9f);

        Point leftOuterCP = new Point(off, mViewHeight / 2);
        Point leftInnerCP = new Point(inner, mViewHeight / 2);
        Point rightInnerCP = new Point(innerRight, mViewHeight / 2);
        Point rightOuterCP = new Point(outer, mViewHeight / 2);

        controlPoints.add(0, leftOuterCP);
        controlPoints.add(1, leftInnerCP);
        controlPoints.add(2, rightInnerCP);
        controlPoints.add(3, rightOuterCP);
    }

    /**
     * Points 1 and 2 are reached by cubic curves using control pairs (0,1) and (2,3), the rest by
     * straight lines, and the path then returns to point 0.
     */
    @Override
    protected Path getOutlinePath(ArrayList<Point> points, ArrayList<Point> controls) {
        Path path = new Path();

        for (int i = 0; i < points.size(); i++) {
            Point p = points.get(i);

            if (i == 0) {
                path.moveTo(p.x, p.y);
            } else if (i <= 2) {
                Point sc = controls.get((i - 1) * 2);
                Point ec = controls.get(((i - 1) * 2) + 1);

                path.cubicTo(sc.x, sc.y, ec.x, ec.y, p.x, p.y);
            } else {
                path.lineTo(p.x, p.y);
            }
        }

        path.lineTo(points.get(0).x, points.get(0).y);

        return path;
    }

    /**
     * Rebuilds all points for the new width and restores the last edge position immediately, with
     * no delay or spring.
     */
    @Override
    public void onSizeChanged(final int w, int h, int oldw, int oldh) {
        mViewWidth = w;

        // Forces the height back to the value fixed in preInit whenever layout gives another.
        if (h != mViewHeight) {
            setHeight(mViewHeight);
        }

        resetPoints();
        initPoints();

        if (lastY == 0) {
            lastY = mViewHeight / 2f;
        }

        animateMidpoints(lastY, 0, 0, false);
        setEndpointsY(lastY, 0);
    }

    /**
     * Maps progress to y as height minus half height times (1 − progress); with height 200,
     * progress 0 gives 100 and progress 1 gives 200.
     */
    @Override
    public synchronized void updateLayout(float progress, boolean notify) {
        float currentY = mViewHeight - ((mViewHeight / 2f) * (1 - progress));
        float delta = currentY - lastY;

        // Moving down: the middle moves now and the ends 25 ms later; the middle is left alone
        // while a spring is running so its updates are not overwritten.
        if (delta > 0) {
            // Opening
            if (spring.isIdle()) {
                animateMidpoints((int) currentY, delta, 0, false);
            }
            setEndpointsY((int) currentY, ANIMATION_DELAY);
        } else if (delta < 0) {
            // Closing
            boolean isClosed = progress == 0;
            if (notify && isClosed) {
                delta = 5;
            }
            setEndpointsY(currentY, 0);
            if (spring.isIdle()) {
                animateMidpoints(currentY, delta, ANIMATION_DELAY, isClosed);
            }
        }

        translateButtons(progress);

        // Recorded at once, although the posted point updates run later.
        lastY = currentY;
    }

    /**
     * Disabled buttons are drawn at 0.2 alpha, enabled ones at full alpha.
     */
    public void setupWebControlState(boolean canGoForward, boolean canGoBack) {
        if (DeviceUtil.isRtl(getContext())) {
            backButton.setEnabled(canGoBack);
            backButton.setAlpha(canGoBack ? WEB_CONTROL_ENABLED_ALPHA : WEB_CONTROL_DISABLED_ALPHA);
            forwardButton.setEnabled(canGoForward);
            forwardButton.setAlpha(canGoForward ? WEB_CONTROL_ENABLED_ALPHA : WEB_CONTROL_DISABLED_ALPHA);
        } else {
            backButton.setEnabled(canGoForward);
            backButton.setAlpha(canGoForward ? WEB_CONTROL_ENABLED_ALPHA : WEB_CONTROL_DISABLED_ALPHA);
            forwardButton.setEnabled(canGoBack);
            forwardButton.setAlpha(canGoBack ? WEB_CONTROL_ENABLED_ALPHA : WEB_CONTROL_DISABLED_ALPHA);
        }
    }

    /**
     * Half the height uses integer division, so height 201 moves buttons by 100 × progress.
     */
    private void translateButtons(float progress) {
        float y = (mViewHeight / 2) * (progress);

        backButton.setTranslationY(y);
        forwardButton.setTranslationY(y);
        refreshButton.setTranslationY(y);
        menuButton.setTranslationY(y);
    }

    /**
     * Posted to the view's queue so the point lists change on the UI thread, after postDelay
     * milliseconds.
     */
    private void setEndpointsY(final float y, int postDelay) {
        Runnable endPoints = new Runnable() {
            @Override
            public void run() {
                Point newTop = new Point(0, (int) y);
                Point newTopRight = new Point(mViewWidth, (int) y);
                points.set(0, newTop);
                points.set(2, newTopRight);

                Point newLOCP = new Point((int) (mViewWidth * .1f), (int) y);
                Point newROCP = new Point((int) (mViewWidth * .9f), (int) y);
                controlPoints.set(0, newLOCP);
                controlPoints.set(3, newROCP);
                postInvalidate();
            }
        };
        postDelayed(endPoints, postDelay);
    }

    /**
     * Starting the spring only when isClosed is set keeps the spring's own updates, which pass
     * false, from restarting it.
     */
    private void animateMidpoints(final float y, final float velocity, int postDelay, final boolean isClosed) {
        Runnable midpoints = new Runnable() {
            @Override
            public void run() {
                Point newTopMP = new Point(mViewWidth / 2, (int) y);
                points.set(1, newTopMP);

                Point newLICP = new Point((int) (mViewWidth * .25f), (int) y);
                Point newRICP = new Point((int) (mViewWidth * .75f), (int) y);
                controlPoints.set(1, newLICP);
                controlPoints.set(2, newRICP);

                postInvalidate();
                if (isClosed) {
                    spring.startSpring(velocity);
                }
            }
        };
        postDelayed(midpoints, postDelay);
    }

    public void setOnControlsClickedListener(OnControlsClickedListener listener) {
        clickListener = listener;
    }

    /**
     * In right-to-left layouts the back button calls onForward and the forward button calls
     * onBack.
     */
    @Override
    public void onClick(View view) {
        if (clickListener != null) {
            int id = view.getId();
            if (id == R.id.content_link_option_back) {
                if (DeviceUtil.isRtl(getContext())) {
                    clickListener.onForward();
                } else {
                    clickListener.onBack();
                }
            } else if (id == R.id.content_link_option_forward) {
                if (DeviceUtil.isRtl(getContext())) {
                    clickListener.onBack();
                } else {
                    clickListener.onForward();
                }
            } else if (id == R.id.content_link_option_refresh) {
                clickListener.onRefresh();
            } else if (id == R.id.content_link_option_menu) {
                clickListener.onShowMenu();
            }
        }
    }

    /**
     * Moves the middle to the last edge y offset by the spring's mapped value, with no delay.
     */
    @Override
    public void onSpringUpdated(float currentValue, float velocity, float mappedValue) {
        animateMidpoints((int) (lastY + mappedValue), velocity, 0, false);
    }

    @Override
    public void onSpringEnded() {
    }
}
