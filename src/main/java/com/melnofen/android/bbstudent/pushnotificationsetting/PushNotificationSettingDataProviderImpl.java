/*
 * Reads and writes push notification settings through the notification settings service. Reading
 * takes two requests in a fixed order, per-category settings and then general settings, and passes
 * both to the mapper to build one PushNotificationSettings. Each save builds a request bean with
 * the mapper and sends one patch request. Per-category enabled flags use the notification settings
 * patch, while the discussion response option and the due date reminder interval use the general
 * settings patch. Nothing is cached here: every call reaches the service, and errors reach the
 * caller as CommonException.
 */
package com.melnofen.android.bbstudent.pushnotificationsetting;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.bbstudent.util.CommonExceptionUtil;
import com.melnofen.android.pushnotificationsetting.PushNotificationSettingDataProvider;
import com.melnofen.android.pushnotificationsetting.data.PushNotificationSettings;
import com.melnofen.mobile.android.bbfoundation.util.ServiceManager;
import com.melnofen.mobile.shared.consts.SharedConst;
import com.melnofen.mobile.models.shared.SharedBaseResponse;
import com.melnofen.mobile.shared.model.notification.NotificationGeneralSettingsResponse;
import com.melnofen.mobile.shared.model.notification.NotificationSettingsResponse;
import com.melnofen.mobile.shared.model.notification.bean.NotificationGeneralSettingsResponseBean;
import com.melnofen.mobile.shared.model.notification.bean.NotificationSettingsResponseBean;
import com.melnofen.mobile.shared.service.BBNotificationSettingsService;

import unnamed.NotificationSettingsMapper;

public class PushNotificationSettingDataProviderImpl extends PushNotificationSettingDataProvider {

    /**
     * Looked up once per instance from the ServiceManager singleton and shared by every method
     * below.
     */
    public final BBNotificationSettingsService notificationSettingsService = ServiceManager.getInstance().get(BBNotificationSettingsService.class);

    @Override
    public PushNotificationSettings getNotificationSettings() throws CommonException {
        NotificationSettingsResponse response = notificationSettingsService.getNotificationSettings();
        // Checked before the second request, so if the first fetch fails, general settings are
        // never requested and no partial result is mapped.
        CommonExceptionUtil.checkException(response);

        NotificationGeneralSettingsResponse generalSettingResponse = notificationSettingsService.getNotificationGeneralSettings();
        CommonExceptionUtil.checkException(generalSettingResponse);

        // The mapper needs both responses, which is why neither fetch can be skipped.
        return NotificationSettingsMapper.toPushNotificationSettings(response, generalSettingResponse);
    }

    @Override
    public void saveEnabledState(PushNotificationSettings.Category category, boolean isEnabled) throws CommonException{
        // Only the enabled flag for one category goes into this bean; other categories are not
        // part of the request.
        NotificationSettingsResponseBean notificationSettingsResponseBean = NotificationSettingsMapper.buildNotificationSettingsBean(category, isEnabled);

        SharedBaseResponse response = notificationSettingsService.patchNotificationSettings(notificationSettingsResponseBean);
        // Nothing is returned, so success is shown only by the absence of a CommonException.
        CommonExceptionUtil.checkException(response);
    }

    @Override
    public void saveDiscussionResponseOption(boolean allowFromInstructor) throws CommonException{
        // A true flag selects FROM_INSTRUCTOR_ONLY and false selects FROM_EVERYONE; the enum's
        // string value is what the request carries.
        String value = allowFromInstructor ? SharedConst.DiscussionResponseRecipients.FROM_INSTRUCTOR_ONLY.value() : SharedConst.DiscussionResponseRecipients.FROM_EVERYONE.value();
        NotificationGeneralSettingsResponseBean notificationGeneralSettingsResponseBean = NotificationSettingsMapper.buildGeneralSettingsBean(PushNotificationSettings.Category.DISCUSSION_RESPONSE, value);

        SharedBaseResponse response = notificationSettingsService.patchGeneralNotificationSettings(notificationGeneralSettingsResponseBean);
        CommonExceptionUtil.checkException(response);
    }

    @Override
    public void saveDueDateReminderInterval(String interval) throws CommonException{
        // The interval string is passed to the mapper unchanged; it is not validated or parsed
        // here.
        NotificationGeneralSettingsResponseBean notificationGeneralSettingsResponseBean = NotificationSettingsMapper.buildGeneralSettingsBean(PushNotificationSettings.Category.DUE_DATE_REMINDER , interval);

        SharedBaseResponse response = notificationSettingsService.patchGeneralNotificationSettings(notificationGeneralSettingsResponseBean);
        CommonExceptionUtil.checkException(response);
    }
}
