/*
 * Turns the activity's requests into data provider calls. Delete runs synchronously on the calling
 * thread. Load, submit and unread are wrapped in RxJava observables that do their work on the io
 * scheduler and deliver on the Android main thread. Loaded results reach the viewer through
 * AnnouncementLoadSubscriber, while submit and unread results go to MultiModeSubscriber2.
 */
package com.melnofen.android.bbcourse.announcementcreate.host;

import com.melnofen.android.appkit.BbPresenter;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.bbcourse.announcementcreate.data.DeleteAnnouncement;
import com.melnofen.android.bbcourse.announcementcreate.data.NewAnnouncement;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.RoleMembershipType;
import com.melnofen.mobile.android.bbfoundation.log.Logr;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import unnamed.MultiModeSubscriber2;
import unnamed.SubmitAnnouncementOnSubscribe;
import unnamed.AnnouncementLoader;
import unnamed.UnreadAnnouncementOnSubscribe;

public class CourseAnnouncementCreatePresenter extends BbPresenter<CourseAnnouncementCreateContract.CreateViewer, CourseAnnouncementCreateDataProvider> implements CourseAnnouncementCreateContract.CreatePresenter {
    public final boolean organization;

    public CourseAnnouncementCreatePresenter(CourseAnnouncementCreateContract.CreateViewer viewer, CourseAnnouncementCreateDataProvider dataProvider, boolean organization, RoleMembershipType type) {
        super(viewer, dataProvider);
        this.organization = organization;
        // The role is given to the data provider at construction, before any request the presenter
        // makes.
        getDataProvider().setUserMembershipType(type);
    }

    @Override
    public void deleteAnnouncement(DeleteAnnouncement event) {
        try {
            getDataProvider().deleteAnnouncement(event.getCourseId(), event.isOrganization(), event.getAnnouncementId());
        } catch (CommonException e) {
            Logr.error("CourseAnnouncementCreatePresenter", "Exception caught", e);
        }
    }

    @Override
    public String getXSRFToken() {
        return this.getDataProvider().getXSRFToken();
    }

    public void getAnnouncement(String courseId, boolean organization, String id) {
        // Uses the organization argument for this load, not the organization field. Each call
        // builds a new subscription and hands it to subscribe.
        this.subscribe(Observable.create(new AnnouncementLoader(this, courseId, organization, id)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new AnnouncementLoadSubscriber(this)));
    }

    @Override
    public void submitAnnouncement(NewAnnouncement announcement) {
        // Result handling is left to MultiModeSubscriber2; submit and unread pass it different
        // mode values.
        this.subscribe(Observable.create(new SubmitAnnouncementOnSubscribe(this, announcement)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MultiModeSubscriber2(2)));
    }

    public void callUnreadAnnouncement(String courseId, String notificationId) {
        this.subscribe(Observable.create(new UnreadAnnouncementOnSubscribe(this, courseId, notificationId)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MultiModeSubscriber2(3)));
    }
}
