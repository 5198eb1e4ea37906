/*
 * Fills one of a discussion-thread fragment's two web views from a prepared ShowDiscussionsTask,
 * then refreshes the fragment's details. Mode 0 loads ultraDiscussionWebView, but only when the
 * fragment has discussion data. Any other mode loads originalDiscussionWebView. In both branches
 * the task supplies the title, body, footer, author, date text and avatar URL, and its thread,
 * which may be null, supplies the expansion states. The task's draft-pending flag sets the compose
 * container's visibility in mode 0 and is stored on the fragment in the other branch.
 */
package unnamed;

import android.view.View;

import com.melnofen.android.base.fragment.BbFragment;
import com.melnofen.android.coursediscussionresponsethread.discussiondetail.fragment.CourseDiscussionResponseThreadFragment;
import com.melnofen.android.coursediscussionresponsethread.discussiondetail.model.CourseDiscussionThread;

public final class CourseDiscussionThreadRunnable implements Runnable {
    public final int mode;
    public final ShowDiscussionsTask state;

    public CourseDiscussionThreadRunnable(ShowDiscussionsTask showDiscussionsTask, int mode) {
        this.mode = mode;
        this.state = showDiscussionsTask;
    }

    @Override
    public final void run() {
        // Any mode other than 0 takes the default branch, so values such as 1 or -1 behave the
        // same.
        switch (this.mode) {
            case 0:
                ShowDiscussionsTask showDiscussionsTask = this.state;
                CourseDiscussionThread courseDiscussionThread = showDiscussionsTask.thread;
                CourseDiscussionResponseThreadFragment courseDiscussionResponseThreadFragment = showDiscussionsTask.fragment;
                // Without discussion data nothing is loaded or made visible, and the refresh at
                // the end of this branch is skipped as well.
                if (CourseDiscussionResponseThreadFragment.getUltraDiscussionData(courseDiscussionResponseThreadFragment) == null) {
                    return;
                }
                // Ten-argument call: the parent fragment, cast to BbFragment (a different parent
                // type throws ClassCastException), the fragment's discussion HTML data, an empty
                // string, then the task's text fields and isResponseItem.
                courseDiscussionResponseThreadFragment.ultraDiscussionWebView.injectValuesToLoadHtml((BbFragment) courseDiscussionResponseThreadFragment.getParentFragment(), CourseDiscussionResponseThreadFragment.getDiscussionHtmlData(courseDiscussionResponseThreadFragment), "", showDiscussionsTask.title, showDiscussionsTask.body, showDiscussionsTask.footer, showDiscussionsTask.author, showDiscussionsTask.dateText, showDiscussionsTask.avatarUrl, courseDiscussionResponseThreadFragment.isResponseItem);
                // Expansion states are restored only when the task carries a thread; with a null
                // thread setExpandedItem is not called.
                if (courseDiscussionThread != null) {
                    courseDiscussionResponseThreadFragment.ultraDiscussionWebView.setExpandedItem(courseDiscussionThread.isContentExpanded(), courseDiscussionThread.isGradeExpanded(), courseDiscussionThread.isFeedBackExpanded());
                }
                // The compose container shows only while a draft is pending.
                courseDiscussionResponseThreadFragment.composeContainer.setVisibility(showDiscussionsTask.isDraftPending ? View.VISIBLE : View.GONE);
                courseDiscussionResponseThreadFragment.ultraDiscussionWebView.setVisibility(View.VISIBLE);
                // With a null thread, isResponseMode keeps its previous value.
                if (courseDiscussionThread != null) {
                    courseDiscussionResponseThreadFragment.isResponseMode = courseDiscussionThread.isDraftEnabled();
                }
                // Runs last, after the web view, compose container and response mode have been
                // updated.
                CourseDiscussionResponseThreadFragment.refreshDiscussionDetails(courseDiscussionResponseThreadFragment);
                return;
            default:
                ShowDiscussionsTask showDiscussionsTask2 = this.state;
                CourseDiscussionResponseThreadFragment courseDiscussionResponseThreadFragment2 = showDiscussionsTask2.fragment;
                // Eight-argument call: base fragment, then footer, title, body, author, date text,
                // avatar URL and isResponseItem, with no HTML data or empty-string slot as in mode
                // 0.
                courseDiscussionResponseThreadFragment2.originalDiscussionWebView.injectValuesToLoadHtml(CourseDiscussionResponseThreadFragment.getBaseFragment(courseDiscussionResponseThreadFragment2), showDiscussionsTask2.footer, showDiscussionsTask2.title, showDiscussionsTask2.body, showDiscussionsTask2.author, showDiscussionsTask2.dateText, showDiscussionsTask2.avatarUrl, courseDiscussionResponseThreadFragment2.isResponseItem);
                // Unlike mode 0, the draft flag is stored on the fragment instead of toggling the
                // compose container.
                courseDiscussionResponseThreadFragment2.isDraftPending = showDiscussionsTask2.isDraftPending;
                courseDiscussionResponseThreadFragment2.originalDiscussionWebView.setVisibility(View.VISIBLE);
                // Here the view is made visible before the expansion states are applied, the
                // reverse of mode 0's order.
                CourseDiscussionThread courseDiscussionThread2 = showDiscussionsTask2.thread;
                if (courseDiscussionThread2 != null) {
                    courseDiscussionResponseThreadFragment2.originalDiscussionWebView.setExpandedItem(courseDiscussionThread2.isContentExpanded(), courseDiscussionThread2.isGradeExpanded(), courseDiscussionThread2.isFeedBackExpanded());
                }
                CourseDiscussionResponseThreadFragment.refreshDiscussionDetails(courseDiscussionResponseThreadFragment2);
                return;
        }
    }
}
