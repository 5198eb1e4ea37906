/*
 * Maps string permission keys to enum constants, and NONE, whose key is null, is the result
 * whenever no key matches.
 */
package com.melnofen.android.bbfileview.data

enum class CallbackPermission(var permissionKey: String? = null) {
    NONE(),
    SHOW_SETTINGS(permissionKey = "showSettings"),
    SHOW_COURSE_SETTINGS_PANEL(permissionKey = "showCourseSettingsPanel"),
    SHOW_PARTICIPANTS(permissionKey = "showParticipants"),
    ADD_PARTICIPANTS(permissionKey = "addParticipants"),
    SHOW_SEARCH(permissionKey = "search"),
    SHOW_ENROLL(permissionKey = "enroll"),
    SHOW_NEXT(permissionKey = "next"),
    SHOW_PREVIOUS(permissionKey = "prev"),
    SHOW_DETAIL(permissionKey = "showDetail"),
    SHOW_DOWNLOAD(permissionKey = "showDownload"),
    SHOW_UPLOAD(permissionKey = "showUpload"),
    SHOW_SUBMISSION_RECEIPT(permissionKey = "showSubmissionReceipt"),
    SHOW_PRINT_OPTION(permissionKey = "showPrintOption");

    /**
     * Scans every constant in declaration order and returns the first whose key equals inputKey
     * exactly, with case counted, so "prev" gives SHOW_PREVIOUS while "Prev" or "" gives NONE; the
     * receiver constant plays no part in the result.
     */
    fun getPermissionByKey(inputKey:String ):CallbackPermission{
        // NONE's null key never equals the non-null inputKey, so NONE is only reached through the
        // fallback below.
        val c =   CallbackPermission.values().find { c->c.permissionKey.equals(inputKey) }
      if(c==null){
          return NONE
      }
        else{
          return c
      }

    }
}
