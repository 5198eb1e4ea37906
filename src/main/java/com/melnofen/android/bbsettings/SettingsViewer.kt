/*
 * Declares the callbacks SettingsPresenter uses to return loaded settings in flat or grouped form,
 * plus the entry click the screen handles.
 */
package com.melnofen.android.bbsettings

import com.melnofen.android.base.mvp.AbstractViewer
import com.melnofen.android.bbsettings.adapter.SettingsEntry
import com.melnofen.android.bbsettings.adapter.SettingsEntryGroup

interface SettingsViewer : AbstractViewer {
    fun onSettingListLoaded(settingsEntries: List<SettingsEntry>?)
    fun onSettingListLoadedNew(settingsEntries: List<SettingsEntryGroup>?)
    fun onItemClick(settingsEntry: SettingsEntry?)
}
