/*
 * Registers the offline-setting screen with the navigation framework: it supplies the title string
 * resource and the OfflineSettingFragment class to show, asks to be pushed when navigated to, and
 * exposes a constant name string.
 */
package com.melnofen.android.bbofflinesetting

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.melnofen.android.appkit.navigation.BaseFragmentComponentImpl
import com.melnofen.android.appkit.navigation.Component

class OfflineSettingComponent : BaseFragmentComponentImpl() {

    @StringRes
    override fun getComponentTitleRes(): Int {
        return R.string.bboffline_setting_title
    }

    override fun getFragmentClass(): Class<out Fragment> {
        return OfflineSettingFragment::class.java
    }

    override fun getPreferredNavigateMode(): Component.Mode {
        return Component.Mode.PUSHED
    }

    companion object {

        const val COMPONENT_NAME: String = "offline_setting"
    }
}
