/*
 * Shows one course journal and lets the user read, post, edit and delete its entries, or, when
 * opened with is_next_page, one entry and its sub entries. Arguments are parsed into fields in
 * createPresenter and handed to CourseJournalPresenter, which does the loading and posting and
 * calls back through the viewer methods here. Many of those callbacks are posted to the UI thread,
 * and Ultra courses render through wvUltraDiscussionWebView. Instructors on the main page also get
 * a participant navigator whose arrows switch the profile and assigned user, then reload. Results
 * go back to the caller with codes -1 and 1004, and sub-entry pages are opened with request code
 * 104.
 */
package com.melnofen.android.coursediscussionresponsethread.journals.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.melnofen.android.appkit.dataprovider.DataProviderManager;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.appkit.navigation.Component;
import com.melnofen.android.appkit.navigation.tools.ComponentURI;
import com.melnofen.android.appkit.util.CommonUtil;
import com.melnofen.android.base.view.discussion.DiscussionWebViewCallBackListener;
import com.melnofen.android.base.view.discussion.UltraDiscussionWebView;
import com.melnofen.android.coursediscussionresponsethread.R;
import com.melnofen.android.coursediscussionresponsethread.base.ComponentBaseFragment;
import com.melnofen.android.coursediscussionresponsethread.discussiondetail.CourseDiscussionResponseThreadComponent;
import com.melnofen.android.coursediscussionresponsethread.discussiondetail.creatediscussion.DiscussionDialogTypeEnum;
import com.melnofen.android.coursediscussionresponsethread.discussiondetail.exception.CourseDiscussionThreadException;
import com.melnofen.android.coursediscussionresponsethread.discussiondetail.fragment.DiscussionExpandableType;
import com.melnofen.android.coursediscussionresponsethread.journals.CourseJournalDataProvider;
import com.melnofen.android.coursediscussionresponsethread.journals.model.JournalDetailModel;
import com.melnofen.android.coursediscussionresponsethread.journals.model.JournalEntriesModel;
import com.melnofen.android.coursediscussionresponsethread.journals.model.JournalParticipantListModel;
import com.melnofen.android.coursediscussionresponsethread.journals.model.JournalParticipantsDataModel;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.DocumentAttribute;
import com.melnofen.mobile.android.bbfoundation.exception.CommonError;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.telemetry.TelemetryKit;
import com.melnofen.mobile.android.bbfoundation.telemetry.logger.Logger;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbfoundation.util.DateFormatUtil;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;
import com.melnofen.mobile.android.bbkit.view.BbKitDoubleTapChecker;
import com.melnofen.mobile.android.bbkit.view.BbKitSnackBar;
import com.melnofen.mobile.android.bbkit.view.pulltorefresh.BbKitPullToRefreshLayout;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.CourseJournalDialogListener;
import unnamed.JournalInjectionData;
import unnamed.JournalErrorDialogListener;
import unnamed.JournalRetryAction;
import unnamed.JournalFragmentHolder;
import unnamed.AlertDismissListener;
import unnamed.FragmentHolder;
import unnamed.PostRetryListener;
import unnamed.JournalDeleteDialogListener;
import unnamed.DeleteUndoListener;
import unnamed.DeleteRetryListener;
import unnamed.DispatchTask2;
import unnamed.JournalPullToRefreshListener;
import unnamed.ToolbarInteractionListener;

/**
 * Fragment showing a course journal and its entries.
 */
@Instrumented
public class CourseJournalFragment extends ComponentBaseFragment<CourseJournalPresenter> implements CourseJournalContract.CourseJournalViewer, View.OnClickListener, DiscussionWebViewCallBackListener {


    /**
     * Set to true only in topicEdit in this class. While true, postEntry on a sub-entry page sends
     * an edit through doPostEntry instead of a new sub entry.
     */
    public boolean isEditing = false;
    /**
     * Comes from the string argument "journal_entry_allowed". Boolean.parseBoolean turns a missing
     * or empty value into false.
     */
    public boolean isJournalEntryAllowed = false;
    public boolean isAllowedComments = false;

    /**
     * instantiate the presenter and get the parameters from the bundle.
     */
    @Override
    public CourseJournalPresenter createPresenter() {
        // With no bundle, every field keeps its declared default (null strings, false, 0), and
        // those defaults are what the presenter receives.
        Bundle extras = getArguments();
        if (extras != null) {
            // Most arguments arrive as strings, including flags and numbers, so they are parsed
            // here. The "" defaults keep missing keys from becoming null.
            mCourseId = extras.getString("course_id", "");
            mIsOrganization = Boolean.parseBoolean(extras.getString("is_organization"));
            mCourseWorkId = extras.getString("coursework_id", "");
            mTitle = extras.getString("title", "");
            mPostId = extras.getString("post_id", "");
            // Parsed only when the key exists. A present value that is null or not numeric makes
            // Integer.parseInt throw NumberFormatException.
            if (extras.containsKey("participant_position"))
                participantPosition = Integer.parseInt(extras.getString("participant_position"));
            profileId = extras.getString("profile_id", "");
            journalId = extras.getString("journal_id", "");
            assignedUserId = extras.getString("journal_assigned_user_id", "");
            journalText = extras.getString("journal_text", "");
            if (extras.containsKey("participants_status_filter_type")) {
                // The same filter type is passed to getLocalParticipantsList in onViewCreated and
                // to getParticipantsList when more participants are paged in.
                participantsStatusFilterType = Integer.parseInt(extras.getString("participants_status_filter_type"));
            }
            if (extras.containsKey("participants_offset")) {
                participantsOffset = Integer.parseInt(extras.getString("participants_offset"));
            }
            // Unlike the other flags, this one is read with getBoolean. The caller must store it
            // as a real boolean, not as the text "true".
            isCreateJournal = extras.getBoolean("is_create_journal", false);
            // parseBoolean returns true only for "true", ignoring case. For example, "1" or ""
            // gives false, which makes this a main journal page.
            isNextPage = Boolean.parseBoolean(extras.getString("is_next_page", ""));
            isResponseItem = Boolean.parseBoolean(extras.getString("is_response_item", ""));
            selectedEntryDetails = extras.getString("selected_entry_details", "");
            isJournalEntryAllowed = Boolean.parseBoolean(extras.getString("journal_entry_allowed", ""));
            isAllowedComments = Boolean.parseBoolean(extras.getString("is_allowed_comments", ""));
            isEditDeleteAllowed = Boolean.parseBoolean(extras.getString("is_edit_delete_allowed", ""));
            Boolean.parseBoolean(extras.getString("journal_prompt_expanded", ""));
            mIsPushNotification = Boolean.parseBoolean(extras.getString("is_push_notification", ""));
        }

        // The presenter gets its own copies of these ids and flags at creation. A later
        // participant switch reaches it only through setProfileId and setAssignedUserId in
        // groupNavigation.
        return new CourseJournalPresenter(this, (CourseJournalDataProvider) getDataProvider(), mCourseId, mCourseWorkId, mIsOrganization,
                profileId, journalId, isNextPage, isAllowedComments, mPostId, selectedEntryDetails, journalText, isJournalEntryAllowed, assignedUserId, isEditDeleteAllowed, mIsPushNotification
        );
    }

    /**
     * Passed to getFileViewUri when a link in an entry is opened.
     */
    protected String mCourseWorkId = null;
    protected boolean mIsPushNotification = false;
    public String profileId;
    public String assignedUserId;
    public String journalId;
    public String journalText;
    /**
     * Assigned in onViewCreated, and getResourceContext returns it. Resource lookups through that
     * method need onViewCreated to have run first.
     */
    public FragmentActivity activity;
    /**
     * onRepliesClick copies this model into the presenter when the presenter's model has no
     * entries.
     */
    public JournalDetailModel journalDetail = new JournalDetailModel();
    /**
     * Set before a participant page is requested, so updateParticipantsList does not queue a
     * second request while one is pending.
     */
    public boolean isLoadingParticipants;
    /**
     * Offset of the next participant page. Paging is attempted only while it is above 1.
     */
    public int participantsOffset;
    /**
     * Assigned in updateGroupNavigationView. It can end with a placeholder model built with true
     * (isSkeletonLoading) while the next page is loading.
     */
    public List<JournalParticipantsDataModel> participants;
    public boolean isCreateJournal;
    public boolean isResponseItem = false;
    public String selectedEntryDetails;
    public int participantPosition;
    public int participantsStatusFilterType;
    public ArrayList participantList;
    /**
     * Index into participants of the participant whose entries are shown. The arrows move it by
     * one in each direction.
     */
    public int mSelectedGroupPosition = 0;
    /**
     * True on a page opened by openNextPostPage for a single entry. It switches every load between
     * the journal's entries and that entry's sub entries.
     */
    public boolean isNextPage = false;
    public boolean isEditDeleteAllowed;


    /**
     * set up the listeners and the toolbar and load the journal entries.
     */

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        activity = getActivity();
        initListener(this);
        mPullToRefreshLayout.setPullToRefreshListener(new JournalPullToRefreshListener(this));
        // Taps repeated within 1000 ms are ignored. This one checker is shared by showDeleteDialog
        // and onClick.
        mDoubleTapChecker = new BbKitDoubleTapChecker(1000L);
        // Only instructors on the main page fetch participants. Sub-entry pages never show the
        // participant navigator.
        if (CommonUtil.isInstructorRole(null) && !isNextPage)
            mPresenter.getLocalParticipantsList(true, participantsStatusFilterType);
        // The skeleton stays visible until hideSkeleton or the onLoadComplete task clears it after
        // the data arrives.
        showSkeletonLoading();
        if (getToolbar() != null) {
            getToolbar().setTitle(mTitle);
            getToolbar().setNavIconStyle(Component.Mode.PUSHED);
            getToolbar().addToolbarInteractionListener(new ToolbarInteractionListener(this));
        }
        super.getToolbar().setVisibility(View.GONE);
        // The first load starts from the default offset with refresh set.
        reloadEntries(true);
        // In create mode the composer opens at once with empty content for mPostId. The dialog
        // type is set to CREATE_DISCUSSION before that, so later editor callbacks know what is
        // being composed.
        if (isCreateJournal) {
            getToolbar().setVisibility(View.GONE);
            activity.setTheme(R.style.BbCourseDiscussionResponseThreadAppTheme);
            dialogTypeEnum = DiscussionDialogTypeEnum.CREATE_DISCUSSION;
            goToComposeMessage("", mPostId, false, false, false);
        }
        // Applied once here and again from onConfigurationChanged when the orientation changes.
        updateTabletMargins();
    }


    /**
     * apply the horizontal margins of the containers on tablets.
     */
    public final void updateTabletMargins() {
        // Phones keep the margins from the layout. Tablets use one dimension in portrait and
        // another in landscape.
        if (DeviceUtil.isTablet(getResourceContext())) {
            View rlContainer = mRlDiscussionContainer;
            int horizontalMargin = DeviceUtil.isPortrait(requireContext())
                    ? getResources().getDimensionPixelSize(R.dimen.course_discussions_list_margin_horizontal)
                    : getResources().getDimensionPixelSize(R.dimen.course_discussions_list_margin_tablet_landscape_horizontal);

            // Apply dynamic horizontal margins
            if (rlContainer != null && rlContainer.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) rlContainer.getLayoutParams();
                params.leftMargin = horizontalMargin;
                params.rightMargin = horizontalMargin;
                rlContainer.requestLayout();
            }
            if (mLlReplyViewContainer != null && mLlReplyViewContainer.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams replyParams = (ViewGroup.MarginLayoutParams) mLlReplyViewContainer.getLayoutParams();
                replyParams.leftMargin = horizontalMargin;
                replyParams.rightMargin = horizontalMargin;
                mLlReplyViewContainer.requestLayout();
            }
        }
    }

    /**
     * detect the configuration change to update the ui for the course journal fragment.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only landscape and portrait trigger an update. ORIENTATION_UNDEFINED, or any other
        // change that keeps the orientation value, does nothing here.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE || newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            updateTabletMargins();
        }
    }

    /**
     * show the loaded journal details on the UI thread.
     */
    @Override
    public void loadJournalDetails(JournalDetailModel journalDetailDto, JSONObject content, JSONArray entries, JSONArray subEntries, JSONObject feedBackText, JSONObject settings, JSONObject grades) {
        // The presenter can call this off the main thread, so the injection task is posted to the
        // UI thread. The web view listener below is set right away, possibly before that task
        // runs.
        activity.runOnUiThread(new JournalInjectionData(this, journalDetailDto, content, grades, entries, subEntries, feedBackText, settings));
        if (CommonUtil.isUltra(mCourseId))
            wvUltraDiscussionWebView.setCallBackListener(this);
    }

    /**
     * load the participants list and update the navigation view.
     */
    @Override
    public void loadParticipantsList(JournalParticipantListModel participantListModel) {
        // The list is stored even for non-instructors. It is shown only under the same role and
        // page check used in onViewCreated.
        participantList = participantListModel.getParticipantModelList();
        if (CommonUtil.isInstructorRole(null) && !isNextPage) {
            updateGroupNavigationView(participantList, participantPosition);
            mGroupNavContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPostItem(String point, String replyText) {
    }

    /**
     * handle the delete postId click and show the confirmation dialog.
     */
    @Override
    public void onDeleteItem(String postId, boolean replyboolean) {
        // false marks an entry delete, while topicDelete passes true for the thread post. The
        // presenter answers through showDeleteDialog.
        mPresenter.showDeleteEntryDialog(postId, false, false);
    }

    /**
     * handle the delete thread post click and show the confirmation dialog.
     */
    @Override
    public void topicDelete(String postId) {
        mPresenter.showDeleteEntryDialog(postId, true, false);
    }

    /**
     * delete the thread response.
     */
    @Override
    public void deleteThreadResponse(String postId) {
        // A thread response delete follows the same path as a topic delete.
        topicDelete(postId);
    }

    /**
     * handle the edit postId click and go to the composed message page.
     */
    @Override
    public void onEditItem(String postId, String postContent, boolean replyboolean) {
        // RESPONSE_EDIT is set before the composer opens, so onDataChanged posts the edited text
        // when the editor reports it.
        dialogTypeEnum = DiscussionDialogTypeEnum.RESPONSE_EDIT;
        goToEntryComposeMessage(postContent, postId, replyboolean, false, true, false);
    }

    /**
     * edit the thread response.
     */
    @Override
    public void editThreadResponse(String postId, String threadContent) {
        topicEdit(postId, threadContent);
    }

    /**
     * handle the edit thread and go to the composed message page.
     */
    @Override
    public void topicEdit(String postId, String postContent) {
        dialogTypeEnum = DiscussionDialogTypeEnum.RESPONSE_EDIT;
        // This flag makes a later postEntry on a sub-entry page an edit, and also sets the 1004
        // result through setResultForEdit.
        isEditing = true;
        goToEntryComposeMessage(postContent, postId, false, false, true, false);
    }

    /**
     * show the delete confirmation dialog.
     */
    @Override
    public void showDeleteDialog(String title, String message, boolean isReply, String postId, boolean isDirectPost) {
        // A second tap within the checker's window is dropped, so two confirmation dialogs cannot
        // stack.
        if (!mDoubleTapChecker.isMultipleTap()) {
            BbKitAlertDialog baseAlertDialog = BbKitAlertDialog.createAlertDialog(0, title, message, null,
                    R.string.bbcourse_discussions_response_thread_delete_title,
                    R.string.bbcourse_discussions_response_thread_cancel_title);
            baseAlertDialog.show(requireFragmentManager(), "modal_dialog");
            // The listener keeps the post id, the reply flag, the direct-post flag and the dialog,
            // so the confirm button can act on this exact entry.
            baseAlertDialog.setAlertDialogListener(new JournalDeleteDialogListener(this, postId, isReply, isDirectPost, baseAlertDialog));
            baseAlertDialog.setOnDismissListener(new AlertDismissListener(baseAlertDialog, 3));
        }
    }

    /**
     * show the delete error and retry the delete option.
     */
    @Override
    public void showDeleteError(Throwable throwable, boolean isDirectPost, String postId, String parentId) {
        // An offline error shows the offline bar and then still falls through to the retry snack
        // bar below. Only a CommonException that handleSpecialError handles ends the method here.
        if (throwable != null && isOfflineModeError(throwable)) {
            showOfflineMsg(null, new JournalRetryAction(this, false), getOfflineBarView());
        } else if (throwable instanceof CommonException && handleSpecialError((CommonException) throwable)) {
            return;
        }
        String message = "";
        // For a seed entry the message stays "", so the retry bar appears without text.
        if (!mPresenter.isSeedEntry) {
            message = getResourceContext().getString(R.string.bbcourse_journal_entry_not_deleted);
        }
        // On Ultra courses the pending delete is cleared and the list is refreshed from the
        // server. This restores the item that deleteEntryWithUndo already removed from the web
        // view.
        if (CommonUtil.isUltra(mCourseId)) {
            mPresenter.clearDeleteItem();
            if (isNextPage) {
                mPresenter.loadJournalSubEntryDetail(true, mPostId, false);
            } else {
                mPresenter.loadJournalEntries(true, false);
            }
        }
        // The retry listener gets both parentId and postId, so a retry deletes the same entry
        // again.
        BbKitSnackBar.showAction(getActivity(), getSnackBarParentView(), message, BbKitSnackBar.SnackBarType.RETRY,
                new DeleteRetryListener(this, parentId, postId), BbKitSnackBar.SnackBarContentType.DISCUSSION);
    }

    /**
     * show the delete success message and update the ui.
     */
    @Override
    public void showDeleteSuccess(boolean isDirectPost) {
        // The presenter decides the next step after a delete, such as closing the page or updating
        // the list.
        mPresenter.onPostDeleted(isDirectPost);
    }

    /**
     * close the page and pass the deleted entry back to the caller.
     */
    @Override
    public void closeCurrentPageAfterDeleted(String postId, boolean isPreserveGrade) {
        // The caller reads these extras in onComponentResult. With request code 104, delete_data
        // true makes it remove "reply_" plus post_id from its own list.
        Intent data = new Intent();
        data.putExtra("delete_data", true);
        data.putExtra("post_id", postId);
        data.putExtra("is_preserve_grade", isPreserveGrade);
        data.putExtra("journal_id", mPresenter.mJournalId);
        // -1 is Activity.RESULT_OK, the code that onComponentResult checks before reading
        // delete_data.
        setResult(-1, data);
        finish();
    }

    /**
     * Resets the page offset to the presenter's default before loading, so a reload always starts
     * from the first page. A sub-entry page reloads mPostId's sub entries, and the main page
     * reloads the full journal detail.
     */
    public final void reloadEntries(boolean isRefresh) {
        if (isNextPage) {
            mPresenter.setSubEntriesLimitOffset(mPresenter.mLimit, mPresenter.mDefaultOffset);
            mPresenter.loadJournalSubEntryDetail(isRefresh, mPostId);
        } else {
            mPresenter.setEntriesLimitOffset(mPresenter.mLimit, mPresenter.mDefaultOffset);
            mPresenter.loadJournalDetail(isRefresh, true);
        }
    }

    @Override
    public String getLocalStoragePath() {
        return null;
    }

    @Override
    public Logger getLogger(String name) {
        // Each logger is fetched by name from the shared telemetry log manager.
        return TelemetryKit.getInstance().getLogManager().getLogger(name);
    }

    /**
     * when the entry is deleted, show the message in the snack bar and undo the post.
     */
    public final void deleteEntryWithUndo(final String itemId, final boolean isThreadHeader, final boolean isDirectPost) {
        // On Ultra courses the item leaves the web view at once and is given the current entry
        // count. The undo listener carries the same three arguments, so undo can reverse this
        // exact item.
        if (CommonUtil.isUltra(mCourseId))
            wvUltraDiscussionWebView.deleteItem(itemId, mPresenter.journalDetail.getEntriesCount());
        String message = getResourceContext().getString(R.string.bbcourse_journal_entry_deleted);
        BbKitSnackBar.showAction(getActivity(), getSnackBarParentView(), message, BbKitSnackBar.SnackBarType.UNDO,
                new DeleteUndoListener(this, itemId, isThreadHeader, isDirectPost), BbKitSnackBar.SnackBarContentType.DISCUSSION);
    }

    /**
     * handle the error and show the offline message or an error dialog.
     */
    @Override
    public void handleError(Throwable throwable, boolean isDirectPost) {
        // All UI work is skipped when isFragmentAvailable reports false.
        if (!isFragmentAvailable()) return;
        // Only failures that are not direct posts end the skeleton and pull-to-refresh indicators.
        if (!isDirectPost) {
            dismissSkeletonAndPullToRefreshLoading();
        }
        // The offline retry reuses isDirectPost, so a retry repeats the same kind of load.
        if (isOfflineModeError(throwable)) {
            showOfflineMsg(null, new JournalRetryAction(this, isDirectPost),
                    getOfflineBarView());
            return;
        }
        // A CommonException whose handleSpecialError returns true is fully handled elsewhere.
        // Every other case picks a message below.
        if (!(throwable instanceof CommonException) || !handleSpecialError((CommonException) throwable)) {
            String message = "";
            if (throwable instanceof CommonException) {
                // For example, TOOL_SETTING_DISABLED gives the private-access text. Any other
                // CommonError gives the organization or course unavailable text, chosen by
                // mIsOrganization.
                message = (((CommonException) throwable).getError() == CommonError.TOOL_SETTING_DISABLED)
                        ? getString(com.melnofen.android.appkit.R.string.appkit_common_error_private_accessible_error_desc)
                        : mIsOrganization
                        ? getString(R.string.bbcourse_journal_unavailable_error_organization)
                        : getString(R.string.bbcourse_journal_unavailable_error);
            } else if (throwable instanceof CourseDiscussionThreadException) {
                CourseDiscussionThreadException.CourseDiscussionThreadErrorCode errorCode = ((CourseDiscussionThreadException) throwable).getCode();
                // Only DISCUSSION_UNAVAILABLE gets text, and here the organization flag is read
                // again from the arguments. Other codes give "", so no dialog appears.
                message = errorCode == CourseDiscussionThreadException.CourseDiscussionThreadErrorCode.DISCUSSION_UNAVAILABLE
                        ? (Boolean.parseBoolean(requireArguments().getString("is_organization", ""))
                        ? getString(R.string.bbcourse_journal_unavailable_error_organization)
                        : getString(R.string.bbcourse_journal_unavailable_error))
                        : "";
            }
            // A CommonException always gets a dialog that also handles its error. For other errors
            // a plain dialog appears only when the message is not empty; any other throwable type
            // shows nothing.
            if (throwable instanceof CommonException) {
                showErrorDialogWithMessage(message, ((CommonException) throwable).getError());
            } else if (!StringUtil.isEmpty(message)) {
                mDialog = BbKitAlertDialog.createOkayAlertDialog(0, "", message, null);
                mDialog.show(this, "modal_dialog");
            }
        }
    }

    /**
     * show the error dialog with the message and handle the error.
     */
    private void showErrorDialogWithMessage(String errorMessage, CommonError error) {
        mDialog = BbKitAlertDialog.createOkayAlertDialog(
                0,
                "",
                errorMessage,
                null
        );
        // A tap outside does not close it, so the dialog can be closed only through its button,
        // which goes to JournalErrorDialogListener.
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setAlertDialogListener(new JournalErrorDialogListener(this, error));
        mDialog.show(this, "modal_dialog");
    }

    @Override
    public Context getResourceContext() {
        return activity;
    }

    /**
     * navigate to the group and set the profile id and assigned user id.
     */
    public void groupNavigation() {
        // Example: with three participants and position 1, participant 1's profile id and
        // membership id go to the presenter, and the entries reload for that participant.
        if (mSelectedGroupPosition >= 0 && participants != null && participants.size() > 0) {
            profileId = participants.get(mSelectedGroupPosition).getUser().getProfileId();
            participants.get(mSelectedGroupPosition).getUser().getDisplayName();
            // This local shadows the assignedUserId field. Only the presenter gets the new
            // membership id, and the field keeps its earlier value.
            String assignedUserId = participants.get(mSelectedGroupPosition).getMembershipId();
            mPresenter.setProfileId(profileId);
            mPresenter.setAssignedUserId(assignedUserId);
            showSkeletonLoading();
            reloadEntries(true);
        }
    }

    /**
     * update the participants list and load more participants.
     */
    public void updateParticipantsList() {
        // Loads more only near the end of the list. For example, with 20 participants, position 10
        // gives 20 <= 20 and requests a page, while position 9 gives 20 <= 19 and does not.
        // participants must already be set.
        if (participantsOffset > 1 && !isLoadingParticipants && participants.size() <= mSelectedGroupPosition + 10) {
            isLoadingParticipants = true;
            // The placeholder is built with true, so updateGroupNavigationView and
            // showNextParticipant treat it as still loading.
            JournalParticipantsDataModel journalGroupDataModel = new JournalParticipantsDataModel(true);
            participants.add(journalGroupDataModel);
            mPresenter.setParticipantLimitOffset(mPresenter.mLimit, participantsOffset);
            mPresenter.getParticipantsList(false, participantsStatusFilterType);
        }
    }

    /**
     * Result code 1004 tells the caller, in its onComponentResult, to reload the journal detail.
     * The page stays open because finish is not called.
     */
    public void setResultForEdit() {
        Intent data = new Intent();
        data.putExtra("header_entry_edited", true);
        setResult(1004, data);
    }

    /**
     * finish the page and tell the caller whether to navigate back.
     */
    public void prepareResultData(boolean navigateToBack) {
        Intent data = new Intent();
        data.putExtra("navigate_to_back", navigateToBack);
        // Unlike setResultForEdit, this closes the page right after setting RESULT_OK.
        setResult(-1, data);
        finish();
    }

    /**
     * update the group navigation view and update the ui for the participants.
     */
    public void updateGroupNavigationView(List<JournalParticipantsDataModel> participantList, int position) {
        // The title loses its compound drawables, so only the participant's display name shows.
        mDiscussionGroupTitle.setCompoundDrawables(null, null, null, null);
        this.participants = participantList;
        this.mSelectedGroupPosition = position;
        // position must be a valid index into participantList. Otherwise get throws
        // IndexOutOfBoundsException.
        JournalParticipantsDataModel dataModel = participantList.get(position);
        mDiscussionGroupTitle.setText(dataModel.getUser().getDisplayName());
        mIvLeftNewness.setVisibility(View.GONE);
        mIvRightNewness.setVisibility(View.GONE);
        // The left arrow is hidden on the first participant and the right arrow on the last. For
        // example, with size 5, position 4 hides the right arrow.
        if (mSelectedGroupPosition == 0) {
            mLeftNavigationArrow.setVisibility(View.GONE);
        } else {
            mLeftNavigationArrow.setVisibility(View.VISIBLE);
        }
        if (mSelectedGroupPosition == participantList.size() - 1) {
            mRightNavigationArrow.setVisibility(View.GONE);
        } else {
            // If the next item is the loading placeholder, a skeleton arrow stands in for the
            // right arrow until the real data replaces it.
            if (participants.get(mSelectedGroupPosition + 1).isSkeletonLoading()) {
                mRightNavigationSkeletonArrow.setVisibility(View.VISIBLE);
                mRightNavigationArrow.setVisibility(View.GONE);
            } else {
                mRightNavigationSkeletonArrow.setVisibility(View.GONE);
                mRightNavigationArrow.setVisibility(View.VISIBLE);
            }
        }
        mGroupNavContainer.setVisibility(View.VISIBLE);
    }

    /**
     * hide the skeleton loading and show the content.
     */
    @Override
    public void onLoadComplete() {
        // getActivity is null once the fragment is detached, and then the task is not posted.
        if (getActivity() != null) {
            getActivity().runOnUiThread(new FragmentHolder(this, 0));
        }
    }


    @Override
    public void cancelBottomSheetDialog() {
    }

    /**
     * on click of the left navigation and right navigation,
     * if clicked on left navigation, decrement the position
     * if clicked on right navigation, increment the position.
     */
    @Override
    public void onClick(View view) {
        // Every click goes through the shared double-tap checker first. Repeated taps within 1000
        // ms do nothing.
        if (!mDoubleTapChecker.isMultipleTap(view)) {
            if (view.getId() == R.id.iv_ultra_send) {
                // new Handler() throws on a thread without a Looper. In that case the editor
                // collapses and the exception is logged instead of the task running 300 ms later.
                try {
                    Handler handler = new Handler();
                    handler.postDelayed(new FragmentHolder(this, 2), 300L);
                } catch (Exception e) {
                    collapseComposeMessageEditor();
                    Logr.error("CourseJournalFragment", "Exception caught", e);
                }
                resetBBEditorReplyView(isNextPage);
                // The editor content is posted as a seed entry, with isSeedEntry true and isReply
                // false, for mPostId.
                postEntry(mTitle, mUltraReplyView.getBbEditorData(), mPostId, true, false);
            } else if (view.getId() == R.id.iv_ultra_expand) {
                expandComposeMessageEditor();
            } else if (view.getId() == R.id.iv_ultra_collapse) {
                collapseComposeMessageEditor();
            } else if (view.getId() == R.id.frm_left_navigation_arrow) {
                // Unsent text in the editor triggers a confirmation first. Otherwise the view
                // moves one participant back and reloads that participant's entries.
                if (mSelectedGroupPosition >= 0) {
                    if (!StringUtil.isEmpty(mUltraReplyView.getBbEditorData())) {
                        showPostConfirmDialog(true);
                    } else {
                        updateGroupNavigationView(participants, mSelectedGroupPosition - 1);
                        groupNavigation();
                    }
                }
            } else if (view.getId() == R.id.frm_right_navigation_arrow) {
                // Same rule as the left arrow. showNextParticipant stops at a loading placeholder.
                if (mSelectedGroupPosition < participants.size()) {
                    if (!StringUtil.isEmpty(mUltraReplyView.getBbEditorData())) {
                        showPostConfirmDialog(false);
                    } else {
                        showNextParticipant();
                    }
                }
            }
        }
    }


    /**
     * show the confirmation dialog to confirm the post confirmation
     * if true, navigate to the previous page ,
     * if false, navigate to the next page.
     */
    public final void showPostConfirmDialog(boolean isPrevious) {
        BbKitAlertDialog baseAlertDialog = BbKitAlertDialog.createAlertDialog(0, getString(R.string.bbcourse_journal_post_entry), getString(R.string.bbcourse_journal_post_entry_description), null,
                com.melnofen.mobile.android.bbkit.R.string.bbkit_continue, R.string.bbcourse_discussions_response_thread_cancel_title);
        baseAlertDialog.show(requireFragmentManager(), "modal_dialog");
        // The listener gets the direction, so after the user confirms it can move to the previous
        // or the next participant.
        baseAlertDialog.setAlertDialogListener(new CourseJournalDialogListener(this, isPrevious, baseAlertDialog));
        baseAlertDialog.setOnDismissListener(new AlertDismissListener(baseAlertDialog, 4));
    }

    /**
     * show the next participant in the participants list and navigate to it.
     */
    public final void showNextParticipant() {
        // Needs an item after the current one. If that item is the loading placeholder, only the
        // arrows change and nothing reloads.
        JournalParticipantsDataModel nextparticipants = participants.get(mSelectedGroupPosition + 1);
        if (nextparticipants.isSkeletonLoading()) {
            mRightNavigationSkeletonArrow.setVisibility(View.VISIBLE);
            mRightNavigationArrow.setVisibility(View.GONE);
        } else {
            updateGroupNavigationView(participants, mSelectedGroupPosition + 1);
            groupNavigation();
        }
    }

    /**
     * detect the result of the component and perform the result.
     */
    @Override
    public void onComponentResult(int requestCode, int resultCode, Intent data) {
        super.onComponentResult(requestCode, resultCode, data);
        // 104 is the request code used by openNextPostPage. A sub page that deleted its entry
        // returns RESULT_OK with delete_data, and data must then carry extras.
        if (resultCode == -1 && requestCode == 104) {
            if (data.getExtras().getBoolean("delete_data")) {
                // The web view id is "reply_" plus the post id. For example, post_id "42" becomes
                // "reply_42".
                String postId = "reply_" + data.getExtras().getString("post_id");
                // isSeedEntry is cleared, so if this delete fails, showDeleteError shows the
                // not-deleted message.
                mPresenter.isSeedEntry = false;
                deleteEntryWithUndo(postId, false, false);
            }
        } else if (resultCode == 1004) {
            mPresenter.loadJournalDetail(false, true);
        } else if (requestCode == 104) {
            mPresenter.loadJournalDetail(false, true);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void openCamera(Uri fileUri) {}

    @Override
    public boolean storageStatusWell() {
        return false;
    }

    @Override
    public boolean cameraPermissionAvailable() {
        return false;
    }

    /**
     * open the replies of the given entry.
     */

    @Override
    public void onRepliesClick(String repliesId) {
        if (mPresenter.journalDetail != null && CollectionUtil.size(mPresenter.journalDetail.getEntries()) == 0) {
            mPresenter.journalDetail = journalDetail;
        }
        mPresenter.onPostContentClicked(repliesId);
    }

    @Override
    public void openNextPostPage(String courseId, String title, String postId, boolean isOrganization,
                                 String journalId, JournalEntriesModel model, boolean entryAllowed, boolean commentsAllowed) {
        JSONObject discussionUnit = new JSONObject();
        try {
            String canEdit = "0";
            String canDelete = "0";
            // A closed journal sends "0" for both permissions. Otherwise each is "1" only when
            // entries are allowed and the model allows edit and delete.
            if (getPresenter().journalDetail.isClosed()) {
                discussionUnit.put(JOURNAL_UNIT_CAN_EDIT, canEdit);
                discussionUnit.put(JOURNAL_UNIT_CAN_DELETE, canDelete);
            } else {
                discussionUnit.put(JOURNAL_UNIT_CAN_EDIT, (entryAllowed && model.isEditDeleteAllowed()) ? "1" : canEdit);
                discussionUnit.put(JOURNAL_UNIT_CAN_DELETE, (entryAllowed && model.isEditDeleteAllowed()) ? "1" : canDelete);
            }
            // Each double quote becomes \" and each newline becomes the two characters \n. For
            // example, say "hi" followed by a newline and bye becomes one line of escaped text
            // that can sit inside a double-quoted string literal.
            String content = model.getText() != null ? model.getText().replaceAll("\"", "\\\\\"").replace("\n", "\\n") : "";
            discussionUnit.put("discussionContent", content);
            if (model.getSender() != null) {
                // The avatar key is added only when the presenter returns a non-null URL. Initial
                // and name are added whenever a sender exists.
                String avatarUrl = mPresenter.getValidAvatarUrl(model.getSender().getAvatarUrl());
                if (avatarUrl != null) discussionUnit.put("userAvatar", avatarUrl);
                discussionUnit.put("userInitial", model.getSender().getInitial());
                discussionUnit.put("userName", model.getSender().getDisplayName());
            }
            String date = DateFormatUtil.formatDateOrTimeSmall(new Date(model.getUpdatedDate()), getResourceContext());
            // The edited label is added in front of the date when compareTwoDates returns true for
            // the created and updated dates.
            if (mPresenter.compareTwoDates(new Date(model.getCreatedDate()), new Date(model.getUpdatedDate()))) {
                date = getResourceContext().getString(R.string.bbcourse_discussions_response_edited_with_brackets) + " " + date;
            }
            discussionUnit.put("discussionDate", date);
            discussionUnit.put("discussionId", postId);
            discussionUnit.put("header", this.getResourceContext().getString(R.string.bbcourse_discussions_response_thread_topic));
            String discussionHeader = model.getText() != null
                    ? model.getText().replaceAll("\"", "\\\\\"").replace("\n", "\\n")
                    : "";
            discussionUnit.put("Topic", discussionHeader);
        } catch (Exception e) {
            // A JSON failure is only logged, so the sub page receives whatever keys were added
            // before the failure.
            Logr.error("CourseJournalFragment", "Exception caught", e);
        }

        // These strings become the new page's arguments for createPresenter. is_next_page "true"
        // makes it a sub-entry page, and its result comes back through onComponentResult with
        // request code 104.
        HashMap<String, String> params = new HashMap<>();
        params.put("selected_entry_details", JSONObjectInstrumentation.toString(discussionUnit));
        params.put("course_id", courseId);
        params.put("journal_id", journalId);
        params.put("title", title);
        params.put("is_allowed_comments", String.valueOf(commentsAllowed));
        params.put("journal_entry_allowed", String.valueOf(entryAllowed));
        params.put("post_id", postId);
        params.put("coursework_id", mPresenter.mCourseWorkId);
        params.put("is_organization", String.valueOf(isOrganization));
        params.put("is_edit_delete_allowed", String.valueOf(model.isEditDeleteAllowed()));
        params.put("is_next_page", String.valueOf(true));
        params.put("is_response_item", String.valueOf(true));
        startComponentForResult(ComponentURI.createComponentUriInternal("coursejournal", params), 104);
    }

    /**
     * open the grading criteria details.
     */
    @Override
    public void rubricClick() {
        HashMap<String, String> params = new HashMap<>();
        // The id comes from the presenter's loaded data and becomes the grading detail component's
        // only parameter.
        params.put("grading_criteria_id", mPresenter.getGradingCriteriaId());
        startComponent(CourseDiscussionResponseThreadComponent.buildGradingDetailComponentUri(params));
    }

    /**
     * show the participants list on the UI thread.
     */
    @Override
    public void showParticipantsList(final JournalParticipantListModel participantListModel) {
        // The list is handed to DispatchTask2 on the UI thread, since the presenter may call from
        // another thread.
        requireActivity().runOnUiThread(new DispatchTask2(10, this, participantListModel));
    }

    /**
     * start the lazy loading and load the journal entries.
     */
    @Override
    public void startLazyLoading() {
        // Unlike reloadEntries, this continues from the presenter's stored offset with refresh
        // false, so the next page is requested, not the first.
        if (isNextPage) {
            mPresenter.setSubEntriesLimitOffset(mPresenter.mLimit, mPresenter.mSubEntriesOffset);
            mPresenter.loadJournalSubEntryDetail(false, mPostId);
        } else {
            mPresenter.setEntriesLimitOffset(mPresenter.mLimit, mPresenter.mEntriesOffset);
            mPresenter.loadJournalEntries(false);
        }
    }

    /**
     * post a new entry, a sub entry or an edited entry.
     */
    public final void postEntry(String title, String content, String postId, boolean isSeedEntry, boolean isReply) {
        // A sub-entry page in edit mode sets the 1004 result and posts the edit. A sub-entry page
        // not in edit mode posts a sub entry under postId.
        if (isNextPage) {
            if (isEditing) {
                setResultForEdit();
                mPresenter.doPostEntry(isReply, mCourseId, postId, title, content, isEditing);
            } else {
                mPresenter.doPostSubEntry(isReply, mCourseId, content, postId);
            }
        } else {
            // On the main page only seed entries are posted. For example, an edit from
            // onDataChanged with isFreeFormViewMode false posts nothing here.
            if (isSeedEntry) {
                mPresenter.doPostEntry(isReply, mCourseId, postId, title, content, isEditing);
            }
        }
    }

    /**
     * show the snack bar message for the posted or edited entry.
     */
    @Override
    public void onSuccessPostEntry(boolean isReply, int entryId) {
        // isReply picks the edited message over the added message.
        String message = (isReply) ?
                getResourceContext().getString(R.string.bbcourse_journal_entry_edited) :
                getResourceContext().getString(R.string.bbcourse_journal_entry_added);
        BbKitSnackBar.showMessage(getActivity(), getSnackBarParentView(), message, BbKitSnackBar.SnackBarContentType.DISCUSSION);
    }

    /**
     * on failure of post the entry, it shows the snack bar and it retry the post.
     */
    @Override
    public void onFailurePostEntry(boolean isReply, String postId) {
        // The FragmentHolder task is posted to the UI thread before the retry bar appears. The
        // retry listener keeps isReply and postId, so the same post can be sent again.
        requireActivity().runOnUiThread(new FragmentHolder(this, 1));
        String message = (isReply)
                ? getString(R.string.bbcourse_journal_entry_not_edited)
                : getString(R.string.bbcourse_journal_entry_not_posted);
        BbKitSnackBar.showAction(getActivity(), getSnackBarParentView(), message, BbKitSnackBar.SnackBarType.RETRY
                , new PostRetryListener(this, isReply, postId), BbKitSnackBar.SnackBarContentType.DISCUSSION);
    }

    @Override
    public void closeActivity() {

    }


    /**
     * open the file view component for the clicked link.
     */
    @Override
    public void onWebLinkClicked(String url) {
        // The presenter turns the link and mCourseWorkId into a file-view component URI.
        Uri uri = Uri.parse(mPresenter.getFileViewUri(url, mCourseWorkId));
        startComponent(uri);
    }

    @Override
    public void focusTextArea() {

    }

    /**
     * dismiss the offline bar.
     */
    @Override
    public void checkOfflineBar() {
        dismissOfflineBar();
    }

    @Override
    public void showContentSettings() {
    }

    @Override
    public void toggleFeedback(boolean isExpanded) {
        // The expanded state is stored in the model first, then the presenter is told which
        // section changed.
        mPresenter.journalDetail.setFeedbackExpandedSatus(isExpanded);
        getPresenter().onExpandCallback(isExpanded, DiscussionExpandableType.FEEDBACK_EXPAND.value());
    }

    @Override
    public void toggleGradesDetails(boolean isExpanded) {
        mPresenter.journalDetail.setGradeExpandedStatus(isExpanded);
        getPresenter().onExpandCallback(isExpanded, DiscussionExpandableType.GRADE_EXPAND.value());
    }

    @Override
    public void toggleTopic(boolean isExpanded) {
        mPresenter.journalDetail.setContentExpandedStatus(isExpanded);
        getPresenter().onExpandCallback(isExpanded, DiscussionExpandableType.CONTENT_EXPAND.value());
    }

    /**
     * dismiss the snack bar when the fragment is paused.
     */
    @Override
    public void onPause() {
        super.onPause();
        // The snack bar is dismissed through a static call, so any undo or retry bar from this
        // page closes when the page pauses.
        BbKitSnackBar.dismiss();
    }

    /**
     * post the edited entry when a response is being edited.
     */
    @Override
    public void onDataChanged(DocumentAttribute documentAttribute, String selectedTextValue, String selectedHTMLValue, boolean isFreeFormViewMode, boolean isDocPlaceHolderClicked, String selectedItemId) {
        // Only RESPONSE_EDIT posts from here. selectedItemId becomes the post id,
        // isFreeFormViewMode becomes isSeedEntry, and isReply is true.
        if (dialogTypeEnum == DiscussionDialogTypeEnum.RESPONSE_EDIT) {
            postEntry(mTitle, selectedHTMLValue, selectedItemId, isFreeFormViewMode, true);
        }
    }

    /**
     * hide the skeleton loader.
     */
    public static void hideSkeleton(CourseJournalFragment fragment) {
        // Static helpers take the fragment as an argument so classes such as FragmentHolder can
        // reach its protected fields. Sub-entry pages pass true as the extra showSkeleton
        // argument.
        if (CommonUtil.isUltra(fragment.mCourseId)) {
            if (fragment.isNextPage) {
                fragment.wvUltraDiscussionWebView.showSkeleton(false, true);
            } else {
                fragment.wvUltraDiscussionWebView.showSkeleton(false);
            }
        }
    }

    /**
     * get the xsrf token for the request.
     */
    public static void requestXsrfToken(CourseJournalFragment fragment) {
        if (CommonUtil.isUltra(fragment.mCourseId)) {
            // Each call asks DataProviderManager for a new "coursejournal" provider. The token
            // goes into a JournalFragmentHolder task that runs on the reply view after 1000 ms.
            CourseJournalDataProvider discussionDataProvider = (CourseJournalDataProvider) DataProviderManager.getInstance().createDataProvider("coursejournal");
            String xsrfToken = discussionDataProvider.getXSRFToken();
            fragment.mUltraReplyView.postDelayed(new JournalFragmentHolder(fragment, xsrfToken), 1000L);
        }
    }

    // Accessors for the journal's posted UI tasks and listeners.
    public static UltraDiscussionWebView getWebViewForDetail(CourseJournalFragment fragment) {
        // This and the next two accessors return the same web view field for different tasks.
        return fragment.wvUltraDiscussionWebView;
    }

    public static UltraDiscussionWebView getWebViewForToggle(CourseJournalFragment fragment) {
        return fragment.wvUltraDiscussionWebView;
    }

    public static UltraDiscussionWebView getWebViewForLazy(CourseJournalFragment fragment) {
        return fragment.wvUltraDiscussionWebView;
    }

    public static String getCourseIdForDetail(CourseJournalFragment fragment) {
        return fragment.mCourseId;
    }

    public static String getPostId(CourseJournalFragment fragment) {
        return fragment.mPostId;
    }

    /** The reply bar, hidden while the journal is closed. */
    public static View getComposeContainer(CourseJournalFragment fragment) {
        return fragment.mLlReplyViewContainer;
    }

    public static View getComposeContainerAlt(CourseJournalFragment fragment) {
        return fragment.mLlReplyViewContainer;
    }

    public static DiscussionDialogTypeEnum getDialogType(CourseJournalFragment fragment) {
        return fragment.dialogTypeEnum;
    }

    public static JournalDetailModel getJournalData(CourseJournalFragment fragment) {
        // This reads the presenter's model, not the fragment's journalDetail field.
        return fragment.mPresenter.journalDetail;
    }

    public static List<JournalEntriesModel> getJournalEntries(CourseJournalFragment fragment) {
        // The presenter's journalDetail must be non-null here, or this call throws
        // NullPointerException.
        return fragment.mPresenter.journalDetail.getEntries();
    }

    public static BbKitPullToRefreshLayout getRefreshViewOf(CourseJournalFragment fragment) {
        // Gives task and listener classes access to the pull-to-refresh layout.
        return fragment.mPullToRefreshLayout;
    }

    /**
     * This key and the next are used in openNextPostPage, with "1" or "0" as their values.
     */
    private static final String JOURNAL_UNIT_CAN_EDIT = "canEdit";

    private static final String JOURNAL_UNIT_CAN_DELETE = "canDelete";


}
