package unnamed;

import com.melnofen.android.coursemessages.library.composemessage.ComposeMessageBottomSheetFragment;

import android.view.View;
import android.view.ViewGroup;

import com.melnofen.android.bbassessmentgrading.library.AssessmentGradingMainFragment;
import com.melnofen.android.bbassessmentgrading.library.AssessmentGradingViewPagerFragment;
import com.melnofen.mobile.android.bbkit.fragment.BbKitParallelFragment;
import com.melnofen.android.submissiondetail.view.AssessmentQuestionAnimatedChoiceView;

import com.melnofen.android.bbkit.view.BbCustomAnimation.view.BbCustomAnimationView;
import com.melnofen.android.bbkit.view.BbTextView;
import com.melnofen.android.bbkit.view.button.RectButtonAnimator;
import com.melnofen.mobile.android.bbkit.util.BbKitFullScreenHelper;
import com.melnofen.mobile.android.bbkit.view.BbKitCheckedTextView;
import com.melnofen.mobile.android.bbkit.view.BbKitDoubleTapChecker;
import com.melnofen.mobile.android.bbkit.view.BbKitEditText;
import com.melnofen.mobile.android.bbkit.view.BbKitErrorBar;
import com.melnofen.mobile.android.bbkit.view.BbKitLoadingBar;
import com.melnofen.mobile.android.bbkit.view.BbKitScrollView;
import com.melnofen.mobile.android.bbkit.view.BbKitSuggestionAutoCompleteView;
import com.melnofen.mobile.android.bbkit.view.pulltorefresh.BbKitPullToRefreshLayout;
import com.melnofen.android.base.view.BbEditorView;
import com.melnofen.android.base.view.BbSiblingPageAnimationView;
import com.melnofen.android.bbcourse.announcementcreate.util.CourseAnnouncementCreateAccessibilityHelper;
import com.melnofen.android.bblogin.view.BbLoginPasswordEditText;
import com.melnofen.android.coursecollabsessions.CourseCollabSessionsFragment;
import com.melnofen.android.coursecontent.CourseContentFragment;

/**
 * Merged class chosen by a case number: a task posted to a view's queue.
 * 3: the grading screen, once its parallel layout is attached, puts the submissions pager in its main pane.
 * 4: the grading pager, once laid out, loads the submission page it opens on.
 * 7: the rounded button, its bounce over, clicks and resets on the UI thread.
 * 8, 9: the custom animation view ends its animation after the last frame was drawn.
 * 12, 14, 23: the text view takes the typeface its font helper now gives.
 * 13: the double tap checker unlocks taps and enables the tapped view again.
 * 15: the error bar slides in.
 * 16: the full screen helper takes its overlay off the detached window.
 * 17: the loading bar slides out.
 * 18: the pull-to-refresh layout reports that no refresh runs any more.
 * 19: the scroll view checks whether scrolling stopped.
 * 20: the suggestion view shows its dropdown.
 * 10: the message editor lays itself out again at its new height.
 * 21: the login password field takes the typeface its font helper now gives.
 * 22: the sibling page animation redraws after its springs were reset.
 * 26: the announcement editor's toolbar title takes accessibility focus, unless the helper was
 * torn down.
 * 28: the course collab sessions' room access was not changed: the course room's row is bound
 * again, so its switch shows the room as it is.
 * 29: the course content's progress was not saved: the content is loaded again, so its trackers
 * show what is saved.
 */
public final class ChoiceAnimationRunnable implements Runnable {
    public final int type;
    public final Object target;

    public ChoiceAnimationRunnable(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void run() {
        switch (type) {
            case 5:
                // Assessment choice: redrawn once its new size has set the shape and state.
                ((AssessmentQuestionAnimatedChoiceView) target).invalidate();
                break;
            case 3: {
                // the parallel fragment's commit is asynchronous: its lookup is null until it ran
                BbKitParallelFragment parallelFragment = ((AssessmentGradingMainFragment) target).getParallelFragment();
                if (parallelFragment != null) {
                    parallelFragment.attachMainFragment(new AssessmentGradingViewPagerFragment());
                }
                return;
            }
            case 4: {
                AssessmentGradingViewPagerFragment pagerFragment = (AssessmentGradingViewPagerFragment) target;
                AssessmentGradingViewPagerFragment.refreshGradingPage(pagerFragment,
                        AssessmentGradingViewPagerFragment.viewPagerOf(pagerFragment).getCurrentItem());
                return;
            }
            case 7:
                RectButtonAnimator animator = (RectButtonAnimator) target;
                animator.button.callClick();
                animator.button.reset();
                break;
            case 8:
                ((com.melnofen.mobile.android.bbkit.view.BbCustomAnimationView) target).onCustomizeAnimationEnd();
                break;
            case 9:
                ((BbCustomAnimationView) target).onCustomizeAnimationEnd();
                break;
            case 12:
                BbKitCheckedTextView checkedTextView = (BbKitCheckedTextView) target;
                checkedTextView.setTypeface(checkedTextView.typefaceHelper.getTypeface());
                break;
            case 13:
                BbKitDoubleTapChecker tapChecker = (BbKitDoubleTapChecker) target;
                tapChecker.tapLocked = false;
                if (tapChecker.tappedView != null) {
                    tapChecker.tappedView.setEnabled(true);
                    tapChecker.tappedView = null;
                }
                break;
            case 14:
                BbKitEditText editText = (BbKitEditText) target;
                editText.setTypeface(editText.typefaceHelper.getTypeface());
                break;
            case 15:
                ((BbKitErrorBar) target).slideInBar.show();
                break;
            case 16:
                View overlayView = ((BbKitFullScreenHelper) target).overlayView;
                if (overlayView != null && overlayView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) overlayView.getParent()).removeView(overlayView);
                }
                break;
            case 17:
                ((BbKitLoadingBar) target).slideInLoadingBar.dismiss();
                break;
            case 18:
                ((BbKitPullToRefreshLayout) target).refreshing = false;
                break;
            case 19:
                ((BbKitScrollView) target).checkForStopped();
                break;
            case 20:
                ((BbKitSuggestionAutoCompleteView) target).showPopup();
                break;
            case 23:
                BbTextView textView = (BbTextView) target;
                textView.setTypeface(textView.getTypefaceHelper().getTypeface());
                break;
            case 10:
                ((BbEditorView) target).requestLayout();
                break;
            case 21:
                BbLoginPasswordEditText passwordEditText = (BbLoginPasswordEditText) target;
                passwordEditText.setTypeface(passwordEditText.typefaceHelper2.getTypeface());
                break;
            case 22:
                ((BbSiblingPageAnimationView) target).invalidate();
                break;
            case 26:
                CourseAnnouncementCreateAccessibilityHelper accessibilityHelper = (CourseAnnouncementCreateAccessibilityHelper) target;
                if (accessibilityHelper.toolbar != null) {
                    accessibilityHelper.toolbar.sendAccessibilityFocusedEventToTitle();
                }
                break;
            case 25:
                // The attachment error has been shown for its delay: the indicator slides back
                // down out of sight.
                ComposeMessageBottomSheetFragment composeFragment = (ComposeMessageBottomSheetFragment) target;
                if (composeFragment.attachmentAddingIndicator != null) {
                    composeFragment.attachmentAddingIndicator.animate().translationY(0).setDuration(200).start();
                }
                break;
            case 28:
                ((CourseCollabSessionsFragment) target).sessionsAdapter.updateCourseCollabSessionsCourseRoom();
                break;
            case 29:
                ((CourseContentFragment) target).reloadContent();
                break;
            default:
                break;
        }
    }
}
