/*
 * Registers the About screen as a navigable component, supplying AboutFragment as the screen to
 * show and the about menu string as its title.
 */
package com.melnofen.android.bbsettings.about

import androidx.fragment.app.Fragment
import com.melnofen.android.appkit.navigation.BaseFragmentComponentImpl
import com.melnofen.mobile.android.bbkit.R

class AboutComponent : BaseFragmentComponentImpl() {
    override fun getFragmentClass(): Class<out Fragment> {
        return AboutFragment::class.java
    }

    override fun getComponentTitleRes(): Int {
        return R.string.bbkit_menu_about
    }

    companion object {
        const val COMPONENT_NAME = "about"
    }
}
