/*
 * Runs calendar deadline queries in the background: doGetDeadlineDailyList and
 * doRefreshDeadlineDailyList read the parameter's direction, dates and minimum size, call the
 * matching forward or backward method, and return the parameter's request code at once. Each of
 * those four methods wraps its arguments, this service and a request-kind number in a
 * DeadlineListFetchTask and submits it to one static thread pool. createCalendarResponse converts
 * a finished response object into CalendarResponseData.
 */
package com.melnofen.android.bbstudentshared.service;

import com.melnofen.android.bblearnshared.service.ServiceBase;
import com.melnofen.mobile.student.model.calendar.CalendarDailyListResponse;
import com.melnofen.mobile.student.service.BBCalendarService;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.DeadlineListFetchTask;

public class CalendarServiceSdk extends ServiceBase<CalendarServiceCallbackActions> implements CalendarService {


    public final BBCalendarService calendarService = new BBCalendarService();
    /**
     * Static, so every CalendarServiceSdk shares this pool; a cached pool starts a new thread when
     * none is idle and drops threads idle for about a minute, so concurrent requests do not wait
     * in a queue for one another.
     */
    public static final ExecutorService executor = Executors.newCachedThreadPool();

    public CalendarServiceSdk() {

    }

    @Override
    public CalendarResponseData createCalendarResponse(Object response) {
        // Any other type, null included, gives null; the cacheExpired flag is never copied and
        // stays false.
        if (response instanceof CalendarDailyListResponse) {
            CalendarDailyListResponse responseCorrect = (CalendarDailyListResponse) response;
            CalendarResponseData params = new CalendarResponseData();
            params.setCacheComplete(responseCorrect.GetIsCacheComplete());
            params.setCalendarDailyBeanList(responseCorrect.getCalendarDailyBean());
            return params;
        }
        return null;
    }


    @Override
    public long doGetDeadlineDailyList(int listenerID, CalendarServiceQueryParameter queryParameter) {
        long requestCode = queryParameter.toRequestCode();

        // A direction other than FORWARD or BACKWARD starts no task but still returns the request
        // code.
        switch (queryParameter.mDataQueryType) {
            case FORWARD:
                getDeadlineDailyListForward(listenerID, requestCode,
                    queryParameter.mStartDate, queryParameter.mEndDate, queryParameter.mMinSize);
                break;

            case BACKWARD:
                getDeadlineDailyListBackward(listenerID, requestCode,
                    queryParameter.mStartDate, queryParameter.mEndDate, queryParameter.mMinSize);
                break;

            default:
                break;
        }
        return requestCode;
    }

    @Override
    public long doRefreshDeadlineDailyList(int listenerID,
                                           CalendarServiceQueryParameter queryParameter) {
        // Same dispatch as doGetDeadlineDailyList but into the refresh methods, so a get and a
        // refresh of one parameter return the same request code.
        long requestCode = queryParameter.toRequestCode();

        switch (queryParameter.mDataQueryType) {
            case FORWARD:
                refreshDeadlineDailyListForward(listenerID, requestCode, queryParameter.mStartDate,
                    queryParameter.mEndDate, queryParameter.mMinSize);
                break;

            case BACKWARD:
                refreshDeadlineDailyListBackward(listenerID, requestCode, queryParameter.mStartDate,
                    queryParameter.mEndDate, queryParameter.mMinSize);
                break;

            default:
                break;
        }
        return requestCode;
    }

    // The last task argument selects the request kind (get/refresh, forward/backward).
    @Override
    public int getDeadlineDailyListForward(int listenerId, long requestCode, long startDate,
                                           long endDate, int sizeRequired) {
        // Kind 3 here, 1 for a backward get, 0 for a forward refresh and 2 for a backward refresh;
        // the return is always 0, whatever the task later does.
        DeadlineListFetchTask task = new DeadlineListFetchTask(this, startDate, endDate,
            sizeRequired, requestCode, listenerId, 3);
        executor.execute(task);
        return 0;
    }

    @Override
    public int getDeadlineDailyListBackward(int listenerId, long requestCode, long startDate,
                                            long endDate, int sizeRequired) {
        DeadlineListFetchTask task = new DeadlineListFetchTask(this, startDate, endDate,
            sizeRequired, requestCode, listenerId, 1);
        executor.execute(task);
        return 0;
    }

    @Override
    public int refreshDeadlineDailyListForward(int listenerId, long requestCode, long startDate,
                                               long endDate, int sizeRequired) {
        DeadlineListFetchTask task = new DeadlineListFetchTask(this, startDate, endDate,
            sizeRequired, requestCode, listenerId, 0);
        executor.execute(task);
        return 0;
    }

    @Override
    public int refreshDeadlineDailyListBackward(int listenerId, long requestCode, long startDate,
                                                long endDate, int sizeRequired) {
        DeadlineListFetchTask task = new DeadlineListFetchTask(this, startDate, endDate,
            sizeRequired, requestCode, listenerId, 2);
        executor.execute(task);
        return 0;
    }
}
