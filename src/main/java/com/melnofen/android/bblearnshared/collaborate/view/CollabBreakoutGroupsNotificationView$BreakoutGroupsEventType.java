/*
 * Kinds of breakout-group event, which choose the notification's message.
 */
package com.melnofen.android.bblearnshared.collaborate.view;

public enum  CollabBreakoutGroupsNotificationView$BreakoutGroupsEventType {
    BREAKOUT_GROUPS_STARTED, BREAKOUT_GROUPS_SWITCHED, BREAKOUT_GROUPS_FINISHED
}
