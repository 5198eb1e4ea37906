/*
 * A ConstraintLayout that inflates its contact-information rows when it is built, then fills the
 * mailing address, mobile phone and fax rows from the arrays passed to updateUi. Both arrays are
 * read by position: index 0 is the address, 1 the phone and 2 the fax. The three placeholder
 * strings are read on each updateUi call, and all rows share the one click listener.
 */
package com.melnofen.android.profile.contactinformation.landing

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.melnofen.android.profile.R
import com.melnofen.android.profile.databinding.ProfileComponentFragmentSubSectionContactInformationBinding
import com.melnofen.android.profile.view.SectionType

/**
 * Sub-Section View for the contact section of profile
 */
class BBProfileContactInformationSubSectionView @JvmOverloads constructor(ctx: Context,
                                                                      attributeSet: AttributeSet? = null,
                                                                      defStyleAttr: Int = 0)
    : ConstraintLayout(ctx, attributeSet, defStyleAttr) {


    // Info variables
    var placeHolderAddress: String = ctx.getString(R.string.bbprofile_component_add_address)
    /**
     * These are vars read inside updateUi, so a new placeholder set here shows only after the next
     * updateUi call.
     */
    var placeHolderPhoneNumber: String = ctx.getString(R.string.bbprofile_component_add_phone_number)
    var placeHolderFaxNumber: String = ctx.getString(R.string.bbprofile_component_add_fax_number)

    /**
     * The binding is created with this view as the parent during construction, so its rows can be
     * used as soon as the object exists.
     */
    var profileComponentFragmentSubSectionContactInformationBinding = ProfileComponentFragmentSubSectionContactInformationBinding.inflate(
        ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
        this
    )

    /**
     * Both arrays need at least three entries, or indexing throws ArrayIndexOutOfBoundsException.
     * Only visibilityMatrix[0] and visibilityMatrix[2] are read, so the phone row keeps its
     * current visibility. Each visibility value is assigned straight to View.visibility. A null
     * item is passed on as "", so itemsArray = [null, "555", null] gives the address and fax rows
     * empty values.
     */
    fun updateUi(itemsArray: Array<String?>,
                 visibilityMatrix: Array<Int>,
                 inputForceDefaulting: Boolean,
                 clickListener: View.OnClickListener) {

        // Address

        profileComponentFragmentSubSectionContactInformationBinding.profileComponentItemMailingAddress.visibility = visibilityMatrix[0]

        // Only the phone row gets a SectionType and forceDisplayDefault. The address and fax rows
        // use their updateUi defaults for those settings.
        profileComponentFragmentSubSectionContactInformationBinding.profileComponentItemMailingAddress.updateUi(
                placeHolderAddress,
                itemsArray[0] ?: "",
                listener = clickListener)

        // User's phone number

        profileComponentFragmentSubSectionContactInformationBinding.profileComponentItemMobilePhone.updateUi(
                placeHolderPhoneNumber,
                itemsArray[1] ?: "",
                SectionType.LABELLED_SECTION,
                forceDisplayDefault = inputForceDefaulting,
                listener = clickListener)


        // Fax number

        profileComponentFragmentSubSectionContactInformationBinding.profileComponentItemFax.visibility = visibilityMatrix[2]
        // The same clickListener goes to all three rows, so it must tell them apart by the View it
        // receives.
        profileComponentFragmentSubSectionContactInformationBinding.profileComponentItemFax.updateUi(
                placeHolderFaxNumber,
                itemsArray[2] ?: "",
                listener = clickListener)
    }


}
