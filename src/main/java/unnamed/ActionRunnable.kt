/*
 * Runs a deferred UI or service step chosen by kind. The untyped target is cast to the class that
 * kind needs, so a mismatched pairing throws ClassCastException. Kind 21 loads the discussion
 * reply editor, then posts a kind-20 runnable wrapping itself that shows the reply view two
 * seconds later.
 */
package unnamed

import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.Toolbar

import com.melnofen.android.base.view.discussion.OriginalDiscussionWebView
import com.melnofen.android.base.view.discussion.UltraDiscussionReplyView
import com.melnofen.android.base.view.discussion.UltraDiscussionWebView
import com.melnofen.android.bblearnshared.fragment.SiblingFragment
import com.melnofen.android.bbstudent.submissiondetail.service.SubmissionUploadService
import com.melnofen.android.bbstudent.submissiondetail.service.UploadProgressNotifier
import com.melnofen.android.coursediscussionresponsethread.discussiondetail.creatediscussion.OriginalCreateDiscussionDialog
import com.melnofen.android.coursediscussionresponsethread.discussiondetail.creatediscussion.UltraCreateDiscussionDialog
import com.melnofen.android.feature.vertical.fragment.VerticalScrollViewFragment
import com.melnofen.android.feature.vertical.fragment.VerticalScrollableBaseFragment
import com.melnofen.android.feature.vertical.fragment.VerticalViewPagerFragment
import com.melnofen.mobile.android.bbfoundation.log.Logr



// Runs one of several posted actions, chosen by kind, on the target object. (Kinds 0 to 4, 6, 9,
// 12, 15, 16, 18, 27, 28 and the default reached only AndroidX's, Material's, Play services' and
// other libraries' internals, and no project code created them: they were taken out.)
class ActionRunnable(
    val kind: Int = 16,
    var target: Any? = null
) : Runnable {
    override fun run() {
        // Kinds without a branch fall through and do nothing.
        when (kind) {
            5 -> (target as View).setNestedScrollingEnabled(true)
            7 -> (target as OriginalCreateDiscussionDialog).let {
                // Stretches the bottom sheet to its parent's full height.
                it.bottomSheetView.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            }

            8 -> (target as OriginalDiscussionWebView).evaluateJavascript("javascript:configureOrientation();", null)
            // Scrolls by the negative of the current offset, which returns to the top: at scrollY
            // 300 it scrolls by -300 to reach 0.
            10 -> (target as SiblingFragment).let { f ->
                f.smoothScrollBy(-f.getScrollY())
            }

            // The same scroll-to-top step, for the calendar module's own SiblingFragment class.
            11 -> (target as com.melnofen.android.bbcoursecalendar.shared.SiblingFragment).let { f ->
                f.smoothScrollBy(-f.getScrollY())
            }

            13 -> (target as StreamRetryAction).let {
                it.fragment.presenter.refreshStreamSections()
            }

            14 -> (target as SubmissionUploadService).let {
                // A new notifier wrapping this service is registered as the submit-queueing
                // callback each time this kind runs.
                val notifier = UploadProgressNotifier(it)
                it.backendService().registerCallbackSubmitQueueing(notifier)
            }

            17 -> (target as Toolbar).showOverflowMenu()
            19 -> (target as DialogHolder).let {
                it.dialog.dismiss()
            }

            // The target is the kind-21 runnable posted from below, and its own target holds the
            // dialog state, so this kind only works when built that way.
            20 -> ((target as ActionRunnable).target as CreateDialogState).let {
                (it.dialog as UltraCreateDiscussionDialog).replyView.setVisibility(View.VISIBLE)
            }

            21 -> (target as CreateDialogState).let {
                val dlg = it.dialog as UltraCreateDiscussionDialog
                // The draft flag is 1 only when the dialog is a draft and drafts are supported; a
                // draft without support sends 0.
                dlg.replyView.injectValuesToLoadHtml(
                    UltraCreateDiscussionDialog.getBbFragment(dlg),
                    dlg.courseId,
                    if (UltraCreateDiscussionDialog.isJournal(dlg)) {
                        ""
                    } else {
                        // Journals pass an empty token and skip the presenter's XSRF lookup.
                        dlg.getPresenter().getXSRFToken()
                    },
                    dlg.discussionContent,
                    it.content as String,
                    if (
                        (UltraCreateDiscussionDialog.isDraft(dlg)) &&
                        dlg.draftSupported
                    ) 1 else 0,
                    dlg.postId
                )
                dlg.replyView.enableTabletFullView()
                // Posting through the reply view runs the kind-20 step on its UI thread after 2000
                // ms.
                dlg.replyView.postDelayed(ActionRunnable(20, this), 2000L)
            }

            22 -> (target as UltraDiscussionReplyView).evaluateJavascript("javascript:courseDiscussion();", null)
            23 -> (target as UltraDiscussionWebView).evaluateJavascript("javascript:ultraCourseDiscussion();", null)
            24 -> (target as VerticalScrollViewFragment<*>).placeHolderView.requestLayout()
            25 -> (target as VerticalScrollableBaseFragment).sectionBar.updateTargetImmediate()
            26 -> (target as VerticalViewPagerFragment<*, *>).let {
                // Returning here leaves run entirely, so nothing is dispatched to a fragment that
                // is no longer added.
                if (!it.isAdded) {
                    Logr.debug("fragment has been detached!")
                    return
                }
                it.dispatchScrollableHeaderHeightChanged(it.getScrollableBarHeight())
                it.dispatchScrollableState(it.isShown)
            }

        }
    }
}
