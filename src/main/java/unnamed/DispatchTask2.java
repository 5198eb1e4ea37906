/*
 * Runs one of several UI updates, or one coroutine resume, picked by the integer kind fixed at
 * construction. run() switches on kind and casts the stored target and argument to the types that
 * branch needs, so a wrong pairing fails with a ClassCastException only when the task runs. Kinds
 * 9 and 11 share enableUltraSendButton, while kind 12 has its own send-button rule. The fields are
 * public and argument is not final, so whatever argument holds at run time is what gets used.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;


import com.melnofen.android.bbassessmentgrading.library.util.AssessmentGradingTextViewUtils;
import com.melnofen.android.bbassessmentgrading.library.view.AssessmentGradingContentInstructionView;
import com.melnofen.android.bbfileview.FileViewRWDFragment;
import com.melnofen.android.coursecontent.CourseContentFragment;
import com.melnofen.android.coursecontent.CourseContentPresenter;
import com.melnofen.android.coursecontent.data.CourseContent;
import com.melnofen.android.coursediscussionresponsethread.base.ComponentBaseFragment;
import com.melnofen.android.coursediscussionresponsethread.discussiondetail.model.PagingModel;
import com.melnofen.android.coursediscussionresponsethread.journals.fragment.CourseJournalFragment;
import com.melnofen.android.coursediscussionresponsethread.journals.model.JournalParticipantListModel;
import com.melnofen.android.coursediscussionresponsethread.journals.participants.JournalParticipantsFragment;
import com.melnofen.mobile.android.bbfoundation.data.fileview.PeekScriptType;
import com.melnofen.mobile.android.bbfoundation.util.HtmlUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitAvatarView;
import com.melnofen.mobile.android.bbkit.view.BbKitLoadingHelper;
import com.melnofen.mobile.android.bbkit.view.BbKitSplitAvatarView;


import java.util.ArrayList;

import kotlin.Unit;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.ExecutorCoroutineDispatcherImpl;



/**
 * One Runnable whose behaviour is picked by kind; target and argument are cast to whatever that
 * kind expects, so a kind must only ever be paired with matching objects. (The menu popup, event
 * bus, item animator, work tracker, image loader, log mailer, PDF render, tab scroll, frame metrics
 * and serial executor kinds reached only those libraries' internals, and no project code created
 * them: they were taken out.)
 */
public final class DispatchTask2 implements Runnable {
    /**
     * Selects the branch in run(); a value with no matching case, such as 1, 3 or 7, makes run()
     * do nothing.
     */
    public final int kind;
    public final Object target;
    /**
     * Not final, unlike kind and target, so it can be replaced after construction; run() reads
     * whatever value it holds when it executes.
     */
    public Object argument;

    public DispatchTask2(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    // Same as above, but with the argument passed before the target.
    public DispatchTask2(int kind, Object argument, Object target, boolean argumentFirst) {
        this.kind = kind;
        this.argument = argument;
        this.target = target;
    }

    @Override
    public final void run() {
        // There is no default branch, so unlisted kinds fall out of the switch silently.
        switch (kind) {
            case 2: {
                AssessmentGradingContentInstructionView assessmentGradingContentInstructionView = (AssessmentGradingContentInstructionView)target;
                // A negative count is treated as a failed measurement, and the TextView's own line
                // count is used instead; that count reflects the view's last layout pass.
                int n = AssessmentGradingTextViewUtils.measureTextLineCount(assessmentGradingContentInstructionView.instructionText, (String)argument);
                if (n < 0) {
                    n = assessmentGradingContentInstructionView.instructionText.getLineCount();
                }
                // Four or more lines reveal the show-more view; exactly three, or fewer, take the
                // short layout, e.g. 3 lines goes to applyShortLayout.
                if (n > 3) {
                    assessmentGradingContentInstructionView.showMoreView.setVisibility(View.VISIBLE);
                } else {
                    assessmentGradingContentInstructionView.applyShortLayout();
                }
                break;
            }
            // The roles are reversed here: target carries the Bitmap and argument carries the
            // avatar view that receives it.
            case 4: {
                ((BbKitAvatarView)this.argument).setImageBitmap((Bitmap)this.target);
                break;
            }
            case 5: {
                ((BbKitLoadingHelper)this.target).showError((CharSequence)this.argument);
                break;
            }
            case 6: {
                BbKitSplitAvatarView bbKitSplitAvatarView = (BbKitSplitAvatarView)this.target;
                View view = (View)this.argument;
                // Each of the three avatar views gets both the height and the width of the
                // argument view's layout params, then requestLayout() so the new size is applied;
                // this assumes all four views already have layout params.
                bbKitSplitAvatarView.splitLeftAvatarView.getLayoutParams().height = view.getLayoutParams().height;
                bbKitSplitAvatarView.splitLeftAvatarView.getLayoutParams().width = view.getLayoutParams().width;
                bbKitSplitAvatarView.splitLeftAvatarView.requestLayout();
                bbKitSplitAvatarView.splitRightAvatarView.getLayoutParams().height = view.getLayoutParams().height;
                bbKitSplitAvatarView.splitRightAvatarView.getLayoutParams().width = view.getLayoutParams().width;
                bbKitSplitAvatarView.splitRightAvatarView.requestLayout();
                bbKitSplitAvatarView.fullAvatarView.getLayoutParams().height = view.getLayoutParams().height;
                bbKitSplitAvatarView.fullAvatarView.getLayoutParams().width = view.getLayoutParams().width;
                bbKitSplitAvatarView.fullAvatarView.requestLayout();
                break;
            }
            case 8: {
                CourseContentFragment courseContentFragment = (CourseContentFragment)target;
                CourseContent courseContent = (CourseContent)argument;
                // The description view is shown only for a non-empty description, and fillData
                // also receives the stored expanded flag so an expanded description stays
                // expanded.
                if (!StringUtil.isEmpty(courseContent.getDescription())) {
                    courseContentFragment.descriptionView.setVisibility(View.VISIBLE);
                    courseContentFragment.descriptionView.fillData(courseContent.getDescription(), courseContent.isDescriptionExpanded());
                } else {
                    courseContentFragment.descriptionView.setVisibility(View.GONE);
                }
                // Null settings, or settings that are not sequential, skip to the reset below. In
                // the sequential branch the adapter gets the presenter's own sequential flag
                // rather than a value from the settings, and the break keeps the reset from
                // undoing it.
                if (courseContent.getConditionalAvailabilitySettings() != null && courseContent.getConditionalAvailabilitySettings().isSequential()) {
                    CourseContentPresenter courseContentPresenter = (CourseContentPresenter)courseContentFragment.mPresenter;
                    courseContentFragment.adapter.updateSequentialState(courseContentPresenter.getIsSequential());
                    courseContentFragment.progressView.fillData(courseContent.getConditionalAvailabilitySettings(), courseContent.getTotalItemsCount(), courseContent.getRoleMembershipType());
                    break;
                }
                // Non-sequential content always clears the adapter's sequential state and hides
                // the progress sequence.
                courseContentFragment.adapter.updateSequentialState(false);
                courseContentFragment.progressView.hideSequenceOnView();
                break;
            }
            case 9: {
                // The fragment whose send button is updated is reached through the listener's
                // controller.
                enableUltraSendButton(((DiscussionReplyEditorListener)this.target).controller.fragment, (String)this.argument);
                break;
            }
            case 10: {
                CourseJournalFragment courseJournalFragment = (CourseJournalFragment)this.target;
                JournalParticipantListModel journalParticipantListModel = (JournalParticipantListModel)this.argument;
                PagingModel pagingModel = journalParticipantListModel.getPagingModel();
                // With a paging model, the presenter's limit and offset are taken from it and the
                // loading flag is cleared. Without one, the flag is set to true instead.
                if (pagingModel != null) {
                    courseJournalFragment.getPresenter().mLimit = pagingModel.getLimit();
                    courseJournalFragment.getPresenter().mParticipantOffset = pagingModel.getOffset();
                    courseJournalFragment.isLoadingParticipants = false;
                } else {
                    courseJournalFragment.isLoadingParticipants = true;
                }
                // The participant list is replaced whether or not paging data was present, and the
                // navigation view is redrawn at the current participantPosition.
                courseJournalFragment.participants = journalParticipantListModel.getParticipantModelList();
                courseJournalFragment.updateGroupNavigationView(courseJournalFragment.participants, courseJournalFragment.participantPosition);
                break;
            }
            case 11: {
                enableUltraSendButton(((JournalEditorListener)this.target).host.fragment, (String)this.argument);
                break;
            }
            case 12: {
                CourseMessageEditorListener courseMessageEditorListener = (CourseMessageEditorListener)target;
                // This kind trims the raw string before plain-text conversion, whereas
                // enableUltraSendButton trims after it. A null argument throws here.
                String string = ((String)argument).trim();
                // The button is disabled when nothing remains after the markup is reduced to plain
                // text, and enabled otherwise.
                if (StringUtil.isEmpty(HtmlUtil.getPlainTextWithoutLineSpace(string))) {
                    courseMessageEditorListener.fragment.setSendButtonEnabled(false);
                } else {
                    courseMessageEditorListener.fragment.setSendButtonEnabled(true);
                }
                break;
            }
            case 16: {
                FileViewRWDFragment fileViewRWDFragment = (FileViewRWDFragment)this.target;
                PeekScriptType peekScriptType = (PeekScriptType)this.argument;
                // The enum constant's name is the request name, and the window JSON is built from
                // the same constant, so the two always match.
                fileViewRWDFragment.postPeakModeJsRequest(peekScriptType.name(), fileViewRWDFragment.constructPostWindowJson(peekScriptType));
                break;
            }
            case 17: {
                ((FileViewRWDFragment)this.target).setToolbarTitle((String)this.argument);
                break;
            }
            case 19: {
                JournalParticipantsFragment journalParticipantsFragment = (JournalParticipantsFragment)this.target;
                JournalParticipantListModel journalParticipantListModel = (JournalParticipantListModel)this.argument;
                // Kinds 19 and 20 feed the same adapter method; this one takes the list out of a
                // participant model.
                journalParticipantsFragment.participantListAdapter.updateMessageRecipient(journalParticipantListModel.getParticipantModelList());
                break;
            }
            case 20: {
                JournalParticipantsFragment journalParticipantsFragment = (JournalParticipantsFragment)this.target;
                ArrayList participants = (ArrayList)this.argument;
                // This one passes a raw list of participants directly.
                journalParticipantsFragment.participantListAdapter.updateMessageRecipient(participants);
                break;
            }
            case 27: {
                ((CancellableContinuation)this.target).resumeUndispatched((ExecutorCoroutineDispatcherImpl)this.argument, Unit.INSTANCE);
                break;
            }
        }
    }

    // The Ultra editor's send button is usable only while the editor text, reduced to plain text
    // and trimmed, is not blank; its look and clickability change together.
    private static void enableUltraSendButton(ComponentBaseFragment fragment, String text) {
        // Plain text is derived first and trimmed afterwards, so text that reduces to spaces only
        // counts as blank and disables the button.
        boolean enable = !StringUtil.isEmpty(HtmlUtil.getPlainTextWithoutLineSpace(text).trim());
        // Clickability is set for both outcomes before the icon and background are chosen.
        fragment.mIvUltraSend.setClickable(enable);
        if (enable) {
            // The enabled look uses the discussion module's send icon and background drawable.
            fragment.mIvUltraSend.setImageResource(com.melnofen.android.coursediscussionresponsethread.R.drawable.bbcourse_discussion_ic_enable_send);
            fragment.mIvUltraSend.setBackgroundResource(com.melnofen.android.coursediscussionresponsethread.R.drawable.course_disscussion_compose_bg_send);
        } else {
            // The disabled look uses the kit's generic send icon, and a grey color resource is set
            // as the background.
            fragment.mIvUltraSend.setImageResource(com.melnofen.mobile.android.bbkit.R.drawable.bbkit_ic_compose_send);
            fragment.mIvUltraSend.setBackgroundResource(com.melnofen.mobile.android.bbkit.R.color.bbkit_bg_grey);
        }
    }
}
