/*
 * Binds one settings row: fillData sets the icon, name, optional subtitle and divider, then
 * subscribes to clicks on the row. The click subscription lives in a CompositeSubscription that
 * fillData and recycle both clear, so a reused row does not keep the listener of its earlier
 * entry. A click marks the row activated, and recycle resets that state.
 */
package com.melnofen.android.bbsettings.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.melnofen.android.appkit.navigation.controls.MenuClickOnSubscribe
import com.melnofen.android.bbsettings.R
import com.melnofen.android.bbsettings.SettingsViewer
import com.melnofen.mobile.android.bbkit.view.BbKitTintImageView

import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

class SettingsListViewHolder(viewGroup: ViewGroup, private val mSettingsViewer: SettingsViewer?) : RecyclerView.ViewHolder(LayoutInflater.from(viewGroup.context).inflate(R.layout.settings_item_layout,viewGroup,false)) {

    /**
     * Set only by fillData for a non-null entry, and passed to the viewer when the row is clicked.
     */
    private var currentEntry: SettingsEntry? = null

    private val iconView: BbKitTintImageView
            = itemView.findViewById(R.id.bb_setting_list_item_iv)
    private val nameView: TextView = itemView.findViewById(R.id.bb_setting_list_item_name_tv)
    private val subNameView: TextView =  itemView.findViewById(R.id.bb_setting_list_item_sub_name_tv)
    private val bottomView: View =  itemView.findViewById(R.id.bb_setting_list_item_bottom_view)
    private val subscription = CompositeSubscription()

    fun fillData(settingsEntry: SettingsEntry?, lastPosition:Boolean?) {
        // Cleared before the null check, so binding a null entry still drops the old click
        // subscription while currentEntry keeps its previous value.
        subscription.clear()
        if(settingsEntry == null) {
            return
        }
        currentEntry = settingsEntry
        iconView.setImageResource(settingsEntry.icon)
        nameView.setText(settingsEntry.name)
        // An empty subtitle hides its view with GONE rather than showing blank text.
        if (settingsEntry.subName.isNotEmpty()) {
            subNameView.setText(settingsEntry.subName)
            subNameView.visibility = View.VISIBLE
        } else {
            subNameView.visibility = View.GONE
        }
        // The divider is hidden only for the last row; a null or false flag shows it.
        bottomView.visibility = if (lastPosition == true) View.GONE else View.VISIBLE
        // On each click, onItemClick is posted to the main thread with currentEntry read at click
        // time, then the row is marked activated; errors are ignored.
        subscription.add(Observable.create(MenuClickOnSubscribe(itemView))
                .subscribeOn(AndroidSchedulers.mainThread())
                .doOnNext { AndroidSchedulers.mainThread()
                        .createWorker().schedule { mSettingsViewer?.onItemClick(currentEntry) } }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({itemView.isActivated = true}, { }))
    }

    companion object {
        const val INITIAL_VALUE = 0
    }

    /**
     * Called from the adapter's onViewRecycled; drops the click subscription and clears the
     * activated highlight left by a click.
     */
    fun recycle() {
        subscription.clear()
        itemView.isActivated = false
    }
}
