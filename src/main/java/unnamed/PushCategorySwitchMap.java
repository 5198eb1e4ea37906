/*
 * Maps each PushNotificationSettings.Category ordinal to a case number (NEW_CONTENT 1, NEW_GRADES
 * 2, NEW_COURSE_MESSAGES 3), filled once at class initialization for switches over the enum.
 */
package unnamed;

import com.melnofen.android.pushnotificationsetting.data.PushNotificationSettings;

public abstract class PushCategorySwitchMap {
    public static final int[] $SwitchMap$com$blackboard$android$pushnotificationsetting$data$PushNotificationSettings$Category = new int[PushNotificationSettings.Category.values().length];

    static {
        // A NoSuchFieldError from a constant absent at run time is swallowed entry by entry,
        // leaving that slot at 0, the same as any unlisted constant.
        try {
            $SwitchMap$com$blackboard$android$pushnotificationsetting$data$PushNotificationSettings$Category[PushNotificationSettings.Category.NEW_CONTENT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$android$pushnotificationsetting$data$PushNotificationSettings$Category[PushNotificationSettings.Category.NEW_GRADES.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$android$pushnotificationsetting$data$PushNotificationSettings$Category[PushNotificationSettings.Category.NEW_COURSE_MESSAGES.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
