/*
 * Supplies the settings screens with their data: it builds the grouped settings menu and the About
 * list as SettingsEntry rows that carry navigation URIs, and it reads and writes language,
 * privacy, email and stream notification settings through the shared settings service. Reads take
 * either the service's cached copy or a forced refresh, chosen by the isNewUIOn flag. SDK response
 * beans become the settings module's models through a Gson JSON round trip, and outgoing models
 * are copied field by field into SDK request objects. Every write reports success only when the
 * original HTTP status is exactly 200, and errors found by the exception check are logged, not
 * rethrown. Each service call that needs a user id gets it from getUserId.
 */
package com.melnofen.android.bbstudent.setting;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melnofen.android.appkit.BbAppKitApplication;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.appkit.navigation.Component;
import com.melnofen.android.appkit.navigation.tools.ComponentURI;
import com.melnofen.android.appkit.util.ResourceUtil;
import com.melnofen.android.base.BbBaseApplication;
import com.melnofen.android.base.util.BiometricUtils;
import com.melnofen.android.bblearnshared.application.BbLearnApplication;
import com.melnofen.android.bblogin.data.pojo.InstitutionalPolicy;
import com.melnofen.android.bbsettings.adapter.SettingsEntry;
import com.melnofen.android.bbsettings.adapter.SettingsEntryGroup;
import com.melnofen.android.bbsettings.dataprovider.SettingDataProvider;
import com.melnofen.android.bbsettings.emailnotification.model.EmailSettingsModel;
import com.melnofen.android.bbsettings.emailnotification.model.ResultModel;
import com.melnofen.android.bbsettings.emailnotification.model.SettingsItem;
import com.melnofen.android.bbsettings.model.LanguageList;
import com.melnofen.android.bbsettings.model.LanguageResponseModel;
import com.melnofen.android.bbsettings.model.LanguagesItem;
import com.melnofen.android.bbsettings.model.UserResponse;
import com.melnofen.android.bbsettings.streamnotification.model.Result;
import com.melnofen.android.bbsettings.streamnotification.model.StreamNotificationModel;
import com.melnofen.android.bbsettings.util.SettingsType;
import com.melnofen.android.bbstudent.featurelist.BbFeatureListManager;
import com.melnofen.android.bbstudent.util.CommonExceptionUtil;
import com.melnofen.android.bbstudent.util.InstitutionalPolicySdkUtil;
import com.melnofen.android.bbstudent.util.ResponseUtil;
import com.melnofen.android.help.HelpComponent;
import com.melnofen.mobile.android.bbfoundation.exception.CommonError;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.ServiceManager;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.R;
import com.melnofen.mobile.models.shared.SharedBaseResponse;
import com.melnofen.mobile.shared.model.credential.bean.SharedCredentialsBean;
import com.melnofen.mobile.shared.model.profile.EmailRequest;
import com.melnofen.mobile.shared.model.profile.EmailSettingsResponse;
import com.melnofen.mobile.shared.model.profile.LanguagePrivacyResponse;
import com.melnofen.mobile.shared.model.profile.ProfileRequest;
import com.melnofen.mobile.shared.model.profile.Settings;
import com.melnofen.mobile.shared.model.profile.SettingsStream;
import com.melnofen.mobile.shared.model.profile.StreamRequest;
import com.melnofen.mobile.shared.model.profile.StreamSettingsResponse;
import com.melnofen.mobile.shared.model.profile.bean.LanguageListBean;
import com.melnofen.mobile.shared.model.profile.bean.ResultBean;
import com.melnofen.mobile.shared.model.profile.bean.StreamResultBean;
import com.melnofen.mobile.shared.model.profile.bean.UserInfoBean;
import com.melnofen.mobile.shared.service.BBSettingsService;
import com.melnofen.mobile.shared.service.BBSharedCredentialService;
import com.melnofen.mobile.shared.service.BBUtilityService;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * Concrete SettingDataProvider whose methods each make their own service call and keep no per-user
 * state between calls apart from the service reference.
 */
public class SettingDataProviderImpl extends SettingDataProvider {
    /**
     * Fetched once in the constructor from ServiceManager and used by every read and write below;
     * being final, the same instance serves the provider for its whole life.
     */
    public final BBSettingsService settingsService;

    public SettingDataProviderImpl() {
        BBUtilityService utilityService = ServiceManager.getInstance().get(BBUtilityService.class);
        // The settings service is resolved here at construction, so later calls reuse this
        // reference instead of asking ServiceManager again.
        settingsService = ServiceManager.getInstance().get(BBSettingsService.class);
    }

    /**
     * Returns a new empty list on every call; the grouped menu rows are produced by getSettingNew.
     */
    @Override
    public List<SettingsEntry> getSettings() {
        return new ArrayList<>();
    }

    /**
     * Get About info for About section
     *
     * @return a list of SettingsEntry, MANDATORY.
     */
    @Override
    @Nullable
    public List<SettingsEntry> getAboutEntries(boolean isNewUIOn) {
        BbAppKitApplication.getInstance().getApplicationContext();
        // Entries are appended in a fixed order, and the institutional policy entry is the only
        // optional one, so the list always holds five or six entries.
        List<SettingsEntry> entryList = new ArrayList<>();

        // 1. About Accessibility Settings
        String accessibilityTitle = ResourceUtil.getString(R.string.bbkit_settings_accessibility);
        // Each About entry pairs a localized title, an empty subtitle, a target URI and a
        // SettingsType; here the target is the help URL built for the key accessibility.
        SettingsEntry accessibilityEntry = new SettingsEntry(accessibilityTitle, "", HelpComponent.buildUrl("accessibility"), SettingsType.ACCESSIBILITY);
        entryList.add(accessibilityEntry);

        // 2. About Institutional Policy Settings
        InstitutionalPolicy institutionalPolicy = InstitutionalPolicySdkUtil.getInstitutionalPolicy();
        // The policy entry is added only when InstitutionalPolicySdkUtil returns a policy; its
        // title is used both as the row label and as the second argument to
        // HelpComponent.buildUrl.
        if (institutionalPolicy != null) {
            String institutionalPolicyTitle = institutionalPolicy.getTitle();
            SettingsEntry institutionalPolicyEntry = new SettingsEntry(institutionalPolicyTitle, "", HelpComponent.buildUrl("institutionalPolicy", institutionalPolicyTitle),
                    SettingsType.INSTITUTION_POLICY);
            entryList.add(institutionalPolicyEntry);
        }

        // 3. About Mobile App Feedback
        SettingsEntry appFeedbackEntry = new SettingsEntry(ResourceUtil.getString(R.string.bbkit_mobile_app_feedback), "",
                ComponentURI.obtain().append(ComponentURI.PathSegment.obtain("feedback").build()).build(),
                SettingsType.FEEDBACK);
        // Unlike the help-based entries, feedback routes through a ComponentURI with the single
        // path segment feedback and no navigation mode.
        entryList.add(appFeedbackEntry);

        // 4. About Privacy Policy Settings
        String privacyPolicyTitle = ResourceUtil.getString(com.melnofen.android.bbstudent.R.string.bbstudent_settings_privacy_policy);
        // The privacy policy and terms of use titles come from the bbstudent resource package,
        // while accessibility, feedback and release notes titles come from bbkit.
        SettingsEntry privacyPolicyEntry = new SettingsEntry(privacyPolicyTitle, "", HelpComponent.buildUrl("privacyPolicy"), SettingsType.PRIVACY_POLICY);
        entryList.add(privacyPolicyEntry);

        // 5. About Mobile App Release Notes
        String releaseNotesTitle = ResourceUtil.getString(R.string.bbkit_settings_release_notes);
        SettingsEntry releaseNotesEntry = new SettingsEntry(releaseNotesTitle, "", HelpComponent.buildUrl("releaseNotes"), SettingsType.RELEASE_NOTES);
        entryList.add(releaseNotesEntry);

        // 6. About Terms of Use
        String termsOfServiceTitle = ResourceUtil.getString(com.melnofen.android.bbstudent.R.string.bbstudent_settings_terms_of_use);
        SettingsEntry termsOfServiceEntry = new SettingsEntry(termsOfServiceTitle, "", HelpComponent.buildUrl("termsOfUse"), SettingsType.TERMS_OF_USE);
        entryList.add(termsOfServiceEntry);

        return entryList;
    }

    /**
     * Builds the General group and then the Notifications group, or only Notifications when
     * uiFromLearn equals notification_settings. On Ultra instances the full menu first loads the
     * language-privacy response, and an error code in it is thrown as a CommonException, so the
     * caller gets no groups at all in that case.
     */
    @Override
    public List<SettingsEntryGroup> getSettingNew(String uiFromLearn, boolean isNewUIOn) throws CommonException {
        List<SettingsEntryGroup> entryList = new ArrayList<>();

        //Start set Notifications Group
        ArrayList<SettingsEntry> notificationEntries = new ArrayList<>();
        // The three notification rows exist only on Ultra instances; elsewhere the group is still
        // created, just with an empty list.
        if (BbFeatureListManager.isUltraEnabledInstance()) {
            String streamNotificationLabel = ResourceUtil.getString(com.melnofen.android.bbstudent.R.string.bbstudent_settings_stream_notifications);
            // Each notification row opens, with Component.Mode.PUSHED, the component named by a
            // single path segment, here stream_notification_setting.
            SettingsEntry streamNotificationSettingEntry = new SettingsEntry(streamNotificationLabel, "", ComponentURI.obtain().append(ComponentURI.PathSegment.obtain("stream_notification_setting").build(), Component.Mode.PUSHED).build(),
                    SettingsType.STREAM_NOTIFICATION);
            notificationEntries.add(streamNotificationSettingEntry);

            String emailNotificationLabel = ResourceUtil.getString(com.melnofen.android.bbstudent.R.string.bbstudent_settings_email_notifications);
            SettingsEntry emailNotificationSettingEntry = new SettingsEntry(emailNotificationLabel, "", ComponentURI.obtain().append(ComponentURI.PathSegment.obtain("email_notification").build(), Component.Mode.PUSHED).build(),
                    SettingsType.EMAIL_NOTIFICATION);
            notificationEntries.add(emailNotificationSettingEntry);

            String pushNotificationLabel = ResourceUtil.getString(com.melnofen.android.bbstudent.R.string.bbstudent_settings_push_notifications);
            SettingsEntry pushNotificationSettingEntry = new SettingsEntry(pushNotificationLabel, "", ComponentURI.obtain().append(ComponentURI.PathSegment.obtain("push_setting").build(), Component.Mode.PUSHED).build(),
                    SettingsType.PUSH_NOTIFICATIONS);
            notificationEntries.add(pushNotificationSettingEntry);

        }
        // The group is built before the early return so the notification-only request and the full
        // menu both use this same group.
        SettingsEntryGroup notificationGroup = new SettingsEntryGroup(ResourceUtil.getString(com.melnofen.android.bbstudent.R.string.bbstudent_settings_notification), notificationEntries);

        //if only the notification settings are asked for, return just this group.
        if(StringUtil.equals(uiFromLearn,"notification_settings")) {
            entryList.add(notificationGroup);
            return entryList;
        }

        //Start set General Group
        ArrayList<SettingsEntry> generalEntries = new ArrayList<>();

        // Stays null on non-Ultra instances, which later leaves out the language and privacy rows.
        LanguagePrivacyResponse languagePrivacyResponse=null;
        if (BbFeatureListManager.isUltraEnabledInstance()) {
            // With the new UI the cached copy is tried first and refreshLanguagePrivacy is called
            // only when that copy has no user bean; the old UI always calls
            // refreshLanguagePrivacy.
            if (isNewUIOn) {
                languagePrivacyResponse = settingsService.cacheLanguagePrivacy(getUserId());
                if (languagePrivacyResponse.getUserResponseBean() == null) {
                    languagePrivacyResponse = settingsService.refreshLanguagePrivacy(getUserId());
                }
            } else
                languagePrivacyResponse = settingsService.refreshLanguagePrivacy(getUserId());


            // The response's error code is mapped to a CommonError; a non-null result is thrown
            // here, before any General row is added, so a failed load never yields a partial menu.
            if (languagePrivacyResponse != null) {
                CommonError commonError = CommonExceptionUtil.convert2CommonError(ResponseUtil.toResponseCode(languagePrivacyResponse.GetErrorCode()), true);
                if (commonError != null) {
                    throw CommonExceptionUtil.buildCommonException(commonError);
                }
            }
        }

        // The offline content row depends only on the offline feature flag, not on the Ultra
        // check.
        if(BbFeatureListManager.isOfflineEnabled()){
            String offlineContentLabel=ResourceUtil.getString(com.melnofen.android.bbstudent.R.string.bbstudent_settings_offline_content);
            SettingsEntry offlineContentSettingEntry=new SettingsEntry(offlineContentLabel, "",ComponentURI.obtain().append(ComponentURI.PathSegment.obtain("offline_setting").build(), Component.Mode.PUSHED).build(), SettingsType.OFFLINE_CONTENT);
            generalEntries.add(offlineContentSettingEntry);
        }

        // Biometric login is listed only when the device can show the biometric dialog and the app
        // preferences already hold the touch_id_authenticate key.
        if (BiometricUtils.canShowBiometricDialog(BbLearnApplication.getInstance()) && BbBaseApplication.getInstance().getAndroidPrefs().contains("touch_id_authenticate")) {
            String biometricLoginLabel = ResourceUtil.getString(com.melnofen.android.bbstudent.R.string.bbstudent_settings_biometric_login);
            SettingsEntry biometricLoginSettingEntry = new SettingsEntry(biometricLoginLabel, "",
                    ComponentURI.obtain().append(ComponentURI.PathSegment.obtain("touch_id")
                                    .parameter("is_touch_id_enable", biometricLoginLabel)
                                    .build(), Component.Mode.PUSHED)
                            .build(), SettingsType.TOUCH_ID);
            generalEntries.add(biometricLoginSettingEntry);
        }

        // Language and privacy rows both need the user bean; on a non-Ultra instance, or when the
        // response carries no user bean, both rows are left out while the other General rows stay.
        if (BbFeatureListManager.isUltraEnabledInstance() && languagePrivacyResponse!=null && languagePrivacyResponse.getUserResponseBean()!=null) {
            UserInfoBean userInfo = languagePrivacyResponse.getUserResponseBean();
            String language = ResourceUtil.getString(com.melnofen.android.bbstudent.R.string.bbstudent_settings_language);
            // The subtitle shows the locale name from the user bean, and the row opens the
            // settings component.
            SettingsEntry languageSettingEntry = new SettingsEntry(language, userInfo.getLocaleName(), ComponentURI.obtain().append(ComponentURI.PathSegment.obtain("settings").build(), Component.Mode.PUSHED).build(),
                    SettingsType.LANGUAGE);
            generalEntries.add(languageSettingEntry);

            // Maps the stored visibility scope to a subtitle: 2 shows the administrators and other
            // instructors text, 1 anyone in my courses, 0 anyone on the platform, and any other
            // value leaves the subtitle empty. These numbers match what updatePrivacy sends, so
            // saving NOBODY writes 2 and reads back here as the administrators text.
            int visibilityScope = userInfo.getVisibilityScope();
            String viewScopeValue = "";
            if (visibilityScope == 2) {
                viewScopeValue = ResourceUtil.getString(com.melnofen.android.bbsettings.R.string.bbsettings_profile_privacy_administrators_other_instructors);
            } else if (visibilityScope == 1) {
                viewScopeValue = ResourceUtil.getString(com.melnofen.android.bbsettings.R.string.bbsettings_profile_privacy_anyone_my_courses);
            } else if (visibilityScope == 0) {
                viewScopeValue = ResourceUtil.getString(com.melnofen.android.bbsettings.R.string.bbsettings_profile_privacy_anyone_platform);
            }

            String privacy = ResourceUtil.getString(com.melnofen.android.bbstudent.R.string.bbstudent_settings_privacy);
            // The profile_privacy segment is appended without a navigation mode, unlike the pushed
            // rows above.
            SettingsEntry privacySettingEntry = new SettingsEntry(privacy, viewScopeValue, ComponentURI.obtain().append(ComponentURI.PathSegment.obtain("profile_privacy")).build(),
                    SettingsType.PRIVACY);
            generalEntries.add(privacySettingEntry);
        }
        SettingsEntryGroup generalGroup = new SettingsEntryGroup(ResourceUtil.getString(com.melnofen.android.bbstudent.R.string.bbstudent_settings_general), generalEntries);

        // General is always added before Notifications, so the full menu has exactly two groups,
        // either of which may be empty.
        entryList.add(generalGroup);
        entryList.add(notificationGroup);

        return entryList;
    }

    /**
     * Loads language data from the cache with the new UI or by refresh with the old one, with no
     * fallback from cache to refresh here. Each SDK bean is serialized to JSON and parsed into the
     * settings module's class, which carries over the fields whose names match. Any exception
     * during that conversion, including one from a missing user bean, is logged and returns null.
     */
    @Override
    @Nullable
    public LanguageResponseModel getLanguageEntries(boolean isNewUIOn) {
        LanguagePrivacyResponse response;
        if (isNewUIOn) {
            response = settingsService.cacheLanguagePrivacy(getUserId());
        } else {
            response = settingsService.refreshLanguagePrivacy(getUserId());
        }
        try {
            Gson gson = new Gson();
            String userJson = gson.toJson(response.getUserResponseBean(), UserInfoBean.class);
            String languageJson = gson.toJson(response.getLanguageListBean(), LanguageListBean.class);

            LanguageList languageList = gson.fromJson(languageJson, LanguageList.class);
            // the language screen takes the item flagged selected as the user's current language
            String userLocale = response.getUserResponseBean().getLocale();
            // Every item whose locale equals the user's locale is flagged, so if several items
            // share that locale each one is marked selected.
            for (LanguagesItem item : languageList.getLanguages()) {
                if (StringUtil.equals(item.getLocale(), userLocale)) {
                    item.setSelected(true);
                }
            }

            LanguageResponseModel model = new LanguageResponseModel(languageList, gson.fromJson(userJson, UserResponse.class));
            return model;
        } catch (Exception e) {
            Logr.debug(e.getMessage());
            return null;
        }
    }

    /**
     * Sends only the locale, under the LANGUAGE category, through the same update call that
     * updatePrivacy uses. Returns TRUE only for an original HTTP status of exactly 200, so another
     * success code such as 204 gives FALSE; when a value is returned it is always a non-null
     * Boolean.
     */
    @Override
    @Nullable
    public Boolean updateLanguage(@NonNull String locale) {
        ProfileRequest profileRequest = new ProfileRequest();
        profileRequest.SetLocale(locale);

        String categoryString = "LANGUAGE";
        String userId = getUserId();
        SharedBaseResponse response = settingsService.updateLanguagePrivacy(userId, profileRequest, categoryString);

        try {
            // A failed check is only logged; the result is still decided from the status code that
            // follows, as in the other update methods.
            CommonExceptionUtil.checkException(response);
        } catch (CommonException e) {
            Logr.debug(e.getMessage());
        }

        boolean specialFlag=false;
        if(response.GetOriginalHttpStatusCode()==200) {
            specialFlag=true;
        }
        return  specialFlag;
    }

    /**
     * Maps a privacy keyword, compared without regard to case, to a visibility scope and contact
     * flags, then sends it under the PRIVACY category and returns true only for an original HTTP
     * status of 200.
     */
    @Override
    public boolean updatePrivacy(@NonNull String privacySetting) {
        ProfileRequest profileRequest = new ProfileRequest();
        // The four show flags are set only for NOBODY, all false, or CLASSMATES, all true; any
        // other value leaves them unset on the request.
        if (privacySetting.equalsIgnoreCase("NOBODY") || privacySetting.equalsIgnoreCase("CLASSMATES")) {
            boolean viewable = !privacySetting.equalsIgnoreCase("NOBODY");
            profileRequest.SetShowAddContactInfo(viewable);
            profileRequest.SetShowAddressInfo(viewable);
            profileRequest.SetShowEmailInfo(viewable);
            profileRequest.SetShowWorkInfo(viewable);
        }

        // Scope mapping: NOBODY gives 2, CLASSMATES gives 1, and any other string, including an
        // unknown keyword, gives 0.
        if (privacySetting.equalsIgnoreCase("NOBODY")) {
            profileRequest.SetVisibilityScope(2);
        } else if (privacySetting.equalsIgnoreCase("CLASSMATES")) {
            profileRequest.SetVisibilityScope(1);
        } else {
            profileRequest.SetVisibilityScope(0);
        }

        String categoryString = "PRIVACY";
        String userId = getUserId();
        SharedBaseResponse response = settingsService.updateLanguagePrivacy(userId, profileRequest, categoryString);

        try {
            CommonExceptionUtil.checkException(response);
        } catch (CommonException e) {
            Logr.debug(e.getMessage());
        }

        boolean specialFlag = false;
        if (response.GetOriginalHttpStatusCode() == 200) {
            specialFlag = true;
        }

        return specialFlag;
    }

    /**
     * With the new UI it reads the cached EMAIL settings and refreshes when the cached bean is
     * null; the old UI always refreshes. The bean is then converted through JSON even if the
     * exception check failed: a null bean serializes to the JSON text null, parses back to a null
     * ResultModel, and the returned EmailSettingsModel wraps that null.
     */
    @Override
    public EmailSettingsModel fetchEmailNotificationSettings(boolean isNewUIOn) {
        EmailSettingsResponse response;
        if (isNewUIOn) {
            response = settingsService.cacheEmailSetting("EMAIL");
            if (response.getEmailSettingsBean() == null) {
                response = settingsService.refreshEmailSetting("EMAIL");
            }
        } else {
            response = settingsService.refreshEmailSetting("EMAIL");
        }

        try {
            CommonExceptionUtil.checkException(response);
        } catch (CommonException e) {
            Logr.debug(e.getMessage());
        }

        Gson gson = new Gson();
        String resultJson = gson.toJson(response.getEmailSettingsBean(), ResultBean.class);

        ResultModel resultModel = gson.fromJson(resultJson, ResultModel.class);
        return new EmailSettingsModel(resultModel);
    }

    /**
     * Unlike the email fetch, the new UI path takes the cached STREAM settings with no refresh
     * fallback. The bean is converted to Result by a Gson JSON round trip, and a failed exception
     * check is logged while conversion still goes ahead.
     */
    @Override
    public StreamNotificationModel fetchStreamNotificationSettings(boolean isNewUIOn) {
        StreamSettingsResponse response;
        if (isNewUIOn) {
            response = settingsService.cacheStreamSetting("STREAM");
        } else {
            response = settingsService.refreshStreamSetting("STREAM");
        }

        try {
            CommonExceptionUtil.checkException(response);
        } catch (CommonException e) {
            Logr.debug(e.getMessage());
        }

        Gson gson = new Gson();
        String resultJson = gson.toJson(response.getStreamSettingsBean(), StreamResultBean.class);

        Result result = gson.fromJson(resultJson, Result.class);

        return new StreamNotificationModel(result);
    }

    /**
     * Copies the model's Result into an SDK StreamRequest and sends it; when the result is null an
     * empty request is still sent. Returns true only for an original HTTP status of 200.
     */
    @Override
    public boolean updateStreamNotificationSettings(StreamNotificationModel model) {
        // Construct SDK StreamRequest
        StreamRequest streamRequest = new StreamRequest();
        Result result = model.getResult();
        if (result != null) {
            streamRequest.SetKey(result.getKey());
            streamRequest.SetVersion(result.getVersion());
            // A null required flag becomes false through Boolean.TRUE.equals.
            streamRequest.SetRequired(Boolean.TRUE.equals(result.getRequired()));
            SettingsStream settingsStream = new SettingsStream();
            // Each of the sixteen stream categories is converted by
            // SettingsSDKUtil.getSettingsModel, and result.getSettings() is read once per
            // category, so it must be non-null whenever result is. The model getter
            // getGradedItemDue_Category feeds the SDK setter setGradedItemDue.
            settingsStream.setBlog(SettingsSDKUtil.getSettingsModel(result.getSettings().getBlog()));
            settingsStream.setNewGradeableItems(SettingsSDKUtil.getSettingsModel(result.getSettings().getNewGradeableItems()));
            settingsStream.setCalendar(SettingsSDKUtil.getSettingsModel(result.getSettings().getCalendar()));
            settingsStream.setDiscussion(SettingsSDKUtil.getSettingsModel(result.getSettings().getDiscussion()));
            settingsStream.setDiscussionActivity(SettingsSDKUtil.getSettingsModel(result.getSettings().getDiscussionActivity()));
            settingsStream.setCourseAnnouncements(SettingsSDKUtil.getSettingsModel(result.getSettings().getCourseAnnouncements()));
            settingsStream.setCourseAvailable(SettingsSDKUtil.getSettingsModel(result.getSettings().getCourseAvailable()));
            settingsStream.setGradedItemDue(SettingsSDKUtil.getSettingsModel(result.getSettings().getGradedItemDue_Category()));
            settingsStream.setGradesAndActivity(SettingsSDKUtil.getSettingsModel(result.getSettings().getGradesAndActivity()));
            settingsStream.setGradesNeedReconciling(SettingsSDKUtil.getSettingsModel(result.getSettings().getGradesNeedReconciling()));
            settingsStream.setGradesPosted(SettingsSDKUtil.getSettingsModel(result.getSettings().getGradesPosted()));
            settingsStream.setInstitutionAnnouncements(SettingsSDKUtil.getSettingsModel(result.getSettings().getInstitutionAnnouncements()));
            settingsStream.setJournal(SettingsSDKUtil.getSettingsModel(result.getSettings().getJournal()));
            settingsStream.setNewContent(SettingsSDKUtil.getSettingsModel(result.getSettings().getNewContent()));
            settingsStream.setStudentPerformanceAlert(SettingsSDKUtil.getSettingsModel(result.getSettings().getStudentPerformanceAlert()));
            settingsStream.setWiki(SettingsSDKUtil.getSettingsModel(result.getSettings().getWiki()));
            streamRequest.SetSettings(settingsStream);
        }
        SharedBaseResponse response = settingsService.updateStreamSetting(streamRequest);

        try {
            CommonExceptionUtil.checkException(response);
        } catch (CommonException e) {
            Logr.debug(e.getMessage());
        }

        boolean specialFlag=false;
        if(response.GetOriginalHttpStatusCode()==200){
            specialFlag=true;
        }

        return specialFlag;
    }

    /**
     * Rebuilds the given settings tree as SDK Settings, then adds the distributor name taken from
     * uri, the delivery mode taken from type and the overall enabled flag, and returns true only
     * for an original HTTP status of 200.
     */
    @Override
    public boolean updateEmailNotificationSettings(@NonNull List<SettingsItem> settingData, @NonNull String type, @NonNull String uri, boolean enabled) {
        // Construct SDK EmailRequest
        EmailRequest emailRequest = new EmailRequest();

        ArrayList<Settings> settingsList = new ArrayList<>();
        for (SettingsItem item : settingData) {
            Settings setting = new Settings();
            setting.SetId(item.getId());
            setting.SetCategoryLabel(item.getCategoryLabel());
            setting.SetCategory(item.getCategory());
            // Null Boolean fields become false through Boolean.TRUE.equals, for parents here and
            // for children below.
            setting.SetCanUserChange(Boolean.TRUE.equals(item.getCanUserChange()));
            setting.SetIsEnabled(Boolean.TRUE.equals(item.isEnabled()));

            // Only direct children are copied, so an item's grandchildren are not carried into the
            // request.
            if (item.getChildSettings() != null) {
                ArrayList<Settings> childSettingsList = new ArrayList<>();
                for (SettingsItem itemChild : item.getChildSettings()) {
                    Settings settingChild = new Settings();
                    settingChild.SetId(itemChild.getId());
                    settingChild.SetCategoryLabel(itemChild.getCategoryLabel());
                    settingChild.SetCategory(itemChild.getCategory());
                    settingChild.SetCanUserChange(Boolean.TRUE.equals(itemChild.getCanUserChange()));
                    settingChild.SetIsEnabled(Boolean.TRUE.equals(itemChild.isEnabled()));

                    childSettingsList.add(settingChild);
                }
                setting.setChildSettings(childSettingsList);
            }

            settingsList.add(setting);
        }

        emailRequest.setSettings(settingsList);
        emailRequest.SetDistributorName(uri);
        // A type of D, in either case, selects email delivery 1; any other value selects 0.
        if (type.equalsIgnoreCase("D")) {
            emailRequest.SetEmailDelivery(1);
        } else {
            emailRequest.SetEmailDelivery(0);
        }
        emailRequest.SetIsEnabled(enabled);
        SharedBaseResponse response = settingsService.updateEmailSetting(emailRequest);

        try {
            CommonExceptionUtil.checkException(response);
        } catch (CommonException e) {
            Logr.debug(e.getMessage());
        }

        boolean specialFlag=false;
        if(response.GetOriginalHttpStatusCode()==200){
            specialFlag=true;
        }

        return specialFlag;
    }

    /**
     * Reads the user id from the shared credential service on each call; when the service or its
     * credentials are absent it returns the empty string instead of null, and callers pass that
     * value straight to the settings service.
     */
    public String getUserId() {
        BBSharedCredentialService credentialService = ServiceManager.getInstance().get(BBSharedCredentialService.class);
        if (credentialService != null) {
            SharedCredentialsBean credentialsBean = credentialService.getMyCredentials();
            if (credentialsBean != null) {
                return credentialsBean.getUserId();
            }
        }
        return "";
    }
}
