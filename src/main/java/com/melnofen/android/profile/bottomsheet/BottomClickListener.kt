/*
 * Callbacks through which the options sheet hands back the chosen education level or gender when
 * its apply button is pressed.
 */
package com.melnofen.android.profile.bottomsheet

import com.melnofen.android.profile.view.EDUCATION_LEVEL
import com.melnofen.android.profile.view.GENDER

interface BottomClickListener {

    fun onEducationLevelItemClicked(item: EDUCATION_LEVEL)

    fun onGenderItemClicked(item: GENDER)
}
