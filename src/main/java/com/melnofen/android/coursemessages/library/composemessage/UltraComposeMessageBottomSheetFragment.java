/*
 * Bottom sheet for composing a new course message. It reads its arguments, wires the editor, the
 * recipient chip view and the close and send buttons, and asks the presenter for the recipient
 * list, which comes back through showMessageRecipientList. On send it fills a MessagesModel from
 * the chips and the editor, then either has the presenter create the message or posts a
 * CreateMessageModel on EventBus. A non-empty participant id selects overview mode: the recipient
 * is preset, the message is created directly, and dismissing the sheet finishes the host activity.
 * Attachment and component callbacks from the presenter do nothing in this screen.
 */
package com.melnofen.android.coursemessages.library.composemessage;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import com.melnofen.android.base.activity.BbActivity;
import com.melnofen.android.base.fragment.BbFragment;
import com.melnofen.android.base.view.BbEditorView;
import com.melnofen.android.coursemessages.library.R;
import com.melnofen.android.coursemessages.library.composemessage.base.BbBaseBottomSheetFragment;
import com.melnofen.android.coursemessages.library.data.MessagesModel;
import com.melnofen.android.coursemessages.library.eventbusmodel.CreateMessageModel;
import com.melnofen.android.coursemessages.library.eventbusmodel.NewReplyMessageModel;
import com.melnofen.android.coursemessages.library.eventbusmodel.RefreshNewMessage;
import com.melnofen.android.coursemessages.library.host.CourseMessageActivity;
import com.melnofen.android.coursemessages.library.host.CourseMessagesHostDataProvider;
import com.melnofen.android.coursemessages.library.util.MessagesUtil;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.DocumentAttribute;
import com.melnofen.mobile.android.bbfoundation.data.coursemessages.ProfileModel;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.mobile.android.bbfoundation.util.HtmlUtil;
import com.melnofen.mobile.android.bbfoundation.util.KeyboardUtil;
import com.melnofen.mobile.android.bbfoundation.util.PixelUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.view.recipientview.BbKitChipRecipientGroupView;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import unnamed.ComposeEditorLoadListener;
import unnamed.EditorTextListener;
import unnamed.RecipientViewListener;

@Instrumented
public class UltraComposeMessageBottomSheetFragment extends BbBaseBottomSheetFragment<ComposeMessagePresenter>
        implements View.OnClickListener,ComposeMessageViewer
{
    public ImageView closeButton;
    public ImageView sendButton;
    public BbEditorView editorView;

    public BbKitChipRecipientGroupView recipientGroupView;

    public String courseId;
    public String participantId;
    public String participantName;
    public boolean isOrganization;

    public ProfileModel profile;

    public MessagesModel messageModel;

    public BbFragment editorFragment;
    public BbActivity editorActivity;
    /**
     * The launcher is registered when the fragment is constructed, as the Activity Result API
     * requires registration before the fragment starts. The editor receives the launcher in
     * onActivityCreated, and the result intent is passed back to the editor.
     */
    public final ActivityResultLauncher fileChooserLauncher = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), (ActivityResult result) -> {
        editorView.setOnActivityResult(result.getData());
    });
    /**
     * When false, preset recipients are switched to a non-editable field.
     */
    public boolean composeFocusTo;

    @Override
    public ComposeMessagePresenter attachPresenter() {
        // The host activity must be a CourseMessageActivity, or this cast fails.
        return new ComposeMessagePresenter(this, (CourseMessagesHostDataProvider) ((CourseMessageActivity) getActivity()).getDataProvider());
    }

    /**
     * The stored fragment is passed to injectValuesToLoadHtml when the editor content is loaded.
     */
    public void setUpBbEditor(BbFragment f) {
        this.editorFragment = f;
    }


    public void setUpBbEditor(BbActivity f) {
        this.editorActivity = f;
    }

    /**
     * Uses no preset participant and focus set to true, so the recipient field stays editable.
     */
    public static UltraComposeMessageBottomSheetFragment createComposeMessageFragment(String courseId, boolean isOrganization) {
      return createComposeMessageFragment(courseId,isOrganization,null,null,true);
    }

    public static UltraComposeMessageBottomSheetFragment createComposeMessageFragment(String courseId, boolean isOrganization,String participantName,String participantId,boolean composeFocusTo)
    {
        // These bundle keys are read back in onActivityCreated and must match there.
        UltraComposeMessageBottomSheetFragment UltraComposeMessageBottomSheetFragment=new UltraComposeMessageBottomSheetFragment();
        Bundle bundle = new Bundle();
        bundle.putString("course_id", courseId);
        bundle.putBoolean("is_organization", isOrganization);
        bundle.putString("participant_name", participantName);
        bundle.putString("participant_id", participantId);
        bundle.putBoolean("compose_focus_to", composeFocusTo);
        UltraComposeMessageBottomSheetFragment.setArguments(bundle);
        return UltraComposeMessageBottomSheetFragment;
    }

    @Override
    public void openComponent(@NonNull String componentUri) {

    }

    @Override
    public void showAttachmentButton(boolean show) {

    }

    @Override
    public void setEnableAttachmentButton(boolean enable) {

    }

    @Override
    public void updateReplyAttachment(DocumentAttribute attachment) {

    }

    @Override
    public void updatePostAttachment(DocumentAttribute attachment) {

    }

    @Override
    public void showMessageRecipientList(ArrayList<ProfileModel> models) {
        // The entry added here has only the localized all-members label and no avatar or profile
        // id. isAllCourseMember later finds it by that label. The caller's list is changed in
        // place.
        if (models != null) {
            // The "all course members" entry is always listed first
            ProfileModel allCourseMembers = new ProfileModel();
            allCourseMembers.setDisplayName(getString(MessagesUtil.getAllCourseMembersString(isOrganization)));
            allCourseMembers.setAvatarUrl(null);
            models.add(0, allCourseMembers);
            recipientGroupView.updateRecipientList(models);
            return;
        }
        // A null list is only logged, so the chip view keeps whatever it showed before.
        LogInstrumentation.d("MembersList","null");
    }

    public void showMessageToList(List<ProfileModel> model){
        if(model!=null) {
            recipientGroupView.updateSelectedContactsList(MessagesUtil.constructToList(model));
            // Preset recipients are locked unless the factory asked for focus on the To field.
            if (!composeFocusTo) {
                recipientGroupView.switchNonEditableField();
            }
        }
    }
    @Override
    public void sendTelemetryLog(String action, String label) {

        MessagesUtil.sendTelemetryCreateMessage(getActivity(),action,label);
    }

    @Override
    public int getBottomSheetLayout() {
        return R.layout.course_message_ultra_compose_layout;
    }

    @Override
    public int getMaxHeightExpanded() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    public UltraComposeMessageBottomSheetFragment() {
    }

    /**
     * profile is set only through this constructor; the bundle factory leaves it null.
     */
    public UltraComposeMessageBottomSheetFragment(String courseId,boolean isOrganization, ProfileModel model,boolean composeFocusTo) {
        this.profile = model;
        this.courseId = courseId;
        this.isOrganization = isOrganization;
        this.composeFocusTo = composeFocusTo;
    }

    @Override
    public void MoveToListPage() {
        // The tablet container is dismissed and the keyboard hidden before any of the three send
        // paths runs.
        dismissExistingTabletView(R.id.course_messages_dialog_screen_container);
        KeyboardUtil.hideKeyboard(getContext(), editorView);
        // In overview mode the presenter creates the message itself, then posts a reply event
        // marked as coming from the overview and a refresh event.
        if (!StringUtil.isEmpty(participantId)) {
            getPresenter().createMessage(messageModel);
            NewReplyMessageModel model=new NewReplyMessageModel();
            model.setFromOverview(true);
            EventBus.getDefault().post(model);
            EventBus.getDefault().post(new RefreshNewMessage());
        } else {
            // Otherwise a CreateMessageModel event is posted for a receiver to handle. With a
            // preset profile the host clears its back stack; without one only this sheet is
            // dismissed.
            if (profile != null) {
                EventBus.getDefault().post(new CreateMessageModel(courseId, messageModel, isOrganization));
                ((CourseMessageActivity) getActivity()).clearBackStack();
            } else
            {
                EventBus.getDefault().post(new CreateMessageModel(courseId, messageModel, isOrganization));
                dismiss();
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState)
    {
        // The soft input mode is set before super, so the layout resizes when the keyboard opens.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        super.onActivityCreated(savedInstanceState);

        // Each field is overwritten only if its key is present; otherwise values set by the
        // constructor stay.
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

        // Must run before getRecipientList and any other presenter call that reads the course id.
        getPresenter().initLocalVariables(courseId, isOrganization);

        closeButton = getBottomSheetView().findViewById(R.id.iv_close);
        sendButton = getBottomSheetView().findViewById(R.id.iv_ultra_compose_send);
        editorView = getBottomSheetView().findViewById(R.id.bbEditorView);
        editorView.setFileChooserLauncher(fileChooserLauncher);
        recipientGroupView = getBottomSheetView().findViewById(R.id.chip_recipients);

        closeButton.setOnClickListener(this);
        sendButton.setOnClickListener(this);


        // The button starts clickable only if the editor already holds content. updateSendButton
        // toggles it after that.
        sendButton.setClickable(!editorView.getBbEditorData().isEmpty());
        // If the editor page has already loaded, values are injected at once on the UI thread,
        // with empty starting content. Otherwise ComposeEditorLoadListener handles it when loading
        // finishes.
        if(editorView.isLoadingFinished()){

            getActivity().runOnUiThread(() -> {
                editorView.injectValuesToLoadHtml(this.editorFragment,courseId,getPresenter().getXSRFToken(),"",getString(R.string.bbcourse_messages_add_message));
                editorView.enableTabletFullView();
            });

        }else {
            editorView.setBbEditorLoadListener(new ComposeEditorLoadListener(this));
        }

        editorView.setBbEditorListener(new EditorTextListener(this));

        recipientGroupView.setViewListener(new RecipientViewListener(this));
        // A participant id takes precedence over a constructor profile as the preset recipient.
        if (!StringUtil.isEmpty(participantId)) {
            ProfileModel participantModel = new ProfileModel();
            participantModel.setDisplayName(participantName);
            participantModel.setProfileId(participantId);
            ArrayList<ProfileModel> participants = new ArrayList<>();
            participants.add(participantModel);
            showMessageToList(participants);
        } else {
            if (profile != null) {
                ArrayList<ProfileModel> participants = new ArrayList<>();
                participants.add(profile);
                showMessageToList(participants);
            }
        }
        getPresenter().getRecipientList(true);
    }


     @Override
     public void onActivityResult(int requestCode, int resultCode, Intent data) {
         super.onActivityResult(requestCode, resultCode, data);
     }
    @Override
    public void onClick(View v) {
        // Closing posts a draft event, flagged as overview when a participant id is set, and then
        // dismisses the sheet.
        if (v.getId() == R.id.iv_close) {
            boolean isFromOverView = !StringUtil.isEmpty(participantId);
            NewReplyMessageModel model=new NewReplyMessageModel();
            model.setIsDraft(true);
            model.setFromOverview(isFromOverView);
            EventBus.getDefault().post(model);
            dismiss();
        }
        else if(v.getId()==R.id.iv_ultra_compose_send)
        {
            // The model is created lazily and reused, and its fields are overwritten on each send.
            // The broadcast flag is set when the all-members chip is among the selected contacts.
            if(messageModel==null)
            {
                messageModel=new MessagesModel();
            }
            messageModel.setParticipants(recipientGroupView.getSelectedContacts());
            messageModel.setMessageDescription(editorView.getBbEditorData());
            messageModel.setIsCanReplied(true);
            messageModel.setIsBroadCastAll(getPresenter().isAllCourseMember(recipientGroupView.getSelectedContacts(),getString(MessagesUtil.getAllCourseMembersString(isOrganization))));
            MoveToListPage();

        }
    }
    /**
     * The button is enabled only when at least one recipient is selected and the editor text s,
     * turned into plain text and trimmed, is not empty. For example, recipients chosen but only
     * spaces typed leaves the button grey and not clickable.
     */
    public static void updateSendButton(UltraComposeMessageBottomSheetFragment ultraComposeMessageBottomSheetFragment,String s)
    {
        if(!CollectionUtil.isEmpty(ultraComposeMessageBottomSheetFragment.recipientGroupView.getSelectedContacts()) && !StringUtil.isEmpty(HtmlUtil.getPlainTextWithoutLineSpace(s).trim())){
            ultraComposeMessageBottomSheetFragment.sendButton.setImageResource(R.drawable.ic__enable_send);
            ultraComposeMessageBottomSheetFragment.sendButton.setClickable(true);
            ultraComposeMessageBottomSheetFragment.sendButton.setBackgroundResource(R.drawable.course_message_compose_bg_send);
        }else {
            ultraComposeMessageBottomSheetFragment.sendButton.setImageResource(R.drawable.ic_compose_send);
            ultraComposeMessageBottomSheetFragment.sendButton.setClickable(false);
            ultraComposeMessageBottomSheetFragment.sendButton .setBackgroundResource(com.melnofen.mobile.android.bbkit.R.color.bbkit_bg_grey);
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog)
    {
        super.onDismiss(dialog);
        // In overview mode the sheet is the whole activity's purpose, so dismissing it also
        // finishes the host activity.
        if(!StringUtil.isEmpty(participantId) && getActivity()!=null)
        {
            getActivity().finish();
        }
    }

    @Override
    public void onKeyboardVisibilityChanged(boolean isVisible) {
        // Runs on tablets only. With the keyboard shown, the bottom padding and the editor margin
        // drop to 0 and the container turns white. With it hidden, there is 28dp padding on every
        // side, a 5dp bottom margin and the rounded drawable.
        if (DeviceUtil.isTablet(getActivity())) {
            FrameLayout frameLayout = mBottomSheetView.findViewById(R.id.ultra_compose_screen_parent);
            FrameLayout viewtabletContainer = mBottomSheetView.findViewById(R.id.compose_ultra_container);
            int dimen = PixelUtil.getPXFromDIP(getActivity(), 28);
            int marginPx = PixelUtil.getPXFromDIP(getActivity(), 5);
            frameLayout.setPadding(dimen, dimen, dimen, isVisible ? 0 : dimen);
            FrameLayout.LayoutParams paramsEditor = (FrameLayout.LayoutParams) editorView.getLayoutParams();
            if (isVisible) {
                paramsEditor.setMargins(0, 0, 0, 0);
                viewtabletContainer.setBackgroundColor(ResourcesCompat.getColor(getResources(), com.melnofen.mobile.android.bbkit.R.color.bbkit_white, null));

            } else {

                paramsEditor.setMargins(0, 0, 0, marginPx);
                viewtabletContainer.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.course_message_compose_rounded_tablet_bottom_drawable, null));

            }
        }
    }

}
