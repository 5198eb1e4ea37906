/*
 * Fills the jobs-and-industries display items of a program from its bean data, choosing the work
 * by the item's type and enabling the item only when something can be shown. For job growth,
 * buildLineChartData cleans and sorts the program's growth list in place and turns neighbouring
 * entries into yearly percentage changes. addProjectionData then checks that at most one future
 * point exists and pads it with hidden mock items before the item accepts the list. Alumni
 * statistics copy graduate and salary figures, top titles copy the job list, and industry
 * distribution becomes up to five pie slices colored by their position. The methods are static and
 * share no state, but convertItemData reads the program's growth list after buildLineChartData has
 * altered it, so those two steps must run in that order.
 */
package com.melnofen.android.bbaptprograms.util;

import android.content.Context;

import com.melnofen.android.BbFoundation.log.Logr;
import com.melnofen.android.BbFoundation.util.CollectionUtil;
import com.melnofen.android.BbFoundation.util.NumFormatUtil;
import com.melnofen.android.BbFoundation.util.NumFormatUtil.NumType;
import com.melnofen.android.bbaptprograms.R;
import com.melnofen.android.bbaptprograms.data.jobsandindustries.AptJobsAndIndustriesDataAlumniStatistics;
import com.melnofen.android.bbaptprograms.data.jobsandindustries.AptJobsAndIndustriesDataBase;
import com.melnofen.android.bbaptprograms.data.jobsandindustries.AptJobsAndIndustriesDataDistribution;
import com.melnofen.android.bbaptprograms.data.jobsandindustries.AptJobsAndIndustriesDataDistribution$AptJobsAndIndustriesPieChartData;
import com.melnofen.android.bbaptprograms.data.jobsandindustries.AptJobsAndIndustriesDataJobGrowth;
import com.melnofen.android.bbaptprograms.data.jobsandindustries.AptJobsAndIndustriesDataJobGrowth$AptJobsAndIndustriesLineChartData;
import com.melnofen.android.bbaptprograms.data.jobsandindustries.AptJobsAndIndustriesDataJobTopTitle;
import com.melnofen.mobile.models.apt.alumni.bean.AlumniStatisticBean;
import com.melnofen.mobile.models.apt.job.bean.IndustryDistributionBean;
import com.melnofen.mobile.models.apt.job.bean.JobGrowthBean;
import com.melnofen.mobile.models.apt.job.bean.JobGrowthClusterBean;
import com.melnofen.mobile.models.apt.job.bean.SalaryBean;
import com.melnofen.mobile.models.apt.program.bean.ProgramBaseBean;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;

import unnamed.IndustryDistributionComparator;
import unnamed.JobGrowthComparator;

public class AptJobsAndIndustriesDataHelper {

    /**
     * Industries past this count are left out of both the slices and the total value set on the
     * item.
     */
    public final static int PIE_CHAT_MAX_ITEM_COUNT = 5;//pie chat maximum count limit
    /**
     * Number of hidden mock items added for each future point found by addProjectionData.
     */
    public final static int PROJECTION_MOCK_ITEM_COUNT = 2;//line chat projection mock item count

    /**
     * Maps the program data onto the given item and enables the item when there is data to show.
     *
     * @param program the data need to map item data
     * @param itemBase the item you want to bind with
     * @param context used to resolve the chart colors
     */
    public static void convertItemData(final ProgramBaseBean program, final AptJobsAndIndustriesDataBase itemBase, final Context context) {
        // A missing argument returns at once and leaves the item as it was, including its enabled
        // flag.
        if (program == null
                || itemBase == null
                || context == null) {
            return;
        }

        // Each branch sets this only when it found data, so the default branch and empty data
        // leave the item disabled by the call at the end.
        boolean isEnabled = false;

        switch (itemBase.getType()) {
            case JOB_GROWTH:
                final AptJobsAndIndustriesDataJobGrowth jobGrowthData = (AptJobsAndIndustriesDataJobGrowth)itemBase;
                jobGrowthData.getLineChartData().clear();

                // Only the first growth cluster is charted. buildLineChartData may return null for
                // short or unusable lists, and the new list is stored only when addProjectionData
                // accepts it, after mock items were inserted.
                if (program.getJobGrowths().size() > 0) {
                    final ArrayList<AptJobsAndIndustriesDataJobGrowth$AptJobsAndIndustriesLineChartData> newLineChatData = buildLineChartData(program.getJobGrowths().get(0).getJobGrowth());
                    if(addProjectionData(newLineChatData)){
                        jobGrowthData.setLineChartData(newLineChatData);
                    }
                }

                if (jobGrowthData.getLineChartData().size() > 0) {

                    // This is the same list buildLineChartData removed entries from and sorted, so
                    // its last bean lines up with the last chart item; e.g. job counts 200 then
                    // 250 give a projection growth of 25 formatted as a rate and a projection
                    // value of 250.
                    final ArrayList<JobGrowthBean> jobGrowthList = program.getJobGrowths().get(0).getJobGrowth();
                    final JobGrowthBean projectionData = jobGrowthList.get(jobGrowthList.size()-1);
                    final AptJobsAndIndustriesDataJobGrowth$AptJobsAndIndustriesLineChartData projectionItem = jobGrowthData.getLineChartData().get(jobGrowthData.getLineChartData().size()-1);
                    // The last chart item is still the last real point because mock items are
                    // inserted before it; the valid flag only records whether that point is a
                    // current or future year.
                    jobGrowthData.setProjectionValid(projectionItem.isProjectionData());
                    jobGrowthData.setProjectionGrowth(NumFormatUtil.formatNumber(projectionItem.getValue(), NumType.RATE));
                    jobGrowthData.setProjectionValue(NumFormatUtil.formatNumber(projectionData.getJobNum(), NumType.COMMON_NUMBER));
                    isEnabled = true;
                }
                break;
            case ALUMNI_STATISTICS:
                final AptJobsAndIndustriesDataAlumniStatistics alumniStatisticsData = (AptJobsAndIndustriesDataAlumniStatistics)itemBase;
                final SalaryBean salaryBean = program.getSalary();
                final AlumniStatisticBean alumniStatisticBean = program.getAlumniStatistic();

                // With neither bean the item stays disabled; with only one of them, just that half
                // is marked valid.
                if(salaryBean == null && alumniStatisticBean == null){
                    break;
                }

                if(alumniStatisticBean != null){
                    alumniStatisticsData.setGraduatesPerYear(alumniStatisticBean.getGraduatesPerYear());
                    alumniStatisticsData.setGraduationRate(alumniStatisticBean.getGradutaionRate());
                    alumniStatisticsData.setPGEmployment(alumniStatisticBean.getPostGradEmployment());
                    alumniStatisticsData.setGraduateValid(true);
                }
                if(salaryBean != null){
                    // Hourly rate is the median divided by 2080, e.g. a median of 52000 gives
                    // 25.0.
                    alumniStatisticsData.setHourlyRate(salaryBean.getMedian()/2080.0);
                    alumniStatisticsData.setMedianSalary(salaryBean.getMedian());
                    alumniStatisticsData.setSalaryValid(true);
                    alumniStatisticsData.setCurrencySymbol(salaryBean.getCurrencySymbol());
                }

                isEnabled = true;
                break;
            case JOP_TOP_TITLE:
                final AptJobsAndIndustriesDataJobTopTitle jobTopTitle = (AptJobsAndIndustriesDataJobTopTitle)itemBase;
                final ArrayList<String> jobTitles = program.getTopJobs();

                // Any non-empty title list enables the item, and that list reference is handed to
                // the item as is.
                if(!CollectionUtil.isEmpty(jobTitles)){
                    jobTopTitle.setTopJobsTitle(jobTitles);
                    jobTopTitle.setJobTopTitleValid(true);
                    isEnabled = true;
                }
                break;
            case INDUSTRY_DISTRIBUTION:
                final AptJobsAndIndustriesDataDistribution distributionData = (AptJobsAndIndustriesDataDistribution)itemBase;
                final ArrayList<AptJobsAndIndustriesDataDistribution$AptJobsAndIndustriesPieChartData> chartData = new ArrayList<>();
                final ArrayList<IndustryDistributionBean> industryDistribution = program.getIndustryDistribution();
                // Sorting happens in place on the program's own list, so the slices are its first
                // entries in the comparator's order.
                Collections.sort(industryDistribution, new IndustryDistributionComparator());

                //PIE chat color is set by the index.
                float tmpValue = 0;
                // With eight industries only the first five become slices, and only their
                // percentages add up in the total, e.g. 30, 25, 20, 10 and 5 give a total of 90.
                for (int i = 0; i < industryDistribution.size() && i < PIE_CHAT_MAX_ITEM_COUNT; ++i) {
                    final IndustryDistributionBean tmpBean = industryDistribution.get(i);

                    final AptJobsAndIndustriesDataDistribution$AptJobsAndIndustriesPieChartData data = new AptJobsAndIndustriesDataDistribution$AptJobsAndIndustriesPieChartData();
                    data.setValue(tmpBean.getGradHiringPct());
                    data.setName(tmpBean.getIndustry());

                    // The slice's position, not its industry, picks the color, so the first slice
                    // is always bright blue.
                    data.setColor(getPieChartColor(i, context));
                    chartData.add(data);
                    tmpValue += tmpBean.getGradHiringPct();
                }
                distributionData.setTotalValue(tmpValue);
                isEnabled =  chartData.size() > 0;

                // Slices are stored only when there is at least one; the total above is set either
                // way, as 0 for an empty list.
                if(isEnabled){
                    distributionData.setPieChartData(chartData);
                }
                break;
            default:
                break;
        }

        // Runs for every type, so an item that was enabled earlier is disabled when its data is
        // now missing.
        itemBase.setEnabled(isEnabled);
    }

    /**
     * Maps a slice position to a color resource; position 4 and anything beyond share dark blue.
     */
    private static int getPieChartColor(final int pos, final Context context){
        int colorRes;
        switch (pos){
            case 0:
                colorRes = R.color.bright_blue;
                break;
            case 1:
                colorRes = R.color.purple;
                break;
            case 2:
                colorRes = R.color.yellow;
                break;
            case 3:
                colorRes = R.color.grades_orange;
                break;
            case 4:
                colorRes = R.color.dark_blue;
                break;
            default:
                colorRes = R.color.dark_blue;
                break;
        }
        return context.getResources().getColor(colorRes);
    }

    /**
     * Counts enabled current or future points and, when there is at most one of them and at least
     * one other item, inserts PROJECTION_MOCK_ITEM_COUNT hidden mock items per future point before
     * the last item and returns true. It returns false without adding anything when the list is
     * empty, when a second future point is found, or when only future points remain.
     */
    private static boolean addProjectionData(final ArrayList<AptJobsAndIndustriesDataJobGrowth$AptJobsAndIndustriesLineChartData> itemList){
        boolean result;
        if(CollectionUtil.isEmpty(itemList)){
            Logr.warn(AptJobsAndIndustriesDataHelper.class.getSimpleName(),"line chat data list is empty !!!");
            result = false;
        }else{
            final int currentYear = Calendar.getInstance().get(Calendar.YEAR);
            final ArrayList<AptJobsAndIndustriesDataJobGrowth$AptJobsAndIndustriesLineChartData> removedList = new ArrayList<>();

            //When we want to Make the projection data look like several items, we will add several mock data for it
            final ArrayList<AptJobsAndIndustriesDataJobGrowth$AptJobsAndIndustriesLineChartData> projectionMockList = new ArrayList<>();

            int dataCount = 0;//Record how many projection items there are
            // Walks from the end; only enabled items are counted, so disabled gap fillers are
            // skipped.
            for(int i = itemList.size()-1;i >-1;--i){
                final AptJobsAndIndustriesDataJobGrowth$AptJobsAndIndustriesLineChartData lineChartItem = itemList.get(i);

                if(lineChartItem.getYear() >= currentYear && lineChartItem.isEnable()){
                    ++dataCount;
                    //The projection data need to be with other mock data to look like a list of items.
                    for (int j = 0;j < PROJECTION_MOCK_ITEM_COUNT;j++){
                        final AptJobsAndIndustriesDataJobGrowth$AptJobsAndIndustriesLineChartData mockItem = new AptJobsAndIndustriesDataJobGrowth$AptJobsAndIndustriesLineChartData();
                        mockItem.setYear(-1);//Set it as a mock data.
                        mockItem.setEnable(false);//Should not be displayed.
                        mockItem.setProjectionData(true);

                        // The first mock is appended and later ones go before the last mock; all
                        // mocks are alike, so only their count matters.
                        if(projectionMockList.size() == 0){
                            projectionMockList.add(mockItem);
                        }else{
                            projectionMockList.add(projectionMockList.size()-1,mockItem);
                        }
                    }

                    // A second future point ends the check with false before any mock reaches the
                    // item list.
                    if(dataCount > 1){
                        Logr.warn(AptJobsAndIndustriesDataHelper.class.getSimpleName(),"Projection count is invalid !!!");
                        return false;
                    }
                }
            }

            itemList.removeAll(removedList);
            // Example: three past items plus one future item give dataCount 1 and size 4, so two
            // mocks go in at index 3 for a size of 6; a list holding only that future item gives
            // false.
            if(CollectionUtil.isEmpty(itemList) || itemList.size() == dataCount){
                //There is no valid real data or only projection data in the list.
                result = false;
            }else{
                //The mock items go right before the last item.
                itemList.addAll(itemList.size()-1,projectionMockList);
                result = true;
            }
        }
        return result;
    }

    /**
     * We only show 10 years' job growth data in UI.
     * Besides, the data will be illegal sometimes, we need to judge it at first.
     * @param list The whole original list which we need to convert
     * @return the line chart items, or null if the list can't be charted
     */
    private static ArrayList<AptJobsAndIndustriesDataJobGrowth$AptJobsAndIndustriesLineChartData> buildLineChartData(final ArrayList<JobGrowthBean> list) {
        final ArrayList<AptJobsAndIndustriesDataJobGrowth$AptJobsAndIndustriesLineChartData> lineChartData;

        // Fewer than two entries give no pair to compare, so null is returned and the caller
        // stores nothing.
        if(list == null || list.size() < 2){
            return null;
        }

        //check irregular Item and time sequence
        final ArrayList<Integer> timeIds = new ArrayList<>();
        final ArrayList<JobGrowthBean> irregularItem = new ArrayList<>();
        int latestPastYear = -1;

        for(final JobGrowthBean item : list){
            final int year = item.getYear();
            // Entries with a job count of zero or less, which would be a divisor below, and any
            // later entry repeating a year already kept are marked for removal.
            if (item.getJobNum() <= 0 || timeIds.contains(year)) {
                irregularItem.add(item);
                continue;
            }

            // Tracks the latest kept year strictly before the current one; it anchors the ten-year
            // window below.
            if (year < Calendar.getInstance().get(Calendar.YEAR) && year > latestPastYear) {
                latestPastYear = year;
            }

            timeIds.add(year);
        }

        if (CollectionUtil.isNotEmpty(irregularItem)) {
            // Removal changes the caller's list too, which convertItemData later reads for the
            // projection value.
            list.removeAll(irregularItem);
            irregularItem.clear();
            Logr.warn("Invalid job growth item found !!! Removed it");
        }

        //we don't need to chart the list if size is less than 2 or latestPastYear == -1
        if(list == null || list.size() < 2 || latestPastYear == -1){
            return null;
        }

        //job growth need to be sorted by year.
        Collections.sort(list, new JobGrowthComparator());
        lineChartData = new ArrayList<>();

        //Each chart item is the growth between two neighbouring items of the sorted list.
        for(int i = 1;i < list.size();++i){
            final JobGrowthBean jobGrowthBean1 = list.get(i-1);
            final JobGrowthBean jobGrowthBean2 = list.get(i);

            // Keeps pairs whose later year is at most nine years before latestPastYear, and every
            // later pair; with latestPastYear L, a pair ending in L-9 is charted and one ending in
            // L-10 is not.
            if((latestPastYear-jobGrowthBean2.getYear()) <= 9){
                //Missing years between two items are filled with disabled items
                float jobNum1;
                final float jobNum2 = jobGrowthBean2.getJobNum();
                final AptJobsAndIndustriesDataJobGrowth$AptJobsAndIndustriesLineChartData dataItem = new AptJobsAndIndustriesDataJobGrowth$AptJobsAndIndustriesLineChartData();
                int yearGap = jobGrowthBean2.getYear() - jobGrowthBean1.getYear();
                // No gap fillers go before the first chart item or before a current or future
                // year, so the projection point directly follows the last past point.
                if (lineChartData.size() == 0 || jobGrowthBean2.getYear() >= Calendar.getInstance().get(Calendar.YEAR)) {
                    yearGap = 0;
                }

                // For a pair of years Y and Y+3 this adds disabled items for Y+1 and Y+2 before
                // the enabled item for Y+3.
                for (int k = 1; k < yearGap; k++) {
                    final AptJobsAndIndustriesDataJobGrowth$AptJobsAndIndustriesLineChartData tmpItem = new AptJobsAndIndustriesDataJobGrowth$AptJobsAndIndustriesLineChartData();
                    tmpItem.setEnable(false);
                    tmpItem.setYear(jobGrowthBean1.getYear() + k);
                    lineChartData.add(tmpItem);
                }

                jobNum1 = jobGrowthBean1.getJobNum();
                // Growth is the change relative to the earlier count in percent, e.g. 200 then 250
                // gives (250-200)/200*100 = 25.
                jobNum1 = jobNum2 - jobNum1;
                dataItem.setYear(jobGrowthBean2.getYear());
                dataItem.setValue(jobNum1 / jobGrowthBean1.getJobNum() * 100.0F);
                // Current and future years are flagged as projection points, which
                // addProjectionData then counts.
                dataItem.setProjectionData(jobGrowthBean2.getYear() >= Calendar.getInstance().get(Calendar.YEAR));
                dataItem.setEnable(true);
                lineChartData.add(dataItem);
            }
        }

        return lineChartData;
    }
}
