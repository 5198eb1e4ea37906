/*
 * Drives the profile screen with RxJava chains that run data calls on the io scheduler and deliver
 * results on the Android main thread, registering each subscription through the base presenter's
 * subscribe. Profile loading has two stages: the first observable is subscribed, and the second is
 * started only from that subscriber's onCompleted. loadProfileScreen chooses between the plain
 * load and the email-verification load from the data provider's flag. ProfileSubscriber stores
 * every received profile in loadedProfile, and its error path shows that profile again on the
 * viewer.
 */
package com.melnofen.android.profile

import androidx.annotation.VisibleForTesting
import com.melnofen.android.appkit.BbAppKitApplication
import com.melnofen.android.appkit.BbPresenter
import com.melnofen.android.appkit.exception.CommonException
import com.melnofen.android.profile.bottomsheet.ProfileUpdateEventModel
import com.melnofen.android.profile.data.EmailVerificationDetails
import com.melnofen.android.profile.data.Profile
import com.melnofen.android.profile.view.ProfileUpdateEventType
import com.melnofen.mobile.android.bbkit.view.BBKitInfoViewWithButton
import com.melnofen.mobile.android.bbkit.view.BbKitErrorInfo
import org.greenrobot.eventbus.EventBus
import rx.Observable
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import unnamed.DispatchCallback
import unnamed.ProfileDataCallable
import java.util.concurrent.Callable

/**
 * Presenter for the profile screen.
 */
@VisibleForTesting
open class ProfileFragmentPresenter @JvmOverloads constructor(viewer: ProfileViewer?, dataProvider: ProfileDataProvider?) : BbPresenter<ProfileViewer, ProfileDataProvider>(viewer, dataProvider) {

    /**
     * Holds the last value passed to any ProfileSubscriber's onNext, null included; onError shows
     * it again, so a failing second stage leaves the first stage's profile on screen.
     */
    var loadedProfile: Profile? = null

    /**
     * Download pronunciation file.
     */
    fun downloadPronunciationFile() {
        val viewer = mViewer ?: return
        // Without write permission the download is skipped and nothing is reported.
        if (viewer.hasWriteExternalStoragePermission()) {
            viewer.downloadPronunciationFile()
        }
    }

    fun loadProfile() {
        mViewer?.showLoading()
        // fromCallable is cold, so neither callable runs until its observable is subscribed.
        val observable = Observable.fromCallable<Profile>(ProfileDataCallable(this, 0) as Callable<Profile>)
        val serverProfileObservable = Observable.fromCallable<Profile>(ProfileDataCallable(this, 1) as Callable<Profile>)
        subscribe(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ProfileSubscriber() {
                    // super hides the loading view before the second stage starts, and that
                    // stage's plain ProfileSubscriber never calls showLoading again. If the first
                    // stage errors, onCompleted is not called and the second stage never runs.
                    override fun onCompleted() {
                        super.onCompleted()
                        subscribe(serverProfileObservable.subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(ProfileSubscriber()))
                    }
                }))
    }

    /**
     * Decides whether to load the user profile with email verification data or not
     */
    fun loadProfileScreen() {
        if (shouldShowEmailVerificationBanner()) {
            loadProfileWithEmailVerificationEnabled()
        } else {
            loadProfile()
        }
    }

    fun loadProfileWithEmailVerificationEnabled() {
        mViewer?.showLoading()
        val profileObservable = Observable.fromCallable<Profile>(ProfileDataCallable(this, 2) as Callable<Profile>)
        val emailVerificationObservable = Observable.fromCallable<EmailVerificationDetails>(ProfileDataCallable(this, 3) as Callable<EmailVerificationDetails>)
        val serverProfileObservable = Observable.fromCallable<Profile>(ProfileDataCallable(this, 4) as Callable<Profile>)
        val serverEmailVerificationObservable = Observable.fromCallable<EmailVerificationDetails>(ProfileDataCallable(this, 5) as Callable<EmailVerificationDetails>)
        // Each fromCallable emits once, so zip emits one profile with the details attached; a null
        // profile passes through as null, and an error from either side errors the whole zip.
        val cachedZipObservable = Observable.zip(profileObservable, emailVerificationObservable) { profile, emailVerificationDetails ->
            profile?.emailVerificationDetails = emailVerificationDetails
            profile
        }
        val serverZipObservable = Observable.zip(serverProfileObservable, serverEmailVerificationObservable) { profile, emailVerificationDetails ->
            profile?.emailVerificationDetails = emailVerificationDetails
            profile
        }
        subscribe(cachedZipObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ProfileSubscriber() {
                    override fun onCompleted() {
                        super.onCompleted()
                        // As in loadProfile, this server stage starts only after the first zip
                        // completed without error.
                        subscribe(serverZipObservable.subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(ProfileSubscriber()))
                    }
                }))
    }

    fun onPlayClicked() {
        val viewer = mViewer ?: return
        if (viewer.hasReadExternalStoragePermission()) {
            // When true, the download path also needs write permission, so playback is left to the
            // viewer afterwards.
            val shouldDownloadFile = viewer.shouldDownloadFile()
            if (shouldDownloadFile) {
                downloadPronunciationFile()
            } else {
                viewer.playPronunciation()
            }
        }
    }

    fun deleteUserPronunciation() {
        // The Boolean result goes to deletePronunciationSubscriber, which reloads the screen only
        // on true.
        subscribe(Observable.fromCallable(ProfileDataCallable(this, 6) as Callable<Boolean>).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : deletePronunciationSubscriber() {
                    override fun onStart() {
                        // Currently loading view is not being shown for pronunciation deletion
                    }
                }))
    }

    fun resendEmail(profile: Profile) {
        // A null dataProvider gives false, and so does a false result, so only a true update leads
        // to onNext's success actions.
        subscribe(Observable.fromCallable { dataProvider?.updateProfileInformation(profile) == true }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Subscriber<Boolean>() {
                    override fun onNext(isUpdated: Boolean?) {
                        // A false result sends no event and no message; only the loading view is
                        // closed in onCompleted.
                        if (isUpdated == true) {
                            BBKitInfoViewWithButton.extendResendEmailCountdownTime()
                            EventBus.getDefault().post(ProfileUpdateEventModel(ProfileUpdateEventType.UPDATE_SUCCESS))
                        }
                    }

                    override fun onCompleted() {
                        mViewer?.loadingFinished()
                    }

                    override fun onError(e: Throwable) {
                        // All errors are handled the same way: just stop the loading view
                        mViewer?.loadingFinished()
                    }

                    override fun onStart() {
                        mViewer?.showLoading()
                    }
                }))
    }

    fun shouldShowEmailVerificationBanner(): Boolean {
        // A null provider falls back to false, which routes loadProfileScreen to the plain
        // loadProfile.
        return dataProvider?.getEmailVerificationFlagAvailabilityStatus() ?: false
    }

    open inner class deletePronunciationSubscriber : Subscriber<Boolean>() {

        override fun onNext(isUpdated: Boolean?) {
            if (isUpdated == true) {
                // Reloads the same way as the normal screen load, following the banner flag.
                loadProfileScreen()
            }
        }

        /**
         * Left empty because a successful deletion is handled entirely in onNext.
         */
        override fun onCompleted() {
        }

        override fun onError(e: Throwable?) {
            // A CommonException shows its own message, and any other throwable, null included,
            // shows the general error text. A CommonException with a null message falls through to
            // the server error text.
            val errorMessage = if (e is CommonException) {
                e.message
            } else {
                BbAppKitApplication.getInstance().getString(BbKitErrorInfo.GENERAL_ERROR.msgResId())
            }
            mViewer?.showError(errorMessage ?: BbAppKitApplication.getInstance().getString(BbKitErrorInfo.SERVER_ERROR.msgResId()))
        }
    }

    open inner class ProfileSubscriber : Subscriber<Profile>() {

        override fun onCompleted() {
            mViewer?.loadingFinished()
        }

        override fun onError(e: Throwable?) {
            mViewer?.loadingFinished()
            // The cached profile is shown again before the error, so the screen keeps its last
            // content.
            if (loadedProfile != null) {
                mViewer?.onProfileLoaded(loadedProfile!!)
            }
            // The callback is used only by the offline message; the plain error path ignores it.
            val retryCallback = DispatchCallback(14, this@ProfileFragmentPresenter)
            val viewer = mViewer
            if (viewer != null && viewer.isOfflineModeError(e)) {
                viewer.showOfflineMsg(retryCallback)
            } else {
                // A null throwable or a null message is shown as the literal text "null".
                viewer?.showError(e?.message.toString())
            }
        }

        override fun onNext(profile: Profile?) {
            // A null emission clears loadedProfile but does not change what the viewer is showing.
            loadedProfile = profile
            mViewer?.apply {
                if (profile != null) {
                    onProfileLoaded(profile)
                }
            }
        }
    }

    companion object
}
