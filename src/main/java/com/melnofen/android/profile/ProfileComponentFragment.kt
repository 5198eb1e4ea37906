/*
 * Shows the signed-in user's profile as basic, additional, contact and job information cards, and
 * handles recording, playing and deleting the user's name pronunciation. onViewCreated asks the
 * presenter to load the profile. The presenter calls back onProfileLoaded, which stores a
 * null-cleared copy in userProfile and runs the fill methods. Those methods turn per-field
 * visibility and editability flags into View.GONE or View.VISIBLE and attach click listeners that
 * open edit dialogs or start other components. EventBus events posted while the fragment is
 * started report the results of edits: they show snackbars or error bars, reload the profile and,
 * after a new recording, download the audio again on an io thread.
 */
package com.melnofen.android.profile

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.MediaController
import com.melnofen.android.appkit.navigation.activity.NavigationActivity
import com.melnofen.android.appkit.navigation.controls.BbKitBottomMoreOptionsMenu
import com.melnofen.android.appkit.navigation.fragment.ComponentFragment
import com.melnofen.android.appkit.util.ComponentUriUtil
import com.melnofen.android.appkit.util.FileDownloaderScopedStorage
import com.melnofen.android.base.BbBaseApplication
import com.melnofen.android.base.PermissionCheckDelegate
import com.melnofen.android.googleanalytics.AnalyticsConstants
import com.melnofen.android.googleanalytics.AnalyticsUtil
import com.melnofen.android.profile.additionalinformation.edit.AdditionalInformationDialog
import com.melnofen.android.profile.basicinformation.edit.BasicInformationDialog
import com.melnofen.android.profile.bottomsheet.ProfileUpdateEventModel
import com.melnofen.android.profile.bottomsheet.RecordPronunciationDialog
import com.melnofen.android.profile.contactinformation.edit.ContactInformationDialog
import com.melnofen.android.profile.data.EmailVerificationDetails
import com.melnofen.android.profile.data.Profile
import com.melnofen.android.profile.data.ScreenTypes
import com.melnofen.android.profile.data.isNullOrEmpty
import com.melnofen.android.profile.data.nullCleared
import com.melnofen.android.profile.databinding.ProfileComponentFragmentMainBinding
import com.melnofen.android.profile.databinding.ProfileComponentFragmentSubSectionPronunciationBinding
import com.melnofen.android.profile.jobinformation.edit.JobInformationDialog
import com.melnofen.android.profile.utils.ProfileUtils
import com.melnofen.android.profile.view.BbProfileSectionHeaderView
import com.melnofen.android.profile.view.ProfileUpdateEventType
import com.melnofen.mobile.android.bbfoundation.log.Logr
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil
import com.melnofen.mobile.android.bbfoundation.util.PixelUtil
import com.melnofen.mobile.android.bbfoundation.util.StringUtil
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog
import com.melnofen.mobile.android.bbkit.view.BbKitErrorBar
import com.melnofen.mobile.android.bbkit.view.BbKitErrorInfo
import com.melnofen.mobile.android.bbkit.view.BbKitSnackBar
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import rx.Observable
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription
import com.melnofen.mobile.android.bbkit.R as bbkitR

class ProfileComponentFragment : ComponentFragment<ProfileFragmentPresenter>(), ProfileViewer {

    /**
     * Holds the most recent error bar so that getErrorBar can dismiss it before building the next
     * one; at most one bar from this fragment is kept on screen.
     */
    var errorBar: BbKitErrorBar? = null
    /**
     * Set to this in onCreateView; the event handler calls showLoading and loadingFinished through
     * it, so it must not be read before the view is created.
     */
    lateinit var mViewer: ProfileViewer
    lateinit var profileComponentFragmentMainBinding: ProfileComponentFragmentMainBinding
    lateinit var profileComponentFragmentSubSectionPronunciationBinding: ProfileComponentFragmentSubSectionPronunciationBinding
    /**
     * Assigned only when openDialog handles RECORD_PRONUNCIATION_DIALOG. checkAudioPermission and
     * onRequestPermissionsGranted call startTimer on it, so reading it before that dialog has been
     * opened throws UninitializedPropertyAccessException.
     */
    lateinit var recordAudioDialog: RecordPronunciationDialog
    /**
     * Assigned in onProfileLoaded. openDialog, shouldDownloadFile and the download methods read
     * it, so they require a profile to have loaded first.
     */
    lateinit var userProfile: Profile

    @Deprecated(message = "Use getStoragePermissions() for Android 13+ compatibility")
    val PERMISSION_READ_STORAGE = arrayOf("android.permission.READ_EXTERNAL_STORAGE")
    val PERMISSION_READ_AUDIO = arrayOf("android.permission.READ_MEDIA_AUDIO")

    @Deprecated(message = "Use hasWriteExternalStoragePermission() instead")
    val PERMISSION_WRITE_EXTERNAL_STORAGE = arrayOf("android.permission.WRITE_EXTERNAL_STORAGE")
    private val recordAudioPermissions = arrayOf("android.permission.RECORD_AUDIO")
    /**
     * Request codes handed to PermissionCheckDelegate in hasRecordAudioPermission, one for the
     * runtime request and one for the settings route.
     */
    val REQUEST_PERMISSION = 0
    val REQUEST_SETTING_PERMISSION = 1

    /**
     * Tracks background work started by the event handler; onDestroyView clears it so that no
     * pending download outlives the view.
     */
    private val subscriptions = CompositeSubscription()

    /**
     * The cast throws ClassCastException if the inherited dataProvider is not a
     * ProfileDataProvider. Elsewhere mPresenter is cast as nullable, so calls made while it is
     * null are skipped.
     */
    public override fun createPresenter(): ProfileFragmentPresenter {
        return ProfileFragmentPresenter(this, dataProvider as ProfileDataProvider)
    }

    /**
     * Every listener passes its screen type to both openDialog and navigateToComponent. openDialog
     * puts userProfile into a bundle before checking the type, so even a component-type click
     * needs a loaded profile.
     */
    fun getClickListener(screenType: ScreenTypes): View.OnClickListener =
        View.OnClickListener {
            // Each of these only reacts to the screen types it knows
            openDialog(screenType)
            navigateToComponent(screenType)
        }

    /**
     * Starts the recording timer right away only when the permission is already held. If it is
     * not, onRequestPermissionsGranted starts the timer after the user grants RECORD_AUDIO.
     */
    fun checkAudioPermission() {
        if (hasRecordAudioPermission()) {
            recordAudioDialog.startTimer()
        }
    }

    /**
     * Downloads the current pronunciation URL to PRONUNCIATION_FILE_NAME with an empty completion
     * callback, so nothing plays afterwards. The event handler calls it after a new recording to
     * refresh the local copy.
     */
    fun downloadPronunciation() {
        FileDownloaderScopedStorage { }
            .downloadFile(context, userProfile.pronunciationUrl, getPronunciationFileName())
    }

    fun fillDataForAdditionalNameSubSection(
        profile: Profile, visibilityArray: Array<Boolean>,
        editabilityArray: Array<Boolean>
    ) {
        // The label naming which name is displayed is looked up only when an additional name
        // exists. It falls back to an empty string when the name is empty or the fragment has no
        // context.
        val displayedNameString =
            if (!StringUtil.isEmpty(profile.additionalName))
                context?.resources?.getString(profile.displayNameSelection.stringResource)
                    ?: "" else ""
        val listOfStrings =
            arrayOf(profile.additionalName!!, displayedNameString)
        // Entry 7 of the basic-information permission arrays belongs to the additional name. The
        // !! calls rely on the caller passing the null-cleared userProfile.
        val visibilityStatus = ProfileUtils.getVisibilityStatus(
            profile.additionalName!!,
            visibilityArray[7],
            editabilityArray[7]
        )

        // When the name is non-empty and display-name choice is allowed, the card stays up even if
        // the field itself resolves to GONE.
        val shouldGroupSetAsDisplayed =
            !StringUtil.isEmpty(profile.additionalName!!) && profile.allowDisplayName

        // The card is hidden only when the field status is GONE and the display-name group is off.
        // For example, status GONE with additional name "A" and allowDisplayName true gives false,
        // so the card shows.
        var shouldHideAdditionalNameField: Boolean = false
        if (visibilityStatus == View.GONE) {
            if (!shouldGroupSetAsDisplayed) {
                shouldHideAdditionalNameField = true
            } else {
                shouldHideAdditionalNameField = false
            }
        } else {
            shouldHideAdditionalNameField = false
        }

        with(profileComponentFragmentMainBinding.profileComponentMainSectionBasicInfo)
        {
            with(profileComponentAdditionalName.profileComponentFragmentSubSectionAdditionalNameBinding) {
                if (shouldHideAdditionalNameField == true)
                    profileComponentAdditionalNameSectionCard.visibility =
                        View.GONE
                else {
                    profileComponentAdditionalNameSectionCard.visibility =
                        View.VISIBLE
                    profileComponentAdditionalName.updateUi(
                        listOfStrings,
                        visibilityStatus, shouldGroupSetAsDisplayed
                    )
                }
            }
            // The click listener is set on the sub-section every time, whether or not its card is
            // hidden.
            profileComponentAdditionalName.setOnClickListener {
                navigateToComponent(
                    ScreenTypes.ADDITIONAL_NAME_COMPONENT
                )
            }
        }
    }

    /**
     * Entries 3 and 4 of the basic-information permission arrays govern the pronunciation text and
     * the recorded audio URL. The whole row is hidden only when both resolve to GONE.
     */
    fun fillDataForPronunciationSubSection(profile: Profile) {
        val clickListener = getClickListener(ScreenTypes.BASIC_INFORMATION_DIALOG)

        val pronunciationVisibilityStatus = ProfileUtils.getVisibilityStatus(
            profile.pronunciation!!, profile.fieldPermissionsNullCleared.basicInformationSectionFieldsVisibility[3],
            profile.fieldPermissionsNullCleared.basicInformationSectionFieldsEditability[3]
        )

        val pronunciationUrlVisibilityStatus = ProfileUtils.getVisibilityStatus(
            profile.pronunciationUrl!!, profile.fieldPermissionsNullCleared.basicInformationSectionFieldsVisibility[4],
            profile.fieldPermissionsNullCleared.basicInformationSectionFieldsEditability[4]
        )

        if (pronunciationVisibilityStatus == View.GONE && pronunciationUrlVisibilityStatus == View.GONE) {
            profileComponentFragmentMainBinding.profileComponentMainSectionBasicInfo.profileComponentPronunciation.visibility =
                View.GONE
        } else {
            profileComponentFragmentMainBinding.profileComponentMainSectionBasicInfo.profileComponentPronunciation.updateUi(
                profile.pronunciation!!,
                profile.pronunciationUrl!!,
                Pair(pronunciationVisibilityStatus, pronunciationUrlVisibilityStatus),
                clickListener
            )
        }

        // The play, record and more-menu buttons live in the nested pronunciation binding captured
        // in onCreateView. Their listeners are set again on every fill.
        profileComponentFragmentSubSectionPronunciationBinding.profileComponentFlAudioPlay.setOnClickListener {
            playAfterDownloadCheck()
        }

        profileComponentFragmentSubSectionPronunciationBinding.profileComponentClItemRecord.setOnClickListener {
            openDialog(ScreenTypes.RECORD_PRONUNCIATION_DIALOG)
        }
        profileComponentFragmentSubSectionPronunciationBinding.profileComponentIvItemMoreMenu.setOnClickListener {
            showDeleteAlert()
        }
    }

    /**
     * The second element of the password permission pair decides whether the row appears. The row
     * shows a fixed mask, never the real password, and a tap leads to the change-password
     * component.
     */
    fun fillDataForPasswordSubsection(profile: Profile) {
        val passwordSubSection =
            profileComponentFragmentMainBinding.profileComponentMainSectionBasicInfo.profileComponentPassword
        if (profile.fieldPermissionsNullCleared.password.second!!) {
            passwordSubSection.visibility = View.VISIBLE
            passwordSubSection.updateUi("************")
            passwordSubSection.setOnClickListener {
                navigateToComponent(
                    ScreenTypes.CHANGE_PASSWORD_COMPONENT
                )
            }
        } else {
            passwordSubSection.visibility = View.GONE
        }
    }

    /**
     * Entry 6 of the arrays covers pronouns. The row shows only when the visibility entry is false
     * and at least one holds: the field is editable, a pronoun is set, or request options are
     * allowed. For example, visibility false, not editable, empty pronoun and requests allowed
     * shows the row.
     */
    fun fillDataForPronounsSubsection(
        profile: Profile, visibilityArray: Array<Boolean>,
        editabilityArray: Array<Boolean>
    ) {
        val clickListener = getClickListener(ScreenTypes.PRONOUN_COMPONENT)
        val pronounSubSection =
            profileComponentFragmentMainBinding.profileComponentMainSectionBasicInfo.profileComponentPronoun

        val shouldShowPronounSubSection =
            !visibilityArray[6] && (
                    editabilityArray[6] || !StringUtil.isEmpty(profile.pronoun) || profile.allowRequestOptions)

        if (shouldShowPronounSubSection) {
            pronounSubSection.visibility = View.VISIBLE
            // The !! assumes the null-cleared profile supplies a non-null pronoun.
            pronounSubSection.updateUi(profile.pronoun!!, clickListener)
        } else {
            pronounSubSection.visibility = View.GONE
        }

        pronounSubSection.setOnClickListener {
            navigateToComponent(
                ScreenTypes.PRONOUN_COMPONENT
            )
        }
    }

    /**
     * The pronunciation options menu's entry other than recording: asks to delete the recording.
     */
    fun onOtherPronunciationOptionSelected() {
        showDeleteAlert()
    }

    /**
     * Builds a confirmation dialog whose primary button is Delete and secondary button is Cancel.
     * Only the primary button asks the presenter to delete the recording. setCancelable(false)
     * forces one of the two buttons to be chosen. Nothing is shown when the fragment has no
     * fragmentManager.
     */
    fun showDeleteAlert() {
        val title = getString(R.string.bbprofile_component_delete_pronounciation)
        val desc = getString(R.string.bbprofile_component_this_cannot_be_undone)

        val dialog = BbKitAlertDialog.createAlertDialog(0, title, desc, null, bbkitR.string.bbkit_delete, bbkitR.string.bbkit_cancel)
        dialog.setAlertDialogListener(object : BbKitAlertDialog.AlertDialogListener {
            override fun onTapPrimaryButton() {
                dialog.dismiss()
                (mPresenter as ProfileFragmentPresenter?)?.deleteUserPronunciation()
            }

            override fun onTapSecondaryButton() {
                dialog.dismiss()
            }
        })
        dialog.setCancelable(false)
        fragmentManager?.let { fm ->
            dialog.show(fm, "")
        }
    }

    /**
     * When shouldDownloadFile reports the local copy as missing, the play request is deferred by
     * 3000 ms through the main looper instead of being made now. The deferred call goes through
     * the same presenter entry as the immediate path.
     */
    private fun playAfterDownloadCheck() {
        if (shouldDownloadFile()) {
            Handler(Looper.getMainLooper()).postDelayed({ triggerPlayNow() }, 3000)
            return
        }
        (mPresenter as ProfileFragmentPresenter?)?.onPlayClicked()
    }

    private fun resendEmail(profile: Profile) {
        (mPresenter as ProfileFragmentPresenter?)?.resendEmail(profile)
    }

    fun triggerPlayNow() {
        (mPresenter as ProfileFragmentPresenter?)?.onPlayClicked()
    }

    /**
     * Any bar already on screen is dismissed first. The message comes from the application
     * instance rather than the fragment, so building a bar does not depend on the fragment being
     * attached.
     */
    fun getErrorBar(errorInfo: BbKitErrorInfo): BbKitErrorBar? {
        errorBar?.dismiss()
        errorBar = BbKitErrorBar(
            errorInfo.style(),
            BbBaseApplication.getInstance().getString(errorInfo.msgResId())
        )
        return errorBar
    }

    fun showErrorBar(errorInfo: BbKitErrorInfo) {
        val errorBar = getErrorBar(errorInfo)
        errorBar?.showFromBottom(profileComponentFragmentMainBinding.root)
    }

    /**
     * The contact permission arrays index location items at 0 to 5, mobile phone at 6, business
     * phone at 7, home phone at 8 and fax at 9.
     */
    private fun fillDataForContactInfoSubsection(
        profile: Profile,
    ) {
        val clickListener = getClickListener(ScreenTypes.CONTACT_INFORMATION_DIALOG)
        profileComponentFragmentMainBinding.profileComponentMainSectionContactInfo.profileComponentContactInfoSectionHeader.setOnClickListener(
            clickListener
        )

        val profileNullCleared = profile.fieldPermissionsNullCleared
        val contactPermissionVisibilityArray =
            profileNullCleared.contactInformationSectionFieldsVisibility
        val contactPermissionEditabilityArray =
            profileNullCleared.contactInformationSectionFieldsEditability

        // sliceArray(0..5) takes six entries, indices 0 through 5 inclusive. Location is GONE only
        // when it is empty and ProfileUtils.isSectionItemsFalse reports true for those editability
        // entries.
        val locationVisibilityStatus = if (StringUtil.isEmpty(profile.location) && ProfileUtils.isSectionItemsFalse(
                contactPermissionEditabilityArray.sliceArray(0..5)
            )
        ) View.GONE else View.VISIBLE

        val faxNumberVisibilityStatus = ProfileUtils.getVisibilityStatus(
            profile.faxNumber!!, contactPermissionVisibilityArray[9],
            contactPermissionEditabilityArray[9]
        )
        val homePhoneVisibilityStatus = ProfileUtils.getVisibilityStatus(
            profile.homePhoneNumber!!, contactPermissionVisibilityArray[8],
            contactPermissionEditabilityArray[8]
        )
        val businessPhoneVisibilityStatus = ProfileUtils.getVisibilityStatus(
            profile.businessPhoneNumber!!, contactPermissionVisibilityArray[7],
            contactPermissionEditabilityArray[7]
        )
        val mobilePhoneVisibilityStatus = ProfileUtils.getVisibilityStatus(
            profile.mobilePhoneNumber!!, contactPermissionVisibilityArray[6],
            contactPermissionEditabilityArray[6]
        )

        // True only when all three phone numbers are empty. Combined with the statuses below, it
        // marks phone rows that are permitted to show but have nothing in them.
        val mobilePhoneEmpty = StringUtil.isEmpty(profile.homePhoneNumber!!) && StringUtil.isEmpty(profile.businessPhoneNumber!!) && StringUtil.isEmpty(profile.mobilePhoneNumber!!)

        // Order matters: index 0 is mobile, 1 is business and 2 is home, and the per-row
        // visibility code below reads these positions.
        val phoneNumberVisibilityStatusArray = arrayOf(
            mobilePhoneVisibilityStatus, businessPhoneVisibilityStatus, homePhoneVisibilityStatus
        )
        // For example, if only the mobile status is VISIBLE and all three numbers are empty, then
        // phoneNumbersVisibleButEmpty is true and the phone row as a whole is VISIBLE.
        val phoneNumbersVisibleButEmpty = !allHidden(phoneNumberVisibilityStatusArray) && mobilePhoneEmpty
        val phoneNumbersVisibilityStatus =
            if (!allHidden(phoneNumberVisibilityStatusArray)) View.VISIBLE else View.GONE

        // The section receives one string for its phone row, the mobile number, while home and
        // work are written directly into the nested binding below.
        val contactSectionStrings = arrayOf<String?>(
            profile.location, profile.mobilePhoneNumber!!,
            profile.faxNumber!!
        )
        val contactSectionVisibility = arrayOf(
            locationVisibilityStatus, phoneNumbersVisibilityStatus, faxNumberVisibilityStatus
        )

        with(profileComponentFragmentMainBinding.profileComponentMainSectionContactInfo) {
            // The card is hidden only when location, phones and fax all resolve to GONE.
            if (allHidden(contactSectionVisibility)) {
                profileComponentClContactInfo.visibility = View.GONE
            } else {
                setSectionEditDescription(
                    profileComponentContactInfoSectionHeader,
                    R.string.bbprofile_component_ax_edit_contact_information
                )
                profileComponentContactInformationSection.updateUi(
                    contactSectionStrings, contactSectionVisibility,
                    phoneNumbersVisibleButEmpty, clickListener
                )
            }
        }

        val noPhoneNumbers = profile.mobilePhoneNumber!!.length == 0 &&
                profile.businessPhoneNumber!!.length == 0 &&
                profile.homePhoneNumber!!.length == 0

        with(profileComponentFragmentMainBinding.profileComponentMainSectionContactInfo.profileComponentContactInformationSection.profileComponentFragmentSubSectionContactInformationBinding) {
            // An empty home number always hides its row and label. Otherwise they follow the home
            // status at index 2.
            profileComponentItemHomePhone.visibility =
                if (StringUtil.isEmpty(profile.homePhoneNumber!!)) {
                    View.GONE
                }
                else {
                    phoneNumberVisibilityStatusArray[2]
                }
            profileComponentItemHomePhone.text = profile.homePhoneNumber

            profileComponentTvItemLabelTextHome.visibility = if (StringUtil.isEmpty(profile.homePhoneNumber!!)) View.GONE else phoneNumberVisibilityStatusArray[2]

            profileComponentItemWorkPhone.visibility =
                if (StringUtil.isEmpty(profile.businessPhoneNumber!!)) {
                    View.GONE
                }
                else {
                    phoneNumberVisibilityStatusArray[1]
                }
            profileComponentItemWorkPhone.text = profile.businessPhoneNumber

            profileComponentTvItemLabelTextWork.visibility = if (StringUtil.isEmpty(profile.businessPhoneNumber!!)) View.GONE else phoneNumberVisibilityStatusArray[1]

            // The mobile row's value and label are touched only when at least one number exists.
            // When all three are empty they keep whatever state the section's updateUi left.
            if (!noPhoneNumbers) {
                with(profileComponentItemMobilePhone.binding) {
                    if (!StringUtil.isEmpty(profile.mobilePhoneNumber!!)) {
                        profileComponentTvItemValue.visibility = phoneNumberVisibilityStatusArray[0]
                        profileComponentTvItemLabelText.visibility =phoneNumberVisibilityStatusArray[0]
                    } else {
                        profileComponentTvItemValue.visibility = View.GONE
                        profileComponentTvItemLabelText.visibility = View.GONE

                    }
                }
            }

            // The home divider follows the fax status.
            profileComponentViewDividerHome.visibility = faxNumberVisibilityStatus
        }
    }

    private fun fillDataForJobInfoSubsection(
        profile: Profile,
    ) {
        val clickListener = getClickListener(ScreenTypes.JOB_INFORMATION_DIALOG)
        // The order company, job title, department must match the index order of the job
        // permission arrays, because getVisibilityMatrix pairs them by position.
        val jobSectionString = arrayOf(
            profile.company!!, profile.jobTitle!!,
            profile.department!!
        )
        val jobPermissionVisibilityArray =
            profile.fieldPermissionsNullCleared.jobInformationSectionFieldsVisibility
        val jobPermissionEditabilityArray =
            profile.fieldPermissionsNullCleared.jobInformationSectionFieldsEditability

        val jobPermissionVisibility =
            ProfileUtils.getVisibilityMatrix(
                jobSectionString,
                jobPermissionVisibilityArray,
                jobPermissionEditabilityArray
            )

        profileComponentFragmentMainBinding.profileComponentMainSectionJobInfo.profileComponentJobInfoSectionHeader.setOnClickListener(
            clickListener
        )

        // allHidden also returns true for an empty array, so an empty matrix would hide the card.
        if (allHidden(jobPermissionVisibility)) {
            profileComponentFragmentMainBinding.profileComponentMainSectionJobInfo.profileComponentClJobInfo.visibility =
                View.GONE
        } else {
            profileComponentFragmentMainBinding.profileComponentMainSectionJobInfo.profileComponentClJobInfo.visibility =
                View.VISIBLE
            setSectionEditDescription(
                profileComponentFragmentMainBinding.profileComponentMainSectionJobInfo.profileComponentJobInfoSectionHeader,
                R.string.bbprofile_component_ax_edit_job_information
            )
            profileComponentFragmentMainBinding.profileComponentMainSectionJobInfo.profileComponentJobInformationSection.updateUi(
                jobSectionString, jobPermissionVisibility, clickListener
            )
        }

    }

    private fun fillDataForAdditionalInfoSubsection(
        profile: Profile,
        inputProfile: Profile,
    ) {
        val clickListener =
            getClickListener(ScreenTypes.ADDITIONAL_INFORMATION_DIALOG)
        val profileNullCleared = profile.fieldPermissionsNullCleared
        var genderString = ""
        // The defaulted flags come from the raw inputProfile, while the text comes from the
        // null-cleared copy. A defaulted gender or education level shows as an empty string rather
        // than its resource text.
        if (!inputProfile.isGenderDefaulted)
            context?.resources?.getString(profile.genderTypeText.resId)?.let {
                genderString = it
            }
        var educationLevelString = ""
        if (!inputProfile.isEducationLevelDefaulted)
            context?.resources?.getString(profile.educationLevelText.resId)?.let {
                educationLevelString = it
            }
        // The eight entries must keep the index order of the additional-information permission
        // arrays, since the visibility matrix is built position by position.
        val additionalInfoArray = arrayOf(
            genderString,
            profile.prefix!!,
            profile.middleName!!,
            profile.suffix!!,
            profile.studentId!!,
            profile.birthday!!,
            educationLevelString,
            profile.website!!
        )

        val additionInfoArrayVisibilityMatrix = ProfileUtils.getVisibilityMatrix(
            additionalInfoArray,
            profileNullCleared.additionalInformationSectionFieldsVisibility,
            profileNullCleared.additionalInformationSectionFieldsEditability
        )

        profileComponentFragmentMainBinding.profileComponentMainSectionAdditionalInfo.profileComponentAdditionalInfoSectionHeader.setOnClickListener(
            clickListener
        )

        if (allHidden(additionInfoArrayVisibilityMatrix)) {
            profileComponentFragmentMainBinding.profileComponentMainSectionAdditionalInfo.profileComponentClAdditionalInfo.visibility =
                View.GONE
        } else {
            profileComponentFragmentMainBinding.profileComponentMainSectionAdditionalInfo.profileComponentClAdditionalInfo.visibility =
                View.VISIBLE
            setSectionEditDescription(
                profileComponentFragmentMainBinding.profileComponentMainSectionAdditionalInfo.profileComponentAdditionalInfoSectionHeader,
                R.string.bbprofile_component_ax_edit_additional_information
            )
            profileComponentFragmentMainBinding.profileComponentMainSectionAdditionalInfo.profileComponentAdditionalInformationSection.updateUi(
                additionalInfoArray,
                additionInfoArrayVisibilityMatrix, clickListener
            )
        }
    }

    private fun fillDataForBasicInfoSubsection(
        profile: Profile
    ) {
        val clickListener = getClickListener(ScreenTypes.BASIC_INFORMATION_DIALOG)
        profileComponentFragmentMainBinding.profileComponentMainSectionBasicInfo.profileComponentBasicInfoSectionHeader.setOnClickListener(
            clickListener
        )

        val basicInfoPermissionVisibilityArray =
            profile.fieldPermissionsNullCleared.basicInformationSectionFieldsVisibility

        val basicInfoPermissionEditabilityArray =
            profile.fieldPermissionsNullCleared.basicInformationSectionFieldsEditability

        // A missing verification block is replaced by an empty one so the checks below never see
        // null.
        val emailBlock = profile.emailVerificationDetails ?: EmailVerificationDetails()
        // The flag is false only when the block is non-empty, its status asks for a banner and it
        // has not expired; in every other case it is true.
        val shouldShowEmailBanner = !(
            !emailBlock.isNullOrEmpty() &&
            emailBlock.status.shouldShowBanner &&
            !emailBlock.isExpired
        )

        // When the flag is false, the new email address is appended as a fourth string and
        // dereferenced with !!. This relies on a non-empty verification block carrying that
        // address.
        val listOfStrings = if (shouldShowEmailBanner) {
            arrayOf(profile.firstName!!, profile.lastName!!, profile.email!!)
        } else {
            arrayOf(
                profile.firstName!!, profile.lastName!!, profile.email!!,
                profile.emailVerificationDetails!!.newEmailAddress!!
            )
        }

        // Only indices 0 to 2 get statuses. Index 1 of listOfStrings is the last name, paired with
        // the entry at index 1 of the arrays.
        val firstNameDisplayedStatus = ProfileUtils.getVisibilityStatus(listOfStrings[0], basicInfoPermissionVisibilityArray[0], basicInfoPermissionEditabilityArray[0])
        val middleNameDisplayedStatus = ProfileUtils.getVisibilityStatus(listOfStrings[1], basicInfoPermissionVisibilityArray[1], basicInfoPermissionEditabilityArray[1])
        val emailDisplayedStatus = ProfileUtils.getVisibilityStatus(listOfStrings[2], basicInfoPermissionVisibilityArray[2], basicInfoPermissionEditabilityArray[2])

        val basicInfoPermissionVisibility = arrayOf(
            firstNameDisplayedStatus,
            middleNameDisplayedStatus,
            emailDisplayedStatus
        )

        with(profileComponentFragmentMainBinding.profileComponentMainSectionBasicInfo) {
            setSectionEditDescription(
                profileComponentBasicInfoSectionHeader,
                R.string.bbprofile_component_ax_edit_basic_information
            )
            profileComponentSectionNameEmail.updateUi(
                listOfStrings, basicInfoPermissionVisibility, clickListener, shouldShowEmailBanner
            )
            // The banner's action resends the verification email through the presenter for this
            // profile.
            profileComponentSectionNameEmail.updateBanner(emailBlock, shouldShowEmailBanner) { resendEmail(
                profile
            ) }
        }
        // The sub-sections read the userProfile field rather than the parameter; onProfileLoaded
        // passes that same field, so both are the same object.
        fillDataForPronunciationSubSection(userProfile)
        fillDataForPasswordSubsection(userProfile)
        fillDataForPronounsSubsection(
            userProfile, basicInfoPermissionVisibilityArray,
            basicInfoPermissionEditabilityArray
        )
        fillDataForAdditionalNameSubSection(
            userProfile, basicInfoPermissionVisibilityArray,
            basicInfoPermissionEditabilityArray
        )
    }

    /**
     * Only the three component types start anything, through component URIs built with no
     * parameters; dialog types fall through untouched, which lets getClickListener call both
     * methods for every type.
     */
    fun navigateToComponent(screenType: ScreenTypes) {

        when (screenType) {
            ScreenTypes.CHANGE_PASSWORD_COMPONENT -> startComponent(
                ComponentUriUtil.buildComponentUri("change_password", null)
            )
            ScreenTypes.ADDITIONAL_NAME_COMPONENT -> startComponent(
                ComponentUriUtil.buildComponentUri("additional_name", null)
            )
            ScreenTypes.PRONOUN_COMPONENT ->
                startComponent(
                    ComponentUriUtil.buildComponentUri("pronoun", null)
                )
            else -> {
            }
        }
    }

    fun openDialog(screenType: ScreenTypes) {
        val bundle = Bundle()
        // Every dialog receives the current userProfile under KEY_PROFILE_DATA.
        bundle.putParcelable(KEY_PROFILE_DATA, userProfile)
        when (screenType) {
            ScreenTypes.BASIC_INFORMATION_DIALOG -> {
                BasicInformationDialog.newInstance(bundle)?.let { dialog ->
                    dialog.show(childFragmentManager, dialog.tag)
                }
            }
            ScreenTypes.RECORD_PRONUNCIATION_DIALOG -> {
                // Kept in the field so that checkAudioPermission and the permission callback can
                // start this dialog's timer. The !! throws if newInstance returns null, whereas
                // the other dialogs are skipped in that case.
                recordAudioDialog = RecordPronunciationDialog.newInstance(bundle)!!
                recordAudioDialog.show(childFragmentManager, recordAudioDialog.tag)
            }
            ScreenTypes.ADDITIONAL_INFORMATION_DIALOG -> {
                AdditionalInformationDialog.newInstance(bundle)?.let { dialog ->
                    dialog.show(childFragmentManager, dialog.tag)
                }
            }
            ScreenTypes.CONTACT_INFORMATION_DIALOG -> {
                ContactInformationDialog.newInstance(bundle)?.let { dialog ->
                    dialog.show(childFragmentManager, dialog.tag)
                }
            }
            ScreenTypes.JOB_INFORMATION_DIALOG -> {
                JobInformationDialog.newInstance(bundle)?.let { dialog ->
                    dialog.show(childFragmentManager, dialog.tag)
                }
            }
            else -> {
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The nested pronunciation binding is reached through the main binding and must be
        // captured before any fill or playback method runs.
        profileComponentFragmentMainBinding = ProfileComponentFragmentMainBinding.inflate(inflater, container, false)
        mViewer = this
        profileComponentFragmentSubSectionPronunciationBinding =
            profileComponentFragmentMainBinding.profileComponentMainSectionBasicInfo
                .profileComponentPronunciation.profileComponentFragmentSubSectionPronunciationBinding
        return profileComponentFragmentMainBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(resources.getString(R.string.bbprofile_component_main_layout_title))
        toolbar?.hideNavigationIcon(false)
        updateTabletPadding()
        // Any value emitted by the more-options menu's LiveData stops playback. The observer is
        // bound to the view lifecycle, so it ends with the view.
        BbKitBottomMoreOptionsMenu.getIsMenuOpenLiveData()
            .observe(viewLifecycleOwner) { stopPlayingPronunciation() }
        (mPresenter as ProfileFragmentPresenter?)?.loadProfileScreen()
    }

    /**
     * Reloads after events run this again over the same views, so each fill method sets visibility
     * and listeners again. Basic info runs first because its sub-sections read userProfile.
     */
    override fun onProfileLoaded(inputProfile: Profile) {
        userProfile = inputProfile.nullCleared()

        fillDataForBasicInfoSubsection(userProfile)
        fillDataForAdditionalInfoSubsection(userProfile, inputProfile)
        fillDataForContactInfoSubsection(userProfile)
        fillDataForJobInfoSubsection(userProfile)

    }

    /**
     * Sets the accessibility description of a section's edit icon; the description is null when
     * the fragment has no context.
     */
    fun setSectionEditDescription(view: BbProfileSectionHeaderView, resId: Int) {
        view.binding.apply {
            profileComponentIvSectionHeaderEdit.contentDescription =
                context?.let { context ->
                    context.resources?.let { resources ->
                        resources.getString(resId)
                    }
                }
        }
    }

    /**
     * The local file URI comes from FileDownloaderScopedStorage. When it is empty the VideoView is
     * left unconfigured, but start is still attempted inside the try, and any exception is only
     * logged.
     */
    override fun playPronunciation() {
        with(profileComponentFragmentSubSectionPronunciationBinding.profileComponentVwPronunciation) {
            val audioUri = FileDownloaderScopedStorage.fetchFileUri(context)
            if (audioUri.isNotEmpty()) {
                val uri = Uri.parse(audioUri)
                val mediaController = MediaController(context)
                setVideoURI(uri)
                mediaController.visibility = View.GONE
                setMediaController(mediaController)
                setOnPreparedListener { mediaPlayer -> mediaPlayer.setVolume(100f, 100f) }
                // Returning true marks the error as handled, so VideoView does not show its own
                // error dialog, and playback is stopped.
                setOnErrorListener { _, _, _ ->
                    stopPlayback()
                    true
                }
                requestFocus()

            }
            try {
                start()
            } catch (e: Exception) {
                Logr.debug("File ${e.message}")
            }

        }
    }

    /**
     * A no-op when nothing is playing, so the lifecycle callbacks and the menu observer can all
     * call it freely.
     */
    override fun stopPlayingPronunciation() {
        with(profileComponentFragmentSubSectionPronunciationBinding.profileComponentVwPronunciation) {
            if (isPlaying) {
                stopPlayback()
            }
        }
    }

    /**
     * Returns null when the fragment is detached; otherwise it returns the activity's root content
     * view, used as the snackbar parent.
     */
    fun getContentView(): View? {
        if (activity == null)
            return null
        return requireActivity().findViewById(android.R.id.content)
    }

    override fun getPronunciationFileName(): String {
        return PRONUNCIATION_FILE_NAME
    }

    override fun hasReadExternalStoragePermission(): Boolean {
        return true
    }

    /**
     * Returns false when there is no context. Otherwise a fresh delegate built with this fragment
     * and the two request codes checks RECORD_AUDIO.
     */
    override fun hasRecordAudioPermission(): Boolean {
        val delegate = context?.let {
            PermissionCheckDelegate(it, this, REQUEST_PERMISSION, REQUEST_SETTING_PERMISSION)
        }
        return delegate?.checkPermission(recordAudioPermissions) ?: false
    }

    override fun hasWriteExternalStoragePermission(): Boolean {
        return true
    }

    /**
     * True when a pronunciation URL exists and either no local URI is stored or the named file is
     * absent. For example, a URL with a stored URI but no file on disk gives true; an empty URL
     * always gives false.
     */
    override fun shouldDownloadFile(): Boolean {
        return userProfile.pronunciationUrl!!.isNotEmpty() && (FileDownloaderScopedStorage.fetchFileUri(context).isEmpty() || !FileDownloaderScopedStorage.isFileExists(
            context, getPronunciationFileName()
        ))
    }

    @SuppressLint("VisibleForTests")
    override fun downloadPronunciationFile() {
        // Unlike downloadPronunciation, completion here calls triggerPlayNow, so playback follows
        // the download.
        FileDownloaderScopedStorage { triggerPlayNow() }
            .downloadFile(context, userProfile.pronunciationUrl, getPronunciationFileName())
    }

    /**
     * Only tablets are changed: landscape gets 130 dp of horizontal padding converted to pixels,
     * and portrait resets it to zero. Phones keep the layout's own padding. It runs again on every
     * configuration change.
     */
    fun updateTabletPadding() {
        if (DeviceUtil.isTablet(activity)) {
            if (!DeviceUtil.isPortrait(activity)) {
                val padding = PixelUtil.getPXFromDIP(activity, 130f)
                profileComponentFragmentMainBinding.root.setPadding(padding, 0, padding, 0)
            } else {
                profileComponentFragmentMainBinding.root.setPadding(0, 0, 0, 0)
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateTabletPadding()
    }

    /**
     * Gives the snackbars an anchor at the bottom navigation bar. The cast throws
     * ClassCastException unless the host is a NavigationActivity or the fragment is detached.
     */
    fun getSnackBarView(): View? {
        return (activity as NavigationActivity?)?.bottomNavigationView
    }

    override fun onStart() {
        super.onStart()
        // EventBus throws if an object registers twice, so the check keeps repeated onStart calls
        // from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onPause() {
        super.onPause()
        Logr.debug("Alex Android 14", "On Pause called")
        // Playback stops whenever the fragment leaves the foreground; onStop repeats the call,
        // which is harmless because stopping is a no-op when idle.
        stopPlayingPronunciation()
    }

    override fun onStop() {
        super.onStop()
        Logr.debug("Alex Android 14", "On Pause called")
        stopPlayingPronunciation()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering also happens in onDestroyView, so events arrive while stopped only if the view exists.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // clear unsubscribes pending work but keeps the CompositeSubscription usable for a later
        // view, unlike unsubscribe.
        subscriptions.clear()
        // onStart registers again once a new view exists.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Receives update results while registered. Success events show a snackbar, and all of them
     * except a pronoun request reload the profile; failures show a server error bar.
     */
    @Subscribe
    fun onProfileUpdationEvent(profileUpdateEventModel: ProfileUpdateEventModel) {
        when (profileUpdateEventModel.eventType) {
            ProfileUpdateEventType.UPDATE_SUCCESS -> {
                BbKitSnackBar.showMessage(
                    activity,
                    getContentView(),
                    getString(bbkitR.string.bbkit_profile_updated_successfully),
                    getSnackBarView(),
                    Gravity.CENTER
                )
                (mPresenter as ProfileFragmentPresenter?)?.loadProfileScreen()
            }
            ProfileUpdateEventType.PRONOUN_ADDED_SUCCESS -> {
                BbKitSnackBar.showMessage(
                    activity,
                    getContentView(),
                    getString(bbkitR.string.bbkit_snackbar_pronoun_added),
                    getSnackBarView(),
                    Gravity.CENTER
                )
                (mPresenter as ProfileFragmentPresenter?)?.loadProfileScreen()
            }
            // A pronoun request only notifies the user and does not reload the profile.
            ProfileUpdateEventType.PRONOUN_REQUESTED_SUCCESS -> {
                BbKitSnackBar.showMessage(
                    activity,
                    getContentView(),
                    getString(bbkitR.string.bbkit_snackbar_request_sent_to_admin),
                    getSnackBarView(),
                    Gravity.CENTER
                )

            }
            ProfileUpdateEventType.UPDATE_FAILURE,
            ProfileUpdateEventType.PRONOUN_ADDED_FAILURE -> {
                showErrorBar(BbKitErrorInfo.SERVER_ERROR)
            }
            ProfileUpdateEventType.PRONUNCIATION_SHOW_LOADING -> {
                mViewer.showLoading()
            }
            ProfileUpdateEventType.AUDIO_UPDATED_SUCCESS -> {
                (mPresenter as ProfileFragmentPresenter?)?.loadProfileScreen()
                mViewer.loadingFinished()
                BbKitSnackBar.showMessage(
                    activity,
                    getContentView(),
                    getString(bbkitR.string.bbkit_snackbar_name_pronounciation_recorded),
                    getSnackBarView(),
                    Gravity.CENTER
                )
                // observeOn(Schedulers.io()) moves the single empty emission to an io thread, so
                // downloadPronunciation runs off the main thread. Errors are dropped by the empty
                // handler, and the subscription is kept so that onDestroyView can cancel it.
                Observable.just("")
                    .observeOn(Schedulers.io())
                    .subscribe({
                        downloadPronunciation()
                    }, {
                    }).let {
                        subscriptions.add(
                            it
                        )
                    }
            }
            ProfileUpdateEventType.AUDIO_UPDATED_FAILURE -> {
                mViewer.loadingFinished()
            }
            // Offline shows both the shared offline bar and this fragment's own error bar.
            ProfileUpdateEventType.OFFLINE -> {
                showOfflineBarIfNotConnectedToInternet()
                showErrorBar(BbKitErrorInfo.OFFLINE_ERROR)
            }
            else -> {}
        }
    }

    override fun onResume() {
        super.onResume()
        // Logs a landing-page analytics event on every resume, not just the first.
        AnalyticsUtil.logAnalyticsEventForLandingPages(AnalyticsConstants.NavigationItemType.PROFILE)
    }

    @SuppressLint("VisibleForTests")
    override fun onRequestPermissionsGranted(permissions: Array<out String>) {
        super.onRequestPermissionsGranted(permissions)
        // Only the first granted permission is compared with RECORD_AUDIO. A match starts the
        // timer, so recordAudioDialog must already have been opened.
        val isRecordPermissionGranted =  permissions[0] == recordAudioPermissions[0]
        if(isRecordPermissionGranted){
            recordAudioDialog.startTimer()
        }
    }

    /**
     * Both dialog texts return null when the fragment has no context or resources.
     */
    override fun getRequestPermissionDialogTitle(permissions: Array<out String>): String? {
        if (context != null && context?.resources != null) {
            return context?.resources?.getString(R.string.bbprofile_component_runtime_permission_hint_dialog_title);
        }
        return null;
    }

    override fun getRequestPermissionDialogMessage(permissions: Array<out String>): String? {
        if (context != null && context?.resources != null) {
            return context?.resources?.getString(R.string.bbprofile_component_runtime_permission_hint_dialog_storage_camera_msg);
        }
        return null;
    }

    companion object {
        const val KEY_PROFILE_DATA = "profile_data"
        const val PRONUNCIATION_FILE_NAME = "pronunciationaudio.mp3"

        /**
         * True when every entry is GONE. An empty array also yields true, because 0 equals 0.
         */
        private fun allHidden(integers: Array<Int>) =
            integers.filter { it == View.GONE }.size == integers.size
    }
}
