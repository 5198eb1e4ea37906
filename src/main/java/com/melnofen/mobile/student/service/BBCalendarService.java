/*
 * Exposes the native calendar service to Java: each operation is a private native method bound by
 * JavaCPP, and a public lower-camel-case method of the same name calls it. Most public methods
 * return the native response unchanged. The six that return calendar filters or daily deadline
 * lists also walk the native array inside the response and attach a Java list of beans to it
 * before returning. The Refresh variants of the daily deadline lists take one more argument,
 * addAssignment, than their Get variants.
 */
package com.melnofen.mobile.student.service;

import com.melnofen.mobile.models.shared.SharedBaseResponse;
import com.melnofen.mobile.shared.model.calendar.CalendarAttachmentReq;
import com.melnofen.mobile.shared.model.calendar.CalendarItemReq;
import com.melnofen.mobile.shared.model.calendar.CalendarOfficeHoursResponse;
import com.melnofen.mobile.shared.model.calendar.CalendarUserPreferencesReq;
import com.melnofen.mobile.shared.model.calendar.Calendars;
import com.melnofen.mobile.shared.model.calendar.CalendarsItemsResponse;
import com.melnofen.mobile.shared.model.calendar.CalendarsResponse;
import com.melnofen.mobile.shared.model.calendar.ExportUrlResponse;
import com.melnofen.mobile.shared.model.calendar.RequestCalendarInputs;
import com.melnofen.mobile.shared.model.calendar.ScheduleResponse;
import com.melnofen.mobile.shared.model.calendar.bean.CalendarsBean;
import com.melnofen.mobile.student.model.calendar.CalendarDaily;
import com.melnofen.mobile.student.model.calendar.CalendarDailyListResponse;
import com.melnofen.mobile.student.model.calendar.bean.CalendarDailyBean;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;

/**
 * The Name, Namespace and Platform annotations bind this class to the native BBMobileSDK
 * CalendarService, its header and the BlackboardMobile library, so calls on it reach that native
 * object.
 */
@Name("CalendarService")
@Namespace("BBMobileSDK")
@Platform(include = "student/service/CalendarService.h", link = "BlackboardMobile")
public class BBCalendarService extends Pointer {
    /**
     * The no-argument constructor creates a new native service through allocate; the Pointer
     * constructor wraps an existing native object without allocating.
     */
    public BBCalendarService() { allocate(); }
    public BBCalendarService(Pointer p) { super(p); }

    /**
     * SmartPtr tells JavaCPP that the native parameter and return value are smart pointers of the
     * named BBMobileSDK types, so the Java objects passed in and returned wrap those smart
     * pointers; the same holds for every native declaration below.
     */
    @SmartPtr(paramType="BBMobileSDK::RequestCalendarInputs", retType="BBMobileSDK::CalendarsItemsResponse")
    private native CalendarsItemsResponse CacheCalendarDueDate(RequestCalendarInputs inputs, int cacheBackMins);

    @SmartPtr(retType="BBMobileSDK::CalendarOfficeHoursResponse")
    private native CalendarOfficeHoursResponse CacheCalendarOfficeHour(String id, String courseId, String startDate);

    @SmartPtr(retType="BBMobileSDK::SharedBaseResponse")
    private native SharedBaseResponse DeleteCalendars(String id, String courseId, String attachmentId, int type, boolean deleteExternally);

    @SmartPtr(retType="BBMobileSDK::CalendarsResponse")
    private native CalendarsResponse GetCalendarFilters(int type, int courseGroupOption);

    @SmartPtr(paramType="BBMobileSDK::RequestCalendarInputs", retType="BBMobileSDK::CalendarsItemsResponse")
    private native CalendarsItemsResponse GetCalendarItems(RequestCalendarInputs filter);

    @SmartPtr(retType="BBMobileSDK::ScheduleResponse")
    private native ScheduleResponse GetCalendarSchedule();

    /**
     * The two long parameters go to native code as 64-bit values, while the export call below
     * takes allowUnclockedUser as a boolean; callers must use the type each method declares.
     */
    @SmartPtr(retType="BBMobileSDK::CalendarDailyListResponse")
    private native CalendarDailyListResponse GetDeadlineDailyListBackward(long allowUnclockedUser, long complete, int userGroupId);

    @SmartPtr(retType="BBMobileSDK::CalendarDailyListResponse")
    private native CalendarDailyListResponse GetDeadlineDailyListForward(long allowUnclockedUser, long complete, int userGroupId);

    @SmartPtr(retType="BBMobileSDK::ExportUrlResponse")
    private native ExportUrlResponse GetExportCalendar(boolean allowUnclockedUser);

    @SmartPtr(paramType="BBMobileSDK::CalendarUserPreferencesReq", retType="BBMobileSDK::SharedBaseResponse")
    private native SharedBaseResponse PostCalendarUserPreference(CalendarUserPreferencesReq preferenceReq);

    @SmartPtr(paramType="BBMobileSDK::RequestCalendarInputs", retType="BBMobileSDK::CalendarsItemsResponse")
    private native CalendarsItemsResponse RefreshCalendarDueDate(RequestCalendarInputs inputs, int cacheBackMins);

    @SmartPtr(retType="BBMobileSDK::CalendarsResponse")
    private native CalendarsResponse RefreshCalendarFilters(int type, int courseGroupOption);

    @SmartPtr(paramType="BBMobileSDK::RequestCalendarInputs", retType="BBMobileSDK::CalendarsItemsResponse")
    private native CalendarsItemsResponse RefreshCalendarItems(RequestCalendarInputs filter);

    @SmartPtr(retType="BBMobileSDK::CalendarOfficeHoursResponse")
    private native CalendarOfficeHoursResponse RefreshCalendarOfficeHour(String id, String courseId, String startDate);

    @SmartPtr(retType="BBMobileSDK::ScheduleResponse")
    private native ScheduleResponse RefreshCalendarSchedule();

    @SmartPtr(paramType="BBMobileSDK::CalendarItemReq", retType="BBMobileSDK::SharedBaseResponse")
    private native SharedBaseResponse RefreshCreateCalendarEvent(CalendarItemReq itemReq, int type, String attachmentId);

    @SmartPtr(retType="BBMobileSDK::SharedBaseResponse")
    private native SharedBaseResponse RefreshCreateCalendarEventWithRetry(int calendarItemId, String courseId);

    @SmartPtr(retType="BBMobileSDK::CalendarDailyListResponse")
    private native CalendarDailyListResponse RefreshDeadlineDailyListBackward(long allowUnclockedUser, long complete, int userGroupId, boolean addAssignment);

    @SmartPtr(retType="BBMobileSDK::CalendarDailyListResponse")
    private native CalendarDailyListResponse RefreshDeadlineDailyListForward(long allowUnclockedUser, long complete, int userGroupId, boolean addAssignment);

    @SmartPtr(paramType="BBMobileSDK::CalendarItemReq", retType="BBMobileSDK::SharedBaseResponse")
    private native SharedBaseResponse UpdateCalendarEvent(String id, String courseId, String attachmentId, CalendarItemReq itemReq, boolean deleteExternally, int type);

    @SmartPtr(retType="BBMobileSDK::SharedBaseResponse")
    private native SharedBaseResponse UpdateCalendarEventWithRetry(String id, String courseId, String attachmentId, boolean deleteExternally, int type);

    @SmartPtr(paramType="BBMobileSDK::CalendarAttachmentReq", retType="BBMobileSDK::SharedBaseResponse")
    private native SharedBaseResponse UploadCalendar(CalendarAttachmentReq attachmentReq);

    /**
     * Within this class only the no-argument constructor calls it, binding this wrapper to a newly
     * created native CalendarService.
     */
    public native void allocate();

    /**
     * Passes inputs and cacheBackMins straight to the native call and returns its response as is,
     * with no null check. Every public method here that does not build beans uses the same plain
     * delegation.
     */
    public CalendarsItemsResponse cacheCalendarDueDate(RequestCalendarInputs inputs, int cacheBackMins) {
        return this.CacheCalendarDueDate(inputs, cacheBackMins);
    }

    public CalendarOfficeHoursResponse cacheCalendarOfficeHour(String id, String courseId, String startDate) {
        return this.CacheCalendarOfficeHour(id, courseId, startDate);
    }

    public SharedBaseResponse deleteCalendars(String id, String courseId, String attachmentId, int type, boolean deleteExternally) {
        return this.DeleteCalendars(id, courseId, attachmentId, type, deleteExternally);
    }

    /**
     * Calls the native filter lookup and, when a response comes back, converts its native
     * Calendars array into CalendarsBean objects stored with setCalendarsBeans. A null response is
     * returned as null with nothing set. A response whose GetCalendars is null still gets an empty
     * list, so callers can tell a missing response from one with no calendars.
     */
    public CalendarsResponse getCalendarFilters(int type, int courseGroupOption) {
        CalendarsResponse response = this.GetCalendarFilters(type, courseGroupOption);
        if (response != null) {
            ArrayList<CalendarsBean> beanList = new ArrayList();
            Pointer calendarPointer = response.GetCalendars();
            if(calendarPointer != null) {
                // capacity gives the element count of the native array: with a capacity of 3 the
                // loop builds beans for elements 0, 1 and 2, and a capacity of 0 leaves the list
                // empty.
                for (int i = 0; i < calendarPointer.capacity(); i++) {
                    // position(i) moves calendarPointer itself to element i and returns it, so the
                    // Calendars wrapper is built from that position. After a non-empty loop the
                    // pointer stays at position capacity - 1 rather than at the start.
                    Calendars calendars = new Calendars(calendarPointer.position(i));
                    beanList.add(new CalendarsBean(calendars));
                }
            }
            response.setCalendarsBeans(beanList);
        }
        return response;
    }

    public CalendarsItemsResponse getCalendarItems(RequestCalendarInputs filter) {
        return this.GetCalendarItems(filter);
    }

    public ScheduleResponse getCalendarSchedule() {
        return this.GetCalendarSchedule();
    }

    /**
     * Same conversion as getCalendarFilters, but for the daily deadline list: each CalendarDaily
     * element of GetCalendarDailyList becomes a CalendarDailyBean. The list is set with
     * setCalendarDailyBean even when the native list pointer is null. The three arguments go to
     * native code unchanged.
     */
    public CalendarDailyListResponse getDeadlineDailyListBackward(long allowUnclockedUser, long complete, int userGroupId) {
        CalendarDailyListResponse response = this.GetDeadlineDailyListBackward(allowUnclockedUser, complete, userGroupId);
        if (response != null) {
            ArrayList<CalendarDailyBean> beanList = new ArrayList();
            Pointer calendarPointer = response.GetCalendarDailyList();
            if(calendarPointer != null) {
                for (int i = 0; i < calendarPointer.capacity(); i++) {
                    CalendarDaily calendarDaily = new CalendarDaily(calendarPointer.position(i));
                    beanList.add(new CalendarDailyBean(calendarDaily));
                }
            }
            response.setCalendarDailyBean(beanList);
        }
        return response;
    }

    /**
     * Forward counterpart of getDeadlineDailyListBackward with identical conversion; only the
     * native method called differs.
     */
    public CalendarDailyListResponse getDeadlineDailyListForward(long allowUnclockedUser, long complete, int userGroupId) {
        CalendarDailyListResponse response = this.GetDeadlineDailyListForward(allowUnclockedUser, complete, userGroupId);
        if (response != null) {
            ArrayList<CalendarDailyBean> beanList = new ArrayList();
            Pointer calendarPointer = response.GetCalendarDailyList();
            if(calendarPointer != null) {
                for (int i = 0; i < calendarPointer.capacity(); i++) {
                    CalendarDaily calendarDaily = new CalendarDaily(calendarPointer.position(i));
                    beanList.add(new CalendarDailyBean(calendarDaily));
                }
            }
            response.setCalendarDailyBean(beanList);
        }
        return response;
    }

    public ExportUrlResponse getExportCalendar(boolean allowUnclockedUser) {
        return this.GetExportCalendar(allowUnclockedUser);
    }

    public SharedBaseResponse postCalendarUserPreference(CalendarUserPreferencesReq preferenceReq) {
        return this.PostCalendarUserPreference(preferenceReq);
    }

    public CalendarsItemsResponse refreshCalendarDueDate(RequestCalendarInputs inputs, int cacheBackMins) {
        return this.RefreshCalendarDueDate(inputs, cacheBackMins);
    }

    /**
     * Refresh counterpart of getCalendarFilters: takes the same two arguments but calls
     * RefreshCalendarFilters. It converts and attaches the calendars the same way, including the
     * empty list when the native array pointer is null.
     */
    public CalendarsResponse refreshCalendarFilters(int type, int courseGroupOption) {
        CalendarsResponse response = this.RefreshCalendarFilters(type, courseGroupOption);
        if (response != null) {
            ArrayList<CalendarsBean> beanList = new ArrayList();
            Pointer calendarPointer = response.GetCalendars();
            if(calendarPointer != null) {
                for (int i = 0; i < calendarPointer.capacity(); i++) {
                    Calendars calendars = new Calendars(calendarPointer.position(i));
                    beanList.add(new CalendarsBean(calendars));
                }
            }
            response.setCalendarsBeans(beanList);
        }
        return response;
    }

    public CalendarsItemsResponse refreshCalendarItems(RequestCalendarInputs filter) {
        return this.RefreshCalendarItems(filter);
    }

    public CalendarOfficeHoursResponse refreshCalendarOfficeHour(String id, String courseId, String startDate) {
        return this.RefreshCalendarOfficeHour(id, courseId, startDate);
    }

    public ScheduleResponse refreshCalendarSchedule() {
        return this.RefreshCalendarSchedule();
    }

    public SharedBaseResponse refreshCreateCalendarEvent(CalendarItemReq itemReq, int type, String attachmentId) {
        return this.RefreshCreateCalendarEvent(itemReq, type, attachmentId);
    }

    public SharedBaseResponse refreshCreateCalendarEventWithRetry(int calendarItemId, String courseId) {
        return this.RefreshCreateCalendarEventWithRetry(calendarItemId, courseId);
    }

    /**
     * Like getDeadlineDailyListBackward, but calls the Refresh native with the extra addAssignment
     * flag. Bean conversion and null handling are the same, so a null response stays null and a
     * null list pointer yields an empty bean list.
     */
    public CalendarDailyListResponse refreshDeadlineDailyListBackward(long allowUnclockedUser, long complete, int userGroupId, boolean addAssignment) {
        CalendarDailyListResponse response = this.RefreshDeadlineDailyListBackward(allowUnclockedUser, complete, userGroupId, addAssignment);
        if (response != null) {
            ArrayList<CalendarDailyBean> beanList = new ArrayList();
            Pointer calendarPointer = response.GetCalendarDailyList();
            if(calendarPointer != null) {
                for (int i = 0; i < calendarPointer.capacity(); i++) {
                    CalendarDaily calendarDaily = new CalendarDaily(calendarPointer.position(i));
                    beanList.add(new CalendarDailyBean(calendarDaily));
                }
            }
            response.setCalendarDailyBean(beanList);
        }
        return response;
    }

    /**
     * Forward version of refreshDeadlineDailyListBackward; it passes addAssignment through and
     * attaches the CalendarDailyBean list the same way.
     */
    public CalendarDailyListResponse refreshDeadlineDailyListForward(long allowUnclockedUser, long complete, int userGroupId, boolean addAssignment) {
        CalendarDailyListResponse response = this.RefreshDeadlineDailyListForward(allowUnclockedUser, complete, userGroupId, addAssignment);
        if (response != null) {
            ArrayList<CalendarDailyBean> beanList = new ArrayList();
            Pointer calendarPointer = response.GetCalendarDailyList();
            if(calendarPointer != null) {
                for (int i = 0; i < calendarPointer.capacity(); i++) {
                    CalendarDaily calendarDaily = new CalendarDaily(calendarPointer.position(i));
                    beanList.add(new CalendarDailyBean(calendarDaily));
                }
            }
            response.setCalendarDailyBean(beanList);
        }
        return response;
    }

    /**
     * Passes all six arguments through in the order the native UpdateCalendarEvent declares them.
     * That order differs from deleteCalendars: there type comes before deleteExternally, here
     * after it.
     */
    public SharedBaseResponse updateCalendarEvent(String id, String courseId, String attachmentId, CalendarItemReq itemReq, boolean deleteExternally, int type) {
        return this.UpdateCalendarEvent(id, courseId, attachmentId, itemReq, deleteExternally, type);
    }

    public SharedBaseResponse updateCalendarEventWithRetry(String id, String courseId, String attachmentId, boolean deleteExternally, int type) {
        return this.UpdateCalendarEventWithRetry(id, courseId, attachmentId, deleteExternally, type);
    }

    /**
     * Forwards the attachment request unchanged; like the other delegating methods it adds no null
     * check before the native call.
     */
    public SharedBaseResponse uploadCalendar(CalendarAttachmentReq attachmentReq) {
        return this.UploadCalendar(attachmentReq);
    }

}
