/*
 * Pairs a parsed language list with a user response in one non-null value.
 */
package com.melnofen.android.bbsettings.model

data class LanguageResponseModel(val languageList: LanguageList, val userResponse: UserResponse)
