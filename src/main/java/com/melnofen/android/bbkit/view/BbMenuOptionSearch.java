/*
 * Animates a search button between two modes by alternating the shared current drawable between a
 * select animation and a cancel animation. At construction init() toggles once, leaving the select
 * drawable current and idle, which the code reports as cancel mode. Each start method plays only
 * the animation that matches the request. Every finished animation flips the current drawable
 * through onAnimationFinished(). A request that arrives while the opposite animation runs ends it
 * early through that same callback and then starts the requested one.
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

@Instrumented
public class BbMenuOptionSearch extends BbMenuOption {

    /**
     * Both fields are created lazily in toggleDrawable(), with this view registered as each one's
     * finish listener, and they are null before the first toggle.
     */
    public SelectDrawable selectDrawable;
    public CancelDrawable cancelDrawable;

    /**
     * Each constructor runs init() after super() returns, so the inherited image view exists
     * before the first background swap.
     */
    public BbMenuOptionSearch(Context context) {
        super(context);
        init();
    }

    public BbMenuOptionSearch(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BbMenuOptionSearch(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    // Swaps to the other animation so the next start() plays the opposite transition.
    private void toggleDrawable() {

        // The null checks confine drawable creation to the first toggle, since toggleDrawable()
        // runs again after every finished animation.
        if (selectDrawable == null) {
            selectDrawable = new SelectDrawable(getContext());
            selectDrawable.setAnimationFinishListener(this);
        }
        if (cancelDrawable == null) {
            cancelDrawable = new CancelDrawable(getContext());
            cancelDrawable.setAnimationFinishListener(this);
        }

        // A brand-new selectDrawable cannot already be current on the first call, so selection
        // lands there. After that the current drawable alternates on each finish.
        if (mCurrentDrawable == selectDrawable) {
            mCurrentDrawable = cancelDrawable;
        } else {
            mCurrentDrawable = selectDrawable;
        }

        mImage.setBackground(mCurrentDrawable);
    }

    /**
     * A single toggle leaves selectDrawable current and not yet started.
     */
    public void init() {
        toggleDrawable();
    }

    /**
     * The superclass finish handling comes before the toggle, so a completed select animation
     * leaves cancelDrawable queued.
     */
    @Override
    public void onAnimationFinished() {
        super.onAnimationFinished();
        toggleDrawable();
    }

    /**
     * With selectDrawable idle, as right after construction, this only logs cancel mode. If select
     * is mid-run, the manual finish call switches to cancelDrawable before start() runs.
     */
    public void startCancelAnimation() {
        if (mCurrentDrawable == cancelDrawable) {
            mCurrentDrawable.start();
        } else if (mCurrentDrawable == selectDrawable && mCurrentDrawable.animating()) {
            onAnimationFinished();
            mCurrentDrawable.start();
        } else {
            LogInstrumentation.i(getClass().getSimpleName(), "Already in Cancel mode");
        }
    }

    /**
     * This is the mirror of startCancelAnimation. An idle cancelDrawable is reported as search
     * mode, and a running cancel animation is cut short in favour of select.
     */
    public void startSearchAnimation() {
        if (mCurrentDrawable == selectDrawable) {
            mCurrentDrawable.start();
        } else if (mCurrentDrawable == cancelDrawable && mCurrentDrawable.animating()) {
            onAnimationFinished();
            mCurrentDrawable.start();
        } else {
            LogInstrumentation.i(getClass().getSimpleName(), "Already in Search mode");
        }
    }

    /**
     * There are 16 frames added in suffix order, each with the value 33.
     */
    public class SelectDrawable extends BbAnimationDrawable {
        public SelectDrawable(Context context) {
            Resources res = context.getResources();

            addFrame(res.getDrawable(R.drawable.menu_option_search_select_0001), 33);
            addFrame(res.getDrawable(R.drawable.menu_option_search_select_0002), 33);
            addFrame(res.getDrawable(R.drawable.menu_option_search_select_0003), 33);
            addFrame(res.getDrawable(R.drawable.menu_option_search_select_0004), 33);
            addFrame(res.getDrawable(R.drawable.menu_option_search_select_0005), 33);
            addFrame(res.getDrawable(R.drawable.menu_option_search_select_0006), 33);
            addFrame(res.getDrawable(R.drawable.menu_option_search_select_0007), 33);
            addFrame(res.getDrawable(R.drawable.menu_option_search_select_0008), 33);
            addFrame(res.getDrawable(R.drawable.menu_option_search_select_0009), 33);
            addFrame(res.getDrawable(R.drawable.menu_option_search_select_0010), 33);
            addFrame(res.getDrawable(R.drawable.menu_option_search_select_0011), 33);
            addFrame(res.getDrawable(R.drawable.menu_option_search_select_0012), 33);
            addFrame(res.getDrawable(R.drawable.menu_option_search_select_0013), 33);
            addFrame(res.getDrawable(R.drawable.menu_option_search_select_0014), 33);
            addFrame(res.getDrawable(R.drawable.menu_option_search_select_0015), 33);
            addFrame(res.getDrawable(R.drawable.menu_option_search_select_0016), 33);
        }
    }

    /**
     * There are 20 frames with the same per-frame value as the select set, so the cancel
     * transition has four more frames.
     */
    public class CancelDrawable extends BbAnimationDrawable {
        public CancelDrawable(Context context) {
            Resources res = context.getResources();

            addFrame(res.getDrawable(R.drawable.menu_option_search_cancel_0001), 33);
            addFrame(res.getDrawable(R.drawable.menu_option_search_cancel_0002), 33);
            addFrame(res.getDrawable(R.drawable.menu_option_search_cancel_0003), 33);
            addFrame(res.getDrawable(R.drawable.menu_option_search_cancel_0004), 33);
            addFrame(res.getDrawable(R.drawable.menu_option_search_cancel_0005), 33);
            addFrame(res.getDrawable(R.drawable.menu_option_search_cancel_0006), 33);
            addFrame(res.getDrawable(R.drawable.menu_option_search_cancel_0007), 33);
            addFrame(res.getDrawable(R.drawable.menu_option_search_cancel_0008), 33);
            addFrame(res.getDrawable(R.drawable.menu_option_search_cancel_0009), 33);
            addFrame(res.getDrawable(R.drawable.menu_option_search_cancel_0010), 33);
            addFrame(res.getDrawable(R.drawable.menu_option_search_cancel_0011), 33);
            addFrame(res.getDrawable(R.drawable.menu_option_search_cancel_0012), 33);
            addFrame(res.getDrawable(R.drawable.menu_option_search_cancel_0013), 33);
            addFrame(res.getDrawable(R.drawable.menu_option_search_cancel_0014), 33);
            addFrame(res.getDrawable(R.drawable.menu_option_search_cancel_0015), 33);
            addFrame(res.getDrawable(R.drawable.menu_option_search_cancel_0016), 33);
            addFrame(res.getDrawable(R.drawable.menu_option_search_cancel_0017), 33);
            addFrame(res.getDrawable(R.drawable.menu_option_search_cancel_0018), 33);
            addFrame(res.getDrawable(R.drawable.menu_option_search_cancel_0019), 33);
            addFrame(res.getDrawable(R.drawable.menu_option_search_cancel_0020), 33);
        }
    }
}
