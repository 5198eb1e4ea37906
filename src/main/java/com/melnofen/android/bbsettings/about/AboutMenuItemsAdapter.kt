/*
 * Shows About entries as rows of an icon and a name, and each row calls the viewer's
 * onAboutItemClick with its entry. populateAboutEntries replaces the whole list reference and
 * redraws every row.
 */
package com.melnofen.android.bbsettings.about

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.melnofen.android.bbsettings.adapter.SettingsEntry
import com.melnofen.android.bbsettings.databinding.AboutItemLayoutBinding
import com.melnofen.mobile.android.bbkit.view.BbKitTextView
import com.melnofen.mobile.android.bbkit.view.BbKitTintImageView

class AboutMenuItemsAdapter(aboutClickListener: AboutViewer) :
    RecyclerView.Adapter<AboutMenuItemsAdapter.AboutMenuItemsViewHolder?>() {

    /**
     * Holds the most recently inflated row binding. The view holder constructor reads its root, so
     * it must be assigned just before each holder is created.
     */
    lateinit var binding: AboutItemLayoutBinding

    /**
     * Starts empty; a null list is allowed and counts as zero rows.
     */
    var entries: List<SettingsEntry>? = ArrayList()
    var listener: AboutViewer = aboutClickListener

    override fun onBindViewHolder(holder: AboutMenuItemsViewHolder, position: Int) {
        holder.fillData(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AboutMenuItemsViewHolder {
        binding = AboutItemLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AboutMenuItemsViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return if (entries != null) entries!!.size else 0
    }

    inner class AboutMenuItemsViewHolder constructor(aboutItemLayoutBinding: AboutItemLayoutBinding) :
        RecyclerView.ViewHolder(
            binding.root
        ) {
        val iconView: BbKitTintImageView = aboutItemLayoutBinding.bbSettingListItemIv
        val nameView: BbKitTextView = aboutItemLayoutBinding.bbSettingListItemNameTv
        val itemLayout: LinearLayout = aboutItemLayoutBinding.root
        fun fillData(position: Int) {
            // If the entry is null, the row keeps its previous content and click listener.
            val entry = entries?.get(position)
            if (entry != null) {
                iconView.setImageResource(entry.icon)
                nameView.setText(entry.name)
                // The lambda captures this entry, so a recycled row reports the entry it was last
                // bound to.
                itemLayout.setOnClickListener { listener.onAboutItemClick(entry) }
            }
        }
    }

    fun populateAboutEntries(settingsEntry: List<SettingsEntry>?) {
        entries = settingsEntry
        // Every row is rebound, because no item-level change is computed.
        notifyDataSetChanged()
    }
}
