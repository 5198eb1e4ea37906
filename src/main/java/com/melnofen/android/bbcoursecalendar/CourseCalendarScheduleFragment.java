/*
 * Shows course calendar events in two modes: a day view (a week pager above an hourly timeline
 * plus an all-day list) and a month view (one row per day on phones, a seven-column date grid on
 * tablets). Navigation, filter changes and bus events each ask the presenter for items in a date
 * range, and the presenter answers through onCalendarScheduleItemsLoaded. That callback stores the
 * list in calendarItems and sends it by filterSelection to showDayItems, showMonthItems or the
 * tablet grid code. The date being viewed is kept in selectedDateMillis for day view and in
 * currentYear and currentMonth for month view, and several handlers re-render the cached list
 * instead of fetching again. Event clicks end in an edit dialog, a details dialog or a course
 * content component opened by openCalendarItem.
 */
package com.melnofen.android.bbcoursecalendar;

import android.os.Bundle;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.appkit.BbAppKitApplication;
import com.melnofen.android.appkit.dataprovider.DataProviderManager;
import com.melnofen.android.appkit.model.SnackBarBean;
import com.melnofen.android.appkit.navigation.activity.NavigationActivity;
import com.melnofen.android.appkit.navigation.controls.BbKitBottomNavigationView;
import com.melnofen.android.appkit.navigation.tools.ComponentURI;
import com.melnofen.android.appkit.util.CommonUtil;
import com.melnofen.android.base.mvp.RxPresenter;
import com.melnofen.android.bbcoursecalendar.addevent.CalendarAddEventDialog;
import com.melnofen.android.bbcoursecalendar.addevent.CalendarEventDetailsDialog;
import com.melnofen.android.bbcoursecalendar.model.eventbusmodel.FilterUpdateEventModel;
import com.melnofen.android.bbcoursecalendar.model.filters.CalendarsModel;
import com.melnofen.android.bbcoursecalendar.model.items.CalendarItemsModel;
import com.melnofen.android.bbcoursecalendar.model.items.CourseModel;
import com.melnofen.android.bbcoursecalendar.model.util.CourseCalendarUtil;
import com.melnofen.android.bbcoursecalendar.schedule.BbInnerRecyclerView;
import com.melnofen.android.bbcoursecalendar.schedule.BbOuterScrollView;
import com.melnofen.android.bbcoursecalendar.schedule.CalendarHeaderWeekLayout;
import com.melnofen.android.bbcoursecalendar.schedule.CalendarWeekViewPager;
import com.melnofen.android.bbcoursecalendar.schedule.adapter.CalendarScheduleTabletMonthAdapter;
import com.melnofen.android.bbcoursecalendar.schedule.week.constants.CalendarEventType;
import com.melnofen.android.bbcoursecalendar.schedule.week.constants.DaySlot;
import com.melnofen.android.bbcoursecalendar.schedule.week.constants.TimeSlot;
import com.melnofen.android.bbcoursecalendar.shared.CalendarSchedulePresenter;
import com.melnofen.android.bbcoursecalendar.shared.CalendarScheduleViewer;
import com.melnofen.android.bbcoursecalendar.shared.SiblingScrollFragment;
import com.melnofen.android.bbcoursecalendar.shared.listeners.EventClickListener;
import com.melnofen.android.bbcoursecalendar.view.item.CourseCalendarScheduleItem;
import com.melnofen.android.bbcoursecalendar.view.item.CourseCalendarTimelineStaticItem;
import com.melnofen.android.bbcoursecalendar.widget.groupadapter.CourseCalendarTimelineAdapter;
import com.melnofen.android.bbcoursecalendar.widget.groupadapter.CourseCalendarTimelineEventAdapter;
import com.melnofen.android.calendar.FilterSelection;
import com.melnofen.android.calendar.ScheduleFilterEventModel;
import com.melnofen.android.googleanalytics.AnalyticsConstants;
import com.melnofen.android.googleanalytics.AnalyticsUtil;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.RoleMembershipType;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.DateUtil;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.mobile.android.bbfoundation.util.PixelUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;
import com.melnofen.mobile.android.bbkit.view.BbKitScrollView;
import com.melnofen.mobile.android.bbkit.view.BbKitSnackBar;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Observable;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

import unnamed.CalendarScheduleClickListener;
import unnamed.CalendarDialogListener;
import unnamed.CollectingSubscriber;
import unnamed.MultiComparator;
import unnamed.ScheduleItemFilter;
import unnamed.OfflineRetryAction5;
import unnamed.LayoutChangeListener2;

/**
 * Acts as its own listener for clicks, for week pager date and page changes, for presenter results
 * and for event taps from the adapters, so every path that changes the schedule goes through
 * methods of this class.
 */
public class CourseCalendarScheduleFragment extends SiblingScrollFragment<CalendarSchedulePresenter> implements View.OnClickListener, CalendarWeekViewPager.OnDateSelectedListener, CalendarScheduleViewer, CalendarWeekViewPager.OnPageSelectedListener, EventClickListener {
    public ViewGroup rootView,contentView,headerWeekLayout;
    public TextView headerLeftText;
    public ImageView leftArrow, rightArrow,monthLeftArrow,monthRightArrow;
    public FrameLayout monthHeaderDecoration;
    public LinearLayout dayView;
    public View currentDayView;
    public BbKitTextView currentDayText;
    /**
     * The raw list from the most recent load. It stays null until the first response arrives, and
     * the re-render paths (date taps, the today button, filter refreshes, showDayView) reuse it
     * without fetching.
     */
    public List calendarItems;
    public ConstraintLayout eventsView;
    public RecyclerView allDayEventsRecycler;
    public CourseCalendarTimelineAdapter timelineAdapter;
    public CalendarWeekViewPager weekViewPager;
    public CalendarScheduleTabletMonthAdapter tabletMonthAdapter;
    public BbInnerRecyclerView scheduleRecyclerView;
    public CourseCalendarTimelineEventAdapter timelineEventAdapter;
    public BbKitTextView todayButton;
    /**
     * Both start at the same value in onCreateView; selectedDateMillis then follows the day the
     * user is viewing and feeds the header text and the day-view fetch range.
     */
    public long middleDateMillis,selectedDateMillis;
    public ScheduleFilterEventModel scheduleFilterModel;
    public FilterSelection filterSelection;
    public ImageButton dayMonthFilterButton;
    public TextView monthLabel;
    public RecyclerView.OnScrollListener scrollListener;
    /**
     * The month shown in month view, with currentMonth zero based as Calendar.MONTH returns it, so
     * January is 0.
     */
    public int currentYear, currentMonth;
    /**
     * The grid dates built by showTabletMonth. The tablet branch of onCalendarScheduleItemsLoaded
     * walks this list, so showTabletMonth must run before a tablet month response is handled.
     */
    public List<Date> datesOfMonth;
    public View monthDaysView;
    /**
     * Starts empty and is replaced by the "calendar_filters" argument when arguments exist, then
     * passed on to the edit event dialog.
     */
    public List<CalendarsModel> calendarFiltersList = new ArrayList<>();
    /**
     * Holds the Rx subscriptions made while filtering items, so onDestroyView can clear them all
     * at once.
     */
    public final CompositeSubscription subscriptions = new CompositeSubscription();
    public int pendingDayIndex;
    /**
     * Both flags are copied from the first and second values of the filter model's checkbox pair,
     * once in onViewCreated and again on every filter event.
     */
    public boolean includeDueItems;
    public boolean includeGradedItems;
    /**
     * Kept so editEvent can tell whether a recurring-event confirmation is already visible and not
     * stack a second one.
     */
    public BbKitAlertDialog alertDialog;

    /**
     * Builds the fragment with the given arguments, which onCreateView reads for the calendar
     * filter list.
     */
    public static CourseCalendarScheduleFragment newInstance(Bundle bundle) {
        CourseCalendarScheduleFragment fragment = new CourseCalendarScheduleFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Creates the presenter with the data provider registered under "course_calendar", cast to the
     * course calendar provider type.
     */
    @Override
    public CalendarSchedulePresenter createPresenter() {
        return new CalendarSchedulePresenter(this, (CourseCalendarDataProvider) DataProviderManager.getInstance().createDataProvider("course_calendar"));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Finds every view that later methods touch, sets the starting dates, and wires the arrows and
     * today button. It must run before onViewCreated, because applyFilterSelection there uses
     * these views and the starting dates.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = (ViewGroup) inflater.inflate(R.layout.bb_course_calendar_schedule, null);
        contentView = (ViewGroup) rootView.findViewById(R.id.content_view);
        headerWeekLayout = (ViewGroup) rootView.findViewById(R.id.calendar_include_header_week_layout);
        leftArrow = (ImageView) rootView.findViewById(R.id.iv_left);
        rightArrow = (ImageView) rootView.findViewById(R.id.iv_right);
        monthHeaderDecoration = (FrameLayout)rootView.findViewById(R.id.fl_mnth_vw_header_decoration);
        dayView = (LinearLayout) rootView.findViewById(R.id.fl_calendar_day_view);
        currentDayView = rootView.findViewById(R.id.bb_course_calendar_incl_curr_day);
        currentDayText = (BbKitTextView)rootView.findViewById(R.id.bb_course_calendar_tv_crnt_dy);
        monthLeftArrow = (ImageView)rootView.findViewById(R.id.bb_course_calendar_mnth_iv_lft_arw);
        monthRightArrow = (ImageView)rootView.findViewById(R.id.bb_course_calendar_mnth_iv_rght_arw);
        allDayEventsRecycler = (RecyclerView)rootView.findViewById(R.id.rv_all_dy_evnts);
        todayButton = (BbKitTextView)rootView.findViewById(R.id.tv_course_calendar_today);
        eventsView = (ConstraintLayout)rootView.findViewById(R.id.cl_events_view);
        monthDaysView = rootView.findViewById(R.id.bb_course_calendar_month_days);
        // The adapter for the all-day list takes this fragment as its click target, so taps on
        // all-day events reach onEventClicked.
        timelineEventAdapter = new CourseCalendarTimelineEventAdapter(this);

        // Click listeners for the month arrows.
        monthLeftArrow.setOnClickListener(new CalendarScheduleClickListener(this, 0));
        monthRightArrow.setOnClickListener(new CalendarScheduleClickListener(this, 1));

        monthLabel = (TextView) rootView.findViewById(R.id.bb_course_calendar_mnth_lbl);
        weekViewPager = (CalendarWeekViewPager) rootView.findViewById(R.id.calendar_week_view_pager);
        scheduleRecyclerView = (BbInnerRecyclerView) rootView.findViewById(R.id.calendar_recycler_view);

        // Day view starts on today's middle date, and month view starts on the current year and
        // month.
        selectedDateMillis = middleDateMillis = DateUtil.getMiddleDateMills(System.currentTimeMillis());

        // Start on the current year and month.
        Calendar calendar = DateUtil.getDateCalendar(System.currentTimeMillis());
        currentYear = calendar.get(Calendar.YEAR);
        currentMonth = calendar.get(Calendar.MONTH);

        initView(rootView);

        leftArrow.setOnClickListener(this);
        rightArrow.setOnClickListener(this);
        todayButton.setOnClickListener(this);

        // Bundle.getParcelableArrayList returns null when the key is missing, so arguments without
        // "calendar_filters" leave the field null rather than empty.
        Bundle bundle = getArguments();
        if (bundle != null) {
           calendarFiltersList = bundle.getParcelableArrayList("calendar_filters");
        }

        // Tablets get a taller week pager (130 dp converted to pixels) and larger arrow drawables.
        if(DeviceUtil.isTablet(getContext())){
            ViewGroup.LayoutParams params = weekViewPager.getLayoutParams();
            params.height = PixelUtil.getPXFromDIP(getContext(), 130);
            weekViewPager.setLayoutParams(params);
            leftArrow.setImageDrawable(getContext().getResources().getDrawable(R.drawable.course_calendar_arrow_left_tab));
            rightArrow.setImageDrawable(getContext().getResources().getDrawable(R.drawable.course_calendar_arrow_right_tab));
        }

        // A plain vertical manager for now; setupWeekView, applyFilterSelection and
        // showTabletMonth replace it for the chosen mode.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        scheduleRecyclerView.setLayoutManager(layoutManager);

        return rootView;
    }

    /**
     * Each time the fragment resumes without a connection it shows the offline message with a
     * retry action.
     */
    @Override
    public void onResume() {
        super.onResume();
        if(!isConnectedToInternet()){
            showOfflineMsg(new OfflineRetryAction5(this));
        }
    }

    /**
     * Restores the last mode from the application-wide filter model, lays it out, and for day view
     * sends the first request.
     */
    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        headerLeftText = (TextView) mHeader.findViewById(R.id.header_text_left);
        TextView headerRightText = (TextView) mHeader.findViewById(R.id.header_text_right);
        headerLeftText.setVisibility(View.VISIBLE);
        mScrollView.setOnScrollChangedListener(null);

        // The filter model lives on the application object, so the fragment reopens in the mode
        // and checkbox state chosen earlier.
        scheduleFilterModel = BbAppKitApplication.getInstance().getScheduleFilterModel();
        filterSelection = scheduleFilterModel.getFilterSelection();
        includeDueItems = scheduleFilterModel.getCheckBoxSelection().first;
        includeGradedItems = scheduleFilterModel.getCheckBoxSelection().second;
        // false because no items are loaded yet; only the layout is prepared. Month view sends
        // its own request there, and day view's request is sent below.
        applyFilterSelection(filterSelection,false);

        // This must follow applyFilterSelection, because setupWeekView inside it gives the pager
        // the selected date this range is built from.
        if(filterSelection.equals(FilterSelection.DAY_VIEW)){
            ((CalendarSchedulePresenter)mPresenter).getCalendarScheduleItems(CourseCalendarUtil.getStartDateEndDate(weekViewPager.getCurrentSelectedDate()));
        }
        bindBottomNavWithRecyclerViewScroll();
    }

    @Override
    public void onStart() {
        super.onStart();
        // EventBus throws if the same subscriber registers twice, and onStart can run many times
        // while the fragment stays alive until onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering happens in onDestroy, not onStop, so bus events still arrive while the
        // fragment is stopped but not destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Moves the pager one page and the selected date seven days in the same direction, then
     * fetches that week. For example, a Wednesday on the 28th of December moves to Wednesday the
     * 4th of January.
     */
    public final void navigateWeek(boolean isFuture) {
        Calendar calendar = DateUtil.getDateCalendar(weekViewPager.getCurrentSelectedDate());
        final int weekLength = 7;
        int nextWeekBy = isFuture ? weekLength : -weekLength;
        if(isFuture){
            //Move to next page
            weekViewPager.setCurrentItem(weekViewPager.getCurrentItem()+1);
        } else {
            //Move to previous page
            weekViewPager.setCurrentItem(weekViewPager.getCurrentItem()-1);
        }
        // Adding to DAY_OF_WEEK carries into the month and year the same way adding days does, so
        // a negative value steps back across month boundaries too.
        calendar.add(Calendar.DAY_OF_WEEK, nextWeekBy);
        long newDateMillis = calendar.getTimeInMillis();

        // selectedDateMillis is set before updateHeaderText because the header reads it, and the
        // fetch range is built from the new date.
        weekViewPager.onScrollToDate(newDateMillis);
        updateTodayButton(newDateMillis);
        selectedDateMillis = newDateMillis;
        updateHeaderText();
        ((CalendarSchedulePresenter) mPresenter).getCalendarScheduleItems(CourseCalendarUtil.getStartDateEndDate(selectedDateMillis));
    }

    /**
     * The button is selected (active, white text) only when the given date is not today; on today
     * it turns grey. Each call also brings the bottom navigation back into view.
     */
    public final void updateTodayButton(long dateMillis) {
        if(DateUtil.isToday(dateMillis)){
            todayButton.setSelected(false);
            todayButton.setTextColor(getResources().getColor(com.melnofen.mobile.android.bbkit.R.color.bbkit_dark_grey));
        } else {
            todayButton.setSelected(true);
            todayButton.setTextColor(getResources().getColor(com.melnofen.mobile.android.bbkit.R.color.bbkit_white));
        }
        showBottomNav();
    }

    /**
     * Prepares day view from scratch: links the header row, starts the pager on selectedDateMillis
     * and middleDateMillis, and gives both lists new layout managers. It also installs a new
     * timeline adapter with empty hour rows and allows dates from 2010 to 2200. It runs on every
     * switch to day view, so each call replaces timelineAdapter.
     */
    public final void setupWeekView() {
        weekViewPager.setCalendarHeaderWeekLayout((CalendarHeaderWeekLayout) headerWeekLayout);
        /*
        Initialize the weekViewpager with the selected date and the middle date
         */
        weekViewPager.initSelectedDate(selectedDateMillis, middleDateMillis);
        updateHeaderText();
        // Set up the layout managers for the two recycler views.
        LinearLayoutManager dayLayoutManager = new LinearLayoutManager(getActivity());
        allDayEventsRecycler.setLayoutManager(dayLayoutManager);

        LinearLayoutManager eventsLayoutManager = new LinearLayoutManager((getActivity()));
        scheduleRecyclerView.setLayoutManager(eventsLayoutManager);

        // Passing null gives every hour row a null item list, so the timeline shows empty hours
        // until showDayItems supplies a slot map.
        timelineAdapter = new CourseCalendarTimelineAdapter(buildTimelineItems(null), this);
        scheduleRecyclerView.setAdapter(timelineAdapter);

        Date minDate = CourseCalendarUtil.parseDate("dd-MMM-yyyy", "01-Jan-2010", false);
        Date maxDate = CourseCalendarUtil.parseDate("dd-MMM-yyyy", "31-Dec-2200", false);
        weekViewPager.onCalendarDailyBeansUpdated(minDate.getTime(), maxDate.getTime());
        // The listeners are set after the pager has its selected date and range.
        weekViewPager.setOnDateSelectedListener(this);
        weekViewPager.setOnPageSelectedListener(this);
    }

    /**
     * Filters the loaded list, turns it into items tagged with a DaySlot, groups and sorts them by
     * day, and hands the month rows to the timeline adapter that applyFilterSelection installed
     * for month view.
     */
    public final void showMonthItems(List calendarItems, int year, int month){
        ArrayList<CalendarItemsModel> showItemsList = new ArrayList<>();
        // No scheduler is applied, so Observable.from emits on the calling thread and the
        // subscription finishes before buildScheduleItems reads showItemsList.
        Subscription subscription = Observable.from(calendarItems).filter(new ScheduleItemFilter(this,1)).subscribe(new CollectingSubscriber(1,showItemsList));
        subscriptions.add(subscription);

        ArrayList<CourseCalendarScheduleItem> items = buildScheduleItems(showItemsList);
        final CourseCalendarTimelineAdapter monthTimelineAdapter = timelineAdapter;

        // Each day of the month gets at most one list, created when its first item is seen. Items
        // that fall on the same day share that list, and days without items get no entry.
        EnumMap<DaySlot,List<CourseCalendarScheduleItem>> monthDayMap = new EnumMap<DaySlot, List<CourseCalendarScheduleItem>>(DaySlot.class);

        // Load DaySlot hashMap with list of events corresponding to exact daySlot
        for(CourseCalendarScheduleItem day : items){
            DaySlot type = day.getmDaySlot();
            if(monthDayMap.containsKey(type)){
                // List for Key exists
                List<CourseCalendarScheduleItem> daySlotList = monthDayMap.get(type);
                if(daySlotList != null) {
                    daySlotList.add(day);
                }
            } else {
                // Create new list for daySlot
                List<CourseCalendarScheduleItem> daySlotList = new ArrayList<>();
                daySlotList.add(day);
                monthDayMap.put(type,daySlotList);
            }
        }
        // sort each daySlot list
        for(List<CourseCalendarScheduleItem> daySlotList : monthDayMap.values()){
            Collections.sort(daySlotList, new MultiComparator(1));
        }

        // buildMonthItems looks up each day's list by its position in the month and also resets
        // the month label to year and month.
        monthTimelineAdapter.updateData(buildMonthItems(year, month, monthDayMap));
    }


    /**
     * Renders day view from a list covering the pager's week. It gives the full list to the pager,
     * filters it, groups the items by TimeSlot, shows all-day items in their own list, and hands
     * the hour rows to the timeline adapter.
     */
    public final void showDayItems(List calendarItems) {
        // calendarItems - list of all events relative to current week view.

        weekViewPager.setmCalendarItemsModelList(calendarItems);
        // As in showMonthItems, the filter runs synchronously, so calendarItemsModelList is full
        // before the next line uses it.
        ArrayList<CalendarItemsModel> calendarItemsModelList = new ArrayList<>();
        Subscription subscription = Observable.from(calendarItems).filter(new ScheduleItemFilter(this,0)).subscribe(new CollectingSubscriber(0,calendarItemsModelList));
        subscriptions.add(subscription);
        ArrayList<CourseCalendarScheduleItem> items = buildScheduleItems(calendarItemsModelList);
        // Items with the same start slot share one list. For example, two events starting in the
        // same hour end up sorted together in that hour's row.
        EnumMap<TimeSlot,List<CourseCalendarScheduleItem>> daySlotMap = new EnumMap<TimeSlot, List<CourseCalendarScheduleItem>>(TimeSlot.class);

        // Load timeSlot hashMap with list of events corresponding to exact timeSlot
        for(CourseCalendarScheduleItem timeSlotItem : items){
            TimeSlot timeSlot= timeSlotItem.getTimeSlot();
            if(daySlotMap.containsKey(timeSlot)){
                // List for Key exists
                List<CourseCalendarScheduleItem> timeSlotList = daySlotMap.get(timeSlot);
                if(timeSlotList != null) {
                    timeSlotList.add(timeSlotItem);
                }
            } else {
                // Create new list for timeSlot
                List<CourseCalendarScheduleItem> timeSlotList = new ArrayList<>();
                timeSlotList.add(timeSlotItem);
                daySlotMap.put(timeSlot,timeSlotList);
            }
        }
        // sort each timeSlot list
        for(List<CourseCalendarScheduleItem> timeSlotList : daySlotMap.values()){
            Collections.sort(timeSlotList, new MultiComparator(2));
        }
        List<CourseCalendarScheduleItem> allDayEventsList = daySlotMap.get(TimeSlot.ALL_DAY_SLOT);
        // A missing or empty all-day slot hides the whole events area, not only the all-day list.
        if(allDayEventsList != null && allDayEventsList.size() > 0){
            timelineEventAdapter.setmDataSet(allDayEventsList);
            eventsView.setVisibility(View.VISIBLE);
            allDayEventsRecycler.setVisibility(View.VISIBLE);
            allDayEventsRecycler.setAdapter(timelineEventAdapter);
        } else {
            eventsView.setVisibility(View.GONE);
        }
        // Update the timelineAdapter
        timelineAdapter.updateData(buildTimelineItems(daySlotMap));
    }

    /*
    * Build the schedule items for the current filter selection (month or day view)
     */
    public final ArrayList<CourseCalendarScheduleItem> buildScheduleItems(ArrayList<CalendarItemsModel> calendarItemsModelList) {
        // Turns each model into one item tagged with the current filterSelection. Month view gives
        // it a day slot; day view gives it a time slot. Personal events use the compound day-month
        // view type and other events the day compound type, except that all-day events in day view
        // use the simple type. When filterSelection is neither mode, no item is added and the
        // result is empty.
        ArrayList<CourseCalendarScheduleItem> scheduleItems = new ArrayList<>(calendarItemsModelList.size());
        if(scheduleItems.size() > 0){
            scheduleItems.clear();
        }
        for (CalendarItemsModel model : calendarItemsModelList) {
            CourseCalendarScheduleItem item = new CourseCalendarScheduleItem();
            item.setFilterselection(filterSelection);
            item.setCalendarItem(model);

            if(filterSelection.equals(FilterSelection.MONTH_VIEW)){
                item.setmDaySlot(getDaySlotForModel(model));
                CalendarEventType eventType = CalendarEventType.getTypeFromValue(model.getCalendarEventType());
                switch (eventType){
                    case PERSONAL : {
                        item.setViewType(CourseCalendarScheduleItem.VIEW_TYPE_DAY_MONTH_COMPOUND);
                        scheduleItems.add(item);
                        break;
                    }
                    default: {
                        item.setViewType(CourseCalendarScheduleItem.VIEW_TYPE_DAY_COMPOUND);
                        scheduleItems.add(item);
                        break;
                    }
                }
            }else if(filterSelection.equals(FilterSelection.DAY_VIEW)){

                // All-day events go under the 'All Day' slot. Other events are matched
                // to a time slot by their start hour and AM/PM.

                TimeSlot eventStartTime;
                // Either flag puts the event in the all-day slot, but only isAllDayEvent picks the
                // simple view type below. An item flagged only by isAllDay keeps a compound view
                // type inside the all-day slot.
                if (model.isAllDayEvent() || model.isAllDay()) {
                    eventStartTime = TimeSlot.ALL_DAY_SLOT;
                } else {
                    // The time string is split twice: the part before ':' is the hour and the part
                    // after the space is AM or PM. For "12:15 AM", hour is "12" and hourSlot is
                    // "AM", which matches slot AM_12, whose name splits on '_' into "AM" and "12".
                    Pair<String, String> dateTimestamp = CourseCalendarUtil.getDateAndTimeFromTimestamp(model.getStartDate());
                    //to get the start time of the event
                    String time = dateTimestamp.second;
                    //to get the hour string
                    String hour = CourseCalendarUtil.getSplittedPair(time,":").first;
                    // note: this should be AM or PM
                    String hourSlot = CourseCalendarUtil.getSplittedPair(time, " ").second;
                    // AM_12 is the default, so a time that matches no slot name lands in the AM_12
                    // row.
                    eventStartTime = TimeSlot.AM_12;
                    //Find the time slot matching hour and AM/PM
                    for(TimeSlot singleSlot : TimeSlot.values()){
                        String timeSlot = singleSlot.toString();
                        // The hour must match exactly as text, while AM/PM is compared ignoring
                        // case.
                        if(hour.equals(CourseCalendarUtil.getSplittedPair(timeSlot,"_").second) &&
                                hourSlot.equalsIgnoreCase(CourseCalendarUtil.getSplittedPair(timeSlot,"_").first)){
                            eventStartTime = singleSlot;
                            break;
                        }
                    }
                }
                item.setTimeSlot(eventStartTime);

                if(model.isAllDayEvent()){
                    item.setViewType(CourseCalendarScheduleItem.VIEW_TYPE_DAY_SIMPLE);
                    scheduleItems.add(item);
                } else {
                    CalendarEventType eventType = CalendarEventType.getTypeFromValue(model.getCalendarEventType());
                    switch (eventType){
                        case PERSONAL : {
                            item.setViewType(CourseCalendarScheduleItem.VIEW_TYPE_DAY_MONTH_COMPOUND);
                            scheduleItems.add(item);
                            break;
                        }
                        default: {
                            item.setViewType(CourseCalendarScheduleItem.VIEW_TYPE_DAY_COMPOUND);
                            scheduleItems.add(item);
                            break;
                        }
                    }
                }
            }
        }

        return scheduleItems;
    }

    /**
     * Builds one timeline row per hour label, from the calendar's smallest HOUR_OF_DAY (0) to its
     * largest (23). The row at position i receives the items of the TimeSlot whose value is i + 1,
     * so the first label reads the slot with value 1. It is static and depends only on its
     * argument and the clock.
     */
    public static ArrayList buildTimelineItems(EnumMap<TimeSlot, List<CourseCalendarScheduleItem>> timeSlotListEnumMap) {
        Calendar timeCalendar = DateUtil.getDateCalendar(System.currentTimeMillis());
        int start = timeCalendar.getMinimum(Calendar.HOUR_OF_DAY);
        int end = timeCalendar.getMaximum(Calendar.HOUR_OF_DAY);
        List<String> events = CourseCalendarUtil.getTimeIn12HourFormat(start,end);
        ArrayList<CourseCalendarTimelineStaticItem> list = new ArrayList<>();
        for (String item : events) {
            CourseCalendarTimelineStaticItem newItem = new CourseCalendarTimelineStaticItem();
            newItem.setViewType(CourseCalendarTimelineStaticItem.VIEW_TYPE_DAY);
            newItem.setPrimaryText(item);
            newItem.setSecondaryText("");
            // A null map builds placeholder rows with null item lists, as setupWeekView uses
            // before any data arrives.
            if (timeSlotListEnumMap == null) {
                newItem.setItemList(null);
            } else {
                newItem.setItemList(timeSlotListEnumMap.get(TimeSlot.getTypeFromValue(events.indexOf(item) + 1)));
            }
            list.add(newItem);
        }
        return list;
    }

    /**
     * Builds one month-view row per day pair of the given month, using the pair's first and second
     * strings as the row texts. The row at position i gets the DaySlot with value i + 1, which
     * lines up with the day of month that getDaySlotForModel reads. As a side effect it sets the
     * month label to the given month.
     */
    public final ArrayList buildMonthItems(int year,int month,EnumMap<DaySlot, List<CourseCalendarScheduleItem>> daySlotListEnumMap) {
        List<Pair<String, String>> monthDays = CourseCalendarUtil.getDaysFromYearAndMonth(year, month);
        ArrayList<CourseCalendarTimelineStaticItem> monthList = new ArrayList<>();

        for (Pair<String,String> day : monthDays) {
            CourseCalendarTimelineStaticItem newDay = new CourseCalendarTimelineStaticItem();
            newDay.setViewType(CourseCalendarTimelineStaticItem.VIEW_TYPE_MONTH);
            newDay.setPrimaryText(day.first);
            newDay.setSecondaryText(day.second);
            if (daySlotListEnumMap == null) {
                newDay.setItemList(null);
            } else {
                newDay.setItemList(daySlotListEnumMap.get(DaySlot.getTypeFromValue(monthDays.indexOf(day) + 1)));
            }
            monthList.add(newDay);
        }
        // Update the month title with the year and month passed in.
        Calendar updatedCalendar = Calendar.getInstance();
        updatedCalendar.set(Calendar.DAY_OF_MONTH, 1);
        updatedCalendar.set(Calendar.YEAR, year);
        updatedCalendar.set(Calendar.MONTH, month);
        updateCurrentMonthLabel(updatedCalendar.getTime());
        return monthList;

    }

    /**
     * Hands the superclass the header view that scrolls alongside the content.
     */
    @Override
    public ViewGroup getSiblingHeader() {
        return (ViewGroup) (rootView.findViewById(R.id.calendar_header_view));
    }

    /**
     * Attaches a layout change listener to the week header when it exists and links the inner
     * recycler to the outer scroller when the content view is one. It returns the content view,
     * which must therefore be a BbKitScrollView or the cast throws.
     */
    @Override
    public BbKitScrollView initScrollViewDelegate(View view) {
        if (headerWeekLayout != null) {
            headerWeekLayout.addOnLayoutChangeListener(new LayoutChangeListener2(1, this));
        }

        if (scheduleRecyclerView != null) {
            ViewGroup scrollView = contentView;
            if (scrollView instanceof BbOuterScrollView) {
                scheduleRecyclerView.setOuterScroller((BbOuterScrollView) scrollView);
            }
        }

        return (BbKitScrollView) contentView;
    }

    @Override
    public boolean onBackKey() {
        return false;
    }

    /**
     * Both filter buttons, one in the day layout and one in the month layout, are routed to
     * onClick, which opens the same bottom filter dialog for either.
     */
    public void initView(View rootView) {
        dayMonthFilterButton = rootView.findViewById(R.id.ib_course_calendar_day_month_filter);
        ImageButton monthDayFilterButton = rootView.findViewById(R.id.ib_course_calendar_day_month_filter_month);
        monthDayFilterButton.setOnClickListener(this);
        dayMonthFilterButton.setOnClickListener(this);
    }

    /**
     * Stores the list and renders it for the current mode. Day view and phone month view are
     * passed on, while tablet month view is built here: each event is reduced to its local start
     * day and placed into the matching date of the grid built by showTabletMonth.
     */
    @Override
    public void onCalendarScheduleItemsLoaded(List<CalendarItemsModel> calendarItemsModelList) {
        ArrayList<CalendarItemsModel> calendarItemsModels = new ArrayList<>(calendarItemsModelList.size());
        calendarItems = calendarItemsModelList;

        if(filterSelection == FilterSelection.DAY_VIEW){
            showDayItems(calendarItemsModelList);
        } else if (filterSelection == FilterSelection.MONTH_VIEW){
            if (DeviceUtil.isTablet(getContext())) {
                // Update the tablet adapter here
                Calendar monthCalendar = Calendar.getInstance();
                monthCalendar.set(Calendar.DAY_OF_MONTH, 1);
                monthCalendar.set(Calendar.YEAR, currentYear);
                monthCalendar.set(Calendar.MONTH, currentMonth);
                // On tablets the month label is updated here, from currentYear and currentMonth,
                // rather than when the month arrows are tapped.
                updateCurrentMonthLabel(monthCalendar.getTime());

                ArrayList<CourseCalendarScheduleItem> items = new ArrayList<>(calendarItems.size());
                for (CalendarItemsModel model : (List<CalendarItemsModel>) calendarItems) {
                    // Local start date of the event, reduced to the day
                    Date startDate = CourseCalendarUtil.parseDate("MM/dd/yy",
                            CourseCalendarUtil.getStringInLocaleDateTimeFormat(CourseCalendarUtil.parseDate("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                                    model.getStartDate(), true)), false);
                    startDate.setHours(0);
                    startDate.setMinutes(0);
                    startDate.setSeconds(0);
                    CourseCalendarScheduleItem item = new CourseCalendarScheduleItem();
                    item.setmDaySlot(getDaySlotForModel(model));
                    item.setPrimaryText(model.getTitle());
                    // The model's own color is used unless the event has a course, in which case
                    // the course color and the course name override it.
                    item.setmEventColor(model.getColor());
                    if (model.getCourse() != null) {
                        item.setSecondaryText(model.getCourse().getmName());
                        item.setmEventColor(model.getCourse().getCourseColor());
                    }
                    item.setmStartDate(startDate);
                    item.setCalendarItem(model);
                    items.add(item);
                }
                // This is the adapter the latest showTabletMonth created, whose date list is the
                // same datesOfMonth walked below.
                final CalendarScheduleTabletMonthAdapter adapter = tabletMonthAdapter;

                ArrayList<CourseCalendarTimelineStaticItem> tabletMonthList = new ArrayList<>();

                // One entry per date of the month grid
                for (Date day : datesOfMonth) {
                    CourseCalendarTimelineStaticItem tabletDay = new CourseCalendarTimelineStaticItem();
                    ArrayList<CourseCalendarScheduleItem> tabletDayItems = new ArrayList<>();

                    tabletDay.setViewType(CourseCalendarTimelineStaticItem.VIEW_TYPE_MONTH);
                    // Match up the calendar item list with the given day
                    for (CourseCalendarScheduleItem ci : items) {
                        Date itemDate = ci.getmStartDate();
                        if (itemDate.compareTo(day) == 0) {
                            tabletDay.setPrimaryText(CourseCalendarUtil.getStringInSpecifiedDateOrTimeFormat(itemDate, "EEE"));
                            tabletDay.setSecondaryText(CourseCalendarUtil.getStringInSpecifiedDateOrTimeFormat(itemDate, "dd"));
                            tabletDayItems.add(ci);
                        }
                    }
                    tabletDay.setItemList(tabletDayItems);
                    tabletMonthList.add(tabletDay);
                }

                // sort each day's items
                for(CourseCalendarTimelineStaticItem listItem : tabletMonthList){
                    Collections.sort(listItem.getItemList(), new MultiComparator(3));
                }

                adapter.updateData(tabletMonthList);


            } else {
                // Phones render the month as a list through showMonthItems, using the month held
                // in currentYear and currentMonth.
                showMonthItems(calendarItemsModelList,currentYear,currentMonth);
            }
        }
    }



    /**
     * Handles a tap on a day in the week pager. It redraws the timeline from the list already
     * loaded for the week without fetching; if nothing has loaded yet, only the header and today
     * button change.
     */
    @Override
    public void onDateSelected(long dateMillis) {
        if(scheduleRecyclerView.getVisibility() != View.VISIBLE){
            scheduleRecyclerView.setVisibility(View.VISIBLE);
        }
        // Keep track of the date that the user taps on.
        selectedDateMillis = dateMillis;

        updateHeaderText();
        updateTodayButton(dateMillis);
        if (calendarItems != null) {
            showDayItems(calendarItems);
        }
        scheduleRecyclerView.scrollToPosition(9);
    }

    /**
     * Switches the layout to the given mode. When isrefresh is true it also re-renders the cached
     * list in the new mode. The first call from onViewCreated passes false because nothing has
     * loaded yet.
     */
    public final void applyFilterSelection(FilterSelection filterSelection, boolean isrefresh) {
        if (filterSelection.equals(FilterSelection.DAY_VIEW)) {

            showDayLayout();

            // Always show the week view on Days view
            setupWeekView();

            if(isrefresh) {
                showDayItems(calendarItems);
            }
        } else {
            // Month view hides the day parts and shows the month header. The current-day strip is
            // shown on phones only.
            Calendar rightnow = DateUtil.getDateCalendar(System.currentTimeMillis());

            dayView.setVisibility(View.GONE);
            monthHeaderDecoration.setVisibility(View.VISIBLE);
            eventsView.setVisibility(View.GONE);
            if(DeviceUtil.isTablet(getContext())) {
                currentDayView.setVisibility(View.GONE);
            }else {
                currentDayView.setVisibility(View.VISIBLE);
            }
            currentDayText.setText(CourseCalendarUtil.getStringForCurrentDayText());
            updateCurrentMonthLabel(rightnow.getTime());
            // On tablets the grid month follows the selected day, not today, and showTabletMonth
            // both builds the grid and requests its data. The early return skips the phone list
            // setup below.
            if (DeviceUtil.isTablet(getContext())) {
                Calendar calendar = DateUtil.getDateCalendar(this.selectedDateMillis);
                currentYear = calendar.get(Calendar.YEAR);
                currentMonth = calendar.get(Calendar.MONTH);
                updateCurrentMonthLabel(calendar.getTime());
                showTabletMonth(calendar);
                return;
            } else {
                ((CalendarSchedulePresenter) mPresenter).getCalendarScheduleItems(CourseCalendarUtil.getStartDateEndDate(currentYear, currentMonth));
            }
            // Until the response arrives, the phone list shows empty rows for today's month and
            // the label shows today's month. The response then re-renders the list with
            // currentYear and currentMonth.
            final LinearLayoutManager eventsLayoutManager = new LinearLayoutManager((getActivity()));
            scheduleRecyclerView.setLayoutManager(eventsLayoutManager);

            Calendar updatedCalendar = DateUtil.getDateCalendar(System.currentTimeMillis());
            timelineAdapter = new CourseCalendarTimelineAdapter(buildMonthItems(updatedCalendar.get(Calendar.YEAR),updatedCalendar.get(Calendar.MONTH),null), this);
            scheduleRecyclerView.setAdapter(timelineAdapter);
            if(isrefresh) {
                showMonthItems(calendarItems,currentYear,currentMonth);
            }

        }
    }

    /**
     * Builds the tablet month grid: seven columns of whole weeks from getDatesOfMonth. It requests
     * every event from the first grid date at midnight to 23:59 on the last grid date, so the days
     * shown from the neighbouring months get their events too. Each call installs a new adapter,
     * which onCalendarScheduleItemsLoaded then fills.
     */
    public final void showTabletMonth(Calendar calendar){
        datesOfMonth = new ArrayList<>();

        monthDaysView.setVisibility(View.VISIBLE);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 7);
        scheduleRecyclerView.setLayoutManager(gridLayoutManager);
        datesOfMonth = getDatesOfMonth(calendar.get(Calendar.MONTH), calendar.get(Calendar.YEAR));

        String startDateString = CourseCalendarUtil.getStringInSpecifiedDateOrTimeFormat(datesOfMonth.get(0), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        Date lastDate = datesOfMonth.get(datesOfMonth.size() - 1);
        Calendar lastCalendar = Calendar.getInstance();
        lastCalendar.setTime(lastDate);
        lastCalendar.set(Calendar.HOUR_OF_DAY,23);
        lastCalendar.set(Calendar.MINUTE,59);
        String endDateString = CourseCalendarUtil.getStringInSpecifiedDateOrTimeFormat(lastCalendar.getTime(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        Pair pair = new Pair<>(startDateString,endDateString);
        ((CalendarSchedulePresenter)mPresenter).getCalendarScheduleItems(pair);
        lastCalendar.set(Calendar.HOUR_OF_DAY,0);
        lastCalendar.set(Calendar.MINUTE,0);
        Date endDate = lastCalendar.getTime();

        tabletMonthAdapter = new CalendarScheduleTabletMonthAdapter(getContext(), datesOfMonth,calendar.get(Calendar.MONTH));
        tabletMonthAdapter.setmEventClickListener(this);
        scheduleRecyclerView.setAdapter(tabletMonthAdapter);
    }

    /**
     * Sets the visibility of the day-mode parts: week row, events area and all-day list shown, and
     * the month days header and current-day strip hidden.
     */
    public final void showDayLayout(){
        monthDaysView.setVisibility(View.GONE);
        dayView.setVisibility(View.VISIBLE);
        monthHeaderDecoration.setVisibility(View.GONE);
        eventsView.setVisibility(View.VISIBLE);
        allDayEventsRecycler.setVisibility(View.VISIBLE);
        currentDayView.setVisibility(View.GONE);
    }

    /**
     * Returns the dates shown in the month grid: whole weeks starting on the
     * Sunday on or before the first day of the month.
     *
     * @param month month of the year, zero based
     * @param year the year
     * @return the dates of the grid, in order
     */
    public List<Date> getDatesOfMonth(int month, int year) {

        // The grid has col * column cells, where column is the number of week rows needed. It
        // starts from whole weeks (daycount / 7, that is 4) and adds rows by month length and by
        // the weekday of the 1st.
        int col = 7;
        int daycount;
        // check the days count based on month and year
        Calendar mycal = Calendar.getInstance();
        mycal.set(Calendar.YEAR, year);
        mycal.set(Calendar.MONTH, month);
        mycal.set(Calendar.DAY_OF_MONTH, 1);
        mycal.set(Calendar.HOUR_OF_DAY, 0);
        mycal.set(Calendar.MINUTE, 0);
        mycal.set(Calendar.SECOND, 0);
        mycal.set(Calendar.MILLISECOND, 0);
        daycount = mycal.getActualMaximum(Calendar.DAY_OF_MONTH);
        int column = daycount / col;


        // The weekday of the 1st is compared with English day names ignoring case. A 31-day month
        // starting on Friday gets 4 + 1 + 1 = 6 rows (42 dates), because the five leading days
        // plus 31 need 36 cells. A 28-day month starting on Sunday stays at 4 rows.
        String startDay = DateUtil.getDayOfWeek(mycal.getTime());

        if (daycount == 28) {
            if (!startDay.equalsIgnoreCase("sunday")) {
                column = column + 1;
            }
        } else if (daycount == 29) {
            column = column + 1;
        } else if (daycount == 30) {
            column = column + 1;
            if (startDay.equalsIgnoreCase("saturday")) {
                column = column + 1;
            }
        } else if (daycount == 31) {
            column = column + 1;
            if (startDay.equalsIgnoreCase("friday") || startDay.equalsIgnoreCase("saturday")) {
                column = column + 1;
            }
        }
        // Calendar numbers Sunday as 1, so moving back DAY_OF_WEEK - 1 days lands on the Sunday on
        // or before the 1st. For example, a Wednesday (4) moves back 3 days.
        mycal.add(Calendar.DATE, -(mycal.get(Calendar.DAY_OF_WEEK) - 1));

        // create a list to hold the dates in mycalenders current month.
        List<Date> dateList = new ArrayList<Date>();

        for (int i = 0; i < col * column; i++) {

            // The first pass adds nothing, so the list starts on that Sunday and each later entry
            // is one day on. getTime returns a new Date each time, so the entries stay distinct.
            mycal.add(Calendar.DAY_OF_MONTH,i==0?0:1);
            dateList.add(mycal.getTime());
        }

        return dateList;
    }

    /**
     * The header always shows the month and year of selectedDateMillis, not of the page the pager
     * shows.
     */
    public final void updateHeaderText(){
        Calendar calendar = DateUtil.getDateCalendar(selectedDateMillis);
        headerLeftText.setText(CourseCalendarUtil.getStringInSpecifiedDateOrTimeFormat(calendar.getTime(),"MMM, yyyy"));
    }

    /**
     * The two filter buttons open the day/month filter dialog, anchored to the tapped view on
     * tablets. The arrows move a week. The today button jumps to now and re-renders the cached
     * list when now falls in the same week as the previous selection, otherwise it fetches that
     * week.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ib_course_calendar_day_month_filter || view.getId() == R.id.ib_course_calendar_day_month_filter_month) {
            CourseCalendarDayMonthBottomFilterDialog dialog = new CourseCalendarDayMonthBottomFilterDialog(getActivity());
            if (DeviceUtil.isTablet(getContext())) {
                dialog.showDialog(view);
            } else {
                dialog.show();
            }
        }
        if (view.getId() == R.id.iv_left) {
            navigateWeek(false);
        } else if (view.getId() == R.id.iv_right) {
            navigateWeek(true);
        } else if (view.getId() == R.id.tv_course_calendar_today) {
            long previousMillis = weekViewPager.getCurrentSelectedDate();
            long currentMills = Calendar.getInstance().getTimeInMillis();
            weekViewPager.onScrollToDate(currentMills);
            selectedDateMillis = currentMills;
            updateTodayButton(selectedDateMillis);
            selectedDateMillis = currentMills;
            updateHeaderText();
            if(DateUtil.isSameWeek(previousMillis,selectedDateMillis)){
                showDayItems(calendarItems);
            } else {
                ((CalendarSchedulePresenter)mPresenter).getCalendarScheduleItems(CourseCalendarUtil.getStartDateEndDate(currentMills));
            }
        }


    }

    /**
     * Both parameters are ignored, so swiping pages alone does not change selectedDateMillis and
     * the header keeps showing the month of the selected day.
     */
    @Override
    public void onPageSelected(boolean isFirstDay, long selectedDateMills) {
        updateHeaderText();
    }

    /*
     * fetch the day slot corresponding to the particular month view event
     * After obtaining the start date
     */
    public static DaySlot getDaySlotForModel(CalendarItemsModel model) {
        // Takes the first '/'-separated piece of the event's date string and looks for the slot
        // whose name after '_' equals it exactly. For example, "01" matches DAY_01; if no slot
        // name matches, DAY_01 is returned.
        DaySlot daySlot = DaySlot.DAY_01;
        Pair<String, String> dateTimestamp = CourseCalendarUtil.getDateAndTimeFromTimestamp(model.getStartDate());
        //get the date string from the dateAndTime Pair
        String timeStamp = dateTimestamp.first;
        String date = CourseCalendarUtil.getSplittedStringList(timeStamp, "/").get(0);
        DaySlot[] daySlots = DaySlot.values();
        for (DaySlot day : daySlots) {
            String daySlotStr = day.toString();
            String daySlotDate = CourseCalendarUtil.getSplittedPair(daySlotStr, "_").second;
            if (date.equals(daySlotDate)) {
                daySlot = day;
                break;
            }
        }
        return daySlot;
    }

    /**
     * The label text is also read back by changeMonth, so whatever getStringForMonthLabel writes
     * here must be something getMonthAndYearFromMonthLabel can parse.
     */
    public void updateCurrentMonthLabel(Date date){
        String newMonth = CourseCalendarUtil.getStringForMonthLabel(date);
        monthLabel.setText(newMonth);
    }

    /*
    * Based on arrows on which the click was made on Month-View change the month, and set the right content to view
    */
    public static void changeMonth(CourseCalendarScheduleFragment fragment, boolean monthRight) {
        // Uses the month label as the source of the current month and moves it one month in the
        // direction of the tapped arrow. The first value of the resulting pair becomes currentYear
        // and the second currentMonth.
        Pair<Integer, Integer> result = CourseCalendarUtil.getMonthAndYearFromMonthLabel(fragment.monthLabel.getText().toString());
        Pair<Integer, Integer> incrementedDate = CourseCalendarUtil.getIncrementedMonth(result.second, result.first, monthRight);

        fragment.currentYear = incrementedDate.first;
        fragment.currentMonth = incrementedDate.second;

        Calendar updatedCalendar = Calendar.getInstance();
        updatedCalendar.set(Calendar.MONTH, incrementedDate.second);
        updatedCalendar.set(Calendar.YEAR, incrementedDate.first);
        updatedCalendar.set(Calendar.DAY_OF_MONTH, 1);

        // Tablets rebuild the grid, which requests its own range, and the label changes only when
        // that response arrives. Phones update the label immediately and request the new month.
        if(DeviceUtil.isTablet(fragment.getContext())) {
            fragment.showTabletMonth(updatedCalendar);
        }
        else {
            fragment.updateCurrentMonthLabel(updatedCalendar.getTime());
            ((CalendarSchedulePresenter) fragment.mPresenter).getCalendarScheduleItems(CourseCalendarUtil.getStartDateEndDate(fragment.currentYear,fragment.currentMonth));
        }

        fragment.showBottomNav();
    }

    // Gives helper classes access to the fragment's presenter.
    public static RxPresenter presenterOfFragment(CourseCalendarScheduleFragment fragment) {
        // Returns the superclass's presenter field as the base presenter type.
        return fragment.mPresenter;
    }

    public static RxPresenter presenterOfFragmentAlt(CourseCalendarScheduleFragment fragment) {
        return fragment.mPresenter;
    }


    /**
     * Recurring events (those with recurrence rules) first ask whether to edit the single event or
     * the series, unless that dialog is already showing. Events without rules open the edit dialog
     * directly with an empty repeat type.
     */
    public final void editEvent(CalendarItemsModel model) {
        if (model.getRecurRules() != null) {
            if (alertDialog == null || !alertDialog.isVisible()) {
                alertDialog = BbKitAlertDialog.createAlertDialog(0, getString(R.string.bbduedates_edit_confirmation), getString(R.string.bbduedates_edit_confirmation_message), null, R.string.bbduedates_edit_single_event, R.string.bbduedates_edit_seried);
                alertDialog.setAlertDialogListener(new CalendarDialogListener(this, model));
                alertDialog.show(getChildFragmentManager(), "");
            }
        }else {
            showEditEventDialog("", model);
        }
    }

    /**
     * Passes the event, the edit screen type, the repeat choice and the calendar filter list to
     * the add/edit dialog. The list is cast to ArrayList, which the field's initial value and the
     * bundle's lists both are.
     */
    public final void showEditEventDialog(String eventType, CalendarItemsModel model) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("event_data", model);
        bundle.putString("screen_type", "edit_event");
        bundle.putString("repeat_event_type", eventType);
        bundle.putParcelableArrayList("calendar_filters", (ArrayList) calendarFiltersList);
        CalendarAddEventDialog addEventDialog = CalendarAddEventDialog.newInstance(bundle);
        addEventDialog.show(getChildFragmentManager(), addEventDialog.getTag());
    }

    /**
     * A tap on a day in the tablet month grid opens that day in day view.
     */
    @Override
    public void onMonthTabletEventClicked(Date day) {
        showDayView(day.getTime());
    }

    /**
     * Switches to day view and stores the choice in the application filter model, so it survives a
     * restart of the fragment.
     */
    public void showDayView(long dateInMillis) {
        // Switch to day view and store the selection in the application's filter model
        filterSelection = FilterSelection.DAY_VIEW;
        scheduleFilterModel = BbAppKitApplication.getInstance().getScheduleFilterModel();
        scheduleFilterModel.setFilterSelection(filterSelection);
        BbAppKitApplication.getInstance().setScheduleFilterModel(scheduleFilterModel);

        showDayLayout();

        // Update the recycler view and the week view pager.
        setupWeekView();

        // Jump to the given date.
        selectedDateMillis = dateInMillis;
        weekViewPager.onScrollToDate(selectedDateMillis);
        updateTodayButton(selectedDateMillis);
        showDayItems(calendarItems);
    }

    /**
     * Decides what a tap on an event opens. Due items open their course content. Personal events
     * open for edit. Institution events open for edit when the user owns them and show details
     * otherwise. Course-related types follow the source type and role checks below, and course and
     * organisation taps are also logged for analytics.
     */
    @Override
    public void onEventClicked(CourseCalendarScheduleItem item) {
        CalendarItemsModel calendarItemsModel = item.getCalendarItem();
        if(!item.isDueItem()) {
            CalendarEventType eventType = CalendarEventType.getTypeFromValue(calendarItemsModel.getCalendarEventType());
            switch (eventType) {
                case PERSONAL:
                    editEvent(calendarItemsModel);
                    break;
                case INSTITUTION:
                    if (calendarItemsModel.isItemOwner()) {
                        editEvent(calendarItemsModel);
                    } else {
                        CalendarEventDetailsDialog calendarEventDetailsDialog = new CalendarEventDetailsDialog(calendarItemsModel);
                        calendarEventDetailsDialog.show(getFragmentManager(), "");
                    }
                    break;
                case COURSE:
                case ORGANISATION:
                case SCHEDULE:
                case OFFICE_HOURS:
                    // A null source type or a gradebook gradable item opens course content instead
                    // of the edit or details path.
                    if (calendarItemsModel.getItemSourceType() != null && !calendarItemsModel.getItemSourceType().equalsIgnoreCase("blackboard.platform.gradebook2.GradableItem")) {
                        CourseModel course = calendarItemsModel.getCourse();
                        // Members that are not students may edit; so may the owner of an event of type 4
                        if ((course != null && RoleMembershipType.fromValue(course.getMembershipRole()) != RoleMembershipType.BB_STUDENT)
                                || (calendarItemsModel.getCalendarEventType() == 4 && calendarItemsModel.isItemOwner())) {
                            editEvent(calendarItemsModel);
                        } else {
                            CalendarEventDetailsDialog calendarEventDetailsDialog = new CalendarEventDetailsDialog(calendarItemsModel);
                            calendarEventDetailsDialog.show(getFragmentManager(), "");
                        }
                    } else {
                        // Gradable items open their course content
                        openCalendarItem(calendarItemsModel);
                    }
                    break;

                default:
                    break;
            }
            // Course and organisation taps are logged with the course's Ultra flag when a course
            // is attached, and without it otherwise.
            if((eventType.equals(CalendarEventType.COURSE) || eventType.equals(CalendarEventType.ORGANISATION)) && calendarItemsModel.getCourse()!=null){
                boolean isUltra = CommonUtil.isUltra(calendarItemsModel.getCourse().getmId());
                AnalyticsUtil.INSTANCE.logAnalyticsEventForLandingPageItem(AnalyticsConstants.NavigationItemType.CALENDAR, AnalyticsConstants.CalendarItemType.CALENDAR_SCHEDULE.getItemTypeString(),isUltra);
            }else if(eventType.equals(CalendarEventType.COURSE) || eventType.equals(CalendarEventType.ORGANISATION)){
                AnalyticsUtil.INSTANCE.logAnalyticsEventForLandingPageItem(AnalyticsConstants.NavigationItemType.CALENDAR, AnalyticsConstants.CalendarItemType.CALENDAR_SCHEDULE.getItemTypeString());
            }
        }else{
            openCalendarItem(calendarItemsModel);
        }

    }

    // Open the course content behind a calendar item
    public final void openCalendarItem(CalendarItemsModel calendarItemsModel){
        // Opens the content behind a calendar item. The item must have a course, which is read
        // without a null check. Ultra courses with a connection open a web view; other cases open
        // a native component chosen by content type.
        CourseModel calendarCourse = calendarItemsModel.getCourse();
        HashMap<String,String> params = new HashMap<>();
        params.put("course_id", calendarCourse.getmId() != null ? calendarCourse.getmId() : "");
        if(calendarCourse.getmName()!=null){
            params.put("course_name", calendarCourse.getmName());
        }
        params.put("is_organization", String.valueOf(calendarCourse.isOrganization()));
        params.put("course_role_membership",RoleMembershipType.fromValue(calendarCourse.getMembershipRole()).name());
        CommonUtil.setRoleType(RoleMembershipType.fromValue(calendarCourse.getMembershipRole()));

        int contentType = calendarItemsModel.getCourseOutlineType();
        // Outline types that ContentType does not recognise are treated as 0, for both the number
        // and the enum.
        ContentType contentTypeEnum = ContentType.fromValue(contentType);
        if (contentTypeEnum == null) {
            contentType = 0;
            contentTypeEnum = ContentType.fromValue(contentType);
        }

        String actionData;
        // Only an Ultra course with a live connection takes the web path. Offline Ultra courses
        // fall through to the native components below.
        if (CommonUtil.isUltra(calendarCourse.getmId()) && DeviceUtil.isConnectedToInternet(getContext())) {
            // The course id loses its "ULTRA-" prefix, so "ULTRA-X" is sent as "X". The action
            // name appended depends on content type and role; other combinations leave the action
            // empty.
            actionData = CommonUtil.getSchoolBaseUrl() + "/ultra/mobileApiCall?courseId=" +
                    calendarItemsModel.getCourse().getmId().replace("ULTRA-", "") + "&contentId=" +
                    calendarItemsModel.getCourseOutlineId() + "&action=";
            int roleMembershipType = calendarItemsModel.getCourse().getMembershipRole();
            if(contentType == 6){
                actionData += "OPEN_CALENDAR_DISCUSSION_PAGE";
            } else if(contentType == 10){
                actionData += "OPEN_CALENDAR_JOURNAL_PAGE";
            } else if (RoleMembershipType.fromValue(roleMembershipType) == RoleMembershipType.BB_INSTRUCTOR) {
                if (contentType == 1
                        || contentType == 2
                        || contentType == 7) {
                    actionData += "OPEN_CALENDAR_ASSESSMENT_PAGE";
                } else if (contentType == 36) {
                    actionData += "OPEN_CALENDAR_SCORM_PAGE";
                }
            } else if (RoleMembershipType.fromValue(roleMembershipType) == RoleMembershipType.BB_STUDENT) {
                if (contentType == 1
                        || contentType == 2
                        || contentType == 7) {
                    actionData += "OPEN_STUDENT_CALENDAR_ASSESSMENT_PAGE";
                } else if (contentType == 36) {
                    actionData += "OPEN_STUDENT_CALENDAR_SCORM_PAGE";
                }
            }
            // A course's rwd URL, joined to the school base URL, takes precedence over the built
            // action URL.
            if (calendarCourse.getRwdUrl() != null) {
                params.put("view_url", CommonUtil.getSchoolBaseUrl() + calendarCourse.getRwdUrl());
            } else {
                params.put("view_url", actionData);
            }
            params.put("is_rwd_course",Boolean.TRUE.toString());
            params.put("content_type", String.valueOf(contentType));
            params.put("content_id", calendarItemsModel.getCourseOutlineId());
            params.put("load_in_global_web_view", "load_in_global_web_view");
            params.put("title", calendarItemsModel.getTitle());
            params.put("rwd_back_title", getContext().getResources().getString(R.string.bbduedates_Calendar));
            params.put("key_from_calendar", Boolean.TRUE.toString());
            startComponentForResult(ComponentURI.createComponentUriInternal("course_rwd_file_View", params), 1234);
        }else{
            switch (contentTypeEnum) {
                case TEST:
                case ASSIGNMENT:
                    params.put("content_type", contentTypeEnum + "");
                    params.put("coursework_name", calendarItemsModel.getTitle());
                    params.put("coursework_id", calendarItemsModel.getCourseOutlineId());
                    startComponent(ComponentURI.createComponentUriInternal("assessment_detail", params));
                    break;

                case SCORM:
                    params.put("content_type", contentTypeEnum + "");
                    params.put("coursework_name", calendarItemsModel.getTitle());
                    params.put("coursework_id", calendarItemsModel.getCourseOutlineId());
                    startComponent(ComponentURI.createComponentUriInternal("course_content", params));
                    break;

                // Other content types need the item's own view URL; when it is empty, the event is
                // logged and nothing opens.
                default:
                    final String viewUrl = calendarItemsModel.getViewUrl();
                    if (StringUtil.isEmpty(viewUrl)) {
                        AnalyticsUtil.INSTANCE.logWebViewEmptyUrlEvent ("CourseCalendarScheduleFragment#onCalendarItemClicked", "calendarItemsModel.getViewUrl() returned null/empty", "");
                        return;
                    }
                    params.put("title", calendarItemsModel.getTitle());
                    params.put("content_id", calendarItemsModel.getCourseOutlineId());
                    params.put("file_name",calendarItemsModel.getTitle());
                    params.put("content_type", String.valueOf(contentType));
                    params.put("view_url", viewUrl);
                    startComponent(ComponentURI.createComponentUriInternal("file_view", params));
                    break;
            }
        }
    }

    @Subscribe
    public void getFilterItemUpdated(FilterUpdateEventModel filterUpdateEventModel) {
        // Refetches only when the calendar filter list changed or an ICS file was imported. Day
        // view fetches around selectedDateMillis, and month view fetches the current month, or its
        // whole grid range on tablet.
        if(filterUpdateEventModel.mIsFilterListUpdated || filterUpdateEventModel.mIsIcsImported){
            if(filterSelection == FilterSelection.DAY_VIEW){
                ((CalendarSchedulePresenter)mPresenter).getCalendarScheduleItems(CourseCalendarUtil.getStartDateEndDate(selectedDateMillis));
            } else if (DeviceUtil.isTablet(getContext())) {
                // As in buildMonthItems, the day is forced to 1 so the target month cannot roll
                // over, and showTabletMonth both rebuilds the grid and refetches.
                Calendar monthCalendar = Calendar.getInstance();
                monthCalendar.set(Calendar.DAY_OF_MONTH, 1);
                monthCalendar.set(Calendar.YEAR, currentYear);
                monthCalendar.set(Calendar.MONTH, currentMonth);
                showTabletMonth(monthCalendar);
            } else {
                ((CalendarSchedulePresenter)mPresenter).getCalendarScheduleItems(CourseCalendarUtil.getStartDateEndDate(currentYear,currentMonth));
            }
        }
    }

    //Bind the bottom navigation view to recycler view scroll event of inner recycler to enable overlaying of bottom navigation
    public void bindBottomNavWithRecyclerViewScroll() {
        // Only runs while attached to an activity. The listener returned by the navigation
        // activity is kept so onDestroyView can remove it.
        if(isAdded()) {
            FragmentActivity activity = requireActivity();
            if (activity instanceof NavigationActivity) {
                NavigationActivity navigationActivity = (NavigationActivity) activity;
                scrollListener = navigationActivity.bindBottomNavWithRecyclerViewScroll(scheduleRecyclerView);
            }
        }
    }

    /**
     * Adopts the mode and checkbox values from the filter sheet and re-renders with isrefresh set.
     * Day view redraws the cached list, while month view fetches and, on phones, also redraws the
     * cached list straight away.
     */
    @Subscribe
    public void onScheduleFiltersApplied(ScheduleFilterEventModel scheduleFilterEventModel) {
        filterSelection = scheduleFilterEventModel.getFilterSelection();
        includeDueItems = scheduleFilterEventModel.getCheckBoxSelection().first;
        includeGradedItems = scheduleFilterEventModel.getCheckBoxSelection().second;
        applyFilterSelection(filterSelection, true);
        scheduleFilterModel = scheduleFilterEventModel;
        showBottomNav();
    }

    /**
     * Shows the bottom navigation when the host is a NavigationActivity; otherwise, or when the
     * fragment is detached, it does nothing.
     */
    public final void showBottomNav() {
        if(isAdded()) {
            FragmentActivity activity = requireActivity();
            if (activity instanceof NavigationActivity) {
                NavigationActivity navigationActivity = (NavigationActivity) activity;
                navigationActivity.showBottomNavigation();
            }
        }
    }

    /**
     * clear() unsubscribes and empties the composite but leaves it usable, so the final field can
     * take new subscriptions if the view is created again.
     */
    @Override
    public void onDestroyView() {
        subscriptions.clear();
        super.onDestroyView();
        if(scrollListener != null) {
            scheduleRecyclerView.removeOnScrollListener(scrollListener);
        }
    }

    /**
     * Only the feedback-sent-success type shows a snackbar; any other type logs an error and
     * returns. The snackbar needs the NavigationActivity's bottom navigation view, which it is
     * shown against, and it is skipped when that is missing.
     */
    @Subscribe
    public void showSnackBar(SnackBarBean snackBarMessage) {
        if (getActivity() != null) {
            if (snackBarMessage.getSnackBarType() != SnackBarBean.Type.COURSE_FEEDBACK_SENT_SUCCESS) {
                Logr.error("feedback error");
                return;
            }
            BbKitBottomNavigationView bnv = null;
            if (getActivity() instanceof NavigationActivity) {
                NavigationActivity navigationActivity = (NavigationActivity) getActivity();
                bnv = navigationActivity.getBottomNavigationView();
            }
            if (bnv != null) {
                BbKitSnackBar.showMessage(getActivity(), rootView, getString(com.melnofen.mobile.android.bbkit.R.string.bbkit_snackbar_feedback_success_content), bnv, Gravity.CENTER);
            }
        }
    }
}
