/*
 * Hosts the course collab sessions list. It builds its presenter from the route arguments, wires a
 * RecyclerView to the sessions adapter, and relays taps, menu choices and date picks to the
 * presenter, which calls back through the viewer methods to update rows, dialogs and the title.
 * One bottom sheet is shared by the settings menu and the filter menu. One loading dialog is kept
 * under a fixed tag so that it can be found again after the view is recreated. Filter state lives
 * in the picked day, month and year and in the start and end millis, which feed the presenter's
 * list fetch: type 0 for upcoming, 1 for previous and 2 for a date range.
 */
package com.melnofen.android.coursecollabsessions;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import androidx.annotation.ArrayRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.appkit.exception.SpecialErrorHandler;
import com.melnofen.android.appkit.navigation.Component;
import com.melnofen.android.appkit.navigation.fragment.ComponentFragment;
import com.melnofen.android.appkit.navigation.tools.ComponentURI;
import com.melnofen.android.appkit.util.CommonUtil;
import com.melnofen.android.coursecollabsessions.adapter.CourseCollabSessionsAdapter;
import com.melnofen.android.coursecollabsessions.adapter.CourseCollabSessionsDecoration;
import com.melnofen.android.coursecollabsessions.adapter.OnItemClickedListener;
import com.melnofen.android.coursecollabsessions.viewdata.CourseCollabSessionsViewData;
import com.melnofen.mobile.android.bbfoundation.data.collab.CourseCollabSessionItem;
import com.melnofen.mobile.android.bbfoundation.exception.CommonError;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.mobile.android.bbfoundation.util.IntentUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;
import com.melnofen.mobile.android.bbkit.view.BbKitBottomSheetDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import org.jetbrains.annotations.NotNull;

import unnamed.ToolbarInteractionListener;
import unnamed.CourseCollabDialogListener;
import unnamed.TimelineNavigationCallback;
import unnamed.CourseCollabRetryAction;
import unnamed.OkayDialogListener;
import unnamed.CollabSessionDismissListener;
import unnamed.DialogDismissListener2;
import unnamed.ChoiceAnimationRunnable;

public class CourseCollabSessionsFragment extends ComponentFragment implements CourseCollabSessionsViewer, OnItemClickedListener, PopupMenu.OnMenuItemClickListener, DatePickerDialog.OnDateSetListener {
    public RecyclerView recyclerView;
    public CourseCollabSessionsAdapter sessionsAdapter;

    /**
     * This field is static, so every instance shares it. Both error dialog methods build and show
     * a dialog only while it is null.
     */
    public static BbKitAlertDialog errorDialog;
    public BbKitAlertDialog loadingDialog;
    public BbKitBottomSheetDialog bottomSheetDialog;

    /**
     * Chooses which end of the range onDateSet writes: true after the start picker action, false
     * after the end picker action.
     */
    public boolean isStartDateSelection;
    /**
     * Holds the day, month and year last seen or picked. The month is 0-based, as Calendar and
     * DatePickerDialog use it. A pickedDay of 0 means nothing is picked, since a day of month is
     * never 0, and makes showDatePicker start from today.
     */
    public int pickedYear;
    public int pickedMonth;
    public int pickedDay;
    /**
     * These hold the range bounds as month/day/year text. The filter strings are what the range
     * check parses. The display strings come from SimpleDateFormat and are zero-padded.
     */
    public String startDateFilter;
    public String endDateFilter;

    /**
     * These are the range bounds in epoch milliseconds that are sent to the presenter. Both start
     * at the current time and are reset to it when the upcoming or previous filter is chosen.
     */
    public long startDateMillis;
    public long endDateMillis;

    public String startDateDisplay;
    public String endDateDisplay;


    /**
     * A static click lock, shared across instances: item taps are dropped while it is set.
     */
    public static boolean isItemClickLocked;

    protected View mSelectedView;

    /**
     * Both bounds default to now, so the first presenter fetch, and a range fetch before any pick,
     * have values.
     */
    public CourseCollabSessionsFragment() {
        this.startDateMillis = System.currentTimeMillis();
        this.endDateMillis = System.currentTimeMillis();
    }

    @Override
    public CourseCollabSessionsFragmentPresenter createPresenter() {
        // Missing arguments leave an empty course id and false. The flag arrives as a string, and
        // Boolean.parseBoolean returns true only for "true" in any letter case.
        BaseBundle args = getArguments();
        String courseId = "";
        boolean isUltra = false;
        if(args != null) {
            courseId = args.getString(CourseCollabSessionsComponent.REQUIRED_PARAM_COURSE_ID, "");
            String isUltraString = args.getString(CourseCollabSessionsComponent.OPTIONAL_PARAM_IS_ORGANIZATION, "false");
            isUltra = Boolean.parseBoolean(isUltraString);
        }

        // The presenter starts with list type 0 and the start and end millis set by the
        // constructor.
        return new CourseCollabSessionsFragmentPresenter(requireContext(), this, (CourseCollabSessionsDataProvider) getDataProvider(), courseId,isUltra,0,this.startDateMillis,this.endDateMillis);
    }

    @Override
    public void onViewCreated(@NotNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        recyclerView = view.findViewById(R.id.recycler_view);
        sessionsAdapter = new CourseCollabSessionsAdapter(this,requireContext(),this, ((CourseCollabSessionsFragmentPresenter) mPresenter).getViewer());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new CourseCollabSessionsDecoration());
        recyclerView.setAdapter(sessionsAdapter);

        //init bottomsheet dialog
        initBottomSheetDialog();

        // Sets the side margins for the current device and orientation before the first layout.
        adjustMargins(recyclerView);

        // A loading dialog that a previous view left in the fragment manager is found by the same
        // tag that showLoadingDialog uses. It gets its state map and listeners again and is then
        // dismissed, so no stale dialog stays over the new view.
        FragmentManager manager = requireFragmentManager();
        Fragment fragment = manager.findFragmentByTag("course_collab_sessions_loading_dialog_tag");
        if(fragment instanceof BbKitAlertDialog) {
            loadingDialog = (BbKitAlertDialog) fragment;
            setupLoadingDialog();

            loadingDialog.dismiss();
        }

        // Presenter state is restored only when the view is recreated; a first launch passes null.
        // The key must match the one written in onSaveInstanceState.
        HashMap cacheStates = null;
        if(savedInstanceState != null) {
            cacheStates = (HashMap) savedInstanceState.get("course_collab_sessions_saved_presenter_states");
        }

        ((CourseCollabSessionsFragmentPresenter) mPresenter).onViewPrepared(cacheStates);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getToolbar().addToolbarInteractionListener(new ToolbarInteractionListener(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.course_collab_sessions_fragment, container, false);
    }

    @Override
    public void onSaveInstanceState(@NotNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the presenter's state map under the key that onViewCreated reads back.
        outState.putSerializable("course_collab_sessions_saved_presenter_states", ((CourseCollabSessionsFragmentPresenter) mPresenter).onSaveStates());
    }

    @Override
    public void onItemClicked(View view, Object data, Type type) {
        // The generic listener entry point casts the payload to CourseCollabSessionsViewData, so
        // any other object type throws ClassCastException.
        onItemClicked(view, (CourseCollabSessionsViewData) data, type);
    }

    public void onItemClicked(View view, CourseCollabSessionsViewData data, Type type) {
        // Taps are ignored while the static lock is set, and that includes taps in other instances
        // of this fragment.
        if(isItemClickLocked){
            return;
        }

        mSelectedView = view;
        boolean isActive = data.getCourseCollabSessionItem().isActive();
        // Only active sessions go to the presenter. An inactive one shows the presenter's default
        // snack bar over the list instead.
        if(isActive){
            ((CourseCollabSessionsFragmentPresenter) mPresenter).onItemClicked(data,type);
        } else{
            ((CourseCollabSessionsFragmentPresenter)mPresenter).showDefaultSnack(requireActivity(), recyclerView);
        }

        // The lock is set and the view disabled whether or not the item was active. A task holding
        // this fragment is then posted on the tapped view to run after 1000 ms.
        isItemClickLocked = true;
        mSelectedView.setEnabled(false);
        view.postDelayed(new ReenableSelectedViewTask(this), 1000);
    }

    @Override
    public void onItemClicked(String manageSessionsUrl) {

        // Wraps the URL in a new item and view data, so that the presenter's usual item path can
        // handle it as INSTRUCTOR_SETTINGS. This path does not check the click lock.
        CourseCollabSessionsViewData data = new CourseCollabSessionsViewData();
        CourseCollabSessionItem item = new CourseCollabSessionItem();
        item.setManageSessionsUrl(manageSessionsUrl);
        data.setCourseCollabSessionItem(item);

        ((CourseCollabSessionsFragmentPresenter) mPresenter).onItemClicked(data,Type.INSTRUCTOR_SETTINGS);
    }

    @Override
    public void startComponent(String componentName, Map<String, String> paramsMap) {
        // Opens the component modally with request code 200. paramsMap must be a HashMap instance,
        // or the cast throws ClassCastException.
        startComponentForResult(ComponentURI.buildUri(componentName, Component.Mode.MODAL, (HashMap<String, String>) paramsMap), 200);
    }

    @Override
    public void doStartComponent(String url) {
        IntentUtil.openWebUrl(getActivity(), url);
    }

    @Override
    public void onItemClicked(boolean isChecked,
                                String roomId) {
        ((CourseCollabSessionsFragmentPresenter)mPresenter).onRoomAssesChanges(isChecked,roomId);
    }

    @Override
    public void updateCourseCollabRoomAccess() {
        // runOnUiThread runs the task at once when called on the main thread and queues it
        // otherwise. requireActivity throws if the fragment is detached.
        requireActivity().runOnUiThread(new ChoiceAnimationRunnable(28,this));
    }

    @Override
    public void showLoadingDialog() {
        // An existing dialog is reused. The state map and listeners are applied again before it is
        // shown under the fixed tag.
        if(loadingDialog == null) {
            loadingDialog = BbKitAlertDialog.createCompoundDialog(true);
        }

        setupLoadingDialog();
        loadingDialog.show(requireFragmentManager(), "course_collab_sessions_loading_dialog_tag");
    }

    @Override
    public void stopLoadingDialog(boolean forceStop, BbKitAlertDialog.DialogState dialogState) {
        // Does nothing if no loading dialog was ever created or found again.
        if(loadingDialog == null) {
            return;
        }

        // A forced stop dismisses the dialog even after state has been saved. Otherwise the dialog
        // is told to stop with true only for SUCCESS, so ERROR and CUSTOM_ERROR pass false.
        if(forceStop) {
            loadingDialog.dismissAllowingStateLoss();
        } else {
            loadingDialog.stop(dialogState == BbKitAlertDialog.DialogState.SUCCESS);
        }
    }

    @Override
    public void updateCourseCollabSessionsViewDatas(List<CourseCollabSessionsViewData> datas) {
        // The adapter receives the presenter's course id along with the new rows.
        sessionsAdapter.updateCourseCollabSessionsViewDatas(datas, ((CourseCollabSessionsFragmentPresenter) mPresenter).getCourseId());
    }

    /**
     * Maps each loading dialog state to an icon array and text. PREPARE, REPEAT and SUCCESS have
     * no text. ERROR shows the launch info error with an okay button. CUSTOM_ERROR shows the
     * completed course title and message.
     */
    public final void setupLoadingDialog() {
        if(loadingDialog == null) {
            return;
        }

        HashMap<BbKitAlertDialog.DialogState, BbKitAlertDialog.DialogModal> dialogModalHashMap = new HashMap<>();
        dialogModalHashMap.put(BbKitAlertDialog.DialogState.PREPARE,
                createDialogModal(com.melnofen.mobile.android.bbkit.R.array.bbkit_dialog_loading_array_prepare, 0, 0, 0));
        dialogModalHashMap.put(BbKitAlertDialog.DialogState.REPEAT,
                createDialogModal(com.melnofen.mobile.android.bbkit.R.array.bbkit_dialog_loading_array_repeat, 0, 0, 0));
        dialogModalHashMap.put(BbKitAlertDialog.DialogState.SUCCESS,
                createDialogModal(com.melnofen.mobile.android.bbkit.R.array.bbkit_dialog_loading_array_success, 0, 0, 0));
        dialogModalHashMap.put(BbKitAlertDialog.DialogState.ERROR,
                createDialogModal(com.melnofen.mobile.android.bbkit.R.array.bbkit_dialog_loading_array_fail, 0, R.string.bb_course_collab_sessions_get_launch_info_error, com.melnofen.mobile.android.bbkit.R.string.bbkit_alert_dialog_title_okay));
        dialogModalHashMap.put(BbKitAlertDialog.DialogState.CUSTOM_ERROR,
                createDialogModal(com.melnofen.mobile.android.bbkit.R.array.bbkit_dialog_loading_array_fail, com.melnofen.mobile.android.bbkit.R.string.bbkit_collab_sessions_completed_course_error_title, com.melnofen.mobile.android.bbkit.R.string.bbkit_collab_sessions_completed_course_error_message, com.melnofen.mobile.android.bbkit.R.string.bbkit_alert_dialog_title_okay));

        loadingDialog.setDialogModalHashMap(dialogModalHashMap);
        loadingDialog.setAlertDialogListener(new CourseCollabDialogListener(this));

        DialogDismissListener2 listener = new DialogDismissListener2(2,this);
        loadingDialog.setOnDismissListener(listener);

        // The dialog does not close on back press or on a touch outside it.
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(false);
    }

    /**
     * A resource id of 0 means no text, so the title and content become empty strings.
     * positiveTextRes is passed through unresolved, so a 0 there stays 0.
     */
    public final BbKitAlertDialog.DialogModal createDialogModal(@ArrayRes int iconResourceArrayId, @StringRes int titleRes, @StringRes int contentRes, @StringRes int positiveTextRes) {
        String content = contentRes == 0 ? "" : getString(contentRes);
        String title = titleRes == 0 ? "" : getString(titleRes);
        return new BbKitAlertDialog.DialogModal(0, iconResourceArrayId, title, content, "", positiveTextRes, 0);
    }

    @Override
    public void showError(Throwable e) {
        // The message stays empty for anything that is not a CommonException, so such errors are
        // only logged.
        String message = "";
        if(e instanceof CommonException) {
            CommonException ce = (CommonException)e;
            if(ce.getError() == CommonError.OFFLINE) {
                message = getString(com.melnofen.mobile.android.bbkit.R.string.bbkit_common_error_not_connected_to_internet);

                // OFFLINE shows the not-connected text. It also passes a new OFFLINE exception,
                // with a retry action bound to this fragment, to the presenter's error handler.
                CommonException actionCe = new CommonException(CommonError.OFFLINE);
                ((CourseCollabSessionsFragmentPresenter)mPresenter).handleError(actionCe, new CourseCollabRetryAction(this));
            } else if(ce.getError() == CommonError.COMPLETED_COURSE) {
                // A completed course shows its own dialog instead of a message.
                message = "";
                showCourseCompletedDialog();
            } else {
                message = e.getMessage();
            }
        }

        Logr.error(CourseCollabSessionsFragment.class.getSimpleName(), "Exception caught", e);

        Logr.debug(e.getMessage());

        // Only a non-empty message reaches the String overload of showError.
        if(!StringUtil.isEmpty(message))
            showError(message);
    }

    @Override
    public boolean handleSpecialError(CommonException e, boolean handleInBaseClass) {
        // The parameter is overwritten with SpecialErrorHandler's result. When that result is
        // true, loading is ended and any loading dialog is dismissed, even after state has been
        // saved.
        handleInBaseClass = SpecialErrorHandler.handleSpecialError(getFragmentManager(), e, new TimelineNavigationCallback(this, handleInBaseClass));
        if(handleInBaseClass) {
            loadingFinished();

            if(loadingDialog != null) {
                loadingDialog.dismissAllowingStateLoss();
            }
        }

        return handleInBaseClass;
    }

    @Override
    public void onConfigurationChanged(@NotNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Orientations other than portrait and landscape, such as undefined, leave the margins
        // unchanged.
        if (newConfig.orientation != Configuration.ORIENTATION_PORTRAIT &&
                newConfig.orientation != Configuration.ORIENTATION_LANDSCAPE) {
            return;
        }
        adjustMargins(recyclerView);
    }

    /**
     * Tablets in landscape get course_collab_sessions_margin on both the left and the right; every
     * other case sets both to 0. Layout params that are not MarginLayoutParams are left alone, and
     * no relayout is requested.
     */
    public final void adjustMargins(View view) {
        int leftMargin = 0;
        if(DeviceUtil.isTablet(requireContext()) && !DeviceUtil.isPortrait(requireContext())) {
            leftMargin = getResources().getDimensionPixelSize(R.dimen.course_collab_sessions_margin);
        }

        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) params).leftMargin = leftMargin;
            ((ViewGroup.MarginLayoutParams) params).rightMargin = leftMargin;
            view.requestLayout();
        }
    }


    @Override
    public void showTitle() {
        setTitle(getString(R.string.bb_course_collab_sessions_title));
    }

    @Override
    public void saveGuestLinkUrl(String guestLinkUrl) {
        // Copies the guest link to the clipboard as plain text with a fixed label, then closes the
        // bottom sheet that offered the action.
        ClipboardManager clipboard = (ClipboardManager) getActivity().
                getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("label_guest_link_url", guestLinkUrl);
        clipboard.setPrimaryClip(clip);
        cancelBottomSheetDialog();
    }

    @Override
    public void showBottomSheetDialog() {
        // show dialog
        if (bottomSheetDialog != null) {
            // The single bottom sheet is reused, so its menu is switched to the settings options
            // each time before it is shown.
            bottomSheetDialog.updateData(R.menu.course_collab_sessions_setting_options);
            bottomSheetDialog.show();
        }
    }

    /**
     * Created once per view, with this fragment as its item click listener, so both menus route to
     * onMenuItemClick.
     */
    public void initBottomSheetDialog() {
        bottomSheetDialog = new BbKitBottomSheetDialog(requireContext());
        bottomSheetDialog.updateData(R.menu.course_collab_sessions_setting_options);
        bottomSheetDialog.setMenuItemClickListener(this);
    }

    @Override
    public void showBottomSheetFilterDialog() {
        // show dialog
        if (bottomSheetDialog != null) {
            // Switches the shared sheet to the filter options before showing it.
            bottomSheetDialog.updateData(R.menu.course_collab_sessions_filter_options);
            bottomSheetDialog.show();
        }
    }

    public void cancelBottomSheetDialog() {
        if (bottomSheetDialog != null) {
            bottomSheetDialog.dismiss();
        }
    }

    public void cancelBottomSheetFilterDialog() {
        if (bottomSheetDialog != null) {
            bottomSheetDialog.dismiss();
        }
    }


    /**
     * The dialog is seeded from pickedDay. If it is 0, the dialog starts at today in the default
     * time zone. Otherwise a non-empty previous date is split on "/" as month/day/year, so a first
     * field of 7 gives pickedMonth 6. A string with fewer than three parts throws here. With no
     * previous date, the last picked values are used.
     */
    public final void showDatePicker(String previouslySelectedDate) {

        if(this.pickedDay == 0){
            Calendar c = Calendar.getInstance(TimeZone.getDefault());
            this.pickedYear = c.get(Calendar.YEAR);
            this.pickedMonth = c.get(Calendar.MONTH);
            this.pickedDay = c.get(Calendar.DAY_OF_MONTH);
        } else if(previouslySelectedDate != null && previouslySelectedDate.length() > 0){
            String date[] = previouslySelectedDate.split("/");
            this.pickedYear = Integer.parseInt(date[2]);
            this.pickedDay = Integer.parseInt(date[1]);
            this.pickedMonth = Integer.parseInt(date[0]) -1;
        }

        DatePickerDialog datePickerDialog = new
            DatePickerDialog(getContext(), this, pickedYear, pickedMonth, pickedDay);
        datePickerDialog.show();
    }

    public void showCourseCompletedDialog() {
        // The dialog is shown only while the static errorDialog is null, so repeated errors do not
        // stack dialogs.
        if(errorDialog == null) {
            String title = getString(com.melnofen.mobile.android.bbkit.R.string.bbkit_collab_sessions_completed_course_error_title);
            String content = getString(com.melnofen.mobile.android.bbkit.R.string.bbkit_collab_sessions_completed_course_error_message);
            errorDialog = BbKitAlertDialog.createOkayAlertDialog(0, title, content, null);
            errorDialog.setAlertDialogListener(new OkayDialogListener());

            CollabSessionDismissListener listener = new CollabSessionDismissListener(0);
            errorDialog.setOnDismissListener(listener);
            errorDialog.show(requireFragmentManager(), "tag_course_completed_dialog");
            errorDialog.setCanceledOnTouchOutside(false);
        }
    }

    /**
     * Shares the static errorDialog with the completed course dialog, so neither one shows while
     * the other is still held.
     */
    public void showDatePickerErrorDialog() {

        if(errorDialog == null) {
            String content = getString(R.string.bb_course_collab_sessions_date_error);
            errorDialog = BbKitAlertDialog.createOkayAlertDialog(0, null, content, null);
            errorDialog.setAlertDialogListener(new OkayDialogListener());

            CollabSessionDismissListener listener = new CollabSessionDismissListener(0);
            errorDialog.setOnDismissListener(listener);
            errorDialog.show(requireFragmentManager(), "tag_date_picker_error_dialog");
            errorDialog.setCanceledOnTouchOutside(false);
        }
    }

    /**
     * Returns RESULT_OK with force_collab_reload set to the string "true", then closes the screen.
     */
    public void onDataPass() {
        Intent intent = new Intent();
        intent.putExtra("force_collab_reload", Boolean.TRUE.toString());
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public boolean onBackEvent() {
        // When CommonUtil.isUltra accepts the course id, the reload result is set before the base
        // back handling runs.
        if((CommonUtil.isUltra(((CourseCollabSessionsFragmentPresenter) mPresenter).getCourseId()))) {
            onDataPass();
        }
        return super.onBackEvent();
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Dispatches on the item id from either menu, and the method always returns false.
        if(item.getItemId() == R.id.action_save_guest_link_url){
            ((CourseCollabSessionsFragmentPresenter) mPresenter).saveGuestLinkUrl();
        } else if(item.getItemId() == R.id.action_cancel){
            cancelBottomSheetDialog();
        }else if(item.getItemId() == R.id.action_upcoming_sessions){
            // fetch upcoming collab session list
            this.pickedDay = 0;

            resetDate();

            sessionsAdapter.updateOtherSessionsItem(CourseCollabSessionsComponent.UPCOMING_SESSIONS);
            ((CourseCollabSessionsFragmentPresenter) mPresenter).fetchCollabOtherSessionsList(0,this.startDateMillis,this.endDateMillis);
            cancelBottomSheetFilterDialog();
        }else if(item.getItemId() == R.id.action_previous_sessions){
            //fetch previous collab session list
            this.pickedDay = 0;

            resetDate();
            sessionsAdapter.updateOtherSessionsItem(CourseCollabSessionsComponent.PREVIOUS_SESSIONS);
            ((CourseCollabSessionsFragmentPresenter) mPresenter).fetchCollabOtherSessionsList(1,this.startDateMillis,this.endDateMillis);
            cancelBottomSheetFilterDialog();
        }else if(item.getItemId() == R.id.action_sessions_in_range){
            //fetch session within collectively selected date range
            ((CourseCollabSessionsFragmentPresenter) mPresenter).fetchCollabOtherSessionsList(2,this.startDateMillis,this.endDateMillis);
            SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yyyy");
            this.startDateFilter = formatter.format(this.startDateMillis);
            this.endDateFilter = formatter.format(this.endDateMillis);
            this.startDateDisplay = formatter.format(this.startDateMillis);
            this.endDateDisplay = formatter.format(this.endDateMillis);

            sessionsAdapter.updateOtherSessionsDate(CourseCollabSessionsComponent.SESSIONS_IN_RANGE,this.startDateFilter,
                this.endDateFilter);
            cancelBottomSheetFilterDialog();
        }
        else if(item.getItemId() == R.id.action_session_cancel){
            cancelBottomSheetFilterDialog();
        }

        return false;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month,
        int day) {
        // The picked values are stored first, so a reopened picker starts from them.
        this.pickedDay = day;
        this.pickedMonth = month;
        this.pickedYear = year;

        try {

            SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy");
            Calendar calendar = Calendar.getInstance();
            calendar.set(year,month,day);

            Date date = new Date(calendar.getTimeInMillis());
            Date selectedDate;

            if(this.isStartDateSelection == true)
            {
                this.startDateDisplay = dateFormat.format(date);
                // The filter text is built without padding: month index 2 and day 5 give "3/5/"
                // followed by the year. Parsing it with the MM/dd/yyyy format gives local midnight
                // of that day.
                this.startDateFilter = (month + 1) + "/" + day + "/" + year;
                selectedDate = dateFormat.parse(this.startDateFilter);
            }
            else
            {
                this.endDateDisplay = dateFormat.format(date);
                this.endDateFilter = (month + 1) + "/" + day + "/" + year;
                selectedDate = dateFormat.parse(this.endDateFilter);
            }
            sessionsAdapter.updateOtherSessionsDate(CourseCollabSessionsComponent.SESSIONS_IN_RANGE, this.startDateDisplay,
                this.endDateDisplay);

            // Checks the range on the filter strings; equal days count as being in range.
            boolean isBetweenRange = compareTwoDates(new Date(this.startDateFilter), new Date(this.endDateFilter));


            // Truncates the parsed time to whole seconds, so 1234567 ms becomes 1234000 ms. The
            // bound is stored before the range check, so an invalid range still updates it.
            long dateLeading = Long.parseLong(Long.toString(selectedDate.getTime()/1000L)) * 1000L;
            if(this.isStartDateSelection == true)
            {
                this.startDateMillis = dateLeading;
            }
            else
            {
                this.endDateMillis = dateLeading;
            }

            // An end date before the start shows the date error dialog and skips the fetch.
            if(isBetweenRange == false)
            {
                showDatePickerErrorDialog();
                return;
            }

        } catch (Exception e) {
            // Any exception is logged, and the range fetch below still runs with the bounds as
            // they stand.
            Logr.error(CourseCollabSessionsFragment.class.getSimpleName(), "Exception caught", e);
        }

        ((CourseCollabSessionsFragmentPresenter) mPresenter).fetchCollabOtherSessionsList(2,this.startDateMillis,this.endDateMillis);

    }
    /**
     * Returns true when startDate is before or equal to endDate, and false only when it is after.
     */
    public boolean compareTwoDates(Date startDate, Date endDate)
    {
        if (startDate.compareTo(endDate) < 0) {
            return true;
        } else if (startDate.compareTo(endDate) == 0) {
            return true;
        } else {
            return false;
        }
    }
    /**
     * Both bounds are set to the current time, though the two reads may differ by a few
     * milliseconds.
     */
    public void resetDate() {
        this.startDateMillis = System.currentTimeMillis();
        this.endDateMillis = System.currentTimeMillis();
    }
    @Override
    public void onSessionItemClicked(String clickItem, String previouslySelectedDate){
        // Routes header actions by the component constants. The filter action opens the filter
        // sheet. The two picker actions set which bound onDateSet writes before opening the
        // dialog.
        if(StringUtil.equals(clickItem, CourseCollabSessionsComponent.SESSION_FILTER)){
            showBottomSheetFilterDialog();
        } else if(StringUtil.equals(clickItem, CourseCollabSessionsComponent.START_DATE_PICKER)){
            this.isStartDateSelection = true;
            showDatePicker(previouslySelectedDate); //will display date picker dialog
        } else if(StringUtil.equals(clickItem, CourseCollabSessionsComponent.END_DATE_PICKER)){
            this.isStartDateSelection = false;
            showDatePicker(previouslySelectedDate);
        }
    }
}
