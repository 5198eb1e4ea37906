/*
 * Drives the profile screens: it loads the profile, the password rules and the pronoun list, and
 * saves profile and password changes through the data provider, reporting results to the viewer.
 * Each load first reads with fromCache true and starts a second read with fromCache false only
 * once the first completes, so the viewer may get two results. Provider calls run on the io
 * scheduler, and results reach the viewer on the Android main thread. The update methods report
 * failures to the viewer from their emit methods, so their subscriptions have empty error
 * handlers.
 */
package com.melnofen.android.profile

import androidx.annotation.VisibleForTesting
import com.melnofen.android.appkit.BbPresenter
import com.melnofen.android.appkit.exception.CommonException
import com.melnofen.android.profile.bottomsheet.ProfileUpdateEventModel
import com.melnofen.android.profile.data.PasswordValidationModel
import com.melnofen.android.profile.data.Profile
import com.melnofen.android.profile.password.ChangePasswordViewer
import com.melnofen.android.profile.password.exception.PasswordErrorCode
import com.melnofen.android.profile.password.exception.PasswordMismatchException
import com.melnofen.android.profile.pronoun.PronounUpdateViewer
import com.melnofen.android.profile.view.ProfileUpdateEventType
import com.melnofen.mobile.android.bbfoundation.exception.CommonError
import rx.Observable
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * ProfileComponentPresenter class extending base presenter class
 */
@VisibleForTesting
open class ProfileComponentPresenter @JvmOverloads constructor(
    view: ProfileComponentUpdateViewer?,
    dataProvider: ProfileDataProvider?
): BbPresenter<ProfileComponentUpdateViewer, ProfileDataProvider>(view, dataProvider) {

    /**
     * Last value the profile subscribers received, shown to the viewer again when a later load
     * fails; a null result from the provider overwrites it with null.
     */
    private var loadedProfile: Profile? = null

    private var pronounsList: List<String>? = null

    /**
     * Load the profile details, cached first and then refreshed
     */
    fun loadProfile() {
        // With no data provider, both callables yield null, which ProfileSubscriber.onNext
        // ignores, so the viewer only gets loadingFinished, once for each of the two reads.
        val observable = Observable.fromCallable { dataProvider?.getProfile(true) }
        val refreshObservable = Observable.fromCallable { dataProvider?.getProfile(false) }
        subscribe(observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ProfileSubscriber() {
                    // The refresh read starts only after the cached read completes; if the cached
                    // read throws, onError runs instead and no refresh happens.
                    override fun onCompleted() {
                        super.onCompleted()
                        subscribe(refreshObservable
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(object : ProfileSubscriber() {

                            })
                        )
                    }
                })
        )
    }

    /**
     * Load the password validation model, cached first and then refreshed
     */
     fun loadPasswordSettings() {
        // Same cached-then-refresh sequence as loadProfile, with non-null results going to the
        // viewer's onPasswordValidationLoad.
        val passwordObservable = Observable.fromCallable { dataProvider?.getPasswordSettings(true) }
        val refreshObservable = Observable.fromCallable { dataProvider?.getPasswordSettings(false) }
        subscribe(passwordObservable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : PasswordSettingsSubscriber() {
                override fun onCompleted() {
                    super.onCompleted()
                    subscribe(refreshObservable
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(object : PasswordSettingsSubscriber() {

                        })
                    )
                }
            })
        )
    }

    /**
     * Load the pronouns list, cached first and then refreshed
     */
    fun fetchPronouns() {
        // The loading state shown here is cleared by loadingFinished in
        // PronounSubscriber.onCompleted, which runs once for each read that completes.
        mViewer?.showLoading()
        val cachedPronounObservable = Observable.fromCallable { dataProvider?.getPronounList(true) }
        val pronounObservable = Observable.fromCallable { dataProvider?.getPronounList(false) }
        subscribe(cachedPronounObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : PronounSubscriber() {
                    override fun onCompleted() {
                        super.onCompleted()
                        subscribe(pronounObservable
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(object : PronounSubscriber() {

                            })
                        )
                    }
                })
        )
    }

    /**
     * Update the password in provider
     */
    fun updatePassword(oldPassword: String, updatedPassword: String) {
        mViewer?.showDialogLoading()
        // The provider call runs inside emitPasswordUpdate on the io scheduler, and its onNext is
        // moved to the main thread.
        val observable = Observable.create<Boolean?> { emitPasswordUpdate(oldPassword, updatedPassword, it) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        val onNext: (Boolean?) -> Unit = { notifyUpdateSuccess(it) }
        // The error handler is empty because emitPasswordUpdate reports failures to the viewer
        // itself through a main-thread worker.
        val subscription = observable.subscribe(onNext, { })
        subscribe(subscription)
    }

    /**
     * Update the profile in provider
     */
    fun updateProfile(profile: Profile) {
        mViewer?.showDialogLoading()
        val observable = Observable.create<Boolean?> { emitProfileUpdate(profile, it) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        // Unlike the password path, a false or null result only dismisses the dialog here;
        // exceptions are reported from emitProfileUpdate's catch block.
        val onNext: (Boolean?) -> Unit = { finishProfileUpdate(it) }

        val subscription = observable.subscribe(onNext, { })
        subscribe(subscription)
    }

    /**
     * Handles password rule loads; each read that completes, cached or refreshed, calls
     * loadingFinished.
     */
    open inner class PasswordSettingsSubscriber: Subscriber<PasswordValidationModel?>() {

        override fun onCompleted() {
            mViewer?.loadingFinished()
        }

        override fun onError(throwable: Throwable?) {
            val msg = throwable?.message.toString()
            mViewer?.showError(msg)
        }

        override fun onNext(passwordModel: PasswordValidationModel?) {
            // A null model is skipped; a non-null one needs a viewer that implements
            // ChangePasswordViewer, or the cast throws.
            passwordModel.let {
                if (it != null) {
                    (mViewer as ChangePasswordViewer).onPasswordValidationLoad(it)
                }
            }
        }
    }

    open inner class ProfileSubscriber : Subscriber<Profile?>() {

        override fun onCompleted() {
            mViewer?.loadingFinished()
        }

        /**
         * A missing exception message becomes the string "null" through toString; the last loaded
         * profile, if any, is shown again before the error is reported.
         */
        override fun onError(throwable: Throwable?) {
            val msg = throwable?.message.toString()
            val retry = { loadProfile() }
            loadedProfile?.let {
                mViewer?.onProfileLoaded(it)
            }
            mViewer?.let { viewer ->
                if (viewer.isOfflineModeError(throwable)) {
                    viewer.showOfflineMsg(retry)
                    // Returning here keeps showError from firing after the offline message, whose
                    // retry reruns loadProfile.
                    return
                }
            }
            mViewer?.showError(msg)
        }

        override fun onNext(currentProfile: Profile?) {
            // Stored before the null check, so a null refresh result clears the value that onError
            // would show again.
            loadedProfile = currentProfile
            val viewerRef = mViewer
            if (viewerRef != null && loadedProfile != null) {
                loadedProfile?.let { viewerRef.onProfileLoaded(it) }
            }
        }
    }

    /**
     * Handles pronoun list loads in the same way as ProfileSubscriber, but sends lists to the
     * viewer cast as PronounUpdateViewer, and its offline retry reruns fetchPronouns.
     */
    open inner class PronounSubscriber : Subscriber<List<String>?>() {

        override fun onCompleted() {
            mViewer?.loadingFinished()
        }

        override fun onError(throwable: Throwable?) {
            val msg = throwable?.message.toString()
            val retry = { fetchPronouns() }
            pronounsList?.let {
                (mViewer as PronounUpdateViewer).onPronounListReceived(it)
            }
            mViewer?.let { viewer ->
                if (viewer.isOfflineModeError(throwable)) {
                    viewer.showOfflineMsg(retry)
                    return
                }
            }
            mViewer?.showError(msg)
        }

        override fun onNext(currentPronounList: List<String>?) {
            // The cast happens before the null check, so the viewer must implement
            // PronounUpdateViewer even when the list is null.
            val viewerRef = mViewer as PronounUpdateViewer
            if (currentPronounList != null) {
                viewerRef.onPronounListReceived(currentPronounList)
            }
        }
    }

    /**
     * Only true yields UPDATE_SUCCESS, built without a message; false or null only dismisses the
     * dialog.
     */
    private fun finishProfileUpdate(success: Boolean?) {
        mViewer?.dismissDialogLoading()
        if (success == true) {
            mViewer?.onProfileUpdated(ProfileUpdateEventModel(ProfileUpdateEventType.UPDATE_SUCCESS))
        }
    }

    private fun notifyUpdateSuccess(success: Boolean?) {
        // Only true produces UPDATE_SUCCESS, with an empty message; false produces UPDATE_FAILURE and
        // null emits nothing.
        mViewer?.dismissDialogLoading()
        if (success == true) {
            mViewer?.onProfileUpdated(ProfileUpdateEventModel(ProfileUpdateEventType.UPDATE_SUCCESS, ""))
        } else if (success == false) {
            mViewer?.onProfileUpdated(ProfileUpdateEventModel(ProfileUpdateEventType.UPDATE_FAILURE, ""))
        }
    }

    /**
     * Runs on the io thread as the Observable.create body: the provider result goes to onNext and
     * then onCompleted, and it is null when there is no provider; an exception goes to onError,
     * which the subscription ignores, and to the scheduled viewer update below.
     */
    private fun emitProfileUpdate(profile: Profile, subscriber: Subscriber<in Boolean?>) {
        try {
            val success = dataProvider?.updateProfileInformation(profile)
            subscriber.onNext(success)
            subscriber.onCompleted()
        } catch (exception: Exception) {
            subscriber.onError(exception)
            // The viewer is told on the main thread, as onNext is.
            AndroidSchedulers.mainThread().createWorker().schedule {
                mViewer?.dismissDialogLoading()
                // Example: a CommonException whose error is CommonError.OFFLINE yields an OFFLINE
                // event; any other exception yields UPDATE_FAILURE with its message, or an empty
                // string when the message is null.
                if (exception is CommonException && exception.error == CommonError.OFFLINE) {
                    mViewer?.onProfileUpdated(ProfileUpdateEventModel(ProfileUpdateEventType.OFFLINE))
                } else {
                    mViewer?.onProfileUpdated(ProfileUpdateEventModel(ProfileUpdateEventType.UPDATE_FAILURE, exception.message ?: ""))
                }
            }
        }
    }

    /**
     * Same emit pattern as emitProfileUpdate; notifyUpdateSuccess then handles the true, false and
     * null results.
     */
    private fun emitPasswordUpdate(oldPassword: String, updatedPassword: String, subscriber: Subscriber<in Boolean?>) {
        try {
            val success = dataProvider?.updatePassword(oldPassword, updatedPassword)
            subscriber.onNext(success)
            subscriber.onCompleted()
        } catch (exception: Exception) {
            subscriber.onError(exception)
            // The viewer is told on the main thread, as onNext is.
            AndroidSchedulers.mainThread().createWorker().schedule {
                // Both loading states are cleared before the error is routed, so the dialog closes
                // whichever branch runs.
                mViewer?.loadingFinished()
                mViewer?.dismissDialogLoading()
                if (exception is PasswordMismatchException) {
                    // A PASSWORD_ERROR_MSG code shows the exception's own message and skips the
                    // viewer call when that message is null; any other code is handled as a
                    // mismatch.
                    if (exception.errorCode == PasswordErrorCode.PASSWORD_ERROR_MSG) {
                        exception.errorMsg?.let {
                            (mViewer as ChangePasswordViewer).handlePasswordErrorMsg(it)
                        }
                    } else {
                         (mViewer as ChangePasswordViewer).handlePasswordMismatch()
                    }
                } else {
                    mViewer?.onProfileUpdated(ProfileUpdateEventModel(ProfileUpdateEventType.UPDATE_FAILURE, exception.message ?: ""))
                }
            }
        }
    }

    /**
     * Passes the provider's value straight through; the result is null when no data provider is
     * set.
     */
    open fun getEmbeddedTosVersion(): String? {
        return dataProvider?.getEmbeddedTosVersion()
    }

    companion object {
        /**
         * Entry points for the subscribe tasks that run a presenter's profile or password update.
         */
        @JvmStatic
        fun emitProfileUpdate(presenter: ProfileComponentPresenter, profile: Profile, subscriber: Subscriber<in Boolean?>) {
            // Delegates to the private instance method so the same emit step can be run for a
            // given presenter from outside the class.
            presenter.emitProfileUpdate(profile, subscriber)
        }

        @JvmStatic
        fun emitPasswordUpdate(presenter: ProfileComponentPresenter, oldPassword: String, updatedPassword: String, subscriber: Subscriber<in Boolean?>) {
            presenter.emitPasswordUpdate(oldPassword, updatedPassword, subscriber)
        }
    }
}
