/*
 * Registers the settings screen as a navigation component with SettingsFragment and its title
 * resource. It also holds the component name and the parameter keys that SettingsFragment puts
 * into the component URIs it builds.
 */
package com.melnofen.android.bbsettings

import androidx.fragment.app.Fragment
import com.melnofen.android.appkit.navigation.BaseFragmentComponentImpl

class SettingsComponent : BaseFragmentComponentImpl() {

    override fun getFragmentClass(): Class<out Fragment?> {
        return SettingsFragment::class.java
    }

    override fun getComponentTitleRes(): Int {
        return R.string.bbsettings_title
    }

    companion object {
        const val COMPONENT_NAME = "settings"
        const val PARAM_TITLE = "title"
        const val PARAM_PRIVACY = "privacy"
    }
}
