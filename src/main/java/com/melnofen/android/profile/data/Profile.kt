package com.melnofen.android.profile.data

import android.text.TextUtils

fun String?.clearNull(): String = this ?: ""
/**
 * Keeps the value only if it lies inside 0..range. Null or anything else gives defaultInt, e.g.
 * clearNull(3, 3) keeps 2 but maps 5, -1 or null to 3.
 */
fun Int?.clearNull(defaultInt: Int, range: Int): Int {
    val intRange = 0..range
    val value = if (this != null && intRange.contains(this)) this else defaultInt
    return value ?: defaultInt
}

/**
 * An empty receiver appends nothing, not even the newline.
 */
fun String.append(stringBuilder: StringBuilder, isNewlineNeeded: Boolean) {
    if (!TextUtils.isEmpty(this)) {
        stringBuilder.append(this)
        if (isNewlineNeeded) {
            stringBuilder.append("\n")
        }
    }
}

/**
 * @return the phone number with every character other than digits and '+' removed,
 *          or an empty string when the value is null
 */
fun String?.clearNullWithNumericsValidation(): String = this?.replace("[^0-9+]".toRegex(),"").clearNull()

/**
 * Mutates and returns the same Profile, turning null strings into empty ones and null or
 * out-of-range codes into their defaults.
 */
fun Profile.nullCleared() = apply {
    id = id.clearNull()
    initial = initial.clearNull()
    name = name.clearNull()
    email = email.clearNull()
    street1 = street1.clearNull()
    street2 = street2.clearNull()
    city = city.clearNull()
    state = state.clearNull()
    zipCode = zipCode.clearNull()
    country = country.clearNull()
    school = school.clearNull()
    avatarUrl = avatarUrl.clearNull()
    pronunciation = pronunciation.clearNull()
    firstName = firstName.clearNull()
    lastName = lastName.clearNull()
    additionalName = additionalName.clearNull()
    disPlayName = disPlayName.clearNull()
    pronunciationUrl = pronunciationUrl.clearNull()
    pronoun = pronoun.clearNull()
    gender = gender.clearNull(3, 3)
    prefix = prefix.clearNull()
    middleName = middleName.clearNull()
    suffix = suffix.clearNull()
    studentId = studentId.clearNull()
    birthday = birthday.clearNull()
    website = website.clearNull()
    address = address.clearNull()
    mobilePhoneNumber = mobilePhoneNumber.clearNullWithNumericsValidation()
    faxNumber = faxNumber.clearNull()
    company = company.clearNull()
    jobTitle = jobTitle.clearNull()
    department = department.clearNull()
    educationLevel = educationLevel.clearNull(8, 8)
    businessPhoneNumber = businessPhoneNumber.clearNullWithNumericsValidation()
    homePhoneNumber = homePhoneNumber.clearNullWithNumericsValidation()
    fieldPermissions = fieldPermissionsNullCleared
}
