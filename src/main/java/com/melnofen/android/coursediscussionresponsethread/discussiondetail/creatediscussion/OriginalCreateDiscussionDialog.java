/*
 * Runs a bottom-sheet editor for composing a new discussion, editing a discussion or response, or
 * writing a reply, and picks its layout from a dialog type. A static factory packs the inputs into
 * fragment arguments, and onActivityCreated reads them back, binds the views, wires the click and
 * text listeners and sets visibility for each type. Send and save-draft clicks set flags and
 * dismiss the sheet. Create and forum-discussion edit also hand the texts to the presenter's
 * postDiscussion. Launchers registered in onCreate start a file picker or camera app, whose
 * results go to ActivityResultHandler, and the chosen attachment is kept in a field. On destroy,
 * the current title, body, attachment and flags go to mOnDataChangedListener when one is set.
 */
package com.melnofen.android.coursediscussionresponsethread.discussiondetail.creatediscussion;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.melnofen.android.coursediscussionresponsethread.discussiondetail.creatediscussion.base.BbBaseBottomSheetFragment;
import com.melnofen.android.coursediscussionresponsethread.discussiondetail.util.AttachmentUtil;
import com.melnofen.android.coursediscussionresponsethread.discussiondetail.view.CourseMessagesAttachmentContainer;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.DocumentAttribute;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.mobile.android.bbfoundation.util.HtmlUtil;
import com.melnofen.mobile.android.bbfoundation.util.KeyboardUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.R;
import com.melnofen.mobile.android.bbkit.filepicker.BbFilePickerUtil;
import com.melnofen.mobile.android.bbkit.util.DrawableUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitEditText;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

import java.io.File;

import unnamed.ActivityResultHandler;
import unnamed.CreateDiscussionTextWatcher;

/**
 * Bottom sheet for creating a discussion, editing a discussion or response, or writing a reply.
 * The mode comes from the dialog type in the arguments. Only create and forum-discussion edit post through
 * the presenter; every other outcome goes to mOnDataChangedListener in onDestroy.
 */
public class OriginalCreateDiscussionDialog extends BbBaseBottomSheetFragment<CreateDiscussionPresenter> implements View.OnClickListener, CreateDiscussionViewer {

    /**
     * Static, so it holds the type from the most recent factory call. Each instance keeps its
     * own type, read from its arguments.
     */
    public static DiscussionDialogTypeEnum dialogType;
    /**
     * The type this instance runs as. onActivityCreated sets it from the arguments, falling back
     * to the static dialogType, and onClick reads it again to decide what send does.
     */
    private DiscussionDialogTypeEnum mDialogType;
    public BbKitEditText replyEditText;
    public ImageView sendButton;
    public ImageButton attachButton, cameraButton;
    public RelativeLayout titleContainer;
    public LinearLayout composeOriginalContainer;
    public ImageView closeIcon;
    public ImageView collapseIcon;
    public ImageView expandIcon;
    public View divider;
    public TextView headerTitleView;
    public BbKitEditText titleEditText;
    public BbKitTextView titleTextView;
    public BbKitTextView saveDraftView;
    public String title;
    public String discussionContent;
    public String postId;
    public String courseId;
    public String groupId;
    public String parentFolderId;
    /**
     * Sent along with create and forum edit posts.
     */
    public boolean isGradedGroup;
    /**
     * Read only from an "is_graded_thread" argument and passed to postDiscussion in
     * forum-discussion edit mode.
     */
    public boolean isGradedThread;
    public boolean isOrganization;
    public boolean allowOrgAttachment;
    /**
     * The send click sets this for every type except create and forum-discussion edit, and
     * save-draft sets it too. It stays false when the sheet is closed or collapsed, and onDestroy
     * reports it.
     */
    public boolean sendRequested;
    /**
     * Only the save-draft click sets this, and it always sets sendRequested with it.
     */
    public boolean draftSaved;
    /**
     * In response-edit mode, true shows the header "Edit Reply" and false shows "Edit Response".
     */
    public boolean isLeafPost;
    public View attachmentContainerView;
    public LinearLayout replyViewContainer;
    public CourseMessagesAttachmentContainer attachmentContainer;
    /**
     * Path of the fixed file the camera app is asked to write into. It is set before the camera
     * launches.
     */
    public String cameraImagePath;
    /**
     * The current attachment. updateReplyAttachment and updateAttachment replace it, create posts
     * send it, and onDestroy reports it. A value set before onActivityCreated is handed to the
     * presenter at the end of that method.
     */
    public DocumentAttribute attachment;
    /**
     * Registered in onCreate, because AndroidX needs activity-result registration to happen before
     * the fragment is started.
     */
    public ActivityResultLauncher filePickerLauncher;
    public ActivityResultLauncher cameraLauncher;

    /**
     * Sets the shared dialogType before building the fragment, then packs it and the rest into arguments
     * that onActivityCreated reads back.
     */
    public static OriginalCreateDiscussionDialog createComposeMessageFragment(String courseId, String groupId, String parentFolderId, boolean isGradedGroup, boolean isOrganization, DiscussionDialogTypeEnum replyDialogType,
                                                                              String title, String discussionContent, String postId, boolean allowOrgAttachment, boolean isLeafPost) {
        // Written before the fragment exists. A later factory call overwrites it, which matters
        // only to an instance whose arguments lack "dialog_type".
        dialogType = replyDialogType;
        OriginalCreateDiscussionDialog composeMessageFragment = new OriginalCreateDiscussionDialog();
        Bundle bundle = new Bundle();
        bundle.putString("course_id", courseId);
        bundle.putString("group_id", groupId);
        bundle.putString("parent_folder_id", parentFolderId);
        bundle.putBoolean("is_graded_group", isGradedGroup);
        bundle.putBoolean("is_organization", isOrganization);
        bundle.putString("discussion_content", discussionContent);
        bundle.putString("post_id", postId);
        bundle.putString("title", title);
        bundle.putBoolean("allow_org_attachment", allowOrgAttachment);
        bundle.putBoolean("is_leaf_post", isLeafPost);
        // Stored as Serializable, so onActivityCreated reads it back with getSerializable and a
        // cast.
        bundle.putSerializable("dialog_type", replyDialogType);
        composeMessageFragment.setArguments(bundle);

        return composeMessageFragment;
    }

    @Override
    public int getBottomSheetLayout() {
        return com.melnofen.android.coursediscussionresponsethread.R.layout.bbcourse_discussion_original_reply_layout;
    }

    @Override
    public CreateDiscussionPresenter attachPresenter() {
        // Passes this dialog as the viewer the presenter calls back into.
        return new CreateDiscussionPresenter(this, discussionThreadDataProvider);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Fallback used when there are no arguments or they lack "dialog_type".
        mDialogType = dialogType;
        if (getArguments() != null) {
            if (getArguments().containsKey("dialog_type")) {
                mDialogType = (DiscussionDialogTypeEnum) getArguments().getSerializable("dialog_type");
            }
            if (getArguments().containsKey("course_id")) {
                this.courseId = getArguments().getString("course_id");
            }
            if (getArguments().containsKey("group_id")) {
                this.groupId = getArguments().getString("group_id");
            }
            if (getArguments().containsKey("parent_folder_id")) {
                this.parentFolderId = getArguments().getString("parent_folder_id");
            }
            if (getArguments().containsKey("is_graded_group")) {
                this.isGradedGroup = getArguments().getBoolean("is_graded_group");
            }
            if (getArguments().containsKey("is_graded_thread")) {
                this.isGradedThread = getArguments().getBoolean("is_graded_thread");
            }
            if (getArguments().containsKey("is_organization")) {
                this.isOrganization = getArguments().getBoolean("is_organization");
            }
            if (getArguments().containsKey("discussion_content")) {
                // The stored text is the result of HtmlUtil.getPlainText, so the editor gets that
                // form of the content rather than the raw argument string.
                this.discussionContent = HtmlUtil.getPlainText(getArguments().getString("discussion_content"));
            }
            if (getArguments().containsKey("post_id")) {
                this.postId = getArguments().getString("post_id");
            }
            if (getArguments().containsKey("title")) {
                this.title = getArguments().getString("title");
            }
            if (getArguments().containsKey("allow_org_attachment")) {
                this.allowOrgAttachment = getArguments().getBoolean("allow_org_attachment");
            }
            if (getArguments().containsKey("is_leaf_post")) {
                this.isLeafPost = getArguments().getBoolean("is_leaf_post");
            }
        }
        // Called with the values just read from the arguments, before any view is looked up.
        getPresenter().initLocalVariables(this.courseId, this.isOrganization);
        titleTextView = getBottomSheetView().findViewById(com.melnofen.android.coursediscussionresponsethread.R.id.tv_compose_message_title);
        replyViewContainer = getBottomSheetView().findViewById(com.melnofen.android.coursediscussionresponsethread.R.id.llReplyViewContainer);
        titleEditText = getBottomSheetView().findViewById(com.melnofen.android.coursediscussionresponsethread.R.id.et_discussion_title);
        replyEditText = getBottomSheetView().findViewById(com.melnofen.android.coursediscussionresponsethread.R.id.et_original_add_reply);
        expandIcon = getBottomSheetView().findViewById(com.melnofen.android.coursediscussionresponsethread.R.id.iv_original_expand);
        closeIcon = getBottomSheetView().findViewById(com.melnofen.android.coursediscussionresponsethread.R.id.iv_close);
        collapseIcon = getBottomSheetView().findViewById(com.melnofen.android.coursediscussionresponsethread.R.id.iv_collapse);
        divider = getBottomSheetView().findViewById(com.melnofen.android.coursediscussionresponsethread.R.id.view_divider);
        attachmentContainerView = getBottomSheetView().findViewById(com.melnofen.android.coursediscussionresponsethread.R.id.incAttachmentContainer);
        // The attach, camera and send buttons are looked up inside the included attachment
        // container view, not in the whole sheet.
        attachButton = attachmentContainerView.findViewById(com.melnofen.android.coursediscussionresponsethread.R.id.iv_attachment_add_btn);
        cameraButton = attachmentContainerView.findViewById(com.melnofen.android.coursediscussionresponsethread.R.id.iv_camera);
        sendButton = attachmentContainerView.findViewById(com.melnofen.android.coursediscussionresponsethread.R.id.iv_original_send);
        composeOriginalContainer = (LinearLayout)mBottomSheetView.findViewById(com.melnofen.android.coursediscussionresponsethread.R.id.compose_original_container);
        titleContainer = (RelativeLayout)mBottomSheetView.findViewById(com.melnofen.android.coursediscussionresponsethread.R.id.rl_discussion_title_container);
        RelativeLayout headerBar = (RelativeLayout)mBottomSheetView.findViewById(com.melnofen.android.coursediscussionresponsethread.R.id.bottom_sheet_header_bar);
        saveDraftView = getBottomSheetView().findViewById(com.melnofen.android.coursediscussionresponsethread.R.id.tv_save_draft);
        // OR-ing in the underline flag keeps any paint flags the view already has.
        saveDraftView.setPaintFlags(saveDraftView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        attachmentContainer = getBottomSheetView().findViewById(com.melnofen.android.coursediscussionresponsethread.R.id.bbcourse_messages_reply_attachment_container);
        headerTitleView = mBottomSheetView.findViewById(com.melnofen.android.coursediscussionresponsethread.R.id.tv_title_header);

        // Without org attachment permission the buttons are hidden and get no click listener, so
        // toPickFile and getPhotoViaCamera cannot be reached from them.
        if(allowOrgAttachment) {
            cameraButton.setOnClickListener(this);
            attachButton.setOnClickListener(this);
        } else {
            showAttachmentButton(false);
        }
        // Runs in both cases, so hidden buttons are still tinted and clickable.
        setEnableAttachmentButton(true);
        closeIcon.setOnClickListener(this);
        collapseIcon.setOnClickListener(this);
        expandIcon.setOnClickListener(this);
        sendButton.setOnClickListener(this);
        saveDraftView.setOnClickListener(this);
        // Each field gets its own watcher, told apart by 0 for the body and 1 for the title.
        replyEditText.addTextChangedListener(new CreateDiscussionTextWatcher(this, 0));
        titleEditText.addTextChangedListener(new CreateDiscussionTextWatcher(this, 1));
        // Posted on the body field with a 100 ms delay, so the keyboard request runs after this
        // setup finishes rather than inline.
        replyEditText.postDelayed(new Runnable() {
            @Override
            public void run() {
                KeyboardUtil.showKeyboard(getContext());
            }

        }, 100l);

        // The editor shows the content as stored
        replyEditText.setText(discussionContent);
        // Puts the cursor after the last character. For example, content "Hello" selects position
        // 5, and null or empty content selects 0.
        replyEditText.setSelection(StringUtil.isEmpty(discussionContent) ? 0 : discussionContent.length());

        // Tablets get the margin dimension as left, top and right padding, with 0 at the bottom.
        if (DeviceUtil.isTablet(getActivity())) {
            int defaultMargin = (int) getResources().getDimension(com.melnofen.android.coursediscussionresponsethread.R.dimen.bbcourse_discussion_thread_bottomsheet_margin);
            replyViewContainer.setPadding(defaultMargin,defaultMargin,defaultMargin,0);
        }

        // Create mode shows the title field, never offers save-draft, and focuses the title
        // editor.
        if (mDialogType == DiscussionDialogTypeEnum.CREATE_DISCUSSION) {
            showComposeLayout();
            saveDraftView.setVisibility(View.GONE);
            titleTextView.requestFocus();
            titleEditText.requestFocus();
        } else if (mDialogType == DiscussionDialogTypeEnum.RESPONSE_EDIT) {
            // Response edit hides the title field. Save-draft stays visible only when the base
            // class's mIsDraft is true.
            replyEditText.setHint("Edit reply");
            showComposeLayout();
            titleContainer.setVisibility(View.GONE);
            titleTextView.setText(isLeafPost? "Edit Reply" :"Edit Response");
            if(!mIsDraft) {
                saveDraftView.setVisibility(View.GONE);
            }
        }else if (mDialogType == DiscussionDialogTypeEnum.EDIT_DISCUSSION) {
            // Discussion edit hides both save-draft and the title field, so only the body can be
            // changed.
            saveDraftView.setVisibility(View.GONE);
            showComposeLayout();
            titleContainer.setVisibility(View.GONE);
            titleTextView.setText("Edit Discussion");
        } else if (mDialogType == DiscussionDialogTypeEnum.EDIT_FORUM_DISCUSSION) {
            // Forum-discussion edit keeps the title field, prefilled from the "title" argument,
            // and focuses the body.
            saveDraftView.setVisibility(View.GONE);
            showComposeLayout();
            titleEditText.setText(title);
            // This sets the content again after the title, so in this mode the editor shows the
            // content as stored.
            replyEditText.setText(discussionContent);
            replyEditText.requestFocus();
            titleTextView.setText("Edit Discussion");
        } else {
            // Every other type, replies included, takes this branch. It shows the compose area and
            // title field labelled "Subject:", and the later hint call replaces "Add reply".
            replyEditText.setHint("Add reply");
            expandIcon.setVisibility(View.GONE);
            collapseIcon.setVisibility(View.GONE);
            composeOriginalContainer.setVisibility(View.VISIBLE);
            closeIcon.setVisibility(View.VISIBLE);
            divider.setVisibility(View.VISIBLE);
            titleTextView.setText("Reply");
            titleContainer.setVisibility(View.VISIBLE);
            headerTitleView.setText("Subject:");
            replyEditText.setHint("What do you want to talk about?");
            titleEditText.requestFocus();
        }

        if (attachment != null) {
            // An attachment set before the views were bound is passed to the presenter here, with
            // false as the second argument.
            getPresenter().setAttachment(attachment, false);
        }

    }

    /**
     * Used by every branch above except the reply branch. It hides the expand and collapse icons
     * and shows the title container, compose container and close icon.
     */
    public final void showComposeLayout() {
        expandIcon.setVisibility(View.GONE);
        collapseIcon.setVisibility(View.GONE);
        titleContainer.setVisibility(View.VISIBLE);
        composeOriginalContainer.setVisibility(View.VISIBLE);
        closeIcon.setVisibility(View.VISIBLE);
    }

    @Override
    public int getMaxHeightExpanded() {
        return -1;
    }

    @Override
    public void onClick(View v) {
        // Close and collapse both hide the keyboard and dismiss without setting sendRequested, so
        // onDestroy reports the text as not sent.
        if (v.getId() == com.melnofen.android.coursediscussionresponsethread.R.id.iv_close || v.getId() == com.melnofen.android.coursediscussionresponsethread.R.id.iv_collapse) {
            KeyboardUtil.hideKeyboard(getContext(), replyEditText);
            dismiss();
        } else if (v.getId() == com.melnofen.android.coursediscussionresponsethread.R.id.iv_attachment_add_btn) {
            toPickFile();
        } else if (v.getId() == com.melnofen.android.coursediscussionresponsethread.R.id.iv_camera) {
            getPhotoViaCamera();
        } else if (v.getId() == com.melnofen.android.coursediscussionresponsethread.R.id.iv_original_send) {
            // Made unclickable at once so a second tap before dismissal cannot post twice.
            sendButton.setClickable(false);
            if (mDialogType == DiscussionDialogTypeEnum.CREATE_DISCUSSION) {
                // Create takes the title from its field and posts with 0, false, an empty post id,
                // the parent folder id, the body text, isGradedGroup, false and the current
                // attachment.
                title = titleEditText.getText().toString();
                getPresenter().postDiscussion(0, false, courseId, groupId, "", this.parentFolderId,
                        title, replyEditText.getText().toString(), isGradedGroup, false, attachment);
            } else if (mDialogType == DiscussionDialogTypeEnum.EDIT_FORUM_DISCUSSION) {
                title = titleEditText.getText().toString();
                // Forum edit posts with true, the existing postId, an empty parent folder id,
                // isGradedThread and a null attachment.
                getPresenter().postDiscussion(0, true, courseId, groupId, this.postId, "",
                        title, replyEditText.getText().toString(), isGradedGroup, isGradedThread, null);
            } else {

                // Nothing is posted here for other types. The flag tells the listener in onDestroy
                // that send was pressed.
                sendRequested =true;
            }
            // Every send path ends by dismissing the sheet.
            dismiss();
        } else if (v.getId() == com.melnofen.android.coursediscussionresponsethread.R.id.tv_save_draft) {
            sendButton.setClickable(false);
            // Save-draft sets both flags, so the listener sees draftSaved true and sendRequested
            // true.
            draftSaved = true;
            sendRequested = true;
            dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Then registers two launchers, file picker and camera, whose results go to
        // ActivityResultHandler tagged 0 and 1 respectively.
        setStyle(STYLE_NORMAL, com.melnofen.android.coursediscussionresponsethread.R.style.DialogStyle);

        // Register for the file picker
        filePickerLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultHandler(this, 0)
        );

        // Register for the camera app
        cameraLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultHandler(this, 1)
        );
    }

    public void getPhotoViaCamera() {
        // Needs mBbFragment set and the camera permission granted. Otherwise it only logs, and no
        // permission is requested here.
        if (mBbFragment != null && mBbFragment.checkPermission(AttachmentUtil.PERMISSION_CAMERA)) {
            if (AttachmentUtil.storageStatusWell()) {
                // The file name is fixed, so every capture reuses the same path in local storage.
                File photo = new File(AttachmentUtil.getLocalStoragePath(), "Discussion_camera.jpg");
                cameraImagePath = photo.getPath();
                // Removes an earlier capture at that path before the camera writes a new one.
                if (photo.exists() && !photo.delete()) {
                    photo.delete();
                }
                Uri imageUri = Uri.fromFile(photo);
                try {
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // The content Uri authority is the package name plus ".fileprovider", and it
                    // must match a FileProvider declared for the app. Otherwise FileProvider
                    // throws and the catch below logs the error.
                    Uri contentUri = FileProvider.getUriForFile(requireContext(),
                            requireActivity().getApplication().getPackageName() + ".fileprovider",
                            new File(imageUri.getPath()));
                    // The grant flags let the camera app read and write the content Uri passed as
                    // EXTRA_OUTPUT.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, contentUri);
                    // resolveActivity returns null when no installed app handles image capture, so
                    // the launch is skipped and logged.
                    if(intent.resolveActivity(requireActivity().getPackageManager()) != null) {
                        cameraLauncher.launch(intent);
                    } else {
                        Logr.error(AttachmentUtil.TAG,"No camera app available");
                    }
                } catch (Exception e) {
                    Logr.error(AttachmentUtil.TAG,"Error launching camera",e);
                }
            } else {
                Logr.error(AttachmentUtil.TAG,"Storage not ready for photo files");
            }
        } else {
            Logr.error(AttachmentUtil.TAG,"Camera Permission Deny");
        }
    }

    public void toPickFile() {
        try {

            // Wraps the content intent from BbFilePickerUtil in a system chooser titled "Select
            // File".
            Intent chooser = Intent.createChooser(BbFilePickerUtil.createGetContentIntent(), "Select File");
            if(chooser.resolveActivity(requireActivity().getPackageManager()) != null) {
                // The result arrives at the handler registered with tag 0.
                filePickerLauncher.launch(chooser);
            } else {
                Logr.error(AttachmentUtil.TAG, "No app available to handle file picker intent");
            }
        } catch (Exception e) {
            Logr.error(AttachmentUtil.TAG, "Error launching file picker", e);
        }
    }

    @Override
    public void openComponent(@NonNull String element) {
        // Requires mBbFragment to be set, because there is no null check here.
        mBbFragment.startComponent(element);
    }

    @Override
    public void sendTelemetryLog(String paramString1, String paramString2) {

    }

    @Override
    public void setEnableAttachmentButton(boolean isEnable) {
        // Toggles clickability and also retints both icons: dark grey when enabled,
        // light-on-dark-grey when disabled.
        attachButton.setClickable(isEnable);
        cameraButton.setClickable(isEnable);
        if (isEnable) {
            DrawableUtil.applyTint(attachButton.getDrawable(), getResources().getColor(R.color.bbkit_dark_grey));
            DrawableUtil.applyTint(cameraButton.getDrawable(), getResources().getColor(R.color.bbkit_dark_grey));
        } else {
            DrawableUtil.applyTint(attachButton.getDrawable(), getResources().getColor(R.color.bbkit_light_on_dark_grey));
            DrawableUtil.applyTint(cameraButton.getDrawable(), getResources().getColor(R.color.bbkit_light_on_dark_grey));
        }
    }

    @Override
    public void showAttachmentButton(boolean isEnable) {
            // GONE rather than INVISIBLE, so the hidden buttons take no space in the layout.
            attachButton.setVisibility(isEnable ? View.VISIBLE : View.GONE);
            cameraButton.setVisibility(isEnable ? View.VISIBLE : View.GONE);
    }

    @Override
    public void updateReplyAttachment(DocumentAttribute documentAttribute) {
        // Sets the presenter as the item click listener on each update, then refreshes the list
        // and stores the attachment.
        attachmentContainer.setItemClickListener(getPresenter());
        attachmentContainer.updateAttachmentsList(documentAttribute, true);
        attachment = documentAttribute;
    }

    /**
     * Stores the attachment without touching the attachment list view.
     */
    public void updateAttachment(DocumentAttribute documentAttribute) {
        attachment = documentAttribute;
    }

    @Override
    public void onKeyboardVisibilityChanged(boolean visible) {

    }

    public static void updateSendButtonState(OriginalCreateDiscussionDialog dialog, boolean enable) {
        // Disabled uses a grey background, the default send icon and grey save-draft text. Enabled
        // uses the course send background and icon and link-blue text. Send and save-draft always
        // change together.
        if (!enable) {
            dialog.sendButton.setBackgroundResource(R.color.bbkit_bg_grey);
            dialog.sendButton.setImageResource(R.drawable.bbkit_ic_compose_send);
            dialog.sendButton.setEnabled(false);
            dialog.saveDraftView.setEnabled(false);
            dialog.saveDraftView.setTextColor(dialog.getResources().getColor(R.color.bbkit_light_on_dark_grey));
        } else {
            dialog.sendButton.setBackgroundResource(com.melnofen.android.coursediscussionresponsethread.R.drawable.course_disscussion_compose_bg_send);
            dialog.sendButton.setImageResource(com.melnofen.android.coursediscussionresponsethread.R.drawable.bbcourse_discussion_ic_enable_send);
            dialog.sendButton.setEnabled(true);
            dialog.saveDraftView.setEnabled(true);
            dialog.saveDraftView.setTextColor(dialog.getResources().getColor(R.color.bbkit_dark_link_blue));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Reports after super.onDestroy, reading both text fields as they are now. For example, a
        // close gives sendRequested false and draftSaved false, while save-draft gives true for
        // both, always along with the attachment and postId.
        if(mOnDataChangedListener != null) {
            mOnDataChangedListener.onDataChanged(attachment, titleEditText.getText().toString(), replyEditText.getText().toString(), sendRequested, draftSaved, postId);
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // Only delegates to the base class, with no extra handling.
        super.onDismiss(dialog);
    }
}
