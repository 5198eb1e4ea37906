/*
 * Shows a bottom-sheet form for writing a new course message or a reply, and hands the result to
 * the rest of the app. Constructor fields or the arguments bundle set the mode; onActivityCreated
 * finds the views and fills them from replyModel or from a preselected recipient. It also asks the
 * presenter for the recipient candidates. Edits stay in the views until updateModelFromViews
 * copies them into the shared replyModel. Close and collapse post that model on EventBus, and send
 * goes through MoveToListPage. Files and photos come in through two result launchers registered in
 * onCreate. Whether participantId is empty decides several paths: draft flags, how the message is
 * created, how components open, and whether dismissal ends the activity.
 */
package com.melnofen.android.coursemessages.library.composemessage;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.widget.NestedScrollView;

import com.melnofen.android.appkit.dataprovider.DataProviderManager;
import com.melnofen.android.appkit.navigation.activity.BaseComponentActivity;
import com.melnofen.android.appkit.navigation.fragment.ComponentFragment;
import com.melnofen.android.coursemessages.library.R;
import com.melnofen.android.coursemessages.library.WebviewUtil;
import com.melnofen.android.coursemessages.library.composemessage.base.BbBaseBottomSheetFragment;
import com.melnofen.android.coursemessages.library.coursemessageoriginal.CourseMessagesAttachmentContainer;
import com.melnofen.android.coursemessages.library.data.MessagesModel;
import com.melnofen.android.coursemessages.library.eventbusmodel.CreateMessageModel;
import com.melnofen.android.coursemessages.library.eventbusmodel.NewReplyMessageModel;
import com.melnofen.android.coursemessages.library.eventbusmodel.RefreshNewMessage;
import com.melnofen.android.coursemessages.library.eventbusmodel.ResetDetailComposeMessage;
import com.melnofen.android.coursemessages.library.host.CourseMessageActivity;
import com.melnofen.android.coursemessages.library.host.CourseMessagesHostDataProvider;
import com.melnofen.android.coursemessages.library.util.AttachmentUtil;
import com.melnofen.android.coursemessages.library.util.MessageDateUtil;
import com.melnofen.android.coursemessages.library.util.MessagesUtil;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.DocumentAttribute;
import com.melnofen.mobile.android.bbfoundation.data.coursemessages.ProfileModel;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.mobile.android.bbfoundation.util.HtmlUtil;
import com.melnofen.mobile.android.bbfoundation.util.KeyboardUtil;
import com.melnofen.mobile.android.bbfoundation.util.PixelUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.data.Avatar;
import com.melnofen.mobile.android.bbkit.filepicker.BbFilePickerUtil;
import com.melnofen.mobile.android.bbkit.util.DrawableUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitAvatarView;
import com.melnofen.mobile.android.bbkit.view.BbKitEditText;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;
import com.melnofen.mobile.android.bbkit.view.recipientview.BbKitChipRecipientGroupView;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import unnamed.ChoiceAnimationRunnable;
import unnamed.ActivityResultHandler;
import unnamed.ChipViewListener;
import unnamed.ComposeTextWatcher;
import unnamed.ComposeMessageLoadTask;

/**
 * A bottom sheet that is also the presenter's view (ComposeMessageViewer) and the click listener
 * for every button wired up in onActivityCreated.
 */
@Instrumented
public class ComposeMessageBottomSheetFragment extends BbBaseBottomSheetFragment<ComposeMessagePresenter> implements View.OnClickListener, ComposeMessageViewer, WebviewUtil.OverflowOptionsHandler {
    /**
     * Set only through setUpBbEditor. It must be non-null before startFileViewComponent is called,
     * and before openComponent is called while participantId is empty. It is also the first
     * delegate tried for the camera permission check.
     */
    public ComponentFragment componentFragment;
    /**
     * Set only through setUpBbActivity. openComponent uses it when participantId is non-empty, and
     * getPhotoViaCamera falls back to it when componentFragment is null.
     */
    public BaseComponentActivity componentActivity;
    /**
     * This is the To group. It alone gets a ChipViewListener, and only its selected contacts count
     * in updateSendButtonState. The CC and BCC groups below get the same candidate list but no
     * listener.
     */
    public BbKitChipRecipientGroupView recipientsView;
    public BbKitChipRecipientGroupView ccRecipientsView;
    public BbKitChipRecipientGroupView bccRecipientsView;
    public BbKitEditText subjectEditText;
    public BbKitEditText messageEditText;
    /**
     * Filesystem path of the file the camera app is asked to write. getPhotoViaCamera sets it just
     * before launchCamera.
     */
    public String photoPath;

    public ImageView sendButton;
    public ImageView closeButton;
    public ImageView collapseButton;
    public BbKitTextView titleTextView;
    public String title;
    /**
     * The single draft object behind the form. The reply constructor supplies it; otherwise it
     * stays null until onActivityCreated creates an empty one. Close, collapse and send all post
     * or send this same instance after updateModelFromViews overwrites its fields.
     */
    public NewReplyMessageModel replyModel = null;
    public String courseId;
    public boolean isOrganization = false;
    /**
     * A non-empty value puts the sheet in its direct-to-participant mode. Close marks the draft
     * fromOverview, send goes through presenter.createMessage, openComponent uses
     * componentActivity, and onDismiss finishes the host activity.
     */
    public String participantId;
    public String participantName;
    /**
     * When false, prefilled recipient groups become non-editable. Focus then moves to the body
     * (reply) or the subject (preselected recipient) instead of the To field.
     */
    public boolean composeFocusTo;
    public View addAttachmentContainer;
    public ImageButton addAttachmentButton;
    public ImageButton cameraButton;
    public CourseMessagesAttachmentContainer replyAttachmentContainer;
    public CourseMessagesAttachmentContainer postAttachmentContainer;
    public View attachmentAddingIndicator;

    // Activity Result Launchers
    public ActivityResultLauncher<Intent> filePickerLauncher;
    /**
     * Registered in onCreate next to filePickerLauncher. Each launcher gets its own
     * ActivityResultHandler built with this fragment, with code 0 for the picker and 1 for the
     * camera.
     */
    public ActivityResultLauncher<Intent> cameraLauncher;

    /**
     * Static, so the value is shared by every instance. It keeps whatever the last
     * createComposeMessageFragmentFromLandingScreen call set, and attachPresenter reads it to
     * choose where the data provider comes from.
     */
    public static boolean fromLandingScreen;

    /**
     * Origin Message
     **/
    public MessagesModel originalMessage;
    /**
     * These views make up the collapsible previous-message panel. onClick fills them from
     * originalMessage each time the panel is opened.
     */
    public BbKitTextView viewPreviousMessageView;
    public LinearLayout previousMessageContainer;
    public BbKitAvatarView avatarView;
    public BbKitTextView senderTextView;
    public BbKitTextView toListTextView;
    public BbKitTextView timeStampTextView;
    public BbKitTextView messageTitleTextView;
    public WebView messageDetailsWebView;
    public View attachmentIcon;
    /**
     * Set only by the participant constructor. It becomes the sole To recipient when participantId
     * is empty, and it selects the second route in MoveToListPage.
     */
    public ProfileModel participantProfile;

    // Create new Compose message for reply
    public ComposeMessageBottomSheetFragment(MessagesModel message, NewReplyMessageModel model, String title, String courseId, boolean isOrganization, boolean composeFocusTo) {
        // Reply mode. A non-null model makes onActivityCreated prefill every field from it. A
        // non-empty title later routes send through the reply branch of MoveToListPage.
        super();
        originalMessage = message;
        replyModel = model;
        this.title = title;
        this.courseId = courseId;
        this.isOrganization = isOrganization;
        this.composeFocusTo = composeFocusTo;
    }

    // Create a new compose message addressed to a participant
    public ComposeMessageBottomSheetFragment(ProfileModel profileModel, String courseId, boolean isOrganization, boolean composeFocusTo) {
        // Participant mode. replyModel stays null, so onActivityCreated takes the new-message
        // branch and adds profileModel as the only To recipient.
        super();
        this.participantProfile = profileModel;
        this.courseId = courseId;
        this.isOrganization = isOrganization;
        this.composeFocusTo = composeFocusTo;
    }

    /**
     * Used by the factories below. All configuration then arrives through the arguments bundle
     * read in onActivityCreated.
     */
    public ComposeMessageBottomSheetFragment() { }

    public static ComposeMessageBottomSheetFragment createComposeMessageFragment(String courseId, boolean isOrganization) {
        // Plain new message: no preselected participant, and focus left on the To field.
        return createComposeMessageFragment(courseId, isOrganization, null, null, true);
    }

    public static ComposeMessageBottomSheetFragment createComposeMessageFragment(String courseId, boolean isOrganization,
                                                                                 String participantName, String participantId, boolean composeFocusTo) {
        // The bundle keys written here are the ones onActivityCreated reads back. Null name and id
        // are still stored, so containsKey is true for them and the fields are assigned null.
        ComposeMessageBottomSheetFragment composingBottomSheetFragment = new ComposeMessageBottomSheetFragment();
        Bundle bundle = new Bundle();
        bundle.putString("course_id", courseId);
        bundle.putBoolean("is_organization", isOrganization);
        bundle.putString("participant_name", participantName);
        bundle.putString("participant_id", participantId);
        bundle.putBoolean("compose_focus_to", composeFocusTo);
        composingBottomSheetFragment.setArguments(bundle);
        return composingBottomSheetFragment;
    }

    public static ComposeMessageBottomSheetFragment createComposeMessageFragmentFromLandingScreen(String courseId, boolean isOrganization, boolean isFromLandingScreen){
        // Sets the static flag before the fragment exists, so attachPresenter on this or any later
        // instance sees it.
        fromLandingScreen = isFromLandingScreen;
        return createComposeMessageFragment(courseId, isOrganization, null, null, true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Installs the dialog theme; setStyle has to be called before the dialog is created.
        setStyle(STYLE_NORMAL, R.style.DialogStyle);

        // Register activity result launchers
        filePickerLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultHandler(this, 0)
        );

        // Launchers must be registered during creation; the Activity Result API rejects
        // registration once the fragment has reached STARTED.
        cameraLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultHandler(this, 1)
        );
    }

    @Override
    public int getBottomSheetLayout() {
        return R.layout.course_message_original_compose_layout;
    }

    @Override
    public int getMaxHeightExpanded() {
        // MATCH_PARENT lets the expanded sheet take the full available height.
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Only keys present in the bundle override fields. Values set by the reply or participant
        // constructors survive when no arguments were given.
        if (getArguments() != null) {
            if (getArguments().containsKey("course_id")) {
                courseId = getArguments().getString("course_id");
            }
            if (getArguments().containsKey("is_organization")) {
                isOrganization = getArguments().getBoolean("is_organization");
            }
            if (getArguments().containsKey("participant_id")) {
                participantId = getArguments().getString("participant_id");
            }
            if (getArguments().containsKey("participant_name")) {
                participantName = getArguments().getString("participant_name");
            }
            if (getArguments().containsKey("compose_focus_to")) {
                composeFocusTo = getArguments().getBoolean("compose_focus_to");
            }
        }

        // The presenter gets courseId and isOrganization before any other presenter call made
        // below in this method.
        getPresenter().initLocalVariables(courseId, isOrganization);
        titleTextView = getBottomSheetView().findViewById(R.id.tv_compose_message_title);
        subjectEditText = getBottomSheetView().findViewById(R.id.et_compose_subject);
        messageEditText = getBottomSheetView().findViewById(R.id.et_compose_message);

        closeButton = getBottomSheetView().findViewById(R.id.iv_close);

        collapseButton = getBottomSheetView().findViewById(R.id.iv_collapse);
        collapseButton.setOnClickListener(this);

        postAttachmentContainer = getBottomSheetView().findViewById(R.id.bbcourse_messages_details_attachment_container);

        addAttachmentContainer = getBottomSheetView().findViewById(R.id.bbcourse_messages_add_attachment_container);

        addAttachmentButton = addAttachmentContainer.findViewById(R.id.iv_attachment_add_btn);
        addAttachmentButton.setOnClickListener(this);

        cameraButton = addAttachmentContainer.findViewById(R.id.iv_camera);
        cameraButton.setOnClickListener(this);

        sendButton = addAttachmentContainer.findViewById(R.id.iv_compose_send);

        viewPreviousMessageView = getBottomSheetView().findViewById(R.id.tv_view_previous_msg);
        previousMessageContainer = getBottomSheetView().findViewById(R.id.previous_message_container);

        NestedScrollView nestedScrolling = getBottomSheetView().findViewById(R.id.nested_scroll);
        recipientsView = getBottomSheetView().findViewById(R.id.chip_recipients);
        // Each of the three chip groups is tied to the same NestedScrollView.
        recipientsView.attachNestedScrollView(nestedScrolling);

        ccRecipientsView = getBottomSheetView().findViewById(R.id.chip_recipients_cc);
        ccRecipientsView.attachNestedScrollView(nestedScrolling);

        bccRecipientsView = getBottomSheetView().findViewById(R.id.chip_recipients_bcc);
        bccRecipientsView.attachNestedScrollView(nestedScrolling);
        // Only the To group gets a chip listener.
        recipientsView.setViewListener(new ChipViewListener(this));

        closeButton.setOnClickListener(this);
        sendButton.setOnClickListener(this);
        viewPreviousMessageView.setOnClickListener(this);

        attachmentAddingIndicator = getBottomSheetView().findViewById(R.id.bbcourse_messages_attachment_adding_indicator_container);
        replyAttachmentContainer = getBottomSheetView().findViewById(R.id.bbcourse_messages_reply_attachment_container);

        messageTitleTextView = getBottomSheetView().findViewById(R.id.message_title);
        senderTextView = getBottomSheetView().findViewById(R.id.tv_message_sender);
        toListTextView = getBottomSheetView().findViewById(R.id.tv_message_to_list);
        timeStampTextView = getBottomSheetView().findViewById(R.id.tv_message_time_stamp);
        avatarView = getBottomSheetView().findViewById(R.id.iv_thumbnail);
        messageDetailsWebView = getBottomSheetView().findViewById(R.id.message_details);
        attachmentIcon = getBottomSheetView().findViewById(R.id.iv_attachment);
        // Only the subject field has a text watcher; the body field gets none.
        subjectEditText.addTextChangedListener(new ComposeTextWatcher(1, this));

        // Attachment and camera buttons start clickable and tinted dark grey.
        setEnableAttachmentButton(true);

        // Reply or resumed draft: the title, three recipient lists, subject, body and attachments
        // all come from replyModel.
        if (replyModel != null) {
            titleTextView.setText(title);
            titleTextView.setContentDescription(title);
            showMessageRecipientsList(recipientsView, replyModel.getParticipants(), composeFocusTo);
            showMessageRecipientsList(ccRecipientsView, replyModel.getCcParticipants(), composeFocusTo);
            showMessageRecipientsList(bccRecipientsView, replyModel.getBccParticipants(), composeFocusTo);
            subjectEditText.setText(replyModel.getSubject());
            messageEditText.setText(replyModel.getMessageDescription());

            if (!composeFocusTo) {
                messageEditText.requestFocus();
                // Puts the cursor at the end of the prefilled body. For a body of "Thanks" the
                // selection is 6; for an empty body it is 0.
                messageEditText.setSelection(StringUtil.isEmpty(replyModel.getMessageDescription()) ? 0 : replyModel.getMessageDescription().length());
            }

            if (replyModel.getAttachments() != null) {
                // The false flag is used for the draft's own attachments; onClick passes true for
                // the original message's attachments.
                getPresenter().setAttachment(replyModel.getAttachments(), false);
            }
        } else {
            // With no previous message to show, the body stretches to fill its parent. The cast
            // assumes the body field sits in a LinearLayout.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) messageEditText.getLayoutParams();
            layoutParams.height = LinearLayout.LayoutParams.MATCH_PARENT;
            messageEditText.setLayoutParams(layoutParams);

            viewPreviousMessageView.setVisibility(View.GONE);
            collapseButton.setVisibility(View.GONE);
            // Gives close, collapse and send a model to fill even for a brand-new message.
            replyModel = new NewReplyMessageModel();

            // participantId wins over participantProfile. A profile is built from the id and name
            // passed in the arguments.
            if (!StringUtil.isEmpty(participantId)) {
                ProfileModel profileModel = new ProfileModel();
                profileModel.setDisplayName(participantName);
                profileModel.setProfileId(participantId);
                addRecipient(profileModel);
            } else if (this.participantProfile != null) {
                addRecipient(this.participantProfile);
            }
        }

        getPresenter().checkOriginalAttachmentEnabled(true, true);
        // Requests the candidate recipients that showMessageRecipientList places into the three
        // chip groups.
        getPresenter().getRecipientList(true);
    }

    public final void addRecipient(ProfileModel profileModel) {
        // The profile is wrapped in a one-element list so the common recipient method can handle
        // it. When composeFocusTo is false that method also locks the To group.
        ArrayList<ProfileModel> selectedRecipients = new ArrayList<>();
        selectedRecipients.add(profileModel);
        showMessageRecipientsList(recipientsView, selectedRecipients, composeFocusTo);
        if (!composeFocusTo) {
            subjectEditText.requestFocus();
            // A recipient now exists, so the button is re-evaluated against the current subject.
            // For example, it stays disabled while the subject is empty.
            updateSendButtonState(subjectEditText.getText().toString());
        }
    }

    @Override
    public void onClick(View v) {
        // The previous-message link toggles the panel. Each time the panel opens, its views are
        // refilled from originalMessage.
        if (v.getId() == R.id.tv_view_previous_msg) {
            if (previousMessageContainer.getVisibility() != View.GONE) {
                viewPreviousMessageView.setText(R.string.bbcourse_messages_view_previous_message);
                previousMessageContainer.setVisibility(View.GONE);
            } else {
                viewPreviousMessageView.setText(R.string.bbcourse_messages_hide_previous_message);
                previousMessageContainer.setVisibility(View.VISIBLE);

                MessagesModel messagesModel = originalMessage;
                if (messagesModel != null) {
                    originalMessage = messagesModel;
                    senderTextView.setText(getPresenter().getSenderName(messagesModel.getSender(), getString(R.string.bbcourse_messages_you)));
                    toListTextView.setText(getPresenter().getMessageToList(messagesModel, getContext()));
                    timeStampTextView.setText(MessageDateUtil.getMessageDetailDate(messagesModel.getPostDate(), getContext()));
                    messageTitleTextView.setText(HtmlUtil.getPlainText(messagesModel.getSubject()));
                    // Avatar needs a non-null sender, since its initial and avatar URL are read
                    // directly.
                    avatarView.setAvatar(new Avatar(
                            messagesModel.getSender().getInitial(),
                            messagesModel.getSender().getAvatarUrl()));
                    if (messagesModel.getAttachments() != null) {
                        attachmentIcon.setVisibility(View.VISIBLE);
                        getPresenter().setAttachment(messagesModel.getAttachments(), true);
                    }

                    if (!StringUtil.isEmpty(messagesModel.getMessageDescription())) {
                        // The HTML body is loaded 300 ms later through ComposeMessageLoadTask,
                        // after the panel has just become visible.
                        messageDetailsWebView.postDelayed(new ComposeMessageLoadTask(this, messagesModel), 300L);
                    }
                }
            }
        } else if (v.getId() == R.id.iv_close) {
            // Close saves a draft. The model is marked isDraft and carries fromOverview from
            // participantId, then it is posted and the keyboard hidden before dismissal.
            boolean fromOverview = !StringUtil.isEmpty(participantId);
            updateModelFromViews();
            replyModel.setIsDraft(true);
            replyModel.setFromOverview(fromOverview);
            EventBus.getDefault().post(replyModel);
            KeyboardUtil.hideKeyboard(getContext(), messageEditText);
            dismiss();
        } else if (v.getId() == R.id.iv_collapse) {
            // Collapse also posts the current model, but with isDraft and fromOverview both false.
            // The collapse button is hidden for new messages, so this path only occurs in reply
            // mode.
            updateModelFromViews();
            replyModel.setIsDraft(false);
            replyModel.setFromOverview(false);
            EventBus.getDefault().post(replyModel);
            dismiss();
        } else if (v.getId() == R.id.iv_attachment_add_btn) {
            toPickFile();
        } else if (v.getId() == R.id.iv_camera) {
            getPhotoViaCamera();
        } else if (v.getId() == R.id.iv_compose_send) {
            // The send button stops responding to taps before the model is filled and routed.
            sendButton.setClickable(false);
            updateModelFromViews();
            MoveToListPage();
        }
    }

    /**
     * Routes a send in a fixed order. A non-empty participantId comes first, then
     * participantProfile, then an empty title (new message), and otherwise a reply. In the first
     * route the presenter creates the message from the raw replyModel and no reply thread is
     * built. Then an empty NewReplyMessageModel with fromOverview true and a RefreshNewMessage are
     * posted.
     */
    @Override
    public void MoveToListPage() {
        KeyboardUtil.hideKeyboard(getContext(), messageEditText);
        if (!StringUtil.isEmpty(participantId)) {
            getPresenter().createMessage(replyModel);
            NewReplyMessageModel newReplyMessageModel = new NewReplyMessageModel();
            newReplyMessageModel.setFromOverview(true);
            EventBus.getDefault().post(newReplyMessageModel);
            EventBus.getDefault().post(new RefreshNewMessage());
        } else if (this.participantProfile != null) {
            EventBus.getDefault().post(createMessageModel());
            ((CourseMessageActivity)getActivity()).clearBackStack();
        } else if (StringUtil.isEmpty(title)) {
            // New message from the list: any tablet view in the dialog container is dismissed
            // before the CreateMessageModel is posted.
            dismissExistingTabletView(R.id.course_messages_dialog_screen_container);
            EventBus.getDefault().post(createMessageModel());
            dismiss();
        } else {
            // isReply must be set before createMessageModel, which checks it to build the quoted
            // thread.
            replyModel.setIsReply(true);
            EventBus.getDefault().post(createMessageModel());

            // On tablets the sheet posts a reset and dismisses itself; on phones the activity's
            // back stack is cleared instead.
            if (DeviceUtil.isTablet(getActivity())) {
                EventBus.getDefault().post(new ResetDetailComposeMessage());
                dismiss();
            } else {
                ((CourseMessageActivity) getActivity()).clearBackStack();
            }
        }
    }

    public final CreateMessageModel createMessageModel() {
        // For replies the body is rewritten in place. The typed text, originalMessage and the
        // localized "original message sent on" label are combined into a thread before the model
        // is wrapped with courseId and isOrganization.
        if (replyModel.isReply()) {
            replyModel.setMessageDescription(MessagesUtil.constructReplyMessageThread(replyModel.getMessageDescription(), originalMessage,
                    getString(R.string.bbcourse_messages_reply_text_original_message_sent_on)));
        }
        return new CreateMessageModel(courseId, replyModel, isOrganization);
    }

    /**
     * Enable or disable the send Button.
     * We can't send empty email address, empty subject, but message text could be empty.
     *
     * @param subject The subject.
     */
    public final void updateSendButtonState(String subject) {
        //You cannot send without a subject and a recipient
        if (CollectionUtil.isEmpty(recipientsView.getSelectedContacts())
                || StringUtil.isEmpty(subject.trim())) {
            // The subject is trimmed first, so a subject of "   " counts as empty and keeps the
            // button disabled. A subject like "Exam" with at least one To contact enables it. CC
            // and BCC contacts are ignored here.
            sendButton.setBackgroundResource(com.melnofen.mobile.android.bbkit.R.color.bbkit_bg_grey);
            sendButton.setImageResource(R.drawable.ic_compose_send);
            sendButton.setEnabled(false);
        } else {
            sendButton.setBackgroundResource(R.drawable.course_message_compose_bg_send);
            sendButton.setImageResource(R.drawable.ic__enable_send);
            sendButton.setEnabled(true);
        }
    }

    /**
     * Invoked when the keyboard visibility changes on the bottom sheet.
     *
     * @param isKeyboardVisible boolean value indicating if the keyboard is visible or not
     */
    @Override
    public void onKeyboardVisibilityChanged(boolean isKeyboardVisible) {
        // Only tablets react. There is 28 dp padding on every side, but the bottom drops to 0
        // while the keyboard is up. The attachment bar switches between a flat white background
        // (keyboard shown) and the rounded bottom drawable (keyboard hidden).
        if (DeviceUtil.isTablet(getActivity())) {
            FrameLayout tabFrameContainer = mBottomSheetView.findViewById(R.id.tab_compose_original_container);
            LinearLayout attachmentContainer = mBottomSheetView.findViewById(R.id.ll_attachment_container);

            int padding = PixelUtil.getPXFromDIP(getActivity(), 28);
            int bottomPadding = isKeyboardVisible ? 0 : padding;
            tabFrameContainer.setPadding(padding,
                    padding,
                    padding,
                    bottomPadding);
            if(isKeyboardVisible) {
                attachmentContainer.setBackgroundColor(ResourcesCompat.getColor(getResources(), com.melnofen.mobile.android.bbkit.R.color.bbkit_white, null));
            } else {
                attachmentContainer.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.course_message_compose_rounded_tablet_bottom_drawable, null));
            }
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // In participantId mode, any dismissal of the sheet also finishes the host activity,
        // whether it came from close, collapse or send.
        if (!StringUtil.isEmpty(participantId) && getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void showMessageRecipientList(ArrayList<ProfileModel> list) {
        // Inserts a synthetic "all course members" profile with no avatar at index 0 of the
        // caller's list. That list is changed in place, and the same list becomes the candidates
        // for all three chip groups. A null list is only logged.
        if (list != null) {
            final ProfileModel all = new ProfileModel();
            all.setDisplayName(getString(MessagesUtil.getAllCourseMembersString(isOrganization)));
            all.setAvatarUrl(null);
            list.add(0, all);

            recipientsView.updateRecipientList(list);
            ccRecipientsView.updateRecipientList(list);
            bccRecipientsView.updateRecipientList(list);
        } else {
            LogInstrumentation.d("MembersList", "null");
        }
    }

    public void showMessageRecipientsList(BbKitChipRecipientGroupView recipientGroupView, List<ProfileModel> recipientList, boolean composeFocusTo) {
        // A null list leaves the group untouched. Otherwise the group's selection is built from
        // the profiles, and it is made non-editable when composeFocusTo is false.
        if (recipientList != null) {
            recipientGroupView.updateSelectedContactsList(MessagesUtil.constructToList(recipientList));
            if (!composeFocusTo) {
                recipientGroupView.switchNonEditableField();
            }
        }
    }

    @Override
    public void openComponent(@NonNull String componentUri) {
        // participantId decides which delegate starts the component, so the matching setUp method
        // must have been called first.
        if (StringUtil.isEmpty(participantId)) {
            componentFragment.startComponent(componentUri);
        } else {
            componentActivity.startComponent(componentUri);
        }
    }

    @Override
    public void startFileViewComponent(String componentJson) {
        // Always uses componentFragment, regardless of mode.
        componentFragment.startComponent(componentJson);
    }

    @Override
    public void sendTelemetryLog(String id, String type) {
        MessagesUtil.sendTelemetryCreateMessage(getActivity(), id, type);
    }

    @Override
    public void setEnableAttachmentButton(boolean enable) {
        // Clickability and tint change together: dark grey when enabled, light-on-dark grey when
        // disabled. The camera button always follows the attachment button.
        addAttachmentButton.setClickable(enable);
        cameraButton.setClickable(enable);
        if (enable) {
            DrawableUtil.applyTint(addAttachmentButton.getDrawable(),
                    getResources().getColor(com.melnofen.mobile.android.bbkit.R.color.bbkit_dark_grey));
            DrawableUtil.applyTint(cameraButton.getDrawable(),
                    getResources().getColor(com.melnofen.mobile.android.bbkit.R.color.bbkit_dark_grey));
        } else {
            DrawableUtil.applyTint(addAttachmentButton.getDrawable(),
                    getResources().getColor(com.melnofen.mobile.android.bbkit.R.color.bbkit_light_on_dark_grey));
            DrawableUtil.applyTint(cameraButton.getDrawable(),
                    getResources().getColor(com.melnofen.mobile.android.bbkit.R.color.bbkit_light_on_dark_grey));
        }
    }

    public void showAttachmentAddingIndicator() {
        // Hides the error icon, sets the adding title and starts the spin animation. The container
        // then slides up by its own height over 200 ms.
        View progressBar = attachmentAddingIndicator.findViewById(R.id.bbcourse_course_discussion_edit_form_attachment_adding_error_icon);
        progressBar.setVisibility(View.GONE);

        TextView titleTextView = attachmentAddingIndicator.findViewById(R.id.bbcourse_course_discussion_edit_form_attachment_adding_title);
        titleTextView.setText(R.string.bbcourse_messages_reply_attachment_adding_title);

        View iconImageView = attachmentAddingIndicator.findViewById(R.id.bbcourse_discussion_edit_form_attachment_adding_indicator_icon);
        iconImageView.setVisibility(View.VISIBLE);
        Animation indicatorProgressAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.bbcourse_messages_reply_attachment_adding_indicator_rotate);
        iconImageView.startAnimation(indicatorProgressAnimation);

        attachmentAddingIndicator.animate().translationY(-attachmentAddingIndicator.getHeight()).setDuration(200).start();
    }

    public void hideAttachmentAddingIndicator(boolean isNoError) {
        if (attachmentAddingIndicator != null) {
            // On success the container slides back to 0. On failure it shows the error icon and
            // text and stops the spinner. Two seconds later it posts a ChoiceAnimationRunnable
            // built with 25 and this fragment.
            if (isNoError) {
                attachmentAddingIndicator.animate().translationY(0).setDuration(200).start();
            } else {
                View progressBar = attachmentAddingIndicator.findViewById(R.id.bbcourse_course_discussion_edit_form_attachment_adding_error_icon);
                progressBar.setVisibility(View.VISIBLE);

                TextView titleTextView = attachmentAddingIndicator.findViewById(R.id.bbcourse_course_discussion_edit_form_attachment_adding_title);
                titleTextView.setText(R.string.bbcourse_messages_reply_attachment_add_error);

                View iconImageView = attachmentAddingIndicator.findViewById(R.id.bbcourse_discussion_edit_form_attachment_adding_indicator_icon);
                iconImageView.clearAnimation();
                iconImageView.setVisibility(View.INVISIBLE);

                attachmentAddingIndicator.postDelayed(new ChoiceAnimationRunnable(25, this), 2000);
            }
        }
    }

    @Override
    public void showAttachmentButton(boolean showAttachmentButton) {
        // Shows or hides the attachment and camera buttons as a pair.
        addAttachmentButton.setVisibility(showAttachmentButton ? View.VISIBLE : View.GONE);
        cameraButton.setVisibility(showAttachmentButton ? View.VISIBLE : View.GONE);
    }

    @Override
    public ComposeMessagePresenter attachPresenter() {
        // From the landing screen a fresh "course_messages" provider comes from
        // DataProviderManager. Otherwise the host must be a CourseMessageActivity that supplies
        // its own provider.
        return fromLandingScreen ? new ComposeMessagePresenter(this, (CourseMessagesHostDataProvider) DataProviderManager.getInstance().createDataProvider("course_messages")) :
                new ComposeMessagePresenter(this, (CourseMessagesHostDataProvider) ((CourseMessageActivity) getActivity()).getDataProvider());
    }

    /**
     * Internal method to start the file picker activity using ActivityResult API
     */
    public void toPickFile() {
        // The chooser is launched only if some activity can handle the underlying get-content
        // intent. A missing handler or any exception is logged rather than thrown.
        try {
            Intent getContentIntent = BbFilePickerUtil.createGetContentIntent();
            Intent chooserIntent = Intent.createChooser(getContentIntent, "Select File");
            
            // Launch the file picker
            if (getContentIntent.resolveActivity(requireActivity().getPackageManager()) != null) {
                filePickerLauncher.launch(chooserIntent);
            } else {
                Logr.error(AttachmentUtil.TAG, "No app available to handle file picker intent");
            }
        } catch (Exception e) {
            Logr.error(AttachmentUtil.TAG, "Error launching file picker", e);
        }
    }

    /**
     * Internal method to start the camera activity for capturing photo using ActivityResult API
     */
    public void getPhotoViaCamera() {
        // Permission is checked through the first available source: componentFragment, then
        // componentActivity, then a direct platform check of the first entry in
        // PERMISSION_PROFILE. When a delegate exists and reports no permission, nothing more
        // happens here.
        if ((componentFragment != null && componentFragment.checkPermission(AttachmentUtil.PERMISSION_PROFILE))
                || (componentFragment == null && componentActivity != null && componentActivity.checkPermission(AttachmentUtil.PERMISSION_PROFILE))
                || (componentFragment == null && componentActivity == null && getContext() != null && ContextCompat.checkSelfPermission(getContext(), AttachmentUtil.PERMISSION_PROFILE[0]) == PackageManager.PERMISSION_GRANTED)) {
            if (AttachmentUtil.storageStatusWell()) {
                // A fixed file name in local storage is reused for each photo. An existing file is
                // deleted first, so the camera writes a new one.
                File photoFile = new File(AttachmentUtil.getLocalStoragePath(), AttachmentUtil.PHOTO_NAME);
                photoPath = photoFile.getPath();
                if (photoFile.exists()) {
                    if (!photoFile.delete()) {
                        photoFile.delete();
                    }
                }
                launchCamera(Uri.fromFile(photoFile));
            } else {
                Logr.error(AttachmentUtil.TAG, "Storage not ready for photo files");
            }
        } else if (componentFragment == null && componentActivity == null) {
            Logr.error(AttachmentUtil.TAG, "Camera permission not available and no permission request delegate");
        }
    }

    public final void launchCamera(Uri photoUri) {
        try {
            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

            // Turns the file into a content URI under the authority "<package name>.fileprovider",
            // for example "org.example.app.fileprovider". FileProvider throws
            // IllegalArgumentException for paths outside its configured roots; the catch below
            // logs that.
            Uri finalPhotoUri = FileProvider.getUriForFile(requireContext(),
                    requireActivity().getApplication().getPackageName() + ".fileprovider",
                    new File(photoUri.getPath()));

            // The read and write grants let the camera app write to the content URI passed as
            // EXTRA_OUTPUT.
            cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, finalPhotoUri);

            if (cameraIntent.resolveActivity(requireActivity().getPackageManager()) != null) {
                cameraLauncher.launch(cameraIntent);
            } else {
                Logr.error(AttachmentUtil.TAG, "No camera app available");
            }
        } catch (Exception e) {
            Logr.error(AttachmentUtil.TAG, "Error launching camera", e);
        }
    }

    @Override
    public void updatePostAttachment(DocumentAttribute attachments) {
        // Attachments of the original message are shown read-only (false), with the presenter
        // handling item clicks.
        postAttachmentContainer.setItemClickListener(getPresenter());
        postAttachmentContainer.updateAttachmentsList(attachments, false);
    }

    @Override
    public void updateReplyAttachment(DocumentAttribute attachments) {
        // Draft attachments are editable (true): the presenter handles both item clicks and
        // removals.
        replyAttachmentContainer.setAttachmentItemRemoveListener(getPresenter());
        replyAttachmentContainer.setItemClickListener(getPresenter());
        replyAttachmentContainer.updateAttachmentsList(attachments, true);
    }

    public void setUpBbEditor(ComponentFragment componentFragment) {
        // Provides the delegate used for components, file views and the camera permission check.
        this.componentFragment = componentFragment;
    }

    public void setUpBbActivity(BaseComponentActivity componentActivity) {
        // Provides the delegate used in participantId mode, and the fallback for the camera
        // permission check.
        this.componentActivity = componentActivity;
    }

    /**
     * Update Model.
     */
    public final void updateModelFromViews() {
        // Every call overwrites the subject, attachments, body and all three recipient lists with
        // the current view state. The all-members label is passed with each chip list so the
        // presenter can resolve that synthetic entry.
        replyModel.setSubject(subjectEditText.getText().toString());
        replyModel.setAttachments(getPresenter().getAttachment());
        replyModel.setMessageDescription(messageEditText.getText().toString());
        replyModel.setParticipants(
                getPresenter().getSelectedRecipients(recipientsView.getSelectedContacts(),
                        getString(MessagesUtil.getAllCourseMembersString(isOrganization)))
        );
        replyModel.setCcParticipants(
                getPresenter().getSelectedRecipients(ccRecipientsView.getSelectedContacts(),
                        getString(MessagesUtil.getAllCourseMembersString(isOrganization)))
        );
        replyModel.setBccParticipants(
                getPresenter().getSelectedRecipients(bccRecipientsView.getSelectedContacts(),
                        getString(MessagesUtil.getAllCourseMembersString(isOrganization)))
        );
    }
}
