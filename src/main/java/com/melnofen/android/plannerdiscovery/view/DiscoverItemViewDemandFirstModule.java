/*
 * Demand module variant for the first position. It supplies its own layout, reads the city from
 * tv_demand_city, and starts the pie chart animation right away on its first attach to a window.
 * The shared parent does the binding, and there this class also selects the united-states fallback
 * text when no location is given.
 */
package com.melnofen.android.plannerdiscovery.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.TextView;

import com.melnofen.android.bbplannerdiscovery.R;

public class DiscoverItemViewDemandFirstModule extends DiscoverItemViewDemandShared {


    /**
     * Constructor
     *
     * @param context context
     */
    public DiscoverItemViewDemandFirstModule(Context context) {
        super(context);
    }

    /**
     * Constructor
     *
     * @param context context
     * @param attrs   AttributeSet
     */
    public DiscoverItemViewDemandFirstModule(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Constructor
     *
     * @param context  context
     * @param attrs    AttributeSet
     * @param defStyle default style
     */
    public DiscoverItemViewDemandFirstModule(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.bbplanner_discover_item_demand_first_module;
    }

    @Override
    public TextView getDemandCity() {
        return (TextView) findViewById(R.id.tv_demand_city);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // The flag starts true for each instance and is cleared here, so the animation plays once
        // even if the view is detached and attached again.
        if (mShowAnimation) {
            mDemandPieChart.animateXY(PIE_CHART_ANIMATION_DURATION, PIE_CHART_ANIMATION_DURATION);
            mShowAnimation = false;
        }
    }
}
