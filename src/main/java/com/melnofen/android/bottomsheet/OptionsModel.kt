/*
 * Mutable description of one option row: isHeader picks the row type, and null drawable ids hide
 * the matching image.
 */
package com.melnofen.android.bottomsheet

data class OptionsModel @JvmOverloads constructor(
    var itemName: String = "",
    var leftDrawableId: Int? = null,
    var rightDrawableId: Int? = null,
    var group: Int = 0,
    var rootBackgroundDrawable: Int? = null,
    var position: Int = 0,
    var isSelected: Boolean = false,
    var isHeader: Boolean = false
)
