/*
 * Loads message details when subscribed to, passing the presenter's course, conversation, folder
 * and view fields and the refresh flag to the data provider, then emits the result once and
 * completes. A CommonException is logged and sent to onError, and other exceptions are not caught
 * here. The presenter's fields must be set through initLocalVariables before subscribing.
 */
package com.melnofen.android.coursemessages.library.basemessagedetail;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.mobile.android.bbfoundation.log.Logr;

import rx.Observable;
import rx.Subscriber;

public final class MessageDetailsFetcher implements Observable.OnSubscribe {

    public final CourseMessageBaseDetailPresenter presenter;

    public final boolean refresh;

    public MessageDetailsFetcher(CourseMessageBaseDetailPresenter presenter, boolean refresh) {
        this.presenter = presenter;
        this.refresh = refresh;
    }

    @Override
    public final void call(Object arg) {
        Subscriber observer = (Subscriber) arg;

        CourseMessageBaseDetailPresenter thiz = this.presenter;
        boolean refresh = this.refresh;
        try {
            observer.onNext(thiz.getDataProvider().getMessageDetails(thiz.mCourseId, thiz.mConversationId, thiz.folderType, thiz.mFolderId, thiz.mCourseViewType, thiz.mIsOrganization, refresh));
            observer.onCompleted();
        } catch (CommonException throwable) {
            Logr.error("CourseMessageBaseDetailPresenter", "Exception caught", throwable);
            observer.onError(throwable);
        }
    }
}
