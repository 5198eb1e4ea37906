/*
 * Builds and animates a bar view that slides up from the bottom of a container, or fades in next
 * to an anchor view when one is given. The constructor resolves the parent container from Params,
 * inflates a drop-down or slide-up wrapper layout, adds the content view and calls the initView
 * hook that subclasses override. show and dismiss set the shown flag and queue messages on one
 * shared main-looper handler. Enter and exit animations report start and end to a weakly held
 * Callback, and onShown schedules an automatic close for timed durations. The wrapper layout's
 * onLayout and onDetachedFromWindow hooks link the view's lifecycle back to its bar.
 */
package com.melnofen.mobile.android.bbkit.view;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityEvent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorListenerAdapter;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.melnofen.mobile.android.bbkit.R;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

/**
 * P lets subclasses add their own fields to Params while the base class keeps reading the shared
 * ones through mParams.
 */
public class BbKitSlideInBar<P extends BbKitSlideInBar.Params> {
    // Messages for our handler
    private static final int MSG_SHOW = 0;
    private static final int MSG_HIDE = 1;
    /**
     * MSG_CLOSE is the delayed message scheduled by onShown. Its obj is the bar, which lets
     * onDetachedFromWindow cancel only that bar's pending close.
     */
    private static final int MSG_CLOSE = 2;

    /**
     * Durations are codes, not milliseconds. onShown maps LENGTH_SHORT to 2750 ms and LENGTH_LONG
     * to 5000 ms, and schedules no close for LENGTH_INDEFINITE. Any other value, such as 3000,
     * also leaves the delay at 0, so no close is scheduled.
     */
    public static final int LENGTH_INDEFINITE = -2;
    public static final int LENGTH_SHORT = -1;
    public static final int LENGTH_LONG = 0;

    protected P mParams;

    /**
     * Set to true by show and to false by dismiss at the moment they are called, before any
     * animation runs. isShown reports this requested state.
     */
    public boolean shown = false;

    public final BbKitSlideInBarLayout layout;
    public final ViewGroup parentView;
    /**
     * Holds the callback weakly so the bar does not keep it reachable; every use checks get() for
     * null. onDetachedFromWindow clears it, after which no further callbacks fire.
     */
    public final WeakReference callbackRef;

    /**
     * One static handler on the main looper is shared by all bars. Each message carries its bar as
     * obj, so removeCallbacksAndMessages(this) and removeMessages(MSG_CLOSE, bar) affect only one
     * bar's messages.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper(), new SlideInBarHandlerCallback());

    public BbKitSlideInBar(@NonNull P params) {
        // 1. If an anchor is set, walk up from the given parent until a view containing the anchor is found.
        // make sure the anchor has an id
        View anchorView = params.anchorView;
        if (anchorView != null ){
            View targetRootView = params.parentView;
            int anchorId = anchorView.getId();
            if(anchorId == View.NO_ID){
                // findViewById needs a real id to locate the anchor, so a fresh generated id is
                // assigned; the anchor keeps this id afterwards.
                anchorId = View.generateViewId();
                anchorView.setId(anchorId);
            }
            View anchorParent = targetRootView;
            // Starts at the given parent itself and stops at the first ancestor whose subtree
            // lookup returns this exact anchor. The reference check matters because another view
            // with the same id could be found first.
            while (anchorParent != null && anchorParent.findViewById(anchorId) != anchorView) {
                ViewParent nextParent = anchorParent.getParent();
                anchorParent = (nextParent instanceof View) ? (View) nextParent : null;
            }
            // If no ancestor contains the anchor, the original parent is kept.
            params.parentView = anchorParent != null ? anchorParent : targetRootView;
        }

        //2. Use the given parent as root if requested and suitable, otherwise try our best to find a proper parent.
        if(params.parentFromAsRoot && isSuitableParent(params.parentView)){
            parentView = (ViewGroup) (params.parentView);
        }
        else
        {
            View parent = params.parentView;
            // 3. Validate right view and parent
            //Root view is feasible
            boolean isRootValid = false;
            //Prefer coordinatorLayout or frameLayout (with id content if we can't find anything good
            ViewGroup lastFrameLayout = null;

            // Walks upward from the given parent. A CoordinatorLayout, or a FrameLayout with id
            // android.R.id.content, ends the walk with parent set to it. Any other FrameLayout is
            // remembered and the walk continues. For example, with the chain FrameLayout A,
            // LinearLayout B, content FrameLayout C, the walk stops at C. Without such a match,
            // parent ends as null and the outermost FrameLayout seen is used instead.
            do{
                //First priority: coordinator layout
                if(parent instanceof CoordinatorLayout){
                    isRootValid = true;
                    break;
                }
                if(parent instanceof FrameLayout){
                    isRootValid = true;
                    //If we can find content as id frame layout, use it
                    if(parent.getId() == android.R.id.content){
                        break;
                    }else{
                        //Use last one
                        lastFrameLayout = (ViewGroup) parent;
                    }
                }

                //Check parent not null and it's a view, recursive to find coordinator layout or frame layout
                if(parent != null){
                    ViewParent from = parent.getParent();
                    parent = (from instanceof View)? (View)from : null;
                }
            }
            while( parent != null);

            // parentView is null when neither a FrameLayout nor a CoordinatorLayout was met on the
            // way up.
            parentView = isRootValid ? (ViewGroup) (parent != null? parent: lastFrameLayout) : null;
        }

        Context context = parentView.getContext();
        // Anchored bars get the drop-down wrapper and all others the slide-up wrapper. The same
        // anchorView test chooses fading or translating in animateViewIn and animateViewOut.
        int layoutTransferRes = params.anchorView != null?
                R.layout.bbkit_slide_in_bar_include_drop_down:
                R.layout.bbkit_slide_in_bar_include_slide_up;

        // Inflated against parentView for its layout params but not attached. The cast requires
        // the wrapper layout's root to be a BbKitSlideInBarLayout.
        layout = (BbKitSlideInBarLayout) LayoutInflater.from(context).inflate(
                layoutTransferRes,
                parentView,
                false
        );
        // mParams must be set before initView runs below, because subclass initView code reads
        // mParams; the error bar's shouldAdjustIcon check is one case.
        this.mParams = params;

        // 2. Initialize content, inner height is targeted based on wrapper content.
        layout.contentView = params.contentView;
        // An explicit contentView takes precedence over contentLayoutId. An inflated view is
        // written back into params.contentView, where the error bar's updateMessage finds it
        // again.
        if(layout.contentView == null){
            try{
                layout.contentView = LayoutInflater.from(layout.getContext()).inflate(params.contentLayoutId, layout, false);
                params.contentView = layout.contentView;
            }catch (Resources.NotFoundException e){
                // With no view and the default contentLayoutId of -1, inflation fails with
                // Resources.NotFoundException, which is rethrown here along with the id used.
                throw new RuntimeException("initialize contentView failed: params.contentView = NULL and params.contentLayoutId = " + params.contentLayoutId, e);
            }

        }else{
            // A supplied view that already has a parent is detached first, because addView rejects
            // a child that still has a parent.
            ViewParent contentParent = layout.contentView.getParent();
            if(contentParent != null){
                ((ViewGroup)contentParent).removeView(layout.contentView);
            }
        }
        // The content fills the width and wraps its height. getContentHeight later reads that
        // height as the slide distance.
        layout.addView(layout.contentView, ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        // 3. Initialize view of base container only specific content did by sub-class
        initView(mParams, layout.contentView);

        // 5.Listener set
        this.callbackRef = new WeakReference(params.callback);
    }

    public static boolean isSuitableParent(View parent){
        // ScrollView is a FrameLayout subclass, so it has to be excluded explicitly before the
        // FrameLayout check.
        return !(parent instanceof ScrollView) && (parent instanceof CoordinatorLayout || parent instanceof RelativeLayout || parent instanceof FrameLayout);
    }

    /**
     * A mutable holder shared by reference between builder and bar. The bar keeps reading it later
     * (duration, shouldAnimate, anchorView), and the constructor itself rewrites parentView and
     * contentView.
     */
    public static class Params {
        public View anchorView;
        public View parentView;
        /**
         * -1 means no layout was chosen; the constructor then needs contentView to be set.
         */
        public int contentLayoutId = -1;

        public View contentView;
        /**
         * When true and the parent passes isSuitableParent, that parent is used directly with no
         * upward search.
         */
        public boolean parentFromAsRoot = false;
        /**
         * Read by the error bar's initView to decide whether the icon follows the message text's
         * layout.
         */
        public boolean shouldAdjustIcon = true;
        public boolean shouldAnimate = true;
        public int duration = LENGTH_LONG;
        public boolean touchDismissable = true;
        public Callback callback;
    }

    /**
     * Each setter writes into the one Params object and returns this builder. build hands that
     * same object to the bar, so later setter calls also change bars that were already built.
     */
    public static class Builder<P extends Params> {

        protected P mParams;

        public Builder(@NonNull P params) {
            mParams = params;
        }

        /**
         * Sets the parent and the as-root flag before any other setter runs.
         */
        public Builder(@NonNull View parent, boolean parentFromAsRoot, @NonNull P params) {
            this(params);
            parentFrom(parent);
            parentFromAsRoot(parentFromAsRoot);
        }

        public Builder anchor(View anchor) {
            mParams.anchorView = anchor;
            return this;
        }

        public Builder callback(Callback c) {
            mParams.callback = c;
            return this;
        }

        public Builder duration(int duration) {
            mParams.duration = duration;
            return this;
        }

        public Builder onTouchDismissable(boolean touchDismissable) {
            mParams.touchDismissable = touchDismissable;
            return this;
        }

        public Builder parentFrom(View parent) {
            mParams.parentView = parent;
            return this;
        }

        public Builder parentFromAsRoot(boolean asRoot) {
            mParams.parentFromAsRoot = asRoot;
            return this;
        }

        public Builder shouldAdjustIcon(boolean should) {
            mParams.shouldAdjustIcon = should;
            return this;
        }

        public Builder shouldAnimate(boolean should) {
            mParams.shouldAnimate = should;
            return this;
        }

        /**
         * Reset the {@link Params#contentView} value. Ignoring the <code>View</code> if <code> null </code>.
         *
         * @param view <code>Nullable</code> the customized view for slide in bar.
         * @return The <code>Builder</code> for further operation.
         */
        public Builder content(@Nullable View view ){
            mParams.contentView = view;
            return this;
        }

        /**
         * Reset the {@link Params#contentLayoutId} value.
         *
         * @param layoutId Layout id for customized content layout used as content
         * @return The <code>Builder</code> for further operation.
         */
        public Builder content(@LayoutRes int layoutId ){
            mParams.contentLayoutId = layoutId;
            return this;
        }

        /**
         * Returns the base bar; subclass builders override this to construct their own type from
         * the same Params.
         */
        public BbKitSlideInBar build() {
            return new BbKitSlideInBar(mParams);
        }

    }

    /**
     * All hooks are empty, so an implementation overrides only what it needs. The callback is held
     * weakly, so the caller must keep its own reference or the callback may be collected before it
     * fires.
     */
    public abstract static class Callback {
        public void onShowStart(BbKitSlideInBar slideInBar){}
        public void onShowEnd(BbKitSlideInBar slideInBar){}
        public void onDismissStart(BbKitSlideInBar slideInBar){}
        public void onDismissEnd(BbKitSlideInBar slideInBar){}
    }
    /**
     * Only flags the bar and queues MSG_SHOW with this bar as obj; the work happens later on the
     * main looper, not inside this call.
     */
    public void show(){
        shown = true;
        mainHandler.sendMessage(mainHandler.obtainMessage(MSG_SHOW, this));
    }

    public void dismiss(){
        shown = false;
        // Clearing the layout listener first stops a pending layout pass from starting the show
        // animation after dismissal was requested.
        layout.setOnLayoutListener(null);
        mainHandler.sendMessage(mainHandler.obtainMessage(MSG_HIDE, this));
    }

    /**
     * Called once the bar is fully shown: notifies the callback and schedules the close for timed durations.
     */
    public final void onShown(){
        final Reference cb = callbackRef;
        if (cb != null && cb.get() != null) {
            ((Callback)cb.get()).onShowEnd(this);
        }
        int duration = mParams.duration;
        int delay = 0;
        if (duration != LENGTH_INDEFINITE) {
            if (duration == LENGTH_SHORT) {
                delay = 2750;
            } else if (duration == LENGTH_LONG) {
                delay = 5000;
            }
        }
        if (delay > 0) {
            // Drops every pending message and callback whose token is this bar before scheduling,
            // so repeated onShown calls do not stack closes. For example, LENGTH_SHORT queues one
            // MSG_CLOSE 2750 ms from now.
            mainHandler.removeCallbacksAndMessages(this);
            mainHandler.sendMessageDelayed(Message.obtain(mainHandler, MSG_CLOSE, this), delay);
        }
        // The assertive live region and the focus event make accessibility services announce the
        // bar as soon as it is shown.
        ViewCompat.setAccessibilityLiveRegion(layout, ViewCompat.ACCESSIBILITY_LIVE_REGION_ASSERTIVE);
        layout.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
    }

    public void initView(@NonNull P params, @NonNull View containerView){

    }

    /**
     * Animate content view in
     */
    public void animateViewIn(){
        // A bottom bar starts shifted down by its content height and slides to 0 over 250 ms; for
        // example, 120 px of content starts 120 px below. An anchored bar fades alpha from 0 to 1
        // instead. The listener comes from getPropertyAnimatorListener, so subclass overrides hook
        // in here.
        if(mParams.anchorView == null ) {
            ViewCompat.setTranslationY(layout,  layout.getContentHeight());
            ViewCompat.animate(layout)
                    .translationY(0)
                    .setInterpolator(new FastOutSlowInInterpolator())
                    .setDuration(250)
                    .setListener(getPropertyAnimatorListener(true))
                    .start();
        } else {
            ViewCompat.setAlpha(layout,0);
            ViewCompat.animate(layout)
                    .alpha(1)
                    .setDuration(250)
                    .setListener(getPropertyAnimatorListener(true))
                    .start();
        }
    }

    /**
     * Animate content view out
     */
    public void animateViewOut(){
        // The exit mirrors the entry: a bottom bar slides down by its content height, and an
        // anchored bar fades from 1 to 0, both over 250 ms.
        if(mParams.anchorView == null) {
            ViewCompat.animate(layout)
                    .translationY(layout.getContentHeight())
                    .setInterpolator(new FastOutSlowInInterpolator())
                    .setDuration(250)
                    .setListener(getPropertyAnimatorListener(false))
                    .start();
        } else {
            ViewCompat.setAlpha(layout,1);
            ViewCompat.animate(layout)
                    .alpha(0)
                    .setDuration(250)
                    .setListener(getPropertyAnimatorListener(false))
                    .start();
        }
    }

    public ViewPropertyAnimatorListenerAdapter getPropertyAnimatorListener(boolean show) {
        // A new listener is created for each animation; subclasses override this to attach their
        // own listener types.
        return show ? new SlideInPropertyAnimatorListener() : new SlideOutPropertyAnimatorListener();
    }

    public class SlideInPropertyAnimatorListener extends ViewPropertyAnimatorListenerAdapter {

        @Override
        public void onAnimationEnd(final View view) {
            // onShown, and with it the timed close, runs only once the enter animation has
            // finished.
            onShown();
        }

        @Override
        public void onAnimationStart(final View view) {
            // For bottom bars the inner content fades in after 70 ms over 180 ms. For anchored
            // bars it slides down from minus its own height.
            layout.animateChildrenIn(mParams.anchorView == null , 70, 180);
            final Reference cb = callbackRef;
            if (cb != null) {
                Callback c = (Callback)cb.get();
                if(c != null){
                    c.onShowStart(BbKitSlideInBar.this);
                }
            }
        }

    }

    public class SlideOutPropertyAnimatorListener extends ViewPropertyAnimatorListenerAdapter {

        @Override
        public void onAnimationEnd(final View view) {
            final BbKitSlideInBar slideInBar = BbKitSlideInBar.this;
            // Removal is posted to a later main-loop turn instead of running inside this animator
            // callback, so onDismissEnd below fires before the view is removed.
            mainHandler.post(new SlideInBarRemoveViewTask(slideInBar));
            final Reference cb = callbackRef;
            if (cb != null && cb.get() != null) {
                ((Callback)cb.get()).onDismissEnd(BbKitSlideInBar.this);
            }

        }

        @Override
        public void onAnimationStart(final View view) {
            // The content leaves at once (delay 0) over 180 ms, while the wrapper's own exit lasts
            // 250 ms.
            layout.animateChildrenOut(mParams.anchorView == null, 0,180);
            final Reference cb = callbackRef;
            if (cb != null) {
                Callback c = (Callback)cb.get();
                if(c != null){
                    c.onDismissStart(BbKitSlideInBar.this);
                }
            }
        }
    }

    public static class BbKitSlideInBarLayout extends LinearLayout {
        /**
         * The single child added by the bar. Animations and getContentHeight dereference it, so it
         * must be set before layout or animation.
         */
        public View contentView;
        public LayoutListener layoutListener;
        public AttachStateListener attachStateListener;

        public BbKitSlideInBarLayout(Context context) {
            super(context);
        }

        public BbKitSlideInBarLayout(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        /**
         * Pass true for bottom bars: the content fades in with the given delay and duration. Pass
         * false for anchored bars: the content slides from minus its height to 0 over a fixed 250
         * ms, and the delay and duration arguments are not used.
         */
        public void animateChildrenIn(boolean toTop, int delayMillis, int durationMillis) {
            if(toTop) {
                ViewCompat.setAlpha(contentView, 0);
                ViewCompat.animate(contentView)
                        .alpha(1)
                        .setDuration(durationMillis)
                        .setStartDelay(delayMillis)
                        .start();
            } else {
                ViewCompat.setTranslationY(contentView,-contentView.getHeight());
                ViewCompat.animate(contentView)
                        .translationY(0)
                        .setInterpolator(new FastOutSlowInInterpolator())
                        .setDuration(250)
                        .start();
            }

        }

        /**
         * Mirrors animateChildrenIn: true fades from 1 to 0 with the given timing, and false
         * slides up by the content height over 250 ms.
         */
        public void animateChildrenOut(boolean toTop, int delayMillis, int durationMillis) {
            if(toTop) {
                ViewCompat.setAlpha(contentView, 1);
                ViewCompat.animate(contentView)
                        .alpha(0)
                        .setDuration(durationMillis)
                        .setStartDelay(delayMillis)
                        .start();
            } else {
                ViewCompat.animate(contentView)
                        .translationY(-contentView.getHeight())
                        .setInterpolator(new FastOutSlowInInterpolator())
                        .setDuration(250)
                        .start();
            }
        }

        @Override
        public void onAttachedToWindow() {
            super.onAttachedToWindow();
        }

        @Override
        public void onDetachedFromWindow() {
            super.onDetachedFromWindow();
            // Requires the listener to be a SlideInBarAttachListener. On detach it clears that
            // bar's weak callback and removes its pending MSG_CLOSE, so no timed close or callback
            // fires for a view that is off screen.
            if (attachStateListener != null) {
                ((SlideInBarAttachListener) attachStateListener).bar.callbackRef.clear();
                mainHandler.removeMessages(MSG_CLOSE, ((SlideInBarAttachListener) attachStateListener).bar);
            }
        }

        @Override
        public void onLayout(boolean changed, int l, int t, int r, int b) {
            super.onLayout(changed, l, t, r, b);
            // Show the bar once it has been laid out
            if (layoutListener != null) {
                BbKitSlideInBar slideInBar = ((SlideInBarLayoutListener) layoutListener).bar;
                if (slideInBar.mParams.shouldAnimate) {
                    slideInBar.animateViewIn();
                } else {
                    final Reference cb = slideInBar.callbackRef;
                    if (cb != null) {
                        Callback c = (Callback) cb.get();
                        if (c != null) {
                            c.onShowStart(slideInBar);
                        }
                    }
                    slideInBar.onShown();
                }
                slideInBar.layout.setOnLayoutListener(null);
            }
        }

        public void setOnAttachStateChangeListener(AttachStateListener listener) {
            attachStateListener = listener;
        }

        public void setOnLayoutListener(LayoutListener listener){
            layoutListener = listener;
        }

        public float getContentHeight(){
            // Returns 0 before the content is measured, in which case a slide-in starts at offset
            // 0 and shows no visible motion.
            return contentView.getHeight();
        }
    }

    public boolean isShown(){
        // Reflects the last show or dismiss request, not whether an animation is still running.
        return this.shown;
    }

    public View getView(){
        return layout;
    }

}
