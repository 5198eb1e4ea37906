/*
 * Gives many unrelated screens one shared OnClickListener: the action code fixed at construction
 * selects a switch branch, which casts target and closes, clears, toggles or forwards to it. The
 * listener keeps no state beyond its two final fields, so each click runs on its own. Only actions
 * 8, 23 and 24 read the clicked view; the rest act on target alone.
 */
package unnamed;

import android.animation.Animator;
import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.view.ActionMode;
import androidx.core.widget.TextViewCompat;

import com.melnofen.android.appkit.navigation.tools.debug.DebugFragment;
import com.melnofen.android.assessmentdetail.fragment.AssessmentDetailFragment;
import com.melnofen.android.bbassessmentgrading.library.AssessmentGradingEmptyFragment;
import com.melnofen.android.bbassessmentgrading.library.data.AssessmentGradingDataHelper;
import com.melnofen.android.bbassessmentgrading.library.util.AssessmentGradingTextViewUtils;
import com.melnofen.android.bbassessmentgrading.library.view.AssessmentGradingContentAttachmentView;
import com.melnofen.android.bbassessmentgrading.library.view.AssessmentGradingContentInstructionView;
import com.melnofen.android.bbassessmentgrading.library.view.stickyheader.AssessmentGradingStickyHeader;
import com.melnofen.android.bbcoursecalendar.CourseCalendarFilterDialog;
import com.melnofen.android.bbcoursecontentsettings.view.ContentSettingsDescriptionSwitch;
import com.melnofen.android.bbfileview.content.ContentEmptyFragment;
import com.melnofen.android.bbfileview.content.view.BbMediaController;
import com.melnofen.android.coursecontent.CourseContentFragment;
import com.melnofen.android.coursediscussiongroup.CourseDiscussionGroupFragment;
import com.melnofen.android.coursediscussiongroup.CourseDiscussionGroupPresenter;
import com.melnofen.android.coursediscussiongroup.adapter.ItemClickListener;
import com.melnofen.android.coursediscussiongroup.view.DiscussionGroupGradingDetailItemView;
import com.melnofen.android.coursediscussiongroup.view.DiscussionGroupOriginalDescriptionItemView;
import com.melnofen.android.coursediscussiongroup.viewdata.GroupedThreadListItemData;
import com.melnofen.android.coursediscussiongroup.viewdata.ThreadListItemData;
import com.melnofen.android.coursediscussionresponsethread.discussiondetail.view.OnAttachmentItemClickListener;
import com.melnofen.android.coursediscussions.CourseDiscussionsFragment;
import com.melnofen.android.coursemessages.library.coursemessageoriginal.OnAttachmentItemRemoveListener;
import com.melnofen.android.submissiondetail.helper.AssessmentSubmissionDialogHelper;
import com.melnofen.mobile.android.bbfoundation.data.coursediscussion.DiscussionExpandableType;
import com.melnofen.mobile.android.bbkit.fragment.BbKitParallelFragment;
import com.melnofen.mobile.android.bbkit.view.BbKitBottomFilterDialog;
import com.melnofen.mobile.android.bbkit.view.BbKitLandingBottomFilterDialog;
import com.melnofen.mobile.android.bbkit.view.BbKitOfflineMsgBar;
import com.melnofen.mobile.android.bbkit.view.BbKitPopupMenuDialog;
import com.melnofen.mobile.android.bbkit.view.BbKitSwitch;
import com.melnofen.mobile.android.bbkit.view.pulltorefresh.BbKitRefreshableRecyclerViewLayout;
import com.melnofen.mobile.android.bbkit.view.recipientview.BbKitChipRecipientGroupView;
import com.melnofen.mobile.android.bbkit.view.recipientview.adapter.ChipViewAdapter;

/**
 * Runs one of 30 click behaviours chosen by action. target must be of the type that action casts
 * it to, or the click throws ClassCastException. Any action outside 0..28, negatives included,
 * takes the default branch. (Actions 1 and 17 reached only AppCompat's and Material's internals,
 * and no project code created them: they were taken out.)
 */
public final class SwitchingClickListener implements View.OnClickListener {
    /**
     * Chosen once in the constructor; values 1, 2 and 17 have no case and therefore also fall to
     * the default branch.
     */
    public final int action;
    /**
     * Held untyped and cast on each click; only actions 25 and 26 check it for null before use.
     */
    public final Object target;

    public SwitchingClickListener(int action, Object obj) {
        this.action = action;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            // finish ends the action mode held in target, which removes its contextual bar.
            case 0:
                ((ActionMode) this.target).finish();
                return;
            // (Case 2, the button handler of AppCompat's alert controller, reached only AppCompat's
            // internals, and no project code created it: it was taken out.)
            case 3:
                ((AssessmentDetailFragment) this.target).timeLimitBanner.setVisibility(View.GONE);
                return;
            case 4:
                AssessmentGradingContentAttachmentView assessmentGradingContentAttachmentView = (AssessmentGradingContentAttachmentView) this.target;
                // Pushes the view's current attachment to attachmentClickSubject, so subscribers
                // receive whatever attachment is set at click time.
                assessmentGradingContentAttachmentView.attachmentClickSubject.onNext(assessmentGradingContentAttachmentView.attachment);
                return;
            case 5:
                AssessmentGradingContentInstructionView assessmentGradingContentInstructionView = (AssessmentGradingContentInstructionView) this.target;
                Animator animator = assessmentGradingContentInstructionView.expandAnimator;
                if (animator != null) {
                    // A running expand animation is cancelled first so it cannot keep changing the
                    // line count alongside the new one.
                    animator.cancel();
                }
                // Integer.MAX_VALUE as max lines lifts the limit, showing the full instruction
                // text.
                assessmentGradingContentInstructionView.expandAnimator = AssessmentGradingTextViewUtils.setMaxLinesWithAnimation(assessmentGradingContentInstructionView.instructionText, Integer.MAX_VALUE);
                Animator animator2 = assessmentGradingContentInstructionView.expandAnimator;
                // A null animator means the expansion was applied without animation, so onExpanded
                // runs at once; otherwise a listener built with code 1 and this view is attached
                // to the animator.
                if (animator2 == null) {
                    assessmentGradingContentInstructionView.onExpanded();
                    return;
                } else {
                    animator2.addListener(new AnimatorCallbackListener(1, assessmentGradingContentInstructionView));
                    return;
                }
            case 6:
                AssessmentGradingEmptyFragment assessmentGradingEmptyFragment = (AssessmentGradingEmptyFragment) this.target;
                // True if either flag on the shared data helper is set; e.g. no feedback change
                // but a draft grade gives true.
                boolean forceReload = AssessmentGradingDataHelper.getInstance().anyFeedbackStateChanged || AssessmentGradingDataHelper.getInstance().anySubmissionGradeDraft;
                Intent intent = new Intent();
                // Both extras are stored as the strings "true" or "false" via String.valueOf, so
                // the receiver must read strings, not booleans.
                intent.putExtra("return_to_overview", String.valueOf(true));
                intent.putExtra("force_reload", String.valueOf(forceReload));
                // The result is set before finish is called, so it is in place when the screen
                // closes.
                assessmentGradingEmptyFragment.setResult(Activity.RESULT_OK, intent);
                assessmentGradingEmptyFragment.finish();
                return;
            case 7:
                AssessmentGradingStickyHeader assessmentGradingStickyHeader = (AssessmentGradingStickyHeader) this.target;
                // Sends the header's currentData, as it stands at click time, to editSubject
                // subscribers.
                assessmentGradingStickyHeader.editSubject.onNext(assessmentGradingStickyHeader.currentData);
                return;
            case 8:
                Object tag = view.getTag();
                // Only a clicked view tagged "password_incorrect" clears the password field; a
                // null or different tag leaves it alone, and the null check runs first so equals
                // is never called on null.
                if (tag != null && tag.equals("password_incorrect")) {
                    ((AssessmentSubmissionDialogHelper) this.target).passwordInput.setText((CharSequence) null);
                    return;
                }
                return;
            case 9:
                ((BbKitBottomFilterDialog) this.target).dismiss();
                return;
            case 10:
                BbKitChipRecipientGroupView bbKitChipRecipientGroupView = (BbKitChipRecipientGroupView) this.target;
                bbKitChipRecipientGroupView.switchToEditableField();
                ChipViewAdapter chipViewAdapter = bbKitChipRecipientGroupView.chipViewAdapter;
                // After switching to the editable field, the last adapter item is redrawn: with 4
                // items that is position 3.
                chipViewAdapter.notifyItemChanged(chipViewAdapter.getItemCount() - 1);
                return;
            case 11:
                ((BbKitLandingBottomFilterDialog) this.target).dismiss();
                return;
            case 12:
                BbKitOfflineMsgBar bbKitOfflineMsgBar = (BbKitOfflineMsgBar) this.target;
                // Acts only when the bar is visible and still a child of targetView; otherwise the
                // click does nothing.
                if (bbKitOfflineMsgBar.msgBarView.getVisibility() == View.VISIBLE && bbKitOfflineMsgBar.msgBarView.getParent() == bbKitOfflineMsgBar.targetView) {
                    bbKitOfflineMsgBar.targetView.removeView(bbKitOfflineMsgBar.msgBarView);
                    // The bar moves to index 0 of parentView, first in drawing order, and is
                    // shifted down by targetView's top, e.g. a top of 120 px gives translationY
                    // 120, before animateExpand(false) runs.
                    bbKitOfflineMsgBar.parentView.addView(bbKitOfflineMsgBar.msgBarView, 0);
                    bbKitOfflineMsgBar.msgBarView.setTranslationY((float) bbKitOfflineMsgBar.targetView.getTop());
                    bbKitOfflineMsgBar.animateExpand(false);
                    return;
                }
                return;
            case 13:
                ((BbKitParallelFragment) this.target).toggleSubFragment();
                return;
            case 14:
                ((BbKitPopupMenuDialog) this.target).popupWindow.dismiss();
                return;
            case 15:
                BbKitRefreshableRecyclerViewLayout bbKitRefreshableRecyclerViewLayout = (BbKitRefreshableRecyclerViewLayout) this.target;
                bbKitRefreshableRecyclerViewLayout.hideNewContentBar();
                // The new-content bar is hidden first, and the target position is set before the
                // smooth scroll starts because the scroller reads it when started.
                bbKitRefreshableRecyclerViewLayout.newContentHelper.setTargetPosition(bbKitRefreshableRecyclerViewLayout.newContentPosition);
                bbKitRefreshableRecyclerViewLayout.recyclerView.getLayoutManager().startSmoothScroll(bbKitRefreshableRecyclerViewLayout.newContentHelper);
                return;
            case 16:
                BbMediaController bbMediaController = (BbMediaController) this.target;
                int i = BbMediaController.DEFAULT_STATE;
                BbMediaController.MediaPlayerControl mediaPlayerControl = bbMediaController.mediaPlayer;
                // Play and pause toggle only when a player is attached, with updatePausePlay after
                // the toggle so the button matches the new state; show(3000) runs either way.
                if (mediaPlayerControl != null) {
                    if (mediaPlayerControl.isPlaying()) {
                        bbMediaController.mediaPlayer.pause();
                    } else {
                        bbMediaController.mediaPlayer.start();
                    }
                    bbMediaController.updatePausePlay();
                }
                bbMediaController.show(3000);
                return;
            case 18:
                TextView textView = (TextView) this.target;
                // Integer.MAX_VALUE counts as expanded and collapses to one line ending in an
                // ellipsis; any other limit, e.g. 3, expands to unlimited lines with no ellipsis.
                if (TextViewCompat.getMaxLines(textView) == Integer.MAX_VALUE) {
                    textView.setMaxLines(1);
                    textView.setEllipsize(TextUtils.TruncateAt.END);
                    return;
                }
                textView.setMaxLines(Integer.MAX_VALUE);
                textView.setEllipsize((TextUtils.TruncateAt) null);
                return;
            case 19:
                ((ContentEmptyFragment) this.target).openDocumentWithIntent();
                return;
            case 20:
                ContentSettingsDescriptionSwitch contentSettingsDescriptionSwitch = (ContentSettingsDescriptionSwitch) this.target;
                // A disabled switch keeps its state; otherwise its checked value is inverted.
                if (contentSettingsDescriptionSwitch.switchButton.isEnabled()) {
                    BbKitSwitch bbKitSwitch = contentSettingsDescriptionSwitch.switchButton;
                    bbKitSwitch.setChecked(!bbKitSwitch.isChecked());
                    return;
                }
                return;
            case 21:
                ((CourseCalendarFilterDialog) this.target).courseSearchBox.setText("");
                return;
            case 22:
                ((CourseContentFragment) this.target).searchEditText.setText("");
                return;
            case 23:
                CourseDiscussionGroupFragment courseDiscussionGroupFragment = (CourseDiscussionGroupFragment) this.target;
                // The presenter is called only when isMultipleTap returns false for the clicked
                // view.
                if (!courseDiscussionGroupFragment.doubleTapChecker.isMultipleTap(view)) {
                    ((CourseDiscussionGroupPresenter) courseDiscussionGroupFragment.mPresenter).onStartNewThreadClicked();
                    return;
                }
                return;
            case 24:
                CourseDiscussionsFragment courseDiscussionsFragment = (CourseDiscussionsFragment) this.target;
                if (!courseDiscussionsFragment.doubleTapChecker.isMultipleTap(view)) {
                    // Without arguments the course id is an empty string; with arguments but no
                    // "course_id" key, Bundle.getString gives null.
                    courseDiscussionsFragment.mPresenter.startThread(courseDiscussionsFragment.getArguments() != null ? courseDiscussionsFragment.getArguments().getString("course_id") : "");
                    return;
                }
                return;
            case 25:
                OnAttachmentItemRemoveListener onAttachmentItemRemoveListener = (OnAttachmentItemRemoveListener) this.target;
                // A null listener makes the click a no-op.
                if (onAttachmentItemRemoveListener != null) {
                    onAttachmentItemRemoveListener.onAttachmentItemRemoved();
                    return;
                }
                return;
            case 26:
                OnAttachmentItemClickListener onAttachmentItemClickListener = (OnAttachmentItemClickListener) this.target;
                // Same null guard as action 25; a null listener leaves the click without effect.
                if (onAttachmentItemClickListener != null) {
                    onAttachmentItemClickListener.onAttachmentItemRemoved();
                    return;
                }
                return;
            case 27:
                DebugFragment debugFragment = (DebugFragment) this.target;
                // The result Intent comes from the host activity's "param_result" extra; if that
                // extra is absent, getParcelableExtra returns null and the result carries no data.
                debugFragment.setResult(Activity.RESULT_OK, (Intent) debugFragment.getActivity().getIntent().getParcelableExtra("param_result"));
                debugFragment.finish();
                return;
            case 28:
                DiscussionGroupGradingDetailItemView discussionGroupGradingDetailItemView = (DiscussionGroupGradingDetailItemView) this.target;
                // The expanded flag is inverted, copied into groupedData when present, applied to
                // the view, then reported with the grade-details type value as the second
                // argument.
                boolean gradeDetailsExpanded = !discussionGroupGradingDetailItemView.expanded;
                discussionGroupGradingDetailItemView.expanded = gradeDetailsExpanded;
                GroupedThreadListItemData groupedThreadListItemData = discussionGroupGradingDetailItemView.groupedData;
                if (groupedThreadListItemData != null) {
                    groupedThreadListItemData.setContentExpanded(gradeDetailsExpanded);
                }
                discussionGroupGradingDetailItemView.updateExpansionState();
                ItemClickListener itemClickListener = discussionGroupGradingDetailItemView.expansionStateListener;
                if (itemClickListener != null) {
                    itemClickListener.onDescriptionExpanded(discussionGroupGradingDetailItemView.expanded, DiscussionExpandableType.DISCUSSION_GRADE_DETAILS_EXPANSION_STATUS.value());
                    return;
                }
                return;
            default:
                // Also reached by any action without its own case, so every such code must come
                // with a DiscussionGroupOriginalDescriptionItemView as target.
                DiscussionGroupOriginalDescriptionItemView discussionGroupOriginalDescriptionItemView = (DiscussionGroupOriginalDescriptionItemView) this.target;
                boolean descriptionExpanded = !discussionGroupOriginalDescriptionItemView.expanded;
                discussionGroupOriginalDescriptionItemView.expanded = descriptionExpanded;
                ThreadListItemData threadListItemData = discussionGroupOriginalDescriptionItemView.threadItemData;
                if (threadListItemData != null) {
                    threadListItemData.setContentExpanded(descriptionExpanded);
                }
                discussionGroupOriginalDescriptionItemView.updateExpansionState();
                // Unlike action 28, the listener gets the item's position as the second argument,
                // after the flipped state is stored in threadItemData and applied to the view.
                ItemClickListener itemClickListener2 = discussionGroupOriginalDescriptionItemView.expansionStateListener;
                if (itemClickListener2 != null) {
                    itemClickListener2.onDescriptionExpanded(discussionGroupOriginalDescriptionItemView.expanded, discussionGroupOriginalDescriptionItemView.position);
                    return;
                }
                return;
        }
    }
}
