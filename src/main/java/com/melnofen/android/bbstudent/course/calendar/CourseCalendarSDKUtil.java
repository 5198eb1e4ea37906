/*
 * Converts calendar data from the shared mobile model classes (accessors named Get…/is…, plus REST
 * beans) into the course-calendar module's model objects, and turns a recurrence model back into a
 * RecurRules object. Every method is static and keeps no state, so calls can come in any order.
 * The list converters walk their input in order and build one model per element. Nested pieces
 * (recurrence rules, course, permissions) are handed to the single-object converters further down.
 * All-day status is worked out from the formatted start and end times for the shared-model items,
 * but read directly from the bean for the REST-list items.
 */
package com.melnofen.android.bbstudent.course.calendar;

import com.melnofen.android.bbcoursecalendar.model.filters.CalendarPermissionModel;
import com.melnofen.android.bbcoursecalendar.model.filters.CalendarsModel;
import com.melnofen.android.bbcoursecalendar.model.items.BackendDynamicCalendarItemPropModel;
import com.melnofen.android.bbcoursecalendar.model.items.CalendarItemsModel;
import com.melnofen.android.bbcoursecalendar.model.items.CourseModel;
import com.melnofen.android.bbcoursecalendar.model.items.RecurRulesModel;
import com.melnofen.android.bbcoursecalendar.model.schedule.BackendCalendarItemPermissionsModel;
import com.melnofen.android.bbcoursecalendar.model.schedule.EditScheduleItems;
import com.melnofen.android.bbcoursecalendar.model.schedule.PermissionsModel;
import com.melnofen.android.bbcoursecalendar.model.schedule.ScheduleItemModel;
import com.melnofen.android.bbcoursecalendar.model.util.CourseCalendarUtil;
import com.melnofen.android.bbstudent.util.CourseSDKUtil;
import com.melnofen.mobile.shared.model.calendar.BackendCalendarItemPermissions;
import com.melnofen.mobile.shared.model.calendar.BackendDynamicCalendarItemProps;
import com.melnofen.mobile.shared.model.calendar.CalendarItems;
import com.melnofen.mobile.shared.model.calendar.CalendarOfficeHoursResponse;
import com.melnofen.mobile.shared.model.calendar.CalendarPermission;
import com.melnofen.mobile.shared.model.calendar.Calendars;
import com.melnofen.mobile.shared.model.calendar.RecurRules;
import com.melnofen.mobile.shared.model.calendar.ScheduleResponse;
import com.melnofen.mobile.shared.model.calendar.bean.BackendCalendarItemPermissionsBean;
import com.melnofen.mobile.shared.model.calendar.bean.CalendarItemsTORestListBean;
import com.melnofen.mobile.shared.model.calendar.bean.PermissionsBean;
import com.melnofen.mobile.shared.model.calendar.bean.RecurRulesBean;
import com.melnofen.mobile.shared.model.calendar.bean.ScheduleBean;
import com.melnofen.mobile.shared.model.course.Course;
import com.melnofen.mobile.utils.shared.StringWrapper;

import java.util.ArrayList;
import java.util.List;

public class CourseCalendarSDKUtil {

    /**
     * Builds one CalendarsModel per entry, in input order, so an empty list gives an empty list.
     * Every model gets the same OfficeHourRuleId, whichever calendar it came from. The permission
     * object is converted through getCalendarsPermission, which reads from its argument directly,
     * so each calendar is expected to carry one.
     */
    public static List<CalendarsModel> getCalendarFilters(List<Calendars> calendarsList, String OfficeHourRuleId) {

        List<CalendarsModel> listCalendars = new ArrayList<>();

        for (Calendars calendars : calendarsList) {
            CalendarsModel calendarsModel = new CalendarsModel();

            calendarsModel.setId(calendars.GetId());
            calendarsModel.setTitle(calendars.GetTitle());
            calendarsModel.setCourseColor(calendars.GetCourseColor());
            // Wraps the shared permission object in the module's own permission model so that the
            // filter UI only works with module types.
            calendarsModel.setCalendarPermission(getCalendarsPermission(calendars.GetCalendarPermission()));
            calendarsModel.setChecked(calendars.GetChecked());
            calendarsModel.setOfficeCourseRuleId(OfficeHourRuleId);
            listCalendars.add(calendarsModel);
        }
        return listCalendars;
    }

    /**
     * Turns shared-model calendar items into CalendarItemsModel objects one by one and keeps their
     * order. Nested objects are converted only when they are present. The all-day flags are
     * computed at the end of each pass from the times already stored on the model.
     */
    public static List<CalendarItemsModel> getCalendarItems(ArrayList<CalendarItems> calendarItemsList) {
        List<CalendarItemsModel> calendarItems = new ArrayList<>();

        for (CalendarItems calendarItem : calendarItemsList) {
            CalendarItemsModel itemsModel = new CalendarItemsModel();

            itemsModel.setCalendarId(calendarItem.GetCalendarId());
            itemsModel.setDescription(calendarItem.GetDescription());
            itemsModel.setEndDate(calendarItem.GetEndDate());
            itemsModel.setStartDate(calendarItem.GetStartDate());
            itemsModel.setTitle(calendarItem.GetTitle());
            itemsModel.setCreatedByUser(calendarItem.GetCreatedByUser());

            // Recurrence rules are converted only when present. When they are absent the model
            // keeps its own default instead of having null set explicitly.
            if (calendarItem.GetRecurRules() != null)
                itemsModel.setRecurRules(getRecurRules(calendarItem.GetRecurRules()));

            // Ownership is judged by comparing the item's creator with the current user through
            // CourseSDKUtil. A maintainer should not assume the item's own flags carry it.
            itemsModel.setItemOwner(CourseSDKUtil.isCurrentUser(calendarItem.GetCreatedByUser()));
            itemsModel.setColor(calendarItem.GetColor());
            itemsModel.setDisableResizing(calendarItem.GetDisableResizing());
            itemsModel.setUserCreated(calendarItem.GetUserCreated());
            itemsModel.setModifiedDate(calendarItem.GetModifiedDate());
            itemsModel.setItemSourceType(calendarItem.GetItemSourceType());
            itemsModel.setItemSourceId(calendarItem.GetItemSourceId());
            itemsModel.setCalendarEventType(calendarItem.GetCalendarEventType());
            itemsModel.setOverDue(calendarItem.GetOverDue());
            // A course is attached only when the item refers to one. getCourse would otherwise
            // dereference a null course.
            if (calendarItem.GetCourse() != null)
                itemsModel.setCourse(getCourse(calendarItem.GetCourse()));

            itemsModel.setCourseOutlineId(calendarItem.GetCourseOutlineId());
            itemsModel.setCourseOutlineType(calendarItem.GetCourseOutlineType());
            itemsModel.setCalendarEventType(calendarItem.GetCalendarEventType());
            itemsModel.setOfficeHoursEnabledAllCourses(calendarItem.GetIsOfficeHoursEnabledAllCourses());
            itemsModel.setLocation(calendarItem.GetLocation());

            // The permissions are copied inline here and only when the item has them. That leaves
            // the model's permission field untouched when they are missing, unlike
            // getBackendCalendarItemPermissionsModel, which always returns an object.
            BackendCalendarItemPermissions itemPermissions = calendarItem.GetCalendarItemPermissions();
            if (itemPermissions != null) {
                BackendCalendarItemPermissionsModel itemPermissionModel = new BackendCalendarItemPermissionsModel();
                itemPermissionModel.setCanCreate(itemPermissions.GetCanCreate());
                itemPermissionModel.setCanDelete(itemPermissions.GetCanDelete());
                itemPermissionModel.setCanEdit(itemPermissions.GetCanEdit());
                itemsModel.setBackendCalendarItemPermissions(itemPermissionModel);
            }


            // Start and end are read back from the model, so the date setters above must run
            // first. Only the time text (the pair's second element) is used, and the date part is
            // discarded.
            String startTimeText = CourseCalendarUtil.getDateAndTimeFromTimestamp(itemsModel.getStartDate()).second;
            String endTimeText = CourseCalendarUtil.getDateAndTimeFromTimestamp(itemsModel.getEndDate()).second;

            // An item counts as all-day only when it starts at exactly 12:00 AM and ends at 11:59
            // PM, compared without regard to case. For example, 12:00 AM to 11:59 PM is all-day,
            // while 12:00 AM to 12:00 AM the next day is not. Because dates are ignored, 12:00 AM
            // Monday to 11:59 PM Wednesday also counts. The match depends on CourseCalendarUtil
            // producing times in this 12-hour text form.
            if (startTimeText.equalsIgnoreCase("12:00 AM") && endTimeText.equalsIgnoreCase("11:59 PM")) {
                // The allDay and allDayEvent flags are always set as a pair, so both agree on
                // every converted item.
                itemsModel.setAllDay(Boolean.TRUE);
                itemsModel.setAllDayEvent(Boolean.TRUE);
            } else {
                itemsModel.setAllDay(Boolean.FALSE);
                itemsModel.setAllDayEvent(Boolean.FALSE);
            }
            itemsModel.setViewUrl(calendarItem.GetViewUrl());
            calendarItems.add(itemsModel);
        }
        return calendarItems;
    }

    /**
     * Converts REST-list beans from a schedule response into CalendarItemsModel objects. The bean
     * supplies fewer fields than the shared model: there is no description, colour, course object
     * or view URL, and the course name is copied instead.
     */
    public static List<CalendarItemsModel> getCalendarItemsToRestList(ArrayList<CalendarItemsTORestListBean> calendarItemsList) {
        List<CalendarItemsModel> calendarItems = new ArrayList<>();

        for (CalendarItemsTORestListBean calendarItem : calendarItemsList) {
            CalendarItemsModel itemsModel = new CalendarItemsModel();

            itemsModel.setCalendarId(calendarItem.getCalendarId());
            itemsModel.setEndDate(calendarItem.getEndDate());
            itemsModel.setStartDate(calendarItem.getStartDate());
            itemsModel.setTitle(calendarItem.getTitle());
            itemsModel.setCreatedByUser(calendarItem.getCreatedByUser());
            // This runs for every bean without a null check. getRecurRulesModel reads from its
            // argument right away, so each bean must carry recurrence rules.
            itemsModel.setRecurRules(getRecurRulesModel(calendarItem.getRecurRules()));
            // getBackendCalendarItemPermissionsModel returns a model with default flags when the
            // bean has no permissions, so this field is never left unset here.
            itemsModel.setBackendCalendarItemPermissions(getBackendCalendarItemPermissionsModel(calendarItem.getBackendCalendarItemPermissions()));
            itemsModel.setDisableResizing(calendarItem.isDisableResizing());
            itemsModel.setUserCreated(calendarItem.isUserCreated());
            itemsModel.setModifiedDate(calendarItem.getModifiedDate());
            itemsModel.setItemSourceType(calendarItem.getItemSourceType());
            itemsModel.setItemSourceId(calendarItem.getItemSourceId());
            itemsModel.setCourseName(calendarItem.getCourseName());
            // All-day status is taken as the bean reports it rather than derived from the times,
            // and only allDayEvent is set; allDay keeps the model's default.
            itemsModel.setAllDayEvent(calendarItem.isAllDayEvent());
            itemsModel.setOverDue(calendarItem.isOverDue());
            // The event type is fixed at 5 for every item from this path, whatever the bean holds.
            itemsModel.setCalendarEventType(5);
            itemsModel.setLocation(calendarItem.getLocation());
            calendarItems.add(itemsModel);
        }
        return calendarItems;
    }


    /**
     * Maps each schedule bean to a ScheduleItemModel in order, converting its nested item list
     * through getCalendarItemsToRestList.
     */
    public static List<ScheduleItemModel> getScheduleItems(ArrayList<ScheduleBean> scheduleList) {
        List<ScheduleItemModel> scheduleItems = new ArrayList<>();

        for (ScheduleBean scheduleItem : scheduleList) {
            ScheduleItemModel scheduleModel = new ScheduleItemModel();

            scheduleModel.setId(scheduleItem.getId());
            scheduleModel.setTitle(scheduleItem.getTitle());
            // The nested list is passed straight to the loop in getCalendarItemsToRestList, so
            // each schedule bean needs a non-null item list.
            scheduleModel.setCalendarItemsTORestList(getCalendarItemsToRestList(scheduleItem.getCalendarItemsTORestList()));

            // Permissions are optional on a schedule. When absent the model keeps its default
            // rather than receiving a null.
            if (scheduleItem.getPermissions() != null)
                scheduleModel.setPermissionsModel(getPermissions(scheduleItem.getPermissions()));

            scheduleItems.add(scheduleModel);
        }
        return scheduleItems;
    }

    /**
     * Wraps the converted schedules from a response in an EditScheduleItems holder. Only the
     * schedule list is taken from the response.
     */
    public static EditScheduleItems getEditScheduleItems(ScheduleResponse response) {
        EditScheduleItems editScheduleItems = new EditScheduleItems();
        ArrayList<ScheduleBean> scheduleBeans = response.getScheduleBeans();

        editScheduleItems.setSchedule(CourseCalendarSDKUtil.getScheduleItems(scheduleBeans));

        return editScheduleItems;
    }

    /**
     * Copies the six create, modify and delete flags for course and institution events, one to
     * one. The caller checks for null before calling.
     */
    public static PermissionsModel getPermissions(PermissionsBean permissionsBean) {
        PermissionsModel permissionsModel = new PermissionsModel();

        permissionsModel.setCreateCourseEvent(permissionsBean.isCreateCourseEvent());
        permissionsModel.setModifyCourseEvent(permissionsBean.isModifyCourseEvent());
        permissionsModel.setDeleteCourseEvent(permissionsBean.isDeleteCourseEvent());
        permissionsModel.setCreateInstitutionEvent(permissionsBean.isCreateInstitutionEvent());
        permissionsModel.setModifyInstitutionEvent(permissionsBean.isModifyInstitutionEvent());
        permissionsModel.setDeleteInstitutionEvent(permissionsBean.isDeleteInstitutionEvent());
        return permissionsModel;
    }

    /**
     * Copies a shared-model recurrence rule into a RecurRulesModel. Count, interval and
     * repeatBroken are copied unconditionally. Each object-valued field is copied only when
     * non-null, so a missing value leaves the model's default in place instead of null.
     */
    public static RecurRulesModel getRecurRules(RecurRules recurRules) {
        RecurRulesModel recurRulesModel = new RecurRulesModel();

        recurRulesModel.setCount(recurRules.GetCount());
        if (recurRules.GetCalendarFrequencyType() != null)
            recurRulesModel.setCalendarFrequencyType(recurRules.GetCalendarFrequencyType());

        if (recurRules.GetCalendarOccurrencesType() != null)
            recurRulesModel.setCalendarOccurrencesType(recurRules.GetCalendarOccurrencesType());

        recurRulesModel.setInterval(recurRules.GetInterval());

        if (recurRules.GetOriginalStart() != null)
            recurRulesModel.setOriginalStart(recurRules.GetOriginalStart());

        if (recurRules.GetOriginalEnd() != null)
            recurRulesModel.setOriginalEnd(recurRules.GetOriginalEnd());

        recurRulesModel.setRepeatBroken(recurRules.GetRepeatBroken());

        if (recurRules.GetRepeatRuleId() != null)
            recurRulesModel.setRepeatRuleId(recurRules.GetRepeatRuleId());

        // Week days arrive wrapped in StringWrapper and are unwrapped into plain strings in the
        // same order. An empty source list yields an empty list on the model, while a null one
        // leaves the field unset.
        if (recurRules.getWeekDay() != null) {
            ArrayList<String> stringList = new ArrayList<>();
            for (StringWrapper stringWrapper : recurRules.getWeekDay())
                stringList.add(stringWrapper.GetString());

            recurRulesModel.setWeekDay(stringList);
        }

        if (recurRules.GetMonthBy() != null)
            recurRulesModel.setMonthBy(recurRules.GetMonthBy());

        if (recurRules.GetTimeZoneId() != null)
            recurRulesModel.setTimeZoneId(recurRules.GetTimeZoneId());

        if (recurRules.GetUntil() != null)
            recurRulesModel.setUntil(recurRules.GetUntil());

        if (recurRules.GetMonthRepeatBy() != null)
            recurRulesModel.setMonthRepeatBy(recurRules.GetMonthRepeatBy());

        if (recurRules.GetRepeatRuleCourseId() != null)
            recurRulesModel.setRepeatRuleCourseId(recurRules.GetRepeatRuleCourseId());

        if (recurRules.GetEndsBy() != null)
            recurRulesModel.setEndsBy(recurRules.GetEndsBy());

        if (recurRules.GetRepeatRuleUserId() != null)
            recurRulesModel.setRepeatRuleUserId(recurRules.GetRepeatRuleUserId());

        if (recurRules.GetRepeatRuleType() != null)
            recurRulesModel.setRepeatRuleType(recurRules.GetRepeatRuleType());

        return recurRulesModel;
    }

    /**
     * Copies the three creation permissions of a calendar. The argument is dereferenced without a
     * check, so callers must pass a non-null permission.
     */
    public static CalendarPermissionModel getCalendarsPermission(CalendarPermission calendarPermission) {
        CalendarPermissionModel calendarPermissionModel = new CalendarPermissionModel();

        calendarPermissionModel.setCanCreateCalendarItem(calendarPermission.GetCanCreateCalendarItem());
        calendarPermissionModel.setCanCreateCourseSchedule(calendarPermission.GetCanCreateCourseSchedule());
        calendarPermissionModel.setCanCreateOfficeHours(calendarPermission.GetCanCreateOfficeHours());

        return calendarPermissionModel;
    }

    /**
     * Always returns a model. When the bean is null the result keeps the model's default flag
     * values, which lets getCalendarItemsToRestList set it unconditionally.
     */
    public static BackendCalendarItemPermissionsModel getBackendCalendarItemPermissionsModel(BackendCalendarItemPermissionsBean backendCalendarItemPermissions) {

        BackendCalendarItemPermissionsModel backendCalendarItemPermissionsModel = new BackendCalendarItemPermissionsModel();

        if (backendCalendarItemPermissions != null) {
            backendCalendarItemPermissionsModel.setCanCreate(backendCalendarItemPermissions.isCanCreate());
            backendCalendarItemPermissionsModel.setCanDelete(backendCalendarItemPermissions.isCanDelete());
            backendCalendarItemPermissionsModel.setCanEdit(backendCalendarItemPermissions.isCanEdit());

        }
        return backendCalendarItemPermissionsModel;
    }

    /**
     * Copies course fields one by one from the shared Course into CourseModel, including
     * availability, accommodation, membership and display settings. Callers check the course for
     * null before calling.
     */
    public static CourseModel getCourse(Course course) {

        CourseModel courseModel = new CourseModel();
        courseModel.setCourseColor(course.GetCourseColor());
        courseModel.setAccelerated(course.GetAccelerated());
        courseModel.setCourseRwdUrl(course.GetCourseRwdUrl());
        courseModel.setmCourseId(course.GetCourseId());
        courseModel.setCourseViewType(course.GetCourseViewType());
        courseModel.setBypassCourseAvailabilityUntil(course.GetBypassCourseAvailabilityUntil());
        courseModel.setClosed(course.GetIsClosed());
        courseModel.setCustomScheduleCreated(course.GetCustomScheduleCreated());
        courseModel.setEnableDueDateAccommodation(course.GetEnableDueDateAccommodation());
        courseModel.setEnableTimeLimitAccommodation(course.GetEnableTimeLimitAccommodation());
        courseModel.setFavorite(course.GetIsFavorite());
        courseModel.setGraded(course.GetIsGraded());
        courseModel.setImageUrl(course.GetImageUrl());
        courseModel.setmColor(course.GetColor());
        courseModel.setmDescription(course.GetDescription());
        courseModel.setmDurationType(course.GetDurationType());
        courseModel.setMembershipId(course.GetMembershipId());
        courseModel.setMembershipRole(course.GetMembershipRole());
        courseModel.setmEndDate(course.GetEndDate());
        courseModel.setmId(course.GetId());
        courseModel.setmIsAvailable(course.GetIsAvailable());
        courseModel.setmName(course.GetName());
        courseModel.setmStartDate(course.GetStartDate());
        courseModel.setmTimelineType(course.GetTimelineType());
        courseModel.setNew(course.GetIsNew());
        courseModel.setOrganization(course.GetIsOrganization());
        courseModel.setOutlineTypesWithConditionalAvailability(course.GetOutlineTypesWithConditionalAvailability());
        courseModel.setPrivateAccessible(course.GetIsPrivateAccessible());
        courseModel.setProgressTrackingEnabled(course.GetProgressTrackingEnabled());
        courseModel.setRwdUrl(course.GetRwdUrl());
        courseModel.setShowPrivateStatus(course.GetShowPrivateStatus());
        courseModel.setSupportOffline(course.GetIsSupportOffline());
        courseModel.setThumbImageUrl(course.GetThumbImageUrl());
        courseModel.setTotalSeats(course.GetTotalSeats());
        courseModel.setVisible(course.GetIsVisible());
        courseModel.setWaitlistAvailable(course.GetWaitlistAvailable());
        // The discussion id is copied only when the discussion-threads object exists and has an
        // id. Checking both avoids a null dereference on courses without threads.
        if (course.GetDiscussionThreads() != null && course.GetDiscussionThreads().GetDiscussionId() != null)
            courseModel.setDiscussionId(course.GetDiscussionThreads().GetDiscussionId());

        // The group id sits two levels down, under discussion threads and then discussion group.
        // Each level is checked in turn, so a course with threads but no group simply leaves the
        // group id unset.
        if (course.GetDiscussionThreads() != null && course.GetDiscussionThreads().GetDiscussionGroup() != null && course.GetDiscussionThreads().GetDiscussionGroup().GetDiscussionGroupId() != null)
            courseModel.setDiscussionGroupId(course.GetDiscussionThreads().GetDiscussionGroup().GetDiscussionGroupId());

        return courseModel;
    }

    /**
     * Copies the five dynamic item properties one to one. The argument is used without a null
     * check.
     */
    public static BackendDynamicCalendarItemPropModel getBackendDynamicCalendarItemProp(BackendDynamicCalendarItemProps backendDynamicCalendarItemProps) {

        BackendDynamicCalendarItemPropModel backendDynamicCalendarItemPropModel = new BackendDynamicCalendarItemPropModel();
        backendDynamicCalendarItemPropModel.setCategoryId(backendDynamicCalendarItemProps.GetCategoryId());
        backendDynamicCalendarItemPropModel.setDateRangeLimited(backendDynamicCalendarItemProps.GetDateRangeLimited());
        backendDynamicCalendarItemPropModel.setGradable(backendDynamicCalendarItemProps.GetGradable());
        backendDynamicCalendarItemPropModel.setEventType(backendDynamicCalendarItemProps.GetEventType());
        backendDynamicCalendarItemPropModel.setHandle(backendDynamicCalendarItemProps.GetHandle());

        return backendDynamicCalendarItemPropModel;
    }

    /**
     * Performs the same field-by-field copy as getRecurRules, but takes the REST bean form, whose
     * accessors use get…/is… and whose week days are already plain strings. Object fields are
     * copied only when non-null, so the model's defaults survive missing values.
     */
    public static RecurRulesModel getRecurRulesModel(RecurRulesBean recurRules) {
        RecurRulesModel recurRulesModel = new RecurRulesModel();
        recurRulesModel.setCount(recurRules.getCount());
        if (recurRules.getCalendarFrequencyType() != null)
            recurRulesModel.setCalendarFrequencyType(recurRules.getCalendarFrequencyType());

        if (recurRules.getCalendarOccurrencesType() != null)
            recurRulesModel.setCalendarOccurrencesType(recurRules.getCalendarOccurrencesType());

        recurRulesModel.setInterval(recurRules.getInterval());

        if (recurRules.getOriginalStart() != null)
            recurRulesModel.setOriginalStart(recurRules.getOriginalStart());

        if (recurRules.getOriginalEnd() != null)
            recurRulesModel.setOriginalEnd(recurRules.getOriginalEnd());

        recurRulesModel.setRepeatBroken(recurRules.isRepeatBroken());

        if (recurRules.getRepeatRuleId() != null)
            recurRulesModel.setRepeatRuleId(recurRules.getRepeatRuleId());

        // The strings are copied into a new ArrayList rather than handing over the bean's list, so
        // later changes to the model's week-day list do not affect that list.
        if (recurRules.getWeekDay() != null) {
            ArrayList<String> stringList = new ArrayList<>();
            for (String stringWrapper : recurRules.getWeekDay())
                stringList.add(stringWrapper);

            recurRulesModel.setWeekDay(stringList);
        }

        if (recurRules.getMonthBy() != null)
            recurRulesModel.setMonthBy(recurRules.getMonthBy());

        if (recurRules.getTimeZoneId() != null)
            recurRulesModel.setTimeZoneId(recurRules.getTimeZoneId());

        if (recurRules.getUntil() != null)
            recurRulesModel.setUntil(recurRules.getUntil());

        if (recurRules.getMonthRepeatBy() != null)
            recurRulesModel.setMonthRepeatBy(recurRules.getMonthRepeatBy());

        if (recurRules.getRepeatRuleCourseId() != null)
            recurRulesModel.setRepeatRuleCourseId(recurRules.getRepeatRuleCourseId());

        if (recurRules.getEndsBy() != null)
            recurRulesModel.setEndsBy(recurRules.getEndsBy());

        if (recurRules.getRepeatRuleUserId() != null)
            recurRulesModel.setRepeatRuleUserId(recurRules.getRepeatRuleUserId());

        if (recurRules.getRepeatRuleType() != null)
            recurRulesModel.setRepeatRuleType(recurRules.getRepeatRuleType());

        return recurRulesModel;

    }


    /**
     * Reverses the conversion, building a RecurRules object from a RecurRulesModel, for example to
     * send an edited recurrence back. Unlike the inbound converters, most fields are copied
     * unconditionally, so null model values are passed on as null.
     */
    public static RecurRules getRecurRulesRequest(RecurRulesModel recurRulesModel) {
        RecurRules recurRulesRequest = new RecurRules();
        recurRulesRequest.SetCalendarFrequencyType(recurRulesModel.getCalendarFrequencyType());
        recurRulesRequest.SetCalendarOccurrencesType(recurRulesModel.getCalendarOccurrencesType());
        recurRulesRequest.SetEndsBy(recurRulesModel.getEndsBy());
        recurRulesRequest.SetUntil(recurRulesModel.getUntil());
        recurRulesRequest.SetInterval(recurRulesModel.getInterval());
        // Week days are the exception: they are set only when the list is both non-null and
        // non-empty. An empty selection therefore leaves the request's week-day field at its own
        // default instead of an empty list.
        if (recurRulesModel.getWeekDay() != null && !recurRulesModel.getWeekDay().isEmpty()) {
            recurRulesRequest.setWeekDay(recurRulesModel.getWeekDay());
        }
        recurRulesRequest.SetTimeZoneId(recurRulesModel.getTimeZoneId());
        recurRulesRequest.SetCount(recurRulesModel.getCount());
        recurRulesRequest.SetMonthRepeatBy(recurRulesModel.getMonthRepeatBy());
        recurRulesRequest.SetMonthBy(recurRulesModel.getMonthBy());
        recurRulesRequest.SetRepeatBroken(recurRulesModel.isRepeatBroken());
        recurRulesRequest.SetRepeatRuleType(recurRulesModel.getRepeatRuleType());
        recurRulesRequest.SetRepeatRuleId(recurRulesModel.getRepeatRuleId());
        recurRulesRequest.SetRepeatRuleCourseId(recurRulesModel.getRepeatRuleCourseId());
        recurRulesRequest.SetRepeatRuleUserId(recurRulesModel.getRepeatRuleUserId());
        recurRulesRequest.SetOriginalStart(recurRulesModel.getOriginalStart());
        recurRulesRequest.SetOriginalEnd(recurRulesModel.getOriginalEnd());
        return recurRulesRequest;
    }

    /**
     * Fills an existing CalendarItemsModel in place from an office-hours response, using the same
     * steps as the loop body in getCalendarItems, and returns nothing. The caller owns the model,
     * and a reused model keeps its earlier recurrence, course and permission values when the
     * response lacks them.
     */
    public static void setModelValues(CalendarOfficeHoursResponse item, CalendarItemsModel itemsModel) {
        itemsModel.setCalendarId(item.GetCalendarId());
        itemsModel.setDescription(item.GetDescription());
        itemsModel.setEndDate(item.GetEndDate());
        itemsModel.setStartDate(item.GetStartDate());
        itemsModel.setTitle(item.GetTitle());
        itemsModel.setCreatedByUser(item.GetCreatedByUser());

        // As in getCalendarItems, recurrence rules are converted only when the response has them.
        if (item.GetRecurRules() != null)
            itemsModel.setRecurRules(getRecurRules(item.GetRecurRules()));

        // Ownership again comes from comparing the creator with the current user, not from a field
        // of the response.
        itemsModel.setItemOwner(CourseSDKUtil.isCurrentUser(item.GetCreatedByUser()));
        itemsModel.setColor(item.GetColor());
        itemsModel.setDisableResizing(item.GetDisableResizing());
        itemsModel.setUserCreated(item.GetUserCreated());
        itemsModel.setModifiedDate(item.GetModifiedDate());
        itemsModel.setItemSourceType(item.GetItemSourceType());
        itemsModel.setItemSourceId(item.GetItemSourceId());
        itemsModel.setCalendarEventType(item.GetCalendarEventType());
        itemsModel.setOverDue(item.GetOverDue());
        // The course is converted only when present, because getCourse dereferences its argument.
        if (item.GetCourse() != null)
            itemsModel.setCourse(getCourse(item.GetCourse()));

        itemsModel.setCourseOutlineId(item.GetCourseOutlineId());
        itemsModel.setCourseOutlineType(item.GetCourseOutlineType());
        itemsModel.setOfficeHoursEnabledAllCourses(item.GetIsOfficeHoursEnabledAllCourses());
        itemsModel.setLocation(item.GetLocation());

        // Permissions are built inline and assigned only when present, so a missing permission
        // object leaves whatever the model already held.
        BackendCalendarItemPermissions officeHoursItemPermissions = item.GetCalendarItemPermissions();
        if (officeHoursItemPermissions != null) {
            BackendCalendarItemPermissionsModel itemPermissionModel = new BackendCalendarItemPermissionsModel();
            itemPermissionModel.setCanCreate(officeHoursItemPermissions.GetCanCreate());
            itemPermissionModel.setCanDelete(officeHoursItemPermissions.GetCanDelete());
            itemPermissionModel.setCanEdit(officeHoursItemPermissions.GetCanEdit());
            itemsModel.setBackendCalendarItemPermissions(itemPermissionModel);
        }

        // The time text is read back from the start and end dates stored just above, so those
        // setters must run before this step.
        String startTimeText = CourseCalendarUtil.getDateAndTimeFromTimestamp(itemsModel.getStartDate()).second;
        String endTimeText = CourseCalendarUtil.getDateAndTimeFromTimestamp(itemsModel.getEndDate()).second;

        // The same all-day rule as in getCalendarItems applies: a start at 12:00 AM and an end at
        // 11:59 PM, compared without regard to case and ignoring the dates, set both flags to
        // true. Any other pair, such as 9:00 AM to 5:00 PM, sets both to false.
        if (startTimeText.equalsIgnoreCase("12:00 AM") && endTimeText.equalsIgnoreCase("11:59 PM")) {
            itemsModel.setAllDay(Boolean.TRUE);
            itemsModel.setAllDayEvent(Boolean.TRUE);
        } else {
            itemsModel.setAllDay(Boolean.FALSE);
            itemsModel.setAllDayEvent(Boolean.FALSE);
        }
        // The view URL is copied last. Nothing in this method depends on it.
        itemsModel.setViewUrl(item.GetViewUrl());

    }
}
