/*
 * Wraps the native CalendarDailyListResponse, adding to the base response a vector of
 * CalendarDaily days and a cache-complete flag. getCalendarDailyList turns the adapted vector into
 * Java wrappers. setCalendarDailyList builds a native CalendarDaily array with AddList before
 * passing it to the native setter. The calendarDailyBean list lives only on the Java side.
 */
package com.melnofen.mobile.student.model.calendar;

import com.melnofen.mobile.models.shared.SharedBaseResponse;
import com.melnofen.mobile.student.model.calendar.bean.CalendarDailyBean;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;

@Platform(include = "student/model/calendar/CalendarDailyListResponse.h", link = "BlackboardMobile")
@Name("CalendarDailyListResponse")
@Namespace("BBMobileSDK")
public class CalendarDailyListResponse extends SharedBaseResponse {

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


    @Adapter("VectorAdapter<BBMobileSDK::CalendarDaily>")
    public native CalendarDaily GetCalendarDailyList();

    public native boolean GetIsCacheComplete();

    public native void SetCalendarDailyList(@Adapter("VectorAdapter<BBMobileSDK::CalendarDaily>") CalendarDaily calendarDailyList);

    public native void SetIsCacheComplete(boolean isCacheComplete);

    /**
     * Not read from or written to the native object by any code here; it holds only what
     * setCalendarDailyBean stores and stays null until then.
     */
    private ArrayList<CalendarDailyBean>  calendarDailyBean;


    public ArrayList<CalendarDailyBean> getCalendarDailyBean()
    {
        return calendarDailyBean;
    }

    /**
     * Returns an empty list, not null, when the native vector pointer is null; each entry wraps
     * one position of that vector.
     */
    public ArrayList<CalendarDaily> getCalendarDailyList() {
        Pointer list = this.GetCalendarDailyList();
        // Copy each native element into its own Java wrapper
        ArrayList<CalendarDaily> result = new ArrayList<>();
        if(list != null) {
            for (int i = 0; i < list.capacity(); i++) {
                CalendarDaily calendarDaily = new CalendarDaily(list.position(i));
                result.add(calendarDaily);
            }
        }
        return result;
    }

    public void setCalendarDailyBean(ArrayList<CalendarDailyBean> calendarDailyBean) {
        this.calendarDailyBean = calendarDailyBean;
    }

    /**
     * For a list of 2 days, a 2-element native array is allocated and both days are copied into it
     * via put. Its position is reset to 0 before SetCalendarDailyList reads it.
     */
    public void setCalendarDailyList(ArrayList<CalendarDaily> calendarDailyList) {
        CalendarDaily vec = new CalendarDaily(calendarDailyList.size());
        vec.AddList(calendarDailyList);
        this.SetCalendarDailyList(vec);
    }
}
