/*
 * Shows a job growth line chart by year, with a projection summary above it. setViewImpl first
 * fills the projection texts from the growth string, then styles the chart axes. It then turns
 * each line chart data item into an entry with a short year label and sets the y-axis range from
 * the smallest and largest values. The line and its circles stay off until triggerChartAnimation
 * turns them on and animates along x once, and resetChartAnimation turns them off again;
 * chartAnimated tracks which state the chart is in.
 */
package com.melnofen.android.bbaptprograms.view;

import com.melnofen.android.bbaptprograms.data.jobsandindustries.AptJobsAndIndustriesDataJobGrowth$AptJobsAndIndustriesLineChartData;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melnofen.android.bbkit.font.FontFamily;
import com.melnofen.android.bbkit.font.FontStyle;
import com.melnofen.android.bbkit.util.BbFontTypeFaceUtil;
import com.melnofen.android.BbKit.view.bbchart.bblinechart.data.BbLineDataSet;
import com.melnofen.android.BbKit.view.bbchart.bblinechart.view.BbLineChart;
import com.melnofen.android.BbKit.view.bbchart.bblinechart.view.BbYAxis;
import com.melnofen.android.bbaptprograms.R;
import com.melnofen.android.bbaptprograms.data.jobsandindustries.AptJobsAndIndustriesDataJobGrowth;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.text.NumberFormat;
import java.text.ParseException;
import java.util.ArrayList;

public class AptJobsAndIndustriesJobGrowthView extends AptJobsAndIndustriesBaseView {

    /**
     * Found and sized in inflateView, which runs inside the base constructor; the field has no
     * initializer, so that assignment is kept.
     */
    private BbLineChart lineChart;
    private boolean chartAnimated;
    private AptJobsAndIndustriesBaseView$VisibleHandler visibleHandler;

    /**
     * visibleHandler is stored only after the base constructor, which binds nothing during
     * construction because no data is set yet.
     */
    public AptJobsAndIndustriesJobGrowthView(Context context, AptJobsAndIndustriesBaseView$VisibleHandler visibleHandler) {
        super(context);
        this.visibleHandler = visibleHandler;
    }

    /**
     * Runs on every bind, so the axis styling is applied again and a new LineData replaces the
     * previous one each time.
     */
    private void init() {
        lineChart.getXAxis().setAxisLineColor(getContext().getResources().getColor(R.color.middle_light_grey));
        lineChart.getXAxis().setAxisLineWidth(1);
        lineChart.setXAxisRenderBackgroundColor(new int[]{getContext().getResources().getColor(R.color.background_grey), getContext().getResources().getColor(R.color.white)});
        lineChart.getXAxis().setTypeface(BbFontTypeFaceUtil.getTypeFace(getContext(), FontFamily.OPEN_SANS, FontStyle.REGULAR));
        lineChart.getXAxis().setTextSize(12);
        lineChart.getXAxis().setTextColor(getContext().getResources().getColor(R.color.dark_grey));

        lineChart.getAxisLeft().setGridColor(getContext().getResources().getColor(R.color.middle_light_grey));
        lineChart.getAxisLeft().setGridLineWidth(1);
        lineChart.getAxisLeft().setTypeface(BbFontTypeFaceUtil.getTypeFace(getContext(), FontFamily.OPEN_SANS, FontStyle.REGULAR));
        lineChart.getAxisLeft().setTextSize(12);
        lineChart.getAxisLeft().setXOffset(10);
        lineChart.getAxisLeft().setTextColor(getContext().getResources().getColor(R.color.dark_grey));

        AptJobsAndIndustriesDataJobGrowth jobGrowth = getData();
        ArrayList<String> xVals = new ArrayList<String>();
        ArrayList<Entry> yVals = new ArrayList<Entry>();
        ArrayList<Boolean> enableList = new ArrayList<Boolean>();
        ArrayList<Integer> projectionList = new ArrayList<Integer>();
        // These start values ensure the first data value replaces both bounds. With an empty list
        // they stay at these extremes and are passed unchanged to the y-axis.
        int maxValue = -Integer.MAX_VALUE;
        int minValue = Integer.MAX_VALUE;

        for (AptJobsAndIndustriesDataJobGrowth$AptJobsAndIndustriesLineChartData lineChartData : jobGrowth.getLineChartData()) {
            int index = jobGrowth.getLineChartData().indexOf(lineChartData);
            // The value is truncated to an int, so 12.7 becomes 12, both for the plotted point and
            // for the min and max.
            int value = (int)lineChartData.getValue();

            if (value > maxValue) {
                maxValue = value;
            }

            if (value < minValue) {
                minValue = value;
            }

            // Keeps the last two digits of the year behind an apostrophe, so 2024 becomes '24; a
            // year of two digits or fewer is used whole.
            String xLabel = lineChartData.getYear() + "";
            if (xLabel.length() > 2) {
                xLabel = xLabel.substring(xLabel.length()-2);
            }
            xVals.add("'" + xLabel);
            yVals.add(new Entry(value, index));
            enableList.add(lineChartData.isEnable());
            // Only projection items add their index, so this list is an ordered subset of the x
            // positions.
            if (lineChartData.isProjectionData()) {
                projectionList.add(index);
            }
        }

        BbLineDataSet dataSet = new BbLineDataSet(yVals, "");
        dataSet.setColor(getContext().getResources().getColor(R.color.purple));
        dataSet.setCircleSize(4);
        dataSet.setCircleColor(getContext().getResources().getColor(R.color.purple));
        dataSet.setLineWidth(1);
        dataSet.setDrawCircleHole(false);
        dataSet.setDrawValues(false);
        dataSet.setProjectionIndexList(projectionList);
        dataSet.setEnableList(enableList);
        // Before the animation has run, the line and circles are switched off so that a rebuild
        // does not show the chart ahead of its reveal.
        if (!chartAnimated) {
            dataSet.setLinearEnabled(false);
            dataSet.setDrawCircles(false);
        } else {
            dataSet.setLinearEnabled(true);
            dataSet.setDrawCircles(true);
        }
        ((BbYAxis)lineChart.getAxisLeft()).setMaxValueToAutoAdjust(maxValue);
        ((BbYAxis)lineChart.getAxisLeft()).setMinValueToAutoAdjust(minValue);

        lineChart.setDashGap(
                getContext().getResources().getDimensionPixelSize(R.dimen.apt_program_job_growth_chart_dash_on_gap),
                getContext().getResources().getDimensionPixelSize(R.dimen.apt_program_job_growth_chart_dash_off_gap));
        lineChart.setDashColor(getContext().getResources().getColor(R.color.middle_light_grey));

        ArrayList<LineDataSet> dataSetList = new ArrayList<LineDataSet>();
        dataSetList.add(dataSet);

        LineData data = new LineData(xVals, dataSetList);
        lineChart.setData(data);

        // Unlike the pie chart view, the animation starts immediately rather than after a posted
        // delay.
        if (visibleHandler != null && visibleHandler.isVisibleInScreen()) {
            triggerChartAnimation();
        }
    }

    /**
     * Fills the projection header. When the projection is valid, it shows a status text coloured
     * by growth band and a detail line built from the growth string and value; otherwise it hides
     * the header.
     */
    private void bindProjection() {
        AptJobsAndIndustriesDataJobGrowth data = getData();
        TextView projectionDetail = (TextView)mContentView.findViewById(R.id.apt_job_growth_subtitle_detail_growth);
        TextView projectionDetailWithParenthesis = (TextView)mContentView.findViewById(R.id.apt_job_growth_subtitle_detail_parenthesis);
        ViewGroup projectionLayout = (ViewGroup)mContentView.findViewById(R.id.apt_job_growth_subtitle_detail);
        double growthRate = 0;

        // The growth string is parsed with the default-locale number format after the percent sign
        // is removed, so "12.5%" gives 12.5; a parse failure leaves the rate at 0.
        try {
            growthRate = NumberFormat.getNumberInstance().parse(data.getProjectionGrowth().replace("%","")).doubleValue();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        if (data.getProjectionValid()) {
            projectionLayout.setVisibility(View.VISIBLE);
            // A rate of exactly 0 hides the status text, although the detail line is still filled.
            if (growthRate != 0) {
                projectionDetail.setVisibility(View.VISIBLE);
            } else {
                projectionDetail.setVisibility(View.GONE);
            }
            int status;
            int color;
            // Bands: 10 or more is strong growth, above 0 is moderate growth, above -10 is
            // moderate decline, and -10 or below is strong decline. For example, -3 gives a
            // moderate decline in the negative colour.
            if (growthRate >= 10) {
                status = R.string.student_apt_job_industry_strong_employment_growth;
                color = R.color.apt_positive_growth;
            } else if (growthRate > 0){
                status = R.string.student_apt_job_industry_moderate_employment_growth;
                color = R.color.apt_positive_growth;
            } else if (growthRate > -10){
                status = R.string.student_apt_job_industry_moderate_employment_decline;
                color = R.color.apt_negative_growth;
            } else {
                status = R.string.student_apt_job_industry_strong_employment_decline;
                color = R.color.apt_negative_growth;
            }
            projectionDetail.setText(getResources().getText(status));
            projectionDetail.setTextColor(getResources().getColor(color));
            // The resource string is used as a format pattern that receives the raw growth string
            // and then the projection value.
            String detail = String.format((String)getResources().getText(R.string.student_apt_job_industry_growth_detail), data.getProjectionGrowth(), data.getProjectionValue());
            projectionDetailWithParenthesis.setText(detail);

        } else {
            projectionLayout.setVisibility(View.GONE);
            projectionDetail.setVisibility(View.GONE);
        }
    }


    @Override
    public void setViewImpl() {
        if (getData() != null) {
            bindProjection();
            init();
        }
    }

    @Override
    public void inflateView() {
        mContentView = (ViewGroup)inflate(mContext, R.layout.apt_jobs_and_industries_item_job_growth, this);
        lineChart = (BbLineChart)mContentView.findViewById(R.id.bb_line_chart);
        // Gives the chart a fixed height from a dimension resource while it fills the width.
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, getContext().getResources().getDimensionPixelSize(R.dimen.apt_program_job_growth_chart_view_height));
        lineChart.setLayoutParams(params);
    }

    /**
     * A replaced handler is only consulted the next time the chart is bound.
     */
    public void setVisibleHandler(AptJobsAndIndustriesBaseView$VisibleHandler visibleHandler) {
        this.visibleHandler = visibleHandler;
    }

    /**
     * Enables line drawing on BbLineDataSet entries and circles on every data set, then animates
     * along x for 1000 ms; the flag makes later calls do nothing until a reset.
     */
    public void triggerChartAnimation() {
        if (!chartAnimated) {
            LineData lineData = lineChart.getData();
            for (LineDataSet dataSet : lineData.getDataSets()) {
                if (dataSet instanceof BbLineDataSet) {
                    ((BbLineDataSet) dataSet).setLinearEnabled(true);
                }
                dataSet.setDrawCircles(true);
            }
            lineChart.animateX(1000);
            chartAnimated = true;
        }
    }

    /**
     * Turns the line and circles off and clears the flag without animating, so the next trigger
     * plays the animation again.
     */
    public void resetChartAnimation() {
        LineData lineData = lineChart.getData();
        for (LineDataSet dataSet : lineData.getDataSets()) {
            if (dataSet instanceof BbLineDataSet) {
                ((BbLineDataSet) dataSet).setLinearEnabled(false);
            }
            dataSet.setDrawCircles(false);
        }
        chartAnimated = false;
    }
}
