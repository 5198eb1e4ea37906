/*
 * Handles clicks for three recycler lists, and mComponent picks which one. With 0 it toggles a
 * pronoun chip, with 1 it toggles the first item of a stream-notification category, and with any
 * other value it toggles a sub-setting item. Each branch casts the fragment, view holder and
 * adapter to that list's types, flips the model's flag, mirrors the flag into the view, sets a
 * fragment flag and rebinds the whole adapter. Casts that do not match mComponent throw
 * ClassCastException.
 */
package unnamed

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.melnofen.android.appkit.navigation.fragment.ComponentFragment
import com.melnofen.android.bbsettings.streamnotification.StreamNotificationFragment
import com.melnofen.android.bbsettings.streamnotification.StreamNotificationSubFragment
import com.melnofen.android.bbsettings.streamnotification.model.Items
import com.melnofen.android.bbsettings.streamnotification.model.StreamCategoryModel
import com.melnofen.android.googleanalytics.AnalyticsUtil
import com.melnofen.android.profile.data.ProfileComponentOptionsModel
import com.melnofen.android.profile.pronoun.PronounComponentFragment

import java.util.Locale

class PreferenceToggleListener(val `object`: Any?, val mFragment: ComponentFragment<*>, val mViewHolder: RecyclerView.ViewHolder, val mAdapter: RecyclerView.Adapter<*>, val mComponent: Int) : View.OnClickListener {

    override fun onClick(view: View) {

        when (this.mComponent) {
            0 -> {
                var holder: PronounComponentFragment.PronounOptionsAdapter.PronounViewHolder
                var adapter: PronounComponentFragment.PronounOptionsAdapter

                val model = this.`object` as ProfileComponentOptionsModel?

                val pronounFragment = this.mFragment as PronounComponentFragment
                holder = this.mViewHolder as PronounComponentFragment.PronounOptionsAdapter.PronounViewHolder
                adapter = this.mAdapter as PronounComponentFragment.PronounOptionsAdapter
                // A null model makes the click do nothing.
                if (model != null) {
                    // This listener only ever sets the flag to false.
                    pronounFragment.allowDataUpdation = false
                    // For example, a selected chip (true) becomes false, which disables and hides
                    // its close icon and records false under its itemName.
                    model.isSelected = !model.isSelected
                    holder.chipView.setCloseIconEnabled(model.isSelected)
                    holder.chipView.setCloseIconVisible(model.isSelected)
                    // The map is keyed by itemName, so models sharing a name share one entry and
                    // the latest toggle wins.
                    pronounFragment.pronounSelectionMap.put(model.itemName, model.isSelected)
                    adapter.notifyDataSetChanged()
                }
            }
            1 -> {
                var holder: StreamNotificationFragment.StreamAdapter.StreamViewHolder
                var adapter: StreamNotificationFragment.StreamAdapter

                val streamCategoryModel = this.`object` as StreamCategoryModel?

                val streamNotificationFragment = this.mFragment as StreamNotificationFragment
                holder = this.mViewHolder as StreamNotificationFragment.StreamAdapter.StreamViewHolder
                adapter = this.mAdapter as StreamNotificationFragment.StreamAdapter
                // Only the first item of the category is read. A null model or null items throws
                // NullPointerException, and an empty list throws IndexOutOfBoundsException. A null
                // or false isEditable ignores the click.
                if (streamCategoryModel!!.items!![0] != null && null != streamCategoryModel.items!![0]!!.isEditable && streamCategoryModel.items!![0]!!.isEditable!!) {
                    // The switch state is logged before it changes below, and the label is
                    // normalised; for example, "Live Streams" is logged as live_streams.
                    if (streamCategoryModel.items!![0] != null && null != streamCategoryModel.items!![0]!!.categoryLabel) AnalyticsUtil.logSettingsToggleChanged(streamCategoryModel.items!![0]!!.categoryLabel!!.replace(" ", "_").lowercase(Locale.ROOT), holder.switch.isChecked)
                    streamNotificationFragment.isSubSettingOpen = true
                    // True becomes false and false becomes true, but a null isEnabled becomes
                    // false rather than flipping.
                    val isStatus = if (null != streamCategoryModel.items!![0] && null != streamCategoryModel.items!![0]!!.isEnabled) streamCategoryModel.items!![0]!!.isEnabled!!.not() else false
                    holder.switch.isChecked = isStatus
                    if (streamCategoryModel.items!![0] != null) streamCategoryModel.items!![0]!!.isEnabled = isStatus
                    // Rebinds every row, not only the clicked one.
                    adapter.notifyDataSetChanged()
                }
            }
            else -> {
                var holder: StreamNotificationSubFragment.StreamSubAdapter.StreamViewHolder
                var adapter: StreamNotificationSubFragment.StreamSubAdapter
                val items = this.`object` as Items?
                val subFragment = this.mFragment as StreamNotificationSubFragment
                holder = this.mViewHolder as StreamNotificationSubFragment.StreamSubAdapter.StreamViewHolder
                adapter = this.mAdapter as StreamNotificationSubFragment.StreamSubAdapter

                // A null item, or an item whose isEditable is not true, ignores the click.
                if (items != null) {
                    if (items.isEditable != null && items.isEditable!!) {
                        if (items.categoryLabel != null) AnalyticsUtil.logSettingsToggleChanged(items.categoryLabel!!.replace(" ", "_").lowercase(Locale.ROOT), holder.switch.isChecked)
                        // Each editable toggle sets this flag to true; this listener never resets
                        // it.
                        subFragment.postOnDestroy = true
                        // This follows the same rule as the category branch: a null isEnabled ends
                        // as false.
                        val isStatus = if (items.isEnabled == null) false else !items.isEnabled!!
                        holder.switch.isChecked = isStatus
                        items.isEnabled = isStatus
                        adapter.notifyDataSetChanged()
                    }
                }
            }
        }
    }
}
