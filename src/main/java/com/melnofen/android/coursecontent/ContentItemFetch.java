/*
 * Turns a single content-item lookup on the presenter's data provider into an Rx source. Each
 * subscription runs the lookup synchronously in call, emits the one result and then completes.
 * presenter.mIsOrganization chooses between the organization lookup and the course-link lookup.
 * With no data provider, the subscriber gets only onCompleted. A CommonException reaches onError
 * unchanged, and any other exception is wrapped with GENERAL_ERROR.
 */
package com.melnofen.android.coursecontent;

import com.melnofen.android.appkit.exception.CommonErrorCode;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;

import rx.Observable;
import rx.Subscriber;

public final class ContentItemFetch implements Observable.OnSubscribe {
    public final CourseContentPresenter presenter;
    public final String courseId;
    public final String contentId;
    public final ContentType contentType;

    public ContentItemFetch(CourseContentPresenter presenter,
                     String courseId, String contentId, ContentType contentType) {
        this.presenter = presenter;
        this.courseId = courseId;
        this.contentId = contentId;
        this.contentType = contentType;
    }


    @Override
    public void call(Object o) {
        Subscriber subscriber = (Subscriber) o;

        try {
            // The provider is checked when the subscription runs, not at construction, so a
            // provider attached or cleared in between is the one that counts.
            if (presenter.dataProvider != null) {
                Object item;
                if (presenter.mIsOrganization) {
                    item = presenter.dataProvider.getOrganizationContentItem(courseId, contentId, contentType);
                } else {
                    item = presenter.dataProvider.getCourseLinkItem(courseId, contentId, contentType);
                }
                subscriber.onNext(item);
            }
            subscriber.onCompleted();
        } catch (CommonException ce) {
            subscriber.onError(ce);
        } catch (Exception e) {
            subscriber.onError(new CommonException(CommonErrorCode.GENERAL_ERROR, e));
        }
    }
}
