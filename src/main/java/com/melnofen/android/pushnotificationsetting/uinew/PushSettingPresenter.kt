/*
 * Loads push notification settings and saves the user's edits, running data-provider calls on the
 * io scheduler and delivering results on the main thread to the viewer. Every successful load
 * replaces the shared `settings` field, and the viewer always redraws from that field. The full
 * load calls getNotificationSettings(true) and starts getNotificationSettings(false) only after
 * the first call completes. Save methods change `settings` only when the provider returns true, so
 * a failed or refused save redraws the old value and the UI reverts.
 */
package com.melnofen.android.pushnotificationsetting.uinew

import com.melnofen.android.appkit.BbPresenter
import com.melnofen.android.base.mvp.OfflineMsgViewer
import com.melnofen.android.pushnotificationsetting.data.PushNotificationSettings
import com.melnofen.android.pushnotificationsetting.data.PushNotificationSettingsItem
import com.melnofen.mobile.android.bbfoundation.log.Logr
import rx.Observable
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class PushSettingPresenter(
    view: PushSettingViewer?,
    settingDataProvider: PushSettingDataProvider?
) : BbPresenter<PushSettingViewer, PushSettingDataProvider>(view, settingDataProvider) {

    /**
     * Null until the first onNext. Save callbacks and setCategoryEnabled mutate the object in
     * place rather than replacing it.
     */
    var settings: PushNotificationSettings? = null

    companion object {
        /**
         * Error of a push category update: logs it, shows it, and redraws the category's switch
         * from the unchanged model.
         */
        @JvmStatic
        fun handleCategoryUpdateError(presenter: PushSettingPresenter, category: PushNotificationSettings.Category?, throwable: Throwable) {
            Logr.error(throwable.message, throwable)
            presenter.mViewer?.showError(throwable)
            presenter.mViewer?.updateCheckedState(category, presenter.settings)
        }
    }

    fun handleLoadingError(
        exception: Throwable?,
        retryAction: OfflineMsgViewer.RetryAction?
    ) {
        val offlineViewer = mViewer
        // The comparison with true is needed because a null viewer yields a null Boolean. That
        // case falls to the else branch, where the safe call does nothing.
        if (offlineViewer?.isOfflineModeError(exception) == true) {
            offlineViewer.showOfflineMsg(retryAction)
        } else {
            mViewer?.showError(exception)
        }
    }

    fun loadPushNotificationSettings() {
        mViewer?.showLoading()

        // fromCallable defers each provider call until subscription, so both calls run on the io
        // thread. A null provider emits null, which clears `settings`.
        val loadSettingsCacheObservable = Observable.fromCallable { dataProvider?.getNotificationSettings(true) }
        val loadLatestSettingsObservable = Observable.fromCallable { dataProvider?.getNotificationSettings(false) }

        subscribe(loadSettingsCacheObservable.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : PushSettingsSubscriber() {
                // The second fetch starts only after the first completes, so an error in the first
                // fetch means the second never runs. super hides the loading indicator after the
                // first result, and loadingFinished is called again when the second fetch
                // completes.
                override fun onCompleted() {
                    super.onCompleted()
                    subscribe(loadLatestSettingsObservable.subscribeOn(Schedulers.io()).
                        observeOn(AndroidSchedulers.mainThread()).subscribe(
                        object : PushSettingsSubscriber() {}
                    ))
                }

            }))
    }

    /**
     * Load errors here still retry through the full two-step load, because the retry comes from
     * PushSettingsSubscriber.
     */
    fun loadPushNotificationSettingsCache() {
        mViewer?.showLoading()

        val loadSettingsCacheObservable = Observable.fromCallable { dataProvider?.getNotificationSettings(true) }

        subscribe(loadSettingsCacheObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
            subscribe(object : PushSettingsSubscriber() {}))
    }

    /**
     * A null `settings`, a null key or an unmatched category leaves nothing changed. A null
     * `enabled` is stored as false.
     */
    fun setCategoryEnabled(key: PushNotificationSettings.Category?, enabled: Boolean?) {
        val item: PushNotificationSettingsItem? = when (key) {
            PushNotificationSettings.Category.NEW_CONTENT -> settings?.getNewContentSettings()
            PushNotificationSettings.Category.NEW_GRADES -> settings?.getNewGradesSettings()
            PushNotificationSettings.Category.NEW_COURSE_MESSAGES -> settings?.getNewCourseMessages()
            PushNotificationSettings.Category.DISCUSSION_RESPONSE -> settings?.getDiscussionResponseSettings()
            PushNotificationSettings.Category.DUE_DATE_REMINDER -> settings?.getDueDateReminderSettings()
            else -> null
        }

        item?.enabled = enabled == true
    }

    /**
     * An inner class, so it can write the presenter's `settings` and reach mViewer. It is open so
     * the full load can chain its second fetch in onCompleted.
     */
    open inner class PushSettingsSubscriber : Subscriber<PushNotificationSettings?>() {
        override fun onCompleted() {
            mViewer?.loadingFinished()
        }

        override fun onError(e: Throwable?) {
            // The retry always reruns the full two-step load, whichever load failed.
            handleLoadingError(e!!, OfflineMsgViewer.RetryAction { loadPushNotificationSettings() })
        }

        override fun onNext(settings: PushNotificationSettings?) {
            this@PushSettingPresenter.settings = settings
            mViewer?.updateAllViews(this@PushSettingPresenter.settings)
        }
    }

    fun updateDueDateReminderInterval(timeInterval: String?) {
        // A null interval skips the provider and emits null. The model then stays unchanged, but
        // the views are still redrawn.
        subscribe(Observable.create<Boolean?> { subscriber ->
            try {
                subscriber.onNext(if (timeInterval != null) dataProvider?.saveDueDateReminderInterval(timeInterval) else null)
                subscriber.onCompleted()
            } catch (e: Exception) {
                subscriber.onError(e)
            }
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({ isSuccess ->
            if (isSuccess == true) {
                // Only an explicit true result updates the model. A false or null result redraws
                // the old interval.
                settings?.dueDateReminderSettings?.remindInterval = timeInterval
            }
            mViewer?.updateAllViews(settings)
        }) { throwable: Throwable ->
            Logr.error(throwable.message, throwable)
            mViewer?.showError(throwable)
            mViewer?.updateAllViews(settings)
        })
    }

    fun updateDiscussionInstructor(isReceiveFromInstructorOnly: Boolean?) {
        subscribe(Observable.create<Boolean?> { subscriber ->
            try {
                // Same pattern as the interval update: a null argument skips the save and only
                // triggers a redraw.
                val isSuccess = if (isReceiveFromInstructorOnly != null) dataProvider?.saveDiscussionResponseOption(isReceiveFromInstructorOnly) else null
                subscriber.onNext(isSuccess)
                subscriber.onCompleted()
            } catch (e: Exception) {
                subscriber.onError(e)
            }
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({ isSuccess ->
            if (isSuccess == true) {
                settings?.discussionResponseSettings?.setReceiveFromInstructorOnly(isReceiveFromInstructorOnly == true)
            }
            mViewer?.updateAllViews(settings)
        }) { throwable: Throwable ->
            Logr.error(throwable.message, throwable)
            mViewer?.showError(throwable)
            mViewer?.updateAllViews(settings)
        })
    }

    fun updatePushCategorySwitch(category: PushNotificationSettings.Category?, isEnabled: Boolean?) {
        subscribe(Observable.create<Boolean?> { subscriber ->
            try {
                // If the provider is null, success is null, so the model stays unchanged.
                val isSuccess = dataProvider?.saveEnabledState(category, isEnabled)
                subscriber.onNext(isSuccess)
                subscriber.onCompleted()

            } catch (e: Exception) {
                subscriber.onError(e)
            }
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
            { success ->
                if (success == true) {
                    setCategoryEnabled(category, isEnabled)
                }
                // Redraws the switch on every outcome, so a toggle the provider did not accept
                // snaps back to the stored state.
                mViewer?.updateCheckedState(category, settings)
            },
            { throwable ->
                Logr.error(throwable.message, throwable)
                mViewer?.showError(throwable)
                mViewer?.updateCheckedState(category, settings)
            })
        )
    }
}
