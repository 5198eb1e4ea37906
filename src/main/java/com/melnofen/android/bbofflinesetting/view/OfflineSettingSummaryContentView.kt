/*
 * Adds a text label to the secondary graphical area of a BbKit list item. At construction, a stub
 * in that area is replaced by an inflated text view. Later, data binding writes text into it only
 * when the secondary data is a TextData.
 */
package com.melnofen.android.bbofflinesetting.view

import android.annotation.TargetApi
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.ViewStub
import com.melnofen.android.bbofflinesetting.data.OfflineSettingTextItemData
import com.melnofen.mobile.android.bbkit.R
import com.melnofen.mobile.android.bbkit.view.BbKitTextView
import com.melnofen.mobile.android.bbkit.view.listitem.BbKitListItemView
import com.melnofen.mobile.android.bbkit.view.listitem.data.GraphicalData

/**
 * An extension of BbKitListItemView that shows a text view in its secondary graphical area.
 */

internal class OfflineSettingSummaryContentView : BbKitListItemView {
    private lateinit var mTextView: BbKitTextView

    constructor(context: Context?) : super(context) {
        initTextView()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initTextView()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initTextView()
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        initTextView()
    }

    private fun initTextView() {
        // The superclass constructor has already finished when this runs, so the secondary
        // container is ready to be searched.
        val textViewStub =
            mSecondaryGraphicalContainer.findViewById<ViewStub>(R.id.bbkit_secondary_graphical_view_stub)
        textViewStub.layoutResource = com.melnofen.android.bbofflinesetting.R.layout.offline_setting_text_view
        // A ViewStub can be inflated only once, and each constructor calls this method exactly
        // once.
        mTextView = textViewStub.inflate() as BbKitTextView
        mTextView.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
        // Removing the line limit lets long secondary text wrap in full.
        mSecondaryTextView.maxLines = Int.MAX_VALUE
    }

    public override fun fillSecondaryGraphicalDataDelegate(
        secondaryGraphicalData: GraphicalData,
        gradeExpandType: Int
    ) {
        // Any other GraphicalData type leaves the current text unchanged.
        if (secondaryGraphicalData is OfflineSettingTextItemData.TextData) {
            mTextView.text = secondaryGraphicalData.text
        }
    }

    companion object
}
