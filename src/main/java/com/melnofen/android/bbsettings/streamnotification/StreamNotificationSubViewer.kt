/*
 * Sub-screen viewer contract whose single callback receives a loaded stream notification model,
 * which may be null.
 */
package com.melnofen.android.bbsettings.streamnotification

import com.melnofen.android.base.mvp.AbstractViewer
import com.melnofen.android.bbsettings.streamnotification.model.StreamNotificationModel

interface StreamNotificationSubViewer : AbstractViewer {
    fun onStreamLoaded(streamNotificationModel: StreamNotificationModel?)
}
