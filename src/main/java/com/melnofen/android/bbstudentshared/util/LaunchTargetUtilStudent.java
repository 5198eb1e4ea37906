package com.melnofen.android.bbstudentshared.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;

import com.melnofen.android.BbFoundation.log.Logr;
import com.melnofen.android.BbFoundation.util.StringUtil;
import com.melnofen.android.bblearnshared.layer.Layer;
import com.melnofen.android.bblearnshared.service.LoginService;
import com.melnofen.android.bblearnshared.service.ServiceManagerBase;
import com.melnofen.android.bblearnshared.util.LaunchTargetUtil;
import com.melnofen.android.bbstudentshared.service.ProfileService;
import com.melnofen.android.bbstudentshared.service.ProfileServiceCallbackActions;

import java.util.ArrayList;

import unnamed.AvatarUrlHandler;

/**
 * Utility class to manage launching targets received from PendingIntent's.
 */
public class LaunchTargetUtilStudent extends LaunchTargetUtil {



    /**
     * Matched as a substring by isLaunchTargetIntentAction, so any action that contains this text
     * counts as a launch target.
     */
    public static final String INTENT_LAUNCH_TARGET = "INTENT_LAUNCH_TARGET";
    public static final String INTENT_LAUNCH_TARGET_TYPE = "INTENT_LAUNCH_TARGET_TYPE";

    /**
     * @return A reference to the valid layers contained in a given Intent; null if extras were not set properly.
     */
    public static ArrayList<Layer> getLaunchTargetLayers(Intent intent) {
        if (isLaunchTargetIntentAction(intent)) {
            Object targetType = intent.getExtras().get(INTENT_LAUNCH_TARGET_TYPE);
            // The extra must hold the enum value itself. A plain string name fails this check,
            // gets logged, and the method returns null.
            if (targetType instanceof LaunchTargetUtilStudent$TargetType) {
                switch ((LaunchTargetUtilStudent$TargetType) targetType) {
                    case NOTIFICATION:
                        return BbNotificationHelper.getTarget(intent);
                    case DEEP_LINKING:
                        return BbDeepLinkingHelper.getTarget(intent);
                    default:
                        break;
                }
            } else {
                Logr.error("No target type sent in to launch target intent: " + targetType);
            }
        }
        // Null covers four cases: no launch action, a missing or wrong type extra, or an enum
        // value with no case here.
        return null;
    }

    /**
     * @param intent The intent to check
     * @return true if the intent has an intent action with the string INTENT_LAUNCH_TARGET contained in it
     */
    public static boolean isLaunchTargetIntentAction(Intent intent) {
        // Null and empty actions are rejected before contains() is called. Matching is by
        // substring, not equality.
        return intent != null && StringUtil.isNotEmpty(intent.getAction()) && intent.getAction().contains(INTENT_LAUNCH_TARGET);
    }

    /**
     * Returns true only for the "openCollaborateSession" host, and only when the user is logged
     * out or a Collaborate session is already running. The "loginToLearnRequested" extra always
     * forces false, and unknown hosts also give false.
     */
    public static boolean shouldContinueAsNonLearnUser(@NonNull Intent targetIntent) {
        boolean continueWithoutLogin = false;

        boolean forceLoginToLearn = targetIntent.getBooleanExtra("loginToLearnRequested", false);
        if (!forceLoginToLearn) {
            Uri uri = targetIntent.getData();
            if (uri != null && uri.getHost() != null) {
                switch (uri.getHost()) {
                case "openCollaborateSession":
                    LoginService loginService = ServiceManagerBase.getInstance().get(LoginService.class);
                    continueWithoutLogin = !loginService.isUserLoggedIn() || FeatureFactoryStudentBase.getStudentInstance().getCollaborateFeature().isSessionRunning();
                    break;

                default:
                    Logr.error(LaunchTargetUtilStudent.class.getSimpleName(), "Asked for login necessity with an unknown verb: " + uri.getHost());
                    break;
                }
            }
        }

        return continueWithoutLogin;
    }

    /**
     * Given an intent, check if we need to fetch any additional data
     * to launch into the feature. In some cases, we may need to get the
     * user avatar URL to pass it as part of the intent to launch.
     *
     * If the Intent needs no avatar URL, the callback is notified
     * right away with null.
     * @param intent The Intent to check for the need to fetch avatar URL
     * @param callback Callback to access the result
     */
    public static void getAvatarUriIfNecessary(@NonNull Intent intent, final LaunchTargetUtilStudent$AvatarUrlCallback callback) {
        Uri uri = intent.getData();
        // The host is compared ignoring case here. The switches in shouldContinueAsNonLearnUser
        // and createTargetIntent compare it exactly.
        if (uri != null && uri.getHost() != null
                && uri.getHost().equalsIgnoreCase("openCollaborateSession")) {

            final ProfileService profileService = ServiceManagerBase.getInstance().get(ProfileService.class);
            // One handler is registered for both the cached and the refresh actions. Both requests
            // carry its id so their results reach the same callback.
            AvatarUrlHandler handler = AvatarUrlHandler.create(callback);

            profileService.addHandler(ProfileServiceCallbackActions.GET_MY_USER_INFO_LIST, handler);
            profileService.addHandler(ProfileServiceCallbackActions.REFRESH_MY_USER_INFO_LIST, handler);
            // Load the cached profile, then explicitly request a refresh
            profileService.getMyProfile(handler.getId());
            profileService.refreshMyProfile(handler.getId(), true);
        } else {
            // A null callback is allowed and simply receives nothing.
            if (callback != null) {
                callback.onAvatarUriLoaded(null);
            }
        }
    }

    /**
     * Create a target intent specific to the vertical student.
     * @param context Context
     * @param sourceIntent Original Intent that the vertical received, these extras will be pasted in the target intent
     * @param targetActivity Activity class to target as a fallback if we couldn't create an activity for a feature
     * @param avatarUrl Avatar to pass on to the target intent
     */
    public static Intent createTargetIntent(@NonNull Context context, @NonNull Intent sourceIntent, @NonNull Class<? extends Activity> targetActivity, String avatarUrl) {
        // Falls back to an explicit intent for targetActivity when the host is absent or unknown,
        // or when the feature returns null.
        Intent targetIntent = null;
        Uri uri = sourceIntent.getData();
        if (uri != null && uri.getHost() != null) {
            switch (uri.getHost()) {
            case "openCollaborateSession":
                targetIntent = FeatureFactoryStudentBase.getStudentInstance().getCollaborateFeature().createLaunchIntent(context, uri, avatarUrl);
                break;

            default:
                break;
            }
        }

        if (targetIntent == null) {
            targetIntent = new Intent(context, targetActivity);
        }

        // Source extras are copied after the feature built its intent, so a source extra with the
        // same key replaces the feature's value.
        targetIntent.putExtras(sourceIntent);
        // Replaces any data the feature intent set. The result is null when the source intent had
        // none.
        targetIntent.setData(uri);

        return targetIntent;
    }

}
