package com.melnofen.android.coursemessages.library.list;

import com.melnofen.android.coursemessages.library.data.MessagesModel;
import com.melnofen.android.coursemessages.library.data.draft.TabletMessageSelection;
import com.melnofen.mobile.android.bbkit.view.BbKitSnackBar;

/**
 * Click listener to confirm the deletion of user message from Messages list view from UNDO message
 */
public final class DeleteSnackBarListener implements BbKitSnackBar.ClickHandler {
  public final CourseMessagesListFragment fragment;
  public final MessagesModel messagesModel;

  public DeleteSnackBarListener(CourseMessagesListFragment fragment, MessagesModel messagesModel) {
    this.fragment = fragment;
    this.messagesModel = messagesModel;
  }

  @Override
  public void onActionButtonClicked() {
    // The tablet selection is cleared before the row goes away.
    TabletMessageSelection.getInstance().clearValues();
    // Removes the row that holds messagesModel, where the failed delete put it back. The
    // tracking entry is added before deleteMessage is sent.
    int position = fragment.mAdapter.messages.indexOf(messagesModel);
    if (position >= 0) {
      fragment.mAdapter.removeItem(position);
    }
    ((CourseMessagesListPresenter) fragment.getPresenter()).addDeleteTrackingMap(fragment.isUltraByCourseViewType(), messagesModel);
    ((CourseMessagesListPresenter) fragment.mPresenter)
      .deleteMessage(fragment.isUltraByCourseViewType(), messagesModel);
  }

  @Override
  public void onSnackBarDismiss() {

  }
}
