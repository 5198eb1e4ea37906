/*
 * Describes the password rules a Gson-parsed JSON object carries: flags for which character
 * classes are required, length limits, history and minimum-age checks. Since every parameter has a
 * default, keys missing from the JSON keep false or 0, while an explicit JSON null gives null.
 */
package com.melnofen.android.profile.data

import com.google.gson.annotations.SerializedName

data class PasswordValidationModel(
    @SerializedName("numericRequired") var numericRequired: Boolean? = false,
    @SerializedName("specialCharsRequired") var specialCharsRequired: Boolean? = false,
    @SerializedName("lowercaseRequired") var lowercaseRequired: Boolean? = false,
    @SerializedName("minimumHours") var minimumHours: Int? = 0,
    @SerializedName("minAgeRequired") var minAgeRequired: Boolean? = false,
    @SerializedName("historyCheckLength") var historyCheckLength: Int? = 0,
    @SerializedName("passwordMaxLength") var passwordMaxLength: Int? = 0,
    @SerializedName("historyCheckRequired") var historyCheckRequired: Boolean? = false,
    @SerializedName("passwordLength") var passwordLength: Int? = 0,
    @SerializedName("uppercaseRequired") var uppercaseRequired: Boolean? = false
)
