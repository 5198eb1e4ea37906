package com.melnofen.android.contentloaddetail.util;

import com.melnofen.android.appkit.navigation.Component;
import com.melnofen.android.appkit.navigation.tools.ComponentURI;
import com.melnofen.android.contentloaddetail.ContentLoadDetailModuleList;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.ScormAttribute;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Helpers that build component navigation URIs for the course overview, content and timeline
 * screens.
 */
public class ContentLoadDetailUtil {

    /**
     * An empty uri yields "". When not wrapped, only the bare segment is returned and modal and
     * shouldUseCustomScheme have no effect. When wrapped, the segment is appended to a full
     * component URI in MODAL or PUSHED mode.
     */
    public static String buildComponentUri(String uri, Map<String, String> params, boolean wrapped,
                                           boolean modal, boolean shouldUseCustomScheme) {
        if (StringUtil.isEmpty(uri)) {
            return "";
        }
        ComponentURI.PathSegment.Builder builder = ComponentURI.PathSegment.obtain(uri);
        // A null or empty map adds no parameters. Otherwise parameters are added in the map's
        // iteration order.
        if (CollectionUtil.isNotEmpty(params)) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                builder.parameter(entry.getKey(), entry.getValue());
            }
        }
        return wrapped
                ? ComponentURI.obtain(shouldUseCustomScheme)
                .append(builder.build().getSegment(), modal ? Component.Mode.MODAL : Component.Mode.PUSHED)
                .build()
                : builder.build().getSegment();
    }

    public static String buildCourseTimelineAndOverviewUri(String courseId, boolean isOrganization) {
        return buildCourseTimelineAndOverviewUri(courseId, isOrganization, false);
    }

    /**
     * Build Uri for CourseTimeline&Overview
     *
     * @param courseId
     * @param isOrganization
     * @param hasLeadingSeparator whether the final Uri has leading separator
     */
    public static String buildCourseTimelineAndOverviewUri(String courseId,
                                                           boolean isOrganization,
                                                           boolean hasLeadingSeparator) {
        // Built from the unwrapped timeline and overview segments, which are then appended to a
        // builder obtained with true.
        String timelineUri = buildCourseTimelineUri(isOrganization, false);
        String overviewUri = buildOverviewUri(courseId, isOrganization, false);
        timelineUri = ComponentURI.obtain(true).append(timelineUri).append(overviewUri).build();
        String leadSeparatorRemovedUri = stripLeadingSeparator(timelineUri);
        // Both forms are computed, and the flag only picks which one is returned.
        return hasLeadingSeparator ? timelineUri : leadSeparatorRemovedUri;
    }

    public static String buildComponentUri(String uri, Map<String, String> params) {
        return buildComponentUri(uri, params, false, false, false);
    }

    /**
     * Returns only the path of the parsed URI, with at most one leading File.separator removed.
     */
    public static String stripLeadingSeparator(String url) {
        ComponentURI uri = new ComponentURI(url);
        String path = uri.getPath();
        String separator = File.separator;
        if (path.startsWith(separator)) {
            path = path.substring(separator.length());
        }
        return path;
    }

    public static String buildAppUri(boolean hasLeadingSeparator, String... paths) {
        // A null varargs array yields "". Empty entries are skipped, so they add no extra path
        // segments.
        if (paths == null) {
            return "";
        }
        ComponentURI.Builder uri = ComponentURI.obtain(true);
        for (int i = 0; i < paths.length; i++) {
            if (!StringUtil.isEmpty(paths[i])) {
                uri.append(paths[i]);
            }
        }
        String url = uri.build();
        String leadSeparatorRemovedUri = stripLeadingSeparator(url);
        return hasLeadingSeparator ? url : leadSeparatorRemovedUri;
    }

    /**
     * Build Uri for both course overview and content
     *
     * @param courseId
     * @param isOrganization
     * @param hasLeadingSeparator whether the final Uri has leading separator
     */
    public static String buildCourseContentDirUri(String courseId, boolean isOrganization,
                                                  boolean hasLeadingSeparator) {
        String courseOverviewUri = buildOverviewUri(courseId, isOrganization, false);
        String courseContentDirUri = buildCourseContentUri(courseId, isOrganization, false);
        // Overview is appended before content, so the content segment follows the overview segment
        // in the resulting path.
        courseContentDirUri = ComponentURI.obtain(true)
                .append(courseOverviewUri)
                .append(courseContentDirUri)
                .build();
        String leadSeparatorRemovedUri = stripLeadingSeparator(courseContentDirUri);
        return hasLeadingSeparator ? courseContentDirUri : leadSeparatorRemovedUri;
    }

    /**
     * Build Uri of the course timeline, shown as a modal when wrapped
     *
     * @param isOrganization Is organization
     * @param modal          Whether to wrap the segment in a full component uri
     */
    public static String buildCourseTimelineUri(boolean isOrganization, boolean modal) {
        // The modal argument decides whether the segment is wrapped. A wrapped segment always uses
        // MODAL mode and the custom scheme. An unwrapped one is the bare segment.
        return buildComponentUri(isOrganization ? ContentLoadDetailModuleList.COMPONENT_COURSE_TIMELINE_ORGANIZATION :
                ContentLoadDetailModuleList.COMPONENT_COURSE_TIMELINE, null, modal, true, true);
    }

    /**
     * Build Uri of CourseContent
     *
     * @param courseId       Course id
     * @param isOrganization Is organization
     * @param modal          Whether to wrap the segment in a full component uri
     */
    public static String buildCourseContentUri(String courseId, boolean isOrganization, boolean modal) {
        HashMap<String, String> params = new HashMap<>();
        // courseId is stored as given, and isOrganization is stored as the text "true" or "false".
        params.put(ContentLoadDetailModuleList.COURSE_ID_KEY, courseId);
        params.put(ContentLoadDetailModuleList.KEY_IS_ORGANIZATION, String.valueOf(isOrganization));
        return buildComponentUri(ContentLoadDetailModuleList.COMPONENT_COURSE_CONTENT,
                params, modal, false, false);
    }

    /**
     * Build Uri of course overview.
     *
     * @param courseId       Course id
     * @param isOrganization Is organization
     * @param modal          Whether to wrap the segment in a full component uri
     */
    public static String buildOverviewUri(String courseId, boolean isOrganization, boolean modal) {
        HashMap<String, String> params = new HashMap<>();
        params.put(ContentLoadDetailModuleList.COURSE_ID_KEY, courseId);
        params.put(ContentLoadDetailModuleList.KEY_IS_ORGANIZATION, String.valueOf(isOrganization));
        return buildComponentUri(ContentLoadDetailModuleList.COMPONENT_COURSE_OVERVIEW,
                params, modal, false, false);
    }

    /**
     * Only the FRAMESET launch type counts as supported. A null launch type yields false.
     */
    public static boolean isSupportedSco(ScormAttribute scormAttribute) {
        return scormAttribute.getScoLaunchType() != null && scormAttribute.getScoLaunchType().equals("FRAMESET");
    }

}
