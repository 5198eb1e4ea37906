/*
 * Shows one month of due dates, with arrows to step between months. The month label's text is the
 * shared state: shiftMonth reads the month back from it, and loaded items are kept only if their
 * start date renders to that same label. Fetches go through the presenter cast from mPresenter.
 * Results come back through onCalendarScheduleItemsLoaded or showEmptyPage, which inflates the
 * empty view from a ViewStub the first time it is needed. The scroll listener and the empty view
 * are released in onDestroyView.
 */
package com.melnofen.android.bbcoursecalendar.duedates;

import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.appkit.dataprovider.DataProviderManager;
import com.melnofen.android.appkit.navigation.activity.NavigationActivity;
import com.melnofen.android.appkit.navigation.fragment.ComponentFragment;
import com.melnofen.android.bbcoursecalendar.CourseCalendarDataProvider;
import com.melnofen.android.bbcoursecalendar.R;
import com.melnofen.android.bbcoursecalendar.model.items.CalendarItemsModel;
import com.melnofen.android.bbcoursecalendar.model.util.CourseCalendarUtil;
import com.melnofen.mobile.android.bbfoundation.util.DateUtil;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.mobile.android.bbfoundation.util.PixelUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Shows the due dates of the displayed month in the course calendar.
 */
public class CalendarDueDateFragment extends ComponentFragment implements CalendarDueDateViewer, View.OnClickListener {

    public RecyclerView recyclerView;
    public BbKitTextView monthLabel;
    public AppCompatImageView leftArrow;
    public AppCompatImageView rightArrow;
    public CalendarDueDateAdapter adapter;
    public View emptyView;
    public RecyclerView.OnScrollListener scrollListener;

    /**
     * Links list scrolling to the bottom navigation only when the fragment is attached to a
     * NavigationActivity. The returned listener is kept so onDestroyView can detach it.
     */
    public void bindBottomNavWithRecyclerViewScroll() {
        if (isAdded()) {
            FragmentActivity fragmentActivity = requireActivity();
            if (fragmentActivity instanceof NavigationActivity) {
                scrollListener = ((NavigationActivity) fragmentActivity).bindBottomNavWithRecyclerViewScroll(recyclerView);
            }
        }
    }

    /**
     * The text written here is parsed back in shiftMonth and compared in
     * onCalendarScheduleItemsLoaded, so all three depend on one label format.
     */
    public void updateCurrentMonthLabel(Date date) {
        monthLabel.setText(CourseCalendarUtil.getStringForMonthLabel(date));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.bb_course_calendar_due_dates, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.rv_content);
        monthLabel = view.findViewById(R.id.bb_course_calendar_mnth_lbl);
        leftArrow = view.findViewById(R.id.bb_course_calendar_mnth_iv_lft_arw);
        rightArrow = view.findViewById(R.id.bb_course_calendar_mnth_iv_rght_arw);

        // Hide the month filter button in the due date view.
        AppCompatImageButton monthIcon = view.findViewById(R.id.ib_course_calendar_day_month_filter_month);
        monthIcon.setVisibility(View.GONE);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // A tap on a row is forwarded to a DueDateItemClickHandler built on this fragment.
        adapter = new CalendarDueDateAdapter(getContext(), new DueDateItemClickHandler(this));
        recyclerView.setAdapter(adapter);

        // Calendar.MONTH is zero-based, so January goes to fetchDueDates as 0, the same form the
        // presenter sets back into its Calendar.
        Calendar currentCalendar = DateUtil.getDateCalendar(System.currentTimeMillis());
        Pair<Integer, Integer> currentYearMonth = new Pair<>(currentCalendar.get(Calendar.YEAR), currentCalendar.get(Calendar.MONTH));

        // The label is set before the fetch because the loaded items are filtered against it.
        updateCurrentMonthLabel(currentCalendar.getTime());

        // Load the due dates of the current month
        ((CalendarDueDatePresenter) mPresenter).fetchDueDates(currentYearMonth.first, currentYearMonth.second);

        // Add the listeners to scroll through months to the arrows
        leftArrow.setOnClickListener(this);
        rightArrow.setOnClickListener(this);

        bindBottomNavWithRecyclerViewScroll();

        // Tablets get 50dp of side padding on the list; onConfigurationChanged applies it again.
        if (DeviceUtil.isTablet(getActivity())) {
            int padding = PixelUtil.getPXFromDIP(getActivity(), 50);
            recyclerView.setPadding(padding,0, padding,0);
        }
    }

    @Override
    public CalendarDueDatePresenter createPresenter() {
        // The data provider is looked up under the key course_calendar and cast to the calendar
        // provider type.
        return new CalendarDueDatePresenter(this, (CourseCalendarDataProvider) DataProviderManager.getInstance().createDataProvider("course_calendar"));
    }

    public final void shiftMonth(boolean forward) {
        Pair<Integer, Integer> currentDisplayedYearMonth = CourseCalendarUtil.getMonthAndYearFromMonthLabel(monthLabel.getText().toString());
        // The result holds the year in first and the zero-based month in second, as the set calls
        // below use them.
        Pair<Integer, Integer> newDisplayedYearMonth = CourseCalendarUtil.getIncrementedMonth(currentDisplayedYearMonth.second, currentDisplayedYearMonth.first, forward);
        Calendar newCalendar = Calendar.getInstance();
        // Day 1 is set before the year and month because a lenient Calendar left on the 31st would
        // roll past a shorter month into the one after it.
        newCalendar.set(Calendar.DATE, 1);
        newCalendar.set(Calendar.YEAR, newDisplayedYearMonth.first);
        newCalendar.set(Calendar.MONTH, newDisplayedYearMonth.second);

        ((CalendarDueDatePresenter) mPresenter).fetchDueDates(newDisplayedYearMonth.first, newDisplayedYearMonth.second);
        // The label changes right after the fetch starts. The presenter delivers its results on
        // the main thread later, so the filter compares them with the new month.
        updateCurrentMonthLabel(newCalendar.getTime());
        // Switching months asks the hosting NavigationActivity to show its bottom navigation.
        if (isAdded()) {
            FragmentActivity fragmentActivity = requireActivity();
            if (fragmentActivity instanceof NavigationActivity) {
                ((NavigationActivity) fragmentActivity).showBottomNavigation();
            }
        }
    }

    /*
     * Shows the loaded items that fall in the displayed month, or the empty page if there are none.
     */
    @Override
    public void onCalendarScheduleItemsLoaded(List<CalendarItemsModel> calendarScheduleItems) {
        if (calendarScheduleItems == null) {
            showEmptyPage();
        } else {
            List<CalendarItemsModel> filterItems = new ArrayList<>();
            for (CalendarItemsModel item : calendarScheduleItems) {
                // Each start date is rendered as a month label and compared, ignoring case, with
                // the shown label; an item from the previous month renders a different label and
                // is dropped.
                if (CourseCalendarUtil.getStringForMonthLabel(CourseCalendarUtil.parseDate("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                        item.getStartDate(), false)).equalsIgnoreCase(monthLabel.getText().toString())) {
                    filterItems.add(item);
                }
            }
            if (filterItems.size() > 0) {
                if (emptyView != null) {
                    emptyView.setVisibility(View.GONE);
                }
                adapter.updateData(filterItems);
            } else {
                // The empty list still goes to the adapter, so rows from the previous month are
                // cleared before the empty page appears.
                adapter.updateData(filterItems);
                showEmptyPage();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The left arrow steps one month back and the right arrow one month forward; other views
        // are ignored.
        if (v.getId() == R.id.bb_course_calendar_mnth_iv_lft_arw) {
            shiftMonth(false);
        } else if (v.getId() == R.id.bb_course_calendar_mnth_iv_rght_arw) {
            shiftMonth(true);
        }
    }

    /**
     * Receives the item of a tapped row; the adapter hands this listener to each view holder.
     */
    public interface OnRecyclerItemClickListener {
        void onItemClick(CalendarItemsModel item);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (DeviceUtil.isTablet(getActivity())) {
            int padding = PixelUtil.getPXFromDIP(getActivity(), 50);
            recyclerView.setPadding(padding,0, padding,0);
        }
    }

    @Override
    public void showEmptyPage() {
        // The empty view is inflated once and cached because a ViewStub replaces itself when
        // inflated and cannot be inflated again. The stub is looked up in the activity, not in
        // this fragment's view.
        if (emptyView == null) {
            ViewStub emptyViewStub = requireActivity().findViewById(R.id.empty_course_due_date);
            if (emptyViewStub != null) {
                emptyView = emptyViewStub.inflate();
            }
        }
        emptyView.setVisibility(View.VISIBLE);
        BbKitTextView title = emptyView.findViewById(R.id.tv_title);
        BbKitTextView subTitle =  emptyView.findViewById(R.id.tv_sub_title);
        title.setText(getString(R.string.bbduedates_no_due_at_this_time));
        subTitle.setText(getString(R.string.bbduedates_check_back_later));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // scrollListener is non-null only when bindBottomNavWithRecyclerViewScroll found a
        // NavigationActivity.
        if (scrollListener != null) {
            recyclerView.removeOnScrollListener(scrollListener);
        }
        // The cached empty view belongs to the destroyed hierarchy, so it is dropped.
        emptyView = null;
    }

}
