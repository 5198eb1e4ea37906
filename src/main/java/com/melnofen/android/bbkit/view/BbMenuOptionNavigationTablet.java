/*
 * Drives a two-state animated menu button by switching the shared current drawable between an
 * opening and a closing frame animation. The constructors call init(), which runs toggleDrawable()
 * once, so the opening animation is current and idle at rest. Each start method plays the current
 * drawable only if it matches the requested direction. When a finished animation calls back into
 * onAnimationFinished(), the drawable toggles so the next run goes the other way. A request made
 * while the opposite animation is still running ends that run early through the same finish path,
 * then starts the requested one.
 */
package com.melnofen.android.BbKit.view;

import com.melnofen.android.bbkit.view.BbMenuOption;
import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;

import com.melnofen.android.BbKit.R;
import com.melnofen.android.bbkit.drawable.BbAnimationDrawable;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

/**
 * The current drawable always names the next transition to play. An idle openDrawable means the
 * button rests closed, and an idle closeDrawable means it rests open.
 */
@Instrumented
public class BbMenuOptionNavigationTablet extends BbMenuOption {

    /**
     * Both fields are filled lazily inside toggleDrawable(), each registered with this view as its
     * finish listener; they stay null until the first toggle.
     */
    public NavigationOpenDrawable openDrawable;
    public NavigationCloseDrawable closeDrawable;

    /**
     * Every constructor calls init() only after super() returns, so the inherited image view and
     * drawable slot exist before toggleDrawable() touches them.
     */
    public BbMenuOptionNavigationTablet(Context context) {
        super(context);
        init();
    }

    public BbMenuOptionNavigationTablet(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BbMenuOptionNavigationTablet(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    // Swaps to the other animation so the next start() plays the opposite transition.
    public final void toggleDrawable() {

        // These guards let toggleDrawable() run after every finished animation without rebuilding
        // the frame sets. Only the first call creates the two drawables.
        if (openDrawable == null) {
            openDrawable = new NavigationOpenDrawable(getContext());
            openDrawable.setAnimationFinishListener(this);
        }
        if (closeDrawable == null) {
            closeDrawable = new NavigationCloseDrawable(getContext());
            closeDrawable.setAnimationFinishListener(this);
        }

        // On the first call a freshly created openDrawable cannot already be current, so the else
        // branch picks it. Later calls alternate open, close, open as each animation finishes.
        if (mCurrentDrawable == openDrawable) {
            mCurrentDrawable = closeDrawable;
        } else {
            mCurrentDrawable = openDrawable;
        }

        // Setting the background is what makes the newly chosen animation visible. Without it,
        // start() would run a drawable the image does not show.
        mImage.setBackground(mCurrentDrawable);
    }

    /**
     * It has one toggle at construction, which leaves openDrawable current and not animating.
     */
    public void init() {
        toggleDrawable();
    }

    /**
     * The superclass handling runs first, then the toggle. Because of this, completing the open
     * animation leaves closeDrawable current and ready.
     */
    @Override
    public void onAnimationFinished() {
        super.onAnimationFinished();
        toggleDrawable();
    }

    /**
     * Trace from rest: openDrawable is idle, so the final branch only logs. After an open has
     * finished, closeDrawable is current and the first branch plays it.
     */
    public void startCloseAnimation() {
        if (mCurrentDrawable == closeDrawable) {
            mCurrentDrawable.start();
        } else if (mCurrentDrawable == openDrawable && mCurrentDrawable.animating()) {
            // If the open animation is mid-run, calling the finish handler by hand swaps the
            // current drawable to closeDrawable. The start on the next line then plays the closing
            // frames instead of restarting the opening ones.
            onAnimationFinished();
            mCurrentDrawable.start();
        } else {
            // An idle openDrawable means no closing transition is pending, so nothing is started.
            LogInstrumentation.i(getClass().getSimpleName(), "Already closed");
        }
    }

    /**
     * This mirrors startCloseAnimation with the roles swapped, and an idle closeDrawable is logged
     * as already open.
     */
    public void startOpenAnimation() {
        if (mCurrentDrawable == openDrawable) {
            mCurrentDrawable.start();
        } else if (mCurrentDrawable == closeDrawable && mCurrentDrawable.animating()) {
            onAnimationFinished();
            mCurrentDrawable.start();
        } else {
            LogInstrumentation.i(getClass().getSimpleName(), "Already open");
        }
    }

    /**
     * There are 28 frames, each added in resource order with the same value 33. Changing the
     * pacing means editing every line, and frame order follows the numeric suffix.
     */
    public class NavigationOpenDrawable extends BbAnimationDrawable {
        public NavigationOpenDrawable(Context context) {
            Resources res = context.getResources();
            addFrame(res.getDrawable(R.drawable.menu_option_navigation_tablet_open_0001), 33);
            addFrame(res.getDrawable(R.drawable.menu_option_navigation_tablet_open_0002), 33);
            addFrame(res.getDrawable(R.drawable.menu_option_navigation_tablet_open_0003), 33);
            addFrame(res.getDrawable(R.drawable.menu_option_navigation_tablet_open_0004), 33);
            addFrame(res.getDrawable(R.drawable.menu_option_navigation_tablet_open_0005), 33);
            addFrame(res.getDrawable(R.drawable.menu_option_navigation_tablet_open_0006), 33);
            addFrame(res.getDrawable(R.drawable.menu_option_navigation_tablet_open_0007), 33);
            addFrame(res.getDrawable(R.drawable.menu_option_navigation_tablet_open_0008), 33);
            addFrame(res.getDrawable(R.drawable.menu_option_navigation_tablet_open_0009), 33);
            addFrame(res.getDrawable(R.drawable.menu_option_navigation_tablet_open_0010), 33);
            addFrame(res.getDrawable(R.drawable.menu_option_navigation_tablet_open_0011), 33);
            addFrame(res.getDrawable(R.drawable.menu_option_navigation_tablet_open_0012), 33);
            addFrame(res.getDrawable(R.drawable.menu_option_navigation_tablet_open_0013), 33);
            addFrame(res.getDrawable(R.drawable.menu_option_navigation_tablet_open_0014), 33);
            addFrame(res.getDrawable(R.drawable.menu_option_navigation_tablet_open_0015), 33);
            addFrame(res.getDrawable(R.drawable.menu_option_navigation_tablet_open_0016), 33);
            addFrame(res.getDrawable(R.drawable.menu_option_navigation_tablet_open_0017), 33);
            addFrame(res.getDrawable(R.drawable.menu_option_navigation_tablet_open_0018), 33);
            addFrame(res.getDrawable(R.drawable.menu_option_navigation_tablet_open_0019), 33);
            addFrame(res.getDrawable(R.drawable.menu_option_navigation_tablet_open_0020), 33);
            addFrame(res.getDrawable(R.drawable.menu_option_navigation_tablet_open_0021), 33);
            addFrame(res.getDrawable(R.drawable.menu_option_navigation_tablet_open_0022), 33);
            addFrame(res.getDrawable(R.drawable.menu_option_navigation_tablet_open_0023), 33);
            addFrame(res.getDrawable(R.drawable.menu_option_navigation_tablet_open_0024), 33);
            addFrame(res.getDrawable(R.drawable.menu_option_navigation_tablet_open_0025), 33);
            addFrame(res.getDrawable(R.drawable.menu_option_navigation_tablet_open_0026), 33);
            addFrame(res.getDrawable(R.drawable.menu_option_navigation_tablet_open_0027), 33);
            addFrame(res.getDrawable(R.drawable.menu_option_navigation_tablet_open_0028), 33);
        }
    }

    /**
     * There are 31 frames with the same per-frame value 33 as the opening set, so the two
     * directions differ in length.
     */
    public class NavigationCloseDrawable extends BbAnimationDrawable {
        public NavigationCloseDrawable(Context context) {
            Resources res = context.getResources();
            addFrame(res.getDrawable(R.drawable.menu_option_navigation_tablet_close_0001), 33);
            addFrame(res.getDrawable(R.drawable.menu_option_navigation_tablet_close_0002), 33);
            addFrame(res.getDrawable(R.drawable.menu_option_navigation_tablet_close_0003), 33);
            addFrame(res.getDrawable(R.drawable.menu_option_navigation_tablet_close_0004), 33);
            addFrame(res.getDrawable(R.drawable.menu_option_navigation_tablet_close_0005), 33);
            addFrame(res.getDrawable(R.drawable.menu_option_navigation_tablet_close_0006), 33);
            addFrame(res.getDrawable(R.drawable.menu_option_navigation_tablet_close_0007), 33);
            addFrame(res.getDrawable(R.drawable.menu_option_navigation_tablet_close_0008), 33);
            addFrame(res.getDrawable(R.drawable.menu_option_navigation_tablet_close_0009), 33);
            addFrame(res.getDrawable(R.drawable.menu_option_navigation_tablet_close_0010), 33);
            addFrame(res.getDrawable(R.drawable.menu_option_navigation_tablet_close_0011), 33);
            addFrame(res.getDrawable(R.drawable.menu_option_navigation_tablet_close_0012), 33);
            addFrame(res.getDrawable(R.drawable.menu_option_navigation_tablet_close_0013), 33);
            addFrame(res.getDrawable(R.drawable.menu_option_navigation_tablet_close_0014), 33);
            addFrame(res.getDrawable(R.drawable.menu_option_navigation_tablet_close_0015), 33);
            addFrame(res.getDrawable(R.drawable.menu_option_navigation_tablet_close_0016), 33);
            addFrame(res.getDrawable(R.drawable.menu_option_navigation_tablet_close_0017), 33);
            addFrame(res.getDrawable(R.drawable.menu_option_navigation_tablet_close_0018), 33);
            addFrame(res.getDrawable(R.drawable.menu_option_navigation_tablet_close_0019), 33);
            addFrame(res.getDrawable(R.drawable.menu_option_navigation_tablet_close_0020), 33);
            addFrame(res.getDrawable(R.drawable.menu_option_navigation_tablet_close_0021), 33);
            addFrame(res.getDrawable(R.drawable.menu_option_navigation_tablet_close_0022), 33);
            addFrame(res.getDrawable(R.drawable.menu_option_navigation_tablet_close_0023), 33);
            addFrame(res.getDrawable(R.drawable.menu_option_navigation_tablet_close_0024), 33);
            addFrame(res.getDrawable(R.drawable.menu_option_navigation_tablet_close_0025), 33);
            addFrame(res.getDrawable(R.drawable.menu_option_navigation_tablet_close_0026), 33);
            addFrame(res.getDrawable(R.drawable.menu_option_navigation_tablet_close_0027), 33);
            addFrame(res.getDrawable(R.drawable.menu_option_navigation_tablet_close_0028), 33);
            addFrame(res.getDrawable(R.drawable.menu_option_navigation_tablet_close_0029), 33);
            addFrame(res.getDrawable(R.drawable.menu_option_navigation_tablet_close_0030), 33);
            addFrame(res.getDrawable(R.drawable.menu_option_navigation_tablet_close_0031), 33);
        }
    }
}
