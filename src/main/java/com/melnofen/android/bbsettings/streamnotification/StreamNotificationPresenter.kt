/*
 * Loads and saves stream notification settings for its viewer. getStreamSettings reads two
 * settings groups in turn through StreamNotificationSettingsCallable on the io scheduler. Each
 * result reaches the main thread through StreamSettingSubscriber, which forwards values,
 * completion and errors to the viewer. updateStreamSettings shows a loading dialog and starts a
 * save. saveStreamSettings calls the data provider synchronously and reports to a given Rx
 * subscriber, and notifyStreamUpdated hands the result back and hides the dialog. Every viewer
 * call here is skipped when mViewer is null.
 */
package com.melnofen.android.bbsettings.streamnotification

import com.melnofen.android.appkit.BbPresenter
import com.melnofen.android.bbsettings.dataprovider.SettingDataProvider
import com.melnofen.android.bbsettings.streamnotification.model.StreamNotificationModel
import rx.Observable
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.functions.Action1
import unnamed.FileChooserResultCallback
import unnamed.PresenterOnSubscribe
import unnamed.StreamNotificationSettingsCallable
import unnamed.SwitchFunction2

class StreamNotificationPresenter(view: StreamNotificationViewer?, dataProvider: SettingDataProvider?) : BbPresenter<StreamNotificationViewer?, SettingDataProvider?>(view, dataProvider) {
    /**
     * With a null viewer the result is dropped and nothing else happens.
     */
    fun notifyStreamUpdated(streamSettingUpdated: Boolean) {
        if (mViewer != null) {
            mViewer!!.onStreamUpdated(streamSettingUpdated)
            mViewer!!.dismissDialogLoading()
        }
    }

    fun getStreamSettings() {
        mViewer?.showLoading()
        val activityFlowable = Observable.fromCallable(StreamNotificationSettingsCallable(this, 0))
        val submissionsFlowable = Observable.fromCallable(StreamNotificationSettingsCallable(this, 1))
        // The second source is loaded only after the first one has completed
        subscribe(activityFlowable.subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(object : StreamSettingSubscriber() {
            // Only the first subscriber overrides onCompleted, so the second group is requested
            // only after the first finishes. If the first load fails, onError runs instead and the
            // second group is never requested. Each group that completes calls loadingFinished
            // once.
            override fun onCompleted() {
                super.onCompleted()
                subscribe(submissionsFlowable.subscribeOn(Schedulers.io()).
                        observeOn(AndroidSchedulers.mainThread()).subscribe(object : StreamSettingSubscriber() {}))
            }
        }))
    }

    open inner class StreamSettingSubscriber : Subscriber<StreamNotificationModel?>() {
        override fun onNext(streamNotificationModel: StreamNotificationModel?) {
            if (mViewer != null) {
                mViewer!!.onStreamLoaded(streamNotificationModel)
            }
        }

        override fun onCompleted() {
            if (mViewer != null) {
                mViewer!!.loadingFinished()
            }
        }

        override fun onError(throwable: Throwable?) {
            // If the throwable or its message is null, toString on the nullable value yields the
            // text "null".
            val errorMessage = throwable?.message.toString()
            if (mViewer != null) {
                mViewer!!.showError(errorMessage)
            }
        }
    }

    fun updateStreamSettings(streamNotificationModel: StreamNotificationModel?) {
        mViewer?.showDialogLoading()
        subscribe(Observable.create(PresenterOnSubscribe(6, this, streamNotificationModel)).
                subscribeOn(Schedulers.io()).
                subscribe(
                        FileChooserResultCallback(2, SwitchFunction2(0, this)),
                        FileChooserResultCallback(3, this) as Action1<Throwable>))
    }

    companion object {
        @JvmStatic
        fun saveStreamSettings(presenter: StreamNotificationPresenter, streamNotificationModel: StreamNotificationModel?, subscriber: Subscriber<in Boolean?>) {
            // An exception from the data provider goes to onError and also hides the loading
            // dialog here; on success only onNext and onCompleted are sent.
            try {
                val updated = presenter.dataProvider?.updateStreamNotificationSettings(streamNotificationModel)
                subscriber.onNext(updated)
                subscriber.onCompleted()
            } catch (e: Exception) {
                subscriber.onError(e)
                if (presenter.mViewer != null) {
                    presenter.mViewer!!.dismissDialogLoading()
                }
            }
        }
    }
}
