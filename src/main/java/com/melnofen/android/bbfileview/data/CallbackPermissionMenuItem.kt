/*
 * Pairs each callback event a web page can put in its options menu with a title string and an
 * icon, and turns an entry into the BbKitFilterModel the options dialog lists. That model carries
 * the localized title, the constant's name as its id, and the icon. Because the name is the id,
 * renaming a constant changes the id the dialog works with.
 */
package com.melnofen.android.bbfileview.data

import com.melnofen.android.appkit.util.ResourceUtil
import com.melnofen.android.bbfileview.R
import com.melnofen.mobile.android.bbkit.data.BbKitFilterModel

/**
 * One entry of the web view's options menu: the event a tap sends to the page, and the title and
 * icon it is shown with. The entry's name is its filter id.
 */
enum class CallbackPermissionMenuItem(val eventType: CallbackEventTypes, val titleRes: Int, val iconRes: Int) {
    /**
     * Titles come from the kit's string resources and icons from this module's drawables; the
     * order of the entries here is their ordinal order, which values() follows.
     */
    ITEM_REFRESH(CallbackEventTypes.REFRESH, com.melnofen.mobile.android.bbkit.R.string.bbkit_web_view_accessibility_label_refresh, R.drawable.file_view_more_refresh),
    ITEM_DELETE(CallbackEventTypes.DELETE, com.melnofen.mobile.android.bbkit.R.string.bbkit_delete, R.drawable.file_view_more_delete),
    /**
     * Shares the add icon with ITEM_ADD_PARTICIPANTS and ITEM_ENROLL, so in the menu only the
     * title tells these three apart.
     */
    ITEM_OPEN_DIRECT_SUBMIT_SUGGEST_URL_PANEL(CallbackEventTypes.OPEN_DIRECT_SUBMIT_SUGGEST_URL_PANEL, com.melnofen.mobile.android.bbkit.R.string.bbkit_nav_title_suggest_url, R.drawable.file_view_more_add),
    /**
     * ITEM_SETTINGS and ITEM_OPEN_COURSE_SETTINGS show the same settings icon but send different
     * events.
     */
    ITEM_SETTINGS(CallbackEventTypes.GOTO_SETTINGS, com.melnofen.mobile.android.bbkit.R.string.bbkit_filter_option_settings, R.drawable.file_view_more_settings),
    ITEM_OPEN_COURSE_SETTINGS(CallbackEventTypes.OPEN_COURSE_SETTINGS, com.melnofen.mobile.android.bbkit.R.string.bbkit_filter_option_course_settings, R.drawable.file_view_more_settings),
    ITEM_PARTICIPANTS(CallbackEventTypes.GOTO_PARTICIPANTS, com.melnofen.mobile.android.bbkit.R.string.bbkit_nav_title_participants, R.drawable.file_view_more_participant),
    ITEM_ADD_PARTICIPANTS(CallbackEventTypes.ADD_PARTICIPANTS, com.melnofen.mobile.android.bbkit.R.string.bbkit_nav_title_add_participants, R.drawable.file_view_more_add),
    /**
     * Shares the search icon with ITEM_SUBMISSION_RECEIPT; the two differ in title and event.
     */
    ITEM_SEARCH(CallbackEventTypes.SEARCH, com.melnofen.mobile.android.bbkit.R.string.bbkit_filter_option_search, R.drawable.file_view_more_search),
    ITEM_ENROLL(CallbackEventTypes.ENROLL, com.melnofen.mobile.android.bbkit.R.string.bbkit_nav_title_enroll_people, R.drawable.file_view_more_add),
    ITEM_NEXT(CallbackEventTypes.NEXT, com.melnofen.mobile.android.bbkit.R.string.bbkit_live_session_next_button, R.drawable.file_view_more_next),
    ITEM_PREVIOUS(CallbackEventTypes.PREVIOUS, com.melnofen.mobile.android.bbkit.R.string.bbkit_page_scroller_header_accessibility_page_previous, R.drawable.file_view_more_previous),
    ITEM_DETAIL(CallbackEventTypes.GOTO_DETAIL, com.melnofen.mobile.android.bbkit.R.string.bbkit_details, R.drawable.information),
    ITEM_DOWNLOAD(CallbackEventTypes.GOTO_DOWNLOAD, com.melnofen.mobile.android.bbkit.R.string.bbkit_filter_option_download_gradebook, R.drawable.file_view_more_download),
    ITEM_UPLOAD(CallbackEventTypes.GOTO_UPLOAD, com.melnofen.mobile.android.bbkit.R.string.bbkit_filter_option_upload_gradebook, R.drawable.file_view_more_upload),
    ITEM_SUBMISSION_RECEIPT(CallbackEventTypes.GOTO_SUBMISSION_RECEIPT, com.melnofen.mobile.android.bbkit.R.string.bbkit_filter_option_search_submission, R.drawable.file_view_more_search),
    /**
     * The semicolon closes the entry list, which Kotlin requires before the property declared
     * below.
     */
    ITEM_OFFLINE_CONTENT(CallbackEventTypes.OFFLINE_CONTENT, com.melnofen.mobile.android.bbkit.R.string.bbkit_filter_opton_offline_content, R.drawable.file_view_more_offline_content);

    /** The entry as the options dialog lists it, built on each read so the title follows the locale. */
    val itemElements: BbKitFilterModel
        get() = BbKitFilterModel(ResourceUtil.getString(titleRes), name, iconRes)
}
