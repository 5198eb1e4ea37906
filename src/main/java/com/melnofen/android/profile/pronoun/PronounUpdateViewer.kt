/*
 * Profile update callbacks, plus delivery of the pronoun option list.
 */
package com.melnofen.android.profile.pronoun

import com.melnofen.android.profile.ProfileComponentUpdateViewer

interface PronounUpdateViewer : ProfileComponentUpdateViewer {

    fun onPronounListReceived(pronounList: List<String>)
}
