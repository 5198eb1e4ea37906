/*
 * Gson wrapper for an email settings response, holding a nullable result.
 */
package com.melnofen.android.bbsettings.emailnotification.model

import com.google.gson.annotations.SerializedName

data class EmailSettingsModel(@SerializedName("result")
                              val result: ResultModel?)
