/*
 * Builds the notification settings screen's model from two core responses, and builds
 * single-change request beans in the other direction. toPushNotificationSettings walks the
 * per-category beans and fills the matching item, taking the due-date interval and the discussion
 * recipients from the general settings response. categoryKey maps a screen category to the core
 * key that a change request carries. The class holds no state, and all of its methods are static.
 */
package unnamed;

import com.melnofen.android.pushnotificationsetting.data.DiscussionResponseSettings;
import com.melnofen.android.pushnotificationsetting.data.DueDateReminderSettings;
import com.melnofen.android.pushnotificationsetting.data.PushNotificationSettings;
import com.melnofen.android.pushnotificationsetting.data.PushNotificationSettingsItem;
import com.melnofen.mobile.shared.consts.SharedConst;
import com.melnofen.mobile.shared.model.notification.NotificationGeneralSettingsResponse;
import com.melnofen.mobile.shared.model.notification.NotificationSettingsResponse;
import com.melnofen.mobile.shared.model.notification.bean.NotificationGeneralSettingsBean;
import com.melnofen.mobile.shared.model.notification.bean.NotificationGeneralSettingsListBean;
import com.melnofen.mobile.shared.model.notification.bean.NotificationGeneralSettingsResponseBean;
import com.melnofen.mobile.shared.model.notification.bean.NotificationSettingsBean;
import com.melnofen.mobile.shared.model.notification.bean.NotificationSettingsResponseBean;

import java.util.ArrayList;

/**
 * Converts between the push notification settings screen's model and the notification settings
 * of the native core: one setting per category (AVAIL, GRA_UPDATED, DUE, DISC_RESPONSE, CM_RCVD),
 * plus the general settings that carry the due-date reminder interval and who may trigger
 * discussion response notifications.
 */
public final class NotificationSettingsMapper {

    /**
     * The constructor is private so that the class is never instantiated.
     */
    private NotificationSettingsMapper() {
    }

    /**
     * Either response may be null. With a null general response the category items are still
     * filled, with a null reminder interval and instructorOnly false. With a null per-category
     * response or list, the caller gets an empty PushNotificationSettings.
     */
    public static PushNotificationSettings toPushNotificationSettings(NotificationSettingsResponse response,
                                                                      NotificationGeneralSettingsResponse generalResponse) {
        PushNotificationSettings settings = new PushNotificationSettings();
        // The general beans are read once before the loop, so the DUE and DISC_RESPONSE cases can
        // use them whatever order the categories arrive in.
        NotificationGeneralSettingsListBean general = generalResponse != null ? generalResponse.getSettingsBean() : null;
        NotificationGeneralSettingsBean reminder = general != null ? general.getReminder_interval() : null;
        NotificationGeneralSettingsBean recipients = general != null ? general.getPush_discussion_response_recipients() : null;

        ArrayList<NotificationSettingsBean> beans = response != null ? response.getSettingsBeans() : null;
        if (beans == null) {
            // No category list means no setter is called on the new settings object.
            return settings;
        }
        for (NotificationSettingsBean bean : beans) {
            // Null beans and beans without a category are skipped rather than ending the loop.
            if (bean == null || bean.getCategory() == null) {
                continue;
            }
            // If the list holds the same category twice, the later bean's setter call replaces the
            // earlier item. For example, AVAIL enabled followed by AVAIL disabled yields a
            // disabled new content item.
            switch (SharedConst.NotificationSettingsKey.getTypeFromValue(bean.getCategory())) {
                case AVAIL:
                    settings.setNewContentSettings(new PushNotificationSettingsItem(bean.isCanUserChange(), bean.isEnabled()));
                    break;
                case GRA_UPDATED:
                    settings.setNewGradesSettings(new PushNotificationSettingsItem(bean.isCanUserChange(), bean.isEnabled()));
                    break;
                case DUE:
                    // The interval string is passed on as the core gave it, and is null when there
                    // is no reminder bean.
                    settings.setDueDateReminderSettings(new DueDateReminderSettings(bean.isCanUserChange(), bean.isEnabled(),
                            reminder != null ? reminder.getAttributeValue() : null));
                    break;
                case DISC_RESPONSE:
                    // Only FROM_INSTRUCTOR_ONLY makes this true. Any other recipients value, or a
                    // missing recipients bean, gives false.
                    boolean instructorOnly = recipients != null
                            && SharedConst.DiscussionResponseRecipients.getTypeFromValue(recipients.getAttributeValue())
                            == SharedConst.DiscussionResponseRecipients.FROM_INSTRUCTOR_ONLY;
                    settings.setDiscussionResponseSettings(new DiscussionResponseSettings(bean.isCanUserChange(), bean.isEnabled(), instructorOnly));
                    break;
                case COURSE_MESSAGE_RECEIVED:
                    settings.setNewCourseMessages(new PushNotificationSettingsItem(bean.isCanUserChange(), bean.isEnabled()));
                    break;
                // Keys with no matching screen item are ignored.
                default:
                    break;
            }
        }
        return settings;
    }

    /**
     * The change of one category's switch, as the native core takes it.
     */
    public static NotificationSettingsResponseBean buildNotificationSettingsBean(PushNotificationSettings.Category category, boolean isEnabled) {
        NotificationSettingsBean setting = new NotificationSettingsBean();
        // The core reads the category key's value, so categoryKey and the switch in
        // toPushNotificationSettings must map the same pairs.
        setting.setCategory(categoryKey(category).value());
        setting.setEnabled(isEnabled);
        // A change sent from the screen always marks the setting as user-changeable.
        setting.setCanUserChange(true);

        ArrayList<NotificationSettingsBean> list = new ArrayList<>();
        list.add(setting);
        NotificationSettingsResponseBean bean = new NotificationSettingsResponseBean();
        // The outer bean is always marked enabled and carries the one changed setting as its only
        // element.
        bean.setEnabled(true);
        bean.setSettings(list);
        return bean;
    }

    /**
     * The change of a general setting: the discussion response recipients ("I" or "E") or the
     * due-date reminder interval.
     */
    public static NotificationGeneralSettingsResponseBean buildGeneralSettingsBean(PushNotificationSettings.Category category, String value) {
        NotificationGeneralSettingsBean setting = new NotificationGeneralSettingsBean();
        setting.setAttributeValue(value);
        setting.setCanUserChange(true);

        NotificationGeneralSettingsListBean list = new NotificationGeneralSettingsListBean();
        // Only DISCUSSION_RESPONSE writes the recipients attribute. Every other category, not just
        // DUE_DATE_REMINDER, writes the reminder interval.
        if (category == PushNotificationSettings.Category.DISCUSSION_RESPONSE) {
            setting.setAttributeName("push_discussion_response_recipients");
            list.setPush_discussion_response_recipients(setting);
        } else {
            setting.setAttributeName("reminder_interval");
            list.setReminder_interval(setting);
        }
        NotificationGeneralSettingsResponseBean bean = new NotificationGeneralSettingsResponseBean();
        bean.setSettings(list);
        return bean;
    }

    /**
     * A null category makes the enum switch throw NullPointerException.
     */
    public static SharedConst.NotificationSettingsKey categoryKey(PushNotificationSettings.Category category) {
        switch (category) {
            case NEW_CONTENT:
                return SharedConst.NotificationSettingsKey.AVAIL;
            case NEW_GRADES:
                return SharedConst.NotificationSettingsKey.GRA_UPDATED;
            case DUE_DATE_REMINDER:
                return SharedConst.NotificationSettingsKey.DUE;
            case DISCUSSION_RESPONSE:
                return SharedConst.NotificationSettingsKey.DISC_RESPONSE;
            // NEW_COURSE_MESSAGES and any category not listed above both map to
            // COURSE_MESSAGE_RECEIVED.
            case NEW_COURSE_MESSAGES:
            default:
                return SharedConst.NotificationSettingsKey.COURSE_MESSAGE_RECEIVED;
        }
    }
}
