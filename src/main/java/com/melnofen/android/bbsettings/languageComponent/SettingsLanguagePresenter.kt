/*
 * Loads two language lists and saves a chosen locale for a settings language screen, reporting to
 * its SettingsLanguageViewer. Each load or save runs as an RxJava Observable on the io scheduler
 * and is registered through the base presenter's subscribe. The lists are fetched in sequence,
 * with the first subscriber's completion starting the second.
 */
package com.melnofen.android.bbsettings.languageComponent

import com.melnofen.android.appkit.BbPresenter
import com.melnofen.android.bbsettings.dataprovider.SettingDataProvider
import com.melnofen.android.bbsettings.model.LanguageResponseModel
import com.melnofen.android.googleanalytics.AnalyticsConstants
import com.melnofen.android.googleanalytics.AnalyticsUtil
import rx.Observable
import rx.Subscriber
import rx.functions.Action1
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import unnamed.DispatchCallback
import unnamed.LanguageEntriesCallable
import unnamed.MultiTypeCallback

class SettingsLanguagePresenter(view: SettingsLanguageViewer?,
                                dataProvider: SettingDataProvider?) :
        BbPresenter<SettingsLanguageViewer, SettingDataProvider>(view, dataProvider) {

    /**
     * Loading is shown once for both lists, and loadingFinished is called only after the second
     * list completes or after either list fails.
     */
    fun getSettingsLangEntries() {
        mViewer?.showLoading()
        // Both callables are built up front but run only when subscribed, and they differ only in
        // their second argument, 0 for the first list and 1 for the second.
        val observableLang = Observable.fromCallable(LanguageEntriesCallable(this, 0))
        val observableAppLang = Observable.fromCallable(LanguageEntriesCallable(this, 1))
        subscribe(observableLang.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SettingsLangEntrySubscriber() {
                    // The second list is loaded only once the first one has completed
                    override fun onCompleted() {
                        // This override doesn't call super, so loadingFinished is skipped after
                        // the first list; if the first list fails, this never runs and the second
                        // list is not requested.
                        subscribe(observableAppLang.subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(SettingsLangEntrySubscriber()))

                    }
                }))
    }


    fun updateLanguage(locale: String) {
        mViewer?.showProgressDialog()
        val observable = Observable
                .create<Boolean> { localeSubscriber ->
                    try {
                        // Emits null instead of a boolean when dataProvider is null.
                        localeSubscriber.onNext(dataProvider?.updateLanguage(locale))
                        localeSubscriber.onCompleted()
                        // Analytics is logged only when the save returns without throwing.
                        AnalyticsUtil.logSettingsListItemSelected(
                                AnalyticsConstants.SettingsListItemKey.LANGUAGE_UPDATED.value)
                    } catch (ex: java.lang.Exception) {
                        localeSubscriber.onError(ex)
                        // Only the failure path closes the dialog here, passing false.
                        mViewer?.dismissProgressDialog(false)
                    }
                }
                .subscribeOn(Schedulers.io())
        // The locale travels with the status so the viewer knows which locale the result belongs
        // to.
        val onLanguageUpdated: (Boolean?) -> Unit = { languageStatus ->
            mViewer?.onLanguageUpdate(languageStatus, locale)
        }
        subscribe(observable.subscribe(DispatchCallback(26, onLanguageUpdated), MultiTypeCallback(12) as Action1<Throwable>))
    }

    /**
     * Open so getSettingsLangEntries can subclass it to chain the second list, and inner so it can
     * reach the presenter's mViewer.
     */
    open inner class SettingsLangEntrySubscriber : Subscriber<LanguageResponseModel>() {
        override fun onNext(languageEntry: LanguageResponseModel?) {
            mViewer?.onLanguageListLoaded(languageEntry)
        }

        override fun onCompleted() {
            mViewer?.loadingFinished()
        }

        override fun onError(e: Throwable?) {
            mViewer?.loadingFinished()

            // A null throwable or a null message becomes the text "null", because toString is
            // called on a nullable value.
            val eMessage = e?.message.toString()
            mViewer?.showError(eMessage)
        }
    }

    companion object {
        /**
         * Saves the locale through the presenter's data provider and reports the status to the
         * subscriber; a failure also closes the viewer's progress dialog.
         */
        @JvmStatic
        fun performLanguageUpdate(presenter: SettingsLanguagePresenter, locale: String, subscriber: Subscriber<in Boolean?>) {
            try {
                subscriber.onNext(presenter.dataProvider?.updateLanguage(locale))
                subscriber.onCompleted()
                AnalyticsUtil.logSettingsListItemSelected(
                        AnalyticsConstants.SettingsListItemKey.LANGUAGE_UPDATED.value)
            } catch (ex: java.lang.Exception) {
                subscriber.onError(ex)
                presenter.mViewer?.dismissProgressDialog(false)
            }
        }
    }
}
