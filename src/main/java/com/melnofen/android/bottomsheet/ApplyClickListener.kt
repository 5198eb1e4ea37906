/*
 * Callback that receives a HashMap of Int keys to Int values.
 */
package com.melnofen.android.bottomsheet

import java.util.HashMap

interface ApplyClickListener {
    fun onApplyClick(selectedItem: HashMap<Int, Int>)
}
