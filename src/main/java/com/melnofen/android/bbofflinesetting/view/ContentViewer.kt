/*
 * Lets a controller push switch states and storage sizes into a settings view and turn on metric
 * tracking.
 */
package com.melnofen.android.bbofflinesetting.view

import androidx.annotation.RestrictTo

@RestrictTo(RestrictTo.Scope.LIBRARY)
interface ContentViewer {

    fun setAutoSync(checked: Boolean)

    fun setSummaryContent(downloadedSize: Long, availableSize: Long)

    fun setWifiOnly(checked: Boolean)

    fun shouldTrackMetrics()
}
