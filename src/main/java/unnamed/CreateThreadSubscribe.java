/*
 * Submits a discussion thread as an rx Observable. On subscription it builds a
 * StartThreadSubmitParams from the values captured at construction and passes it to the
 * presenter's data provider, calling editThread when isEdit is true and startThread otherwise.
 * Success emits a single null item and then completes. Any Exception is logged under the
 * presenter's tag and reported through onError.
 */
package unnamed;

import com.melnofen.android.coursediscussionresponsethread.discussiondetail.creatediscussion.CreateDiscussionPresenter;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.DocumentAttribute;
import com.melnofen.mobile.android.bbfoundation.data.coursediscussion.StartThreadSubmitParams;
import com.melnofen.mobile.android.bbfoundation.log.Logr;

import rx.Observable;
import rx.Subscriber;

public final class CreateThreadSubscribe implements Observable.OnSubscribe {
    public final Boolean isEdit;
    public final CreateDiscussionPresenter presenter;

    /**
     * Values are stored as given; which of them reach the params depends on isEdit when call runs.
     */
    public CreateThreadSubscribe(CreateDiscussionPresenter presenter, Boolean isEdit, String threadId, String content, Boolean gradedThread, String parentFolderId, Boolean gradedGroup, String courseId, String groupId, String title, int draftState, DocumentAttribute attachments) {
        this.presenter = presenter;
        this.isEdit = isEdit;
        this.threadId = threadId;
        this.content = content;
        this.gradedThread = gradedThread;
        this.parentFolderId = parentFolderId;
        this.gradedGroup = gradedGroup;
        this.courseId = courseId;
        this.groupId = groupId;
        this.title = title;
        this.draftState = draftState;
        this.attachments = attachments;
    }

    public final String threadId;
    public final String content;
    public final Boolean gradedThread;
    public final String parentFolderId;
    public final Boolean gradedGroup;
    public final String courseId;
    public final String groupId;
    public final String title;
    public final int draftState;
    public final DocumentAttribute attachments;


    @Override
    public final void call(Object o) {
        Subscriber subscriber = (Subscriber)o;

        Boolean isEdit = this.isEdit;

        StartThreadSubmitParams startThreadSubmitParams;
        Exception error;
        // Creating the params has its own try, so a failure there is reported and logged before
        // any field is set, and call returns at once.
        try {
            startThreadSubmitParams = new StartThreadSubmitParams();
        } catch (Exception e) {
            error = e;
            subscriber.onError(error);
            Logr.error("CreateDiscussionPresenter", "Exception caught", error);
            return;
        }

        try {
            // Editing fills the thread id, thread content id and post id all from threadId, uses
            // gradedThread, and clears the assigned group id to an empty string; a new thread sets
            // the parent folder id and gradedGroup instead. A null isEdit fails unboxing here and
            // ends in onError.
            if(this.isEdit) {
                startThreadSubmitParams.setThreadId(this.threadId);
                startThreadSubmitParams.setThreadContentId(this.threadId);
                startThreadSubmitParams.setPostId(this.threadId);
                startThreadSubmitParams.setContent(this.content);
                startThreadSubmitParams.setGradedThread(this.gradedThread);
                startThreadSubmitParams.setAssignedGroupId("");
            } else {
                startThreadSubmitParams.setParentFolderId(this.parentFolderId);
                startThreadSubmitParams.setContent(this.content);
                startThreadSubmitParams.setGradedGroup(this.gradedGroup);
            }

            // These settings apply to both edit and create; the organization flag comes from the
            // presenter's isEditable field at call time, not from a constructor argument.
            startThreadSubmitParams.setOrganization(this.presenter.isEditable);
            startThreadSubmitParams.setCourseId(this.courseId);
            startThreadSubmitParams.setGroupId(this.groupId);
            startThreadSubmitParams.setTitle(this.title);
            startThreadSubmitParams.setIsDraft(this.draftState);
            startThreadSubmitParams.setAttachments(this.attachments);
            // Uses the local copy of isEdit, the same value tested above, to pick the data
            // provider call.
            if(isEdit) {
                this.presenter.getDataProvider().editThread(startThreadSubmitParams);
            } else {
                this.presenter.getDataProvider().startThread(startThreadSubmitParams);
            }

            // The null item only marks success; subscribers should not expect a value from it.
            subscriber.onNext(null);
            subscriber.onCompleted();
        } catch (Exception e) {
            error = e;
            subscriber.onError(error);
            Logr.error("CreateDiscussionPresenter", "Exception caught", error);
        }
    }
}
