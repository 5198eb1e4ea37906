/*
 * Wraps one Type value that names which settings update a snackbar reports and whether it
 * succeeded.
 */
package com.melnofen.android.bbsettings.model

data class SnackBarModel(
    val type: Type
) {
    enum class Type {
        PRIVACY_SUCCESS, PRIVACY_FAILURE, EMAIL_NOTIFICATION_SUCCESS, EMAIL_NOTIFICATION_FAILURE,
        LANGUAGE_UPDATE_SUCCESS, LANGUAGE_UPDATE_FAILURE, STREAM_NOTIFICATION_SUCCESS, STREAM_NOTIFICATION_FAILURE
    }
}
