/*
 * Callbacks the About presenter and adapter use to hand loaded entries and item clicks to the
 * screen.
 */
package com.melnofen.android.bbsettings.about

import com.melnofen.android.base.mvp.AbstractViewer
import com.melnofen.android.bbsettings.adapter.SettingsEntry

interface AboutViewer : AbstractViewer {
    fun onAboutListLoaded(entries: List<SettingsEntry>?)
    fun onAboutItemClick(entry: SettingsEntry)
}
