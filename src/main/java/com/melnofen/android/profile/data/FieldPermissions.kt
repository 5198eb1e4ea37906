/*
 * Holds two boolean flags for each profile field and regroups them into arrays for each section of
 * the profile. Every field is a mutable Pair that defaults to (false, false). The getters named
 * Editability collect the first components, and those named Visibility collect the second. Each
 * getter builds a new array on every read, so a reassigned field shows up on the next access. The
 * two arrays for a section list the same fields in the same order, so an index names one field in
 * both, and the section checks pass these arrays to ProfileUtils.isSectionItemsTrue.
 */
package com.melnofen.android.profile.data

import android.os.Parcelable
import com.melnofen.android.profile.utils.ProfileUtils
import kotlinx.parcelize.Parcelize

@Parcelize
data class FieldPermissions(
	var zipCode: Pair<Boolean, Boolean> = Pair(false, false),
	var country: Pair<Boolean, Boolean> = Pair(false, false),
	var gender: Pair<Boolean, Boolean> = Pair(false, false),
	var city: Pair<Boolean, Boolean> = Pair(false, false),
	var jobTitle: Pair<Boolean, Boolean> = Pair(false, false),
	var title: Pair<Boolean, Boolean> = Pair(false, false),
	var suffix: Pair<Boolean, Boolean> = Pair(false, false),
	var studentId: Pair<Boolean, Boolean> = Pair(false, false),
	var emailAddress: Pair<Boolean, Boolean> = Pair(false, false),
	var password: Pair<Boolean, Boolean> = Pair(false, false),
	var businessPhone1: Pair<Boolean, Boolean> = Pair(false, false),
	var institutionEmail: Pair<Boolean, Boolean> = Pair(false, false),
	var educationLevel: Pair<Boolean, Boolean> = Pair(false, false),
	var familyName: Pair<Boolean, Boolean> = Pair(false, false),
	var company: Pair<Boolean, Boolean> = Pair(false, false),
	var street1: Pair<Boolean, Boolean> = Pair(false, false),
	var street2: Pair<Boolean, Boolean> = Pair(false, false),
	var state: Pair<Boolean, Boolean> = Pair(false, false),
	var department: Pair<Boolean, Boolean> = Pair(false, false),
	var pronunciation: Pair<Boolean, Boolean> = Pair(false, false),
	var givenName: Pair<Boolean, Boolean> = Pair(false, false),
	var webPage: Pair<Boolean, Boolean> = Pair(false, false),
	var homePhone1: Pair<Boolean, Boolean> = Pair(false, false),
	var pronunciationAudio: Pair<Boolean, Boolean> = Pair(false, false),
	var userName: Pair<Boolean, Boolean> = Pair(false, false),
	var birthDate: Pair<Boolean, Boolean> = Pair(false, false),
	var mobilePhone: Pair<Boolean, Boolean> = Pair(false, false),
	var middleName: Pair<Boolean, Boolean> = Pair(false, false),
	var otherName: Pair<Boolean, Boolean> = Pair(false, false),
	var pronouns: Pair<Boolean, Boolean> = Pair(false, false),
	var businessFax: Pair<Boolean, Boolean> = Pair(false, false)
) : Parcelable {

	// Returns a new Pair in which each component falls back to false wherever it reads as null.
	fun Pair<Boolean, Boolean>.clearNull(): Pair<Boolean, Boolean> {
		val firstOrFalse = first ?: false
		val secondOrFalse = second ?: false
		return Pair(firstOrFalse, secondOrFalse)
	}

	// The first three slots are fixed at false and are not read from givenName, familyName and
	// emailAddress, which fill those slots in the editability array. From index 3 on, both arrays
	// name the same field; for example, index 5 is password in each.
	val basicInformationSectionFieldsVisibility get() = arrayOf(
		false,
		false,
		false,
		pronunciation.second!!,
		pronunciationAudio.second!!,
		password.second!!,
		pronouns.second!!,
		otherName.second!!
	)

	val basicInformationSectionFieldsEditability get() =
		arrayOf(
			givenName.first!!,
			familyName.first!!,
			emailAddress.first!!,
			pronunciation.first!!,
			pronunciationAudio.first!!,
			password.first!!,
			pronouns.first!!,
			otherName.first!!
		)

	// Lists the same six address fields, in the same order, as the first six entries of the
	// contact arrays and as the array inside isAddressInvisible.
	val addressSectionFieldsVisibility get() =
		arrayOf(
			street1.second!!,
			street2.second!!,
			city.second!!,
			state.second!!,
			zipCode.second!!,
			country.second!!
		)

	// The address fields fill indices 0 to 5 and the phone and fax fields fill 6 to 9, so index 6
	// is mobilePhone here and in the editability array.
	val contactInformationSectionFieldsVisibility get() =
		arrayOf(
			street1.second!!,
			street2.second!!,
			city.second!!,
			state.second!!,
			zipCode.second!!,
			country.second!!,
			mobilePhone.second!!,
			businessPhone1.second!!,
			homePhone1.second!!,
			businessFax.second!!
		)

	val contactInformationSectionFieldsEditability get() =
		arrayOf(
			street1.first!!,
			street2.first!!,
			city.first!!,
			state.first!!,
			zipCode.first!!,
			country.first!!,
			mobilePhone.first!!,
			businessPhone1.first!!,
			homePhone1.first!!,
			businessFax.first!!
		)

	val jobInformationSectionFieldsVisibility get() = arrayOf(
		company.second!!,
		jobTitle.second!!,
		department.second!!
	)

	val jobInformationSectionFieldsEditability get() = arrayOf(
		company.first!!,
		jobTitle.first!!,
		department.first!!
	)

	val additionalInformationSectionFieldsVisibility get() =
		arrayOf(
			gender.second!!,
			title.second!!,
			middleName.second!!,
			suffix.second!!,
			studentId.second!!,
			birthDate.second!!,
			educationLevel.second!!,
			webPage.second!!
		)

	val additionalInformationSectionFieldsEditability get() =
		arrayOf(
			gender.first!!,
			title.first!!,
			middleName.first!!,
			suffix.first!!,
			studentId.first!!,
			birthDate.first!!,
			educationLevel.first!!,
			webPage.first!!
		)

	// The result comes from ProfileUtils.isSectionItemsTrue applied to the ten contact visibility
	// flags.
	fun isContactInformationSectionInvisible() =
		ProfileUtils.isSectionItemsTrue(contactInformationSectionFieldsVisibility)
	// Builds the same second components inline instead of reading addressSectionFieldsVisibility,
	// so a change to one list has to be repeated in the other.
	fun isAddressInvisible() = ProfileUtils.isSectionItemsTrue(
		arrayOf(
			street1.second!!,
			street2.second!!,
			city.second!!,
			state.second!!,
			zipCode.second!!,
			country.second!!
		)
	)

	// Works like isAddressInvisible but over the first components of the six address fields, in
	// the same order.
	fun isAddressEditable() = ProfileUtils.isSectionItemsTrue(
		arrayOf(
			street1.first!!,
			street2.first!!,
			city.first!!,
			state.first!!,
			zipCode.first!!,
			country.first!!
		)
	)

	fun isAdditionInformationSectionInvisible() =
		ProfileUtils.isSectionItemsTrue(additionalInformationSectionFieldsVisibility)

	fun isBasicInformationSectionInvisible() =
		ProfileUtils.isSectionItemsTrue(basicInformationSectionFieldsVisibility)

	// This is a property, unlike the other section checks, so it is read without parentheses, and
	// it is recomputed on every read.
	val isjobInformationSectionInvisible: Boolean
		get() = ProfileUtils.isSectionItemsTrue(jobInformationSectionFieldsVisibility)

}
