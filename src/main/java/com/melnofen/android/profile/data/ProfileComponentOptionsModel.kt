/*
 * Holds one option row's name, optional drawable ids and selected state; @JvmOverloads adds Java
 * constructors for trailing defaults.
 */
package com.melnofen.android.profile.data

data class ProfileComponentOptionsModel @JvmOverloads constructor(
    var itemName: String = "",
    var leftdrawableId: Int? = null,
    var rightDrawableId: Int? = null,
    var rootBackgroundDrawable: Int? = null,
    var isSelected: Boolean = false
)
