/*
 * Retries the offline download of one content item as an RxJava 1 source. It emits the MenuStatus
 * the data provider returns and then completes, or it forwards a CommonException to onError.
 */
package com.melnofen.android.coursecontent;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.coursecontent.data.ContentItem;
import com.melnofen.android.coursecontent.data.MenuStatus;

import rx.Observable;
import rx.Subscriber;

public final class RetryContentDownloadOnSubscribe implements Observable.OnSubscribe<MenuStatus> {
    public final CourseContentPresenter presenter;
    public final String courseId;
    public final ContentItem contentItem;

    public RetryContentDownloadOnSubscribe(CourseContentPresenter presenter, ContentItem contentItem, String courseId) {
        this.presenter = presenter;
        this.courseId = courseId;
        this.contentItem = contentItem;
    }

    @Override
    public final void call(Subscriber<? super MenuStatus> subscriber) {
        ContentItem contentItem = this.contentItem;
        CourseContentPresenter presenter = this.presenter;
        CourseContentDataProvider dataProvider = presenter.dataProvider;
        // When the presenter has no data provider, call returns without signalling. The subscriber
        // then gets no value, no completion and no error.
        if(dataProvider != null) {
            try {
                // The course id is the one captured at construction. The organization flag and the
                // provider are read from the presenter when subscribed.
                MenuStatus result = dataProvider.retryDownloadContent(courseId, contentItem.getContentId(),
                                contentItem.getType(), presenter.mIsOrganization);
                subscriber.onNext(result);
                subscriber.onCompleted();
            } catch (CommonException exception) {
                subscriber.onError(exception);
            }
            return;
        }
    }
}
