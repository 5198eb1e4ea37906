/*
 * Shows the subcategories of one stream notification category as a list of switches. The category
 * arrives as a sticky EventBus event after the fragment registers in onViewCreated.
 * getSubCategoryList stores it, fills StreamSubAdapter and removes the sticky event so that it is
 * consumed once. Each row's switch click goes to PreferenceToggleListener. When postOnDestroy is
 * set, onDestroy posts the stored category on the bus before unregistering.
 */
package com.melnofen.android.bbsettings.streamnotification

import android.os.Bundle
import com.melnofen.android.base.mvp.RxPresenter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melnofen.android.appkit.navigation.fragment.ComponentFragment
import com.melnofen.android.appkit.util.ResourceUtil
import com.melnofen.android.bbsettings.databinding.StreamNotificationSubFragmentBinding
import com.melnofen.android.bbsettings.streamnotification.model.Items
import com.melnofen.android.bbsettings.streamnotification.model.StreamCategoryModel
import com.melnofen.mobile.android.bbkit.R
import com.melnofen.mobile.android.bbkit.view.BbKitSwitch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.PreferenceToggleListener

class StreamNotificationSubFragment : ComponentFragment<RxPresenter<*>>() {
    lateinit var binding: StreamNotificationSubFragmentBinding
    private lateinit var streamAdapter: StreamSubAdapter
    private lateinit var subCategoryItems: StreamCategoryModel
    lateinit var title: String
    /**
     * When true, onDestroy posts subCategoryItems on the bus; nothing in this class sets it.
     */
    var postOnDestroy = false
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = StreamNotificationSubFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        if (postOnDestroy) {
            EventBus.getDefault().post(subCategoryItems)
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no arguments or no such key, toString turns the missing value into the title text
        // "null".
        title = arguments?.getString("stream_notification_title").toString()
        toolbar?.setTitle(title)
        val recyclerView = binding.streamRecyclerview
        recyclerView.layoutManager = LinearLayoutManager(activity)

        // The adapter must exist before registering on the bus, because a pending sticky event is
        // delivered during register and getSubCategoryList uses streamAdapter at once.
        streamAdapter = StreamSubAdapter()
        recyclerView.adapter = streamAdapter

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * Because the subscription is sticky, a category posted before this fragment registered still
     * arrives; MAIN runs the handler on the UI thread, where the adapter can be changed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun getSubCategoryList(streamCategoryModel: StreamCategoryModel) {
        subCategoryItems = streamCategoryModel
        streamAdapter.update(subCategoryItems.items)
        // Removing the sticky event stops it from being delivered again to a later registration,
        // such as a recreated fragment.
        EventBus.getDefault().removeStickyEvent(streamCategoryModel)
    }

    /**
     * Binds each Items entry to a row that always shows a switch and hides the arrow and the
     * activities text. The row reflects isEnabled and isEditable when they are non-null.
     */
    open inner class StreamSubAdapter : RecyclerView.Adapter<StreamSubAdapter.StreamViewHolder>() {
        private var items: List<Items?> = ArrayList()
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StreamViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(com.melnofen.android.bbsettings.R.layout.stream_notification_item_layout, parent, false)
            return StreamViewHolder(view)
        }

        override fun onBindViewHolder(holder: StreamViewHolder, position: Int) {
            val item = items[position]
            // Prefer the localized title for known categories, else show the raw label
            holder.title.text = item?.categoryLabel?.let { StreamNotificationUtils.titleResourceMap[it]?.let { titleRes -> ResourceUtil.getString(titleRes) } }
                    ?: item?.categoryLabel
            // A null isEnabled leaves the switch in whatever state the recycled view last had.
            item?.isEnabled?.let { holder.switch.isChecked = it }
            // Visibility is reset on every bind, since row views are recycled between positions.
            holder.arrow.visibility = View.INVISIBLE
            holder.switch.visibility = View.VISIBLE
            holder.activities.visibility = View.GONE
            // isEditable sets both the text colour and whether the switch is enabled. False picks
            // bbkit_filter_text_grey and disables the switch; null leaves the colour and the state
            // as last bound.
            item?.isEditable?.let {
                if (it) {
                    holder.title.setTextColor(resources.getColor(R.color.bbkit_dark_grey))
                } else {
                    holder.title.setTextColor(resources.getColor(R.color.bbkit_filter_text_grey))
                }
                holder.switch.isEnabled = it
            }
            // Each bind sets a new listener, which replaces the one from the row's previous item.
            holder.switch.setOnClickListener(PreferenceToggleListener(item, this@StreamNotificationSubFragment, holder, this, 2))
        }

        override fun getItemCount(): Int {
            return items.size
        }

        fun update(items: List<Items>) {
            this.items = items
            notifyDataSetChanged()
        }

        inner class StreamViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val title: TextView
            val activities: TextView
            val switch: BbKitSwitch
            val arrow: ImageView
            val constraintItem: ConstraintLayout

            init {
                title = itemView.findViewById(com.melnofen.android.bbsettings.R.id.stream_notification_title)
                activities = itemView.findViewById(com.melnofen.android.bbsettings.R.id.stream_notification_activities)
                switch = itemView.findViewById(com.melnofen.android.bbsettings.R.id.stream_notification_switch)
                arrow = itemView.findViewById(com.melnofen.android.bbsettings.R.id.stream_notification_arrow)
                constraintItem = itemView.findViewById(com.melnofen.android.bbsettings.R.id.stream_notification_item)
            }
        }
    }
}
