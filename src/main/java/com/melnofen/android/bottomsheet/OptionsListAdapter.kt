/*
 * RecyclerView adapter that shows a list of OptionsModel entries as either header rows or tappable
 * option rows. getItemViewType picks the row type from isHeader, and onCreateViewHolder inflates
 * the matching binding. onBindViewHolder casts the holder to match and calls its fillData, which
 * reads the model at that position. Only option rows get a click handler, which passes the model's
 * own group and position to optionsClickListener. The list passed in is stored by reference, not
 * copied, so changes the caller makes to it are what later binds read.
 */
package com.melnofen.android.bottomsheet

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.melnofen.android.appkit.databinding.AppkitBottomSheetOptionsHeaderItemBinding
import com.melnofen.android.appkit.databinding.AppkitBottomSheetOptionsItemBinding
import com.melnofen.mobile.android.bbkit.view.BbKitTextView

class OptionsListAdapter(
    from: String,
    ctx: Context,
    options: ArrayList<OptionsModel>,
    optionsClickListener: OptionsClickListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * Header rows use type 0 and option rows use contentViewType 1; getItemViewType and
         * onBindViewHolder must use the same isHeader test.
         */
        private const val headerViewType = 0
    }

    val contentViewType = 1
    private val dataset: ArrayList<OptionsModel>
    private val context: Context
    var optionsClickListener: OptionsClickListener


    init {
        this.context = ctx
        this.optionsClickListener = optionsClickListener
        this.dataset = options
    }


    override fun getItemCount(): Int {
        return this.dataset.size
    }

    override fun getItemViewType(position: Int): Int {
        return if (dataset[position].isHeader) headerViewType else contentViewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A model's isHeader must still match the type its holder was created for, otherwise the
        // cast throws ClassCastException.
        if (dataset[position].isHeader) {
            val header = holder as OptionsListHeaderViewHolder
            header.fillData(position)
        } else {
            val listItem = holder as OptionsListItemViewHolder
            listItem.fillData(position)
        }
    }

    /**
     * Any viewType other than 0 produces an option row holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == headerViewType) {
            headerBinding = AppkitBottomSheetOptionsHeaderItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return OptionsListHeaderViewHolder(context, headerBinding, optionsClickListener)
        }
        itemBinding =
            AppkitBottomSheetOptionsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return OptionsListItemViewHolder(context, itemBinding, optionsClickListener)
    }

    /**
     * These hold only the most recently inflated binding; each holder keeps its own view
     * references.
     */
    private lateinit var headerBinding: AppkitBottomSheetOptionsHeaderItemBinding
    private lateinit var itemBinding: AppkitBottomSheetOptionsItemBinding


    inner class OptionsListHeaderViewHolder(
        ctx: Context,
        headerBinding: AppkitBottomSheetOptionsHeaderItemBinding,
        optionsClickListener: OptionsClickListener
    ) : RecyclerView.ViewHolder(headerBinding.root) {

        private val leftImage: AppCompatImageView = headerBinding.optionBottomSheetLeftImg
        private val rightImage: AppCompatImageView = headerBinding.optionBottomSheetRightImg
        private val titleText: BbKitTextView = headerBinding.optionBottomSheetText


        init {
            headerBinding.optionBottomSheetContainer
            // This writes the constructor argument back onto the adapter's listener, which is the
            // same listener the adapter passed in.
            this@OptionsListAdapter.optionsClickListener = optionsClickListener
        }

        /**
         * Every branch sets visibility explicitly, so a recycled holder never keeps images from an
         * earlier row. For example, a header with rightDrawableId set and isSelected false hides
         * the right image.
         */
        fun fillData(position: Int) {
            val data = this@OptionsListAdapter.dataset[position]
            data.leftDrawableId?.let {
                leftImage.visibility = View.VISIBLE
                leftImage.setImageResource(it)
            } ?: run {
                leftImage.visibility = View.GONE
            }

            data.rightDrawableId?.let {
                if (data.isSelected) {
                    rightImage.visibility = View.VISIBLE
                    rightImage.setImageResource(it)
                } else {
                    rightImage.visibility = View.GONE
                }
            } ?: run {
                rightImage.visibility = View.GONE
            }

            titleText.text = data.itemName
        }
    }


    inner class OptionsListItemViewHolder(
        ctx: Context,
        itemBinding: AppkitBottomSheetOptionsItemBinding,
        optionsClickListener: OptionsClickListener
    ) : RecyclerView.ViewHolder(itemBinding.root) {

        private val leftImage: AppCompatImageView = itemBinding.optionBottomSheetLeftImg
        private val rightImage: AppCompatImageView = itemBinding.optionBottomSheetRightImg
        private val titleText: BbKitTextView = itemBinding.optionBottomSheetText
        private val rootContainer: ConstraintLayout = itemBinding.optionBottomSheetContainer


        init {
            this@OptionsListAdapter.optionsClickListener = optionsClickListener
        }

        /**
         * The image rules match the header's: the left image shows whenever leftDrawableId is
         * non-null, and the right image shows only when rightDrawableId is non-null and isSelected
         * is true.
         */
        fun fillData(position: Int) {
            val data = this@OptionsListAdapter.dataset[position]
            data.leftDrawableId?.let {
                leftImage.visibility = View.VISIBLE
                leftImage.setImageResource(it)
            } ?: run {
                leftImage.visibility = View.GONE
            }

            data.rightDrawableId?.let {
                if (data.isSelected) {
                    rightImage.visibility = View.VISIBLE
                    rightImage.setImageResource(it)
                } else {
                    rightImage.visibility = View.GONE
                }
            } ?: run {
                rightImage.visibility = View.GONE
            }

            // A null rootBackgroundDrawable sets the background to null, so a recycled row does
            // not keep the previous row's background.
            data.rootBackgroundDrawable?.let {
                rootContainer.rootView.background =
                    ResourcesCompat.getDrawable(rootContainer.resources, it, null)
            } ?: run {
                rootContainer.rootView.background = null
            }

            // The click handler is replaced on every bind, so it uses the current row's model. It
            // reports the model's group and position fields rather than the adapter position. The
            // adapter's listener is looked up at click time, so replacing it later takes effect.
            rootContainer.setOnClickListener {
                this@OptionsListAdapter.optionsClickListener.onOptionsItemClick(
                    data.group,
                    data.position
                )
            }

            titleText.text = data.itemName
        }
    }

}
