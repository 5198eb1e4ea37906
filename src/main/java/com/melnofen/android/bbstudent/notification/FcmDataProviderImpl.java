/*
 * Connects the shared push-notification feature to this app: it registers and deregisters the
 * device token with the push settings service, checks that a message belongs to the signed-in
 * user, filters message types against a whitelist, and turns each message into a navigation URI.
 * Message type and event type are joined into a settings key, first through a small override map
 * and then through PushNotificationSettingsKey.getTypeFromValue. That same key drives both
 * isNotificationSupported and the routing switch. generateUriByNotificationMessage also starts a
 * background role lookup, which is held in mCompositeSubscription until dispose clears it.
 */
package com.melnofen.android.bbstudent.notification;

import android.content.Context;
import android.content.Intent;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.appkit.util.CommonUtil;
import com.melnofen.android.bblaunch.LaunchActivity;
import com.melnofen.android.bbstudent.util.AuthUtil;
import com.melnofen.android.bbstudent.util.CommonExceptionUtil;
import com.melnofen.android.bbstudent.util.MultipleComponentUriUtil;
import com.melnofen.android.bbstudentshared.R;
import com.melnofen.android.contentloaddetail.ContentLoadDetailComponent;
import com.melnofen.android.contentloaddetail.util.ContentLoadDetailUtil;
import com.melnofen.android.feature.notification.FcmDataProvider;
import com.melnofen.android.feature.notification.FcmUtil;
import com.melnofen.android.feature.notification.NotificationMessageBean;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.RoleMembershipType;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.ServiceManager;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.shared.consts.SharedConst;
import com.melnofen.mobile.shared.model.credential.bean.SharedCredentialsBean;
import com.melnofen.mobile.shared.service.BBNotificationSettingsService;
import com.melnofen.mobile.shared.service.BBPushNotificationSettingsService;
import com.melnofen.mobile.shared.service.BBSharedCredentialService;

import java.io.File;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import rx.Observable;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import unnamed.RoleTypeAction;
import unnamed.IndexedErrorAction;
import unnamed.MapUtil;

public class FcmDataProviderImpl implements FcmDataProvider {
    /**
     * Collects the role-type loads started by generateUriByNotificationMessage for this instance,
     * so that dispose can unsubscribe any that are still pending.
     */
    private final CompositeSubscription mCompositeSubscription = new CompositeSubscription();

    /**
     * Override table from an upper-case "TYPE:EVENT" string to a settings key, consulted before
     * getTypeFromValue; keys must be stored upper case because the lookup upper-cases the built
     * string, and both listed grade events route as ITEM_GRADED.
     */
    private static HashMap<String, SharedConst.PushNotificationSettingsKey> sCustomNotificationsKeys =
            new HashMap<>();

    static {
        sCustomNotificationsKeys.put("GB:GB_ATT_UPDATED", SharedConst.PushNotificationSettingsKey.ITEM_GRADED);
        sCustomNotificationsKeys.put("GB:GB_GRA_CLEARED", SharedConst.PushNotificationSettingsKey.ITEM_GRADED);
    }

    /**
     * Whitelist read by isNotificationSupported; each of its eighteen keys has a matching case in
     * the routing switch, so adding a key here without a case makes
     * generateUriByNotificationMessage fall into the default branch and return null.
     */
    private static Set<SharedConst.PushNotificationSettingsKey> sSupportedTypes = new HashSet<>();

    private static String TAG = FcmDataProviderImpl.class.getSimpleName();

    static {
        sSupportedTypes.add(SharedConst.PushNotificationSettingsKey.TEST_OVERDUE);
        sSupportedTypes.add(SharedConst.PushNotificationSettingsKey.TEST_DUE);
        sSupportedTypes.add(SharedConst.PushNotificationSettingsKey.ITEM_GRADED);
        sSupportedTypes.add(SharedConst.PushNotificationSettingsKey.COURSE_AND_ORGANIZATION_AVAILABLE);
        sSupportedTypes.add(SharedConst.PushNotificationSettingsKey.ANNOUNCEMENT_AVAILABLE);
        sSupportedTypes.add(SharedConst.PushNotificationSettingsKey.CONTENT_ITEM_AVAILABLE);
        sSupportedTypes.add(SharedConst.PushNotificationSettingsKey.TEST_AVAILABLE);
        sSupportedTypes.add(SharedConst.PushNotificationSettingsKey.DISCUSSION_BOARD_THREAD_REPLY);

        sSupportedTypes.add(SharedConst.PushNotificationSettingsKey.ITEM_DUE);
        sSupportedTypes.add(SharedConst.PushNotificationSettingsKey.SURVEY_AVAILABLE);
        sSupportedTypes.add(SharedConst.PushNotificationSettingsKey.SCORM_GRADED);
        sSupportedTypes.add(SharedConst.PushNotificationSettingsKey.ITEM_OVERDUE);
        sSupportedTypes.add(SharedConst.PushNotificationSettingsKey.COURSE_MESSAGE_RECEIVED);
        sSupportedTypes.add(SharedConst.PushNotificationSettingsKey.JN_NONSTU_COMMENT_POSTED);

        sSupportedTypes.add(SharedConst.PushNotificationSettingsKey.ASSIGNMENT_AVAILABLE);
        sSupportedTypes.add(SharedConst.PushNotificationSettingsKey.ASSIGNMENT_DUE);
        sSupportedTypes.add(SharedConst.PushNotificationSettingsKey.ASSIGNMENT_PASTDUE);
        sSupportedTypes.add(SharedConst.PushNotificationSettingsKey.ASSIGNMENT_SUBMITTED);
    }

    /**
     * Sends the registration id as the mobile device id, with the GCM ordinal as the message type,
     * and passes the service result to CommonExceptionUtil.checkException before returning.
     */
    @Override
    public void register(String registrationId) throws CommonException {
        String mobileDeviceId = registrationId;
        BBPushNotificationSettingsService service = ServiceManager.getInstance().get(BBPushNotificationSettingsService.class);
        CommonExceptionUtil.checkException(service.RegisterUserForAndroid(mobileDeviceId,SharedConst.GoogleCloudMessageType.GCM.ordinal()));
    }

    @Override
    public void unregister(String registrationId) {
        BBPushNotificationSettingsService service = ServiceManager.getInstance().get(BBPushNotificationSettingsService.class);
        service.DeregisterUser(registrationId);
    }

    /**
     * Each static helper builds a new provider and hands it to FcmUtil, so only the static tables
     * are shared between calls.
     */
    public static void unregister(){
        FcmUtil.unregister(new FcmDataProviderImpl());
    }

    public static void register(){
        FcmUtil.register(new FcmDataProviderImpl());
    }

    /**
     * Logs at debug level under this class's TAG through logDebug.
     */
    public static void logException(Throwable exception){
        logDebug(exception);
    }

    /**
     * Calls loadRoleType directly, so the role lookup runs on the caller's thread rather than on
     * the io scheduler used by generateUriByNotificationMessage.
     */
    public static void setRoleTypeForCourse(NotificationMessageBean messageBean, boolean isOrganization, String component) {
        loadRoleType(messageBean, isOrganization, component);
    }

    /**
     * Builds the parameter set shared by the content-detail fallback and the calendar routes:
     * course id, organization flag, clear-stack set to "true", and the course tool id trimmed at
     * its first '|'.
     */
    private HashMap<String, String> getCommonParams(NotificationMessageBean messageBean, String isOrgAsString) {
        HashMap<String, String> args = new HashMap<>();
        args.put(ContentLoadDetailComponent.REQUIRED_PARAM_COURSE_ID, messageBean.getCourseId());
        args.put(ContentLoadDetailComponent.OPTIONAL_PARAM_IS_ORGANIZATION, isOrgAsString);
        args.put(ContentLoadDetailComponent.OPTIONAL_PARAM_IS_CLEAR_STACK, String.valueOf(true));
        String contentIdMessage = getCorrectedContentIdFromMessage(messageBean.getCourseToolId());
        args.put(ContentLoadDetailComponent.REQUIRED_PARAM_CONTENT_ID, contentIdMessage);
        return args;
    }

    /**
     * Keeps only the part before the first '|'. For example "12345|abc" becomes "12345" and "|x"
     * becomes "". A null id, or one without '|', is returned unchanged.
     */
    private String getCorrectedContentIdFromMessage(String courseToolId){
        if(courseToolId != null && courseToolId.contains("|")) {
            return courseToolId.substring(0,courseToolId.indexOf('|'));
        }
        return courseToolId;
    }

    private BBPushNotificationSettingsService getNotificationService() {
        return ServiceManager.getInstance().get(BBPushNotificationSettingsService.class);
    }

    /**
     * Joins type and event with a colon; a null part appends as "null". For example, type "gb" and
     * event "gb_att_updated" give "GB:GB_ATT_UPDATED" after upper-casing, which hits the override
     * map and returns ITEM_GRADED. Only the override lookup is upper-cased: the fallback passes
     * the string in its original case.
     */
    private SharedConst.PushNotificationSettingsKey getPushNotificationSettingsKey(NotificationMessageBean messageBean) {
        StringBuilder keyBuilder = new StringBuilder();
        keyBuilder.append(messageBean.getNotificationType()).append(":").append(messageBean.getEventType());
        SharedConst.PushNotificationSettingsKey settingsKey =
                sCustomNotificationsKeys.get(keyBuilder.toString().toUpperCase());
        if (settingsKey == null){
            settingsKey = SharedConst.PushNotificationSettingsKey.getTypeFromValue(keyBuilder.toString());
        }

        return settingsKey;
    }

    private static void logDebug(Throwable exception) {
        Logr.debug(TAG, exception);
    }

    /**
     * Adds is_rwd_course="true" to the map built by MapUtil.of from the url and title, then builds
     * a file_view component URI from it.
     */
    private String getRWDNavigationUri(String url, String title) {
        HashMap<String, String> args = MapUtil.of("view_url", url, "title", title);
        args.put("is_rwd_course", Boolean.TRUE.toString());
        return ContentLoadDetailUtil.buildComponentUri("file_view", args);
    }

    /**
     * Creates a fresh BBNotificationSettingsService for each call, fetches the user's role in the
     * message's course, converts the membership role with RoleMembershipType.fromValue, and stores
     * it through CommonUtil.setRoleType.
     */
    public static void loadRoleType(NotificationMessageBean messageBean, boolean isOrganization, String component){
        BBNotificationSettingsService notificationSettingsService = new BBNotificationSettingsService();
        CommonUtil.setRoleType(RoleMembershipType.fromValue(
                notificationSettingsService.getUserRole(messageBean.getCourseId(), isOrganization)
                        .getUserBean().getMembershipRole()));
    }

    /**
     * The user is accepted only when logged in and when the stored user id and school id each
     * match the message's values through StringUtil.contains, which is not an equality test.
     */
    @Override
    public boolean checkUser(NotificationMessageBean messageBean) {
        SharedCredentialsBean currentUser = ServiceManager.getInstance().get(BBSharedCredentialService.class)
                .getMyCredentials();
        return currentUser.isLoggedIn()
                && StringUtil.contains(currentUser.getUserId(), messageBean.getUserId())
                && StringUtil.contains(currentUser.getSchoolId(), messageBean.getSchoolId());
    }

    /**
     * In RxJava 1, clear unsubscribes every held subscription but leaves the composite usable, so
     * later calls to generateUriByNotificationMessage can still add to it.
     */
    public void dispose(){
        mCompositeSubscription.clear();
    }

    @Override
    public String generateUriByNotificationMessage(NotificationMessageBean messageBean) {
        // The key is resolved before the Ultra check, but only the non-Ultra switch reads it.
        SharedConst.PushNotificationSettingsKey type = getPushNotificationSettingsKey(messageBean);
        // Only a course type equal to "ORG", as judged by StringUtil.equals, marks an
        // organization; every other value, including null, is treated as a course.
        final boolean isOrganization = StringUtil.equals(messageBean.getCourseType(), "ORG");
        String isOrgAsString = String.valueOf(isOrganization);
        // Built once up front for the test-due, item-graded-adjacent, course-available and
        // item-due routes, which all stack on the course timeline.
        String currentCourseTimeline = ContentLoadDetailUtil.buildCourseTimelineAndOverviewUri(messageBean.getCourseId(), isOrganization);

        // Skips the role load when the course id is empty or is the literal text "null". Otherwise
        // a single dummy item is delivered on Schedulers.io() to RoleTypeAction, with
        // IndexedErrorAction(0) handling errors, and the URI is returned without waiting for it.
        if (!StringUtil.isEmpty(messageBean.getCourseId()) && !messageBean.getCourseId().equalsIgnoreCase("null")){
            mCompositeSubscription.add(Observable.just("")
            .observeOn(Schedulers.io())
            .subscribe(new RoleTypeAction(messageBean,isOrganization), new IndexedErrorAction(0)));
        }

        // The trimmed id feeds the Ultra route and the course-message route; the other routes pass
        // the raw course tool id.
        String contentIdMessage = getCorrectedContentIdFromMessage(messageBean.getCourseToolId());
        Logr.debug("FCM-corrected-content ID" + contentIdMessage);
        // Ultra messages all open content_load_detail, whatever their resolved key.
        if (messageBean.isUltra()){
            // Maps the notification type to a content-type ordinal: "cm" gives MESSAGES, "an"
            // gives ANNOUNCEMENTS and "su" gives SURVEY. Any other type keeps the message's own
            // outline type, so "an" yields the ANNOUNCEMENTS ordinal as a string even when the
            // outline type says otherwise.
            String outline_type = messageBean.getNotificationType().equals("cm") ? String.valueOf(ContentType.MESSAGES.ordinal()) : messageBean.getNotificationType().equals("an") ? String.valueOf(ContentType.ANNOUNCEMENTS.ordinal()) : messageBean.getNotificationType().equals("su") ? String.valueOf(ContentType.SURVEY.ordinal()) : messageBean.getOutLineType();
            HashMap<String, String> args = new HashMap<>();
            args.put(ContentLoadDetailComponent.REQUIRED_PARAM_COURSE_ID, messageBean.getCourseId());
            args.put(ContentLoadDetailComponent.REQUIRED_PARAM_CONTENT_ID, contentIdMessage);
            // Only the Ultra route carries the course name.
            args.put("course_name", messageBean.getCourseName());
            args.put(ContentLoadDetailComponent.OPTIONAL_PARAM_CONTENT_TYPE,outline_type);
            args.put(ContentLoadDetailComponent.OPTIONAL_PARAM_IS_ORGANIZATION,String.valueOf(isOrganization));
            args.put(ContentLoadDetailComponent.OPTIONAL_PARAM_IS_CLEAR_STACK, String.valueOf(true));
            return ContentLoadDetailUtil.buildComponentUri("content_load_detail", args);
        }else {
            switch (type) {
                case ASSIGNMENT_AVAILABLE:
                case ASSIGNMENT_DUE:
                case ASSIGNMENT_PASTDUE:
                case ASSIGNMENT_SUBMITTED:
                // Assignment events and test-available all open assessment_detail on top of the
                // course timeline, keyed by the untrimmed course tool id.
                case TEST_AVAILABLE: {
                    String uriString = ContentLoadDetailUtil.buildCourseTimelineAndOverviewUri(messageBean.getCourseId(), isOrganization);
                    HashMap<String, String> args = new HashMap<>();
                    args.put("course_id", messageBean.getCourseId());
                    args.put("coursework_id", messageBean.getCourseToolId());
                    args.put("is_organization", isOrgAsString);
                    return ContentLoadDetailUtil.buildAppUri(false, uriString,ContentLoadDetailUtil.buildComponentUri("assessment_detail", args));
                }
                case TEST_DUE:
                // Joins the normalized timeline path and the test-detail component with
                // File.separator, which is "/" on Android, instead of using buildAppUri.
                case TEST_OVERDUE: {
                    String testDetailUri = MultipleComponentUriUtil.getComponentUri("assessment_detail",
                            messageBean.getCourseId(),
                            messageBean.getCourseToolId(),
                            isOrgAsString);

                    return MapUtil.concat(MapUtil.normalize(currentCourseTimeline),
                            File.separator, testDetailUri);
                }
                // The feed component is chosen by the organization flag, and the course grades
                // component is appended after it with the same separator join.
                case ITEM_GRADED: {
                    String currentCourseFeedUri = MultipleComponentUriUtil.getComponentUri(isOrganization
                            ? "organization_timeline" : "course_timeline");
                    String courseGradesUri = MultipleComponentUriUtil.getComponentUri("course_grades",
                            messageBean.getCourseId(), isOrgAsString);
                    return MapUtil.concat(MapUtil.normalize(currentCourseFeedUri),
                            File.separator, courseGradesUri);
                }
                // Opens the course timeline with nothing stacked on it.
                case COURSE_AND_ORGANIZATION_AVAILABLE:
                    return ContentLoadDetailUtil.buildAppUri(false, currentCourseTimeline);
                // Opens announcements on their own, without the timeline underneath; is_ultra is
                // always "false" here because Ultra messages have already returned.
                case ANNOUNCEMENT_AVAILABLE: {
                    HashMap<String, String> args = new HashMap<>();
                    args.put("course_id", messageBean.getCourseId());
                    args.put(ContentLoadDetailComponent.OPTIONAL_PARAM_IS_ORGANIZATION,
                            String.valueOf(isOrganization));
                    args.put(ContentLoadDetailComponent.REQUIRED_PARAM_CONTENT_ID,
                            messageBean.getCourseToolId());
                    args.put("is_ultra", String.valueOf(messageBean.isUltra()));
                    return ContentLoadDetailUtil.buildComponentUri("course_announcements", args);
                }
                case CONTENT_ITEM_AVAILABLE: {
                    if (messageBean.isUltra() && (messageBean.getOutLineType().equals(String.valueOf(ContentType.DOCUMENT.ordinal())) || messageBean.getOutLineType().equals(String.valueOf(ContentType.JOURNAL.ordinal())))) {
                        HashMap<String, String> args = new HashMap<>();
                        args.put("course_id", messageBean.getCourseId());
                        args.put("is_organization", isOrgAsString);
                        // componentUri is used only when CommonUtil.isUltra is false for the course id.
                        // Otherwise just the timeline is opened.
                        String componentUri = ContentLoadDetailUtil.buildComponentUri("course_content", args);
                        if (CommonUtil.isUltra(messageBean.getCourseId())) {
                            String timelineUri = ContentLoadDetailUtil.buildCourseTimelineAndOverviewUri(messageBean.getCourseId(), isOrganization);
                            return ContentLoadDetailUtil.buildAppUri(false, timelineUri);
                        } else {
                            String timelineUri = ContentLoadDetailUtil.buildCourseTimelineAndOverviewUri(messageBean.getCourseId(), isOrganization);
                            return ContentLoadDetailUtil.buildAppUri(false, timelineUri, componentUri);
                        }
                    } else {
                        return ContentLoadDetailUtil.buildComponentUri("content_load_detail", getCommonParams(messageBean, isOrgAsString));
                    }
                }
                // Opens the journal over the timeline, using the whole message text as the title
                // and flagging that it came from a push notification.
                case JN_NONSTU_COMMENT_POSTED: {
                    String timelineUri = ContentLoadDetailUtil.buildCourseTimelineAndOverviewUri(messageBean.getCourseId(), isOrganization);
                    HashMap<String, String> args = new HashMap<>();
                    args.put("course_id", messageBean.getCourseId());
                    args.put("coursework_id", messageBean.getCourseToolId());
                    args.put("is_organization", String.valueOf(isOrganization));
                    args.put("title", messageBean.getMessage());
                    args.put("is_push_notification", String.valueOf(true));
                    String componentUri = ContentLoadDetailUtil.buildComponentUri("coursejournal", args);
                    return ContentLoadDetailUtil.buildAppUri(false, timelineUri, componentUri);
                }
                // Opens the reply thread over the timeline, using group, thread and post ids taken
                // from the message.
                case DISCUSSION_BOARD_THREAD_REPLY: {
                    String timelineUri = ContentLoadDetailUtil.buildCourseTimelineAndOverviewUri(messageBean.getCourseId(), isOrganization);
                    HashMap<String, String> args = new HashMap<>();

                    // build componentUri
                    args.put("course_id", messageBean.getCourseId());
                    args.put("group_id", messageBean.getDiscussionGroupId());
                    args.put("thread_content_id", messageBean.getCourseToolId());
                    args.put("post_id", messageBean.getDiscussionPostId());
                    args.put("is_organization", String.valueOf(isOrganization));
                    // get body text
                    String messageText = messageBean.getMessage();
                    // Only the text after the first ": " is kept. For example, "Reply posted: Week
                    // 2: notes" gives "Week 2: notes", and a message without ": " is used whole.
                    int index = messageText.indexOf(": ");
                    if (index != -1) {
                        messageText = messageText.substring(index + 2);
                    }
                    args.put("title", messageText);
                    String componentUri = ContentLoadDetailUtil.buildComponentUri("course_discussion_response_thread", args);
                    return ContentLoadDetailUtil.buildAppUri(false, timelineUri, componentUri);
                }
                // Unlike announcements, this route uses the trimmed content id and stacks the
                // component on the timeline.
                case COURSE_MESSAGE_RECEIVED: {
                    String timelineUri = ContentLoadDetailUtil.buildCourseTimelineAndOverviewUri(messageBean.getCourseId(), isOrganization);
                    HashMap<String, String> args = new HashMap<>();
                    args.put(ContentLoadDetailComponent.REQUIRED_PARAM_COURSE_ID, messageBean.getCourseId());
                    args.put(ContentLoadDetailComponent.OPTIONAL_PARAM_IS_ORGANIZATION, String.valueOf(isOrganization));
                    args.put(ContentLoadDetailComponent.REQUIRED_PARAM_CONTENT_ID, contentIdMessage);
                    args.put("is_ultra", String.valueOf(messageBean.isUltra()));
                    String componentUri = ContentLoadDetailUtil.buildComponentUri("course_messages", args);
                    return ContentLoadDetailUtil.buildAppUri(false, timelineUri, componentUri);
                }
                case ITEM_OVERDUE:
                case ITEM_DUE: {
                    // The calendar URI is built from the common params before branching, so both
                    // calendar exits share it.
                    String calendarUri = ContentLoadDetailUtil.buildComponentUri("course_calendar", getCommonParams(messageBean, isOrgAsString));
                    // A course tool id of exactly "0" always goes to the calendar, whatever the
                    // outline type.
                    if (StringUtil.equals(messageBean.getCourseToolId(), "0")) {
                        return ContentLoadDetailUtil.buildAppUri(false, currentCourseTimeline, calendarUri);
                    } else {
                        // A journal outline type opens the same coursejournal route as
                        // JN_NONSTU_COMMENT_POSTED; any other outline type falls back to the
                        // calendar.
                        if (messageBean.getOutLineType().equals(String.valueOf(ContentType.JOURNAL.ordinal()))) {
                            String timelineUri = ContentLoadDetailUtil.buildCourseTimelineAndOverviewUri(messageBean.getCourseId(), isOrganization);
                            HashMap<String, String> args = new HashMap<>();
                            args.put("course_id", messageBean.getCourseId());
                            args.put("coursework_id", messageBean.getCourseToolId());
                            args.put("is_organization", String.valueOf(isOrganization));
                            args.put("title", messageBean.getMessage());
                            args.put("is_push_notification", String.valueOf(true));
                            String componentUri = ContentLoadDetailUtil.buildComponentUri("coursejournal", args);
                            return ContentLoadDetailUtil.buildAppUri(false, timelineUri, componentUri);
                        } else {
                            return ContentLoadDetailUtil.buildAppUri(false, currentCourseTimeline, calendarUri);
                        }
                    }
                }
                // SCORM grades and surveys open content_load_detail directly, with clear-stack set
                // and the raw course tool id, without the timeline.
                case SCORM_GRADED:
                case SURVEY_AVAILABLE: {
                    HashMap<String, String> args = new HashMap<>();
                    args.put(ContentLoadDetailComponent.REQUIRED_PARAM_COURSE_ID, messageBean.getCourseId());
                    args.put(ContentLoadDetailComponent.REQUIRED_PARAM_CONTENT_ID, messageBean.getCourseToolId());
                    args.put(ContentLoadDetailComponent.OPTIONAL_PARAM_IS_ORGANIZATION, String.valueOf(isOrganization));
                    args.put(ContentLoadDetailComponent.OPTIONAL_PARAM_IS_CLEAR_STACK, String.valueOf(true));
                    return ContentLoadDetailUtil.buildComponentUri("content_load_detail", args);
                }
                // A key with no case, including one that is not whitelisted, is logged at info
                // level and yields null, so the caller gets no URI.
                default: {
                    Logr.info("FCM - we receive an unknown type notification message, type=" + type);
                    return null;
                }
            }
        }
    }

    @Override
    public Intent getLaunchIntentForNotification(Context context){
        return LaunchActivity.toLaunchIntentForNotification(context);
    }

    @Override
    public int getSmallNotificationIcon(){
        return R.drawable.shared_notification_icon_small;
    }

    @Override
    public String getUriKey() {
        return "default_component_segment";
    }

    @Override
    public boolean isNotificationSupported(NotificationMessageBean messageBean) {
        SharedConst.PushNotificationSettingsKey key = getPushNotificationSettingsKey(messageBean);
        return sSupportedTypes.contains(key);
    }

    @Override
    public boolean isUserLoggedIn() {
        return AuthUtil.isUserLoggedIn();
    }
}
