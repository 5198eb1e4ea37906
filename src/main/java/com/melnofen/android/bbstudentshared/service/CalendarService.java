/*
 * Contract for fetching daily deadline lists forward or backward in time from a date, as either
 * get or refresh requests, each tied to an integer listener ID, plus turning a raw response into
 * CalendarResponseData.
 */
package com.melnofen.android.bbstudentshared.service;

import com.melnofen.android.bblearnshared.service.Service;

public interface CalendarService extends Service<CalendarServiceCallbackActions> {
    /**
     * Default minimum entry count; CalendarServiceQueryParameter starts mMinSize at the same
     * value, 14.
     */
    int MIN_SIZE_REQUIRED = 14;

    /**
     * Returns the request code of the given parameter, the same value for a get and a refresh of
     * that parameter.
     */
    long doGetDeadlineDailyList(int listener, CalendarServiceQueryParameter param);

    long doRefreshDeadlineDailyList(int listener, CalendarServiceQueryParameter param);

    int getDeadlineDailyListForward(int listener, long requestCode, long queryDate,
                                    long displayDate, int sizeRequired);

    int getDeadlineDailyListBackward(int listener, long requestCode, long queryDate,
                                     long displayDate, int sizeRequired);

    int refreshDeadlineDailyListForward(int listener, long requestCode, long queryDate,
                                        long displayDate, int sizeRequired);

    int refreshDeadlineDailyListBackward(int listener, long requestCode, long queryDate,
                                         long displayDate,
                                         int sizeRequired);

    /**
     * The SDK implementation returns null for any object that is not the expected response type.
     */
    CalendarResponseData createCalendarResponse(Object response);
}
