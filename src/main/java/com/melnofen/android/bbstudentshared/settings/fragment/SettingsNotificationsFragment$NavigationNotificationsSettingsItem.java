/*
 * Data for one notification settings row: its title, entry type and current toggle state.
 */
package com.melnofen.android.bbstudentshared.settings.fragment;

public class SettingsNotificationsFragment$NavigationNotificationsSettingsItem {
    public String title;
    public SettingsNotificationsFragment$NavigationNotificationsSettingsItemType type;
    public boolean toggledOn;
}
