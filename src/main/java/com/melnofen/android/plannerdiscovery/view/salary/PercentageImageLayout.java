/*
 * Layout that places one foreground image at the bottom, centered horizontally at a fraction of
 * the measured width. The image comes from a styled attribute, and once it is added, calls to
 * addView(View) are dropped. onMeasure reapplies the margins when setForegroundPercentage has
 * marked them dirty or when the width changed. setForegroundPercentage also applies them at once
 * if a measured width exists.
 */
package com.melnofen.android.plannerdiscovery.view.salary;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.FloatRange;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.melnofen.android.bbplannerdiscovery.R;

public class PercentageImageLayout extends RelativeLayout {

    /**
     * Fraction of the width where the image's center sits; the setter caps values above 1 but does
     * not raise values below 0.
     */
    @FloatRange(from = 0.0, to = 1.0)
    private float foregroundPercentage;

    /**
     * Set by setForegroundPercentage so the next measure reapplies the margins even when the width
     * is unchanged.
     */
    private boolean needsLayout = true;

    private ImageView foregroundView;

    private boolean allowChildViews = true;

    /**
     * Width used for the last margin update; a different width in onMeasure triggers a new update.
     */
    private int lastMeasuredWidth = 0;

    public PercentageImageLayout(Context context) {
        super(context);
    }

    public PercentageImageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        readForegroundAttributes(context, attrs);
    }

    public PercentageImageLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        readForegroundAttributes(context, attrs);
    }

    private void readForegroundAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PercentageImageLayout);

        int foregroundResId = a.getResourceId(R.styleable.PercentageImageLayout_layout_foreground_drawable, 0);

        a.recycle();

        // Without the attribute there is no foreground view, and updateForegroundMargins returns
        // early.
        if (foregroundResId != 0) {
            addForegroundView(context, foregroundResId);
        }
    }

    private void addForegroundView(Context context, int foregroundResId) {
        foregroundView = new ImageView(context);
        foregroundView.setImageResource(foregroundResId);
        foregroundView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(ALIGN_PARENT_BOTTOM);

        // This two-argument addView is not the overridden one, so it goes through even though
        // allowChildViews is still true at this point.
        addView(foregroundView, layoutParams);

        // From here on, addView(View) calls with a single argument are ignored.
        allowChildViews = false;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int measuredWidth = getMeasuredWidth();

        // Only recompute the margins when requested or when the width changed
        if ((needsLayout || (lastMeasuredWidth != measuredWidth))) {
            updateForegroundMargins(measuredWidth);

            lastMeasuredWidth = measuredWidth;
            needsLayout = false;
        }
    }

    @Override
    public void addView(View child) {
        if (allowChildViews) {
            super.addView(child);
        }
    }

    private void updateForegroundMargins(int width) {
        // Width is 0 before the first measure, so a percentage set earlier is applied later in
        // onMeasure through needsLayout.
        if (width == 0 || foregroundView == null) {
            return;
        }

        RelativeLayout.LayoutParams layoutParams = (LayoutParams) foregroundView.getLayoutParams();

        Drawable foreground = foregroundView.getDrawable();
        int foregroundWidth = foreground.getIntrinsicWidth();

        if (layoutParams != null) {
            // Centers the image on width times percentage: width 400, percentage 0.25 and image 40
            // give 100 - 20 = 80.
            layoutParams.setMarginStart( ((int) ((float) width * foregroundPercentage)) - foregroundWidth / 2);
            // With the same numbers the end margin is 100 - 400 - 20 = -320.
            layoutParams.setMarginEnd(((int)((float) width * foregroundPercentage)) - width - foregroundWidth / 2);

            foregroundView.setLayoutParams(layoutParams);

            // Requests another pass so the new margins take effect.
            this.requestLayout();
        }
    }

    public void setForegroundPercentage(float foregroundPercentage) {
        this.foregroundPercentage = foregroundPercentage;

        if (this.foregroundPercentage > 1f) {
            this.foregroundPercentage = 1f;
        }

        needsLayout = true;

        // Does nothing while the measured width is 0; onMeasure applies the value later.
        updateForegroundMargins(getMeasuredWidth());
    }
}
