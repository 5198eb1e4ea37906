package com.melnofen.android.fileview

import com.google.gson.annotations.SerializedName

// A single callback entry parsed from JSON
data class RwdCallback @JvmOverloads constructor(
    @SerializedName("type")
    val type: String? = null,

    @SerializedName("status")
    val status: String? = null,

    @SerializedName("pageTitle")
    val pageTitle: String? = null,

    @SerializedName("isLanding")
    val isLanding: Boolean? = null,

    @SerializedName("showTabs")
    val showTabs: Boolean? = null,

    @SerializedName("newScreen")
    val newScreen: Int? = null,

    @SerializedName("pop")
    val pop: Int? = null,

    @SerializedName("prevType")
    val prevType: String? = null,

    @SerializedName("localizedPageTitle")
    val localeResStr: String? = null,

    @SerializedName("unused")
    val unused: Boolean? = null
)
