/*
 * Bottom sheet that lists calendar schedules with their events and lets the user add, edit or
 * delete events. newInstance reads the filters and selected date from a bundle. onActivityCreated
 * binds the views, connects the adapter to an EditScheduleClickHandler and asks the presenter to
 * load, and the presenter answers through the viewer callbacks. From onStart until onDestroy the
 * sheet is registered on the default EventBus, so a posted FilterUpdateEventModel reloads the
 * schedule. Tablet padding is reapplied on configuration and keyboard changes.
 */
package com.melnofen.android.bbcoursecalendar.editschedule;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.appkit.dataprovider.DataProviderManager;
import com.melnofen.android.bbcoursecalendar.CourseCalendarDataProvider;
import com.melnofen.android.bbcoursecalendar.R;
import com.melnofen.android.bbcoursecalendar.model.eventbusmodel.FilterUpdateEventModel;
import com.melnofen.android.bbcoursecalendar.model.items.CalendarItemsModel;
import com.melnofen.android.bbcoursecalendar.model.schedule.EditScheduleItems;
import com.melnofen.android.bbcoursecalendar.model.schedule.ScheduleItemModel;
import com.melnofen.android.bottomsheet.BbBaseBottomSheetFragment;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.mobile.android.bbfoundation.util.PixelUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;
import com.melnofen.mobile.android.bbkit.view.BbKitBottomFilterDialog;
import com.melnofen.mobile.android.bbkit.view.BbKitEditText;
import com.melnofen.mobile.android.bbkit.view.BbKitErrorBar;
import com.melnofen.mobile.android.bbkit.view.BbKitLoadingBar;
import com.melnofen.mobile.android.bbkit.view.BbKitOfflineMsgBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import unnamed.FragmentTextWatcher;
import unnamed.OfflineMsgBarActionListener;
import unnamed.ErrorBarListener;

public class CalendarEditScheduleBottomSheet extends BbBaseBottomSheetFragment<CalendarEditScheduleBottomSheetPresenter> implements CalendarEditScheduleBottomSheetViewer, View.OnClickListener {

    public RecyclerView scheduleRecycler;
    public EditScheduleAdapter adapter;
    public ImageView closeIcon;
    public BbKitEditText searchEdit;
    public FrameLayout offlineBarLayout;
    public BbKitLoadingBar loadingBar;
    public FrameLayout rootLayout;
    public BbKitBottomFilterDialog optionsDialog;
    public BbKitAlertDialog alertDialog;
    public BbKitErrorBar errorBar;
    /**
     * Date passed on to the add-event dialog by EditScheduleClickHandler.
     */
    public long selectedDate;
    public ArrayList filters = new ArrayList<>();
    /**
     * Last list received from the presenter; the adapter is given the same list.
     */
    public List<ScheduleItemModel> scheduleItems;

    public static final String TYPE_SERIES_EVENT = "series";

    public static CalendarEditScheduleBottomSheet newInstance(Bundle bundle) {
        CalendarEditScheduleBottomSheet calendarEditScheduleBottomSheet = new CalendarEditScheduleBottomSheet();
        // If the bundle lacks "calendar_filters", getParcelableArrayList returns null and replaces
        // the empty default list.
        calendarEditScheduleBottomSheet.filters = bundle.getParcelableArrayList("calendar_filters");
        // getLong yields 0 when "selected_date" is absent.
        calendarEditScheduleBottomSheet.selectedDate = bundle.getLong("selected_date");
        return calendarEditScheduleBottomSheet;
    }

    @Override
    public int getBottomSheetLayout() {
        return R.layout.bb_course_calendar_edit_schedule_bottom_sheet;
    }

    @Override
    public int getMaxHeightExpanded() {
        return -1;
    }

    @Override
    public CalendarEditScheduleBottomSheetPresenter attachPresenter() {
        // The data provider is looked up by the name "course_calendar" and cast to the calendar
        // provider the presenter needs.
        return new CalendarEditScheduleBottomSheetPresenter(this, (CourseCalendarDataProvider) DataProviderManager.getInstance().createDataProvider("course_calendar"));
    }

    @Override
    public void onActivityCreated(@Nullable final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        applyTabletPadding();
        scheduleRecycler = getBottomSheetView().findViewById(R.id.rv_schedule);
        closeIcon = getBottomSheetView().findViewById(R.id.iv_close);
        searchEdit = getBottomSheetView().findViewById(R.id.edit_search);
        rootLayout =  getBottomSheetView().findViewById(R.id.root_layout);
        offlineBarLayout = getBottomSheetView().findViewById(R.id.frm_offline_bar);
        // showLoading and dismissLoading check this bar for null, so calls made before this point
        // do nothing.
        loadingBar = new BbKitLoadingBar();

        closeIcon.setOnClickListener(this);
        searchEdit.addTextChangedListener(new FragmentTextWatcher(3, this));

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        scheduleRecycler.setLayoutManager(linearLayoutManager);
        // The handler keeps this sheet, so its options and add-event dialogs are built from this
        // fragment.
        OnAdapterClickListener clickListener = new EditScheduleClickHandler(this);
        adapter = new EditScheduleAdapter(getContext(), clickListener);
        scheduleRecycler.setAdapter(adapter);

        // The load is requested even when offline; the offline bar below is shown in addition.
        mPresenter.getCalendarSchedule();

        if (!DeviceUtil.isConnectedToInternet(getContext())) {
            new BbKitOfflineMsgBar(offlineBarLayout).show(getString(com.melnofen.mobile.android.bbkit.R.string.bbkit_offline_mode_default_message), new OfflineMsgBarActionListener(this), offlineBarLayout);
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        applyTabletPadding();
    }

    @Override
    public void onKeyboardVisibilityChanged(final boolean visible) {
        applyTabletPadding();
    }

    public final void applyTabletPadding() {
        // Only tablets are padded. In portrait every side gets 28dp. In landscape, left and right
        // get 100dp while top and bottom keep 28dp; at a density of 2 that is 200px and 56px.
        if (DeviceUtil.isTablet(getActivity())) {
            ConstraintLayout constraintLayout = mBottomSheetView.findViewById(R.id.constraint_edit_schedule);
            int horizontalPadding = PixelUtil.getPXFromDIP(getActivity(), 28);
            if (DeviceUtil.isPortrait(getActivity())) {
                constraintLayout.setPadding(horizontalPadding, horizontalPadding, horizontalPadding, horizontalPadding);
            } else {
                int verticalPadding = PixelUtil.getPXFromDIP(getActivity(), 100);
                constraintLayout.setPadding(verticalPadding, horizontalPadding, verticalPadding, horizontalPadding);
            }
        }
    }

    @Override
    public void loadingFinished() {
        // Dismisses without an error message.
        if (loadingBar != null && loadingBar.isShown()) {
            loadingBar.dismiss();
        }
    }

    @Override
    public void onErrorReceived(String message) {
        // dismissLoading only acts while the bar is showing, so an error that arrives after the
        // bar has been dismissed is not displayed.
        dismissLoading(false, message);
    }

    @Override
    public void updateScheduleItems(EditScheduleItems editScheduleItems) {
        scheduleItems = editScheduleItems.getSchedule();
        adapter.updateData(scheduleItems);

    }

    public void showLoading() {
        if (loadingBar != null && !loadingBar.isShown()) {
            loadingBar.showInTargetView(rootLayout);
        }
    }

    public void dismissLoading(boolean hasErrors, @NonNull CharSequence errorMessage) {
        if (loadingBar != null && loadingBar.isShown()) {
            loadingBar.dismiss(hasErrors, new ErrorBarListener(this, hasErrors, errorMessage));
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_close) {
            dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, com.melnofen.android.appkit.R.style.DialogStyle);
    }

    @Override
    public void onStart() {
        super.onStart();

        // The check stops a repeated onStart from registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe
    public void onScheduleUpdated(FilterUpdateEventModel filterUpdateEventModel) {
        mPresenter.getCalendarSchedule();
    }

    /**
     * Callbacks raised from schedule rows: the options button of an event and the add icon of a
     * schedule.
     */
    public interface OnAdapterClickListener {
        void onOptionsClick(CalendarItemsModel calendarItemModel);
        void onAddEventClick(ScheduleItemModel scheduleItemModel);
    }
}
