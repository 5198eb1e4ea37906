/*
 * Builds the fixed option lists for the event repeat drop-downs, each from new
 * BbKitPopupDropDownModel objects with the default choice preselected. The interval lists hold ten
 * entries: a singular label, then a formatted plural label for each count from 2 through 10. The
 * other lists are short and fixed. Each call returns a new list, so a caller can mark selections
 * without affecting later calls.
 */
package com.melnofen.android.bbcoursecalendar.addevent;

import android.content.Context;

import com.melnofen.android.bbcoursecalendar.R;

import java.util.ArrayList;
import java.util.List;

public class CalendarAddEventUtil {

    public static List<BbKitPopupDropDownModel> getDailyInterval(Context context) {
        List<BbKitPopupDropDownModel> repeatValues = new ArrayList<>();
        repeatValues.add(new BbKitPopupDropDownModel(context.getResources().getString(R.string.bbduedates_every_day), true));
        // value runs from 2 to 10, so with the first entry the list has ten items. String.format
        // fills the number into the plural resource string using the default locale.
        for (int value = 2; value < 11; value++) {
            repeatValues.add(new BbKitPopupDropDownModel(String.format(context.getResources().getString(R.string.bbduedates_every_days),value), false));
        }
        return repeatValues;
    }

    public static List<BbKitPopupDropDownModel> getWeekdays() {
        List<BbKitPopupDropDownModel> repeatValues = new ArrayList<>();
        // These are two-letter codes in Sunday-first order, none selected. They are the same codes
        // the event details dialog checks when it describes a weekly rule.
        repeatValues.add(new BbKitPopupDropDownModel("SU", false));
        repeatValues.add(new BbKitPopupDropDownModel("MO", false));
        repeatValues.add(new BbKitPopupDropDownModel("TU", false));
        repeatValues.add(new BbKitPopupDropDownModel("WE", false));
        repeatValues.add(new BbKitPopupDropDownModel("TH", false));
        repeatValues.add(new BbKitPopupDropDownModel("FR", false));
        repeatValues.add(new BbKitPopupDropDownModel("SA", false));
        return repeatValues;
    }

    public static List<BbKitPopupDropDownModel> getWeeklyInterval(Context context) {
        List<BbKitPopupDropDownModel> repeatValues = new ArrayList<>();
        repeatValues.add(new BbKitPopupDropDownModel(context.getResources().getString(R.string.bbduedates_every_week), true));
        // This is the same ten-item layout as the daily list, counted in weeks.
        for (int value = 2; value < 11; value++) {
            repeatValues.add(new BbKitPopupDropDownModel(String.format(context.getResources().getString(R.string.bbduedates_every_weeks),value), false));
        }
        return repeatValues;
    }

    public static List<BbKitPopupDropDownModel> getMonthlyInterval(Context context) {
        List<BbKitPopupDropDownModel> repeatValues = new ArrayList<>();
        repeatValues.add(new BbKitPopupDropDownModel(context.getResources().getString(R.string.bbduedates_every_month), true));
        // This is the same ten-item layout again, counted in months.
        for (int value = 2; value < 11; value++) {
            repeatValues.add(new BbKitPopupDropDownModel(String.format(context.getResources().getString(R.string.bbduedates_every_months),value), false));
        }
        return repeatValues;
    }

    public static List<BbKitPopupDropDownModel> getEndOccurance(Context context) {
        List<BbKitPopupDropDownModel> repeatValues = new ArrayList<>();
        // The first option, ending after a number of occurrences, starts selected.
        repeatValues.add(new BbKitPopupDropDownModel(context.getResources().getString(R.string.bbduedates_end_after_occurence), true));
        repeatValues.add(new BbKitPopupDropDownModel(context.getResources().getString(R.string.bbduedates_end_on_date), false));
        return repeatValues;
    }

    public static List<BbKitPopupDropDownModel> getRepeatEvents(Context context) {
        List<BbKitPopupDropDownModel> repeatValues = new ArrayList<>();
        // Weekly is the preselected repeat type. With three entries, this list is short enough for
        // the popup to wrap its height to the content.
        repeatValues.add(new BbKitPopupDropDownModel(context.getResources().getString(R.string.bbduedates_repeat_daily), false));
        repeatValues.add(new BbKitPopupDropDownModel(context.getResources().getString(R.string.bbduedates_repeat_weekly),true));
        repeatValues.add(new BbKitPopupDropDownModel(context.getResources().getString(R.string.bbduedates_repeat_monthly),false));
        return repeatValues;
    }
}
