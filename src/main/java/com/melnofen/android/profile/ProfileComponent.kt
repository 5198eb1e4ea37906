/*
 * Ties the profile component to ProfileComponentFragment: getFragmentClass returns that class for
 * the base component, and COMPONENT_NAME holds the string "profile".
 */
package com.melnofen.android.profile

import androidx.fragment.app.Fragment
import com.melnofen.android.appkit.navigation.BaseFragmentComponentImpl

/**
 * ProfileComponent class to load profile component
 */
class ProfileComponent : BaseFragmentComponentImpl() {
    override fun getFragmentClass(): Class<out Fragment> {
        return ProfileComponentFragment::class.java
    }

    companion object {
        const val COMPONENT_NAME : String = "profile"
    }
}
