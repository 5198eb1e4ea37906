/*
 * Feeds a RecyclerView with settings rows. Either setter replaces the entry list and the viewer
 * together, then redraws the whole list. Each holder is built with the current viewer, filled by
 * position, and cleared when it is recycled.
 */
package com.melnofen.android.bbsettings.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.melnofen.android.bbsettings.SettingsViewer

class SettingsListAdapter: RecyclerView.Adapter<SettingsListViewHolder>() {

    var entries: List<SettingsEntry>? = null
    var settingsViewer: SettingsViewer? = null

    override fun onBindViewHolder(holder: SettingsListViewHolder, position: Int) {
        val currentEntry = entries?.get(position)
        // The last-row flag is true only when position equals size minus one; with null entries
        // the left side is null, so the flag stays false.
        holder.fillData(currentEntry, entries?.size?.minus(1) == position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SettingsListViewHolder {
        // The viewer is fixed when the holder is built, so holders created before a later setter
        // call keep the earlier viewer.
        return SettingsListViewHolder(parent, settingsViewer)
    }

    override fun onViewRecycled(holder: SettingsListViewHolder) {
        super.onViewRecycled(holder)
        holder.recycle()
    }

    override fun getItemCount(): Int {
        return entries?.size ?: 0
    }

    fun setSettingsMenus(settingsEntries: List<SettingsEntry>?, settingsViewer: SettingsViewer?) {
        this.entries = settingsEntries
        this.settingsViewer = settingsViewer
        notifyDataSetChanged()
    }

    /**
     * Takes the items of a group; a null group leaves entries null, so getItemCount returns zero.
     */
    fun setSettingsMenusNew(settingsEntries: SettingsEntryGroup?, settingsViewer: SettingsViewer?) {
        this.entries = settingsEntries?.items
        this.settingsViewer = settingsViewer
        notifyDataSetChanged()
    }
}
