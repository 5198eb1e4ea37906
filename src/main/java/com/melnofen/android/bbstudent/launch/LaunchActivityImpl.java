package com.melnofen.android.bbstudent.launch;

import androidx.work.WorkManager;

import com.melnofen.android.bblaunch.LaunchActivity;
import com.melnofen.android.bblaunch.LaunchDataProvider;
import com.melnofen.android.bbstudent.util.SessionManagementUtil;
import com.melnofen.mobile.android.bbfoundation.data.user.UserProfile;
import com.melnofen.mobile.shared.consts.SharedConst;

import rx.Observable;
import rx.schedulers.Schedulers;

import unnamed.LaunchDataProviderImpl;
import unnamed.SessionTimeoutAction;

/**
 * The student app's launch screen: the student data provider, the landing page chosen in the
 * user's settings (activity stream, course list or institution page), and, once the user is in,
 * the session-timeout checks.
 */
public class LaunchActivityImpl extends LaunchActivity {

    /**
     * Extra naming what opened the session dialog; INACTIVE_SESSION marks the inactivity warning.
     */
    public static final String FROM = "from";
    public static final String INACTIVE_SESSION = "inactive_session";

    /**
     * Work managers of the re-authentication and inactivity checks, set once a user is in.
     */
    public static WorkManager workManager;
    public static WorkManager workManagerInactive;

    @Override
    public LaunchDataProvider createDataProvider() {
        return new LaunchDataProviderImpl();
    }

    /**
     * A null or unknown landing page opens the activity stream.
     */
    @Override
    public String getDefaultRootComponentSegment(Integer landingPage) {
        if (landingPage == null) {
            return "stream";
        }
        switch (SharedConst.UltraUiLandingPageType.getTypeFromValue(landingPage)) {
            case COURSE_LIST:
                return "course_timeline";
            case INSTITUTION_PAGE:
                return "course_institution_file_View";
            case ACTIVITY_STREAM:
            default:
                return "stream";
        }
    }

    /**
     * Before leaving for the app, schedules the session checks: the re-authentication warning
     * from the stored session timeouts, and the inactivity check.
     */
    @Override
    public void toNavigation(UserProfile userProfile) {
        workManager = SessionManagementUtil.getWorkManagerForReauthentication();
        workManagerInactive = SessionManagementUtil.getInactiveWorkManager();
        subscriptions.add(Observable.just("")
                .observeOn(Schedulers.io())
                .subscribe(new SessionTimeoutAction(this, 1), new unnamed.IndexedErrorAction(20)));
        subscriptions.add(Observable.just("")
                .observeOn(Schedulers.io())
                .subscribe(new SessionTimeoutAction(this, 0), new unnamed.IndexedErrorAction(21)));
        super.toNavigation(userProfile);
    }
}
