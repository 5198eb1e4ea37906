/*
 * Runs the slide-in bar's show and dismiss messages, each carrying the bar in message.obj. A what
 * of 0 adds the bar's layout to its parent once, wiring up touch and accessibility handling and
 * placing it below an anchor view or at the parent's bottom. It then defers to a layout listener
 * until the first layout, or animates the bar in, or reports it shown at once. A what of 1 or 2
 * animates the bar out when allowed and visible; otherwise it posts removal and fires both dismiss
 * callbacks directly.
 */
package com.melnofen.mobile.android.bbkit.view;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.core.view.ViewCompat;

import com.melnofen.mobile.android.bbfoundation.util.AccessibilityUtil;
import com.melnofen.mobile.android.bbkit.R;

import java.lang.ref.Reference;

import unnamed.TouchConsumer;

public final class SlideInBarHandlerCallback implements Handler.Callback {
    @Override
    public final boolean handleMessage(Message message) {
        switch (message.what) {
            case 0:
                BbKitSlideInBar bar = (BbKitSlideInBar)message.obj;
                ViewGroup parentView = bar.parentView;
                final BbKitSlideInBar.BbKitSlideInBarLayout layout = bar.layout;

                // A bar no longer flagged shown is left alone, and the message still counts as
                // handled.
                if (!bar.shown) {
                    return true;
                }
                // If view is not already added, add it.
                if (layout.getParent() == null) {
                    // lp is changed in place below, so the layout must already have layout params.
                    ViewGroup.LayoutParams lp = layout.getLayoutParams();
                    // The clickable flag and the delegate are set only when accessibility is on.
                    if (AccessibilityUtil.isAccessibilityEnabled(layout.getContext())) {
                        layout.setClickable(true);
                        String description = layout.getResources().getString(R.string.bbkit_slide_in_bar_action_label_ax);
                        layout.setAccessibilityDelegate(new SlideInBarAccessibilityDelegate(bar, description));
                    }
                    // A touch-dismissable bar fills the parent so a touch anywhere dismisses it;
                    // the content view gets its own listener that also dismisses but consumes the
                    // touch.
                    if (bar.mParams.touchDismissable) {
                        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
                        layout.setOnTouchListener(new SlideInBarTouchDismissListener(bar));
                        layout.contentView.setOnTouchListener(new SlideInBarTouchConsumeListener(bar));
                    } else {
                        layout.setOnTouchListener(new TouchConsumer(0));
                    }
                    // If there is an anchor view, place this bar below it
                    if (bar.mParams.anchorView != null) {
                        final int[] anchorPos = new int[2];
                        final int[] parentPos = new int[2];
                        bar.mParams.anchorView.getLocationInWindow(anchorPos);
                        parentView.getLocationInWindow(parentPos);

                        // The difference between anchor view y pos and parent view y pos, plus the anchor height, is the top margin or padding
                        int anchorMarginOrPaddingTop = anchorPos[1] - parentPos[1] + bar.mParams.anchorView.getHeight();
                        // Example: anchor at window y 200 with parent at y 50 and anchor height 40
                        // gives 190. A full-height dismissable bar uses this as top padding so its
                        // content sits below the anchor; otherwise it becomes the top margin.
                        if (bar.mParams.touchDismissable) {
                            layout.setPaddingRelative(layout.getPaddingStart(),
                                    anchorMarginOrPaddingTop,
                                    layout.getPaddingEnd(),
                                    layout.getPaddingBottom());
                        } else {
                            // Params without margins get no anchor offset.
                            if (lp instanceof ViewGroup.MarginLayoutParams) {
                                ((ViewGroup.MarginLayoutParams) lp).topMargin = anchorMarginOrPaddingTop;
                            }
                        }
                    } else {
                        //Otherwise set SlideInBar to bottom
                        if (lp instanceof RelativeLayout.LayoutParams) {
                            ((RelativeLayout.LayoutParams) lp).addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                        }
                    }
                    // Added last, so the listeners, padding and params are already in place when
                    // it attaches.
                    parentView.addView(layout);
                }

                // Check if layout has been laid out
                if (!ViewCompat.isLaidOut(layout)) {
                    // Request a layout so that the layout listener gets called
                    layout.requestLayout();
                    // The show step is handed to a SlideInBarLayoutListener because it can't run
                    // before the layout has been measured.
                    layout.setOnLayoutListener(new SlideInBarLayoutListener(bar));
                } else {
                    // An already laid-out bar either animates in or, without animation, fires
                    // onShowStart and marks itself shown at once.
                    if (bar.mParams.shouldAnimate) {
                        bar.animateViewIn();
                    } else {
                        if (bar.callbackRef != null) {
                            // The callback is held through a Reference, so get can return null and
                            // is checked.
                            BbKitSlideInBar.Callback callback = (BbKitSlideInBar.Callback) bar.callbackRef.get();
                            if (callback != null) {
                                callback.onShowStart(bar);
                            }
                        }
                        bar.onShown();
                    }
                }
                // Set on every show message, whether or not the layout was added just now.
                layout.setOnAttachStateChangeListener(new SlideInBarAttachListener(bar));

                return true;
            case 1:
            case 2:
                // Either animate the layout out or remove it directly
                bar = (BbKitSlideInBar)message.obj;
                final BbKitSlideInBar.Params mParams = bar.mParams;
                Reference callbackRef = bar.callbackRef;

                // Animating out needs a visible layout; a hidden layout is removed straight away.
                if (mParams.shouldAnimate && bar.layout.getVisibility() == View.VISIBLE) {
                    bar.animateViewOut();
                } else {
                    if (callbackRef != null) {
                        BbKitSlideInBar.Callback callback = (BbKitSlideInBar.Callback)callbackRef.get();
                        if (callback != null) {
                            callback.onDismissStart(bar);
                        }
                    }
                    // Removal is posted to mainHandler, so the onDismissEnd below fires before the
                    // view is actually detached.
                    BbKitSlideInBar.mainHandler.post(new SlideInBarRemoveViewTask(bar));
                    if (callbackRef != null && callbackRef.get() != null) {
                        ((BbKitSlideInBar.Callback)callbackRef.get()).onDismissEnd(bar);
                    }
                }
                return true;
        }
        // Any other what value returns false, leaving the message unhandled here.
        return false;
    }
}
