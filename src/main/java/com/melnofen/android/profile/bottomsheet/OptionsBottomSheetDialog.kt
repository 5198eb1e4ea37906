/*
 * Bottom sheet that lists either gender or education-level choices, records the tapped row and, on
 * apply, passes the chosen enum entry to a BottomClickListener before dismissing. newInstance
 * builds the option models up front and marks the row whose entry matches the current selection.
 * onActivityCreated binds the views, fills the list with those models and wires the apply button.
 * Taps arrive in onOptionsItemClick, which turns the row position into the entry's designatedValue
 * and stores it in the per-type field and in selectedItem. The dialog type and selectedItem go
 * into the saved bundle so a recreated sheet can rebuild the same state, and on tablets the sheet
 * gets a fixed width and closes on taps outside it.
 */
package com.melnofen.android.profile.bottomsheet

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melnofen.android.appkit.dataprovider.DataProviderManager
import com.melnofen.android.bottomsheet.BbBaseBottomSheetFragment
import com.melnofen.android.profile.OptionsClickListener
import com.melnofen.android.profile.ProfileDataProvider
import com.melnofen.android.profile.R
import com.melnofen.android.profile.additionalinformation.edit.AdditionalInformationDialog
import com.melnofen.android.profile.data.Profile
import com.melnofen.android.profile.data.ProfileComponentOptionsModel
import com.melnofen.android.profile.databinding.ProfileComponentBottomSheetSelectionDialogBinding
import com.melnofen.android.profile.shared.adapter.ProfileOptionsListAdapter
import com.melnofen.android.profile.view.BottomSheetDialogType
import com.melnofen.android.profile.view.EDUCATION_LEVEL
import com.melnofen.android.profile.view.GENDER
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil
import com.melnofen.mobile.android.bbfoundation.util.PixelUtil
import com.melnofen.mobile.android.bbkit.view.BbKitErrorInfo
import com.melnofen.mobile.android.bbkit.view.BbKitTextView

/**
 * Serves as its own OptionsClickListener, so the list adapter reports taps straight to
 * onOptionsItemClick.
 */
class OptionsBottomSheetDialog : BbBaseBottomSheetFragment<ProfileBottomSheetPresenter>(),
    ProfileUpdateViewer, OptionsClickListener {

    lateinit var optionsRecyclerView: RecyclerView
    lateinit var applyButton: BbKitTextView

    /**
     * Nullable: if it is null, apply still closes the sheet without reporting anything.
     */
    var bottomClickListener: BottomClickListener? = null

    lateinit var ctx: Context

    /**
     * Holds a designatedValue, not a row position: either the initial currentSelection or the
     * value of the last tapped row. It is what gets saved for recreation.
     */
    var selectedItem: Int = -1
    /**
     * Both start from currentSelection; taps change only the one matching dialogType, and apply
     * reads only that one.
     */
    private var selectedGenderValue = -1
    private var selectedEducationLevelValue = -1

    /**
     * Rows follow the enum's values() order, which onOptionsItemClick relies on when it maps a
     * position back to an entry.
     */
    lateinit var dataSet: List<ProfileComponentOptionsModel>

    lateinit var dialogType: BottomSheetDialogType

    private lateinit var optionsBottomSheetBinding: ProfileComponentBottomSheetSelectionDialogBinding

    private val dialogTypeKey = "optionsDialogType"

    private val selectedItemKey = "optionsSelectedItem"

    companion object {

        /**
         * A row is marked selected only when the entry looked up from currentSelection equals that
         * row's entry, so at most one row starts selected.
         */
        fun newInstance(
            bottomSheetDialogType: BottomSheetDialogType,
            additionalInformationDialog: AdditionalInformationDialog, ctx: Context, currentSelection: Int
        ): OptionsBottomSheetDialog {
            val dialog = OptionsBottomSheetDialog()
            dialog.dialogType = bottomSheetDialogType
            dialog.bottomClickListener = additionalInformationDialog
            dialog.selectedGenderValue = currentSelection
            // ctx has to be assigned before dataSet is built, because each row's name is read
            // through dialog.ctx.
            dialog.ctx = ctx
            dialog.selectedEducationLevelValue = currentSelection
            dialog.dataSet = when (bottomSheetDialogType) {
                BottomSheetDialogType.GENDER_SELECTION_DIALOG -> {
                    GENDER.values().map {
                        val item = ProfileComponentOptionsModel()
                        item.itemName = dialog.ctx.getString(it.resId)
                        item.leftdrawableId = R.drawable.profile_component_selector_user
                        item.rightDrawableId = R.drawable.profile_component_ic_check_selected
                        item.rootBackgroundDrawable =
                            R.drawable.profile_component_options_background_selector
                        item.isSelected =
                            GENDER.fromValue(dialog.selectedGenderValue) == it
                        item
                    }
                }
                BottomSheetDialogType.EDUCATION_LEVEL_SELECTION_DIALOG -> {
                    EDUCATION_LEVEL.values().map {
                        val item = ProfileComponentOptionsModel()
                        item.itemName = dialog.ctx.getString(it.resId)
                        item.leftdrawableId = R.drawable.profile_component_selector_book
                        item.rightDrawableId = R.drawable.profile_component_ic_check_selected
                        item.rootBackgroundDrawable =
                            R.drawable.profile_component_options_background_selector
                        item.isSelected = EDUCATION_LEVEL.fromValue(dialog.selectedEducationLevelValue) == it
                        item
                    }
                }
            }
            dialog.selectedItem = currentSelection
            return dialog
        }
    }

    /**
     * The cast with as throws ClassCastException if the provider created under the profile name is
     * of another type.
     */
    @SuppressLint("VisibleForTests")
    override fun attachPresenter(): ProfileBottomSheetPresenter = ProfileBottomSheetPresenter(
        this, DataProviderManager.getInstance()
            .createDataProvider("profile") as ProfileDataProvider
    )

    /**
     * Left empty, like the keyboard, profile and error callbacks below; nothing in this sheet
     * reacts to them.
     */
    override fun dismissDialogLoading() {
    }

    override fun getBottomSheetLayout(): Int {
        return R.layout.profile_component_bottom_sheet_selection_dialog
    }

    override fun getMaxHeightExpanded(): Int {
        return if (DeviceUtil.isTablet(activity)) -1 else -2

    }

    /**
     * Runs from onActivityCreated after the binding exists and again on every configuration
     * change; on a phone it changes nothing.
     */
    private fun updateTabletLayout() {

        if (DeviceUtil.isTablet(activity)) {
            // Fixed dialog width of 400dp on tablets
            optionsBottomSheetBinding.profileComponentBottomSheetContainer.layoutParams.width =
                PixelUtil.getPXFromDIP(activity, 400f)
            // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the height follows the content.
            optionsBottomSheetBinding.profileComponentBottomSheetContainer.layoutParams.height = -2


            // Dismisses the dialog on a click outside the dialog area.
            optionsBottomSheetBinding.frmRootLayout.setOnClickListener {
                dismiss()
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // A sheet the system rebuilds after recreation comes through the empty constructor, so it
        // takes newInstance's fields from one made with the type and selection it saved.
        if (!::dialogType.isInitialized && savedInstanceState != null) {
            // The ordinal saved in onSaveInstanceState indexes entries to get the type back, and
            // the saved selectedItem goes in as currentSelection, so the last tapped row comes
            // back marked. The parent fragment must be an AdditionalInformationDialog, or the cast
            // throws.
            val made = newInstance(BottomSheetDialogType.entries[savedInstanceState.getInt(dialogTypeKey)],
                parentFragment as AdditionalInformationDialog, requireContext(), savedInstanceState.getInt(selectedItemKey))
            dialogType = made.dialogType
            bottomClickListener = made.bottomClickListener
            ctx = made.ctx
            dataSet = made.dataSet
            selectedItem = made.selectedItem
            selectedGenderValue = made.selectedGenderValue
            selectedEducationLevelValue = made.selectedEducationLevelValue
        }
        // bottomSheetView comes from the base sheet, and every view field below is taken from this
        // binding.
        optionsBottomSheetBinding = ProfileComponentBottomSheetSelectionDialogBinding.bind(bottomSheetView)
        val titleView =
            optionsBottomSheetBinding.profileComponentBottomSheetHeader
        optionsRecyclerView = optionsBottomSheetBinding.profileComponentRvBottomSheetOptions
        applyButton = optionsBottomSheetBinding.profileComponentButtonBottomSheetApply

        // The title is null if ctx.resources is null, and the header is then set to null.
        val headerTitle = when (dialogType) {
            BottomSheetDialogType.GENDER_SELECTION_DIALOG -> ctx.resources?.getString(
                com.melnofen.mobile.android.bbkit.R.string.bbkit_change_gender
            )
            BottomSheetDialogType.EDUCATION_LEVEL_SELECTION_DIALOG -> ctx.resources?.getString(
                R.string.bbprofile_component_education_level
            )
        }
        titleView.text = headerTitle
        optionsRecyclerView.layoutManager = LinearLayoutManager(ctx)
        optionsRecyclerView.adapter =
            ProfileOptionsListAdapter(ctx, dataSet, this)
        // Reports the chosen option to the listener and closes the sheet
        applyButton.setOnClickListener {
            // If fromValue gives null for the stored value, no callback fires but the sheet still
            // closes.
            when (dialogType) {
                BottomSheetDialogType.GENDER_SELECTION_DIALOG ->
                    GENDER.fromValue(selectedGenderValue)?.let { bottomClickListener?.onGenderItemClicked(it) }
                BottomSheetDialogType.EDUCATION_LEVEL_SELECTION_DIALOG ->
                    EDUCATION_LEVEL.fromValue(selectedEducationLevelValue)
                        ?.let { bottomClickListener?.onEducationLevelItemClicked(it) }
            }
            dismiss()
        }

        // Tablet sizing is applied last, once the container view is bound.
        updateTabletLayout()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Making sure the new updated configurations applied to UI layout
        updateTabletLayout()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Set in onCreate so the style is in place before the dialog itself is created.
        setStyle(
            STYLE_NORMAL,
            com.melnofen.android.appkit.R.style.DialogStyle
        )
    }

    override fun onKeyboardVisibilityChanged(isVisible: Boolean) {
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only the type's ordinal and selectedItem are stored; onActivityCreated rebuilds the rest
        // from them through newInstance.
        outState.putInt(dialogTypeKey, dialogType.ordinal)
        outState.putInt(selectedItemKey, selectedItem)
    }

    /**
     * The position indexes the enum's values() in the same order as dataSet. Example: tapping row
     * 1 of the gender sheet stores GENDER.values()[1].designatedValue in both selectedGenderValue
     * and selectedItem. A position past the enum's size would throw.
     */
    override fun onOptionsItemClick(position: Int) {

        when (dialogType) {
            BottomSheetDialogType.GENDER_SELECTION_DIALOG -> {
                selectedGenderValue = GENDER.values()[position].designatedValue
                selectedItem = selectedGenderValue
            }
            BottomSheetDialogType.EDUCATION_LEVEL_SELECTION_DIALOG -> {
                selectedEducationLevelValue = EDUCATION_LEVEL.values()[position].designatedValue
                selectedItem = selectedEducationLevelValue


            }
        }
    }

    override fun onProfileLoaded(profile: Profile) {
        // no op
    }

    override fun onProfileUpdated(eventModel: ProfileUpdateEventModel) {
    }

    override fun showDialogLoading() {
    }

    override fun showErrorBar(errorInfo: BbKitErrorInfo) {
    }


}
