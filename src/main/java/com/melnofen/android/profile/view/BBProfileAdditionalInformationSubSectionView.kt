/*
 * A custom ConstraintLayout that inflates the additional-information subsection and fills its
 * eight rows. The constructor inflates the binding and loads placeholder strings. updateUi then
 * reads item texts and visibility values by fixed index (0 gender, 1 prefix, 2 middle name, 3
 * suffix, 4 student id, 5 birthday, 6 education level, 7 website) and sets each row's visibility,
 * text and shared click listener. The row picked by getLastItemBasedOnVisibility is flagged as the
 * single item, and the birthday is reformatted from the server timestamp before display.
 */
package com.melnofen.android.profile.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.melnofen.android.profile.R
import com.melnofen.android.profile.databinding.ProfileComponentFragmentSubSectionAdditionalInformationBinding
import com.melnofen.android.profile.utils.ProfileUtils

class BBProfileAdditionalInformationSubSectionView
@JvmOverloads constructor(
        ctx: Context,
        attributeSet: AttributeSet? = null,
        defStyleAttr: Int = 0
): ConstraintLayout(ctx, attributeSet, defStyleAttr) {

    var profileComponentFragmentSubSectionAdditionalInformationBinding: ProfileComponentFragmentSubSectionAdditionalInformationBinding

    // Resolved once at construction and passed as the first argument to each row's updateUi.
    var placeHolderGender: String
    var placeHolderPrefix: String
    var placeHolderMiddleName: String
    var placeHolderSuffix: String
    var placeHolderStudentId: String
    var placeHolderBirthDay: String
    var placeHolderEducationLevel: String
    var placeHolderWebsite: String

    init {
        val inflater = ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // The binding inflates its layout with this view as parent, so the row views exist before
        // updateUi is called.
        profileComponentFragmentSubSectionAdditionalInformationBinding = ProfileComponentFragmentSubSectionAdditionalInformationBinding.inflate(inflater, this)
        placeHolderGender = ctx.getString(R.string.bbprofile_component_add_gender)
        placeHolderPrefix = ctx.getString(R.string.bbprofile_component_add_prefix)
        placeHolderMiddleName = ctx.getString(R.string.bbprofile_component_add_middle_name)
        placeHolderSuffix = ctx.getString(R.string.bbprofile_component_add_suffix)
        placeHolderStudentId = ctx.getString(R.string.bbprofile_component_add_student_id)
        placeHolderBirthDay = ctx.getString(R.string.bbprofile_component_add_birthday)
        placeHolderEducationLevel = ctx.getString(R.string.bbprofile_component_add_education_level)
        placeHolderWebsite = ctx.getString(R.string.bbprofile_component_add_website)
    }

    // Both arrays need at least eight entries in the index order above; visibilitySettings holds
    // View constants such as those from ProfileUtils.getVisibilityMatrix.
    fun updateUi(
            itemsArray: Array<String>,
            visibilitySettings: Array<Int>,
            clickListener: View.OnClickListener
    ) {
        // An empty birthday skips parsing. Otherwise a value like "2020-03-05T10:00:00.000Z"
        // becomes "Mar 05, 2020", and an unparseable one becomes null, which the birthday row
        // shows as an empty string.
        val birthdate = if (itemsArray[5].isEmpty()) {
            ""
        } else {
            ProfileUtils.getDateTimeInSpecifiedPattern(
                itemsArray[5],
                ProfileUtils.DATE_DISPLAY_FORMAT_MMM_DD_YYYY
            )
        }

        // Index of the row treated as the section's last: the final index unless its value is
        // GONE, in which case the nearest earlier VISIBLE one. For example, with only gender and
        // birthday VISIBLE this gives 5.
        val lastItem = ProfileUtils.getLastItemBasedOnVisibility(visibilitySettings)

        profileComponentFragmentSubSectionAdditionalInformationBinding.profileComponentItemGender.apply {
            setVisibility(visibilitySettings[0])
            updateUi(
                    placeHolderGender,
                    itemsArray[0],
                    listener = clickListener

            )
            // Only the row whose index equals lastItem gets true, so each call also clears the
            // flag on rows set by an earlier call.
            setSingleSectionItem(isSingleItem = lastItem == 0)
        }

        profileComponentFragmentSubSectionAdditionalInformationBinding.profileComponentItemPrefix.apply {
            setVisibility(visibilitySettings[1])
            updateUi(
                    placeHolderPrefix,
                    itemsArray[1],
                    listener = clickListener
            )
            setSingleSectionItem(isSingleItem = lastItem == 1)
        }

        profileComponentFragmentSubSectionAdditionalInformationBinding.profileComponentItemMiddleName.apply {
            setVisibility(visibilitySettings[2])
            updateUi(
                    placeHolderMiddleName,
                    itemsArray[2],
                    listener = clickListener
            )
            setSingleSectionItem(isSingleItem = lastItem == 2)
        }

        profileComponentFragmentSubSectionAdditionalInformationBinding.profileComponentItemSuffix.apply {
            setVisibility(visibilitySettings[3])
            updateUi(
                    placeHolderSuffix,
                    itemsArray[3],
                    listener = clickListener
            )
            setSingleSectionItem(isSingleItem = lastItem == 3)
        }

        profileComponentFragmentSubSectionAdditionalInformationBinding.profileComponentItemStudentId.apply {
            setVisibility(visibilitySettings[4])
            updateUi(
                    placeHolderStudentId,
                    itemsArray[4],
                    listener = clickListener
            )
            setSingleSectionItem(isSingleItem = lastItem == 4)
        }

        profileComponentFragmentSubSectionAdditionalInformationBinding.profileComponentItemBirthDay.apply {
            setVisibility(visibilitySettings[5])
            updateUi(
                    placeHolderBirthDay,
                    birthdate ?: "",
                    listener = clickListener
            )
            setSingleSectionItem(isSingleItem = lastItem == 5)
        }

        profileComponentFragmentSubSectionAdditionalInformationBinding.profileComponentItemEducationLevel.apply {
            setVisibility(visibilitySettings[6])
            updateUi(
                    placeHolderEducationLevel,
                    itemsArray[6] ,
                    listener = clickListener
            )
            setSingleSectionItem(isSingleItem = lastItem == 6)
        }

        profileComponentFragmentSubSectionAdditionalInformationBinding.profileComponentItemWebsite.apply {
            setVisibility(visibilitySettings[7])
            // The website row is the only one passed HYPERLINKED_SECTION; the others use the
            // default section type of updateUi.
            updateUi(
                    placeHolderWebsite,
                    itemsArray[7],
                    sectionType = SectionType.HYPERLINKED_SECTION,
                    listener = clickListener
            )
            setSingleSectionItem(isSingleItem = lastItem == 7)
        }
    }
}
