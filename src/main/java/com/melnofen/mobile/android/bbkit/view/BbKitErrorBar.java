package com.melnofen.mobile.android.bbkit.view;

import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbkit.R;
import unnamed.ChoiceAnimationRunnable;

/**
 * BbKitErrorBar provides a sliding bar for error message.
 * An all-in-one interface to show error message with various styles.
 */

public class BbKitErrorBar {
    /**
     * the enum ErrorStyle represents the different styles of a bbkit error bar
     */
    public enum ErrorStyle {
        //background color, icon, text color, shouldAnimate, canBeDismissed on touch, duration
        InlineWarning(android.R.color.transparent, R.drawable.bbkit_error_alert_white, R.color.bbkit_white, false, false, -2),
        /**
         * Columns follow the constructor order: background color, icon, text color, shouldAnimate,
         * onTouchDismissable, duration. An icon id of 0 is passed to the builder as given.
         */
        NonCriticalError(R.color.bbkit_white, R.drawable.bbkit_error_alert_red, R.color.bbkit_ax_red, true, true, -2),
        CriticalError(R.color.bbkit_ax_red, R.drawable.bbkit_error_alert_white, R.color.bbkit_white, true, true, -2),
        CourseCompleteMessage(R.color.bbkit_hover_grey, R.drawable.bbkit_course_complete, R.color.bbkit_dark_grey, true, false, -2),
        ProhibitAssessmentMessage(R.color.bbkit_hover_grey, 0, R.color.bbkit_dark_grey, true, false, -2),
        LoginInlineWarning(R.color.bbkit_inline_warning_blue, R.drawable.ic_inline_warning_information, R.color.bbkit_dark_grey, false, false, -2),
        LoginInlineError(R.color.bbkit_inline_error_red, R.drawable.ic_inline_error_attention, R.color.bbkit_dark_grey, false, false, -2);

        /**
         * These fields are copied into the builder once, in the BbKitErrorBar constructor.
         */
        int contentBgColorId;
        int iconDrawableId;
        int msgTxtColorId;
        boolean shouldAnimate;
        boolean onTouchDismissable;
        int duration;

        ErrorStyle(@ColorRes int bgColorId, @DrawableRes int iconId, @ColorRes int msgColorId, boolean shouldAnimate, boolean onTouchDismissable, int duration) {
            contentBgColorId = bgColorId;
            iconDrawableId = iconId;
            msgTxtColorId = msgColorId;
            this.shouldAnimate = shouldAnimate;
            this.onTouchDismissable = onTouchDismissable;
            this.duration = duration;
        }
    }

    public interface ErrorViewListener {
        void onErrorViewWillDismiss();
        void onErrorViewDidDismiss();
    }

    public static class ErrorViewListenerAdapter implements BbKitErrorBar.ErrorViewListener {

        @Override
        public void onErrorViewWillDismiss() {

        }

        @Override
        public void onErrorViewDidDismiss() {

        }
    }

    public final ErrorStyle style;
    public final BbKitSlideInErrorBar.Builder builder;
    public BbKitSlideInErrorBar slideInBar;
    public View anchorView;
    public View targetView;

    /**
     * Default constructor - Construct an instance with the given param
     * @param style the style of the instance
     * @param text text for instance message
     */
    public BbKitErrorBar(@NonNull ErrorStyle style, CharSequence text) {
        // The two login styles use LoginInlineBarBuilder and every other style uses the plain
        // slide-in builder. builder is final, so this choice is fixed for the life of the
        // instance.
        if (style == ErrorStyle.LoginInlineError || style == ErrorStyle.LoginInlineWarning) {
            this.builder = new LoginInlineBarBuilder().message(text);
        } else {
            this.builder = new BbKitSlideInErrorBar.Builder().message(text);
        }

        this.style = style;

        if (this.builder == null || style == null) {
            return;
        }

        // setListener and setManualDismiss later change this same builder object.
        builder.color(style.contentBgColorId, style.msgTxtColorId)
                .icon(style.iconDrawableId)
                .shouldAnimate(style.shouldAnimate)
                .onTouchDismissable(style.onTouchDismissable)
                .duration(style.duration);
    }

    /**
     * Show a BbKitErrorBar on the bottom of a view you provide using the NonCriticalError style
     *
     * @param text bar text
     * @param targetView the view to show error
     * @return an instance of BbKitErrorBar
     */
    public static BbKitErrorBar showNonCriticalErrorFromBottom(String text, View targetView) {
        BbKitErrorBar bbKitErrorBar = new BbKitErrorBar(ErrorStyle.NonCriticalError, text);
        bbKitErrorBar.showFromBottom(targetView);

        return bbKitErrorBar;
    }

    /**
     * Show a BbKitErrorBar on the bottom of a view you provide using the CriticalError style
     *
     * @param text bar text
     * @param targetView the view to show error
     * @return an instance of BbKitErrorBar
     */
    public static BbKitErrorBar showCriticalErrorFromBottom(String text, View targetView) {
        BbKitErrorBar bbKitErrorBar = new BbKitErrorBar(ErrorStyle.CriticalError, text);
        bbKitErrorBar.showFromBottom(targetView);

        return bbKitErrorBar;
    }

    /**
     * Shown from the bottom, so no anchor view is used.
     */
    public static BbKitErrorBar showCourseCompleteMessageFromBottom(String text, View targetView) {
        BbKitErrorBar bbKitErrorBar = new BbKitErrorBar(ErrorStyle.CourseCompleteMessage, text);

        bbKitErrorBar.showFromBottom(targetView);
        return bbKitErrorBar;
    }

    /**
     * Show a error bar Error inline within targetView if the targetView remains visible after the actionView animates
     * @param text bar text
     * @param actionView the view on which the user interacted triggered the error
     * @param targetView the view to show error
     * @return an instance of BbKitErrorBar
     */
    public static BbKitErrorBar showInlineWarning(String text, @Nullable View actionView, @NonNull View targetView) {
        BbKitErrorBar bbKitErrorBar = new BbKitErrorBar(ErrorStyle.InlineWarning, text);
        bbKitErrorBar.show(actionView, targetView);

        return bbKitErrorBar;
    }

    /**
     * Show a error bar Error inline within targetView if the targetView remains visible after the actionView animates
     * @param text bar text
     * @param actionView the view on which the user interacted triggered the error
     * @param targetView the view to show error
     * @return an instance of BbKitErrorBar
     */
    public static BbKitErrorBar showLoginInlineError(String text, @Nullable View actionView, @NonNull View targetView) {
        BbKitErrorBar bbKitErrorBar = new BbKitErrorBar(ErrorStyle.LoginInlineError, text);
        bbKitErrorBar.show(actionView, targetView);

        return bbKitErrorBar;
    }

    /**
     * Show a error bar Error inline within targetView if the targetView remains visible after the actionView animates
     * @param text bar text
     * @param actionView the view on which the user interacted triggered the error
     * @param targetView the view to show error
     * @return an instance of BbKitErrorBar
     */
    public static BbKitErrorBar showLoginInlineWarning(String text, @Nullable View actionView, @NonNull View targetView) {
        BbKitErrorBar bbKitErrorBar = new BbKitErrorBar(ErrorStyle.LoginInlineWarning, text);
        bbKitErrorBar.show(actionView, targetView);

        return bbKitErrorBar;
    }

    /**
     * Uses the ProhibitAssessmentMessage style, whose icon id is 0, and shows it from the bottom
     * of actionView.
     */
    public static BbKitErrorBar showTimeFromBottom(String text, View actionView) {
        BbKitErrorBar bbKitErrorBar = new BbKitErrorBar(ErrorStyle.ProhibitAssessmentMessage, text);
        bbKitErrorBar.showFromBottom(actionView);

        return bbKitErrorBar;
    }

    /**
     * Dismiss the slide bar if it is already shown
     */
    public void dismiss() {
        // Does nothing until show has built a bar.
        if (slideInBar == null) {
            return;
        }

        slideInBar.dismiss();
    }

    public boolean isShown() {
        // Returns false before the first successful show.
        return slideInBar != null && slideInBar.isShown();
    }

    public void setListener(ErrorViewListener listener) {
        if (builder == null) {
            return;
        }

        builder.callback(new ErrorBarDismissCallback(listener));
    }

    public void setManualDismiss(boolean should) {
        if (builder == null) {
            return;
        }

        // The flag is inverted. Manual dismiss true means touching the bar does not dismiss it.
        builder.onTouchDismissable(!should);
    }

    public void show(@Nullable View actionView, @NonNull View targetView) {
        // isShown is false when the view or any ancestor is not visible, or when the view is
        // detached. In that case nothing is built and the call only logs.
        if (targetView == null || !targetView.isShown()) {
            Logr.error("BbKitErrorBar", "can not show BbKitErrorBar since targetView is not shown. ");
            return;
        }

        // Only the three inline styles keep an anchor. Every other style is forced to a null
        // anchor, which also affects the reuse check below.
        if (style != ErrorStyle.InlineWarning && this.style != ErrorStyle.LoginInlineWarning && this.style != ErrorStyle.LoginInlineError) {
            actionView = null;
        }

        // The existing bar is reused only when the same anchor and target instances are passed
        // again. Otherwise the old bar is dismissed and a new one is built, so each instance owns
        // at most one bar.
        if (slideInBar == null || this.anchorView != actionView || this.targetView != targetView) {
            this.anchorView = actionView;
            this.targetView = targetView;

            if (slideInBar != null) {
                slideInBar.dismiss();
            }

            slideInBar = this.builder.parentFrom(this.targetView)
                    .parentFromAsRoot(BbKitSlideInBar.isSuitableParent(this.targetView))
                    .anchor(this.anchorView)
                    .build();
        }

        // Posted to the target view's message queue, so the runnable runs on the UI thread after
        // the current call returns.
        targetView.post(new ChoiceAnimationRunnable(15, this));
    }

    /**
     * Same as show with no anchor view.
     */
    public void showFromBottom(View targetView) {
        show(null, targetView);
    }
}
