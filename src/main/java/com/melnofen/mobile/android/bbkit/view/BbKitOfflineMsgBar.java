/*
 * Shows a clickable offline message bar inside the parent of a target view, expands it with a
 * short height animation and removes it on dismiss. bindTargetView records the target and its
 * parent, inflates a fresh bar and wires up click and accessibility handling. show updates the
 * text, rebinds when given a ViewGroup and posts a task to the target's queue. The static
 * displayBar adds the bar to the parent at index 0 and starts animateExpand once the bar has a
 * measured height; if it has none yet, displayBar registers a global layout callback. While the
 * animator field is non-null, neither displayBar nor animateExpand starts anything.
 */
package com.melnofen.mobile.android.bbkit.view;

import android.animation.ValueAnimator;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbkit.R;

import unnamed.AccessibilityActionDelegate;
import unnamed.MsgBarHeightListener;
import unnamed.GlobalLayoutCallback;
import unnamed.SwitchingClickListener;

/**
 * Note: this class supports only a 1-1 map between targetView and the offline bar.
 */
public class BbKitOfflineMsgBar {

    private final static String TAG = "BbKitOfflineView";

    public interface OfflineRetryListener {

        /**
         * When user click the offline bar, will response this
         */
        void onRetry();
    }

    /**
     * The last text passed to show; null selects the default resource message.
     */
    public CharSequence message;

    /**
     * target view to be listened
     */
    public ViewGroup targetView;

    /**
     * view for displaying offline mode msg
     */
    public ViewGroup msgBarView;
    /**
     * The TextView inside the bar that shows the message; it also carries the accessibility click
     * action labelled with the refresh string.
     */
    public TextView messageView;

    /**
     * Parent of targetView at bind time. The bar is inserted here as a sibling of the target, at
     * child index 0.
     */
    public ViewGroup parentView;

    /**
     * Set by show; no method of this class calls it directly.
     */
    public OfflineRetryListener retryListener;

    /**
     * expand or collapse offline view
     */
    public ValueAnimator animator;

    /**
     * Default constructor
     *
     * @param targetView Target view to bind the bar to
     */
    public BbKitOfflineMsgBar(@NonNull View targetView) {
        bindTargetView(targetView);
    }

    /**
     * Bind the target view for offline bar
     *
     * @param target The target view to be bind
     */
    public final void bindTargetView(@NonNull View target) {
        // find target view
        if (target instanceof ViewGroup) {
            // A non-ViewGroup target leaves the previous targetView in place, so binding continues
            // with the old target if one exists.
            this.targetView = (ViewGroup) target;
        }
        // No bar is inflated unless the target has a ViewGroup parent; msgBarView then keeps its
        // earlier value or stays null.
        if (targetView == null || !(targetView.getParent() instanceof ViewGroup)) {
            return;
        }
        this.parentView = (ViewGroup) targetView.getParent();

        // Inflated against the parent so it gets the right layout params, but not attached;
        // displayBar adds it. Each rebind detaches the old bar before inflating a new one.
        if (this.msgBarView != null && this.msgBarView.getParent() instanceof ViewGroup) {
            ((ViewGroup) this.msgBarView.getParent()).removeView(this.msgBarView);
        }
        this.msgBarView = (ViewGroup) LayoutInflater.from(target.getContext()).inflate(R.layout.bbkit_offline_msg_bar, parentView, false);
        this.msgBarView.setOnClickListener(new SwitchingClickListener(12, this));
        this.messageView = msgBarView.findViewById(R.id.tv_offline_mode_msg);

        // Relabels the standard click action with the refresh string so accessibility services
        // announce that label.
        CharSequence refreshAx = messageView.getContext().getResources().getText(R.string.bbkit_offline_mode_refresh_ax);
        AccessibilityNodeInfoCompat.AccessibilityActionCompat refreshAction = new AccessibilityNodeInfoCompat.AccessibilityActionCompat(AccessibilityNodeInfoCompat.ACTION_CLICK, refreshAx);
        ViewCompat.setAccessibilityDelegate(messageView, new AccessibilityActionDelegate(refreshAction));
    }

    public final void animateExpand(final boolean isExpand) {
        // Only one animation runs at a time; a request arriving while animator is non-null is
        // dropped, not queued.
        if (animator != null) {
            return;
        }

        // The bar's height is read once, before the animation, and handed to the update listener
        // along with the target's params. The cast requires those params to be MarginLayoutParams.
        final int originHeight = msgBarView.getMeasuredHeight();
        final ViewGroup.MarginLayoutParams targetParams = (ViewGroup.MarginLayoutParams) this.targetView.getLayoutParams();

        ValueAnimator head = ValueAnimator.ofFloat(0f, 1f);
        // 250 ms, driven as a fraction from 0 to 1.
        head.setDuration(250);
        head.addUpdateListener(new MsgBarHeightListener(this, originHeight, isExpand, targetParams));
        head.addListener(new OfflineMsgBarAnimatorListener(this, isExpand));

        this.animator = head;
        head.start();
    }

    public void dismiss() {
        if (!isShowing()) {
            return;
        }

        // Dismissing sets the target's height to zero and cancels any running animation, then
        // hides and detaches the bar.
        ViewGroup.LayoutParams layoutParams = targetView.getLayoutParams();

        if (layoutParams != null) {
            layoutParams.height = 0;
        }

        targetView.requestLayout();

        if (animator != null) {
            animator.cancel();
        }

        this.msgBarView.setVisibility(View.GONE);
        if (this.msgBarView.getParent() instanceof ViewGroup) {
            ((ViewGroup) this.msgBarView.getParent()).removeView(this.msgBarView);
        }
    }

    public boolean isShowing() {
        // A bar that is detached but still VISIBLE counts as showing; dismiss sets it GONE, so
        // this becomes false.
        return msgBarView != null && msgBarView.getVisibility() == View.VISIBLE;
    }

    public void show(CharSequence msg, @NonNull OfflineRetryListener listener, @NonNull View targetView) {
        this.message = msg;
        this.retryListener = listener;
        // rebind if new targetView provided
        if (targetView instanceof ViewGroup) {
            bindTargetView(targetView);
        }

        if (messageView != null) {
            if (message != null) {
                CharSequence displayMsg = message;
                // Text up to and including the first colon is bolded; for example, "Offline:
                // retry" bolds "Offline:".
                if (message.toString().contains(":")) {
                    String msgText = message.toString();
                    SpannableString spannableString = new SpannableString(msgText);
                    StyleSpan bss = new StyleSpan(Typeface.BOLD);
                    spannableString.setSpan(bss, 0, (msgText.indexOf(":") + 1), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    displayMsg = spannableString;
                }
                messageView.setText(displayMsg);
            } else {
                String message = msgBarView.getContext().getResources().getString(R.string.bbkit_offline_mode_default_message);
                SpannableString spannableString = new SpannableString(message);
                StyleSpan bss = new StyleSpan(Typeface.BOLD);
                spannableString.setSpan(bss, 0, message.indexOf(":") + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                messageView.setText(spannableString);
            }
        }

        if (this.targetView != null) {
            // Deferred through the target's message queue rather than run inline.
            this.targetView.post(new OfflineMsgBarUpdateTask(this));
        }
    }

    public static void displayBar(BbKitOfflineMsgBar bbKitOfflineView) {
        if (bbKitOfflineView.targetView == null) {
            Logr.error(TAG, "can not show offline view since targetView is null. ");
            return;
        }

        // when is animating, won't display this hint
        if (bbKitOfflineView.animator != null) {
            return;
        }

        // Moves the bar under parentView at index 0 unless it is already there, so repeated calls
        // do not add it twice.
        if (bbKitOfflineView.msgBarView.getParent() != bbKitOfflineView.parentView) {
            if (bbKitOfflineView.msgBarView.getParent() != null) {
                ((ViewGroup) bbKitOfflineView.msgBarView.getParent()).removeView(bbKitOfflineView.msgBarView);
            }
            bbKitOfflineView.parentView.addView(bbKitOfflineView.msgBarView, 0);
        }

        // INVISIBLE keeps the bar in layout so it can be measured without being drawn.
        bbKitOfflineView.msgBarView.setVisibility(View.INVISIBLE);
        int measuredHeight = bbKitOfflineView.msgBarView.getMeasuredHeight();
        if (measuredHeight > 0) {
            ViewGroup.LayoutParams layoutParams = bbKitOfflineView.targetView.getLayoutParams();
            // The target starts from zero height before the expand; non-null layout params are
            // assumed here.
            layoutParams.height = 0;
            bbKitOfflineView.targetView.setVisibility(View.VISIBLE);
            bbKitOfflineView.msgBarView.setVisibility(View.VISIBLE);

            bbKitOfflineView.targetView.requestLayout();
            bbKitOfflineView.animateExpand(true);
        } else {
            // Get the height on global layout call back
            bbKitOfflineView.msgBarView.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutCallback(5, bbKitOfflineView));
        }
    }

}
