/*
 * Defines what the presenter needs from its view: the toggle layout and a destroyed-state check.
 */
package com.melnofen.android.bbtouchid

import com.melnofen.android.base.mvp.AbstractViewer
import com.melnofen.android.bbtouchid.view.TouchIDLayout

interface TouchIDViewer : AbstractViewer {
    val contentView: TouchIDLayout?

    fun isViewDestroyed(): Boolean
}
