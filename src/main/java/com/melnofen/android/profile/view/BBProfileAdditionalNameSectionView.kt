/*
 * A ConstraintLayout that inflates an additional-name sub-section into itself and refreshes it on
 * each updateUi call. The placeholder and axDescription strings are loaded from resources when the
 * view is built. Each update passes them, along with the array's first value, to the editable row
 * as a single-editable section. The array's second value becomes the displayed first-name text.
 * The caller sets the row's visibility directly, while a boolean flag decides whether the
 * first-name text is shown.
 */
package com.melnofen.android.profile.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.melnofen.android.profile.R
import com.melnofen.android.profile.databinding.ProfileComponentFragmentSubSectionAdditionalNameBinding

class BBProfileAdditionalNameSectionView @JvmOverloads constructor(
    ctx: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(ctx, attributeSet, defStyleAttr) {

    /**
     * Inflated with this view as the parent, so the sub-section's views are attached to this
     * layout as soon as the object is constructed.
     */
    var profileComponentFragmentSubSectionAdditionalNameBinding: ProfileComponentFragmentSubSectionAdditionalNameBinding =
        ProfileComponentFragmentSubSectionAdditionalNameBinding.inflate(
            ctx.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE
            ) as LayoutInflater, this
        )
    var placeHolderAdditionalName: String =
        ctx.getString(R.string.bbprofile_component_add_additional_name)
    var axDescription: String =
        ctx.resources.getString(R.string.bbprofile_component_ax_edit_password)

    /**
     * itemArray needs at least two entries, or indexing throws. Passing additionalNameVisibility
     * as View.GONE hides the row but still refreshes its content.
     */
    fun updateUi(itemArray: Array<String>, additionalNameVisibility: Int, shouldShowAdditionalNameOption: Boolean) {
        profileComponentFragmentSubSectionAdditionalNameBinding.profileComponentItemAdditionalName.visibility =
            additionalNameVisibility
        profileComponentFragmentSubSectionAdditionalNameBinding.profileComponentItemAdditionalName.updateUi(
            placeHolderAdditionalName,
            itemArray[0],
            SectionType.SINGLE_EDITABLE_SECTION,
            axDescription
        )
        val additionalNameDisplayedFirstNameValue = itemArray[1]
        profileComponentFragmentSubSectionAdditionalNameBinding.profileComponentTvDisplayFirstName.apply {
            // When false, the text is GONE rather than INVISIBLE, so it takes up no space.
            visibility = if (shouldShowAdditionalNameOption) View.VISIBLE else View.GONE
            text = additionalNameDisplayedFirstNameValue
        }
    }
}
