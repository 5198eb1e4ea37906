/*
 * Shows one discussion thread, or, when opened with a post id, one reply with its own replies, and
 * routes what the user does on it to CourseDiscussionResponseThreadPresenter. createPresenter
 * reads the arguments into fields. onViewCreated then wires the base views, the web views'
 * callbacks and the toolbar, shows the skeleton and asks the presenter to load. The presenter
 * answers through the CourseDiscussionThreadViewer methods, which draw the thread, show dialogs
 * and snack bars, or end the page with a result. Taps in the web views, the reply bar, the menus
 * and the compose dialog become presenter calls, many of them through submitReply or
 * showDeleteDialogFor. Reply pages and the settings page are opened for a result, and their return
 * reloads the thread. The static accessors let helper listeners reach the fragment's state.
 */
package com.melnofen.android.coursediscussionresponsethread.discussiondetail.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.PopupMenu;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.appkit.navigation.Component;
import com.melnofen.android.appkit.util.CommonUtil;
import com.melnofen.android.base.view.discussion.DiscussionWebViewCallBackListener;
import com.melnofen.android.base.view.discussion.OriginalDiscussionWebView;
import com.melnofen.android.base.view.discussion.UltraDiscussionReplyView;
import com.melnofen.android.base.view.discussion.UltraDiscussionWebView;
import com.melnofen.android.coursediscussionresponsethread.R;
import com.melnofen.android.coursediscussionresponsethread.base.ComponentBaseFragment;
import com.melnofen.android.coursediscussionresponsethread.discussiondetail.CourseDiscussionResponseThreadComponent;
import com.melnofen.android.coursediscussionresponsethread.discussiondetail.CourseDiscussionThreadDataProvider;
import com.melnofen.android.coursediscussionresponsethread.discussiondetail.creatediscussion.DiscussionDialogTypeEnum;
import com.melnofen.android.coursediscussionresponsethread.discussiondetail.model.CourseDiscussionThread;
import com.melnofen.android.coursediscussionresponsethread.discussiondetail.viewdata.BottomSheetItem;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.RoleMembershipType;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.DocumentAttribute;
import com.melnofen.mobile.android.bbfoundation.data.coursediscussion.StartThreadSubmitParams;
import com.melnofen.mobile.android.bbfoundation.telemetry.TelemetryKit;
import com.melnofen.mobile.android.bbfoundation.telemetry.logger.Logger;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;
import com.melnofen.mobile.android.bbkit.view.BbKitBottomSheetDialog;
import com.melnofen.mobile.android.bbkit.view.BbKitSnackBar;

import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.AlertDismissListener;
import unnamed.CourseDiscussionThreadRunnable;
import unnamed.CourseDiscussionUndoHandler;
import unnamed.DeleteDialogListener;
import unnamed.DiscussionErrorDialogListener;
import unnamed.DiscussionReplyController;
import unnamed.DiscussionReplyEditorListener;
import unnamed.DiscussionRetryClickHandler;
import unnamed.DispatchRunnable;
import unnamed.FragmentRunnable;
import unnamed.GlobalLayoutCallback;
import unnamed.ResponseThreadToolbarListener;
import unnamed.RetryClickHandler2;
import unnamed.RetryDiscussionPostHandler;
import unnamed.ShowDiscussionsTask;

/**
 * Fragment showing one discussion thread: the seed post and its replies in a web view (Ultra or
 * Original), with a reply editor at the bottom. Replies are posted through the presenter.
 */
public class CourseDiscussionResponseThreadFragment extends ComponentBaseFragment<CourseDiscussionResponseThreadPresenter>
        implements CourseDiscussionThreadViewer, View.OnClickListener, DiscussionWebViewCallBackListener,
        PopupMenu.OnMenuItemClickListener {

    /**
     * Request code of a reply page opened by openNextPostPage. onComponentResult reloads the
     * thread when that page comes back.
     */
    public static final int REQUEST_CODE_NEXT_POST = 105;

    /**
     * Filled from the arguments in createPresenter. The strings default to empty, except postId,
     * which stays null for a thread opened without a post.
     */
    public String title;
    public String postId;
    public String groupId;
    public String threadId;
    public String threadContentId;
    public String parentFolderId;
    public String assignedGroupId;
    public boolean isAnonymous;
    public boolean isGradedThread;
    public boolean isGradedGroup;
    public boolean isGroupDiscussion;
    public boolean isResponseItem;
    public boolean isResponseMode;
    public boolean isDraftPending;
    public boolean isReplyPending;
    /**
     * Null when the role argument is empty or is not a RoleMembershipType name.
     */
    public RoleMembershipType membershipRole;

    /** The views of the base under the names the thread's helpers use. */
    public View rootView;
    /**
     * The same objects as the base's fields, set in onViewCreated. ultraListAdapter and
     * classicListAdapter are the two web views again under other names.
     */
    public UltraDiscussionReplyView ultraReplyView;
    public UltraDiscussionWebView ultraDiscussionWebView;
    public OriginalDiscussionWebView originalDiscussionWebView;
    public UltraDiscussionWebView ultraListAdapter;
    public OriginalDiscussionWebView classicListAdapter;
    public View composeContainer;
    /** The view an action sheet is anchored to on tablets. */
    public View mSelectedView;
    /**
     * Replaced by each showBottomSheetDialog call, and null before the first.
     */
    public BbKitBottomSheetDialog mBottomSheetDialog;

    /** The raw thread data of the last showDiscussions, kept for redraws. */
    public JSONObject ultraDiscussionData;
    public String discussionHtmlData = "";
    /**
     * Null until the first showDiscussions call. The toggle callbacks store the expansion state on
     * it.
     */
    public CourseDiscussionThread discussionThread;

    @Override
    public CourseDiscussionResponseThreadPresenter createPresenter() {
        // Without arguments every field keeps its default, so the course id stays null.
        Bundle extras = getArguments();
        if (extras != null) {
            mCourseId = extras.getString(CourseDiscussionResponseThreadComponent.REQUIRED_PARAMETER_COURSE_ID, "");
            groupId = extras.getString(CourseDiscussionResponseThreadComponent.REQUIRED_PARAMETER_GROUP_ID, "");
            threadId = extras.getString(CourseDiscussionResponseThreadComponent.REQUIRED_PARAMETER_THREAD_ID, "");
            threadContentId = extras.getString(CourseDiscussionResponseThreadComponent.REQUIRED_PARAMETER_THREAD_CONTENT_ID, "");
            parentFolderId = extras.getString(CourseDiscussionResponseThreadComponent.REQUIRED_PARAMETER_PARENT_FOLDER_ID, "");
            assignedGroupId = extras.getString(CourseDiscussionResponseThreadComponent.REQUIRED_PARAMETER_ASSIGNED_GROUP_ID, "");
            title = extras.getString(CourseDiscussionResponseThreadComponent.REQUIRED_PARAMETER_TITLE, "");
            postId = extras.getString(CourseDiscussionResponseThreadComponent.REQUIRED_PARAMETER_POST_ID, null);
            // The flags arrive as strings. parseBoolean gives true only for "true" in any letter
            // case, so "" or a missing value gives false.
            mIsOrganization = Boolean.parseBoolean(extras.getString(CourseDiscussionResponseThreadComponent.REQUIRED_PARAMETER_IS_ORGANIZATION, ""));
            isGradedThread = Boolean.parseBoolean(extras.getString(CourseDiscussionResponseThreadComponent.REQUIRED_PARAMETER_IS_GRADED_THREAD, ""));
            isGradedGroup = Boolean.parseBoolean(extras.getString(CourseDiscussionResponseThreadComponent.REQUIRED_PARAMETER_IS_GRADED_GROUP, ""));
            isGroupDiscussion = Boolean.parseBoolean(extras.getString(CourseDiscussionResponseThreadComponent.REQUIRED_PARAMETER_IS_GROUP, ""));
            isResponseItem = Boolean.parseBoolean(extras.getString(CourseDiscussionResponseThreadComponent.KEY_IS_RESPONSE_ITEM, ""));
            String role = extras.getString(CourseDiscussionResponseThreadComponent.KEY_COURSE_ROLE_MEMBERSHIP, "");
            if (!StringUtil.isEmpty(role)) {
                // An unknown name makes valueOf throw IllegalArgumentException, which is caught so
                // the page still opens without a role.
                try {
                    membershipRole = RoleMembershipType.valueOf(role);
                } catch (IllegalArgumentException e) {
                    membershipRole = null;
                }
            }
        }
        // mTitle is what goToEntryComposeMessage passes to the compose dialog.
        mTitle = title;
        mPostId = postId;
        // postId fills two presenter arguments and isGradedThread fills two more. The argument
        // after mIsOrganization is true when a post id was given: for example "p1" gives true,
        // while null or "" gives false.
        return new CourseDiscussionResponseThreadPresenter(this, (CourseDiscussionThreadDataProvider) getDataProvider(),
                mCourseId, groupId, threadId, threadContentId, isAnonymous, isGradedThread, title, postId, postId,
                mIsOrganization, !StringUtil.isEmpty(postId), isGradedThread, isGroupDiscussion, assignedGroupId, isResponseItem);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // super runs first because the view fields bound in onCreateView are aliased just below.
        super.onViewCreated(view, savedInstanceState);
        rootView = mRootView;
        ultraReplyView = mUltraReplyView;
        ultraDiscussionWebView = wvUltraDiscussionWebView;
        originalDiscussionWebView = wvOriginalDiscussionWebView;
        ultraListAdapter = wvUltraDiscussionWebView;
        classicListAdapter = wvOriginalDiscussionWebView;
        composeContainer = mLlReplyViewContainer;
        // the responses header of either page counts the thread's responses
        ultraDiscussionWebView.setResponseDynamicStringRes(R.string.bbcourse_discussions_response_thread_response_title);
        originalDiscussionWebView.setResponseDynamicStringRes(R.string.bbcourse_discussions_response_thread_response_title);
        // This fragment's onClick then handles send, expand and collapse. The arrow ids match none
        // of its checks, so arrow taps do nothing there.
        initListener(this);
        ultraDiscussionWebView.setCallBackListener(this);
        originalDiscussionWebView.setCallBackListener(this);
        // Editor events reach this fragment through a reply controller.
        ultraReplyView.setBbEditorListener(new DiscussionReplyEditorListener(new DiscussionReplyController(this)));
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutCallback(9, this));
        // Without a toolbar no title is set, and showOptionsMenu anchors its popup to the root
        // view instead.
        if (getToolbar() != null) {
            getToolbar().setTitle(title);
            getToolbar().setNavIconStyle(Component.Mode.PUSHED);
            getToolbar().addToolbarInteractionListener(new ResponseThreadToolbarListener(this));
        }
        // The skeleton goes up before the load starts, so the first callback, whether success or
        // error, can take it down.
        showSkeletonLoading();
        mPresenter.onViewPrepared(membershipRole);
    }

    // ---- static accessors used by the thread's listeners ----

    public static JSONObject getUltraDiscussionData(CourseDiscussionResponseThreadFragment fragment) {
        // Read by helpers outside this class. It is the course response of the last
        // showDiscussions call, and null before the first.
        return fragment.ultraDiscussionData;
    }

    public static String getDiscussionHtmlData(CourseDiscussionResponseThreadFragment fragment) {
        // Starts as the empty string, and this class never changes it.
        return fragment.discussionHtmlData;
    }

    /** The course the Original web view loads the thread for. */
    public static String getBaseFragment(CourseDiscussionResponseThreadFragment fragment) {
        // Returns the course id, as ultraSourceOf and ultraStatusOf also do.
        return fragment.mCourseId;
    }

    public static View getDiscussionView(CourseDiscussionResponseThreadFragment fragment) {
        // Null before onCreateView and after the view is destroyed.
        return fragment.getView();
    }

    public static String ultraSourceOf(CourseDiscussionResponseThreadFragment fragment) {
        return fragment.mCourseId;
    }

    public static String ultraStatusOf(CourseDiscussionResponseThreadFragment fragment) {
        return fragment.mCourseId;
    }

    /** Null once the fragment has left its activity, so a late snack bar deletes nothing. */
    public static Object dismissCheckOf(CourseDiscussionResponseThreadFragment fragment) {
        // The activity is null once the fragment is detached.
        return fragment.getActivity();
    }

    public static CourseDiscussionResponseThreadPresenter presenterOf(CourseDiscussionResponseThreadFragment fragment) {
        // This and the five accessors below all return the same presenter field.
        return fragment.mPresenter;
    }

    public static CourseDiscussionResponseThreadPresenter undoPresenterOf(CourseDiscussionResponseThreadFragment fragment) {
        return fragment.mPresenter;
    }

    public static CourseDiscussionResponseThreadPresenter dismissPresenterOf(CourseDiscussionResponseThreadFragment fragment) {
        return fragment.mPresenter;
    }

    public static CourseDiscussionResponseThreadPresenter getEditPresenter(CourseDiscussionResponseThreadFragment fragment) {
        return fragment.mPresenter;
    }

    public static CourseDiscussionResponseThreadPresenter getReplyPresenter(CourseDiscussionResponseThreadFragment fragment) {
        return fragment.mPresenter;
    }

    public static CourseDiscussionResponseThreadPresenter presenterForRetry(CourseDiscussionResponseThreadFragment fragment) {
        return fragment.mPresenter;
    }

    /**
     * Ends the loading state once a thread is drawn.
     */
    public static void refreshDiscussionDetails(CourseDiscussionResponseThreadFragment fragment) {
        // dismissSkeletonAndPullToRefreshLoading does nothing once the fragment is detached, and
        // dismissOfflineBar acts only on a bar that is showing.
        fragment.dismissSkeletonAndPullToRefreshLoading();
        fragment.dismissOfflineBar();
        // Once the posts have been on screen for a moment, the shown ones are marked read.
        fragment.rootView.postDelayed(new DispatchRunnable(4, new FragmentRunnable(fragment)), 1000L);
    }

    /**
     * The options for users without content settings: the participant list only.
     */
    public static void showOptionsMenu(CourseDiscussionResponseThreadFragment fragment) {
        View anchor = fragment.getToolbar() != null ? fragment.getToolbar() : fragment.rootView;
        PopupMenu popupMenu = new PopupMenu(fragment.requireContext(), anchor);
        // Hiding settings and delete leaves the participants item, and its tap reaches
        // onMenuItemClick.
        popupMenu.inflate(R.menu.discussion_action_sheet_menu);
        popupMenu.getMenu().findItem(R.id.act_settings).setVisible(false);
        popupMenu.getMenu().findItem(R.id.act_delete).setVisible(false);
        popupMenu.setOnMenuItemClickListener(fragment);
        popupMenu.show();
    }

    // ---- reply editor ----

    public void expandUltraBbEditor() {
        expandComposeMessageEditor();
    }

    /** Hides the skeleton a moment after a post has been sent from the editor. */
    public void hideSkeletonDelayed() {
        dismissSkeletonAndPullToRefreshLoading();
    }

    /**
     * Posts a reply (isReply) or the thread itself through the presenter. isDraft is 1 for a draft
     * and 0 for a published post; entryId is the parent of a new reply or the post being edited.
     */
    public void submitReply(boolean isReply, int isDraft, boolean isEdit, String subject, String content, DocumentAttribute attachment, String entryId) {
        // For example, the send button calls this with isReply true, isDraft 0 and isEdit false,
        // the page title as subject and postId as entryId, so the call goes to doPostReply.
        if (isReply) {
            mPresenter.doPostReply(isEdit, isDraft, mCourseId, groupId, threadId, entryId, subject, content,
                    isAnonymous, isGradedThread, threadContentId, attachment);
        } else {
            mPresenter.postDiscussion(isEdit, isDraft, mCourseId, groupId, threadId, entryId, parentFolderId, subject,
                    content, isGradedGroup, isGradedThread, threadContentId, attachment);
        }
    }

    @Override
    public void onClick(View view) {
        // A repeated tap is dropped before any id is checked.
        if (mDoubleTapChecker.isMultipleTap(view)) {
            return;
        }
        if (view.getId() == R.id.iv_ultra_send) {
            String content = mUltraReplyView.getBbEditorData();
            // An empty editor sends nothing and keeps its size.
            if (StringUtil.isEmpty(content)) {
                return;
            }
            // The text was already read into content, so clearing the editor loses nothing. The
            // reply goes to postId, which is null on the thread's own page.
            resetBBEditorReplyView();
            submitReply(true, 0, false, title, content, mPresenter.getAttachment(), postId);
        } else if (view.getId() == R.id.iv_ultra_expand) {
            expandComposeMessageEditor();
        } else if (view.getId() == R.id.iv_ultra_collapse) {
            collapseComposeMessageEditor();
        }
    }

    @Override
    public void onDataChanged(DocumentAttribute documentAttribute, String subject, String content, boolean isFreeFormViewMode, boolean isDocPlaceHolderClicked, String selectedItemId) {
        // This class only ever assigns RESPONSE_EDIT, in topicEdit and onEditItem, so after either
        // has run, every later compose result counts as an edit.
        boolean isEdit = dialogTypeEnum == DiscussionDialogTypeEnum.RESPONSE_EDIT;
        // An empty id or the thread's own id posts the thread itself. For example, with threadId
        // "t1", selectedItemId "r1" gives isThread false, so submitReply posts a reply under "r1".
        boolean isThread = StringUtil.isEmpty(selectedItemId) || selectedItemId.equals(threadId);
        submitReply(!isThread, 0, isEdit, subject, content, documentAttribute, selectedItemId);
    }

    // ---- CourseDiscussionThreadViewer ----

    @Override
    public void showTitle(String title) {
        if (getToolbar() != null) {
            getToolbar().setTitle(title);
        }
    }

    /**
     * Draws the thread in the web view of the course type; the drawing runs on the UI thread.
     */
    @Override
    public void showDiscussions(JSONObject courseRespond, JSONObject threadRespond, JSONArray replyRespond, JSONArray allSubjectRespond,
                                JSONObject courseInfo, JSONObject grades, boolean pagination, CourseDiscussionThread discussionThread, boolean isReplyReply) {
        // Both are stored before drawing, so the static accessors see the new data while the task
        // runs.
        this.discussionThread = discussionThread;
        this.ultraDiscussionData = courseRespond;
        ShowDiscussionsTask task = new ShowDiscussionsTask(this, discussionThread, courseRespond, threadRespond, replyRespond,
                allSubjectRespond, courseInfo, grades, pagination);
        if (getActivity() != null) {
            // Mode 0 is used for a course that CommonUtil.isUltra accepts, and 1 otherwise. When
            // the fragment is detached, nothing is drawn.
            getActivity().runOnUiThread(new CourseDiscussionThreadRunnable(task, CommonUtil.isUltra(mCourseId) ? 0 : 1));
        }
    }

    @Override
    public void showParticipantList(CourseDiscussionThread discussionThread) {
        HashMap<String, String> params = new HashMap<>();
        // The participants page gets the ids, with the organization flag as a string that
        // parseBoolean reads back.
        params.put(CourseDiscussionResponseThreadComponent.REQUIRED_PARAMETER_COURSE_ID, mCourseId);
        params.put(CourseDiscussionResponseThreadComponent.REQUIRED_PARAMETER_GROUP_ID, groupId);
        params.put(CourseDiscussionResponseThreadComponent.REQUIRED_PARAMETER_THREAD_ID, threadId);
        params.put(CourseDiscussionResponseThreadComponent.REQUIRED_PARAMETER_IS_ORGANIZATION, String.valueOf(mIsOrganization));
        startComponent(com.melnofen.android.appkit.navigation.tools.ComponentURI.createComponentUriInternal("course_discussion_participants", params));
    }

    @Override
    public void showContentDeleteDialog(String titleString, String contentText) {
        // A delete started from the content side targets this page's thread as its seed post, not
        // a reply.
        showDeleteDialog(titleString, contentText, false, threadId, true);
    }

    @Override
    public void showDeleteDialog(String titleString, String contentText, boolean isReply, String threadId, boolean isSeedPost) {
        // A second delete request in quick succession shows no second dialog.
        if (mDoubleTapChecker.isMultipleTap()) {
            return;
        }
        BbKitAlertDialog dialog = BbKitAlertDialog.createAlertDialog(0, titleString, contentText, null,
                R.string.bbcourse_discussions_response_thread_delete_title,
                R.string.bbcourse_discussions_response_thread_cancel_title);
        dialog.show(requireFragmentManager(), "modal_dialog");
        // The listener holds the ids, so confirming deletes the right item on the right thread.
        dialog.setAlertDialogListener(new DeleteDialogListener(this, threadId, isReply, isSeedPost, dialog));
        dialog.setOnDismissListener(new AlertDismissListener(dialog, 3));
    }

    /**
     * Removes the item from the web view at once; the snack bar's undo brings it back, and its
     * dismissal commits the delete.
     */
    public void handleItemDeleted(String itemId, boolean isDeletingAll, boolean isRootPost) {
        // Only the Ultra web view drops the item at once; an Original thread keeps it on screen.
        if (CommonUtil.isUltra(mCourseId)) {
            ultraListAdapter.deleteItem(itemId, isDeletingAll);
        }
        // The root post and a response get different snack bar messages.
        String message = getString(isRootPost
                ? R.string.bbcourse_discussions_response_thread_deleted_snack_bar
                : R.string.bbcourse_discussions_response_thread_response_deleted_snack_bar);
        BbKitSnackBar.showAction(getActivity(), getSnackBarParentView(), message, BbKitSnackBar.SnackBarType.UNDO,
                new CourseDiscussionUndoHandler(this, itemId, isDeletingAll, isRootPost), BbKitSnackBar.SnackBarContentType.DISCUSSION);
    }

    @Override
    public void onSuccessPostReply(boolean deleteDraft, int position) {
        // Only ends the loading state; the thread is not reloaded here.
        dismissSkeletonAndPullToRefreshLoading();
    }

    @Override
    public void onSuccessPostDiscussion(boolean deleteDraft) {
        dismissSkeletonAndPullToRefreshLoading();
    }

    @Override
    public void reloadOriginalDiscussion() {
        mPresenter.reloadDiscussion();
    }

    @Override
    public void showDeleteSuccess(boolean reload, boolean setEmpty) {
        // With reload true the whole thread is fetched again; otherwise the page stays as drawn.
        if (reload) {
            mPresenter.loadThreadData(true);
        }
    }

    @Override
    public void showDeleteError(Throwable error, boolean reload, boolean setEmpty, String forumId) {
        // An offline error also raises the offline bar. In every case the retry bar keeps forumId,
        // setEmpty and reload for the next attempt.
        if (error != null && isOfflineModeError(error)) {
            showOfflineMsg(null, null, getOfflineBarView());
        }
        BbKitSnackBar.showAction(getActivity(), getSnackBarParentView(),
                getString(R.string.bbcourse_discussions_response_thread_not_deleted_snack_bar), BbKitSnackBar.SnackBarType.RETRY,
                new RetryDiscussionPostHandler(this, forumId, setEmpty, reload), BbKitSnackBar.SnackBarContentType.DISCUSSION);
    }

    @Override
    public void onFailurePostReply(Throwable error, boolean deleteDraft) {
        // Loading ends before the retry bar appears. A reply failure retries through
        // DiscussionRetryClickHandler with false.
        dismissSkeletonAndPullToRefreshLoading();
        BbKitSnackBar.showAction(getActivity(), getSnackBarParentView(), getString(R.string.bbcourse_journal_entry_not_posted),
                BbKitSnackBar.SnackBarType.RETRY, new DiscussionRetryClickHandler(this, false), BbKitSnackBar.SnackBarContentType.DISCUSSION);
    }

    @Override
    public void onFailurePostDiscussion(Throwable error, boolean deleteDraft) {
        // Same as a reply failure, except that the retry handler keeps deleteDraft.
        dismissSkeletonAndPullToRefreshLoading();
        BbKitSnackBar.showAction(getActivity(), getSnackBarParentView(), getString(R.string.bbcourse_journal_entry_not_posted),
                BbKitSnackBar.SnackBarType.RETRY, new RetryClickHandler2(this, deleteDraft), BbKitSnackBar.SnackBarContentType.DISCUSSION);
    }

    @Override
    public void handleError(Throwable error, boolean hasGoBack) {
        // The order matters. A detached fragment gets nothing, an offline error gets only the
        // offline bar, a special error gets its own handling, and other CommonExceptions get the
        // dialog. Any other error only ends loading.
        if (!isFragmentAvailable()) {
            return;
        }
        dismissSkeletonAndPullToRefreshLoading();
        if (isOfflineModeError(error)) {
            showOfflineMsg(null, null, getOfflineBarView());
            return;
        }
        if (error instanceof CommonException) {
            CommonException exception = (CommonException) error;
            if (handleSpecialError(exception)) {
                return;
            }
            // Organization pages use their own wording.
            String message = mIsOrganization
                    ? getString(R.string.bbcourse_discussion_response_thread_unavailable_error_organization)
                    : getString(R.string.bbcourse_discussion_response_thread_unavailable_error);
            mDialog = BbKitAlertDialog.createOkayAlertDialog(0, "", message, null);
            // Touching outside the dialog cannot close it.
            mDialog.setCanceledOnTouchOutside(false);
            // With hasGoBack the listener gets the exception's error; otherwise it gets null.
            mDialog.setAlertDialogListener(new DiscussionErrorDialogListener(this, hasGoBack ? exception.getError() : null));
            mDialog.show(this, "modal_dialog");
        }
    }

    /**
     * Finishes the page and tells the caller whether the thread (true) or the forum (false) is
     * gone.
     */
    public void prepareDiscussionsResultData(boolean isThread) {
        Intent data = new Intent();
        data.putExtra(CourseDiscussionResponseThreadComponent.REQUIRED_PARAMETER_NEEDS_RELOAD_DATA, true);
        data.putExtra(CourseDiscussionResponseThreadComponent.KEY_NAVIGATE_TO_THREAD, isThread);
        // -1 is Activity.RESULT_OK. The extras carry the reload request and the thread-or-forum
        // flag.
        setResult(-1, data);
        finish();
    }

    @Override
    public void closeCurrentPageAfterDeleted(String threadId, boolean isSeedPost) {
        Intent data = new Intent();
        data.putExtra(CourseDiscussionResponseThreadComponent.REQUIRED_PARAMETER_DELETE_DATA, true);
        data.putExtra(CourseDiscussionResponseThreadComponent.REQUIRED_PARAMETER_THREAD_ID, threadId);
        // isSeedPost is sent under the IS_PRESERVE_GRADE key.
        data.putExtra(CourseDiscussionResponseThreadComponent.REQUIRED_PARAMETER_IS_PRESERVE_GRADE, isSeedPost);
        setResult(-1, data);
        finish();
    }

    @Override
    public void showSkeletonLoading() {
        super.showSkeletonLoading();
    }

    /**
     * Opens one reply with its own replies on a new page of this component.
     */
    @Override
    public void openNextPostPage(String courseId, String groupId, String threadId, String threadContentId, boolean isAnonymous,
                                 boolean isGraded, String subtitle, String postId, boolean isOrganization) {
        // The new page's createPresenter reads these values. KEY_IS_RESPONSE_ITEM "true" and the
        // post id make it a reply page, while ids not given here, such as the parent folder and
        // assigned group, read as empty strings there and the role stays null.
        HashMap<String, String> params = new HashMap<>();
        params.put(CourseDiscussionResponseThreadComponent.REQUIRED_PARAMETER_COURSE_ID, courseId);
        params.put(CourseDiscussionResponseThreadComponent.REQUIRED_PARAMETER_GROUP_ID, groupId);
        params.put(CourseDiscussionResponseThreadComponent.REQUIRED_PARAMETER_THREAD_ID, threadId);
        params.put(CourseDiscussionResponseThreadComponent.REQUIRED_PARAMETER_THREAD_CONTENT_ID, threadContentId);
        params.put(CourseDiscussionResponseThreadComponent.REQUIRED_PARAMETER_IS_GRADED_THREAD, String.valueOf(isGraded));
        params.put(CourseDiscussionResponseThreadComponent.REQUIRED_PARAMETER_TITLE, subtitle);
        params.put(CourseDiscussionResponseThreadComponent.REQUIRED_PARAMETER_POST_ID, postId);
        params.put(CourseDiscussionResponseThreadComponent.REQUIRED_PARAMETER_IS_ORGANIZATION, String.valueOf(isOrganization));
        params.put(CourseDiscussionResponseThreadComponent.KEY_IS_RESPONSE_ITEM, String.valueOf(true));
        // Opened with REQUEST_CODE_NEXT_POST, so coming back from it reloads this thread.
        startComponentForResult(com.melnofen.android.appkit.navigation.tools.ComponentURI.createComponentUriInternal(
                CourseDiscussionResponseThreadComponent.COMPONENT_NAME, params), REQUEST_CODE_NEXT_POST);
    }

    @Override
    public void postEditDiscussionThread(StartThreadSubmitParams postDiscussionRequest) {
        mPresenter.postDiscussionWithParams(true, postDiscussionRequest);
    }

    @Override
    public void showBottomSheetDialog(List<BottomSheetItem> items) {
        // A new dialog is built each time. Item i sets the enabled state of the menu's i-th entry,
        // so items must follow the menu's order.
        mBottomSheetDialog = new BbKitBottomSheetDialog(requireContext());
        mBottomSheetDialog.updateData(R.menu.discussion_action_sheet_menu);
        for (int i = 0; i < items.size(); i++) {
            mBottomSheetDialog.setBottomSheetItemEnableState(i, items.get(i).isEnabled());
        }
        mBottomSheetDialog.setMenuItemClickListener(this);
        mBottomSheetDialog.show();
    }

    @Override
    public void cancelBottomSheetDialog() {
        // Null before the first sheet is shown, when there is nothing to dismiss.
        if (mBottomSheetDialog != null) {
            mBottomSheetDialog.dismiss();
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Both the popup menu and the bottom sheet land here. An unknown id counts as cancel, and
        // returning true marks the click as handled.
        if (item.getItemId() == R.id.act_participants) {
            mPresenter.onBottomSheetDialogItemClicked(BottomSheetItem.ItemTypeEnum.MENU_PARTICIPANT);
        } else if (item.getItemId() == R.id.act_settings) {
            mPresenter.onBottomSheetDialogItemClicked(BottomSheetItem.ItemTypeEnum.MENU_SETTINGS);
        } else if (item.getItemId() == R.id.act_delete) {
            mPresenter.onBottomSheetDialogItemClicked(BottomSheetItem.ItemTypeEnum.MENU_DELETE);
        } else {
            mPresenter.onBottomSheetDialogItemClicked(BottomSheetItem.ItemTypeEnum.MENU_CANCEL);
        }
        return true;
    }

    @Override
    public void showContentSettings() {
        // The settings page comes back with REQUEST_CODE_SETTINGS, which triggers a reload.
        startComponentForResult(mPresenter.getContentSettingsUri(),
                CourseDiscussionResponseThreadComponent.ContentSettings.REQUEST_CODE_SETTINGS);
    }

    @Override
    public Logger getLogger(String name) {
        return TelemetryKit.getInstance().getLogManager().getLogger(name);
    }

    @Override
    public boolean storageStatusWell() {
        // getExternalFilesDir returns null when shared storage is not available. A missing context
        // also counts as not well.
        return getContext() != null && getContext().getExternalFilesDir(null) != null;
    }

    @Override
    public boolean cameraPermissionAvailable() {
        return checkPermission(new String[]{android.Manifest.permission.CAMERA});
    }

    @Override
    public String getLocalStoragePath() {
        // Call this only when storageStatusWell is true: both requireContext and a null files
        // directory would throw here.
        return requireContext().getExternalFilesDir(null).getPath();
    }

    @Override
    public Context getResourceContext() {
        // Null once the fragment has left its activity.
        return getActivity();
    }

    @Override
    public void onNewUpdateRefreshRequired() {
        // Only shows the skeleton; the next dismissSkeletonAndPullToRefreshLoading call takes it
        // away.
        showSkeletonLoading();
    }

    @Override
    public void onComponentResult(int requestCode, int resultCode, Intent data) {
        // resultCode and data are not checked, so even a cancelled page triggers the reload.
        super.onComponentResult(requestCode, resultCode, data);
        // A reply page or the settings page may have changed the thread: load it again.
        if (requestCode == REQUEST_CODE_NEXT_POST
                || requestCode == CourseDiscussionResponseThreadComponent.ContentSettings.REQUEST_CODE_SETTINGS) {
            mPresenter.loadThreadData(true);
        }
    }

    // ---- DiscussionWebViewCallBackListener ----

    @Override
    public void startLazyLoading() {
        // Asks for the same full reload that onComponentResult uses.
        mPresenter.loadThreadData(true);
    }

    @Override
    public void focusTextArea() {
        expandComposeMessageEditor();
    }

    @Override
    public void deleteThreadResponse(String responseId) {
        // deleteThreadResponse and topicDelete make the same presenter call.
        mPresenter.showDeleteDialogFor(responseId, true, false);
    }

    @Override
    public void editThreadResponse(String responseId, String content) {
        topicEdit(responseId, content);
    }

    @Override
    public void topicEdit(String topicId, String topic) {
        // The dialog type must be set before goToComposeMessage, which reads it. Draft support,
        // the draft flag and the leaf flag are all false for a topic edit.
        dialogTypeEnum = DiscussionDialogTypeEnum.RESPONSE_EDIT;
        goToComposeMessage(topic, topicId, false, false, false);
    }

    @Override
    public void topicDelete(String topicId) {
        mPresenter.showDeleteDialogFor(topicId, true, false);
    }

    @Override
    public void onRepliesClick(String responseId) {
        mPresenter.onPostContentClicked(responseId);
    }

    @Override
    public void onWebLinkClicked(String url) {
        // The url is given as both arguments. The result is parsed to a Uri only for
        // startComponent to turn it back into a string.
        startComponent(Uri.parse(mPresenter.getFileViewUri(url, url)));
    }

    @Override
    public void onEditItem(String responseId, String data, boolean isDraft) {
        dialogTypeEnum = DiscussionDialogTypeEnum.RESPONSE_EDIT;
        // Unlike topicEdit, drafts are supported here, and the presenter says whether the post is
        // a leaf.
        goToComposeMessage(data, responseId, true, isDraft, mPresenter.isLeafPost());
    }

    @Override
    public void onDeleteItem(String responseId, boolean isDraft) {
        // Passes false and the draft flag, where the web-view delete paths pass true and false.
        mPresenter.showDeleteDialogFor(responseId, false, isDraft);
    }

    @Override
    public void onPostItem(String responseId, String data) {
        // Publishes the content of responseId as an edit: isDraft is 0, isEdit is true, the page
        // title is the subject and there is no attachment.
        submitReply(true, 0, true, title, data, null, responseId);
    }

    @Override
    public void toggleTopic(boolean isShowed) {
        // The expansion state is saved on the thread when one has been drawn, so a redraw can keep
        // it. The presenter hears of the change either way.
        if (discussionThread != null) {
            discussionThread.setContentExpanded(isShowed);
        }
        mPresenter.onExpandCallback(isShowed, DiscussionExpandableType.CONTENT_EXPAND.value());
    }

    @Override
    public void toggleFeedback(boolean isShowed) {
        if (discussionThread != null) {
            discussionThread.setFeedBackExpanded(isShowed);
        }
        // Same pattern as toggleTopic, with the feedback flag.
        mPresenter.onExpandCallback(isShowed, DiscussionExpandableType.FEEDBACK_EXPAND.value());
    }

    @Override
    public void toggleGradesDetails(boolean isShowed) {
        if (discussionThread != null) {
            discussionThread.setGradeExpanded(isShowed);
        }
        mPresenter.onExpandCallback(isShowed, DiscussionExpandableType.GRADE_EXPAND.value());
    }

    @Override
    public void rubricClick() {
        HashMap<String, String> params = new HashMap<>();
        // The grading detail page finds its criteria under this key.
        params.put("grading_criteria_id", mPresenter.getGradingCriteriaId());
        startComponent(CourseDiscussionResponseThreadComponent.buildGradingDetailComponentUri(params));
    }

    @Override
    public void onLoadComplete() {
        dismissSkeletonAndPullToRefreshLoading();
    }

    /**
     * Left empty, so unlike the base this page does not finish when asked. It ends through
     * prepareDiscussionsResultData or closeCurrentPageAfterDeleted.
     */
    @Override
    public void closeActivity() {
    }

    @Override
    public void onPause() {
        super.onPause();
        // An undo or retry snack bar from this page is closed when the page pauses, rather than
        // staying on screen.
        BbKitSnackBar.dismiss();
    }
}
