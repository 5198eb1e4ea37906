/*
 * Wraps a Result that Gson reads from the JSON key result; it stays null when the key is missing.
 */
package com.melnofen.android.bbsettings.streamnotification.model

import com.google.gson.annotations.SerializedName

data class StreamNotificationModel(@SerializedName("result")
                                   var result:Result? = null)
