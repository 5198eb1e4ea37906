/*
 * Shows a screen for editing the profile's additional name and choosing which name type is
 * displayed, then saves both. After the view is created the presenter loads the profile;
 * onProfileLoaded fills the name field and builds the options list, whose selection is stored in
 * selectedNameDisplaySelection through updateDisplayOptions. Typing in the field shows or hides
 * the options, and the save button copies the trimmed name and the chosen display flags into the
 * profile before handing it to the presenter. A successful update is posted on the EventBus and
 * the screen closes, while a loading dialog found or created by tag covers the request.
 */
package com.melnofen.android.profile.additionalname.edit

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melnofen.android.appkit.navigation.fragment.ComponentFragment
import com.melnofen.android.profile.ProfileComponentPresenter
import com.melnofen.android.profile.ProfileComponentUpdateViewer
import com.melnofen.android.profile.ProfileDataProvider
import com.melnofen.android.profile.bottomsheet.ProfileUpdateEventModel
import com.melnofen.android.profile.data.AdditionalNameOptionsModel
import com.melnofen.android.profile.data.NameDisplayType
import com.melnofen.android.profile.data.Profile
import com.melnofen.android.profile.data.nullCleared
import com.melnofen.android.profile.databinding.ProfileComponentAdditionalNameItemLayoutBinding
import com.melnofen.android.profile.databinding.ProfileComponentChangeAdditionalNameBinding
import com.melnofen.android.profile.utils.ProfileUtils
import com.melnofen.android.profile.view.BbProfileSectionTextItemView
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil
import com.melnofen.mobile.android.bbfoundation.util.PixelUtil
import com.melnofen.mobile.android.bbkit.R
import com.melnofen.mobile.android.bbkit.font.BbKitFontStyle
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog
import com.melnofen.mobile.android.bbkit.view.BbKitButton
import com.melnofen.mobile.android.bbkit.view.BbKitEditText
import com.melnofen.mobile.android.bbkit.view.BbKitTextView
import com.melnofen.mobile.android.bbkit.view.BbKitTintImageView
import org.greenrobot.eventbus.EventBus

class AdditionalNameComponentFragment : ComponentFragment<ProfileComponentPresenter>(), ProfileComponentUpdateViewer {

    private lateinit var binding: ProfileComponentChangeAdditionalNameBinding
    private lateinit var saveButton: BbKitButton
    private lateinit var optionsSection: ConstraintLayout
    private lateinit var additionalNameView: BbProfileSectionTextItemView
    private lateinit var additionalNameField: BbKitEditText
    private lateinit var additionalNameWatcher: TextWatcher

    /**
     * True only when the first value of the otherName permission pair is true; it is applied to
     * the name section as its edit mode.
     */
    private var editable = false

    /**
     * When false, profiles delivered to onProfileLoaded are ignored and the screen keeps what it
     * already shows.
     */
    var allowDataUpdation = true
    var selectedNameDisplaySelection: NameDisplayType? = null
    /**
     * Holds one model per NameDisplayType in enum order, so an enum ordinal is also that model's
     * position in the list. The selection is still null when this runs, so every model starts
     * unselected until setSelectedItem marks one.
     */
    var optionsList: List<AdditionalNameOptionsModel> = NameDisplayType.values().map {
        AdditionalNameOptionsModel(it, it == selectedNameDisplaySelection)
    }

    private lateinit var userProfile: Profile
    private lateinit var mLoadDetailDialog: BbKitAlertDialog

    private val dialogTag = "additional_name_tag"

    /**
     * The data provider must be a ProfileDataProvider, since the cast would throw otherwise.
     */
    override fun createPresenter(): ProfileComponentPresenter =
        ProfileComponentPresenter(this, dataProvider as ProfileDataProvider)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        saveButton = binding.profileComponentAdditionalInfoSave.profileComponentSaveButton
        showBottomBarMenu(false)
        (mPresenter as ProfileComponentPresenter?)?.loadProfile()
        showOfflineBarIfNotConnectedToInternet()
        setTitle(context?.getString(com.melnofen.android.profile.R.string.bbprofile_component_add_additional_name))
        // Runs at creation so a tablet gets the right side padding before any rotation happens.
        applyTabletPadding()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ProfileComponentChangeAdditionalNameBinding.inflate(
            inflater, container, false
        )
        return binding.root
    }

    override fun showDialogLoading() {
        // Looks the dialog up by tag first, so a dialog that is already showing is reused and set
        // up again rather than shown a second time.
        val dialog = fragmentManager?.findFragmentByTag(dialogTag)
        when (dialog is BbKitAlertDialog) {
            true -> {
                mLoadDetailDialog = dialog as BbKitAlertDialog
                setupLoadDetailDialog()
            }
            else -> {
                mLoadDetailDialog = BbKitAlertDialog.createCompoundDialog(true)
                setupLoadDetailDialog()
                fragmentManager?.let { mLoadDetailDialog.show(it, dialogTag) }
            }
        }
    }

    override fun dismissDialogLoading() {
        // Expects showDialogLoading to have assigned mLoadDetailDialog first, because the lateinit
        // field throws if it is read unassigned.
        mLoadDetailDialog.dismissAllowingStateLoss()
    }

    override fun onProfileUpdated(eventModel: ProfileUpdateEventModel) {
        // Other listeners receive the update event before this screen finishes.
        EventBus.getDefault().post(eventModel)
        finish()
    }

    override fun onProfileLoaded(profile: Profile) {
        if (allowDataUpdation) {

            userProfile = profile.nullCleared()
            // The display choice is read from the profile as passed in, while the cleared copy is
            // what gets shown and later saved.
            selectedNameDisplaySelection = profile.displayNameSelection
            setupUIComponents(userProfile)
        }
    }

    private fun setupUIComponents(userProfile: Profile) {
        additionalNameView = binding.profileComponentItemTvAdditionalName
        optionsSection = binding.profileComponentLlAdditionalNameOptions
        // Only afterTextChanged acts: a blank or null text hides the options section and any other
        // text lets toggleOptionsListVisibility decide.
        additionalNameWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                toggleOptionsListVisibility(!s.isNullOrBlank())
            }
        }
        updateData(userProfile)
    }


    private fun updateData(userProfile: Profile) {
        val profile = userProfile.nullCleared()
        // The visibility check uses the additional name together with the second and first values
        // of the otherName permission pair; each `!!` throws if that value is null.
        val nameVisibility = ProfileUtils.getVisibilityStatus(
            profile.additionalName!!,
            profile.fieldPermissionsNullCleared.otherName.second!!,
            profile.fieldPermissionsNullCleared.otherName.first!!
        )

        nameVisible = nameVisibility == View.VISIBLE
        if (profile.fieldPermissionsNullCleared.otherName.second == false) {
            // a hidden additional name is still expected to be present
            profile.additionalName!!
        }
        editable = profile.fieldPermissionsNullCleared.otherName.first == true

        // Must be set before the text listener is attached, because toggleOptionsListVisibility
        // reads it on every edit.
        allowDisplayName = profile.allowDisplayName

        val nameSection = additionalNameView
        additionalNameField = ProfileUtils.getEditTextItemFromSection(nameSection)

        additionalNameField.addTextChangedListener(additionalNameWatcher)

        // Save starts disabled and is turned on only through saveButtonEnable.
        saveButton.isEnabled = false
        saveButton.setOnClickListener {
            // The click writes into the same userProfile object that was loaded instead of a copy.
            updateAdditionalInfo(userProfile)
        }

        // The name section is configured only when the visibility check gave View.VISIBLE.
        if (nameVisible) {
            setupAdditionalNameUI(
                this,
                nameSection,
                userProfile
            )
        }

        updateAdapter()
    }

    private fun updateAdapter() {
        // Without a context no adapter is created, and the list is then given a null adapter.
        val adapter = context?.let {
            AdditionalNameOptionsAdapter(
                it,
                optionsList
            ).apply {
                // A null selection marks the first row. For example, a selection whose ordinal is
                // 2 marks the third row, which matches the enum order of optionsList.
                setSelectedItem(selectedNameDisplaySelection?.ordinal ?: 0)
            }
        }

        binding.profileComponentRvAdditionalNameList.apply {
            layoutManager = LinearLayoutManager(activity)
            this.adapter = adapter
        }
    }


    private var nameVisible = false

    private fun setupAdditionalNameUI(
        fragment: AdditionalNameComponentFragment,
        nameSection: BbProfileSectionTextItemView,
        profile: Profile
    ) {
        with(nameSection) {
            setEditMode(fragment.editable)
            updateUi(
                context?.getString(com.melnofen.android.profile.R.string.bbprofile_component_name) ?: "",
                profile.additionalName!!,
                isSaveBtnEnabled = this@AdditionalNameComponentFragment::saveButtonEnable)
            showHideItemDivider(false)
        }
    }

    /**
     * Enables save only when the section reports ready and ProfileUtils.isLengthValid accepts the
     * current field text; every other case disables it.
     */
    fun saveButtonEnable(readyState: Boolean) {
        val fieldHasValue = ProfileUtils.isLengthValid(additionalNameField.text.toString())

        if (readyState && fieldHasValue) {
            saveButton.isEnabled = readyState
        } else
            saveButton.isEnabled = false
    }

    private fun updateAdditionalInfo(userProfile: Profile) {
        // The name is written only when the section was shown; otherwise the stored additional
        // name is left unchanged.
        if (nameVisible) {
            userProfile.additionalName = additionalNameField.text?.toString()?.trim()
        }

        // The display choice made in the options list is saved with the name.
        selectedNameDisplaySelection?.let {
            // The saved index is the enum ordinal, and exactly one of the three flags becomes
            // true. For example, ADDITIONAL_NAME sets only displayAdditionNameSelected.
            userProfile.selectedDisplayName = it.ordinal
            userProfile.displayFirstNameSelected = it == NameDisplayType.FIRST_NAME
            userProfile.displayAdditionNameSelected = it == NameDisplayType.ADDITIONAL_NAME
            userProfile.displayBothSelected = it == NameDisplayType.FIRST_AND_ADDITIONAL_NAME
        }
        (mPresenter as ProfileComponentPresenter).updateProfile(userProfile)
    }


    private fun setupLoadDetailDialog() {
        with(mLoadDetailDialog) {
            // Both the PREPARE and REPEAT states show the same submitting text and differ only in
            // their loading array.
            setDialogModalHashMap(HashMap<BbKitAlertDialog.DialogState, BbKitAlertDialog.DialogModal>().apply {
                this[BbKitAlertDialog.DialogState.PREPARE] =
                    BbKitAlertDialog.DialogModal(
                        0, R.array.bbkit_dialog_loading_array_prepare, "",
                        this@AdditionalNameComponentFragment.getString(R.string.bbkit_submitting), "", 0, 0
                    )
                this[BbKitAlertDialog.DialogState.REPEAT] =
                    BbKitAlertDialog.DialogModal(
                        0, R.array.bbkit_dialog_loading_array_repeat, "",
                        this@AdditionalNameComponentFragment.getString(R.string.bbkit_submitting), "", 0, 0
                    )
            })
            setOnDismissListener { dismissDialogLoading() }
            setAlertDialogListener(object : BbKitAlertDialog.BbKitAlertDialogListener {
                override fun onDialogButtonClick(
                    dialogState: BbKitAlertDialog.DialogState?,
                    result: BbKitAlertDialog.DialogResult?
                ) {

                }

                // When the dialog fails, the dialog is closed and the profile is loaded again,
                // which runs onProfileLoaded again as long as allowDataUpdation is true.
                override fun onDialogFailed(dialogState: BbKitAlertDialog.DialogState?, code: Int) {
                    dismissDialogLoading()
                    (mPresenter as ProfileComponentPresenter).loadProfile()
                }

                override fun onDialogAnimateStop() {

                }
            })
            // Together with the next line, this stops the user from closing the dialog by back
            // press or outside touch while a request is running.
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }
    }


    /**
     * As an inner class, the adapter reaches the fragment's updateDisplayOptions and the
     * fragment's own state.
     */
    inner class AdditionalNameOptionsAdapter(
        ctx: Context,
        optionsList: List<AdditionalNameOptionsModel>
    ) :
        RecyclerView.Adapter<AdditionalNameOptionsAdapter.NameSelectionViewHolder>() {

        var context: Context = ctx

        /**
         * This is the same list object as the fragment's optionsList, so flags changed in
         * updateDisplayOptions show up here on the next bind.
         */
        var dataset: List<AdditionalNameOptionsModel> = optionsList

        var selectedItemPosition = 0

        /**
         * This is reassigned on each onCreateViewHolder call, so it refers only to the most
         * recently inflated row.
         */
        lateinit var binding: ProfileComponentAdditionalNameItemLayoutBinding

        inner class NameSelectionViewHolder(binding: ProfileComponentAdditionalNameItemLayoutBinding) :
            RecyclerView.ViewHolder(binding.root) {

            var rootLayout: RelativeLayout = binding.profileComponentAdditionalItemRlRoot

            var titleTextView: BbKitTextView = binding.profileComponentAdditionalItemTvName

            var checkImageView: BbKitTintImageView = binding.profileComponentAdditionalItemIvCheck

            fun fillData(position: Int) {
                // A selected row gets purple, semi-bold 14 text, and every other row gets dark
                // grey, regular 12 text.
                if (dataset[position].isSelected) {
                    titleTextView.setTextColor(context.getColor(R.color.bbkit_focus_purple))
                    with(titleTextView) {
                        setFontStyle(BbKitFontStyle.SEMI_BOLD)
                        setTextSize(14f)
                    }
                } else {
                    titleTextView.setTextColor(context.getColor(R.color.bbkit_dark_grey))
                    with(titleTextView) {
                        setTextSize(12f)
                        setFontStyle(BbKitFontStyle.REGULAR)
                    }
                }
                rootLayout.isSelected = dataset[position].isSelected
                // The check image uses the pressed state to show which row is selected.
                checkImageView.isPressed = dataset[position].isSelected

                val model = dataset[position]
                titleTextView.text = titleTextView.context?.getString(model.options.stringResource) ?: ""
                // The click moves the selection flag (saved with the name) and redraws every row
                // so the old selection loses its styling.
                rootLayout.setOnClickListener {
                    updateDisplayOptions(model)
                    notifyDataSetChanged()
                }

            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NameSelectionViewHolder {
            binding = ProfileComponentAdditionalNameItemLayoutBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )

            return NameSelectionViewHolder(binding)
        }

        override fun onBindViewHolder(holder: NameSelectionViewHolder, position: Int) {
            holder.fillData(position)
        }

        /**
         * The row count equals the number of NameDisplayType values.
         */
        override fun getItemCount(): Int = dataset.size

        fun setSelectedItem(position: Int) {
            selectedItemPosition = position
            // This marks the given row and clears the others. Position must lie in 0 until
            // dataset.size.
            dataset.forEach { it.isSelected = false }
            dataset[position].isSelected = true
            notifyDataSetChanged()
        }
    }

    /**
     * Recomputes the padding after rotation, since portrait and landscape use different side
     * padding.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        applyTabletPadding()
    }

    private fun applyTabletPadding() {
        if (DeviceUtil.isTablet(activity)) {
            binding.applyTabletContentMargin()
        }
    }

    private fun ProfileComponentChangeAdditionalNameBinding.applyTabletContentMargin() {
        if (DeviceUtil.isTablet(activity)) {
            with(this) {
                if (DeviceUtil.isPortrait(activity)) {
                    root.setPadding(0, 0, 0, 0)
                } else {
                    // In landscape on a tablet, 130 dp is converted to pixels and applied on both
                    // the left and the right; portrait clears all padding.
                    val margin = PixelUtil.getPXFromDIP(activity, 130f)
                    root.setPadding(margin, 0, margin, 0)
                }
            }
        }
    }

    fun toggleOptionsListVisibility(shouldShow: Boolean) {
        // The options appear only when the field has non-blank text and the profile allows a
        // display name.
        optionsSection.visibility = when (shouldShow && allowDisplayName) {
            true -> View.VISIBLE
            else -> View.GONE
        }
    }

    /**
     * Clears every selection flag, then marks the entry equal to the clicked model and records its
     * type as the choice to save.
     */
    private fun updateDisplayOptions(model: AdditionalNameOptionsModel) {
        for (data in optionsList) {
            if (data.isSelected)
                data.isSelected = false
        }

        val selectedItem = optionsList.indexOf(model)
        optionsList[selectedItem].isSelected = true
        selectedNameDisplaySelection = model.options
    }

    /**
     * This is assigned from the profile in updateData and stays false until a profile has been
     * loaded.
     */
    private var allowDisplayName = false

}
