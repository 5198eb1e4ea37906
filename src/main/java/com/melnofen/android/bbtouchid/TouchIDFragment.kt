/*
 * Shows the biometric-login settings screen and switches between a toggle layout and a "go to
 * settings" panel with a status message; exactly one of the two is visible. On each resume it
 * checks whether fingerprint hardware is available. If a lock flag was stored earlier, it asks the
 * presenter to run a biometric prompt and receives the outcome through its own BiometricCallback
 * methods. Views are bound in onViewCreated, so the lateinit fields must not be read before then,
 * and onDestroy detaches the biometric handler.
 */
package com.melnofen.android.bbtouchid

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.annotation.RestrictTo

import com.melnofen.android.appkit.navigation.fragment.ComponentFragment
import com.melnofen.android.base.util.BiometricUtils
import com.melnofen.android.base.util.biometricManagerUtils.BiometricCallback
import com.melnofen.android.base.util.biometricManagerUtils.BiometricHandler
import com.melnofen.android.bbtouchid.view.TouchIDLayout
import com.melnofen.mobile.android.bbkit.view.BbKitTextView

@RestrictTo(RestrictTo.Scope.LIBRARY)
class TouchIDFragment : ComponentFragment<TouchIDPresenter>(), TouchIDViewer, BiometricCallback {

    override lateinit var contentView: TouchIDLayout
    lateinit var goToSettingContainer: LinearLayout
    lateinit var failureStatus: BbKitTextView

    override fun createPresenter(): TouchIDPresenter {
        // The data provider is cast to a nullable TouchIDDataProvider, so a missing provider
        // passes null instead of throwing.
        return TouchIDPresenter(this, dataProvider as TouchIDDataProvider?)
    }

    fun showGoToSettingsView() {
        contentView.visibility = View.GONE
        goToSettingContainer.visibility = View.VISIBLE
    }

    fun showContentView() {
        contentView.visibility = View.VISIBLE
        goToSettingContainer.visibility = View.GONE
    }

    override fun isViewDestroyed(): Boolean {
        // Counts the view as destroyed once the fragment is no longer added or has been detached.
        return !isAdded || isDetached
    }

    /**
     * Cancel, success, help and failure are ignored; only an error changes the screen or the
     * stored lock flag.
     */
    override fun onAuthenticationCancelled() {
    }

    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
        // 9: biometric authentication permanently locked out
        if(errorCode == 9)
        {
            showGoToSettingsView()
            failureStatus.setText(R.string.bbtouch_id_login_locked)
            (mPresenter as TouchIDPresenter).sharedPref.saveBoolean("touch_id_is_locked", true)
        }else {
            // Any other error code clears the lock flag, so the next resume shows the toggle
            // without prompting again.
            showContentView()
            (mPresenter as TouchIDPresenter).sharedPref.saveBoolean("touch_id_is_locked", false)
        }
    }

    override fun onAuthenticationSuccessful() {
    }

    override fun onAuthenticationHelp(helpCode: Int, helpString: CharSequence) {
    }

    override fun onAuthenticationFailed() {
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.touch_id_fragment, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        BiometricHandler.detachHandler()
    }

    override fun onResume() {
        super.onResume()
        when {
            BiometricUtils.isFingerprintAvailable(requireActivity()) -> {
                // The lock flag persists across sessions in app preferences, set or cleared by
                // onAuthenticationError.
                if ((mPresenter as TouchIDPresenter).sharedPref.getBoolean("touch_id_is_locked")) {
                    (mPresenter as TouchIDPresenter).checkTouchIdLockedStatus(appCompatActivity, this)
                } else {
                    showContentView()
                }
            }
            else -> {
                // Without available fingerprint hardware, the settings panel explains that
                // biometrics are turned off.
                showGoToSettingsView()
                failureStatus.setText(R.string.bbtouch_id_turned_off)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setTitle(view.context.getString(R.string.bbtouch_id_biometric_title))
        contentView = view.findViewById(R.id.push_notification_setting_layout)
        goToSettingContainer = view.findViewById(R.id.touch_id_go_to_setting_container)
        failureStatus = view.findViewById(R.id.touch_id_failure_status)
        val goToSettingsButton = view.findViewById<BbKitTextView>(R.id.touch_id_btn_go_to_settings)
        // The presenter receives toggle changes from the layout; this cast requires the presenter
        // to implement the listener interface.
        contentView.contentViewInteractionListener = mPresenter as TouchIDLayout.ContentViewInteractionListener
        goToSettingsButton.setOnClickListener {
            // The activity, not the fragment, starts the security settings screen, so the result
            // for request code 10 arrives at the activity.
            requireActivity().startActivityForResult(Intent(Settings.ACTION_SECURITY_SETTINGS), REQUEST_CODE_SECURITY_SETTINGS)
        }
        showBottomBarMenu(false)
    }

    companion object {
       const val  REQUEST_CODE_SECURITY_SETTINGS : Int = 10
    }
}
