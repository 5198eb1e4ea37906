/*
 * Extends the base response binding with a list of daily calendar records and two cache flags,
 * plus a bean list kept only in Java. setCalendarDailyList packs a Java list into a native
 * CalendarDaily array and passes it through the vector adapter, and getCalendarDailyList wraps
 * each element of the returned vector. The inherited status and cache natives are redeclared so
 * that their bindings are generated against this native type.
 */
package com.melnofen.mobile.models.student.calendar;

import com.melnofen.mobile.models.student.BaseResponse;
import com.melnofen.mobile.models.student.calendar.bean.CalendarDailyBean;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

@Platform(
        include = {"deviceapis/models/student/calendar/CalendarDailyListResponse.h"},
        link = {"BlackboardMobile"}
)
@Namespace("BBMobileSDK")
@Name("CalendarDailyListResponse")
public class CalendarDailyListResponse extends BaseResponse {


    // Held only in Java; the native side never sees it, and it stays null until set.
    private ArrayList<CalendarDailyBean> calendarDailyBean;


    public CalendarDailyListResponse() {
        allocate();
    }

    public CalendarDailyListResponse(Pointer p) {
        super(p);
    }

    public CalendarDailyListResponse(int size) {
        allocateArray(size);
    }

    private native void allocate();

    private native void allocateArray(int size);

    public ArrayList<CalendarDailyBean> getCalendarDailyBean() {
        return calendarDailyBean;
    }

    public void setCalendarDailyBean(ArrayList<CalendarDailyBean> calendarDailyBean) {
        this.calendarDailyBean = calendarDailyBean;
    }

    // METHODS


    @Adapter(value = "VectorAdapter<BBMobileSDK::CalendarDaily>")
    public native CalendarDaily GetCalendarDailyList();

    public native void SetCalendarDailyList(@Adapter(value = "VectorAdapter<BBMobileSDK::CalendarDaily>") CalendarDaily calendarDailyList);

    public void setCalendarDailyList(ArrayList<CalendarDaily> cdl) {
        // A list of 7 days gives a 7-slot native array, filled in order by AddList before the
        // adapter builds the vector.
        CalendarDaily d = new CalendarDaily(cdl.size());
        d.AddList(cdl);
        SetCalendarDailyList(d);
    }

    public ArrayList<CalendarDaily> getCalendarDailyList() {
        CalendarDaily d = GetCalendarDailyList();
        ArrayList<CalendarDaily> df = new ArrayList<>();
        if (d != null) {
            // Loops over the element count the adapter reports; a null result gives an empty list
            // rather than null.
            for (int i = 0; i < d.capacity(); i++) {
                df.add(new CalendarDaily(d.position(i)));
            }
        }
        return df;
    }

    public native boolean GetIsCacheComplete();

    public native void SetIsCacheComplete(boolean isCacheComplete);

    public native boolean GetIsCacheUpToDateForForcedRefresh();

    public native void SetIsCacheUpToDateForForcedRefresh(boolean isCacheUpToDateForForcedRefresh);

    // Redeclared so JavaCPP emits this class's own binding, which calls the method on the native
    // CalendarDailyListResponse type; the same holds for each override below.
    @Override
    public native boolean GetIsCacheExpired();

    @Override
    public native void SetIsCacheExpired(boolean isCacheExpired);

    @Override
    public native int GetErrorCode();

    @Override
    public native void SetErrorCode(int errorCode);

    @Override
    @StdString
    public native String GetErrorMessage();

    @Override
    public native void SetErrorMessage(@StdString String errorMessage);

    @Override
    public native int GetOriginalHttpStatusCode();

    @Override
    public native void SetOriginalHttpStatusCode(int originalHttpStatusCode);

    @Override
    public native long GetCacheUpdateTime();

    @Override
    public native void SetCacheUpdateTime(long cacheUpdateTime);

}
