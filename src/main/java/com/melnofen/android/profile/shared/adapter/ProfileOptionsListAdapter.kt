/*
 * Adapter for the options bottom sheet list. onCreateViewHolder inflates a fresh item binding for
 * each holder. onBindViewHolder delegates to fillData, which reads the option at the given
 * position from dataset. It then sets the selected and pressed state, text colour, icons,
 * background, text and click handler from that option. Every property is set on each bind, whether
 * the option is selected or not, so a recycled row keeps nothing from its previous option. The
 * adapter's listener is overwritten each time a holder is created.
 */
package com.melnofen.android.profile.shared.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.melnofen.android.profile.OptionsClickListener
import com.melnofen.android.profile.data.ProfileComponentOptionsModel
import com.melnofen.android.profile.databinding.ProfileComponentBottomSheetOptionsItemBinding
import com.melnofen.mobile.android.bbkit.R
import com.melnofen.mobile.android.bbkit.view.BbKitTextView

import unnamed.OptionClickListener

/**
 *   RecyclerView Adapter class for managing data
 *   for Profile Options bottom Sheet
 */
class ProfileOptionsListAdapter(
    ctx: Context,
    options: List<ProfileComponentOptionsModel>,
    optionsClickListener: OptionsClickListener
) : RecyclerView.Adapter<ProfileOptionsListAdapter.ProfileOptionsListViewHolder>() {

    /**
     * Holds only the most recently inflated item binding; each holder keeps references to its own
     * views.
     */
    lateinit var binding: ProfileComponentBottomSheetOptionsItemBinding
    var currentContext: Context = ctx

    /**
     * If the values in this list change, the adapter
     * [notifyItemChanged] should be called.
     */
    var dataset = options
    /**
     * Reassigned in every view holder's init, always with the listener the adapter passes to that
     * holder.
     */
    var listener: OptionsClickListener = optionsClickListener

    /**
     * ViewHolder that binds a single profile option item.
     */
    inner class ProfileOptionsListViewHolder(
        ctx: Context,
        profileComponentBottomSheetOptionsItemBinding: ProfileComponentBottomSheetOptionsItemBinding,
        optionsClickListener: OptionsClickListener
    ) : RecyclerView.ViewHolder(profileComponentBottomSheetOptionsItemBinding.root) {
        val currentContext: Context = ctx
        val leftDrawableView: ImageView = profileComponentBottomSheetOptionsItemBinding.profileComponentIvLeftIconBottomSheetOptionsItem
        val rightDrawableView: ImageView = profileComponentBottomSheetOptionsItemBinding.profileComponentRvRightIconBottomSheetOptionsItem
        val itemTextView: BbKitTextView = profileComponentBottomSheetOptionsItemBinding.profileComponentTvLeftIconBottomSheetOptionsItem
        val rootView: ConstraintLayout = profileComponentBottomSheetOptionsItemBinding.profileComponentClBottomSheetOptionsItem

        /**
         * Registers the options click listener on the adapter
         */
        init {
            // The adapter-level listener is changed here, not a per-holder copy.
            this@ProfileOptionsListAdapter.listener = optionsClickListener
        }

        fun fillData(position: Int) {
            // The position must be a valid index into dataset; there is no bounds check here.
            val item = this@ProfileOptionsListAdapter.dataset[position]
            // A selected option turns on both the selected and pressed states of the row and its
            // icons.
            val isSelected = item?.isSelected == true
            rootView.isSelected = isSelected
            leftDrawableView.isPressed = item?.isSelected == true
            leftDrawableView.isSelected = item?.isSelected == true
            rightDrawableView.isPressed = item?.isSelected == true
            rightDrawableView.isSelected = item?.isSelected == true
            // Selected options get white text, and all others dark grey.
            currentContext?.also {
                when (isSelected) {
                    true -> itemTextView.setTextColor(it.getColor(R.color.bbkit_white))
                    else -> itemTextView.setTextColor(it.getColor(R.color.bbkit_dark_grey))
                }
            }
            with(leftDrawableView) {
                // An option without a left icon hides the view, so a recycled row does not show
                // the previous option's icon.
                if (item.leftdrawableId != null) {
                    visibility = View.VISIBLE
                    setImageResource(item.leftdrawableId!!)
                } else {
                    visibility = View.GONE
                }
            }
            with(rightDrawableView) {
                // The right icon needs both an id and a selected option. For example, an
                // unselected option with an id still shows no right icon.
                if (item.rightDrawableId != null && item.isSelected) {
                    visibility = View.VISIBLE
                    setImageResource(item.rightDrawableId!!)
                } else {
                    visibility = View.GONE
                }
            }
            with(rootView) {
                // A null background drawable clears the background, so a recycled row does not
                // keep the previous option's background.
                if (item.rootBackgroundDrawable != null) {
                    rootView.background = context.resources.getDrawable(item.rootBackgroundDrawable!!)
                } else {
                    rootView.background = null
                }
            }
            with(rootView) {
                // A new click listener is created on each bind and given the option, the adapter
                // and the bound position.
                setOnClickListener(OptionClickListener(item, this@ProfileOptionsListAdapter, position))
            }
            itemTextView.text = item.itemName
        }
    }

    /**
     * Inflates the option item layout and creates its view holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProfileOptionsListViewHolder {
        binding = ProfileComponentBottomSheetOptionsItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        // The holder receives the context given to the adapter, not the parent's context.
        return ProfileOptionsListViewHolder(currentContext, binding, listener)
    }

    override fun onBindViewHolder(holder: ProfileOptionsListViewHolder, position: Int) {
        holder.fillData(position)
    }

    override fun getItemCount(): Int {
        // The item count is the size of dataset, so replacing dataset changes the count on the
        // next layout or notify call.
        return dataset?.size ?: 0
    }
}
