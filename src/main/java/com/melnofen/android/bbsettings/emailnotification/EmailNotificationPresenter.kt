/*
 * Loads and saves email notification settings for the viewer on io threads, delivering results on
 * the main thread. getEmailSettings reads the cached settings first and, once that read completes,
 * reads them again without cache, so the viewer can get onEmailSettingLoaded twice.
 * updateEmailSettings sends the edited values and passes the Boolean result to the viewer. Every
 * subscription is handed to the base presenter's subscribe, and EmailSettingSubscriber turns
 * errors into an offline message or an error text.
 */
package com.melnofen.android.bbsettings.emailnotification

import com.melnofen.android.appkit.BbAppKitApplication
import com.melnofen.android.appkit.BbPresenter
import com.melnofen.android.appkit.exception.CommonException
import com.melnofen.android.bbsettings.dataprovider.SettingDataProvider
import com.melnofen.android.bbsettings.emailnotification.model.EmailSettingsModel
import com.melnofen.android.bbsettings.emailnotification.model.SettingsItem
import com.melnofen.mobile.android.bbkit.view.BbKitErrorInfo

import rx.Observable
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

import unnamed.PresenterErrorAction

class EmailNotificationPresenter(view: EmailNotificationViewer?, dataProvider: SettingDataProvider?) :
        BbPresenter<EmailNotificationViewer, SettingDataProvider>(view, dataProvider) {

    fun getEmailSettings() {
        mViewer?.showLoading()
        // Only a completed cached read starts the remote read; after onError, Rx does not call
        // onCompleted, so a failed cached read skips the remote read.
        val emailSettingSubscriber = object : EmailSettingSubscriber() {
            override fun onCompleted() {
                // Runs loadingFinished before starting the remote read, so the viewer sees loading
                // finish once after the cached result and again after the remote one.
                super.onCompleted()
                val observable = Observable.fromCallable { dataProvider?.fetchEmailNotificationSettings(false) }
                // Keeps the base behaviour, so the fresh model also reaches onEmailSettingLoaded.
                val remoteSettingSubscriber = object : EmailSettingSubscriber() {

                }
                val subscription = observable
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(remoteSettingSubscriber)
                subscribe(subscription)
            }
        }

        // If dataProvider is null, the callable returns null and onNext receives null.
        val observable = Observable.fromCallable { dataProvider?.fetchEmailNotificationSettings(true) }
        val subscription = observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(emailSettingSubscriber)
        subscribe(subscription)
    }

    fun updateEmailSettings(settingsList: ArrayList<SettingsItem>,emailDelivery: String, distributorName: String,isEnabled:Boolean) {
        mViewer?.showDialogLoading()
        // Emits the provider's result, which is null when dataProvider is null.
        val observable = Observable.create<Boolean?> { subscriber ->
            try {
                val status = dataProvider?.updateEmailNotificationSettings(settingsList,emailDelivery,distributorName,isEnabled)
                subscriber.onNext(status)
                subscriber.onCompleted()
            } catch (e: Exception) {
                subscriber.onError(e)
                // The dialog is dismissed on this failure path as well as after success, so both
                // outcomes close it.
                mViewer?.dismissDialogLoading()
            }
        }

        // The update runs on the io thread and the success callback runs on the main thread.
        val observer = observable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ status ->
                mViewer!!.onEmailSettingUpdated(status!!)
                // The viewer is told the result before the dialog is dismissed.
                mViewer?.dismissDialogLoading()
            },PresenterErrorAction(this)
            )
        subscribe(observer)
    }

    /**
     * Open so that getEmailSettings can subclass it for the cached and the remote read.
     */
    open inner class EmailSettingSubscriber : Subscriber<EmailSettingsModel?>() {
        override fun onCompleted() {
            mViewer?.loadingFinished()
        }

        override fun onError(e: Throwable?) {
            mViewer?.let {
                // Offline errors get the offline message with a PresenterErrorAction built on this
                // presenter; any other error shows text instead.
                if (it.isOfflineModeError(e)){
                    it.showOfflineMsg(PresenterErrorAction(this@EmailNotificationPresenter))
                }else {
                    // A CommonException shows its own message, or an empty string if it has none;
                    // any other throwable shows the general error string.
                    val errMsg = if (e is CommonException) e.message ?: "" else BbAppKitApplication.getInstance().getString(BbKitErrorInfo.GENERAL_ERROR.msgResId())
                    it.showError(errMsg)
                }
            }
        }

        override fun onNext(emailSettingsModel: EmailSettingsModel?) {
            mViewer?.onEmailSettingLoaded(emailSettingsModel)

        }
    }

}
