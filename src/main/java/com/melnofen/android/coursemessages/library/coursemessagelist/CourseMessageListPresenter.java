/*
 * Loads course message lists and creates messages for a CourseMessageListViewer. Each request is
 * an Observable that runs its source on the IO scheduler and delivers to its subscriber on the
 * Android main thread. The finished subscription is handed to the inherited subscribe. mLimit and
 * mOffset keep the paging values that the viewer reports back. retryCreateMessage resends
 * pendingCreateMessage.
 */
package com.melnofen.android.coursemessages.library.coursemessagelist;

import com.melnofen.android.coursemessages.library.basemessagedetail.CourseMessageBaseDetailPresenter;
import com.melnofen.android.coursemessages.library.data.CourseMessageModel;
import com.melnofen.android.coursemessages.library.eventbusmodel.CreateMessageModel;
import com.melnofen.android.coursemessages.library.host.CourseMessagesHostDataProvider;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import unnamed.CourseMessageListSubscriber;
import unnamed.MultiModeSubscriber;
import unnamed.CourseMessageListFetcher;
import unnamed.CourseMessageListSource;
import unnamed.CreateMessageSource;

public class CourseMessageListPresenter extends CourseMessageBaseDetailPresenter {

    /**
     * Kept as the list-specific viewer type alongside the reference passed to the base presenter.
     */
    public final CourseMessageListViewer viewer;
    public CreateMessageModel pendingCreateMessage;
    /**
     * Both start at zero and change only through setLimitOffset.
     */
    public int mLimit = 0;
    public int mOffset = 0;
    public int mDefaultOffset = 0;


    public CourseMessageListPresenter(CourseMessageListViewer viewer, CourseMessagesHostDataProvider hostDataProvider) {
        super(viewer, hostDataProvider);
        this.viewer = viewer;
    }

    /**
     * The model is passed both to CreateMessageSource and to MultiModeSubscriber, built with 8 and
     * this presenter.
     */
    public void createMessage(CreateMessageModel createMessageModel) {
        subscribe(Observable.create(new CreateMessageSource(this, createMessageModel))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MultiModeSubscriber(8, this, createMessageModel)));
    }

    /**
     * The landing fragment's first load calls this with refresh and forceReload both true. It uses
     * CourseMessageListSource and passes 1 as the subscriber's last argument.
     */
    public void getCourseMessageList(boolean refresh, boolean forceReload) {
        subscribe(Observable.create(new CourseMessageListSource(CourseMessageListPresenter.this, refresh, forceReload))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CourseMessageListSubscriber(CourseMessageListPresenter.this, refresh, forceReload, 1)));
    }

    /**
     * Same pipeline and subscriber class as getCourseMessageList, but with
     * CourseMessageListFetcher as the source and 0 as the last argument.
     */
    public void getCourseMessageListDetails(boolean refresh, boolean forceReload) {
        subscribe(Observable.create(new CourseMessageListFetcher(CourseMessageListPresenter.this, refresh, forceReload))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CourseMessageListSubscriber(CourseMessageListPresenter.this, refresh, forceReload, 0)));
    }

    @Override
    public void onCourseMessageReceived(CourseMessageModel message, boolean isForceRefresh) {
    }

    /**
     * Requires pendingCreateMessage to be set. A clone is sent and the field is then cleared, so
     * each pending message is retried once.
     */
    public void retryCreateMessage() {
        createMessage(pendingCreateMessage.clone());
        pendingCreateMessage = null;
    }

    /**
     * Called by the landing fragment when a page response has a next page.
     */
    public void setLimitOffset(int limit, int offset) {
        this.mLimit = limit;
        this.mOffset = offset;
    }

}
