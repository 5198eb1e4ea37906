package com.melnofen.android.coursemessages.library.homemessage;

import com.melnofen.android.appkit.BbPresenter;
import com.melnofen.android.base.mvp.Viewer;
import com.melnofen.android.coursemessages.library.data.CourseMessageFolders;
import com.melnofen.android.coursemessages.library.host.CourseMessagesHostDataProvider;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import unnamed.MessageFoldersOnSubscribe;
import unnamed.ReadOnlyMessagesOnSubscribe;

/**
 * Runs folder and read-only lookups for a home-screen viewer. Each lookup builds an Observable
 * from an on-subscribe source that receives this presenter, does the work on the RxJava io
 * scheduler and delivers results on the Android main thread. Each subscription is handed to
 * subscribe. courseId and organization are set by initLocalVariables, which the fragments call
 * before starting a load. Folder lists can also be relayed on the default EventBus.
 */
public class CourseMessageHomePresenter extends BbPresenter<CourseMessageHomeContract.CourseMessageViewer, CourseMessagesHostDataProvider> {
    public String courseId;
    public final CourseMessageHomeContract.CourseMessageViewer courseMessageViewer;
    public boolean organization;

    public CourseMessageHomePresenter(Viewer viewer, CourseMessagesHostDataProvider courseMessagesHostDataProvider) {
        super((CourseMessageHomeContract.CourseMessageViewer) viewer, courseMessagesHostDataProvider);
        // The same viewer is also kept under its concrete contract type; a viewer of any other
        // type fails the cast.
        this.courseMessageViewer = (CourseMessageHomeContract.CourseMessageViewer) viewer;
    }

    public void getHomeScreenFolders(boolean shouldRefresh) {
        // Shorthand that always passes false as the cache flag.
        getHomeScreenFolders(shouldRefresh, false);
    }

    public void updateFoldersBottomSheet(List<CourseMessageFolders> list) {
        // The same list instance is posted on the default EventBus, not a copy.
        EventBus.getDefault().post(list);
    }

    public void getHomeScreenFolders(boolean shouldRefresh, boolean isFromCache) {
        subscribe(Observable.create(new MessageFoldersOnSubscribe(this, shouldRefresh)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new HomeScreenFoldersSubscriber(this, shouldRefresh, isFromCache)));
    }

    public void checkReadOnlyMode(boolean isOrganization, boolean shouldRefreshReadOnly) {
        subscribe(Observable.create(new ReadOnlyMessagesOnSubscribe(this, isOrganization)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ReadOnlyModeSubscriber(this, shouldRefreshReadOnly)));
    }

    public void initLocalVariables(String courseId, boolean organization) {
        this.courseId = courseId;
        this.organization = organization;
    }
}
