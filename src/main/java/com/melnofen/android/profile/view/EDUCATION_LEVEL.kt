/*
 * Maps stored integer codes to education levels and their bbkit string resources. fromValue scans
 * every entry and falls back to NOT_DISCLOSED for unknown codes, such as 9 or -1.
 */
package com.melnofen.android.profile.view

import com.melnofen.mobile.android.bbkit.R

enum class EDUCATION_LEVEL(val designatedValue: Int, val resId: Int) {
    /**
     * Declared first but coded 8, so its ordinal differs from designatedValue.
     */
    NOT_DISCLOSED(8, R.string.bbkit_not_disclosed),
    K8(0, R.string.bbkit_k8),
    HIGH_SCHOOL(1, R.string.bbkit_high_school),
    FRESH_MAN(2, R.string.bbkit_freshman),
    SOPHOMORE(3, R.string.bbkit_sophomore),
    JUNIOR(4, R.string.bbkit_junior),
    SENIOR(5, R.string.bbkit_senior),
    GRADUATE_SCHOOL(6, R.string.bbkit_graduate_level),
    POST_GRADUATE_SCHOOL(7, R.string.bbkit_post_graduate_school);

    companion object {
        fun fromValue(value: Int): EDUCATION_LEVEL =
            values().firstOrNull { it.designatedValue == value } ?: NOT_DISCLOSED
    }
}
