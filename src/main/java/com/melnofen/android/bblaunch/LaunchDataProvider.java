/*
 * Abstract data source that LaunchActivity.createDataProvider hands to LaunchPresenter; subclasses
 * supply each operation, and the two throwing methods report failures as CommonException.
 * LaunchActivity.toNavigation calls getFeatureList and refreshHostList directly, while
 * onUserLoggedIn is an optional hook whose default does nothing.
 */
package com.melnofen.android.bblaunch;

import androidx.annotation.NonNull;

import com.melnofen.android.appkit.dataprovider.BaseDataProviderImpl;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.mobile.android.bbfoundation.data.user.UserProfile;

import java.io.File;

import rx.Completable;

public abstract class LaunchDataProvider extends BaseDataProviderImpl {

    public abstract boolean isUserLoggedIn();

    public abstract void refreshHostList();

    public abstract Completable getFeatureList();

    public abstract void registerCaCertFile(@NonNull File destFile);

    public abstract void updateUnreadMessagesCount();

    public abstract void getRWDCallbackJson();

    public abstract UserProfile checkLandingPageConfiguration(boolean isFetchFromServer)
            throws CommonException;

    public abstract boolean isAnyVersionTosAgreed() throws CommonException;

    public abstract void logout();

    public void onUserLoggedIn() {}
}
