/*
 * Provides fixed callback type lists for pages without a header, converts course ids to and from
 * the "ULTRA-" form, logs landing-page analytics and reads the stored landing page setting. Each
 * member stands alone, with no state shared between them. appendUltraToCourseId and formatCourseId
 * undo each other for ids without the prefix: "123" becomes "ULTRA-123" and then "123" again.
 */
package com.melnofen.android.bbfileview.util

import com.melnofen.android.base.BbBaseApplication
import com.melnofen.android.googleanalytics.AnalyticsConstants
import com.melnofen.android.googleanalytics.AnalyticsUtil
import com.melnofen.mobile.android.bbfoundation.data.fileview.PeekScriptType

/**
 * Navigation callbacks and helpers for RWD pages shown with the header removed.
 */
object RwdCallbacksUtilWithHeaderRemoved {

    /**
     * Type names for which the bottom tab bar is shown.
     */
    internal val bottomTabShownCallbacks = listOf(
        "COURSE_CONTENT_OPENED", "COURSE_CALENDAR_OPENED", "ANNOUNCEMENT_LIST_OPENED",
        "DISCUSSION_BOARD_OPENED", "COURSE_MESSAGE_LIST_OPENED", "COURSE_GRADE_OPENED",
        "COURSE_ACTIVITY_ANALYTICS_OPENED", "COURSE_GROUPS_OPENED",
        "NEW_CONTENT_ITEM_PANEL_OPENED",
        "EDIT_FOLDER_OPENED",
        "COURSE_GROUP_OPENED",
        "CONTENT_MARKET_OPENED",
        "IMPORT_CONTENT_PANEL_OPENED",
        "BOOKS_AND_TOOLS_OPENED",
        "TOOLS_OPENED",
        "LTI_LINK_OPENED",
        "INSTITUTION_PAGE_OPENED",
        "INSTITUTION_ADMIN_PAGE_OPENED",
        "DASHBOARD_PAGE_OPENED"
    )

    internal val dashboardContentNavigationCallbacks = listOf(
        "DASHBOARD_GRADE_BUTTON_CLICKED",
        "DASHBOARD_MESSAGE_BUTTON_CLICKED",
        "DASHBOARD_COURSE_LINK_CLICKED"
    )

    enum class OriginalComponents(val componentName: String) {
        COURSE_ASSESSMENTS("course_assessments"),
        COURSE_MESSAGES("course_messages"),
        COURSE_OVERVIEW("course_overview")
    }

    /**
     * Preference key read by getLandingPagePref.
     */
    const val PREF_LANDING_PAGE_CONFIGURATION =
        "landing_page_configuration"

    fun getBottomTabShownCallbacks(): List<String> = bottomTabShownCallbacks

    fun getDashboardContentNavigationCallbacks() = dashboardContentNavigationCallbacks

    fun formatCourseId(courseId: String?): String {
        return if (courseId != null) courseId.replace("ULTRA-", "") else ""
    }

    /**
     * Adds the prefix even when it is already present, so "ULTRA-123" becomes "ULTRA-ULTRA-123".
     * formatCourseId still turns that back into "123", since it strips every occurrence.
     */
    fun appendUltraToCourseId(courseId: String?): String {
        return if (courseId != null) "ULTRA-$courseId" else ""
    }

    /**
     * Logs only when a script type is given and AnalyticsUtil maps it to a navigation item.
     * Otherwise it does nothing.
     */
    fun logAnalyticsEventForRwd(peekScriptType: PeekScriptType?) {
        var navigationItemType: AnalyticsConstants.NavigationItemType? = null
        if (peekScriptType != null) {
            navigationItemType =
                AnalyticsUtil.fetchNavigationItemFromPeekScriptType(peekScriptType)
        }
        if (navigationItemType != null) {
            //adding event analytics on landing pages
            AnalyticsUtil.logAnalyticsEventForLandingPages(
                navigationItemType
            )
        }
    }

    /**
     * Returns 0 when the application has no preferences object.
     */
    fun getLandingPagePref(): Int {
        val androidPrefs = BbBaseApplication.getInstance().androidPrefs
        return if (androidPrefs != null) {
            androidPrefs.getInt(PREF_LANDING_PAGE_CONFIGURATION)
        } else {
            0
        }
    }
}
