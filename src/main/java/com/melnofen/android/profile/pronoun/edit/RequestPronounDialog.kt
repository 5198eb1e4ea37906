/*
 * Shows a bottom sheet with a text field and a send icon for requesting a pronoun. Each edit runs
 * RequestPronounTextWatcher, which enables the icon only while the field has text. Tapping the
 * icon passes the current text to the presenter's requestPronoun. The overrides showDialogLoading,
 * dismissDialogLoading and onPronounRequested are callbacks from outside this class: they show and
 * hide a blocking "submitting" dialog, and on success they post an event and close the sheet.
 */
package com.melnofen.android.profile.pronoun.edit

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.melnofen.android.appkit.dataprovider.DataProviderManager
import com.melnofen.android.bottomsheet.BbBaseBottomSheetFragment
import com.melnofen.android.profile.ProfileDataProvider
import com.melnofen.android.profile.R
import com.melnofen.android.profile.bottomsheet.ProfileBottomSheetPresenter
import com.melnofen.android.profile.bottomsheet.ProfileUpdateEventModel
import com.melnofen.android.profile.data.Profile
import com.melnofen.android.profile.databinding.ProfileComponentBottomSheetRequestPronunciationBinding
import com.melnofen.android.profile.pronunciation.edit.PronounRequestViewer
import com.melnofen.android.profile.view.ProfileUpdateEventType
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog
import com.melnofen.mobile.android.bbkit.view.BbKitErrorInfo
import org.greenrobot.eventbus.EventBus

class RequestPronounDialog : BbBaseBottomSheetFragment<ProfileBottomSheetPresenter>(), PronounRequestViewer {
    companion object {
        fun newInstance(): RequestPronounDialog? = RequestPronounDialog()
    }

    /**
     * Showing the loading dialog under this tag lets showDialogLoading find and reuse a dialog
     * already registered in the fragment manager, rather than adding a second one.
     */
    private val requestTag = "pronoun_request_tag"
    /**
     * The text watcher writes this on every change: true while the field text is not empty
     * according to StringUtil.isEmpty.
     */
    var hasInput = false
    /**
     * Only showDialogLoading assigns this, so calling dismissDialogLoading first throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mLoadDetailDialog: BbKitAlertDialog
    lateinit var binding: ProfileComponentBottomSheetRequestPronunciationBinding
    /**
     * Assigned in onActivityCreated, so updateSaveButton must not run before that.
     */
    private lateinit var saveButton: ImageView
    private lateinit var requestPronounTextWatcher: RequestPronounTextWatcher
    override fun getBottomSheetLayout() = R.layout.profile_component_bottom_sheet_request_pronunciation

    /**
     * The data provider created under the key "profile" is cast to ProfileDataProvider, and the
     * cast throws if the provider is of another type.
     */
    @SuppressLint("VisibleForTests")
    override fun attachPresenter() =
            ProfileBottomSheetPresenter(
                    this,
                    DataProviderManager.getInstance().createDataProvider("profile") as ProfileDataProvider
            )

    override fun onProfileLoaded(profile: Profile) {

    }

    override fun onProfileUpdated(eventModel: ProfileUpdateEventModel) {

    }

    /**
     * With WRAP_CONTENT, the expanded sheet takes the height of its content.
     */
    override fun getMaxHeightExpanded() = ViewGroup.LayoutParams.WRAP_CONTENT


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, com.melnofen.android.appkit.R.style.DialogStyle)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        requestPronounTextWatcher = RequestPronounTextWatcher(this)
        // Binds to the base class's bottomSheetView, so this must run after
        // super.onActivityCreated.
        binding = ProfileComponentBottomSheetRequestPronunciationBinding.bind(bottomSheetView)
        with(binding) {
            profileComponentTvRequestPronounItem.addTextChangedListener(requestPronounTextWatcher)
            saveButton = profileComponentIvRequestPronounSend.apply {
                setOnClickListener {
                    // Reads the text at tap time; an empty field normally can't get here because
                    // the icon is disabled.
                    presenter.requestPronoun(profileComponentTvRequestPronounItem.text.toString())
                }
            }
        }
        // The field starts empty, so the icon starts disabled; saveButton was assigned just above.
        updateSaveButton(false)
    }

    override fun onKeyboardVisibilityChanged(visibility: Boolean) {
    }


    /**
     * Both states show the same "submitting" text and differ only in the animation array. This
     * runs for a reused dialog too, so its listeners refer to this fragment instance.
     */
    private fun setupLoadDetailDialog() {
        val alertDialogModalHashMap = HashMap<BbKitAlertDialog.DialogState, BbKitAlertDialog.DialogModal>()
        alertDialogModalHashMap[BbKitAlertDialog.DialogState.PREPARE] = BbKitAlertDialog.DialogModal(
                0,
                com.melnofen.mobile.android.bbkit.R.array.bbkit_dialog_loading_array_prepare,
                "",
                getString(com.melnofen.mobile.android.bbkit.R.string.bbkit_submitting),
                "",
                0,
                0
        )
        alertDialogModalHashMap[BbKitAlertDialog.DialogState.REPEAT] =
                BbKitAlertDialog.DialogModal(
                        0,
                        com.melnofen.mobile.android.bbkit.R.array.bbkit_dialog_loading_array_repeat,
                        "",
                        getString(com.melnofen.mobile.android.bbkit.R.string.bbkit_submitting),
                        "",
                        0,
                        0
                )
        mLoadDetailDialog.setDialogModalHashMap(alertDialogModalHashMap)
        // Any dismissal of the loading dialog also cancels the presenter's pending tasks.
        mLoadDetailDialog.setOnDismissListener { presenter.cancelAllSuspendingTasks() }
        mLoadDetailDialog.setAlertDialogListener(object : BbKitAlertDialog.AlertDialogListenerAdapter() {
            override fun onTapPrimaryButton(alertDialog: BbKitAlertDialog) {
                dismissDialogLoading()
            }
        })

        // The user can't close the dialog with back or an outside tap; only code or the primary
        // button dismisses it.
        mLoadDetailDialog.isCancelable = false
        mLoadDetailDialog.setCanceledOnTouchOutside(false)
    }

    override fun showDialogLoading() {
        // When fragmentManager is null, nothing is found and the new dialog is built but never
        // shown.
        val fragment = fragmentManager?.findFragmentByTag(requestTag)

        if (fragment is BbKitAlertDialog) {
            mLoadDetailDialog = fragment
            setupLoadDetailDialog()
            return
        }

        mLoadDetailDialog = BbKitAlertDialog.createCompoundDialog(true)
        setupLoadDetailDialog()

        fragmentManager?.let {
            mLoadDetailDialog.show(it, requestTag)
        }
    }

    override fun dismissDialogLoading() {
        // Allowing state loss keeps this from throwing when it runs after the host's state has
        // been saved.
        mLoadDetailDialog.dismissAllowingStateLoss()
    }

    override fun showErrorBar(errorInfo: BbKitErrorInfo) {
    }

    fun updateSaveButton(enable: Boolean) {
        // The colors resolve only while a context is attached; without one the tint is left as it
        // was, but the enabled state still changes.
        val buttonColor = context?.let { ContextCompat.getColor(it, com.melnofen.mobile.android.bbkit.R.color.bbkit_dark_grey) }
        val disableButtonColor = context?.let { ContextCompat.getColor(it, com.melnofen.mobile.android.bbkit.R.color.bbkit_ghost_grey) }
        if (enable) {
            buttonColor?.let { saveButton.drawable.setTint(it) }
            saveButton.apply {
                isEnabled = true
                isClickable = true
            }
        } else {
            disableButtonColor?.let { saveButton.drawable.setTint(it) }
            saveButton.apply {
                isEnabled = false
                isClickable = false
            }
        }
    }

    override fun onPronounRequested() {
        // Subscribers on the default EventBus receive PRONOUN_REQUESTED_SUCCESS before the sheet
        // closes.
        EventBus.getDefault().post(
                ProfileUpdateEventModel(
                        ProfileUpdateEventType.PRONOUN_REQUESTED_SUCCESS
                )
        )
        dismiss()
    }
}
