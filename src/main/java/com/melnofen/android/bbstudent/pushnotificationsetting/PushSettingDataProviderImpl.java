/*
 * Reads and saves push notification settings through the notification settings service and reports
 * outcomes as Boolean values. A read fetches per-category settings, from getNotificationSettings
 * or from cacheNotificationSettings depending on forceRefresh, and then general settings, then
 * maps both into one PushNotificationSettings. The save methods differ in how they report errors:
 * saveEnabledState logs a failed check and returns false. The two general-settings saves let
 * CommonException propagate, and when the check passes they return true only for HTTP 200. The
 * service is looked up once per instance and shared by all methods.
 */
package com.melnofen.android.bbstudent.pushnotificationsetting;

import androidx.annotation.Nullable;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.bbstudent.util.CommonExceptionUtil;
import com.melnofen.android.pushnotificationsetting.data.PushNotificationSettings;
import com.melnofen.android.pushnotificationsetting.uinew.PushSettingDataProvider;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.ServiceManager;
import com.melnofen.mobile.shared.consts.SharedConst;
import com.melnofen.mobile.models.shared.SharedBaseResponse;
import com.melnofen.mobile.shared.model.notification.NotificationGeneralSettingsResponse;
import com.melnofen.mobile.shared.model.notification.NotificationSettingsResponse;
import com.melnofen.mobile.shared.model.notification.bean.NotificationGeneralSettingsResponseBean;
import com.melnofen.mobile.shared.model.notification.bean.NotificationSettingsResponseBean;
import com.melnofen.mobile.shared.service.BBNotificationSettingsService;

import java.net.HttpURLConnection;

import unnamed.NotificationSettingsMapper;

public class PushSettingDataProviderImpl extends PushSettingDataProvider {

    public final BBNotificationSettingsService notificationSettingsService = ServiceManager.getInstance().get(BBNotificationSettingsService.class);

    @Override
    public PushNotificationSettings getNotificationSettings(Boolean forceRefresh) throws CommonException {

        NotificationSettingsResponse response;
        // A null or false forceRefresh uses getNotificationSettings; only Boolean.TRUE switches to
        // cacheNotificationSettings. The null test comes first so unboxing never meets a null.
        if (forceRefresh == null || !forceRefresh) {
            response = notificationSettingsService.getNotificationSettings();
        } else {
            response = notificationSettingsService.cacheNotificationSettings();
        }
        CommonExceptionUtil.checkException(response);

        // General settings always come from getNotificationGeneralSettings, whatever forceRefresh
        // is.
        NotificationGeneralSettingsResponse generalSettingResponse = notificationSettingsService.getNotificationGeneralSettings();
        CommonExceptionUtil.checkException(generalSettingResponse);

        return NotificationSettingsMapper.toPushNotificationSettings(response, generalSettingResponse);
    }

    @Override
    @Nullable
    public Boolean saveEnabledState(@Nullable PushNotificationSettings.Category type, @Nullable Boolean isEnabled) throws CommonException {
        // Both arguments are nullable and reach the mapper as given; no null check happens here.
        NotificationSettingsResponseBean notificationSettingsResponseBean = NotificationSettingsMapper.buildNotificationSettingsBean(type, isEnabled);

        SharedBaseResponse  response = notificationSettingsService.patchNotificationSettings(notificationSettingsResponseBean);

        // A CommonException from the check is logged under this class's tag and turned into false,
        // so callers get a result instead of an exception for a rejected response.
        try {
            CommonExceptionUtil.checkException(response);
            return true;
        } catch (CommonException e) {
            Logr.error("PushSettingDataProviderImpl", "Exception caught", e);
            return false;
        }
    }

    @Override
    public Boolean saveDiscussionResponseOption(boolean allowFromInstructor) throws CommonException{
        String value = allowFromInstructor ? SharedConst.DiscussionResponseRecipients.FROM_INSTRUCTOR_ONLY.value() : SharedConst.DiscussionResponseRecipients.FROM_EVERYONE.value();
        NotificationGeneralSettingsResponseBean notificationGeneralSettingsResponseBean = NotificationSettingsMapper.buildGeneralSettingsBean(
                PushNotificationSettings.Category.DISCUSSION_RESPONSE, value);

        SharedBaseResponse response = notificationSettingsService.patchGeneralNotificationSettings(notificationGeneralSettingsResponseBean);
        CommonExceptionUtil.checkException(response);

        // True needs exactly status 200 after the check passes; for example, a 204 reply returns
        // false even though no exception was thrown.
        return response.GetOriginalHttpStatusCode() == HttpURLConnection.HTTP_OK;
    }

    @Override
    public Boolean saveDueDateReminderInterval(String interval) throws CommonException{
        NotificationGeneralSettingsResponseBean notificationGeneralSettingsResponseBean = NotificationSettingsMapper.buildGeneralSettingsBean(
                PushNotificationSettings.Category.DUE_DATE_REMINDER , interval);

        SharedBaseResponse response = notificationSettingsService.patchGeneralNotificationSettings(notificationGeneralSettingsResponseBean);
        CommonExceptionUtil.checkException(response);

        // Same rule as the discussion option: an error throws, 200 gives true, and any other
        // status that passes the check gives false.
        return response.GetOriginalHttpStatusCode() == HttpURLConnection.HTTP_OK;
    }

}
