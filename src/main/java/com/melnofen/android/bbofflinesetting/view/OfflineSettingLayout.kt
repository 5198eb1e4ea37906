/*
 * Inflates the offline-settings panel into itself and routes user input outward: a tap on the
 * summary row and changes to the Wi-Fi-only and auto-sync switches go to the single registered
 * OnContentViewInteractionListener. When tracking is on, each toggle is logged to analytics before
 * it is forwarded. The ContentViewer methods work the other way, setting switch states and showing
 * sizes formatted by formatSize. A listener must be registered before any click or switch change,
 * including changes made by setWifiOnly or setAutoSync, or reading the unset lateinit field
 * throws.
 */
package com.melnofen.android.bbofflinesetting.view

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.annotation.RequiresApi
import androidx.annotation.RestrictTo
import com.melnofen.android.bbofflinesetting.R
import com.melnofen.android.googleanalytics.AnalyticsConstants
import com.melnofen.android.googleanalytics.AnalyticsUtil
import com.melnofen.mobile.android.bbkit.view.BbKitTextView
import java.text.DecimalFormat
import kotlin.math.pow

@RestrictTo(RestrictTo.Scope.LIBRARY)
class OfflineSettingLayout : LinearLayout, ContentViewer, View.OnClickListener,
    CompoundButton.OnCheckedChangeListener {

    /**
     * Starts false, and shouldTrackMetrics() sets it true. Nothing in this class sets it back, so
     * once it is on, every later toggle is logged.
     */
    var shouldTrackMetrics = false

    private lateinit var mOnContentViewInteractionListener: OnContentViewInteractionListener

    private lateinit var mAvailableSpaceTV: BbKitTextView

    private lateinit var mDownloadedSpaceTV: BbKitTextView

    private lateinit var mSyncWifiOnlySwitch: CompoundButton

    private lateinit var mSyncAutoSyncSwitch: CompoundButton

    /**
     * Every constructor ends by calling initViews, so the child views and switch listeners exist
     * whichever constructor the inflater uses.
     */
    constructor(context: Context) : super(context) {
        initViews(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initViews(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initViews(context)
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        initViews(context)
    }

    private fun initViews(context: Context) {
        // Attaching the inflated layout makes its children part of this view, which the
        // findViewById lookups below depend on.
        LayoutInflater.from(context).inflate(R.layout.offline_setting_layout, this, true)
        (findViewById<View>(R.id.offline_setting_summary_content_ryl) as RelativeLayout).setOnClickListener(
            this
        )

        mAvailableSpaceTV = findViewById(R.id.offline_setting_available_space_tv)
        mDownloadedSpaceTV = findViewById(R.id.offline_setting_downloaded_space_tv)
        mSyncWifiOnlySwitch = findViewById<CompoundButton>(R.id.offline_setting_sync_wifi_only_switch);
        // Both switches share this view as their listener, and onCheckedChanged tells them apart
        // by id.
        mSyncWifiOnlySwitch.setOnCheckedChangeListener(this)
        mSyncAutoSyncSwitch = findViewById<CompoundButton>(R.id.offline_setting_sync_auto_sync_switch)
        mSyncAutoSyncSwitch.setOnCheckedChangeListener(this)
    }

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (buttonView.id) {
            R.id.offline_setting_sync_wifi_only_switch -> {
                // The listener must be set before anything is logged
                val listener = mOnContentViewInteractionListener
                if (shouldTrackMetrics) {
                    AnalyticsUtil.logSettingsToggleChanged(
                        AnalyticsConstants.SettingsToggleName.WIFI_ONLY,
                        isChecked
                    )
                }
                listener.onWifiOnlyCheckedChanged(this, isChecked)
            }
            R.id.offline_setting_sync_auto_sync_switch -> {
                val listener = mOnContentViewInteractionListener
                if (shouldTrackMetrics) {
                    AnalyticsUtil.logSettingsToggleChanged(
                        AnalyticsConstants.SettingsToggleName.AUTO_SYNC,
                        isChecked
                    )
                }
                listener.onAutoSyncCheckedChanged(this, isChecked)
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.offline_setting_summary_content_ryl -> {
                mOnContentViewInteractionListener.onSummaryContentClicked(this)
            }
        }
    }

    override fun setAutoSync(checked: Boolean) {
        // Setting a new value fires onCheckedChanged, so it reaches the listener and, when
        // tracking is on, analytics, just as a tap would. Setting the current value does nothing.
        mSyncAutoSyncSwitch.isChecked = checked
    }

    fun setOnContentViewInteractionListener(listener: OnContentViewInteractionListener?) {
        // The !! turns a null argument into a NullPointerException, so the listener can be
        // replaced but never cleared.
        mOnContentViewInteractionListener = listener!!
    }

    override fun setSummaryContent(downloadedSize: Long, availableSize: Long) {
        val summaryTitle = formatSize(downloadedSize)
        // The line is two strings joined by a space, and the second is filled in with the
        // formatted available size.
        val summaryTips = context.getString(R.string.bboffline_setting_space_on_the_device) + " " +
                context.getString(
                    R.string.bboffline_setting_summary_available_title, formatSize(availableSize)
                )

        mDownloadedSpaceTV.text = summaryTitle
        mAvailableSpaceTV.text = summaryTips
    }

    override fun setWifiOnly(checked: Boolean) {
        mSyncWifiOnlySwitch.isChecked = checked
    }

    override fun shouldTrackMetrics() {
        shouldTrackMetrics = true
    }

    interface OnContentViewInteractionListener {

        fun onWifiOnlyCheckedChanged(contentViewer: ContentViewer?, checked: Boolean)

        fun onAutoSyncCheckedChanged(contentViewer: ContentViewer?, checked: Boolean)

        fun onSummaryContentClicked(contentViewer: ContentViewer?)
    }

    companion object {
        fun formatSize(size: Long): String {
            // Zero and negative sizes return a fixed label and never reach the logarithm, which is
            // undefined for them.
            if (size <= 0) return "0 KB"
            val units = arrayOf("B", "kB", "MB", "GB", "TB")
            // The whole part of log base 1024 picks the unit. For example, 1,572,864 bytes gives
            // about 2.06, so 2, and 1,572,864 / 1024^2 prints as 1.5 MB.
            val digitGroups = (Math.log10(size.toDouble()) / Math.log10(1024.0)).toInt()
            // Group 0 is raised to 1, so sizes under 1024 are shown in kB; 500 becomes 500 / 1024,
            // shown as 0.49 kB. The five-entry units array limits the group to 4, so sizes must be
            // below 1024^5.
            val modifySegments = if (digitGroups == 0) 1 else digitGroups
            return DecimalFormat("#,##0.##").format(
                size / 1024.0.pow(modifySegments.toDouble())
            ) + " " + units[modifySegments]
        }
    }
}
