/*
 * Loads a course's announcements in the background and passes the results to the fragment through
 * the Viewer contract. onAnnouncementsShowed wraps two AnnouncementsCallable calls in Observables,
 * runs them on the IO scheduler and delivers results on the main thread to a
 * CourseAnnouncementsSubscriber. createAllowed and forInstructor are public mutable flags that the
 * fragment reads through allowCreate and isForInstructor; nothing in this class assigns them.
 * createGroupsFromList turns models into adapter groups for the fragment.
 */
package com.melnofen.android.bbcourse.announcements;

import androidx.annotation.MainThread;

import com.melnofen.android.appkit.BbPresenter;
import com.melnofen.android.appkit.util.CommonUtil;
import com.melnofen.android.base.mvp.Viewer;
import com.melnofen.android.bbcourse.announcements.model.BaseAnnouncementsModel;
import com.melnofen.android.bbcourse.announcements.view.CourseAnnouncementsItemDetails;
import com.melnofen.android.bbcoursecalendar.widget.groupadapter.Group;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.RoleMembershipType;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import unnamed.AnnouncementsCallable;

public class CourseAnnouncementsFragmentPresenter extends BbPresenter implements CourseAnnouncementsContract.Presenter {

    public final CourseAnnouncementsContract.Viewer viewer;
    public final CourseAnnouncementsDataProvider announcementsDataProvider;
    public final boolean instructorRole;
    public boolean createAllowed;
    public boolean forInstructor;

    public CourseAnnouncementsFragmentPresenter(Viewer viewer, CourseAnnouncementsDataProvider dataProvider, RoleMembershipType roleMembership) {
        super(viewer, dataProvider);

        // The viewer is cast to the announcements contract, so a viewer that does not implement it
        // throws ClassCastException here.
        this.viewer = (CourseAnnouncementsContract.Viewer) viewer;
        announcementsDataProvider = dataProvider;
        // The instructor role is fixed once at construction from the membership the fragment read.
        instructorRole = CommonUtil.isInstructorRole(roleMembership);
        dataProvider.setUserMembershipType(roleMembership);
    }

    @MainThread
    @Override
    public void onAnnouncementsShowed(String courseId, boolean isFromCache, boolean isOrganization) {
        // An empty course id shows the empty page at once, with no background work.
        if (StringUtil.isEmpty(courseId)) {
            viewer.showAnnouncementsEmptyPage();
        } else {
            // The two callables differ only in their last argument, 1 versus 0.
            Observable groupMembershipObservable = Observable.fromCallable(new AnnouncementsCallable(this, isOrganization, courseId, 1));
            Observable announcementObservable = Observable.fromCallable(new AnnouncementsCallable(this, isOrganization, courseId, 0));
            Observable callObservable;
            // From cache only the second call runs; otherwise concat runs the first call to
            // completion before starting the second.
            if (isFromCache) {
                callObservable = announcementObservable;
            }
            else {
                callObservable = Observable.concat(groupMembershipObservable, announcementObservable);
            }
            // The subscription goes through the base presenter's subscribe; the callables run on
            // the IO scheduler and the subscriber's callbacks run on the main thread.
            subscribe(callObservable
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new CourseAnnouncementsSubscriber(this, courseId, isFromCache, isOrganization)));
        }
    }

    public boolean allowCreate() {
        return this.createAllowed;
    }

    public boolean isForInstructor() {
        return this.forInstructor;
    }

    @Override
    public void jumpToCreate() {
        viewer.showCreateAnnouncementPage();
    }

    /**
     * Gives an empty list for a null or empty input, otherwise one CourseAnnouncementsItemDetails
     * per model in the same order, each tagged with the course id.
     */
    public static List<Group> createGroupsFromList(List<BaseAnnouncementsModel> announcementsModels, String courseId) {
        List<Group> groupList = new ArrayList<>();
        if (!CollectionUtil.isEmpty(announcementsModels)) {
            for (BaseAnnouncementsModel announcement : announcementsModels) {
                Group currentGroupItem = new CourseAnnouncementsItemDetails(announcement, courseId);
                groupList.add(currentGroupItem);
            }
        }
        return groupList;
    }
}
