/*
 * Maps a callback payload from a responsive web view into a Gson data class and turns its
 * Permission flags into ordered lists of callback permissions and menu items. Each JSON key is
 * bound to a property through SerializedName. The two Permission extensions check every flag
 * against true, so a null flag counts the same as false. Output order always follows the order of
 * the checks. asMenuItemsList also depends on the callback type and, for some types, on network
 * connectivity at the moment it is called.
 */
package com.melnofen.android.bbfileview.data

import com.melnofen.android.appkit.util.ResourceUtil
import com.melnofen.mobile.android.bbkit.R
import com.google.gson.annotations.SerializedName
import kotlin.jvm.JvmOverloads
import com.melnofen.android.appkit.BbAppKitApplication
import com.melnofen.android.bbfileview.util.RwdCallbacksUtil
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil

/**
 * JvmOverloads lets Java callers pass any leading subset of the constructor arguments and rely on
 * the defaults for the rest; every property is a nullable var with a default.
 */
data class RwdCallbackResponse
@JvmOverloads
constructor(
  @SerializedName("type") var type: String? = null,
  @SerializedName("status") var status: String? = null,
  @SerializedName("contentId") var contentId: String? = null,
  @SerializedName("pageTitle") var pageTitle: String? = null,
  @SerializedName("contentTitle") var contentTitle: String? = null,
  @SerializedName("prevState") var prevState: String? = null,
  @SerializedName("permission") var permission: Permission? = null,
  @SerializedName("correlationId") var correlationId: String? = null,
  @SerializedName("sessionUrl") var sessionUrl: String? = null,
  @SerializedName("courseId") var courseId: String? = null,
  @SerializedName("courseName") var courseName: String? = null,
  @SerializedName("isOrganization") var isOrganisation: Boolean? = false,
  @SerializedName("role") var role: String? = null,
  @SerializedName("ultraStatus") var ultraStatus: String? = null
) {

  // Matches pageTitle exactly against fixed placeholder keys and looks up the localized string on
  // each access. For example, "Quiz.name" yields the quiz resource string, while any other value,
  // including null, is returned unchanged.
  val getFinalPageTitle: String?
    get() = when (pageTitle) {
      "Homework.name" -> ResourceUtil.getString(R.string.bbkit_content_icon_accessibility_homework)
      "Exam.name" -> ResourceUtil.getString(R.string.bbkit_content_icon_accessibility_exam)
      "Presentation.name" -> ResourceUtil.getString(R.string.bbkit_content_icon_accessibility_presentation)
      "Survey.name" -> ResourceUtil.getString(R.string.bbkit_form)
      "Quiz.name" -> ResourceUtil.getString(R.string.bbkit_content_icon_accessibility_quiz)
      "Assignment.name" -> ResourceUtil.getString(R.string.bbkit_content_icon_accessibility_assignment)
      "Test.name" -> ResourceUtil.getString(R.string.bbkit_content_icon_accessibility_test)
      else -> pageTitle
    }

  // The parsed Permission when one is present, otherwise null
  val getPermission: Permission?
      get() = permission?.run {
        this
      }
}

/**
 * Each granted flag adds one entry, in declaration order. For example, showSettings and prev both
 * true gives [SHOW_SETTINGS, SHOW_PREVIOUS]. showLinkIcon is not read here, and showPrintOption is
 * read only here.
 */
fun Permission.asCallbackPermissionList(): List<CallbackPermission> {
    val callbackPermissionList = mutableListOf<CallbackPermission>()
    if (showSettings == true) callbackPermissionList.add(CallbackPermission.SHOW_SETTINGS)
    if (showCourseSettingsPanel == true) callbackPermissionList.add(CallbackPermission.SHOW_COURSE_SETTINGS_PANEL)
    if (showParticipants == true) callbackPermissionList.add(CallbackPermission.SHOW_PARTICIPANTS)
    if (addParticipants == true) callbackPermissionList.add(CallbackPermission.ADD_PARTICIPANTS)
    if (search == true) callbackPermissionList.add(CallbackPermission.SHOW_SEARCH)
    if (enroll == true) callbackPermissionList.add(CallbackPermission.SHOW_ENROLL)
    if (next == true) callbackPermissionList.add(CallbackPermission.SHOW_NEXT)
    if (prev == true) callbackPermissionList.add(CallbackPermission.SHOW_PREVIOUS)
    if (showDetail == true) callbackPermissionList.add(CallbackPermission.SHOW_DETAIL)
    if (showDownload == true) callbackPermissionList.add(CallbackPermission.SHOW_DOWNLOAD)
    if (showUpload == true) callbackPermissionList.add(CallbackPermission.SHOW_UPLOAD)
    if (showSubmissionReceipt == true) callbackPermissionList.add(CallbackPermission.SHOW_SUBMISSION_RECEIPT)
    if (showPrintOption == true) callbackPermissionList.add(CallbackPermission.SHOW_PRINT_OPTION)

    return callbackPermissionList
}

/**
 * callbackType defaults to empty; the result depends only on which RwdCallbacksUtil collection
 * contains it.
 */
fun Permission.asMenuItemsList(callbackType: String = ""): List<CallbackPermissionMenuItem> {
    val menuItemsList = mutableListOf<CallbackPermissionMenuItem>()
    menuItemsList.clear()

    // Delete-type callbacks ignore every permission flag and always return exactly refresh
    // followed by delete.
    if (callbackType in RwdCallbacksUtil.deleteMenuCallbacks) {
        menuItemsList.add(CallbackPermissionMenuItem.ITEM_REFRESH)
        menuItemsList.add(CallbackPermissionMenuItem.ITEM_DELETE)
        return menuItemsList
    }

    if (showLinkIcon == true) menuItemsList.add(CallbackPermissionMenuItem.ITEM_OPEN_DIRECT_SUBMIT_SUGGEST_URL_PANEL)
    if (showSettings == true) menuItemsList.add(CallbackPermissionMenuItem.ITEM_SETTINGS)
    if (showCourseSettingsPanel == true) menuItemsList.add(CallbackPermissionMenuItem.ITEM_OPEN_COURSE_SETTINGS)
    if (showParticipants == true) menuItemsList.add(CallbackPermissionMenuItem.ITEM_PARTICIPANTS)
    if (addParticipants == true) menuItemsList.add(CallbackPermissionMenuItem.ITEM_ADD_PARTICIPANTS)
    if (search == true) menuItemsList.add(CallbackPermissionMenuItem.ITEM_SEARCH)
    if (enroll == true) menuItemsList.add(CallbackPermissionMenuItem.ITEM_ENROLL)
    if (next == true) menuItemsList.add(CallbackPermissionMenuItem.ITEM_NEXT)
    if (prev == true) menuItemsList.add(CallbackPermissionMenuItem.ITEM_PREVIOUS)
    if (showDetail == true) menuItemsList.add(CallbackPermissionMenuItem.ITEM_DETAIL)
    if (showDownload == true) menuItemsList.add(CallbackPermissionMenuItem.ITEM_DOWNLOAD)
    if (showUpload == true) menuItemsList.add(CallbackPermissionMenuItem.ITEM_UPLOAD)
    if (showSubmissionReceipt == true) menuItemsList.add(CallbackPermissionMenuItem.ITEM_SUBMISSION_RECEIPT)

    // For offline-capable callbacks, refresh goes first only while the device is online, and
    // offline content is always appended last, even when no flags are set. With only showDownload
    // true, this gives [REFRESH, DOWNLOAD, OFFLINE_CONTENT] online and [DOWNLOAD, OFFLINE_CONTENT]
    // offline.
    if (callbackType in RwdCallbacksUtil.refreshOfflineCallbacks) {
        if (DeviceUtil.isConnectedToInternet(BbAppKitApplication.getInstance().applicationContext)) {
            menuItemsList.add(0, CallbackPermissionMenuItem.ITEM_REFRESH)
        }
        menuItemsList.add(CallbackPermissionMenuItem.ITEM_OFFLINE_CONTENT)
        return menuItemsList
    }

    // For all other types, refresh is prepended only when at least one flag produced an item, so a
    // Permission with every flag false or null yields an empty list.
    if (menuItemsList.isNotEmpty())
        menuItemsList.add(0, CallbackPermissionMenuItem.ITEM_REFRESH)

    return menuItemsList
}
