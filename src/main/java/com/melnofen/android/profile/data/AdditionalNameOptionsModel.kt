package com.melnofen.android.profile.data

/**
 *  this model is used to determine which other name options are allowed.
 */
data class AdditionalNameOptionsModel(
        var options: NameDisplayType, // which name type this is
        var isSelected: Boolean = false // whether this option is selected or not
)
