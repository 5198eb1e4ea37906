package com.melnofen.android.collaborate.base;

/**
 * The enum of Collab notification type
 */

public enum NotificationType {
    /**
     * Ids are matched back by getTypeFromId. They must stay unique, because the first match wins.
     */
    COLLAB_ONGOING(1), COLLAB_JOIN(2);
    private final int id;

    NotificationType(int id) {
        this.id = id;
    }

    /**
     * @return The notification type id
     */
    public int getId() {
        return id;
    }

    /**
     * Get notification type using type id.
     *
     * @param id The type id
     * @return The notification type
     */
    public static NotificationType getTypeFromId(int id) {
        // Linear scan over all values. An unknown id returns null, so callers need a null check.
        for (NotificationType type : NotificationType.values()) {
            if (type.getId() == id) {
                return type;
            }
        }

        return null;
    }
}
