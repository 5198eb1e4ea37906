package com.melnofen.android.profile

/**
 * [OptionsClickListener] interface for building click listener
 */
interface OptionsClickListener {
    /**
     * Receives the position of the clicked options item.
     */
    fun onOptionsItemClick(position: Int)
}
