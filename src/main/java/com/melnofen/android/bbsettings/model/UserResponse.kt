/*
 * Describes a user profile as Gson reads it from JSON, with each property bound by its
 * @SerializedName key to a field of the same name.
 */
package com.melnofen.android.bbsettings.model

import com.google.gson.annotations.SerializedName

/**
 * All fields are nullable and default to null, so a missing key leaves null; ultraUiLandingPage is
 * the only numeric field and is an Int, so a fractional JSON number there makes Gson throw while
 * parsing.
 */
data class UserResponse(
    @SerializedName("lastName")
    val lastName: String? = null,
    @SerializedName("avatarUrl")
    val avatarUrl: String? = null,
    @SerializedName("visibilityScope")
    val visibilityScope: String? = null,
    @SerializedName("displayName")
    val displayName: String? = null,
    @SerializedName("showEmailInfo")
    val showEmailInfo: Boolean? = null,
    @SerializedName("showAddContactInfo")
    val showAddContactInfo: Boolean? = null,
    @SerializedName("userName")
    val userName: String? = null,
    @SerializedName("userId")
    val userId: String? = null,
    @SerializedName("ultraUiLandingPage")
    val ultraUiLandingPage: Int? = null,
    @SerializedName("firstName")
    val firstName: String? = null,
    @SerializedName("systemRole")
    val systemRole: String? = null,
    @SerializedName("systemRoleIdentifier")
    val systemRoleIdentifier: String? = null,
    @SerializedName("showWorkInfo")
    val showWorkInfo: Boolean? = null,
    @SerializedName("showAddressInfo")
    val showAddressInfo: Boolean? = null,
    @SerializedName("avatarChangeable")
    val avatarChangeable: Boolean? = null
)
