/*
 * Loads settings entries off the main thread with RxJava and hands them to the viewer. The grouped
 * load runs two fetches one after the other, both delivered on the main thread. Each fetch goes
 * through a subscriber that forwards results, ends loading and sends errors to an offline or error
 * message. Every subscription is passed to the base presenter's subscribe.
 */
package com.melnofen.android.bbsettings

import com.melnofen.android.appkit.BbPresenter
import com.melnofen.android.bbsettings.adapter.SettingsEntry
import com.melnofen.android.bbsettings.adapter.SettingsEntryGroup
import com.melnofen.android.bbsettings.dataprovider.SettingDataProvider
import rx.Observable
import rx.Subscriber
import rx.functions.Action1
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import unnamed.DataLoadOnSubscribe
import unnamed.MultiTypeCallback
import unnamed.MultiplexedCallback
import unnamed.SettingFetchCallable

class SettingsPresenter(viewer: SettingsViewer?, dataProvider: SettingDataProvider?) :
    BbPresenter<SettingsViewer, SettingDataProvider>(
        viewer,
        dataProvider
    ) {
    fun loadSettingsEntries() {
        // No observeOn is applied here, so onLoaded is not moved to the main thread. The
        // fragment's onSettingListLoaded posts to the UI thread itself.
        val observable = Observable.create<List<SettingsEntry>>(DataLoadOnSubscribe(3, this) as Observable.OnSubscribe<List<SettingsEntry>>)
            .subscribeOn(Schedulers.io())
        val onLoaded: (List<SettingsEntry>?) -> Unit = { result ->
            mViewer?.onSettingListLoaded(result)
        }
        subscribe(observable.subscribe(onLoaded, MultiTypeCallback(14) as Action1<Throwable>))
    }

    fun loadSettingsEntriesNew(showScreen: String) {
        // Loading is shown once, but loadingFinished runs after each fetch completes: first before
        // the second fetch starts, then again at the end. If the first fetch fails, onCompleted
        // does not run and the second fetch never starts.
        mViewer?.showLoading()
        val firstLoad = Observable.fromCallable(SettingFetchCallable(this, showScreen, 0))
        val secondLoad = Observable.fromCallable(SettingFetchCallable(this, showScreen, 1))

       // The second load starts only after the first one has completed.
       subscribe(firstLoad.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SettingsEntrySubscriber(showScreen) {
                    override fun onCompleted() {
                        super.onCompleted()
                        subscribe(secondLoad.subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(object : SettingsEntrySubscriber(showScreen) {}))
                    }
                }))
    }

    /**
     * Declared open and inner so the anonymous subclasses can override onCompleted and reach the
     * enclosing presenter's mViewer.
     */
    open inner class SettingsEntrySubscriber(val showScreen: String) :
            Subscriber<List<SettingsEntryGroup>?>() {

        /**
         * fromCallable emits a single value, so this runs once per fetch, on the main thread
         * because of observeOn.
         */
        override fun onNext(entry: List<SettingsEntryGroup>?) {
            mViewer?.onSettingListLoadedNew(entry)
        }

        override fun onCompleted() {
            mViewer?.loadingFinished()
        }

        override fun onError(e: Throwable?) {
            val listener = MultiplexedCallback(10, this@SettingsPresenter, this)
            // An offline error shows the offline message with the listener built above. Any other
            // error shows its message text; a null throwable or a null message becomes the string
            // "null".
            if (mViewer != null && mViewer!!.isOfflineModeError(e)) {
                mViewer?.showOfflineMsg(listener)
            } else {
                val msg = e?.message.toString()
                mViewer?.showError(msg)
            }
        }
    }
}
