/*
 * Gson model for one notification setting row.
 */
package com.melnofen.android.bbsettings.streamnotification.model

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and defaults to null, so a key missing from the JSON leaves its property
 * null; each Boolean flag can therefore be true, false or null.
 */
data class Items (
        @SerializedName("isAvailable")
        var isAvailable: Boolean? = null,
        @SerializedName("isEnabled")
        var isEnabled: Boolean? = null,
        @SerializedName("categoryLabel")
        var categoryLabel: String? = null,
        @SerializedName("id")
        var id: String? = null,
        @SerializedName("category")
        var category: String? = null,
        @SerializedName("canUserChange")
        var canUserChange: Boolean? = null,
        @SerializedName("title")
        var title: String? = null,
        @SerializedName("isEditable")
        var isEditable: Boolean? = null
)
