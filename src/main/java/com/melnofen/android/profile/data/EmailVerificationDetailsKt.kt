/*
 * Treats details as empty when the address is null, blank with no expiration, or blank while
 * VALID.
 */
package com.melnofen.android.profile.data

fun EmailVerificationDetails.isNullOrEmpty(): Boolean {
    val newEmailAddress = newEmailAddress ?: return true
    return (newEmailAddress.isBlank() && expirationDate.isNullOrBlank()) ||
            (status == EmailVerificationStatus.VALID && newEmailAddress.isBlank())
}
