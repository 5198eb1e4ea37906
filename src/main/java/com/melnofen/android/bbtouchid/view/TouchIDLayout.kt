/*
 * Inflates a layout with one switch, sets the switch from the stored "touch_id_authenticate"
 * preference, and passes each toggle on to an optional listener. All four constructors call
 * setUpView after the superclass constructor, so the switch is wired before the view is used. The
 * layout only reads the preference and never writes it back.
 */
package com.melnofen.android.bbtouchid.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CompoundButton
import android.widget.LinearLayout

import androidx.annotation.RestrictTo

import com.melnofen.android.bbtouchid.R
import com.melnofen.mobile.android.bbfoundation.BbBaseApplication
import com.melnofen.mobile.android.bbfoundation.util.AndroidPrefs
import com.melnofen.mobile.android.bbkit.view.BbKitSwitch

/**
 * Layout holding the switch that enables Touch ID authentication
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
class TouchIDLayout : LinearLayout, CompoundButton.OnCheckedChangeListener {

    /**
     * Stays null until a caller assigns it; toggles made before then reach no one.
     */
    var contentViewInteractionListener: ContentViewInteractionListener? = null


    interface ContentViewInteractionListener {

        fun onTouchIDEnable(checked: Boolean)
    }


    constructor(context: Context) : super(context) {
        setUpView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setUpView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        setUpView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        setUpView(context)
    }

    fun setUpView(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.touch_id_layout, this, true)
        val switch: BbKitSwitch = findViewById(R.id.enable_touch_id)
        switch.setOnCheckedChangeListener(this)
        // The listener is attached before isChecked is set, so restoring a true value fires
        // onCheckedChanged, but contentViewInteractionListener is still null during construction,
        // so nothing is forwarded.
        switch.isChecked = sharedPref.getBoolean("touch_id_authenticate")
    }

    /**
     * Fetched from the application singleton on every access rather than cached.
     */
    val sharedPref: AndroidPrefs
        get() = BbBaseApplication.getInstance().androidPrefs

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        contentViewInteractionListener?.let {
            // The id check keeps other compound buttons using this listener from triggering the
            // callback.
            if (buttonView.id == R.id.enable_touch_id) {
                it.onTouchIDEnable(isChecked)
            }
        }

    }
}
