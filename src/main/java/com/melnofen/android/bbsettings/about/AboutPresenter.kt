/*
 * Loads About entries from two callables in sequence on the IO scheduler and hands each result to
 * the viewer on the main thread. The viewer shows loading first. After the first source completes,
 * loading is marked finished and the second source starts. The viewer can therefore receive the
 * list twice, with the second list replacing the first. Each subscription is passed to the
 * inherited subscribe.
 */
package com.melnofen.android.bbsettings.about

import com.melnofen.android.appkit.BbPresenter
import com.melnofen.android.bbsettings.adapter.SettingsEntry
import com.melnofen.android.bbsettings.dataprovider.SettingDataProvider
import rx.Observable
import rx.Subscriber
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import unnamed.AboutEntriesCallable
import unnamed.CallbackDispatcher2

open class AboutPresenter(
    viewer: AboutViewer?,
    dataProvider: SettingDataProvider?
) : BbPresenter<AboutViewer, SettingDataProvider>(viewer, dataProvider) {

    /**
     * Shared result handler. Lists go to onAboutListLoaded and completion goes to loadingFinished.
     * An error the viewer classifies as offline shows the offline message with a retry callback;
     * any other error goes to showError.
     */
    open inner class AboutEntrySubscriber : Subscriber<List<SettingsEntry>>() {
        override fun onCompleted() {
            mViewer?.loadingFinished()
        }

        override fun onError(e: Throwable?) {
            val retryCallback = CallbackDispatcher2(0, this@AboutPresenter)
            if (mViewer != null && mViewer.isOfflineModeError(e)) {
                mViewer?.showOfflineMsg(retryCallback)
            } else {
                // A null throwable or message becomes the text "null".
                val errorMsg = e?.message.toString()
                mViewer?.showError(errorMsg)
            }
        }

        override fun onNext(entry: List<SettingsEntry>?) {
            mViewer?.onAboutListLoaded(entry)
        }

    }

    fun getAboutEntries() {
        mViewer?.showLoading()
        val localObs: Observable<List<SettingsEntry>> = Observable.fromCallable(
            AboutEntriesCallable(
                this, 0
            )
        )
        val remoteObs: Observable<List<SettingsEntry>> = Observable.fromCallable(
            AboutEntriesCallable(
                this, 1
            )
        )
        val sub: Subscription =
            localObs.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : AboutEntrySubscriber() {
                    // If the first source fails, Rx calls onError instead of this method, so the
                    // second source never starts.
                    override fun onCompleted() {
                        super.onCompleted()

                        // The second source is loaded only after the first has completed
                        val remoteAbout: Subscription =
                            remoteObs.subscribeOn(Schedulers.io()).observeOn(
                                AndroidSchedulers.mainThread()
                            ).subscribe(object : AboutEntrySubscriber() {})
                        subscribe(remoteAbout)
                    }
                })
        subscribe(sub)
    }
}
