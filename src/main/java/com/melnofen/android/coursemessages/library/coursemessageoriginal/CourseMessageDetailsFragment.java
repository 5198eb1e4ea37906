/*
 * Shows one conversation of the original message type and lets the user answer it, with
 * CourseMessageDetailsPresenter doing all loading and sending and calling back through the viewer
 * methods here. The path starts in the factory arguments, which onViewCreated reads before telling
 * the presenter to load; showMessageDetailsList then keeps the last message of the first list item
 * as currentMessage and shows it. A reply flows from showReplyForm to sendReply to the presenter,
 * and back through onReplyMessageSent or onReplyMessageSendFailure. Unsent reply text is saved to
 * the MessageDraft singleton in onDestroyView and restored on the next load when restoreDraft is
 * set. initView must bind the views before any presenter callback runs, which onCreateView ensures
 * by calling it before onViewCreated.
 */
package com.melnofen.android.coursemessages.library.coursemessageoriginal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.FileProvider;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.appkit.exception.SpecialErrorHandler;
import com.melnofen.android.appkit.navigation.Component;
import com.melnofen.android.appkit.navigation.controls.BbToolbar;
import com.melnofen.android.appkit.navigation.fragment.ComponentFragment;
import com.melnofen.android.base.fragment.BbFragment;
import com.melnofen.android.base.mvp.RxPresenter;
import com.melnofen.android.coursemessages.library.R;
import com.melnofen.android.coursemessages.library.WebviewUtil;
import com.melnofen.android.coursemessages.library.data.CourseMessageListModel;
import com.melnofen.android.coursemessages.library.data.CourseMessageType;
import com.melnofen.android.coursemessages.library.data.MessagesModel;
import com.melnofen.android.coursemessages.library.data.draft.MessageDraft;
import com.melnofen.android.coursemessages.library.databinding.BbcourseMessageDetailsFragmentBinding;
import com.melnofen.android.coursemessages.library.databinding.BbcourseMessagesAttachmentAddBinding;
import com.melnofen.android.coursemessages.library.databinding.CourseMessageOriginalDetailsBinding;
import com.melnofen.android.coursemessages.library.databinding.OriginalMessageDetailsReplyAllBinding;
import com.melnofen.android.coursemessages.library.eventbusmodel.RefreshNewMessage;
import com.melnofen.android.coursemessages.library.homemessage.CourseMessagesHomeFragment;
import com.melnofen.android.coursemessages.library.host.CourseMessageActivity;
import com.melnofen.android.coursemessages.library.host.CourseMessagesHostDataProvider;
import com.melnofen.android.coursemessages.library.util.AttachmentUtil;
import com.melnofen.android.coursemessages.library.util.CourseMessageConstants;
import com.melnofen.android.coursemessages.library.util.MessageDateUtil;
import com.melnofen.android.coursemessages.library.util.MessagesUtil;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.DocumentAttribute;
import com.melnofen.mobile.android.bbfoundation.exception.CommonError;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.KeyboardUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbfoundation.util.content.ContentDownloaderFactory;
import com.melnofen.mobile.android.bbkit.data.Avatar;
import com.melnofen.mobile.android.bbkit.filepicker.BbFilePickerUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;
import com.melnofen.mobile.android.bbkit.view.BbKitEditText;
import com.melnofen.mobile.android.bbkit.view.BbKitSnackBar;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

import unnamed.CourseMessageAttachmentDownloadListener;
import unnamed.CourseMessageDetailsToolbarListener;
import unnamed.CourseMessageResultCallback;
import unnamed.CourseMessageRetryAction2;
import unnamed.DismissDialogListener;
import unnamed.DispatchRunnable;
import unnamed.MessageDetailsFinishHandler;
import unnamed.SnackBarClickHandler;

/**
 * The original (non-Ultra) conversation screen: the newest message of the conversation in a web
 * view, a reply or reply-all form with one attachment (a picked file or a camera photo), and the
 * print, delete, mark read and recipients actions.
 */
@Instrumented
public class CourseMessageDetailsFragment extends ComponentFragment implements View.OnClickListener,
        CourseMessageDetailViewer, WebviewUtil.OverflowOptionsHandler {

    /**
     * Used as the screen tag, and also as the print job name and the print document name in
     * printMessage.
     */
    private static final String SCREEN_TAG = "message_open";

    /**
     * Found in this fragment's own layout; when the layout has no such toolbar it stays null and
     * getToolbar falls back to the host's toolbar.
     */
    protected BbToolbar mToolbar;
    /**
     * Kept across view re-creation: onCreateView inflates only when this is null, so a later call
     * binds the same tree again through initView.
     */
    public View rootView;
    public View skeletonLayout;
    public View offlineBar;
    public LinearLayout replyButtonContainer;
    public LinearLayout replyAllContainer;
    public BbKitEditText replyEditText;
    public TextView replyToListView;
    public WebView detailsWebView;
    public CourseMessageOriginalDetailsBinding detailsBinding;
    /**
     * Holds the reply's single attachment; updateReplyAttachment fills it with the presenter as
     * both its remove and click listener.
     */
    public CourseMessagesAttachmentContainer replyAttachmentContainer;
    /**
     * Shows the received message's own attachments, filled by showMessage with the presenter as
     * click listener only.
     */
    public CourseMessagesAttachmentContainer messageAttachmentContainer;
    public ImageButton addAttachmentButton;
    public ImageButton cameraButton;
    public ImageView sendButton;
    /**
     * The container that slides up by its own height while a picked file is copied, and slides
     * back when the copy ends.
     */
    public View attachmentAddingIndicator;
    /**
     * Kept so a second not-found error dismisses the dialog still showing before a new one is
     * shown.
     */
    public BbKitAlertDialog notFoundDialog;
    /**
     * Created on the first showLoadingDialogView call; its dialog modals are set only then, so
     * later calls reuse the first set.
     */
    public BbKitAlertDialog loadingDialog;

    /**
     * The fields from here to restoreDraft are all filled from the fragment arguments in
     * onViewCreated.
     */
    public String mCourseId;
    public boolean mIsOrganization;
    public String mConversationId;
    public String messageFolderId;
    public CourseMessageType.FolderType messageFolderType;
    public int courseViewType;
    /**
     * Cleared after the first draft restore, so later detail reloads of the same conversation do
     * not restore the draft again.
     */
    public boolean restoreDraft;

    /**
     * True while the reply form is open; it decides back-key handling, whether a reload shows the
     * reply buttons, and whether onDestroyView saves a draft.
     */
    public boolean isReplyMode;
    public boolean isReplyAll;
    /**
     * The presenter's flag ANDed with the first list item's isCanReplied; it gates the reply
     * buttons, the delete menu item and draft restore, and is passed negated to the recipient
     * list.
     */
    public boolean canReply;
    /**
     * ANDed into setEnableAttachmentButton, so once the feature is off the attach and camera
     * buttons stay disabled whatever the presenter asks.
     */
    public boolean attachmentEnabled = true;
    /**
     * Compared with Boolean.TRUE.equals, so a null value counts as not read-only.
     */
    public Boolean readOnlyMode = Boolean.FALSE;
    public ArrayList<CourseMessageListModel> messageList;
    /**
     * Null until details load; reply, recipients and mark-read all do nothing while it is null.
     */
    public MessagesModel currentMessage;

    /** A picked file comes back as mode 0 of the callback, a camera photo as its Boolean mode. */
    public final ActivityResultLauncher<Intent> filePickerLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), new CourseMessageResultCallback(this, 0));
    /**
     * TakePicture receives the content Uri built in openCamera, not the raw file Uri from the
     * presenter.
     */
    public final ActivityResultLauncher<Uri> cameraLauncher = registerForActivityResult(
            new ActivityResultContracts.TakePicture(), new CourseMessageResultCallback(this, 1));

    /**
     * The argument keys match those read in onViewCreated, and those of the tablet factory.
     */
    public static CourseMessageDetailsFragment createOriginalMessageDetailFragment(String courseId, boolean isOrganization, String conversationId, int courseViewType,
                                                                                   String messageFolderId, CourseMessageType.FolderType folderType, boolean restoreMessage) {
        CourseMessageDetailsFragment fragment = new CourseMessageDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("course_id", courseId);
        bundle.putBoolean("is_organization", isOrganization);
        // The restoreMessage flag is stored here and read back into restoreDraft.
        bundle.putBoolean("restore_draft_message", restoreMessage);
        bundle.putString("conversation_id", conversationId);
        bundle.putInt("course_view_type", courseViewType);
        bundle.putString("message_folder_id", messageFolderId);
        // Stored as a Serializable and cast back to FolderType in onViewCreated.
        bundle.putSerializable("message_folder_type", folderType);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Returns the same mPresenter field as getPresenterForSend.
     */
    public static RxPresenter getPresenterForClick(CourseMessageDetailsFragment fragment) {
        return fragment.mPresenter;
    }

    public static RxPresenter getPresenterForSend(CourseMessageDetailsFragment fragment) {
        return fragment.mPresenter;
    }

    /**
     * A file on the device is attached at once; anything else (a content Uri of another app) is
     * first copied to local storage, with the adding indicator shown meanwhile.
     */
    public static void handleFilePickResult(CourseMessageDetailsFragment fragment, ActivityResult result) {
        // A cancelled pick, a missing result intent or a result without a Uri ends here with no
        // change.
        if (result == null || result.getResultCode() != Activity.RESULT_OK || result.getData() == null || result.getData().getData() == null) {
            return;
        }
        Uri uri = result.getData().getData();
        // When the Uri resolves to an existing local path, the presenter attaches that path
        // directly; an empty path or a missing file falls through to the copy below.
        String path = BbFilePickerUtil.getPath(fragment.requireContext(), uri);
        if (!StringUtil.isEmpty(path) && new File(path).exists()) {
            ((CourseMessageDetailsPresenter) fragment.getPresenter()).addAttachment(path);
            return;
        }
        // The indicator is shown before the copy starts; the download listener receives the copied
        // file or the failure.
        fragment.showAttachmentAddingIndicator();
        ContentDownloaderFactory.get(fragment.requireContext(), uri).getFile(null, uri.toString(), null,
                new CourseMessageAttachmentDownloadListener(fragment));
    }

    @Override
    public CourseMessageDetailsPresenter createPresenter() {
        // The host must be a CourseMessageActivity whose data provider is a
        // CourseMessagesHostDataProvider, or these casts throw.
        return new CourseMessageDetailsPresenter(this, (CourseMessagesHostDataProvider) ((CourseMessageActivity) getActivity()).getDataProvider());
    }

    @Override
    public String getScreenTag() {
        return SCREEN_TAG;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // On a reused root nothing is inflated again, but the toolbar and views are still rebound
        // below.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.bbcourse_message_details_fragment, container, false);
        }
        // Both run before onViewCreated, so every view field is bound before the presenter can
        // call back.
        initToolbar(rootView);
        initView(rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(@NotNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        // Without arguments no load starts, and the skeleton that initView turned on stays
        // visible.
        if (args == null) {
            return;
        }
        mCourseId = args.getString("course_id");
        mIsOrganization = args.getBoolean("is_organization");
        mConversationId = args.getString("conversation_id");
        messageFolderId = args.getString("message_folder_id");
        messageFolderType = (CourseMessageType.FolderType) args.getSerializable("message_folder_type");
        courseViewType = args.getInt("course_view_type");
        restoreDraft = args.getBoolean("restore_draft_message");

        // initLocalVariables runs first so that the attachment check, the read-only check and the
        // detail load all use the ids just read.
        CourseMessageDetailsPresenter presenter = (CourseMessageDetailsPresenter) mPresenter;
        presenter.initLocalVariables(getContext(), mCourseId, mConversationId, mIsOrganization, messageFolderId, messageFolderType, courseViewType);
        presenter.checkOriginalAttachmentEnabled(mIsOrganization, false);
        presenter.checkReadOnlyMode(mIsOrganization, false);
        presenter.getCourseMessageDetails();
    }

    public void initToolbar(View rootView) {
        mToolbar = rootView.findViewById(R.id.bb_toolbar);
        // The more-options action and the listener are only set when some toolbar exists, either
        // this layout's or the host's.
        if (getToolbar() != null) {
            getToolbar().setActionResource(R.drawable.dot_icon, getString(R.string.bbcourse_messages_more_options_button));
            getToolbar().setNavIconStyle(Component.Mode.PUSHED);
            getToolbar().addToolbarInteractionListener(new CourseMessageDetailsToolbarListener(this));
        }
    }

    @Override
    public BbToolbar getToolbar() {
        return mToolbar != null ? mToolbar : super.getToolbar();
    }

    @Override
    public void initView(View rootView) {
        BbcourseMessageDetailsFragmentBinding binding = BbcourseMessageDetailsFragmentBinding.bind(rootView);
        skeletonLayout = binding.skeletonLayout.getRoot();
        offlineBar = binding.offlineBar;
        replyButtonContainer = binding.replyBtnContainer;
        replyAllContainer = binding.replyAllContainer;
        messageAttachmentContainer = binding.bbcourseMessagesDetailsAttachmentContainer.getRoot();

        // The message itself is shown in the scroll view, the reply form below it.
        binding.mainContainer.removeAllViews();
        // The container was emptied first, so a second initView on a reused root does not stack a
        // second details layout.
        detailsBinding = CourseMessageOriginalDetailsBinding.inflate(getLayoutInflater(), binding.mainContainer, true);
        detailsWebView = detailsBinding.messageDetails;

        // Emptied for the same reason before the reply form is inflated into it again.
        replyAllContainer.removeAllViews();
        OriginalMessageDetailsReplyAllBinding replyBinding = OriginalMessageDetailsReplyAllBinding.inflate(getLayoutInflater(), replyAllContainer, true);
        replyEditText = replyBinding.etAddReply;
        replyToListView = replyBinding.tvReplyToList;
        // The keyboard send action posts only while the send button is clickable, which is false
        // while a reply is in flight; it is consumed either way, so it does not fall through.
        replyEditText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                if (sendButton.isClickable()) {
                    sendReply();
                }
                return true;
            }
            return false;
        });

        BbcourseMessagesAttachmentAddBinding attachmentBinding = BbcourseMessagesAttachmentAddBinding.inflate(getLayoutInflater(), replyBinding.bottomAttachmentContainer, true);
        replyAttachmentContainer = attachmentBinding.bbcourseMessagesReplyAttachmentContainer.getRoot();
        addAttachmentButton = attachmentBinding.ivAttachmentAddBtn;
        cameraButton = attachmentBinding.ivCamera;
        sendButton = attachmentBinding.ivComposeSend;
        // The indicator layout is inflated into llAttachmentContainer, and that container is what
        // slides, not the inflated child.
        getLayoutInflater().inflate(R.layout.bbcourse_messages_attachment_adding_indicator, attachmentBinding.llAttachmentContainer, true);
        attachmentAddingIndicator = attachmentBinding.llAttachmentContainer;

        binding.messageReply.setOnClickListener(this);
        binding.messageReplyAll.setOnClickListener(this);
        addAttachmentButton.setOnClickListener(this);
        cameraButton.setOnClickListener(this);
        sendButton.setOnClickListener(this);

        // Both reply areas stay hidden until details arrive, when showReplyBtn decides; the action
        // buttons start without reply permission for the same reason.
        replyAllContainer.setVisibility(View.GONE);
        replyButtonContainer.setVisibility(View.GONE);
        initActionButtons(rootView, false);
        showSkeletonLoading(true);
    }

    /** The phone screen has its actions in the toolbar menu; the tablet screen has buttons. */
    public void initActionButtons(View parentView, boolean canReply) {
    }

    @Override
    public void onClick(View v) {
        // Handles ids from the reply area, the attachment bar and the tablet action buttons; print
        // also answers to the phone menu's act_print id.
        int id = v.getId();
        if (id == R.id.message_reply || id == R.id.message_reply_all) {
            showReplyForm(id == R.id.message_reply_all);
        } else if (id == R.id.iv_attachment_add_btn) {
            toPickFile();
        } else if (id == R.id.iv_camera) {
            ((CourseMessageDetailsPresenter) mPresenter).getPhotoViaCamera();
        } else if (id == R.id.iv_compose_send) {
            sendReply();
        } else if (id == R.id.iv_detail_delete) {
            deleteMessage();
        } else if (id == R.id.iv_detail_mark_read) {
            // Toggles the read state: a message with isRead true is sent to updateReadStatus with
            // false, marking it unread.
            if (currentMessage != null) {
                ((CourseMessageDetailsPresenter) mPresenter).updateReadStatus(currentMessage, !currentMessage.isRead());
            }
        } else if (id == R.id.iv_tab_view_recipients) {
            openRecipientList();
        } else if (id == R.id.iv_detail_print || id == R.id.act_print) {
            printMessage();
        }
    }

    public void popupMenu() {
        // The popup is themed through a wrapper context and anchored to the toolbar's action view.
        Context wrapper = new ContextThemeWrapper(getActivity(), R.style.FileViewAppTheme);
        PopupMenu popupMenu = new PopupMenu(wrapper, getToolbar().getActionView());
        popupMenu.getMenuInflater().inflate(R.menu.message_action_sheet_menu, popupMenu.getMenu());
        // Delete needs the reply permission, as the tablet delete button does.
        popupMenu.getMenu().findItem(R.id.iv_detail_delete).setVisible(canReply);
        popupMenu.setOnMenuItemClickListener(item -> {
            int id = item.getItemId();
            if (id == R.id.iv_detail_delete) {
                deleteMessage();
            } else if (id == R.id.iv_tab_view_recipients) {
                openRecipientList();
            } else if (id == R.id.act_print) {
                printMessage();
            }
            // Every item click is consumed, including ids this listener does not handle.
            return true;
        });
        popupMenu.show();
    }

    public final void showReplyForm(boolean replyAll) {
        if (currentMessage == null) {
            return;
        }
        isReplyMode = true;
        isReplyAll = replyAll;
        // Reply-all shows the presenter's to-list of the message; a single reply shows the
        // sender's display name, or an empty string when the message has no sender.
        replyToListView.setText(replyAll ? ((CourseMessageDetailsPresenter) mPresenter).getMessageToList(currentMessage)
                : currentMessage.getSender() != null ? currentMessage.getSender().getDisplayName() : "");
        replyButtonContainer.setVisibility(View.GONE);
        replyAllContainer.setVisibility(View.VISIBLE);
        // The cursor goes to the end, so text kept from an earlier open form, or restored from a
        // draft, continues where it ended.
        replyEditText.setSelection(replyEditText.getText().length());
        replyEditText.requestFocus();
    }

    public void showReplyBtn() {
        isReplyMode = false;
        replyAllContainer.setVisibility(View.GONE);
        // Buttons show only when replying is allowed and the screen is not read-only; a null
        // readOnlyMode counts as not read-only.
        replyButtonContainer.setVisibility(canReply && !Boolean.TRUE.equals(readOnlyMode) ? View.VISIBLE : View.GONE);
    }

    /** Empties the reply text and drops its attachment. */
    public void clearUiMessageValues() {
        // Guarded because the reply field is bound only by initView.
        if (replyEditText != null) {
            replyEditText.setText("");
        }
        // The attachment is dropped through the presenter's own remove path, and only when it
        // holds one.
        if (((CourseMessageDetailsPresenter) mPresenter).getAttachment() != null) {
            ((CourseMessageDetailsPresenter) mPresenter).onAttachmentItemRemoved();
        }
    }

    public final void sendReply() {
        // The text is trimmed, so a reply of "  " becomes "" and is not sent.
        String text = replyEditText.getText() == null ? "" : replyEditText.getText().toString().trim();
        if (StringUtil.isEmpty(text) || currentMessage == null) {
            return;
        }
        KeyboardUtil.hideKeyboard(getContext(), replyEditText);
        // Stays unclickable until onReplyMessageSent or onReplyMessageSendFailure sets it back,
        // which also blocks the keyboard send action.
        sendButton.setClickable(false);
        ((CourseMessageDetailsPresenter) mPresenter).replyMessage(currentMessage, text, isReplyAll);
    }

    @Override
    public void onReplyMessageSent() {
        // The draft singleton is cleared so an older draft cannot come back after this reply, then
        // the form closes and the details reload.
        sendButton.setClickable(true);
        EventBus.getDefault().post(new RefreshNewMessage());
        MessagesUtil.sendTelemetryCreateMessage(getActivity(), "MESSAGE_REPLY", "Success");
        MessageDraft.getInstance().clearValues();
        onMessageSentNavigation();
        ((CourseMessageDetailsPresenter) mPresenter).getCourseMessageDetails(false);
    }

    @Override
    public void onReplyMessageSendFailure(Throwable error) {
        sendButton.setClickable(true);
        MessagesUtil.sendTelemetryCreateMessage(getActivity(), "MESSAGE_REPLY", "Fail");
        // The retry snackbar shows for a null error, any error that is not a CommonException, and
        // any CommonException the special handler did not take.
        if (error == null || !(error instanceof CommonException) || !handleSpecialError((CommonException) error)) {
            BbKitSnackBar.showAction(getActivity(), getView(), getString(com.melnofen.mobile.android.bbkit.R.string.bbkit_message_not_sent),
                    BbKitSnackBar.SnackBarType.RETRY, new SnackBarClickHandler(this));
        }
    }

    /** After a reply the form closes and the reply buttons come back. */
    public void onMessageSentNavigation() {
        // The text and attachment are cleared before the form closes, so reopening it starts
        // empty.
        clearUiMessageValues();
        showReplyBtn();
    }

    public final void deleteMessage() {
        CourseMessageDetailsPresenter presenter = (CourseMessageDetailsPresenter) mPresenter;
        // The loading dialog is shown before the delete starts; the result arrives through
        // showSuccessLoadingDialog or showErrorLoadingDialog.
        showLoadingDialogView(CourseMessageConstants.ProcessLoading.DELETE, presenter.getLoadingDialogConfig(CourseMessageConstants.ProcessLoading.DELETE));
        presenter.deleteMessage();
    }

    public void onMessageDeletedNavigation() {
        // Leaves the screen through the activity's back dispatcher, as a back press would.
        requireActivity().getOnBackPressedDispatcher().onBackPressed();
    }

    public final void printMessage() {
        // Prints the web view's rendered message; nothing happens when the web view is not bound
        // or the fragment is detached.
        if (detailsWebView != null && getActivity() != null) {
            android.print.PrintManager printManager = (android.print.PrintManager) getActivity().getSystemService(Context.PRINT_SERVICE);
            printManager.print(SCREEN_TAG, detailsWebView.createPrintDocumentAdapter(SCREEN_TAG), null);
        }
    }

    public final void openRecipientList() {
        if (currentMessage == null) {
            return;
        }
        // The recipient screen gets the presenter's recipient list and the current user id, and is
        // added into the container chosen by getRecipientScreenContainer.
        addFragmentCustomAnimation(null, true,
                com.melnofen.android.coursemessages.library.coursemessagerecipient.MessageRecipientFragment.createRecipientFragment(mCourseId,
                        ((CourseMessageDetailsPresenter) mPresenter).getRecipientList(currentMessage),
                        ((CourseMessageDetailsPresenter) mPresenter).getCurrentUserId(), false, mIsOrganization, !canReply),
                getRecipientScreenContainer(), false);
    }

    public int getRecipientScreenContainer() {
        // The recipient screen's container id; public, so another screen layout can return a
        // different one.
        return R.id.course_settings_fragment_container;
    }

    /** Where the screen goes when the conversation is gone. */
    public BbFragment getDeviceHomeFragment() {
        return CourseMessagesHomeFragment.createFragment(mCourseId, mIsOrganization);
    }

    public boolean onEditTextBackKeyPressed() {
        // With the form open, back only closes it and reports the key as handled; the typed text
        // stays in the field.
        if (isReplyMode) {
            showReplyBtn();
            return true;
        }
        return false;
    }

    /**
     * Empty here; showMessage and updateCourseMessageModelOnChange call it with the message's read
     * state.
     */
    public void updateUnReadStatusIcon(boolean read) {
    }

    public final void toPickFile() {
        try {
            // The get-content intent is wrapped in a chooser; its result comes back through
            // filePickerLauncher.
            Intent getContentIntent = BbFilePickerUtil.createGetContentIntent();
            filePickerLauncher.launch(Intent.createChooser(getContentIntent, "Select File"));
        } catch (Exception e) {
            // A launch failure is only logged, and the user sees no message.
            Logr.error(AttachmentUtil.TAG, "Error launching file picker", e);
        }
    }

    public void showAttachmentAddingIndicator() {
        // The error icon and error title left by an earlier failed copy are reset before the
        // spinner starts.
        View errorIcon = attachmentAddingIndicator.findViewById(R.id.bbcourse_course_discussion_edit_form_attachment_adding_error_icon);
        errorIcon.setVisibility(View.GONE);
        TextView titleTextView = attachmentAddingIndicator.findViewById(R.id.bbcourse_course_discussion_edit_form_attachment_adding_title);
        titleTextView.setText(R.string.bbcourse_messages_reply_attachment_adding_title);
        View iconImageView = attachmentAddingIndicator.findViewById(R.id.bbcourse_discussion_edit_form_attachment_adding_indicator_icon);
        iconImageView.setVisibility(View.VISIBLE);
        Animation rotate = AnimationUtils.loadAnimation(getActivity(), R.anim.bbcourse_messages_reply_attachment_adding_indicator_rotate);
        iconImageView.startAnimation(rotate);
        // Slides up by the container's own height, for example -48 px for a 48 px container;
        // before layout the height is 0 and nothing moves.
        attachmentAddingIndicator.animate().translationY(-attachmentAddingIndicator.getHeight()).setDuration(200).start();
    }

    public void hideAttachmentAddingIndicator(boolean isNoError) {
        // Null until initView binds it, so a late call does nothing.
        if (attachmentAddingIndicator == null) {
            return;
        }
        View iconImageView = attachmentAddingIndicator.findViewById(R.id.bbcourse_discussion_edit_form_attachment_adding_indicator_icon);
        iconImageView.clearAnimation();
        // On success the spinner stops and the container slides straight back.
        if (isNoError) {
            attachmentAddingIndicator.animate().translationY(0).setDuration(200).start();
            return;
        }
        // On error the message stays 2000 ms before the indicator slides back.
        iconImageView.setVisibility(View.INVISIBLE);
        attachmentAddingIndicator.findViewById(R.id.bbcourse_course_discussion_edit_form_attachment_adding_error_icon).setVisibility(View.VISIBLE);
        ((TextView) attachmentAddingIndicator.findViewById(R.id.bbcourse_course_discussion_edit_form_attachment_adding_title)).setText(R.string.bbcourse_messages_reply_attachment_add_error);
        attachmentAddingIndicator.postDelayed(new DispatchRunnable(11, this), 2000);
    }

    @Override
    public void showMessageDetailsList(ArrayList<CourseMessageListModel> messageDetailList, boolean canReply) {
        // The skeleton is hidden even when the result is empty.
        showSkeletonLoading(false);
        // Nothing more is shown for a null or empty list, or when the first item holds no
        // messages.
        if (messageDetailList == null || messageDetailList.isEmpty() || messageDetailList.get(0).getMessage().isEmpty()) {
            return;
        }
        this.messageList = messageDetailList;
        this.canReply = canReply && messageDetailList.get(0).isCanReplied();
        ArrayList<MessagesModel> messages = messageDetailList.get(0).getMessage();
        // The last message of the first item is shown; with three messages that is index 2.
        currentMessage = messages.get(messages.size() - 1);
        // Action buttons are set again now that the final reply permission is known.
        initActionButtons(rootView, this.canReply);
        showMessage(currentMessage);
        // An open reply form stays open across reloads; after a sent reply it was closed by
        // onMessageSentNavigation before the reload.
        if (!isReplyMode) {
            showReplyBtn();
        }
        // A reply left unsent on this conversation comes back once, when asked for.
        MessageDraft draft = MessageDraft.getInstance();
        // Restores only when asked, when replying is allowed, and when the draft belongs to this
        // conversation id.
        if (restoreDraft && this.canReply && draft.isDraftOf(mConversationId)) {
            // Cleared before restoring so later reloads skip this block.
            restoreDraft = false;
            showReplyForm(draft.replyAll);
            replyEditText.setText(draft.replyText);
            replyEditText.setSelection(replyEditText.getText().length());
            if (draft.attachment != null) {
                ((CourseMessageDetailsPresenter) mPresenter).addAttachment(draft.attachment.getFileUrl());
            }
            // The draft is emptied once applied, so it is not restored twice.
            draft.clearValues();
        }
    }

    public final void showMessage(MessagesModel message) {
        CourseMessageDetailsPresenter presenter = (CourseMessageDetailsPresenter) mPresenter;
        detailsBinding.messageTitle.setText(message.getSubject());
        // Sender name and avatar are set only when the message has a sender; otherwise the
        // previous values stay.
        if (message.getSender() != null) {
            detailsBinding.tvMessageSender.setText(presenter.getSenderName(message.getSender(), getString(R.string.bbcourse_messages_you)));
            detailsBinding.ivThumbnail.setAvatar(new Avatar(message.getSender().getInitial(), message.getSender().getAvatarUrl()));
        }
        detailsBinding.tvMessageTimeStamp.setText(MessageDateUtil.getMessageDetailDate(message.getPostDate(), getContext()));
        detailsBinding.tvMessageToList.setText(presenter.getMessageToList(message));
        messageAttachmentContainer.setItemClickListener(presenter);
        messageAttachmentContainer.updateAttachmentsList(message.getAttachments(), false);
        // The attachment icon is visible whenever getAttachments() is non-null.
        detailsBinding.ivAttachment.setVisibility(message.getAttachments() != null ? View.VISIBLE : View.GONE);
        updateUnReadStatusIcon(message.isRead());
        // Cookies are refreshed before the web view load is posted, so the load runs after the
        // refresh call.
        presenter.refreshCookies();
        // Posting queues the load on the web view's message queue instead of running it inline.
        detailsWebView.post(new LoadMessageWebViewTask(this, message));
    }

    @Override
    public void updateCourseMessageModelOnChange(MessagesModel messagesModel) {
        // Replacing the model means the next mark-read toggle starts from the updated read state.
        currentMessage = messagesModel;
        updateUnReadStatusIcon(messagesModel.isRead());
    }

    @Override
    public void onReadStatusError(Throwable error) {
        // A CommonException taken by the special handler shows nothing more; a null error shows
        // nothing at all.
        if (error instanceof CommonException && handleSpecialError((CommonException) error)) {
            return;
        }
        if (error != null) {
            showError(String.valueOf(error.getMessage()));
        }
    }

    @Override
    public void updateUnReadStatusDone() {
        EventBus.getDefault().post(new RefreshNewMessage());
    }

    @Override
    public void updateReplyAttachment(DocumentAttribute attachment) {
        // Listeners are set before each update, so the presenter handles removes and clicks even
        // on the first attachment.
        replyAttachmentContainer.setAttachmentItemRemoveListener((CourseMessageDetailsPresenter) mPresenter);
        replyAttachmentContainer.setItemClickListener((CourseMessageDetailsPresenter) mPresenter);
        replyAttachmentContainer.updateAttachmentsList(attachment, true);
    }

    @Override
    public void setEnableAttachmentButton(boolean enable) {
        // Both buttons are enabled only when the presenter allows it and the attachment feature is
        // on.
        addAttachmentButton.setEnabled(enable && attachmentEnabled);
        cameraButton.setEnabled(enable && attachmentEnabled);
    }

    @Override
    public void setOriginalAttachmentEnabled(boolean enabled) {
        // Stored so later setEnableAttachmentButton calls keep the buttons disabled when the
        // feature is off.
        attachmentEnabled = enabled;
        addAttachmentButton.setVisibility(enabled ? View.VISIBLE : View.GONE);
        cameraButton.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showReadOnlyOptions(Boolean readOnly) {
        this.readOnlyMode = readOnly;
        // Applied at once only with the form closed and details loaded; otherwise showReplyBtn
        // uses the stored value later.
        if (!isReplyMode && messageList != null) {
            showReplyBtn();
        }
    }

    @Override
    public boolean cameraPermissionAvailable() {
        // Camera permission is checked against AttachmentUtil.PERMISSION_PROFILE.
        return checkPermission(AttachmentUtil.PERMISSION_PROFILE);
    }

    @Override
    public boolean storageStatusWell() {
        return AttachmentUtil.storageStatusWell();
    }

    @Override
    public String getLocalStoragePath() {
        return AttachmentUtil.getLocalStoragePath();
    }

    @Override
    public void openCamera(Uri photoUri) {
        try {
            // The camera app writes through a content Uri of the app's file provider.
            Uri contentUri = FileProvider.getUriForFile(requireContext(),
                    requireActivity().getApplication().getPackageName() + ".fileprovider", new File(photoUri.getPath()));
            cameraLauncher.launch(contentUri);
        } catch (Exception e) {
            // Failures, including a path outside the provider's roots, are only logged.
            Logr.error(AttachmentUtil.TAG, "Error launching camera", e);
        }
    }

    @Override
    public void openComponent(String componentUri) {
        startComponent(componentUri);
    }

    @Override
    public void startFileViewComponent(String fileViewUrl) {
        startComponent(fileViewUrl);
    }

    @Override
    public void showSkeletonLoading(boolean enable) {
        skeletonLayout.setVisibility(enable ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showLoadingDialogView(CourseMessageConstants.ProcessLoading processLoading, HashMap<BbKitAlertDialog.DialogState, BbKitAlertDialog.DialogModal> dialogModals) {
        // Built once; later calls reuse it with the modals of the first call and only change the
        // show tag.
        if (loadingDialog == null) {
            loadingDialog = BbKitAlertDialog.createCompoundDialog(true);
            loadingDialog.setDialogModalHashMap(dialogModals);
        }
        loadingDialog.show(getChildFragmentManager(), processLoading.toString());
    }

    @Override
    public void showErrorLoadingDialog(CourseMessageConstants.ProcessLoading processLoading, Throwable e) {
        // Stops the dialog in its failed state and stays on the screen.
        if (loadingDialog != null) {
            loadingDialog.stop(false);
        }
    }

    @Override
    public void showSuccessLoadingDialog(CourseMessageConstants.ProcessLoading processLoading) {
        if (loadingDialog != null) {
            loadingDialog.stop(true);
        }
        // Only a successful delete refreshes the lists and leaves the screen; other processes just
        // stop the dialog.
        if (processLoading == CourseMessageConstants.ProcessLoading.DELETE) {
            EventBus.getDefault().post(new RefreshNewMessage());
            onMessageDeletedNavigation();
        }
    }

    @Override
    public void showDetailErrorMessage(Throwable error) {
        showSkeletonLoading(false);
        // Offline is checked first, so an offline error shows the offline bar with a retry action,
        // never the not-found dialog.
        if (isOfflineModeError(error)) {
            showOfflineMsg(null, new CourseMessageRetryAction2(this), offlineBar);
            return;
        }
        // A MESSAGE_NOT_FOUND error shows the not-found dialog instead of a plain error message.
        if (error instanceof CommonException && ((CommonException) error).getError() == CommonError.MESSAGE_NOT_FOUND) {
            showMessageNotFoundDialog();
            return;
        }
        if (error instanceof CommonException && handleSpecialError((CommonException) error)) {
            return;
        }
        // A null error shows nothing beyond the hidden skeleton.
        if (error != null) {
            showError(String.valueOf(error.getMessage()));
        }
    }

    public boolean handleSpecialError(CommonException commonException) {
        // Returns whether the shared special-error handler took the error; it is given a finish
        // handler for this screen.
        return SpecialErrorHandler.handleSpecialError(getFragmentManager(), commonException, new MessageDetailsFinishHandler(this));
    }

    public void showMessageNotFoundDialog() {
        // A dialog still showing from an earlier error is dismissed before a new one is created.
        if (notFoundDialog != null && notFoundDialog.getShowsDialog()) {
            notFoundDialog.dismiss();
        }
        notFoundDialog = BbKitAlertDialog.createOkayAlertDialog(0,
                getString(R.string.bbcourse_message_not_found_dialog_title),
                getString(R.string.bbcourse_message_not_found_dialog_msg), null);
        notFoundDialog.show(requireFragmentManager(), "MESSAGE_NOT_FOUND");
        // Touches outside cannot close it; the dismiss listener is set after showing.
        notFoundDialog.setCanceledOnTouchOutside(false);
        notFoundDialog.setAlertDialogListener(new DismissDialogListener(this));
    }

    @Override
    public boolean onBackEvent() {
        // With the reply form open, back closes it and nothing else happens.
        if (onEditTextBackKeyPressed()) {
            return true;
        }
        // Sets an OK result before the default back handling.
        setResult(Activity.RESULT_OK, new Intent());
        return super.onBackEvent();
    }

    @Override
    public Context getContext() {
        // Returns the activity, so this is null once the fragment is detached.
        return getActivity();
    }

    @Override
    public void onDestroyView() {
        // Hides the keyboard before the view goes away.
        KeyboardUtil.hideKeyboard(getContext(), replyEditText);
        // A draft is saved only with the form open and non-empty text; the text is not trimmed
        // here, so "  " is saved too.
        if (isReplyMode && replyEditText != null && !StringUtil.isEmpty(replyEditText.getText().toString())) {
            // The draft is keyed by conversation id with the reply-all choice and the presenter's
            // attachment, and is read back in showMessageDetailsList.
            MessageDraft.getInstance().saveValues(mConversationId, replyEditText.getText().toString(), isReplyAll,
                    ((CourseMessageDetailsPresenter) mPresenter).getAttachment());
        }
        super.onDestroyView();
    }
}
