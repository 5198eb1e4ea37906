/*
 * Presenter for the stream notification sub-screen, with no behaviour beyond what BbPresenter
 * provides.
 */
package com.melnofen.android.bbsettings.streamnotification

import com.melnofen.android.appkit.BbPresenter
import com.melnofen.android.bbsettings.dataprovider.SettingDataProvider

class StreamNotificationSubPresenter(view: StreamNotificationSubViewer?, dataProvider: SettingDataProvider?) : BbPresenter<StreamNotificationSubViewer?, SettingDataProvider?>(view, dataProvider) {}
