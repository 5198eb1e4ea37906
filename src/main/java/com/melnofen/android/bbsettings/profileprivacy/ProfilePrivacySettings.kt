/*
 * Three profile privacy levels; fromValue returns the level whose ordinal equals the given
 * integer.
 */
package com.melnofen.android.bbsettings.profileprivacy

enum class ProfilePrivacySettings(value: Int) {
    NOBODY(0), CLASSMATES(1), EVERYONE(2);

    companion object {
        fun fromValue(value: Int): ProfilePrivacySettings {
            return values().first { it.ordinal == value }
        }
    }
}
