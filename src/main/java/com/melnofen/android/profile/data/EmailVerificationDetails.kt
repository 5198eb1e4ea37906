package com.melnofen.android.profile.data

import android.os.Parcelable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlinx.parcelize.Parcelize

/**
 * Used to present the current verification state of the user's email
 *
 *  @property status status of the current user's email verification
 *  @property newEmailAddress the new or current email address.
 *  @property expirationDate expiration date of verification email, in UTC ISO-8601 format.
 */
@Parcelize
data class EmailVerificationDetails(

        var status: EmailVerificationStatus = EmailVerificationStatus.VALID,
        var newEmailAddress: String? = "",
        var expirationDate: String? = null
) : Parcelable {

    val expirationDateAsDate: Date?
        get() = try {
            expirationDate?.let {
                // The pattern needs exactly three millisecond digits and a literal trailing Z.
                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault()).apply {
                    // The quoted 'Z' is not parsed as a zone, so UTC must be set here.
                    timeZone = TimeZone.getTimeZone("UTC")
                }.parse(it)
            }
        } catch (e: Exception) {
            null
        }

    /**
     * A missing or unparsable date counts as not expired.
     */
    val isExpired: Boolean
        get() = expirationDateAsDate?.before(Date()) == true

}
