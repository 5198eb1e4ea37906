/*
 * Maps notification action types to fixed integer ids and back.
 */
package com.melnofen.android.bblearnshared.notification;

/**
 * Notification action type.
 */
public enum NotificationType {
    COLLAB_ONGOING(1),
    COLLAB_JOIN(2);

    private final int id;

    public int getId() {
        return id;
    }

    NotificationType(int typeId) {
        this.id = typeId;
    }

    /**
     * Linear search over all constants; an id with no match, such as 3, returns null, so callers
     * must handle null.
     */
    public static NotificationType getTypeFromId(int id) {
        for (NotificationType type : NotificationType.values()) {
            if (type.getId() == id) {
                return type;
            }
        }
        return null;
    }
}
