/*
 * Runs profile operations for a viewer. Each public method wraps a data-provider call in a
 * Callable, runs it on the Rx io scheduler, delivers the result on the Android main thread, and
 * passes the Subscription to the inherited subscribe. Inner subscriber classes turn results into
 * viewer calls: onProfileLoaded, onProfileUpdated events, dismissing the loading dialog, and a
 * SERVER_ERROR bar. ProfileSubscriber writes mProfile, and reads it back when a later load fails.
 * updateAndFetchProfile chains an update into fetchProfile.
 */
package com.melnofen.android.profile.bottomsheet

import androidx.annotation.VisibleForTesting

import com.melnofen.android.appkit.BbAppKitApplication
import com.melnofen.android.appkit.BbPresenter
import com.melnofen.android.appkit.exception.CommonException
import com.melnofen.android.profile.ProfileDataProvider
import com.melnofen.android.profile.data.Profile
import com.melnofen.android.profile.pronunciation.edit.PronounRequestViewer
import com.melnofen.android.profile.view.ProfileUpdateEventType
import com.melnofen.mobile.android.bbkit.view.BbKitErrorInfo

import java.util.concurrent.Callable

import rx.Observable
import rx.Subscriber
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Both constructor arguments may be null, but the Callables dereference dataProvider with !!. If
 * it is missing, the NullPointerException is thrown on the io thread and arrives in the
 * subscriber's onError.
 */
@VisibleForTesting
class ProfileBottomSheetPresenter @JvmOverloads constructor(
    view: ProfileUpdateViewer?,
    dataProvider: ProfileDataProvider?
) :
    BbPresenter<ProfileUpdateViewer, ProfileDataProvider>(view, dataProvider) {

    /**
     * Holds the last value given to ProfileSubscriber.onNext, null included, so that its onError
     * can replay it.
     */
    var mProfile: Profile? = null;

    fun shouldShowEmailVerificationBanner(): Boolean {
        // Returns false only when no data provider is attached.
        return dataProvider?.getEmailVerificationFlagAvailabilityStatus() ?: false
    }

    /**
     * Calls getProfile(true), and only after that stream completes calls getProfile(false), both
     * through ProfileSubscriber, so onProfileLoaded can fire twice. If the first call fails,
     * onCompleted never runs and the second call is never made.
     */
    fun loadProfile() {
        val fetchProfileCallable = Callable { dataProvider!!.getProfile(true) }
        val fetchProfileObservable = Observable.fromCallable(fetchProfileCallable)
        val fetchMediaCallable = Callable { dataProvider!!.getProfile(false) }
        val fetchMediaCallableObservable = Observable.fromCallable(fetchMediaCallable)
        val loadProfileSubscription: Subscription = fetchProfileObservable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ProfileSubscriber() {
                override fun onCompleted() {
                    super.onCompleted()
                    // Subscribed from onCompleted on the main thread, but subscribeOn still moves
                    // the call onto the io scheduler.
                    val fetchMediaSubscription: Subscription =
                        fetchMediaCallableObservable
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(object : ProfileSubscriber() {})
                    subscribe(fetchMediaSubscription)
                }
            })
        subscribe(loadProfileSubscription)
    }

    /**
     * Runs both getProfile calls and calls runnable on the main thread once they finish. The
     * profile is neither given to the viewer nor stored in mProfile here. On failure, runnable is
     * skipped and the dialog is dismissed instead.
     */
    fun fetchProfile(runnable: Runnable) {
        val fetchProfileCallable = Callable { dataProvider!!.getProfile(true) }
        val fetchProfileObservable = Observable.fromCallable(fetchProfileCallable)
        val fetchMediaCallable = Callable { dataProvider!!.getProfile(false) }
        val fetchMediaCallableObservable = Observable.fromCallable(fetchMediaCallable)
        // zip emits once both sources have emitted and keeps only the first result; if either
        // throws, the stream goes straight to onError.
        val fetchProfileAndMediaSubscription: Subscription =
            Observable.zip(
                fetchProfileObservable,
                fetchMediaCallableObservable
            ) { profile, _ ->
                profile
            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Subscriber<Profile?>() {
                    override fun onCompleted() {
                        runnable.run()
                    }

                    override fun onError(e: Throwable) {
                        (mViewer as ProfileUpdateViewer?)?.dismissDialogLoading() // hide loading
                        (mViewer as ProfileUpdateViewer?)?.showErrorBar(BbKitErrorInfo.SERVER_ERROR);
                    }

                    // The zipped profile is ignored; only completion matters.
                    override fun onNext(profile: Profile?) {
                    }
                })

        subscribe(fetchProfileAndMediaSubscription)
    }


    //region SubscriberRegion

    internal open inner class ProfileSubscriber : Subscriber<Profile?>() {
        override fun onCompleted() {
        }

        /**
         * First replays the cached mProfile, if any, via onProfileLoaded. Then it shows the same
         * SERVER_ERROR bar whatever the exception type.
         */
        override fun onError(e: Throwable?) {

            if (mProfile != null) {
                mViewer?.onProfileLoaded(mProfile!!)
            }

            val message =
                if (e is CommonException) e.message?:"" else BbAppKitApplication.getInstance()
                    .getString(BbKitErrorInfo.GENERAL_ERROR.msgResId())

            mViewer?.showErrorBar(BbKitErrorInfo.SERVER_ERROR);
        }

        override fun onNext(profile: Profile?) {
            // Stored before the null check, so a null result clears the cache and a later onError
            // has nothing to replay.
            mProfile = profile
            if (profile != null) {
                mViewer?.onProfileLoaded(profile)

            }
        }
    }

    /**
     * A true result casts mViewer to PronounRequestViewer without a null-safe cast. The viewer
     * must therefore implement that interface too, or the cast throws.
     */
    internal open inner class RequestPronounSubscriber : Subscriber<Boolean?>() {
        override fun onCompleted() {
            (mViewer as ProfileUpdateViewer?)?.dismissDialogLoading() // hide loading
        }

        override fun onError(e: Throwable?) {
            (mViewer as ProfileUpdateViewer?)?.dismissDialogLoading() // hide loading
            val message = if (e is CommonException) e.message?:"" else BbAppKitApplication.getInstance()
                .getString(BbKitErrorInfo.GENERAL_ERROR.msgResId())
            (mViewer as ProfileUpdateViewer?)?.showErrorBar(BbKitErrorInfo.SERVER_ERROR)
        }

        override fun onNext(isUpdated: Boolean?) {
            // false and null both fall through, so the only visible effect is the dialog closing.
            when (isUpdated) {
                true -> {
                    (mViewer as PronounRequestViewer).onPronounRequested()
                }
                else -> {}
            }
        }
    }

    /**
     * onNext runs before onCompleted, so UPDATE_SUCCESS fires while the loading dialog is still
     * showing; onCompleted then dismisses it.
     */
    internal open inner class UpdateProfileSubscriber : Subscriber<Boolean?>() {
        override fun onCompleted() {
            (mViewer as ProfileUpdateViewer?)?.dismissDialogLoading() // hide loading
        }

        override fun onError(e: Throwable?) {
            (mViewer as ProfileUpdateViewer?)?.dismissDialogLoading() // hide loading
            var message: String? = null
            message = if (e is CommonException) e.message?:"" else BbAppKitApplication.getInstance()
                .getString(BbKitErrorInfo.GENERAL_ERROR.msgResId())
            (mViewer as ProfileUpdateViewer?)?.showErrorBar(BbKitErrorInfo.SERVER_ERROR)
        }

        override fun onNext(isUpdated: Boolean?) {
            when (isUpdated) {
                true -> (mViewer as ProfileUpdateViewer?)?.onProfileUpdated(
                    ProfileUpdateEventModel(
                        ProfileUpdateEventType.UPDATE_SUCCESS
                    )
                )
                else -> {}
            }
        }
    }

    /**
     * Uploads show no loading dialog, so none is dismissed here. A failure produces both the error
     * bar and an AUDIO_UPDATED_FAILURE event.
     */
    internal open inner class UpdatePronunciationAudioSubscriber : Subscriber<Boolean?>() {
        override fun onCompleted() {}

        override fun onError(e: Throwable?) {
            val message =
                if (e is CommonException) e.message?:"" else BbAppKitApplication.getInstance()
                    .getString(BbKitErrorInfo.GENERAL_ERROR.msgResId())
            (mViewer as ProfileUpdateViewer?)?.showErrorBar(BbKitErrorInfo.SERVER_ERROR);

            (mViewer as ProfileUpdateViewer?)?.onProfileUpdated(
                ProfileUpdateEventModel(
                    ProfileUpdateEventType.AUDIO_UPDATED_FAILURE
                )
            )
        }

        override fun onNext(isUpdated: Boolean?) {
            // A false or null result emits no event at all.
            when (isUpdated) {
                true -> {
                    (mViewer as ProfileUpdateViewer?)?.onProfileUpdated(
                        ProfileUpdateEventModel(
                            ProfileUpdateEventType.AUDIO_UPDATED_SUCCESS
                        )
                    )
                }
                else -> {}
            }
        }
    }

    // endregion
    fun updateProfile(profile: Profile) {
        (mViewer as ProfileUpdateViewer?)?.showDialogLoading()
        val callable: Callable<Boolean?> = Callable { dataProvider!!.updateProfileInformation(profile) }
        val fileObservable = Observable.fromCallable(callable)
        subscribe(
            fileObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                object :
                    UpdateProfileSubscriber() {
                    override fun onStart() {}
                })
        )
    }

    /**
     * The loading dialog stays up through both the update and the refetch. It is dismissed by the
     * update's onError, by fetchProfile's onError, or by the runnable. Example: isUpdated true
     * with silentUpdates false gives UPDATE_SUCCESS after the refetch; silentUpdates true, or a
     * false result, only closes the dialog.
     */
    fun updateAndFetchProfile(profile: Profile, silentUpdates: Boolean) {
        (mViewer as ProfileUpdateViewer?)?.showDialogLoading()
        val callable: Callable<Boolean?> = Callable { dataProvider!!.updateProfileInformation(profile) }
        val fileObservable = Observable.fromCallable(callable)
        subscribe(
            fileObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Subscriber<Boolean?>() {
                    // Empty because the work ends in the refetch started from onNext.
                    override fun onCompleted() {}
                    override fun onError(e: Throwable) {
                        (mViewer as ProfileUpdateViewer?)?.dismissDialogLoading() // hide loading
                        val message =
                            if (e is CommonException) e.message?:"" else BbAppKitApplication.getInstance()
                                .getString(BbKitErrorInfo.GENERAL_ERROR.msgResId())
                        (mViewer as ProfileUpdateViewer?)?.showErrorBar(BbKitErrorInfo.SERVER_ERROR)
                    }

                    override fun onNext(isUpdated: Boolean?) {
                        // The refetch runs even when isUpdated is false or null.
                        fetchProfile(Runnable {
                            (mViewer as ProfileUpdateViewer?)?.dismissDialogLoading() // hide loading
                            if (isUpdated == true && !silentUpdates) {
                                mViewer?.onProfileUpdated(ProfileUpdateEventModel(ProfileUpdateEventType.UPDATE_SUCCESS))
                            }
                        })
                    }
                })
        )
    }

    fun requestPronoun(inputPronunciation: String) {
        (mViewer as ProfileUpdateViewer?)?.showDialogLoading()
        val pronounCallable: Callable<Boolean?> = Callable { dataProvider!!.updatePronounRequest(inputPronunciation) }
        val fileObservable = Observable.fromCallable(pronounCallable)
        subscribe(
            fileObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                object :
                    RequestPronounSubscriber() {
                    override fun onStart() {}
                })
        )
    }

    /**
     * fileName and filePath may be null and are passed on unchecked. The viewer learns the outcome
     * only through AUDIO_UPDATED_SUCCESS or AUDIO_UPDATED_FAILURE.
     */
    fun uploadUserPronunciation(
        fileName: String?,
        filePath: String?
    ) {
        val uploadPronunciationCallable: Callable<Boolean?> =
            Callable { dataProvider!!.uploadPronunciationAudio(fileName, filePath) }
        val fileObservable = Observable.fromCallable(uploadPronunciationCallable)
        subscribe(
            fileObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                object :
                    UpdatePronunciationAudioSubscriber() {
                    override fun onStart() {}
                })
        )
    }
}
