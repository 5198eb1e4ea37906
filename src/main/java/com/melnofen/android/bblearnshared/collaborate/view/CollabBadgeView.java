/*
 * A centred text badge whose background is a shape drawable, recoloured and given a border from
 * XML attributes. initDefaults must set that background before applyAttributes runs, because
 * setBadgeColor and setBorder act only when the background is a GradientDrawable.
 */
package com.melnofen.android.bblearnshared.collaborate.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.ColorInt;
import android.util.AttributeSet;
import android.view.Gravity;

import com.melnofen.android.bbkit.view.BbTextView;
import com.melnofen.android.bblearnshared.R;
import com.melnofen.android.bblearnshared.R;
import com.melnofen.android.bblearnshared.R;

public class CollabBadgeView extends BbTextView {

    public CollabBadgeView(Context context) {
        this(context, null);
    }

    public CollabBadgeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CollabBadgeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initDefaults();   
        applyAttributes(context, attrs, defStyleAttr);
    }

    private void applyAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray array = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CollabBadgeView, defStyleAttr, 0);
        // The fill defaults to white, and the border defaults to transparent with a width of 0.
        setBadgeColor(array.getColor(R.styleable.CollabBadgeView_badge_color, Color.WHITE));
        setBorder(array.getColor(R.styleable.CollabBadgeView_badge_border_color, Color.TRANSPARENT),
                array.getDimensionPixelSize(R.styleable.CollabBadgeView_badge_border_width, 0));
        // The TypedArray is recycled after both reads, because the values have already been
        // applied.
        array.recycle();
    }
    
    private void initDefaults() {
        setGravity(Gravity.CENTER);
        setBackgroundResource(R.drawable.collab_badge_shape);
        setMinimumWidth(getResources().getDimensionPixelSize(R.dimen.collab_badge_min_width));
        
        if (isInEditMode()) {
            // A sample count lets the layout editor preview the badge with text.
            setText("5");
        }
    }
    
    public void setBadgeColor(@ColorInt int color) {
        // mutate gives this view its own drawable state, so the colour change does not reach other
        // views that share the same resource. Any other background type is silently left
        // unchanged.
        if (getBackground() instanceof GradientDrawable) {
            ((GradientDrawable)getBackground().mutate()).setColor(color);
        }
    }

    public void setBorder(@ColorInt int color, int width) {
        if (getBackground() instanceof GradientDrawable) {
            ((GradientDrawable)getBackground().mutate()).setStroke(width, color);
        }
    }
}
