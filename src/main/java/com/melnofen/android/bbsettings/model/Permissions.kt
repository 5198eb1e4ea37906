/*
 * Holds permission flags that Gson reads from JSON, with each @SerializedName key matching its
 * property name exactly.
 */
package com.melnofen.android.bbsettings.model

import com.google.gson.annotations.SerializedName

/**
 * Every flag is a nullable Boolean that defaults to null, so a key missing from the JSON stays
 * null rather than false; callers must tell "absent" apart from an explicit false.
 */
data class Permissions(
    @SerializedName("modify")
    val modify: Boolean? = null,
    @SerializedName("canViewReviewState")
    val canViewReviewState: Boolean? = null,
    @SerializedName("edit")
    val edit: Boolean? = null,
    @SerializedName("createEntry")
    val createEntry: Boolean? = null,
    @SerializedName("create")
    val create: Boolean? = null,
    @SerializedName("editAvatar")
    val editAvatar: Boolean? = null,
    @SerializedName("delete")
    val delete: Boolean? = null,
    @SerializedName("canHaveReviewState")
    val canHaveReviewState: Boolean? = null,
    @SerializedName("canUpdateReviewState")
    val canUpdateReviewState: Boolean? = null
)
