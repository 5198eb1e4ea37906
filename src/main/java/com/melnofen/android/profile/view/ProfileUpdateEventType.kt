/*
 * Outcomes reported after profile changes, covering saves, offline state, audio, pronouns, and the
 * pronunciation loading state.
 */
package com.melnofen.android.profile.view

enum class ProfileUpdateEventType {
    UPDATE_SUCCESS,
    UPDATE_FAILURE,
    OFFLINE,
    AUDIO_UPDATED_SUCCESS,
    AUDIO_DELETED,
    PRONOUN_ADDED_SUCCESS,
    PRONOUN_ADDED_FAILURE,
    PRONUNCIATION_SHOW_LOADING,
    AUDIO_UPDATED_FAILURE,
    PRONOUN_REQUESTED_SUCCESS
}
