/*
 * Callbacks a stream notification settings view implements to receive loaded data, update results,
 * item clicks and loading-dialog toggles.
 */
package com.melnofen.android.bbsettings.streamnotification

import com.melnofen.android.base.mvp.AbstractViewer
import com.melnofen.android.bbsettings.streamnotification.model.StreamCategoryModel
import com.melnofen.android.bbsettings.streamnotification.model.StreamNotificationModel

interface StreamNotificationViewer : AbstractViewer {
    /**
     * The model may be null, so implementations must handle that case.
     */
    fun onStreamLoaded(streamNotificationModel: StreamNotificationModel?)
    fun onStreamUpdated(status: Boolean)
    fun onItemClick(streamCategoryModel: StreamCategoryModel)
    fun showDialogLoading()
    fun dismissDialogLoading()
}
