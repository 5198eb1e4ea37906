/*
 * Snackbar callbacks for a message deleted with undo. The undo action reverses the local delete in
 * three places: the fragment's pending-delete list, the presenter's delete map, and the adapter,
 * where the message returns at its old position. It then lets the fragment react. Dismissal
 * commits pending deletes, throttled through the fragment's lastRefreshTime.
 */
package com.melnofen.android.coursemessages.library.list;

import android.os.SystemClock;

import com.melnofen.android.coursemessages.library.data.MessagesModel;
import com.melnofen.mobile.android.bbkit.view.BbKitSnackBar;

import java.util.List;

public final class UndoDeleteClickHandler implements BbKitSnackBar.ClickHandler {
    public final CourseMessagesListFragment fragment;
    public final MessagesModel messagesModel;
    public final int position;

    public UndoDeleteClickHandler(CourseMessagesListFragment fragment, MessagesModel messagesModel, int position) {
        this.fragment = fragment;
        this.messagesModel = messagesModel;
        this.position = position;
    }

    @Override
    public final void onActionButtonClicked() {
        CourseMessagesListFragment listFragment = this.fragment;
        List<MessagesModel> deleteMessageModels = listFragment.mDeleteMessageModel;
        MessagesModel messagesModel = this.messagesModel;
        deleteMessageModels.remove(messagesModel);
        ((CourseMessagesListPresenter) listFragment.getPresenter()).removeFromDeleteMap(listFragment.isUltraByCourseViewType(), messagesModel);
        listFragment.mAdapter.undoItem(position, messagesModel);
        // On tablet this reopens the detail pane if the restored message was selected.
        listFragment.onDeleteActionButtonClicked(messagesModel);
    }

    @Override
    public final void onSnackBarDismiss() {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        CourseMessagesListFragment listFragment = this.fragment;
        // Dismissals within 600 ms of the last commit are ignored: one at 1000 ms and another at
        // 1400 ms commit only once. elapsedRealtime does not jump with wall-clock changes.
        if (elapsedRealtime - listFragment.lastRefreshTime < 600L) {
            return;
        }
        listFragment.lastRefreshTime = SystemClock.elapsedRealtime();
        listFragment.commitPendingDeletes();
    }
}
