/*
 * Specializes the slide-in bar into a message bar that shows text, an optional icon, and optional
 * background and text colors. Its Builder starts from the bbkit_error_bar layout, an empty message
 * and icon adjusting turned on. The Builder's overrides only narrow the return type, so chained
 * calls keep the error-bar setters available. initView applies Params to the content view, once
 * from the base constructor and again on each updateMessage; NONE_RES_ID marks a resource field as
 * unset.
 */
package com.melnofen.mobile.android.bbkit.view;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.melnofen.mobile.android.bbkit.R;

public class BbKitSlideInErrorBar extends BbKitSlideInBar<BbKitSlideInErrorBar.Params> {

    public BbKitSlideInErrorBar(Params params) {
        super(params);
    }

    /**
     * Stores the text and reruns initView on the same content view, which also reapplies colors
     * and icon. A set messageResId still takes precedence over the new text.
     */
    public BbKitSlideInErrorBar updateMessage(CharSequence msg){
        mParams.messageText = msg;
        initView(mParams, mParams.contentView);
        return this;
    }

    @Override
    public void initView(@NonNull Params params, @NonNull View containerView){
        Resources res = containerView.getResources();

        // Colors apply only when set; otherwise the layout's own colors remain.
        if(params.backgroundColor != BbKitSlideInErrorBar.Params.NONE_RES_ID) {
            containerView.setBackgroundColor(res.getColor(params.backgroundColor));
        }

        // The lookup is null when custom content lacks this id, and then every text step below is
        // skipped.
        TextView tv = containerView.findViewById(params.messageViewId);
        if(tv != null) {
            if(params.textColor != BbKitSlideInErrorBar.Params.NONE_RES_ID){
                tv.setTextColor(res.getColor(params.textColor));
            }
            // A string resource wins over messageText. The builder sets messageText to "" by
            // default, so the view is cleared when no message is given.
            if(params.messageResId != BbKitSlideInErrorBar.Params.NONE_RES_ID){
                tv.setText(params.messageResId);
            }else
                tv.setText(params.messageText);
        }

        ImageView iconView = containerView.findViewById(params.iconViewId);
        if(iconView != null) {
            // This following priority set 1. resource id 2. drawable 3. gone of icon view
            if(params.iconResId != BbKitSlideInErrorBar.Params.NONE_RES_ID) {
                iconView.setImageResource(params.iconResId);
                iconView.setVisibility(View.VISIBLE);

            } else if(params.iconDrawable != null) {
                iconView.setImageDrawable(params.iconDrawable);
                iconView.setVisibility(View.VISIBLE);
            }
            else {
                iconView.setVisibility(View.GONE);
            }
            // mParams is the same object as params here, because the base constructor assigns it
            // before calling initView. The icon offset is reset to 0 before the listener that
            // repositions it against the text's lines is attached.
            if(mParams.shouldAdjustIcon && iconView.getVisibility() == View.VISIBLE) {
                if(tv != null) {
                    iconView.setTranslationY(0);
                    tv.addOnLayoutChangeListener(new MultiLineTranslateListener(iconView,tv));
                }
            }

        }
    }

    public static class Params extends BbKitSlideInBar.Params {
        public static final int NONE_RES_ID = -1;

        @ColorRes public int backgroundColor = NONE_RES_ID;

        /**
         * These ids are final, so any custom content must use these ids for its icon and message
         * views to be filled in.
         */
        @IdRes public final int iconViewId = R.id.bbkit_slide_in_bar_icon_iv;
        @DrawableRes public int iconResId = NONE_RES_ID;
        public Drawable iconDrawable;

        @IdRes public final int messageViewId = R.id.bbkit_slide_in_bar_msg_tv;
        @StringRes public int messageResId = NONE_RES_ID;
        public CharSequence messageText;
        @ColorRes public int textColor = NONE_RES_ID;

    }

    public static class Builder extends BbKitSlideInBar.Builder<BbKitSlideInErrorBar.Params>{

        /**
         * Defaults are applied in the constructor, so later calls replace them. A content(View)
         * call wins over this layout, because contentView takes precedence in the base
         * constructor.
         */
        public Builder() {
            super(new BbKitSlideInErrorBar.Params());
            content(R.layout.bbkit_error_bar);
            shouldAdjustIcon(true);
            message("");
        }

        /**
         * Sets both colors together; pass NONE_RES_ID for either to leave that one unchanged.
         */
        public Builder color(@ColorRes int bg, @ColorRes int text){
            mParams.backgroundColor = bg;
            mParams.textColor = text;
            return this;
        }

        /**
         * If both a drawable and an icon resource are set, initView uses the resource.
         */
        public Builder icon(Drawable d) {
            mParams.iconDrawable = d;
            return this;
        }

        public Builder icon(@DrawableRes int res) {
            mParams.iconResId = res;
            return this;
        }

        public Builder message(CharSequence text){
            mParams.messageText = text;
            return this;
        }

        public Builder message(@StringRes int res){
            mParams.messageResId = res;
            return this;
        }

        @Override
        public BbKitSlideInErrorBar build() {
            return new BbKitSlideInErrorBar(mParams);
        }


        @Override
        public Builder anchor(@Nullable View anchor) {
            super.anchor(anchor);
            return this;
        }

        @Override
        public Builder callback(Callback c) {
            super.callback(c);
            return this;
        }

        @Override
        public Builder duration(int duration) {
            super.duration(duration);
            return this;
        }

        @Override
        public Builder shouldAdjustIcon(boolean should) {
            super.shouldAdjustIcon(should);
            return this;
        }

        @Override
        public Builder shouldAnimate(boolean should) {
            super.shouldAnimate(should);
            return this;
        }

        @Override
        public Builder onTouchDismissable(boolean touchDismissable) {
            super.onTouchDismissable(touchDismissable);
            return this;
        }

        @Override
        public Builder parentFrom(@NonNull View parent) {
            super.parentFrom(parent);
            return this;
        }

        @Override
        public Builder parentFromAsRoot(boolean asRoot) {
            super.parentFromAsRoot(asRoot);
            return this;
        }

        /**
         * Reset the {@link BbKitSlideInBar.Params#contentView} value. Ignoring the <code>View</code> if <code> null </code>.
         *
         * @param view <code>Nullable</code> the customized view for slide in bar.
         * @return The <code>Builder</code> for further operation.
         */
        @Override
        public Builder content(@Nullable View view) {
            super.content(view);
            return this;
        }

        /**
         * Reset the {@link BbKitSlideInBar.Params#contentLayoutId} value.
         *
         * @param layoutId Layout id for customized content layout used as content
         * @return The <code>Builder</code> for further operation.
         */
        @Override
        public Builder content(@LayoutRes int layoutId) {
            super.content(layoutId);
            return this;
        }

    }


}
