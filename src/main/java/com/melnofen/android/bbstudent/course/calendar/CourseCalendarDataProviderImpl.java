/*
 * Adapts calendar screens to two services: BBCalendarService handles personal and institution
 * calendar reads and writes, and BBSharedCourseCalendarService supplies the next-due summary for a
 * course or organization. Most reads pick a cached or refreshed call from a flag, return null when
 * the response is null, and let CommonExceptionUtil throw on failure before CourseCalendarSDKUtil
 * converts the data. The write methods build request beans from a CalendarItemsModel or from plain
 * values, check for exceptions, and report success only for HTTP 200. loadCourseCalendar groups
 * next-due events into a map ordered by event type.
 */
package com.melnofen.android.bbstudent.course.calendar;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.bbcoursecalendar.CourseCalendarDataProvider;
import com.melnofen.android.bbcoursecalendar.model.data.CourseCalendar;
import com.melnofen.android.bbcoursecalendar.model.data.DueEvent;
import com.melnofen.android.bbcoursecalendar.model.filters.CalendarsModel;
import com.melnofen.android.bbcoursecalendar.model.items.CalendarItemsModel;
import com.melnofen.android.bbcoursecalendar.model.schedule.EditScheduleItems;
import com.melnofen.android.bbstudent.course.calendar.Data.CourseCalendarImpl;
import com.melnofen.android.bbstudent.featurelist.BbFeatureListManager;
import com.melnofen.android.bbstudent.util.CommonExceptionUtil;
import com.melnofen.android.bbstudent.util.CourseSDKUtil;
import com.melnofen.android.bbstudent.util.ResponseUtil;
import com.melnofen.mobile.android.bbfoundation.data.Response;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbfoundation.util.ServiceManager;
import com.melnofen.mobile.models.shared.SharedBaseResponse;
import com.melnofen.mobile.shared.model.calendar.CalendarAttachment;
import com.melnofen.mobile.shared.model.calendar.CalendarAttachmentReq;
import com.melnofen.mobile.shared.model.calendar.CalendarItem;
import com.melnofen.mobile.shared.model.calendar.CalendarItemReq;
import com.melnofen.mobile.shared.model.calendar.CalendarOfficeHoursResponse;
import com.melnofen.mobile.shared.model.calendar.CalendarUserPreferences;
import com.melnofen.mobile.shared.model.calendar.CalendarUserPreferencesReq;
import com.melnofen.mobile.shared.model.calendar.CalendarsItemsResponse;
import com.melnofen.mobile.shared.model.calendar.CalendarsResponse;
import com.melnofen.mobile.shared.model.calendar.RequestCalendarInputs;
import com.melnofen.mobile.shared.model.calendar.ScheduleResponse;
import com.melnofen.mobile.shared.model.course.CourseCalendarResponse;
import com.melnofen.mobile.shared.model.course.bean.CourseCalendarBean;
import com.melnofen.mobile.shared.model.credential.bean.SharedCredentialsBean;
import com.melnofen.mobile.shared.service.BBSharedCourseCalendarService;
import com.melnofen.mobile.shared.service.BBSharedCredentialService;
import com.melnofen.mobile.student.service.BBCalendarService;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import unnamed.DueEventFunctions;
import unnamed.DueEventPair;

public class CourseCalendarDataProviderImpl extends CourseCalendarDataProvider
{
    /**
     * Service used by every personal and institution calendar operation in this class.
     */
    public final BBCalendarService calendarService = new BBCalendarService();
    public final BBSharedCourseCalendarService sharedCourseCalendarService = new BBSharedCourseCalendarService();

    @Override
    public List<CalendarsModel> getCalendarFilters(boolean isCacheFetch) throws CommonException
    {
        // The same two zero arguments are sent for both the cached and the refreshed call.
        CalendarsResponse response =  isCacheFetch ? calendarService.getCalendarFilters(0, 0) : calendarService.refreshCalendarFilters(0, 0);
        if (response == null)
            return null;

        CommonExceptionUtil.checkException(response);

        // The office course rule id is passed through alongside the calendar list for the
        // conversion.
        return CourseCalendarSDKUtil.getCalendarFilters(response.getCalendars(), response.GetOfficeCourseRuleId());
    }

    @Override
    public boolean updateCalendarFilters(ArrayList<CalendarsModel> filter, boolean fromPersonalCalendar) throws CommonException
    {

        // Only each filter's id and checked state are sent to the server.
        ArrayList<CalendarUserPreferences> filterRequestList = new ArrayList<CalendarUserPreferences>();
        for(CalendarsModel item : filter)
        {
            CalendarUserPreferences requestFilter = new CalendarUserPreferences();
            requestFilter.SetId(item.getId());
            requestFilter.SetChecked(item.isChecked());
            filterRequestList.add(requestFilter);
        }
        CalendarUserPreferencesReq preferencesReq = new CalendarUserPreferencesReq();
        preferencesReq.setCalendarUserPreferencesReq(filterRequestList);

        SharedBaseResponse response = calendarService.postCalendarUserPreference(preferencesReq);
        CommonExceptionUtil.checkException(response);

        int statusCode = response.GetOriginalHttpStatusCode();

        // Only status 200 counts as success. For example, a 204 that passed checkException still
        // returns false.
        return (statusCode == 200) ? true : false;
    }

    @Override
    public String getCalendarExportURL(boolean isCacheFetch)
    {
        return calendarService.getExportCalendar(isCacheFetch).getExportUrlBean().getUrl();
    }

    @Override
    public List<CalendarItemsModel> getCalendarItems(boolean isCacheFetch, String startDate, String endDate) throws CommonException
    {
        RequestCalendarInputs inputItems = new RequestCalendarInputs();
        inputItems.SetStartDate(startDate);
        inputItems.SetEndDate(endDate);

        // Unlike getDueDates, which sends a limit of 100, this request sends a limit and offset of
        // 0.
        inputItems.SetLimit(0);
        inputItems.SetOffset(0);

        CalendarsItemsResponse response =  isCacheFetch ? calendarService.getCalendarItems(inputItems) : calendarService.refreshCalendarItems(inputItems);
        if (response == null)
            return null;

        CommonExceptionUtil.checkException(response);

        return CourseCalendarSDKUtil.getCalendarItems(response.getCalendarItems());
    }


    @Override
    public boolean createCalendarEvent(CalendarItemsModel calendarItem, int recurringType, String willClear) throws CommonException
    {
        CalendarItemReq calendarItemReq = new CalendarItemReq();

        CalendarItem item = new CalendarItem();
        item.SetTitle(calendarItem.getTitle());
        item.SetAllDay(calendarItem.isAllDay());

        item.SetStartDate(calendarItem.getStartDate());
        item.SetEndDate(calendarItem.getEndDate());
        item.SetLocation(calendarItem.getLocation());

        item.SetDescription(calendarItem.getDescription());
        item.SetIsOfficeHoursEnabledAllCourses(calendarItem.isOfficeHoursEnabledAllCourses());

        // Recurrence rules are converted only when the model has them; otherwise the request
        // carries none.
        if(calendarItem.getRecurRules() != null)
        {
            item.SetRecurRules(CourseCalendarSDKUtil.getRecurRulesRequest(calendarItem.getRecurRules()));
        }

        calendarItemReq.SetCalendarItem(item);

        SharedBaseResponse response;
        // willClear must not be null, because equalsIgnoreCase is called on it. "PERSONAL" or
        // "INSTITUTION", in any letter case, is replaced by an empty string; any other value is
        // passed through as it is.
        if(willClear.equalsIgnoreCase("PERSONAL") || willClear.equalsIgnoreCase("INSTITUTION"))
        {
            response = calendarService.refreshCreateCalendarEvent(calendarItemReq,recurringType,"");
        }
        else
        {
            response = calendarService.refreshCreateCalendarEvent(calendarItemReq,recurringType, willClear);
        }

        CommonExceptionUtil.checkException(response);

        int statusCode = response.GetOriginalHttpStatusCode();

        return (statusCode == 200) ? true : false;
    }

    @Override
    public EditScheduleItems fetchCalendarSchedule(boolean isCacheFetch) throws CommonException
    {
        ScheduleResponse response = isCacheFetch ? calendarService.getCalendarSchedule() : calendarService.refreshCalendarSchedule();

        CommonExceptionUtil.checkException(response);

        return CourseCalendarSDKUtil.getEditScheduleItems(response);
    }

    @Override
    public List<CalendarItemsModel> getDueDates(boolean isCacheFetch, String startDate, String endDate,String filter) throws CommonException
    {
        RequestCalendarInputs inputItems = new RequestCalendarInputs();
        inputItems.SetStartDate(startDate);
        // The filter string travels as the date-compare value; no end date is set on this request.
        inputItems.SetDateCompare(filter);

        // A fixed limit of 100 and an offset of 0 are sent, and no further pages are requested
        // here.
        inputItems.SetLimit(100);
        inputItems.SetOffset(0);

        CalendarsItemsResponse response =  isCacheFetch ? calendarService.cacheCalendarDueDate(inputItems,0) : calendarService.refreshCalendarDueDate(inputItems,0);
        if (response == null)
            return null;

        CommonExceptionUtil.checkException(response);
        return CourseCalendarSDKUtil.getCalendarItems(response.getCalendarItems());
    }

    @Override
    public CalendarItemsModel fetchEditPermissionOfOfficeHours(boolean isCacheFetch,String userId, String calendarId) throws CommonException
    {
        // The current user's id from the stored credentials, or an empty string when they cannot
        // be read, is sent with both the cached and the refreshed call.
        String studentId = getUserId();
        CalendarOfficeHoursResponse response = isCacheFetch
                ? calendarService.cacheCalendarOfficeHour(userId, calendarId, studentId)
                : calendarService.refreshCalendarOfficeHour(userId, calendarId, studentId);

        // A cached response whose calendar id is null is treated as incomplete and replaced by a
        // refresh; a null cached response is not retried and returns null below.
        if (isCacheFetch && response != null && response.GetCalendarId() == null)
            response = calendarService.refreshCalendarOfficeHour(userId, calendarId, studentId);


        if (response == null)
            return null;

        CommonExceptionUtil.checkException(response);

        // A fresh model is filled from the response by setModelValues and returned.
        CalendarItemsModel calendarItemsModel = new CalendarItemsModel();
        CourseCalendarSDKUtil.setModelValues(response,calendarItemsModel);

        return calendarItemsModel;

    }

    @Override
    public Response<CourseCalendar> getCourseCalendar(String courseId, boolean isCache)  throws CommonException
    {
        // The course calendar uses the shared loader with the organization flag off.
        return loadCourseCalendar(courseId, isCache, false);
    }

    @Override
    public Response<CourseCalendar> getOrganizationCalendar(String organizationId, boolean isCache) throws CommonException
    {
        // An organization id goes through the same loader with the organization flag on.
        return loadCourseCalendar(organizationId, isCache, true);
    }

    @Override
    public boolean deleteEvent(String id,String seriesId, String recurringId,int seriesModifier, boolean isForOrganizationOrPersonalCalendar)throws CommonException
    {
        // All ids and the series modifier go to the service unchanged; the result follows the same
        // 200-only rule.
        SharedBaseResponse response = calendarService.deleteCalendars(id,seriesId, recurringId,seriesModifier, isForOrganizationOrPersonalCalendar);
        CommonExceptionUtil.checkException(response);

        int statusCode = response.GetOriginalHttpStatusCode();

        return (statusCode == 200) ? true : false;
    }

    @Override
    public boolean uploadCalendarEvent(String filePath, String fileName) throws CommonException
    {
        // The file path and name are wrapped in an attachment request; success again means status
        // 200.
        CalendarAttachment calendarAttachment = new CalendarAttachment();
        calendarAttachment.SetFileLocation(filePath);
        calendarAttachment.SetFileName(fileName);

        CalendarAttachmentReq calendarAttachmentReq = new CalendarAttachmentReq();
        calendarAttachmentReq.SetAttachment(calendarAttachment);

        SharedBaseResponse response = calendarService.uploadCalendar(calendarAttachmentReq);

        CommonExceptionUtil.checkException(response);

        int statusCode = response.GetOriginalHttpStatusCode();

        return (statusCode == 200) ? true : false;
    }

    @Override
    public boolean updateCalendarEvent(String whichCalendar, String id, String newWhichCalendar,CalendarItemsModel calendarItem, boolean isPartialUpdate, int seriesModifier) throws CommonException
    {
        CalendarItemReq calendarItemReq = new CalendarItemReq();

        CalendarItem item = new CalendarItem();
        item.SetTitle(calendarItem.getTitle());
        item.SetAllDay(calendarItem.isAllDay());

        item.SetStartDate(calendarItem.getStartDate());
        item.SetEndDate(calendarItem.getEndDate());
        item.SetLocation(calendarItem.getLocation());

        item.SetDescription(calendarItem.getDescription());
        item.SetIsOfficeHoursEnabledAllCourses(calendarItem.isOfficeHoursEnabledAllCourses());

        if(calendarItem.getRecurRules() != null)
        {
            item.SetRecurRules(CourseCalendarSDKUtil.getRecurRulesRequest(calendarItem.getRecurRules()));
        }

        calendarItemReq.SetCalendarItem(item);

        SharedBaseResponse response;
        // Uses the same PERSONAL/INSTITUTION rule as createCalendarEvent, applied to
        // whichCalendar; newWhichCalendar is always passed on unchanged.
        if(whichCalendar.equalsIgnoreCase("PERSONAL") || whichCalendar.equalsIgnoreCase("INSTITUTION"))
        {
            response = calendarService.updateCalendarEvent("",id,newWhichCalendar,calendarItemReq,isPartialUpdate,seriesModifier);
        }
        else
        {
            response = calendarService.updateCalendarEvent(whichCalendar,id,newWhichCalendar,calendarItemReq,isPartialUpdate,seriesModifier);
        }

        CommonExceptionUtil.checkException(response);
        int statusCode = response.GetOriginalHttpStatusCode();
        return (statusCode == 200) ? true : false;
    }

    /**
     * @param id course id or organization id
     */
    public final Response loadCourseCalendar(String id, boolean isCache, boolean isOrganization) throws CommonException
    {
        CourseCalendarImpl impl = new CourseCalendarImpl();
        // The isCache flag selects between a refresh call that takes the organization flag and a
        // plain lookup by id that takes no organization flag.
        CourseCalendarResponse courseCalendarResponse = isCache ? sharedCourseCalendarService.refreshCourseCalendarById(id, isOrganization, true) : sharedCourseCalendarService.getCourseCalendarById(id);
        if (courseCalendarResponse == null)
        {
            // Unlike the announcements provider, a null response still carries an empty calendar
            // object alongside the failure flag.
            return new Response<CourseCalendar>(false, impl);
        }
        // checkException runs only when the error code is not OK, so an OK response goes straight
        // on to data extraction.
        if(!ResponseUtil.isOk(courseCalendarResponse.GetErrorCode())) {
            CommonExceptionUtil.checkException(courseCalendarResponse);
        }


        CourseCalendarBean bean = courseCalendarResponse.getNextDueBean();
        if(bean == null)
        {
            // With no next-due bean, the wrapper carries a null calendar instead of the empty
            // impl.
            return CourseSDKUtil.getWrapperResponse(courseCalendarResponse, (CourseCalendar)null, !isCache);
        }

        // Stays null when there are no groups or when every group is filtered out, and in that
        // case setDueEvents receives null.
        TreeMap sections = null;
        if(!CollectionUtil.isEmpty(bean.getCourseCalendarGroups()))
        {
            // Skip headers, turn each group into a (type, events) pair and drop empty results
            List<DueEventPair> events = fj.data.List.fromIterator(bean.getCourseCalendarGroups().iterator())
                    .filter(new DueEventFunctions(2))
                    .map(new DueEventFunctions(1))
                    .filter(new DueEventFunctions(0))
                    .toJavaList();

            if(!CollectionUtil.isEmpty(events))
            {
                // The comparator orders sections by due event type; if two pairs share a type, the
                // later one replaces the earlier one's events.
                sections = new TreeMap(new DueEvent.DueEventTypeComparator());
                for(DueEventPair pair : events)
                {
                    sections.put(pair.eventType, pair.events);
                }
            }
        }
        impl.setDueEvents(sections);

        return CourseSDKUtil.getWrapperResponse(courseCalendarResponse, impl, !isCache);
    }

    @Override
    public boolean isUltraEnabledInstance() {
        // Delegates to the feature list manager, so the answer depends on its state at call time.
        return BbFeatureListManager.isUltraEnabledInstance();
    }

    /**
     * Maps the Long.MAX_VALUE sentinel to null and boxes every other value; for example, 5 gives 5
     * and Long.MAX_VALUE gives null.
     */
    public static Long nullIfMaxValue(long value)
    {
        return value == Long.MAX_VALUE ? null : value;
    }

    public String getUserId(){
        // Returns an empty string when the credential service is not registered or has no
        // credentials, so callers always get a non-null id.
        BBSharedCredentialService credentialService = ServiceManager.getInstance().get(BBSharedCredentialService.class);
        if (credentialService == null) {
            return "";
        }

        SharedCredentialsBean bean = credentialService.getMyCredentials();
        if (bean != null) {
            return bean.getUserId();
        } else {
            return "";
        }
    }
}
