/*
 * Adapts the Ultra message detail screen for tablets, where it shares the screen with a message
 * list. The factory stores the conversation's identifiers as fragment arguments. The overrides
 * hide print, mark-read and the toolbar, and show the full-screen composer as a child dialog. On
 * delete or a missing message, the fragment removes whatever occupies the shared detail container
 * instead of navigating back.
 */
package com.melnofen.android.coursemessages.library.coursemessageultra;

import android.os.Bundle;
import android.view.View;

import com.melnofen.android.base.fragment.BbFragment;
import com.melnofen.android.coursemessages.library.R;
import com.melnofen.android.coursemessages.library.composemessage.UltraTabletComposeMessageFullScreenFragment;
import com.melnofen.android.coursemessages.library.data.CourseMessageType;
import com.melnofen.android.coursemessages.library.list.CourseMessagesTabletListFragment;
import com.melnofen.mobile.android.bbkit.view.BbKitTintImageView;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

@Instrumented
public class CourseMessageTabletDetailsUltraFragment extends CourseMessageDetailsUltraFragment
{
    public BbKitTintImageView deleteButton;

    /**
     * Keys written here must match the ones read back from the arguments; the folder type is
     * stored as a Serializable.
     */
    public static CourseMessageTabletDetailsUltraFragment createUltraMessageTabletDetailFragment(
            String courseId, boolean isOrganization, String conversationId,
            int courseViewType, String folderId, CourseMessageType.FolderType folderType)
    {
        CourseMessageTabletDetailsUltraFragment fragment = new CourseMessageTabletDetailsUltraFragment();
        Bundle bundle = new Bundle();
        bundle.putString("course_id", courseId);
        bundle.putBoolean("is_organization", isOrganization);
        bundle.putString("conversation_id", conversationId);
        bundle.putString("message_folder_id", folderId);
        bundle.putSerializable("message_folder_type", folderType);
        bundle.putInt("course_view_type", courseViewType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initActionButtonListeners(View view, boolean isDeleteEnabled)
    {
        view.findViewById(R.id.iv_detail_print).setVisibility(View.GONE);
        view.findViewById(R.id.iv_detail_mark_read).setVisibility(View.GONE);
        deleteButton = view.findViewById(R.id.iv_detail_delete);
        deleteButton.setVisibility(isDeleteEnabled? View.VISIBLE : View.GONE);
        // When delete is disabled the click listener is cleared as well as the button hidden.
        deleteButton.setOnClickListener(isDeleteEnabled? this : null);
        view.findViewById(R.id.iv_tab_view_recipients).setOnClickListener(this);
    }

    /**
     * Empty on tablet: no expanded editor styling is applied.
     */
    @Override
    public void showExpandedWebEditorStyle()
    {
        // nothing to do here
    }

    @Override
    public void expandComposeMessageEditor()
    {
        // The current editor data is handed to the composer so it opens with the draft.
        // setUpBbEditor is called after show, with this fragment as its argument.
        mComposeMessageFullScreenFragment = UltraTabletComposeMessageFullScreenFragment.createUltraTabletFullComposeFragment(
                mCourseId, mIsOrganization, mBbEditorView.getBbEditorData());
        mComposeMessageFullScreenFragment.show(getChildFragmentManager(), mComposeMessageFullScreenFragment.getTag());
        mComposeMessageFullScreenFragment.setUpBbEditor(this);
    }

    @Override
    public BbFragment getMessageListFragment()
    {
        // Always returns the tablet inbox list with a null last argument, whatever folder this
        // detail was opened from.
        return CourseMessagesTabletListFragment.createFragment(mCourseId, mIsOrganization,
                CourseMessageType.FolderType.INBOX, null);
    }

    @Override
    public void onDeleteNavigation() {
        // Clear the detail view when delete
        try
        {
            // getActivity() is not checked for null; any exception thrown here is caught below and
            // only logged.
            if (null != getActivity().getSupportFragmentManager().findFragmentById(
                    R.id.course_messages_dynamic_container))
            {
                getActivity().getSupportFragmentManager().beginTransaction()
                        .remove(getActivity().getSupportFragmentManager()
                                .findFragmentById(R.id.course_messages_dynamic_container))
                        .commit();
            }
        }
        catch (Exception e)
        {
            LogInstrumentation.e(CourseMessageTabletDetailsUltraFragment.class.getCanonicalName(), "un-able to clear detail fragment on delete : " + e.getMessage());
        }
    }

    @Override
    public void onMessageNotFoundNavigation() {onDeleteNavigation();}

    @Override
    public void initToolbar(View view)
    {
        // The toolbar is hidden on tablet, so toolbar interactions do not reach the user here.
        mToolbar = view.findViewById(R.id.bb_toolbar);
        mToolbar.setVisibility(View.GONE);
    }

    @Override
    public int getRecipientScreenLayout()
    {
        // Recipients open in the dialog container rather than the detail container.
        return R.id.course_messages_dialog_screen_container;
    }
}
