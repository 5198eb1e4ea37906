/*
 * Cleans a FieldPermissions object in place. The extension reassigns each listed property to the
 * result of calling clearNull on its current value. It then returns the same instance, so the
 * caller's reference and the returned value are one object, and no copy is made.
 */
package com.melnofen.android.profile.data

/**
 * Runs every field of these permissions through clearNull and returns the same permissions.
 */

fun FieldPermissions.nullCleared(): FieldPermissions {
    // apply changes the receiver itself, so any other holder of this FieldPermissions also sees
    // the cleared values.
    return apply {
        // Each assignment reads and writes only its own property, so the 31 lines can run in any
        // order.
        givenName = this.givenName.clearNull()
        street1 = this.street1.clearNull()
        street2 = this.street2.clearNull()
        city = this.city.clearNull()
        state = this.state.clearNull()
        country = this.country.clearNull()
        zipCode = this.zipCode.clearNull()
        mobilePhone = this.mobilePhone.clearNull()
        educationLevel = this.educationLevel.clearNull()
        studentId = this.studentId.clearNull()
        familyName = this.familyName.clearNull()
        middleName = this.middleName.clearNull()
        businessFax = this.businessFax.clearNull()
        businessPhone1 = this.businessPhone1.clearNull()
        company = this.company.clearNull()
        department = this.department.clearNull()
        webPage = this.webPage.clearNull()
        title = this.title.clearNull()
        suffix = this.suffix.clearNull()
        otherName = this.otherName.clearNull()
        birthDate = this.birthDate.clearNull()
        emailAddress = this.emailAddress.clearNull()
        institutionEmail = this.institutionEmail.clearNull()
        jobTitle = this.jobTitle.clearNull()
        homePhone1 = this.homePhone1.clearNull()
        gender = this.gender.clearNull()
        pronouns = this.pronouns.clearNull()
        pronunciation = this.pronunciation.clearNull()
        pronunciationAudio = this.pronunciationAudio.clearNull()
        password = this.password.clearNull()
        // Any property of FieldPermissions not listed in this block keeps its current value.
        userName = this.userName.clearNull()
    }
}
