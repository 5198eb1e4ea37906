/*
 * Ties the profile privacy component to ProfilePrivacyFragment and to the shared kit's title
 * string; COMPONENT_NAME is the name under which it is known.
 */
package com.melnofen.android.bbsettings.profileprivacy

import androidx.fragment.app.Fragment
import com.melnofen.android.appkit.navigation.BaseFragmentComponentImpl
import com.melnofen.mobile.android.bbkit.R

/**
 * Registers the profile privacy screen ("profile_privacy"), which is built from ProfilePrivacyFragment.
 */
class ProfilePrivacyComponent : BaseFragmentComponentImpl() {
    override fun getFragmentClass(): Class<out Fragment> {
        return ProfilePrivacyFragment::class.java
    }

    override fun getComponentTitleRes(): Int {
        // The title comes from the shared kit's resources, not this module's.
        return R.string.bbkit_settings_profile_privacy
    }

    companion object {
        const val COMPONENT_NAME = "profile_privacy"
    }
}
