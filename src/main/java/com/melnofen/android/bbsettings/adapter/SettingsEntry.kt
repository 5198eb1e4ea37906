/*
 * Holds one settings row's texts and target component, storing the type as its index and deriving
 * the icon from that index.
 */
package com.melnofen.android.bbsettings.adapter

import com.melnofen.android.bbsettings.util.SettingsType

class SettingsEntry(val name: String, val subName: String, val targetComponent: String, type: SettingsType) {
    val type: Int
    val icon: Int
        get() = SettingsType.fromKey(type)

    init {
        this.type = type.index
    }
}
