/*
 * Tablet version of the course messages list that shares the screen with a detail pane owned by
 * CourseMessageTabletActivity. It hides its own toolbar and builds tablet detail fragments, which
 * it hands to the activity. It keeps the singleton TabletMessageSelection in step with the list.
 * It selects the push-chosen or first message, clears the selection when the selected message is
 * deleted, and removes the detail pane when there is nothing to show. A zero-state view goes into
 * the activity's full-screen container. The new-message button and FAB are hidden when the course
 * is read-only, closed or unavailable.
 */
package com.melnofen.android.coursemessages.library.list;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.appkit.navigation.controls.BbToolbar;
import com.melnofen.android.appkit.util.CommonUtil;
import com.melnofen.android.base.fragment.BbFragment;
import com.melnofen.android.coursemessages.library.R;
import com.melnofen.android.coursemessages.library.coursemessageoriginal.CourseMessageTabletDetailsFragment;
import com.melnofen.android.coursemessages.library.coursemessageultra.CourseMessageTabletDetailsUltraFragment;
import com.melnofen.android.coursemessages.library.data.CourseMessageModel;
import com.melnofen.android.coursemessages.library.data.CourseMessageType;
import com.melnofen.android.coursemessages.library.data.MessagesModel;
import com.melnofen.android.coursemessages.library.data.draft.TabletMessageSelection;
import com.melnofen.android.coursemessages.library.host.CourseMessageTabletActivity;
import com.melnofen.android.coursemessages.library.view.ZeroStateMessageView;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitButton;

import unnamed.DispatchRunnable;
import unnamed.GlobalLayoutListener;

public class CourseMessagesTabletListFragment extends CourseMessagesListFragment {
    public GlobalLayoutListener layoutListener;
    public ZeroStateMessageView zeroStateView;
    /**
     * Copied from the last loaded CourseMessageModel; together with mIsReadOnlyMode these flags
     * gate the FAB and the zero-state new-message button.
     */
    public boolean isClosed;
    public boolean isAvailable;
    /**
     * Extra switch that keeps the FAB hidden whatever the other flags say.
     */
    public boolean isFabHidden;

    public static CourseMessagesTabletListFragment createFragment(String courseId,
                                                                  boolean isOrganization,
                                                                  CourseMessageType.FolderType folderType,
                                                                  String folderId) {
        // Builds the fragment with its course and folder context in the argument bundle, storing
        // the folder type as a Serializable.
        CourseMessagesTabletListFragment fragment = new CourseMessagesTabletListFragment();
        Bundle arguments = new Bundle();
        arguments.putString("course_id", courseId);
        arguments.putBoolean("is_organization", isOrganization);
        arguments.putString("message_folder_id", folderId);
        arguments.putSerializable("message_folder_type", folderType);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void exitZeroStateScreen() {
        FrameLayout zeroStateContainerLayout = (FrameLayout) getActivity().findViewById(R.id.course_messages_full_screen_container);
        // Clears and hides the container only when something was added, so a call with no
        // zero-state view present changes nothing.
        if (zeroStateContainerLayout.getChildCount() > 0) {
            zeroStateContainerLayout.removeAllViews();
            zeroStateContainerLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public BbFragment getDeviceOriginalMessageDetailFragment(String courseId, boolean isOrganization, String folderId, int selectedPosition, String messageId, CourseMessageType.FolderType folderType, boolean isUltra) {
        return CourseMessageTabletDetailsFragment.createOriginalMessageTabletDetailFragment(courseId, isOrganization, folderId, selectedPosition, messageId, folderType, isUltra);
    }

    @Override
    public BbFragment getDeviceUltraMessageDetailFragment(String courseId, boolean isOrganization, String folderId, int messagePos, String messageId, CourseMessageType.FolderType folderType) {
        return CourseMessageTabletDetailsUltraFragment.createUltraMessageTabletDetailFragment(courseId, isOrganization, folderId, messagePos, messageId, folderType);
    }

    @Override
    public void initDetailScreenNavigation(BbFragment messageDetailFragment) {
        ((CourseMessageTabletActivity) getActivity()).navigateDetailFragment(messageDetailFragment);
    }

    @Override
    public void initToolBar(View courseMessageListFragmentView) {
        // Hides this fragment's toolbar; for Ultra courses it also registers layoutListener on the
        // list view's tree observer.
        this.mToolbar = (BbToolbar) courseMessageListFragmentView.findViewById(R.id.bb_toolbar);
        this.mToolbar.setVisibility(View.GONE);
        if (CommonUtil.isUltra(this.mCourseId)) {
            this.layoutListener = new GlobalLayoutListener(this);
            this.mListFragmentView.getViewTreeObserver().addOnGlobalLayoutListener(this.layoutListener);
        }
    }

    @Override
    public void markSelection() {
        // Selects at once when the fragment is attached. Otherwise it posts a DispatchRunnable to
        // run 800 ms later. If posting throws, it logs the error and selects at once.
        if (isAdded()) {
            performDetailSelection(false);
            return;
        }
        try {
            new Handler().postDelayed(new DispatchRunnable(14, this), 800L);
        } catch (Exception ex) {
            Logr.error("CourseMessagesTabletListFragment", "Exception caught", ex);
            performDetailSelection(false);
        }
    }

    @Override
    public void onDeleteActionButtonClicked(MessagesModel messagesModel) {
        // Called after an undone delete: if the restored message is the selected one, its detail
        // is shown again.
        if (isSelectedMessage(messagesModel)) {
            navigateMessageDetail(messagesModel);
        }
    }

    @Override
    public void onDeleteSuccessful(String returningItemId) {
        // When the confirmed deletion is the selected message, clears the shared selection and
        // tells the activity no first item is selected. It matches conversation ids for Ultra view
        // types and message ids otherwise.
        MessagesModel selectedMessage = TabletMessageSelection.getInstance().getSelectedMessage();
        if (selectedMessage != null) {
            String selectedId = isUltraByCourseViewType() ? selectedMessage.getConversationId() : selectedMessage.getMessageId();
            if (returningItemId.equalsIgnoreCase(selectedId)) {
                TabletMessageSelection.getInstance().clearValues();
                ((CourseMessageTabletActivity) getActivity()).setIsFirstItemSelected(false);
            }
        }
    }

    @Override
    public void onDestroy() {
        getActivity().getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(this.layoutListener);
        super.onDestroy();
    }

    @Override
    public void onMessageDeleteTriggered(MessagesModel deleteMessageObj) {
        // Removes the detail pane when the message being deleted is the one it shows.
        if (isSelectedMessage(deleteMessageObj)) {
            removeDetailFragment();
        }
    }

    @Override
    public void performDetailSelection(boolean isFromActivity) {
        if (TabletMessageSelection.getInstance().isFromPush()) {
            // Integer.MAX_VALUE is the presenter's not-found result. The index found in the
            // presenter's list is applied to this fragment's mMessages, so both lists are expected
            // to share order.
            if (((CourseMessagesListPresenter) this.mPresenter).getPushSelectedPosition() != Integer.MAX_VALUE) {
                this.mAdapterPosition = ((CourseMessagesListPresenter) this.mPresenter).getPushSelectedPosition();
                this.mCourseMessageModel = this.mMessages.get(((CourseMessagesListPresenter) this.mPresenter).getPushSelectedPosition());
                TabletMessageSelection.getInstance().setSelectedMessage(this.mCourseMessageModel);
            }
            if (!isFromActivity) {
                TabletMessageSelection.getInstance().setFromPush(false);
            }
            ((CourseMessageTabletActivity) getActivity()).setIsFirstItemSelected(true);
        } else if ((CommonUtil.isUltra(this.mCourseId) || this.isVisibleFragment) && this.mMessages == null) {
            removeDetailFragment();
        } else if ((CommonUtil.isUltra(this.mCourseId) || this.isVisibleFragment) && !this.mMessages.isEmpty() && TabletMessageSelection.getInstance().getSelectedMessage() == null) {
            this.mMessages.size();
            TabletMessageSelection.getInstance().setSelectedMessage(this.mMessages.get(0));
            this.mCourseMessageModel = this.mMessages.get(0);
            this.mAdapterPosition = 0;
            navigateMessageDetail(this.mCourseMessageModel);
            ((CourseMessageTabletActivity) getActivity()).setIsFirstItemSelected(true);
        }
    }

    @Override
    public void refreshSelectionItem() {
        RecyclerView.Adapter adapter;
        // Redraws every row; skipped when detached, when the device is not a tablet, or before the
        // adapter exists.
        if (getContext() != null && DeviceUtil.isTablet(getContext()) && (adapter = this.mAdapter) != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showCourseMessageListDetails(CourseMessageModel readListModel, boolean isRefresh) {
        // The base class handles the list first; the closed and available flags are then kept for
        // FAB and zero-state decisions.
        super.showCourseMessageListDetails(readListModel, isRefresh);
        this.isClosed = readListModel.isClosed();
        this.isAvailable = readListModel.isAvailable();
    }

    @Override
    public void showFabButton(boolean show) {
        // Every condition must hold: for example, show true with a closed course passes false, so
        // the FAB stays hidden.
        super.showFabButton(show && !this.isFabHidden && !this.isClosed && this.isAvailable);
    }

    @Override
    public void showReadOnlyOptions(Boolean isReadOnlyMode) {
        BbKitButton newMessageButton;
        this.mIsReadOnlyMode = isReadOnlyMode.booleanValue();
        showFabButton(!this.isFabHidden);
        // Here 0 means hide and 1 means show, the reverse of View.VISIBLE being 0; it is 0 when
        // read-only, closed or unavailable.
        int visibility = (isReadOnlyMode.booleanValue() || this.isClosed || !this.isAvailable) ? 0 : 1;
        // The button exists only once showZeroStateScreen has created zeroStateView.
        if (this.zeroStateView == null) {
            return;
        }
        newMessageButton = this.zeroStateView.getNewMessageButton();
        if (visibility == 0) {
            newMessageButton.setVisibility(View.GONE);
        } else {
            newMessageButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showZeroStateScreen() {
        // Each call adds a new ZeroStateMessageView to the container and replaces zeroStateView;
        // exitZeroStateScreen removes them all.
        FrameLayout zeroStateContainerLayout = (FrameLayout) getActivity().findViewById(R.id.course_messages_full_screen_container);
        zeroStateContainerLayout.setVisibility(View.VISIBLE);
        this.zeroStateView = new ZeroStateMessageView(getContext(), this.mIsOrganization);
        zeroStateContainerLayout.addView(this.zeroStateView);
        BbKitButton newMessage = this.zeroStateView.getNewMessageButton();
        // Uses the same read-only, closed and available test as showReadOnlyOptions, so both paths
        // agree on the button.
        newMessage.setVisibility(this.mIsReadOnlyMode || this.isClosed || !this.isAvailable ? View.GONE : View.VISIBLE);
        newMessage.setOnClickListener(getZeroStateMessageClickListener(newMessage));
    }

    /**
     * Returns false when nothing is selected. Otherwise it compares ids case-insensitively: by
     * conversation id when the course id marks Ultra, by message id otherwise.
     */
    public final boolean isSelectedMessage(MessagesModel messagesModel) {
        if (TabletMessageSelection.getInstance().getSelectedMessage() == null) {
            return false;
        }
        if (CommonUtil.isUltra(this.mCourseId)) {
            return TabletMessageSelection.getInstance().getSelectedMessage().getConversationId().equalsIgnoreCase(messagesModel.getConversationId());
        }
        return TabletMessageSelection.getInstance().getSelectedMessage().getMessageId().equalsIgnoreCase(messagesModel.getMessageId());
    }

    public final void removeDetailFragment() {
        // Removes whatever fragment occupies the detail container; failures such as committing
        // after the state is saved are logged instead of thrown.
        try {
            if (getActivity().getSupportFragmentManager().findFragmentById(R.id.course_messages_dynamic_container) != null) {
                getActivity().getSupportFragmentManager().beginTransaction()
                        .remove(getActivity().getSupportFragmentManager().findFragmentById(R.id.course_messages_dynamic_container))
                        .commit();
            }
        } catch (Exception ex) {
            Logr.error("CourseMessagesTabletListFragment", "Exception caught", ex);
        }
    }
}
