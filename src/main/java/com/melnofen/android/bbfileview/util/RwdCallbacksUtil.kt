/*
 * Keeps the RWD callback list loaded by the application, fixed groups of callback type names that
 * callers match against, and the conversion of a callback response into a CallbackInAction. The
 * shared callbackData is read from the application when the object is first used and is replaced
 * only when the lambda passed by loadRwdCallbackData runs. Until then, getCallback,
 * containsCallback and getCallbackData all see the earlier list.
 */
package com.melnofen.android.bbfileview.util

import com.melnofen.android.appkit.BbAppKitApplication
import com.melnofen.android.appkit.util.ResourceUtil
import com.melnofen.android.bbfileview.data.CallbackInAction
import com.melnofen.android.bbfileview.data.RwdCallbackResponse
import com.melnofen.android.bbfileview.data.asMenuItemsList
import com.melnofen.android.fileview.RwdCallback

/**
 * Utility class for managing RWD callbacks.
 */
object RwdCallbacksUtil {
    /**
     * Shared mutable list that every lookup reads; it is reassigned only inside
     * loadRwdCallbackData.
     */
    internal var callbackData = BbAppKitApplication.getInstance().rwdCallback

    internal val refreshOfflineCallbacks = listOf("COURSE_CONTENT_OPENED")

    internal val deleteMenuCallbacks = listOf("EDIT_FILE_OPENED", "EDIT_FILE_SETTINGS_OPENED", "EDIT_LINK_OPENED")

    internal val mainTabCallbacks = listOf(
        "DIRECT_SUBMIT_PANEL_OPENED", "COURSE_CONTENT_OPENED", "COURSE_CALENDAR_OPENED", "ANNOUNCEMENT_LIST_OPENED",
        "DISCUSSION_BOARD_OPENED", "COURSE_GRADE_OPENED", "COURSE_MESSAGE_LIST_OPENED",
        "COURSE_ACTIVITY_ANALYTICS_OPENED", "QUESTION_ANALYSIS_OPENED", "QUESTION_ANALYTICS_SCORM_REPORT_OPENED",
        "COURSE_ANALYTICS_COURSE_REPORTS_OPENED", "COURSE_ANALYTICS_PREMIUM_REPORTS_OPENED",
        "COURSE_GROUPS_OPENED", "COURSE_GROUPS_STUDENT_OPENED"
    )

    enum class OriginalComponents(val componentName: String) {
        COURSE_ASSESSMENTS("course_assessments"),
        COURSE_MESSAGES("course_messages"),
        COURSE_OVERVIEW("course_overview")
    }

    internal val dashboardContentNavigationCallbacks = listOf(
        "DASHBOARD_GRADE_BUTTON_CLICKED",
        "DASHBOARD_MESSAGE_BUTTON_CLICKED",
        "DASHBOARD_COURSE_LINK_CLICKED"
    )

    /**
     * Holds the two lists themselves, not their strings, so checking a single type name means
     * searching inside each inner list.
     */
    internal val callbacksWithoutPermission = listOf<List<String>>(
        refreshOfflineCallbacks,
        deleteMenuCallbacks
    )

    internal val callbacksWithoutBackAction = listOf(
        "TOOLS_OPENED",
        "INSTITUTION_ADMIN_PAGE_OPENED",
        "INSTITUTION_PAGE_OPENED"
    )

    /**
     * Type names for which pressing back leaves the page instead of stepping back within it, going
     * by the list name.
     */
    internal val callbacksThatExitOnClickingBack = listOf(
        "TIMELINE_OPENED",
        "COURSE_CONTENT_OPENED",
        "COURSE_CONTENT_CLOSED",
        "COURSE_CALENDAR_OPENED",
        "DISCUSSION_BOARD_OPENED",
        "COURSE_GRADE_OPENED",
        "STUDENTS_TAB_OPENED",
        "GRADABLE_ITEM_TAB_OPENED",
        "COURSE_MESSAGE_LIST_OPENED",
        "COURSE_MESSAGE_LIST_CLOSED",
        "QUESTION_ANALYSIS_OPENED",
        "PROGRESS_TRACKER_OPENED",
        "PROGRESS_TRACKER_CLOSED",
        "ANNOUNCEMENT_LIST_OPENED",
        "ANNOUNCEMENT_DETAIL_CLOSED",
        "COURSE_SETTINGS_PANEL_CLOSED",
        "QUESTION_ANALYTICS_SCORM_REPORT_OPENED",
        "QUESTION_ANALYTICS_SCORM_REPORT_CLOSED",
        "COURSE_ANALYTICS_COURSE_REPORTS_OPENED",
        "COURSE_ACTIVITY_ANALYTICS_OPENED",
        "COURSE_GRADE_VIEW_INDIVIDUAL_GRADE_CLOSED",
        "NEW_MESSAGE_PANEL_CLOSED",
        "COURSE_GROUPS_OPENED",
        "COURSE_GROUPS_STUDENT_OPENED",
        "OVERVIEW_GRADEBOOK_TAB_OPENED"
    )

    fun getCallbackData(): List<RwdCallback> = callbackData

    /**
     * Returns the first callback whose type matches. If none matches, indexing the empty result
     * throws IndexOutOfBoundsException, so callers can check containsCallback first.
     */
    fun getCallback(callbackName: String): RwdCallback {
        val callbackList = callbackData.filter { it.type == callbackName }
        return callbackList[0]
    }

    /**
     * Picks the title in this order: the course name for a landing callback, then the callback's
     * page title (localized when possible), then the response's final page title, then its content
     * title, else an empty string. For example, isLanding null, pageTitle "Grades" and a
     * localeResStr that matches no string resource gives a resource id of 0, so the title is
     * "Grades".
     */
    fun constructCallbackInAction(
        response: RwdCallbackResponse,
        rwdCallback: RwdCallback,
        courseName: String
    ): CallbackInAction {
        val responseOut = CallbackInAction()
        // Throws NullPointerException when the response has no type.
        responseOut.type = response.type!!
        var res = if (rwdCallback.isLanding == true) {
            courseName
        } else if (!rwdCallback.pageTitle.isNullOrBlank()) {
            // prefer the localized string resource when one is configured
            if (rwdCallback.localeResStr != null) {
                // Looks the resource up by name in the app's own package, and getIdentifier
                // returns 0 when no string has that name.
                val resId = ResourceUtil.getResources().getIdentifier(
                    rwdCallback.localeResStr,
                    "string",
                    BbAppKitApplication.getInstance().applicationContext.packageName
                )
                if (resId != 0) {
                    ResourceUtil.getString(resId)
                } else {
                    rwdCallback.pageTitle ?: ""
                }
            } else {
                rwdCallback.pageTitle ?: ""
            }
        } else if (!response.getFinalPageTitle.isNullOrBlank()) {
            response.getFinalPageTitle!!
        } else if (!response.contentTitle.isNullOrBlank()) {
            response.contentTitle!!
        } else {
            ""
        }
        responseOut.title = res
        responseOut.correlationId = response.correlationId
        // Comparing the nullable flags with true treats null as false.
        responseOut.shouldShowBottomBar = rwdCallback.showTabs == true
        responseOut.isLanding = rwdCallback.isLanding == true
        val permission = response.permission
        // The menu is empty both when there is no permission and when the conversion returns null.
        responseOut.menuItems = if (permission != null) {
            permission.asMenuItemsList(
                response.type ?: ""
            ) ?: emptyList()
        } else {
            emptyList()
        }
        responseOut.courseId = response.courseId
        responseOut.courseName = courseName
        responseOut.isOrganization = response.isOrganisation == true
        responseOut.ultraStatus = response.ultraStatus
        return responseOut
    }

    /**
     * Asks the application to load the JSON, and the callback re-reads its parsed list into
     * callbackData.
     */
    fun loadRwdCallbackData(jsonStr: String?) {
        BbAppKitApplication.getInstance().loadRwdJsonData(
            jsonStr
        ) { callbackData = BbAppKitApplication.getInstance().rwdCallback }
    }

    fun containsCallback(callbackName: String): Boolean {
        // Gives false rather than failing when callbackData is null.
        return callbackData?.any { it.type == callbackName } ?: false
    }

    fun getRefreshOfflineCallbacks(): List<String> {
        return refreshOfflineCallbacks
    }

    fun getDeleteMenuCallbacks(): List<String> {
        return deleteMenuCallbacks
    }

    fun getMainTabCallbacks(): List<String> {
        return mainTabCallbacks
    }

    fun getDashboardContentNavigationCallbacks() = dashboardContentNavigationCallbacks

    fun getCallbacksWithoutPermission() = callbacksWithoutPermission

    fun getCallbacksWithoutBackAction() = callbacksWithoutBackAction

    fun getCallbacksThatExitOnClickingBack() = callbacksThatExitOnClickingBack

    /**
     * Removes every occurrence of the prefix, not only a leading one: "ULTRA-_12_1" gives "_12_1",
     * and null gives "".
     */
    fun formatCourseId(courseId: String?): String {
        return if (courseId != null) courseId.replace("ULTRA-", "") else ""
    }
}
