/*
 * Shows a pie chart of a distribution together with up to five description rows, each giving an
 * entry's name, percentage and colour. The single-argument base constructor leaves the data null,
 * so binding starts with updateView, which runs setViewImpl to set the title, build the chart and
 * fill the rows. The chart's data set stays invisible until triggerChartAnimation reveals and
 * animates it once. resetChartAnimation hides it again so that a later trigger replays the
 * animation, and chartAnimated records which of these states is current.
 */
package com.melnofen.android.bbaptprograms.view;

import com.melnofen.android.bbaptprograms.data.jobsandindustries.AptJobsAndIndustriesDataDistribution$AptJobsAndIndustriesPieChartData;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melnofen.android.BbFoundation.util.NumFormatUtil;
import com.melnofen.android.BbKit.view.bbchart.bbpiechart.view.BbPieChart;
import com.melnofen.android.bbaptprograms.R;
import com.melnofen.android.bbaptprograms.data.jobsandindustries.AptJobsAndIndustriesDataDistribution;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.utils.PercentFormatter;

import java.util.ArrayList;

import unnamed.ChartAnimationRunnable;

public class AptJobsAndIndustriesDistributionView extends AptJobsAndIndustriesBaseView {

    private BbPieChart pieChart;
    /**
     * True once the reveal animation has run; read when the chart is rebuilt so that new data
     * keeps the current shown or hidden state.
     */
    private boolean chartAnimated;
    private AptJobsAndIndustriesBaseView$VisibleHandler visibleHandler;

    /**
     * The handler is stored only after the base constructor returns, so it is null during that
     * first setView, which binds nothing because no data is set yet.
     */
    public AptJobsAndIndustriesDistributionView(Context context, AptJobsAndIndustriesBaseView$VisibleHandler visibleHandler) {
        super(context);
        this.visibleHandler = visibleHandler;
    }

    @Override
    public void setViewImpl() {
        init();
        bindChart();
        bindDistributionItems();
    }

    @Override
    public void inflateView() {
        mContentView = (ViewGroup)inflate(mContext, R.layout.apt_jobs_and_industries_item_industry_distribution, this);
    }

    /**
     * This init is private to this class and unrelated to the base class's init, so defining it
     * here does not change construction.
     */
    private void init() {
        ((TextView)mContentView.findViewById(R.id.apt_job_distribution_title)).setText(getData().getTitle());
    }

    private void bindChart() {
        AptJobsAndIndustriesDataDistribution data = getData();
        pieChart = (BbPieChart)mContentView.findViewById(R.id.apt_job_distribution_pie_chart);
        pieChart.setDrawHoleEnabled(true);
        pieChart.setHoleColorTransparent(true);
        pieChart.setTransparentCircleColor(Color.WHITE);
        pieChart.setDrawSliceText(false);
        pieChart.setHoleRadius(62.5f);
        pieChart.setDrawCenterText(true);
        pieChart.setRotationEnabled(false);
        pieChart.setCenterText("");
        pieChart.setDescription("");
        pieChart.getLegend().setEnabled(false);

        ArrayList<AptJobsAndIndustriesDataDistribution$AptJobsAndIndustriesPieChartData> chartDataList = data.getPieChartData();
        ArrayList<Entry> yValue = new ArrayList<Entry>();
        ArrayList<String> xValue = new ArrayList<String>();
        ArrayList<Integer> colorValue = new ArrayList<Integer>();

        for (int i=0; i<chartDataList.size(); i++) {
            // Each slice is the entry's share of the total, so values 30 and 90 with a total of
            // 120 give slices of 0.25 and 0.75. The entry index is the x position that pairs each
            // slice with its name in xValue.
            float value = (float)(chartDataList.get(i).getValue() / data.getTotalValue());
            yValue.add(new Entry(value, i));
            xValue.add(chartDataList.get(i).getName());
            int color = chartDataList.get(i).getColor();
            colorValue.add(color);
        }

        PieDataSet dataSet = new PieDataSet(yValue, "");
        dataSet.setSliceSpace(0f);
        dataSet.setDrawValues(false);
        dataSet.setColors(colorValue);
        dataSet.setVisible(chartAnimated);

        PieData pieData = new PieData(xValue, dataSet);
        pieData.setValueFormatter(new PercentFormatter());
        pieData.setValueTextColor(Color.WHITE);

        pieChart.setData(pieData);
        // Clearing highlights stops a selection made on the previous data from being drawn on the
        // new data.
        pieChart.highlightValues(null);

        // When the host reports this view on screen, the animation starts through a
        // ChartAnimationRunnable posted 700 ms later rather than right away.
        if (visibleHandler != null && visibleHandler.isVisibleInScreen()) {
            postDelayed(new ChartAnimationRunnable(this), 700);
        }
    }

    /**
     * Maps a row position to one of the five fixed description rows in the layout; any position
     * outside 0 to 4 falls back to the first row.
     */
    private int getDescriptionViewId(int postion) {
        int viewId;

        switch (postion) {
            case 0:
                viewId = R.id.apt_jobs_distribution_first_description;
                break;
            case 1:
                viewId = R.id.apt_jobs_distribution_second_description;
                break;
            case 2:
                viewId = R.id.apt_jobs_distribution_third_description;
                break;
            case 3:
                viewId = R.id.apt_jobs_distribution_fourth_description;
                break;
            case 4:
                viewId = R.id.apt_jobs_distribution_fifth_description;
                break;
            default:
                viewId = R.id.apt_jobs_distribution_first_description;
        }

        return viewId;
    }

    /**
     * Shows one row per chart entry and hides the divider under the last shown row, then hides the
     * remaining rows up to the fifth, so with three entries rows four and five are gone.
     */
    private void bindDistributionItems() {
        ArrayList<AptJobsAndIndustriesDataDistribution$AptJobsAndIndustriesPieChartData> chartDataList = ((AptJobsAndIndustriesDataDistribution)getData()).getPieChartData();

        for (int i=0; i<chartDataList.size(); i++) {
            int itemId = getDescriptionViewId(i);
            ViewGroup itemView = (ViewGroup)mContentView.findViewById(itemId);
            itemView.setVisibility(View.VISIBLE);
            ((TextView)itemView.findViewById(R.id.jobs_and_industry_pie_distribution_name)).setText(chartDataList.get(i).getName());
            ((TextView)itemView.findViewById(R.id.jobs_and_industry_pie_distribution_pct_value)).setText(NumFormatUtil.formatNumber(chartDataList.get(i).getValue() * 100.0, NumFormatUtil.NumType.RATE));
            ((ImageView)itemView.findViewById(R.id.jobs_and_industry_pie_square_icon)).setColorFilter(chartDataList.get(i).getColor());
            View divider = itemView.findViewById(R.id.jobs_and_industry_pie_description_divider);
            if (i == chartDataList.size() - 1) {
                divider.setVisibility(View.GONE);
            } else {
                divider.setVisibility(View.VISIBLE);
            }
        }

        for (int i=chartDataList.size(); i<5; i++) {
            int itemId = getDescriptionViewId(i);
            ViewGroup itemView = (ViewGroup)mContentView.findViewById(itemId);
            itemView.setVisibility(View.GONE);
        }


    }

    /**
     * Reveals the hidden data set and animates both axes for 1000 ms; the chartAnimated check
     * makes repeat calls do nothing until resetChartAnimation runs.
     */
    public void triggerChartAnimation() {
        if (!chartAnimated) {
            PieData pieData = pieChart.getData();
            for (PieDataSet dataSet : pieData.getDataSets()) {
                dataSet.setVisible(true);
            }


            pieChart.animateXY(1000, 1000, Easing.EasingOption.EaseOutQuart, Easing.EasingOption.EaseOutQuart);
            chartAnimated = true;
        }
    }

    /**
     * Hides the data set and clears chartAnimated, so the next triggerChartAnimation plays the
     * reveal again.
     */
    public void resetChartAnimation() {
        PieData pieData = pieChart.getData();
        for (PieDataSet dataSet : pieData.getDataSets()) {
            dataSet.setVisible(false);
        }

        chartAnimated = false;
    }
}
