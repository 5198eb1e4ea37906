/*
 * Pairs a group title with the settings entries listed under it.
 */
package com.melnofen.android.bbsettings.adapter

class SettingsEntryGroup(val groupTitle: String, val items: ArrayList<SettingsEntry>)
