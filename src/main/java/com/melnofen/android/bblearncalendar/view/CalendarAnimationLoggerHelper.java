/*
 * Debug logging helper for calendar animations. Both log methods write only while the static DEBUG
 * flag is true. It is false by default, so they do nothing until someone sets it.
 */
package com.melnofen.android.bblearncalendar.view;

import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.DateUtil;

import java.util.Calendar;

public class CalendarAnimationLoggerHelper {

    public static boolean DEBUG = false;
    public static String TAG = "CalendarAnimation";

    public static void log(String string) {
        if (DEBUG) {
            Logr.debug(TAG, string);
        }
    }

    /**
     * Logs the label followed by the year, month and day of timeStamp. Calendar.MONTH is
     * zero-based, so January is logged as month 0.
     */
    public static void log(String dateInfo, long timeStamp) {
        if (DEBUG) {
            Calendar calendar = DateUtil.getDateCalendar(timeStamp);
            String date  =  dateInfo + " year : " + calendar.get(Calendar.YEAR) + " month : " + calendar.get(Calendar.MONTH)  + " day of month : " + calendar.get(Calendar.DAY_OF_MONTH);
            Logr.debug(TAG, date);
        }
    }

}
