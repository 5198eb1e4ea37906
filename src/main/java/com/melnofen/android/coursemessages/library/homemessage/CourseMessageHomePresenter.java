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
 * Fetches folders and read-only state for the home screen and the folder sheet.
 */
public class CourseMessageHomePresenter extends BbPresenter<CourseMessageHomeContract.CourseMessageViewer, CourseMessagesHostDataProvider> {
    public String courseId;
    public final CourseMessageHomeContract.CourseMessageViewer courseMessageViewer;
    public boolean organization;

    public CourseMessageHomePresenter(Viewer viewer, CourseMessagesHostDataProvider courseMessagesHostDataProvider) {
        super((CourseMessageHomeContract.CourseMessageViewer) viewer, courseMessagesHostDataProvider);
        this.courseMessageViewer = (CourseMessageHomeContract.CourseMessageViewer) viewer;
    }

    /**
     * The one-flag overload passes false as the second flag.
     */
    public void getHomeScreenFolders(boolean z) {
        getHomeScreenFolders(z, false);
    }

    /**
     * EventBus dispatches by type, so every registered subscriber taking a List receives this.
     */
    public void updateFoldersBottomSheet(List<CourseMessageFolders> list) {
        EventBus.getDefault().post(list);
    }

    public void getHomeScreenFolders(boolean z, boolean z2) {
        // Folders load on the io scheduler. Results are delivered on the main thread so the
        // subscriber can touch views.
        subscribe(Observable.create(new MessageFoldersOnSubscribe(this, z)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new HomeScreenFoldersSubscriber(this, z, z2)));
    }

    public void checkReadOnlyMode(boolean z, boolean z2) {
        subscribe(Observable.create(new ReadOnlyMessagesOnSubscribe(this, z)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ReadOnlyModeSubscriber(this, z2)));
    }

    /**
     * Both callers set these before starting any fetch.
     */
    public void initLocalVariables(String str, boolean z) {
        this.courseId = str;
        this.organization = z;
    }
}
