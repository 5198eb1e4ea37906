/*
 * Deletes a message when subscribed to, passing the presenter's course, conversation, organization
 * flag, folder type and folder id to the data provider. On success it emits a single null and
 * completes; any exception goes to onError instead.
 */
package com.melnofen.android.coursemessages.library.basemessagedetail;

import rx.Observable;
import rx.Subscriber;

public final class MessageDeleter implements Observable.OnSubscribe {

    public final CourseMessageBaseDetailPresenter presenter;

    public MessageDeleter(CourseMessageBaseDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void call(Object arg) {
        Subscriber observer = (Subscriber) arg;
        CourseMessageBaseDetailPresenter thiz = this.presenter;

        try {
            thiz.getDataProvider().deleteMessage(thiz.mCourseId, thiz.mConversationId, thiz.mIsOrganization, thiz.folderType, thiz.mFolderId);
            observer.onNext(null);
            observer.onCompleted();
        } catch (Exception e) {
            observer.onError(e);
        }
    }
}
