/*
 * Holds a set of optional yes/no flags read from JSON by Gson, each property bound to the key
 * named in its SerializedName annotation.
 */
package com.melnofen.android.bbfileview.data

import com.google.gson.annotations.SerializedName

/**
 * Every parameter defaults to null, so a no-argument constructor exists, and a JSON object missing
 * a key leaves that flag null rather than false; callers must handle null as its own case.
 * JvmOverloads also lets Java code pass only a leading prefix of the flags.
 */
data class Permission @JvmOverloads constructor(
    @SerializedName("showLinkIcon")
    var showLinkIcon: Boolean? = null,
    @SerializedName("showSettings")
    var showSettings: Boolean? = null,
    @SerializedName("showCourseSettingsPanel")
    var showCourseSettingsPanel: Boolean? = null,
    @SerializedName("showParticipants")
    var showParticipants: Boolean? = null,
    @SerializedName("addParticipants")
    var addParticipants: Boolean? = null,
    @SerializedName("search")
    var search: Boolean? = null,
    @SerializedName("enroll")
    var enroll: Boolean? = null,
    @SerializedName("next")
    var next: Boolean? = null,
    @SerializedName("prev")
    var prev: Boolean? = null,
    @SerializedName("showDetail")
    var showDetail: Boolean? = null,
    @SerializedName("showDownload")
    var showDownload: Boolean? = null,
    @SerializedName("showUpload")
    var showUpload: Boolean? = null,
    @SerializedName("showSubmissionReceipt")
    var showSubmissionReceipt: Boolean? = null,
    @SerializedName("showPrintOption")
    var showPrintOption: Boolean? = null
)
