/*
 * Holds a JSON payload that Gson reads or writes, with each property bound to its JSON key by
 * @SerializedName.
 */
package com.melnofen.android.bbfileview.data

import com.google.gson.annotations.SerializedName

data class RwdCallbackResponseWithHeaderRemoved @JvmOverloads constructor(
    @SerializedName("type")
    var type: String? = null,
    @SerializedName("contentId")
    var contentId: String? = null,
    @SerializedName("sessionUrl")
    var sessionUrl: String? = null,
    @SerializedName("courseId")
    var courseId: String? = null,
    @SerializedName("isOrganization")
    var isOrganisation: Boolean? = false,
    @SerializedName("role")
    var role: String? = null,
    @SerializedName("ultraStatus")
    var ultraStatus: String? = null,
    @SerializedName("courseName")
    var courseName: String? = null
)
