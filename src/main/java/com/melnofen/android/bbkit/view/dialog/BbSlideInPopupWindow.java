/*
 * Shows a colored slide-in message popup with an icon, set up through a fluent builder. The
 * slideDown and slideUp factories create a Builder with a top or bottom animation style. Builder
 * calls fill one DialogParams object, and build passes it to the constructor. The constructor
 * takes its content from a custom view or an inflated layout, then looks up the bendy, message and
 * icon views by the ids in the params. It applies the three colors and the message, then sets
 * size, focus and animation in configureWindow. A dismiss listener is kept in a field and called
 * from a wrapper registered once with the base PopupWindow.
 */
package com.melnofen.android.BbKit.view.dialog;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;

import com.melnofen.android.BbKit.R;
import com.melnofen.android.BbKit.view.BbBendyView;

/**
 * Pop up window for slide dialog box.
 */

public class BbSlideInPopupWindow extends PopupWindow {

    public final Context context;
    /**
     * Same object the builder filled; setIcon writes iconRes back into it.
     */
    public DialogParams dialogParams;
    public BbBendyView bendyView;
    /**
     * Called by the wrapper registered in the constructor; may stay null, in which case dismissing
     * does nothing extra.
     */
    public OnDismissListener dismissListener;

    public BbSlideInPopupWindow(Context context, DialogParams dialogParams) {
        super(context);
        this.context = context;
        this.dialogParams = dialogParams;
        View layout;
        // A view given through replace(View, ...) takes precedence over layoutRes, which is then
        // not inflated at all.
        if (dialogParams.customView != null) {
            layout = dialogParams.customView;
        } else {
            LayoutInflater inflater =
                    LayoutInflater.from(context);
            // Inflated without a parent; the window's width and height come from configureWindow
            // instead.
            layout = inflater.inflate(this.dialogParams.layoutRes, null);
        }
        setContentView(layout);

        setBackgroundDrawable(new ColorDrawable(context.getResources()
                .getColor(this.dialogParams.primaryColor)));

        // The bendy, message and icon views are found by the ids in the params, so a replacement
        // layout has to use the default ids or pass its own through replace.
        bendyView = (BbBendyView) layout.findViewById
                (this.dialogParams.bendyViewId);

        TextView messageView = (TextView) layout.findViewById
                (this.dialogParams.messageViewId);

        ImageView iconView = (ImageView) layout.findViewById
                (this.dialogParams.iconViewId);

        // Primary color fills both the window background and the bendy view so the two match;
        // secondary colors the text and accent tints the icon.
        bendyView.setBackgroundColor(context.getResources()
                .getColor(this.dialogParams.primaryColor));
        bendyView.setBendyFillColor(context.getResources()
                .getColor(this.dialogParams.primaryColor));

        messageView.setTextColor(context.getResources().getColor(this
                .dialogParams.secondaryColor));

        // MULTIPLY multiplies the drawable's colors by the accent, so white pixels of the icon
        // come out in the accent color and darker ones stay darker.
        iconView.setColorFilter(context.getResources()
                .getColor(this.dialogParams.accentColor), PorterDuff.Mode
                .MULTIPLY);
        iconView.setImageResource(this.dialogParams.iconRes);
        // Registered once here; the override below only swaps the field, so a listener set after
        // construction is still called on dismiss.
        super.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                if (dismissListener != null) {
                    dismissListener.onDismiss();
                }
            }
        });
        // A null message, when none was set on the builder, leaves the text view empty.
        messageView.setText(this.dialogParams.message);
        // Runs last in the constructor and reads animationStyle from the params.
        configureWindow();
    }

    /**
     * Gets a new builder for slide down dialog box.
     * 
     * @param context context
     * @return a new builder
     */
    public static Builder slideDown(Context context) {
        return new Builder(context, R.style.PopupWindowTopSlideInAnimation);
    }

    /**
     * Gets a new builder for slide up dialog box.
     * 
     * @param context context
     * @return a new builder
     */
    public static Builder slideUp(Context context) {
        return new Builder(context, R.style.PopupWindowBottomSlideInAnimation);
    }

    /**
     * Full width, content height, focusable and outside-touchable, using the slide animation
     * chosen by the factory.
     */
    public final void configureWindow() {
        setWidth(FrameLayout.LayoutParams.MATCH_PARENT);
        setHeight(FrameLayout.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setAnimationStyle(this.dialogParams.animationStyle);
    }
    
    /**
     * Updates both the params and the icon view already on screen; the view is looked up again by
     * iconViewId on each call.
     */
    public void setIcon(@DrawableRes int icon){
        this.dialogParams.iconRes = icon;
        ((ImageView) getContentView().findViewById(this.dialogParams.iconViewId))
                .setImageResource(icon);
    }

    /**
     * Does not call super: the wrapper set in the constructor stays registered and forwards to
     * this field.
     */
    @Override
    public void setOnDismissListener(OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public static class Builder {

        public Context context;
        public DialogParams params;

        /**
         * Every other param keeps its DialogParams default until a builder method changes it.
         */
        public Builder(Context context, @StyleRes int animationStyle) {
            this.context = context;
            params = new DialogParams();
            params.animationStyle = animationStyle;
        }
        
        /**
         * Leaves iconViewId at its default, so the inflated layout needs an icon view under that
         * id.
         */
        public Builder replace(@LayoutRes int layout, @IdRes int bendyViewId, @IdRes int messageViewId){
            params.layoutRes = layout;
            params.messageViewId = messageViewId;
            params.bendyViewId = bendyViewId;
            return this;
        }
        
        /**
         * The given view replaces inflation entirely; any layoutRes set earlier is ignored by the
         * constructor.
         */
        public Builder replace(View layout, @IdRes int bendyViewId, @IdRes int messageViewId, @IdRes int imageViewId){
            params.customView = layout;
            params.messageViewId = messageViewId;
            params.bendyViewId = bendyViewId;
            params.iconViewId = imageViewId;
            return this;
        }

        public Builder color(@ColorRes int primaryColor, @ColorRes int
            secondaryColor, @ColorRes int accentColor) {
            params.primaryColor = primaryColor;
            params.secondaryColor = secondaryColor;
            params.accentColor = accentColor;
            return this;
        }

        /**
         * Resolves the string immediately with the builder's context; a later message call
         * replaces it.
         */
        public Builder message(@StringRes int messageResId) {
            params.message = context.getString(messageResId);
            return this;
        }

        public Builder message(CharSequence message) {
            params.message = message;
            return this;
        }
        
        public Builder icon(@DrawableRes int iconRes){
            params.iconRes = iconRes;
            return this;
        }
        
        /**
         * Each call makes a new window over the same params object, so windows built from one
         * builder share it.
         */
        public BbSlideInPopupWindow build() {
            return new BbSlideInPopupWindow(context, params);
        }

    }

    /**
     * Defaults refer to the library's own layout, view ids, colors, top slide animation and icon;
     * message has no default and stays null unless set.
     */
    public static class DialogParams {

        @StyleRes
        public int animationStyle = R.style.PopupWindowTopSlideInAnimation;

        @ColorRes
        public int primaryColor = R.color.bb_slide_in_window_primary;
        @ColorRes
        public int secondaryColor = R.color.bb_slide_in_window_second_primary;
        @ColorRes
        public int accentColor = R.color.bb_slide_in_window_accent;

        @LayoutRes
        public int layoutRes = R.layout.bb_layout_slide_in_window;
        
        @IdRes
        public int messageViewId = R.id.bb_slide_in_window_msg_tv;
        @IdRes
        public int iconViewId = R.id.bb_slide_in_window_icon_iv;
        @IdRes
        public int bendyViewId = R.id.bb_slide_in_window_bendy_view;

        @DrawableRes
        public int iconRes = R.drawable.error_alert_white;

        public CharSequence message;
        
        public View customView;
        
    }

}
