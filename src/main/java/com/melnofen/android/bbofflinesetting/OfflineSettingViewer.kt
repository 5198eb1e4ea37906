/*
 * Defines what the presenter may ask of its screen: availability checks, access to the content
 * viewer, and showing, dismissing or finishing the two clear-files dialogs.
 */
package com.melnofen.android.bbofflinesetting

import com.melnofen.android.base.mvp.AbstractViewer
import com.melnofen.android.bbofflinesetting.view.ContentViewer

interface OfflineSettingViewer : AbstractViewer {

    fun isViewAvailable(): Boolean

    fun getContentViewer(): ContentViewer?

    fun isContentViewerAvailable(): Boolean

    fun showClearConfirmDialog()

    fun dismissClearConfirmDialog()

    fun showClearProgressDialog()

    fun finishClearProgressDialog(ok: Boolean)
}
