package com.melnofen.android.bbstudentshared.settings.fragment;

/** The possible notification settings
 */
public enum SettingsNotificationsFragment$NavigationNotificationsSettingsItemType {
    /**
     * Each constant needs a case in toggleNotificationPreference, or its toggle is never saved.
     */
    ITEMS_DUE_TODAY
}
