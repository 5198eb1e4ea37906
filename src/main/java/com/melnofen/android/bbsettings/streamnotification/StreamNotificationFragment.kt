/*
 * Shows the stream-notification settings as a list of categories and saves edits when the user
 * goes back. onStreamLoaded turns each non-empty settings list into a category, keeps only
 * available items, and hands the result to StreamAdapter. A single-item row is toggled in place
 * with its switch. A multi-item row opens a sub-setting component, and the category is passed to
 * it as a sticky EventBus event. Edited categories come back through updateSubCategoryList, which
 * uses isAwaitingSubCategoryUpdate to skip this fragment's own sticky posts. Any change sets
 * isSubSettingOpen, so onBackEvent writes the lists back into the model and sends it through the
 * presenter; with no change, back simply finishes.
 */
package com.melnofen.android.bbsettings.streamnotification

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melnofen.android.appkit.navigation.controls.BbToolbar
import com.melnofen.android.appkit.navigation.controls.ResizeToolbarAdapter
import com.melnofen.android.appkit.navigation.fragment.ComponentFragment
import com.melnofen.android.appkit.util.ComponentUriUtil
import com.melnofen.android.appkit.util.LocaleHelper
import com.melnofen.android.appkit.util.ResourceUtil
import com.melnofen.android.bbsettings.R
import com.melnofen.android.bbsettings.databinding.StreamNotificationFragmentBinding
import com.melnofen.android.bbsettings.dataprovider.SettingDataProvider
import com.melnofen.android.bbsettings.model.SnackBarModel
import com.melnofen.android.bbsettings.streamnotification.model.Items
import com.melnofen.android.bbsettings.streamnotification.model.StreamCategoryModel
import com.melnofen.android.bbsettings.streamnotification.model.StreamNotificationModel
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil
import com.melnofen.mobile.android.bbfoundation.util.PixelUtil
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog
import com.melnofen.mobile.android.bbkit.view.BbKitSwitch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.util.Locale

/**
 * Acts as the view for StreamNotificationPresenter. It is also its own StreamNotificationViewer,
 * so adapter clicks are routed back through streamNotificationViewer.
 */
class StreamNotificationFragment : ComponentFragment<StreamNotificationPresenter>() , StreamNotificationViewer{
    /**
     * Fixed tag, so showDialogLoading can find a dialog already attached to the fragment manager
     * and reuse it instead of showing a second one.
     */
    private val dialogTag = "stream_notification_tag"

    /**
     * Assigned in onCreateView; reading binding before that throws because the property is
     * lateinit.
     */
    private lateinit var _binding: StreamNotificationFragmentBinding
    private val binding: StreamNotificationFragmentBinding get() = _binding
    private lateinit var mLoadDetailDialog: BbKitAlertDialog
    /**
     * Categories actually shown: each holds only items with isAvailable == true, and categories
     * left with no items are dropped. Sub-setting results replace entries here.
     */
    private lateinit var streamCategoryModels: ArrayList<StreamCategoryModel>
    /**
     * Set by a switch toggle or an incoming sub-category edit. When true, back saves the settings;
     * otherwise back just finishes.
     */
    var isSubSettingOpen = false
    /**
     * Category whose sub-setting screen was opened; onStop re-posts it once and then clears it.
     */
    private var selectedCategory: StreamCategoryModel? = null
    private var streamNotificationModel: StreamNotificationModel? = null
    private lateinit var mStreamAdapter: StreamAdapter
    /**
     * Every non-empty settings list, unfiltered, in the fixed order used by onStreamLoaded.
     * onBackEvent walks this list, not the filtered one.
     */
    private lateinit var streamCategoryModelList: ArrayList<StreamCategoryModel>
    /**
     * Points at this fragment, and is assigned in onViewCreated; StreamAdapter.onClick goes
     * through it to reach onItemClick.
     */
    private lateinit var streamNotificationViewer: StreamNotificationViewer
    /**
     * True between a post by this fragment and its immediate delivery back to
     * updateSubCategoryList, so that delivery is skipped.
     */
    private var isAwaitingSubCategoryUpdate = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getToolbar()?.setTitle(resources.getString(com.melnofen.mobile.android.bbkit.R.string.bbkit_settings_stream_notifications))
        binding.streamRecyclerview.layoutManager = LinearLayoutManager(binding.streamRecyclerview.context)
        // The adapter is created before getStreamSettings, because onStreamLoaded calls
        // mStreamAdapter.update and would throw on the uninitialized lateinit if a result arrived
        // first.
        mStreamAdapter = StreamAdapter()
        binding.streamRecyclerview.adapter = mStreamAdapter
        updateTabletPadding()
        (mPresenter as StreamNotificationPresenter).getStreamSettings()
        streamNotificationViewer = this
        // The toolbar navigation click goes through onBackEvent, so toolbar back and system back
        // follow the same save-or-finish path; the other callbacks return false and leave those
        // events unhandled.
        getToolbar()?.addToolbarInteractionListener(object : BbToolbar.ToolbarInteractionListener {
            override fun onNavigationClick(): Boolean {
                onBackEvent()
                return true
            }

            override fun onToolbarTap(bbToolbar: BbToolbar?, resizeAdapter: ResizeToolbarAdapter?): Boolean {
                return false
            }

            override fun onMenuClick(): Boolean {
                return false
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        // Passes attachToRoot = false because the fragment's returned view is attached by the
        // framework.
        _binding = StreamNotificationFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Builds the modal used for both loading states. The two modals differ only in the message
     * array id; every other field is the same fixed value.
     */
    private fun createSubmittingModal(messageId: Int): BbKitAlertDialog.DialogModal {
        return BbKitAlertDialog.DialogModal(0, messageId, "", getString(R.string.bbsettings_submitting), "", 0, 0)
    }

    /**
     * Returns true in every case, so the back event is always consumed here. With changes pending
     * it sends the updated model to the presenter; otherwise it finishes the screen.
     */
    override fun onBackEvent(): Boolean {
        if (isSubSettingOpen) {
            streamNotificationModel?.result?.settings?.let { settings ->
                for (i in 0 until streamCategoryModelList.size) {
                    val category = streamCategoryModelList[i]
                    // String?.equals is null-safe here, so a null first-item title matches a null
                    // category title.
                    if(!settings.institutionAnnouncements.isNullOrEmpty() && settings.institutionAnnouncements?.get(0)?.title.equals(category.title)){
                        settings.institutionAnnouncements = category.items
                    }
                    if(!settings.courseAnnouncements.isNullOrEmpty() && settings.courseAnnouncements?.get(0)?.title.equals(category.title)){
                        settings.courseAnnouncements = category.items
                    }
                    if(!settings.gradedItemDue_Category.isNullOrEmpty() && settings.gradedItemDue_Category?.get(0)?.title.equals(category.title)){
                        settings.gradedItemDue_Category = category.items
                    }
                    if(!settings.newContent.isNullOrEmpty() && settings.newContent?.get(0)?.title.equals(category.title)){
                        settings.newContent = category.items
                    }
                    if(!settings.gradesPosted.isNullOrEmpty() && settings.gradesPosted?.get(0)?.title.equals(category.title)){
                        settings.gradesPosted = category.items
                    }
                    if(!settings.newGradeableItems.isNullOrEmpty() && settings.newGradeableItems?.get(0)?.title.equals(category.title)){
                        settings.newGradeableItems = category.items
                    }
                    if(!settings.gradesNeedReconciling.isNullOrEmpty() && settings.gradesNeedReconciling?.get(0)?.title.equals(category.title)){
                        settings.gradesNeedReconciling = category.items
                    }
                    if(!settings.studentPerformanceAlert.isNullOrEmpty() && settings.studentPerformanceAlert?.get(0)?.title.equals(category.title)){
                        settings.studentPerformanceAlert = category.items
                    }
                    if(!settings.discussion.isNullOrEmpty() && settings.discussion?.get(0)?.title.equals(category.title)){
                        settings.discussion = category.items
                    }
                    if(!settings.discussionActivity.isNullOrEmpty() && settings.discussionActivity?.get(0)?.title.equals(category.title)){
                        settings.discussionActivity = category.items
                    }
                    if(!settings.gradesAndActivity.isNullOrEmpty() && settings.gradesAndActivity?.get(0)?.title.equals(category.title)){
                        settings.gradesAndActivity = category.items
                    }
                    if(!settings.calendar.isNullOrEmpty() && settings.calendar?.get(0)?.title.equals(category.title)){
                        settings.calendar = category.items
                    }
                    if(!settings.courseAvailable.isNullOrEmpty() && settings.courseAvailable?.get(0)?.title.equals(category.title)){
                        settings.courseAvailable = category.items
                    }
                    if(!settings.blog.isNullOrEmpty() && settings.blog?.get(0)?.title.equals(category.title)){
                        settings.blog = category.items
                    }
                    if(!settings.journal.isNullOrEmpty() && settings.journal?.get(0)?.title.equals(category.title)){
                        settings.journal = category.items
                    }
                    if(!settings.wiki.isNullOrEmpty() && settings.wiki?.get(0)?.title.equals(category.title)){
                        settings.wiki = category.items
                    }
                }
                (mPresenter as StreamNotificationPresenter).updateStreamSettings(streamNotificationModel)
            }
        }else{
            // With no pending changes, the screen closes without calling the presenter.
            finish()
        }
        return true
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateTabletPadding()
    }

    /**
     * Only tablets are touched: landscape gets 150dp of side padding and portrait gets none.
     * Phones keep whatever padding the layout defines. It is called again from
     * onConfigurationChanged, so the padding follows rotation.
     */
    private fun updateTabletPadding() {
        if (DeviceUtil.isTablet(activity)) {
            if (!DeviceUtil.isPortrait(activity)) {
                val sidePadding = PixelUtil.getPXFromDIP(activity, 150f)
                binding.rootLayout.setPadding(sidePadding, 0, sidePadding, 0)
            }else{
                binding.rootLayout.setPadding(0, 0, 0, 0)
            }
        }
    }

    /**
     * If a dialog with dialogTag already exists, for example after the fragment is recreated, it
     * is reconfigured rather than shown again. Otherwise a new compound dialog is created,
     * configured, and then shown.
     */
    override fun showDialogLoading() {
        val fragment = fragmentManager?.findFragmentByTag(dialogTag)
        if (fragment != null && fragment is BbKitAlertDialog) {
            mLoadDetailDialog = fragment
            setupLoadDetailDialog()
        } else {
            mLoadDetailDialog = BbKitAlertDialog.createCompoundDialog(true)
            setupLoadDetailDialog()
            // The dialog is configured before show, so its modals and listeners are in place when
            // it first appears.
            mLoadDetailDialog.let {
                fragmentManager?.let { manager -> it.show(manager, dialogTag) }
            }
        }
    }

    /**
     * Both the dismiss listener and the primary button lead to dismissDialogLoading. Since the
     * dialog cannot be cancelled by back or by an outside touch, those are its only ways out
     * besides dismissDialogLoading.
     */
    private fun setupLoadDetailDialog() {
        val modelMap = HashMap<BbKitAlertDialog.DialogState, BbKitAlertDialog.DialogModal>()
        modelMap[BbKitAlertDialog.DialogState.PREPARE] = createSubmittingModal(com.melnofen.mobile.android.bbkit.R.array.bbkit_dialog_loading_array_prepare)
        modelMap[BbKitAlertDialog.DialogState.REPEAT] = createSubmittingModal(com.melnofen.mobile.android.bbkit.R.array.bbkit_dialog_loading_array_repeat)

        mLoadDetailDialog.setDialogModalHashMap(modelMap)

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

    /**
     * Requires showDialogLoading to have run first, because mLoadDetailDialog is lateinit.
     * dismissAllowingStateLoss also works after the state has been saved.
     */
    override fun dismissDialogLoading() {
        mLoadDetailDialog.dismissAllowingStateLoss()
    }

    override fun createPresenter(): StreamNotificationPresenter {
        // Casts the inherited dataProvider, which throws ClassCastException if it is not a
        // SettingDataProvider.
        return StreamNotificationPresenter(this, dataProvider as SettingDataProvider)
    }

    /**
     * Passes the display title to the sub-setting component as the "stream_notification_title"
     * parameter. It uses the localized string when titleResourceMap has an entry and ResourceUtil
     * returns text, and the raw title otherwise; a null title adds no parameter.
     */
    override fun onItemClick(streamCategoryModel: StreamCategoryModel) {
        val map = HashMap<String, String?>()
        val title = streamCategoryModel.title
        if (title != null) {
            var displayMsg = title
            val resourceId = StreamNotificationUtils.titleResourceMap[title]
            resourceId?.let {
                val localizedMsg = ResourceUtil.getString(resourceId)
                if (localizedMsg != null) {
                    displayMsg = localizedMsg
                }
            }
            map["stream_notification_title"] = displayMsg
        }
        // The flag is set before postSticky because this fragment is registered and the default
        // POSTING mode delivers the event to updateSubCategoryList right away, where the flag
        // makes it skip that delivery.
        isAwaitingSubCategoryUpdate = true
        selectedCategory = streamCategoryModel
        // Sticky, so the sub-setting component can still receive this category when it registers
        // after this post.
        EventBus.getDefault().postSticky(streamCategoryModel)
        startComponent(ComponentUriUtil.buildComponentUri("stream_notification_sub_setting", map))
    }

    /**
     * onStart can run many times. EventBus throws if an already-registered subscriber registers
     * again, so registration is checked first.
     */
    override fun onStart() {
        super.onStart()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * Re-posts the opened category as sticky once, setting the awaiting flag first because this
     * fragment is still registered and gets the post back at once. Clearing selectedCategory means
     * later stops post nothing.
     */
    override fun onStop() {
        super.onStop()
        selectedCategory?.let {
            val item = it
            isAwaitingSubCategoryUpdate = true
            EventBus.getDefault().postSticky(item)
            selectedCategory = null
        }
    }

    /**
     * Unregistration happens only here, so this fragment keeps receiving events while stopped,
     * including results from the sub-setting screen.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * The model is stored even when null, since onBackEvent later reads and sends this same
     * object. A null model or null settings leaves the list and adapter untouched.
     */
    override fun onStreamLoaded(streamNotificationModel: StreamNotificationModel?) {
        this.streamNotificationModel = streamNotificationModel
        streamNotificationModel?.let {
            val settings = it.result?.settings
            settings?.let {
                // Rebuilt on each load, so repeated loads do not stack duplicate categories.
                streamCategoryModelList = ArrayList()
                // Each category is titled by its list's first item and keeps the whole list,
                // unavailable items included. Empty or null lists are skipped.
                it.institutionAnnouncements.let { list -> if(!list.isNullOrEmpty()) streamCategoryModelList.add(StreamCategoryModel(list[0]?.title,list)) }
                it.courseAnnouncements.let { list -> if(!list.isNullOrEmpty()) streamCategoryModelList.add(StreamCategoryModel(list[0]?.title,list)) }
                it.gradedItemDue_Category.let { list -> if(!list.isNullOrEmpty()) streamCategoryModelList.add(StreamCategoryModel(list[0]?.title,list)) }
                it.newContent.let { list -> if(!list.isNullOrEmpty()) streamCategoryModelList.add(StreamCategoryModel(list[0]?.title,list)) }
                it.gradesPosted.let { list -> if(!list.isNullOrEmpty()) streamCategoryModelList.add(StreamCategoryModel(list[0]?.title,list)) }
                it.newGradeableItems.let { list -> if(!list.isNullOrEmpty()) streamCategoryModelList.add(StreamCategoryModel(list[0]?.title,list)) }
                it.gradesNeedReconciling.let { list -> if(!list.isNullOrEmpty()) streamCategoryModelList.add(StreamCategoryModel(list[0]?.title,list)) }
                it.studentPerformanceAlert.let { list -> if(!list.isNullOrEmpty()) streamCategoryModelList.add(StreamCategoryModel(list[0]?.title,list)) }
                it.discussion.let { list -> if(!list.isNullOrEmpty()) streamCategoryModelList.add(StreamCategoryModel(list[0]?.title,list)) }
                it.discussionActivity.let { list -> if(!list.isNullOrEmpty()) streamCategoryModelList.add(StreamCategoryModel(list[0]?.title,list)) }
                it.gradesAndActivity.let { list -> if(!list.isNullOrEmpty()) streamCategoryModelList.add(StreamCategoryModel(list[0]?.title,list)) }
                it.calendar.let { list -> if(!list.isNullOrEmpty()) streamCategoryModelList.add(StreamCategoryModel(list[0]?.title,list)) }
                it.courseAvailable.let { list -> if(!list.isNullOrEmpty()) streamCategoryModelList.add(StreamCategoryModel(list[0]?.title,list)) }
                it.blog.let { list -> if(!list.isNullOrEmpty()) streamCategoryModelList.add(StreamCategoryModel(list[0]?.title,list)) }
                it.journal.let { list -> if(!list.isNullOrEmpty()) streamCategoryModelList.add(StreamCategoryModel(list[0]?.title,list)) }
                it.wiki.let { list -> if(!list.isNullOrEmpty()) streamCategoryModelList.add(StreamCategoryModel(list[0]?.title,list)) }
                // When no list qualifies, streamCategoryModels is left unassigned and the adapter
                // keeps its previous list.
                if(!streamCategoryModelList.isNullOrEmpty()){
                    streamCategoryModels = ArrayList()
                    streamCategoryModelList.forEach { categoryModel ->
                        val categoryItems = ArrayList<Items>()
                        // Only items with isAvailable == true are shown. A null item or a null
                        // flag counts as unavailable.
                        categoryModel.items.forEach { item->
                            if(item?.isAvailable == true) categoryItems.add(item)
                        }
                        // Example: a category with 3 items, none available, is dropped; with 1 of
                        // 3 available, it appears as a single-switch row.
                        if(!categoryItems.isNullOrEmpty()) {
                            val newStreamCategoryModel = StreamCategoryModel(categoryModel.title,categoryItems)
                            streamCategoryModels.add(newStreamCategoryModel)
                        }
                    }
                    mStreamAdapter.update(streamCategoryModels)
                    // When exactly one category remains, the header text switches to the
                    // organisation description; otherwise the layout's own text stays.
                    if(!streamCategoryModels.isNullOrEmpty() && streamCategoryModels.size == 1) binding.streamNotificationMessage.text = resources.getString(R.string.bbsettings_stream_notifications_organisation_description)
                }
            }
        }
    }

    /**
     * Reports success or failure by posting a SnackBarModel on the default bus, then closes the
     * screen in both cases.
     */
    override fun onStreamUpdated(status: Boolean) {
        if(status) EventBus.getDefault().post(SnackBarModel(SnackBarModel.Type.STREAM_NOTIFICATION_SUCCESS))
        else EventBus.getDefault().post(SnackBarModel(SnackBarModel.Type.STREAM_NOTIFICATION_FAILURE))
        finish()
    }

    /**
     * Binds each category to a row. Rows with several items show a count and an arrow that opens
     * the sub-setting screen; a row with one item shows a switch that edits that item in place.
     */
    inner class StreamAdapter : RecyclerView.Adapter<StreamAdapter.StreamViewHolder>(), View.OnClickListener {
        /**
         * Holds the list passed to update by reference, so changes made to that list by the
         * fragment show on the next notifyDataSetChanged.
         */
        private var categoryModels: List<StreamCategoryModel> = ArrayList()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StreamViewHolder {
            return StreamViewHolder(
                LayoutInflater.from(context)
                    .inflate(R.layout.stream_notification_item_layout, parent, false)
            )
        }

        /**
         * Listeners and tags are reset on every bind, so a recycled holder always acts on the
         * category now at its position.
         */
        override fun onBindViewHolder(holder: StreamViewHolder, position: Int) {
            val item = categoryModels[position]
            val languages = LocaleHelper.getCustomLanguage(context)
            if (!languages.contains(Locale.getDefault().language))
                LocaleHelper.languageCheck(context)

            // Uses the same localized-or-raw title rule as onItemClick.
            val resourceId = StreamNotificationUtils.titleResourceMap[item.title]
            var displayMsg = item.title
            resourceId?.let {
                val localizedMsg = ResourceUtil.getString(it)
                if (localizedMsg != null) {
                    displayMsg = localizedMsg
                }
            }

            holder.title.text = displayMsg
            // Example: 4 items with 2 enabled passes 4 and then 2 as the format arguments to
            // bbsettings_activities_selected.
            if(item.items.size > 1){
                val enabledList = ArrayList<Items?>()
                item.items.forEach { categoryItem ->
                    if(categoryItem?.isEnabled!!) {
                        enabledList.add(categoryItem)
                    }
                }
                val selectedActivities = String.format(resources.getString(R.string.bbsettings_activities_selected), item.items.size, enabledList.size)
                holder.activities.text = selectedActivities
                holder.activities.visibility = View.VISIBLE
                // The switch is INVISIBLE rather than GONE, so it still takes up its space and the
                // row layout stays the same as on single-item rows.
                holder.switch.visibility = View.INVISIBLE
                holder.arrow.visibility = View.VISIBLE
            }else if(!item.items.isNullOrEmpty()){
                holder.activities.visibility = View.GONE
                holder.arrow.visibility = View.INVISIBLE
                holder.switch.visibility = View.VISIBLE
                item.items[0]?.isEnabled?.let { holder.switch.isChecked = it }
            }
            // Looks at the first item without a size check. Categories built by onStreamLoaded
            // always have at least one item. A non-editable item greys the title and disables the
            // switch.
            item.items[0]?.isEditable?.let {
                if(it){
                    holder.title.setTextColor(resources.getColor(com.melnofen.mobile.android.bbkit.R.color.bbkit_dark_grey))
                }else{
                    holder.title.setTextColor(resources.getColor(com.melnofen.mobile.android.bbkit.R.color.bbkit_filter_text_grey))
                }
                holder.switch.isEnabled = it
            }
            // Tags carry the category to onClick, which reads it back from the clicked view.
            holder.constraintItem.tag = item
            holder.arrow.tag = item
            // Store the toggled state on the single item and mark the settings as changed
            holder.switch.setOnClickListener {
                item.items[0]?.isEnabled = holder.switch.isChecked
                isSubSettingOpen = true
                // Rebinds every row, so the row shows the new checked state and state from
                // isEnabled.
                notifyDataSetChanged()
            }
            // Only the row container gets the click listener; the arrow is tagged but has no
            // listener set here.
            holder.constraintItem.setOnClickListener(this)
        }

        override fun getItemCount(): Int {
            return categoryModels.size
        }

        /**
         * Only categories with more than one item open the sub-setting screen; clicks on
         * single-item rows do nothing here because their switch handles them.
         */
        override fun onClick(view: View?) {
            val item = view?.tag as StreamCategoryModel
            when (view.id) {
                R.id.stream_notification_item, R.id.stream_notification_arrow -> {
                    if(item.items.size > 1) streamNotificationViewer.onItemClick(item)
                }
            }
        }

        /**
         * Replaces the list reference and rebinds every row; updateSubCategoryList passes back the
         * same list after changing one entry.
         */
        fun update(list: List<StreamCategoryModel>) {
            categoryModels = list
            notifyDataSetChanged()
        }

        /**
         * Looks up the row's views once per holder, so binding does not search the view tree
         * again.
         */
        inner class StreamViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val title: TextView = itemView.findViewById(R.id.stream_notification_title)
            val activities: TextView = itemView.findViewById(R.id.stream_notification_activities)
            val switch: BbKitSwitch = itemView.findViewById(R.id.stream_notification_switch)
            val arrow: ImageView = itemView.findViewById(R.id.stream_notification_arrow)
            val constraintItem:ConstraintLayout = itemView.findViewById(R.id.stream_notification_item)
        }
    }

    /**
     * Uses the default POSTING thread mode, so delivery happens on the posting thread. It receives
     * events while the fragment is registered, from onStart until onDestroy.
     */
    @Subscribe
    fun updateSubCategoryList(streamCategoryModel : StreamCategoryModel){
        // The delivery right after each post by this fragment (in onItemClick or onStop) is its
        // own sticky post coming back to it, so it is skipped and the flag is cleared. Any other
        // delivery is treated as an edited category and marks the settings as changed, so back
        // will save.
        if (!isAwaitingSubCategoryUpdate) {
            // Marks the settings as changed, so the next back saves instead of finishing.
            isSubSettingOpen = true
            // Matches by title using null-safe equals. first throws NoSuchElementException when no
            // shown category has that title, and it requires streamCategoryModels to have been
            // assigned by onStreamLoaded.
            val currentItem =
                streamCategoryModels.first { currentItem ->
                    currentItem.title.equals(
                        streamCategoryModel.title
                    )
                }
            val currentItemIndex = streamCategoryModels.indexOf(currentItem)
            // The edited category takes the original's position, so the row order stays the same;
            // for example, an edited third category replaces index 2.
            streamCategoryModels[currentItemIndex] = streamCategoryModel
            mStreamAdapter.update(streamCategoryModels)
        }
        // Cleared on every delivery, so only the first delivery after a self-post is skipped.
        isAwaitingSubCategoryUpdate = false
    }
}
