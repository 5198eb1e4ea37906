/*
 * Registers the biometric-login settings screen as a navigation component, supplying its title
 * string and TouchIDFragment as the fragment it shows.
 */
package com.melnofen.android.bbtouchid

import androidx.fragment.app.Fragment

import com.melnofen.android.appkit.navigation.BaseFragmentComponentImpl

class TouchIDComponent : BaseFragmentComponentImpl() {

    override fun getComponentTitleRes(): Int {
        return R.string.bbtouch_id_title
    }

    override fun getFragmentClass(): Class<out Fragment> {
        return TouchIDFragment::class.java
    }

    companion object {
        const val COMPONENT_NAME = "touch_id"
        const val IS_TOUCH_ID_ENABLE = "is_touch_id_enable"
    }
}
