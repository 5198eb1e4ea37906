/*
 * Shows one course message conversation and lets the user reply from an inline web editor. The
 * arguments are read in onViewCreated and handed to the presenter. onResume then asks the
 * presenter for the conversation, which comes back through showMessageDetailsList (reply rules,
 * title, messageList) and onBbEditorDetailsLoaded (content for the detail web view). A reply
 * starts from the send button or from a SEND compose event on the EventBus, goes through sendReply
 * to the presenter, and ends in onUltraReplySent or onUltraReplySendFailure. The fields
 * messageList, canReply and readOnlyMode are shared by the reply-visibility logic, the recipient
 * list and the reply target.
 */
package com.melnofen.android.coursemessages.library.coursemessageultra;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.PopupMenu;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.appkit.exception.SpecialErrorHandler;
import com.melnofen.android.appkit.navigation.Component;
import com.melnofen.android.appkit.navigation.controls.BbToolbar;
import com.melnofen.android.appkit.navigation.fragment.ComponentFragment;
import com.melnofen.android.base.fragment.BbFragment;
import com.melnofen.android.base.mvp.RxPresenter;
import com.melnofen.android.base.view.BbEditorView;
import com.melnofen.android.base.view.CourseMessageDetailView;
import com.melnofen.android.coursemessages.library.R;
import com.melnofen.android.coursemessages.library.composemessage.UltraTabletComposeMessageFullScreenFragment;
import com.melnofen.android.coursemessages.library.coursemessagerecipient.MessageRecipientFragment;
import com.melnofen.android.coursemessages.library.data.CourseMessageListModel;
import com.melnofen.android.coursemessages.library.data.CourseMessageType;
import com.melnofen.android.coursemessages.library.eventbusmodel.RefreshNewMessage;
import com.melnofen.android.coursemessages.library.eventbusmodel.TabletComposeMessage;
import com.melnofen.android.coursemessages.library.host.CourseMessageActivity;
import com.melnofen.android.coursemessages.library.host.CourseMessagesHostDataProvider;
import com.melnofen.android.coursemessages.library.list.CourseMessagesListFragment;
import com.melnofen.android.coursemessages.library.util.CourseMessageConstants;
import com.melnofen.android.coursemessages.library.util.MessagesUtil;
import com.melnofen.mobile.android.bbfoundation.exception.CommonError;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.mobile.android.bbfoundation.util.KeyboardUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;
import com.melnofen.mobile.android.bbkit.view.BbKitDoubleTapChecker;
import com.melnofen.mobile.android.bbkit.view.BbKitSnackBar;
import com.melnofen.mobile.android.bbkit.view.pulltorefresh.BbKitPullToRefreshLayout;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;

import unnamed.DispatchRunnable;
import unnamed.DialogDismissListener2;
import unnamed.DismissDialogListener7;
import unnamed.GlobalLayoutCallback;
import unnamed.CourseMessageDismissListener;
import unnamed.FinishToTimelineHandler;
import unnamed.CourseMessageEditorListener;
import unnamed.MessageDetailsMenuListener;
import unnamed.OfflineRetryHandler;
import unnamed.PullRefreshListener;
import unnamed.RetryClickHandler;
import unnamed.LoadingDialogListener;

/**
 * Acts as the presenter's viewer and as the detail list's link-click target. The presenter is
 * built against the host activity, and onClick serves every button wired to this instance.
 */
@Instrumented
public class CourseMessageDetailsUltraFragment extends ComponentFragment implements View.OnClickListener,
        CourseMessageDetailUltraViewer,
        CourseMessageDetailsUltraListAdapter.onLinkClicked {

    /**
     * Key of the fragment result posted on the parent fragment manager when the delete icon is
     * clicked; its bundle carries "delete_conversation" set to true.
     */
    public static final String RESULT_KEY_MESSAGE_DETAIL_DELETE = "result_message_detail_delete";

    protected BbToolbar mToolbar;
    /**
     * Built in initView; onClick drops any tap this checker flags as a repeat before dispatching
     * by view id.
     */
    protected BbKitDoubleTapChecker mDoubleTapChecker;
    public ImageView sendButton;
    /**
     * Set to true in sendReply each time a reply is handed to the presenter.
     */
    public boolean replyPending;
    public View disableReplyView;
    public BbKitAlertDialog messageNotFoundDialog;
    /**
     * Added to the view tree in onActivityCreated and removed in onDestroyView, so the same
     * instance must be kept in this field between those calls.
     */
    public GlobalLayoutCallback globalLayoutListener;
    public BbKitPullToRefreshLayout pullToRefreshLayout;
    /**
     * Created on the first showLoadingDialogView call and reused after that, so later calls keep
     * the first call's modal map and the listener bound to the first processLoading.
     */
    public BbKitAlertDialog loadingDialog;
    /**
     * Kept across onCreateView calls so an inflated layout can be reused; onDestroyView sets it to
     * null.
     */
    public View rootView;
    public FrameLayout offlineBar;

    //Editor UI Related
    protected BbEditorView mBbEditorView;
    public ImageView collapseButton;
    public ImageView expandButton;

    /**
     * The course id, conversation id and organization flag are filled from the fragment arguments
     * in onViewCreated and passed on to the presenter.
     */
    protected String mCourseId;
    protected boolean mIsOrganization;
    protected String mConversationId;
    public LinearLayout skeletonViews;

    /**
     * Folder id, folder type and view type also come from the arguments; they are only forwarded
     * to the presenter's initLocalVariables.
     */
    public String messageFolderId;
    public CourseMessageType.FolderType messageFolderType;
    public int courseViewType;
    public UltraTabletComposeMessageFullScreenFragment mComposeMessageFullScreenFragment;
    /**
     * Web view that renders the conversation; JavaScript showSkeleton(true/false) calls toggle its
     * loading placeholder during sends and loads.
     */
    public CourseMessageDetailView messageDetailView;


    /**
     * Null until showReadOnlyOptions runs. The reply-visibility checks unbox it, so it must be set
     * before they run with canReply true and a replyable first conversation.
     */
    public Boolean readOnlyMode;

    /**
     * Set from showMessageDetailsList. Index 0 is used as the open conversation; its first message
     * supplies the participants, and its last message is the one replied to.
     */
    public ArrayList<CourseMessageListModel> messageList;
    /**
     * Mirrors the canReply flag from the last showMessageDetailsList call. When false, the
     * recipient list opens read-only and the reply UI is hidden.
     */
    public boolean canReply;
    public FrameLayout composeContainer;
    public View topLine;

    /**
     * Keys written in onSaveInstanceState; the first two hold the same strings as the literal
     * argument keys used by the factory.
     */
    public static String COURSE_ID = "course_id";
    public static String IS_ORGANIZATION = "is_organization";
    public static String IS_FROM_CACHE = "is_from_cache";

    private static final String SCREEN_TAG = "message_open";

    /**
     * Toolbar title computed in showMessageDetailsList, either the all-members string for a
     * broadcast or the participant names.
     */
    public String participantsTitle;
    public boolean hasPendingState;

    /**
     * Packs every value under the literal keys that onViewCreated reads back. For example,
     * courseId "c1" is stored under "course_id", and the folder type is stored as a Serializable
     * under "message_folder_type".
     */
    public static CourseMessageDetailsUltraFragment createUltraMessageDetailFragment(String courseId, boolean isOrg, String conversationId, int courseViewType,
                                                                                     String messageFolderId, CourseMessageType.FolderType messageFolderType) {
        CourseMessageDetailsUltraFragment fragment = new CourseMessageDetailsUltraFragment();
        Bundle args = new Bundle();
        args.putString("course_id", courseId);
        args.putBoolean("is_organization", isOrg);
        args.putString("conversation_id", conversationId);
        args.putString("message_folder_id", messageFolderId);
        args.putSerializable("message_folder_type", messageFolderType);
        args.putInt("course_view_type", courseViewType);

        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Applies the same three-way reply rule as showMessageDetailsList, but to
     * fragment.messageList. Without reply rights, the toolbar action and both reply views are
     * hidden. If the first conversation accepts replies and the mode is not read-only, the
     * composer is shown. Otherwise only the disabled-reply notice is shown. messageList must be
     * non-empty once canReply is true.
     */
    public static void updateReplyViews(CourseMessageDetailsUltraFragment fragment) {
        if (!fragment.canReply) {
            fragment.getToolbar().hideActionView();
            fragment.disableReplyView.setVisibility(View.GONE);
            fragment.composeContainer.setVisibility(View.GONE);
            return;
        }
        if (fragment.messageList.get(0).isCanReplied() && !fragment.readOnlyMode) {
            fragment.disableReplyView.setVisibility(View.GONE);
            fragment.composeContainer.setVisibility(View.VISIBLE);
            return;
        }
        fragment.disableReplyView.setVisibility(View.VISIBLE);
        fragment.composeContainer.setVisibility(View.GONE);
    }

    /**
     * Returns the fragment's mPresenter field; getPresenterFor below does the same.
     */
    public static RxPresenter getPresenterOf(CourseMessageDetailsUltraFragment fragment) {
        return fragment.mPresenter;
    }

    public static RxPresenter getPresenterFor(CourseMessageDetailsUltraFragment fragment) {
        return fragment.mPresenter;
    }

    /**
     * Runs after onCreateView, so the presenter calls made in initView come before
     * initLocalVariables. onActivityCreated and onResume come after it.
     */
    @Override
    public void onViewCreated(@NotNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // With no arguments the method returns before initLocalVariables, so the presenter never
        // receives the course or conversation ids.
        if (getArguments() == null) {
            return;
        }

        // Each value is read only when its key is present, so a missing key leaves the field at
        // its Java default (null, false or 0).
        if (getArguments().containsKey("course_id")) {
            mCourseId = getArguments().getString("course_id");
        }

        if (getArguments().containsKey("conversation_id")) {
            mConversationId = getArguments().getString("conversation_id");
        }

        if (getArguments().containsKey("is_organization")) {
            mIsOrganization = getArguments().getBoolean("is_organization");
        }

        if (getArguments().containsKey("message_folder_id")) {
            messageFolderId = getArguments().getString("message_folder_id");
        }
        if (getArguments().containsKey("message_folder_type")) {
            messageFolderType = (CourseMessageType.FolderType) getArguments().getSerializable("message_folder_type");
        }

        if (getArguments().containsKey("course_view_type")) {
            courseViewType = getArguments().getInt("course_view_type");
        }

        ((CourseMessageUltraPresenter) mPresenter).initLocalVariables(getContext(), mCourseId, mConversationId, mIsOrganization, messageFolderId, messageFolderType, courseViewType);
    }

    @Override
    public String getScreenTag() {
        return SCREEN_TAG;
    }

    /**
     * Writes only the course id and organization flag, with IS_FROM_CACHE fixed to false.
     */
    @Override
    public void onSaveInstanceState(@NotNull Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putString(COURSE_ID, mCourseId);
        outState.putBoolean(IS_FROM_CACHE, false);
        outState.putBoolean(IS_ORGANIZATION, mIsOrganization);
    }

    @Override
    public CourseMessageUltraPresenter createPresenter() {
        // Casts the host activity to CourseMessageActivity, so hosting this fragment in any other
        // activity fails with a ClassCastException when the presenter is created.
        return new CourseMessageUltraPresenter(this, (CourseMessagesHostDataProvider) ((CourseMessageActivity) getActivity()).getDataProvider());
    }

    /**
     * Registered while the field is initialized, which meets the rule that
     * registerForActivityResult runs before the fragment is created. initView gives it to the
     * editor so file picks return through EditorActivityResultCallback.
     */
    public final ActivityResultLauncher fileChooserLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new EditorActivityResultCallback(this));

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The guard is needed because onCreateView can run again on the same instance while
        // unregistering happens only in onDestroy; registering twice would throw.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // reuse the view inflated earlier, if any
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.course_message_ultra_detail_layout, container, false);
        }

        // The view lookups run on every call, even when rootView is reused, so fields always point
        // into the current layout.
        offlineBar = rootView.findViewById(R.id.offline_bar);

        // The toolbar is set up before the title is set. The generic title set here is replaced by
        // participantsTitle once showMessageDetailsList runs.
        initToolbar(rootView);
        setTitle(getString(R.string.bbcourse_messages_recipient_list));
        initView(rootView);

        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setTitle(getString(R.string.bbcourse_messages_recipient_list));
        // The listener is stored so onDestroyView can remove the same instance. The read-only
        // check is then requested, and its answer arrives through showReadOnlyOptions.
        globalLayoutListener = new GlobalLayoutCallback(11, this);
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
        ((CourseMessageUltraPresenter) mPresenter).checkReadOnlyMode(true, true);
    }

    /**
     * Has an empty body here. It is called from initView with false and from
     * showMessageDetailsList with the current canReply.
     */
    public void initActionButtonListeners(View rootView, boolean canReplied) {
    }

    /**
     * getToolbar returns mToolbar, so the null check skips all toolbar setup for a layout without
     * bb_toolbar.
     */
    public void initToolbar(View rootView) {
        mToolbar = rootView.findViewById(R.id.bb_toolbar);
        if (getToolbar() != null) {
            getToolbar().setActionResource(R.drawable.dot_icon,
                    getString(R.string.bbcourse_messages_more_options_button));

            getToolbar().setNavIconStyle(Component.Mode.PUSHED);
            getToolbar().addToolbarInteractionListener(new ToolbarInteractionHandler(this));
        }
    }

    @Override
    public void initView(View rootView) {
        // ADJUST_RESIZE makes the window shrink when the soft keyboard opens, so the bottom editor
        // is not covered.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        pullToRefreshLayout = rootView.findViewById(R.id.pull_refresh_ultra);

        sendButton = rootView.findViewById(R.id.iv_ultra_compose_send);
        // The send button starts hidden and not clickable. setSendButtonEnabled changes only its
        // clickability and look, never its visibility.
        sendButton.setVisibility(View.GONE);
        mBbEditorView = rootView.findViewById(R.id.bbEditorView);
        mBbEditorView.setFileChooserLauncher(fileChooserLauncher);

        expandButton = rootView.findViewById(R.id.iv_ultra_expand);
        collapseButton = rootView.findViewById(R.id.iv_ultra_collapse);
        composeContainer = rootView.findViewById(R.id.detail_compose_ultra_container);
        composeContainer.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        disableReplyView = rootView.findViewById(R.id.disable_reply);
        RelativeLayout editorParentContainer = rootView.findViewById(R.id.editor_parent_container);
        topLine = rootView.findViewById(R.id.viewTopLine);
        messageDetailView = rootView.findViewById(R.id.wvMessageDetailView);
        skeletonViews = (LinearLayout) rootView.findViewById(R.id.slSkeletonViews);


        expandButton.setOnClickListener(this);
        expandButton.setVisibility(View.GONE);
        collapseButton.setOnClickListener(this);
        pullToRefreshLayout.setPullToRefreshListener(new PullRefreshListener(this));
        sendButton.setOnClickListener(this);
        sendButton.setClickable(false);

        expandButton.setOnClickListener(this);
        collapseButton.setOnClickListener(this);

        ((CourseMessageUltraPresenter) mPresenter).refreshCookies();
        // A reused rootView may hold an editor that has already loaded, so values are injected at
        // once. Otherwise EditorLoadCompleteListener is set to handle the load.
        if (mBbEditorView.isLoadingFinished()) {
            mBbEditorView.injectValuesToLoadHtml(this, mCourseId, ((CourseMessageUltraPresenter) getPresenter()).getXSRFToken(),
                    "", getString(R.string.bbcourse_messages_add_reply));
        } else {
            mBbEditorView.setBbEditorLoadListener(new EditorLoadCompleteListener(this));
        }

        mBbEditorView.setBbEditorListener(new CourseMessageEditorListener(this));

        // The editor starts collapsed, and the skeleton is shown, with pull-to-refresh disabled,
        // until details arrive.
        mBbEditorView.toggleExpand(false);

        initActionButtonListeners(this.rootView, false);

        showSkeletonLoading(true);

        mDoubleTapChecker = new BbKitDoubleTapChecker(600);
    }

    /**
     * Does nothing when detached. Otherwise the collapse is run through runOnUiThread, which runs
     * it at once when already on the UI thread.
     */
    public final void collapseComposeMessageEditor() {
        if (getActivity() == null) {
            return;
        }

        getActivity().runOnUiThread(new LoadCompletionRunnable(1, this));
    }

    /**
     * Hides the keyboard only on tablets, then swaps the expand and collapse buttons, stretches
     * the editor to MATCH_PARENT and gives the composer a rounded background.
     */
    public void expandComposeMessageEditor() {
        if (DeviceUtil.isTablet(getActivity())) {
            KeyboardUtil.hideKeyboard(getContext(), mBbEditorView);
        }

        collapseButton.setVisibility(View.VISIBLE);
        expandButton.setVisibility(View.GONE);
        topLine.setVisibility(View.GONE);
        mBbEditorView.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        mBbEditorView.toggleExpand(true);

        composeContainer.setBackgroundResource(R.drawable.course_message_compose_rounded_drawable);
    }

    /**
     * Dispatches by view id. On send, the detail skeleton is shown, the editor is collapsed if
     * expanded (a visible collapse button means expanded), the button is disabled, and the editor
     * content goes to sendReply. On delete, the result is posted before navigating back.
     */
    @Override
    public void onClick(View v) {
        if (mDoubleTapChecker.isMultipleTap(v)) return;

        if (v.getId() == R.id.iv_ultra_expand) {
            expandComposeMessageEditor();
        } else if (v.getId() == R.id.iv_ultra_collapse) {
            collapseComposeMessageEditor();
        } else if (v.getId() == R.id.iv_ultra_compose_send) {
            messageDetailView.evaluateJavascript("showSkeleton(true);", null);

            if (collapseButton.getVisibility() == View.VISIBLE) {
                collapseComposeMessageEditor();
            }
            setSendButtonEnabled(false);
            sendReply(mBbEditorView.getBbEditorData());
        } else if (v.getId() == R.id.iv_detail_delete) {
            BbKitSnackBar.dismiss();
            Bundle bundle = new Bundle();
            bundle.putBoolean("delete_conversation", true);
            getParentFragmentManager().setFragmentResult(RESULT_KEY_MESSAGE_DETAIL_DELETE, bundle);
            onDeleteNavigation();
        } else if (v.getId() == R.id.iv_tab_view_recipients) {
            openRecipientList();
        }
    }

    /**
     * EventBus subscriber for the full-screen composer. SEND clears the first ql-editor element,
     * shows the skeleton and sends the event's text. Any other compose type is handed to
     * ComposeReplyRunnable on the UI thread.
     */
    @Subscribe
    public void onFullViewContentReceived(TabletComposeMessage event) {
        if (event.getComposeType() == TabletComposeMessage.MessageComposeType.SEND) {
            mBbEditorView.evaluateJavascript("var editorArea = document.getElementsByClassName('ql-editor');" +
                    "editorArea[0].innerHTML = '';", null);
            messageDetailView.evaluateJavascript("showSkeleton(true);", null);
            sendReply(event.getBBEditorText());
            mBbEditorView.toggleExpand(false);
            mBbEditorView.refreshBbEditorViewHeight();

        } else
        {
            getActivity().runOnUiThread(new ComposeReplyRunnable(this, event));
        }
    }

    /**
     * Needs messageList from showMessageDetailsList. The participants come from the first message
     * of the first conversation, and passing !canReply opens the list read-only when replies are
     * not allowed.
     */
    public final void openRecipientList() {
        addFragmentCustomAnimation(null,
                true, MessageRecipientFragment.createRecipientFragment(mCourseId,
                        messageList.get(0).getMessage().get(0).getParticipants(), ((CourseMessageUltraPresenter) mPresenter).getCurrentUserId(), true, mIsOrganization, !canReply), getRecipientScreenLayout(), false);
    }

    /**
     * Container id where the recipient fragment is added.
     */
    public int getRecipientScreenLayout() {
        return R.id.course_settings_fragment_container;
    }


    /**
     * Replies to the last message of the first conversation; with three messages that is index 2.
     * The editor is cleared and collapsed through performClick, so the collapse goes through
     * onClick and its double-tap check.
     */
    public final void sendReply(String replyText) {
        setSendButtonEnabled(false);
        replyPending = true;

        mBbEditorView.evaluateJavascript("var editorArea = document.getElementsByClassName('ql-editor');" +
                "editorArea[0].innerHTML = '';", null);
        mBbEditorView.toggleExpand(false);
        if (collapseButton.getVisibility() == View.VISIBLE) {
            collapseButton.performClick();
        }

        ((CourseMessageUltraPresenter) mPresenter).replyMessage(messageList.get(0).getMessage().get(messageList.get(0).getMessage().size() - 1), replyText, false);
    }


    /**
     * Checks run in this order: offline errors show the offline bar with a retry,
     * MESSAGE_NOT_FOUND shows its dialog, other CommonExceptions go to the special handler, and
     * anything left shows the error message. For example, a plain exception with a null message
     * shows an empty string.
     */
    @Override
    public void showDetailErrorMessage(Throwable error) {
        boolean isHandled = false;
        showSkeletonLoading(false);
        hideLoading();

        if (isOfflineModeError(error)) {
            showOfflineMsg(null, new OfflineRetryHandler(this), offlineBar);
            return;
        }

        if (error instanceof CommonException && ((CommonException) error).getError() == CommonError.MESSAGE_NOT_FOUND) {
            showMessageNotFoundDialog();
            return;
        }

        if (error != null && error instanceof CommonException) {
            isHandled = handleSpecialError((CommonException) error);
        }

        if (!isHandled) {
            showError(error != null && error.getMessage() != null ? error.getMessage() : "");
        }
    }

    /**
     * Clears the skeleton and the pull-to-refresh spinner before the base class shows the error.
     */
    @Override
    public void showError(@NonNull CharSequence errorMsg) {
        showSkeletonLoading(false);
        hideLoading();
        super.showError(errorMsg);
    }

    /**
     * Tells list screens to refresh, records success telemetry, and reloads the details with
     * showLoading false.
     */
    @Override
    public void onUltraReplySent() {
        EventBus.getDefault().post(new RefreshNewMessage());
        MessagesUtil.sendTelemetryCreateMessage(getActivity(), "MESSAGE_REPLY", "Success");
        ((CourseMessageUltraPresenter) mPresenter).getCourseMessageDetails(false);
    }

    /**
     * Clears both skeletons and the spinner. The retry snackbar appears unless the error is a
     * CommonException that handleSpecialError reports as handled.
     */
    @Override
    public void onUltraReplySendFailure(Throwable error) {
        KeyboardUtil.hideKeyboard(getActivity(), mBbEditorView);

        MessagesUtil.sendTelemetryCreateMessage(getActivity(), "MESSAGE_REPLY", "Fail");
        showSkeletonLoading(false);
        messageDetailView.evaluateJavascript("showSkeleton(false);", null);
        hideLoading();

        if (error == null || !(error instanceof CommonException) || !handleSpecialError((CommonException) error)) {
            BbKitSnackBar.showAction(getActivity(), getView(), getString(com.melnofen.mobile.android.bbkit.R.string.bbkit_message_not_sent),
                    BbKitSnackBar.SnackBarType.RETRY, new RetryClickHandler(this));
        }
    }

    /**
     * Switches between two looks: the enabled background with the enable icon, or a grey
     * background with the plain send icon.
     */
    public final void setSendButtonEnabled(boolean enableButton) {
        sendButton.setClickable(enableButton);
        if (enableButton) {
            sendButton.setBackgroundResource(R.drawable.course_message_compose_bg_send);
            sendButton.setImageResource(R.drawable.ic__enable_send);
        } else {
            sendButton.setBackgroundResource(com.melnofen.mobile.android.bbkit.R.color.bbkit_bg_grey);
            sendButton.setImageResource(R.drawable.ic_compose_send);
        }
    }

    @Override
    public void startFileViewComponent(String filePath) {
        startComponent(filePath);
    }

    @Override
    public void updateUnReadStatusDone() {
        EventBus.getDefault().post(new RefreshNewMessage());
    }

    /**
     * Shown under the child fragment manager each time; only the first call builds the dialog and
     * binds its modal map and listener.
     */
    @Override
    public void showLoadingDialogView(CourseMessageConstants.ProcessLoading processLoading, HashMap<BbKitAlertDialog.DialogState, BbKitAlertDialog.DialogModal> dialogModalHashMap) {
        if (loadingDialog == null) {
            loadingDialog = BbKitAlertDialog.createCompoundDialog(true);
            loadingDialog.setDialogModalHashMap(dialogModalHashMap);
            loadingDialog.setAlertDialogListener(new LoadingDialogListener(this, processLoading));
            loadingDialog.setOnDismissListener(new DismissDialogListener7());
        }
        loadingDialog.show(getChildFragmentManager(), CourseMessageConstants.ProcessLoading.DELETE.toString());
    }

    /**
     * Stops the dialog in its failed state; a failed DELETE also leaves the screen through
     * onBackEvent.
     */
    @Override
    public void showErrorLoadingDialog(CourseMessageConstants.ProcessLoading processLoading, Throwable t) {
        if (loadingDialog != null) {
            loadingDialog.stop(false);
        }
        if (processLoading == CourseMessageConstants.ProcessLoading.DELETE) {
            onBackEvent();
        }
    }

    /**
     * Stops the dialog in its success state if one was created.
     */
    @Override
    public void showSuccessLoadingDialog(CourseMessageConstants.ProcessLoading processLoading) {
        if (loadingDialog != null) {
            loadingDialog.stop(true);
        }
    }

    /**
     * Reloads with loading shown on every resume, including the return from the recipient list.
     */
    @Override
    public void onResume() {
        super.onResume();
        refreshMessageDetails(true);
    }

    public final void refreshMessageDetails(boolean showLoading) {
        ((CourseMessageUltraPresenter) mPresenter).getCourseMessageDetails(showLoading);
    }

    /**
     * Pull-to-refresh is turned back on before the null check, so a null result keeps the previous
     * list and reply state. A non-null list must have at least one item because index 0 is read.
     * The reply rule matches updateReplyViews but uses messageData, since messageList is assigned
     * only afterwards.
     */
    @Override
    public void showMessageDetailsList(ArrayList<CourseMessageListModel> messageData, final boolean canReply) {
        pullToRefreshLayout.setDisableRefresh(false);
        if (messageData == null) {
            return;
        }
        this.canReply = canReply;
        initActionButtonListeners(rootView, canReply);
        if (!canReply) {
            getToolbar().hideActionView();
            disableReplyView.setVisibility(View.GONE);
            composeContainer.setVisibility(View.GONE);
        } else if (messageData.get(0).isCanReplied() && !readOnlyMode) {
            disableReplyView.setVisibility(View.GONE);
            composeContainer.setVisibility(View.VISIBLE);
        } else {
            disableReplyView.setVisibility(View.VISIBLE);
            composeContainer.setVisibility(View.GONE);
        }
        this.messageList = messageData;
        hideLoading();

        if (messageData.get(0).isBroadCastAll()) {
            participantsTitle = getString(MessagesUtil.getAllCourseMembersString(mIsOrganization));
        } else {
            participantsTitle = MessagesUtil.getMessageToParticipantList(messageData.get(0).getMessage().get(0), ((CourseMessageUltraPresenter) mPresenter).getCurrentUserId()).second;
        }

        getToolbar().setTitle(participantsTitle);
    }

    /**
     * Builds an inbox list fragment for the same course and organization flag, with null as the
     * last argument.
     */
    public BbFragment getMessageListFragment() {
        return CourseMessagesListFragment.createFragment(mCourseId, mIsOrganization,
                CourseMessageType.FolderType.INBOX, null);
    }

    /**
     * The themed wrapper gives the popup its style. It is anchored on the toolbar's action view,
     * the print item is always hidden, and item clicks go to MessageDetailsMenuListener, which is
     * given the popup.
     */
    public void popupMenu() {
        final Context wrapper = new ContextThemeWrapper(getActivity(), R.style.FileViewAppTheme);

        final PopupMenu popupMenu = new PopupMenu(wrapper, mToolbar.getActionView());
        popupMenu.getMenuInflater().inflate(R.menu.message_action_sheet_menu, popupMenu.getMenu());

        final MenuItem printAction = popupMenu.getMenu().findItem(R.id.act_print);

        printAction.setVisible(false);

        popupMenu.setOnMenuItemClickListener(new MessageDetailsMenuListener(this, popupMenu)
        );
        popupMenu.show();
    }

    @Override
    public void showReadOnlyOptions(Boolean readOnly) {
        this.readOnlyMode = readOnly;
    }

    /**
     * Returns whether SpecialErrorHandler consumed the error. Both error paths use this result to
     * decide whether to show their own message.
     */
    public boolean handleSpecialError(CommonException commonException) {
        return SpecialErrorHandler.handleSpecialError(getFragmentManager(),
                commonException, new FinishToTimelineHandler(this));
    }

    /**
     * Goes through the activity's back dispatcher instead of popping the back stack directly.
     */
    public void onDeleteNavigation() {
        requireActivity().getOnBackPressedDispatcher().onBackPressed();
    }

    /**
     * When expandButton is hidden, which is its state after initView and after
     * expandComposeMessageEditor, back only collapses the editor and returns false. Otherwise it
     * sets RESULT_OK, pops the activity's back stack and defers to super. The DELETE-failure and
     * message-not-found paths use this same rule.
     */
    @Override
    public boolean onBackEvent() {
        if (expandButton.getVisibility() == View.GONE) {
            collapseComposeMessageEditor();
            return false;
        }

        setResult(Activity.RESULT_OK, new Intent());
        if (getActivity() != null) {
            getActivity().getSupportFragmentManager().popBackStack();
        }

        return super.onBackEvent();
    }

    /**
     * Returns the activity, so the context is null whenever the fragment is detached.
     */
    @Override
    public Context getContext() {
        return getActivity();
    }

    /**
     * Keeps the skeleton and pull-to-refresh in step: refresh is disabled exactly while the
     * skeleton is visible.
     */
    @Override
    public void showSkeletonLoading(boolean showSkeleton) {
        skeletonViews.setVisibility(showSkeleton ? View.VISIBLE : View.GONE);
        pullToRefreshLayout.setDisableRefresh(showSkeleton);
    }

    /**
     * Dismisses only a running pull-to-refresh spinner; the skeleton is left as it is.
     */
    public void hideLoading() {
        if (pullToRefreshLayout.isPullToRefreshInProgress()) {
            pullToRefreshLayout.dismissPullToRefreshLoading();
        }
    }

    /**
     * Cookies are refreshed before the XSRF token is read for injection. A null array becomes
     * "[]", the skeleton is cleared, and the load listener is attached after injection.
     */
    @Override
    public void onBbEditorDetailsLoaded(JSONArray jsonArray) {
        ((CourseMessageUltraPresenter) mPresenter).refreshCookies();
        messageDetailView.injectValuesToLoadHtml(mCourseId,
                ((CourseMessageUltraPresenter) mPresenter).getXSRFToken(), (jsonArray != null ? jsonArray.toString() : "[]"), "");
        messageDetailView.evaluateJavascript("showSkeleton(false);", null);
        messageDetailView.setWebLoadListener(new DetailWebViewLoadListener(this));
    }

    /**
     * isShown is not read; the editor page's keyboardVisible() is called on every change.
     */
    public void onKeyboardVisibilityChanged(boolean isShown) {
        mBbEditorView.evaluateJavascript("keyboardVisible();", null);
    }

    /**
     * Does nothing when detached; otherwise the expanded style is applied on the UI thread.
     */
    public void showExpandedWebEditorStyle() {
        if (getActivity() == null) {
            return;
        }

        getActivity().runOnUiThread(new DispatchRunnable(12, this));
    }

    @Override
    public BbToolbar getToolbar() {
        return mToolbar;
    }

    /**
     * Unregisters the EventBus subscription made in onCreateView, checking first so an
     * unregistered instance does not throw.
     */
    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * Forwards every activity result to the full-screen compose fragment when that field is set.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (mComposeMessageFullScreenFragment != null) {
            mComposeMessageFullScreenFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * A dialog still showing is dismissed first, so only one not-found dialog exists. Outside
     * touches cannot dismiss it, and its dismiss and button listeners are set after show.
     */
    public void showMessageNotFoundDialog() {
        if (messageNotFoundDialog != null && messageNotFoundDialog.getShowsDialog()) {
            messageNotFoundDialog.dismiss();
        }
        messageNotFoundDialog = BbKitAlertDialog.createOkayAlertDialog(
                0,
                getString(R.string.bbcourse_message_not_found_dialog_title),
                getString(R.string.bbcourse_message_not_found_dialog_msg),
                null
        );
        messageNotFoundDialog.show(requireFragmentManager(), "MESSAGE_NOT_FOUND");
        messageNotFoundDialog.setCanceledOnTouchOutside(false);
        messageNotFoundDialog.setOnDismissListener(new DialogDismissListener2(6, this));

        messageNotFoundDialog.setAlertDialogListener(new CourseMessageDismissListener(this));
    }

    /**
     * Leaves through onBackEvent, so an expanded editor is collapsed instead of the screen
     * closing.
     */
    public void onMessageNotFoundNavigation() {
        onBackEvent();
    }

    @Override
    public void onDestroyView() {
        // The keyboard is hidden while the editor still exists, before the web views are
        // destroyed. The layout listener is removed before rootView is released.
        KeyboardUtil.hideKeyboard(getContext(), mBbEditorView);
        messageDetailView.destroy();
        mBbEditorView.destroy();
        rootView.getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
        // Clearing rootView makes the next onCreateView inflate a new layout instead of reusing
        // one whose web views were just destroyed.
        rootView = null;
        super.onDestroyView();
    }

}
