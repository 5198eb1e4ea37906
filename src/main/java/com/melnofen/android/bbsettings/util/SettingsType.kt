/*
 * Pairs each settings entry with a numeric index and a drawable icon resource, and maps an index
 * back to that entry's icon id.
 */
package com.melnofen.android.bbsettings.util

import com.melnofen.android.bbsettings.R

enum class SettingsType(var index: Int, var iconResID: Int) {

    PUSH_NOTIFICATIONS(0,R.drawable.bbsettings_push_notification_bell_default),
    OFFLINE_CONTENT(1,R.drawable.bbsettings_offline_content_default),
    HELP(2,R.drawable.bbsettings_help_default),
    TOUCH_ID(3,R.drawable.bbsettings_touch_id_default),
    LOGOUT(4,R.drawable.bbsettings_logout_default),

    PLANNER_DISCOVERY(5,R.drawable.bbsettings_planner_discovery_default),
    LANGUAGE(6,R.drawable.bbsettings_language_default),
    PRIVACY(7,R.drawable.bbsettings_privacy_default),
    STREAM_NOTIFICATION(8,R.drawable.bbsettings_stream_notification_default),
    EMAIL_NOTIFICATION(9, R.drawable.bbsettings_email_notification_default),

    ACCESSIBILITY(10,R.drawable.bbsettings_about_accessibility),
    INSTITUTION_POLICY(11,R.drawable.bbsettings_institution_policy_default),
    FEEDBACK(12,R.drawable.bbsettings_feedback_default),
    PRIVACY_POLICY(13,R.drawable.bbsettings_privacy_policy_default),
    RELEASE_NOTES(14,R.drawable.bbsettings_about_release_notes),
    TERMS_OF_USE(15,R.drawable.bbsettings_about_terms_of_use);

    companion object {
        /**
         * Scans the entries in declaration order and returns the icon of the first whose index
         * matches; for example, fromKey(3) gives the TOUCH_ID icon, while fromKey(16) or a
         * negative index matches nothing and yields -1.
         */
        fun fromKey(index: Int): Int {
            for (type in SettingsType.values()) {
                if (type.index == index) {
                    return type.iconResID
                }
            }
            return -1
        }
    }

}
