package com.melnofen.android.bbstudentshared.util;

import android.app.Activity;
import android.content.Intent;
import android.content.UriMatcher;
import android.net.Uri;

import com.melnofen.android.BbFoundation.log.Logr;
import com.melnofen.android.bblearnshared.layer.Layer;
import com.melnofen.android.bblearnshared.navigation.data.NavigationMenuItemsManager;
import com.melnofen.android.bbstudent.deeplinking.DeepLinkingHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Deep links (the app's own URIs, such as "bbstudent://grades" or
 * "bbstudent://course/{courseId}/outline") on the launch path: the launch intent is marked as a
 * launch target of type DEEP_LINKING, and the navigation screen then opens the layers the link
 * names on top of the default one.
 */
public class BbDeepLinkingHelper {

    public static final String TAG = "BbDeepLinkingHelper";

    /**
     * True when the intent carries a URI that matches one of the app's deep links.
     */
    public static boolean isDeepLinking(Intent intent) {
        Uri uri = intent != null ? intent.getData() : null;
        return uri != null && match(uri) != UriMatcher.NO_MATCH;
    }

    /**
     * Marks a deep-link intent as a launch target, so the navigation screen opens its layers; any
     * other intent is left as it is.
     */
    public static void checkDeepLinking(Intent intent) {
        if (!isDeepLinking(intent)) {
            return;
        }
        intent.setAction("INTENT_LAUNCH_TARGET" + System.currentTimeMillis());
        intent.putExtra("INTENT_LAUNCH_TARGET_TYPE", LaunchTargetUtilStudent$TargetType.DEEP_LINKING);
        intent.putExtra("showSplash", false);
    }

    /**
     * The layers a deep link opens: the default layer first, then the linked screen. An unknown
     * link opens the default layer only.
     */
    public static ArrayList<Layer> getTarget(Intent intent) {
        ArrayList<Layer> target = new ArrayList<>();
        target.add(NavigationMenuItemsManager.getDefaultLayer());
        Uri uri = intent.getData();
        if (uri == null) {
            return target;
        }
        FeatureFactoryStudentBase factory = FeatureFactoryStudentBase.getStudentInstance();
        int code = match(uri);
        if (code < 0 || code >= DeepLinkingHelper.DeepLinkingCode.values().length) {
            Logr.error("Unsupported deep link: " + uri);
            return target;
        }
        Layer layer = null;
        switch (DeepLinkingHelper.DeepLinkingCode.values()[code]) {
            case STREAM:
                layer = factory.getStreamFragment();
                break;
            case COURSE_TIMELINE:
                layer = factory.getCourseTimelineFragment();
                break;
            case GRADES:
                layer = factory.getGradesFragment();
                break;
            case DUE_DATES:
                layer = factory.getCalendarFragment();
                break;
            case PROFILE:
                layer = factory.getProfileFragment();
                break;
            case SETTINGS:
                layer = factory.getSettingsFragment();
                break;
            case FEEDBACK:
                layer = factory.getFeedbackFragment();
                break;
            default:
                // Course and organization links: the course outline of the linked course.
                List<String> segments = uri.getPathSegments();
                if (!segments.isEmpty()) {
                    layer = factory.getCourseFeature().getCourseOutlineFragment(segments.get(0), "", 0);
                }
                break;
        }
        if (layer != null) {
            target.add(layer);
        }
        return target;
    }

    /**
     * Deep links that are screens of their own rather than layers would be started here; every
     * link the app knows opens as layers, so this only records the link.
     */
    public static void handleActivityType(Activity activity, Intent intent) {
        Logr.info("deep link opened in " + activity.getClass().getSimpleName() + ": " + intent.getData());
    }

    private static int match(Uri uri) {
        return DeepLinkingHelper.deepLinkMatcher.match(uri);
    }
}
