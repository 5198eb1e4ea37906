/*
 * Reacts to view-tree layout passes for eight screen parts: kind picks a handler and target
 * supplies the helper, view or fragment it acts on. Four handlers do one-shot setup and unregister
 * themselves; two of these first wait for a measured height above zero. The other four detect the
 * soft keyboard by comparing the window's visible frame with the root view height on every pass.
 * Three of these record the last seen state in a field of the target, so work happens only when
 * that state changes.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;


import com.melnofen.android.appkit.navigation.activity.NavigationActivity;
import com.melnofen.android.appkit.navigation.controls.BbToolbar;
import com.melnofen.android.bbcourse.list.normal.CourseListNormalFragment;
import com.melnofen.android.coursediscussiongroup.view.BaseCourseDiscussionExpandableTextContainerView;
import com.melnofen.android.coursediscussionresponsethread.discussiondetail.fragment.CourseDiscussionResponseThreadFragment;
import com.melnofen.android.coursemessages.library.coursemessageultra.CourseMessageDetailsUltraFragment;
import com.melnofen.android.submissiondetail.helper.AssessmentWebViewHelper;
import com.melnofen.mobile.android.bbkit.view.BbKitOfflineMsgBar;
import com.melnofen.mobile.android.bbkit.view.CollabLiveSessionsBar;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;


/**
 * One listener shared by many view types: kind selects the branch, and target must be an instance
 * of the type that branch casts to, or onGlobalLayout throws ClassCastException. (Kinds 0 to 2, 7,
 * 12 and the default reached only AppCompat's and Material's internals, and no project code created
 * them: they were taken out.)
 */
public final class GlobalLayoutCallback implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int kind;
    /**
     * Holds a strong reference to the target for as long as the listener stays registered; the
     * keyboard handlers never unregister.
     */
    public final Object target;

    public GlobalLayoutCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onGlobalLayout() {
        boolean drawLeft;
        boolean drawBottom;
        // The switch has no default, so any kind without a case does nothing.
        switch (this.kind) {
            case 3:
                AssessmentWebViewHelper assessmentWebViewHelper = (AssessmentWebViewHelper) this.target;
                FrameLayout.LayoutParams layoutParams = assessmentWebViewHelper.frameLayoutParams;
                Rect visibleFrame = new Rect();
                View view = assessmentWebViewHelper.contentView;
                view.getWindowVisibleDisplayFrame(visibleFrame);
                // keyboardHeight holds the visible height recorded at the last change, so passes
                // with the same visible height skip all work.
                int visibleHeight = visibleFrame.bottom - visibleFrame.top;
                if (visibleHeight != assessmentWebViewHelper.keyboardHeight) {
                    int rootHeight = view.getRootView().getHeight();
                    int hiddenHeight = rootHeight - visibleHeight;
                    // a hidden area above a quarter of the screen means the keyboard is shown
                    if (hiddenHeight > rootHeight / 4) {
                        // This equals visibleHeight: with root 2000 and visible 1200, hidden is
                        // 800, above 500, so the content is sized to 1200.
                        layoutParams.height = rootHeight - hiddenHeight;
                    } else {
                        // Restores the height saved in the helper once the hidden area shrinks
                        // back to a quarter of the screen or less.
                        layoutParams.height = assessmentWebViewHelper.originalHeight;
                    }
                    view.requestLayout();
                    // requestLayout triggers another layout pass and so another call here; the
                    // recorded height makes that call return at the comparison above instead of
                    // resizing again.
                    assessmentWebViewHelper.keyboardHeight = visibleHeight;
                    return;
                }
                return;
            case 4:
                BaseCourseDiscussionExpandableTextContainerView textContainerView = (BaseCourseDiscussionExpandableTextContainerView) this.target;
                // Unregisters first, so the presenter gets the line count only once, taken after
                // the first layout, when the text has been measured.
                textContainerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                textContainerView.presenter.onLayoutFinished(textContainerView.contentTextView.getLineCount());
                return;
            case 5:
                BbKitOfflineMsgBar bbKitOfflineMsgBar = (BbKitOfflineMsgBar) this.target;
                // A measured height of 0 means the bar has not been measured yet; the listener
                // stays registered and retries on the next pass.
                if (bbKitOfflineMsgBar.msgBarView.getMeasuredHeight() > 0) {
                    bbKitOfflineMsgBar.msgBarView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    BbKitOfflineMsgBar.displayBar(bbKitOfflineMsgBar);
                    return;
                }
                return;
            case 6:
                BbToolbar bbToolbar = (BbToolbar) this.target;
                // One-shot: initDimension runs after the first layout pass and never again for
                // this listener.
                bbToolbar.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                bbToolbar.initDimension();
                return;
            case 8:
                CollabLiveSessionsBar collabLiveSessionsBar = (CollabLiveSessionsBar) this.target;
                // Same wait-for-measurement rule as the offline bar: nothing is revealed until the
                // bar has a nonzero height.
                if (collabLiveSessionsBar.collabBarView.getMeasuredHeight() > 0) {
                    collabLiveSessionsBar.collabBarView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    CollabLiveSessionsBar.revealCollabBar(collabLiveSessionsBar);
                    return;
                }
                return;
            case 9:
                Rect rect3 = new Rect();
                CourseDiscussionResponseThreadFragment courseDiscussionResponseThreadFragment = (CourseDiscussionResponseThreadFragment) this.target;
                courseDiscussionResponseThreadFragment.rootView.getWindowVisibleDisplayFrame(rect3);
                int height3 = courseDiscussionResponseThreadFragment.rootView.getRootView().getHeight();
                // the keyboard counts as shown when it covers more than 15% of the screen
                if (((double) (height3 - rect3.bottom)) > ((double) height3) * 0.15d) {
                    // isReplyPending records the last state seen, so setHalfHeight and
                    // setFullHeight run only when the keyboard state flips, not on every pass.
                    if (!courseDiscussionResponseThreadFragment.isReplyPending) {
                        courseDiscussionResponseThreadFragment.isReplyPending = true;
                        courseDiscussionResponseThreadFragment.ultraReplyView.setHalfHeight();
                        return;
                    }
                    return;
                } else if (courseDiscussionResponseThreadFragment.isReplyPending) {
                    courseDiscussionResponseThreadFragment.isReplyPending = false;
                    courseDiscussionResponseThreadFragment.ultraReplyView.setFullHeight();
                    return;
                } else {
                    return;
                }
            case 10:
                CourseListNormalFragment courseListNormalFragment = (CourseListNormalFragment) this.target;
                // A fragment with no view skips the check entirely.
                if (courseListNormalFragment.getView() != null) {
                    Rect rect4 = new Rect();
                    courseListNormalFragment.getView().getWindowVisibleDisplayFrame(rect4);
                    int height4 = courseListNormalFragment.getView().getRootView().getHeight();
                    if (((double) (height4 - rect4.bottom)) > ((double) height4) * 0.15d) {
                        ((NavigationActivity) courseListNormalFragment.requireActivity()).hideBottomMenu();
                        return;
                    } else {
                        ((NavigationActivity) courseListNormalFragment.requireActivity()).showBottomMenu();
                        return;
                    }
                } else {
                    return;
                }
            case 11:
                Rect rect5 = new Rect();
                CourseMessageDetailsUltraFragment courseMessageDetailsUltraFragment = (CourseMessageDetailsUltraFragment) this.target;
                courseMessageDetailsUltraFragment.rootView.getWindowVisibleDisplayFrame(rect5);
                int height5 = courseMessageDetailsUltraFragment.rootView.getRootView().getHeight();
                int keypadHeight = height5 - rect5.bottom;
                // Logged on every pass, before the threshold test.
                LogInstrumentation.d("BottomSheet", "keypadHeight = " + keypadHeight);
                if (((double) keypadHeight) > ((double) height5) * 0.15d) {
                    // hasPendingState plays the same last-state role as isReplyPending in case 9,
                    // so onKeyboardVisibilityChanged fires only on changes.
                    if (!courseMessageDetailsUltraFragment.hasPendingState) {
                        courseMessageDetailsUltraFragment.hasPendingState = true;
                        courseMessageDetailsUltraFragment.onKeyboardVisibilityChanged(true);
                        return;
                    }
                    return;
                } else if (courseMessageDetailsUltraFragment.hasPendingState) {
                    courseMessageDetailsUltraFragment.hasPendingState = false;
                    courseMessageDetailsUltraFragment.onKeyboardVisibilityChanged(false);
                    return;
                } else {
                    return;
                }
        }
    }
}
