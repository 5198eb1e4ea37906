/*
 * Normalises a Profile and derives display values from it. nullCleared changes the instance in
 * place: null strings become empty, phone numbers keep only digits and '+', and gender and
 * education codes are forced into range. The getters then build a location block, a display-name
 * choice and enum lookups from the stored fields on every read, without putting them in the
 * parcel.
 */
package com.melnofen.android.profile.data

import android.os.Parcelable
import android.text.TextUtils
import com.melnofen.android.profile.view.EDUCATION_LEVEL
import com.melnofen.android.profile.view.GENDER
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * A null receiver becomes the empty string; any other value, including blank text, is returned as
 * it is.
 */
fun String?.clearNull(): String = this ?: ""
/**
 * Returns the value only when it lies in 0..range inclusive, so range is also the upper bound. For
 * example, 5 with range 3 gives defaultInt, and so does null or a negative number.
 */
fun Int?.clearNull(defaultInt: Int, range: Int): Int {
    val intRange = 0..range
    val value = if (this != null && intRange.contains(this)) this else defaultInt
    return value ?: defaultInt
}

/**
 * Appends nothing at all for an empty receiver, so no newline is added either; a part made only of
 * whitespace is still appended.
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
 * Because it uses apply, it changes this same Profile and returns it for chaining. Fields not
 * listed here, such as userName, fullName, profileImageUrl, the section lists and the booleans,
 * keep their current values, including null.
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
    // A null or out-of-range gender code, for example -1 or 4, is stored as 3.
    gender = gender.clearNull(3, 3)
    prefix = prefix.clearNull()
    middleName = middleName.clearNull()
    suffix = suffix.clearNull()
    studentId = studentId.clearNull()
    birthday = birthday.clearNull()
    website = website.clearNull()
    address = address.clearNull()
    // Uses the numeric cleaner so that "(555) 123-45" is stored as "55512345" and "+1 555" as
    // "+1555".
    mobilePhoneNumber = mobilePhoneNumber.clearNullWithNumericsValidation()
    faxNumber = faxNumber.clearNull()
    company = company.clearNull()
    jobTitle = jobTitle.clearNull()
    department = department.clearNull()
    // A null education code, or one outside 0..8, is stored as 8.
    educationLevel = educationLevel.clearNull(8, 8)
    businessPhoneNumber = businessPhoneNumber.clearNullWithNumericsValidation()
    homePhoneNumber = homePhoneNumber.clearNullWithNumericsValidation()
    // Replaces a null permissions object with a fresh one, so later readers of fieldPermissions
    // after this call get a non-null value.
    fieldPermissions = fieldPermissionsNullCleared
}

/**
 * The user's profile as the profile screens show and edit it, converted from the SDK's profile
 * (ProfileSDKUtil) and sent back field by field (ProfileDataProvider.updateProfileInformation).
 * Codes: gender as GENDER.designatedValue, educationLevel as EDUCATION_LEVEL.designatedValue.
 */
@Parcelize
data class Profile(
    var id: String? = null,
    var userName: String? = null,
    var initial: String? = null,
    var name: String? = null,
    var firstName: String? = null,
    var lastName: String? = null,
    var fullName: String? = null,
    var email: String? = null,
    var street1: String? = null,
    var street2: String? = null,
    var city: String? = null,
    var state: String? = null,
    var zipCode: String? = null,
    var country: String? = null,
    var address: String? = null,
    var school: String? = null,
    var avatarUrl: String? = null,
    var profileImageUrl: String? = null,
    var avatarChangeable: Boolean = false,
    var pronunciation: String? = null,
    var pronunciationUrl: String? = null,
    var additionalName: String? = null,
    var disPlayName: String? = null,
    var displayFirstNameSelected: Boolean = false,
    var displayAdditionNameSelected: Boolean = false,
    var displayBothSelected: Boolean = false,
    var selectedDisplayName: Int = 0,
    var allowDisplayName: Boolean = false,
    var allowRequestOptions: Boolean = false,
    var pronoun: String? = null,
    var gender: Int? = null,
    var isGenderDefaulted: Boolean = false,
    var educationLevel: Int? = null,
    var isEducationLevelDefaulted: Boolean = false,
    var prefix: String? = null,
    var middleName: String? = null,
    var suffix: String? = null,
    var studentId: String? = null,
    var birthday: String? = null,
    var website: String? = null,
    var mobilePhoneNumber: String? = null,
    var businessPhoneNumber: String? = null,
    var homePhoneNumber: String? = null,
    var faxNumber: String? = null,
    var company: String? = null,
    var jobTitle: String? = null,
    var department: String? = null,
    var visibilityScope: String? = null,
    var landingPage: String? = null,
    var lastModifiedAt: String? = null,
    var uuid: String? = null,
    var systemRole: String? = null,
    var systemRoleIdentifier: String? = null,
    var fieldPermissions: FieldPermissions? = null,
    var emailVerificationDetails: EmailVerificationDetails? = null,
    var mainSection: List<String>? = null,
    var socialSections: List<String>? = null,
    var addSections: List<String>? = null,
    var performanceSections: List<String>? = null,
    var feedbackSections: List<String>? = null,
    var serviceEnabled: Boolean = false,
    var emailVerificationPending: Boolean = false
) : Parcelable {

    /** The permissions with every unset flag read as false; a profile without any gets all false. */
    @IgnoredOnParcel
    val fieldPermissionsNullCleared: FieldPermissions
        get() = (fieldPermissions ?: FieldPermissions()).nullCleared()

    /** Which display name the user chose; both flags unset means the first name. */
    @IgnoredOnParcel
    val displayNameSelection: NameDisplayType
        get() = when {
            // The "both" flag is checked first, so when both flags are true the result is
            // first-and-additional name, not additional name alone.
            displayBothSelected -> NameDisplayType.FIRST_AND_ADDITIONAL_NAME
            displayAdditionNameSelected -> NameDisplayType.ADDITIONAL_NAME
            else -> NameDisplayType.FIRST_NAME
        }

    /** The address as shown on the profile: one non-empty part a line. */
    @IgnoredOnParcel
    val location: String
        get() {
            // Street lines, city, state and zip are each followed by a newline, and country is
            // last with no newline, giving one line for each non-empty part.
            val stringBuilder = StringBuilder()
            street1.clearNull().append(stringBuilder, true)
            street2.clearNull().append(stringBuilder, true)
            city.clearNull().append(stringBuilder, true)
            state.clearNull().append(stringBuilder, true)
            zipCode.clearNull().append(stringBuilder, true)
            country.clearNull().append(stringBuilder, false)
            // trim drops the trailing newline left when country is empty. For example, street1 "1
            // Main" and city "Springfield" with all else empty gives "1 Main\nSpringfield\n",
            // which becomes "1 Main\nSpringfield".
            return stringBuilder.toString().trim()
        }

    // Computed on each read and left out of the parcel; a null gender or one outside 0..3 is
    // looked up as GENDER.NOT_LISTED.designatedValue.
    @IgnoredOnParcel
    val genderTypeText: GENDER
        get() = GENDER.fromValue(gender.clearNull(GENDER.NOT_LISTED.designatedValue, 3))

    // Computed on each read and left out of the parcel; a null education level or one outside 0..8
    // is looked up as EDUCATION_LEVEL.NOT_DISCLOSED.designatedValue.
    @IgnoredOnParcel
    val educationLevelText: EDUCATION_LEVEL
        get() = EDUCATION_LEVEL.fromValue(educationLevel.clearNull(EDUCATION_LEVEL.NOT_DISCLOSED.designatedValue, 8))
}
