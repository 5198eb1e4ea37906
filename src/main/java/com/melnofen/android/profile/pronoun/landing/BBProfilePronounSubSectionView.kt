/*
 * Hosts the profile's pronoun row: at construction it inflates its layout into itself and keeps
 * the binding, then reads two strings from resources. Callers may change those strings and then
 * call updateUi, which passes them with the pronoun, a single editable section type and the click
 * listener to the row view's own updateUi.
 */
package com.melnofen.android.profile.pronoun.landing

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.melnofen.android.profile.R
import com.melnofen.android.profile.databinding.ProfileComponentFragmentSubSectionPronounBinding
import com.melnofen.android.profile.view.SectionType

/**
 * Custom View for displaying pronoun section in main profile view.
 */
class BBProfilePronounSubSectionView @JvmOverloads constructor(ctx: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0)
    : ConstraintLayout(ctx, attributeSet, defStyleAttr) {

    /**
     * Assigned in the init block, which runs before the two string properties below are
     * initialised.
     */
    var profileComponentFragmentSubSectionPronounBinding: ProfileComponentFragmentSubSectionPronounBinding

    init {
        val layoutInflator = ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // The layout is inflated with this view as its parent, so the row lives inside this
        // ConstraintLayout.
        profileComponentFragmentSubSectionPronounBinding = ProfileComponentFragmentSubSectionPronounBinding.inflate(
            layoutInflator, this)
    }

    /**
     * Read once at construction; a value set later is used from the next updateUi call onward.
     */
    var placeHolderPronoun: String = ctx.getString(R.string.bbprofile_component_add_pronoun)
    var axDescription: String = ctx.resources.getString(R.string.bbprofile_component_ax_edit_pronouns)

    /**
     * The pronoun defaults to an empty string, and the row view's updateUi is then given only the
     * placeholder.
     */
    fun updateUi(inputPronoun: String = "",
                 clickListener: View.OnClickListener) {
        with(profileComponentFragmentSubSectionPronounBinding.profileComponentTvItemPronoun) {
            updateUi(placeHolderPronoun, inputPronoun, SectionType.SINGLE_EDITABLE_SECTION, axDescription,
                listener = clickListener)
        }
    }
}
