/*
 * Wraps a native calendars response carrying paging, a vector of calendars, an OfficeCourseRuleId
 * string and the base response's code, error and cache fields. Native accessors reach the linked
 * library directly. The lowercase helpers convert the calendars vector between its adapter array
 * form and Java lists, and between native objects and beans through each bean's constructor and
 * toNativeObject. Instances either wrap an existing native pointer or allocate one response or an
 * array of them.
 */
package com.melnofen.mobile.shared.model.calendar;

import com.melnofen.mobile.models.shared.SharedBaseResponse;
import com.melnofen.mobile.shared.model.calendar.bean.CalendarsBean;
import com.melnofen.mobile.shared.model.utility.Paging;
import com.melnofen.mobile.shared.model.utility.bean.PagingBean;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;

@Name("CalendarsResponse")
@Namespace("BBMobileSDK")
@Platform(include = {
    "shared/model/calendar/Calendars.h",
    "shared/model/utility/Paging.h",
    "shared/model/SharedBaseResponse.h",
    "shared/model/calendar/CalendarsResponse.h" }, link = "BlackboardMobile")
public class CalendarsResponse extends SharedBaseResponse {
    // Wraps an existing native object without allocating.
    public CalendarsResponse(Pointer p) {
        super(p);
    }

    // Allocates a native array of size responses.
    public CalendarsResponse(int size) {
        allocateArray(size);
    }

    public CalendarsResponse() {
        allocate();
    }

    private native void allocate();

    private native void allocateArray(int size);

    // Paging crosses as a smart pointer of the native Paging type.
    @SmartPtr(paramType = "BBMobileSDK::Paging")
    public native void SetPaging(Paging input);
    
    @SmartPtr(retType = "BBMobileSDK::Paging")
    public native Paging GetPaging();

    // calendars
    // note that different from "SetX(ArrayList<X> input)" as usual, here we
    // pass the template rather than the arraylist to the setter.
    public native void SetCalendars(@Adapter(value = "VectorAdapter<BBMobileSDK::Calendars>") Calendars input);
    
    @Adapter(value = "VectorAdapter<BBMobileSDK::Calendars>")
    public native Calendars GetCalendars();

    // Base response members are redeclared native so calls bind to this class's native type.
    @Override
    public native long GetCacheUpdateTime();

    @Override
    @StdString
    public native String GetErrorMessage();

    @Override
    public native int GetErrorCode();

    @Override
    public native boolean GetIsUseErrorMessageFromServer();

    @Override
    public native void SetCacheUpdateTime(long input);

    @Override
    public native void SetCode(int input);

    @Override
    public native void SetErrorCode(int input);

    @Override
    public native void SetErrorMessage(@StdString String input);

    @Override
    public native void SetIsUseErrorMessageFromServer(boolean input);

    @Override
    public native int GetCode();

    @Override
    public native boolean GetIsCacheValid();

    @Override
    public native int GetOriginalHttpStatusCode();

    @Override
    public native void SetIsCacheValid(boolean input);

    @Override
    public native void SetOriginalHttpStatusCode(int input);

    // officeCourseRuleId
    @StdString
    public native String GetOfficeCourseRuleId();

    // The Java String is converted to a std::string on the way in.
    public native void SetOfficeCourseRuleId(@StdString String input);

    // public setter/getter
    public ArrayList<Calendars> getCalendars() {
        // The adapter returns the native vector as an array; its capacity gives the count, and a
        // null result leaves the list empty.
        Calendars list = GetCalendars();
        ArrayList<Calendars> ret = new ArrayList<Calendars>();
        if (list != null) {
            for (int i = 0; i < list.capacity(); ++i) {
                // Each entry takes the array's address at offset i, so it refers to that element
                // of the returned array.
                ret.add(new Calendars(list.position(i)));
            }
        }
        return ret;
    }

    public PagingBean getPagingBean() {
        // null when there is no wrapper or the smart pointer is empty; each GetPaging call is a
        // separate native call.
        if (GetPaging() != null && !GetPaging().isNull()) {
            return new PagingBean(GetPaging());
        } else {
            return null;
        }
    }

    public void setCalendars(ArrayList<Calendars> input) {
        // input must not be null; AddList fills an array of exactly input.size() slots before the
        // adapter builds the native vector.
        Calendars ret = new Calendars(input.size());
        ret.AddList(input);
        SetCalendars(ret);
    }

    public ArrayList<CalendarsBean> getCalendarsBeans() {
        ArrayList<CalendarsBean> ret = new ArrayList<CalendarsBean>();
        ArrayList<Calendars> list = getCalendars();
        if (list != null) {
            for (int i = 0; i < list.size(); ++i) {
                ret.add(new CalendarsBean(list.get(i)));
            }
        }
        return ret;
    }

    // Null beans are dropped, so four beans with one null set three calendars; a null input sets
    // an empty list.
    public void setCalendarsBeans(ArrayList<CalendarsBean> input) {
        ArrayList<Calendars> ret = new ArrayList<Calendars>();
        if (input != null) {
            for (int i = 0; i < input.size(); ++i) {
                CalendarsBean data = input.get(i);
                if (data != null) {
                    ret.add(data.toNativeObject());
                }
            }
        }
        setCalendars(ret);
    }

    public void setPagingBean(PagingBean input) {
        // input must not be null, since toNativeObject is called on it.
        SetPaging(input.toNativeObject());
    }
}
