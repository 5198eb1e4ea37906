/*
 * Describes one profile screen to the base fragment component: a string-resource title and
 * AdditionalNameComponentFragment as the fragment class to show.
 */
package com.melnofen.android.profile.additionalname.edit

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.melnofen.android.appkit.navigation.BaseFragmentComponentImpl
import com.melnofen.android.profile.R

class AdditionalNameComponent : BaseFragmentComponentImpl() {

    companion object {
        const val COMPONENT_NAME: String = "additional_name"
    }

    @StringRes
    override fun getComponentTitleRes(): Int {
        return R.string.bbprofile_component_additional_name
    }

    /**
     * Returns the class rather than an instance, so creating the fragment is left to the caller.
     */
    override fun getFragmentClass(): Class<out Fragment> {
        return AdditionalNameComponentFragment::class.java
    }
}
