/*
 * Wraps a paged content-list query on the presenter's data provider as an Rx source. Each
 * subscription runs the query synchronously in call, emits one result and completes, or reports
 * the failure through onError. The presenter's mIsOrganization flag selects the organization query
 * or the course query, and both get the same filter, refresh flag and paging values. A missing
 * data provider yields completion with no item. A CommonException passes through unchanged, and
 * any other exception becomes a GENERAL_ERROR CommonException.
 */
package com.melnofen.android.coursecontent;

import com.melnofen.android.appkit.exception.CommonErrorCode;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.NeedLoadDetailState;

import rx.Observable;
import rx.Subscriber;

public final class ContentItemsFetch implements Observable.OnSubscribe {
    public final CourseContentPresenter presenter;
    public final String courseId;
    public final String contentId;
    public final ContentType contentType;
    public final NeedLoadDetailState loadDetailState;
    /**
     * This flag is passed straight to the provider, and this class does not act on it itself.
     */
    public final boolean refresh;

    public ContentItemsFetch(CourseContentPresenter presenter, ContentType contentType,
                      NeedLoadDetailState loadDetailState, String courseId, String contentId, boolean refresh) {
        this.presenter = presenter;
        this.courseId = courseId;
        this.contentId = contentId;
        this.contentType = contentType;
        this.loadDetailState = loadDetailState;
        this.refresh = refresh;
    }


    @Override
    public void call(Object o) {
        Subscriber subscriber = (Subscriber) o;

        try {
            if (presenter.dataProvider != null) {
                Object items;
                if (presenter.mIsOrganization) {
                    // sortOrder, mLimit and mOffset are read from the presenter when the
                    // subscription runs, so paging changes made after construction but before
                    // subscribing are the ones used.
                    items = presenter.dataProvider.getOrganizationContentItems(courseId, contentId,
                            contentType, loadDetailState, refresh, presenter.sortOrder,
                            presenter.mLimit, presenter.mOffset);
                } else {
                    items = presenter.dataProvider.getContentItems(courseId, contentId, contentType,
                            loadDetailState, refresh, presenter.sortOrder, presenter.mLimit, presenter.mOffset);
                }
                subscriber.onNext(items);
            }
            subscriber.onCompleted();
        } catch (CommonException ce) {
            subscriber.onError(ce);
        } catch (Exception e) {
            subscriber.onError(new CommonException(CommonErrorCode.GENERAL_ERROR, e));
        }
    }
}
