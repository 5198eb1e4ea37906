/*
 * Routes each list interaction from the course discussion group adapter to the presenter held by
 * the fragment, casting the fragment's mPresenter to CourseDiscussionGroupPresenter on every call.
 * The listener keeps no state beyond the fragment, so each callback reads mPresenter fresh and
 * sees whatever presenter the fragment holds at that moment. Item callbacks expect their items to
 * be ThreadListItemData.
 */
package unnamed;

import android.view.View;

import com.melnofen.android.coursediscussiongroup.CourseDiscussionGroupFragment;
import com.melnofen.android.coursediscussiongroup.CourseDiscussionGroupPresenter;
import com.melnofen.android.coursediscussiongroup.adapter.ItemClickListener;
import com.melnofen.android.coursediscussiongroup.viewdata.ThreadListItemData;
import com.melnofen.mobile.android.bbkit.data.ProgressTrackerState;
import com.melnofen.mobile.android.bbkit.view.listitem.BbKitListItemView;

public final class CourseDiscussionItemClickListener implements ItemClickListener {
    public final CourseDiscussionGroupFragment fragment;

    public CourseDiscussionItemClickListener(CourseDiscussionGroupFragment courseDiscussionGroupFragment) {
        this.fragment = courseDiscussionGroupFragment;
    }

    @Override
    public final void onCommentShowMoreClicked(boolean showMore) {
        // The cast throws ClassCastException if the fragment's presenter is of another type; the
        // same holds for every callback below.
        CourseDiscussionGroupPresenter courseDiscussionGroupPresenter = (CourseDiscussionGroupPresenter)this.fragment.mPresenter;
        courseDiscussionGroupPresenter.onCommentShowMoreClicked(showMore);
    }

    @Override
    public final void onDescriptionExpanded(boolean expanded, int position) {
        CourseDiscussionGroupPresenter courseDiscussionGroupPresenter = (CourseDiscussionGroupPresenter)this.fragment.mPresenter;
        courseDiscussionGroupPresenter.onDescriptionExpanded(expanded, position);
    }

    @Override
    public final void onDescriptionShowMoreClicked(boolean showMore) {
        CourseDiscussionGroupPresenter courseDiscussionGroupPresenter = (CourseDiscussionGroupPresenter)this.fragment.mPresenter;
        courseDiscussionGroupPresenter.onDescriptionShowMoreClicked(showMore);
    }

    @Override
    public final void onGradeCriteriaItemClicked(View view, int position, Object item) {
        CourseDiscussionGroupPresenter courseDiscussionGroupPresenter = (CourseDiscussionGroupPresenter)this.fragment.mPresenter;
        // The view, position and item are dropped; the presenter is told only that grade criteria
        // were clicked.
        courseDiscussionGroupPresenter.onGradeCriteriaItemClicked();
    }

    @Override
    public final void onItemActionButtonClicked(View view, int position, Object item, BbKitListItemView.ActionInfoClickEvents.ActionInfoItem actionInfoItem) {
        ThreadListItemData threadListItemData = (ThreadListItemData)item;
        // ACTION_ONE opens editing of the thread and ACTION_TWO asks for deletion through a
        // dialog; any other action value is ignored.
        if (actionInfoItem == BbKitListItemView.ActionInfoClickEvents.ActionInfoItem.ACTION_ONE_CLICKED) {
            CourseDiscussionGroupPresenter courseDiscussionGroupPresenter = (CourseDiscussionGroupPresenter)this.fragment.mPresenter;
            courseDiscussionGroupPresenter.onEditForumThreadClicked(threadListItemData);
        } else if (actionInfoItem == BbKitListItemView.ActionInfoClickEvents.ActionInfoItem.ACTION_TWO_CLICKED) {
            CourseDiscussionGroupPresenter courseDiscussionGroupPresenter = (CourseDiscussionGroupPresenter)this.fragment.mPresenter;
            courseDiscussionGroupPresenter.showDeleteDialog(threadListItemData, true);
        }
    }

    @Override
    public final void onItemClicked(View view, int position, Object item) {
        // The item is cast before use, so a non-ThreadListItemData item throws here even though
        // only the position reaches the presenter.
        ThreadListItemData threadListItemData = (ThreadListItemData)item;
        CourseDiscussionGroupPresenter courseDiscussionGroupPresenter = (CourseDiscussionGroupPresenter)this.fragment.mPresenter;
        courseDiscussionGroupPresenter.onThreadItemClicked(position);
    }

    @Override
    public final void onProgressTrackerClick(boolean changed, String contentId, ProgressTrackerState progressTrackerState) {
        CourseDiscussionGroupPresenter courseDiscussionGroupPresenter = (CourseDiscussionGroupPresenter)this.fragment.mPresenter;
        // Pending suspending tasks are cancelled on every tracker click, even when nothing
        // changed.
        courseDiscussionGroupPresenter.cancelAllSuspendingTasks();
        if (changed) {
            CourseDiscussionGroupPresenter progressPresenter =
                    (CourseDiscussionGroupPresenter)this.fragment.mPresenter;
            // Only a changed state is saved, keyed by the fragment's courseId and the content id,
            // with the presenter's organization flag.
            progressPresenter.updateProgressTrackerStateChanged(this.fragment.courseId, contentId, progressTrackerState, ((CourseDiscussionGroupPresenter)this.fragment.mPresenter).isOrganization());
        }
    }

    @Override
    public final void onWebLinkClicked(String url) {
        CourseDiscussionGroupPresenter courseDiscussionGroupPresenter = (CourseDiscussionGroupPresenter)this.fragment.mPresenter;
        // The presenter turns the URL into a file-view URI, and the fragment starts the matching
        // component.
        this.fragment.startComponent(courseDiscussionGroupPresenter.getFileViewUri(url));
    }
}
