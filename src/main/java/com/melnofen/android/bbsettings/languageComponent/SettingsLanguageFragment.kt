/*
 * Shows a searchable list of languages, lets the user pick one, and submits the choice through
 * SettingsLanguagePresenter, asking for confirmation when leaving with an unsaved pick or when the
 * change needs a restart. onViewCreated wires the views and asks the presenter for entries, and
 * the presenter answers through onLanguageListLoaded and onLanguageUpdate. Taps on adapter rows
 * come back through onLanguageItemClick, which updates selectedLanguage and the save button state.
 * languageList, currentLanguage and selectedLanguage are the shared state. Filtering always starts
 * from the full languageList, and a differing selectedLanguage is treated as an unsaved change by
 * confirmDiscardChanges.
 */
package com.melnofen.android.bbsettings.languageComponent

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melnofen.android.appkit.navigation.fragment.ComponentFragment
import com.melnofen.android.bbsettings.R
import com.melnofen.android.bbsettings.databinding.SettingsLanguageFragmentBinding
import com.melnofen.android.bbsettings.dataprovider.SettingDataProvider
import com.melnofen.android.bbsettings.model.LanguageResponseModel
import com.melnofen.android.bbsettings.model.LanguagesItem
import com.melnofen.android.bbsettings.model.SnackBarModel
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil
import com.melnofen.mobile.android.bbfoundation.util.PixelUtil
import com.melnofen.mobile.android.bbkit.font.BbKitFontStyle
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog
import com.melnofen.mobile.android.bbkit.view.BbKitEditText
import com.melnofen.mobile.android.bbkit.view.BbKitTextView
import com.melnofen.mobile.android.bbkit.view.BbKitTintImageView
import org.greenrobot.eventbus.EventBus
import com.melnofen.android.appkit.R as AppKitR
import com.melnofen.mobile.android.bbkit.R as BbKitR

/**
 * Implements SettingsLanguageViewer so both the presenter and the nested adapter can call back
 * into the same fragment.
 */
class SettingsLanguageFragment : ComponentFragment<SettingsLanguagePresenter>(), SettingsLanguageViewer {

    private lateinit var languageAdapter: SettingsLanguageAdapter
    /**
     * Set to this fragment in onViewCreated and handed to the adapter as the target for row
     * clicks.
     */
    private lateinit var languageViewer: SettingsLanguageFragment
    private lateinit var searchEditText: BbKitEditText
    private var clearContainer: LinearLayout? = null
    private var searchContainer: LinearLayout? = null
    private var searchTopText: BbKitTextView? = null
    private lateinit var privacy: String
    /**
     * Kept unfiltered so each search rebuilds its matches from the complete list rather than from
     * the previous filter result.
     */
    private var languageList: LanguageResponseModel? = null
    /**
     * currentLanguage is the first loaded item flagged isSelected; selectedLanguage is the row
     * last tapped, and a difference between them counts as an unsaved change.
     */
    var currentLanguage: LanguagesItem? = null
    var selectedLanguage: LanguagesItem? = null
    private lateinit var progressDialog: BbKitAlertDialog
    /**
     * The same tag is used to show the progress dialog and to find a leftover one in
     * onViewCreated.
     */
    private val progressDialogTag = "alert_dialog_tag_update_progress"
    /**
     * Shared by the restart confirmation and the discard confirmation; each flow replaces it with
     * a new dialog before showing it.
     */
    internal lateinit var finishConfirmDialog: BbKitAlertDialog
    private lateinit var binding: SettingsLanguageFragmentBinding

    override fun createPresenter(): SettingsLanguagePresenter {
        // The cast of the inherited dataProvider throws ClassCastException if it is not a
        // SettingDataProvider.
        return SettingsLanguagePresenter(this, dataProvider as SettingDataProvider)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SettingsLanguageFragmentBinding.inflate(inflater, container, false)
        // Pan mode moves the window instead of resizing it when the keyboard opens.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(getString(R.string.bbsettings_language))
        privacy = arguments?.getString("privacy","").toString()
        languageViewer = this
        languageAdapter = SettingsLanguageAdapter()
        binding.settingsLangListRv.layoutManager = LinearLayoutManager(activity)
        binding.settingsLangListRv.adapter = languageAdapter
        // The toolbar back arrow uses the same discard check as the system back press.
        this.toolbar?.navigationView?.setOnClickListener {
            confirmDiscardChanges()
        }
        (mPresenter as SettingsLanguagePresenter).getSettingsLangEntries()
        // These views belong to the included AppKit search layout, so they are looked up by AppKit
        // ids inside it.
        searchEditText = binding.bbSettingsSearch.findViewById(AppKitR.id.et_course_search)
        searchEditText.inputType = InputType.TYPE_CLASS_TEXT
        searchEditText.hint = context?.getString(BbKitR.string.bbkit_filter_option_search)
        clearContainer = binding.bbSettingsSearch.findViewById(AppKitR.id.lnr_clear_container)
        searchContainer = binding.bbSettingsSearch.findViewById(AppKitR.id.ll_appkit_search)
        searchTopText = binding.bbSettingsSearch.findViewById(AppKitR.id.appkit_search_top_tv)
        val expandClearIcon = binding.bbSettingsSearch.findViewById<View>(AppKitR.id.iv_appkit_course_clear) as ImageView
        expandClearIcon.setOnClickListener {
            // Clearing the text fires afterTextChanged with an empty Editable, which restores the
            // full list.
            searchEditText.text = null
        }
        // While the search field has focus the search and save containers are hidden; on losing
        // focus the save container returns, and the search container returns only on phones.
        searchEditText.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                binding.bbSettingsLangMain.setElevation((-1).toFloat())
                // The containers are hidden only when the elevation read back truncates to -1.
                if (binding.bbSettingsLangMain.elevation.toInt() == (-1)) {
                    binding.bbSettingsLangSearchContainer.visibility = View.GONE
                    binding.bbSettingsLangSaveContainer.visibility = View.GONE
                }

            } else {
                binding.bbSettingsLangMain.setElevation(1F)
                if (DeviceUtil.isPhone(activity)) {
                    binding.bbSettingsLangSearchContainer.visibility = View.VISIBLE
                }
                binding.bbSettingsLangSaveContainer.visibility = View.VISIBLE
            }
        }
        searchEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // Refilters on every edit, including deletions.
                getFilterList(s)
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

        })

        binding.bbSettingsLangSaveBtn.setOnClickListener {
            confirmAndUpdateLanguage()
        }
        // A BbKitAlertDialog still registered under the progress tag, for example one restored
        // with the fragment manager's state, is adopted and dismissed.
        val progressDialogFragment = requireFragmentManager().findFragmentByTag(progressDialogTag)
        if (progressDialogFragment is BbKitAlertDialog) {
            progressDialog = progressDialogFragment
            progressDialog.dismiss()
        }
        applyResponsiveLayout()
        showBottomBarMenu(false)
        showOfflineBarIfNotConnectedToInternet()
    }

    override fun onResume() {
        super.onResume()
        showOfflineBarIfNotConnectedToInternet()
    }

    // Filters the languages by name; an empty or blank query shows the whole list again.
    internal fun getFilterList(editable: Editable?) {
        // A null, empty or whitespace-only query falls through to the full-list branch; the trim
        // drops every character up to and including a space, so "   " shows all languages.
        if (editable != null && editable.isNotEmpty() && editable.toString().trim { it <= ' ' }.isNotEmpty()) {
            val filteredLanguages = ArrayList<LanguagesItem>()
            languageList?.languageList?.languages?.let { languages ->
                for (item in languages) {
                    if (item != null) {
                        val name = item.name
                        // Case-insensitive substring match on the name, so "ENG" matches
                        // "English"; items or names that are null never match.
                        if (name != null && name.contains(editable.toString(), true)) {
                            filteredLanguages.add(item)
                        }
                    }
                }
            }
            // The empty-state label appears only when a non-blank query matched nothing.
            if (filteredLanguages.size > 0) {
                binding.bbSettingsLangNoItem.visibility = View.GONE
            } else {
                binding.bbSettingsLangNoItem.visibility = View.VISIBLE
            }
            // With no context (fragment detached) the adapter is left unchanged.
            context?.let {
                languageAdapter.setLanguageList(filteredLanguages, languageViewer, it)
            }
            return
        }
        binding.bbSettingsLangNoItem.visibility = View.GONE
        context?.let {
            languageAdapter.setLanguageList(languageList?.languageList?.languages, languageViewer, it)
        }
    }

    private fun confirmAndUpdateLanguage() {
        // With no selection the save tap does nothing.
        val strLocale = selectedLanguage?.locale
        if (strLocale != null) {
            val oldLocale = currentLanguage?.locale
            val newLocale = selectedLanguage?.locale
            // Updates straight away only when the current locale is known and no restart is
            // needed; an unknown current locale or a restart case goes through the confirmation
            // dialog instead.
            if (oldLocale != null && !needsRestartForLocale(oldLocale, newLocale!!)) {
                (mPresenter as SettingsLanguagePresenter).updateLanguage(strLocale)
            }
            else {
                val title = getString(R.string.bbsettings_language_update)
                val message = getString(R.string.bbsettings_language_update_message)
                finishConfirmDialog = BbKitAlertDialog.createAlertDialog(
                    0,
                    title,
                    message,
                    null,
                    R.string.bbsettings_confirm,
                    BbKitR.string.bbkit_cancel
                )
                // The listener receives this fragment and the chosen locale string.
                finishConfirmDialog.setAlertDialogListener(LanguageChangeDialogListener(this, strLocale))

                // Not cancelable, so back presses and outside taps cannot dismiss it without a
                // button choice.
                finishConfirmDialog.isCancelable = false
                // Without a fragment manager no dialog is shown and nothing is submitted.
                fragmentManager?.let {
                    finishConfirmDialog.show(it, "")
                }
            }
        }
    }

    /**
     * On SDK levels above TIRAMISU this is always true. Otherwise it is true when either locale's
     * part before the first "_" is "ar". For example, "en_US" to "ar_SA" gives true, while "en_US"
     * to "fr_FR" gives false.
     */
    fun needsRestartForLocale(oldLocale: String, newLocale: String): Boolean {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU)
            return true
        if (oldLocale.split("_")[0] == "ar" ||
            newLocale.split("_")[0] == "ar") {
            return true
        }
        return false
    }

    /**
     * Returns true when the caller may leave at once: no selection, or a selection whose locale
     * equals the current one. Otherwise it shows the discard dialog and returns false.
     */
    fun confirmDiscardChanges(): Boolean {
        val selected = selectedLanguage
        if (selected != null && currentLanguage?.locale != selected.locale) {
            val title = getString(R.string.bbsettings_language_popup_title)
            val message = getString(R.string.bbsettings_language_popup_description)
            finishConfirmDialog = BbKitAlertDialog.createAlertDialog(
                0,
                title,
                message,
                null,
                BbKitR.string.bbkit_web_view_accessibility_label_close,
                BbKitR.string.bbkit_cancel
            )
            finishConfirmDialog.setAlertDialogListener(GoBackDialogListener(this))

            finishConfirmDialog.isCancelable = false
            fragmentManager?.let {
                finishConfirmDialog.show(it, "")
            }
            return false
        }
        return true
    }

    override fun showProgressDialog() {
        // A compound dialog whose PREPARE and REPEAT states both show the submitting text with
        // their own loading arrays.
        progressDialog = BbKitAlertDialog.createCompoundDialog(true)
        val modalHashMap: HashMap<BbKitAlertDialog.DialogState, BbKitAlertDialog.DialogModal> = HashMap(2)
        modalHashMap[BbKitAlertDialog.DialogState.PREPARE] = BbKitAlertDialog.DialogModal(
            0,
            BbKitR.array.bbkit_dialog_loading_array_prepare,
            "",
            getString(R.string.bbsettings_submitting),
            "",
            0,
            0
        )
        modalHashMap[BbKitAlertDialog.DialogState.REPEAT] = BbKitAlertDialog.DialogModal(
            0,
            BbKitR.array.bbkit_dialog_loading_array_repeat,
            "",
           getString(R.string.bbsettings_submitting),
            "",
            0,
            0
        )
        progressDialog.setDialogModalHashMap(modalHashMap)
        // The offline bar is checked again on dismissal.
        progressDialog.setOnDismissListener { showOfflineBarIfNotConnectedToInternet() }
        progressDialog.setAlertDialogListener(object : BbKitAlertDialog.AlertDialogListener {
            // Tapping the primary button is handled like a successful update, which posts the
            // success snack bar and finishes.
            override fun onTapPrimaryButton() {
                dismissProgressDialog(true)
            }

            override fun onTapSecondaryButton() {
            }
        })
        // Neither a back press nor an outside touch closes the progress dialog.
        progressDialog.isCancelable = false
        progressDialog.setCanceledOnTouchOutside(false)
        progressDialog.show(requireFragmentManager(), progressDialogTag)
    }
    /**
     * Always consumes the back event; it finishes only when confirmDiscardChanges reports no
     * pending change.
     */
    override fun onBackEvent(): Boolean {
        if (confirmDiscardChanges()) {
            finish()
        }
        return true
    }

    /**
     * Dismissing with state loss allowed lets this run after the fragment's state has been saved.
     * Either outcome posts a SnackBarModel on the default EventBus and then finishes the screen.
     */
    override fun dismissProgressDialog(success: Boolean) {
        progressDialog.dismissAllowingStateLoss()
        if (success) {
            EventBus.getDefault().post(SnackBarModel(SnackBarModel.Type.LANGUAGE_UPDATE_SUCCESS))
        } else {
            EventBus.getDefault().post(SnackBarModel(SnackBarModel.Type.LANGUAGE_UPDATE_FAILURE))
        }
        finish()
    }

    private fun applyResponsiveLayout() {
        // On tablets the save button wraps its content with 5dp vertical padding over a white bar.
        // In landscape the list gets 150dp side padding and the button 90dp; in portrait the list
        // has none and the button 60dp. Phones get a full-width button over a transparent bar.
        if (DeviceUtil.isTablet(activity)) {
            val topBottomPadding = PixelUtil.getPXFromDIP(activity, 5f)
            if (!DeviceUtil.isPortrait(activity)) {
                val side = PixelUtil.getPXFromDIP(activity, 150f)
                val side2 = PixelUtil.getPXFromDIP(activity, 90f)
                binding.bbSettingsLangContainer.setPadding(side, 0, side, 0)
                binding.bbSettingsLangSaveBtn.setPadding(side2, topBottomPadding, side2, topBottomPadding)
            } else {
                val side = PixelUtil.getPXFromDIP(activity, 60f)
                binding.bbSettingsLangContainer.setPadding(0, 0, 0, 0)
                binding.bbSettingsLangSaveBtn.setPadding(side, topBottomPadding, side, topBottomPadding)
            }
            binding.bbSettingsLangSaveBtn.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            binding.bbSettingsLangSaveBtn.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            binding.bbSettingsLangSaveContainer.background = resources.getDrawable(BbKitR.color.bbkit_white)
        } else {
            binding.bbSettingsLangSaveBtn.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            binding.bbSettingsLangSaveBtn.setPadding(0, 0, 0, 0)
            binding.bbSettingsLangSaveContainer.background = resources.getDrawable(android.R.color.transparent)
        }
    }
    /**
     * Padding depends on orientation, so it is recomputed after each configuration change.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        applyResponsiveLayout()
    }

    /**
     * requireActivity throws IllegalStateException if the fragment is detached when the presenter
     * answers.
     */
    override fun onLanguageListLoaded(languageModel: LanguageResponseModel?) {
        requireActivity().runOnUiThread {
            this.run {
                languageList = languageModel
                val languages = languageModel?.languageList?.languages
                // The first item flagged isSelected becomes the saved language; if none is flagged
                // it stays null.
                currentLanguage = languages?.find { languagesItemModel -> languagesItemModel?.isSelected == true }
                context?.let {
                    languageAdapter.setLanguageList(languages, languageViewer, it)
                }
                // Treating the current language as the tap target makes selectedLanguage match it,
                // which leaves the save button disabled.
                onLanguageItemClick(currentLanguage)
            }
        }
    }

    override fun onLanguageItemClick(languageItemModel: LanguagesItem?) {
        // Clearing focus runs the focus listener's else branch, bringing the save container back.
        searchEditText.clearFocus()
        selectedLanguage = languageItemModel
        // Compares by id, so two items with equal ids, or both null, count as unchanged and the
        // button becomes unclickable with the middle-grey background.
        if (currentLanguage?.id != selectedLanguage?.id) {
            binding.bbSettingsLangSaveBtn.isClickable = true
            context?.getColor(BbKitR.color.bbkit_dark_grey)?.let { binding.bbSettingsLangSaveBtn.setBackgroundColorForState(it, null) }
        } else {
            binding.bbSettingsLangSaveBtn.isClickable = false
            context?.getColor(BbKitR.color.bbkit_middle_grey)?.let { binding.bbSettingsLangSaveBtn.setBackgroundColorForState(it, null) }
        }
    }

    /**
     * A null status counts as failure.
     */
    override fun onLanguageUpdate(languageStatus: Boolean?, strLocale: String) {
        requireActivity().runOnUiThread {
            this.run {
                dismissProgressDialog(languageStatus == true)
            }
        }
    }

    class SettingsLanguageAdapter : RecyclerView.Adapter<SettingsLanguageAdapter.ViewHolder>() {
        var items: List<LanguagesItem?>? = null
        var viewer: SettingsLanguageViewer? = null
        var context: Context? = null

        /**
         * Keeps a reference to the passed list and rebinds every row through notifyDataSetChanged.
         */
        fun setLanguageList(settingsLangEntries: List<LanguagesItem?>?, settingsLangViewer: SettingsLanguageViewer?, ctx: Context) {
            this.items = settingsLangEntries
            viewer = settingsLangViewer
            this.context = ctx
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.language_item_layout, parent, false)
            return ViewHolder(view)
        }

        override fun onBindViewHolder(holder: SettingsLanguageAdapter.ViewHolder, position: Int) {
            val settingItem = items?.get(position)

            holder.nameTv.text = settingItem?.name
            // Row highlighting follows each item's own isSelected flag from the model, not the
            // fragment's selectedLanguage.
            val isSelected = settingItem?.isSelected == true
            if (isSelected) {
                context?.getColor(BbKitR.color.bbkit_focus_purple)?.let {
                    holder.nameTv.setTextColor(it)
                }
                holder.nameTv.setFontStyle(BbKitFontStyle.SEMI_BOLD)
            } else {
                context?.getColor(BbKitR.color.bbkit_dark_grey)?.let {
                    holder.nameTv.setTextColor(it)
                }
                holder.nameTv.setFontStyle(BbKitFontStyle.REGULAR)
            }
            holder.langItemRyl.isSelected = isSelected
            holder.tickIv.isPressed = isSelected
            holder.langItemRyl.setOnClickListener {
                // The bound item, which may be null, is passed to the viewer unchanged.
                viewer?.onLanguageItemClick(settingItem)
            }

        }

        override fun getItemCount(): Int {
            // A null list is shown as zero rows.
            return items?.size ?: 0
        }

        /**
         * Row views are looked up once per holder, so binding only sets their text and states.
         */
        class ViewHolder(ItemView: View) : RecyclerView.ViewHolder(ItemView) {
            val langItemRyl: RelativeLayout = itemView.findViewById(R.id.bb_settings_lang_item_ryl)
            val nameTv: BbKitTextView = itemView.findViewById(R.id.bb_setting_lang_item_name_tv)
            val tickIv: BbKitTintImageView = itemView.findViewById(R.id.bb_setting_right_tick_iv)
        }

    }

}
