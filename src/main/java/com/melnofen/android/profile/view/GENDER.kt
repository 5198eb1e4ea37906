/*
 * Maps integer codes to genders and their labels. fromValue returns the matching entry, or
 * NOT_LISTED (code 3) for any unknown code such as 4.
 */
package com.melnofen.android.profile.view

import com.melnofen.mobile.android.bbkit.R

enum class GENDER(val designatedValue: Int, val resId: Int) {
    NOT_LISTED(3, R.string.bbkit_not_listed),
    MALE(0, R.string.bbkit_male),
    FEMALE(1, R.string.bbkit_female),
    OTHER(2, R.string.bbkit_other);

    companion object {
        fun fromValue(value: Int): GENDER =
            values().firstOrNull { it.designatedValue == value } ?: NOT_LISTED
    }
}
