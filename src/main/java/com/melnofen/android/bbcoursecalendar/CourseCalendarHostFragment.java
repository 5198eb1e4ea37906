/*
 * Shows the course calendar as a view pager with tabs, a toolbar filter icon and an add-event
 * button, using CourseCalendarHostPresenter for data. After the view is built, it asks the
 * presenter for the Ultra flag and the calendar filters. The contract callbacks take the results:
 * isUltraInstance builds the pager adapter from calendarFiltersList, and onCalendarFiltersLoaded
 * refills that list, shows or hides the add button and posts the list on the default EventBus.
 * calendarFiltersList and selectedDate feed the filter dialog, the add-event dialog and the
 * edit-schedule sheet. EventBus registration spans onStart to onDestroy, bringing filter refresh
 * requests and date changes.
 */
package com.melnofen.android.bbcoursecalendar;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.melnofen.android.appkit.navigation.fragment.ComponentFragment;
import com.melnofen.android.bbcoursecalendar.addevent.CalendarAddEventDialog;
import com.melnofen.android.bbcoursecalendar.editschedule.CalendarEditScheduleBottomSheet;
import com.melnofen.android.bbcoursecalendar.model.eventbusmodel.DateModel;
import com.melnofen.android.bbcoursecalendar.model.eventbusmodel.FilterListEventModel;
import com.melnofen.android.bbcoursecalendar.model.eventbusmodel.FilterUpdateEventModel;
import com.melnofen.android.bbcoursecalendar.model.filters.CalendarsModel;
import com.melnofen.android.bbcoursecalendar.view.CalendarViewPagerAdapter;
import com.melnofen.android.googleanalytics.AnalyticsConstants;
import com.melnofen.android.googleanalytics.AnalyticsUtil;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.mobile.android.bbkit.data.BbKitFilterModel;
import com.melnofen.mobile.android.bbkit.view.BbKitBottomFilterDialog;
import com.melnofen.mobile.android.bbkit.view.BbKitPopupMenuDialog;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import unnamed.ItemFilter;
import unnamed.CalendarPageChangeListener;
import unnamed.CalendarFilterClickListener;
import unnamed.IndexedConsumer;

/**
 * Hosts the course calendar pages together with the filter and add-event actions.
 */

public class CourseCalendarHostFragment extends ComponentFragment<CourseCalendarHostPresenter> implements View.OnClickListener, CourseCalendarHostContract {

    public View hostView;
    public ViewPager viewPager;
    public TabLayout tabLayout;
    public ImageView addEventButton;
    /**
     * Cleared and refilled in place, never reassigned, so it stays the ArrayList created here,
     * which the ArrayList casts elsewhere in this class rely on.
     */
    public List<CalendarsModel> calendarFiltersList = new ArrayList<>();
    public BbKitBottomFilterDialog bottomFilterDialog;
    public BbKitPopupMenuDialog popupMenuDialog;

    /**
     * Date from the latest DateModel event, passed to new add-event dialogs and the edit-schedule
     * sheet; it stays 0 until the first event arrives.
     */
    public long selectedDate;

    /**
     * Stays true until isUltraInstance reports otherwise; when false, the add button opens the
     * add-event dialog directly.
     */
    public boolean ultraInstance = true;

    /**
     * Bundle keys for the arguments given to the pager adapter and to the add-event and
     * edit-schedule screens.
     */
    public static final String PARAM_CALENDAR_FILTERS = "calendar_filters";
    public static final String PARAM_SELECTED_DATE = "selected_date";
    public static final String PARAM_EVENT_ID = "event_id";
    public static final String PARAM_SCREEN_TYPE = "screen_type";
    public static final String PARAM_REPEAT_EVENT_TYPE = "repeat_event_type";
    public static final String PARAM_EVENT_DATA = "event_data";
    public static final String PARAM_ULTRA_INSTANCE = "is_ultra_instance";
    public static final String PARAM_EVENT_TITLE = "event_title";

    /**
     * Values stored under PARAM_SCREEN_TYPE; this class itself passes TYPE_ADD_EVENT and
     * TYPE_ADD_OFFICE.
     */
    public static final String TYPE_ADD_EVENT = "add_event";
    public static final String TYPE_ADD_OFFICE = "add_office";
    public static final String TYPE_EDIT_EVENT = "edit_event";
    public static final String TYPE_SCHEDULE_ADD_EVENT = "schedule_add_event";
    public static final String TYPE_SCHEDULE_EDIT_EVENT = "schedule_edit_event";
    public static final String TYPE_SINGLE_EVENT = "single";
    public static final String TYPE_SERIES_EVENT = "series";

    @NonNull
    @Override
    public CourseCalendarHostPresenter createPresenter() {
        // The data provider is cast to CourseCalendarDataProvider, so any other provider type
        // fails here with ClassCastException.
        return new CourseCalendarHostPresenter(this, (CourseCalendarDataProvider) getDataProvider());
    }

    public static CourseCalendarHostFragment createCourseCalendarHostFragment() {
        return new CourseCalendarHostFragment();
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        hostView = inflater.inflate(R.layout.bb_course_calendar_host_fragment, container, false);
        // Views are looked up here, before onViewCreated starts the presenter calls whose
        // callbacks use viewPager, tabLayout and addEventButton.
        initView(hostView);
        return hostView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Replaces the title set in initView, since onViewCreated runs after onCreateView.
        setTitle(getString(R.string.bbduedates_Calendar));
        mPresenter.isUltraEnabledInstance();

        mPresenter.getCalendarFilters();
    }

    @Override
    public void isUltraInstance( boolean isUltraEnabled){
        ultraInstance = isUltraEnabled;
        Bundle bundle = new Bundle();
        // The bundle carries calendarFiltersList as it is when this callback runs, which can be
        // before the filter load has finished.
        bundle.putParcelableArrayList(PARAM_CALENDAR_FILTERS, (ArrayList<? extends Parcelable>) calendarFiltersList);
        bundle.putBoolean(PARAM_ULTRA_INSTANCE, isUltraEnabled);
        CalendarViewPagerAdapter calendarViewPagerAdapter = new CalendarViewPagerAdapter(getChildFragmentManager(), bundle, getContext());
        viewPager.setAdapter(calendarViewPagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // Without Ultra the tabs are hidden, but the pager is still set up and shown.
        if (!isUltraEnabled) {
            tabLayout.setVisibility(View.GONE);
        }
        viewPager.addOnPageChangeListener(new CalendarPageChangeListener(this));
    }

    public void initView(View view) {
        viewPager = view.findViewById(R.id.vp_calendar);
        tabLayout = view.findViewById(R.id.tl_calendar);
        addEventButton = view.findViewById(R.id.iv_add_event_calendar);
        setTitle(getString(R.string.duedates_component_name_ax));

        // With no toolbar there is no filter icon, and onClick makes the same null check before
        // comparing ids.
        if (getToolbar() != null) {
            ImageView imageView = getToolbar().getActionView();
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.drawable.course_calendar_filter_menu_icon);
            imageView.setOnClickListener(this);
            getToolbar().hideNavigationIcon(false);
        }
        addEventButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (getToolbar() != null && view.getId() == getToolbar().getActionView().getId()) {
            CourseCalendarFilterDialog filterDialog = new CourseCalendarFilterDialog(calendarFiltersList);
            filterDialog.show(getChildFragmentManager(), filterDialog.getTag());
        } else if (view.getId() == R.id.iv_add_event_calendar) {
            List<CalendarsModel> list = new ArrayList<>();
            // Keeps calendars that allow creating calendar items and also either course schedules
            // or office hours. For example, item creation plus office hours qualifies, while item
            // creation alone does not.
            for (CalendarsModel calendarsModel : calendarFiltersList) {
                if (calendarsModel.getCalendarPermission().isCanCreateCalendarItem()
                        && (calendarsModel.getCalendarPermission().isCanCreateCourseSchedule() || calendarsModel.getCalendarPermission().isCanCreateOfficeHours())) {
                    list.add(calendarsModel);
                }
            }

            // Outside Ultra, or with at most one eligible calendar, the add-event dialog opens at
            // once with that list, which may be empty. Otherwise a menu offers add event, edit
            // schedule and add office hours.
            if (!ultraInstance || list.size() <= 1) {
                showAddEventDialog(TYPE_ADD_EVENT, (ArrayList<CalendarsModel>) list);
            } else {
                ArrayList<BbKitFilterModel> listModel = new ArrayList<>();
                listModel.add(new BbKitFilterModel(getString(R.string.bbduedates_add_event), "1", R.drawable.course_calendar_add));
                listModel.add(new BbKitFilterModel(getString(R.string.bbduedates_edit_schedule), "1", R.drawable.course_calendar_add));
                listModel.add(new BbKitFilterModel(getString(R.string.bbduedates_add_office_hours), "1", R.drawable.course_calendar_add));
                // Tablets get a popup anchored to the tapped button and phones get a bottom sheet;
                // each gets a CalendarFilterClickListener holding this fragment and the eligible
                // list.
                if (DeviceUtil.isTablet(getContext())) {
                    popupMenuDialog = new BbKitPopupMenuDialog(getString(R.string.bbduedates_add_options), getActivity());
                    popupMenuDialog.updateData(listModel);
                    popupMenuDialog.showDialogTop(view);
                    popupMenuDialog.addClickListener(new CalendarFilterClickListener(0, this, (ArrayList<CalendarsModel>) list));
                } else {
                    bottomFilterDialog = new BbKitBottomFilterDialog(getString(R.string.bbduedates_add_options), getActivity());
                    bottomFilterDialog.updateData(listModel);
                    bottomFilterDialog.show();
                    bottomFilterDialog.addClickListener(new CalendarFilterClickListener(1, this, (ArrayList<CalendarsModel>) list));
                }
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus eventBus = EventBus.getDefault();
        // EventBus throws when a subscriber registers twice, and onStart can run again after
        // onStop, so registration is checked first.
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus eventBus = EventBus.getDefault();
        // Unregistering in onDestroy rather than onStop keeps date and filter events arriving
        // while the fragment is stopped.
        if (eventBus.isRegistered(this)) {
            eventBus.unregister(this);
        }
    }

    @Override
    public void onCalendarFiltersLoaded(List<CalendarsModel> filterItems) {
        // Clear before addAll, so a reload replaces the contents instead of appending duplicates.
        calendarFiltersList.clear();
        calendarFiltersList.addAll(filterItems);

        List<CalendarsModel> list = calendarFiltersList.stream().filter(new ItemFilter(6)).collect(Collectors.toList());
        // The add button is hidden when no calendar passes ItemFilter(6).
        if (list.size() == 0) {
            addEventButton.setVisibility(View.GONE);
        } else {
            addEventButton.setVisibility(View.VISIBLE);
        }
        // FilterListEventModel subscribers get the refreshed list only after the button state is
        // set.
        EventBus.getDefault().post(new FilterListEventModel(calendarFiltersList));
    }

    // Option 0 adds an event, option 2 adds office hours, any other option edits the schedule.
    public static void showEditScheduleSheet(int calendarSize, CourseCalendarHostFragment fragment, ArrayList<CalendarsModel> calendarFiltersList) {
        if (calendarSize == 0) {
            fragment.showAddEventDialog(TYPE_ADD_EVENT, calendarFiltersList);
        } else if (calendarSize == 2) {
            fragment.showAddEventDialog(TYPE_ADD_OFFICE, calendarFiltersList);
        } else {
            // The sheet gets only calendars whose id is neither INSTITUTION nor PERSONAL, ignoring
            // case, plus the selected date. For example, ids personal, INSTITUTION and a course id
            // leave only the course entry.
            Bundle bundle = new Bundle();
            ArrayList<CalendarsModel> ob = new ArrayList<>();
            for (CalendarsModel calendarsModel : calendarFiltersList) {
                if (!calendarsModel.getId().equalsIgnoreCase("INSTITUTION") && !calendarsModel.getId().equalsIgnoreCase("PERSONAL")) {
                    ob.add(calendarsModel);
                }
            }
            bundle.putParcelableArrayList(PARAM_CALENDAR_FILTERS, ob);
            bundle.putLong(PARAM_SELECTED_DATE, fragment.selectedDate);
            CalendarEditScheduleBottomSheet calendarEditScheduleBottomSheet = CalendarEditScheduleBottomSheet.newInstance(bundle);
            calendarEditScheduleBottomSheet.show(fragment.getChildFragmentManager(), calendarEditScheduleBottomSheet.getTag());
        }
    }

    @Subscribe
    public void getFilterItemUpdated(FilterUpdateEventModel filterUpdateEventModel) {
        // Refetches only when the event says the filter list changed; otherwise the event is
        // ignored.
        if (filterUpdateEventModel.mIsFilterListUpdated) {
            mPresenter.getCalendarFilters();
        }
    }

    @Subscribe
    public void getSelectedDate(DateModel dateModel) {
        // Kept for the next add-event dialog or edit-schedule sheet this fragment opens.
        selectedDate = dateModel.getDate();
    }

    public final void showAddEventDialog(String screenType, ArrayList<CalendarsModel> ob) {
        Bundle bundle = new Bundle();
        if (screenType.equalsIgnoreCase(TYPE_ADD_OFFICE)) {
            ArrayList<CalendarsModel> newList = new ArrayList<>();
            // For office hours the list is rebuilt. The first calendarFiltersList entry passing
            // ItemFilter(7), if present, goes to an IndexedConsumer given newList. Then the
            // entries of ob passing ItemFilter(8) are appended.
            calendarFiltersList.stream().filter(new ItemFilter(7)).findFirst().ifPresent(new IndexedConsumer(4, this, newList));
            newList.addAll(ob.stream().filter(new ItemFilter(8)).collect(Collectors.toList()));
            bundle.putParcelableArrayList(PARAM_CALENDAR_FILTERS, newList);
        } else {
            // PERSONAL calendars, matched ignoring case, get the localized personal-calendar
            // title. setTitle changes the model objects themselves, which are the same objects
            // held in calendarFiltersList when ob was built in onClick.
            for (CalendarsModel calendarsModel : ob) {
                if (calendarsModel.getId().equalsIgnoreCase("PERSONAL")) {
                    calendarsModel.setTitle(getContext().getResources().getString(R.string.bbduedates_my_personal_calendar));
                }
            }
            bundle.putParcelableArrayList(PARAM_CALENDAR_FILTERS, ob);
        }
        bundle.putString(PARAM_SCREEN_TYPE, screenType);
        bundle.putLong(PARAM_SELECTED_DATE, selectedDate);
        CalendarAddEventDialog addEventDialog = CalendarAddEventDialog.newInstance(bundle);
        addEventDialog.show(getChildFragmentManager(), addEventDialog.getTag());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs the calendar landing-page analytics event on every resume, not only on first
        // display.
        AnalyticsUtil.INSTANCE.logAnalyticsEventForLandingPages(AnalyticsConstants.NavigationItemType.CALENDAR);
    }
}
