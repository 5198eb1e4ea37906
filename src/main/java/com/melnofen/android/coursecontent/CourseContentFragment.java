/*
 * Shows one course's content items in a pull-to-refresh list and acts as the view for a
 * CourseContentPresenter, which fetches content, tracks downloads and progress, and handles item
 * clicks. onViewCreated parses the navigation arguments and passes them to the presenter's init.
 * initView binds the layout's views and listeners, and several display methods then use fields
 * such as adapter, pullToRefreshLayout and emptyContainer without null checks. Loads start from
 * onResume through reloadContent, or from startLoadingContent; both first reset the presenter's
 * offset to its default, and the results come back through updateListView, showEmpty or showError.
 * Child screens are opened as component URIs with request code 101, and onComponentResult either
 * closes this screen and passes the result up, or updates the list.
 */
package com.melnofen.android.coursecontent;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.BulletSpan;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.appkit.exception.SpecialErrorHandler;
import com.melnofen.android.appkit.navigation.Component;
import com.melnofen.android.appkit.navigation.fragment.ComponentFragment;
import com.melnofen.android.appkit.navigation.tools.ComponentURI;
import com.melnofen.android.appkit.util.AssessmentUnsupportedDialogHelper;
import com.melnofen.android.appkit.util.CommonUtil;
import com.melnofen.android.bbcoursecontent.R;
import com.melnofen.android.coursecontent.adapter.CourseContentAdapter;
import com.melnofen.android.coursecontent.data.ContentItem;
import com.melnofen.android.coursecontent.data.CourseContent;
import com.melnofen.android.coursecontent.data.DownloadStatus;
import com.melnofen.android.coursecontent.data.ProgressTrackerState;
import com.melnofen.android.coursecontent.util.OfflineMenuUtil;
import com.melnofen.android.courseoverview.library.util.PerformanceLogUtil;
import com.melnofen.android.coursecontent.views.LearningModuleDescriptionItemView;
import com.melnofen.android.coursecontent.views.LearningModuleProgressItemView;
import com.melnofen.android.feature.conditionalavailability.ConditionalAvailabilitySettings;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.NeedLoadDetailState;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.RoleMembershipType;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.AccessibilityUtil;
import com.melnofen.mobile.android.bbfoundation.util.BbRtlUtil;
import com.melnofen.mobile.android.bbfoundation.util.IntentUtil;
import com.melnofen.mobile.android.bbfoundation.util.PixelUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.data.PagingModel;
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;
import com.melnofen.mobile.android.bbkit.view.BbKitBottomSheetDialog;
import com.melnofen.mobile.android.bbkit.view.BbKitSnackBar;
import com.melnofen.mobile.android.bbkit.view.listitem.BbKitListItemView;
import com.melnofen.mobile.android.bbkit.view.pulltorefresh.BbKitPullToRefreshLayout;
import com.melnofen.mobile.android.bbkit.view.pulltorefresh.BbKitRefreshableRecyclerViewLayout;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;

import unnamed.CourseContentItemDecoration;
import unnamed.CourseContentDialogListener;
import unnamed.DeleteJournalClickHandler;
import unnamed.CourseContentNavigationListener;
import unnamed.CourseContentRefreshListener;
import unnamed.CourseContentScrollListener;
import unnamed.JournalDeleteUndoListener;
import unnamed.TimelineRedirectCallback;
import unnamed.MapUtil;
import unnamed.DownloadStatusRunnable;
import unnamed.FragmentTextWatcher;
import unnamed.ChoiceAnimationRunnable;
import unnamed.SwitchingClickListener;
import unnamed.CourseContentDialogListener2;
import unnamed.DialogDismissListener;
import unnamed.DismissDialogListener5;
import unnamed.DispatchTask2;
import unnamed.DismissOnPrimaryClickListener;
import unnamed.AvailabilityDialogListener;
import unnamed.CourseContentDialogListener3;

/**
 * This view displays all course contents in the type of list.
 */
@Instrumented
public class CourseContentFragment extends ComponentFragment implements CourseContentViewer, CourseContentDataProvider.DownloadCallback, CourseContentAdapter.CourseContentClickListener, PopupMenu.OnMenuItemClickListener, View.OnClickListener, LearningModuleDescriptionItemView.ExpansionStateChangeListener {

    /**
     * Result code that finishWithResult sets. onComponentResult also matches it on results for
     * request 101 and passes those results up to this screen's caller.
     */
    public static final int RESULT_FROM_COURSE_CONTENT = 1;
    /**
     * Boolean extra that a child screen sets to true in a RESULT_OK result when it has deleted a
     * journal item. onComponentResult then removes that item from the list and offers an undo.
     */
    public static final String REQUIRED_PARAMETER_JOURNAL_DELETE_DATA = "journal_delete_data";
    /**
     * Weak reference to this fragment, created in onViewCreated and passed to the presenter's
     * registerCallback and unregisterCallback, so the download callback registration does not hold
     * the fragment strongly. It stays null when the fragment has no arguments, because it is only
     * created inside that branch.
     */
    public WeakReference callbackRef;

    /**
     * Set true in onViewCreated and startLoadingContent, and false in onPause. updateListView
     * shows the new-content bar only while this is true.
     */
    public boolean isRefreshing;
    /**
     * Parsed with Boolean.parseBoolean from the string argument "is_parent_hidden", so a missing
     * argument or any text other than "true" (in any letter case) gives false.
     */
    public boolean isParentHidden = false;
    /**
     * Set by updateListView: true when the paging model is null or has no next page, otherwise
     * false.
     */
    public boolean isLastPage;
    /**
     * True while the adapter shows placeholder rows. hideLoading reads it to decide what to hide,
     * and startLoadingContent will not start a load while it is true.
     */
    public boolean isSkeletonShowing;
    /**
     * Search bar containers. updateListView shows searchContainer only for a course
     * CommonUtil.isUltra accepts, and only when data arrived; showEmpty hides it in that same
     * case.
     */
    public LinearLayout clearContainer, searchContainer;
    public EditText searchEditText;
    public ImageView clearIcon;
    /**
     * Starts empty and is replaced by the "course_id" argument in onViewCreated; Bundle.getString
     * returns null when that key is absent, so the field can become null.
     */
    public String mCourseId = "";
    /**
     * Created lazily by updateOfflineMenu. onClick shows it when it exists and otherwise opens the
     * content settings screen.
     */
    public BbKitBottomSheetDialog offlineMenuDialog;
    public BbKitPullToRefreshLayout pullToRefreshLayout;
    public BbKitRefreshableRecyclerViewLayout refreshableLayout;

    /**
     * Set in onViewCreated from the "content_type" argument; when that string does not parse, -1
     * is passed to ContentType.fromValue.
     */
    public ContentType contentType;
    public CourseContentAdapter adapter;
    public RoleMembershipType roleType;
    public RecyclerView recyclerView;
    public LearningModuleDescriptionItemView descriptionView;
    public LearningModuleProgressItemView progressView;
    /**
     * Parsed from the "is_organization" argument with "false" as default.
     */
    public boolean organization;
    /**
     * Re-read from the data provider on every onResume. updateProgressTracking shows the settings
     * button only when it is true.
     */
    public boolean isProgressTrackerEnabled = false;

    public View emptyContainer;
    public View contentLayout;
    /**
     * loadingDialog is created once and reused. progressDialog is replaced on every
     * showProgressDialog. clearDialog and completedCourseDialog are only built and shown while the
     * field is null.
     */
    public BbKitAlertDialog loadingDialog;
    public BbKitAlertDialog clearDialog;
    public BbKitAlertDialog progressDialog;
    public BbKitAlertDialog unavailableDialog;
    public BbKitAlertDialog completedCourseDialog;

    public boolean isPendingRefresh;
    public int pendingRequestCount;

    @Override
    public CourseContentPresenter createPresenter() {
        // The data provider is cast to CourseContentDataProvider, so a provider of any other type
        // throws ClassCastException here.
        return new CourseContentPresenter(this, (CourseContentDataProvider) getDataProvider());
    }

    @Override
    public void disableOffline() {
        // getToolbar's action view is touched below, so nothing is done once the view is gone.
        if (!isViewAvailable()) {
            return;
        }
        // INVISIBLE hides the button but keeps its space in the toolbar layout.
        getToolbar().getActionView().setVisibility(View.INVISIBLE);
        if (mPresenter != null) {
            ((CourseContentPresenter) getPresenter()).unregisterCallback(callbackRef);
        }
        if (adapter != null) {
            adapter.setSupportOffline(false);
        }
    }

    @Override
    public void dismissClearDialog() {
        if (clearDialog == null) {
            return;
        }
        clearDialog.dismiss();
    }

    @Override
    public void downloadStatusUpdate(final String courseId, final String contentId, final String fileId, double percent, long fileSize, final DownloadStatus status) {
        // Updates that arrive after the view is gone, or before a presenter exists, are dropped.
        if (getActivity() == null || !isViewAvailable() || mPresenter == null) {
            return;
        }

        // runOnUiThread makes the runnable touch views on the main thread, whatever thread the
        // callback came from. The percent and courseId values are not passed on.
        getActivity().runOnUiThread(new DownloadStatusRunnable(this, fileId, contentId, status, fileSize, 1));
    }

    @Override
    public void enableOffline(boolean hasDownloadError, boolean hasEditTool) {
        if (!isViewAvailable()) {
            return;
        }
        ImageView actionView = getToolbar().getActionView();
        actionView.setVisibility(View.VISIBLE);

        // For a course that CommonUtil.isUltra accepts, the navigation icon switches to the modal
        // style.
        if (CommonUtil.isUltra(mCourseId)) {
            getToolbar().setNavIconStyle(Component.Mode.MODAL);
        }

        if (hasEditTool) {
            actionView.setImageResource(R.drawable.course_content_settings_overflow_selector);
        } else {
            actionView.setImageResource(hasDownloadError ? R.drawable.offline_course_content_download_error_selector : R.drawable.offline_course_content_download_selector);
        }

        actionView.setContentDescription(getResources().getString(R.string.bbcourse_content_offline_menu_action_ax));
        // Clicks on the action button are routed to onClick(View) of this fragment.
        actionView.setOnClickListener(this);
        if (adapter != null) {
            adapter.setSupportOffline(true);
        }
        // Registers the weak self reference so download progress reaches downloadStatusUpdate.
        // disableOffline and onDestroyView undo this registration.
        if (mPresenter != null) {
            ((CourseContentPresenter) getPresenter()).registerCallback(callbackRef);
        }

    }

    @Override
    public void finishLoadingProgressDialog(boolean success) {
        // Nothing to stop if no progress dialog was shown, or if onViewCreated dropped a restored
        // one.
        if (progressDialog == null) {
            return;
        }
        progressDialog.stop(success);
    }

    @Override
    public void finishWithResult(String courseId, String contentId, String data) {
        // The caller reads the course id from "courseName", the content id from "fileName" and the
        // data from "docUrl".
        Intent intent = new Intent();
        intent.putExtra("courseName", courseId);
        intent.putExtra("fileName", contentId);
        intent.putExtra("docUrl", data);
        setResult(RESULT_FROM_COURSE_CONTENT, intent);
        finish();
    }

    @Override
    public String getScreenTag() {
        return "course_content";
    }


    @Override
    public boolean handleSpecialError(CommonException error) {
        // When the shared handler takes the error, the loading indicators are stopped as well, so
        // the list does not keep showing a refresh spinner.
        boolean result = SpecialErrorHandler.handleSpecialError(getFragmentManager(), error, new TimelineRedirectCallback(this));
        if (result) {
            loadingFinished();
        }
        return result;
    }

    @Override
    public void hideLoading() {
        // A running pull-to-refresh takes priority. The early return means only one "loading_end"
        // mark is logged, even if the skeleton also shows.
        if (pullToRefreshLayout.isPullToRefreshInProgress()) {
            pullToRefreshLayout.dismissPullToRefreshLoading();
            PerformanceLogUtil.perf("loading_end");
            return;
        }

        if (isSkeletonShowing) {
            hideSkeletonLoading();
            PerformanceLogUtil.perf("loading_end");
        }
    }

    @Override
    public void hideOfflineMenu() {
        if (offlineMenuDialog != null) {
            offlineMenuDialog.cancel();
        }
    }

    public void hideSkeletonLoading() {
        // Re-enables pull-to-refresh, which showSkeletonLoading disabled.
        isSkeletonShowing = false;
        pullToRefreshLayout.setDisablePerformRefresh(false);
        adapter.hideSkeletonLoading();
    }

    @Override
    public void initView(String courseName, boolean downloadAll, boolean isInstructor) {
        // Needs getView() to be non-null. The chained assignment stores the refreshable layout and
        // then takes its inner RecyclerView.
        recyclerView = (refreshableLayout = (BbKitRefreshableRecyclerViewLayout) getView().findViewById(R.id.course_content_recycle_view_layout)).getRecyclerView();

        // With splitting off, touches that start on one row are not also dispatched to a second
        // row. Splitting is left on while an accessibility service is enabled.
        if (!AccessibilityUtil.isAccessibilityEnabled(requireActivity())) {
            recyclerView.setMotionEventSplittingEnabled(false);
        }
        recyclerView.addItemDecoration(new CourseContentItemDecoration(this));

        adapter = new CourseContentAdapter(this, requireActivity(), downloadAll, isInstructor, CommonUtil.isUltra(mCourseId), false);
        adapter.setCourseContentClickListener(this);
        // A change duration of 0 makes item updates, such as download progress, redraw at once
        // without a cross-fade.
        recyclerView.getItemAnimator().setChangeDuration(0);
        recyclerView.setAdapter(adapter);

        emptyContainer = getView().findViewById(R.id.course_content_empty_container);

        String title;
        // With no course name, the title falls back to the organization or course wording, chosen
        // by the isInstructor flag passed in.
        if (StringUtil.isEmpty(courseName)) {
            title = requireActivity().getString(isInstructor ? R.string.bbcourse_content_title_organization : R.string.bbcourse_content_title);
        } else {
            title = courseName;
        }

        setTitle(title);

        descriptionView = (LearningModuleDescriptionItemView) getView().findViewById(R.id.course_content_description_view);
        progressView = (LearningModuleProgressItemView) getView().findViewById(R.id.course_content_progress_view);
        getToolbar().addToolbarInteractionListener(new CourseContentNavigationListener(this));

        contentLayout = getView().findViewById(R.id.course_content_rv_layout);

        pullToRefreshLayout = (BbKitPullToRefreshLayout) getView().findViewById(R.id.pull_to_refresh_layout);
        // Pull gestures go to the refresh listener, and CourseContentScrollListener below gets the
        // same layout manager that the RecyclerView uses.
        pullToRefreshLayout.setPullToRefreshListener(new CourseContentRefreshListener(this));

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnScrollListener(new CourseContentScrollListener(this, layoutManager));

        // These search view ids come from the appkit resources, not from this module's R.
        clearContainer = (LinearLayout) getView().findViewById(com.melnofen.android.appkit.R.id.lnr_clear_container);
        clearIcon = (ImageView) getView().findViewById(com.melnofen.android.appkit.R.id.iv_appkit_course_clear);
        searchContainer = (LinearLayout) getView().findViewById(R.id.lnr_search_container);
        searchEditText = (EditText) getView().findViewById(com.melnofen.android.appkit.R.id.et_course_search);
        searchEditText.setInputType(InputType.TYPE_CLASS_TEXT);
        searchEditText.setHint(com.melnofen.mobile.android.bbkit.R.string.bbkit_search_your_content);
        // The clear icon and the text watcher both receive this fragment, so search edits and
        // clears act on this screen.
        clearIcon.setOnClickListener(new SwitchingClickListener(22, this));
        searchEditText.addTextChangedListener(new FragmentTextWatcher(5, this));
    }

    @Override
    public boolean isInstructor() {
        return CommonUtil.isInstructorRole(roleType);
    }

    @Override
    public boolean isViewAvailable() {
        // True only while the fragment is attached and its view exists. Callbacks check it before
        // they touch views.
        return isAdded() && !isDetached() && getView() != null;
    }

    @Override
    public void loadJoinNow(String url) {
        // The loading dialog is shown before the request is made. stopLoadingDialog later
        // dismisses it or switches it to a result state.
        showLoadingDialog();
        ((CourseContentPresenter) getPresenter()).getCourseCollabSessionParam(mCourseId, url, (((CourseContentPresenter) getPresenter()).isOrganization()));
    }

    @Override
    public void loadingFinished() {
        hideLoading();
    }

    @Override
    public boolean onBackEvent() {
        // Leaving with back clears the new-content markers without asking for a refresh.
        removeNewContentIndicators(false);
        return super.onBackEvent();
    }

    @Override
    public void onChangeDescriptionExpansionState(boolean isExpanded) {
        CourseContentPresenter presenter = (CourseContentPresenter) getPresenter();
        // The expanded state is stored under the presenter's current course and content ids, so it
        // is tied to that module.
        presenter.getDataProvider().setLearningModuleDescriptionExpandedStatus(presenter.courseId, presenter.contentId, isExpanded);
    }

    @Override
    public void onClick(View v) {
        // For a course that CommonUtil.isUltra accepts, any click handled here opens the offline
        // content selection screen, whatever view was clicked. Other courses react only to the
        // toolbar action view.
        if (CommonUtil.isUltra(mCourseId)) {
            String courseId = getArguments() == null ? "" : getArguments().getString("course_id");
            String contentId = getArguments() == null ? "" : getArguments().getString("content_id");
            String isOrganization = getArguments() == null ? "" : getArguments().getString("is_organization");
            String needLoadDetailString = getArguments() == null ? "" : getArguments().getString("need_load_detail", "");
            // Without arguments every value is empty. Otherwise missing keys default to "" for
            // need_load_detail and to DOCUMENT's value for content_type.
            String contentTypeString = getArguments() == null ? "" : getArguments().getString("content_type", String.valueOf(ContentType.DOCUMENT.getValue()));
            Map<String, String> param = MapUtil.hashMapOf("course_id", courseId, "content_id", contentId);
            param.put("is_organization", isOrganization);
            param.put("need_load_detail", needLoadDetailString);
            param.put("content_type", contentTypeString);
            // The three-argument doStartComponent uses request code 101, which onComponentResult
            // matches.
            doStartComponent("offline_content_select", param, true);
        } else if (getToolbar() != null && v.getId() == getToolbar().getActionView().getId()) {
            if (offlineMenuDialog != null) {
                offlineMenuDialog.show();
            } else {
                startComponentForResult(((CourseContentPresenter) getPresenter()).getContentSettingsUri(), CourseContentComponent.ContentSettings.REQUEST_CODE_SETTINGS);
            }
        }
    }

    @Override
    public void onComponentResult(int requestCode, int resultCode, Intent data) {
        // The checks below run in order and only the first match acts. For example, a RESULT_OK
        // (-1) result for request 101 that carries "need_refresh" fails the first two checks, has
        // no journal-delete extra, and so reaches the last branch, which reloads the list.
        super.onComponentResult(requestCode, resultCode, data);

        // Request code REQUEST_CODE_SETTINGS is the settings screen. A RESULT_CODE_SETTINGS_DELETE
        // result from it is passed to this screen's caller, and this screen closes.
        if (requestCode == CourseContentComponent.ContentSettings.REQUEST_CODE_SETTINGS && resultCode == CourseContentComponent.ContentSettings.RESULT_CODE_SETTINGS_DELETE) {
            setResult(resultCode, data);
            finish();
        } else if (requestCode == 101 && resultCode == RESULT_FROM_COURSE_CONTENT) {
            setResult(resultCode, data);
            finish();
        } else if (resultCode == Activity.RESULT_OK && data != null && data.hasExtra(REQUIRED_PARAMETER_JOURNAL_DELETE_DATA) && data.getExtras().getBoolean(REQUIRED_PARAMETER_JOURNAL_DELETE_DATA)) {
            // Keeps the next onResume from reloading over the local removal. Nothing in this class
            // sets it back to true, so later resumes also skip the reload.
            needsRefreshOnResume = false;
            if (adapter != null) {
                String itemId = data.getExtras().getString("coursework_id");
                // The removed item is looked up by "coursework_id" and kept, so the undo listener
                // can put it back.
                ContentItem item = adapter.getItemData(itemId);
                adapter.deleteData(item);
                BbKitSnackBar.showAction(getActivity(), getActivity() == null ? null : getActivity().findViewById(android.R.id.content), getResources().getString(R.string.bbcourse_content_journal_deleted), BbKitSnackBar.SnackBarType.UNDO, new JournalDeleteUndoListener(this, item), BbKitSnackBar.SnackBarContentType.DISCUSSION);
            }
        } else if (data != null && resultCode == Activity.RESULT_OK && data.getBooleanExtra("need_refresh", false)) {
            reloadContent();
        }
    }

    @Override
    public void onContentClick(ContentItem data) {
        // Without arguments an empty course id is passed to the presenter.
        String courseId = (getArguments() != null) ? getArguments().getString("course_id") : "";
        ((CourseContentPresenter) mPresenter).handleItemClick(data, courseId);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        // attachToRoot is false; the fragment framework adds the returned view to the parent
        // itself.
        return inflater.inflate(R.layout.course_content_layout, parent, false);
    }

    @Override
    public void onDestroyView() {
        ((CourseContentPresenter) getPresenter()).unregisterCallback(callbackRef);
        // The download callback is unregistered before super tears the view down, so no download
        // update is delivered for views that are being destroyed.
        super.onDestroyView();
    }

    @Override
    public void onDownloadRetryClick(ContentItem item) {
        ((CourseContentPresenter) getPresenter()).retryDownload(item, this.mCourseId);
    }

    @Override
    public void onFailureProgressStateChanged() {
        // Shown for a failed progress state change; the snackbar is anchored on this fragment's
        // view.
        BbKitSnackBar.showMessage(requireActivity(), getView(), getString(R.string.bbcourse_content_something_went_wrong_try_again), BbKitSnackBar.SnackBarContentType.DISCUSSION);
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        // Builds the same argument values as onClick, with the same defaults; only the manage
        // branch uses all of them.
        String courseId = getArguments() == null ? "" : getArguments().getString("course_id");
        String contentId = getArguments() == null ? "" : getArguments().getString("content_id");
        String isOrganization = getArguments() == null ? "" : getArguments().getString("is_organization");
        String needLoadDetailString = getArguments() == null ? "" : getArguments().getString("need_load_detail", "");
        String contentTypeString = getArguments() == null ? "" : getArguments().getString("content_type", String.valueOf(ContentType.DOCUMENT.getValue()));

        // Each menu id maps to one presenter call or one screen. The cancel item does nothing, and
        // any unmatched id only closes the menu below.
        if (menuItem.getItemId() == R.id.act_download_all) {
            ((CourseContentPresenter) mPresenter).downloadAll(courseId);
        } else if (menuItem.getItemId() == R.id.act_manage_menu) {
            Map<String, String> param = MapUtil.hashMapOf("course_id", courseId, "content_id", contentId);
            param.put("is_organization", isOrganization);
            param.put("need_load_detail", needLoadDetailString);
            param.put("content_type", contentTypeString);
            doStartComponent("offline_content_select", param, true);
        } else if (menuItem.getItemId() == R.id.act_retry_all) {
            ((CourseContentPresenter) mPresenter).retryAll(courseId);
        } else if (menuItem.getItemId() == R.id.act_cancel) {
            // Cancel only closes the menu
        } else if (menuItem.getItemId() == R.id.act_delete_all_menu) {
            showClearDialog();
        } else if (menuItem.getItemId() == R.id.act_inst_settings) {
            startComponentForResult(((CourseContentPresenter) mPresenter).getContentSettingsUri(), CourseContentComponent.ContentSettings.REQUEST_CODE_SETTINGS);
        }

        // The bottom sheet closes after every item. Returning false reports the click as not
        // consumed.
        hideOfflineMenu();
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clearing isRefreshing means list updates that arrive while paused do not show the
        // new-content bar.
        isRefreshing = false;
        ((CourseContentPresenter) getPresenter()).setCanRefresh(true);
        if (BbKitSnackBar.isSnackBarShown()) {
            BbKitSnackBar.dismiss();
        }
    }

    @Override
    public void onProgressTrackerClick(boolean isUpdateInServer, String progressItemId, ProgressTrackerState newState) {
        ((CourseContentPresenter) mPresenter).cancelAllSuspendingTasks();
        if (isUpdateInServer) {
            ((CourseContentPresenter) mPresenter).updateProgressTrackerStateChanged(mCourseId, progressItemId, newState, (((CourseContentPresenter) mPresenter).isOrganization()));
        }
    }

    /**
     * Cleared by the journal-delete branch of onComponentResult; while true, every onResume
     * reloads the list.
     */
    public boolean needsRefreshOnResume = true;

    @Override
    public void onResume() {
        super.onResume();
        // The tracker flag is read before the reload, so updateProgressTracking sees the current
        // value.
        isProgressTrackerEnabled = ((CourseContentPresenter) mPresenter).getDataProvider().isProgressTrackerEnabled();
        if (needsRefreshOnResume) {
            reloadContent();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        // The role is read before the arguments, because it is passed to the presenter's init.
        roleType = CommonUtil.getRoleType();

        // When there are no arguments this whole block is skipped: the presenter is not
        // initialised, callbackRef stays null and dialogs are not reattached.
        if (getArguments() != null) {
            String title = getArguments().getString("title");
            mCourseId = getArguments().getString("course_id");
            String contentId = getArguments().getString("content_id");
            // The default is the ordinal of NeedLoadDetailState.UNKNOWN as a string, so a missing
            // key parses back to that ordinal.
            String needLoadDetailString = getArguments().getString("need_load_detail", String.valueOf(NeedLoadDetailState.UNKNOWN.ordinal()));
            // The default is null, and Integer.parseInt(null) throws NumberFormatException, so a
            // missing content type is logged and stays -1.
            String contentTypeString = getArguments().getString("content_type", null);
            isParentHidden = Boolean.parseBoolean(getArguments().getString("is_parent_hidden"));

            int contentTypeInt = -1;
            try {
                contentTypeInt = Integer.parseInt(contentTypeString);
            } catch (NumberFormatException e) {
                Logr.error("CourseContentFragment", "Invalid content type value: " + contentTypeString, e);
            }

            int needLoadDetail = -1;
            try {
                needLoadDetail = Integer.parseInt(needLoadDetailString);
            } catch (NumberFormatException e) {
                Logr.error("CourseContentFragment", "Invalid load detail state value: " + needLoadDetailString, e);
            }

            ArrayList<String> subFolderExp = null;
            // The "extension" argument is a JSON array whose elements are each turned into a
            // string. For example, ["a",2] gives the list "a","2". An empty array or bad JSON
            // leaves the list null.
            String extensionStringJson = getArguments().getString("extension", null);
            if (!StringUtil.isEmpty(extensionStringJson)) {
                try {
                    JSONArray jr = new JSONArray(extensionStringJson);
                    if (jr.length() > 0) {
                        subFolderExp = new ArrayList<>();
                        for (int i = 0; i < jr.length(); i++) {
                            subFolderExp.add(jr.get(i).toString());
                        }
                    }
                } catch (Exception e) {
                    Logr.error("Navigation", e);
                }
            }

            contentType = ContentType.fromValue(contentTypeInt);
            organization = Boolean.parseBoolean(getArguments().getString("is_organization", "false"));

            // Created before presenter.init, so the callback reference exists before enableOffline
            // can run.
            callbackRef = new WeakReference<>(this);
            // The first list delivered after creation may show the new-content bar.
            isRefreshing = true;

            ((CourseContentPresenter) mPresenter).init(mCourseId, contentId, contentType, NeedLoadDetailState.fromValue(needLoadDetail), title, (savedInstanceState != null), subFolderExp, organization, isParentHidden, roleType);

            // After recreation, FragmentManager restores the dialog fragment by tag as a new
            // instance without the listeners set before, so they are attached again here.
            clearDialog = (BbKitAlertDialog) requireFragmentManager().findFragmentByTag("tag_clear_dialog");
            if (clearDialog != null) {
                clearDialog.setAlertDialogListener(new CourseContentDialogListener2(this));
                clearDialog.setOnDismissListener(new DialogDismissListener(this, 0));
            }
            // A restored progress dialog is dismissed and forgotten, so
            // finishLoadingProgressDialog does nothing until showProgressDialog makes a new one.
            progressDialog = (BbKitAlertDialog) requireFragmentManager().findFragmentByTag("tag_clear_progress_dialog");
            if (progressDialog != null) {
                progressDialog.dismiss();
                progressDialog = null;
            }
        }
    }

    @Override
    public void openWebUrl(String url) {
        IntentUtil.openWebUrl(requireActivity(), Uri.parse(url));
    }

    @Override
    public void removeNewContentIndicators(boolean needRefresh) {
        // The bar is hidden locally first; the presenter then clears the item markers and, if
        // asked, refreshes.
        refreshableLayout.hideNewContentBar();
        ((CourseContentPresenter) mPresenter).removeNewContentIndicators(needRefresh);
    }

    @Override
    public void showClearDialog() {
        // While a clear dialog is referenced, further calls do nothing, so only one is shown.
        if (clearDialog == null) {
            clearDialog = BbKitAlertDialog.createAlertDialog(0, getString(R.string.bbcourse_content_offline_clear_dialog_title), getString(R.string.bbcourse_content_offline_clear_dialog_msg), null, R.string.bbcourse_content_offline_clear_dialog_positive_btn_title, R.string.bbcourse_content_offline_clear_dialog_negative_btn_title);
            clearDialog.setAlertDialogListener(new CourseContentDialogListener2(this));
            clearDialog.setOnDismissListener(new DialogDismissListener(this, 0));
            clearDialog.show(requireFragmentManager(), "tag_clear_dialog");
        }
    }

    @Override
    public void showConditionalAvailabilityDialog(ConditionalAvailabilitySettings settings) {
        // A new dialog is built on each call and replaces the previous reference.
        unavailableDialog = new BbKitAlertDialog();

        String alertMessage = null;
        // The offline description is used only without a connection; when online the message stays
        // null.
        boolean isOffline = !isConnectedToInternet();
        if (isOffline) {
            alertMessage = getString(com.melnofen.mobile.android.bbkit.R.string.bbkit_conditional_availability_alert_offline_description);
        }

        Bundle arguments = new Bundle();
        BbKitAlertDialog.DialogModal dialogModal = new BbKitAlertDialog.DialogModal(0, 0, getString(com.melnofen.mobile.android.bbkit.R.string.bbkit_items_not_available_status), null, alertMessage, 0, 0);
        dialogModal.okayButton();
        dialogModal.setCustomLayout(com.melnofen.mobile.android.bbkit.R.layout.bbkit_content_not_available_dialog_message);
        arguments.putParcelable("DIALOG_PARAMETER", dialogModal);
        unavailableDialog.setArguments(arguments);
        unavailableDialog.setAlertDialogListener(new DismissOnPrimaryClickListener());
        // The listener gets the settings so the custom layout can show the availability rules.
        unavailableDialog.setCustomViewStateChangeListener(new AvailabilityDialogListener(this, settings));
        unavailableDialog.show(requireFragmentManager(), "tag_content_not_available_dialog");
    }

    @Override
    public void showCourseCompletedDialog() {
        // Built and shown only once while the field is non-null. The dialog cannot be cancelled by
        // touching outside it.
        if (completedCourseDialog == null) {
            completedCourseDialog = BbKitAlertDialog.createOkayAlertDialog(0, getString(com.melnofen.mobile.android.bbkit.R.string.bbkit_collab_sessions_completed_course_error_title), getString(com.melnofen.mobile.android.bbkit.R.string.bbkit_collab_sessions_completed_course_error_message), null);
            completedCourseDialog.setAlertDialogListener(new CourseContentDialogListener(this));
            completedCourseDialog.setOnDismissListener(new DialogDismissListener(this, 3));
            completedCourseDialog.show(requireFragmentManager(), "tag_course_completed_dialog");
            completedCourseDialog.setCanceledOnTouchOutside(false);
        }
    }

    @Override
    public void showDeleteError(ContentItem item) {
        // The item that was removed optimistically goes back into the list before the retry
        // snackbar appears.
        adapter.undoData(item);
        // The retry action passes the same item to DeleteJournalClickHandler so the delete can run
        // again.
        BbKitSnackBar.showAction(requireActivity(), getActivity() == null ? null : getActivity().findViewById(android.R.id.content), getResources().getString(R.string.bbcourse_content_journal_not_deleted), BbKitSnackBar.SnackBarType.RETRY, new DeleteJournalClickHandler(this, item), BbKitSnackBar.SnackBarContentType.DISCUSSION);
    }

    @Override
    public void showDeleteSuccess() {
        BbKitSnackBar.showMessage(requireActivity(), getActivity() == null ? null : getActivity().findViewById(android.R.id.content), getResources().getString(R.string.bbcourse_content_journal_deleted), BbKitSnackBar.SnackBarContentType.DISCUSSION);
    }


    @Override
    public void showEmpty(CourseContentDataProvider.EmptyState state) {
        int imageId;
        int titleId;
        int messageId;
        // For other courses the image, title and message depend on the empty state and the
        // organization flag. For example, a state other than CONTENT_READY in an organization
        // picks the student-ready image with the organization title and description.
        if (!CommonUtil.isUltra(mCourseId)) {
            CourseContentDataProvider.EmptyState contentReady = CourseContentDataProvider.EmptyState.CONTENT_READY;
            imageId = (state == contentReady) ? R.drawable.course_content_empty_content_ready : R.drawable.course_content_empty_student_ready;
            titleId = (state == contentReady) ? R.string.bbcourse_content_content_almost_ready_title : ((CourseContentPresenter) mPresenter).isOrganization() ? R.string.bbcourse_content_student_ready_title_organization : R.string.bbcourse_content_student_ready_title;
            messageId = (state == contentReady) ? ((CourseContentPresenter) mPresenter).isOrganization() ? R.string.bbcourse_content_content_almost_ready_description_organization : R.string.bbcourse_content_content_almost_ready_description : ((CourseContentPresenter) mPresenter).isOrganization() ? R.string.bbcourse_content_student_ready_description_organization : R.string.bbcourse_content_student_ready_description;
        } else {
            imageId = R.drawable.course_content_empty_download_icon;
            titleId = R.string.bbcourse_content_offline_download_zero_state_title;
            messageId = R.string.bbcourse_content_offline_download_zero_state_description;
            searchContainer.setVisibility(View.GONE);
        }

        ((ImageView) emptyContainer.findViewById(R.id.course_content_empty_image)).setImageResource(imageId);
        ((TextView) emptyContainer.findViewById(R.id.course_content_empty_title)).setText(titleId);
        ((TextView) emptyContainer.findViewById(R.id.course_content_empty_description)).setText(messageId);
        // The empty panel and the list swap visibility; updateListView swaps them back.
        emptyContainer.setVisibility(View.VISIBLE);
        contentLayout.setVisibility(View.GONE);

    }

    @Override
    public void showError(Throwable error) {
        String errorMessage = "";
        // Only a CommonException's message is shown to the user; other errors are logged only.
        if (error instanceof CommonException) {
            errorMessage = error.getMessage();
        }
        Logr.error("CourseContentFragment", "Exception caught", error);
        Logr.debug(error.getMessage());
        // An empty or missing message shows nothing.
        if (!StringUtil.isEmpty(errorMessage)) {
            showError(errorMessage);
        }
    }

    /**
     * The dialog is created once, but its five state modals and listeners are rebuilt on every
     * call. ERROR carries only the launch-info error message, and CUSTOM_ERROR carries the
     * completed-course title and message, both with an okay button.
     */
    public void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = BbKitAlertDialog.createCompoundDialog(true);
        }
        if (loadingDialog != null) {
            HashMap<BbKitAlertDialog.DialogState, BbKitAlertDialog.DialogModal> hashMap = new HashMap<>();
            BbKitAlertDialog.DialogModal dialogModalPrepare = createLoadingModal(com.melnofen.mobile.android.bbkit.R.array.bbkit_dialog_loading_array_prepare, 0, 0, 0);
            hashMap.put(BbKitAlertDialog.DialogState.PREPARE, dialogModalPrepare);
            BbKitAlertDialog.DialogModal dialogModalRepeat = createLoadingModal(com.melnofen.mobile.android.bbkit.R.array.bbkit_dialog_loading_array_repeat, 0, 0, 0);
            hashMap.put(BbKitAlertDialog.DialogState.REPEAT, dialogModalRepeat);
            BbKitAlertDialog.DialogModal dialogModalSuccess = createLoadingModal(com.melnofen.mobile.android.bbkit.R.array.bbkit_dialog_loading_array_success, 0, 0, 0);
            hashMap.put(BbKitAlertDialog.DialogState.SUCCESS, dialogModalSuccess);
            BbKitAlertDialog.DialogModal dialogModalError = createLoadingModal(com.melnofen.mobile.android.bbkit.R.array.bbkit_dialog_loading_array_fail, 0, com.melnofen.mobile.android.bbkit.R.string.bbkit_collab_sessions_get_launch_info_error, com.melnofen.mobile.android.bbkit.R.string.bbkit_alert_dialog_title_okay);
            hashMap.put(BbKitAlertDialog.DialogState.ERROR, dialogModalError);
            BbKitAlertDialog.DialogModal dialogModalCourseCompletedError = createLoadingModal(com.melnofen.mobile.android.bbkit.R.array.bbkit_dialog_loading_array_fail, com.melnofen.mobile.android.bbkit.R.string.bbkit_collab_sessions_completed_course_error_title, com.melnofen.mobile.android.bbkit.R.string.bbkit_collab_sessions_completed_course_error_message, com.melnofen.mobile.android.bbkit.R.string.bbkit_alert_dialog_title_okay);
            hashMap.put(BbKitAlertDialog.DialogState.CUSTOM_ERROR, dialogModalCourseCompletedError);
            loadingDialog.setDialogModalHashMap(hashMap);
            loadingDialog.setAlertDialogListener(new CourseContentDialogListener3(this));
            loadingDialog.setOnDismissListener(new DialogDismissListener(this, 2));
            // Neither an outside touch nor back cancels it, so only stopLoadingDialog or a button
            // closes it.
            loadingDialog.setCanceledOnTouchOutside(false);
            loadingDialog.setCancelable(false);
        }
        // Shown under the same tag on every call.
        loadingDialog.show(requireFragmentManager(), "course_collab_sessions_loading_dialog_tag");
    }

    @Override
    public void showNoItemsFound(CourseContentDataProvider.EmptyState state) {
        int imageId = com.melnofen.android.appkit.R.drawable.appkit_filter_no_item_found_icon;
        int titleId = com.melnofen.mobile.android.bbkit.R.string.bbkit_search_empty_title;
        int messageId = com.melnofen.mobile.android.bbkit.R.string.bbkit_search_empty_description_first_line;

        ((ImageView) emptyContainer.findViewById(R.id.course_content_empty_image)).setImageResource(imageId);
        ((TextView) emptyContainer.findViewById(R.id.course_content_empty_title)).setText(titleId);
        ((TextView) emptyContainer.findViewById(R.id.course_content_empty_description)).setText(messageId);
        emptyContainer.setVisibility(View.VISIBLE);
        contentLayout.setVisibility(View.GONE);
    }

    public void showOfflineBar() {
        ((CourseContentPresenter)mPresenter).showOfflineError();
    }

    @Override
    public void showProgressDialog(boolean isDeleteOfflineContentOperation) {
        progressDialog = BbKitAlertDialog.createCompoundDialog(true);
        if (progressDialog != null) {
            HashMap<BbKitAlertDialog.DialogState, BbKitAlertDialog.DialogModal> hashMap = new HashMap<>(4);
            hashMap.put(BbKitAlertDialog.DialogState.PREPARE,
                    new BbKitAlertDialog.DialogModal(0, com.melnofen.mobile.android.bbkit.R.array.bbkit_dialog_loading_array_prepare, null, null, null, 0, 0));
            hashMap.put(BbKitAlertDialog.DialogState.REPEAT,
                    new BbKitAlertDialog.DialogModal(0, com.melnofen.mobile.android.bbkit.R.array.bbkit_dialog_loading_array_repeat, null, null, null, 0, 0));
            BbKitAlertDialog.DialogModal dialogModalSuccess =
                    new BbKitAlertDialog.DialogModal(0, com.melnofen.mobile.android.bbkit.R.array.bbkit_dialog_loading_array_success, getString(isDeleteOfflineContentOperation ? R.string.bbcourse_content_offline_content_delete_dialog_success : R.string.bbcourse_content_offline_download_dialog_success), null, null, 0, 0);

            dialogModalSuccess.okayButton();
            hashMap.put(BbKitAlertDialog.DialogState.SUCCESS, dialogModalSuccess);
            BbKitAlertDialog.DialogModal dialogModalError =
                    new BbKitAlertDialog.DialogModal(0, com.melnofen.mobile.android.bbkit.R.array.bbkit_dialog_loading_array_fail, null, null, null, 0, 0);
            dialogModalError.okayButton();
            hashMap.put(BbKitAlertDialog.DialogState.ERROR, dialogModalError);
            progressDialog.setDialogModalHashMap(hashMap);
            progressDialog.setAlertDialogListener(new DismissDialogListener5(this));
            progressDialog.setOnDismissListener(new DialogDismissListener(this, 1));
        }
        // The tag matches the lookup in onViewCreated that finds and dismisses a restored copy.
        progressDialog.show(requireFragmentManager(), "tag_clear_progress_dialog");
    }

    @Override
    public void showSettingsOption() {
        // Without a toolbar the settings button cannot be shown, so the call only logs.
        if (getToolbar() == null) {
            LogInstrumentation.e("Navigation", "ToolBar is null, Unable to show settings option");
            return;
        }
        ImageView actionView = getToolbar().getActionView();
        actionView.setVisibility(View.VISIBLE);
        actionView.setImageResource(com.melnofen.android.appkit.R.drawable.appkit_ic_settings);
        // Clicks go to onClick, which opens the offline menu if one exists, or otherwise the
        // content settings screen.
        actionView.setOnClickListener(this);
    }

    @Override
    public void showSkeletonLoading() {
        isSkeletonShowing = true;
        // Pull-to-refresh is disabled while placeholders show, so a second load cannot start;
        // hideSkeletonLoading turns it back on.
        pullToRefreshLayout.setDisablePerformRefresh(true);
        adapter.showSkeletonLoading();
        // Pairs with the "loading_end" mark in hideLoading.
        PerformanceLogUtil.perf("loading_start");
    }

    @Override
    public void showUnsupportedDialog(@NonNull String courseId, @NonNull String contentId) {
        AssessmentUnsupportedDialogHelper.showUnsupportedDialog(requireActivity(), requireActivity().getSupportFragmentManager(), courseId, contentId, "course_content");
    }

    @Override
    public void showWarningMessage(@StringRes int warningMsg) {
        // The message is a string resource id, shown as a long toast.
        Toast.makeText(getActivity(), warningMsg, Toast.LENGTH_LONG).show();
    }

    @Override
    public void stopLoadingDialog(boolean shouldDismiss, BbKitAlertDialog.DialogState state) {
        if (loadingDialog == null) {
            return;
        }
        // Either closes the dialog or moves it to the given state, such as SUCCESS, ERROR or
        // CUSTOM_ERROR, which uses the modals set in showLoadingDialog.
        if (shouldDismiss) {
            loadingDialog.dismiss();
        } else {
            loadingDialog.mDialogHelper.stop(state);
        }
    }

    @Override
    public void updateDescription(CourseContent courseContentDescription) {
        // The listener is set on the calling thread before the view update is posted to the UI
        // thread; expansion changes then reach onChangeDescriptionExpansionState.
        descriptionView.setExpansionStateChangeListener(this);
        requireActivity().runOnUiThread(new DispatchTask2(8, this, courseContentDescription));
    }

    @Override
    public void updateListView(List<ContentItem> data, PagingModel paging, boolean canEdit) {
        // The presenter's limit and offset are copied only when another page exists. For example,
        // a paging model with a next page, limit 20 and offset 40 sets them to 20 and 40 and
        // clears isLastPage.
        if (paging == null || StringUtil.isEmpty(paging.getNextPage())) {
            isLastPage = true;
        } else {
            ((CourseContentPresenter) getPresenter()).mLimit = paging.getLimit();
            ((CourseContentPresenter) getPresenter()).mOffset = paging.getOffset();
            isLastPage = false;
        }

        emptyContainer.setVisibility(View.GONE);
        contentLayout.setVisibility(View.VISIBLE);
        // The search bar is only ever made visible here, for a non-empty list in a course
        // CommonUtil.isUltra accepts; an empty list does not hide it.
        if (data.size() != 0 && CommonUtil.isUltra(mCourseId)) {
            searchContainer.setVisibility(View.VISIBLE);
        }

        adapter.updateData(data, canEdit);
        // The auto-sync state is pushed after the data, so the adapter applies it to the new rows.
        adapter.updateAutoSyncState(((CourseContentPresenter) mPresenter).isAutoSyncOn());
        progressView.setVisibility((contentType == ContentType.LEARNINGMODULE) ? View.VISIBLE : View.GONE);

        // The new-content bar is only considered during a refresh started by creation or by
        // startLoadingContent.
        if (!isRefreshing) {
            return;
        }
        // The bar points at the first new item. For example, items old, new, new give
        // showNewContentBar(1).
        for (int i = 0; i < data.size(); i++) {
            if (!data.get(i).isNew()) {
                continue;
            }
            refreshableLayout.showNewContentBar(i);
            break;
        }
    }

    @Override
    public void updateOfflineMenu(List<CourseContentPresenter.MenuItem> offlineMenuData, boolean showTitle) {
        List<Integer> menuItems = OfflineMenuUtil.getMenuRestId(offlineMenuData);
        if (offlineMenuDialog == null) {
            // The sheet is created once and reused; later calls only swap its items.
            offlineMenuDialog = new BbKitBottomSheetDialog(requireActivity());
            offlineMenuDialog.setMenuItemClickListener(this);
        }
        offlineMenuDialog.updateData(menuItems);

        // Without a title, a RESULT_OK with "need_refresh" is stored for the caller. The last
        // branch of onComponentResult reloads the list on such a result.
        if (!showTitle) {
            // Tell the caller that the content list needs a refresh
            Intent intent = new Intent();
            intent.putExtra("need_refresh", true);
            setResult(Activity.RESULT_OK, intent);
        }
    }

    @Override
    public void updateProgressTrackerState() {
        // The update is posted to the UI thread because this may be called from elsewhere.
        requireActivity().runOnUiThread(new ChoiceAnimationRunnable(29, this));
    }

    @Override
    public void updateProgressTracking() {
        // The settings button appears only for a course CommonUtil.isUltra accepts, for an
        // instructor, and with the tracker enabled as read in onResume.
        if (CommonUtil.isUltra(mCourseId) && CommonUtil.isInstructor() && isProgressTrackerEnabled) {
            ImageView actionView = getToolbar().getActionView();
            actionView.setVisibility(View.VISIBLE);
            actionView.setImageResource(R.drawable.ic_settings);
            // This listener replaces the fragment's own onClick on the action view and always
            // opens content settings.
            actionView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startComponentForResult(((CourseContentPresenter) getPresenter()).getContentSettingsUri(), CourseContentComponent.ContentSettings.REQUEST_CODE_SETTINGS);
                }
            });
        }
    }

    @Override
    public void updateTitle(String title) {
        setTitle(title);
    }

    @Override
    public void courseLinkItemDetailLoaded(ContentItem item) {

    }

    @Override
    public void doStartComponent(String componentID, Map<String, String> parameters, boolean shouldWaitForResult) {
        // New-content markers are cleared before leaving, without a refresh.
        removeNewContentIndicators(false);
        doStartComponent(componentID, parameters, 101, shouldWaitForResult);
    }

    /**
     * Opens a component.
     *
     * @param componentId  The component id.
     * @param params       Parameters represented in key/value pair.
     * @param requestCode  The request code to be returned if the component result to the host.
     * @param isStartAsFor Not used here.
     */
    public void doStartComponent(String componentId, Map<String, String> params, int requestCode, boolean isStartAsFor) {
        // Each map entry becomes one parameter of a single path segment. A HashMap gives no fixed
        // parameter order.
        ComponentURI.Builder builder = ComponentURI.obtain(true);
        ComponentURI.PathSegment.Builder pathSegmentBuilder = ComponentURI.PathSegment.obtain(componentId);

        Set<Map.Entry<String, String>> entries = params.entrySet();
        for (Map.Entry<String, String> entry : entries) {
            pathSegmentBuilder.parameter(entry.getKey(), entry.getValue());
        }

        String uri = builder.append(pathSegmentBuilder.build()).build();

        // The navigator opens the built URI with the request code, and the result returns through
        // onComponentResult.
        getAppKit().getNavigator().open(getActivity(), uri, requestCode);
    }


    @Override
    public void doStartComponent(String url) {
        // The string is opened as a web URL, not as a component id.
        IntentUtil.openWebUrl(getActivity(), url);

    }

    /**
     * Returns the horizontal distance from the item's leading edge to the primary text's leading
     * edge, or 0 when there is no primary text view. In left-to-right, an item at x=0 with text at
     * x=72 gives 72. In right-to-left, an item at x=0 and width 400 with text at x=200 and width
     * 128 gives 400-200-128=72.
     */
    public static int getPrimaryTextOffset(CourseContentFragment courseContentFragment, BbKitListItemView item) {
        View primaryText = item.getPrimaryTextView();
        if (primaryText == null) {
            return 0;
        }

        int itemLoc[] = new int[2]; 
        int primaryLoc[] = new int[2];

        item.getLocationOnScreen(itemLoc);

        primaryText.getLocationOnScreen(primaryLoc);
        int primaryOffset;
        if (BbRtlUtil.isRtl(item.getContext())) {
            primaryOffset = itemLoc[0] + item.getWidth() - primaryLoc[0] - primaryText.getWidth();
        } else {
            primaryOffset = primaryLoc[0] - itemLoc[0];
        }

        return primaryOffset;
    }

    public static void startLoadingContent(CourseContentFragment courseContentFragment) {
        // A load starts only when no skeleton is showing and the loading helper exists and is
        // idle; otherwise the call does nothing.
        if (!courseContentFragment.isSkeletonShowing && courseContentFragment.getBbKitLoadingHelper() != null && !courseContentFragment.getBbKitLoadingHelper().isLoading()) {
            // The offline bar is dismissed only when no collaborate live bar is showing.
            if (courseContentFragment.mBbKitLoadingHelper.isOfflineMsgBarShowing() && (courseContentFragment.getBbKitCollabLiveSessionsHelper() == null || !courseContentFragment.getBbKitCollabLiveSessionsHelper().isCollabLiveBarShowing())) {
                courseContentFragment.mBbKitLoadingHelper.dismissOfflineMsgBar();
            }
            if (BbKitSnackBar.isSnackBarShown()) {
                BbKitSnackBar.dismiss();
            }
            PerformanceLogUtil.perf("loading_start");
            courseContentFragment.pullToRefreshLayout.showRefreshProgressView();
            // The markers are cleared with a refresh, and isRefreshing is set so the next list can
            // show the new-content bar.
            courseContentFragment.removeNewContentIndicators(true);
            courseContentFragment.isRefreshing = true;
            ((CourseContentPresenter) courseContentFragment.getPresenter()).setLimitOffset(((CourseContentPresenter) courseContentFragment.getPresenter()).mLimit, ((CourseContentPresenter) courseContentFragment.getPresenter()).mDefaultOffset);
            ((CourseContentPresenter) courseContentFragment.getPresenter()).fetchCourseContentWithCollab();
        }
    }

    public final void reloadContent() {
        String courseId = (getArguments() == null) ? "" : getArguments().getString("course_id");
        String contentId = (getArguments() != null) ? getArguments().getString("content_id") : "";
        // requireArguments throws IllegalStateException when there are no arguments. A missing key
        // defaults to the UNKNOWN ordinal, and text that does not parse stays -1.
        String needLoadDetailString = requireArguments().getString("need_load_detail", String.valueOf(NeedLoadDetailState.UNKNOWN.ordinal()));
        int needLoadDetail = -1;
        try {
            needLoadDetail = Integer.parseInt(needLoadDetailString);
        } catch (NumberFormatException e) {
            Logr.error("CourseContentFragment", "Invalid load detail state value: " + needLoadDetailString, e);
        }
        ((CourseContentPresenter) getPresenter()).setLimitOffset(((CourseContentPresenter) getPresenter()).mLimit, ((CourseContentPresenter) getPresenter()).mDefaultOffset);
        ((CourseContentPresenter) mPresenter).getCourseContent(courseId, contentId, contentType, NeedLoadDetailState.fromValue(needLoadDetail), (((CourseContentPresenter) mPresenter).isCanRefresh()));
    }

    public final String formatTimestamp(long timestamp) {
        // A new formatter is made on each call. It uses the default locale and time zone with day
        // and month without leading zeros, a two-digit year, and 12-hour time with the am/pm
        // marker.
        SimpleDateFormat formatter = new SimpleDateFormat("d/M/yy, h:mm a", Locale.getDefault());
        return formatter.format(new Date(timestamp));
    }

    public final SpannableStringBuilder createBulletedText(String text) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        // Sizes are converted from dp to pixels: an 8 dp gap and a 4 dp bullet radius. The span
        // covers the whole text, so an empty string gets a zero-length span.
        int gapWidth = PixelUtil.getPXFromDIP(requireContext(), 8);
        int bulletSize = PixelUtil.getPXFromDIP(requireContext(), 4);
        BulletSpan span = new BulletSpan(gapWidth, ContextCompat.getColor(requireContext(), com.melnofen.mobile.android.bbkit.R.color.bbkit_dark_grey), bulletSize);
        builder.setSpan(span, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    public final BbKitAlertDialog.DialogModal createLoadingModal(int stringArrayId, int titleResId, int messageResId, int buttonResId) {
        // A resource id of 0 gives an empty string instead of a lookup, so callers pass 0 for
        // parts they do not need.
        String message = messageResId == 0 ? "" : getString(messageResId);
        String title = titleResId == 0 ? "" : getString(titleResId);
        return new BbKitAlertDialog.DialogModal(0, stringArrayId, title, message, "", buttonResId, 0);
    }
}
