/*
 * Runs one calendar-service query for daily deadline lists on whatever thread executes it, then
 * hands the result back through the SDK. The mode picks forward or backward, get or refresh. Every
 * branch wraps the service response in a Response with the request id and a status built from the
 * response's error code and message. It then calls handleCallBack with the matching action and the
 * callback id.
 */
package unnamed;

import com.melnofen.android.bblearnshared.response.Response;
import com.melnofen.android.bblearnshared.response.ResponseStatus;
import com.melnofen.android.bbstudentshared.service.CalendarResponseData;
import com.melnofen.android.bbstudentshared.service.CalendarServiceCallbackActions;
import com.melnofen.android.bbstudentshared.service.CalendarServiceSdk;
import com.melnofen.mobile.models.shared.SharedBaseResponse;

public final class DeadlineListFetchTask implements Runnable {
    /**
     * 0 refreshes forward, 1 gets backward, 2 refreshes backward, and any other value gets
     * forward.
     */
    public final int mode;
    public final CalendarServiceSdk sdk;
    /**
     * startDate, endDate and count go unchanged to whichever service method the mode selects.
     */
    public final long startDate;
    public final long endDate;
    public final int count;
    /**
     * Copied into the Response so the result carries the id of the request that produced it.
     */
    public final long requestId;
    /**
     * Passed unchanged to handleCallBack alongside the action.
     */
    public final int callbackId;

    public DeadlineListFetchTask(CalendarServiceSdk sdk, long startDate, long endDate, int count, long requestId, int callbackId, int mode) {
        this.mode = mode;
        this.sdk = sdk;
        this.startDate = startDate;
        this.endDate = endDate;
        this.count = count;
        this.requestId = requestId;
        this.callbackId = callbackId;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                CalendarServiceSdk calendarServiceSdk = this.sdk;
                // The refresh calls take an extra argument, passed as true, that the get calls
                // lack.
                SharedBaseResponse refreshDeadlineDailyListForward = calendarServiceSdk.calendarService.refreshDeadlineDailyListForward(this.startDate, this.endDate, this.count, true);
                // The last handleCallBack argument is false in both refresh branches and true in
                // both get branches.
                calendarServiceSdk.handleCallBack(CalendarServiceCallbackActions.REFRESH_DEADLINE_DAILY_LIST_FORWARD, new Response<>(this.requestId, calendarServiceSdk.createCalendarResponse(refreshDeadlineDailyListForward), new ResponseStatus(refreshDeadlineDailyListForward.GetErrorCode(), refreshDeadlineDailyListForward.GetErrorMessage())), this.callbackId, false);
                return;
            case 1:
                CalendarServiceSdk calendarServiceSdk2 = this.sdk;
                SharedBaseResponse deadlineDailyListBackward = calendarServiceSdk2.calendarService.getDeadlineDailyListBackward(this.startDate, this.endDate, this.count);
                calendarServiceSdk2.handleCallBack(CalendarServiceCallbackActions.GET_DEADLINE_DAILY_LIST_BACKWARD, new Response<>(this.requestId, calendarServiceSdk2.createCalendarResponse(deadlineDailyListBackward), new ResponseStatus(deadlineDailyListBackward.GetErrorCode(), deadlineDailyListBackward.GetErrorMessage())), this.callbackId, true);
                return;
            case 2:
                CalendarServiceSdk calendarServiceSdk3 = this.sdk;
                SharedBaseResponse refreshDeadlineDailyListBackward = calendarServiceSdk3.calendarService.refreshDeadlineDailyListBackward(this.startDate, this.endDate, this.count, true);
                calendarServiceSdk3.handleCallBack(CalendarServiceCallbackActions.REFRESH_DEADLINE_DAILY_LIST_BACKWARD, new Response<>(this.requestId, calendarServiceSdk3.createCalendarResponse(refreshDeadlineDailyListBackward), new ResponseStatus(refreshDeadlineDailyListBackward.GetErrorCode(), refreshDeadlineDailyListBackward.GetErrorMessage())), this.callbackId, false);
                return;
            // Covers mode 3 and any other unmatched value, so an out-of-range mode performs the
            // forward get.
            default:
                CalendarServiceSdk calendarServiceSdk4 = this.sdk;
                SharedBaseResponse deadlineDailyListForward = calendarServiceSdk4.calendarService.getDeadlineDailyListForward(this.startDate, this.endDate, this.count);
                calendarServiceSdk4.handleCallBack(CalendarServiceCallbackActions.GET_DEADLINE_DAILY_LIST_FORWARD, new Response<>(this.requestId, calendarServiceSdk4.createCalendarResponse(deadlineDailyListForward), new ResponseStatus(deadlineDailyListForward.GetErrorCode(), deadlineDailyListForward.GetErrorMessage())), this.callbackId, true);
                return;
        }
    }
}
