/*
 * Gson model of a JSON object holding a nullable list of language entries and permissions.
 */
package com.melnofen.android.bbsettings.model

import com.google.gson.annotations.SerializedName

data class LanguageList(
    @field:SerializedName("languages")
    val languages: List<LanguagesItem?>? = null,
    @field:SerializedName("permissions")
    val permissions: Permissions? = null)
