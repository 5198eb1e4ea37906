package com.melnofen.mobile.android.bbfoundation.util.attribute;

import android.content.res.Resources;

import com.melnofen.mobile.android.bbfoundation.R;
import com.melnofen.mobile.android.bbfoundation.util.DateFormatUtil;

import java.util.Calendar;

/**
 * Base class of attribute utility
 */
public class ContentAttributeUtil {

	/**
	 * duration is an epoch timestamp in milliseconds, not a length of time. This overload keeps
	 * the minutes.
	 */
	public static String getDateTimeString(long duration, Resources res) {
		return getDateTimeString(duration, res, false);
	}

	public static String getDateTimeString(long duration, Resources res, boolean ignoreMinute) {
		// Calendar.getInstance uses the device's default time zone and locale. The same timestamp
		// can therefore print differently on different devices.
		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(duration);
		return DateFormatUtil.getDateTimeStringFromDate(cal.getTime(), res, ignoreMinute);
	}

    /**
     * Inserts either the AX or the standard date text into the due-date template. Unlike
     * formatDateWithString, there is no option to drop the minutes.
     */
    public static String commonFormatDueDate(long milliseconds, Resources res, boolean isAx) {
    	return res.getString(
    			R.string.bbfoundation_attribute_util_due_date,
    			isAx ? getDateTimeStringForAx(milliseconds, res) :  getDateTimeString(milliseconds, res));
    }

    public static String commonFormatPostedDate(long milliseconds, Resources res, boolean isAx) {
    	return res.getString(
    			R.string.bbfoundation_attribute_util_posted,
    			isAx ? getDateTimeStringForAx(milliseconds, res) : getDateTimeString(milliseconds, res));
    }
    
    public static String getDateTimeStringForAx(long duration, Resources res) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(duration);
        return DateFormatUtil.getAxDateTimeStringFromDate(cal.getTime(), res);
    }

    /**
     * Get whether the given timestamp is within today, based on device default timezone.
     * @param time timestamp in milliseconds
     * @return true if the timestamp is today
     */
    public static boolean isToday(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        return DateFormatUtil.isTodayForDate(calendar.getTime());
    }

    /**
     * Get whether the given timestamp is within tomorrow, based on device default timezone.
     * @param time timestamp in milliseconds
     * @return true if the timestamp is tomorrow
     */
    public static boolean isWithinTomorrow(long time){
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        return DateFormatUtil.isTomorrowForDate(calendar.getTime());
    }

    /**
     * Get whether the given timestamp is within yesterday, based on device default timezone.
     * @param time timestamp in milliseconds
     * @return true if the timestamp is yesterday
     */
    public static boolean isWithinYesterday(long time){
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        return DateFormatUtil.isYesterdayForDate(calendar.getTime());
    }
}
