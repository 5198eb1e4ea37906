/*
 * Plain data for one main settings row: texts, icon resource and entry type.
 */
package com.melnofen.android.bbstudentshared.settings.fragment;

public class SettingsMainListFragment$SettingsItem {
    public String title;
    public String subtitle;
    public SettingsMainListFragment$SettingsItemType type;
    public int iconResId;
}
