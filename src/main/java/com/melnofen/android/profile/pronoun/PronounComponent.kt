/*
 * Names the pronoun component through COMPONENT_NAME and returns PronounComponentFragment from
 * getFragmentClass as its fragment class.
 */
package com.melnofen.android.profile.pronoun

import androidx.fragment.app.Fragment

import com.melnofen.android.appkit.navigation.BaseFragmentComponentImpl

class PronounComponent : BaseFragmentComponentImpl() {
    companion object {
        const val COMPONENT_NAME = "pronoun"
    }

    override fun getFragmentClass(): Class<out Fragment> {
        return PronounComponentFragment::class.java
    }
}
