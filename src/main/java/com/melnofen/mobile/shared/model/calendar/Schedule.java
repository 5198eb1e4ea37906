/*
 * Wraps a native schedule made of a title, an id, a Permissions smart pointer, a Paging smart
 * pointer and a vector of CalendarItemsTORestList entries. The list accessors move between that
 * native vector and Java lists through an adapter. AddList and put let a Java list of schedules be
 * copied into a natively allocated Schedule array.
 */
package com.melnofen.mobile.shared.model.calendar;

import com.melnofen.mobile.shared.model.utility.Paging;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;
import java.util.List;
import org.bytedeco.javacpp.annotation.ByRef;

@Name("Schedule")
@Namespace("BBMobileSDK")
@Platform(include = {
    "shared/model/utility/Paging.h",
    "shared/model/calendar/CalendarItemsTORestList.h",
    "shared/model/calendar/Permissions.h",
    "shared/model/calendar/Schedule.h" }, link = "BlackboardMobile")
public class Schedule extends Pointer {
    public Schedule(Pointer p) {
        super(p);
    }

    // Allocates size slots; AddList needs at least as many slots as the list has entries.
    public Schedule(int size) {
        allocateArray(size);
    }

    public Schedule() {
        allocate();
    }

    private native void allocate();

    private native void allocateArray(int size);

    // Permissions and Paging cross as smart pointers of their native types.
    @SmartPtr(paramType = "BBMobileSDK::Permissions")
    public native void SetPermissions(Permissions input);
    
    @SmartPtr(retType = "BBMobileSDK::Permissions")
    public native Permissions GetPermissions();

    @StdString
    public native String GetTitle();

    public native void SetTitle(@StdString String input);

    @SmartPtr(paramType = "BBMobileSDK::Paging")
    public native void SetPaging(Paging input);
    
    @SmartPtr(retType = "BBMobileSDK::Paging")
    public native Paging GetPaging();

    @StdString
    public native String GetId();

    public native void SetId(@StdString String input);

    // note that different from "SetX(ArrayList<X> input)" as usual, here we pass the template rather than the arraylist to the setter.
    public native void SetCalendarItemsTORestList(@Adapter(value = "VectorAdapter<BBMobileSDK::CalendarItemsTORestList>") CalendarItemsTORestList input);

    @Adapter(value = "VectorAdapter<BBMobileSDK::CalendarItemsTORestList>")
    public native CalendarItemsTORestList GetCalendarItemsTORestList();

    // public setter/getter
    public ArrayList<CalendarItemsTORestList> getCalendarItemsTORestList() {
        // A null result gives an empty list; otherwise capacity is the element count.
        CalendarItemsTORestList list = GetCalendarItemsTORestList();
        ArrayList<CalendarItemsTORestList> ret = new ArrayList<CalendarItemsTORestList>();
        if (list != null) {
            for (int i = 0; i < list.capacity(); ++i) {
                // Each entry takes the array's address at offset i, referring to that element.
                ret.add(new CalendarItemsTORestList(list.position(i)));
            }
        }
        return ret;
    }

    public void setCalendarItemsTORestList(ArrayList<CalendarItemsTORestList> input) {
        // input must not be null; an array of matching size is allocated and filled by AddList
        // before the adapter builds the vector.
        CalendarItemsTORestList ret = new CalendarItemsTORestList(input.size());
        ret.AddList(input);
        SetCalendarItemsTORestList(ret);
    }

    // Copies the list's objects into the slots of this array (made with the int constructor), in
    // order, through the native copy assignment; position goes back to 0 for the vector setters.
    public void AddList(List<? extends Schedule> list) {
        for (int i = 0; i < list.size(); i++) {
            // position returns this same wrapper moved to slot i, so slot is this object rather
            // than a new one.
            Schedule slot = position(i);
            slot.put(list.get(i));
        }
        position(0);
    }

    // Binds to the native copy assignment; both sides pass by reference, so the element at this
    // wrapper's current position receives other's fields and is returned.
    public native @Name("operator =") @ByRef Schedule put(@ByRef Schedule other);
}
