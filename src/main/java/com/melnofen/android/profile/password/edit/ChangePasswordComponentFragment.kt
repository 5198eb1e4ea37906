/*
 * Runs the change-password screen and, when opened with the password_expired argument, the
 * expired-password flow. onViewCreated wires three password fields, the save button and a rule
 * checklist; onPasswordValidationLoad stores the policy model that meetsAllRequirements and the
 * checklist read. The save button is enabled only when every required rule flag and the
 * confirmation match hold. Between onStart and onStop the fragment is subscribed to
 * PasswordExpiredEvent on the default EventBus. Each incoming flag opens one dialog, and the
 * user's answer is posted back as a new PasswordExpiredEvent. Many fields are lateinit, so methods
 * that read them need the matching setup step to have run first.
 */
package com.melnofen.android.profile.password.edit

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import com.melnofen.android.appkit.navigation.Component
import com.melnofen.android.appkit.navigation.fragment.ComponentFragment
import com.melnofen.android.appkit.navigation.tools.ComponentURI
import com.melnofen.android.appkit.util.CommonUtil
import com.melnofen.android.base.BbBaseApplication
import com.melnofen.android.profile.ProfileComponentPresenter
import com.melnofen.android.profile.ProfileDataProvider
import com.melnofen.android.profile.bottomsheet.ProfileUpdateEventModel
import com.melnofen.android.profile.data.PasswordValidationModel
import com.melnofen.android.profile.data.Profile
import com.melnofen.android.profile.data.nullCleared
import com.melnofen.android.profile.databinding.ProfileComponentChangePasswordBinding
import com.melnofen.android.profile.password.ChangePasswordViewer
import com.melnofen.android.profile.utils.ProfileUtils
import com.melnofen.android.profile.view.BbProfileSectionTextItemView
import com.melnofen.android.profile.view.ProfileUpdateEventType
import com.melnofen.mobile.android.bbfoundation.data.PasswordExpiredEvent
import com.melnofen.mobile.android.bbfoundation.log.Logr
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil
import com.melnofen.mobile.android.bbfoundation.util.PixelUtil
import com.melnofen.mobile.android.bbfoundation.util.StringUtil
import com.melnofen.mobile.android.bbkit.R
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog
import com.melnofen.mobile.android.bbkit.view.BbKitButton
import com.melnofen.mobile.android.bbkit.view.BbKitEditText
import com.melnofen.mobile.android.bbkit.view.BbKitErrorBar
import com.melnofen.mobile.android.bbkit.view.BbKitErrorInfo
import com.newrelic.agent.android.instrumentation.Instrumented
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONObject
import java.io.IOException
import unnamed.DialogDismissListener
import unnamed.DismissListener
import unnamed.GlobalLayoutListener
import unnamed.PasswordFieldFocusListener
import unnamed.SwitchOnClickListener
import unnamed.TouchIdConfirmClickListener

/**
 * Acts as the presenter's ChangePasswordViewer. The presenter calls the override methods, and the
 * fragment drives the presenter through mPresenter.
 */
@Instrumented
class ChangePasswordComponentFragment : ComponentFragment<ProfileComponentPresenter>(), ChangePasswordViewer {
    /**
     * Taken from the section views in onViewCreated via ProfileUtils, so they are unusable before
     * the view exists.
     */
    lateinit var newPasswordField: BbKitEditText
    lateinit var confirmPasswordField: BbKitEditText
    lateinit var oldPasswordField: BbKitEditText

    /**
     * Created in onViewCreated and attached only to the new and confirm fields; the old-password
     * field gets no text watcher.
     */
    lateinit var newPasswordTextWatcher: TextWatcher
    lateinit var confirmPasswordTextWatcher: TextWatcher

    lateinit var newPasswordView: BbProfileSectionTextItemView
    lateinit var confirmPasswordView: BbProfileSectionTextItemView
    lateinit var oldPasswordView: BbProfileSectionTextItemView

    /**
     * At most one bar is on screen: both showing methods dismiss the previous bar before replacing
     * it.
     */
    private var errorBar: BbKitErrorBar? = null

    /**
     * Added to the root view's tree in onViewCreated and removed from the same tree in
     * onDestroyView.
     */
    private lateinit var globalLayoutListener: GlobalLayoutListener

    /**
     * Assigned only in onPasswordValidationLoad. Reading it earlier throws, except that
     * meetsAllRequirements returns before touching it while isLengthValid is false.
     */
    lateinit var validationModel : PasswordValidationModel
    /**
     * All rule flags start false, so the save button stays disabled and every checklist icon shows
     * unmet until they are set.
     */
    var isSameAsConfirmPassword = false
    var isLengthValid = false
    var hasNumber = false
    var hasUpperCase = false
    var hasLowerCase = false
    var hasSpecialChar = false

    /**
     * Set from the fragment arguments in onViewCreated; it decides between the expired-password
     * layout and flow and the normal one.
     */
    var isPasswordExpired = false
    /**
     * isSamePassword compares these two; an empty value on either side counts as not the same.
     */
    var bufferedPassword = ""
    var currentPassword = ""
    /**
     * Assigned in showDialogLoading; dismissDialogLoading throws if it runs before any call to
     * showDialogLoading.
     */
    private lateinit var mLoadDetailDialog: BbKitAlertDialog
    lateinit var binding: ProfileComponentChangePasswordBinding

    lateinit var saveButton : BbKitButton

    lateinit var userProfile: Profile

    /**
     * Lets showDialogLoading find and reuse a loading dialog that the fragment manager already
     * holds.
     */
    private val dialogTag = "change_password_tag"

    private val tosProtocolDir = "tos_protocol"
    private val tosAssetPathPrefix = "file:///android_asset/$tosProtocolDir/"
    /**
     * With an embedded version of 3, this formats to tos_protocol_3-en.html, the fallback file
     * name.
     */
    private val tosFileFormat = "${tosProtocolDir}_%s-en.html"
    /**
     * Java's Locale can report Hebrew as iw, while asset names use he, so getTosFilePath maps one
     * to the other.
     */
    private val legacyHebrewCode = "iw"
    private val hebrewCode = "he"

    /**
     * Parsed only when a showAgree event arrives. go2InstitutionalPolicy, getJsScript,
     * hasInstitutionalPolicyUrl and shouldOverrideUrlLoading all need that to have happened first.
     */
    private lateinit var institutionalPolicy: JSONObject

    override fun createPresenter(): ProfileComponentPresenter {
        // The cast throws ClassCastException if the data provider is not a ProfileDataProvider.
        return ProfileComponentPresenter(this, getDataProvider() as ProfileDataProvider)
    }

    internal fun concurrentPopupConfirmed() {
        // Posts the same yes confirmation that expiredEventTriggered sends when it has no fragment
        // manager to show the concurrent-session dialog.
        val event = PasswordExpiredEvent()
        event.concurrentConfirmation = "yes"
        EventBus.getDefault().post(event)
    }

    /**
     * Passed as the callback to updateUi for all three password sections. A true argument enables
     * saving only if isDataValid also holds, and it then clears the error icon and required text
     * on the new and confirm sections but not the old one.
     */
    internal fun enableDisableSaveButton(enabled: Boolean) {
        if (enabled && isDataValid()) {
            saveButton.isEnabled = enabled
            newPasswordView.binding.profileComponentIvError.visibility = View.GONE
            newPasswordView.binding.profileComponentTvRequiredText.visibility = View.GONE
            confirmPasswordView.binding.profileComponentIvError.visibility = View.GONE
            confirmPasswordView.binding.profileComponentTvRequiredText.visibility = View.GONE
            return
        }
        saveButton.isEnabled = false
    }

    //Pick the TOS asset that best matches the current locale, falling back to the default file
    internal fun getTosFilePath(): String {
        // For en_US this gives language en and country US, so localeCode becomes en-US; with no
        // country it is just the language, for example he.
        val locale = resources.configuration.locale
        var language = locale.language
        val country = locale.country
        if (StringUtil.equals(legacyHebrewCode, language)) {
            language = hebrewCode
        }
        val localeCode = if (!StringUtil.isEmpty(country)) "$language-$country" else language
        // If listing the assets fails, fileNames is null and the default file name below is used.
        val fileNames = try {
            resources.assets.list(tosProtocolDir)
        } catch (e: IOException) {
            Logr.error("ChangePasswordComponentFragment", "Exception caught", e)
            null
        }
        // The default name is built from the presenter's embedded TOS version and is kept when
        // nothing in the listing matches.
        var fileName = String.format(tosFileFormat, mPresenter?.getEmbeddedTosVersion())
        var exactMatch: String? = null
        var prefixMatch: String? = null
        var languageMatch: String? = null
        if (fileNames != null) {
            for (name in fileNames) {
                if (name != null && name.contains("-") && name.contains(".")) {
                    // The locale is the text between the first hyphen and the last dot:
                    // tos_protocol_3-en-GB.html gives en-GB. The tos_protocol prefix has no
                    // hyphen.
                    val fileLocale = name.substring(name.indexOf('-') + 1, name.lastIndexOf('.'))
                    // An exact match ends the search at once; prefix and language matches keep the
                    // last qualifying name in listing order.
                    if (localeCode == fileLocale) {
                        exactMatch = name
                        break
                    }
                    // With localeCode en-US, a file locale of en matches here. With localeCode zh,
                    // a file locale of zh-TW also matches, since the test goes both ways.
                    if (localeCode.startsWith(fileLocale) || fileLocale.startsWith(localeCode)) {
                        prefixMatch = name
                    } else if (localeCode.contains("-") && fileLocale.contains("-")) {
                        val localeLanguage = localeCode.substring(0, localeCode.indexOf('-'))
                        val fileLanguage = fileLocale.substring(0, fileLocale.indexOf('-'))
                        if (localeLanguage == fileLanguage) {
                            languageMatch = name
                        }
                    }
                }
            }
        }
        // The precedence is exact match, then prefix match, then language match, then the
        // versioned default.
        if (!StringUtil.isEmpty(exactMatch)) {
            fileName = exactMatch!!
        } else if (!StringUtil.isEmpty(prefixMatch)) {
            fileName = prefixMatch!!
        } else if (!StringUtil.isEmpty(languageMatch)) {
            fileName = languageMatch!!
        }
        return tosAssetPathPrefix + fileName
    }

    internal fun go2InstitutionalPolicy() {
        // Without an mTitle key nothing opens. When it exists, the help component opens modally
        // with type institutionalPolicy and that title.
        if (institutionalPolicy.has("mTitle")) {
            val title = institutionalPolicy.getString("mTitle")
            val uri = ComponentURI.obtain()
                .append(
                    ComponentURI.PathSegment.obtain("help")
                        .parameter("type", "institutionalPolicy")
                        .parameter("title", title)
                        .build(),
                    Component.Mode.MODAL
                ).build()
            startComponent(uri)
        }
    }

    internal fun isDataValid(): Boolean {
        // Requires both the policy rules and the confirmation match. meetsAllRequirements ignores
        // isSameAsConfirmPassword, so it is checked separately here.
        return meetsAllRequirements() && isSameAsConfirmPassword
    }

    internal fun isSamePassword(): Boolean {
        // Two empty values return false rather than counting as equal passwords.
        if (currentPassword != "" && bufferedPassword != "") {
            return currentPassword == bufferedPassword
        }
        return false
    }

    internal fun shouldOverrideUrlLoading(url: String): Boolean {
        // The non-empty check matters because an empty prefix would match every URL. True means
        // the URL starts with the policy URL; false covers everything else.
        if (hasInstitutionalPolicyUrl()) {
            if (url.startsWith(institutionalPolicy.getString("mInstitutionalPolicyUrl"))) {
                return true
            }
        }
        return false
    }

    internal fun updateUiBasedOnDataValidity() {
        // Updates all six icons even when a rule's row is hidden because the policy does not
        // require it.
        binding.profileComponentTvPaswordConditionLength.updateIcon(isLengthValid)
        binding.profileComponentTvPaswordConditionNumber.updateIcon(hasNumber)
        binding.profileComponentTvPaswordConditionLowercase.updateIcon(hasLowerCase)
        binding.profileComponentTvPaswordConditionUppercase.updateIcon(hasUpperCase)
        binding.profileComponentTvPaswordConditionSpecialChar.updateIcon(hasSpecialChar)
        binding.profileComponentTvPaswordConditionMatchPassword.updateIcon(isSameAsConfirmPassword)
    }

    override fun dismissDialogLoading() {
        // Dismisses only if visible, and allows state loss, so it does not fail after the host
        // state has been saved.
        if (mLoadDetailDialog.isVisible) {
            mLoadDetailDialog.dismissAllowingStateLoss()
        }
    }

    /**
     * Delivered only while registered, which is between onStart and onStop. Only the first set
     * flag is handled, in this order: close, concurrent, save password, agree, touch id. Every
     * branch first removes the loading dialog.
     */
    @Subscribe
    fun expiredEventTriggered(expiryEvent: PasswordExpiredEvent) {
        if (expiryEvent.closeExpiredPassword) {
            dismissDialogLoading()
            // Closing the expired-password flow finishes the screen without posting any
            // confirmation.
            finish()
        } else if (expiryEvent.showConcurrent) {
            dismissDialogLoading()
            val dialog = BbKitAlertDialog.createAlertDialog(
                0,
                getString(R.string.bbkit_additional_device_logout),
                getString(
                    R.string.bbkit_additional_device_logout_description,
                    expiryEvent.concurrentLimit
                ),
                null,
                R.string.bbkit_continue,
                0
            ).apply {
                this.setTitleAlignment(4)
                isCancelable = false
                setCanceledOnTouchOutside(false)
            }
            val fm = fragmentManager
            // With no fragment manager the dialog cannot be shown, so the concurrent logout is
            // confirmed with yes straight away.
            if (fm == null) {
                val event = PasswordExpiredEvent()
                event.concurrentConfirmation = "yes"
                EventBus.getDefault().post(event)
            } else {
                dialog.show(fm, "modal_dialog_alert")
                dialog.setAlertDialogListener(ConcurrentSessionDialogListener(this, dialog))
                dialog.setOnDismissListener(DialogDismissListener(dialog, 0))
            }
        } else if (expiryEvent.showSavePassword) {
            dismissDialogLoading()
            var title = getString(
                R.string.bbkit_save_manage_account_title,
                getString(if (CommonUtil.isInstructor()) R.string.bbkit_instructor_appname else R.string.bbkit_blackboard_appname)
            )
            var positiveButtonText = R.string.bbkit_save_manage_account_save
            var message = getString(R.string.bbkit_save_manage_account_msg)
            // The update variant swaps the title, message and positive button text; the cancel
            // button stays the same.
            if (expiryEvent.isUpdate) {
                title = getString(
                    R.string.bbkit_update_manage_account_title,
                    getString(if (CommonUtil.isInstructor()) R.string.bbkit_instructor_appname else R.string.bbkit_blackboard_appname)
                )
                positiveButtonText = R.string.bbkit_save_manage_account_update
                message = getString(R.string.bbkit_update_manage_account_msg)
            }
            val dialog = BbKitAlertDialog.createAlertDialog(
                0,
                title,
                message,
                null,
                positiveButtonText,
                R.string.bbkit_alert_dialog_title_cancel
            ).apply { setTitleAlignment(4) }
            val fm = fragmentManager
            // With no fragment manager the save-credentials prompt is answered no.
            if (fm == null) {
                savePasswordConfirmation("no")
            } else {
                dialog.show(fm, "modal_dialog_alert")
                dialog.setAlertDialogListener(SaveAlertDialogListener(this, dialog))
                dialog.setOnDismissListener(DialogDismissListener(dialog, 1))
            }
        } else if (expiryEvent.showAgree) {
            dismissDialogLoading()
            //Display Dialog with TOS content
            institutionalPolicy = JSONObject(expiryEvent.institutionPolicyData)
            try {
                // If the fragment is not visible, no agreement dialog is shown and no confirmation
                // is posted.
                if (isVisible) {
                    val bbkitAlertDialog = BbKitAlertDialog.createCustomDialog(
                        com.melnofen.android.profile.R.layout.profile_component_tos_protocol_view, R.string.bbkit_tos_agree,
                        R.string.bbkit_tos_disagree
                    ).apply {
                        // Cancelling by back or outside touch is turned off, so the dialog closes
                        // only through its agree or disagree buttons.
                        setCustomViewStateChangeListener(AgreeTosStateChangeListener(this@ChangePasswordComponentFragment))
                        setAlertDialogListener(
                            AgreeTosAlertDialogListener(
                                this@ChangePasswordComponentFragment,
                                this
                            )
                        )
                        isCancelable = false
                        setCanceledOnTouchOutside(false)
                    }
                    bbkitAlertDialog.show(requireFragmentManager(), "Agreement")
                }
            } catch (e: Exception) {
                toAgreeConfirmation("no")
            }
        } else if (expiryEvent.showTouchId) {
            dismissDialogLoading()
            // Shown only while the fragment has an activity; otherwise the touch id prompt is
            // skipped without any event.
            activity?.let {
                val alertDialog = AlertDialog.Builder(it)
                        .setMessage(R.string.bbkit_use_touch_id_alert_message)
                        .setCancelable(false)
                        .setPositiveButton(
                                R.string.bbkit_btn_alert_continue,
                                TouchIdConfirmClickListener(this, 0)
                        )
                        .setNegativeButton(
                                R.string.bbkit_alert_dialog_title_cancel,
                                TouchIdConfirmClickListener(this, 1)
                        )
                        .create()
                alertDialog.setTitle(R.string.bbkit_use_touch_id_alert_title)
                alertDialog.show()
            }
        }
    }

    fun getJsScript() : String {
        // A missing mTitle or mInstitutionalPolicyUrl key becomes an empty string, which is passed
        // on to the script.
        val title = if (institutionalPolicy.has("mTitle")) {
            institutionalPolicy.getString("mTitle")
        } else ""
        val url = if (institutionalPolicy.has("mInstitutionalPolicyUrl")) {
            institutionalPolicy.getString("mInstitutionalPolicyUrl")
        } else ""

        // The script takes the first element with class WordSection1 and clones its last child
        // twice. checkClonedElement keeps each clone's first span and removes later spans, or
        // their non-span parents. One clone gets the title in bold; in the other, the first span
        // is replaced by a link whose href and text are the URL. Both are appended.
        return "function appendInstitutionPolicy(title, url) {\n" +
                "            var root = document.getElementsByClassName('WordSection1').item(0);\n" +
                "            var lastChild = root.lastElementChild;\n" +
                "            var titleChild = lastChild.cloneNode(true);\n" +
                "            checkClonedElement(titleChild);\n" +
                "            appendTitleElement(root, titleChild, title);\n" +
                "            var linkChild = lastChild.cloneNode(true);\n" +
                "            checkClonedElement(linkChild);\n" +
                "            appendLinkElement(root, linkChild, url);\n" +
                "        }\n" +
                "\n" +
                "        function appendTitleElement(root, titleElement, title) {\n" +
                "            var spanElement = titleElement.getElementsByTagName('span')[0];\n" +
                "            spanElement.innerText = title;\n" +
                "            var oriInnerHTML = titleElement.innerHTML;\n" +
                "            titleElement.innerHTML = '<b>' + oriInnerHTML + '</b>';\n" +
                "            root.appendChild(titleElement);\n" +
                "        }\n" +
                "\n" +
                "        function appendLinkElement(root, linkElement, url) {\n" +
                "            var spanElementToRemove = linkElement.getElementsByTagName('span')[0];\n" +
                "            var linkParent = spanElementToRemove.parentElement;\n" +
                "            var aElement = document.createElement('a');\n" +
                "            aElement.style = spanElementToRemove.style;\n" +
                "            aElement.href = url;\n" +
                "            aElement.text = url;\n" +
                "            linkParent.replaceChild(aElement, spanElementToRemove);\n" +
                "            root.appendChild(linkElement);\n" +
                "        }\n" +
                "\n" +
                "        function checkClonedElement(clonedElement) {\n" +
                "            var spanElementArray = clonedElement.getElementsByTagName('span');\n" +
                "            var elementToRemoveArray = [];\n" +
                "            if (spanElementArray.length > 1) {\n" +
                "                for (var i = 1; i < spanElementArray.length; i++) {\n" +
                "                    var elementToRemove = spanElementArray[i];\n" +
                "                    var elementParentToRemove = elementToRemove.parentElement;\n" +
                "                    if (elementParentToRemove == null || elementParentToRemove == clonedElement) {\n" +
                "                        elementToRemoveArray.push(elementToRemove);\n" +
                "                    } else {\n" +
                "                        if (elementParentToRemove.tagName.toLowerCase() === 'span') {\n" +
                "                            continue;\n" +
                "                        }\n" +
                "                        elementToRemoveArray.push(elementParentToRemove);\n" +
                "                    }\n" +
                "                }\n" +
                "                for (var i = 0; i < elementToRemoveArray.length; i++) {\n" +
                "                    clonedElement.removeChild(elementToRemoveArray[i]);\n" +
                "                }\n" +
                "            }\n" +
                "        }" +
                "appendInstitutionPolicy('${escapeJsString(title)}', '${escapeJsString(url)}');"
    }

    //Escapes a value for use inside a single-quoted JavaScript string
    private fun escapeJsString(value: String): String {
        // Backslashes are doubled first, so the backslashes added by the later replacements are
        // not doubled again; for example, it's becomes it\'s.
        return value.replace("\\", "\\\\")
                .replace("'", "\\'")
                .replace("\n", "\\n")
                .replace("\r", "\\r")
    }

    internal fun hasInstitutionalPolicyUrl() : Boolean {
        // Both a present key and non-empty text are required; a key holding an empty string counts
        // as no URL.
        return institutionalPolicy.has("mInstitutionalPolicyUrl") &&
                !StringUtil.isEmpty(institutionalPolicy.getString("mInstitutionalPolicyUrl"))
    }

    override fun handlePasswordErrorMsg(errorMsg: String) {
        // Replaces any bar already showing with a critical-style bar anchored to the bottom of the
        // root view.
        errorBar?.dismiss()

        errorBar = BbKitErrorBar(
                BbKitErrorBar.ErrorStyle.CriticalError,
                errorMsg
        )
        errorBar?.showFromBottom(binding.root)
    }

    override fun handlePasswordMismatch() {
        // Falls back to an empty message when detached from a context, and posts to the UI thread
        // so the call works from any thread. With no activity, nothing is shown.
        val sameErrorMsg = context?.getString(com.melnofen.android.profile.R.string.bbprofile_component_old_password_incorrect) ?: ""
        activity?.runOnUiThread(Runnable { handlePasswordErrorMsg(sameErrorMsg) })
    }

    //Check if the new password meets all the rules
    fun meetsAllRequirements() : Boolean {
        // Length is always required. Checking it first also keeps validationModel from being read
        // before it is loaded.
        if(!isLengthValid) return false

        //Rules required by policy with false value should be skipped
        if(validationModel.numericRequired==true && !hasNumber) return false
        // A rule flag that is null in the model counts as not required. For example, if only
        // numericRequired is true, then length plus a digit are enough.
        if(validationModel.lowercaseRequired==true && !hasLowerCase) return false
        if(validationModel.uppercaseRequired==true && !hasUpperCase) return false
        if(validationModel.specialCharsRequired==true && !hasSpecialChar) return false

        return true
    }

    private fun updatePaddingForTablet() {
        // On tablets, landscape gets 130dp of side padding on the root and portrait gets none;
        // phones are left unchanged. It runs again on every configuration change.
        if (DeviceUtil.isTablet(activity)) {
            if (DeviceUtil.isTablet(activity)) {
                if (!DeviceUtil.isPortrait(activity)) {
                    val padding = PixelUtil.getPXFromDIP(activity,130f)
                    binding.root.setPadding(padding,0,padding,0)
                } else {
                    binding.root.setPadding(0,0,0,0)
                }
            }
        }
    }

    private fun setupLoadDetailDialog() {
        // Both loading states show the same submitting text and differ only in their animation
        // array.
        val dialogModalHashMap = HashMap<BbKitAlertDialog.DialogState, BbKitAlertDialog.DialogModal>().apply {
            put(BbKitAlertDialog.DialogState.PREPARE,
                    BbKitAlertDialog.DialogModal(0, R.array.bbkit_dialog_loading_array_prepare, "", getString(R.string.bbkit_submitting),
                            "", 0, 0))
            put(BbKitAlertDialog.DialogState.REPEAT,
                    BbKitAlertDialog.DialogModal(0, R.array.bbkit_dialog_loading_array_repeat, "", getString(R.string.bbkit_submitting),
                            "", 0, 0))
        }

        // Runs for reused dialogs as well, so a dialog found by tag gets this fragment's state map
        // and listeners again. The dialog cannot be cancelled by back or an outside touch.
        mLoadDetailDialog.setDialogModalHashMap(dialogModalHashMap)
        mLoadDetailDialog.setOnDismissListener(DismissListener(3, this))
        mLoadDetailDialog.setAlertDialogListener(LoadDetailDialogListener(this))
        mLoadDetailDialog.isCancelable= false
        mLoadDetailDialog.setCanceledOnTouchOutside(false)
    }

    override fun onConfigurationChanged(newConfig : Configuration) {
        super.onConfigurationChanged(newConfig)
        // Recomputes the tablet padding, since orientation may have changed without the view being
        // recreated.
        this.updatePaddingForTablet()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ProfileComponentChangePasswordBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Asked of the view now: the observer it had when the listener was added is merged into
        // the window's once the view is attached, and no longer holds the listener.
        binding.root.rootView.viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
        super.onDestroyView()
    }

    /**
     * Unregisters again in case onStop did not, so the destroyed fragment no longer receives
     * events.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onPasswordValidationLoad(passwordValidation : PasswordValidationModel) {
        // The length row always stays visible and shows the minimum and maximum length. The other
        // rows appear only when the policy flag is exactly true.
        validationModel = passwordValidation
        binding.profileComponentTvPaswordConditionLength.updateConditionText(
            getString(com.melnofen.android.profile.R.string.bbprofile_component_letter_password,
                passwordValidation.passwordLength,
                passwordValidation.passwordMaxLength
            )
        )

        binding.profileComponentTvPaswordConditionNumber.visibility =
            if(passwordValidation.numericRequired==true) View.VISIBLE else View.GONE

        binding.profileComponentTvPaswordConditionUppercase.visibility =
            if(passwordValidation.uppercaseRequired==true) View.VISIBLE else View.GONE

        binding.profileComponentTvPaswordConditionLowercase.visibility =
            if(passwordValidation.lowercaseRequired==true) View.VISIBLE else View.GONE

        binding.profileComponentTvPaswordConditionSpecialChar.visibility =
            if(passwordValidation.specialCharsRequired==true) View.VISIBLE else View.GONE
    }

    override fun onProfileLoaded(profile: Profile) {
        // Stores the profile after nullCleared, not the object as received.
        userProfile = profile.nullCleared()
    }

    override fun onProfileUpdated(eventModel: ProfileUpdateEventModel) {
        // In the expired flow, both failure types show a server error bar, and offline shows both
        // the offline bar and an offline error. Any other event type is treated as success.
        if (isPasswordExpired) {
            when (eventModel.eventType) {
                ProfileUpdateEventType.PRONOUN_ADDED_FAILURE, ProfileUpdateEventType.UPDATE_FAILURE -> {
                    showErrorBar(BbKitErrorInfo.SERVER_ERROR)
                }
                ProfileUpdateEventType.OFFLINE -> {
                    showOfflineBarIfNotConnectedToInternet()
                    showErrorBar(BbKitErrorInfo.OFFLINE_ERROR)
                }
                else -> {
                    // On success, the new password from the field is written into the stored
                    // school credentials, RESULT_OK is set, and an isLoginNeeded event is posted.
                    // The screen is not finished here.
                    val credentials =
                        BbBaseApplication.getInstance().androidPrefs.schoolCredentials.apply {
                            put("password", newPasswordField.text.toString())
                        }
                    BbBaseApplication.getInstance().androidPrefs.schoolCredentials = credentials
                    setResult(Activity.RESULT_OK, Intent())
                    val eventNoLogin = PasswordExpiredEvent()
                    eventNoLogin.isLoginNeeded = true
                    EventBus.getDefault().post(eventNoLogin)
                }
            }
            return
        }

        // Outside the expired flow, the update event is forwarded to other subscribers and the
        // screen closes.
        EventBus.getDefault().post(eventModel)
        finish()
    }

    override fun onStart() {
        super.onStart()
        // The isRegistered check avoids registering twice, and EventBus needs a @Subscribe method
        // such as expiredEventTriggered to be present.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onStop() {
        super.onStop()
        // Once stopped, expired-password events stop arriving, so no dialogs are shown while the
        // screen is in the background.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    @SuppressLint("VisibleForTests")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //Check if it is password expired password page
        arguments?.let {
            if(it.containsKey("password_expired")){
                // Only the string true enables the flow. A missing value becomes the text null
                // after toString and so counts as false.
                isPasswordExpired = it.getString("password_expired").toString() == "true"
            }
        }

        // validationModel stays unset until onPasswordValidationLoad delivers the settings.
        mPresenter?.loadPasswordSettings()

        showBottomBarMenu(false)

        setTitle(getString(com.melnofen.android.profile.R.string.bbprofile_component_change_password_title))

        showOfflineBarIfNotConnectedToInternet()

        // Views, fields and watchers must all be assigned here before listeners that read these
        // lateinit properties are attached below.
        newPasswordTextWatcher = NewPasswordTextWatcher(this)
        confirmPasswordTextWatcher = ConfirmPasswordTextWatcher(this)

        oldPasswordView = binding.profileComponentTvItemOldPasswordEdit
        newPasswordView = binding.profileComponentTvItemNewPasswordEdit
        confirmPasswordView = binding.profileComponentTvItemConfirmPasswordEdit

        saveButton = binding.profileComponentJobSave.profileComponentSaveButton
        // Starts disabled; only enableDisableSaveButton turns it on, once isDataValid holds.
        saveButton.isEnabled = false

        oldPasswordField = ProfileUtils.getEditTextItemFromSection(oldPasswordView)
        newPasswordField = ProfileUtils.getEditTextItemFromSection(newPasswordView)
        confirmPasswordField = ProfileUtils.getEditTextItemFromSection(confirmPasswordView)
        newPasswordField.requestFocus()


        // In the expired flow, the old-password section and info views are hidden, the expired
        // banner is shown, and the labels and save title change to new-password wording.
        if (isPasswordExpired) {
            binding.profileComponentLnrPasswordExpired.visibility = View.VISIBLE
            binding.profileComponentTvItemPasswordDescription.visibility = View.GONE
            binding.profileComponentVwItemPassword.visibility = View.GONE
            binding.profileComponentFlPasswordInfo.visibility = View.GONE
            oldPasswordView.visibility = View.GONE
            newPasswordView.titleText = getString(R.string.bbkit_new_password)
            confirmPasswordView.titleText = getString(R.string.bbkit_verify_new_password)
            saveButton.setTitleForState(getString(R.string.bbkit_create_new_password), null)
            newPasswordView.requestFocus()
        }
        // Spells out the accepted special characters in the checklist text of the
        // special-character rule.
        binding.profileComponentTvPaswordConditionSpecialChar.binding.profileComponentTvPasswordValidationText.text =
                getString(com.melnofen.android.profile.R.string.bbprofile_component_special_character, "\n(~!@#$%^&*_-+=`|(){}[]:;\"\'<>,.?/)")

        // Each section gets enableDisableSaveButton as its callback, and each field gets masked
        // input and a focus listener tied to its own section.
        oldPasswordView.updateUi(
                "",
                "",
                null,
                "",
                false,
                ::enableDisableSaveButton,
                null
        )
        oldPasswordField.inputType = 128
        oldPasswordField.transformationMethod = PasswordTransformationMethod.getInstance()
        oldPasswordField.onFocusChangeListener = PasswordFieldFocusListener(oldPasswordView, this, 0)

        newPasswordView.updateUi(
                "",
                "",
                null,
                "",
                false,
                ::enableDisableSaveButton,
                null
        )
        newPasswordField.inputType = 128
        newPasswordField.transformationMethod = PasswordTransformationMethod.getInstance()
        // Only the new and confirm fields get text watchers; the old-password field has none.
        newPasswordField.addTextChangedListener(newPasswordTextWatcher)
        newPasswordField.onFocusChangeListener = PasswordFieldFocusListener(newPasswordView, this, 1)

        confirmPasswordView.updateUi(
                "",
                "",
                null,
                "",
                false,
                ::enableDisableSaveButton,
                null
        )
        confirmPasswordField.inputType = 128
        confirmPasswordField.setTransformationMethod(PasswordTransformationMethod.getInstance())
        confirmPasswordField.addTextChangedListener(confirmPasswordTextWatcher)
        confirmPasswordField.setOnFocusChangeListener(PasswordFieldFocusListener(confirmPasswordView, this, 2))

        saveButton.setOnClickListener(SwitchOnClickListener(2, this))
        globalLayoutListener = GlobalLayoutListener(this)
        // Registered on the root view's rootView tree, the same tree onDestroyView removes it
        // from.
        binding.root.rootView.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
        updatePaddingForTablet()
    }

    fun savePasswordConfirmation(confirmation: String) {
        // The confirmation text is posted as it is; the callers shown here pass yes or no.
        val event = PasswordExpiredEvent()
        event.saveConfirmation = confirmation
        EventBus.getDefault().post(event)
    }

    override fun showDialogLoading() {
        // A dialog already held under the tag is reused and reconfigured instead of creating a
        // second one.
        val dialog = fragmentManager?.findFragmentByTag(dialogTag)
        if (dialog is BbKitAlertDialog) {
            mLoadDetailDialog = dialog
            setupLoadDetailDialog()
            return
        }

        mLoadDetailDialog = BbKitAlertDialog.createCompoundDialog(true)

        setupLoadDetailDialog()
        val fm = fragmentManager
        // With no fragment manager, the new dialog is assigned but never shown, so
        // dismissDialogLoading finds it invisible and does nothing.
        if (fm != null) {
            mLoadDetailDialog.show(fm, dialogTag)
            return
        }
    }

    fun showErrorBar(errorInfo: BbKitErrorInfo) {
        errorBar?.dismiss()
        // The message comes from the application instance rather than the fragment's context, so
        // the lookup does not depend on the fragment being attached.
        errorBar = BbKitErrorBar(errorInfo.style(), BbBaseApplication.getInstance().getString(errorInfo.msgResId()))
        errorBar?.showFromBottom(binding.root)
    }

    fun toAgreeConfirmation(confirmation: String) {
        // The shown callers post yes or no, where no stands for disagreeing or for failing to show
        // the agreement dialog.
        val event = PasswordExpiredEvent()
        event.agreeConfirmation = confirmation
        EventBus.getDefault().post(event)
    }
}
