/*
 * Gson model for one settings result; a property whose key is absent from the JSON stays null.
 */
package com.melnofen.android.bbsettings.streamnotification.model

import com.google.gson.annotations.SerializedName

data class Result(
        @SerializedName("settings")
        var settings: Settings? = null,
        @SerializedName("version")
        var version: Int? = null,
        @SerializedName("key")
        var key: String? = null,
        @SerializedName("required")
        var required: Boolean? = null
)
