/*
 * Callback that receives an option row's group and position values.
 */
package com.melnofen.android.bottomsheet

interface OptionsClickListener {
    fun onOptionsItemClick(group: Int, position: Int)
}
