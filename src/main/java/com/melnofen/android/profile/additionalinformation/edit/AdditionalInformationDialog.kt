/*
 * Edits the additional-information part of a user profile in a bottom sheet: gender, prefix,
 * middle name, suffix, student ID, birthday, education level and website. The profile arrives
 * through newInstance or saved state. initViews fills eight rows from it using per-field
 * editability and visibility flags, and the presenter's loadProfile may later call onProfileLoaded
 * to refill them. Prefix, middle name, suffix, student ID and website are typed, gender and
 * education level are picked from an options sheet, and birthday is set through a date adapter;
 * the picks are held in genderValue, educationLevelValue and birthday. Save sends an edited copy
 * of the profile to the presenter, and onProfileUpdated posts the result on EventBus and closes
 * the sheet.
 */
package com.melnofen.android.profile.additionalinformation.edit

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import com.melnofen.android.appkit.dataprovider.DataProviderManager
import com.melnofen.android.appkit.util.BuildVersionUtil
import com.melnofen.android.bottomsheet.BbProfileBottomSheetFragment
import com.melnofen.android.profile.ProfileDataProvider
import com.melnofen.android.profile.R
import com.melnofen.android.profile.bottomsheet.BottomClickListener
import com.melnofen.android.profile.bottomsheet.OptionsBottomSheetDialog
import com.melnofen.android.profile.bottomsheet.ProfileBottomSheetPresenter
import com.melnofen.android.profile.bottomsheet.ProfileUpdateEventModel
import com.melnofen.android.profile.bottomsheet.ProfileUpdateViewer
import com.melnofen.android.profile.data.Profile
import com.melnofen.android.profile.data.nullCleared
import com.melnofen.android.profile.databinding.ProfileComponentBottomSheetAdditionalInfoBinding
import com.melnofen.android.profile.utils.ProfileUtils
import com.melnofen.android.profile.view.BbProfileSectionTextItemView
import com.melnofen.android.profile.view.BottomSheetDialogType
import com.melnofen.android.profile.view.EDUCATION_LEVEL
import com.melnofen.android.profile.view.GENDER
import com.melnofen.android.profile.view.SectionType
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil
import com.melnofen.mobile.android.bbfoundation.util.KeyboardUtil
import com.melnofen.mobile.android.bbfoundation.util.PixelUtil
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog
import com.melnofen.mobile.android.bbkit.view.BbKitButton
import com.melnofen.mobile.android.bbkit.view.BbKitEditText
import com.melnofen.mobile.android.bbkit.view.BbKitErrorInfo
import org.greenrobot.eventbus.EventBus
import unnamed.BirthdayClickAdapter
import unnamed.toFieldBehaviorCode

/**
 * Serves as the presenter's viewer and as the listener passed to the options sheet, so both call
 * back into this instance; as a View.OnClickListener it handles taps on the gender and education
 * level rows.
 */
class AdditionalInformationDialog : BbProfileBottomSheetFragment<ProfileBottomSheetPresenter>(),
        View.OnClickListener , BottomClickListener, ProfileUpdateViewer {

    /**
     * Bound in onCreateView from bottomSheetView and used by almost every later method, so none of
     * them may run before onCreateView.
     */
    private lateinit var additionalInfoBinding: ProfileComponentBottomSheetAdditionalInfoBinding

    /**
     * Set by newInstance or restored in onActivityCreated, and replaced in onProfileLoaded;
     * initViews reads it, so it must be set before initViews runs.
     */
    private lateinit var profile: Profile
    private lateinit var saveButton: BbKitButton

    private lateinit var genderView: BbProfileSectionTextItemView
    private lateinit var prefixView: BbProfileSectionTextItemView
    private lateinit var middleNameView: BbProfileSectionTextItemView
    private lateinit var suffixView: BbProfileSectionTextItemView
    private lateinit var studentIdView: BbProfileSectionTextItemView
    private lateinit var birthdayView: BbProfileSectionTextItemView
    private lateinit var educationLevelView: BbProfileSectionTextItemView
    private lateinit var websiteView: BbProfileSectionTextItemView

    /**
     * EditTexts taken from the row views in initViews; save, focus checks and length checks read
     * these rather than the rows.
     */
    private lateinit var genderField: BbKitEditText
    private lateinit var prefixField: BbKitEditText
    private lateinit var middleNameField: BbKitEditText
    private lateinit var suffixField: BbKitEditText
    private lateinit var studentIdField: BbKitEditText
    private lateinit var birthDayField: BbKitEditText
    private lateinit var educationLevelField: BbKitEditText
    private lateinit var websiteField: BbKitEditText

    private lateinit var urlWatcher: TextWatcher
    /**
     * Holds the latest ProfileUtils.isUrlValid result for the website, first from the loaded value
     * in initViews, then from each website text change; saving requires it.
     */
    private var urlValid = false

    /**
     * Eight flags each, in row order: 0 gender, 1 prefix, 2 middle name, 3 suffix, 4 student ID, 5
     * birthday, 6 education level, 7 website.
     */
    private lateinit var editabilityArray: Array<Boolean>
    private lateinit var visibilityArray: Array<Boolean>
    private var pendingProfile: Profile? = null

    /**
     * Assigned only in showDialogLoading, so that must run before dismissDialogLoading or
     * setupLoadDetailDialog touch it.
     */
    private lateinit var mLoadDetailDialog: BbKitAlertDialog

    /**
     * Tag for the loading dialog, letting showDialogLoading find and reuse one that already
     * exists.
     */
    private val dialogTag = "additional_information_tag"

    /**
     * Kept so onPause can read the open sheet's selection and type and then dismiss it.
     */
    private var optionsDialog: OptionsBottomSheetDialog? = null

    /**
     * Cleared once the user picks a gender or education level; while false, onProfileLoaded leaves
     * the rows alone so a later load cannot replace the pick.
     */
    var allowDataUpdation = true

    /**
     * Whether the options sheet was open at the last onPause; it travels through the saved state.
     */
    private var wasOptionDialogShowing = false

    /**
     * -1 means no saved value; onActivityCreated reopens the sheet only when both
     * savedSelectedItem and savedDialogType differ from -1.
     */
    private var savedSelectedItem = -1

    private var savedDialogType = -1

    /**
     * Bundle keys for the three options-sheet values above.
     */
    private val optionDialogShowingKey = "isOptionDialogShowing"

    private val selectedItemKey = "optionsSelectedItem"

    private val dialogTypeKey = "optionsDialogType"

    /**
     * designatedValue of the chosen gender; passed as the checked item when the sheet opens and
     * sent on save. initViews replaces this default with profile.gender.
     */
    private var genderValue = GENDER.NOT_LISTED.designatedValue

    /**
     * Same role as genderValue, for education level.
     */
    private var educationLevelValue = EDUCATION_LEVEL.NOT_DISCLOSED.designatedValue

    /**
     * Birthday in the form sent on save; starts from profile.birthday in initViews and changes
     * through onBirthdayPicked.
     */
    private lateinit var birthday: String

    @SuppressLint("VisibleForTests")
    override fun attachPresenter(): ProfileBottomSheetPresenter {
        // The data provider registered under "profile" is cast to ProfileDataProvider, which
        // throws ClassCastException if it is another type.
        return ProfileBottomSheetPresenter(this,
                DataProviderManager.getInstance().createDataProvider("profile") as ProfileDataProvider)
    }

    override fun attachOfflineBar(): FrameLayout {
        return additionalInfoBinding.profileComponentFlOfflineBar
    }

    /**
     * dismissAllowingStateLoss lets this run even after the fragment's state has been saved, where
     * a plain dismiss would throw.
     */
    override fun dismissDialogLoading() {
        mLoadDetailDialog.dismissAllowingStateLoss()
    }

    override fun getBottomSheetLayout(): Int {
        return R.layout.profile_component_bottom_sheet_additional_info
    }

    override fun getMaxHeightExpanded(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    /**
     * Wires and fills every row from profile, and can run more than once: from onActivityCreated
     * and again from onProfileLoaded. Each run resets genderValue, educationLevelValue and
     * birthday from profile, recomputes which rows show, re-enables the save button and sets the
     * listeners again. The !! reads throw NullPointerException if profile's gender, educationLevel
     * or birthday, or the cleared copy's text fields, are null.
     */
    private fun initViews() {
        // Only onTextChanged acts: it rechecks the URL, shows or clears the error under the
        // website row and recomputes the save button with isEdited true.
        urlWatcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                //Intentionally Blank
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                // Required check for valid url
                val inputUrl = text.toString()
                val validUrl = ProfileUtils.isUrlValid(inputUrl)
                urlValid = validUrl
                // Falls back to empty error text when the fragment is detached and context is
                // null.
                val errorMessage = context?.getString(R.string.bbprofile_component_valid_url) ?: ""
                additionalInfoBinding.profileComponentTvItemWebsiteEdit.showHideErrorField(!validUrl, errorMessage)
                shouldEnableDisableSaveButton(true)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                //Intentionally Blank
            }
        }

        // Accessibility label passed to every row's updateUi and to the birthday adapter.
        val accessibility = getString(com.melnofen.mobile.android.bbkit.R.string.bbkit_settings_accessibility_textfield)
        genderView = additionalInfoBinding.profileComponentTvItemGenderEdit
        prefixView = additionalInfoBinding.profileComponentTvItemPrefixEdit
        middleNameView = additionalInfoBinding.profileComponentTvItemMiddleNameEdit
        suffixView = additionalInfoBinding.profileComponentTvItemSuffixEdit
        studentIdView = additionalInfoBinding.profileComponentTvItemStudentIdEdit
        birthdayView = additionalInfoBinding.profileComponentTvItemBirthdayEdit
        educationLevelView = additionalInfoBinding.profileComponentTvItemEducationLevelEdit
        websiteView = additionalInfoBinding.profileComponentTvItemWebsiteEdit
        saveButton = additionalInfoBinding.profileComponentAdditionalInfoSave.profileComponentSaveButton

        // Each row view wraps the BbKitEditText that holds its text.
        genderField = ProfileUtils.getEditTextItemFromSection(genderView)
        prefixField = ProfileUtils.getEditTextItemFromSection(prefixView)
        middleNameField = ProfileUtils.getEditTextItemFromSection(middleNameView)
        suffixField = ProfileUtils.getEditTextItemFromSection(suffixView)
        studentIdField = ProfileUtils.getEditTextItemFromSection(studentIdView)
        birthDayField = ProfileUtils.getEditTextItemFromSection(birthdayView)
        educationLevelField = ProfileUtils.getEditTextItemFromSection(educationLevelView)
        websiteField = ProfileUtils.getEditTextItemFromSection(websiteView)

        // These hints become the first updateUi argument for the typed rows and the birthday row;
        // each is empty when there is no context.
        val prefixFieldHint = context?.getString(R.string.bbprofile_component_provide_your_prefix) ?: ""
        val middleNameFieldHint = context?.getString(R.string.bbprofile_component_provide_your_middle_name) ?: ""
        val suffixFieldHint = context?.getString(R.string.bbprofile_component_provide_your_suffix) ?: ""
        val studentIdFieldHint = context?.getString(R.string.bbprofile_component_provide_your_student_id) ?: ""
        val birthdayFieldHint = context?.getString(R.string.bbprofile_component_select_your_birthday) ?: ""
        val websiteFieldHint = context?.getString(R.string.bbprofile_component_provide_your_website) ?: ""

        // Row texts and field permissions come from this nullCleared copy, while the three picked
        // values below are read from profile itself.
        val reformProfile = (profile.nullCleared()) as Profile

        genderValue = profile.gender!!
        educationLevelValue = profile.educationLevel!!
        birthday = profile.birthday!!

        // Gender and education level labels come from the resource ids on profile, not from
        // genderValue or educationLevelValue.
        val getWithGender = context?.resources?.getString(profile.genderTypeText.resId) ?: ""
        val getWithEducationLevel = context?.resources?.getString(profile.educationLevelText.resId) ?: ""

        editabilityArray = reformProfile.fieldPermissionsNullCleared.additionalInformationSectionFieldsEditability
        visibilityArray = reformProfile.fieldPermissionsNullCleared.additionalInformationSectionFieldsVisibility

        // A behavior code of 0 shows the field, any other code hides it
        val genderBehaviorCode = editabilityArray[0].toFieldBehaviorCode(ProfileUtils, getWithGender, visibilityArray[0])
        val prefixBehaviorCode = editabilityArray[1].toFieldBehaviorCode(ProfileUtils, reformProfile.prefix!!, visibilityArray[1])
        val middleBehaviorCode = editabilityArray[2].toFieldBehaviorCode(ProfileUtils, reformProfile.middleName!!, visibilityArray[2])
        val suffixBehaviorCode = editabilityArray[3].toFieldBehaviorCode(ProfileUtils, reformProfile.suffix!!, visibilityArray[3])
        val studentIdBehaviorCode = editabilityArray[4].toFieldBehaviorCode(ProfileUtils, reformProfile.studentId!!, visibilityArray[4])
        val birthdayBehaviorCode = editabilityArray[5].toFieldBehaviorCode(ProfileUtils, reformProfile.birthday!!, visibilityArray[5])
        val educationBehaviorCode = editabilityArray[6].toFieldBehaviorCode(ProfileUtils, getWithEducationLevel, visibilityArray[6])
        val websiteBehaviorCode = editabilityArray[7].toFieldBehaviorCode(ProfileUtils, reformProfile.website!!, visibilityArray[7])
        // Each code combines one row's editability, current text and visibility; the array keeps
        // the same row order as the flag arrays.
        val addInfoBehaviorCodeArray = arrayOf(genderBehaviorCode, prefixBehaviorCode, middleBehaviorCode,
                suffixBehaviorCode, studentIdBehaviorCode, birthdayBehaviorCode, educationBehaviorCode,
                websiteBehaviorCode)

        // Each block below follows one pattern: if the field is non-null in the copy and its code
        // is 0, the row gets its edit mode and text and loses its divider; otherwise the row is
        // set to GONE. A null field skips the block and leaves the row as it was.
        reformProfile.gender?.let {
            // Gender and education level pass empty text where the other rows pass their hint.
            val selectedGender = ""
            val genderText = getWithGender

            genderView.let {
                if (addInfoBehaviorCodeArray[0] == 0) {
                    it.setEditMode(editabilityArray[0])
                    // Option rows use SECTION_WITH_BOTTOM_SHEET_OPTONS; every row gets
                    // shouldEnableDisableSaveButton as its callback.
                    it.updateUi(selectedGender, genderText,
                            SectionType.SECTION_WITH_BOTTOM_SHEET_OPTONS, accessibility,
                            false, ::shouldEnableDisableSaveButton)
                    it.showHideItemDivider(false)
                } else {
                    genderView.visibility = View.GONE
                }
            }
        }

        reformProfile.prefix?.let {
            val selectedPrefix = prefixFieldHint
            val prefixText = it

            prefixView.let {
                if (addInfoBehaviorCodeArray[1] == 0) {
                    it.setEditMode(editabilityArray[1])
                    // Typed rows pass a null section type, except website, which uses
                    // EDITABLE_WITH_CUSTOM_TEXTWATCHER.
                    it.updateUi(selectedPrefix, prefixText,
                            null, accessibility,
                            false, ::shouldEnableDisableSaveButton)
                    it.showHideItemDivider(false)
                } else {
                    prefixView.visibility = View.GONE
                }
            }
        }

        reformProfile.middleName?.let {
            val selectedMiddleName = middleNameFieldHint
            val middleNameText = it

            middleNameView.let {
                if (addInfoBehaviorCodeArray[2] == 0) {
                    it.setEditMode(editabilityArray[2])
                    it.updateUi(selectedMiddleName, middleNameText,
                            null, accessibility,
                            false, ::shouldEnableDisableSaveButton)
                    it.showHideItemDivider(false)
                } else {
                    middleNameView.visibility = View.GONE
                }
            }
        }

        reformProfile.suffix?.let {
            val selectedSuffix = suffixFieldHint
            val suffixText = it

            suffixView.let {
                if (addInfoBehaviorCodeArray[3] == 0) {
                    it.setEditMode(editabilityArray[3])
                    it.updateUi(selectedSuffix, suffixText,
                            null, accessibility, false, ::shouldEnableDisableSaveButton)
                    it.showHideItemDivider(false)
                } else {
                    suffixView.visibility = View.GONE
                }
            }
        }

        reformProfile.studentId?.let {
            val selectedStudentId = studentIdFieldHint
            val studentIdText = it

            studentIdView.let {
                if (addInfoBehaviorCodeArray[4] == 0) {
                    it.setEditMode(editabilityArray[4])
                    it.updateUi(selectedStudentId, studentIdText,
                            null, accessibility,
                            false, ::shouldEnableDisableSaveButton)
                    it.showHideItemDivider(false)
                } else {
                    studentIdView.visibility = View.GONE
                }
            }
        }

        reformProfile.birthday?.let {
            val selectedBirthday = birthdayFieldHint
            // Display text is derived from profile.birthday and is empty when conversion returns
            // null; the server form stays in the birthday field.
            val birthdayText = ProfileUtils.getDateTimeInSpecifiedPattern(profile.birthday) ?: ""

            birthdayView.let {
                if (addInfoBehaviorCodeArray[5] == 0) {
                    it.setEditMode(editabilityArray[5])
                    it.updateUi(selectedBirthday, birthdayText, SectionType.CALENDER_SECTION,
                            accessibility, false, ::shouldEnableDisableSaveButton)
                    it.showHideItemDivider(false)
                } else {
                    birthdayView.visibility = View.GONE
                }
            }
        }

        reformProfile.educationLevel?.let {
            val selectedEducationLevel = ""
            // Resolved through the row's own context from the same resource as
            // getWithEducationLevel.
            val educationLevelText = educationLevelView.context?.resources?.getString(profile.educationLevelText.resId) ?: ""

            educationLevelView.let {
                if (addInfoBehaviorCodeArray[6] == 0) {
                    it.setEditMode(editabilityArray[6])
                    it.updateUi(selectedEducationLevel, educationLevelText,
                            SectionType.SECTION_WITH_BOTTOM_SHEET_OPTONS,
                            accessibility, false, ::shouldEnableDisableSaveButton)
                    it.showHideItemDivider(false)
                } else {
                    educationLevelView.visibility = View.GONE
                }
            }
        }

        reformProfile.website?.let {
            val selectedWebsite = websiteFieldHint
            val websiteText = it

            websiteView.let {
                if (addInfoBehaviorCodeArray[7] == 0) {
                    it.setEditMode(editabilityArray[7])
                    it.updateUi(selectedWebsite, websiteText,
                            SectionType.EDITABLE_WITH_CUSTOM_TEXTWATCHER, accessibility,
                            false, ::shouldEnableDisableSaveButton)
                    it.showHideItemDivider(false)
                } else {
                    websiteView.visibility = View.GONE
                }
            }
        }

        // The watcher revalidates on each change; until then the loaded website decides.
        urlValid = ProfileUtils.isUrlValid(reformProfile.website!!)
        websiteField.addTextChangedListener(urlWatcher)

        saveButton.let {
            // Enabled on each initViews run; after that, edits, the website watcher and birthday
            // picks recompute it through shouldEnableDisableSaveButton.
            it.isEnabled = true
            it.setOnClickListener {
                // Saves a copy of profile where typed rows take their current text and gender,
                // education level and birthday take the stored picks rather than the displayed
                // labels; every other profile field keeps its loaded value.
                mPresenter?.updateProfile(profile.copy(prefix = prefixField.text.toString(),
                        middleName = middleNameField.text.toString(), suffix = suffixField.text.toString(), educationLevel = educationLevelValue,
                        studentId = studentIdField.text.toString(), gender = genderValue, birthday = birthday, website = websiteField.text.toString()))
            }
        }

        // These three rows are filled by pickers, so typing is turned off and taps go to onClick
        // or the birthday adapter instead.
        ProfileUtils.disableEditText(genderField)
        ProfileUtils.disableEditText(educationLevelField)
        ProfileUtils.disableEditText(birthDayField)

        genderField.setOnClickListener { onClick(genderView) }
        educationLevelField.setOnClickListener { onClick(educationLevelView) }
        // The adapter takes this dialog along with the same hint and accessibility strings that
        // onBirthdayPicked accepts.
        birthDayField.setOnClickListener(BirthdayClickAdapter(this, birthdayFieldHint, accessibility))
        websiteField.addTextChangedListener(urlWatcher)

        /* Header Click Listener */
        additionalInfoBinding.profileComponentSectionHeaderEdit.binding.profileComponentIvSectionHeaderClose.setOnClickListener {
            // The close button hides the keyboard and dismisses without sending anything to the
            // presenter.
            KeyboardUtil.hideKeyboard(it.context, it)
            dismiss()
        }
    }

    /**
     * The date picked for the birthday row: kept in the server timestamp form as the birthday to
     * save, shown in the display form, and counted as an edit.
     */
    fun onBirthdayPicked(date: java.util.Date, birthdayFieldHint: String, accessibility: String) {
        // A null format result keeps the previous birthday, so the row then shows that older date
        // again.
        birthday = ProfileUtils.getStringInSpecifiedDateOrTimeFormat(date, ProfileUtils.SERVER_TIMESTAMP_FORMAT) ?: birthday
        birthdayView.updateUi(birthdayFieldHint, ProfileUtils.getDateTimeInSpecifiedPattern(birthday) ?: "",
                SectionType.CALENDER_SECTION, accessibility, false, ::shouldEnableDisableSaveButton)
        birthdayView.showHideItemDivider(false)
        // Passing true lets a date pick alone enable saving when the length and URL checks all
        // pass.
        shouldEnableDisableSaveButton(true)
    }

    /**
     * The current birthday, or null when none is set or it cannot be read.
     */
    fun getBirthdayDate(): java.util.Date? {
        return try {
            // Parsed in the server form with Locale.US; any Exception, such as a ParseException or
            // birthday still being uninitialized before initViews, gives null.
            java.text.SimpleDateFormat(ProfileUtils.SERVER_TIMESTAMP_FORMAT, java.util.Locale.US).parse(birthday)
        } catch (e: Exception) {
            null
        }
    }

    private fun showOptionsDialog(context: Context, dialogType: BottomSheetDialogType, checkedItem: Int) {
        // This dialog is passed as the sheet's listener, and the instance is kept in optionsDialog
        // so onPause can read and dismiss it.
        optionsDialog = OptionsBottomSheetDialog.newInstance(dialogType, this, context, checkedItem)
        optionsDialog?.show(childFragmentManager, optionsDialog?.tag)
    }

    /**
     * Sets the dialog background to transparent and resize container layout based on device type (i.e. Tablet)
     */
    private fun updateTabletLayout() {
        // Phones are left untouched; tablets get this again on each configuration change because
        // padding and margins depend on orientation.
        if (DeviceUtil.isTablet(activity)) {
            // to change the background transparent.
            (additionalInfoBinding.viewTopBgBlack).visibility = View.GONE

            //Save Button Layout params
            val saveButton = (additionalInfoBinding.profileComponentAdditionalInfoSave.profileComponentSaveButton)
            saveButton.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            // Save button padding: portrait gives 50dp left and right with 8dp top and bottom;
            // landscape keeps 50dp sides but uses 4dp top and bottom.
            val bPading = PixelUtil.getPXFromDIP(activity, 8f)
            val mPading = PixelUtil.getPXFromDIP(activity, 50f)
            if (DeviceUtil.isPortrait(activity)) {
                saveButton.setPadding(mPading, bPading, mPading, bPading)
            } else {
                val mVPading = PixelUtil.getPXFromDIP(activity, 4f)
                saveButton.setPadding(mPading, mVPading, mPading, mVPading)
            }

            (additionalInfoBinding.profileComponentMainContainer as View).background = resources.getDrawable(
                    R.drawable.profile_component_bottom_sheet_tablet_bg)
            (additionalInfoBinding.profileComponentAdditionalInfoSave.profileComponentBottomButtonContainer).background = resources.getDrawable(
                    R.drawable.profile_component_bottom_sheet_tablet_bottom_bg)

            //Main Container Layout Params
            val layoutParam = (additionalInfoBinding.profileComponentMainContainer as View).layoutParams as ViewGroup.MarginLayoutParams
            // Container margins: 28dp on all sides in portrait; landscape uses 100dp left and
            // right with 28dp top and bottom.
            val px = PixelUtil.getPXFromDIP(activity, 28f)
            if (DeviceUtil.isPortrait(activity)) {
                layoutParam.setMargins(px, px, px, px)
            } else {
                val landscapeMarginHorizontal = PixelUtil.getPXFromDIP(activity, 100f)
                layoutParam.setMargins(landscapeMarginHorizontal, px, landscapeMarginHorizontal, px)
            }
        }
    }

    /**
     * Must run after mLoadDetailDialog is assigned. Both loading states show the same submitting
     * text with different array resources; dismissing or tapping the primary button goes through
     * dismissDialogLoading, and back or outside taps cannot cancel it.
     */
    private fun setupLoadDetailDialog() {
        val dialogModal = HashMap<BbKitAlertDialog.DialogState, BbKitAlertDialog.DialogModal>()

        dialogModal[BbKitAlertDialog.DialogState.PREPARE] =
                BbKitAlertDialog.DialogModal(0, com.melnofen.mobile.android.bbkit.R.array.bbkit_dialog_loading_array_prepare, "",
                        getString(com.melnofen.mobile.android.bbkit.R.string.bbkit_submitting), "", 0, 0)

        dialogModal[BbKitAlertDialog.DialogState.REPEAT] =
                BbKitAlertDialog.DialogModal(0, com.melnofen.mobile.android.bbkit.R.array.bbkit_dialog_loading_array_repeat, "",
                        getString(com.melnofen.mobile.android.bbkit.R.string.bbkit_submitting), "", 0, 0)

        mLoadDetailDialog.setDialogModalHashMap(dialogModal)
        mLoadDetailDialog.setOnDismissListener { dismissDialogLoading() }

        mLoadDetailDialog.setAlertDialogListener(object : BbKitAlertDialog.AlertDialogListenerAdapter() {
            override fun onTapPrimaryButton(alertDialog: BbKitAlertDialog) {
                dismissDialogLoading()
            }
        })

        mLoadDetailDialog.isCancelable = false
        mLoadDetailDialog.setCanceledOnTouchOutside(false)
    }

    /**
     * Order matters: profile and options-sheet state are restored first, initViews then sets the
     * lateinit fields and rows, and only then is loadProfile called, because onProfileLoaded reads
     * those fields.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        savedInstanceState?.run {
            // The saved profile replaces the one from newInstance only when its nullCleared result
            // is a Profile; otherwise the current value stays.
            this.getParcelable<Profile>(KEY_STATE_DATA)?.let { profile ->
                (profile.nullCleared() as? Profile)?.let {
                    this@AdditionalInformationDialog.profile = it
                }
            }

            wasOptionDialogShowing = this.getBoolean(optionDialogShowingKey, false)

            // Reopening is tied to hasAndroid14, the same check under which onPause records and
            // dismisses the sheet.
            if (BuildVersionUtil.hasAndroid14() && wasOptionDialogShowing) {
                savedSelectedItem = this.getInt(selectedItemKey)
                savedDialogType = this.getInt(dialogTypeKey)

                if (!(savedDialogType == -1 || savedSelectedItem == -1)) {
                    optionsDialog = context?.let { context ->
                        OptionsBottomSheetDialog.newInstance(
                                BottomSheetDialogType.entries[savedDialogType],
                                this@AdditionalInformationDialog,
                                context,
                                savedSelectedItem
                        )
                    }
                    // optionsDialog is null when there is no context, so nothing is shown then.
                    optionsDialog?.show(childFragmentManager, optionsDialog?.tag)
                }
            }
        }
        initViews()
        updateTabletLayout()
        mPresenter?.loadProfile() //This populates all views
    }

    /**
     * Only the gender and education level row ids open the sheet, with the current designatedValue
     * as the checked item; other views, or a detached fragment, do nothing.
     */
    override fun onClick(view: View?) {
        context?.let { context ->
            when (view?.id) {
                additionalInfoBinding.profileComponentTvItemGenderEdit.id ->
                    showOptionsDialog(context, BottomSheetDialogType.GENDER_SELECTION_DIALOG, genderValue)

                additionalInfoBinding.profileComponentTvItemEducationLevelEdit.id ->
                    showOptionsDialog(context, BottomSheetDialogType.EDUCATION_LEVEL_SELECTION_DIALOG, educationLevelValue)
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Reapplies the tablet padding and margins for the new orientation.
        updateTabletLayout()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, com.melnofen.android.appkit.R.style.DialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding wraps bottomSheetView and is created before super.onCreateView returns the
        // view.
        additionalInfoBinding = ProfileComponentBottomSheetAdditionalInfoBinding.bind(bottomSheetView)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onEducationLevelItemClicked(item: EDUCATION_LEVEL) {
        // Clearing allowDataUpdation stops later onProfileLoaded calls from rebuilding the rows
        // over this pick. The stored designatedValue is what save sends; the field only shows the
        // label from resId.
        allowDataUpdation = false
        educationLevelValue = item.designatedValue
        educationLevelField.setText(item.resId)
    }

    override fun onGenderItemClicked(item: GENDER) {
        // Same handling as the education level pick, for gender.
        allowDataUpdation = false
        genderValue = item.designatedValue
        genderField.setText(item.resId)
    }

    override fun onKeyboardVisibilityChanged(visibility: Boolean) {
        // When the keyboard hides, every field drops focus; this matters because onProfileLoaded
        // refuses to refresh while any field is focused.
        if (!visibility) {
            genderField.clearFocus()
            prefixField.clearFocus()
            middleNameField.clearFocus()
            suffixField.clearFocus()
            studentIdField.clearFocus()
            birthDayField.clearFocus()
            educationLevelField.clearFocus()
            websiteField.clearFocus()
        }

        // The birthday field is filled by the adapter, so a keyboard that appears while it has
        // focus is hidden again.
        if (birthDayField.hasFocus() && visibility) {
            KeyboardUtil.hideKeyboard(birthDayField.context, birthDayField)
        }
    }

    override fun onPause() {
        super.onPause()

        // Records whether the sheet is open and, if so, its selection and type ordinal, with -1
        // when either is missing, then dismisses it. When the sheet is closed, older item and type
        // values stay, but wasOptionDialogShowing being false keeps onActivityCreated from using
        // them.
        if (BuildVersionUtil.hasAndroid14()) {
            wasOptionDialogShowing = optionsDialog?.dialog?.isShowing == true
            if (wasOptionDialogShowing) {
                savedSelectedItem = optionsDialog?.selectedItem ?: -1
                savedDialogType = optionsDialog?.dialogType?.ordinal ?: -1
            }
            optionsDialog?.dismiss()
        }
    }

    override fun onProfileLoaded(profile: Profile) {
        // Returns early while any of the eight fields has focus, so a load never replaces a field
        // being typed in; loads are also ignored when detached or after a gender or education
        // pick.
        when {
            genderField.hasFocus() -> return
            prefixField.hasFocus() -> return
            middleNameField.hasFocus() -> return
            suffixField.hasFocus() -> return
            studentIdField.hasFocus() -> return
            birthDayField.hasFocus() -> return
            educationLevelField.hasFocus() -> return
            websiteField.hasFocus() -> return
        }
        if (context != null && allowDataUpdation) {
            this.profile = profile
            initViews()
        }
    }

    override fun onProfileUpdated(eventModel: ProfileUpdateEventModel) {
        // Posts the update event on the default EventBus before closing, so its subscribers
        // receive it.
        EventBus.getDefault().post(eventModel)
        dismiss()
    }
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores profile as last loaded or restored, not the unsaved field edits, together with
        // the options-sheet values captured in onPause.
        outState.putParcelable(KEY_STATE_DATA, profile)
        outState.putBoolean(optionDialogShowingKey, wasOptionDialogShowing)
        outState.putInt(selectedItemKey, savedSelectedItem)
        outState.putInt(dialogTypeKey, savedDialogType)
    }

    /**
     * urlValid is taken from the loaded website in initViews and then from the website watcher, so
     * an unchanged valid website with a valid prefix gives isEnabled = true.
     */
    override fun shouldEnableDisableSaveButton(isEdited: Boolean) {
        val prefixValid = ProfileUtils.isLengthValid(prefixField.text.toString())
        val middleNameValid = ProfileUtils.isLengthValid(middleNameField.text.toString())
        val suffixValid = ProfileUtils.isLengthValid(suffixField.text.toString())
        val studentIdValid = ProfileUtils.isLengthValid(studentIdField.text.toString())

        // isEdited false always disables saving; otherwise all four typed texts must pass
        // isLengthValid and urlValid must hold. For example, a valid website with a middle name
        // failing isLengthValid gives false.
        saveButton.isEnabled = isEdited && prefixValid && middleNameValid &&
                suffixValid && studentIdValid && urlValid
    }

    override fun showDialogLoading() {
        // Reuses a loading dialog already registered under dialogTag and rebinds its listeners to
        // this instance; otherwise creates a new one and shows it. With a null fragmentManager the
        // new dialog is set up but not shown.
        val dialog = fragmentManager?.findFragmentByTag(dialogTag)
        if (dialog != null && dialog is BbKitAlertDialog) {
            mLoadDetailDialog = dialog
            setupLoadDetailDialog()
        } else {
            mLoadDetailDialog = BbKitAlertDialog.createCompoundDialog(true)
            setupLoadDetailDialog()
            fragmentManager?.let {
                mLoadDetailDialog.show(it, dialogTag)
            }
        }
    }

    override fun showErrorBar(errorInfo: BbKitErrorInfo) {
        val errorBar = getErrorBar(errorInfo)
        // getErrorBar may return null, and then nothing is shown.
        if (errorBar != null) {
            errorBar.showFromBottom(additionalInfoBinding.root)
        }
    }

    companion object {
        /**
         * Bundle key for the profile in saved state, separate from the "profile_data" key that
         * newInstance reads.
         */
        const val KEY_STATE_DATA = "current_state_data"

        fun newInstance(bundle: Bundle): AdditionalInformationDialog {
            // Throws IllegalArgumentException when "profile_data" is missing and
            // ClassCastException when it is not a Profile. The profile is set on the instance, not
            // put in the fragment's arguments, so after recreation it comes back only through
            // KEY_STATE_DATA.
            val profile = (bundle.getParcelable<Parcelable>("profile_data")
                    ?: throw IllegalArgumentException("KEY_PROFILE_DATA must not be null")) as Profile

            val fragment = AdditionalInformationDialog()
            fragment.profile = profile
            return fragment
        }
    }

}
