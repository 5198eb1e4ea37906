/*
 * Shares one RxJava subscriber among several presenters: type picks which callbacks run and fixes
 * what owner and argument must be. Type 0 loads an image for an assessment image parser, 1 reports
 * a calendar ICS upload, 2 and 5 report content deletion, and 3, 4 and 6 update progress trackers.
 * Type 7 toggles a message's read status, 8 creates a message reply, and 9 and 10 drive the
 * instructor grades pager. The casts in each branch hold only when owner, argument and emitted
 * values match the type given to the constructor.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.LevelListDrawable;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.bbcoursecalendar.CourseCalendarFilterPresenter;
import com.melnofen.android.bbgrades.instructor.InstGradesViewPagerPresenter;
import com.melnofen.android.bbgrades.util.PerformanceLogUtil;
import com.melnofen.android.coursecontent.CourseContentPresenter;
import com.melnofen.android.coursecontent.data.ContentItem;
import com.melnofen.android.coursecontent.data.ProgressTrackerState;
import com.melnofen.android.coursediscussiongroup.CourseDiscussionGroupPresenter;
import com.melnofen.android.coursediscussions.CourseDiscussionsPresenter;
import com.melnofen.android.coursemessages.library.coursemessagelist.CourseMessageListPresenter;
import com.melnofen.android.coursemessages.library.coursemessageoriginal.CourseMessageDetailViewer;
import com.melnofen.android.coursemessages.library.coursemessageoriginal.CourseMessageDetailsPresenter;
import com.melnofen.android.coursemessages.library.data.MessagesModel;
import com.melnofen.android.coursemessages.library.eventbusmodel.CreateMessageModel;
import com.melnofen.android.submissiondetail.util.AssessmentURLHTMLImageParser;
import com.melnofen.mobile.android.bbfoundation.data.Response;
import com.melnofen.mobile.android.bbfoundation.data.coursetimeline.Term;
import com.melnofen.mobile.android.bbfoundation.exception.CommonError;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.util.Collection;
import java.util.Objects;

import rx.Subscriber;

public final class MultiModeSubscriber extends Subscriber {
    public final Object owner;
    public final int type;
    public final Object argument;

    /**
     * Argument order is type, owner, argument. Any type outside 0 to 9 is handled as type 10 by
     * onCompleted and onError, and does nothing in onNext.
     */
    public MultiModeSubscriber(int type, Object owner, Object argument) {
        this.type = type;
        this.owner = owner;
        this.argument = argument;
    }

    private final void ignoreImageCompleted() {
    }

    private final void ignoreCalendarCompleted() {
    }

    private final void ignoreDeleteCompleted() {
    }

    private final void ignoreImageError(Throwable th) {
    }

    private final void ignoreResult(Object obj) {
    }

    private final void ignoreContentStart() {
    }

    private final void ignoreGroupStart() {
    }

    private final void ignoreDiscussionsStart() {
    }

    private final void ignoreReadStatusStart() {
    }

    @Override // rx.Observer
    public final void onCompleted() {
        switch (this.type) {
            // Image, calendar and discussion-group delete streams need no work at completion; type
            // 5 reports its success in onNext instead.
            case 0:
            case 1:
            case 5:
                return;
            // Content delete success is reported only at completion, because onNext ignores the
            // Boolean.
            case 2:
                ((CourseContentPresenter) this.owner).mViewer.showDeleteSuccess();
                return;
            case 3:
                ((CourseContentPresenter) this.owner).mViewer.loadingFinished();
                return;
            case 4:
                ((CourseDiscussionGroupPresenter) this.owner).mViewer.loadingFinished();
                return;
            case 6:
                ((CourseDiscussionsPresenter) this.owner).mViewer.loadingFinished();
                return;
            case 7:
                CourseMessageDetailsPresenter courseMessageDetailsPresenter = (CourseMessageDetailsPresenter) this.owner;
                // On success the label and message description are logged first, then the viewer
                // is told the update ended, then the model is pushed with its read flag flipped,
                // so an unread message becomes read.
                String status = CourseMessageDetailsPresenter.readStatusLabel(courseMessageDetailsPresenter);
                MessagesModel messagesModel = (MessagesModel) this.argument;
                LogInstrumentation.v("ReadStatus", "Read status updated : " + status + " message " + messagesModel.getMessageDescription());
                CourseMessageDetailViewer detailViewer = courseMessageDetailsPresenter.detailViewer;
                detailViewer.updateUnReadStatusDone();
                messagesModel.setIsRead(!messagesModel.isRead());
                detailViewer.updateCourseMessageModelOnChange(messagesModel);
                return;
            case 8:
                // The reply's inner message model goes to the list viewer once the create call
                // completes.
                LogInstrumentation.v("CreateMessage", "reply message updated :  message ");
                ((CourseMessageListPresenter) this.owner).viewer.onCreateMessageSuccess(((CreateMessageModel) this.argument).getMessageModel());
                return;
            case 9:
                // Type 9 ends the show/hide grades action: loading ends, course editing is
                // re-enabled, and the end mark is logged for the timing that type 10's onStart
                // began.
                InstGradesViewPagerPresenter gradesPresenter = (InstGradesViewPagerPresenter) this.owner;
                gradesPresenter.mViewer.loadingFinished();
                gradesPresenter.mViewer.allowEditCourse();
                PerformanceLogUtil.perf("show_hide_grade_base_end");
                return;
            // For type 10, the Term argument's id selects which course timeline is fetched after
            // hiding.
            default:
                ((InstGradesViewPagerPresenter) this.owner).fetchCourseTimelineAfterHide(((Term) this.argument).getTermId());
                return;
        }
    }

    @Override // rx.Observer
    public final void onError(Throwable th) {
        switch (this.type) {
            // Image load failures are dropped, and the drawable is left as it was.
            case 0:
                return;
            // Only the message text reaches the calendar viewer.
            case 1:
                ((CourseCalendarFilterPresenter) this.owner).mViewer.onErrorReceived(th.getMessage());
                return;
            // The ContentItem argument tells the viewer which item failed to delete.
            case 2:
                ((CourseContentPresenter) this.owner).mViewer.showDeleteError((ContentItem) this.argument);
                return;
            case 3:
                // Tracker errors must be CommonExceptions. OFFLINE shows the offline error and
                // handling carries on; otherwise a true handleSpecialError ends handling. After
                // that, COMPLETED_COURSE opens the course-completed dialog, a PROGRESS_COMPLETED
                // argument reports the failed state change, and anything else shows the error. So
                // an OFFLINE error with a PROGRESS_COMPLETED argument shows both the offline error
                // and the failed state change.
                CourseContentPresenter courseContentPresenter = (CourseContentPresenter) this.owner;
                // The tracker view is refreshed before any error branch runs.
                courseContentPresenter.mViewer.updateProgressTrackerState();
                if (((CommonException) th).getError() == CommonError.OFFLINE) {
                    courseContentPresenter.showOfflineError();
                } else if (courseContentPresenter.handleSpecialError(th)) {
                    return;
                }
                if (((CommonException) th).getError() == CommonError.COMPLETED_COURSE) {
                    courseContentPresenter.mViewer.showCourseCompletedDialog();
                    return;
                } else if (this.argument == ProgressTrackerState.PROGRESS_COMPLETED) {
                    courseContentPresenter.mViewer.onFailureProgressStateChanged();
                    return;
                } else {
                    courseContentPresenter.mViewer.showError(th);
                    return;
                }
            case 4:
                // Same order as type 3, but offline errors go through the viewer's handleError
                // with true, the state compared is the bbkit ProgressTrackerState, and only the
                // message text is shown.
                CourseDiscussionGroupPresenter courseDiscussionGroupPresenter = (CourseDiscussionGroupPresenter) this.owner;
                courseDiscussionGroupPresenter.mViewer.updateProgressTrackerState();
                if (((CommonException) th).getError() == CommonError.OFFLINE) {
                    courseDiscussionGroupPresenter.mViewer.handleError(th, true);
                } else if (courseDiscussionGroupPresenter.mViewer.handleSpecialError((CommonException) th)) {
                    return;
                }
                if (((CommonException) th).getError() == CommonError.COMPLETED_COURSE) {
                    courseDiscussionGroupPresenter.mViewer.showCourseCompletedDialog();
                    return;
                } else if (this.argument == com.melnofen.mobile.android.bbkit.data.ProgressTrackerState.PROGRESS_COMPLETED) {
                    courseDiscussionGroupPresenter.mViewer.onFailureProgressStateChanged();
                    return;
                } else {
                    courseDiscussionGroupPresenter.mViewer.showError(th.getMessage());
                    return;
                }
            // The String argument is passed to the viewer with the error for the failed delete.
            case 5:
                ((CourseDiscussionGroupPresenter) this.owner).mViewer.showContentDeleteError(th, (String) this.argument);
                return;
            case 6:
                // Same order as type 4, except that handleError takes only the throwable.
                CourseDiscussionsPresenter courseDiscussionsPresenter = (CourseDiscussionsPresenter) this.owner;
                courseDiscussionsPresenter.mViewer.updateProgressTrackerState();
                if (((CommonException) th).getError() == CommonError.OFFLINE) {
                    courseDiscussionsPresenter.mViewer.handleError(th);
                } else if (courseDiscussionsPresenter.mViewer.handleSpecialError((CommonException) th)) {
                    return;
                }
                if (((CommonException) th).getError() == CommonError.COMPLETED_COURSE) {
                    courseDiscussionsPresenter.mViewer.showCourseCompletedDialog();
                    return;
                } else if (this.argument == com.melnofen.mobile.android.bbkit.data.ProgressTrackerState.PROGRESS_COMPLETED) {
                    courseDiscussionsPresenter.mViewer.onFailureProgressStateChanged();
                    return;
                } else {
                    courseDiscussionsPresenter.mViewer.showError(th.getMessage());
                    return;
                }
            // The unchanged model is pushed back, so the view keeps the read state it had before
            // the failed toggle, and then the error is reported.
            case 7:
                ((CourseMessageDetailsPresenter) this.owner).detailViewer.updateCourseMessageModelOnChange((MessagesModel) this.argument);
                ((CourseMessageDetailsPresenter) this.owner).detailViewer.onReadStatusError(th);
                return;
            case 8:
                CourseMessageListPresenter courseMessageListPresenter = (CourseMessageListPresenter) this.owner;
                CreateMessageModel createMessageModel = (CreateMessageModel) this.argument;
                // The failed request is stored on the presenter before the viewer hears of the
                // failure.
                courseMessageListPresenter.pendingCreateMessage = createMessageModel;
                courseMessageListPresenter.viewer.onCreateMessageFailure(th, createMessageModel.getMessageModel());
                return;
            case 9:
                InstGradesViewPagerPresenter gradesPresenter = (InstGradesViewPagerPresenter) this.owner;
                // Unlike completion, a failure skips loadingFinished and leaves the error display
                // to the presenter; editing is still re-enabled and the end mark is logged.
                gradesPresenter.handleError(th);
                gradesPresenter.mViewer.allowEditCourse();
                PerformanceLogUtil.perf("show_hide_grade_base_end");
                return;
            default:
                // A type 10 failure also re-enables the update button, which type 10's completion
                // does not touch.
                InstGradesViewPagerPresenter timelinePresenter = (InstGradesViewPagerPresenter) this.owner;
                timelinePresenter.handleError(th);
                timelinePresenter.mViewer.allowEditCourse();
                timelinePresenter.mViewer.setUpdateButtonEnabled(true);
                return;
        }
    }

    @Override // rx.Observer
    public final void onNext(Object obj) {
        switch (this.type) {
            case 0:
                Bitmap bitmap = (Bitmap) obj;
                AssessmentURLHTMLImageParser assessmentURLHTMLImageParser = (AssessmentURLHTMLImageParser) this.owner;
                LevelListDrawable levelListDrawable = (LevelListDrawable) this.argument;
                // Bitmaps taller than 100 pixels get a bound 150 pixels high and others get 35,
                // while the width stays the bitmap's own; for example, 300x80 becomes 300x35 and
                // 300x200 becomes 300x150.
                boolean tall = true;
                // A null bitmap leaves the drawable untouched.
                if (bitmap != null) {
                    Context context = assessmentURLHTMLImageParser.context;
                    Objects.requireNonNull(context);
                    Resources resources = context.getResources();
                    BitmapDrawable bitmapDrawable = new BitmapDrawable(resources, bitmap);
                    // Only level 1 maps to the loaded bitmap, so setLevel(1) below switches the
                    // drawable to it.
                    levelListDrawable.addLevel(1, 1, bitmapDrawable);
                    int height = 35;
                    if (bitmap.getHeight() <= 100) {
                        tall = false;
                    }
                    if (tall) {
                        height = 150;
                    }
                    levelListDrawable.setBounds(0, 0, bitmap.getWidth(), height);
                    levelListDrawable.setLevel(1);
                    // The choice view is invalidated so it redraws with the new bounds.
                    assessmentURLHTMLImageParser.choiceView.invalidate();
                    return;
                }
                return;
            // The Boolean status and the String argument go together to the calendar viewer.
            case 1:
                ((CourseCalendarFilterPresenter) this.owner).mViewer.onUploadICSEventStatus((Boolean) obj, (String) this.argument);
                return;
            case 2:
                // The delete result value is unused, and success is shown at completion.
                Boolean bool = (Boolean) obj;
                return;
            case 3:
                // Tracker results go to static helpers on each presenter, with the owner passed in
                // explicitly.
                CourseContentPresenter.onProgressTrackerStateUpdated((CourseContentPresenter) this.owner, (Boolean) obj);
                return;
            case 4:
                CourseDiscussionGroupPresenter.onProgressTrackerStateUpdated((CourseDiscussionGroupPresenter) this.owner, (Boolean) obj);
                return;
            case 5:
                ((CourseDiscussionGroupPresenter) this.owner).mViewer.showDeleteSuccess();
                return;
            case 6:
                CourseDiscussionsPresenter.onProgressTrackerResult((CourseDiscussionsPresenter) this.owner, (Boolean) obj);
                return;
            // Read-status and reply streams emit Void, and their work happens in onCompleted.
            case 7:
                Void ignored = (Void) obj;
                return;
            case 8:
                Void ignoredReply = (Void) obj;
                return;
            case 9:
                Response response = (Response) obj;
                InstGradesViewPagerPresenter gradesPresenter = (InstGradesViewPagerPresenter) this.owner;
                // Every term whose id equals the String argument is refreshed: the view scrolls to
                // it, its cards are replaced by the response result, and it is redrawn with the
                // page position and term-state count. The loop does not stop at the first match.
                for (Term term : gradesPresenter.getTerms()) {
                    if (StringUtil.equals((String) this.argument, term.getTermId())) {
                        gradesPresenter.mViewer.scrollToHeader(term.getTermId());
                        term.getCards().clear();
                        term.getCards().addAll((Collection) response.getResult());
                        gradesPresenter.mViewer.updateTerm(term, gradesPresenter.getPagePosition(), CollectionUtil.size(gradesPresenter.termStates));
                    }
                }
                return;
            // Type 10 ignores emitted values.
            default:
                return;
        }
    }

    @Override // rx.Subscriber
    public void onStart() {
        switch (this.type) {
            // These types skip Subscriber's default onStart, which types 0, 1, 2, 5 and 8 still
            // run.
            case 3:
            case 4:
            case 6:
            case 7:
                return;
            // For type 9, switchMode(false) runs before any emission arrives.
            case 9:
                ((InstGradesViewPagerPresenter) this.owner).switchMode(false);
                return;
            case 10:
                // Type 10 starts the show/hide action: loading is shown, the course update is
                // marked as started, and the start timing mark is logged.
                InstGradesViewPagerPresenter gradesPresenter = (InstGradesViewPagerPresenter) this.owner;
                gradesPresenter.mViewer.showLoading();
                gradesPresenter.mViewer.updateCourseStarted();
                PerformanceLogUtil.perf("show_hide_grade_base_start");
                return;
            default:
                super.onStart();
                return;
        }
    }
}
