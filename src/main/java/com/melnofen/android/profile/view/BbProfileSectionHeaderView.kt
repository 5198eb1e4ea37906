/*
 * A section header that reads its title text and an editHeader flag from XML attributes once,
 * during init, and then inflates its layout into itself. In edit mode the close icon is shown, the
 * edit icon is hidden, and the title is centred and restyled. Otherwise the layout's defaults stay
 * as they are. Assigning sectionHeader or isEditMode after construction does not update the views.
 */
package com.melnofen.android.profile.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.melnofen.android.profile.R
import com.melnofen.android.profile.databinding.ProfileComponentSectionHeaderBinding

class BbProfileSectionHeaderView @JvmOverloads constructor(
    ctx: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(ctx, attributeSet, defStyleAttr) {

    var binding: ProfileComponentSectionHeaderBinding
    var sectionHeader: String? = null
    var isEditMode = false

    init {
        val inflater =
            ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val typeArray = ctx.obtainStyledAttributes(
            attributeSet,
            R.styleable.BbProfileSectionHeaderView
        )
        // Null when the attribute is absent, which leaves the title empty.
        sectionHeader = typeArray.getString(R.styleable.BbProfileSectionHeaderView_sectionHeader)
        isEditMode = typeArray.getBoolean(R.styleable.BbProfileSectionHeaderView_editHeader, false)
        // Recycled only after both reads, because the TypedArray must not be used once it is
        // recycled.
        typeArray.recycle()
        binding = ProfileComponentSectionHeaderBinding.inflate(inflater, this)
        binding.apply {
            profileComponentTvSectionHeaderTitle.text = sectionHeader
            if (isEditMode) {
                profileComponentIvSectionHeaderClose.visibility = View.VISIBLE
                profileComponentIvSectionHeaderEdit.visibility = View.GONE
                profileComponentTvSectionHeaderTitle.textAlignment = TEXT_ALIGNMENT_CENTER
                profileComponentTvSectionHeaderTitle.setTextAppearance(R.style.profile_component_section_edit_header)
            }
        }
    }
}
