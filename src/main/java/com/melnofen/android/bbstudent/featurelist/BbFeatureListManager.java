/*
 * Answers feature-flag questions. getFeatureList wraps FeatureListSubscriber2 in an Observable
 * subscribed on the io scheduler, and getFeatureEnabled maps that list to a Boolean for one
 * feature. isFeatureEnabled blocks until that Boolean arrives. Each named is…Enabled helper passes
 * one FeatureList constant to isFeatureEnabled, and isOfflineEnabled also requires the offline
 * debug switch to be off.
 */
package com.melnofen.android.bbstudent.featurelist;

import androidx.annotation.NonNull;

import com.melnofen.android.bbstudent.debugsetting.OfflineDebugUtil;
import com.melnofen.mobile.shared.consts.SharedConst.FeatureList;
import com.melnofen.mobile.models.shared.utility.bean.FeatureBean;

import java.util.List;

import rx.Observable;
import rx.schedulers.Schedulers;

import unnamed.FeatureEnabledFilter;
import unnamed.FeatureListSubscriber2;

public class BbFeatureListManager {

    @NonNull
    public static Observable<Boolean> getFeatureEnabled(@NonNull FeatureList featureList) {
        // Course-level features are always included when a single feature is checked.
        return getFeatureList(true).map(new FeatureEnabledFilter(featureList));
    }

    public static Observable<List<FeatureBean>> getFeatureList(boolean includeCourseLevel) {
        return Observable.create(new FeatureListSubscriber2(includeCourseLevel))
                .subscribeOn(Schedulers.io());
    }

    public static boolean isCollabRwdEnabled() {
        return isFeatureEnabled(FeatureList.COLLABRWD_ENABLED);
    }

    public static boolean isCourseMessageFeatureEnabled() {
        return isFeatureEnabled(FeatureList.MESSAGES_CATALOG_ENABLED);
    }

    public static boolean isCourseMessageReadOnlyMode() {
        return isFeatureEnabled(FeatureList.COURSE_MESSAGES_READ_ONLY_MODE);
    }

    public static boolean isDashboardEnabled() {
        return isFeatureEnabled(FeatureList.COURSE_DASHBOARD_ENABLED);
    }

    public static boolean isEmailVerificationEnabled() {
        return isFeatureEnabled(FeatureList.EMAIL_VERIFICATION_ENABLED);
    }

    public static boolean isFeatureEnabled(FeatureList featureList) {
        // A null feature counts as disabled, and no observable is built for it.
        if (featureList == null) {
            return false;
        }
        // toBlocking().first() waits on the calling thread for the io work, so a main-thread call
        // stalls until the list arrives. If the observable completes with no value, first()
        // throws.
        return getFeatureEnabled(featureList).toBlocking().first().booleanValue();
    }

    public static boolean isGradingEnabled() {
        return isFeatureEnabled(FeatureList.NAV_MENU_GRADING);
    }

    public static boolean isJournalEnabledInstance() {
        return isFeatureEnabled(FeatureList.ULTRA_JOURNAL_ENABLED);
    }

    public static boolean isOfflineEnabled() {
        // The debug check runs first and short-circuits, so when offline is disabled in debug
        // settings no feature lookup happens.
        return !OfflineDebugUtil.shouldDisableOffline() && isFeatureEnabled(FeatureList.PAGE_COURSE_OFFLINE);
    }

    public static boolean isOriginalCourseMessageFeatureEnabled() {
        return isFeatureEnabled(FeatureList.ORIGINAL_COURSE_MESSAGE_ENABLED);
    }

    public static boolean isUltraEnabledInstance() {
        return isFeatureEnabled(FeatureList.ULTRA_ENABLED_INSTANCE);
    }
}
