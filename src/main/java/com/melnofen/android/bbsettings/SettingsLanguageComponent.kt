/*
 * Registers the language picker as a navigation component that shows SettingsLanguageFragment
 * under the settings title. SettingsFragment starts it by COMPONENT_NAME and waits for its result.
 */
package com.melnofen.android.bbsettings

import androidx.fragment.app.Fragment
import com.melnofen.android.appkit.navigation.BaseFragmentComponentImpl
import com.melnofen.android.bbsettings.languageComponent.SettingsLanguageFragment

class SettingsLanguageComponent : BaseFragmentComponentImpl() {

    override fun getFragmentClass(): Class<out Fragment?> {
        return SettingsLanguageFragment::class.java
    }

    override fun getComponentTitleRes(): Int {
        return R.string.bbsettings_title
    }

    companion object {
        const val COMPONENT_NAME = "settings_language"
    }
}
