/*
 * Kinds of entries offered in the main settings list.
 */
package com.melnofen.android.bbstudentshared.settings.fragment;

public enum SettingsMainListFragment$SettingsItemType {
    NOTIFICATIONS,
    UPDATE_PERSONAL_INFO,
}
