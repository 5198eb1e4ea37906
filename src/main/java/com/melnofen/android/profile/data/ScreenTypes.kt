/*
 * Names eight profile dialogs and components as constants; their declaration order fixes each
 * constant's ordinal.
 */
package com.melnofen.android.profile.data

enum class ScreenTypes{
    BASIC_INFORMATION_DIALOG,
    RECORD_PRONUNCIATION_DIALOG,
    ADDITIONAL_INFORMATION_DIALOG,
    CONTACT_INFORMATION_DIALOG,
    JOB_INFORMATION_DIALOG,
    CHANGE_PASSWORD_COMPONENT,
    ADDITIONAL_NAME_COMPONENT,
    PRONOUN_COMPONENT
}
