/*
 * Maps each listed category's ordinal to a small fixed number from 1 to 5, so code can switch on a
 * category through plain integers.
 */
package unnamed;

import com.melnofen.android.pushnotificationsetting.data.PushNotificationSettings;

/**
 * Maps each push notification category to its switch case index.
 */
public abstract class PushCategoryOrdinalMap {
    /**
     * Sized by the category count at class load; ordinals of categories not assigned below keep 0.
     */
    public static final int[] $SwitchMap$com$blackboard$android$pushnotificationsetting$data$PushNotificationSettings$Category = new int[PushNotificationSettings.Category.values().length];

    static {
        // Each entry is set in its own try. If a constant is absent at run time, NoSuchFieldError
        // is swallowed, and the remaining entries are still filled.
        try {
            $SwitchMap$com$blackboard$android$pushnotificationsetting$data$PushNotificationSettings$Category[PushNotificationSettings.Category.NEW_CONTENT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$android$pushnotificationsetting$data$PushNotificationSettings$Category[PushNotificationSettings.Category.NEW_GRADES.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$android$pushnotificationsetting$data$PushNotificationSettings$Category[PushNotificationSettings.Category.DISCUSSION_RESPONSE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$android$pushnotificationsetting$data$PushNotificationSettings$Category[PushNotificationSettings.Category.DUE_DATE_REMINDER.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$android$pushnotificationsetting$data$PushNotificationSettings$Category[PushNotificationSettings.Category.NEW_COURSE_MESSAGES.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
    }
}
