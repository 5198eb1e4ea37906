/*
 * Shows a bottom-sheet list of course calendars whose checked state the user can toggle, search,
 * select all, share or extend with an imported calendar file. The dialog keeps two parallel lists:
 * the working list, which the adapter edits in place, and a detached copy of the starting checked
 * states. On close it compares the two by index and only sends the changed items to the presenter.
 * Presenter calls run in the background and report back through the viewer callbacks. A loading
 * bar covers the sheet while a request is pending and blocks repeat taps.
 */
package com.melnofen.android.bbcoursecalendar;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.InputType;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.appkit.dataprovider.DataProviderManager;
import com.melnofen.android.bbcoursecalendar.model.eventbusmodel.FilterUpdateEventModel;
import com.melnofen.android.bbcoursecalendar.model.filters.CalendarsModel;
import com.melnofen.android.bottomsheet.BbBaseBottomSheetFragment;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.mobile.android.bbfoundation.util.PixelUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitCheckBox;
import com.melnofen.mobile.android.bbkit.view.BbKitEditText;
import com.melnofen.mobile.android.bbkit.view.BbKitErrorBar;
import com.melnofen.mobile.android.bbkit.view.BbKitLoadingBar;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;

import unnamed.ItemFilter;
import unnamed.SwitchingConsumer;
import unnamed.FragmentTextWatcher;
import unnamed.CallbackDispatcher2;
import unnamed.SwitchingClickListener;
import unnamed.CalendarFilterCheckListener2;
import unnamed.ErrorBarLoadingListener;

public class CourseCalendarFilterDialog extends BbBaseBottomSheetFragment<CourseCalendarFilterPresenter> implements CourseCalendarFilterViewer, View.OnClickListener {
    /**
     * Separate copies holding the checked state at open time, index-aligned with calendarModels;
     * never handed to the adapter, so list edits leave it unchanged.
     */
    public ArrayList<CalendarsModel> backupCalendarModels;
    /**
     * The list the adapter displays and mutates; its items are the same objects the caller passed
     * in.
     */
    public ArrayList<CalendarsModel> calendarModels;
    public BbKitEditText courseSearchBox;
    public BbKitCheckBox courseSelectAllCheckBox;
    public BbKitErrorBar errorBar;
    public BbKitLoadingBar loadingBar;
    public CalendarFilterAdapter mAdapter;
    public RecyclerView mRecyclerCalendarFilter;
    public FrameLayout rootView;
    public ImageView shareButton;
    public ImageView close_calendar_filter;
    public ActivityResultLauncher<Intent> filePickerLauncher;
    public ExecutorService executor;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public ImageView addCalendar;

    /**
     * Used when the framework recreates the fragment; both lists stay unset here and are restored
     * from the saved bundle in onCreate.
     */
    public CourseCalendarFilterDialog() {
    }

    /**
     * Only the list is copied into calendarModels, so check changes reach the caller's objects.
     * The backup gets new models with title, id and checked copied, so it keeps the original
     * states for comparison.
     */
    public CourseCalendarFilterDialog(List<CalendarsModel> getAllCalendars) {
        calendarModels = new ArrayList<>();
        calendarModels.addAll(getAllCalendars);
        backupCalendarModels = new ArrayList<>();
        for (CalendarsModel attributes : getAllCalendars) {
            CalendarsModel calendarsModel = new CalendarsModel();
            calendarsModel.setTitle(attributes.getTitle());
            calendarsModel.setId(attributes.getId());
            calendarsModel.setChecked(attributes.isChecked());
            backupCalendarModels.add(calendarsModel);
        }
    }

    @Override
    public CourseCalendarFilterPresenter attachPresenter() {
        return new CourseCalendarFilterPresenter(this, (CourseCalendarDataProvider) DataProviderManager.getInstance().createDataProvider("course_calendar"));
    }

    @Override
    public int getBottomSheetLayout() {
        return R.layout.bb_course_calendar_schedule_filter_dialog;
    }

    @Override
    public int getMaxHeightExpanded() {
        return -1;
    }

    /**
     * Tablets only; phones keep their layout padding. Portrait uses 30dp on every side; landscape
     * widens the left and right padding to 180dp and keeps 30dp top and bottom. Also rerun on
     * configuration change, since orientation can flip while the sheet is open.
     */
    private void updateRootPadding() {
        if (DeviceUtil.isTablet(getContext())) {
            int horizontalPadding = PixelUtil.getPXFromDIP(getContext(), 30);
            if (DeviceUtil.isPortrait(getContext())) {
                rootView.setPadding(horizontalPadding, PixelUtil.getPXFromDIP(getContext(), 30), horizontalPadding, PixelUtil.getPXFromDIP(getContext(), 30));
            } else {
                int the_180_DP_in_px = PixelUtil.getPXFromDIP(getContext(), 180);
                rootView.setPadding(the_180_DP_in_px, PixelUtil.getPXFromDIP(getContext(), 30), the_180_DP_in_px, PixelUtil.getPXFromDIP(getContext(), 30));
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        rootView = getBottomSheetView().findViewById(R.id.frm_root_layout);
        close_calendar_filter = getBottomSheetView().findViewById(R.id.iv_filter_close);
        addCalendar = getBottomSheetView().findViewById(R.id.iv_add_calendar_filter);
        View v_filter_vertical = getBottomSheetView().findViewById(R.id.view_calender_filter_vertical);
        shareButton = getBottomSheetView().findViewById(R.id.iv_share_calendar_filter);
        LinearLayout lNoItemContainer = getBottomSheetView().findViewById(R.id.lnr_No_item_container);
        LinearLayout lnrFilterContainer = getBottomSheetView().findViewById(R.id.lnr_filter_container);
        close_calendar_filter.setOnClickListener(this);
        addCalendar.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        mRecyclerCalendarFilter = getBottomSheetView().findViewById(R.id.rv_calendar_schedule_filter);
        mAdapter = new CalendarFilterAdapter(this);
        courseSelectAllCheckBox = getBottomSheetView().findViewById(R.id.checkBox_select_all);
        LinearLayout lnr_clear_container = getBottomSheetView().findViewById(com.melnofen.android.appkit.R.id.lnr_clear_container);
        lnr_clear_container.setVisibility(View.VISIBLE);
        courseSearchBox = getBottomSheetView().findViewById(com.melnofen.android.appkit.R.id.et_course_search);
        courseSearchBox.setInputType(InputType.TYPE_CLASS_TEXT);
        courseSearchBox.setHint(com.melnofen.mobile.android.bbkit.R.string.bbkit_filter_option_search);
        courseSelectAllCheckBox.setOnCheckedChangeListener(new CalendarFilterCheckListener2(this));
        ImageView ivCourseClear = getBottomSheetView().findViewById(com.melnofen.android.appkit.R.id.iv_appkit_course_clear);
        ivCourseClear.setOnClickListener(new SwitchingClickListener(21, this));
        courseSearchBox.addTextChangedListener(new FragmentTextWatcher(4, this));
        mRecyclerCalendarFilter.setAdapter(mAdapter);
        mAdapter.filterItems = calendarModels;
        mAdapter.notifyDataSetChanged();
        // Runs after the items are assigned so the select-all box reflects the initial checked
        // states.
        mAdapter.updateSelectAllState();
        calendarModels.stream().filter(new ItemFilter(5)).findFirst().ifPresent(new SwitchingConsumer(3, this, v_filter_vertical));
        updateRootPadding();
    }

    /**
     * Sets every item the adapter currently holds, then redraws and refreshes the select-all box.
     * Because filterItems is calendarModels, the close button treats these changes like individual
     * toggles.
     */
    public static void checkAllCalendars(CourseCalendarFilterDialog dialog, boolean isChecked) {
        // Update all items
        for (CalendarsModel item : dialog.mAdapter.filterItems) {
            item.setChecked(isChecked);
        }

        // Force update
        CalendarFilterAdapter adapter = dialog.mAdapter;
        adapter.filterItems = adapter.filterItems;

        // Notify adapter
        adapter.notifyDataSetChanged();
        adapter.updateSelectAllState();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_filter_close) {
            // Index-wise diff, so both lists must have the same order and length. Example: backup
            // [true, false, true] and current [true, true, true] yields only the second item.
            ArrayList<CalendarsModel> modelList = new ArrayList<>();
            for (int i = 0; i < calendarModels.size(); i++) {
                if (calendarModels.get(i).isChecked() != backupCalendarModels.get(i).isChecked()) {
                    modelList.add(calendarModels.get(i));
                }
            }
            if (modelList.size() > 0) {
                // A visible loading bar means a request is still running, so a second tap sends
                // nothing.
                if (loadingBar == null || !loadingBar.isShown()) {
                    showLoadingProcess();
                    mPresenter.updateCalendarFilterItem(modelList);
                }
            } else {
                // Nothing changed, so the sheet closes without calling the presenter; with
                // changes, closing waits for onFilterItemUpdated.
                this.dismiss();
            }
        } else if (v.getId() == R.id.iv_add_calendar_filter) {
            // Lets the user pick an openable text/calendar file; the result goes to the callback
            // registered in onCreate.
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("text/calendar");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            Intent chooser = Intent.createChooser(intent, "Select Calendar File");
            filePickerLauncher.launch(chooser);
        } else if (v.getId() == R.id.iv_share_calendar_filter) {
            // Same guard as close; the URL or an error comes back through onExportShareURL or
            // onErrorReceived.
            if (loadingBar == null || !loadingBar.isShown()) {
                showLoadingProcess();
                mPresenter.getCalendarFilterShare(true);
            }
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updateRootPadding();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        executor = Executors.newSingleThreadExecutor();
        filePickerLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                (ActivityResultCallback) new CallbackDispatcher2(17, this)
        );

        if (savedInstanceState != null) {
            calendarModels = savedInstanceState.getParcelableArrayList("calendarModelList");
            backupCalendarModels = savedInstanceState.getParcelableArrayList("calendarBackupList");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (executor != null) {
            // shutdownNow interrupts any running task; the field is cleared so later code sees
            // that no executor is available.
            executor.shutdownNow();
            executor = null;
        }
    }

    @Override
    public void onErrorReceived(String errorMessage) {
        // Passes false with the message so the loading bar's dismiss listener can show the error.
        dismissLoading(false, errorMessage);
    }

    @Override
    public void onExportShareURL(String urlString) {
        dismissLoading();
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, urlString);
        sendIntent.setType("text/plain");
        startActivity(sendIntent);
    }

    public void dismissLoading() {
        if (loadingBar != null) {
            loadingBar.dismiss();
        }
    }

    @Override
    public void onFilterItemUpdated(Boolean aBoolean) {
        EventBus.getDefault().post(new FilterUpdateEventModel(true, false));
        this.dismiss();
    }

    @Override
    public void onKeyboardVisibilityChanged(boolean isVisible) {
        // Redraws the list when the keyboard hides; nothing happens while it is showing.
        if (!isVisible && mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelableArrayList("calendarModelList", calendarModels);
        outState.putParcelableArrayList("calendarBackupList", backupCalendarModels);
    }

    @Override
    public void onUploadICSEventStatus(boolean isSuccess, String filePath) {
        dismissLoading();
        requireContext().deleteFile(filePath);
        EventBus.getDefault().post(new FilterUpdateEventModel(false, true));
    }

    public void dismissLoading(boolean b, @NonNull CharSequence charSequence) {
        if (loadingBar != null) {
            loadingBar.dismiss(b, new ErrorBarLoadingListener(this, b, charSequence));
        }
    }

    /**
     * Creates a fresh bar on each call and keeps only the newest, which the isShown guards and
     * both dismissLoading methods use.
     */
    public void showLoadingProcess() {
        loadingBar = new BbKitLoadingBar();
        loadingBar.showInTargetView(rootView);
    }
}
