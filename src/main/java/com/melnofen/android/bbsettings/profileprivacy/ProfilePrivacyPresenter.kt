/*
 * Drives the profile privacy screen: updatePrivacySettings shows a loading dialog and starts the
 * save, and notifyPrivacyUpdated passes the outcome to the viewer and then hides that dialog.
 */
package com.melnofen.android.bbsettings.profileprivacy

import com.melnofen.android.appkit.BbPresenter
import com.melnofen.android.bbsettings.dataprovider.SettingDataProvider
import rx.Observable
import rx.functions.Action1
import rx.schedulers.Schedulers
import unnamed.AudioUpdateSubscriber
import unnamed.DispatchCallback
import unnamed.PresenterOnSubscribe

class ProfilePrivacyPresenter(view: ProfilePrivacyViewer?, dataProvider: SettingDataProvider?) : BbPresenter<ProfilePrivacyViewer?, SettingDataProvider?>(view, dataProvider) {

    fun notifyPrivacyUpdated(profilePrivacy: Boolean) {
        mViewer!!.onPrivacyUpdated(profilePrivacy)
        mViewer?.dismissDialogLoading()
    }

    fun updatePrivacySettings(privacy: String) {
        mViewer?.showDialogLoading()
        // The chain goes through the presenter's own subscribe call, and the work runs on
        // Schedulers.io, off the calling thread.
        subscribe(Observable.create(PresenterOnSubscribe(2, this, privacy)).
                subscribeOn(Schedulers.io()).
                subscribe(DispatchCallback(15, AudioUpdateSubscriber(16, this)), DispatchCallback(16, this) as Action1<Throwable>))
    }
}
