package com.melnofen.android.googleanalytics

import android.os.Bundle

import com.melnofen.android.base.BbBaseApplication
import com.melnofen.android.googleanalytics.AnalyticsConstants.AnalyticsContentType
import com.melnofen.android.googleanalytics.AnalyticsConstants.StreamEventTrigger
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType
import com.melnofen.mobile.android.bbfoundation.data.fileview.PeekScriptType
import com.melnofen.mobile.android.bbfoundation.log.Logr
import com.google.firebase.analytics.FirebaseAnalytics

object AnalyticsUtil {

    fun fetchStreamActionType(actionType: Int): String? {
        // The match is on enum ordinal, so reordering or inserting StreamEventTrigger constants
        // changes which text an existing action type maps to. An action type with no matching
        // ordinal, including a negative one, gives null.
        return StreamEventTrigger.values().find {
            it.ordinal == actionType
        }?.streamEventTriggerText
    }

    /**
     * common event params
     */
    private const val EVENT_PARAM_ACTION = "action"
    /**
     * These keys are the parameter names Firebase receives. All of them are under its 40 character
     * limit, so none is cut in getEventBundle.
     */
    private const val EVENT_PARAM_COURSE_TYPE = "course_type"
    private const val EVENT_PARAM_LANDING_PAGE_ITEM = "item_type"
    private const val EVENT_PARAM_USER_ROLE = "user_role"
    private const val EVENT_PARAM_ERROR_TYPE = "error_message"
    private const val EVENT_PARAM_SOURCE = "source"
    private const val EVENT_PARAM_COURSE_ID = "course_id"
    private const val EVENT_PARAM_OFFLINE_ERROR_TYPE = "offline_error_type"
    private const val EVENT_PARAM_OFFLINE_UPDATE_STATUS = "update_status"
    private const val EVENT_PARAM_PROFILE_SECTION = "profile_section"
    private const val EVENT_PARAM_IDP_SELECTION = "institution_name"
    private const val EVENT_PARAM_LOGIN_ACTION = "login_type"
    private const val EVENT_PARAM_FILE_NAME = "file_name"
    private const val EVENT_PARAM_LOGIN_TIMESTAMP = "login_timestamp"
    private const val EVENT_PARAM_NAV_ITEM = "nav_item"
    private const val EVENT_PARAM_SETTINGS_ITEM = "settings_item"
    private const val EVENT_PARAM_SETTINGS_TOGGLE = "toggle_name"
    private const val EVENT_PARAM_SETTINGS_TOGGLE_STATE = "toggle_state"
    private const val EVENT_PARAM_PAGE_SIZE_PAGE_SIZE = "android_page_size"

    /**
     * Log "base_navigation_access" event
     *
     * @param uri uri of the tapped navigation item
     */
    fun logAnalyticsEventForBaseNavigation(uri: String) {
        // A URI that matches no navigation type still logs "base_navigation_access", just with no
        // custom parameters.
        val paramMap = fetchNavigationItemTypeFromUri(uri)?.let {
            constructNavigationItemParamMap(it)
        }
        val event = AnalyticsEvent(
            _eventName = "base_navigation_access",
            contentType =  AnalyticsConstants.AnalyticsContentType.BUTTON,
            customParamMap = paramMap
        )

        logAnalyticsEvent(event)
    }

    /**
     * Fetch navigation item type from uri
     *
     * @param uri uri of the tapped navigation item
     */
    fun fetchNavigationItemTypeFromUri(uri: String): AnalyticsConstants.NavigationItemType? {
        // The first match in declaration order wins and matching is a case-insensitive substring
        // test. If one type's text is contained in another's, the one declared first takes every
        // URI containing either text, so enum order matters.
        AnalyticsConstants.NavigationItemType.values().forEach { navigationItemType ->
            if (uri.contains(navigationItemType.navigationItemTypeText, ignoreCase = true)) {
                return navigationItemType
            }
        }

        // Returning null makes callers log the event without a nav_item parameter rather than skip
        // it.
        return null
    }

    /**
     * Fetch navigation item type from PeekScriptType
     *
     * @param peekScriptType peek script type for the tap item
     */
    fun fetchNavigationItemFromPeekScriptType(peekScriptType: PeekScriptType): AnalyticsConstants.NavigationItemType? {
        // Only the first constant in declaration order with an equal peekScriptType is returned,
        // and null when none has it.
        AnalyticsConstants.NavigationItemType.values().forEach { item ->
            if (peekScriptType == item.peekScriptType)
                return item
        }

        return null
    }

    /**
     * Construct nav_item param map
     *
     * @param navigationItemType landing page item type
     */
    fun constructNavigationItemParamMap(
        navigationItemType: AnalyticsConstants.NavigationItemType
    ) = HashMap<String, String>().apply {
        // The enum constant name is sent, so renaming a NavigationItemType constant changes the
        // reported value.
        put(EVENT_PARAM_NAV_ITEM, navigationItemType.name)
    }

    /**
     * Log "landing_page_access" event
     *
     * @param navigationItemType landing page item type
     */
    fun logAnalyticsEventForLandingPages(navigationItemType: AnalyticsConstants.NavigationItemType) {
        val event = AnalyticsEvent(
                _eventName = "landing_page_access",
                contentType = AnalyticsConstants.AnalyticsContentType.SCREEN,
                customParamMap = constructNavigationItemParamMap(navigationItemType)
        )

        logAnalyticsEvent(event)
    }

    /**
     * Log "more_item_access" event for more list item
     *
     * @param uri uri of the tapped more list item
     */
    fun logAnalyticsEventForMoreItem(uri: String) {
        val paramMap = fetchNavigationItemTypeFromUri(uri)?.let {
            constructNavigationItemParamMap(it)
        }
        val event = AnalyticsEvent(
                _eventName = "more_item_access",
                contentType =  AnalyticsConstants.AnalyticsContentType.LIST_ITEM,
                customParamMap = paramMap
        )

        logAnalyticsEvent(event)
    }

    /**
     * Log landing page list item
     *
     * @param navigationItemType landing page item type
     * @param itemType item type
     * @param isUltra is the course an ultra course
     */
    @JvmOverloads
    fun logAnalyticsEventForLandingPageItem(
            navigationItemType: AnalyticsConstants.NavigationItemType,
            itemType: String? = null,
            isUltra: Boolean? = null
    ) {
        // A null isUltra leaves course_type out of the map instead of defaulting to a course type.
        val courseType = isUltra?.let { fetchCourseType(it) }
        val event = AnalyticsEvent(
                _eventName = fetchEventNameForLandingItem(navigationItemType),
                contentType =  AnalyticsConstants.AnalyticsContentType.LIST_ITEM,
                customParamMap = constructLandingItemParamMap(itemType, courseType)
        )
        logAnalyticsEvent(event)
    }

    /**
     * Navigation types other than these four all share the fallback name.
     */
    fun fetchEventNameForLandingItem(itemType: AnalyticsConstants.NavigationItemType): String {
        return when (itemType) {
            AnalyticsConstants.NavigationItemType.COURSES -> "course_item_access"
            AnalyticsConstants.NavigationItemType.GRADES -> "grade_item_access"
            AnalyticsConstants.NavigationItemType.CALENDAR -> "calendar_item_access"
            AnalyticsConstants.NavigationItemType.COURSE_MESSAGES -> "message_item_access"
            else -> "unsupported_item_click_event"
        }
    }

    /**
     * For analytics: fetch the course type for the given ultra flag
     *
     * @param isUltra
     */
    fun fetchCourseType(isUltra: Boolean): AnalyticsConstants.CourseType {
        return if (isUltra) AnalyticsConstants.CourseType.ULTRA else AnalyticsConstants.CourseType.ORIGINAL
    }

    /**
     * The value is the type's courseTypeString, not its enum name.
     */
    fun constructCourseTypeParamMap(courseType: AnalyticsConstants.CourseType) = HashMap<String, String>().apply {
        put(EVENT_PARAM_COURSE_TYPE, courseType.courseTypeString)
    }


    /**
     * For analytics: Construct an event param map for the landing page item
     *
     */
    fun constructLandingItemParamMap(
             itemType: String? = null,
             courseType: AnalyticsConstants.CourseType?
    ) = HashMap<String, String>().apply {
        // Null values are left out of the map entirely rather than sent as empty strings.
        itemType?.let {
            put(EVENT_PARAM_LANDING_PAGE_ITEM, it)
        }
        courseType?.let {
            put(EVENT_PARAM_COURSE_TYPE, courseType.courseTypeString)
        }
    }

    /**
     * For analytics: construct an event param map for an offline content item
     *
     * @param params pair of file name and offline error type or update status
     * @param isDisabledItem whether the second value is an offline error type
     */
    fun constructOfflineItemParamMap(
            params: Pair<String, String>?,
            isDisabledItem: Boolean
    ): HashMap<String, String> = HashMap<String, String>().apply {
        // A null pair yields an empty map, and the event is still logged.
        params?.let {
            put(EVENT_PARAM_FILE_NAME, it.first)
            // The second value goes under offline_error_type for disabled items, otherwise under
            // update_status. The file name is always included when params is non-null.
            put(if (isDisabledItem) EVENT_PARAM_OFFLINE_ERROR_TYPE else EVENT_PARAM_OFFLINE_UPDATE_STATUS, it.second)
        }
    }

    /**
     * Log "profile_updated" event
     *
     * @param sectionType profile page section changed
     */
    fun logAnalyticsEventForProfileItem(sectionType: AnalyticsConstants.ProfileSectionType) {
        val event = AnalyticsEvent(
            _eventName = "profile_updated",
            customParamMap = constructProfileItemParamMap(sectionType)
        )

        logAnalyticsEvent(event)
    }

    /**
     * Construct profile section type param map
     *
     * @param sectionType profile page section
     */
    fun constructProfileItemParamMap(
        sectionType: AnalyticsConstants.ProfileSectionType
    )
    = HashMap<String, String>().apply {
        put(EVENT_PARAM_PROFILE_SECTION, sectionType.sectionType)
    }


    /**
     * Log "settings_toggle_changed" event
     *
     * @param toggleName toggle name
     * @param toggleState This toggle is "on" or "off"
     */
    fun logSettingsToggleChanged(toggleName: AnalyticsConstants.SettingsToggleName, toggleState: Boolean?) {
        logSettingsToggleChanged(toggleName.value, toggleState)
    }

    fun logSettingsToggleChanged(toggleName: String?, toggleState: Boolean?) {
        // A missing toggle name or state logs nothing rather than sending a partial event.
        if (toggleName == null) {
            return
        }

        if (toggleState == null) {
            return
        }

        // Any exception while building or logging is swallowed and only a fixed message is logged,
        // so analytics failures never reach the caller.
        try {
            val paramMap = HashMap<String, String>().apply {
                put(EVENT_PARAM_SETTINGS_TOGGLE, toggleName)
                put(EVENT_PARAM_SETTINGS_TOGGLE_STATE,
                    if (toggleState)
                        AnalyticsConstants.SettingsToggleState.ENABLED.value
                    else
                        AnalyticsConstants.SettingsToggleState.DISABLED.value
                )
            }

            val event = AnalyticsEvent(
                    _eventName = "settings_toggle_changed",
                    customParamMap = paramMap
            )

            logAnalyticsEvent(event)
        } catch  (e: Exception) {
            Logr.error("Error --- logSettingsToggleChanged")
        }
    }

    /**
     * Log "settings_item_selected" event
     *
     * @param itemName list item
     */
    fun logSettingsListItemSelected(itemName: String?) {
        if (itemName == null) {
            return
        }

        try {
            val paramMap = HashMap<String, String>().apply {
                // The item name is stored under the toggle_name key, the same key
                // logSettingsToggleChanged uses for a toggle.
                put(EVENT_PARAM_SETTINGS_TOGGLE, itemName)
            }

            val event = AnalyticsEvent(
                    _eventName = "settings_item_selected",
                    customParamMap = paramMap
            )

            logAnalyticsEvent(event)
        } catch  (e: Exception) {
            Logr.error("Error --- logSettingsListItemSelected")
        }
    }

    /**
     * Log simple button event with item id in eventId attribute
     *
     * @param attributes pair of event name and item id
     */
    fun logSimpleButtonEvent(attributes: Pair<String, String>) {
        // The pair's first value is the event name and its second is the item id. No custom
        // parameters are attached.
        val event = AnalyticsEvent(
                _eventName = attributes.first,
                contentType = AnalyticsContentType.BUTTON,
                itemId = attributes.second
        )

        logAnalyticsEvent(event)
    }

    /**
     * Log simple button event without item id
     *
     * @param eventName event name
     */
    fun logSimpleButtonEventWithoutItemId(eventName: String) {
        val event = AnalyticsEvent(
                _eventName = eventName,
                contentType = AnalyticsContentType.BUTTON
        )

        logAnalyticsEvent(event)
    }

    /**
     * Log simple screen event without item id
     *
     * @param eventName event name
     */
    fun logSimpleScreenEvent(eventName: String) {
        val event = AnalyticsEvent(
                _eventName = eventName,
                contentType = AnalyticsContentType.SCREEN
        )

        logAnalyticsEvent(event)
    }


    /**
     * Log "webview_empty_url_detected" event for webview failures
     *
     * @param source source screen
     * @param errorMessage error message
     * @param courseId course id
     */
    @JvmOverloads
    fun logWebViewEmptyUrlEvent(source: String, errorMessage: String, courseId: String? = null) {
        val attributesMap = HashMap<String, String>().apply {
            put(AnalyticsUtil.EVENT_PARAM_SOURCE, source)
            put(AnalyticsUtil.EVENT_PARAM_ERROR_TYPE, errorMessage)
            courseId?.let {
                // An empty course id is treated like a missing one and omitted.
                if (it.isNotEmpty()) {
                    put(AnalyticsUtil.EVENT_PARAM_COURSE_ID, it)
                }
            }
        }

        val event = AnalyticsEvent(
                _eventName = "webview_empty_url_detected",
                contentType = AnalyticsConstants.AnalyticsContentType.EXCEPTIONAL_EVENT,
                customParamMap = attributesMap
        )

        logAnalyticsEvent(event)
    }


    /**
     * Log an offline content item event
     *
     * @param eventName event name
     * @param itemId item id
     * @param attributesMap attributes map
     */
    fun logAnalyticsEventForOfflineContentItem(
            eventName: String,
            itemId: String,
            attributesMap: HashMap<String, String>
    ) {
        // The caller's map is passed through as is, so it must already be limited to the wanted
        // keys.
        val event = AnalyticsEvent(
                _eventName = eventName,
                contentType =  AnalyticsConstants.AnalyticsContentType.LIST_ITEM,
                itemId = itemId,
                customParamMap = attributesMap
        )
        logAnalyticsEvent(event)
    }

    /**
     * Log the Android OS memory page size event
     *
     * @param pageSize page size in bytes
     */
    fun logAnalyticsEventForAndroidOsPageSize(pageSize: Long) {
        val paramMap = HashMap<String, String>().apply {
            // Only 4 KB and 16 KB get fixed labels. Any other size is shown in whole kilobytes,
            // truncated: 65536 gives "64KB", 6000 gives "5KB", and anything under 1024 gives
            // "0KB".
            put(EVENT_PARAM_PAGE_SIZE_PAGE_SIZE, when(pageSize) {
                16 * 1024L -> "16KB"
                4 * 1024L -> "4KB"
                else -> "${pageSize / 1024L}KB"
            })
        }

        // The event name separates only the two known sizes. Every other size goes under
        // "other_page_size", with its value kept in the parameter.
        val eventName = when(pageSize) {
            16 * 1024L -> "16kb_page_size"
            4 * 1024L -> "4kb_page_size"
            else -> "other_page_size"
        }

        val event = AnalyticsEvent(
                _eventName = eventName,
                contentType = AnalyticsConstants.AnalyticsContentType.PLATFORM,
                customParamMap = paramMap
        )

        logAnalyticsEvent(event)
    }

    /**
     * Log "course_item_access" event, then the course type specific access event
     *
     * @param courseType course type (original or ultra)
     */
    fun logAnalyticsEventForCourseType(courseType: AnalyticsConstants.CourseType) {
        // The same map instance backs both events, so both carry an identical course_type.
        val paramMap = constructCourseTypeParamMap(courseType)

        val event1 = AnalyticsEvent(
                _eventName = "course_item_access",
                contentType = AnalyticsContentType.LIST_ITEM,
                customParamMap = paramMap
        )
        // Two events are logged per call: the generic "course_item_access" first, then the
        // type-specific one.
        logAnalyticsEvent(event1)

        // This when has no else branch, so adding a CourseType constant will not compile until it
        // gets an event name here.
        val eventName = when(courseType) {
            AnalyticsConstants.CourseType.ULTRA -> "ultra_course_access"
            AnalyticsConstants.CourseType.ORIGINAL -> "original_course_access"
        }

        val event2 = AnalyticsEvent(
                _eventName = eventName,
                contentType = AnalyticsContentType.LIST_ITEM,
                customParamMap = paramMap
        )
        logAnalyticsEvent(event2)
    }

    /**
     * Fetch the settings item type with the given index
     *
     * @param index setting item index
     */
    fun fetchSettingsItemTypeFromIndex(index: Int): AnalyticsConstants.SettingsItemType {
        // first() throws NoSuchElementException when no SettingsItemType has this index, and
        // logAnalyticsEventForSettingsItem lets that propagate to its caller.
        return AnalyticsConstants.SettingsItemType.values().first { it.index == index }
    }

    /**
     * Fetch setting item indices
     *
     */
    fun fetchSettingsItemTypeIndices(): List<Int> {
        // Indices come back in enum declaration order and can include duplicates if two constants
        // share an index.
        return AnalyticsConstants.SettingsItemType.values().map{it.index }
    }

    fun constructSettingsItemParamMap(settingsItemType: AnalyticsConstants.SettingsItemType): HashMap<String, String> {
        val paramMap = HashMap<String, String>().apply {
            // The enum constant name is sent, so renaming a SettingsItemType constant changes the
            // reported value.
            put(EVENT_PARAM_SETTINGS_ITEM, settingsItemType.name)
        }

        return paramMap
    }

    /**
     * Log "settings_item_access" event
     *
     * @param index setting item index
     */
    fun logAnalyticsEventForSettingsItem(index: Int) {
        val settingsItemType = fetchSettingsItemTypeFromIndex(index)
        val paramMap = constructSettingsItemParamMap(settingsItemType)

        val event = AnalyticsEvent(
                _eventName = "settings_item_access",
                contentType = AnalyticsContentType.LIST_ITEM,
                customParamMap = paramMap
        )
        logAnalyticsEvent(event)
    }

    /**
     * For analytics: fetch event name for unsupported item
     *
     * @param contentType content type
     */
    fun fetchEventName(contentType: ContentType): String {
        // Only learning modules and folders get their own event names. Every other content type
        // shares the fallback name.
        return when (contentType) {
            ContentType.LEARNINGMODULE -> "unsupported_LTI_item_click_event"
            ContentType.FOLDER -> "empty_folder_click_event"
            else -> "unsupported_item_click_event"
        }
    }

    /**
     * For analytics: construct an event bundle from the analytics event
     *
     * @param analyticsEvent
     */
    fun getEventBundle(analyticsEvent: AnalyticsEvent): Bundle {
        val eventBundle = Bundle()

        analyticsEvent.contentType?.let {
            // The content type is reported by its enum constant name.
            eventBundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, it.name)
        }

        analyticsEvent.itemId?.let {
            eventBundle.putString(FirebaseAnalytics.Param.ITEM_ID, it)
        }
        analyticsEvent.eventName?.let {
            eventBundle.putString("event_name", it)
        }

        analyticsEvent.customParamMap?.forEach {
            // Firebase caps parameter names at 40 characters and string values at 100, so both are
            // cut here rather than rejected. Keys that share their first 40 characters land in one
            // Bundle entry, and the later one in map iteration order wins.
            eventBundle.putString(it.key.take(40), it.value.take(100))
        }

        return eventBundle
    }

    /**
     * Log an analytics event to Google Firebase
     *
     * @param event an analytics event.
     */
    fun logAnalyticsEvent(event: AnalyticsEvent) {
        // An event without a name is dropped silently, so nothing reaches Firebase and nothing is
        // logged locally.
        val eventName = event.eventName ?: return
        val eventBundle = getEventBundle(event)
        // The name is cut to Firebase's 40 character limit for event names. The full name is still
        // sent as the "event_name" parameter, which getEventBundle does not shorten.
        BbBaseApplication.getInstance().firebaseAnalytics.logEvent(eventName.take(40), eventBundle)
    }


    /**
     * For analytics: construct an event param map for the stream list item
     *
     */
    fun constructStreamItemParamMap(actionType: String?, itemType: String?, userRole: String?) = HashMap<String, String>().apply {
        actionType?.let {
            put(EVENT_PARAM_ACTION, it)
        }
        itemType?.let {
            put(EVENT_PARAM_LANDING_PAGE_ITEM, it)
        }
        userRole?.let {
            put(EVENT_PARAM_USER_ROLE, it)
        }
    }

    /**
     * Log "stream_item_access" when list item is tapped
     * Log "stream_item_dismiss" when list item dismiss is tapped
     *
     * @param isAccess check if navigation is triggered by tapping the item or by tapping dismiss button
     * @param attributesMap map that contains all the attributes we need to send
     */
    fun logAnalyticsAccessDenyEventsForStream(isAccess: Boolean, attributesMap: HashMap<String, String>) {
        // A false isAccess is reported as a dismiss, so both events share one parameter map shape.
        val eventName = if (isAccess) "stream_item_access" else "stream_item_dismiss"
        logAnalyticsEvent(
            AnalyticsEvent(
                _eventName = eventName,
                contentType = AnalyticsContentType.LIST_ITEM,
                customParamMap = attributesMap
            )
        )
    }

    /**
     * For analytics: construct an event param map for institution name
     * @param institutionName
     */
    fun constructUnexpectedLogoutParamMap(institutionName: String) = HashMap<String, String>().apply {
        put(EVENT_PARAM_IDP_SELECTION, institutionName)
    }


    /**
     * Log "session_timeout_logout" event
     *
     * @param institutionName institution name
     */
    fun logUnexpectedLogoutEvent(institutionName: String) {
        val paramMap = constructUnexpectedLogoutParamMap(institutionName)
        val event = AnalyticsEvent(
                _eventName = "session_timeout_logout",
                contentType = AnalyticsContentType.EXCEPTIONAL_EVENT,
                customParamMap = paramMap
        )

        logAnalyticsEvent(event)
    }

    /**
     * Log "login_action" event
     *
     * @param loginAccessType login action for the event
     */
    fun logAnalyticsEventForLoginAccess(loginAccessType: AnalyticsConstants.LoginAccessType) {
        // Failures are swallowed and logged locally so a login flow is never interrupted by
        // analytics.
        try {
            val paramMap = HashMap<String, String>().apply {
                put(EVENT_PARAM_LOGIN_ACTION, loginAccessType.loginAccessTypeText)
            }

            val event = AnalyticsEvent(
                    _eventName = "login_action",
                    contentType = AnalyticsConstants.AnalyticsContentType.BUTTON,
                    customParamMap = paramMap
            )

            logAnalyticsEvent(event)
        } catch  (e: Exception) {
            Logr.error("Error --- logAnalyticsEventForLoginAccess")
        }
    }

    /**
     * Log a school selection event
     *
     * @param eventName event name
     * @param institutionName the selected institution name
     */
    fun logAnalyticsEventForSchoolSelection(eventName: String, institutionName: String?) {
        // Failures are swallowed and logged locally so school selection is never interrupted by
        // analytics.
        try {
            val paramMap = HashMap<String, String>().apply {
                // A null institution is sent as an empty value so the parameter key is always
                // present.
                put(EVENT_PARAM_IDP_SELECTION, institutionName ?: "")
            }

            val event = AnalyticsEvent(
                    _eventName = eventName,
                    contentType = AnalyticsConstants.AnalyticsContentType.LIST_ITEM,
                    customParamMap = paramMap
            )

            logAnalyticsEvent(event)
        } catch  (e: Exception) {
            Logr.error("Error --- logAnalyticsEventForSchoolSelection")
        }
    }

    /**
     * Log "user_logged_in" event
     *
     * @param institutionName the selected institution name
     * @param loginTimestamp the login timestamp
     */
    fun logLoginEvent(institutionName: String, loginTimestamp: String) {
        val paramMap = constructLoginParamMap(institutionName, loginTimestamp)

        val event = AnalyticsEvent(
                _eventName = "user_logged_in",
                contentType = AnalyticsConstants.AnalyticsContentType.SCREEN,
                customParamMap = paramMap
        )

        logAnalyticsEvent(event)
    }

    /**
     * For analytics: construct an event param map for login timestamp
     *
     * @param institutionName
     * @param loginTimestamp
     */
    fun constructLoginParamMap(institutionName: String, loginTimestamp: String) = HashMap<String, String>().apply {
        put(EVENT_PARAM_IDP_SELECTION, institutionName)
        put(EVENT_PARAM_LOGIN_TIMESTAMP, loginTimestamp)
    }


    /**
     * Log "role_access " event
     *
     * @param systemRoles list of system roles of the user
     * @param institutionRoles list of institution roles of the user
     */
    fun logUserRoleEvent(systemRoles: List<String>?, institutionRoles: List<String>?) {
        val paramMap = constructUserRoleParamsMap(systemRoles, institutionRoles)

        val event = AnalyticsEvent(
                _eventName = "role_access",
                contentType = AnalyticsConstants.AnalyticsContentType.USER_ROLE,
                customParamMap = paramMap
        )

        logAnalyticsEvent(event)
    }


    fun constructUserRoleParamsMap(systemRoles: List<String>?, institutionRoles: List<String>?): HashMap<String, String> {
        val paramMap = HashMap<String, String>()

        // The first role is primary and the rest are numbered from 1. For ["A", "B", "C"] this
        // gives primary_system_role=A, secondary_system_role_1=B and secondary_system_role_2=C. A
        // null or empty list adds no keys.
        if (systemRoles?.isNotEmpty() == true) {
            paramMap["primary_system_role"] = systemRoles[0]

            val subRoles = systemRoles.subList(1, systemRoles.size)
            val iterator = subRoles.iterator()
            var index = 1
            while (iterator.hasNext()) {
                val role = iterator.next()
                paramMap["secondary_system_role_$index"] = role
                index++
            }
        }

        // Institution roles follow the same numbering under their own key prefix, independent of
        // how many system roles there were.
        if (institutionRoles?.isNotEmpty() == true) {
            paramMap["primary_institution_role"] = institutionRoles[0]

            val subRoles = institutionRoles.subList(1, institutionRoles.size)
            val iterator = subRoles.iterator()
            var index = 1

            while (iterator.hasNext()) {
                val role = iterator.next()
                paramMap["secondary_institution_role_$index"] = role
                index++
            }
        }

        return paramMap
    }


    fun logCalendarItemCreateUpdateEvent(isCreateEvent: Boolean, isUltra: Boolean) {
        // Create and update share this method. The course type comes from the ultra flag.
        val event = AnalyticsEvent(
                _eventName = if (isCreateEvent) "calendar_item_created" else "calendar_item_updated",
                customParamMap = constructCourseTypeParamMap(fetchCourseType(isUltra))
        )

        logAnalyticsEvent(event)
    }

    fun logCalendarItemUpdatedEvent() {
        // This event carries no content type and no parameters, unlike the create/update variant.
        val event2 = AnalyticsEvent(
                _eventName = "calendar_item_updated"
        )

        logAnalyticsEvent(event2)
    }
}
