/*
 * Demand module variant for later positions. It has its own layout, uses the header title view as
 * the city text, and animates the pie chart once, shortly after its first attach. In the shared
 * parent, this variant gets the nationwide or demand-in location title rather than the first
 * module's fallback.
 */
package com.melnofen.android.plannerdiscovery.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.TextView;

import com.melnofen.android.bbplannerdiscovery.R;

public class DiscoverItemViewDemandNonFirstModule extends DiscoverItemViewDemandShared {


    /**
     * Constructor
     *
     * @param context context
     */
    public DiscoverItemViewDemandNonFirstModule(Context context) {
        super(context);
    }

    /**
     * Constructor
     *
     * @param context context
     * @param attrs   AttributeSet
     */
    public DiscoverItemViewDemandNonFirstModule(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Constructor
     *
     * @param context  context
     * @param attrs    AttributeSet
     * @param defStyle default style
     */
    public DiscoverItemViewDemandNonFirstModule(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.bbplanner_discover_item_demand_non_first_module;
    }

    @Override
    public TextView getDemandCity() {
        return (TextView) findViewById(R.id.tv_demand_header_title);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        if (mShowAnimation) {
            // The animation is posted to the chart with a 100 ms delay rather than run inside
            // onAttachedToWindow. The flag is cleared at once, so later attaches post nothing
            // more.
            mDemandPieChart.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mDemandPieChart.animateXY(PIE_CHART_ANIMATION_DURATION, PIE_CHART_ANIMATION_DURATION);
                }
            }, 100);
            mShowAnimation = false;
        }
    }
}
