/*
 * Handles the two buttons of a delete confirmation dialog for four screens: journal participants,
 * announcement confirm, discussion group list and response thread. Each constructor sets the
 * reference for its own screen and nulls the other screen references. The primary button picks its
 * branch by testing which reference is set. Every branch hands the delete to that screen's
 * presenter or fragment and then dismisses the dialog. The secondary button only dismisses it.
 */
package unnamed;

import com.melnofen.android.bbcourse.announcementcreate.confirm.CourseAnnouncementConfirmFragment;
import com.melnofen.android.coursediscussiongroup.CourseDiscussionGroupFragment;
import com.melnofen.android.coursediscussiongroup.CourseDiscussionGroupPresenter;
import com.melnofen.android.coursediscussiongroup.viewdata.ThreadListItemData;

import com.melnofen.android.coursediscussionresponsethread.discussiondetail.fragment.CourseDiscussionResponseThreadFragment;
import com.melnofen.android.coursediscussionresponsethread.discussiondetail.fragment.CourseDiscussionResponseThreadPresenter;
import com.melnofen.android.coursediscussionresponsethread.journals.participants.JournalParticipantsFragment;
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;

public final class DeleteDialogListener
        implements BbKitAlertDialog.AlertDialogListener {
    /**
     * fragment and isDeletingAll are read only by the response-thread branch of the tap handler.
     * The group constructor also fills itemId and isRootPost, but the group branch reads neither.
     */
    public final CourseDiscussionResponseThreadFragment fragment;
    public final String itemId;
    public final boolean isDeletingAll;
    public final boolean isRootPost;
    public final BbKitAlertDialog dialog;

    /**
     * Each constructor sets at most one of journalFragment, announcementFragment and
     * groupFragment. Which one is set decides the branch taken on tap.
     */
    public final CourseDiscussionGroupFragment groupFragment;
    public final ThreadListItemData thread;

    public final CourseAnnouncementConfirmFragment announcementFragment;

    public final JournalParticipantsFragment journalFragment;

    /**
     * The journal of the participants screen: deleting asks its presenter to delete the journal.
     */
    public DeleteDialogListener(JournalParticipantsFragment journalFragment, BbKitAlertDialog dialog) {
        this.fragment = null;
        this.itemId = null;
        this.isDeletingAll = false;
        this.isRootPost = false;
        this.dialog = dialog;
        this.groupFragment = null;
        this.thread = null;
        this.announcementFragment = null;
        this.journalFragment = journalFragment;
    }

    /**
     * The announcement shown on the confirm screen: deleting asks its presenter to delete it.
     */
    public DeleteDialogListener(CourseAnnouncementConfirmFragment announcementFragment, BbKitAlertDialog dialog) {
        this.fragment = null;
        this.itemId = null;
        this.isDeletingAll = false;
        this.isRootPost = false;
        this.dialog = dialog;
        this.groupFragment = null;
        this.thread = null;
        this.announcementFragment = announcementFragment;
        this.journalFragment = null;
    }

    /**
     * A thread of the discussion group screen: deleting hides it from the list and sends the
     * delete of its own post.
     */
    public DeleteDialogListener(CourseDiscussionGroupFragment groupFragment, ThreadListItemData thread, BbKitAlertDialog dialog) {
        this.fragment = null;
        // The group branch of the tap handler reads thread.getId() directly instead of this field,
        // so a tap needs a non-null thread there.
        this.itemId = thread == null ? null : thread.getId();
        this.isDeletingAll = false;
        this.isRootPost = true;
        this.dialog = dialog;
        this.groupFragment = groupFragment;
        this.thread = thread;
        this.announcementFragment = null;
        this.journalFragment = null;
    }

    /**
     * Used for a post or reply on the response thread screen. All three other screen references
     * are null, so the tap handler falls through to the response-thread branch. itemId may contain
     * a reply_ or seed_ marker, and the handler strips and tests it.
     */
    public DeleteDialogListener(CourseDiscussionResponseThreadFragment fragment, String itemId, boolean isDeletingAll, boolean isRootPost, BbKitAlertDialog dialog) {
        this.groupFragment = null;
        this.thread = null;
        this.announcementFragment = null;
        this.journalFragment = null;
        this.fragment = fragment;
        this.itemId = itemId;
        this.isDeletingAll = isDeletingAll;
        this.isRootPost = isRootPost;
        this.dialog = dialog;
    }

    @Override
    public final void onTapPrimaryButton() {
        // Branches are tried in a fixed order: journal, then announcement, then group. The first
        // non-null reference wins, and with none set the response-thread fragment is used.
        if (journalFragment != null) {
            ((JournalDetailPresenter) journalFragment.getPresenter()).deleteJournal();
            // Each branch dismisses the dialog only after handing the delete to its screen.
            dialog.dismiss();
            return;
        }
        if (announcementFragment != null) {
            announcementFragment.presenter.confirmToDelete();
            dialog.dismiss();
            return;
        }
        if (groupFragment != null) {
            CourseDiscussionGroupPresenter groupPresenter = (CourseDiscussionGroupPresenter) groupFragment.mPresenter;
            // The thread is first recorded for delete tracking, then its row is removed from the
            // adapter, and only then is the delete sent. The count passed to deleteData is read
            // from the presenter at tap time.
            groupPresenter.addDeleteTrackingMap(thread);
            groupFragment.adapter.deleteData(thread, groupPresenter.getCurrentThreadsCount(groupFragment.getContext()));
            groupPresenter.onDeleteDiscussion(thread, thread.getId(), false);
            dialog.dismiss();
            return;
        }
        CourseDiscussionResponseThreadFragment threadFragment = fragment;
        CourseDiscussionResponseThreadPresenter presenter = CourseDiscussionResponseThreadFragment.presenterOf(threadFragment);

        String id = this.itemId;
        // Both markers are removed wherever they occur, so "seed_42" and "reply_42" are both
        // tracked as "42". itemId must be non-null on this path, because replace is called on it.
        presenter.addDeleteItem(id.replace("reply_", "").replace("seed_", ""));
        boolean deletingAll = this.isDeletingAll;
        boolean rootPost = this.isRootPost;

        // The test uses the original id, not the stripped one. For example, "seed_42" with
        // isDeletingAll false shows the delete success with false and the root-post flag.
        // "reply_7", or any id while deleting all, goes to handleItemDeleted with its marker still
        // attached.
        boolean isSeed = id.contains("seed_");
        if (isSeed && !deletingAll) {
            threadFragment.showDeleteSuccess(false, rootPost);
        }
        else {
            threadFragment.handleItemDeleted(id, deletingAll, rootPost);
        }

        dialog.dismiss();
    }

    @Override
    public final void onTapSecondaryButton() {
        // Cancelling only closes the dialog; no presenter or fragment is called.
        dialog.dismiss();
    }
}
