/*
 * Describes one selectable language: display name, locale string, default flag.
 */
package com.melnofen.android.bbsettings.adapter

class SettingsLanguageEntry(val name: String, val locale: String, val default: Boolean)
