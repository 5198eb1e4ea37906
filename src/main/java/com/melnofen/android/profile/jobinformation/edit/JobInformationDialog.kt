/*
 * Shows a bottom sheet where the user edits the company, job title and department of a profile,
 * and hands the edited copy to a presenter for saving. The profile comes from `newInstance` or
 * from saved state. `onActivityCreated` then fills and lays out the rows and asks the presenter to
 * load fresh data. The presenter calls back into this fragment to redraw the rows, show or hide a
 * loading dialog, show an error bar, or finish after a save. Text edits go through
 * `shouldEnableDisableSaveButton`, which enables Save only when every field passes the length
 * check.
 */
package com.melnofen.android.profile.jobinformation.edit

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.melnofen.android.appkit.dataprovider.DataProviderManager
import com.melnofen.android.bottomsheet.BbProfileBottomSheetFragment
import com.melnofen.android.profile.ProfileDataProvider
import com.melnofen.android.profile.R
import com.melnofen.android.profile.bottomsheet.ProfileBottomSheetPresenter
import com.melnofen.android.profile.bottomsheet.ProfileUpdateEventModel
import com.melnofen.android.profile.bottomsheet.ProfileUpdateViewer
import com.melnofen.android.profile.data.Profile
import com.melnofen.android.profile.data.nullCleared
import com.melnofen.android.profile.databinding.ProfileComponentBottomSheetJobInfoBinding
import com.melnofen.android.profile.utils.ProfileUtils
import com.melnofen.android.profile.view.BbProfileSectionTextItemView
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil
import com.melnofen.mobile.android.bbfoundation.util.PixelUtil
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog
import com.melnofen.mobile.android.bbkit.view.BbKitButton
import com.melnofen.mobile.android.bbkit.view.BbKitEditText
import com.melnofen.mobile.android.bbkit.view.BbKitErrorInfo

import java.util.HashMap

import org.greenrobot.eventbus.EventBus

import unnamed.FieldStatusResolver

/**
 * Acts as both the sheet and the `ProfileUpdateViewer` that `ProfileBottomSheetPresenter` reports
 * back to; `attachPresenter` passes `this` to it.
 */
class JobInformationDialog : BbProfileBottomSheetFragment<ProfileBottomSheetPresenter>(), ProfileUpdateViewer {

    /**
     * Bound in `onCreateView` from `bottomSheetView`; every view lookup below depends on it, so
     * nothing may touch it before that call.
     */
    lateinit var jobInfoBinding: ProfileComponentBottomSheetJobInfoBinding

    /**
     * Set by `newInstance`, replaced from saved state in `onActivityCreated`, and replaced again
     * by each `onProfileLoaded`; reading it before any of these throws
     * `UninitializedPropertyAccessException`.
     */
    lateinit var profile: Profile
    lateinit var companyView: BbProfileSectionTextItemView
    lateinit var titleView: BbProfileSectionTextItemView
    lateinit var departmentView: BbProfileSectionTextItemView

    /**
     * Edit texts taken out of the section views by `populateFields`; Save, the validity check and
     * the focus handling all read these.
     */
    lateinit var companyField: BbKitEditText
    lateinit var titleField: BbKitEditText
    lateinit var departmentField: BbKitEditText
    lateinit var saveButton: BbKitButton

    /**
     * Read only with fixed indexes 0, 1 and 2 (company, job title, department), so both arrays
     * need at least three entries or `populateFields` throws.
     */
    lateinit var editabilityArray: Array<Boolean>
    lateinit var visibilityArray: Array<Boolean>

    //Cached profile object that stores the latest
    //edited value when the device screen rotates
    lateinit var updatedProfile: Profile

    /**
     * Lets `showDialogLoading` find a loading dialog already held by the fragment manager, for
     * example after recreation, and reuse it instead of showing a second one.
     */
    private val mLoadDetailDialogTag = "job_information_tag"
    /**
     * Assigned only in `showDialogLoading`, so calling `dismissDialogLoading` before the first
     * `showDialogLoading` throws.
     */
    lateinit var mLoadDetailDialog: BbKitAlertDialog

    companion object {

        const val KEY_STATE_DATA = "current_state_data"

        /**
         * Reads the `"profile_data"` parcelable; the `!!` throws `NullPointerException` when the
         * bundle lacks it. The return type is nullable, but this code always returns an instance.
         */
        fun newInstance(bundle: Bundle): JobInformationDialog? {
            val jobInformationDialog = JobInformationDialog()
            jobInformationDialog.profile = bundle.getParcelable<Profile>("profile_data")!!
            return jobInformationDialog
        }
    }

    /**
     * `updatedProfile` is lateinit and is first set in `populateFields`, so that method must have
     * run before state is saved.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(KEY_STATE_DATA, updatedProfile)
    }

    @SuppressLint("VisibleForTests")
    override fun attachPresenter(): ProfileBottomSheetPresenter {
        // The cast throws `ClassCastException` if the provider registered under `"profile"` is not
        // a `ProfileDataProvider`.
        val profileDataProvider = DataProviderManager.getInstance().createDataProvider("profile") as ProfileDataProvider
        return ProfileBottomSheetPresenter(this, profileDataProvider)
    }

    override fun attachOfflineBar(): FrameLayout {
        return jobInfoBinding.profileComponentFlOfflineBar
    }

    override fun dismissDialogLoading() {
        mLoadDetailDialog.dismissAllowingStateLoss()
    }

    override fun getBottomSheetLayout(): Int {
        return R.layout.profile_component_bottom_sheet_job_info
    }

    override fun getMaxHeightExpanded(): Int {
        return -1
    }

    /**
     * Called at creation and again for each loaded profile. It rebuilds every row from scratch, so
     * it also reattaches the listeners. `updatedProfile` is set to the same object as `profile`,
     * not a copy.
     */
    fun populateFields() {
        updatedProfile = profile

        val fieldHintTextAccessibility = getString(com.melnofen.mobile.android.bbkit.R.string.bbkit_settings_accessibility_textfield)

        // Initialize views and text fields

        companyView = jobInfoBinding.profileComponentTvItemCompanyEdit
        titleView = jobInfoBinding.profileComponentTvItemJobTitleEdit
        departmentView = jobInfoBinding.profileComponentTvItemDepartmentEdit

        companyField = ProfileUtils.getEditTextItemFromSection(companyView)
        titleField = ProfileUtils.getEditTextItemFromSection(titleView)
        departmentField = ProfileUtils.getEditTextItemFromSection(departmentView)

        // Falls back to an empty hint when the fragment has no context, as when the call lands
        // while detached.
        val companyInputHint = if (context != null) context!!.getString(R.string.bbprofile_component_provide_company) else ""
        val jobTitleInputHint = if (context != null) context!!.getString(R.string.bbprofile_component_provide_job_title) else ""
        val departmentInputHint = if (context != null) context!!.getString(R.string.bbprofile_component_provide_department) else ""

        val profileSafeCopy = profile.nullCleared()

        //Prepare arrays for settings permissions
        //For editability permissions
        editabilityArray = profileSafeCopy.fieldPermissionsNullCleared.jobInformationSectionFieldsEditability
        //For hiding/showing field permissions
        visibilityArray = profileSafeCopy.fieldPermissionsNullCleared.jobInformationSectionFieldsVisibility

        // Status per field: company, job title, department
        val fieldStatusArray = arrayOf(
                FieldStatusResolver.resolve(editabilityArray[0], ProfileUtils, profileSafeCopy.company!!, visibilityArray[0]),
                FieldStatusResolver.resolve(editabilityArray[1], ProfileUtils, profileSafeCopy.jobTitle!!, visibilityArray[1]),
                FieldStatusResolver.resolve(editabilityArray[2], ProfileUtils, profileSafeCopy.department!!, visibilityArray[2])
        )

        // Editable & Field Status

        val company = profileSafeCopy.company
        // A row is shown only when its resolved status is 0; any other status hides it with
        // `GONE`. When shown, the editability flag decides whether it opens in edit mode.
        if (company != null) {
            val field = fieldStatusArray[0]
            if (field == 0) {
                companyView.isEditMode = editabilityArray[0]
                companyView.updateUi(companyInputHint, company, null, fieldHintTextAccessibility, false, ::shouldEnableDisableSaveButton, null)
                companyView.showHideItemDivider(false)
            } else {
                companyView.visibility = View.GONE
            }
        }
        val jobTitle = profileSafeCopy.jobTitle
        if (jobTitle != null) {
            val field = fieldStatusArray[1]
            if (field == 0) {
                titleView.isEditMode = editabilityArray[1]
                titleView.updateUi(jobTitleInputHint, jobTitle, null, fieldHintTextAccessibility, false, ::shouldEnableDisableSaveButton, null)
                titleView.showHideItemDivider(false)
            } else {
                titleView.visibility = View.GONE
            }
        }
        val department = profileSafeCopy.department
        if (department != null) {
            val field = fieldStatusArray[2]
            if (field == 0) {
                departmentView.isEditMode = editabilityArray[2]
                departmentView.updateUi(departmentInputHint, department, null, fieldHintTextAccessibility, false, ::shouldEnableDisableSaveButton, null)
                departmentView.showHideItemDivider(false)
            } else {
                departmentView.visibility = View.GONE
            }
        }

        // Bottom bar
        saveButton = jobInfoBinding.profileComponentJobSave.profileComponentSaveButton
        // Starts enabled; the first call to `shouldEnableDisableSaveButton` from a row's
        // `updateUi` callback can turn it off.
        saveButton.isEnabled = true
        saveButton.setOnClickListener {
            // Prepare new Profile content
            val editedProfile = updatedProfile.nullCleared()
            // The trim predicate strips leading and trailing characters at or below a space,
            // control characters included; for example `"  Acme\n"` becomes `"Acme"`.
            editedProfile.company = companyField.text.toString().trim { it <= ' ' }
            editedProfile.jobTitle = titleField.text.toString().trim { it <= ' ' }
            editedProfile.department = departmentField.text.toString().trim { it <= ' ' }
            // Uses a safe call, so a tap while no presenter is attached sends nothing.
            mPresenter?.updateProfile(editedProfile)
        }

        //Header component - dismiss button
        val header = jobInfoBinding.profileComponentSectionHeaderEdit.binding

        header.profileComponentIvSectionHeaderClose.setOnClickListener {
            titleField.clearFocus()
            companyField.clearFocus()
            departmentField.clearFocus()
            dismiss()
        }
    }

    /**
     * Changes views only on tablets and has no phone branch, so on phones the layout from XML
     * stays. It runs again on configuration change so padding and margins follow the new
     * orientation.
     */
    fun adjustTabletLayout() {
        if (DeviceUtil.isTablet(activity)) {
            jobInfoBinding.viewTopBgBlack.visibility = View.GONE

            val saveButton = jobInfoBinding.profileComponentJobSave.profileComponentSaveButton
            val saveButtonLayoutParams = saveButton.layoutParams
            // Portrait gives the button 50dp horizontal and 8dp vertical padding; landscape keeps
            // 50dp horizontal but uses 4dp vertical.
            val actionButtonPadding = PixelUtil.getPXFromDIP(activity, 8f)
            val actionButtonPaddingHorizontal = PixelUtil.getPXFromDIP(activity, 50f)
            val actionButtonPaddingVertical = PixelUtil.getPXFromDIP(activity, 4f)

            saveButtonLayoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT

            if (DeviceUtil.isPortrait(activity)) {
                saveButton.setPadding(actionButtonPaddingHorizontal, actionButtonPadding, actionButtonPaddingHorizontal, actionButtonPadding)
            } else {
                saveButton.setPadding(actionButtonPaddingHorizontal, actionButtonPaddingVertical, actionButtonPaddingHorizontal, actionButtonPaddingVertical)
            }
            jobInfoBinding.profileComponentMainContainer.background = resources.getDrawable(R.drawable.profile_component_bottom_sheet_tablet_bg)
            jobInfoBinding.profileComponentJobSave.profileComponentBottomButtonContainer.background = resources.getDrawable(R.drawable.profile_component_bottom_sheet_tablet_bottom_bg)

            // The cast throws if the main container's parent does not give it margin layout
            // params. Portrait uses 28dp margins on all sides; landscape uses 100dp left and right
            // with 28dp top and bottom.
            val layoutParams = jobInfoBinding.profileComponentMainContainer.layoutParams as ViewGroup.MarginLayoutParams
            val marginHorizontal = PixelUtil.getPXFromDIP(activity, 28f)
            val landscapeMarginHorizontal = PixelUtil.getPXFromDIP(activity, 100f)
            val marginVertical = PixelUtil.getPXFromDIP(activity, 28f)
            if (DeviceUtil.isPortrait(activity)) {
                layoutParams.setMargins(marginHorizontal, marginHorizontal, marginHorizontal, marginHorizontal)
            } else {
                layoutParams.setMargins(landscapeMarginHorizontal, marginVertical, landscapeMarginHorizontal, marginVertical)
            }
        }
    }

    /**
     * Runs for both a new and a reused dialog, so the listeners always point at this fragment
     * instance. Both the PREPARE and REPEAT states show the same "submitting" text.
     */
    fun setupLoadDetailDialog() {
        val dialogModalHashMap = HashMap<BbKitAlertDialog.DialogState, BbKitAlertDialog.DialogModal>()
        dialogModalHashMap[BbKitAlertDialog.DialogState.PREPARE] = BbKitAlertDialog.DialogModal(0, com.melnofen.mobile.android.bbkit.R.array.bbkit_dialog_loading_array_prepare, "", getString(com.melnofen.mobile.android.bbkit.R.string.bbkit_submitting), "", 0, 0)
        dialogModalHashMap[BbKitAlertDialog.DialogState.REPEAT] = BbKitAlertDialog.DialogModal(0, com.melnofen.mobile.android.bbkit.R.array.bbkit_dialog_loading_array_repeat, "", getString(com.melnofen.mobile.android.bbkit.R.string.bbkit_submitting), "", 0, 0)
        mLoadDetailDialog.setDialogModalHashMap(dialogModalHashMap)

        // Any dismissal of the loading dialog cancels the presenter's pending work; the `!!`
        // throws if the presenter is null at that moment.
        mLoadDetailDialog.setOnDismissListener { mPresenter!!.cancelAllSuspendingTasks() }
        mLoadDetailDialog.setAlertDialogListener(object : BbKitAlertDialog.AlertDialogListenerAdapter() {
            override fun onTapPrimaryButton(alertDialog: BbKitAlertDialog) {
                dismissDialogLoading()
            }
        })
        // With cancel and outside-touch both off, the dialog closes only through the primary
        // button or a call to `dismissDialogLoading`.
        mLoadDetailDialog.setCancelable(false)
        mLoadDetailDialog.setCanceledOnTouchOutside(false)
    }

    /**
     * Order matters here. The profile is restored before `populateFields` reads it, and rows exist
     * before the presenter's load can call `onProfileLoaded`.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (savedInstanceState != null) {
            val profile = savedInstanceState.getParcelable<Profile>(KEY_STATE_DATA)
            // A saved state without `KEY_STATE_DATA` reaches the `!!` with null and throws
            // `NullPointerException`.
            this.profile = (if (profile != null) profile.nullCleared() else null)!!
        }
        populateFields()
        adjustTabletLayout()
        mPresenter?.loadProfile()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        adjustTabletLayout()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in `onCreate` so the style applies before the dialog window is built.
        setStyle(STYLE_NORMAL, com.melnofen.android.appkit.R.style.DialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Binds to `bottomSheetView` before calling super, so the base class must already have
        // made that view by this point.
        jobInfoBinding = ProfileComponentBottomSheetJobInfoBinding.bind(bottomSheetView)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Clearing focus here also lets a later `onProfileLoaded` redraw the rows, since that method
     * skips while any field has focus.
     */
    override fun onKeyboardVisibilityChanged(isKeyboardOpened: Boolean) {
        // Dismiss the text field focus when the keyboard is closed
        if (!isKeyboardOpened) {
            titleField.clearFocus()
            companyField.clearFocus()
            departmentField.clearFocus()
        }
    }

    /**
     * Skips the refresh while the user is typing in any field, so their input is not overwritten.
     * It also skips when detached, since `populateFields` needs resources.
     */
    override fun onProfileLoaded(profile: Profile) {
        //in case user is in edit mode
        if (titleField.hasFocus() || companyField.hasFocus() || departmentField.hasFocus()) {
            return
        }
        if (context != null) {
            this.profile = profile
            populateFields()
        }
    }

    /**
     * Closes the sheet first, then posts the event on the default `EventBus` so subscribers
     * outside this fragment learn of the update.
     */
    override fun onProfileUpdated(eventModel: ProfileUpdateEventModel) {
        dismiss()
        EventBus.getDefault().post(eventModel)
    }

    /**
     * Checks all three fields on every call, not just the one that changed. For example, `isEdited
     * = true` with a job title that fails `isLengthValid` still leaves Save disabled.
     */
    override fun shouldEnableDisableSaveButton(isEdited: Boolean){
        val titleInputIsValid = ProfileUtils.isLengthValid(titleField.text.toString())
        val departmentInputIsValid = ProfileUtils.isLengthValid(departmentField.text.toString())
        val companyInputIsValid = ProfileUtils.isLengthValid(companyField.text.toString())

        if (isEdited && titleInputIsValid && departmentInputIsValid && companyInputIsValid)
            saveButton.isEnabled = isEdited
        else
            saveButton.isEnabled = false
    }

    /**
     * When no fragment manager is available, a new dialog is still created and stored but never
     * shown.
     */
    override fun showDialogLoading() {
        val fragmentManager = fragmentManager
        val detailDialogFragment = fragmentManager?.findFragmentByTag(mLoadDetailDialogTag)
        if (detailDialogFragment is BbKitAlertDialog) {
            mLoadDetailDialog = detailDialogFragment
            setupLoadDetailDialog()
        } else {
            mLoadDetailDialog = BbKitAlertDialog.createCompoundDialog(true)
            setupLoadDetailDialog()
            this.fragmentManager?.let { mLoadDetailDialog.show(it, mLoadDetailDialogTag) }
        }
    }

    override fun showErrorBar(errorInfo: BbKitErrorInfo) {
        // `getErrorBar` may return null, in which case no bar is shown; otherwise it slides in
        // from the bottom of the sheet's root view.
        val errorBar = getErrorBar(errorInfo)
        errorBar?.showFromBottom(jobInfoBinding.root)
    }
}
