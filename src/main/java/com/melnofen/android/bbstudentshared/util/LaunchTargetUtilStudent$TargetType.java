/*
 * Kinds of launch target an intent can carry: notification or deep link.
 */
package com.melnofen.android.bbstudentshared.util;

public enum LaunchTargetUtilStudent$TargetType {
    NOTIFICATION,
    DEEP_LINKING,
}
