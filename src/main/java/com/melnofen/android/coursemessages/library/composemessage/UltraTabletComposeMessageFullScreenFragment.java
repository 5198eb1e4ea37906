/*
 * Full-screen tablet editor that opens with the HTML text of the compact compose sheet. It loads
 * that text into its editor and, when send or collapse is clicked, posts a TabletComposeMessage
 * with the current editor data, marked SEND or EDIT, and dismisses itself; a receiver of that
 * event acts on it. Recipients, attachments and telemetry are not handled here, so those viewer
 * callbacks do nothing.
 */
package com.melnofen.android.coursemessages.library.composemessage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melnofen.android.base.fragment.BbFragment;
import com.melnofen.android.base.view.BbEditorView;
import com.melnofen.android.coursemessages.library.R;
import com.melnofen.android.coursemessages.library.composemessage.base.BbBaseBottomSheetFragment;
import com.melnofen.android.coursemessages.library.eventbusmodel.TabletComposeMessage;
import com.melnofen.android.coursemessages.library.host.CourseMessageActivity;
import com.melnofen.android.coursemessages.library.host.CourseMessagesHostDataProvider;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.DocumentAttribute;
import com.melnofen.mobile.android.bbfoundation.data.coursemessages.ProfileModel;
import com.melnofen.mobile.android.bbfoundation.util.HtmlUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import unnamed.FullScreenEditorLoadListener;
import unnamed.ComposeEditorListener;

public class UltraTabletComposeMessageFullScreenFragment extends BbBaseBottomSheetFragment<ComposeMessagePresenter>
        implements View.OnClickListener, ComposeMessageViewer {

    public String courseId;
    public ImageView sendButton;
    public BbEditorView editorView;
    public String originalCompose;
    public BbFragment editorFragment;
    public boolean isOrganization;

    /**
     * The launcher is registered at construction and passed back to the editor with the picker
     * result, the same way as in the compact sheet.
     */
    public final ActivityResultLauncher fileChooserLauncher = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), (ActivityResult result) -> {
        editorView.setOnActivityResult(result.getData());
    });
    @Override
    public ComposeMessagePresenter attachPresenter() {
        return new ComposeMessagePresenter(this, (CourseMessagesHostDataProvider) ((CourseMessageActivity) getActivity()).getDataProvider());
    }


    /**
     * The starting editor text travels in the bundle under "ultra_original_compose" and is read
     * back in onActivityCreated.
     */
    public static  UltraTabletComposeMessageFullScreenFragment createUltraTabletFullComposeFragment(String courseId, boolean isOrganization, String originalCompose)
    {
        UltraTabletComposeMessageFullScreenFragment UltraTabletComposeMessageFullScreenFragment=new UltraTabletComposeMessageFullScreenFragment();
        Bundle bundle = new Bundle();
        bundle.putString("course_id", courseId);
        bundle.putBoolean("is_organization", isOrganization);
        bundle.putString("ultra_original_compose", originalCompose);
        UltraTabletComposeMessageFullScreenFragment.setArguments(bundle);
        return UltraTabletComposeMessageFullScreenFragment;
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
    public void showMessageRecipientList(ArrayList<ProfileModel> profileModels) {

    }

    @Override
    public void sendTelemetryLog(String action, String label) {





    }

    @Override
    public int getBottomSheetLayout() {
        return R.layout.course_message_ultra_full_screen_compose_layout;
    }

    @Override
    public int getMaxHeightExpanded() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    public void onKeyboardVisibilityChanged(boolean isVisible) {

    }


    @Override
    public void MoveToListPage() {
        dismiss();
    }

    /**
     * Switches both the icon and the enabled state together, so a disabled button ignores clicks.
     */
    public final void updateSendButton(boolean enable)
    {
        if(enable) {
            sendButton.setImageResource(R.drawable.ic_message_send_ultra_blue);
            sendButton.setEnabled(true);
        }else {
            sendButton.setImageResource(R.drawable.ic_compose_send);
            sendButton.setEnabled(false);
        }
    }
    public void setUpBbEditor(BbFragment f) {
        this.editorFragment = f;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState)
    {
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        super.onActivityCreated(savedInstanceState);

        if (getArguments() != null) {
            if (getArguments().containsKey("course_id")) {
                courseId = getArguments().getString("course_id");
            }
            if (getArguments().containsKey("is_organization")) {
                isOrganization = getArguments().getBoolean("is_organization");
            }
            if (getArguments().containsKey("ultra_original_compose")) {
                originalCompose = getArguments().getString("ultra_original_compose");
            }

        }

        getPresenter().initLocalVariables(courseId, isOrganization);
        sendButton = getBottomSheetView().findViewById(R.id.iv_ultra_full_view_compose_send);
        editorView = getBottomSheetView().findViewById(R.id.bbEditorView_full_view);
        editorView.setFileChooserLauncher(fileChooserLauncher);
        ImageView collapseFullScreen = getBottomSheetView().findViewById(R.id.iv_ultra_full_view_collapse);


        collapseFullScreen.setOnClickListener(this);
        sendButton.setOnClickListener(this);

        // originalCompose must not be null here. The first estimate enables the button if the
        // passed text is non-empty or the editor already holds text that is not blank.
        updateSendButton(!originalCompose.isEmpty() || !StringUtil.isEmpty(HtmlUtil.getPlainTextWithoutLineSpace(editorView.getBbEditorData().trim())));
        if(editorView.isLoadingFinished()){

            // Cookies are refreshed before the XSRF token is read and the original text injected
            // into the editor.
            getPresenter().refreshCookies();
            editorView.injectValuesToLoadHtml(editorFragment,courseId,getPresenter().getXSRFToken(),originalCompose,getString(R.string.bbcourse_messages_add_message));
            editorView.enableTabletFullView();
            // This overrides the earlier estimate using the original text alone. Text made only of
            // whitespace is non-empty, so it enabled the button above, but trimming here disables
            // it.
            updateSendButton(!StringUtil.isEmpty(HtmlUtil.getPlainTextWithoutLineSpace(originalCompose.trim())));
        }else {
            // If the page has not finished loading, FullScreenEditorLoadListener does the
            // injection later.
            editorView.setBbEditorLoadListener(new FullScreenEditorLoadListener(this));
        }
        editorView.setBbEditorListener(new ComposeEditorListener(this));
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
    @Override
    public void onClick(View v) {
        // Both buttons post the current editor data; the type tells the receiver whether to send
        // it or carry the edit back to the compact sheet.
        if(v.getId()==R.id.iv_ultra_full_view_compose_send)
        {
            EventBus.getDefault().post(new TabletComposeMessage(editorView.getBbEditorData(), TabletComposeMessage.MessageComposeType.SEND));
            MoveToListPage();
        }else if (v.getId()==R.id.iv_ultra_full_view_collapse){
            EventBus.getDefault().post(new TabletComposeMessage(editorView.getBbEditorData(), TabletComposeMessage.MessageComposeType.EDIT));
            MoveToListPage();
        }
    }


}
