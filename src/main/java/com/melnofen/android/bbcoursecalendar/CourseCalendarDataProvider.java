/*
 * Declares the abstract data layer for the calendar screens, with no implementation in this class.
 * Its methods load course and organization calendars, calendar filters, calendar items, due dates,
 * the export URL, office-hours edit permission and schedule data. Others create, update, delete
 * and upload calendar events, or save filter choices. Every method except isUltraEnabledInstance
 * declares CommonException, so callers must handle failures from each load or change.
 */
package com.melnofen.android.bbcoursecalendar;

import com.melnofen.android.appkit.dataprovider.BaseDataProviderImpl;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.bbcoursecalendar.model.data.CourseCalendar;
import com.melnofen.android.bbcoursecalendar.model.filters.CalendarsModel;
import com.melnofen.android.bbcoursecalendar.model.items.CalendarItemsModel;
import com.melnofen.android.bbcoursecalendar.model.schedule.EditScheduleItems;
import com.melnofen.mobile.android.bbfoundation.data.Response;

import java.util.ArrayList;
import java.util.List;

public abstract class CourseCalendarDataProvider extends BaseDataProviderImpl {

  /**
   * forceRefresh and the isForceUpdate flags below ask for fresh data rather than what is already
   * loaded.
   */
  public abstract Response<CourseCalendar> getCourseCalendar(String courseId, boolean forceRefresh)
      throws CommonException;

  public abstract Response<CourseCalendar> getOrganizationCalendar(String orgId,boolean forceRefresh)
  throws CommonException;
  public abstract List<CalendarsModel> getCalendarFilters(boolean isForceUpdate)
      throws CommonException;

  /**
   * This is the only method that declares no checked exception.
   */
  public abstract boolean isUltraEnabledInstance();

  /**
   * isOrganizationCalendar tells the implementation which kind of calendar the filter list belongs
   * to.
   */
  public abstract boolean updateCalendarFilters(
      ArrayList<CalendarsModel> courseOrgFilterList, boolean isOrganizationCalendar)
      throws CommonException;

  public abstract boolean createCalendarEvent(
      CalendarItemsModel model, int currentCalendarItemType, String scheduleId)
      throws CommonException;

  /**
   * isMobileEvent and currentCalendarItemType are passed through so the implementation can pick
   * the right delete request for the event.
   */
  public abstract boolean deleteEvent(
      String scheduleId,
      String requestType,
      String eventID,
      int currentCalendarItemType,
      boolean isMobileEvent)
      throws CommonException;

  public abstract boolean updateCalendarEvent(
      String eventId,
      String requestType,
      String scheduleId,
      CalendarItemsModel model,
      boolean shouldDeleteMobileEvent,
      int currentCalendarItemType)
      throws CommonException;

  public abstract boolean uploadCalendarEvent(String url, String item)
      throws CommonException;

  /**
   * Takes both a course id and an organization id, so one method serves both kinds of calendar.
   */
  public abstract List<CalendarItemsModel> getCalendarItems(boolean isForceUpdate,
                                                            String courseId,
                                                            String organizationId)
      throws CommonException;
  /**
   * The start and end times are passed as strings, so callers must format them the way the
   * implementation expects.
   */
  public abstract List<CalendarItemsModel> getDueDates(boolean isForceUpdate,
                                                       String courseId,
                                                       String startTime, String endTime)
      throws CommonException;

  public abstract String getCalendarExportURL(boolean isOrganizationCalendar)
      throws CommonException;

  public abstract CalendarItemsModel fetchEditPermissionOfOfficeHours(boolean isForceUpdate,
                                                                      String scheduleId,
                                                                      String eventId)
      throws CommonException;

  /**
   * The flag has the opposite sense from isForceUpdate: true asks for cached data only.
   */
  public abstract EditScheduleItems fetchCalendarSchedule(boolean onlyLoadCache)
      throws CommonException;

}
