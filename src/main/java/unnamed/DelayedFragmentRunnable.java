package unnamed;

import android.view.View;

import com.melnofen.android.coursediscussionresponsethread.journals.participants.JournalParticipantsFragment;

/**
 * Delayed work of the journal participants screen, chosen by case: 0 hides the skeleton and the
 * pull-to-refresh progress, 1 hides only the pull-to-refresh progress, 2 applies the grading
 * section's expand state and 3 the journal prompt's expand state.
 */
public final class DelayedFragmentRunnable implements Runnable {
    public final JournalParticipantsFragment fragment;
    public final int kind;

    public DelayedFragmentRunnable(JournalParticipantsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void run() {
        JournalParticipantsFragment fragment = this.fragment;
        switch (kind) {
            case 0:
                if (fragment.skeletonView != null) {
                    fragment.skeletonView.setVisibility(View.GONE);
                }
                dismissPullToRefresh(fragment);
                return;
            case 1:
                dismissPullToRefresh(fragment);
                return;
            case 2:
                // Rotation 0 marks expanded and 180 collapsed, as the header's click does.
                fragment.isExpanded = fragment.isGradeExpanded;
                fragment.gradeDetailsContainer.setVisibility(fragment.isGradeExpanded ? View.VISIBLE : View.GONE);
                fragment.gradeExpandIcon.setRotation(fragment.isGradeExpanded ? 0 : 180);
                return;
            case 3:
                fragment.descriptionWebView.setVisibility(fragment.isContentExpanded ? View.VISIBLE : View.GONE);
                fragment.journalExpandIcon.setRotation(fragment.isContentExpanded ? 0 : 180);
                return;
            default:
                return;
        }
    }

    public static void dismissPullToRefresh(JournalParticipantsFragment fragment) {
        if (fragment.pullToRefreshLayout != null && fragment.pullToRefreshLayout.isPullToRefreshInProgress()) {
            fragment.pullToRefreshLayout.dismissPullToRefreshLoading();
        }
    }
}
