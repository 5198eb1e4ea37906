/*
 * Base for the job-demand module views. bindView reads a ModuleDemand from the item and colors a
 * three-slice pie chart by demand level. It then sets a level note, a location title and a
 * posted-jobs count phrased for the kind of item the module is based on. A grey three-slice
 * backdrop chart is configured once in findViews, while the demand chart is rebuilt on every bind.
 * Subclasses supply the layout and the city TextView, and use the protected chart, duration and
 * flag to animate once on attach.
 */
package com.melnofen.android.plannerdiscovery.view;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.melnofen.android.bbplannerdiscovery.R;
import com.melnofen.android.plannerdiscovery.PlannerDiscoverContract;
import com.melnofen.android.plannerdiscovery.model.Demand;
import com.melnofen.android.plannerdiscovery.model.module.ModuleDemand;
import com.melnofen.android.plannerdiscovery.utils.BbSpannableStringUtil;
import com.melnofen.android.plannerdiscovery.utils.DiscoverItemViewLocationUtils;
import com.melnofen.android.plannerdiscovery.view.bbpiechart.view.BbPieChart;
import com.melnofen.android.plannerdiscovery.viewdata.ItemViewData;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.utils.PercentFormatter;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

public abstract class DiscoverItemViewDemandShared extends BaseDiscoverItemView {
    /**
     * Duration passed to animateXY for both axes by the subclasses; MPAndroidChart takes it in
     * milliseconds.
     */
    protected static final int PIE_CHART_ANIMATION_DURATION = 300;

    /**
     * These view fields have no initializers because findViews fills them during the base
     * constructor; an initializer would reset them after super returns.
     */
    private BbPieChart backgroundPieChart;
    protected BbPieChart mDemandPieChart;
    private TextView noteText;
    private TextView descText;
    private TextView demandCityText;

    /**
     * Unlike the view fields, this initializer runs after the base constructor, which works
     * because findViews does not touch it. Subclasses clear it after the first animation.
     */
    protected boolean mShowAnimation = true;

    /**
     * Constructor
     *
     * @param context context
     */
    public DiscoverItemViewDemandShared(Context context) {
        super(context);
    }

    /**
     * Constructor
     *
     * @param context context
     * @param attrs   AttributeSet
     */
    public DiscoverItemViewDemandShared(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Constructor
     *
     * @param context  context
     * @param attrs    attrs
     * @param defStyle style
     */
    public DiscoverItemViewDemandShared(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void bindView(final ItemViewData viewData,
                         final PlannerDiscoverContract.DiscoverItemClickListener listener,
                         final int position) {
        final ModuleDemand moduleDemand = (ModuleDemand) viewData.getData();
        // A module with no demand data collapses the whole item to GONE. The else branch makes it
        // visible again, which a reused view needs.
        if (moduleDemand == null) {
            this.setVisibility(View.GONE);
        } else {
            this.setVisibility(View.VISIBLE);
            mDemandPieChart.setVisibility(View.VISIBLE);
            // Expects getDemand() to be non-null whenever the module is. The level drives both the
            // slice colors and the note below.
            setupPieChart(moduleDemand.getDemand().getLevel());

            // Stays empty for any level other than the three handled, so the note text is cleared
            // rather than left over from an earlier bind.
            String note = "";
            switch (moduleDemand.getDemand().getLevel()) {
                case HIGH:
                    note = getContext().getString(R.string.bbplanner_discover_highlight_module_dynamic_graphic_high);
                    break;
                case SLOWING_DOWN:
                    note = getContext().getString(R.string.bbplanner_discover_highlight_module_dynamic_graphic_slowing_down);
                    break;
                case STEADY:
                    note = getContext().getString(R.string.bbplanner_discover_highlight_module_dynamic_graphic_steady);
                    break;
                default:
                    break;
            }

            noteText.setText(note);

            // Stays null when the module has no location. Otherwise the location utility formats
            // the city, state and country.
            String demandCityStr = null;
            if (moduleDemand.getLocation() != null) {
                demandCityStr = DiscoverItemViewLocationUtils.getLocationFromBeanData(getContext(), moduleDemand.getLocation().getCity(), moduleDemand.getLocation().getState(), moduleDemand.getLocation().getCountry());
            }

            // The first-module subclass shows the bare location, or the united-states string when
            // it is empty. Every other subclass wraps a location in the demand-in format string,
            // or uses the nationwide title when it is empty.
            if (DiscoverItemViewDemandShared.this instanceof DiscoverItemViewDemandFirstModule) {
                if (StringUtil.isEmpty(demandCityStr)) {
                    demandCityStr = getResources().getString(R.string.bbplanner_discover_highlight_module_demand_united_states);
                }
            } else {
                if (StringUtil.isEmpty(demandCityStr)) {
                    demandCityStr = getResources().getString(R.string.bbplanner_discover_section_title_demand_nationwide);
                } else {
                    demandCityStr = getResources().getString(R.string.bbplanner_discover_section_title_demand_in, demandCityStr);
                }
            }

            demandCityText.setText(demandCityStr);

            // A total of Integer.MAX_VALUE hides the description entirely instead of printing a
            // count.
            if (moduleDemand.getDemand().getTotalPostedJobs() == Integer.MAX_VALUE) {
                descText.setVisibility(View.GONE);
            } else {
                // The count is formatted with the default locale's grouping, e.g. 1234 becomes
                // "1,234" in a US locale, while the raw int still picks the plural form below.
                String jobCount = NumberFormat.getNumberInstance().format(moduleDemand.getDemand().getTotalPostedJobs());

                String stringToSet = "";

                //Post count description
                if (viewData.getModuleTypeBasedOn() != null) {
                    // The module's base type chooses which plural resource phrases the count. With
                    // a null or unmatched base type the text stays empty, but the description is
                    // still made visible.
                    switch (viewData.getModuleTypeBasedOn()) {
                        case CAREER:
                            stringToSet = getResources().getQuantityString(R.plurals.bbplanner_discover_highlight_module_demand_career_jobs, moduleDemand.getDemand().getTotalPostedJobs(), jobCount);
                            break;

                        case SKILL:
                            stringToSet = getResources().getQuantityString(R.plurals.bbplanner_discover_highlight_module_demand_skill_jobs, moduleDemand.getDemand().getTotalPostedJobs(), jobCount);
                            break;

                        case MAJOR:
                            stringToSet = getResources().getQuantityString(R.plurals.bbplanner_discover_highlight_module_demand_major_jobs, moduleDemand.getDemand().getTotalPostedJobs(), jobCount);
                            break;
                        case PROGRAM:
                            stringToSet = getResources().getQuantityString(R.plurals.bbplanner_discover_highlight_module_demand_program_jobs, moduleDemand.getDemand().getTotalPostedJobs(), jobCount);
                            break;
                        default:
                            Logr.error("Wrong page type, type = " + viewData.getModuleTypeBasedOn());
                            break;
                    }

                }

                descText.setVisibility(View.VISIBLE);
                descText.setText(BbSpannableStringUtil.getString(stringToSet, getContext()));
            }

            // Focusability is turned on only in the branch with demand data, not for a hidden
            // item.
            setFocusable(true);
        }

    }

    @Override
    protected void findViews() {
        backgroundPieChart = (BbPieChart) findViewById(R.id.pie_chart_demand_background);
        // Called right after the lookup because the backdrop never depends on item data. It must
        // follow the findViewById call that assigns the field.
        setupBackgroundPieChart();
        mDemandPieChart = (BbPieChart) findViewById(R.id.pie_chart_demand);
        noteText = (TextView) findViewById(R.id.tv_demand_note);
        descText = (TextView) findViewById(R.id.tv_demand_desc);
        // Delegates to the subclass while the base constructor is still running, so the override
        // must use only findViewById and not its own fields.
        demandCityText = getDemandCity();
    }

    /**
     * Get demand city TextView
     *
     * @return demand city TextView
     */
    public abstract TextView getDemandCity();

    /**
     * Builds three equal slices of value 1, each a third of the ring, all grey. It uses a 67.5
     * percent hole and no labels, values, legend or rotation, giving a fixed grey ring.
     */
    private void setupBackgroundPieChart() {
        backgroundPieChart.setDrawHoleEnabled(true);
        backgroundPieChart.setHoleColorTransparent(true);

        backgroundPieChart.setTransparentCircleColor(Color.WHITE);

        backgroundPieChart.setDrawSliceText(false);

        backgroundPieChart.setHoleRadius(67.5f);

        backgroundPieChart.setDrawCenterText(false);

        backgroundPieChart.setRotationEnabled(false);

        backgroundPieChart.setCenterText("");
        backgroundPieChart.setDescription("");

        backgroundPieChart.getLegend().setEnabled(false);

        List<Entry> entries = new ArrayList<>();
        List<String> descriptions = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();

        // Entry takes the value first and the x index second, so these are three slices of equal
        // weight at indexes 0, 1 and 2.
        entries.add(new Entry(1f, 0));
        entries.add(new Entry(1f, 1));
        entries.add(new Entry(1f, 2));

        descriptions.add("");
        descriptions.add("");
        descriptions.add("");

        colors.add(getContext().getResources().getColor(R.color.bbplanner_discover_demand_color_grey));
        colors.add(getContext().getResources().getColor(R.color.bbplanner_discover_demand_color_grey));
        colors.add(getContext().getResources().getColor(R.color.bbplanner_discover_demand_color_grey));

        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setSliceSpace(2f);
        dataSet.setDrawValues(false);

        dataSet.setColors(colors);
        dataSet.setVisible(true);

        PieData data = new PieData(descriptions, dataSet);
        data.setValueFormatter(new PercentFormatter());

        backgroundPieChart.setData(data);

        // undo all highlights
        backgroundPieChart.highlightValues(null);
    }

    /**
     * Matches the backdrop's hole radius, slice values and spacing, but colors the slices by
     * level. HIGH fills all three green, STEADY colors two orange and leaves one grey, and
     * SLOWING_DOWN colors one red and two grey.
     */
    private void setupPieChart(Demand.DemandLevel level) {
        // Not clickable, so taps do not highlight slices. Center text drawing is enabled here, but
        // the text is empty.
        mDemandPieChart.setClickable(false);
        mDemandPieChart.setDrawHoleEnabled(true);
        mDemandPieChart.setHoleColorTransparent(true);

        mDemandPieChart.setTransparentCircleColor(Color.WHITE);

        mDemandPieChart.setDrawSliceText(false);

        mDemandPieChart.setHoleRadius(67.5f);

        mDemandPieChart.setDrawCenterText(true);

        mDemandPieChart.setRotationEnabled(false);

        mDemandPieChart.setCenterText("");
        mDemandPieChart.setDescription("");

        mDemandPieChart.getLegend().setEnabled(false);

        List<Entry> entries = new ArrayList<>();
        List<String> descriptions = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();

        entries.add(new Entry(1f, 0));
        entries.add(new Entry(1f, 1));
        entries.add(new Entry(1f, 2));

        descriptions.add("");
        descriptions.add("");
        descriptions.add("");

        // Colors are matched to the entries in order: the first slice gets the first color, and so
        // on.
        switch (level) {
            case HIGH:
                colors.add(getContext().getResources().getColor(R.color.bbplanner_discover_demand_color_green));
                colors.add(getContext().getResources().getColor(R.color.bbplanner_discover_demand_color_green));
                colors.add(getContext().getResources().getColor(R.color.bbplanner_discover_demand_color_green));
                break;
            case SLOWING_DOWN:
                colors.add(getContext().getResources().getColor(R.color.bbplanner_discover_demand_color_red));
                colors.add(getContext().getResources().getColor(R.color.bbplanner_discover_demand_color_grey));
                colors.add(getContext().getResources().getColor(R.color.bbplanner_discover_demand_color_grey));
                break;
            case STEADY:
                colors.add(getContext().getResources().getColor(R.color.bbplanner_discover_demand_color_orange));
                colors.add(getContext().getResources().getColor(R.color.bbplanner_discover_demand_color_orange));
                colors.add(getContext().getResources().getColor(R.color.bbplanner_discover_demand_color_grey));
                break;
            default:
                break;
        }

        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setSliceSpace(2f);
        dataSet.setDrawValues(false);

        dataSet.setColors(colors);
        dataSet.setVisible(true);

        PieData data = new PieData(descriptions, dataSet);
        data.setValueFormatter(new PercentFormatter());

        data.setValueTextColor(Color.WHITE);

        // Replaces the previous bind's data, so a reused view shows only the current level.
        mDemandPieChart.setData(data);

        // undo all highlights
        mDemandPieChart.highlightValues(null);
    }
}
