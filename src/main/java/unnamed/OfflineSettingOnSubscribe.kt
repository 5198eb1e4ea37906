/*
 * Runs one offline-setting operation for an RxJava subscriber, chosen by type. 0 clears downloaded
 * files and reloads the setting, 1 saves the presenter's setting data, and any other value cancels
 * clearing. Each branch emits one value and then completes, except that a failed save is reported
 * as an error.
 */
package unnamed

import com.melnofen.android.bbofflinesetting.OfflineSettingDataProvider
import com.melnofen.android.bbofflinesetting.OfflineSettingPresenter
import com.melnofen.android.googleanalytics.AnalyticsConstants
import com.melnofen.android.googleanalytics.AnalyticsUtil
import rx.Observable
import rx.Subscriber

class OfflineSettingOnSubscribe(val presenter: OfflineSettingPresenter, val type: Int) : Observable.OnSubscribe<Any>
{
    override fun call(subscriber: Subscriber<in Any>)
    {
        when(type)
        {
            // Delete the downloaded offline content
            0 -> {
                // Throws if the provider is null or is not an OfflineSettingDataProvider.
                val clearDownloadedFiles : Boolean = (presenter.getDataProvider()!! as OfflineSettingDataProvider).clearDownloadedFiles()
                presenter.loadOfflineSetting()
                subscriber.onNext(clearDownloadedFiles)
                subscriber.onCompleted()
                // This runs after onCompleted, so the selection is logged only once the subscriber
                // has been finished.
                AnalyticsUtil.logSettingsListItemSelected(AnalyticsConstants.SettingsListItemKey.DELETE_OFFLINE_CONTENT.value)
            }

            // Save the current offline setting
            1 ->{
                // Only the save branch catches exceptions; other branches let them escape call.
                try{
                    (presenter.getDataProvider()!! as OfflineSettingDataProvider).setOfflineSetting(presenter.createSettingData())
                    subscriber.onNext(true)
                    subscriber.onCompleted()
                }catch (e : Exception){
                    subscriber.onError(e)
                }
            }

            else -> {
                (presenter.getDataProvider()!! as OfflineSettingDataProvider).cancelClearDownloadedFiles()
                subscriber.onNext(true)
                subscriber.onCompleted()
            }
        }
    }

}
