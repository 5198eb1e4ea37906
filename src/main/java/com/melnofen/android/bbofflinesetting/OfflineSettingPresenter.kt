/*
 * Holds the setting shown on screen in mOfflineSetting and moves the I/O off the main thread with
 * RxJava. loadOfflineSetting reads the stored setting on the io scheduler, then on the main thread
 * normalizes it and pushes it into the content view. Toggling wifi-only or auto-sync updates
 * mOfflineSetting and commits it in the background only when the value really changed. Tapping the
 * summary starts the confirm-then-clear flow, and its result finishes the progress dialog. Every
 * subscription goes through the base class's subscribe, and load and commit errors are ignored.
 */
package com.melnofen.android.bbofflinesetting

import androidx.annotation.VisibleForTesting
import com.melnofen.android.appkit.BbPresenter
import com.melnofen.android.bbofflinesetting.data.OfflineSetting
import com.melnofen.android.bbofflinesetting.data.SettingData
import com.melnofen.android.bbofflinesetting.view.ContentViewer
import com.melnofen.android.bbofflinesetting.view.OfflineSettingLayout
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import unnamed.OfflineSettingOnSubscribe

open class OfflineSettingPresenter(view: OfflineSettingViewer?, dataProvider: OfflineSettingDataProvider?)
    : BbPresenter<OfflineSettingViewer, OfflineSettingDataProvider>(view, dataProvider), OfflineSettingLayout.OnContentViewInteractionListener {

    @VisibleForTesting
    @JvmField
    var mOfflineSetting: OfflineSetting = OfflineSetting()

    @VisibleForTesting
    fun onOfflineSettingLoaded(offlineSetting: OfflineSetting?) {
        applyToCurOfflineSetting(offlineSetting)
        updateContentView()
    }

    @VisibleForTesting
    fun applyToCurOfflineSetting(offlineSetting: OfflineSetting?) {
        // Starts from defaults and overrides them from the loaded setting. A null setting gives
        // the provider's available bytes (0 without a provider), 0 downloaded bytes and both
        // switches on.
        var availableBytes = dataProvider?.defaultAvailableBytes ?: 0L
        var downloadedBytes = MIN_DOWNLOADED_BYTES
        var wifiOnly = DEFAULT_WIFI_ONLY
        var autoSync = DEFAULT_AUTO_SYNC

        offlineSetting?.let {
            // Downloaded bytes below MIN_DOWNLOADED_BYTES are raised to it, so -5 becomes 0; a
            // negative available count, such as -1, falls back to the provider's
            // defaultAvailableBytes.
            downloadedBytes = if (it.downloadedBytes < downloadedBytes) downloadedBytes else it.downloadedBytes
            availableBytes = if (it.availableBytes < 0) availableBytes else it.availableBytes
            wifiOnly = it.isWifiOnly
            autoSync = it.isAutoSync
        }

        mOfflineSetting.downloadedBytes = downloadedBytes
        mOfflineSetting.availableBytes = availableBytes
        mOfflineSetting.isWifiOnly = wifiOnly
        mOfflineSetting.isAutoSync = autoSync
    }

    @VisibleForTesting
    fun commitSettingData() {
        // Runs on io with no observeOn, and both outcomes are ignored, so a failed commit leaves
        // the screen showing the toggled value.
        val settingObservable = Observable.create(OfflineSettingOnSubscribe(this, 1))
                .subscribeOn(Schedulers.io())
        subscribe(settingObservable.subscribe(
                { response ->
                    // do nothing
                },
                { error ->
                    // do nothing
                }))
    }

    @VisibleForTesting
    fun createSettingData(): SettingData {
        // Only the two switches go into SettingData; the byte counts are not part of it.
        return SettingData(mOfflineSetting.isWifiOnly, mOfflineSetting.isAutoSync)
    }

    @VisibleForTesting
    fun clearDownloadFiles() {
        // observeOn moves the result to the main thread because it updates the dialog. Success is
        // reported only when the observable emits, and onError reports failure.
        val clearObservable = Observable.create(OfflineSettingOnSubscribe(this, 0))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        subscribe(clearObservable.subscribe(
                {
                        finishClearProgressDialog(true)
                },
                {
                        finishClearProgressDialog(false)
                }))
    }

    @VisibleForTesting
    fun updateContentView() {
        // The !! throws if no viewer is attached. This method is reached on the main thread
        // through loadOfflineSetting's observeOn.
        if (mViewer!!.isContentViewerAvailable()) {
            val contentViewer = mViewer!!.getContentViewer()
            contentViewer?.setSummaryContent(mOfflineSetting.downloadedBytes, mOfflineSetting.availableBytes)
            contentViewer?.setWifiOnly(mOfflineSetting.isWifiOnly)
            contentViewer?.setAutoSync(mOfflineSetting.isAutoSync)
            contentViewer?.shouldTrackMetrics()
        }
    }

    @VisibleForTesting
    fun finishClearProgressDialog(ok: Boolean) {
        // The view is checked again because the clear can finish after the fragment has left its
        // activity.
        mViewer?.let {
            if (it.isViewAvailable()) {
                it.finishClearProgressDialog(ok)
            }
        }
    }

    fun loadOfflineSetting() {
        // defer runs the provider read at subscription time on the io thread rather than when the
        // observable is built. A null dataProvider makes the !! throw there, and that error goes
        // to the ignored error handler. A null response leaves every field at its default.
        val offlineSettingObservable = Observable.defer { Observable.just(dataProvider!!.getOfflineSetting()) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        subscribe(offlineSettingObservable.subscribe(
                { response ->
                    onOfflineSettingLoaded(response as? OfflineSetting)
                },
                { error ->
                    // do nothing
                }))
    }

    fun stopClearDownloadFiles() {
        // Cancels a running clear, called from the fragment's onDestroyView; both outcomes are
        // ignored.
        val clearObservable = Observable.create(OfflineSettingOnSubscribe(this, 2))
                .subscribeOn(Schedulers.io())
        subscribe(clearObservable.subscribe(
                { response ->
                        // do nothing
                },
                { error ->
                        // do nothing
                }))
    }

    override fun onWifiOnlyCheckedChanged(contentViewer: ContentViewer?, checked: Boolean) {
        // Returning on an unchanged value means a callback that repeats the current state writes
        // nothing.
        if (mOfflineSetting.isWifiOnly == checked) {
            return
        }
        mOfflineSetting.isWifiOnly = checked
        commitSettingData()
    }

    override fun onAutoSyncCheckedChanged(contentViewer: ContentViewer?, checked: Boolean) {
        if (mOfflineSetting.isAutoSync == checked) {
            return
        }
        mOfflineSetting.isAutoSync = checked
        commitSettingData()
    }

    override fun onSummaryContentClicked(contentViewer: ContentViewer?) {
        // The !! on mViewer throws if no viewer is attached.
        if (!mViewer!!.isViewAvailable()) {
            return
        }
        mViewer!!.showClearConfirmDialog()
    }

    fun onTapClearConfirmDialogPrimaryButton() {
        // The confirm dialog closes and the progress dialog opens before the clear starts, so the
        // clear's result always finds a progress dialog to finish.
        val viewer = mViewer
        if (viewer != null && viewer.isViewAvailable()) {
            viewer.dismissClearConfirmDialog()
            viewer.showClearProgressDialog()
            clearDownloadFiles()
        }
    }

    fun onTapClearConfirmDialogSecondaryButton() {
        val viewer = mViewer
        if (viewer != null && viewer.isViewAvailable()) {
            viewer.dismissClearConfirmDialog()
        }
    }

    companion object {

        /**
         * Floor for downloaded bytes and the switch defaults used when no setting is loaded.
         */
        @VisibleForTesting
        @JvmField
        val MIN_DOWNLOADED_BYTES: Long = 0

        @VisibleForTesting
        @JvmField
        val DEFAULT_WIFI_ONLY = true

        @VisibleForTesting
        @JvmField
        val DEFAULT_AUTO_SYNC = true
    }
}
