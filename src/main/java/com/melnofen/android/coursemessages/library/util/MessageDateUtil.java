package com.melnofen.android.coursemessages.library.util;

import android.content.Context;

import com.melnofen.mobile.android.bbfoundation.util.DateFormatUtil;
import com.melnofen.mobile.android.bbfoundation.util.DateUtil;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Util class for handing date format
 */

public class MessageDateUtil {


    public static String getMessageDate(long date, Context context){
        return DateFormatUtil.formatDateTimeSmall(new Date(date),context);
    }

    public static String getMessageDetailDate(long date, Context context){
        return DateFormatUtil.formatDateTimeLarge(new Date(date),context);
    }

    /**
     * Returns date format for replied messages
     * - full date of the default locale followed by "hh:mm a"
     * @param timestamp timestamp for the message
     * @return String represents date format for replied message
     */
    public static String getReplyDateFormat(long timestamp) {
        Calendar cal = DateUtil.getDateCalendar(timestamp);
        StringBuilder sb = new StringBuilder();
        DateFormat dateFormat = SimpleDateFormat.getDateInstance(SimpleDateFormat.FULL);
        sb.append(dateFormat.format(cal.getTime())).append(" ");
        Date date = cal.getTime();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("hh:mm a", Locale.US);
        sb.append(simpleDateFormat.format(date).toString());
        return sb.toString();
    }
}
