/*
 * Turns day-by-day calendar data from the calendar service into a flat list of display items for
 * the calendar list adapter: week navigators, gap messages, one row per due item, and loading
 * header and footer rows. Each request goes out through sendRequest and doQueryData and is
 * recorded in requestParameters under the request code the service returns. The forward and
 * backward response handlers look that parameter back up and pass the returned days to
 * onQueryResult. onQueryResult widens startDate and endDate, updates the forward and backward
 * flags, merges the days into the date-keyed dailyBeans map and rebuilds dailyItems through
 * buildItemList. The adapter drives loading with callQueryData, doRefreshData and onScrollTo, and
 * must call onDestroy to remove the handlers that initialize registered.
 */
package com.melnofen.android.bblearncalendar.util;

import static com.melnofen.android.bblearncalendar.adapter.CalendarContentAdapter.ViewType.FOOTER_LOADING_VIEW;
import static com.melnofen.android.bblearncalendar.adapter.CalendarContentAdapter.ViewType.HEADER_LOADING_VIEW;
import static com.melnofen.android.bblearncalendar.adapter.CalendarContentAdapter.ViewType.MESSAGE_DAYS;
import static com.melnofen.android.bblearncalendar.adapter.CalendarContentAdapter.ViewType.MESSAGE_END_BOTTOM;
import static com.melnofen.android.bblearncalendar.adapter.CalendarContentAdapter.ViewType.MESSAGE_WEEKS;
import static com.melnofen.android.bblearncalendar.adapter.CalendarContentAdapter.ViewType.WEEK_NAVIGATOR;
import static com.melnofen.android.bbstudentshared.service.CalendarServiceCallbackActions.GET_DEADLINE_DAILY_LIST_BACKWARD;
import static com.melnofen.android.bbstudentshared.service.CalendarServiceCallbackActions.GET_DEADLINE_DAILY_LIST_FORWARD;
import static com.melnofen.android.bbstudentshared.service.CalendarServiceCallbackActions.REFRESH_DEADLINE_DAILY_LIST_BACKWARD;
import static com.melnofen.android.bbstudentshared.service.CalendarServiceCallbackActions.REFRESH_DEADLINE_DAILY_LIST_FORWARD;
import static com.melnofen.mobile.student.consts.Constants.CalendarScrollType.BACKWARD;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.text.format.DateUtils;

import com.melnofen.android.appkit.BbAppKitApplication;
import com.melnofen.android.bblearncalendar.R;
import com.melnofen.android.bblearncalendar.adapter.CalendarContentAdapter;
import com.melnofen.android.bblearnshared.adapter.ServiceCallbackSimpleAdapter;
import com.melnofen.android.bblearnshared.service.CallbackCancelable;
import com.melnofen.android.bblearnshared.service.ServiceManagerBase;
import com.melnofen.android.bbstudentshared.service.CalendarResponseData;
import com.melnofen.android.bbstudentshared.service.CalendarService;
import com.melnofen.android.bbstudentshared.service.CalendarServiceQueryParameter;
import com.melnofen.mobile.android.bbfoundation.data.grade.GradeCategory;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbfoundation.util.DateUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.util.BbKitIconUtil;
import com.melnofen.mobile.shared.consts.SharedConst;
import com.melnofen.mobile.shared.consts.SharedConst.GradeCategoryType;
import com.melnofen.mobile.shared.model.calendar.bean.CalendarEventBean;
import com.melnofen.mobile.shared.model.course.bean.CourseBean;
import com.melnofen.mobile.shared.model.grade.bean.GradeCategoryBean;
import com.melnofen.mobile.shared.model.outline.bean.CourseOutlineObjectBean;
import com.melnofen.mobile.student.consts.Constants;
import com.melnofen.mobile.student.consts.Constants.CalendarScrollType;
import com.melnofen.mobile.student.model.calendar.bean.CalendarDailyBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * shouldCancelCallbacks at the end of the class returns false, so callbacks are never canceled
 * through the CallbackCancelable interface.
 */
public class CalendarContentDataHelper implements CallbackCancelable {

	/**
	 * Static, so one switch controls logDebug output for every instance.
	 */
	public static boolean debugEnabled;

	/**
	 * Taken from the context in the constructor; every message and due-time string is built from
	 * it.
	 */
	public Resources resources;

	/**
	 * Receives data and refresh notifications, reports whether requests were canceled, and
	 * supplies today's date through getToday.
	 */
	public CalendarContentAdapter adapter;

	public Context context;

	/**
	 * Looked up from ServiceManagerBase in initialize; the handlers are registered on it there and
	 * removed in onDestroy.
	 */
	public CalendarService calendarService;

	/**
	 * Earliest date covered by loaded data. doRefreshData resets it to the refresh date, and after
	 * that only backward results lower it.
	 */
	public long startDate;

	/**
	 * Latest date covered by loaded data. doRefreshData resets it to the refresh date, and after
	 * that only forward results raise it.
	 */
	public long endDate;

	/**
	 * Two weeks before the start of today's week. Backward loading stops once startDate reaches
	 * it, and removeBeforeMinDate drops days earlier than it.
	 */
	public long minDate;


	/**
	 * Pending requests keyed by request code. The handlers drop callbacks whose code is not found
	 * here, and entries are removed when a request completes.
	 */
	public Map<Long, CalendarServiceQueryParameter> requestParameters;

	public ForwardResponseHandler forwardHandler;

	/**
	 * Day data keyed by middle-of-day timestamps. The TreeMap keeps days in ascending order, which
	 * buildItemList and the range removal in mergeDailyBeans rely on.
	 */
	public SortedMap<Long, CalendarDailyBean> dailyBeans;

	public BackwardResponseHandler backwardHandler;

	/**
	 * Items shown by the adapter: rebuilt from dailyBeans, then framed by updateHeaderFooter. Null
	 * before the first result and after doRefreshData resets state.
	 */
	public List<CalendarDailyBeanBase> dailyItems;

	/**
	 * Cleared when a forward result carries no "next" marker, or comes back empty for a query that
	 * is not a whole-week query.
	 */
	public boolean forwardEnabled = true;

	/**
	 * Cleared when a backward result carries no "next" marker, or when an empty result brings
	 * startDate to minDate or below.
	 */
	public boolean backwardEnabled = true;

	/**
	 * Loaded in initialize; it must be set before endMessage is built, because the
	 * MESSAGE_END_BOTTOM constructor copies it.
	 */
	public String endOfCoursesMessage;

	/**
	 * One shared instance, so updateHeaderFooter can find and remove it by identity with contains
	 * and remove.
	 */
	public CalendarDailyBeanMessage endMessage;

    /**
     * mMessage holds a LoadingStatus name, and mTimestamp holds the failed query date, or 0 after
     * a success.
     */
    public CalendarDailyBeanMessage headerLoadingMessage;

    /**
     * Same layout as headerLoadingMessage, but for the end of the list; it is swapped for
     * endMessage once forward loading stops.
     */
    public CalendarDailyBeanMessage footerLoadingMessage;

	/**
	 * Only the names are used: updateHeaderFooter stores them as text in the loading rows'
	 * mMessage.
	 */
	public enum LoadingStatus {
		SUCCEED,
		LOADING,
		FAILED
	}

	/**
	 * Common row data: mTimestamp ties a row to a day, and mIndex gives its place relative to that
	 * day's first row.
	 */
	public abstract static class CalendarDailyBeanBase {

		/**
		 * Middle-of-day millis of the row's day, in the same form as the dailyBeans keys, so
		 * getDatePosition can compare them.
		 */
		public long mTimestamp = 0;

		public CalendarContentAdapter.ViewType mViewType;

		// 0 marks a header, negative values mark message and navigator items
		public int mIndex = Integer.MIN_VALUE;

		// whether paddings on both sides exists
		public boolean mPaddingBoth = false;

		/**
		 * Set for event rows from the course object or discussion data; base-class rows leave it
		 * false.
		 */
		public boolean mIsGroup;

		/**
		 * Copied from the calendar event for event rows.
		 */
		public int mVisibility;

		public CalendarContentAdapter.ViewType getViewType() {
			return mViewType;
		}

		/**
		 * True only for index 0. That covers a day's first event row and the today-empty message,
		 * which getDatePosition treats as the start of a day.
		 */
		public boolean isHeader() {
			return mIndex == 0;
		}
	}

	/**
	 * A non-event row whose text the constructor picks by view type. As an inner class it reads
	 * resources and endOfCoursesMessage from the enclosing helper.
	 */
	public class CalendarDailyBeanMessage extends CalendarDailyBeanBase {

		public String mMessage;

		public CalendarDailyBeanMessage(CalendarContentAdapter.ViewType viewType,
									int extraInfo, long timestamp) {
			super();
			mViewType = viewType;
			// Normalized so the row compares equal to dailyBeans keys; the navigator text below
			// still formats from the raw timestamp.
			mTimestamp = DateUtil.getMiddleDateMills(timestamp);
			// Loading view types match no case, so their mMessage stays null until
			// updateHeaderFooter sets a status.
			switch (mViewType) {
				case MESSAGE_WEEKS:
					mMessage = getMessageWeekString(extraInfo);
					break;
				case MESSAGE_DAYS:
					mMessage = getMessageDaysString(extraInfo);
					break;
				case MESSAGE_END_BOTTOM:
					mMessage = endOfCoursesMessage;
					break;
				case WEEK_NAVIGATOR:
					mMessage = getWeeNavigatorString(timestamp);
					break;
			}
		}

		/**
		 * Plural resource chosen by extraInfo, which is also passed as the format argument, e.g. 5
		 * gives the five-day form with 5 filled in.
		 */
		public String getMessageDaysString(int extraInfo) {
			return resources.getQuantityString(R.plurals.bbduedates_nothing_due_for_days,
					extraInfo, extraInfo);
		}

		/**
		 * Whole weeks come from integer division. Exact multiples of 7 use the "weeks" plural and
		 * anything else uses "over weeks": extraInfo 14 gives weekCount 2 in exact form, while 10
		 * gives 1 in the "over" form.
		 */
		public String getMessageWeekString(int extraInfo) {
			int weekCount = extraInfo / 7;
			return extraInfo % 7 == 0
					? resources.getQuantityString(R.plurals.bbduedates_nothing_due_for_weeks,
					weekCount, weekCount) : resources.getQuantityString(
					R.plurals.bbduedates_nothing_due_for_over_weeks,
					weekCount, weekCount);
		}

		/**
		 * Formats the start of the week containing timestamp without a year, puts it in the "week
		 * of" string, and upper-cases the result.
		 */
		public String getWeeNavigatorString(long timestamp) {
			String formatString =
					DateUtils.formatDateTime(
							BbAppKitApplication.getInstance(), DateUtil.getWeekStartDate(timestamp),
							DateUtils.FORMAT_NO_YEAR);
			return resources.getString(R.string.bbduedates_week_of, formatString)
					.toUpperCase();
		}
	}

	/**
	 * Row for a stretch that begins on an empty today. The overrides are called from the
	 * superclass constructor, so they must not depend on fields of this subclass.
	 */
	public class CalendarTodayEmptyBeanMessage extends CalendarDailyBeanMessage {
		public CalendarTodayEmptyBeanMessage(CalendarContentAdapter.ViewType viewType,
									  int extraInfo, long timestamp) {
			super(viewType, extraInfo, timestamp);
			mPaddingBoth = true;
		}

		@Override
		public String getMessageDaysString(int extraInfo) {
			// A gap of one day counted from today reads as nothing due until tomorrow, not as a
			// one-day count.
			if (extraInfo == 1) {
				return resources.getString(R.string.bbduedates_nothing_due_until_tomorrow);
			}
			return super.getMessageDaysString(extraInfo);
		}

		@Override
		public String getMessageWeekString(int extraInfo) {
			// buildItemList passes Integer.MAX_VALUE when today is the last loaded day and has no
			// items; that value selects the empty-state title.
			if (extraInfo == Integer.MAX_VALUE) {
				return resources.getString(R.string.bbduedates_emptystate_title);
			}
			return super.getMessageWeekString(extraInfo);
		}
	}

	/**
	 * One row for the calendar event at position index of a day, holding course details, due-time
	 * text and an icon chosen by event type.
	 */
	public class CalendarDailyBeanEvent extends CalendarDailyBeanBase {

		public int mIconResId;

		public String mCourseName;

		public String mCourseColor;

		public String mCourseId;

		public String mCourseWorkTitle;

		public String mCourseWorkId;

		public int mCourseWorkType;

		/**
		 * "Due by" text with the lower-cased end time. It stays null when the end date is not
		 * positive or equals Long.MAX_VALUE.
		 */
		public String mOverDueString;

		public boolean mIsOrganization;

		public String mGroupId;

		public String mThreadId;

		public String mViewUrl;

		/**
		 * Fills course fields from the event's course work for COURSEWORK rows; unlike
		 * setCourseOutlineData it leaves mIsGroup untouched.
		 */
		public void setCourseDataDeadLineEvent(CalendarEventBean eventBean) {

			CourseOutlineObjectBean object = eventBean.getCourseWork();
			CourseBean course = object.getCourse();
			mCourseId = course.getId();
			mCourseColor = getCourseColor(course);
			mCourseName = StringUtil.getObjectString(course.getName());
			mCourseWorkTitle = StringUtil.getObjectString(object.getTitle());
			mCourseWorkId = object.getId();
			mCourseWorkType = object.getCourseOutLineType();
			mIsOrganization = course.isOrganization();
			mViewUrl = object.getViewUrl();
			if (eventBean.getEndDate() > 0
					&& eventBean.getEndDate() != Long.MAX_VALUE) {
				String hourTime = DateUtil.getTime(eventBean.getEndDate(), context).toLowerCase();
				mOverDueString = resources.getString(R.string.bbduedates_due_by, hourTime);
			}

		}

		/**
		 * Fills the same fields from a given course-outline object such as a blog, journal, wiki
		 * or discussion, and also copies its group flag.
		 */
		public final void setCourseOutlineData(CalendarEventBean eventBean, CourseOutlineObjectBean object) {
			mCourseId = object.getCourse().getId();
			mCourseColor = getCourseColor(object.getCourse());
			mCourseName = StringUtil.getObjectString(object.getCourse().getName());
			mCourseWorkTitle = StringUtil.getObjectString(object.getTitle());
			mCourseWorkId = object.getId();
			mCourseWorkType = object.getCourseOutLineType();
			mIsOrganization = object.getCourse().isOrganization();
			mIsGroup = object.isGroup();
			mViewUrl = object.getViewUrl();
			if (eventBean.getEndDate() > 0
					&& eventBean.getEndDate() != Long.MAX_VALUE) {
				String hourTime = DateUtil.getTime(eventBean.getEndDate(), context).toLowerCase();
				mOverDueString = resources.getString(R.string.bbduedates_due_by, hourTime);
			}
		}

		/**
		 * Swaps the caller's base icon for one matching the grade category, and only when the
		 * course work has a category.
		 */
		public void setGradeCategoryIcon(CalendarEventBean eventBean) {
			if (eventBean.getCourseWork().getGradeCategory() != null) {
				mIconResId = BbKitIconUtil.contentIconWithGradeCategory(
						mapGradeCategory(eventBean.getCourseWork().getGradeCategory()),
						false).getDrawableId();
			}
		}

		public CalendarDailyBeanEvent(CalendarDailyBean beanData, int index) {
			super();
			this.mViewType = CalendarContentAdapter.ViewType.DAILY_EVENT;
			// Only the day's first row gets padding on both sides.
			this.mPaddingBoth = index == 0;
			mTimestamp = DateUtil.getMiddleDateMills(beanData.getTimestamp());
			// Index 0 makes this row the day's header for getDatePosition and for the offset math
			// in getNewPosition.
			mIndex = index;

			CalendarEventBean subItem = beanData.getCalendarEvents().get(index);
			// The event type read from the calendar events list picks the nested object that
			// supplies course data and the base icon.
			Constants.CalendarEventType eventType =
					Constants.CalendarEventType.getTypeFromValue(subItem.getType());

			CalendarEventBean event = beanData.getCalendarEvents().get(index);
			mVisibility = event.getVisibility();

			// Construct course information
			switch (eventType) {
				case BLOG:
					mIconResId = R.drawable.shared_course_object_blog;
					setCourseOutlineData(event, event.getBlog());
					break;
				case DISCUSSIONGROUP:
					mIconResId = R.drawable.shared_course_object_discussion_group_default;
					mGroupId = event.getGradedDiscussionGroup().getDiscussionGroupId();
					mIsGroup = event.getGradedDiscussionGroup().isGroup();
					setCourseOutlineData(event, event.getGradedDiscussionGroup());
					break;
				case COURSEWORK:
					// Reads the deadline list at the same index as the calendar list, so both
					// lists must line up; addEventItems checks that this entry has course work
					// before it builds the row.
					CalendarEventBean courseworkEvent = beanData.getDeadlineEvents().get(index);
					setCourseDataDeadLineEvent(courseworkEvent);

					SharedConst.CourseOutlineType type =
							SharedConst.CourseOutlineType.getTypeFromValue(courseworkEvent
									.getCourseWork()
									.getCourseOutLineType());

					// The outline type picks the icon. Assignment, test and Turnitin may be
					// replaced by a grade-category icon, survey keeps its own, and every other
					// type gets the blank document icon.
					switch (type) {

						case ASSIGNMENT:
							mIconResId = R.drawable.shared_course_object_assignment;
							setGradeCategoryIcon(subItem);
							break;
						case SCORM:
							mIconResId = R.drawable.shared_course_object_assignment;
							// Same category check as setGradeCategoryIcon, written inline.
							if (subItem.getCourseWork().getGradeCategory() != null) {
								mIconResId = BbKitIconUtil.contentIconWithGradeCategory(mapGradeCategory(
										subItem.getCourseWork().getGradeCategory()), false).getDrawableId();
							}
							break;
						case SURVEY:
							mIconResId = R.drawable.shared_course_object_survey;
							break;
						case TEST:
							mIconResId = R.drawable.shared_course_object_test;
							setGradeCategoryIcon(subItem);
							break;
						case TURNITIN:
							mIconResId = R.drawable.shared_course_object_assignment;
							setGradeCategoryIcon(subItem);
							break;
						default:
							mIconResId = R.drawable.shared_course_object_document_blank;
							break;

					}
					break;
				case DISCUSSIONTHREAD:
					mIconResId = R.drawable.shared_course_object_discussion;
					mGroupId =
							event.getGradedDiscussionThread().getDiscussionGroup().getDiscussionGroupId();
					mThreadId = event.getGradedDiscussionThread().getDiscussionId();
					mIsGroup = event.getGradedDiscussionThread().isGroup();
					setCourseOutlineData(event, event.getGradedDiscussionThread());
					break;
				case JOURNAL:
					mIconResId = R.drawable.shared_course_object_journal;
					setCourseOutlineData(event, event.getJournal());
					break;
				case SELFANDPEER:
					mIconResId = R.drawable.shared_course_object_survey;
					setCourseOutlineData(event, event.getSelfAndPeer());
					break;
				// Unknown types leave the course fields and icon unset. WIKI still matches even
				// though it is listed after default.
				default:
					break;
				case WIKI:
					mIconResId = R.drawable.shared_course_object_wiki;
					setCourseOutlineData(event, event.getWiki());
					break;
			}
		}

	}

	/**
	 * resources must be set before initialize, which builds the message rows that read it.
	 */
	public CalendarContentDataHelper(Context context, CalendarContentAdapter adapter) {
		this.context = context;
		this.adapter = adapter;
		resources = context.getResources();
		initialize();
	}

	/**
	 * Builds the shared rows, registers both handlers and sets up the empty maps. For example, if
	 * today's week starts on a Monday, minDate is the Monday two weeks earlier.
	 */
	public final void initialize() {
		endOfCoursesMessage = resources.getString(R.string.bbduedates_end_of_current_courses);

		endMessage = new CalendarDailyBeanMessage(MESSAGE_END_BOTTOM, 0, 0);
		headerLoadingMessage = new CalendarDailyBeanMessage(HEADER_LOADING_VIEW, 0, 0);
		footerLoadingMessage = new CalendarDailyBeanMessage(FOOTER_LOADING_VIEW, 0, 0);

		calendarService = ServiceManagerBase.getInstance().get(CalendarService.class);

		forwardHandler = new ForwardResponseHandler(CalendarContentDataHelper.this);
		backwardHandler = new BackwardResponseHandler(CalendarContentDataHelper.this);

		// Each handler serves both its GET and its REFRESH action; the isForGET flag in the
		// callbacks tells them apart.
		calendarService.addHandler(GET_DEADLINE_DAILY_LIST_FORWARD, forwardHandler);
		calendarService.addHandler(GET_DEADLINE_DAILY_LIST_BACKWARD, backwardHandler);
		calendarService.addHandler(REFRESH_DEADLINE_DAILY_LIST_FORWARD, forwardHandler);
		calendarService.addHandler(REFRESH_DEADLINE_DAILY_LIST_BACKWARD, backwardHandler);

		requestParameters = new HashMap<>();
		dailyBeans = new TreeMap<>();
		minDate = DateUtil.getWeekStartDate(adapter.getToday()) - 2 * DateUtil.WEEK_IN_MILLIS;
	}

	/* interface calls for adapter START */


	public void onDestroy() {
		// Removes the four registrations made in initialize; without this the service keeps
		// holding the handlers and, through them, this helper.
		calendarService.removeHandler(GET_DEADLINE_DAILY_LIST_FORWARD, forwardHandler);
		calendarService.removeHandler(GET_DEADLINE_DAILY_LIST_BACKWARD, backwardHandler);
		calendarService.removeHandler(REFRESH_DEADLINE_DAILY_LIST_FORWARD, forwardHandler);
		calendarService.removeHandler(REFRESH_DEADLINE_DAILY_LIST_BACKWARD, backwardHandler);
	}

	/**
	 * Loads around one date in both directions; each call goes through requestWindow as a reload.
	 */
	public void callQueryData(long dateMills) {
		requestWindow(Constants.CalendarScrollType.BACKWARD, dateMills);
		requestWindow(Constants.CalendarScrollType.FORWARD, dateMills);
	}

	/**
	 * Reloads only when the date lies outside the loaded range in a direction still open: at or
	 * before startDate with backward on, or at or after endDate with forward on. It then drops
	 * pending requests and days, collapses the range to the date and returns true. It shares its
	 * lock with onQueryResult.
	 */
	public synchronized boolean doRefreshData(long dateMills) {
		if ((backwardEnabled && dateMills <= startDate) ||
				(forwardEnabled && dateMills >= endDate)) {
			requestParameters.clear();
			dailyBeans.clear();
			dailyItems = null;

			startDate = dateMills;
			endDate = dateMills;
			callQueryData(dateMills);
			return true;
		}
		return false;
	}

	public void onScrollTo(int position) {
		logDebug("onScrollTo : mHandledObjects is empty ? "
				+ CollectionUtil.isEmpty(dailyItems));

		if (CollectionUtil.isNotEmpty(dailyItems)) {
			int size = dailyItems.size();
			// With 90 items, position 30 or less asks for earlier data and 60 or more asks for
			// later data. In short lists both tests can hold (size 9, position 5), and then
			// backward wins.
			if (backwardEnabled && (position <= size * 0.33333334f || position < 10)) {
                // when position <= 1/3 or position < 10, may want to scroll backward
				sendRequest(new CalendarServiceQueryParameter(
						Constants.CalendarScrollType.BACKWARD, startDate, 1), false);
			} else if (forwardEnabled && (position >= 0.6666667f * size || position + 10 > size)) {
                //  when position >= 2/3 or position + 10 > size, may want to scroll forward
				sendRequest(new CalendarServiceQueryParameter(
						Constants.CalendarScrollType.FORWARD, endDate, 1), false);
			}
		}
	}

	/**
	 * Resends a failed query as a reload, which also tells the adapter a refresh started.
	 */
	public boolean doRetryRequest(CalendarServiceQueryParameter parameter) {
		return sendRequest(parameter, true);
	}

	/**
	 * The direction picks the handler whose id becomes the action id. Reloads call the refresh API
	 * and notify the adapter; other calls use the GET API. Returns the service's request code.
	 */
	public long doQueryData(CalendarServiceQueryParameter parameter, boolean isReload) {

		if (parameter == null) {
			Logr.error(TAG, "QueryParameter is invalid!!!");
		}

		logDebug("doQueryData : calendarServiceQueryParameter : " + parameter.getDebugInfo()
				+ " --- refresh : " + isReload);

		int actionId = parameter.mDataQueryType == CalendarScrollType.FORWARD ?
				forwardHandler.getId() : backwardHandler.getId();

		if (!isReload) {
			return calendarService.doGetDeadlineDailyList(actionId,
					parameter);
		} else {
			if (adapter != null) {
				adapter.onRefreshDataStarted();
			}
			return calendarService.doRefreshDeadlineDailyList(actionId,
					parameter);
		}
	}

	/**
	 * get {@link CalendarDailyBean} list for target date (inclusive) between startDate and endDate
	 *
	 * @param startDate start date in millis
	 * @param endDate   end date in millis
	 * @return list of {@link CalendarDailyBean}, or null if non available or wrong date set
	 */
	public ArrayList<CalendarDailyBean> getCalendarDailyBeans(long startDate, long endDate) {

		// Rejects reversed ranges and ranges longer than four weeks, returning null.
		long timediff = endDate - startDate;
		if (timediff < 0 || timediff > DateUtil.FOUR_WEEK_IN_MILLIS) {
			Logr.error(TAG, " illegal parameters in  getCalendarDailyBeans: "
					+ "startDate=" + startDate + " and endDate=" + endDate);
			return null;
		}

		ArrayList<CalendarDailyBean> results = null;
		// Returns null when no days are loaded. Otherwise it walks one day at a time, so days
		// missing from the map give null slots. Keys must match exactly, so startDate should be a
		// middle-of-day value; a start plus two days gives three slots.
		if (CollectionUtil.isNotEmpty(dailyBeans)) {
			results = new ArrayList<>();
			for (long i = startDate; i <= endDate; i += DateUtil.DAY_IN_MILLIS) {
				results.add(dailyBeans.get(i));
			}
		}
		return results;
	}

    /**
     * Once forward loading has ended, the last loaded day is the end, not endDate, which may cover
     * a trailing stretch with no data.
     */
    public long getDataEndDate() {
        if (!forwardEnabled && !CollectionUtil.isEmpty(dailyBeans)) {
            return dailyBeans.lastKey();
        }
        return endDate;
    }
	/* interface calls for adapter END */

	/* utility methods START */

	/**
	 * From a current item in the list, find the position in the new items, skipping the
	 * header loading view
	 *
	 * @param handledObjects item list
	 * @param currentPosition current position in list
	 * @return position of top item
	 */
	public int getNewPosition(List<CalendarDailyBeanBase> handledObjects, int currentPosition) {
		// Returns -1 for an empty list or an out-of-range position.
		if (CollectionUtil.isEmpty(handledObjects)
				|| currentPosition < 0 || currentPosition >= handledObjects.size()) {
			return -1;
		}
		CalendarDailyBeanBase baseItem = handledObjects.get(currentPosition);
		// Steps past the header loading row to the first real row, which must follow it.
		if (baseItem.getViewType() == HEADER_LOADING_VIEW) {
			baseItem = handledObjects.get(currentPosition + 1);
		}

		// Finds the day's first row in dailyItems, then adds the row's offset and clamps to
		// 0..size. With the header at 10, a row with mIndex 2 maps to 12, and a navigator with -1
		// maps to 9.
		int datePosition = getDatePosition(dailyItems, baseItem.mTimestamp, true);
		if (datePosition >= 0) {
			datePosition = Math.max(0, Math.min(datePosition + baseItem.mIndex, dailyItems.size()));
		}
		return datePosition;
	}

	/**
	 * From an entire item list, find the position of the item in a specific date. Caution will be
	 * taken when parameter indicates
	 *
	 * @param list          item list
	 * @param dateMills     {@link System#currentTimeMillis()}
	 * @param scrollToValid to  scroll to the most
	 *                      similar item date,set false will just fail if no content matches date.
	 * @return position of item, or -1 if none found
	 */
	public int getDatePosition(List<CalendarDailyBeanBase> list, long dateMills,
							   boolean scrollToValid) {
		// Returns the first day-start row dated on or after the given day, so a day with no rows
		// resolves to the next day that has one.
		dateMills = DateUtil.getMiddleDateMills(dateMills);
		if (CollectionUtil.isNotEmpty(list)) {

			for (int i = 0, c = list.size(); i < c; i++) {
				CalendarDailyBeanBase item = list.get(i);
				if (item.isHeader() && item.mTimestamp >= dateMills) {
					return i;
				}
			}

			// With no match, scrollToValid falls back to the last index; otherwise the result is
			// -1.
			if (scrollToValid) {
				return list.size() - 1;
			}
		}
		return -1;
	}

	/**
	 * Get the date millseconds for the top  item in the list
	 *
	 * @param list     item list
	 * @param position current position in list
	 * @return date millseconds, or -1 if none found
	 */
	public long getPositionDate(List<CalendarDailyBeanBase> list, int position) {
		if (CollectionUtil.isEmpty(list) || position < 0 || position >= list.size()) {
			return -1;
		}

		long dateVal;
		CalendarDailyBeanBase daily = list.get(position);
		// Loading and end rows carry no day: position 0 maps to startDate and any other position
		// maps to endDate.
		switch (daily.getViewType()) {

			case HEADER_LOADING_VIEW:
			case FOOTER_LOADING_VIEW:
			case MESSAGE_END_BOTTOM:
				dateVal = position == 0 ? startDate : endDate;
				break;
			default:
				dateVal = daily.mTimestamp;
				break;
		}

		return dateVal;
	}

	/**
	 * get the data can be queried end date
	 *
	 * @param entireWeek use the date mill of week end to that day; else use endDate itself
	 */
	public long getEndDate(boolean entireWeek) {
		// With entireWeek, returns the week end derived from endDate through
		// DateUtil.getLastWeekEnd.
		return entireWeek ? DateUtil.getLastWeekEnd(endDate) : endDate;
	}

	/**
	 * get the data can be queried start date
	 *
	 * @param entireWeek use the date mill of week start for that day; else use startDate itself
	 */
	public long getStartDate(boolean entireWeek) {
		// With entireWeek, returns the start of the week containing startDate.
		return entireWeek ? DateUtil.getWeekStartDate(startDate) : startDate;
	}

	/* utility methods END */

	/* private methods START */

	public final boolean isEmptyDay(CalendarDailyBean beanData) {
		// True when the calendar, deadline and scheduled lists all count as empty per
		// CollectionUtil.isEmpty.
		return CollectionUtil.isEmpty(beanData.getCalendarEvents())
                && CollectionUtil.isEmpty(beanData.getDeadlineEvents())
                && CollectionUtil.isEmpty(beanData.getScheduledEvents());
	}

	/**
	 * Looks up the stored parameter for a service request code in requestParameters.
	 */
	public final CalendarServiceQueryParameter findParameter(long requestCode) {
		return CalendarServiceQueryParameter.fromRequestCode(requestCode, requestParameters);
	}

	public final boolean addEventItems(List<CalendarDailyBeanBase> baseItems, CalendarDailyBean beanData) {
		// Counts deadline events but reads calendar events at the same index, so the lists are
		// treated as parallel. It stops at the first coursework entry without course work, keeping
		// rows already added.
		ArrayList<CalendarEventBean> subItems = beanData.getDeadlineEvents();
		int subItemsCount = CollectionUtil.isEmpty(subItems) ? 0 : subItems.size();

		if (subItemsCount > 0) {
			for (int i = 0; i < subItemsCount; ++i) {
				CalendarEventBean subItem = beanData.getCalendarEvents().get(i);
				if (subItem.getType() == Constants.CalendarEventType.COURSEWORK.value()
						&& subItems.get(i).getCourseWork() == null) {
					return false;
				}
				baseItems.add(new CalendarDailyBeanEvent(beanData, i));
			}
			return true;
		}

		// Also false when the day has no deadline events; buildItemList ignores the result either
		// way.
		return false;
	}

	/**
	 * convert a sorted daily bean list to UI item list with week navigators and messages
	 *
	 * @param handledObjects item list
	 * @return a list of {@link CalendarDailyBeanBase}, or null if no data available
	 */
	public final List<CalendarDailyBeanBase> buildItemList(SortedMap<Long, CalendarDailyBean> handledObjects) {
		// Returns null for an empty map. Each day adds its event rows, plus navigator and gap
		// messages before them where needed.
		if (CollectionUtil.isNotEmpty(handledObjects)) {
			List<CalendarDailyBeanBase> list = new ArrayList<>();
			CalendarDailyBean previousBean = null;

			Iterator<Map.Entry<Long, CalendarDailyBean>> iter = handledObjects.entrySet().iterator();

			// Cutoff for the list: the week start that follows the week end of endDate. Days on or
			// after it end the loop.
			long nextWeek = DateUtil.getWeekStartDate(getEndDate(true) + DateUtil.DAY_IN_MILLIS);

			int daysCount;
			while (iter.hasNext()) {
				CalendarDailyBean beanData = iter.next().getValue();

				if (beanData.getTimestamp() >= nextWeek) {
					break;
				}

				// The first day always gets a navigator and its events; if it is also the only day
				// and is an empty today, the empty-state row follows.
				if (previousBean == null) {
					CalendarDailyBeanBase weekNavigator = new CalendarDailyBeanMessage(WEEK_NAVIGATOR,
							0, beanData.getTimestamp());

					weekNavigator.mIndex = -1;
					list.add(weekNavigator);

					addEventItems(list, beanData);
					previousBean = beanData;
					if (!iter.hasNext() && beanData.getTimestamp() == adapter.getToday()
							&& isEmptyDay(beanData)) {
						CalendarDailyBeanBase lastMessageBase =
								new CalendarTodayEmptyBeanMessage(MESSAGE_WEEKS, Integer.MAX_VALUE,
										beanData.getTimestamp());

						lastMessageBase.mIndex = 0;
						list.add(lastMessageBase);
					}
					continue;
				} else {
					// Fewer than one day since the previous day means a duplicate or out-of-order
					// entry. It is logged and skipped, and previousBean stays unchanged.
					daysCount = daysBetweenBeans(beanData, previousBean);
					if (daysCount < 1) {
						Logr.error(TAG, "wrong timestamp in handleOriginalDataSource,ignore it ");
						continue;
					}
				}

				boolean todayHasNoItem = previousBean.getTimestamp() == adapter.getToday()
						&& isEmptyDay(previousBean);

				// A message is needed for at least four empty days in between, or when the
				// previous day is an empty today. Example: Monday then Saturday gives daysCount 5,
				// four empty days, and a four-day message.
				boolean needMessageNavigator = daysCount - 1 >= 4 || todayHasNoItem;

				CalendarDailyBeanBase messageBase = null;
				if (needMessageNavigator) {
					// Seven or more days in between gives a weeks message, otherwise a days
					// message. The today variant counts from today (daysCount); the plain variant
					// counts only the days in between (daysCount - 1). Example: empty today, next
					// item tomorrow gives 1, "nothing due until tomorrow".
					if (daysCount - 1 >= 7) {
						if (todayHasNoItem) {
							messageBase = new CalendarTodayEmptyBeanMessage(MESSAGE_WEEKS,
									daysCount,  previousBean.getTimestamp());
						} else {
							messageBase = new CalendarDailyBeanMessage(MESSAGE_WEEKS, daysCount - 1,
									beanData.getTimestamp());
						}
					} else {
						if (todayHasNoItem) {
							messageBase = new CalendarTodayEmptyBeanMessage(MESSAGE_DAYS,
									daysCount, previousBean.getTimestamp());
						} else {
							messageBase = new CalendarDailyBeanMessage(MESSAGE_DAYS, daysCount - 1,
									beanData.getTimestamp());
						}
					}

					// The today message becomes today's header (index 0). A plain message sits
					// just before the current day's header (index -1).
					if (todayHasNoItem) {
						messageBase.mIndex = 0;
					} else {
						messageBase.mIndex = -1;
					}
					list.add(messageBase);
				}

				// On a week change a navigator precedes the day's events, and a plain message
				// moves to -2, keeping the order message, navigator, header.
				if (!DateUtil.isSameWeek(beanData.getTimestamp(), previousBean.getTimestamp())) {
					if (messageBase != null && !todayHasNoItem) {
						messageBase.mIndex = -2;
					}

					CalendarDailyBeanBase weekNavigator = new CalendarDailyBeanMessage(WEEK_NAVIGATOR,
							daysCount - 1,
							beanData.getTimestamp());
					weekNavigator.mIndex = -1;
					list.add(weekNavigator);
				}

				addEventItems(list, beanData);

				// An empty today that is also the last loaded day ends the list with the
				// empty-state row.
				if (!iter.hasNext()) {
					boolean isTodayNoItem = beanData.getTimestamp() == adapter.getToday()
							&& isEmptyDay(beanData);

					if (isTodayNoItem) {
						CalendarDailyBeanBase lastMessageBase =
								new CalendarTodayEmptyBeanMessage(MESSAGE_WEEKS, Integer.MAX_VALUE,
										beanData.getTimestamp());

						lastMessageBase.mIndex = 0;
						list.add(lastMessageBase);
					}
				}

				previousBean = beanData;
			}

			return list;
		}
		return null;
	}

	/**
	 * retrieve the number of days betwen two {@link CalendarDailyBean}
	 *
	 * @return number of days betwen previous and current
	 */
	public final int daysBetweenBeans(CalendarDailyBean beanCurrent, CalendarDailyBean beanPrevious) {
		// Passes current then previous to DateUtil.daysBetween and narrows the long result to int.
		return (int) DateUtil.daysBetween(beanCurrent.getTimestamp(), beanPrevious.getTimestamp());
	}

	/**
	 * Request for new data between a date range
	 *
	 * @param direction scroll direction
	 * @param beginDate start date
	 */
	public final void requestWindow(CalendarScrollType direction, long beginDate) {

		// Window requests pass 2 as the third argument, where onScrollTo passes 1, and are sent as
		// reloads.
		CalendarServiceQueryParameter parameter =
				new CalendarServiceQueryParameter(direction, beginDate, 2);
		sendRequest(parameter, true);
	}

	public final void logDebug(String message) {
		if (debugEnabled) {
			Logr.debug(TAG, message);
		}
	}

	/**
	 * Returns false only for a null parameter. Reloads first drop any entry under the parameter's
	 * own code; the parameter is then stored under the code returned by doQueryData, which the
	 * handlers look up.
	 */
	public final boolean sendRequest(CalendarServiceQueryParameter param, boolean fromWindowData) {
		if (param == null) {
			return false;
		}

		if (requestParameters.containsKey(param.toRequestCode()) && fromWindowData) {
			requestParameters.remove(param.toRequestCode());
		}

		long requestCode = doQueryData(param, fromWindowData);
		requestParameters.put(requestCode, param);
		return true;
	}

	private static final String TAG = "CalendarContentDataHelper";

	/**
	 * Callbacks receive the helper registered through addContext as their first argument, and use
	 * it for all state access.
	 */
	@SuppressLint("HandlerLeak")
	public class ForwardResponseHandler extends ServiceCallbackSimpleAdapter<CalendarContentDataHelper, CalendarResponseData> {
		public ForwardResponseHandler(CalendarContentDataHelper owner) {
			addContext(owner);
		}

		@Override
		public void onHandleResponseError(CalendarContentDataHelper owner, CalendarResponseData responseData, int errorCode, String errorMessage, boolean isForGET, long requestCode) {
			Logr.error(TAG,  "onHandleResponseError actionId=" + (isForGET ? GET_DEADLINE_DAILY_LIST_FORWARD
					: REFRESH_DEADLINE_DAILY_LIST_FORWARD));
			CalendarServiceQueryParameter queryParameter = CalendarServiceQueryParameter
					.fromRequestCode(requestCode, owner.requestParameters);
			if (queryParameter != null && !owner.adapter.isRequestCanceled()) {
				queryParameter = owner.findParameter(requestCode);
				owner.updateHeaderFooter(false, queryParameter);
				owner.adapter.onLoadDataFailed(errorCode, errorMessage, queryParameter.mDataQueryType);
			}
		}

		@Override
		public void onPreHandleResponseSuccess(CalendarContentDataHelper owner, CalendarResponseData responseData, boolean isForGET, long requestCode) {
			CalendarServiceQueryParameter queryParameter = CalendarServiceQueryParameter
					.fromRequestCode(requestCode, owner.requestParameters);
			if (queryParameter != null && !owner.adapter.isRequestCanceled()) {
				queryParameter = owner.findParameter(requestCode);
				if (queryParameter == null) {
					return;
				}

				boolean canContinue = isForGET ? responseData.isCacheComplete() : true;
				if (canContinue) {
					ArrayList<CalendarDailyBean> beans = responseData.getCalendarDailyBeanList();
					owner.removeBeforeMinDate(beans);
					owner.onQueryResult(queryParameter, beans);

				}
			}
		}

		@Override
		public void onHandleResponseSuccess(CalendarContentDataHelper owner, CalendarResponseData responseData, boolean isForGET, long requestCode) {
			CalendarServiceQueryParameter queryParameter = CalendarServiceQueryParameter
					.fromRequestCode(requestCode, owner.requestParameters);
			if (queryParameter != null && !owner.adapter.isRequestCanceled()) {
				queryParameter = owner.findParameter(requestCode);
				if (queryParameter == null) {
					return;
				}

				List<CalendarDailyBean> beans = responseData.getCalendarDailyBeanList();
				boolean isCompleted = false;
				if (isForGET) {
					// An incomplete cache triggers a refresh and returns without notifying the
					// adapter.
					if (!responseData.isCacheComplete()) {
						owner.doQueryData(queryParameter, true);
						return;
					}
					// An expired or empty cache also triggers a refresh but still notifies with
					// current data. Otherwise the request completes if endDate ends a week or this
					// was a whole-week query; if not, the query widens to the whole week and is
					// fetched again.
					if (responseData.isCacheExpired() || CollectionUtil.isEmpty(beans)) {
						owner.doQueryData(queryParameter, true);
					} else if (DateUtil.isEndOfWeek(owner.endDate) || queryParameter.mIsForWholeWeek) {
						isCompleted = true;
					} else {
						queryParameter.setWholeWeekQueryParameter(owner.endDate);
						owner.doQueryData(queryParameter, false);
					}
					owner.notifyDataUpdated(requestCode);
					if (isCompleted) {
						// On completion the request stops being tracked, and the adapter learns
						// whether any days came back.
						owner.requestParameters.remove(queryParameter.toRequestCode());
						owner.adapter.onRefreshDataFinished(queryParameter,
								CollectionUtil.isNotEmpty(beans));
					}
				} else {
					owner.logDebug("onHandleResponseSuccess : isCacheExpired : " + responseData.isCacheExpired() +
							" --- isCacheComplete : " + responseData.isCacheComplete() +
							" --- action : " + REFRESH_DEADLINE_DAILY_LIST_FORWARD);
					// A refresh completes under the same week-end rule; otherwise it widens to the
					// whole week and refreshes again.
					isCompleted = DateUtil.isEndOfWeek(owner.endDate) || queryParameter.mIsForWholeWeek;

					if (!isCompleted) {
						queryParameter.setWholeWeekQueryParameter(owner.endDate);
						owner.doQueryData(queryParameter, true);
					}
					owner.notifyDataUpdated(requestCode);

					if (isCompleted) {
						owner.requestParameters.remove(queryParameter.toRequestCode());
						owner.adapter.onRefreshDataFinished(queryParameter,
								CollectionUtil.isNotEmpty(beans));
					}
				}

			}
		}
	}

	/**
	 * Same lookup and cancel checks as the forward handler, but backward results never widen to a
	 * whole week.
	 */
	@SuppressLint("HandlerLeak")
	public class BackwardResponseHandler extends ServiceCallbackSimpleAdapter<CalendarContentDataHelper, CalendarResponseData> {
		public BackwardResponseHandler(CalendarContentDataHelper owner) {
			addContext(owner);
		}

		@Override
		public void onPreHandleResponseSuccess(CalendarContentDataHelper owner, CalendarResponseData responseData, boolean isForGET, long requestCode) {
			CalendarServiceQueryParameter queryParameter = CalendarServiceQueryParameter
					.fromRequestCode(requestCode, owner.requestParameters);
			if (queryParameter != null && !owner.adapter.isRequestCanceled()) {
				queryParameter = owner.findParameter(requestCode);
				if (queryParameter == null) {
					return;
				}
				boolean canContinue = isForGET ? responseData.isCacheComplete() : true;
				if (canContinue) {
					ArrayList<CalendarDailyBean> beans = responseData.getCalendarDailyBeanList();
					owner.removeBeforeMinDate(beans);
					owner.onQueryResult(queryParameter, beans);
				}
			}
		}

		@Override
		public void onHandleResponseSuccess(CalendarContentDataHelper owner, CalendarResponseData responseData, boolean isForGET, long requestCode) {
			CalendarServiceQueryParameter queryParameter = CalendarServiceQueryParameter
					.fromRequestCode(requestCode, owner.requestParameters);
			if (queryParameter != null && !owner.adapter.isRequestCanceled()) {
				queryParameter = owner.findParameter(requestCode);
				if (queryParameter == null) {
					return;
				}
				List<CalendarDailyBean> beans = responseData.getCalendarDailyBeanList();
				if (isForGET) {
					boolean isCompleted = false;
					if (!responseData.isCacheComplete()) {
						owner.doQueryData(queryParameter, true);
						return;
					}
					// A GET completes only with a fresh, non-empty cache; otherwise it refreshes,
					// while the adapter is still notified.
					if (!responseData.isCacheExpired() && !CollectionUtil.isEmpty(beans)) {
						isCompleted = true;
					} else {
						owner.doQueryData(queryParameter, true);
					}
					owner.notifyDataUpdated(requestCode);
					if (isCompleted) {
						owner.requestParameters.remove(queryParameter.toRequestCode());
						owner.adapter.onRefreshDataFinished(queryParameter,
								CollectionUtil.isNotEmpty(beans));
					}
				} else {
					owner.logDebug("onHandleResponseSuccess : isCacheExpired : " + responseData.isCacheExpired()
							+ " --- isCacheComplete : " + responseData.isCacheComplete() + " --- action : " +
							REFRESH_DEADLINE_DAILY_LIST_BACKWARD);
					// Refresh results always complete the request.
					owner.notifyDataUpdated(requestCode);
					owner.requestParameters.remove(queryParameter.toRequestCode());
					owner.adapter.onRefreshDataFinished(queryParameter,
							CollectionUtil.isNotEmpty(beans));
				}

			}
		}

		@Override
		public void onHandleResponseError(CalendarContentDataHelper owner, CalendarResponseData responseData, int errorCode, String errorMessage, boolean isForGET, long requestCode) {
			Logr.error(TAG, "onHandleResponseError actionId=" + (isForGET ? GET_DEADLINE_DAILY_LIST_BACKWARD
					: REFRESH_DEADLINE_DAILY_LIST_BACKWARD));
			CalendarServiceQueryParameter queryParameter = CalendarServiceQueryParameter
					.fromRequestCode(requestCode, owner.requestParameters);
			if (queryParameter != null && !owner.adapter.isRequestCanceled()) {
				queryParameter = owner.findParameter(requestCode);
				owner.updateHeaderFooter(false, queryParameter);
				owner.adapter.onLoadDataFailed(errorCode, errorMessage, queryParameter.mDataQueryType);
			}
		}
	}

	/**
	 * Silently ignores request codes that are no longer tracked, so finished or reset requests
	 * send no update.
	 */
	public final void notifyDataUpdated(long requestCode) {
		CalendarServiceQueryParameter queryParameter = findParameter(requestCode);
		if (queryParameter == null) return;
		adapter.onDataUpdated(dailyItems, queryParameter.mDataQueryType, true);
	}

	/**
	 * Sets the loading status, then frames dailyItems: a header loading row at the top while
	 * backward is on, and at the bottom either a footer loading row while forward is on or the end
	 * message.
	 */
	public final void updateHeaderFooter(boolean success, CalendarServiceQueryParameter queryParameter) {
		if (success) {
			if (queryParameter.mDataQueryType == BACKWARD) {
				headerLoadingMessage.mMessage =  LoadingStatus.SUCCEED.name();
				headerLoadingMessage.mTimestamp = 0;
			} else {
				footerLoadingMessage.mMessage = LoadingStatus.SUCCEED.name();
				footerLoadingMessage.mTimestamp = 0;
			}
		} else {
			if (queryParameter.mDataQueryType == BACKWARD) {
				headerLoadingMessage.mMessage = LoadingStatus.FAILED.name();
				headerLoadingMessage.mTimestamp = queryParameter.mQueryDate;
			} else {
				footerLoadingMessage.mMessage = LoadingStatus.FAILED.name();
				footerLoadingMessage.mTimestamp = queryParameter.mQueryDate;
			}
		}

		// Before any rows exist, only the statuses are updated.
		if (CollectionUtil.isEmpty(dailyItems)) return;

		if (backwardEnabled) {
			if (!dailyItems.contains(headerLoadingMessage)) {
				dailyItems.add(0, headerLoadingMessage);
			}
		} else if (dailyItems.contains(headerLoadingMessage)) {
			dailyItems.remove(headerLoadingMessage);
		}

		if (forwardEnabled) {
			if (dailyItems.contains(endMessage)) {
				dailyItems.remove(endMessage);
			}

			if (!dailyItems.contains(footerLoadingMessage)) {
				dailyItems.add(footerLoadingMessage);
			}
		} else {
			if (dailyItems.contains(footerLoadingMessage)) {
				dailyItems.remove(footerLoadingMessage);
			}

			if (!dailyItems.contains(endMessage)) {
				dailyItems.add(endMessage);
			}
		}
	}

	@Override
	public boolean shouldCancelCallbacks() {
		return false;
	}

	public final void onQueryResult(CalendarServiceQueryParameter parameter, List<CalendarDailyBean> beans) {
		// Shares the helper's lock with doRefreshData, so a reset and a merge cannot interleave.
		synchronized (CalendarContentDataHelper.this) {
			// An empty result still extends the range to the queried bounds: backward stops at
			// minDate, and forward stops unless this was a whole-week query. The range is then
			// cleared and rows rebuilt, without onCalendarDailyBeansUpdated.
			if (CollectionUtil.isEmpty(beans)) {
				switch (parameter.mDataQueryType) {
					case BACKWARD:
						startDate = Math.min(parameter.mStartDate, startDate);
						if (startDate <= minDate) {
							backwardEnabled = false;
						}
						break;
					case FORWARD:
						endDate = Math.max(parameter.mEndDate, endDate);
						if (!parameter.mIsForWholeWeek) {
							forwardEnabled = false;
						}
						break;
				}
				mergeDailyBeans(parameter.mStartDate, parameter.mEndDate, beans);
				updateHeaderFooter(true, parameter);
				return;
			}

			// widen the range to cover the returned beans
			CalendarDailyBean firstBean = beans.get(0);
			CalendarDailyBean lastBean = beans.get(beans.size() - 1);

			// The merge range covers both the query and the first and last returned days, which
			// assumes days arrive in ascending order.
			long min = Math.min(parameter.mStartDate,
					DateUtil.getMiddleDateMills(firstBean.getTimestamp()));
			long max = Math.max(parameter.mEndDate,
					DateUtil.getMiddleDateMills(lastBean.getTimestamp()));

			switch (parameter.mDataQueryType) {
				case BACKWARD:
					startDate = Math.min(min, startDate);
					// A "next" marker as the first deadline event of the earliest day means more
					// data lies before it. The marker is removed so it is not shown, taking the
					// whole day when it is the only event. The day must have at least one deadline
					// event.
					ArrayList<CalendarEventBean> subItems = firstBean.getDeadlineEvents();
					CalendarEventBean nextEvent = subItems.get(0);
					if (nextEvent.isNext()) {
						backwardEnabled = true;
						if (subItems.size() == 1) {
							// the day only holds the "next" marker event
							beans.remove(firstBean);
						} else {
							subItems.remove(nextEvent);
						}
					} else {
						backwardEnabled = false;
					}
					break;
				case FORWARD:
					endDate = Math.max(max, endDate);
					// Mirrors the backward case with the last deadline event of the latest day.
					subItems = lastBean.getDeadlineEvents();
					nextEvent = subItems.get(subItems.size() - 1);
					if (nextEvent.isNext()) {
						forwardEnabled = true;
						if (subItems.size() == 1) {
							beans.remove(lastBean);
						} else {
							subItems.remove(nextEvent);
						}
					} else {
						forwardEnabled = false;
					}
					break;
			}

			mergeDailyBeans(min, max, beans);
			// The adapter gets the merged start and the data end from getDataEndDate.
			adapter.onCalendarDailyBeansUpdated(min, getDataEndDate());
			updateHeaderFooter(true, parameter);
		}
	}

	/**
	 * Replaces the whole min..max range: stored days in it are removed even if the response lacks
	 * them, and scanning stops at the first key above max. Example: stored days 1 to 10, merge 3
	 * to 5 with day 4 leaves 1, 2, 4 and 6 to 10.
	 */
	public final void mergeDailyBeans(long min, long max, List<CalendarDailyBean> beans) {

		if (CollectionUtil.isNotEmpty(dailyBeans)) {
			Iterator<Map.Entry<Long, CalendarDailyBean>> iter = dailyBeans.entrySet().iterator();
			while (iter.hasNext()) {
				Map.Entry<Long, CalendarDailyBean> entry = iter.next();
				if (entry.getKey() >= min) {
					if (entry.getKey() <= max) {
						iter.remove();
						continue;
					}
					break;
				}
			}
		}

		if (!CollectionUtil.isEmpty(beans)) {
			for (CalendarDailyBean bean : beans) {
				dailyBeans.put(DateUtil.getMiddleDateMills(bean.getTimestamp()), bean);
			}
		}

		long today = adapter.getToday();
		if (!dailyBeans.containsKey(today)) { // always keep an entry for today
			CalendarDailyBean calendarDailyBean = new CalendarDailyBean();
			calendarDailyBean.setTimestamp(today);
			dailyBeans.put(today, calendarDailyBean);
		}

		// Rebuilding drops the loading rows, which is why callers run updateHeaderFooter
		// afterwards.
		dailyItems = buildItemList(dailyBeans);
    }

	public final void removeBeforeMinDate(List<CalendarDailyBean> beans) {
		if (beans == null) {
			beans = new ArrayList<>();
		}
		// Only the first day is checked, which assumes ascending order. Removal runs from the end
		// so indices stay valid. A null input is replaced only locally.
		if (CollectionUtil.isNotEmpty(beans) && beans.get(0).getTimestamp() < minDate) {
			for (int i = beans.size() - 1; i >= 0; --i) {
				if (beans.get(i).getTimestamp() < minDate) {
					beans.remove(i);
				}
			}
		}
	}

	/**
	 * Prefers the course color and falls back to getColor when it is empty.
	 */
	public static String getCourseColor(CourseBean course) {
		if (StringUtil.isEmpty(course.getCourseColor())) {
			return course.getColor();
		} else {
			return course.getCourseColor();
		}
	}

	/**
	 * Returns null for a null bean; types with no case fall back to TEST.
	 */
	public static GradeCategory mapGradeCategory(GradeCategoryBean categoryBean) {
		if (categoryBean == null) {
			return null;
		}

		GradeCategoryType type = GradeCategoryType.getTypeFromValue(categoryBean.getType());
		GradeCategory category = GradeCategory.TEST;

		switch (type) {
			case GRADE_CATEGORY_ASSIGNMENT:
				category = GradeCategory.ASSIGNMENT;
				break;
			case GRADE_CATEGORY_CUSTOM_ASSESSMENT:
				category = GradeCategory.CUSTOM_ASSESSMENT;
				break;
			case GRADE_CATEGORY_DISCUSSION:
				category = GradeCategory.DISCUSSION;
				break;
			case GRADE_CATEGORY_EXAM:
				category = GradeCategory.EXAM;
				break;
			case GRADE_CATEGORY_HOMEWORK:
				category = GradeCategory.HOMEWORK;
				break;
			case GRADE_CATEGORY_PRESENTATION:
				category = GradeCategory.PRESENTATION;
				break;
			case GRADE_CATEGORY_QUIZ:
				category = GradeCategory.QUIZ;
				break;
			case GRADE_CATEGORY_SURVEY:
				category = GradeCategory.SURVEY;
				break;
		}

		return category;
	}
	/* private methods END */

}
