/*
 * Lets the user pick pronouns as chips from an option list the presenter supplies, then saves the
 * choice to the profile. onViewCreated asks the presenter for the options, and
 * onPronounListReceived stores them and asks for the profile. onProfileLoaded then marks which
 * options the profile already holds, builds the chip list and wires the save button. Saving shows
 * a non-cancellable loading dialog and sends an updated profile copy, and onProfileUpdated
 * rebroadcasts the result on the default EventBus and closes the screen. The fragment listens on
 * that bus from onStart to onDestroy, so a successful pronoun request also closes it.
 */
package com.melnofen.android.profile.pronoun

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melnofen.android.appkit.navigation.fragment.ComponentFragment
import com.melnofen.android.profile.ProfileComponentPresenter
import com.melnofen.android.profile.ProfileDataProvider
import com.melnofen.android.profile.bottomsheet.ProfileUpdateEventModel
import com.melnofen.android.profile.data.Profile
import com.melnofen.android.profile.data.ProfileComponentOptionsModel
import com.melnofen.android.profile.data.nullCleared
import com.melnofen.android.profile.databinding.ProfileComponentChangePronounBinding
import com.melnofen.android.profile.databinding.ProfileComponentItemPronounBinding
import com.melnofen.android.profile.view.ProfileUpdateEventType
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil
import com.melnofen.mobile.android.bbfoundation.util.PixelUtil
import com.melnofen.mobile.android.bbkit.R
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog
import com.melnofen.mobile.android.bbkit.view.BbKitButton
import com.google.android.material.chip.Chip
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import unnamed.SwitchOnClickListener

class PronounComponentFragment : ComponentFragment<ProfileComponentPresenter>(), PronounUpdateViewer {

    var pronounListEmpty = false
    /**
     * Models shown as chips and read by the save button; chip clicks flip isSelected in place, so
     * the user's edits live only here, not in pronounSelectionMap.
     */
    var pronounList: List<ProfileComponentOptionsModel>? = null
    /**
     * Option names from onPronounListReceived; lateinit, so onProfileLoaded throws if it runs
     * before the options arrive.
     */
    lateinit var listOfPronouns: List<String>
    private lateinit var mLoadDetailDialog: BbKitAlertDialog
    var selectedPronouns: List<String>? = null
    lateinit var userProfile: Profile
    /**
     * Option name to whether the profile already has it; insertion-ordered, so chips follow the
     * order of listOfPronouns.
     */
    var pronounSelectionMap: MutableMap<String, Boolean> = mutableMapOf()
    lateinit var binding: ProfileComponentChangePronounBinding
    private val dialogTag = "pronoun_tag"
    lateinit var saveButton: BbKitButton
    /**
     * onProfileLoaded ignores every profile while this is false.
     */
    var allowDataUpdation: Boolean = true

    override fun createPresenter(): ProfileComponentPresenter {
        return ProfileComponentPresenter(this, dataProvider as ProfileDataProvider)
    }

    /**
     * Requires showDialogLoading to have run first, because mLoadDetailDialog is lateinit and
     * throws if unset.
     */
    override fun dismissDialogLoading() {
        mLoadDetailDialog.run {
            dismissAllowingStateLoss()
        }
    }

    /**
     * Landscape tablets get 130dp side padding converted to pixels, portrait tablets are reset to
     * zero and phones are left as they are; it runs again on each configuration change, so
     * rotating re-applies it.
     */
    private fun updateTabletPadding() {
        if (DeviceUtil.isTablet(activity)) {
            if (DeviceUtil.isTablet(activity)) {
                if (!DeviceUtil.isPortrait(activity)) {
                    val padding = PixelUtil.getPXFromDIP(activity, 130f)
                    binding.root.setPadding(padding, 0, padding, 0) //Land
                } else {
                    binding.root.setPadding(0, 0, 0, 0) //Port
                }
            }
        }
    }

    /**
     * Both loading states show the submitting text, and back or outside taps can't cancel the
     * dialog, so closing it is left to dismissDialogLoading, which the dismiss listener and
     * primary button both call.
     */
    private fun setupLoadDetailDialog() {
        val dialogModalMap = HashMap<BbKitAlertDialog.DialogState, BbKitAlertDialog.DialogModal>()
        dialogModalMap[BbKitAlertDialog.DialogState.PREPARE] = BbKitAlertDialog.DialogModal(
                0, R.array.bbkit_dialog_loading_array_prepare, "", getString(R.string.bbkit_submitting), "", 0, 0
        )
        dialogModalMap[BbKitAlertDialog.DialogState.REPEAT] = BbKitAlertDialog.DialogModal(
                0, R.array.bbkit_dialog_loading_array_repeat, "", getString(R.string.bbkit_submitting), "", 0, 0
        )
        mLoadDetailDialog.setDialogModalHashMap(dialogModalMap)
        mLoadDetailDialog.setOnDismissListener {
            dismissDialogLoading()
        }
        mLoadDetailDialog.setAlertDialogListener(object : BbKitAlertDialog.AlertDialogListenerAdapter() {
            override fun onTapPrimaryButton(alertDialog: BbKitAlertDialog) {
                dismissDialogLoading()
            }
        })
        mLoadDetailDialog.isCancelable = false
        mLoadDetailDialog.setCanceledOnTouchOutside(false)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateTabletPadding()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ProfileComponentChangePronounBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onProfileLoaded(profile: Profile) {
        if (allowDataUpdation) {
            // userProfile is the base for the saved copy, while selectedPronouns below comes from
            // the raw profile.
            userProfile = profile.nullCleared()
            if (userProfile.allowRequestOptions) {
                binding.profileComponentFlRequestPronoun.visibility = View.VISIBLE
            } else {
                binding.profileComponentFlRequestPronoun.visibility = View.GONE
            }
            // Example: options he, she, they and profile pronoun "she,they" give she and they true
            // and he false; a null pronoun leaves selectedPronouns null, so every option maps to
            // false.
            selectedPronouns = profile.pronoun?.split(",")

            // An empty option list hides the chip list and leaves the map as it was.
            if (listOfPronouns.isEmpty()) {
                pronounListEmpty = true
            } else {
                pronounListEmpty = false
                if (selectedPronouns?.isEmpty() == true) {
                    listOfPronouns.forEach {
                        pronounSelectionMap[it] = false
                    }
                } else {
                    listOfPronouns.forEach {
                        pronounSelectionMap[it] = selectedPronouns?.contains(it) ?: false
                    }
                }
            }

            userProfile.run {
                with(binding.profileComponentRvPronoun) {
                    if (pronounListEmpty) {
                        visibility = View.GONE
                    } else {
                        // Map order becomes chip order; selection starts from the profile and
                        // afterwards changes only through chip clicks.
                        pronounList = pronounSelectionMap.map {
                            return@map ProfileComponentOptionsModel(
                                    itemName = it.key,
                                    isSelected = it.value
                            )
                        }

                        //Set Adapter
                        val pronounAdapter = if (this@PronounComponentFragment.context != null) {
                            PronounOptionsAdapter(requireContext())
                        } else {
                            null
                        }
                        visibility = View.VISIBLE
                        layoutManager = LinearLayoutManager(context)
                        adapter = pronounAdapter
                    }
                }//PR bind ends

                //Save Button onClick
                saveButton = binding.profileComponentPronounSave.profileComponentSaveButton
                // Joins the selected names with commas, so she and they selected give "she,they",
                // and sends a copy of userProfile with only pronoun replaced; a null pronounList
                // sends a null pronoun.
                saveButton.setOnClickListener {
                    val pronounString = pronounList?.filter { it.isSelected }?.joinToString(",") { it.itemName
                    }
                    showDialogLoading()
                    presenter?.updateProfile(userProfile.copy(pronoun = pronounString))
                }
            }//Current Profile

            //Request pronoun view
            binding.profileComponentIvRequestPronounSend.setOnClickListener(SwitchOnClickListener(9, this@PronounComponentFragment))
        }
    }

    /**
     * Every outcome closes the screen; UPDATE_SUCCESS is rebroadcast as PRONOUN_ADDED_SUCCESS and
     * any other type as PRONOUN_ADDED_FAILURE.
     */
    override fun onProfileUpdated(eventModel: ProfileUpdateEventModel) {
        when (eventModel.eventType) {
            ProfileUpdateEventType.UPDATE_SUCCESS -> {
                EventBus.getDefault().post(ProfileUpdateEventModel(ProfileUpdateEventType.PRONOUN_ADDED_SUCCESS))
            }
            else ->
                EventBus.getDefault().post(ProfileUpdateEventModel(ProfileUpdateEventType.PRONOUN_ADDED_FAILURE))
        }
        finish()
    }

    /**
     * Gets events from the default bus while registered; only PRONOUN_REQUESTED_SUCCESS closes the
     * screen, and the PRONOUN_ADDED events this fragment posts itself fall into the empty branch.
     */
    @Subscribe
    fun onProfileUpdationEvent(profileUpdateEventModel: ProfileUpdateEventModel) {
        when (profileUpdateEventModel.eventType) {
            ProfileUpdateEventType.PRONOUN_REQUESTED_SUCCESS -> {
                finish()
            }
            else -> {}
        }
    }

    /**
     * Inner class, so it reads and changes the fragment's pronounList directly instead of holding
     * its own list.
     */
    inner class PronounOptionsAdapter(var context: Context) :
        RecyclerView.Adapter<PronounOptionsAdapter.PronounViewHolder>() {
        /**
         * Holds whichever item binding was inflated last; each holder keeps its own reference.
         */
        lateinit var binding: ProfileComponentItemPronounBinding
        inner class PronounViewHolder(binding: ProfileComponentItemPronounBinding) : RecyclerView.ViewHolder(binding.root) {
            var chipView: Chip = binding.profileComponentPronounChip
            fun fillData(position: Int) {
                // Chip selection, checked state and close icon all mirror the model's isSelected;
                // a null entry shows an unselected chip with no text.
                pronounList?.get(position).run {
                    with(chipView) {
                        isSelected = this@run?.isSelected ?: false
                        isCloseIconEnabled = this@run?.isSelected ?: false
                        isCloseIconVisible = this@run?.isSelected ?: false
                        isChecked = this@run?.isSelected ?: false
                        text = this@run?.itemName
                        // Flips only the tapped entry, since the loop writes every other entry
                        // back unchanged; notifyDataSetChanged then rebinds all chips so they
                        // match the list.
                        setOnClickListener {
                            pronounList?.let {
                                it.forEachIndexed { index, _ ->
                                    it[index].isSelected = if (index == position) {
                                        !it[index].isSelected
                                    } else {
                                        it[index].isSelected
                                    }
                                }
                                notifyDataSetChanged()
                            }
                        }
                    }//Chip view
                }//Pronoun list
            }//Fill Data
        }//PronounViewHolder

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PronounViewHolder {
            binding = ProfileComponentItemPronounBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return PronounViewHolder(binding)
        }// onCreateViewHolder

        override fun onBindViewHolder(holder: PronounViewHolder, position: Int) {
            holder.fillData(position)
        }

        /**
         * Zero until onProfileLoaded builds pronounList.
         */
        override fun getItemCount() = pronounList?.size ?: 0

    }//Adapter

    /**
     * Chains the two loads: the options must be stored before loadProfile, because onProfileLoaded
     * reads listOfPronouns.
     */
    override fun onPronounListReceived(pronounList: List<String>) {
        listOfPronouns = pronounList
        presenter?.loadProfile()
    }

    /**
     * The guard stops a second registration when onStart runs again after a stop; unregistering
     * waits for onDestroy, so events still arrive while stopped.
     */
    override fun onStart() {
        super.onStart()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showBottomBarMenu(false)
        val title = activity?.resources?.getString(com.melnofen.android.profile.R.string.bbprofile_component_add_pronoun)
        setTitle(title)

        //get pronoun list
        presenter?.fetchPronouns()
        showOfflineBarIfNotConnectedToInternet()
        updateTabletPadding()
    }

    /**
     * Reuses a dialog already in the fragment manager under dialogTag, such as one restored after
     * recreation, and rewires its states and listeners instead of showing a second one.
     */
    override fun showDialogLoading() {
        val fragment = fragmentManager?.findFragmentByTag(dialogTag)
        if (fragment is BbKitAlertDialog) {
            mLoadDetailDialog = fragment
            setupLoadDetailDialog()
            return
        }
        // The new dialog is shown only if a fragment manager is attached.
        mLoadDetailDialog = BbKitAlertDialog.createCompoundDialog(true)
        setupLoadDetailDialog()
        fragmentManager?.let { manager ->
            mLoadDetailDialog.show(manager, dialogTag)
        }
    }
}//Pronoun component view
