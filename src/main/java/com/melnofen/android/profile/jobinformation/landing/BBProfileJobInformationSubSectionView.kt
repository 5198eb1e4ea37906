package com.melnofen.android.profile.jobinformation.landing

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.melnofen.android.profile.R
import com.melnofen.android.profile.databinding.ProfileComponentFragmentSubSectionJobInformationBinding
import com.melnofen.android.profile.utils.ProfileUtils
import com.melnofen.android.profile.view.BbProfileSectionTextItemView

/**
 * Subview class of BbProfileJobInformationSectionView, that is used to show its
 * subfields (company, job title and department) in a grouped view.
 */
class BBProfileJobInformationSubSectionView @JvmOverloads constructor(
    ctx: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(ctx, attributeSet, defStyleAttr) {

    var profileComponentFragmentSubSectionJobInformationBinding: ProfileComponentFragmentSubSectionJobInformationBinding
    var placeHolderCompany: String
    var placeHolderJobTitle: String
    var placeHolderDepartment: String

    /**
     * Placeholders are resolved once from the construction context, and every updateUi call reuses
     * them.
     */
    init {
        val inflater = ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // The inflated views are attached straight to this layout, so the binding's items are
        // children of this view.
        profileComponentFragmentSubSectionJobInformationBinding =
            ProfileComponentFragmentSubSectionJobInformationBinding.inflate(inflater, this)
        placeHolderCompany = ctx.getString(R.string.bbprofile_component_add_company)
        placeHolderJobTitle = ctx.getString(R.string.bbprofile_component_add_job_title)
        placeHolderDepartment = ctx.getString(R.string.bbprofile_component_add_department)
    }

    /**
     * Updates the text, visibility and click listener for each subsection of the section view.
     */
    fun updateUi(
        itemsArray: Array<String>,
        visibilityMatrix: Array<Int>,
        clickListener: View.OnClickListener
    ) {

        // 1) Update company
        val companyItem = profileComponentFragmentSubSectionJobInformationBinding.profileComponentItemCompany
        // itemsArray and visibilityMatrix are read by position: 0 is company, 1 is job title and 2
        // is department. Each must hold at least three entries, or indexing throws. Each entry is
        // applied as a View visibility value.
        companyItem.visibility = visibilityMatrix[0]
        companyItem.updateUi(
            placeHolderText = placeHolderCompany,
            sectionValue = itemsArray[0],
            listener = clickListener
        )

        // 2) Update job title
        val jobTitleItem = profileComponentFragmentSubSectionJobInformationBinding.profileComponentItemJobTitle
        jobTitleItem.visibility = visibilityMatrix[1]
        jobTitleItem.updateUi(
            placeHolderText = placeHolderJobTitle,
            sectionValue = itemsArray[1],
            listener = clickListener
        )

        // 3) Update department
        val departmentItem = profileComponentFragmentSubSectionJobInformationBinding.profileComponentItemDepartment
        departmentItem.visibility = visibilityMatrix[2]
        departmentItem.updateUi(
            placeHolderText = placeHolderDepartment,
            sectionValue = itemsArray[2],
            listener = clickListener
        )

        // Mark the last visible item as a single section item
        val nextSetIndex = ProfileUtils.getLastItemBasedOnVisibility(visibilityMatrix)

        // Every item's flag is cleared first, then only the item at the returned index gets
        // flagged, so flags set by an earlier call do not stay set.
        companyItem.setSingleSectionItem(false)
        jobTitleItem.setSingleSectionItem(false)
        departmentItem.setSingleSectionItem(false)
        when(nextSetIndex) {
            0 -> profileComponentFragmentSubSectionJobInformationBinding.profileComponentItemCompany.setSingleSectionItem(true)
            1 -> profileComponentFragmentSubSectionJobInformationBinding.profileComponentItemJobTitle.setSingleSectionItem(true)
            2 -> profileComponentFragmentSubSectionJobInformationBinding.profileComponentItemDepartment.setSingleSectionItem(true)
            -1 -> profileComponentFragmentSubSectionJobInformationBinding.profileComponentItemDepartment.setSingleSectionItem(false)
            else -> {
                // no-op for any other index
            }
        }
    }
}
