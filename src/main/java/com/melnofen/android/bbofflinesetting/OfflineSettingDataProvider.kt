/*
 * Declares the data operations the offline-setting presenter relies on: reading and writing the
 * setting, clearing downloaded files and cancelling that clear.
 */
package com.melnofen.android.bbofflinesetting

import com.melnofen.android.appkit.dataprovider.BaseDataProviderImpl
import com.melnofen.android.base.BbBaseApplication
import com.melnofen.android.bbofflinesetting.data.OfflineSetting
import com.melnofen.android.bbofflinesetting.data.SettingData

abstract class OfflineSettingDataProvider : BaseDataProviderImpl() {

    val defaultAvailableBytes: Long
        get() {
            val context = BbBaseApplication.getInstance()
            // Reports the usable bytes of the app's files directory, falling back to 0 when there
            // is no application instance or no directory.
            return context?.filesDir?.usableSpace ?: 0
        }

    abstract fun getOfflineSetting(): OfflineSetting?

    abstract fun setOfflineSetting(settingData: SettingData)

    abstract fun clearDownloadedFiles(): Boolean

    abstract fun cancelClearDownloadedFiles()
}
