/*
 * Callback that receives the type of a clicked main settings entry.
 */
package com.melnofen.android.bbstudentshared.settings.fragment;

public interface SettingsMainListFragment$SettingsListItemClick {
    void onSettingsListItemClick(SettingsMainListFragment$SettingsItemType itemType);
}
