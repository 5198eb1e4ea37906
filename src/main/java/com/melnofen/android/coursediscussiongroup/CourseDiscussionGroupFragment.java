/*
 * Shows the threads of one course or organization discussion group. It hands loading, deletion
 * tracking and settings lookups to CourseDiscussionGroupPresenter, which calls back through the
 * viewer methods here to show the skeleton, the list or errors. createPresenter reads the launch
 * arguments. onViewCreated wires the views, picks the role and builds the adapter, so it must run
 * before any method that touches those fields. Creating, editing and opening threads start other
 * components for a result, and onComponentResult turns the returned extras into reloads or an
 * undoable delete. Changes are reported to the caller through setResult, and EventBus snack bar
 * events arrive between onStart and onDestroy.
 */
package com.melnofen.android.coursediscussiongroup;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.appkit.exception.SpecialErrorHandler;
import com.melnofen.android.appkit.model.SnackBarBean;
import com.melnofen.android.appkit.navigation.Component;
import com.melnofen.android.appkit.navigation.fragment.ComponentFragment;
import com.melnofen.android.appkit.navigation.tools.ComponentURI;
import com.melnofen.android.appkit.util.CommonUtil;
import com.melnofen.android.appkit.util.FileDownloaderLocalStorage;
import com.melnofen.android.coursediscussiongroup.adapter.DiscussionItemListAdapter;
import com.melnofen.android.coursediscussiongroup.adapter.DiscussionListDecoration;
import com.melnofen.android.coursediscussiongroup.exception.CourseDiscussionGroupException;
import com.melnofen.android.coursediscussiongroup.model.GradeModel;
import com.melnofen.android.coursediscussiongroup.viewdata.ThreadListItemData;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.RoleMembershipType;
import com.melnofen.mobile.android.bbfoundation.exception.CommonError;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.telemetry.TelemetryKit;
import com.melnofen.mobile.android.bbfoundation.telemetry.logger.Logger;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;
import com.melnofen.mobile.android.bbkit.view.BbKitDoubleTapChecker;
import com.melnofen.mobile.android.bbkit.view.BbKitErrorBar;
import com.melnofen.mobile.android.bbkit.view.BbKitSnackBar;
import com.melnofen.mobile.android.bbkit.view.pulltorefresh.BbKitPullToRefreshLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.jetbrains.annotations.NotNull;

import unnamed.AlertDismissListener;
import unnamed.ContentDeleteRetryClickHandler;
import unnamed.ContentTypeHelper;
import unnamed.CourseDiscussionGroupDialogListener;
import unnamed.CourseDiscussionItemClickListener;
import unnamed.DeleteDialogListener;
import unnamed.DeleteRetrySnackBarClickHandler;
import unnamed.DialogDismissListener2;
import unnamed.DiscussionGroupAlertListener;
import unnamed.DiscussionGroupRetryAction;
import unnamed.DiscussionRetrySnackBarClickHandler;
import unnamed.DispatchRunnable;
import unnamed.MapUtil;
import unnamed.NavigateToTimelineOnFinish;
import unnamed.PullToRefreshListener;
import unnamed.RetryCreateDiscussionData;
import unnamed.SnackBarClickHandler2;
import unnamed.SwitchingClickListener;
import unnamed.ToolbarInteractionListener;

public class CourseDiscussionGroupFragment extends ComponentFragment implements CourseDiscussionGroupViewer, View.OnClickListener {

    /**
     * Argument key whose value comes from the isOrgCreate flag in startNewThread.
     */
    private static final String ALLOW_ORG_ATTACHMENT = "allow_org_attachment";

    /**
     * Used for the settings screen and also for the create and edit thread screens, so all three
     * results go through the same RESULT_OK branch of onComponentResult.
     */
    private static final int PERMISSION_SETTINGS_REQUEST_CODE = 100;
    /**
     * Request code for opening an existing thread; only results for this code are handled when the
     * result code is not RESULT_OK.
     */
    private static final int THREAD_REQUEST_CODE = 101;
    /**
     * Tag shared by the error alert and the delete confirmation dialog.
     */
    private static final String DIALOG_TAG = "modal_dialog";

    /**
     * Extra written by prepareResultData for this fragment's caller, and also read back from the
     * extras of child screens in onComponentResult.
     */
    public static final String NEEDS_RELOAD_DATA = "needs_reload_data";
    /**
     * Read from child results, where a true value triggers a reload; startDiscussions writes it as
     * false before finishing.
     */
    public static final String NAVIGATE_TO_THREAD = "navigate_to_thread";
    public static final String IS_ORGANIZATION = "is_organization";
    /**
     * Holds a RoleMembershipType name; onViewCreated reads it and openThread passes it on to the
     * thread screen.
     */
    public static final String COURSE_ROLE_MEMBERSHIP = "course_role_membership";
    public static final String GROUP_ID = "group_id";

    private static final String TAG = "discussion_group";

    public RecyclerView discussionList;

    /**
     * Set in createPresenter: the empty string when the key is missing, and it stays null when
     * there are no arguments at all. showDiscussionThreads reads it for the completed-course
     * check.
     */
    public String courseId = null;

    /**
     * Created in onViewCreated with a 1000 ms interval.
     */
    public BbKitDoubleTapChecker doubleTapChecker;

    /**
     * Null until onViewCreated; the delete branch of onComponentResult checks for that.
     */
    public DiscussionItemListAdapter adapter;

    public FloatingActionButton createThreadButton;

    public BbKitPullToRefreshLayout pullRefreshLayout;

    public LinearLayout skeletonLoadingLayout;

    /**
     * Holds the most recent alert from showAlertDialog, so onResume can ask it to show a display
     * that was still pending.
     */
    public BbKitAlertDialog alertDialog;

    /**
     * Built only while this field is null and never cleared here, so showCourseCompletedDialog
     * shows the dialog at most once for each fragment instance.
     */
    public BbKitAlertDialog courseCompletedDialog;
    /**
     * Set in onViewCreated; openThread falls back to BB_STUDENT when it is still null.
     */
    public RoleMembershipType roleType;

    /**
     * Reads the launch arguments and builds the presenter. Flags arrive as strings and are parsed
     * with Boolean.parseBoolean, which returns true only for "true" in any letter case. So "TRUE"
     * gives true, while "", "1" or a missing key give false. When the bundle is null, the ids stay
     * null and both flags stay false.
     */
    @Override
    public CourseDiscussionGroupPresenter createPresenter() {
        String groupId = null;
        String parentFolderId = null;
        boolean isGradedGroup = false;
        boolean isOrganization = false;
        String title = null;
        Bundle arguments = super.getArguments();
        if (arguments != null) {
            courseId = arguments.getString("course_id", "");
            groupId = arguments.getString(GROUP_ID, "");
            parentFolderId = arguments.getString("parent_folder_id", "");
            isGradedGroup = Boolean.parseBoolean(arguments.getString("is_graded_group", ""));
            isOrganization = Boolean.parseBoolean(arguments.getString(IS_ORGANIZATION, ""));
            title = arguments.getString("title", "");
        }
        // Runs every time a presenter is created, before the presenter exists.
        FileDownloaderLocalStorage.deleteDiscussionFolder();

        // An empty or missing title leaves the current toolbar title unchanged.
        if (!StringUtil.isEmpty(title))
            setTitle(title);
        return new CourseDiscussionGroupPresenter(this,
                (CourseDiscussionGroupDataProvider) getDataProvider(),
                this.courseId, groupId, parentFolderId, isGradedGroup, isOrganization);
    }

    /**
     * Error handling runs in a fixed order. handleSpecialError is tried first, and only for a
     * CommonException, because the && short-circuits. handleCommonError comes next, and a retry
     * snack bar is shown only when neither of them took the error.
     */
    @Override
    public void showDeleteError(Throwable error) {
        if (!(error instanceof CommonException &&
                handleSpecialError((CommonException) error)) &&
                !handleCommonError(error)) {
            BbKitSnackBar.showAction(getActivity(), getSnackBarParentView(),
                    "Discussion not deleted",
                    BbKitSnackBar.SnackBarType.RETRY, new DiscussionRetrySnackBarClickHandler(this), BbKitSnackBar.SnackBarContentType.DISCUSSION);
        }
    }

    /**
     * Same order as the single-argument overload. In the fallback case it first drops the item
     * from the presenter's delete map, then puts it back into the adapter using the presenter's
     * current thread count, and then offers a retry that holds that item.
     */
    @Override
    public void showDeleteError(Throwable error, ThreadListItemData threadListItemData) {
        if (!(error instanceof CommonException &&
                handleSpecialError((CommonException) error)) &&
                !handleCommonError(error)) {
            ((CourseDiscussionGroupPresenter) mPresenter).removeFromDeleteMap(threadListItemData);
            adapter.undoData(threadListItemData, ((CourseDiscussionGroupPresenter) mPresenter).getCurrentThreadsCount(getContext()));
            BbKitSnackBar.showAction(getActivity(), getSnackBarParentView(),
                    "Discussion not deleted",
                    BbKitSnackBar.SnackBarType.RETRY, new DeleteRetrySnackBarClickHandler(this, threadListItemData), BbKitSnackBar.SnackBarContentType.DISCUSSION);
        }
    }

    public final void updateMarginsForOrientation() {
        // Outside portrait, add horizontal margins to the list and the skeleton loading layout.
        if (discussionList != null && discussionList.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            // The params object is changed in place and each view is then invalidated. The
            // skeleton layout's params are cast to MarginLayoutParams on the strength of the check
            // made on the list.
            ViewGroup.MarginLayoutParams margin = (ViewGroup.MarginLayoutParams) discussionList.getLayoutParams();
            if (DeviceUtil.isPortrait(requireContext())) {
                margin.leftMargin = 0;
                margin.rightMargin = 0;
            } else {
                // Landscape and any other non-portrait state share one dimension, read in pixels;
                // portrait resets both margins to 0.
                int margins = getResources().getDimensionPixelSize(R.dimen.bbcourse_discussion_group_for_list_horizontal_margin);
                margin.leftMargin = margins;
                margin.rightMargin = margins;
            }
            discussionList.invalidate();

            margin = (ViewGroup.MarginLayoutParams) skeletonLoadingLayout.getLayoutParams();
            if (DeviceUtil.isPortrait(requireContext())) {
                margin.leftMargin = 0;
                margin.rightMargin = 0;
            } else {
                int margins = getResources().getDimensionPixelSize(R.dimen.bbcourse_discussion_group_for_list_horizontal_margin);
                margin.leftMargin = margins;
                margin.rightMargin = margins;
            }
            skeletonLoadingLayout.invalidate();
        }
    }

    /**
     * OK-only dialog with no title that cannot be dismissed by a touch outside it. Each call
     * replaces alertDialog, so onResume only checks the newest one.
     */
    public final void showAlertDialog(String message) {
        alertDialog = BbKitAlertDialog.createOkayAlertDialog(0, "",
                message, null);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setAlertDialogListener(new DiscussionGroupAlertListener(this));
        alertDialog.show(this, DIALOG_TAG);
    }

    /**
     * Undoes showSkeletonLoading: pull-to-refresh works again, and the refresh spinner is
     * dismissed only if a pull is in progress. The create button's visibility is left to
     * showDiscussionThreads.
     */
    public final void hideSkeletonLoading() {
        pullRefreshLayout.setDisableRefresh(false);
        if(pullRefreshLayout.isPullToRefreshInProgress()) {
            pullRefreshLayout.dismissPullToRefreshLoading();
        }
        if (skeletonLoadingLayout.getVisibility() == View.VISIBLE) {
            skeletonLoadingLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the activity's content root as the snack bar anchor, or null once the fragment has
     * no activity.
     */
    @Nullable
    public final View getSnackBarParentView() {
        View rootView = null;
        if(getActivity() != null) {
            rootView = getActivity().findViewById(android.R.id.content);
        }
        return rootView;
    }

    /**
     * Detects the "discussion unavailable" condition in either of two exception types, shows the
     * matching message in an alert and returns true so callers skip their own snack bar. Any other
     * error returns false with no side effect.
     */
    public final boolean handleCommonError(Throwable error) {
        if (error instanceof CommonException &&
                ((CommonException) error).getError().equals(CommonError.DISCUSSION_FORUM_UNAVAILABLE)) {
            String errorMsg = ((CourseDiscussionGroupPresenter) mPresenter).isOrganization() ?
                    getString(R.string.bbcourse_discussion_group_unavailable_error_organization) :
                    getString(R.string.bbcourse_discussion_group_unavailable_error);
            showAlertDialog(errorMsg);
            return true;
        } else if (error instanceof CourseDiscussionGroupException &&
                ((CourseDiscussionGroupException) error).getCode().equals(CourseDiscussionGroupException.CourseDiscussionGroupErrorCode.DISCUSSION_UNAVAILABLE)) {
            // For this exception type the organization flag comes from the launch arguments rather
            // than from the presenter, parsed the same way as in createPresenter.
            String errorMsg = Boolean.parseBoolean(super.getArguments().getString(IS_ORGANIZATION, "")) ?
                    getString(R.string.bbcourse_discussion_group_unavailable_error_organization) :
                    getString(R.string.bbcourse_discussion_group_unavailable_error);
            showAlertDialog(errorMsg);
            return true;
        }
        return false;
    }

    /**
     * Opens the thread screen as a modal in edit mode. threadId fills post_id, thread_id and
     * thread_content_id alike. Because it uses PERMISSION_SETTINGS_REQUEST_CODE, only a RESULT_OK
     * reply gets handled.
     */
    @Override
    public void editForumThread(final String courseId, final String groupId,
                                final String parentFolderId, final String threadId,
                                final boolean isGradedGroup, final boolean isAnonymousPostAllowed,
                                final boolean isOrganization, final String title, final String editValue) {

        // mapOf seeds the two ids, and the remaining parameters are added with put below.
        final HashMap<String, String> params = MapUtil.mapOf("course_id", courseId, GROUP_ID, groupId);
        params.put("parent_folder_id", parentFolderId);
        params.put("post_id", threadId);
        params.put("thread_id", threadId);
        params.put("thread_content_id", threadId);
        params.put("is_graded_group", String.valueOf(isGradedGroup));
        params.put("allows_anonymous", String.valueOf(isAnonymousPostAllowed));
        params.put(IS_ORGANIZATION, String.valueOf(isOrganization));
        params.put("is_edit_discussion_forum", Boolean.TRUE.toString());
        params.put("title", title);
        params.put("edit_content_org_value", editValue);

        String uri = ComponentURI.buildUri("course_discussion_response_thread", Component.Mode.MODAL, params);
        startComponentForResult(uri, PERMISSION_SETTINGS_REQUEST_CODE);
    }

    @Override
    public Logger getLogger(final String TAG) {
        return TelemetryKit.getInstance().getLogManager().getLogger(TAG);
    }

    @Override
    public Context getResourceContext() {
        return getActivity();
    }

    @Override
    public String getScreenTag() {
        return TAG;
    }

    /**
     * Called by the presenter when a load fails. The skeleton is hidden before the availability
     * check, so it goes away even when nothing else is shown. An offline error disables the create
     * button and offers a retry that carries isPagination. Otherwise a specially handled
     * CommonException returns at once, and everything else ends in an alert whose text defaults to
     * the generic retry message.
     */
    @Override
    public void handleError(final Throwable throwable, final boolean isPagination) {
        hideSkeletonLoading();
        if (isFragmentAvailable()) {
            if (isOfflineModeError(throwable)) {
                createThreadButton.setEnabled(false);
                showOfflineMsg(new DiscussionGroupRetryAction(this, isPagination));
            } else {
                if (throwable instanceof CommonException &&
                        handleSpecialError((CommonException) throwable)) {
                    return;
                }

                // Used unless the error is recognized below as the unavailable case.
                String errorMsg = getString(com.melnofen.mobile.android.bbkit.R.string.bbkit_something_went_wrong_try_again);
                // A CommonException gets the unavailable message only for the unavailable error
                // code.
                if (throwable instanceof CommonException &&
                        ((CommonException) throwable).getError().equals(CommonError.DISCUSSION_FORUM_UNAVAILABLE)) {
                    errorMsg = ((CourseDiscussionGroupPresenter) mPresenter).isOrganization() ?
                            getString(R.string.bbcourse_discussion_group_unavailable_error_organization) :
                            getString(R.string.bbcourse_discussion_group_unavailable_error);
                } else if (throwable instanceof CourseDiscussionGroupException &&
                        ((CourseDiscussionGroupException) throwable).getCode()
                                == CourseDiscussionGroupException.CourseDiscussionGroupErrorCode.DISCUSSION_UNAVAILABLE) {
                    // As in handleCommonError, the organization flag for this exception type is
                    // read from the arguments.
                    errorMsg = Boolean.parseBoolean(super.getArguments().getString(IS_ORGANIZATION, "")) ?
                            getString(R.string.bbcourse_discussion_group_unavailable_error_organization) :
                            getString(R.string.bbcourse_discussion_group_unavailable_error);
                }
                showAlertDialog(errorMsg);

            }
            // Reached for offline and alert cases; errors consumed by handleSpecialError return
            // above and are not logged.
            Logr.error("CourseDiscussionGroupFragment", "Exception caught", throwable);
        }
    }

    @Override
    public boolean handleSpecialError(final CommonException commonException) {
        boolean isHandled = SpecialErrorHandler.handleSpecialError(getFragmentManager(), commonException, new NavigateToTimelineOnFinish(this));
        if (isHandled) {
            loadingFinished();
        }
        return isHandled;
    }

    @Override
    public void onActivityCreated(@Nullable final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Sets pan mode on the host activity's whole window.
        requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    @Override
    public void onClick(final View v) {
        if (getToolbar() != null) {
            if (v == getToolbar().getActionView()) {
                String url = ((CourseDiscussionGroupPresenter) mPresenter).getPermissionSettingsUri();
                startComponentForResult(url, PERMISSION_SETTINGS_REQUEST_CODE);
            }
        }
    }

    @Override
    public void onComponentResult(final int requestCode, final int resultCode, final Intent resultData) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == PERMISSION_SETTINGS_REQUEST_CODE || requestCode == THREAD_REQUEST_CODE) {
                if (resultData != null && resultData.getExtras() != null) {
                    if (resultData.getExtras().getBoolean("reload_data")) {
                        ((CourseDiscussionGroupPresenter) mPresenter).getCourseDiscussionGroup(true);
                        prepareResultData();
                        onNewUpdateRefreshRequired();
                        return;
                    } else if (resultData.getExtras().getBoolean(NEEDS_RELOAD_DATA)) {
                        ((CourseDiscussionGroupPresenter) mPresenter).getCourseDiscussionGroup(false);
                        prepareResultData();
                        return;
                    } else if (resultData.getExtras().getBoolean(NAVIGATE_TO_THREAD)) {
                        ((CourseDiscussionGroupPresenter) mPresenter).getCourseDiscussionGroup(true);
                        return;
                    } else if (resultData.getExtras().getBoolean("delete_data")) {
                        if (adapter != null) {
                            final ThreadListItemData threadListItemData = adapter
                                    .getItemData(resultData.getExtras().getString("post_id"));

                            ((CourseDiscussionGroupPresenter) mPresenter).addDeleteTrackingMap(threadListItemData);

                            adapter.deleteData(threadListItemData, ((CourseDiscussionGroupPresenter) mPresenter).getCurrentThreadsCount(getContext()));

                            BbKitSnackBar.showAction(getActivity(), getSnackBarParentView(),
                                    "Discussion deleted",
                                    BbKitSnackBar.SnackBarType.UNDO,
                                    new SnackBarClickHandler2(this, threadListItemData, resultData), BbKitSnackBar.SnackBarContentType.DISCUSSION);
                            return;
                        }
                    }
                }
            }
        } else if (requestCode == THREAD_REQUEST_CODE && (resultCode == 61444 ||
                resultCode == 61443)) {
            ((CourseDiscussionGroupPresenter) mPresenter).getCourseDiscussionGroup(true);
            setResult(resultCode, resultData);
        }
    }

    @Override
    public void onConfigurationChanged(@NotNull final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Other orientation values, such as undefined, leave the margins alone.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT ||
                newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            updateMarginsForOrientation();
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        // Inflated without attaching, because the fragment framework adds the view to the
        // container itself.
        return inflater.inflate(R.layout.course_discussion_group_fragment, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters only if onStart registered, since posting to an unregistered subscriber is
        // not possible.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onFailureProgressStateChanged() {
        // Anchored on the fragment's own view, unlike the other snack bars, which use the activity
        // content root.
        BbKitSnackBar.showMessage(requireActivity(),getView(),getString(com.melnofen.mobile.android.bbkit.R.string.bbkit_something_went_wrong_try_again),
                BbKitSnackBar.SnackBarContentType.DISCUSSION);
    }

    @Override
    public void onNewUpdateRefreshRequired() {
        final Intent resultData = new Intent();
        resultData.putExtra("reload_data", true);
        setResult(Activity.RESULT_OK, resultData);
    }

    @Override
    public void onPause() {
        // Dismissed before the fragment pauses, so no snack bar is left behind for another screen.
        BbKitSnackBar.dismiss();
        super.onPause();
    }

    /**
     * Connectivity is checked on every resume, so returning while offline disables creation and
     * shows the offline message with a pagination retry. A pending alert is then given the chance
     * to appear.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!isConnectedToInternet()) {
            createThreadButton.setEnabled(false);
            showOfflineMsg(new DiscussionGroupRetryAction(this, true));
        }
        if (alertDialog != null) {
            alertDialog.checkPendingShowDialog(this);
        }
    }

    @Override
    public void onSaveInstanceState(@NotNull final Bundle outState) {
        // The presenter writes its state into the same bundle after the superclass has saved its
        // own.
        super.onSaveInstanceState(outState);
        ((CourseDiscussionGroupPresenter) mPresenter).onSaveState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The guard matters because onStart runs again each time the fragment comes back into
        // view, while unregistering happens only in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onViewCreated(@NotNull final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        discussionList = view.findViewById(R.id.rv_discussion_list);
        discussionList.setLayoutManager(new LinearLayoutManager(getActivity()));
        pullRefreshLayout = view.findViewById(R.id.pull_refresh_discussion_list);
        skeletonLoadingLayout = view.findViewById(R.id.skeleton_loading_layout);

        // A missing key gives "BB_STUDENT", while a key holding "" falls back to
        // CommonUtil.getRoleType(). Any other value goes to Enum.valueOf, which throws
        // IllegalArgumentException for a name that is not in RoleMembershipType.
        String roleMember = getArguments().getString(COURSE_ROLE_MEMBERSHIP, RoleMembershipType.BB_STUDENT.name());
        if(StringUtil.isEmpty(roleMember)) {
            roleType = CommonUtil.getRoleType();
        } else {
            roleType = RoleMembershipType.valueOf(roleMember);
        }
        ((CourseDiscussionGroupPresenter) mPresenter).onViewPrepared(savedInstanceState, roleType);

        // Instructors see no grade pill, so its placeholder in the skeleton is hidden.
        if (CommonUtil.isInstructorRole(roleType)) {
            View gradePillSkeletonView = view.findViewById(R.id.sk_grade_pill_loader);
            gradePillSkeletonView.setVisibility(View.GONE);
        }


        updateMarginsForOrientation();

        doubleTapChecker = new BbKitDoubleTapChecker(1000L);
        adapter = new DiscussionItemListAdapter(getActivity(), (CourseDiscussionGroupPresenter) mPresenter);
        // The adapter takes the presenter's organization flag once, at creation.
        adapter.setOrganization(((CourseDiscussionGroupPresenter) mPresenter).isOrganization());
        adapter.setItemClickListener(new CourseDiscussionItemClickListener(this));
        discussionList.setAdapter(adapter);
        discussionList.addItemDecoration(new DiscussionListDecoration(view.getContext()));

        createThreadButton = view.findViewById(R.id.btn_create_thread);
        createThreadButton.setOnClickListener(new SwitchingClickListener(23, this));

        pullRefreshLayout.setPullToRefreshListener(new PullToRefreshListener(this));

        getToolbar().removeBackgroundShadow();
        getToolbar().addToolbarInteractionListener(new ToolbarInteractionListener(this));
        // Hides the bottom bar menu while this screen is visible.
        showBottomBarMenu(false);
    }

    @Override
    public void openGradingCriteriaPage(final String gradingCriteriaId) {
        final HashMap<String, String> params = new HashMap<>();
        params.put("grading_criteria_id", gradingCriteriaId);
        String uri = ComponentURI.buildUri("grading_criteria", Component.Mode.PUSHED, params);
        startComponent(uri);
    }

    @Override
    public void openThread(final String courseId, final String groupId,
                           final String parentFolderId, final String threadId,
                           final String threadContentId, final String threadName, final boolean isGradedThread,
                           final boolean isGradedGroup, final boolean isOrganization) {

        final HashMap<String, String> params = MapUtil.mapOf("course_id", courseId, GROUP_ID, groupId);
        params.put("parent_folder_id", parentFolderId);
        params.put("thread_id", threadId);
        params.put("thread_content_id", threadContentId);
        params.put("title", threadName);
        params.put("is_graded_thread", String.valueOf(isGradedThread));
        params.put("is_graded_group", String.valueOf(isGradedGroup));
        params.put(IS_ORGANIZATION, String.valueOf(isOrganization));
        // Keeps the same default as the argument fallback in onViewCreated when the role was never
        // set.
        RoleMembershipType membershipType = roleType == null ? RoleMembershipType.BB_STUDENT : roleType;
        params.put(COURSE_ROLE_MEMBERSHIP, membershipType.name());
        // The thread's content type, graded or plain, is written into params under the
        // "content_type" key.
        if (isGradedThread) {
            ContentTypeHelper.appendContentType(ContentType.GRADED_DISCUSSION_THREAD, new StringBuilder(), "", params, "content_type");
        } else {
            ContentTypeHelper.appendContentType(ContentType.DISCUSSION_THREAD, new StringBuilder(), "", params, "content_type");
        }
        String url = ComponentURI.createComponentUriInternal("course_discussion_response_thread", params);
        startComponentForResult(url, THREAD_REQUEST_CODE);
    }

    public void prepareResultData() {
        // Marks the result so the caller reloads. In the reload_data branch of onComponentResult,
        // onNewUpdateRefreshRequired runs right after it.
        final Intent resultData = new Intent();
        resultData.putExtra(NEEDS_RELOAD_DATA, true);
        setResult(Activity.RESULT_OK, resultData);
    }

    @Override
    public void showContentDeleteError(Throwable error, String contentId) {
        if (!(error instanceof CommonException &&
                handleSpecialError((CommonException) error)) &&
                !handleCommonError(error)) {
            BbKitSnackBar.showAction(getActivity(), getSnackBarParentView(),
                    "Discussion not deleted",
                    BbKitSnackBar.SnackBarType.RETRY, new ContentDeleteRetryClickHandler(this, contentId), BbKitSnackBar.SnackBarContentType.DISCUSSION);
        }
    }

    @Override
    public void showCourseCompletedDialog() {
        if (courseCompletedDialog == null) {
            courseCompletedDialog = BbKitAlertDialog.createOkayAlertDialog(0,
                    getString(com.melnofen.mobile.android.bbkit.R.string.bbkit_collab_sessions_completed_course_error_title),
                    getString(com.melnofen.mobile.android.bbkit.R.string.bbkit_collab_sessions_completed_course_error_message),
                    null);
            courseCompletedDialog.setAlertDialogListener(new CourseDiscussionGroupDialogListener(this));
            courseCompletedDialog.setOnDismissListener(new DialogDismissListener2(3, this));
            courseCompletedDialog.show(requireFragmentManager(), "tag_course_completed_dialog");
            courseCompletedDialog.setCanceledOnTouchOutside(false);
        }
    }

    @Override
    public void showDeleteDialog(int titleResID, int contentResID, boolean isGraded, String courseId, ThreadListItemData threadListItemData) {
        BbKitAlertDialog bbKitAlertDialog = BbKitAlertDialog.createAlertDialog(0,
                getString(titleResID),
                getString(contentResID),
                null,
                R.string.bbcourse_discussion_group_dialog_button_delete,
                R.string.bbcourse_discussion_group_dialog_button_cancel);
        bbKitAlertDialog.show(requireFragmentManager(), DIALOG_TAG);
        bbKitAlertDialog.setAlertDialogListener(new DeleteDialogListener(this, threadListItemData, bbKitAlertDialog));
        bbKitAlertDialog.setOnDismissListener(new AlertDismissListener(bbKitAlertDialog, 0));

    }

    @Override
    public void showDeleteSuccess() {
        BbKitSnackBar.showMessage(getActivity(), getSnackBarParentView(), "Discussion deleted", BbKitSnackBar.SnackBarContentType.DISCUSSION);
        ((CourseDiscussionGroupPresenter) getPresenter()).fetchCourseDiscussionGroup();
        onNewUpdateRefreshRequired();
    }

    @Override
    public void showDiscussionThreads(final String discussionGroupName, final List<ThreadListItemData> data, final boolean allowNewForum, boolean isCourseCompleted, boolean isGraded, GradeModel model, boolean keepPosition) {
        setTitle(discussionGroupName);
        adapter.setOverallGradeData(model);
        adapter.setItemDatas(data,keepPosition);
        createThreadButton.setVisibility(allowNewForum ? View.VISIBLE : View.GONE);
        hideSkeletonLoading();
        if (allowNewForum) {
            createThreadButton.setEnabled(isConnectedToInternet());
        }
        if (isCourseCompleted && CommonUtil.isUltra(courseId)) {
            BbKitErrorBar.showCourseCompleteMessageFromBottom(getString(R.string.bbcourse_discussion_group_course_complete_message), getView());
        }
    }

    @Override
    public void showSettingsOption() {
        if (getToolbar() != null) {
            ImageView permissionSettingsView = getToolbar().getActionView();
            permissionSettingsView.setVisibility(View.VISIBLE);
            permissionSettingsView.setImageResource(com.melnofen.android.appkit.R.drawable.appkit_ic_settings);
            permissionSettingsView.setOnClickListener(this);
        }
    }

    @Override
    public void showSkeletonLoading() {
        skeletonLoadingLayout.setVisibility(View.VISIBLE);
        pullRefreshLayout.setDisableRefresh(true);
        createThreadButton.setVisibility(View.GONE);
    }

    /**
     * EventBus event from the create and edit screens. Create success also reports a reload
     * upward, while edit success only shows a message and fetches again. A failure shows a retry
     * snack bar only when handleCommonError declines it and the error is a CommonException that
     * handleSpecialError does not take. A failure with any other error type shows nothing here.
     */
    @Subscribe
    public void showSnackBars(SnackBarBean snackBarBean) {
        if(getActivity() != null) {
            if(snackBarBean.getSnackBarType() == SnackBarBean.Type.COURSE_DISCUSSION_CREATE_SUCCESS) {
                onNewUpdateRefreshRequired();
            }
            if(snackBarBean.getSnackBarType() == SnackBarBean.Type.COURSE_DISCUSSION_CREATE_SUCCESS || snackBarBean.getSnackBarType() == SnackBarBean.Type.COURSE_DISCUSSION_EDIT_SUCCESS) {
                String message = (snackBarBean.getSnackBarType() == SnackBarBean.Type.COURSE_DISCUSSION_EDIT_SUCCESS) ? "Discussion edited" : "Discussion created";

                BbKitSnackBar.showMessage(getActivity(), getSnackBarParentView(), message, BbKitSnackBar.SnackBarContentType.DISCUSSION);
                ((CourseDiscussionGroupPresenter) getPresenter()).fetchCourseDiscussionGroup();
            }
            else if((snackBarBean.getSnackBarType() == SnackBarBean.Type.COURSE_DISCUSSION_CREATE_FAILURE || snackBarBean.getSnackBarType() == SnackBarBean.Type.COURSE_DISCUSSION_EDIT_FAILURE) && !handleCommonError(snackBarBean.getSnackBarError())) {
                if(snackBarBean.getSnackBarError() instanceof CommonException && !handleSpecialError((CommonException) snackBarBean.getSnackBarError())) {
                    String message = (snackBarBean.getSnackBarType() == SnackBarBean.Type.COURSE_DISCUSSION_CREATE_FAILURE) ?
                            "Discussion not created" :
                            "Discussion edit failed";
                    // Tells the retry handler whether to repeat a create or an edit.
                    boolean isCreate = (snackBarBean.getSnackBarType() == SnackBarBean.Type.COURSE_DISCUSSION_CREATE_FAILURE);

                    BbKitSnackBar.showAction(getActivity(), getSnackBarParentView(), message,
                            BbKitSnackBar.SnackBarType.RETRY,
                            new RetryCreateDiscussionData(this, isCreate), BbKitSnackBar.SnackBarContentType.DISCUSSION);
                }
            }
        }
    }

    public void startDiscussions() {
        // Returns RESULT_OK with the navigate flag set to false, then closes this screen.
        final Intent resultData = new Intent();
        resultData.putExtra(NAVIGATE_TO_THREAD, false);
        setResult(Activity.RESULT_OK, resultData);
        finish();
    }

    @Override
    public void startNewThread(final String courseId, final String groupId,
                               final String parentFolderId, final boolean isGradedGroup,
                               final boolean isAnonymousPostAllowed, final boolean isOrganization, final boolean isOrgCreate) {
        final HashMap<String, String> params = MapUtil.mapOf("course_id", courseId, GROUP_ID, groupId);
        params.put("parent_folder_id", parentFolderId);
        params.put("is_graded_group", String.valueOf(isGradedGroup));
        params.put("allows_anonymous", String.valueOf(isAnonymousPostAllowed));
        params.put(IS_ORGANIZATION, String.valueOf(isOrganization));
        params.put("is_create_discussion", Boolean.TRUE.toString());
        params.put(ALLOW_ORG_ATTACHMENT, String.valueOf(isOrgCreate));

        String uri = ComponentURI.buildUri("course_discussion_response_thread", Component.Mode.MODAL, params);
        startComponentForResult(uri, PERMISSION_SETTINGS_REQUEST_CODE);
    }

    @Override
    public void updateProgressTrackerState() {
        // Posts the update to the UI thread, so the presenter can call this from any thread.
        requireActivity().runOnUiThread(new DispatchRunnable(3, this));
    }
}
