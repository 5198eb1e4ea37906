package com.melnofen.android.profile.pronunciation.edit

import com.melnofen.android.profile.bottomsheet.ProfileUpdateViewer

/**
 * Interface for managing all user interactions for pronoun request screen.
 */
interface PronounRequestViewer : ProfileUpdateViewer {

    /**
     * A function to handle all pronoun request
     * interactions at one place.
     */
    fun onPronounRequested()
}
