/*
 * Inflates an inline bar layout into this LinearLayout, then restyles its icon, background and
 * message for either an error or a warning before making the whole view visible; dismissing only
 * hides it. Each of the three constructors calls initViews, so the three child view fields are set
 * before any show or dismiss method can run.
 */
package com.melnofen.mobile.android.bbkit.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.melnofen.mobile.android.bbkit.R;

/**
 * Inline error or warning bar that stays in the layout until it is dismissed
 */

public class BbKitErrorBarStaticView extends LinearLayout {

    public LinearLayout contentView;
    public ImageView iconView;
    public TextView messageView;

    public BbKitErrorBarStaticView(Context context) {
        super(context);
        initViews(context);
    }

    public BbKitErrorBarStaticView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public BbKitErrorBarStaticView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * View.inflate with this as the root attaches the layout's children to this view, and the
     * three fields are then looked up from those children; a second call would attach another copy
     * of the layout.
     */
    public final void initViews(Context context) {
        View.inflate(context, R.layout.bbkit_error_bar_inline, this);
        iconView = findViewById(R.id.bbkit_slide_in_bar_icon_iv);
        messageView = findViewById(R.id.bbkit_slide_in_bar_msg_tv);
        contentView = findViewById(R.id.bbkit_slide_in_bar_content);
    }

    /**
     * Resolves the string resource and hands off to the String overload, so both entry points
     * style the bar the same way.
     */
    public void showErrorView(@StringRes int message) {
        showErrorView(getResources().getString(message));
    }

    public void showErrorView(String message) {
        // Every visual property is set on each call, so switching the same view between error and
        // warning keeps no styling from the previous call.
        iconView.setImageResource(R.drawable.ic_inline_error_attention);
        iconView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        // Resources.getColor(int, Theme) with a null theme needs API 23 or newer.
        contentView.setBackgroundColor(getResources().getColor(R.color.bbkit_inline_error_red, null));
        messageView.setTextColor(getResources().getColor(R.color.bbkit_dark_grey, null));
        messageView.setText(message);

        // The view becomes visible only after its icon, colors and text are updated.
        setVisibility(VISIBLE);
    }

    public void showWarningView(@StringRes int message) {
        showWarningView(getResources().getString(message));
    }

    public void showWarningView(String message) {
        iconView.setImageResource(R.drawable.ic_inline_warning_information);
        iconView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        contentView.setBackgroundColor(getResources().getColor(R.color.bbkit_inline_warning_blue, null));
        messageView.setTextColor(getResources().getColor(R.color.bbkit_dark_grey, null));
        messageView.setText(message);

        setVisibility(VISIBLE);
    }

    /**
     * GONE rather than INVISIBLE releases the bar's space in the parent layout; its content stays
     * and is overwritten by the next show call.
     */
    public void dismissErrorBar() {
        setVisibility(GONE);
    }
}
