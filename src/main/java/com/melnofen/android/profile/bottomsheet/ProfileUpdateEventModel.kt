/*
 * Pairs a profile-update event type with an error message that defaults to an empty string.
 */
package com.melnofen.android.profile.bottomsheet

import com.melnofen.android.profile.view.ProfileUpdateEventType

data class ProfileUpdateEventModel @JvmOverloads constructor(
    var eventType: ProfileUpdateEventType,
    var errorMessage: String = ""
)
