package com.melnofen.android.fileview

import com.google.gson.annotations.SerializedName

// The parsed list of callbacks
data class RwdCallbackList @JvmOverloads constructor (
    @SerializedName("callbacks")
    val callbacks: List<RwdCallback>? = null
)
