/*
 * Runs the biometric prompt for the settings screen and stores the user's toggle choice in
 * app-wide preferences. Each change is logged to analytics before it is saved. The same
 * preferences also hold the lock flag that the fragment reads and writes.
 */
package com.melnofen.android.bbtouchid

import androidx.appcompat.app.AppCompatActivity

import com.melnofen.android.appkit.BbPresenter
import com.melnofen.android.base.BbBaseApplication
import com.melnofen.android.base.util.biometricManagerUtils.BiometricBuilder
import com.melnofen.android.base.util.biometricManagerUtils.BiometricCallback
import com.melnofen.android.base.util.biometricManagerUtils.BiometricHandler
import com.melnofen.android.bbtouchid.view.TouchIDLayout
import com.melnofen.android.googleanalytics.AnalyticsConstants
import com.melnofen.android.googleanalytics.AnalyticsUtil
import com.melnofen.mobile.android.bbfoundation.util.AndroidPrefs

class TouchIDPresenter(view: TouchIDViewer?, dataProvider: TouchIDDataProvider?)
    : BbPresenter<TouchIDViewer, TouchIDDataProvider>(view, dataProvider), TouchIDLayout.ContentViewInteractionListener {

    fun checkTouchIdLockedStatus(activity : AppCompatActivity ,biometricCallback: BiometricCallback?)
    {
        // Builds a prompt with a fixed description, a localized cancel label and the screen title.
        val biometricHandler: BiometricHandler = BiometricBuilder(activity)
                .setDescription("Unlock Blackboard with your fingerprint.")
                .setNegativeButtonText(activity.getString(com.melnofen.android.appkit.R.string.cancel))
                .setTitle(activity.getString(R.string.bbtouch_id_title))
                .build()
        // A null callback throws NullPointerException here, before any prompt is shown.
        biometricHandler.authenticate(biometricCallback!!, false)
    }

     /**
      * Every read fetches the preferences again from the application singleton instead of caching
      * them.
      */
     val sharedPref: AndroidPrefs
        get() {
            val bbApplication = BbBaseApplication.getInstance()
            return bbApplication.androidPrefs
        }

    /**
     * Called by TouchIDLayout when the toggle flips: the change is logged first, then stored under
     * "touch_id_authenticate".
     */
    override fun onTouchIDEnable(isEnable: Boolean) {
        AnalyticsUtil.logSettingsToggleChanged(AnalyticsConstants.SettingsToggleName.ENABLE_BIOMETRIC_LOGIN, isEnable)
        sharedPref.saveBoolean("touch_id_authenticate", isEnable)
    }

}
