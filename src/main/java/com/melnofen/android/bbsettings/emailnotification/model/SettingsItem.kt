/*
 * Gson-mapped setting entry that can nest further entries through childSettings, forming a tree as
 * deep as the JSON makes it.
 */
package com.melnofen.android.bbsettings.emailnotification.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is a nullable var, so parsed items can be changed in place, and a leaf entry may
 * have a null or empty childSettings.
 */
data class SettingsItem(@SerializedName("canUserChange")
                        var canUserChange: Boolean?,
                        @SerializedName("isEnabled")
                        var isEnabled: Boolean?,
                        @SerializedName("categoryLabel")
                        var categoryLabel: String?,
                        @SerializedName("category")
                        var category: String?,
                        @SerializedName("id")
                        var id: String?,
                        @SerializedName("childSettings")
                        var childSettings: ArrayList<SettingsItem?>?)
