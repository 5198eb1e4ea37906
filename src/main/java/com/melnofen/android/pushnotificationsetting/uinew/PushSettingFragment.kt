/*
 * Shows the main push-notification settings screen: three category switches, two rows that open
 * PushSettingAdditionalComponent for discussion responses or due-date reminders, and two buttons
 * that open the system notification page. Each resume asks PushNotificationSettingsUtil whether
 * the device blocks this app's notifications. If it does, an empty page replaces the settings;
 * otherwise the presenter reloads them. The presenter calls back into updateAllViews to fill
 * switches, subtitles and visibility, and into updateCheckedState for one category. This fragment
 * is the listener for every switch and clickable view and tells them apart by view id.
 */
package com.melnofen.android.pushnotificationsetting.uinew

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import com.melnofen.android.appkit.navigation.fragment.ComponentFragment
import com.melnofen.android.appkit.util.CommonUtil
import com.melnofen.android.appkit.util.ComponentUriUtil
import com.melnofen.android.googleanalytics.AnalyticsConstants
import com.melnofen.android.googleanalytics.AnalyticsUtil
import com.melnofen.android.pushnotificationsetting.PushSettingAdditionalComponent
import com.melnofen.android.pushnotificationsetting.R
import com.melnofen.android.pushnotificationsetting.data.PushNotificationSettings
import com.melnofen.android.pushnotificationsetting.databinding.PushNotificationSettingNewLayoutBinding
import com.melnofen.mobile.android.bbfoundation.log.Logr
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil
import com.melnofen.mobile.android.bbfoundation.util.PixelUtil
import com.melnofen.mobile.android.bbkit.view.BbKitSwitch
import unnamed.DeferredActionRunnable
import unnamed.DispatchRunnable2
import java.math.BigInteger
import java.util.HashMap

class PushSettingFragment : ComponentFragment<PushSettingPresenter>(), PushSettingViewer, CompoundButton.OnCheckedChangeListener, View.OnClickListener {
    /**
     * Assigned in onCreateView, so it must not be read before the view exists; the three switches
     * below stay null until onViewCreated.
     */
    lateinit var binding: PushNotificationSettingNewLayoutBinding
    var discussionSwitch: BbKitSwitch? = null
    var newMessagesSwitch: BbKitSwitch? = null
    var gradeFeedbackSwitch: BbKitSwitch? = null
    /**
     * Separate request codes for the two launches of the additional screen.
     */
    private val newDiscussionRequestCode = 3151
    private val dueDateRequestCode = 3152

    companion object {
        /**
         * Sent as the "from" parameter in the additional component's URI, naming which row
         * launched it.
         */
        const val KEY_DUE_DATE = "DueDate"

        const val KEY_NEW_DISCUSSION = "NewDiscussion"
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = PushNotificationSettingNewLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun createPresenter(): PushSettingPresenter {
        // The inherited dataProvider must be a PushSettingDataProvider, or this cast throws when
        // the presenter is created.
        return PushSettingPresenter(this, dataProvider as PushSettingDataProvider)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(view.context.getString(R.string.bbpush_notification_setting_title))
        // Both settings buttons, both rows and all three switches report to this fragment, which
        // dispatches on view id in onClick and onCheckedChanged.
        binding.pushSettingBottomGoToSettingsBtn.setOnClickListener(this)
        discussionSwitch = binding.pushSettingDiscussionSwitch
        gradeFeedbackSwitch = binding.pushSettingGradeFeedbackSwitch
        newMessagesSwitch = binding.pushSettingNewMessagesSwitch
        binding.pushSettingGoToSettingsBtn.setOnClickListener(this)
        discussionSwitch?.setOnCheckedChangeListener(this)
        newMessagesSwitch?.setOnCheckedChangeListener(this)
        binding.pushSettingNewDiscussionContainerRyl.setOnClickListener(this)
        binding.pushSettingDueDateContainerRyl.setOnClickListener(this)
        gradeFeedbackSwitch?.setOnCheckedChangeListener(this)
        showBottomBarMenu(false)
    }

    private fun updateLayoutPadding() {
        // Only tablets change padding. Landscape gets 150dp converted to pixels on the left and
        // right, portrait resets it to zero, and phones keep the layout's own padding.
        if (DeviceUtil.isTablet(activity)) {
            if (!DeviceUtil.isPortrait(activity)) {
                val padding = PixelUtil.getPXFromDIP(activity, 150f)
                binding.root.setPadding(padding, 0, padding, 0)
            } else {
                binding.root.setPadding(0, 0, 0, 0)
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateLayoutPadding()
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume, so coming back from the system settings page reflects any
        // change made there.
        if (PushNotificationSettingsUtil.isNotificationsDisabledOnDevice(activity)) {
            binding.pushSettingEmptyPageContainer.visibility = View.VISIBLE
            binding.pushSettingLayout.visibility = View.GONE
            // While blocked, the offline bar is dismissed and the presenter is asked to cancel its
            // suspending tasks instead of loading.
            mBbKitLoadingHelper?.dismissOfflineMsgBar()
            (mPresenter as PushSettingPresenter).cancelAllSuspendingTasks()
        } else {
            // The settings layout is restored only if the empty page was showing; the settings
            // then reload on every resume.
            if (binding.pushSettingEmptyPageContainer.visibility == View.VISIBLE) {
                binding.pushSettingEmptyPageContainer.visibility = View.GONE
                binding.pushSettingLayout.visibility = View.VISIBLE
            }
            (mPresenter as PushSettingPresenter).loadPushNotificationSettings()
        }
        updateLayoutPadding()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // isPressed is true only while the user is touching the switch, so changes applied from
        // code while it is not pressed are not forwarded to the presenter.
        if (buttonView.isPressed) {
            when (buttonView.id) {
                // A null switch makes its branch compare against null, which never matches an id.
                // Only the discussion and grade switches log an analytics toggle event; new
                // messages goes only to the presenter.
                discussionSwitch?.id -> {
                    (mPresenter as PushSettingPresenter).updatePushCategorySwitch(PushNotificationSettings.Category.NEW_CONTENT, isChecked)
                    AnalyticsUtil.logSettingsToggleChanged(AnalyticsConstants.SettingsToggleName.PUSH_NEW_CONTENT_AND_DISCUSSIONS, isChecked)
                }
                gradeFeedbackSwitch?.id -> {
                    (mPresenter as PushSettingPresenter).updatePushCategorySwitch(PushNotificationSettings.Category.NEW_GRADES, isChecked)
                    AnalyticsUtil.logSettingsToggleChanged(AnalyticsConstants.SettingsToggleName.PUSH_NEW_GRADES_AND_FEEDBACK, isChecked)
                }
                newMessagesSwitch?.id -> (mPresenter as PushSettingPresenter).updatePushCategorySwitch(PushNotificationSettings.Category.NEW_COURSE_MESSAGES, isChecked)
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Both rows open the same additional component and differ only in the "from" value and
            // the request code.
            binding.pushSettingNewDiscussionContainerRyl.id -> {
                val map = HashMap<String, String>()
                map["from"] = KEY_NEW_DISCUSSION
                startComponentForResult(ComponentUriUtil.buildComponentUri(PushSettingAdditionalComponent.COMPONENT_NAME, map), newDiscussionRequestCode)
            }
            binding.pushSettingDueDateContainerRyl.id -> {
                val map = HashMap<String, String>()
                map["from"] = KEY_DUE_DATE
                startComponentForResult(ComponentUriUtil.buildComponentUri(PushSettingAdditionalComponent.COMPONENT_NAME, map), dueDateRequestCode)
            }
            // Both settings buttons do the same thing; nothing happens when the fragment has no
            // context.
            binding.pushSettingGoToSettingsBtn.id -> {
                context?.let { PushNotificationSettingsUtil.goToDeviceNotificationSettings(it) }
            }
            binding.pushSettingBottomGoToSettingsBtn.id -> {
                context?.let { PushNotificationSettingsUtil.goToDeviceNotificationSettings(it) }
            }
        }
    }

    override fun showError(exception: Throwable?) {
       // The activity is the context, so when the fragment is detached an OFFLINE error shows as
       // an empty message.
       PushNotificationSettingsUtil.showError(activity, this, exception)
    }

    override fun updateAllViews(pushNotificationSettings: PushNotificationSettings?) {
        // Each switch is updated by posting a DeferredActionRunnable with its part of the settings
        // to the UI thread; nothing is posted for a null switch or a null activity.
        discussionSwitch?.let { activity?.runOnUiThread(DeferredActionRunnable(18, pushNotificationSettings?.newContentSettings, it)) }
        val discussionResponseSettings = pushNotificationSettings?.discussionResponseSettings
        // Enabled and instructor-only gives the instructor-only text, enabled otherwise gives the
        // everyone text, and disabled or missing settings give off.
        val discussionResponseSubtitleResId = if (discussionResponseSettings != null && discussionResponseSettings.isEnabled) {
            if (discussionResponseSettings.isReceiveFromInstructorOnly)
                R.string.bbpush_notification_setting_from_instructor_only
            else R.string.bbpush_notification_setting_from_everyone
        } else R.string.bbpush_notification_setting_off
        binding.pushSettingDiscussionMainTv.text = getString(R.string.bbpush_notification_setting_new_discussion_responses)
        binding.pushSettingDiscussionSubTv.text = getString(discussionResponseSubtitleResId)
        // The row is clickable and shows its arrow only when the discussion-response setting is
        // enabled.
        binding.pushSettingNewDiscussionContainerRyl.isClickable = discussionResponseSettings?.isEnabled == true
        binding.pushDiscussionResponseIv.visibility = when (discussionResponseSettings?.isEnabled) {
            true -> View.VISIBLE
            else -> View.GONE
        }
        // When CommonUtil.isInstructor() is true, the grade switch and the due-date row are left
        // untouched.
        if(!CommonUtil.isInstructor()){
            gradeFeedbackSwitch?.let { activity?.runOnUiThread(DeferredActionRunnable(18, pushNotificationSettings?.newGradesSettings, it)) }

            val dueDateSettings = pushNotificationSettings?.dueDateReminderSettings
            // Starts as the off text and is replaced only by a parsable non-zero interval, so "0"
            // still shows off.
            var subtitleString: String? = context?.getString(R.string.bbpush_notification_setting_off)

            if (dueDateSettings != null && dueDateSettings.isEnabled) {
                try {
                    // A non-numeric interval throws NumberFormatException, which is logged and
                    // leaves the subtitle as off.
                    val data = BigInteger(dueDateSettings.remindInterval)
                    if (data != BigInteger("0")) {
                        // The quantity is the day count itself. For example, "7" selects the
                        // plural form for 7, formatted with 7.
                        if (data == BigInteger("1")) subtitleString = context?.resources?.getQuantityString(R.plurals.bbpush_notification_setting_days_in_advance, 1, data)
                        else subtitleString = context?.resources?.getQuantityString(R.plurals.bbpush_notification_setting_days_in_advance, data.toInt(), data)
                    }
                } catch (e: NumberFormatException) {
                    Logr.error(e.message)
                }
            }
            binding.pushSettingDueMainTv.text = getString(R.string.bbpush_notification_new_upcoming_due_dates)
            binding.pushSettingDueSubTv.text = subtitleString
            // Same rule as the discussion row: clickable, with a visible arrow, only when enabled.
            binding.pushSettingDueDateContainerRyl.isClickable = dueDateSettings != null && dueDateSettings.isEnabled
            binding.pushDueResponseIv.visibility = when (dueDateSettings?.isEnabled) {
                true -> View.VISIBLE
                else -> View.GONE
            }
        }
        // Non-student users lose the grade switch and the due-date row whatever the instructor
        // check did, and this method never makes them visible again.
        if(pushNotificationSettings?.isNonStudentUser == true) {
            binding.pushSettingGradeFeedbackSwitch.visibility = View.GONE
            binding.pushSettingDueDateContainerRyl.visibility = View.GONE
        }
        // The new-messages switch is updated for every user, after the role-based parts.
        newMessagesSwitch?.let { activity?.runOnUiThread(DeferredActionRunnable(18, pushNotificationSettings?.newCourseMessages, it)) }
    }

    override fun updateCheckedState(category: PushNotificationSettings.Category?, pushNotificationSettings: PushNotificationSettings?) {
        // Posts a DispatchRunnable2 carrying the category, this fragment and the settings to the
        // UI thread; skipped when the fragment has no activity.
        activity?.runOnUiThread(DispatchRunnable2(category, this, pushNotificationSettings, 17))
    }

}
