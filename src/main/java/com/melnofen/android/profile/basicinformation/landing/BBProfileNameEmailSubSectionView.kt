/*
 * Compound view that shows first-name, last-name and email rows plus an email-verification banner,
 * all inflated into one binding when the view is built. updateUi fills the three rows from an
 * index-based string array and a visibility array, and hides the last-name divider when the email
 * row is gone. updateBanner either hides the banner or shows it with a message naming the new
 * email address and a button listener. Both calls take the hideEmailVerificationBanner flag, which
 * also decides which email string the email row shows.
 */
package com.melnofen.android.profile.basicinformation.landing

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.melnofen.android.profile.R
import com.melnofen.android.profile.data.EmailVerificationDetails
import com.melnofen.android.profile.databinding.ProfileComponentFragmentSubSectionNameEmailBinding
import com.melnofen.android.profile.view.SectionType

class BBProfileNameEmailSubSectionView : ConstraintLayout {

    /**
     * Set in the constructor, so it is ready for both update methods once the view exists.
     */
    lateinit var profileComponentFragmentSubSectionNameEmailBinding: ProfileComponentFragmentSubSectionNameEmailBinding

    /**
     * Read from context when the view is built; only the email row receives it as its first
     * updateUi argument, while the name rows get an empty string.
     */
    var placeHolderEmail: String = context.getString(R.string.bbprofile_component_add_email_id)

    @JvmOverloads
    constructor(ctx: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        ctx,
        attributeSet,
        defStyleAttr
    ) {
        val inflater = ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // The two-argument inflate places the layout's views directly under this ConstraintLayout.
        profileComponentFragmentSubSectionNameEmailBinding =
            ProfileComponentFragmentSubSectionNameEmailBinding.inflate(inflater, this)
    }

    fun updateBanner(
        emailVerificationDetails: EmailVerificationDetails,
        hideEmailVerificationBanner: Boolean,
        onClickListener: OnClickListener
    ) {
        if (hideEmailVerificationBanner) { // Dynamic banner is not applicable
            profileComponentFragmentSubSectionNameEmailBinding.profileComponentInfoEmailVerification.visibility = View.GONE
            return
        }

        profileComponentFragmentSubSectionNameEmailBinding.profileComponentInfoEmailVerification.visibility = View.VISIBLE

        val infoMessage = context.getString(
            R.string.bbprofile_component_email_verification_banner,
            emailVerificationDetails.newEmailAddress
        )

        profileComponentFragmentSubSectionNameEmailBinding.profileComponentInfoEmailVerification.setInformationText(infoMessage)
        profileComponentFragmentSubSectionNameEmailBinding.profileComponentInfoEmailVerification.isResendEmailTimerRunning()
        profileComponentFragmentSubSectionNameEmailBinding.profileComponentInfoEmailVerification.setButtonClickListener(onClickListener)
    }

    /**
     * Indices: 0 is first name, 1 is last name, 2 is the email used when the banner is hidden and
     * 3 the one used when it shows; only index 2 of visibilityMatrix is read. Example: with the
     * banner flag false, the email row shows itemsArray[3], so the array needs four entries.
     */
    fun updateUi(
        itemsArray: Array<String>, visibilityMatrix: Array<Int>,
        basicInfoClickListener: OnClickListener,
        hideEmailVerificationBanner: Boolean
    ) {

        val hideDivider = visibilityMatrix[2] == View.GONE // Hiding divider if email is not available
        profileComponentFragmentSubSectionNameEmailBinding.profileComponentTvItemLastName.binding.profileComponentViewDivider.visibility =
            if (hideDivider) View.GONE else View.VISIBLE

        profileComponentFragmentSubSectionNameEmailBinding.profileComponentTvItemFirstName.updateUi(
            "", itemsArray[0], SectionType.NORMAL_SECTION, "",
            false, null, basicInfoClickListener
        )

        profileComponentFragmentSubSectionNameEmailBinding.profileComponentTvItemLastName.updateUi(
            "", itemsArray[1], SectionType.NORMAL_SECTION, "",
            false, null, basicInfoClickListener
        )
        profileComponentFragmentSubSectionNameEmailBinding.profileComponentTvEmail.visibility = visibilityMatrix[2]
        profileComponentFragmentSubSectionNameEmailBinding.profileComponentTvEmail.updateUi(
            placeHolderEmail,
            if (hideEmailVerificationBanner) itemsArray[2] else itemsArray[3],
            SectionType.UNDERLINED_SECTION,
            "",
            false,
            null,
            basicInfoClickListener
        )
    }
}
