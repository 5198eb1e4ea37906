package com.melnofen.android.coursediscussionresponsethread.discussiondetail.creatediscussion;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.melnofen.android.appkit.navigation.fragment.ComponentFragment;
import com.melnofen.android.base.view.discussion.UltraDiscussionReplyView;
import com.melnofen.android.coursediscussionresponsethread.R;
import com.melnofen.android.coursediscussionresponsethread.discussiondetail.creatediscussion.base.BbBaseBottomSheetFragment;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.DocumentAttribute;
import com.melnofen.mobile.android.bbfoundation.util.HtmlUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitEditText;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

import unnamed.DelayedDropDownTask;
import unnamed.FragmentTextWatcher;
import unnamed.CreateDialogState;
import unnamed.FileChooserResultCallback;
import unnamed.DialogHolder;

/**
 * Dialog fragment displayed at the bottom sheet.
 * <p>
 * This dialog fragment supports response editing, discussion creating and response
 * replying. For replying a response, only the content editor is displayed. For
 * creating a discussion, title and content editors are displayed.
 */
public class UltraCreateDiscussionDialog extends
        BbBaseBottomSheetFragment<CreateDiscussionPresenter> implements
        View.OnClickListener, CreateDiscussionViewer {

    /**
     * Content of the discussion passed in the arguments.
     */
    public String discussionContent;

    /**
     * Id of the post.
     */
    public String postId;

    /**
     * Parent folder id.
     */
    public String parentFolderId;

    /**
     * Course id.
     */
    public String courseId;

    /**
     * Group id.
     */
    public String groupId;

    /**
     * Flag reported as the edited state of the response.
     */
    public boolean edited;

    /**
     * Flag to indicate the reply or edit was submitted.
     */
    public boolean submitted;

    /**
     * Flag to indicate the group is graded.
     */
    public boolean isGradedGroup;

    /**
     * Flag to indicate the course is an organization.
     */
    public boolean isOrganization;

    /**
     * Flag to indicate post type is leaf post or nested post
     */
    public boolean isLeafPost;

    /**
     * Text view of a thread's title on top.
     */
    public BbKitTextView titleTextView;

    /**
     * Whether drafts are supported.
     */
    public boolean draftSupported;

    /**
     * Title from the arguments; when sending in CREATE_DISCUSSION mode it is replaced with the
     * text typed in the title field.
     */
    public String title;

    /**
     * Type indicating which dialog is displaying.
     */
    public static DiscussionDialogTypeEnum discussionDialogType;

    /**
     * Type of this dialog instance, restored from the arguments.
     */
    private DiscussionDialogTypeEnum mDialogType;

    /**
     * Get an instance for the dialog, we need to support several types so use more arguments.
     * @param courseId      courseId.
     * @param groupId       groupId.
     * @param parentFolderId parent folder id.
     * @param isGradedGroup whether the group is graded.
     * @param isOrganization whether the course is an organization.
     * @param dialogType    to decide displayed or hide views of the dialog.
     * @param parentBody    content of the discussion.
     * @param postId        target id.
     * @param title         title.
     * @param isDraftSupported  if parent thread supports draft.
     * @param isDraft       indicating if target reply or thread is a draft.
     * @param isLeafPost    indicating if target is a leaf post.
     * @return  bottom sheet fragment instance.
     */
    public static UltraCreateDiscussionDialog createComposeMessageFragment(
            String courseId, String groupId, String parentFolderId,
            boolean isGradedGroup, boolean isOrganization,
            DiscussionDialogTypeEnum dialogType, String parentBody,
            String postId, String title,
            boolean isDraftSupported, boolean isDraft, boolean isLeafPost) {

        // Every key is always written, so with this factory the containsKey checks in
        // onActivityCreated all pass.
        discussionDialogType = dialogType;
        UltraCreateDiscussionDialog dialog = new UltraCreateDiscussionDialog();
        Bundle bundle = new Bundle();
        bundle.putString("course_id", courseId);
        bundle.putString("group_id", groupId);
        bundle.putString("parent_folder_id", parentFolderId);
        bundle.putBoolean("is_graded_group", isGradedGroup);
        bundle.putBoolean("is_organization", isOrganization);
        bundle.putString("discussion_content", parentBody);
        bundle.putString("post_id", postId);
        bundle.putString("title", title);
        bundle.putBoolean("is_draft_support", isDraftSupported);
        bundle.putBoolean("is_draft", isDraft);
        bundle.putBoolean("is_leaf_post", isLeafPost);
        bundle.putSerializable("discussion_dialog_type", dialogType);
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * Enables the send button when the title (if shown) or the content is not blank.
     */
    public static void updateSendButton(UltraCreateDiscussionDialog dialog, String content) {
        // When the title row is visible, only the title decides and the content is ignored.
        // Otherwise the content is reduced to plain text and trimmed, so content that is only
        // markup or whitespace keeps the button disabled.
        if (dialog.titleContainer.getVisibility() == View.VISIBLE) {
            dialog.setSendButtonEnabled(dialog.titleEditText.getText() != null
                    && !StringUtil.isEmpty(dialog.titleEditText.getText().toString().trim()));
            return;
        }
        dialog.setSendButtonEnabled(!StringUtil.isEmpty(HtmlUtil.getPlainTextWithoutLineSpace(content).trim()));
    }

    public static ComponentFragment getBbFragment(UltraCreateDiscussionDialog dialog) {
        return dialog.mBbFragment;
    }

    public static boolean isJournal(UltraCreateDiscussionDialog dialog) {
        return dialog.mIsJournal;
    }

    public static boolean isDraft(UltraCreateDiscussionDialog dialog) {
        return dialog.mIsDraft;
    }

    // The flag to indicate create dialog being close by user.
    public boolean closedByUser;

    public RelativeLayout titleContainer;

    public ConstraintLayout headerBar;

    public View topLine;

    public UltraDiscussionReplyView replyView;

    public BbKitEditText titleEditText;

    public ActivityResultLauncher<Intent> fileChooserLauncher;

    public ImageView sendButton, closeButton, expandButton, collapseButton;

    @Override
    public CreateDiscussionPresenter attachPresenter() {
        // Called from the base onCreate, so initialize must set discussionThreadDataProvider
        // before the fragment is created; otherwise null is passed.
        return new CreateDiscussionPresenter(this, discussionThreadDataProvider);

    }

    @Override
    public int getMaxHeightExpanded() {
        return -1;
    }

    @Override
    public int getBottomSheetLayout() {
        return R.layout.bbcourse_discussion_ultra_create_layout;
    }

    /**
     * Edit types call this and then hide the title row again, so only CREATE_DISCUSSION ends up
     * with a visible title field.
     */
    public final void showEditLayout() {

        expandButton.setVisibility(View.GONE);
        collapseButton.setVisibility(View.GONE);

        titleContainer.setVisibility(View.VISIBLE);
        closeButton.setVisibility(View.VISIBLE);
    }

    /**
     * Update the look and clickability of the send button.
     * @param enable    indicating enabled state of send button.
     */
    public final void setSendButtonEnabled(boolean enable) {
        // The look and the clickability always change together; both branches set icon, clickable
        // state and background.
        if (enable) {
            sendButton.setImageResource(R.drawable.bbcourse_discussion_ic_enable_send);
            sendButton.setClickable(true);
            sendButton.setBackgroundResource(R.drawable.course_disscussion_compose_bg_send);
        } else {
            sendButton.setImageResource(com.melnofen.mobile.android.bbkit.R.drawable.bbkit_ic_compose_send);
            sendButton.setClickable(false);
            sendButton.setBackgroundResource(com.melnofen.mobile.android.bbkit.R.color.bbkit_bg_grey);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // The launcher below is registered here because registerForActivityResult has to be called
        // before the fragment is started.
        super.onActivityCreated(savedInstanceState);

        // Create file chooser launcher to support activity result callback in Fragment.
        this.fileChooserLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new FileChooserResultCallback(9, this));

        // A field is overwritten only when its key is present. A missing key leaves the field's
        // default, and mIsDraft keeps the value given to initialize.
        Bundle bundle = getArguments();
        mDialogType = discussionDialogType;
        if (bundle != null) {
            if (bundle.containsKey("discussion_dialog_type")) {
                mDialogType = (DiscussionDialogTypeEnum) bundle.getSerializable("discussion_dialog_type");
            }
            if (bundle.containsKey("course_id")) {
                courseId = bundle.getString("course_id");
            }
            if (bundle.containsKey("group_id")) {
                groupId = bundle.getString("group_id");
            }
            if (bundle.containsKey("parent_folder_id")) {
                parentFolderId = bundle.getString("parent_folder_id");
            }
            if (bundle.containsKey("is_graded_group")) {
                isGradedGroup = bundle.getBoolean("is_graded_group");
            }
            if (bundle.containsKey("is_organization")) {
                isOrganization = bundle.getBoolean("is_organization");
            }
            // Example: "it's" is stored as "it\'s".
            if (bundle.containsKey("discussion_content")) {
                // Escape single quotes in the content.
                discussionContent = bundle.getString("discussion_content").replace("'", "\\'");
            }
            if (bundle.containsKey("post_id")) {
                postId = bundle.getString("post_id");
            }
            if (bundle.containsKey("title")) {
                title = bundle.getString("title");
            }
            if (bundle.containsKey("is_draft_support")) {
                draftSupported = bundle.getBoolean("is_draft_support");
            }
            if (bundle.containsKey("is_draft")) {
                mIsDraft = bundle.getBoolean("is_draft");
            }
            if (bundle.containsKey("is_leaf_post")) {
                isLeafPost = bundle.getBoolean("is_leaf_post");
            }
        }
        // Must come after the arguments are read, because it takes courseId and isOrganization
        // from them. The presenter itself already exists from onCreate.
        getPresenter().initLocalVariables(courseId, isOrganization);

        // The sheet view was inflated in onCreateDialog, which runs before onActivityCreated, so
        // these lookups find it.
        sendButton = getBottomSheetView().findViewById(R.id.iv_ultra_send);
        replyView = getBottomSheetView().findViewById(R.id.bbEditorView);
        replyView.setFileChooserLauncher(fileChooserLauncher);

        expandButton = getBottomSheetView().findViewById(R.id.iv_ultra_expand);
        collapseButton = getBottomSheetView().findViewById(R.id.iv_ultra_collapse);
        topLine = getBottomSheetView().findViewById(R.id.viewTopLine);
        closeButton = getBottomSheetView().findViewById(R.id.iv_close);
        titleEditText = getBottomSheetView().findViewById(R.id.et_discussion_title);
        titleTextView = getBottomSheetView().findViewById(R.id.tv_compose_message_title);
        titleContainer = this.mBottomSheetView.findViewById(R.id.rl_discussion_title_container);
        headerBar = this.mBottomSheetView.findViewById(R.id.bottom_sheet_header_bar);


        closeButton.setOnClickListener(this);
        collapseButton.setOnClickListener(this);
        sendButton.setOnClickListener(this);
        // Sets only the clickable state, not the icon or background; setSendButtonEnabled later
        // updates all three.
        sendButton.setClickable(!replyView.getBbEditorData().isEmpty());

        titleEditText.addTextChangedListener(new FragmentTextWatcher(10, this));

        this.replyView.setBbEditorListener(new DialogHolder(this));

        String defEditContent = getString(R.string.bbcourse_discussions_response_thread_what_do_you_want_to_talk);


        // Only CREATE_DISCUSSION keeps the title row visible, which makes updateSendButton judge
        // the title instead of the content.
        if (mDialogType == DiscussionDialogTypeEnum.CREATE_DISCUSSION) {


            showEditLayout();
            // Only new discussion need to focus title edit text.
            titleEditText.requestFocus();

        }
        else if (mDialogType == DiscussionDialogTypeEnum.RESPONSE_EDIT) {

            showEditLayout();

            defEditContent = getString(R.string.bbcourse_discussions_response_thread_edit_reply);
            titleContainer.setVisibility(View.GONE);

            // The header names a reply for a leaf post and a response for a nested post.
            if(isLeafPost){
                titleTextView.setText(getString(R.string.bbcourse_discussions_response_thread_edit_reply));
            }
            else{
                titleTextView.setText(getString(R.string.bbcourse_discussions_response_thread_edit_response));
            }

        }
        else if (mDialogType == DiscussionDialogTypeEnum.EDIT_DISCUSSION) {

            showEditLayout();

            titleContainer.setVisibility(View.GONE);
            titleTextView.setText(getString(R.string.bbcourse_discussions_response_thread_edit_discussion));

        }
        else if (mDialogType == DiscussionDialogTypeEnum.RESPONSE_EDIT_DRAFT) {

            showEditLayout();

            titleContainer.setVisibility(View.GONE);
            titleTextView.setText(getString(R.string.bbcourse_discussions_response_thread_edit_response));

        }

        else {

            // Reply mode is the compact layout: there is no close button, only collapse, and no
            // header title.
            defEditContent = getString(R.string.bbcourse_discussions_response_thread_add_reply);
            titleContainer.setVisibility(View.GONE);

            expandButton.setVisibility(View.GONE);
            topLine.setVisibility(View.GONE);

            collapseButton.setVisibility(View.VISIBLE);

            headerBar.setBackground(ContextCompat.getDrawable(getContext(),
                    R.drawable.bbcourse_discussion_expand_rounded_header));

            closeButton.setVisibility(View.GONE);
            titleTextView.setText("");
        }
        // The editor starts hidden; the hint chosen above goes to the task posted next.
        this.replyView.setVisibility(View.GONE);

        final String defEditContentCopy = defEditContent;
        // onActivityCreated runs on the main thread, so runOnUiThread runs the task immediately
        // instead of queueing it.
        getActivity().runOnUiThread(new CreateDialogState(6, this,defEditContentCopy));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_close) {
            // Set before dismiss so that onDestroy takes the closed-by-user path.
            closedByUser = true;
            dismiss();
        } else if (v.getId() == R.id.iv_ultra_send) {
            // A new discussion is posted directly from here.
            if (mDialogType == DiscussionDialogTypeEnum.CREATE_DISCUSSION) {
                // Only a new discussion is posted from here. Other types just mark submitted, and
                // the listener receives it in onDestroy.
                title = titleEditText.getText().toString();
                getPresenter().postDiscussion(
                        0,
                        false,
                        courseId,
                        groupId,
                        "",
                        parentFolderId,
                        title,
                        this.replyView.getBbEditorData(),
                        isGradedGroup, false, null);
            } else {
                submitted = true;
            }
            dismiss();
        } else if (v.getId() == R.id.iv_ultra_collapse) {
            // Collapse leaves submitted false, so onDestroy still reports the typed data, but as
            // not submitted.
            dismiss();
        }
    }

    @Override
    public void setEnableAttachmentButton(boolean enable) {

    }

    @Override
    public void showAttachmentButton(boolean show) {
    }

    @Override
    public void updateReplyAttachment(DocumentAttribute attr) {

    }

    @Override
    public void sendTelemetryLog(String metricName, String methodName) {

    }

    @Override
    public void openComponent(@NonNull String componentEncoding) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without a listener nothing is reported. Closing in CREATE_DISCUSSION ends the activity.
        // Closing in any other type reports nothing. Every other dismissal (send, collapse,
        // system) reports title, editor data and the flags.
        if (null == this.mOnDataChangedListener) return;
        if (this.closedByUser && mDialogType == DiscussionDialogTypeEnum.CREATE_DISCUSSION) {
            this.mOnDataChangedListener.closeActivity();
            return;
        }

        if (!this.closedByUser) {
            // The title field is read even when its row is hidden, so for those types the title
            // field's text is reported.
            this.mOnDataChangedListener.onDataChanged(
                    null, this.titleEditText.getText().toString(),
                    this.replyView.getBbEditorData(), this.submitted, this.edited, this.postId);
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onKeyboardVisibilityChanged(boolean keyboardVisible) {
        getActivity().runOnUiThread(new DelayedDropDownTask(1, this, keyboardVisible));
    }
}
