/*
 * Shows a transient bar that slides up from the bottom of a chosen container, much like Snackbar,
 * and later removes it again. A Builder fills a Params object. The constructor picks a container
 * and inflates a BbSlideInBarLayout wrapper, and initView styles the wrapper's content view.
 * show() and dismiss() only post messages to a main-thread Handler, which then calls
 * attachToParent or animateOut. Attaching waits for a first layout so the content height is known,
 * then slides in; the slide-in listener schedules a timed dismissal based on duration, and the
 * slide-out listener removes the wrapper from its parent and notifies the optional Callback.
 */
package com.melnofen.android.BbKit.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.IntDef;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorListenerAdapter;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.melnofen.android.BbKit.R;
import com.melnofen.android.bbkit.view.button.BbAnimatedRectButton;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.ref.WeakReference;

/**
 * It displays in {@link BbSlideInBar#LENGTH_LONG} for default length of show time.
 *
 * In most of the cases, it is as similar as Snackbar.
 */

public class BbSlideInBar {

    /**
     * These duration codes are sentinels, not milliseconds: the slide-in listener maps LENGTH_LONG
     * to 5000 ms and LENGTH_SHORT to 2750 ms, and LENGTH_INDEFINITE stays until dismiss() is
     * called.
     */
    public static final int LENGTH_SHORT = -1;
    public static final int LENGTH_LONG = 0;
    public static final int LENGTH_INDEFINITE = -2;

    /**
     * One handler on the main looper runs show and dismiss for every bar, so show() and dismiss()
     * may be called from any thread while the view work runs on the UI thread. Message code 0
     * shows, 1 is an explicit dismiss and 2 is the timed dismiss; both dismiss codes end in
     * animateOut, and any other code returns false.
     */
    public static final Handler handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 0: {
                    doShow((BbSlideInBar) msg.obj);
                    return true;
                }

                case 1:
                case 2: {
                    doDismiss((BbSlideInBar)msg.obj);
                    return true;
                }
            }
            return false;
        }
    });

    public final ViewGroup container;
    public BbSlideInBarLayout layout;
    /**
     * The callback is held weakly, so the bar does not keep it alive; the caller must hold its own
     * reference or the notifications silently stop.
     */
    public final WeakReference<Callback> callbackRef;
    /**
     * animateOut sets this flag, and the detach listener reads it, so a removal the bar caused
     * itself does not trigger a second dismiss.
     */
    public boolean dismissing = false;
    public int duration;
    public Params params;

    public BbSlideInBar(Params params) {
        // With inPlace, a target that is already a CoordinatorLayout, RelativeLayout or
        // FrameLayout is used directly; otherwise findContainer walks up from the target.
        if (params.inPlace && isContainerView(params.targetView)) {
            this.container = (ViewGroup) params.targetView;
        } else {
            this.container = findContainer(params.targetView);
        }
        final Context context = container.getContext();
        // Inflating with the container as parent but without attaching gives the wrapper layout
        // params of the container's type, which attachToParent relies on when it adds the
        // RelativeLayout bottom rule.
        layout = (BbSlideInBarLayout) LayoutInflater.from(context).inflate(R.layout.bb_slide_in_bar, container, false);
        // With touch dismissal on, the wrapper is made transparent and stretched to the
        // container's full height, so a touch anywhere over it reaches this listener. The listener
        // unregisters itself before dismissing, so a stream of touch events queues only one
        // dismiss, and returning true consumes the touch.
        if (params.dismissOnTouch) {
            layout.setBackgroundColor(context.getResources().getColor(R.color.transparent));
            layout.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
            layout.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    layout.setOnTouchListener(null);
                    dismiss();
                    return true;
                }
            });
        }
        // init runs before callbackRef, duration and params are assigned, so initView must work
        // from its params argument and not from these fields.
        layout.init(params, this);
        callbackRef = new WeakReference<Callback>(params.callback);
        duration = params.duration;
        this.params = params;
    }

    public static void doShow(final BbSlideInBar bar) {
        bar.attachToParent();
    }

    public static void doDismiss(final BbSlideInBar bar) {
        bar.animateOut();
    }

    public static BbSlideInBarLayout getLayout(BbSlideInBar bar) {
        return bar.layout;
    }

    public static boolean isDismissing(BbSlideInBar bar) {
        return bar.dismissing;
    }

    public static Handler getHandler() {
        return handler;
    }

    public static WeakReference<Callback> getCallbackRef(BbSlideInBar bar) {
        return bar.callbackRef;
    }

    public static int getDuration(BbSlideInBar bar) {
        return bar.duration;
    }

    /**
     * Walks from targetView up through each ancestor View. A CoordinatorLayout, or the FrameLayout
     * with id android.R.id.content, ends the walk at once. Any other FrameLayout is remembered,
     * and each later one overwrites it, so the fallback is the outermost such FrameLayout on the
     * path. The method returns null if it finds neither kind.
     */
    public static ViewGroup findContainer(View targetView) {
        ViewGroup parent = null;
        do {
            if (targetView instanceof CoordinatorLayout) {
                // 1. CoordinatorLayout found, use it
                return (ViewGroup) targetView;
            } else if (targetView instanceof FrameLayout) {
                if (targetView.getId() == android.R.id.content) {
                    // 2. R.id.content FrameLayout found, use it
                    return (ViewGroup) targetView;
                } else {
                    // 3. Other FrameLayout found, keep it as a fallback  
                    parent = (ViewGroup) targetView;
                }
            }

            if (targetView != null) {
                final ViewParent parentParent = targetView.getParent();
                // The walk ends when the parent is not a View, as with the window's root parent at
                // the top of the hierarchy.
                targetView = parentParent instanceof View ? (View) parentParent : null;
            }
        } while (targetView != null);

        // If we reach here then we didn't find a CoL or a suitable content view so we'll fallback  
        return parent;
    }

    public static boolean isContainerView(View view) {
        return (view instanceof CoordinatorLayout) || (view instanceof RelativeLayout) || (view instanceof FrameLayout);
    }

    /**
     * Subclasses override this factory to return their own listener types, which adds steps to the
     * enter and exit animations.
     */
    public ViewPropertyAnimatorListenerAdapter getPropertyAnimatorListener(boolean isEnterAnim) {
        return isEnterAnim ? new SlideInPropertyAnimatorListener() : new SlideOutPropertyAnimatorListener();
    }

    public interface OnActionClickListener {
        void onClick();
    }

    /**
     * INFO and WARNING use identical colors, while ERROR swaps the primary and second primary
     * colors; all three presets share one icon and use light_grey as accent.
     */
    public enum Type {
        INFO(R.color.bb_slide_in_bar_second_primary, R.color.bb_slide_in_bar_primary, R.color.light_grey, R.drawable.error_alert_white),
        WARNING(R.color.bb_slide_in_bar_second_primary, R.color.bb_slide_in_bar_primary, R.color.light_grey, R.drawable.error_alert_white),
        ERROR(R.color.bb_slide_in_bar_primary, R.color.bb_slide_in_bar_second_primary, R.color.light_grey, R.drawable.error_alert_white);



        /**
         * A value of -1 marks a field the chosen constructor did not set; the four-argument
         * constructor leaves layoutResId at -1.
         */
        int layoutResId = -1;
        int colorPrimary = -1;
        int colorSecondPrimary = -1;
        int colorAccent = -1;
        int iconDrawableResId = -1;

        Type(int layoutResId) {
            this.layoutResId = layoutResId;
        }


        Type(int colorPrimary, int colorSecondPrimary, int colorAccent, int iconDrawableResId) {
            this.colorPrimary = colorPrimary;
            this.colorSecondPrimary = colorSecondPrimary;
            this.colorAccent = colorAccent;
            this.iconDrawableResId = iconDrawableResId;
        }


    }

    @IntDef({ LENGTH_SHORT, LENGTH_LONG, LENGTH_INDEFINITE })
    @Retention(RetentionPolicy.SOURCE)
    public @interface Duration {

    }


    /**
     * Collects settings into one Params instance, and later calls overwrite earlier ones. build()
     * hands that same object to the bar, so two bars built from one Builder share Params, and
     * update calls on one change the other's Params.
     */
    public static class Builder {

        protected Params mParams;

        public Builder(@NonNull View targetView, boolean inPlace) {
            mParams = new Params();
            mParams.targetView = targetView;
            mParams.inPlace = inPlace;
        }

        /**
         * Points the bar at a different content layout and at the ids initView looks up in it; the
         * three-id form keeps the current actionViewId, which defaults to the built-in action
         * button id.
         */
        public Builder replace(@LayoutRes int layoutRes, @IdRes int messageViewId, @IdRes int iconViewId) {
            mParams.layoutRes = layoutRes;
            mParams.messageViewId = messageViewId;
            mParams.iconViewId = iconViewId;
            return this;
        }
        
        public Builder replace(@LayoutRes int layoutRes, @IdRes int messageViewId, @IdRes int iconViewId, @IdRes int actionViewId) {
            mParams.layoutRes = layoutRes;
            mParams.messageViewId = messageViewId;
            mParams.iconViewId = iconViewId;
            mParams.actionViewId = actionViewId;
            return this;
        }

        /**
         * A customView set here takes precedence over layoutRes in BbSlideInBarLayout.init.
         */
        public Builder replace(View customView, @IdRes int messageViewId, @IdRes int iconViewId) {
            mParams.customView = customView;
            mParams.messageViewId = messageViewId;
            mParams.iconViewId = iconViewId;
            return this;
        }

        public Builder replace(View customView, @IdRes int messageViewId, @IdRes int iconViewId, @IdRes int actionViewId) {
            mParams.customView = customView;
            mParams.messageViewId = messageViewId;
            mParams.iconViewId = iconViewId;
            mParams.actionViewId = actionViewId;
            return this;
        }

        public Builder message(CharSequence messageText) {
            mParams.messageText = messageText;
            return this;
        }

        public Builder message(@StringRes int messageRes) {
            mParams.messageRes = messageRes;
            return this;
        }

        public Builder icon(@DrawableRes int iconRes) {
            mParams.iconRes = iconRes;
            return this;
        }

        public Builder icon(Drawable icon) {
            mParams.icon = icon;
            return this;
        }

        public Builder action(CharSequence actionText, OnActionClickListener listener) {
            mParams.actionText = actionText;
            mParams.actionListener = listener;
            return this;
        }

        public Builder action(@StringRes int actionTextRes, OnActionClickListener listener) {
            mParams.actionTextRes = actionTextRes;
            mParams.actionListener = listener;
            return this;
        }

        /**
         * The arguments are color resource ids that initView resolves: primary becomes the
         * background, secondary the text, border and icon tint, and accent the pressed button
         * color.
         */
        public Builder color(@ColorRes int colorPrimary, @ColorRes int colorSecondary) {
            mParams.colorPrimary = colorPrimary;
            mParams.colorSecondary = colorSecondary;
            return this;
        }

        public Builder color(@ColorRes int colorPrimary, @ColorRes int colorSecondary, @ColorRes int colorAccent) {
            mParams.colorPrimary = colorPrimary;
            mParams.colorSecondary = colorSecondary;
            mParams.colorAccent = colorAccent;
            return this;
        }

        public Builder duration(int duration) {
            mParams.duration = duration;
            return this;
        }

        public Builder onTouchDismissable(boolean dismissOnTouch) {
            mParams.dismissOnTouch = dismissOnTouch;
            return this;
        }

        public Builder callback(Callback callback) {
            mParams.callback = callback;
            return this;
        }

        public BbSlideInBar build() {
            return new BbSlideInBar(mParams);
        }

        public BbSlideInBar info() {
            return applyType(Type.INFO);
        }

        public BbSlideInBar warn() {
            return applyType(Type.WARNING);
        }

        public BbSlideInBar error() {
            return applyType(Type.ERROR);
        }

        /**
         * Overwrites primary, secondary, accent and iconRes with the preset's values, discarding
         * earlier color() and icon(int) calls. Because iconRes is then set, it also wins over an
         * icon(Drawable). A null type builds with the settings unchanged. build() is virtual, so a
         * subclass Builder's build still runs here.
         */
        public BbSlideInBar applyType(Type type) {
            if (type != null) {
                mParams.colorPrimary = type.colorPrimary;
                mParams.colorSecondary = type.colorSecondPrimary;
                mParams.colorAccent = type.colorAccent;
                mParams.iconRes = type.iconDrawableResId;
            }
            return build();
        }
    }

    public static Builder with(@NonNull View targetView) {
        return with(targetView, false);
    }

    public static Builder with(@NonNull View targetView, boolean inPlace) {
        return new Builder(targetView, inPlace);
    }

    /**
     * The defaults are the built-in layout and view ids, a black background with white text,
     * LENGTH_LONG and touch dismissal on; -1 in actionTextRes and iconRes means none.
     */
    public static class Params {
        @LayoutRes
        public int layoutRes = R.layout.bb_layout_slide_in_bar;

        @IdRes
        public int messageViewId = R.id.bb_slide_in_bar_msg_tv;

        @IdRes
        public int iconViewId = R.id.bb_slide_in_bar_icon_iv;

        @IdRes
        public int actionViewId = R.id.bb_slide_in_bar_action_btn;

        public View customView;
        public View targetView;
        public CharSequence messageText;
        @StringRes
        public int messageRes;

        public CharSequence actionText;
        @StringRes
        public int actionTextRes = -1;
        public OnActionClickListener actionListener;

        public Drawable icon;
        @DrawableRes
        public int iconRes = -1;

        public Callback callback;

        @ColorRes
        public int colorPrimary = R.color.black;
        @ColorRes
        public int colorSecondary = R.color.white;
        @ColorRes
        public int colorAccent = R.color.white;


        public int duration = LENGTH_LONG;

        public boolean inPlace = false;

        public boolean dismissOnTouch = true;
    }

    /**
     * Only queues a message; the bar is attached, or animated out, later on the main thread.
     */
    public void show() {
        handler.sendMessage(handler.obtainMessage(0, this));
    }

    public void dismiss() {
        handler.sendMessage(handler.obtainMessage(1, this));
    }

    /**
     * Each update reruns initView over the existing content view, which rebinds the click listener
     * and recomputes every color, text and visibility from params.
     */
    public void updateMessage(CharSequence messageText) {
        params.messageText = messageText;
        initView(params, BbSlideInBarLayout.getContentView(layout));
    }

    public void updateIcon(@DrawableRes int iconRes) {
        params.iconRes = iconRes;
        initView(params, BbSlideInBarLayout.getContentView(layout));
    }

    public void updateAction(CharSequence actionText) {
        params.actionText = actionText;
        initView(params, BbSlideInBarLayout.getContentView(layout));
    }

    public void updateAction(CharSequence actionText, OnActionClickListener actionListener) {
        updateAction(actionText);
        params.actionListener = actionListener;
        initView(params, BbSlideInBarLayout.getContentView(layout));
    }

    public View getView() {
        return layout;
    }

    /**
     * Resolves the color resources, then styles the content view in place. It can run many times
     * on the same views through the update methods, so every branch below sets visibility
     * explicitly instead of relying on the previous state.
     */
    public void initView(final Params params, View contentView) {
        Resources resources = contentView.getResources();
        int colorPrimary = resources.getColor(params.colorPrimary);
        int colorSecondary = resources.getColor(params.colorSecondary);
        contentView.setBackgroundColor(colorPrimary);
        TextView messageTv = (TextView) contentView.findViewById(params.messageViewId);
        ImageView iconIv = (ImageView) contentView.findViewById(params.iconViewId);

        BbAnimatedRectButton actionBtn = (BbAnimatedRectButton) contentView.findViewById(params.actionViewId);
        // The action always dismisses after running the optional listener, posting code 1 just as
        // dismiss() does.
        actionBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (params.actionListener != null) {
                    params.actionListener.onClick();
                }
                handler.sendMessage(handler.obtainMessage(1, BbSlideInBar.this));
            }
        });
        actionBtn.setBackgroundColor(colorPrimary);
        actionBtn.setTextColor(colorSecondary);
        actionBtn.setBorderColor(colorSecondary);
        actionBtn.setBackgroundColorPressed(resources.getColor(params.colorAccent));

        // actionText wins over actionTextRes; with neither set, the button is GONE.
        if (params.actionText != null) {
            actionBtn.setText(params.actionText);
            actionBtn.setVisibility(View.VISIBLE);
        } else {
            if(params.actionTextRes != -1) {
                actionBtn.setText(params.actionTextRes);
                actionBtn.setVisibility(View.VISIBLE);
            } else {
                actionBtn.setVisibility(View.GONE);
            }
        }

        messageTv.setTextColor(colorSecondary);
        // A non-null messageText wins; otherwise messageRes is resolved as a string resource.
        if (params.messageText == null) {
            messageTv.setText(contentView.getContext().getString(params.messageRes));
        } else {
            messageTv.setText(params.messageText);
        }

        // A resource icon comes first and is tinted with colorSecondary using MULTIPLY. Otherwise
        // a Drawable is shown, with any earlier tint cleared because this ImageView may carry one
        // from a previous run. With neither, the icon is GONE.
        if (params.iconRes != -1) {
            iconIv.setImageDrawable(resources.getDrawable(params.iconRes));
            iconIv.setColorFilter(colorSecondary, PorterDuff.Mode.MULTIPLY);
            iconIv.setVisibility(View.VISIBLE);
        } else {
            if (params.icon != null) {
                iconIv.setImageDrawable(params.icon);
                iconIv.clearColorFilter();
                iconIv.setVisibility(View.VISIBLE);
            } else {
                iconIv.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Starts the wrapper shifted down by the content height, for example 120 px for a 120 px
     * content view, and slides it to translation 0 over 250 ms. The height is valid only after
     * layout, which is why attachToParent may defer this call.
     */
    public final void animateIn() {
        ViewCompat.setTranslationY(layout, layout.getContentHeight());
        ViewCompat.animate(layout)
                .translationY(0)
                .setInterpolator(new FastOutSlowInInterpolator())
                .setDuration(250)
                .setListener(getPropertyAnimatorListener(true))
                .start();
    }

    /**
     * dismissing is set before animating, so the detach listener, which fires when the finished
     * slide-out removes the wrapper, does not queue another dismiss.
     */
    public final void animateOut() {
        dismissing = true;
        ViewCompat.animate(layout)
                .translationY(layout.getContentHeight())
                .setInterpolator(new FastOutSlowInInterpolator())
                .setDuration(250)
                .setListener(getPropertyAnimatorListener(false))
                .start();
    }

    public class SlideInPropertyAnimatorListener extends ViewPropertyAnimatorListenerAdapter {

        @Override
        public void onAnimationEnd(View view) {
            // The show-end callback fires before the timed dismissal is scheduled.
            if (callbackRef != null && callbackRef.get() != null) {
                callbackRef.get().onShowEnd(BbSlideInBar.this);
            }
            // Only schedule a dismissal if the duration is not indefinite
            int durationGap = 0;

            // LENGTH_LONG waits 5000 ms and LENGTH_SHORT 2750 ms after the slide-in ends.
            // LENGTH_INDEFINITE and any other value schedule nothing.
            switch (duration) {
                case LENGTH_INDEFINITE:
                    break;

                case LENGTH_LONG:
                    durationGap = 5000;
                    break;

                case LENGTH_SHORT:
                    durationGap = 2750;
                    break;
            }

            if (durationGap > 0) {
                // With this bar as token, removeCallbacksAndMessages drops any message still
                // queued for it, including a pending dismiss, before the timed dismiss with code 2
                // is posted.
                handler.removeCallbacksAndMessages(BbSlideInBar.this);
                handler.sendMessageDelayed(Message.obtain(handler, 2, BbSlideInBar.this), durationGap);
            }
        }

        @Override
        public void onAnimationStart(View view) {
            // The content starts fading in 70 ms into the slide and reaches full opacity at 70 +
            // 180 = 250 ms, together with the end of the 250 ms slide.
            layout.fadeIn(70, 180);
            if (callbackRef != null && callbackRef.get() != null) {
                callbackRef.get().onShowStart(BbSlideInBar.this);
            }
        }
    }

    public class SlideOutPropertyAnimatorListener extends ViewPropertyAnimatorListenerAdapter {
        @Override
        public void onAnimationEnd(View view) {
            // The wrapper is removed only after the slide-out completes; onDismissEnd is then sent
            // from removeFromParent.
            doRemove(BbSlideInBar.this);
        }

        @Override
        public void onAnimationStart(View view) {
            // The content is fully transparent after 180 ms, 70 ms before the 250 ms slide-out
            // ends.
            layout.fadeOut(0, 180);
            if (callbackRef != null && callbackRef.get() != null) {
                callbackRef.get().onDismissStart(BbSlideInBar.this);
            }
        }
    }

    /**
     * When the wrapper has no ViewGroup parent, nothing is removed, but onDismissEnd is still
     * reported.
     */
    public final void removeFromParent() {
        final ViewParent parent = layout.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(layout);
        }

        if (callbackRef != null && callbackRef.get() != null) {
            callbackRef.get().onDismissEnd(this);
        }
    }

    public static void doRemove(BbSlideInBar bb) {
        bb.removeFromParent();
    }

    public final void attachToParent() {
        // The wrapper is added only once, so a repeated show() on an attached bar just animates in
        // again. The bottom rule keeps a RelativeLayout child from sitting at its default top
        // position.
        if (layout.getParent() == null) {
            final ViewGroup.LayoutParams lp = layout.getLayoutParams();

            if (lp instanceof RelativeLayout.LayoutParams) {
                RelativeLayout.LayoutParams rl = (RelativeLayout.LayoutParams) lp;
                rl.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            }

            container.addView(layout);
        }

        // Before the first layout, getContentHeight returns 0, so the slide would start at its
        // resting position. Waiting for the first onLayout gives the real height, and the listener
        // clears itself so later layouts do not slide the bar in again.
        if (!ViewCompat.isLaidOut(layout)) {
            // Animate in once the first layout pass is done
            layout.requestLayout();
            layout.setOnLayoutListener(new BbSlideInBarLayout.OnLayoutListener() {
                @Override
                public void onLayoutChanged(View view, int left, int top, int right, int bottom, boolean changed) {
                    doAnimateIn(BbSlideInBar.this);
                    layout.setOnLayoutListener(null);
                }
            });
        } else {
            animateIn();
        }
        // The listener is replaced on each attach; a detach the bar did not start, such as the
        // container leaving the window, dismisses the bar.
        layout.setOnAttachStateChangeListener(new BbSlideInBarLayout.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View view) {}

            @Override
            public void onViewDetachedFromWindow(View view) {
                // If the view is detached while not dismissing, dismiss it
                if (!isDismissing(BbSlideInBar.this)) {
                    dismiss();
                }
            }
        });
    }

    public static void doAnimateIn(BbSlideInBar transientBottomBar) {
        transientBottomBar.animateIn();
    }

    /**
     * This LinearLayout wraps the single content view and forwards attach, detach and layout
     * events to one listener slot each, which the bar sets.
     */
    public static class BbSlideInBarLayout extends LinearLayout {
        public View contentView;

        public BbSlideInBarLayout(Context context) {
            super(context);
        }

        public BbSlideInBarLayout(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public static View getContentView(BbSlideInBarLayout layout) {
            return layout.contentView;
        }

        /**
         * Resets alpha before animating, so a fade always runs the full range even when an earlier
         * fade was interrupted.
         */
        public void fadeIn(int delay , int duration) {
            ViewCompat.setAlpha(contentView, 0);
            ViewCompat.animate(contentView).alpha(1).setDuration(duration)
                    .setStartDelay(delay)
                    .start();
        }

        public void fadeOut(int delay , int duration) {
            ViewCompat.setAlpha(contentView, 1);
            ViewCompat.animate(contentView).alpha(0).setDuration(duration)
                    .setStartDelay(delay).start();
        }

        public float getContentHeight() {
            return contentView.getHeight();
        }

        /**
         * A customView takes precedence over layoutRes. The content is added full width with
         * wrapped height, and the bar then styles it through initView, which subclasses may
         * override.
         */
        public void init(Params params, BbSlideInBar snackbar) {
            if (params.customView != null) {
                contentView = params.customView;
            } else {
                contentView = LayoutInflater.from(getContext()).inflate(params.layoutRes, this, false);
            }
            addView(contentView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            snackbar.initView(params, contentView);
        }

        @Override
        public void onAttachedToWindow() {
            super.onAttachedToWindow();
            if (attachListener != null) {
                attachListener.onViewAttachedToWindow(this);
            }
        }

        @Override
        public void onDetachedFromWindow() {
            super.onDetachedFromWindow();
            if (attachListener != null) {
                attachListener.onViewDetachedFromWindow(this);
            }
        }

        public OnAttachStateChangeListener attachListener;
        public OnLayoutListener onLayoutListener;

        @Override
        public void onLayout(boolean changed, int l, int t, int r, int b) {
            super.onLayout(changed, l, t, r, b);
            if (onLayoutListener != null) {
                onLayoutListener.onLayoutChanged(this, l, t, r, b, changed);
            }
        }

        public void setOnAttachStateChangeListener(OnAttachStateChangeListener attachListener) {
            this.attachListener = attachListener;
        }

        public void setOnLayoutListener(OnLayoutListener layoutListener) {
            this.onLayoutListener = layoutListener;
        }

        public interface OnAttachStateChangeListener {
            void onViewAttachedToWindow(View v);
            void onViewDetachedFromWindow(View v);
        }
        
        public interface OnLayoutListener {
            void onLayoutChanged(View v, int l, int t, int r, int b, boolean changed);
        }

    }

    /**
     * The methods have empty bodies, so subclasses override only the events they need. The order
     * is onShowStart, then onShowEnd when the slide-in ends, then onDismissStart, then
     * onDismissEnd after removal.
     */
    public static abstract class Callback {
        public void onShowStart(BbSlideInBar bb) {
        }

        public void onDismissStart(BbSlideInBar bb) {
        }

        public void onShowEnd(BbSlideInBar bb) {
        }

        public void onDismissEnd(BbSlideInBar bb) {
        }
    }
}
