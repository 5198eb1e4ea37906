/*
 * Decides which push-notification kinds the app handles and turns a tapped notification into the
 * screens to open. A fixed set of four keys, built once in a static block, drives both the
 * settings map for the SDK and isNotificationSupported. getTargetIntent packs the notification
 * data into an Intent for LaunchActivityStudent, and getTarget later reads that same
 * "extra_item_data" extra back to build the layer stack.
 */
package com.melnofen.android.bbstudentshared.util;

import android.content.Context;
import android.content.Intent;

import com.melnofen.android.BbFoundation.log.Logr;
import com.melnofen.android.BbFoundation.util.StringUtil;
import com.melnofen.android.bblearnshared.application.BbLearnApplication;
import com.melnofen.android.bblearnshared.layer.Layer;
import com.melnofen.android.bblearnshared.navigation.data.NavigationMenuItemsManager;
import com.melnofen.android.bblearnshared.util.BundleUtil;
import com.melnofen.android.bbstudentshared.activity.LaunchActivityStudent;
import com.melnofen.mobile.models.student.Constants.PushNotificationSettingsKey;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * This class helps to provide supported notification list, and it maitains the mapping of notification types and targets.
 */

public class BbNotificationHelper {

    /**
     * Filled once in the static block and only read afterwards.
     */
    private static Set<PushNotificationSettingsKey> supportedNotificationKeys;

    static {
        supportedNotificationKeys = new HashSet<>();
        supportedNotificationKeys.add(PushNotificationSettingsKey.TEST_OVERDUE);
        supportedNotificationKeys.add(PushNotificationSettingsKey.TEST_DUE);
        supportedNotificationKeys.add(PushNotificationSettingsKey.ITEM_GRADED);
        supportedNotificationKeys.add(PushNotificationSettingsKey.COURSE_AND_ORGANIZATION_AVAILABLE);
    }

    /**
     * Holds one entry per PushNotificationSettingsKey constant, keyed by its value(), true only
     * for the four supported keys, so unsupported kinds are present with false rather than
     * missing.
     */
    public static HashMap<String, Boolean> getAllPushNotificationSettingsForSdk() {
        PushNotificationSettingsKey[] pushNotificationEventsArray = PushNotificationSettingsKey.values();
        HashMap<String, Boolean> map = new HashMap<>(pushNotificationEventsArray.length);
        for (PushNotificationSettingsKey key : pushNotificationEventsArray) {
            map.put(key.value(), supportedNotificationKeys.contains(key));
        }

        return map;
    }

    public static boolean isNotificationSupported(PushNotificationSettingsKey key) {
        return supportedNotificationKeys.contains(key);
    }

    /**
     * The returned list always starts with the default layer; with no notification data, or with
     * an unhandled key, that is all it holds. The course page index is 0 when the extra is absent.
     */
    public static ArrayList<Layer> getTarget(Intent intent) {
        ArrayList<Layer> target = new ArrayList<>();
        target.add(NavigationMenuItemsManager.getDefaultLayer());
        NotificationJsonData notificationJsonData = BundleUtil.getFromBundle(intent.getExtras(), "extra_item_data", NotificationJsonData.class);
        int courseTargetPageIndex = intent.getIntExtra("extra_course_init_page_num", 0);
        if (null != notificationJsonData) {
            // User has switched account
            String schoolId = GcmUtil.getSchoolId(BbLearnApplication.getInstance().getApplicationContext());
            String userId = GcmUtil.getUserId(BbLearnApplication.getInstance().getApplicationContext());
            // Checked only when both stored ids are non-empty; if the notification's school or
            // user id is not contained in the stored one, the stream screen is opened instead of
            // the notification's item.
            if (StringUtil.isNotEmpty(schoolId) && StringUtil.isNotEmpty(userId) &&
                (!StringUtil.contains(schoolId,notificationJsonData.getSchoolId()) || !StringUtil.contains(userId, notificationJsonData.getUserId()))) {
                target.add(FeatureFactoryStudentBase.getStudentInstance().getStreamFragment());
                return target;
            }
            // Test reminders open the assessments overview, and graded or newly available items
            // open the course outline, both for the notification's course at the requested page.
            switch (notificationJsonData.getPushNotificationSettingsKey()) {
                case TEST_OVERDUE:
                case TEST_DUE:
                    target.add(FeatureFactoryStudentBase.getStudentInstance().getAssessmentsOverviewFragment(notificationJsonData.getCourseId(), notificationJsonData.getCourseToolId(), "", courseTargetPageIndex));
                    break;
                case ITEM_GRADED:
                case COURSE_AND_ORGANIZATION_AVAILABLE:
                    target.add(FeatureFactoryStudentBase.getStudentInstance().getCourseFeature().getCourseOutlineFragment(notificationJsonData.getCourseId(), notificationJsonData.getCourseName(), courseTargetPageIndex));
                    break;
                default: {
                    Logr.error("GCM: UnHandled Notification, type <" + notificationJsonData.getPushNotificationSettingsKey() + ">");
                }
                break;
            }
        }
        return target;
    }

    public static Intent getTargetIntent(Context context, NotificationJsonData notificationJsonData) {
        // The timestamp makes each action distinct, and because Intent.filterEquals compares
        // actions, intents made at different milliseconds are not treated as the same intent.
        String current = Long.toString(System.currentTimeMillis());
        Intent intent = new Intent(context, LaunchActivityStudent.class);

        intent.setAction("INTENT_LAUNCH_TARGET" + current);
        intent.putExtra("INTENT_LAUNCH_TARGET_TYPE", LaunchTargetUtilStudent$TargetType.NOTIFICATION);
        intent.putExtra("showSplash", false);
        BundleUtil.saveIntoBundle(intent, "extra_item_data", notificationJsonData, NotificationJsonData.class);

        return intent;
    }
}
