package unnamed

import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.Window

import androidx.appcompat.app.ToolbarActionBar
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.Toolbar
import androidx.customview.widget.ViewDragHelper
import androidx.fragment.app.ListFragment
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.recyclerview.widget.TileList.Tile
import androidx.viewpager.widget.ViewPager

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
import com.google.android.gms.common.api.internal.zaar
import com.google.android.material.textfield.TextInputLayout
import com.nostra13.universalimageloader.core.LoadAndDisplayImageTask

import curtains.internal.NextDrawListener

import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

// Runs one of several posted actions, chosen by kind, on the target object.
class ActionRunnable(
    val kind: Int = 16,
    var target: Any? = null
) : Runnable {
    /**
     * The kind picks the branch and each branch casts target to its own type, so a target of the
     * wrong type throws ClassCastException. With the default kind 16 and a null target, nothing
     * runs.
     */
    override fun run() {
        when (kind) {
            0 -> (target as ListFragment).let { f ->
                val v = f.mList
                v.focusableViewAvailable(v)
            }

            // The pending value is swapped for NOT_SET under the lock. setValue runs outside it,
            // so observer callbacks never execute while the lock is held.
            1 -> (target as LiveData<Any?>).let {
                var newValue: Any?
                synchronized(it.mDataLock) {
                    newValue = it.mPendingData
                    it.mPendingData = LiveData.NOT_SET
                }
                it.setValue(newValue)
            }

            2 -> (target as LoadAndDisplayImageTask).let {
                it.listener.onLoadingCancelled(it.uri, it.imageAware.getWrappedView())
            }

            // Drains the queue until next() returns null. An unknown what code is logged and
            // skipped without stopping the loop.
            3 -> (target as MainThreadTileCallback).let { call ->
                val callback = call.boundaryInterface as androidx.recyclerview.widget.e
                val queue = call.dispatcher as IterCallbackD
                var op = with(queue) { next() }
                while (op != null) {
                    when (op.what) {
                        1 -> callback.updateItemCount(op.arg1, op.arg2)
                        2 -> callback.addTile(op.arg1, op.obj as Tile<Any>)
                        3 -> callback.removeTile(op.arg1, op.arg2)
                        else -> Log.e("ThreadUtil", "Unsupported message, what=" + op.what)
                    }
                    op = with(queue) { next() }
                }
            }

            4 -> (target as TopicOperationQueue<*>).let { item ->
                val callback = (item.service as androidx.recyclerview.widget.f)
                val queue = (item.storage  as IterCallbackD)
                while (true) {
                    val op = with(queue) { next() }
                    // The flag is cleared only once the queue is found empty, so it stays set
                    // while messages remain.
                    if (op == null) {
                        (item.separator as AtomicBoolean).set(false)
                        return
                    }
                    when (op.what) {
                        1 -> {
                            queue.markState(1)
                            callback.refresh(op.arg1)
                        }
                        2 -> {
                            queue.markState(2)
                            queue.markState(3)
                            callback.updateRange(op.arg1, op.arg2, op.arg3, op.arg4, op.arg5)
                        }
                        3 -> callback.loadTile(op.arg1, op.arg2)
                        4 -> callback.recycleTile(op.obj as Tile<Any>)
                        else -> Log.e("ThreadUtil", "Unsupported message, what=" + op.what)
                    }
                }
            }

            5 -> (target as View).setNestedScrollingEnabled(true)
            // Removing a listener from a ViewTreeObserver that is no longer alive throws
            // IllegalStateException.
            6 -> (target as NextDrawListener).let {
                val observer = it.view.viewTreeObserver
                if (observer.isAlive) {
                    observer.removeOnDrawListener(it)
                }
            }

            7 -> (target as OriginalCreateDiscussionDialog).let {
                it.contentView.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            }

            8 -> (target as OriginalDiscussionWebView).evaluateJavascript("javascript:configureOrientation();", null)
            9 -> (target as RecyclerView).let {
                // Acts only after the first layout and when no layout is already pending. A
                // detached view requests layout, and suppressed layout is only flagged as
                // deferred.
                if (it.mFirstLayoutComplete && !it.isLayoutRequested) {
                    if (!it.mIsAttached) {
                        it.requestLayout()
                    } else if (it.mLayoutSuppressed) {
                        it.mLayoutWasDefered = true
                    } else {
                        it.consumePendingUpdateOperations()
                    }
                }
            }

            // Scrolls back to the top: a scrollY of 240 scrolls by -240.
            10 -> (target as SiblingFragment).let { f ->
                f.smoothScrollBy(-f.getScrollY())
            }

            11 -> (target as com.melnofen.android.bbcoursecalendar.shared.SiblingFragment).let { f ->
                f.smoothScrollBy(-f.getScrollY())
            }

            12 -> (target as StaggeredGridLayoutManager).checkForGaps()
            13 -> (target as StreamRetryAction).let {
                it.fragment.streamView.refreshStreamSections()
            }

            14 -> (target as SubmissionUploadService).let {
                val notifier = UploadProgressNotifier(it)
                it.submissionProvider.registerCallbackSubmitQueueing(notifier)
            }

            15 -> (target as TextInputLayout).let {
                val icon = it.endLayout.endIconView
                icon.performClick()
                icon.jumpDrawablesToCurrentState()
            }

            // The delegate reference is read once. When it is null, nothing happens. Otherwise
            // target is cleared first, so running this again does nothing.
            16 -> (target as TimeoutFuture<Any?>?)?.let {
                val fut = it.delegateRef
                if (fut != null) {
                    target = null
                    // A delegate that has already finished passes its own result on instead of a
                    // timeout.
                    if (fut.isDone) {
                        it.setFuture(fut)
                    } else {
                        try {
                            val timer = it.timer
                            it.timer = null
                            var message = "Timed out"
                            val fullMessage: String
                            try {
                                if (timer != null) {
                                    // The overdue note appears only past 10 ms. For example, a
                                    // delay of -25 gives "Timed out (timeout delayed by 25 ms
                                    // after scheduled time)".
                                    val overDelayMs = Math.abs(timer.getDelay(TimeUnit.MILLISECONDS))
                                    if (overDelayMs > 10L) {
                                        message = "Timed out (timeout delayed by " + overDelayMs +
                                            " ms after scheduled time)"
                                    }
                                }
                                fullMessage = "$message: $fut"
                            } catch (t: Throwable) {
                                // If building the full message throws, the future still fails with
                                // the short message before the throwable is rethrown.
                                it.setException(TimeoutFutureException(message))
                                throw t
                            }
                            it.setException(TimeoutFutureException(fullMessage))
                        } finally {
                            // Runs even if setException throws, so an unfinished delegate is
                            // always cancelled.
                            fut.cancel(true)
                        }
                    }
                }
            }

            17 -> (target as Toolbar).showOverflowMenu()
            18 -> (target as ToolbarActionBar).let {
                val callback = it.mWindowCallback
                val toolbar  = it.mDecorToolbar

                // The flag keeps the menu callbacks from being registered more than once on this
                // action bar.
                if (!it.mMenuCallbackSet) {
                    toolbar.setMenuCallbacks(
                        MenuCallback(it),
                        OverflowMenuCallback(it)
                    )
                    it.mMenuCallbackSet = true
                }

                val menu = toolbar.getMenu()
                val menuBuilder: MenuBuilder? = if (menu is MenuBuilder) menu else null
                // Item-change dispatch is paused while the menu is rebuilt. The finally block
                // resumes it even if a panel callback throws.
                menuBuilder?.stopDispatchingItemsChanged()
                try {
                    menu.clear()
                    // If either callback refuses, the menu is left empty. When onCreatePanelMenu
                    // returns false, onPreparePanel is not called.
                    if (
                        !callback.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu) ||
                        !callback.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu)
                    ) {
                        menu.clear()
                    }
                } finally {
                    menuBuilder?.startDispatchingItemsChanged()
                }
            }

            19 -> (target as DialogHolder).let {
                it.dialog.dismiss()
            }

            // The target is the kind 21 runnable that posted this one, and its own target holds
            // the dialog state.
            20 -> ((target as ActionRunnable).target as CreateDialogState).let {
                (it.dialog as UltraCreateDiscussionDialog).replyView.setVisibility(View.VISIBLE)
            }

            21 -> (target as CreateDialogState).let {
                val dlg = it.dialog as UltraCreateDiscussionDialog
                dlg.replyView.injectValuesToLoadHtml(
                    UltraCreateDiscussionDialog.getBbFragment(dlg),
                    dlg.courseId,
                    if (UltraCreateDiscussionDialog.isJournal(dlg)) {
                        ""
                    } else {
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
                // Shows the reply view 2000 ms after the values are injected. Passing this gives
                // kind 20 the same state.
                dlg.replyView.postDelayed(ActionRunnable(20, this), 2000L)
            }

            22 -> (target as UltraDiscussionReplyView).evaluateJavascript("javascript:courseDiscussion();", null)
            23 -> (target as UltraDiscussionWebView).evaluateJavascript("javascript:ultraCourseDiscussion();", null)
            24 -> (target as VerticalScrollViewFragment).placeHolderView.requestLayout()
            25 -> (target as VerticalScrollableBaseFragment).sectionBar.updateTargetImmediate()
            26 -> (target as VerticalViewPagerFragment).let {
                // A fragment that is no longer added is logged and skipped, and nothing is
                // dispatched.
                if (!it.isAdded) {
                    Logr.debug("fragment has been detached!")
                    return
                }
                it.dispatchScrollableHeaderHeightChanged(it.getScrollableBarHeight())
                it.dispatchScrollableState(it.isShown)
            }

            27 -> (target as ViewDragHelper).setDragState(ViewDragHelper.STATE_IDLE)
            28 -> (target as ViewPager).let {
                // The state is set to idle before populate runs.
                it.setScrollState(ViewPager.SCROLL_STATE_IDLE)
                it.populate()
            }

            else -> (target as zaar).let {
                it.d.cancelAvailabilityErrorNotifications(it.c)
            }
        }
    }
}
