/*
 * Runs the course discussion list screen. onViewCreated reads the course id, organization flag and
 * role from the arguments and passes them to the presenter, which calls back through the viewer
 * methods to show skeleton loading, a list page, an empty state, errors or dialogs. Adapter item
 * and progress tracker clicks come back here and go on to the presenter or to an availability
 * dialog. Components started here use request code 101, which onComponentResult checks before
 * reloading or deleting with undo. EventBus registration runs from onStart to onDestroy, so
 * discussion-creation events can show snack bars and trigger reloads.
 */
package com.melnofen.android.coursediscussions;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.BulletSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.appkit.exception.SpecialErrorHandler;
import com.melnofen.android.appkit.model.SnackBarBean;
import com.melnofen.android.appkit.navigation.fragment.ComponentFragment;
import com.melnofen.android.appkit.navigation.tools.ComponentURI;
import com.melnofen.android.appkit.util.CommonUtil;
import com.melnofen.android.bbcoursecontentsettings.data.CourseContentSettingsConstants;
import com.melnofen.android.coursediscussions.adapter.CourseDiscussionsAdapter;
import com.melnofen.android.coursediscussions.data.CourseDiscussions;
import com.melnofen.android.coursediscussions.data.DiscussionBaseListItem;
import com.melnofen.android.coursediscussions.data.PagingModel;
import com.melnofen.android.coursediscussions.exception.CourseDiscussionsException;
import com.melnofen.android.feature.conditionalavailability.ConditionAvailableVisibility;
import com.melnofen.android.feature.conditionalavailability.ConditionalAvailabilitySettings;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.RoleMembershipType;
import com.melnofen.mobile.android.bbfoundation.exception.CommonError;
import com.melnofen.mobile.android.bbfoundation.telemetry.TelemetryKit;
import com.melnofen.mobile.android.bbfoundation.telemetry.logger.Logger;
import com.melnofen.mobile.android.bbfoundation.util.BbRtlUtil;
import com.melnofen.mobile.android.bbfoundation.util.PixelUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.R;
import com.melnofen.mobile.android.bbkit.data.ProgressTrackerState;
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;
import com.melnofen.mobile.android.bbkit.view.BbKitDoubleTapChecker;
import com.melnofen.mobile.android.bbkit.view.BbKitErrorBar;
import com.melnofen.mobile.android.bbkit.view.BbKitSnackBar;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;
import com.melnofen.mobile.android.bbkit.view.pulltorefresh.BbKitPullToRefreshLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.jetbrains.annotations.NotNull;

import unnamed.FinishCallbackAdapter;
import unnamed.DispatchRunnable;
import unnamed.CourseDiscussionRetryAction;
import unnamed.AlertDialogDismissListener;
import unnamed.DialogDismissListener2;
import unnamed.SwitchingClickListener;
import unnamed.AdaptiveReleaseDialogListener;
import unnamed.DiscussionSnackBarHandler;
import unnamed.DeleteDiscussionClickHandler;
import unnamed.ItemSpacingDecoration;
import unnamed.CourseCompletedDialogListener;
import unnamed.PullRefreshListener3;
import unnamed.ToolbarInteractionListener6;
import unnamed.CourseDiscussionsScrollListener;
import unnamed.UndoDeleteListener;

/**
 * Acts both as the viewer the presenter drives and as the adapter's click listener, so one
 * instance receives presenter callbacks and list clicks.
 */
public class CourseDiscussionsFragment extends ComponentFragment<CourseDiscussionsPresenter> implements CourseDiscussionsViewer, CourseDiscussionsAdapter.CourseDiscussionOnClickListener {
    /**
     * Built in initView; updateList and onComponentResult use it, so initView must have run before
     * list data arrives.
     */
    public CourseDiscussionsAdapter adapter;
    protected View mEmptyView;
    public View bottomContainer;
    public FloatingActionButton startThreadButton;
    public View contentContainer;

    /**
     * Taken from the "course_id" argument in onViewCreated; stays null when the fragment has no
     * arguments.
     */
    public String courseId;
    /**
     * Parsed with Boolean.parseBoolean from a string argument, so a missing value or anything but
     * "true" (any case) gives false.
     */
    public boolean organization;
    public BbKitDoubleTapChecker doubleTapChecker;

    public RecyclerView recyclerView;
    public LinearLayout skeletonLoadingLayout;

    public BbKitPullToRefreshLayout pullToRefreshLayout;

    /**
     * Set by showDiscussionListModel: true when the last list response came without a paging
     * model.
     */
    public boolean pagingModelMissing;
    public int loadedItemCount;
    public boolean loadingMore;
    public final int pageSize = 5;
    /**
     * While non-null, this makes showCourseCompletedDialog return early, so at most one such
     * dialog is created by that method.
     */
    public BbKitAlertDialog courseCompletedDialog;


    @Override
    public Logger getLogger(String tag) {
        // Looks the logger up by tag from the TelemetryKit singleton's log manager on each call.
        return TelemetryKit.getInstance().getLogManager().getLogger(tag);
    }

    @Nullable
    @Override
    public String getScreenTag() {
        return "discussion_board";
    }

    @Override
    public void handleError(Throwable e) {
        // If the pull to refresh is triggered, we need to dismiss the pull to refresh layout here, then the error message will be displayed.
        if (pullToRefreshLayout.isPullToRefreshInProgress()) {
            pullToRefreshLayout.dismissPullToRefreshLoading();
        }
        if (skeletonLoadingLayout.getVisibility() == View.VISIBLE) {
            skeletonLoadingLayout.setVisibility(View.GONE);
        }
        if (isOfflineModeError(e)) {
            showOfflineState();
            return;
        }

        // A null throwable, or a CommonException the special handler consumed, ends here with no
        // message.
        if (e == null || (e instanceof CommonException && handleSpecialError((CommonException)e))){
            return;
        }

        // Stays empty for any throwable that is neither a CommonException nor an
        // unavailable-discussion CourseDiscussionsException, so those show nothing.
        String error = "";

        if(e instanceof CommonException){
            error = e.getMessage();
        }else{
          if (e instanceof CourseDiscussionsException) {
            if (((CourseDiscussionsException) e).getCode() == CourseDiscussionsException.CourseDiscussionsErrorCode.DISCUSSION_UNAVAILABLE) {
                // Reads the argument again rather than the organization field; requireArguments
                // throws IllegalStateException if the fragment has no arguments.
                if (Boolean.parseBoolean(requireArguments().getString("is_organization"))) {
                    error = getString(com.melnofen.android.bbcoursediscussion.R.string.bbcourse_discussion_list_unavailable_error_organization);
                } else {
                    error = getString(com.melnofen.android.bbcoursediscussion.R.string.bbcourse_discussion_list_unavailable_error);
                }
            }
          }
        }
        // A CommonException whose message is empty also ends with no error shown.
        if(!StringUtil.isEmpty(error)){
            showError(error);
        }
    }

    /**
     * Formats epoch milliseconds as day/month/two-digit year and a 12-hour time with AM/PM marker
     * in the default locale; each call builds its own formatter, so no SimpleDateFormat state is
     * shared between callers.
     */
    public final String formatDate ( long value) {
        final SimpleDateFormat format = new SimpleDateFormat("d/M/yy, h:mm a", Locale.getDefault());
        return format.format(new Date(value));
    }

    @Override
    public boolean handleSpecialError(CommonException e) {
        // Null is reported as not handled, so callers go on with their own error display.
        if (e == null) {
            return false;
        }
        // When the shared handler takes the error, loadingFinished runs so the screen does not
        // stay in its loading state.
        boolean handled = SpecialErrorHandler.handleSpecialError(getFragmentManager(), e, new FinishCallbackAdapter(this));
        if (handled) {
            loadingFinished();
        }
        return handled;
    }


    @Override
    public void hideAddNew(boolean showMessage) {
        startThreadButton.setVisibility(View.GONE);
        if(CommonUtil.isUltra(courseId) && showMessage) {
            BbKitErrorBar.showCourseCompleteMessageFromBottom(getString(com.melnofen.android.bbcoursediscussion.R.string.bbcourse_discussions_course_complete_message), getView());
        }
    }

    @Override
    public void initView() {
        // Views are looked up through getView(), so this must run after onCreateView has inflated
        // the layout; the adapter is also handed mPresenter, which must already be set.
        recyclerView = getView().findViewById(com.melnofen.android.bbcoursediscussion.R.id.course_discussions_recycle_view);
        pullToRefreshLayout = getView().findViewById(com.melnofen.android.bbcoursediscussion.R.id.pull_refresh_discussion);
        skeletonLoadingLayout = getView().findViewById(com.melnofen.android.bbcoursediscussion.R.id.skeleton_loading_layout);
        recyclerView.addItemDecoration(new ItemSpacingDecoration(this));
        doubleTapChecker = new BbKitDoubleTapChecker(1000L);
        adapter = new CourseDiscussionsAdapter(requireActivity(), mPresenter, CommonUtil.isUltra(courseId));
        adapter.setCourseDiscussionOnClickListener(this);
        recyclerView.setAdapter(adapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        mEmptyView = getView().findViewById(com.melnofen.android.bbcoursediscussion.R.id.course_discussions_empty_container);
        TextView emptyTextView = mEmptyView.findViewById(com.melnofen.android.bbcoursediscussion.R.id.course_discussions_empty_description);
        // The empty-state text follows the presenter's organization flag rather than the field on
        // this fragment.
        emptyTextView.setText(mPresenter.isOrganization() ? com.melnofen.android.bbcoursediscussion.R.string.bbcourse_discussions_empty_text_organization : com.melnofen.android.bbcoursediscussion.R.string.bbcourse_discussions_empty_text);
        bottomContainer = getView().findViewById(com.melnofen.android.bbcoursediscussion.R.id.course_discussions_bottom_container);
        contentContainer = getView().findViewById(com.melnofen.android.bbcoursediscussion.R.id.course_discussions_container);
        startThreadButton = bottomContainer.findViewById(com.melnofen.android.bbcoursediscussion.R.id.course_discussions_start_thread_button);
        startThreadButton.setOnClickListener(new SwitchingClickListener(24, this));

        pullToRefreshLayout.setPullToRefreshListener(new PullRefreshListener3(this));

        setTitle(getString(com.melnofen.android.bbcoursediscussion.R.string.bbcourse_discussions_component_title));
        getToolbar().addToolbarInteractionListener(new ToolbarInteractionListener6(this));

        // Custom page scroll listener for RecyclerView
        recyclerView.addOnScrollListener((new CourseDiscussionsScrollListener(this, linearLayoutManager)));
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        FragmentActivity activity = requireActivity();
        Window window = activity.getWindow();
        // ADJUST_PAN makes the host window pan, not resize, when the soft keyboard opens; this
        // setting applies to the whole activity window, not just this fragment.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    @Override
    public void onComponentResult(int requestCode, int resultCode, Intent data) {
        // Only 101, the code startComponent opens components with, is handled here; every other
        // request goes to the superclass.
        if(requestCode != 101){
            super.onComponentResult(requestCode, resultCode, data);
            return ;
        }
        // Without arguments no branch runs, not even a reload.
        if (getArguments() != null) {
            // This local course id shadows the field and is read straight from the arguments.
            String courseId = getArguments().getString("course_id");
            if (resultCode == Activity.RESULT_OK && data != null && data.getExtras() != null) {
                // Branches are checked in order: "needs_reload_data" reloads with false,
                // "delete_data" removes the post locally with an undo snack bar,
                // "navigate_to_thread" together with "reload_data" does nothing, and any other OK
                // result reloads with true.
                if (data.getExtras().getBoolean("needs_reload_data")) {
                    mPresenter.getCourseDiscussion(courseId, false);
                } else if (resultCode == Activity.RESULT_OK && data.getExtras().getBoolean("delete_data")) {
                    if (adapter != null) {
                        // The item is looked up before deleteData removes it, so the undo listener
                        // still holds it and can restore it.
                        DiscussionBaseListItem deletedItem = adapter.getItemData(data.getExtras().getString("post_id"));
                        mPresenter.addDeleteItem(data.getExtras().getString("post_id"));
                        adapter.deleteData(deletedItem);
                        BbKitSnackBar.showAction(getActivity(), getSnackBarParentView(), getString(com.melnofen.android.bbcoursediscussion.R.string.bbcourse_discussions_discussion_deleted_snack_bar), BbKitSnackBar.SnackBarType.UNDO, new UndoDeleteListener(this,deletedItem, data), BbKitSnackBar.SnackBarContentType.DISCUSSION);
                    }
                } else if (data.getExtras().getBoolean("navigate_to_thread") && data.getExtras().getBoolean("reload_data")) {
                        // Nothing to reload here.
                } else {
                    mPresenter.getCourseDiscussion(courseId, true);
                }
            } else if (resultCode == CourseContentSettingsConstants.RESULT_CODE_SETTINGS_DELETE || resultCode == CourseContentSettingsConstants.RESULT_CODE_SETTINGS_SUBMIT) {
                mPresenter.getCourseDiscussion(courseId, true);
            }
        }
    }
    @Override
    public CourseDiscussionsPresenter createPresenter() {
        // Casts the inherited data provider; a provider of any other type throws
        // ClassCastException here.
        return new CourseDiscussionsPresenter(this, (CourseDiscussionsDataProvider) getDataProvider());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(com.melnofen.android.bbcoursediscussion.R.layout.course_discussion_layout, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the registration in onStart; the isRegistered check keeps this from failing
        // when registration never happened.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onFailureProgressStateChanged() {
        // Shows a generic try-again message, not the failure's own detail.
        BbKitSnackBar.showMessage(requireActivity(), getView(), getString(R.string.bbkit_something_went_wrong_try_again), BbKitSnackBar.SnackBarContentType.DISCUSSION);
    }

    @Override
    public void onItemClick(DiscussionBaseListItem baseListItem) {
        // Partially visible items open the availability dialog instead of the detail screen; the
        // visibility is an int compared to the enum's value.
        if(baseListItem.getConditionalAvailabilitySettings()!=null && baseListItem.getConditionalAvailabilitySettings().getVisibility()==ConditionAvailableVisibility.PARTIALLY_VISIBLE.getValue()){
            showConditionalAvailabilityDialog(baseListItem.getConditionalAvailabilitySettings());
        }else {
            // Missing arguments give an empty course id rather than null.
            mPresenter.startDetail(getArguments() == null ? "" : getArguments().getString("course_id"), baseListItem);
        }
    }

    @Override
    public void onPause() {
        // Dismissed before pausing, so an undo or retry snack bar is not left showing once the
        // screen pauses.
        BbKitSnackBar.dismiss();
        super.onPause();

    }

    @Override
    public void onProgressTrackerClick(boolean markReadValue, String discussionId, ProgressTrackerState state) {
        // Pending presenter tasks are cancelled on every tracker click, even when no update
        // follows.
        mPresenter.cancelAllSuspendingTasks();
        if (markReadValue) {
            mPresenter.updateProgressTrackerStateChanged(courseId, discussionId, state, mPresenter.isOrganization());
        }
    }

    @Override
    public void onResume () {
        super.onResume();
        // Connectivity is checked again on each resume, so returning while offline shows the
        // offline state.
        if (!isConnectedToInternet()) {
            showOfflineState();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The guard avoids registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onViewCreated(@NotNull View view, Bundle savedInstanceState) {
        Bundle extras = getArguments();
        if(extras!=null) {
            courseId = extras.getString("course_id");
            organization = Boolean.parseBoolean(extras.getString("is_organization"));
            // The role defaults to BB_STUDENT when the key is absent; an unknown role name makes
            // valueOf throw IllegalArgumentException.
            RoleMembershipType role = RoleMembershipType.valueOf(extras.getString("course_role_membership", RoleMembershipType.BB_STUDENT.name()));
            // A non-null savedInstanceState tells the presenter the screen is being restored
            // rather than opened fresh.
            mPresenter.init(this.courseId, savedInstanceState!=null, this.organization, role);
        }
    }

    @Override
    public void showAddNew() {
        // The button becomes visible even offline but is only enabled when connected.
        startThreadButton.setEnabled(isConnectedToInternet() ? true : false);
        startThreadButton.setVisibility(View.VISIBLE);
    }

    /**
     * Builds an okay-only alert with a custom layout; the availability settings go to the custom
     * view state listener, and an offline description is added only when there is no connection.
     */
    public void showConditionalAvailabilityDialog(ConditionalAvailabilitySettings settings) {
        BbKitAlertDialog.DialogModal dialogModal;
        BbKitAlertDialog alertDialog = new BbKitAlertDialog();
        String content = null;

        if(!isConnectedToInternet()) {
            content = getString(R.string.bbkit_conditional_availability_alert_offline_description);
        }

        Bundle bundle = new Bundle();

        dialogModal = new BbKitAlertDialog.DialogModal(
                0,
                0,
                getString(R.string.bbkit_items_not_available_status),
                null,
                content,
                0,
                0);

        dialogModal.okayButton();
        dialogModal.setCustomLayout(R.layout.bbkit_content_not_available_dialog_message);

        bundle.putParcelable("DIALOG_PARAMETER", dialogModal);
        alertDialog.setArguments(bundle);
        alertDialog.setAlertDialogListener(new AlertDialogDismissListener());
        alertDialog.setCustomViewStateChangeListener(new AdaptiveReleaseDialogListener(this,settings));
        alertDialog.show(getFragmentManager(), "tag_content_not_available_dialog");
    }

    @Override
    public void showContentDeleteError(Throwable t, String url) {
        // Offline errors show the offline state and still fall through to the retry snack bar;
        // only a specially handled CommonException returns early, and a null throwable also gets
        // the snack bar.
        if (t != null && isOfflineModeError(t)) {
            showOfflineState();
        } else if (t instanceof CommonException && handleSpecialError((CommonException) t)) {
            return;
        }
        BbKitSnackBar.showAction(getActivity(), getSnackBarParentView(), getString(com.melnofen.android.bbcoursediscussion.R.string.bbcourse_discussions_discussion_not_deleted_snack_bar), BbKitSnackBar.SnackBarType.RETRY,
                new DeleteDiscussionClickHandler(this, true, url), BbKitSnackBar.SnackBarContentType.DISCUSSION);
    }

    @Override
    public void showCourseCompletedDialog() {
        // Returns at once while an earlier dialog is still referenced by the field.
        if (courseCompletedDialog != null) {
            return;
        }
        courseCompletedDialog = BbKitAlertDialog.createOkayAlertDialog(
                0,
                getString(R.string.bbkit_collab_sessions_completed_course_error_title),
                getString(R.string.bbkit_collab_sessions_completed_course_error_message),
                null
        );
        courseCompletedDialog.setAlertDialogListener(new CourseCompletedDialogListener(this));
        courseCompletedDialog.setOnDismissListener(new DialogDismissListener2(4, this));
        courseCompletedDialog.show(requireFragmentManager(), "tag_course_completed_dialog");
        // Outside-touch cancelling is turned off after show, on the already shown dialog.
        courseCompletedDialog.setCanceledOnTouchOutside(false);
    }

    @Override
    public void showDeleteError(Throwable t) {
        // Same flow as showContentDeleteError, but the retry handler gets false and an empty url
        // instead of the failed url.
        if (t != null && isOfflineModeError(t)) {
            showOfflineState();
        } else if (t instanceof CommonException && handleSpecialError((CommonException) t)) {
            return;
        }
        BbKitSnackBar.showAction(getActivity(), getSnackBarParentView(), getString(com.melnofen.android.bbcoursediscussion.R.string.bbcourse_discussions_discussion_not_deleted_snack_bar), BbKitSnackBar.SnackBarType.RETRY,
                new DeleteDiscussionClickHandler(this, false, ""), BbKitSnackBar.SnackBarContentType.DISCUSSION);
    }

    @Override
    public void showDeleteSuccess() {
        BbKitSnackBar.showMessage(getActivity(), getSnackBarParentView(), getString(com.melnofen.android.bbcoursediscussion.R.string.bbcourse_discussions_discussion_deleted_snack_bar),
                BbKitSnackBar.SnackBarContentType.DISCUSSION);
        // Load all the RecyclerView contents again
        getPresenter().setLimitOffset(getPresenter().defaultLimit, getPresenter().defaultOffset);
        getPresenter().loadNextCourseDiscussions(courseId);
    }

    @Override
    public void showDiscussionListModel(CourseDiscussions model, PagingModel paging) {
        // Paging values from the response overwrite the presenter's limit and offset, so the next
        // page request continues from there; the model itself must not be null.
        if (paging != null) {
            getPresenter().mLimit = paging.getLimit();
            getPresenter().mOffset = paging.getOffset();
            pagingModelMissing = false;
        } else {
            pagingModelMissing = true;
        }

        updateList(model.getBaseListItemList(), model.isProgressTrackingEnabled());
    }

    @Override
    public void showEmpty() {
        // Loading state is reset first, so refresh is re-enabled and the skeleton is gone before
        // the empty view shows.
        resetLoadingState();
        mEmptyView.setVisibility(View.VISIBLE);
        contentContainer.setVisibility(View.GONE);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void showSkeletonLoading() {
        // Pull to refresh stays disabled while the skeleton is visible; resetLoadingState enables
        // it again.
        pullToRefreshLayout.setDisableRefresh(true);
        skeletonLoadingLayout.setVisibility(View.VISIBLE);
        startThreadButton.setVisibility(View.GONE);
    }

    /**
     * EventBus subscriber, active only between onStart and onDestroy registration.
     */
    @Subscribe
    public void showSnackBar(SnackBarBean bean) {
        // Events reaching a detached fragment are ignored, since snack bars and strings need an
        // activity.
        if (getActivity() == null) {
            return;
        }
        // Forum-unavailable errors are dropped here and produce no snack bar.
        if (bean.getSnackBarError() instanceof CommonException && ((CommonException)bean.getSnackBarError()).getError().equals(CommonError.DISCUSSION_FORUM_UNAVAILABLE)) {
            return;
        }
        if (bean.getSnackBarType() == SnackBarBean.Type.COURSE_DISCUSSION_CREATE_SUCCESS) {
            BbKitSnackBar.showMessage(getActivity(), getSnackBarParentView(), getString(R.string.bbkit_snack_bar_discussion_created), BbKitSnackBar.SnackBarContentType.DISCUSSION);
            // After a successful create the list is reloaded with true.
            mPresenter.getCourseDiscussion(courseId, true);
        } else if (bean.getSnackBarType() == SnackBarBean.Type.COURSE_DISCUSSION_CREATE_FAILURE) {
            // A failure without a CommonException, or one the special handler took, shows no retry
            // snack bar.
            if (bean.getSnackBarError() instanceof CommonException && !handleSpecialError((CommonException)bean.getSnackBarError())) {
                BbKitSnackBar.showAction(getActivity(), getSnackBarParentView(), getString(com.melnofen.android.bbcoursediscussion.R.string.bbcourse_discussions_discussion_not_deleted_snack_bar), BbKitSnackBar.SnackBarType.RETRY,
                        new DiscussionSnackBarHandler(this), BbKitSnackBar.SnackBarContentType.DISCUSSION);
            }
        }
    }

    @Override
    public void startComponent(String componentURI, Map<String, String> parameters, boolean resultRequired) {
        // Builds a component URI with one path segment holding each parameter; parameters must not
        // be null.
        ComponentURI.Builder output = ComponentURI.obtain(true);
        ComponentURI.PathSegment.Builder pathSegment = ComponentURI.PathSegment.obtain(componentURI);
        for (String key: parameters.keySet()) {
            pathSegment.parameter(key, parameters.get(key));
        }
        componentURI = output.append(pathSegment.build()).build();

        // Opening with 101 routes the result back into onComponentResult.
        getAppKit().getNavigator().open(getActivity(), componentURI, 101);
    }

    public final void resetLoadingState() {
        // Re-enables refresh and hides both the pull-to-refresh spinner and the skeleton; calling
        // it when neither shows is harmless.
        pullToRefreshLayout.setDisableRefresh(false);
        if (pullToRefreshLayout.isPullToRefreshInProgress()) {
            pullToRefreshLayout.dismissPullToRefreshLoading();
        }
        if (skeletonLoadingLayout.getVisibility() == View.VISIBLE) {
            skeletonLoadingLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void updateList(List<DiscussionBaseListItem> items, boolean isProgressTrackingEnabled) {
        resetLoadingState();
        // An empty list only resets loading and leaves current visibility as it was, so the empty
        // view has to come from showEmpty.
        if (items.size() > 0) {
            mEmptyView.setVisibility(View.GONE);
            contentContainer.setVisibility(View.VISIBLE);
            adapter.updateData(items, isProgressTrackingEnabled);
        }
    }

    @Override
    public void updateProgressTrackerState() {
        // Posts the work to the UI thread, so callers on other threads may use it; requireActivity
        // throws if the fragment is detached.
        requireActivity().runOnUiThread(new DispatchRunnable(7, this));
    }


    /**
     * Returns the distance from the parent's leading edge to the primary text's leading edge,
     * measured from right edges in RTL; for example, with the parent at x 0 and 1000 wide and the
     * text at x 72 and 800 wide, LTR gives 72 and RTL gives (0+1000)-(72+800) = 128.
     */
    public static int getPrimaryTextOffset(CourseDiscussionsFragment fragment, View parentView) {
        BbKitTextView primaryTextView = (BbKitTextView)parentView.findViewById(R.id.bbkit_list_item_primary_text);
        int[] parentLocation = new int[2];
        int[] primaryTextLocation = new int[2];

        // Rows without a primary text view give an offset of 0.
        if (primaryTextView == null) {
            return 0;
        }
        parentView.getLocationOnScreen(parentLocation);
        primaryTextView.getLocationOnScreen(primaryTextLocation);
        if (BbRtlUtil.isRtl(parentView.getContext())) {
            return (parentLocation[0] + parentView.getWidth()) - ( primaryTextLocation[0] + primaryTextView.getWidth());
        }
        return primaryTextLocation[0] - parentLocation[0];
    }

    /**
     * Uses the activity's content root as the snack bar anchor; returns null once the fragment is
     * detached.
     */
    public final View getSnackBarParentView() {
        if (getActivity() == null) {
            return null;
        }
        return getActivity().findViewById(android.R.id.content);
    }


    /**
     * Spans the whole text with one dark grey bullet, using an 8dp gap and 4dp radius converted to
     * pixels for the current activity.
     */
    public final SpannableStringBuilder createBulletText(String text) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        int gapWidth = PixelUtil.getPXFromDIP(getActivity(), 8);
        int radiusWidth = PixelUtil.getPXFromDIP(getActivity(), 4);
        builder.setSpan(
                new BulletSpan(
                        gapWidth,
                        ContextCompat.getColor(getContext(), R.color.bbkit_dark_grey),
                        radiusWidth
                ), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    public final void showOfflineState() {
        // The start-thread button is disabled before the offline message appears, and the retry
        // action is bound to this fragment.
        startThreadButton.setEnabled(false);
        showOfflineMsg(new CourseDiscussionRetryAction(this));
    }
}
