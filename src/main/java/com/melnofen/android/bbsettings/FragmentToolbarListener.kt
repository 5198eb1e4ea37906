/*
 * Routes toolbar events to the settings fragment. Only the navigation button is handled, by
 * running the fragment's back handling and then the activity's back dispatcher; tap and menu
 * events return false.
 */
package com.melnofen.android.bbsettings

import com.melnofen.android.appkit.navigation.controls.BbToolbar
import com.melnofen.android.appkit.navigation.controls.ResizeToolbarAdapter

internal class FragmentToolbarListener(private val fragment: SettingsFragment)  :
    BbToolbar.ToolbarInteractionListener {

  override fun onToolbarTap(bbToolbar: BbToolbar, resizeToolbarAdapter: ResizeToolbarAdapter): Boolean {
    return false
  }

  override fun onNavigationClick(): Boolean {
    // This runs first so that any result set for the notification screen is in place before the
    // dispatcher handles the back press.
    fragment.onBackEvent()
    fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
    return true
  }

  override fun onMenuClick(): Boolean {
    return false
  }
}
