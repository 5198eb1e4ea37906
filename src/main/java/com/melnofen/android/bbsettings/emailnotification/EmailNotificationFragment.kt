/*
 * Shows and edits the email notification settings: the presenter loads them into
 * onEmailSettingLoaded, which picks the panel to show and derives the delivery choice.
 * refreshSettingsUi then restyles the two delivery buttons and rebuilds the settings list that the
 * inner adapter draws. A tap on a row can swap the list for its child settings through
 * showChildScreen. Back either leaves, returns from the child list, or sends the edited list to
 * the presenter, whose answer arrives in onEmailSettingUpdated. The methods share mutable state:
 * the live settings list, a separate copy to look items up from, the delivery code and two screen
 * flags.
 */
package com.melnofen.android.bbsettings.emailnotification

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melnofen.android.appkit.navigation.controls.BbToolbar
import com.melnofen.android.appkit.navigation.controls.ResizeToolbarAdapter
import com.melnofen.android.appkit.navigation.fragment.ComponentFragment
import com.melnofen.android.bbsettings.databinding.EmailNotificationFragmentBinding
import com.melnofen.android.bbsettings.dataprovider.SettingDataProvider
import com.melnofen.android.bbsettings.emailnotification.model.EmailSettingsModel
import com.melnofen.android.bbsettings.emailnotification.model.ResultModel
import com.melnofen.android.bbsettings.emailnotification.model.SettingsItem
import com.melnofen.android.bbsettings.model.SnackBarModel
import com.melnofen.android.googleanalytics.AnalyticsConstants
import com.melnofen.android.googleanalytics.AnalyticsUtil
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil
import com.melnofen.mobile.android.bbfoundation.util.PixelUtil
import com.melnofen.mobile.android.bbkit.R
import com.melnofen.mobile.android.bbkit.font.BbKitFontStyle
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog
import com.melnofen.mobile.android.bbkit.view.BbKitSwitch
import com.melnofen.mobile.android.bbkit.view.BbKitTextView
import org.greenrobot.eventbus.EventBus
import unnamed.ActivitySwitchClickListener
import unnamed.DismissListener
import unnamed.RootClickListener

class EmailNotificationFragment : ComponentFragment<EmailNotificationPresenter>(), EmailNotificationViewer,
    View.OnClickListener {
    /**
     * The list that is shown and later submitted; refreshSettingsUi removes and adds items in its
     * settings list in place.
     */
    private var settingsModel: EmailSettingsModel? = null
    /**
     * Holds new SettingsItem objects in a new list, so items taken out of settingsModel can be
     * found again here; the child lists are new ArrayLists of the same child objects.
     */
    private var originalSettingsModel: EmailSettingsModel? = null
    /**
     * "I" (right away) or "D" (once a day); reading it before either onEmailSettingLoaded or a tap
     * sets it throws UninitializedPropertyAccessException.
     */
    private lateinit var selectedSetting: String
    private lateinit var emailNotificationAdapter: EmailNotificationAdapter
    /**
     * Assigned only in showDialogLoading, so dismissDialogLoading must not run before it.
     */
    private lateinit var loadDetailDialog: BbKitAlertDialog
    private lateinit var _binding: EmailNotificationFragmentBinding
    private val binding: EmailNotificationFragmentBinding
        get() = _binding
    /**
     * Set only by a delivery tap; back uses it to choose between leaving at once and submitting.
     */
    var hasUserSelection = false
    private val dialogTag = "email_notification_tag"
    /**
     * False while showChildScreen has the list showing one item's child settings.
     */
    var isOnMainScreen = true
    /**
     * Once refreshSettingsUi sets this to false, nothing here sets it back to true, so
     * discussion_activity stays out of the list for this fragment instance.
     */
    private var shouldIncludeParent = true

    /**
     * Throws ClassCastException if dataProvider is not a SettingDataProvider.
     */
    override fun createPresenter(): EmailNotificationPresenter {
        return EmailNotificationPresenter(this, dataProvider as SettingDataProvider)
    }

    override fun dismissDialogLoading() {
        // Dismissing with state loss still works after the activity state has been saved.
        loadDetailDialog.dismissAllowingStateLoss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = EmailNotificationFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setTitle(view.context.getString(com.melnofen.mobile.android.bbkit.R.string.bbkit_settings_email_notifications))
        toolbar?.addToolbarInteractionListener(object : BbToolbar.ToolbarInteractionListener {
            override fun onMenuClick(): Boolean = false
            // The toolbar arrow goes through the same back handling as onBackEvent, and returning
            // true marks the tap as handled.
            override fun onNavigationClick(): Boolean {
                onBackEvent()
                return true
            }

            override fun onToolbarTap(
                toolbarView: BbToolbar?,
                resizeAdapter: ResizeToolbarAdapter?
            ): Boolean {
                return false
            }
        })
        // Resets the flag so back leaves without submitting until the user picks a delivery
        // option; the loaded data comes back through onEmailSettingLoaded.
        hasUserSelection = false
        mPresenter.getEmailSettings()
        with(binding) {
            rcvEmailActivities.layoutManager = LinearLayoutManager(activity)
            emailNotificationAdapter = EmailNotificationAdapter()
            rcvEmailActivities.adapter = emailNotificationAdapter

            emailOnceDay.setOnClickListener(this@EmailNotificationFragment)
            emailRightAway.setOnClickListener(this@EmailNotificationFragment)
        }
        showOfflineBarIfNotConnectedToInternet()
        updatePadding()
    }

    /**
     * Stores the loaded model, copies it, then shows the settings panel or the no-email panel
     * according to result.isEnabled.
     */
    override fun onEmailSettingLoaded(emailSettingsModel: EmailSettingsModel?) {
        settingsModel = emailSettingsModel
        // keep a separate copy of the loaded settings to look items up from
        originalSettingsModel = emailSettingsModel?.let { model ->
            EmailSettingsModel(model.result?.let { result ->
                ResultModel(
                    result.distributorName,
                    ArrayList(result.settings.map { item ->
                        SettingsItem(
                            item?.canUserChange,
                            item?.isEnabled,
                            item?.categoryLabel,
                            item?.category,
                            item?.id,
                            item?.childSettings?.let { ArrayList(it) }
                        )
                    }),
                    result.isEnabled,
                    result.emailDelivery
                )
            })
        }

        when (emailSettingsModel?.result?.isEnabled) {
            true -> {
                binding.constraintEmailNotification.visibility = View.VISIBLE
                binding.constraintWithoutEmail.visibility = View.GONE
                // emailDelivery 1 maps to "D" (once a day) and any other value maps to "I". If
                // emailDelivery is null, selectedSetting stays unset unless a tap already set it,
                // and the refresh below waits until a value is set.
                settingsModel?.result?.emailDelivery?.let { emailDelivery ->
                    selectedSetting = if (emailDelivery == 1) "D" else "I"
                }
                if (this@EmailNotificationFragment::selectedSetting.isInitialized) {
                    this@EmailNotificationFragment.refreshSettingsUi()
                }
            }

            false -> {
                binding.constraintEmailNotification.visibility = View.GONE
                binding.constraintWithoutEmail.visibility = View.VISIBLE
            }

            // A null result or a null isEnabled leaves both panels as they were.
            null -> {

            }
        }
    }

    /**
     * Either outcome posts a snack bar event for another screen to show and then closes this one.
     */
    override fun onEmailSettingUpdated(status: Boolean) {
        if (status) {
            EventBus.getDefault().post(SnackBarModel(SnackBarModel.Type.EMAIL_NOTIFICATION_SUCCESS))
        } else {
            EventBus.getDefault().post(SnackBarModel(SnackBarModel.Type.EMAIL_NOTIFICATION_FAILURE))
        }
        finish()
    }

    /**
     * Either button records the choice, marks that the user made one so back will submit it,
     * restyles the buttons and rebuilds the list.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            com.melnofen.android.bbsettings.R.id.email_right_away -> {
                hasUserSelection = true
                selectedSetting = "I"
                refreshSettingsUi()

                AnalyticsUtil.logSettingsListItemSelected(AnalyticsConstants.SettingsListItemKey.EMAIL_NOTIFICATION_RIGHT_AWAY.value)
            }

            com.melnofen.android.bbsettings.R.id.email_once_day -> {
                hasUserSelection = true
                selectedSetting = "D"
                refreshSettingsUi()
                AnalyticsUtil.logSettingsListItemSelected(AnalyticsConstants.SettingsListItemKey.EMAIL_NOTIFICATION_ONCE_A_DAY.value)
            }
        }
    }

    /**
     * Both dialog states use the same submitting text and differ only in the loading array. Back
     * and outside taps cannot dismiss the dialog, so only the primary button or
     * dismissDialogLoading closes it.
     */
    private fun setupLoadDetailDialog() {
        loadDetailDialog.setDialogModalHashMap(
            hashMapOf(
                BbKitAlertDialog.DialogState.PREPARE to BbKitAlertDialog.DialogModal(
                0,
                com.melnofen.mobile.android.bbkit.R.array.bbkit_dialog_loading_array_prepare,
                "",
                getString(com.melnofen.android.bbsettings.R.string.bbsettings_submitting),
                "",
                0,
                0
            ),
                BbKitAlertDialog.DialogState.REPEAT to BbKitAlertDialog.DialogModal(
            0,
            com.melnofen.mobile.android.bbkit.R.array.bbkit_dialog_loading_array_repeat,
            "",
            getString(com.melnofen.android.bbsettings.R.string.bbsettings_submitting),
            "",
            0,
            0)
            )
        )
            loadDetailDialog.setOnDismissListener(DismissListener(5, this))
            loadDetailDialog.setAlertDialogListener(object : BbKitAlertDialog.AlertDialogListenerAdapter() {
                override fun onTapPrimaryButton(alertDialog: BbKitAlertDialog) {
                    dismissDialogLoading()
                }
            })
            loadDetailDialog.isCancelable = false
            loadDetailDialog.setCanceledOnTouchOutside(false)

    }

    /**
     * Reuses a dialog already held by the fragment manager under dialogTag and configures it
     * again, so its listeners point at this fragment instance. Otherwise it creates and shows a
     * new one. If fragmentManager is null, the new dialog is configured but never shown.
     */
    override fun showDialogLoading() {
        val fragment = fragmentManager?.findFragmentByTag(dialogTag)
        if (fragment is BbKitAlertDialog) {
            loadDetailDialog = fragment
            setupLoadDetailDialog()
            return
        }

        loadDetailDialog = BbKitAlertDialog.createCompoundDialog(true)
        setupLoadDetailDialog()
        fragmentManager?.let {
            loadDetailDialog.show(it, dialogTag)
        }

    }

    /**
     * Three cases. On the main screen with no choice made, it finishes. With a choice made, it
     * submits and leaves closing to onEmailSettingUpdated. Off the main screen, it goes back to
     * the top-level list.
     */
    override fun onBackEvent(): Boolean {
        if (isOnMainScreen) {
            if (!hasUserSelection) {
                finish()
                return true
            } else {
                // Submits only if result, distributorName and isEnabled are all non-null;
                // otherwise it falls through to return true and the screen stays open.
                settingsModel?.result?.let { result ->
                    result.distributorName?.let { distributorId ->
                        result.isEnabled?.let { isEnabled ->
                            mPresenter.updateEmailSettings(
                                result.settings as ArrayList<SettingsItem>,
                                selectedSetting,
                                distributorId,
                                isEnabled
                            )
                            return true
                        }
                    }
                }
            }
        } else {
            // Undoes showChildScreen: the info message comes back and the adapter gets the
            // top-level list again.
            isOnMainScreen = true
            binding.constraintInfoMessage.visibility = View.VISIBLE
            settingsModel?.result?.settings?.let { settings ->
                context?.let { context ->
                    emailNotificationAdapter.updateEmailSettings(settings as ArrayList<SettingsItem>, context)
                }
            }
        }
        return true
    }

    /**
     * First puts both buttons back to the plain style, then highlights the one that matches
     * selectedSetting; any other value leaves both plain.
     */
    private fun refreshSettingsUi() {
        with(binding.emailRightAway) {
            setTextColor(resources.getColor(R.color.bbkit_dark_grey, null))
        }
        with((binding.emailOnceDay)) {
            setTextColor(resources.getColor(R.color.bbkit_dark_grey, null))
        }
        with(binding) {
            emailRightAway.setBackgroundColor(resources.getColor(R.color.bbkit_white, null))
            emailOnceDay.setBackgroundColor(resources.getColor(R.color.bbkit_white, null))
            emailRightAway.fontStyle = BbKitFontStyle.REGULAR
            emailOnceDay.fontStyle = BbKitFontStyle.REGULAR
            emailRightAway.textSize = 12F
            emailOnceDay.textSize = 12F
            emailRightAway.isSelected = false
            emailOnceDay.isSelected = false
        }

        when (selectedSetting) {
            "I" -> {
                with(binding.emailRightAway) {
                    setTextColor(resources.getColor(R.color.bbkit_focus_purple, null))
                    setBackgroundColor(resources.getColor(R.color.bbkit_light_purple, null))
                    fontStyle = BbKitFontStyle.SEMI_BOLD
                    textSize = 14F
                    isSelected = true
                }
            }
            "D" -> {
                with(binding.emailOnceDay) {
                    setTextColor(resources.getColor(R.color.bbkit_focus_purple, null))
                    setBackgroundColor(resources.getColor(R.color.bbkit_light_purple, null))
                    fontStyle = BbKitFontStyle.SEMI_BOLD
                    textSize = 14F
                    isSelected = true
                }
            }
        }

    // for the OnceDaily option, the payload should NOT contain the discussionActivity "D" category.

    // when displaying the settings pages, we choose to hide some of the settings from displaying.

    val discussionActivity: SettingsItem? = originalSettingsModel?.result?.settings?.find { it?.category.equals("discussion_activity", true) }
    // Unlike find, first throws NoSuchElementException when no item has the category
    // "discussions", so the loaded settings must contain one whenever originalSettingsModel has
    // settings.
    val discussions: SettingsItem? = originalSettingsModel?.result?.settings?.first { it?.category.equals("discussions", true) }

    // After the first pass, the items added back are the very objects from originalSettingsModel,
    // so later passes remove them by identity and switching between "D" and "I" does not add
    // duplicates.
    settingsModel?.result?.settings?.remove(discussionActivity)
    settingsModel?.result?.settings?.remove(discussions)

    // Hides the parent when its children exist but none can be changed by the user; an empty child
    // list also counts, since none is true for it, while a null child list keeps the parent.
    if (discussionActivity?.childSettings?.none { it?.canUserChange == true } == true) {
        shouldIncludeParent = false
    }

        // adding the settings to display for the "OnceDaily" option
        if (selectedSetting.equals("D", true)) {
        // Example: for [a, discussion_activity, discussions], "D" gives [a, discussions].
        settingsModel?.result?.settings?.add(discussions)
    }
        else {
        // remove the childsettings where canUserChange=false
        if (shouldIncludeParent) {
            if (discussionActivity != null) {
                // This replaces the list on the item held by originalSettingsModel, so later
                // refreshes start from the filtered list, and filtering again changes nothing.
                // A null childSettings stays null.
                discussionActivity.childSettings = discussionActivity.childSettings?.let { children -> ArrayList(children.filter { it?.canUserChange == true }) }
            }
            // Index 0 makes it the first row, so with "I" the same example gives
            // [discussion_activity, a].
            settingsModel?.result?.settings?.add( 0, discussionActivity)
        }
    }

    // Pushes the rebuilt list to the adapter only while the fragment has a context.
    settingsModel?.result?.settings?.let { settings ->
        context?.let { context ->
            emailNotificationAdapter.updateEmailSettings(settings as ArrayList<SettingsItem>, context)
        }
    }
}

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Rotation can change a tablet between portrait and landscape, so the side padding is
        // worked out again.
        updatePadding()
    }

    /**
     * Inner so that rows can hand the fragment to their click listeners.
     */
    inner class EmailNotificationAdapter : RecyclerView.Adapter<EmailNotificationAdapter.ViewHolder>(){
        var settings: ArrayList<SettingsItem>? = null

        inner class ViewHolder(ItemView: View) : RecyclerView.ViewHolder(ItemView) {
            val emailActivitySwitch: BbKitSwitch =
                itemView.findViewById(com.melnofen.android.bbsettings.R.id.email_activities_switch)

            val emailActivities: BbKitTextView =
                itemView.findViewById(com.melnofen.android.bbsettings.R.id.email_notification_activities)

            val emailTitle: BbKitTextView =
                itemView.findViewById(com.melnofen.android.bbsettings.R.id.email_notification_title)

            val emailArrow: ImageView =
                itemView.findViewById(com.melnofen.android.bbsettings.R.id.email_notification_arrow)

            val root: ConstraintLayout =
                itemView.findViewById(com.melnofen.android.bbsettings.R.id.root_layout)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(com.melnofen.android.bbsettings.R.layout.email_notification_item_layout, parent, false)
            return ViewHolder(view)
        }

        override fun getItemCount(): Int {
            // A null list draws no rows.
            return settings?.size ?: 0
        }

        /**
         * A row with child settings shows the arrow and a summary instead of a switch; a row with
         * none shows only the switch. A null entry leaves the holder's views as they were.
         */
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            settings?.get(position)?.let {
                with(holder) {
                    emailTitle.text = it.categoryLabel
                    val childSettings = it.childSettings
                    if (childSettings != null && childSettings.size > 0) {
                        emailArrow.visibility = View.VISIBLE
                        emailActivities.visibility = View.VISIBLE
                        // A null child or a null isEnabled is not counted.
                        val selectedActivitiesCount = childSettings.count { item ->
                            item?.isEnabled == true
                        }
                        val activitiesString = resources.getString(com.melnofen.android.bbsettings.R.string.bbsettings_activities_selected)
                        // The total child count goes first and the enabled count second, for
                        // example 5 children with 3 enabled gives the arguments 5 and 3.
                        emailActivities.text = kotlin.String.format(activitiesString, it.childSettings?.size, selectedActivitiesCount)

                        emailActivitySwitch.visibility = View.GONE
                    } else {
                        emailActivitySwitch.visibility = View.VISIBLE
                        emailActivities.visibility = View.GONE
                        emailArrow.visibility = View.GONE
                    }

                    // A null isEnabled leaves the switch as it was in the reused holder.
                    it.isEnabled?.let {
                        emailActivitySwitch.isChecked = it
                    }

                    // New listeners are attached on every bind, so each one gets the current
                    // position, item and holder.
                    emailActivitySwitch.setOnClickListener(ActivitySwitchClickListener(this@EmailNotificationAdapter, position, this@EmailNotificationFragment, it, this))
                    root.setOnClickListener(RootClickListener(it, this@EmailNotificationFragment, this, 2))
                }
            }
        }

        /**
         * Keeps a reference to the caller's list rather than a copy, and redraws every row.
         */
        fun updateEmailSettings(settingsItem: ArrayList<SettingsItem>, ctx: Context) {
            this.settings = settingsItem
            notifyDataSetChanged()
        }

    }

    /**
     * Replaces the adapter's list with the given child items; onBackEvent restores the top-level
     * list.
     */
    fun showChildScreen(settingsItem: ArrayList<SettingsItem>) {
        isOnMainScreen = false
        binding.constraintInfoMessage.visibility = View.GONE
        context?.let { context ->
            emailNotificationAdapter.updateEmailSettings(settingsItem, context)
        }
    }

    /**
     * Only tablets are changed: portrait has no padding, and landscape has 150 dp, converted to
     * pixels, on the left and right; phones keep the layout's own padding.
     */
    private fun updatePadding() {
        if (com.melnofen.mobile.android.bbfoundation.util.DeviceUtil.isTablet(activity)) {
            if(DeviceUtil.isPortrait(activity)) {
                binding.rootLayout.setPadding(0,0,0,0)
            } else {
                val actionHorizontalPadding =
                    PixelUtil.getPXFromDIP(activity, 150f)
                binding.rootLayout.setPadding(actionHorizontalPadding,0,actionHorizontalPadding,0)
            }
        }
    }
}
