package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.widget.ScrollingTabContainerView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Logger;
import androidx.work.impl.background.greedy.DelayedWorkTracker;
import androidx.work.impl.model.WorkSpec;

import com.melnofen.android.bbassessmentgrading.library.util.AssessmentGradingTextViewUtils;
import com.melnofen.android.bbassessmentgrading.library.view.AssessmentGradingContentInstructionView;
import com.melnofen.android.bbfileview.FileViewRWDFragment;
import com.melnofen.android.coursecontent.CourseContentFragment;
import com.melnofen.android.coursecontent.CourseContentPresenter;
import com.melnofen.android.coursecontent.data.CourseContent;
import com.melnofen.android.coursediscussionresponsethread.discussiondetail.model.PagingModel;
import com.melnofen.android.coursediscussionresponsethread.journals.fragment.CourseJournalFragment;
import com.melnofen.android.coursediscussionresponsethread.journals.fragment.CourseJournalPresenter;
import com.melnofen.android.coursediscussionresponsethread.journals.model.JournalParticipantListModel;
import com.melnofen.android.coursediscussionresponsethread.journals.participants.JournalParticipantsFragment;
import com.melnofen.mobile.android.bbfoundation.data.fileview.PeekScriptType;
import com.melnofen.mobile.android.bbfoundation.util.HtmlUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitAvatarView;
import com.melnofen.mobile.android.bbkit.view.BbKitLoadingHelper;
import com.melnofen.mobile.android.bbkit.view.BbKitSplitAvatarView;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.exception.PageRenderingException;
import com.github.barteksc.pdfviewer.model.PagePart;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import curtains.internal.CurrentFrameMetricsListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.logging.Level;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;
import kotlinx.coroutines.ExecutorCoroutineDispatcherImpl;
import kotlinx.coroutines.internal.LimitedDispatcher;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Poster;

import pl.brightinventions.slf4android.LogRecord;
import pl.brightinventions.slf4android.NotifyDeveloperDialogDisplayActivity;
import pl.brightinventions.slf4android.NotifyDeveloperHandler;

/**
 * One Runnable whose behaviour is picked by kind; target and argument are cast to whatever that
 * kind expects, so a kind must only ever be paired with matching objects. Kind 29 and any unlisted
 * kind fall to the default branch, which drains a SerialExecutor queue.
 */
public final class DispatchTask2 implements Runnable, Poster {
    public final int kind;
    public final Object target;
    public Object argument;

    public DispatchTask2(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    // Same as above, but with the argument passed before the target.
    public DispatchTask2(int kind, Object argument, Object target, boolean argumentFirst) {
        // The boolean is never read; it only gives this overload a signature distinct from the
        // three-argument one.
        this.kind = kind;
        this.argument = argument;
        this.target = target;
    }

    public DispatchTask2(EventBus eventBus) {
        // Each enqueue adds one pending event and schedules this task once, so every run of kind 3
        // polls exactly one event.
        this.kind = 3;
        this.target = eventBus;
        this.argument = new ValueHolder(7);
    }

    public DispatchTask2(SerialExecutor serialExecutor) {
        // The argument stays null until a task is taken, which toString uses to tell a running
        // worker from an idle one.
        this.kind = 29;
        this.target = serialExecutor;
    }

    // Runs queued tasks until the queue is empty, restoring the interrupt flag afterwards.
    public void drainQueue() {
        // Only one worker may drain a queue at a time. The RUNNING check, the state change and the
        // final poll all happen under the queue lock, so a task added concurrently is either
        // picked up here or sees IDLE and starts a new worker.
        boolean hasSetRunning = false;
        boolean interruptedDuringTask = false;
        try {
            while (true) {
                synchronized (((SerialExecutor) this.target).queue) {
                    if (!hasSetRunning) {
                        SerialExecutor serialExecutor = (SerialExecutor) this.target;
                        if (serialExecutor.state == WorkerState.RUNNING) {
                            return;
                        }
                        // Counts each time a worker actually starts draining; a worker that finds
                        // another one running returns before this.
                        serialExecutor.runCount += 1L;
                        serialExecutor.state = WorkerState.RUNNING;
                        hasSetRunning = true;
                    }
                    this.argument = (Runnable) ((SerialExecutor) this.target).queue.poll();
                    // The queue is empty: going IDLE under the same lock as the poll means no task
                    // can be left queued with no worker.
                    if (this.argument == null) {
                        ((SerialExecutor) this.target).state = WorkerState.IDLE;
                        return;
                    }
                }
                // Clears the interrupt flag before each task so one task's interrupt does not leak
                // into the next; the combined flag is restored once draining ends.
                interruptedDuringTask |= Thread.interrupted();
                try {
                    ((Runnable) this.argument).run();
                } catch (RuntimeException exception) {
                    // A RuntimeException is logged and draining continues with the next task; an
                    // Error escapes to run, which resets the state.
                    SerialExecutor.logger.log(Level.SEVERE, "Exception while executing runnable " + (Runnable) this.argument, exception);
                } finally {
                    // Cleared so toString reports the state rather than a finished task.
                    this.argument = null;
                }
            }
        } finally {
            if (interruptedDuringTask) {
                Thread.currentThread().interrupt();
            }
        }
    }

    @Override
    public void enqueue(MessageHandler subscription, Object event) {
        // Adding before execute matters: the executed task polls once and throws if it finds
        // nothing.
        PendingEvent pendingEvent = PendingEvent.obtain(subscription, event);
        ((ValueHolder)this.argument).add(pendingEvent);
        ((EventBus)this.target).j.execute(this);
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                MenuPopupTask menuPopupTask = (MenuPopupTask)argument;
                androidx.appcompat.widget.d menuPresenter = (androidx.appcompat.widget.d) target;
                if (androidx.appcompat.widget.d.e(menuPresenter) != null) {
                    androidx.appcompat.widget.d.f(menuPresenter).changeMenuMode();
                }
                View view = (View)androidx.appcompat.widget.d.g(menuPresenter);
                // The popup is recorded as shown only if the anchor view is attached to a window
                // and the show succeeded; the pending task is cleared either way.
                if (view != null && view.getWindowToken() != null && menuPopupTask.tryShow()) {
                    menuPresenter.t = menuPopupTask;
                }
                menuPresenter.v = null;
                break;
            }
            case 1: {
                ActivityHolder activityHolder = (ActivityHolder) target;
                // Cleared only if the tracked activity is still this one, so a newer activity that
                // replaced it is kept.
                if (activityHolder.trackedActivity == ((Activity)    argument)) {
                    activityHolder.trackedActivity = null;
                }
                break;
            }
            case 2: {
                AssessmentGradingContentInstructionView assessmentGradingContentInstructionView = (AssessmentGradingContentInstructionView)target;
                int n = AssessmentGradingTextViewUtils.measureTextLineCount(assessmentGradingContentInstructionView.instructionText, (String)argument);
                // A negative count means measuring failed, so the line count the TextView already
                // has is used. More than 3 lines, e.g. 4, shows the more view; 3 or fewer uses the
                // short layout.
                if (n < 0) {
                    n = assessmentGradingContentInstructionView.instructionText.getLineCount();
                }
                if (n > 3) {
                    assessmentGradingContentInstructionView.showMoreView.setVisibility(View.VISIBLE);
                } else {
                    assessmentGradingContentInstructionView.applyShortLayout();
                }
                break;
            }
            case 3: {
                PendingEvent pendingEvent = ((ValueHolder)this.argument).poll();
                if (pendingEvent == null) {
                    // Runs must match enqueues one to one; an empty holder means that pairing was
                    // broken.
                    throw new IllegalStateException("No pending post available");
                }
                ((EventBus)this.target).b(pendingEvent);
                break;
            }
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
                // The primary, secondary and container views all take the width and height of the
                // given view, each followed by its own layout request.
                bbKitSplitAvatarView.primaryView.getLayoutParams().height = ((ViewGroup.LayoutParams)view.getLayoutParams()).height;
                bbKitSplitAvatarView.primaryView.getLayoutParams().width = ((ViewGroup.LayoutParams)view.getLayoutParams()).width;
                bbKitSplitAvatarView.primaryView.requestLayout();
                bbKitSplitAvatarView.secondaryView.getLayoutParams().height = ((ViewGroup.LayoutParams)view.getLayoutParams()).height;
                bbKitSplitAvatarView.secondaryView.getLayoutParams().width = ((ViewGroup.LayoutParams)view.getLayoutParams()).width;
                bbKitSplitAvatarView.secondaryView.requestLayout();
                bbKitSplitAvatarView.containerView.getLayoutParams().height = ((ViewGroup.LayoutParams)view.getLayoutParams()).height;
                bbKitSplitAvatarView.containerView.getLayoutParams().width = ((ViewGroup.LayoutParams)view.getLayoutParams()).width;
                bbKitSplitAvatarView.containerView.requestLayout();
                break;
            }
            case 7: {
                FileViewTextLoadListener fileViewTextLoadListener = (FileViewTextLoadListener) target;
                String string = (String) argument;
                TextView textView = fileViewTextLoadListener.content.holder.textView;

                // The text view may already be gone when this runs, and then the text is dropped.
                if (textView != null) {
                    textView.append(string);
                }
                break;
            }
            case 8: {
                CourseContentFragment courseContentFragment = (CourseContentFragment)target;
                CourseContent courseContent = (CourseContent)argument;
                if (!StringUtil.isEmpty(courseContent.getDescription())) {
                    courseContentFragment.descriptionView.setVisibility(View.VISIBLE);
                    courseContentFragment.descriptionView.fillData(courseContent.getDescription(), courseContent.isDescriptionExpanded());
                } else {
                    courseContentFragment.descriptionView.setVisibility(View.GONE);
                }
                // Sequential content updates the adapter and progress view from the presenter and
                // stops here; anything else resets the sequential state and hides the sequence.
                if (courseContent.getConditionalAvailabilitySettings() != null && courseContent.getConditionalAvailabilitySettings().isSequential()) {
                    CourseContentPresenter courseContentPresenter = (CourseContentPresenter)courseContentFragment.mPresenter;
                    courseContentFragment.adapter.updateSequentialState(courseContentPresenter.getIsSequential());
                    courseContentFragment.progressView.fillData(courseContent.getConditionalAvailabilitySettings(), courseContent.getTotalItemsCount(), courseContent.getRoleMembershipType());
                    break;
                }
                courseContentFragment.adapter.updateSequentialState(false);
                courseContentFragment.progressView.hideSequenceOnView();
                break;
            }
            case 9: {
                ((DiscussionReplyEditorListener)this.target).controller.editorView.enableSendButton((String)this.argument);
                break;
            }
            case 10: {
                CourseJournalFragment courseJournalFragment = (CourseJournalFragment)this.target;
                JournalParticipantListModel journalParticipantListModel = (JournalParticipantListModel)this.argument;
                PagingModel pagingModel = journalParticipantListModel.getPagingModel();
                // Paging data present means loading has finished; without it the fragment stays
                // marked as loading.
                if (pagingModel != null) {
                    ((CourseJournalPresenter)courseJournalFragment.getPresenter()).mLimit = pagingModel.getLimit();
                    ((CourseJournalPresenter)courseJournalFragment.getPresenter()).mParticipantOffset = pagingModel.getOffset();
                    courseJournalFragment.isLoadingParticipants = false;
                } else {
                    courseJournalFragment.isLoadingParticipants = true;
                }
                courseJournalFragment.participants = journalParticipantListModel.getParticipantModelList();
                courseJournalFragment.updateGroupNavigationView(courseJournalFragment.participants, courseJournalFragment.participantPosition);
                break;
            }
            case 11: {
                ((JournalEditorListener)this.target).host.editorView.enableSendButton((String)this.argument);
                break;
            }
            case 12: {
                CourseMessageEditorListener courseMessageEditorListener = (CourseMessageEditorListener)target;
                String string = ((String)argument).trim();
                // Send is enabled only if the trimmed text still has content once HTML is reduced
                // to plain text without line spacing.
                if (StringUtil.isEmpty(HtmlUtil.getPlainTextWithoutLineSpace(string))) {
                    courseMessageEditorListener.fragment.setSendEnabled(false);
                } else {
                    courseMessageEditorListener.fragment.setSendEnabled(true);
                }
                break;
            }
            case 13: {
                ((Window)this.target).removeOnFrameMetricsAvailableListener((CurrentFrameMetricsListener)this.argument);
                break;
            }
            case 14: {
                DefaultItemAnimator defaultItemAnimator = (DefaultItemAnimator)this.target;
                ArrayList changes = (ArrayList)this.argument;
                Iterator iterator = changes.iterator();
                while (iterator.hasNext()) {
                    androidx.recyclerview.widget.o item = (androidx.recyclerview.widget.o)iterator.next();
                    final ArrayList changeAnimations = defaultItemAnimator.r;
                    final androidx.recyclerview.widget.o changeInfo = item;
                    RecyclerView.ViewHolder viewHolder = changeInfo.a;
                    View view = viewHolder == null ? null : viewHolder.itemView;
                    RecyclerView.ViewHolder viewHolder2 = changeInfo.b;
                    View view2 = viewHolder2 != null ? viewHolder2.itemView : null;
                    if (view != null) {
                        // The old view moves by the position difference while fading out; e.g. c =
                        // 10 and e = 30 gives translationX 20. The new view animates back to no
                        // translation and full opacity.
                        final ViewPropertyAnimator viewPropertyAnimator = view.animate().setDuration(defaultItemAnimator.getChangeDuration());
                        // Both holders are added to the change list before their animations start,
                        // so the end listeners have an entry to remove.
                        changeAnimations.add(changeInfo.a);
                        viewPropertyAnimator.translationX((float)(changeInfo.e - changeInfo.c));
                        viewPropertyAnimator.translationY((float)(changeInfo.f - changeInfo.d));
                        viewPropertyAnimator.alpha(0.0f).setListener(new androidx.recyclerview.widget.m(defaultItemAnimator, changeInfo, viewPropertyAnimator, view)).start();
                    }
                    if (view2 != null) {
                        final ViewPropertyAnimator viewPropertyAnimator2 = view2.animate();
                        changeAnimations.add(changeInfo.b);
                        viewPropertyAnimator2.translationX(0.0f).translationY(0.0f).setDuration(defaultItemAnimator.getChangeDuration()).alpha(1.0f).setListener(new androidx.recyclerview.widget.n(defaultItemAnimator, changeInfo, viewPropertyAnimator2, view2)).start();
                    }
                }
                // The batch is emptied and dropped from the pending lists so it is not animated
                // twice.
                changes.clear();
                defaultItemAnimator.n.remove(changes);
                break;
            }
            case 15: {
                Logger.get().debug(DelayedWorkTracker.e, "Scheduling work " + ((WorkSpec)this.argument).id);
                ((DelayedWorkTracker)this.target).a.schedule((WorkSpec)this.argument);
                break;
            }
            case 16: {
                FileViewRWDFragment fileViewRWDFragment = (FileViewRWDFragment)this.target;
                PeekScriptType peekScriptType = (PeekScriptType)this.argument;
                fileViewRWDFragment.postPeakModeJsRequest(peekScriptType.name(), fileViewRWDFragment.constructPostWindowJson(peekScriptType));
                break;
            }
            case 17: {
                ((FileViewRWDFragment)this.target).onTextLoaded((String)this.argument);
                break;
            }
            case 18: {
                ImageLoadDispatcher imageLoadDispatcher = (ImageLoadDispatcher)this.target;
                File file = imageLoadDispatcher.configuration.discCache.get(((com.nostra13.universalimageloader.core.a) argument).n);
                boolean cacheFile = file != null && file.exists();
                imageLoadDispatcher.ensureExecutors();
                // A task whose image already has an existing file in the disc cache goes to the
                // cached executor; all others go to the general executor. Executors are created
                // first if needed.
                if (cacheFile) {
                    imageLoadDispatcher.cachedTaskExecutor.execute(((com.nostra13.universalimageloader.core.a)this.argument));
                    break;
                }
                imageLoadDispatcher.taskExecutor.execute(((com.nostra13.universalimageloader.core.a)this.argument));
                break;
            }
            case 19: {
                JournalParticipantsFragment journalParticipantsFragment = (JournalParticipantsFragment)this.target;
                JournalParticipantListModel journalParticipantListModel = (JournalParticipantListModel)this.argument;
                journalParticipantsFragment.participantListAdapter.updateMessageRecipient(journalParticipantListModel.getParticipantModelList());
                break;
            }
            case 20: {
                JournalParticipantsFragment journalParticipantsFragment = (JournalParticipantsFragment)this.target;
                ArrayList participants = (ArrayList)this.argument;
                journalParticipantsFragment.participantListAdapter.updateMessageRecipient(participants);
                break;
            }
            case 21: {
                LimitedDispatcher limitedDispatcher = (LimitedDispatcher)this.target;
                // Exceptions go to the coroutine handler so one failing task does not stop the
                // loop.
                int n = 0;
                while (true) {
                    try {
                        ((Runnable)this.argument).run();
                    }
                    catch (Throwable throwable) {
                        CoroutineExceptionHandlerKt.handleCoroutineException(EmptyCoroutineContext.INSTANCE, throwable);
                    }
                    Runnable runnable = limitedDispatcher.a();
                    if (runnable == null) break;
                    // The next task is kept in argument so it is not lost if this worker is
                    // re-dispatched.
                    this.argument = runnable;
                    // After 16 follow-up tasks the worker hands itself back to the underlying
                    // dispatcher, when that dispatcher requires dispatching, to give other work a
                    // turn; otherwise the check repeats after every later task.
                    if (++n < 16) continue;
                    if (!limitedDispatcher.f.isDispatchNeeded(limitedDispatcher)) continue;
                    limitedDispatcher.f.dispatch(limitedDispatcher, this);
                    return;
                }
                break;
            }
            case 22: {
                Object lock = ((MapTransformer) target).lock;
                synchronized (lock) {
                    Object newValue = ((MapTransformer) target).mapper.apply(argument);
                    MapTransformer mapTransformer = ((MapTransformer) target);
                    Object currentValue = mapTransformer.lastValue;
                    // Posts only on change: null to a value posts, a value to a different value or
                    // to null posts, and null to null or an equal value posts nothing.
                    if (currentValue == null && newValue != null) {
                        ((MapTransformer) target).lastValue = newValue;
                        ((MapTransformer)    target).liveData.postValue(((MapTransformer) target).lastValue);
                    } else if (currentValue != null) {
                        if (!currentValue.equals(newValue)) {
                            ((MapTransformer) target).lastValue = newValue;
                            ((MapTransformer) target).liveData.postValue(((MapTransformer) target).lastValue);
                        }
                    }
                }
                break;
            }
            case 23: {
                NotifyDeveloperHandler notifyDeveloperHandler = (NotifyDeveloperHandler) target;
                ArrayList attachmentList = notifyDeveloperHandler.j;
                ArrayList recipientList = notifyDeveloperHandler.b;
                // Nothing happens while a dialog is still showing; a dialog that exists but is no
                // longer showing is dismissed and forgotten first.
                if (notifyDeveloperHandler.h == null || !notifyDeveloperHandler.h.isShowing()) {
                    Activity activity;
                    if (notifyDeveloperHandler.h != null) {
                        notifyDeveloperHandler.h.dismiss();
                        notifyDeveloperHandler.h = null;
                    }
                    ActivityHolder activityHolder = (ActivityHolder)((NotifyDeveloperHandler)this.target).c.get();
                    activity = activityHolder != null ? activityHolder.currentActivity : null;
                    // With no current activity the report is started as its own activity;
                    // otherwise the dialog is shown in that activity and kept so later reports do
                    // not stack.
                    if (activity == null) {
                        Intent intent = NotifyDeveloperDialogDisplayActivity.showIntent(((NotifyDeveloperHandler)this.target).a, (LogRecord)this.argument, recipientList, notifyDeveloperHandler.e, notifyDeveloperHandler.f, attachmentList);
                        ((NotifyDeveloperHandler)this.target).a.startActivity(intent);
                        break;
                    }
                    notifyDeveloperHandler.h = NotifyDeveloperDialogDisplayActivity.showDialogIn(activity, (LogRecord)this.argument, recipientList, notifyDeveloperHandler.e, notifyDeveloperHandler.f, attachmentList);
                }
                break;
            }
            case 24: {
                ((PdfRenderHolder)this.target).pdfView.onBitmapRendered((PagePart)this.argument);
                break;
            }
            case 25: {
                PDFView pdfView = ((PdfRenderHolder) this.target).pdfView;
                PageRenderingException pageRenderingException = (PageRenderingException)this.argument;
                // Logged only if the page error callback does not handle the error.
                if (!pdfView.w.callOnPageError(pageRenderingException.getPage(), pageRenderingException.getCause())) {
                    LogInstrumentation.e("PDFView", "Cannot open page " + pageRenderingException.getPage(), pageRenderingException.getCause());
                }
                break;
            }
            case 26: {
                ((ImageLoadTarget)this.argument).accept(this.target);
                break;
            }
            case 27: {
                ((CancellableContinuation)this.target).resumeUndispatched((ExecutorCoroutineDispatcherImpl)this.argument, Unit.INSTANCE);
                break;
            }
            case 28: {
                View view = (View)this.argument;
                // Centres the tab: e.g. a 400 wide container, a 100 wide tab and left 250 give 250
                // - 150 = 100.
                int n = view.getLeft() - (((ScrollingTabContainerView)this.target).getWidth() - view.getWidth()) / 2;
                ((ScrollingTabContainerView)this.target).smoothScrollTo(n, 0);
                ((ScrollingTabContainerView)this.target).d = null;
                break;
            }
            default: {
                try {
                    drainQueue();
                }
                catch (Error error) {
                    // An Error must not leave the state at RUNNING, or no later worker could
                    // start; it is rethrown after the reset.
                    Object lock = ((SerialExecutor)this.target).queue;
                    synchronized (lock) {
                        ((SerialExecutor)this.target).state = WorkerState.IDLE;
                    }
                    throw error;
                }
            }
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            default:
                return super.toString();
            case 29:
                Runnable runnable = (Runnable) this.argument;
                if (runnable != null) {
                    // A worker with a task in hand shows that task; otherwise the executor state
                    // is shown.
                    return "SequentialExecutorWorker{running=" + runnable + "}";
                }
                return "SequentialExecutorWorker{state=" + ((SerialExecutor)this.target).state + "}";
        }
    }
}
