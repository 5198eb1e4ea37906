package com.melnofen.android.profile.data

import com.melnofen.android.profile.R

/**
 * an enum used to determine which display name is being used
 */
enum class NameDisplayType(var stringResource: Int) {

    /**
     * Each constant holds the string resource id of its display label.
     */
    FIRST_NAME(R.string.bbprofile_component_display_first_name),
    ADDITIONAL_NAME(R.string.bbprofile_component_display_additional_name),
    FIRST_AND_ADDITIONAL_NAME(R.string.bbprofile_component_first_and_additional_name)

}
