/*
 * Supplies the change-password screen's title string resource and fragment class through the base
 * component's overrides; COMPONENT_NAME is the fixed name for this component.
 */
package com.melnofen.android.profile.password.edit

import androidx.fragment.app.Fragment

import com.melnofen.android.appkit.navigation.BaseFragmentComponentImpl
import com.melnofen.android.profile.R

/**
 * Component implementation for change password
 */
internal class ChangePasswordComponent : BaseFragmentComponentImpl() {
    companion object {
        internal const val COMPONENT_NAME = "change_password"
    }

    override fun getComponentTitleRes(): Int {
        return R.string.bbprofile_component_change_password_title
    }

    /**
     * Returns a class rather than an instance, so creating the fragment is left to the caller.
     */
    override fun getFragmentClass(): Class<out Fragment> {
        return ChangePasswordComponentFragment::class.java
    }
}
