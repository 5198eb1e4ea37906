/*
 * Shows short text centred on a shape background whose fill colour and border come from XML
 * attributes or later setter calls. The constructor runs initView before applyAttributes because
 * the colour setters act only when the background is a GradientDrawable, which collab_badge_shape
 * has to supply.
 */
package com.melnofen.android.collaborate.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.ColorInt;
import android.util.AttributeSet;
import android.view.Gravity;

import com.melnofen.android.collaborate.R;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

public class CollabBadgeView extends BbKitTextView{

    public CollabBadgeView(Context context) {
        this(context, null);
    }

    public CollabBadgeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CollabBadgeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
        applyAttributes(context, attrs, defStyleAttr);
    }

    private void applyAttributes(Context context, AttributeSet attributeSet, int defStyle) {
        TypedArray a = context.getTheme().obtainStyledAttributes(
                attributeSet,
                R.styleable.CollabBadgeView,
                defStyle,
                0);
        // Defaults are a white fill and a transparent border of width 0.
        setBadgeColor(a.getColor(R.styleable.CollabBadgeView_badge_color, Color.WHITE));
        setBorder(a.getColor(R.styleable.CollabBadgeView_badge_border_color, Color.TRANSPARENT), a.getDimensionPixelSize(R.styleable.CollabBadgeView_badge_border_width, 0));
        a.recycle();
    }

    private void initView() {
        setGravity(Gravity.CENTER);
        setBackgroundResource(R.drawable.collab_badge_shape);
        setMinimumWidth(getResources().getDimensionPixelSize(R.dimen.collab_badge_min_width));

        if (isInEditMode()) {
            // A sample count lets the layout editor preview the badge at a realistic size.
            setText("5");
        }
    }

    public void setBadgeColor(@ColorInt int mColor) {
        // mutate keeps the colour change on this badge's drawable instead of shared resource
        // state; other background types are left unchanged.
        if (getBackground() instanceof GradientDrawable) {
            ((GradientDrawable) getBackground().mutate()).setColor(mColor);
        }
    }

    public void setBorder(@ColorInt int mColor, int width) {
        if (getBackground() instanceof GradientDrawable) {
            ((GradientDrawable) getBackground().mutate()).setStroke(width, mColor);
        }
    }

}
