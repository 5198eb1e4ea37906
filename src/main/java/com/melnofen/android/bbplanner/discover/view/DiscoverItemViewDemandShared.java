/*
 * Demand item view that draws a two-layer ring chart: a fixed grey ring of three equal slices
 * behind a front ring whose three slices are coloured by demand level. It also shows a level note,
 * a fixed caption and the location text. The background is built once, at inflation. The front
 * chart, note and city are refreshed each time the base calls setViewImpl with DiscoverDemand
 * data, and the entrance animation plays on the first real render only.
 */
package com.melnofen.android.bbplanner.discover.view;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melnofen.android.BbKit.view.bbchart.bbpiechart.view.BbPieChart;
import com.melnofen.android.bbplanner.R;
import com.melnofen.android.bbplanner.discover.data.DiscoverDemand;
import com.melnofen.android.bbstudentshared.util.ViewUtil;
import com.melnofen.mobile.consts.planner.PlannerConstantEnum;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.utils.PercentFormatter;

import java.util.ArrayList;

public class DiscoverItemViewDemandShared extends DiscoverItemViewBase {

    private BbPieChart demandChart;
    private BbPieChart backgroundChart;
    private TextView demandNoteView;
    private TextView demandDescView;
    private TextView demandCityView;

    /**
     * The initializer runs only after the base constructor returns. That is harmless here because
     * this class's constructor passes no data, so setViewImpl cannot run during construction.
     */
    private boolean needsAnimation = true;


    public DiscoverItemViewDemandShared(Context context) {
        super(context);
    }

    @Override
    public void setViewImpl() {
        // Data of any other class leaves every view unchanged.
        if (mData instanceof DiscoverDemand) {
            // Mock data hides only the front chart; the grey background ring and the text views
            // keep their previous content.
            if (mData.isMock()) {
                demandChart.setVisibility(GONE);
            } else {
                demandChart.setVisibility(VISIBLE);
                setupPieChart(((DiscoverDemand)mData).getDemandType());
                // Starts empty, so a level outside the three cases clears any earlier note instead
                // of leaving it on screen.
                String note = "";
                switch (((DiscoverDemand)mData).getDemandType()) {
                    case HIGH:
                        note = mContext.getString(R.string.student_planner_discover_page_highlight_module_dynamic_graphic_high);
                        break;
                    case SLOWING_DOWN:
                        note = mContext.getString(R.string.student_planner_discover_page_highlight_module_dynamic_graphic_slowing_down);
                        break;
                    case STEADY:
                        note = mContext.getString(R.string.student_planner_discover_page_highlight_module_dynamic_graphic_steady);
                        break;
                    default:
                        break;

                }
                demandNoteView.setText(note);

                // The caption text never changes; only the city shown after it follows the data.
                demandDescView.setText(mContext.getString(R.string.student_planner_discover_page_highlight_module_demand_highest_in));

                demandCityView.setText(((DiscoverDemand)mData).getLocation());
            }
        }

    }

    /**
     * Private, so it is a separate method from the base class's own private setupLayout, not an
     * override. It builds the data-independent grey ring once, from inflateView.
     */
    private void setupLayout() {
        backgroundChart.setDrawHoleEnabled(true);
        backgroundChart.setHoleColorTransparent(true);
        backgroundChart.setTransparentCircleColor(Color.WHITE);
        backgroundChart.setDrawSliceText(false);
        // The charting library treats hole radius as a percentage of the chart radius; both charts
        // use 67.5, so their rings have the same thickness.
        backgroundChart.setHoleRadius(67.5f);
        backgroundChart.setDrawCenterText(false);
        backgroundChart.setRotationEnabled(false);
        backgroundChart.setCenterText("");
        backgroundChart.setDescription("");
        backgroundChart.getLegend().setEnabled(false);

        ArrayList<Entry> results = new ArrayList<>();
        ArrayList<String> xValues = new ArrayList<>();
        ArrayList<Integer> colors = new ArrayList<>();

        // Three entries of equal value 1 give three slices of one third each (120 degrees), with x
        // indices 0 to 2 matching the three blank labels.
        Entry result1 = new Entry(1f, 0);
        results.add(result1);
        Entry result2 = new Entry(1f, 1);
        results.add(result2);
        Entry result3 = new Entry(1f, 2);
        results.add(result3);

        xValues.add("");
        xValues.add("");
        xValues.add("");

        colors.add(mContext.getResources().getColor(R.color.discover_page_demand_color_grey));
        colors.add(mContext.getResources().getColor(R.color.discover_page_demand_color_grey));
        colors.add(mContext.getResources().getColor(R.color.discover_page_demand_color_grey));

        PieDataSet pieDataSet = new PieDataSet(results, "");
        // A slice space of 2 leaves gaps between segments. Values are not drawn, so the percent
        // formatter has no visible effect while drawing stays off.
        pieDataSet.setSliceSpace(2f);
        pieDataSet.setDrawValues(false);
        pieDataSet.setColors(colors);
        pieDataSet.setVisible(true);

        PieData data = new PieData(xValues, pieDataSet);
        data.setValueFormatter(new PercentFormatter());

        backgroundChart.setData(data);
        // Passing null clears any highlighted slice.
        backgroundChart.highlightValues(null);
    }

    /**
     * Rebuilds the front chart's data on every call; the slices are always equal in size, and only
     * their colours encode the level.
     */
    private void setupPieChart(PlannerConstantEnum.DemandLevelType demandType) {
        demandChart.setClickable(false);
        demandChart.setDrawHoleEnabled(true);
        demandChart.setHoleColorTransparent(true);
        demandChart.setTransparentCircleColor(Color.WHITE);
        demandChart.setDrawSliceText(false);
        demandChart.setHoleRadius(67.5f);
        demandChart.setDrawCenterText(true);
        demandChart.setRotationEnabled(false);
        demandChart.setCenterText("");
        demandChart.setDescription("");
        demandChart.getLegend().setEnabled(false);

        ArrayList<Entry> results = new ArrayList<>();
        ArrayList<String> xValues = new ArrayList<>();
        ArrayList<Integer> colors = new ArrayList<>();

        Entry result1 = new Entry(1f, 0);
        results.add(result1);
        Entry result2 = new Entry(1f, 1);
        results.add(result2);
        Entry result3 = new Entry(1f, 2);
        results.add(result3);

        xValues.add("");
        xValues.add("");
        xValues.add("");

        // The level shows as how many slices are coloured: HIGH is three green; STEADY is two
        // orange and one grey; SLOWING_DOWN is one red and two grey.
        switch (demandType) {
            case HIGH:
                colors.add(mContext.getResources().getColor(R.color.discover_page_demand_color_green));
                colors.add(mContext.getResources().getColor(R.color.discover_page_demand_color_green));
                colors.add(mContext.getResources().getColor(R.color.discover_page_demand_color_green));
                break;
            case STEADY:
                colors.add(mContext.getResources().getColor(R.color.discover_page_demand_color_orange));
                colors.add(mContext.getResources().getColor(R.color.discover_page_demand_color_orange));
                colors.add(mContext.getResources().getColor(R.color.discover_page_demand_color_grey));
                break;
            case SLOWING_DOWN:
                colors.add(mContext.getResources().getColor(R.color.discover_page_demand_color_red));
                colors.add(mContext.getResources().getColor(R.color.discover_page_demand_color_grey));
                colors.add(mContext.getResources().getColor(R.color.discover_page_demand_color_grey));
                break;
            default:
                break;
        }

        PieDataSet pieDataSet = new PieDataSet(results, "");
        pieDataSet.setSliceSpace(2f);
        pieDataSet.setDrawValues(false);
        pieDataSet.setColors(colors);
        pieDataSet.setVisible(true);

        PieData data = new PieData(xValues, pieDataSet);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextColor(Color.WHITE);

        demandChart.setData(data);
        demandChart.highlightValues(null);

        // Animates only the first time real data is drawn; later updateView calls swap in new data
        // without replaying the 300 ms animation on both axes.
        if (needsAnimation)
        {
            demandChart.animateXY(300, 300);
            needsAnimation = false;
        }
    }

    @Override
    public void inflateView() {
        mContentView = (ViewGroup) inflate(mContext, R.layout.bb_planner_discover_item_demand_shared, this);

        // The background is configured straight after lookup because it depends on no data and is
        // set up only this once.
        backgroundChart = (BbPieChart) ViewUtil.findViewById(this, R.id.pie_chart_demand_background);
        setupLayout();

        demandChart = (BbPieChart) ViewUtil.findViewById(this, R.id.pie_chart_demand);
        demandNoteView = (TextView) ViewUtil.findViewById(this, R.id.tv_demand_note);
        demandDescView = (TextView) ViewUtil.findViewById(this, R.id.tv_demand_desc);
        demandCityView = (TextView) ViewUtil.findViewById(this, R.id.tv_demand_desc_city);
    }

}
