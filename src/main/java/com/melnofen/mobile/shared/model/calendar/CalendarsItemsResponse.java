/*
 * Wraps a native calendar-items response so Java code can read and write its paging, its calendar
 * item vector and the base response's code, error and cache fields. The native getters and setters
 * cross into the linked library through generated bindings. The lowercase helpers sit on top of
 * them: they turn the adapter-returned item array into an ArrayList and back, and turn native
 * objects into beans through each bean's constructor and toNativeObject. A response either wraps
 * an existing native pointer or allocates one response or an array of them.
 */
package com.melnofen.mobile.shared.model.calendar;

import com.melnofen.mobile.models.shared.SharedBaseResponse;
import com.melnofen.mobile.shared.model.calendar.bean.CalendarItemsBean;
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

@Name("CalendarsItemsResponse")
@Namespace("BBMobileSDK")
@Platform(include = {
    "shared/model/utility/Paging.h",
    "shared/model/SharedBaseResponse.h",
    "shared/model/calendar/CalendarItems.h",
    "shared/model/calendar/CalendarsItemsResponse.h" }, link = "BlackboardMobile")
public class CalendarsItemsResponse extends SharedBaseResponse {
    // Wraps memory that already exists natively; nothing is allocated here.
    public CalendarsItemsResponse(Pointer p) {
        super(p);
    }

    // Allocates a native array of size responses.
    public CalendarsItemsResponse(int size) {
        allocateArray(size);
    }

    public CalendarsItemsResponse() {
        allocate();
    }

    private native void allocate();

    private native void allocateArray(int size);

    // The Paging wrapper is handed over as a smart pointer of the native Paging type.
    @SmartPtr(paramType = "BBMobileSDK::Paging")
    public native void SetPaging(Paging input);
    
    @SmartPtr(retType = "BBMobileSDK::Paging")
    public native Paging GetPaging();

    // note that different from "SetX(ArrayList<X> input)" as usual, here we pass the template rather than the arraylist to the setter.
    public native void SetCalendarItems(@Adapter(value = "VectorAdapter<BBMobileSDK::CalendarItems>") CalendarItems input);

    @Adapter(value = "VectorAdapter<BBMobileSDK::CalendarItems>")
    public native CalendarItems GetCalendarItems();
    
    // The base response members are redeclared native so the bindings call them on this class's
    // native type.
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

    // public setter/getter
    public ArrayList<CalendarItems> getCalendarItems() {
        // The native vector arrives through the adapter as an array whose capacity is the element
        // count; a null result yields an empty list.
        CalendarItems list = GetCalendarItems();
        ArrayList<CalendarItems> ret = new ArrayList<CalendarItems>();
        if (list != null) {
            for (int i = 0; i < list.capacity(); ++i) {
                // position(i) moves the shared wrapper to element i, and the new wrapper takes
                // that address and offset, so each entry refers to its own element.
                ret.add(new CalendarItems(list.position(i)));
            }
        }
        return ret;
    }

    public PagingBean getPagingBean() {
        // Returns null when the native call gives no wrapper or an empty smart pointer; GetPaging
        // is called again for each check and for the bean.
        if (GetPaging() != null && !GetPaging().isNull()) {
            return new PagingBean(GetPaging());
        } else {
            return null;
        }
    }

    // input must not be null, since its size sizes the native array; AddList fills the array,
    // which the adapter then turns into the native vector.
    public void setCalendarItems(ArrayList<CalendarItems> input) {
        CalendarItems ret = new CalendarItems(input.size());
        ret.AddList(input);
        SetCalendarItems(ret);
    }

    public ArrayList<CalendarItemsBean> getCalendarItemsBeans() {
        ArrayList<CalendarItemsBean> ret = new ArrayList<CalendarItemsBean>();
        ArrayList<CalendarItems> list = getCalendarItems();
        if (list != null) {
            for (int i = 0; i < list.size(); ++i) {
                ret.add(new CalendarItemsBean(list.get(i)));
            }
        }
        return ret;
    }

    // Null beans are skipped, so three beans with the second null set two items; a null input sets
    // an empty list.
    public void setCalendarItemsBeans(ArrayList<CalendarItemsBean> input) {
        ArrayList<CalendarItems> ret = new ArrayList<CalendarItems>();
        if (input != null) {
            for (int i = 0; i < input.size(); ++i) {
                CalendarItemsBean data = input.get(i);
                if (data != null) {
                    ret.add(data.toNativeObject());
                }
            }
        }
        setCalendarItems(ret);
    }

    // input must not be null, as toNativeObject is called on it.
    public void setPagingBean(PagingBean input) {
        SetPaging(input.toNativeObject());
    }
}
