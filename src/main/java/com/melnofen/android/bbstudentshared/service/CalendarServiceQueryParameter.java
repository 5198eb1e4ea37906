/*
 * Describes one calendar query window: a query date, a direction, start and end times derived from
 * the week holding that date, and a minimum result count.
 */
package com.melnofen.android.bbstudentshared.service;

import com.melnofen.mobile.android.bbfoundation.util.DateUtil;
import com.melnofen.mobile.student.consts.Constants;

import java.util.Map;

public class CalendarServiceQueryParameter extends QueryParameterBase {

    public static final long sixDaysInMillis = DateUtil.DAY_IN_MILLIS * 6;

    public long mQueryDate;

    // Data Type, Forward or Backward
    public Constants.CalendarScrollType mDataQueryType;

    public long mStartDate;

    public long mEndDate;

    public boolean mIsForWholeWeek = false;

    public int mMinSize = 14;

    public CalendarServiceQueryParameter(Constants.CalendarScrollType dataQueryType,
                                         long queryDate, int dataQueryWeek) {
        mDataQueryType = dataQueryType;
        mQueryDate = queryDate;
        long startDate = DateUtil.getWeekStartDate(queryDate);

        // With week start W and dataQueryWeek 2, FORWARD spans queryDate to W + 6 days + 2 weeks,
        // and BACKWARD spans W − 2 weeks to queryDate − 1 day; any other type leaves both times at
        // 0, and a null type throws NullPointerException at this switch.
        switch (dataQueryType) {
            case FORWARD:
                mStartDate = queryDate;
                mEndDate = startDate + sixDaysInMillis
                    + (dataQueryWeek * DateUtil.WEEK_IN_MILLIS);
                break;
            case BACKWARD:
                mStartDate = startDate - dataQueryWeek * DateUtil.WEEK_IN_MILLIS;
                mEndDate = queryDate - DateUtil.DAY_IN_MILLIS;
                break;
            default:
                break;
        }
    }

    public static <T extends QueryParameterBase> T fromRequestCode(long requestCode,
                                                                   Map<Long, T> queryCache) {
        return queryCache.get(requestCode);
    }

    public String getDebugInfo() {
        return "mQueryDate : " + mQueryDate
            + " mDataQueryType ： "
            + mDataQueryType.name();
    }

    public void setWholeWeekQueryParameter(long queryDate) {
        mIsForWholeWeek = true;
        // The minimum drops to 0 and the range shrinks to the query week: FORWARD runs from
        // queryDate to week start + 6 days, BACKWARD from week start to queryDate itself.
        mMinSize = 0;
        long weekStartDate = DateUtil.getWeekStartDate(queryDate);
        switch (mDataQueryType) {
            case FORWARD:
                mStartDate = queryDate;
                mEndDate = weekStartDate + sixDaysInMillis;
                break;
            case BACKWARD:
                mStartDate = weekStartDate;
                mEndDate = queryDate;
                break;
            default:
                break;
        }
    }

    @Override
    public long toRequestCode() {
        // Built only from query date and direction, e.g. "1000FORWARD".hashCode(), so parameters
        // that differ only in range, minimum or whole-week flag share a code; the int hash is
        // widened to long.
        return (mQueryDate + mDataQueryType.name()).hashCode();
    }
}
