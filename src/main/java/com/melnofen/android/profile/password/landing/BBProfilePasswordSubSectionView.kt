/*
 * A ConstraintLayout that inflates the password sub-section layout into itself and shows a
 * password only as asterisks. It reads the bbprofile_component_ax_edit_password string once, at
 * construction, and passes it to the item view on every update.
 */
package com.melnofen.android.profile.password.landing

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.melnofen.android.profile.R
import com.melnofen.android.profile.databinding.ProfileComponentFragmentSubSectionPasswordBinding
import com.melnofen.android.profile.view.SectionType

class BBProfilePasswordSubSectionView @JvmOverloads constructor(ctx : Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0)
    : ConstraintLayout(ctx, attributeSet, defStyleAttr) {
        var profileComponentFragmentSubSectionPasswordBinding: ProfileComponentFragmentSubSectionPasswordBinding
        var axDescription: String
        init {
            // Passing this view as the parent attaches the inflated layout to it, so the binding's
            // views become children of this ConstraintLayout.
            profileComponentFragmentSubSectionPasswordBinding = ProfileComponentFragmentSubSectionPasswordBinding.inflate(
                    ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, this)
            axDescription = ctx.resources.getString(R.string.bbprofile_component_ax_edit_password)

        }


    fun updateUi(inputPassword : String) {
        // Mask the password with one asterisk per character
        val hiddenPassword = "*".repeat(inputPassword.length)
        // For example, "abc" becomes "***", so only the length is shown. The first argument is
        // always an empty string.
        profileComponentFragmentSubSectionPasswordBinding.profileComponentTvItemPassword.updateUi("", hiddenPassword, SectionType.PASSWORD_SECTION, axDescription)

    }
}
