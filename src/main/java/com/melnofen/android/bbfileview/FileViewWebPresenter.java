package com.melnofen.android.bbfileview;

import com.melnofen.android.appkit.BbPresenter;
import com.melnofen.android.base.mvp.Viewer;
import com.melnofen.android.bbfileview.data.FileViewDataProvider;
import com.melnofen.android.bbfileview.util.ContentSettingUtil;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.RoleMembershipType;
import com.melnofen.mobile.android.bbkit.data.HostBean;

import java.util.ArrayList;

import rx.Single;
import rx.schedulers.Schedulers;

/**
 * Presenter of the web file views (the plain web view and the RWD pages): it reaches the file
 * view data provider for the content settings, the cookie hosts, the RWD callback data, the
 * user's role in a course and the logout, and shows or hides the viewer's loading bar.
 */
public class FileViewWebPresenter extends BbPresenter<FileViewWebFragmentViewer, FileViewDataProvider> {

    public static final String TAG = "FileViewWebPresenter";

    public final ContentSettingUtil contentSettingsRepository = new ContentSettingUtil();

    public final String courseId;

    public final String isOrganization;

    /**
     * Set when the content settings changed, so the caller is told to reload on leaving.
     */
    public boolean reloadContent;

    public FileViewWebPresenter(FileViewWebFragmentViewer viewer, FileViewDataProvider dataProvider, String courseId, String isOrganization) {
        super(viewer, dataProvider);
        this.courseId = courseId;
        this.isOrganization = isOrganization;
    }

    // Accessors that give the subscribers outside this class the viewer
    public static Viewer viewerForRwdData(FileViewWebPresenter presenter) {
        return presenter.mViewer;
    }

    public static Viewer viewerForRwdError(FileViewWebPresenter presenter) {
        return presenter.mViewer;
    }

    public static Viewer viewerForSettings(FileViewWebPresenter presenter) {
        return presenter.mViewer;
    }

    public ArrayList<HostBean> getHostList() {
        return getDataProvider().getHostList();
    }

    public void logout() {
        getDataProvider().logout();
    }

    public void showLoader() {
        mViewer.showLoading();
    }

    public void hideLoader() {
        mViewer.loadingFinished();
    }

    /**
     * The user's role in the course, read on the io scheduler when subscribed.
     */
    public Single<RoleMembershipType> fetchCourseRole(String courseId, boolean isOrganization) {
        return Single.defer(() -> {
            try {
                return getDataProvider().getUserRoleForCurrentCourse(courseId, false);
            } catch (Exception e) {
                return Single.error(e);
            }
        }).subscribeOn(Schedulers.io());
    }
}
