/*
 * Gson model of one language entry, whose fields map one to one onto JSON keys. Every field is
 * nullable and defaults to null, except isSelected, which defaults to false.
 */
package com.melnofen.android.bbsettings.model

import com.google.gson.annotations.SerializedName

data class LanguagesItem(
    @field:SerializedName("organizationEnabled")
    val organizationEnabled: Boolean? = null,
    @field:SerializedName("ultraCompat")
    val ultraCompat: Boolean? = null,
    @field:SerializedName("editable")
    val editable: Boolean? = null,
    @field:SerializedName("userEnabled")
    val userEnabled: Boolean? = null,
    @field:SerializedName("showFamilyNameBeforeGivenName")
    val showFamilyNameBeforeGivenName: Boolean? = null,
    @field:SerializedName("available")
    val available: Boolean? = null,
    @field:SerializedName("locale")
    val locale: String? = null,
    @field:SerializedName("courseEnabled")
    val courseEnabled: Boolean? = null,
    @field:SerializedName("localeObject")
    val localeObject: String? = null,
    @field:SerializedName("leftToRight")
    val leftToRight: Boolean? = null,
    @field:SerializedName("isDefault")
    var isDefault: Boolean? = null,
    @field:SerializedName("isSelected")
    var isSelected: Boolean? = false,
    @field:SerializedName("permissions")
    val permissions: Permissions? = null,
    @field:SerializedName("name")
    val name: String? = null,
    @field:SerializedName("alias")
    val alias: String? = null,
    @field:SerializedName("id")
    val id: String? = null)
