/*
 * Gson-mapped body of the email settings result: a distributor name, a list of settings, an
 * enabled flag and a numeric delivery value.
 */
package com.melnofen.android.bbsettings.emailnotification.model

import com.google.gson.annotations.SerializedName

/**
 * The settings list itself is declared non-null, while its items and every other field are
 * nullable.
 */
data class ResultModel(@SerializedName("distributorName")
                       val distributorName: String?,
                       @SerializedName("settings")
                       val settings: ArrayList<SettingsItem?>,
                       @SerializedName("isEnabled")
                       val isEnabled: Boolean?,
                       @SerializedName("emailDelivery")
                       val emailDelivery: Int?)
