/*
 * The tablet form of the message details screen, built on CourseMessageDetailsFragment. The static
 * factory packs the course, conversation and folder data into the fragment arguments. The
 * overrides supply the tablet home fragment, the dialog container, the action buttons, the toolbar
 * setup and what happens after a delete or a send. On a tablet the toolbar is hidden, and pressing
 * back in the reply box closes the dialog container through the host activity. After a delete, the
 * fragment in the dynamic container is removed.
 */
package com.melnofen.android.coursemessages.library.coursemessageoriginal;

import android.os.Bundle;
import android.view.View;

import com.melnofen.android.appkit.navigation.controls.BbToolbar;
import com.melnofen.android.base.fragment.BbFragment;
import com.melnofen.android.coursemessages.library.R;
import com.melnofen.android.coursemessages.library.data.CourseMessageType;
import com.melnofen.android.coursemessages.library.homemessage.CourseMessagesTabletHomeFragment;
import com.melnofen.android.coursemessages.library.host.CourseMessageTabletActivity;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitTintImageView;

public class CourseMessageTabletDetailsFragment extends CourseMessageDetailsFragment {
    /**
     * These four buttons stay null until initActionButtons binds them from the layout.
     */
    public BbKitTintImageView printButton;
    public BbKitTintImageView deleteButton;
    public BbKitTintImageView markReadButton;
    public BbKitTintImageView recipientsButton;

    /**
     * restoreMessage is stored under restore_draft_message, and the folder type is stored as a
     * Serializable.
     */
    public static CourseMessageTabletDetailsFragment createOriginalMessageTabletDetailFragment(String courseId, boolean isOrganization, String conversationId, int courseViewType, String messageFolderId, CourseMessageType.FolderType mFolderType, boolean restoreMessage) {
        CourseMessageTabletDetailsFragment courseMessagesDetailTabletFragment = new CourseMessageTabletDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("course_id", courseId);
        bundle.putBoolean("is_organization", isOrganization);
        bundle.putBoolean("restore_draft_message", restoreMessage);
        bundle.putString("conversation_id", conversationId);
        bundle.putInt("course_view_type", courseViewType);
        bundle.putString("message_folder_id", messageFolderId);
        bundle.putSerializable("message_folder_type", mFolderType);
        courseMessagesDetailTabletFragment.setArguments(bundle);
        return courseMessagesDetailTabletFragment;
    }

    @Override // com.melnofen.android.coursemessages.library.coursemessageoriginal.CourseMessageDetailsFragment
    public BbFragment getDeviceHomeFragment() {
        // Built from this fragment's course id and organization flag.
        return CourseMessagesTabletHomeFragment.createTabletHomeFragment(this.mCourseId, this.mIsOrganization);
    }

    @Override // com.melnofen.android.coursemessages.library.coursemessageoriginal.CourseMessageDetailsFragment
    public int getRecipientScreenContainer() {
        return R.id.course_messages_dialog_screen_container;
    }

    @Override // com.melnofen.android.coursemessages.library.coursemessageoriginal.CourseMessageDetailsFragment
    public void initActionButtons(View parentView, boolean canReply) {
        this.printButton = (BbKitTintImageView) parentView.findViewById(R.id.iv_detail_print);
        this.deleteButton = (BbKitTintImageView) parentView.findViewById(R.id.iv_detail_delete);
        this.markReadButton = (BbKitTintImageView) parentView.findViewById(R.id.iv_detail_mark_read);
        this.recipientsButton = (BbKitTintImageView) parentView.findViewById(R.id.iv_tab_view_recipients);
        // When replying isn't allowed, mark read and delete are hidden and get no
        // click listener. Print and recipients are always wired.
        this.markReadButton.setVisibility(canReply ? View.VISIBLE : View.GONE);
        this.deleteButton.setVisibility(canReply ? View.VISIBLE : View.GONE);
        this.deleteButton.setOnClickListener(canReply ? this : null);
        this.markReadButton.setOnClickListener(canReply ? this : null);
        this.printButton.setOnClickListener(this);
        this.recipientsButton.setOnClickListener(this);
    }

    @Override // com.melnofen.android.coursemessages.library.coursemessageoriginal.CourseMessageDetailsFragment
    public void initToolbar(View rootView) {
        // The toolbar is looked up on every device but hidden only when DeviceUtil reports a
        // tablet.
        this.mToolbar = (BbToolbar) rootView.findViewById(R.id.bb_toolbar);
        if (DeviceUtil.isTablet(getActivity())) {
            this.mToolbar.setVisibility(View.GONE);
        }
    }

    @Override // com.melnofen.android.coursemessages.library.coursemessageoriginal.CourseMessageDetailsFragment
    public boolean onEditTextBackKeyPressed() {
        // The cast requires the host to be a CourseMessageTabletActivity. The result is whatever
        // dismissExistingTabletView reports for the dialog container.
        return ((CourseMessageTabletActivity) getActivity()).dismissExistingTabletView(R.id.course_messages_dialog_screen_container);
    }

    @Override // com.melnofen.android.coursemessages.library.coursemessageoriginal.CourseMessageDetailsFragment
    public void onMessageDeletedNavigation() {
        try {
            // A fragment is removed only if one is present in the dynamic container. Any
            // exception, such as getActivity returning null after detach, is logged and dropped.
            if (getActivity().getSupportFragmentManager().findFragmentById(R.id.course_messages_dynamic_container) != null) {
                getActivity().getSupportFragmentManager().beginTransaction().remove(getActivity().getSupportFragmentManager().findFragmentById(R.id.course_messages_dynamic_container)).commit();
            }
        } catch (Exception e) {
            Logr.error("CourseMessageTabletDetailsFragment", "Exception caught", e);
        }
    }

    @Override // com.melnofen.android.coursemessages.library.coursemessageoriginal.CourseMessageDetailsFragment
    public void onMessageSentNavigation() {
        // The screen stays in place after sending: the entered values are cleared and the reply
        // button comes back.
        clearUiMessageValues();
        showReplyBtn();
    }

    @Override // com.melnofen.android.coursemessages.library.coursemessageoriginal.CourseMessageDetailsFragment
    public void updateUnReadStatusIcon(boolean read) {
        // read selects the read icon and false selects the unread icon. markReadButton must
        // already be bound by initActionButtons.
        if (read) {
            this.markReadButton.setImageResource(R.drawable.ic_tab_message_read);
        } else {
            this.markReadButton.setImageResource(R.drawable.ic_tab_un_read);
        }
    }
}
