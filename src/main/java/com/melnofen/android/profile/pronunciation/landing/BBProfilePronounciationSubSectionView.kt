/*
 * Hosts the profile's pronunciation row, which has a text item and two alternative controls, one
 * for recording and one for playback. updateUi applies a pair of visibility values: the first
 * applies to the text item. The second either hides both controls or lets the URL choose between
 * them. An empty URL shows the record control, and any other URL shows the play control. The two
 * display methods can also be called directly to switch controls. Each one sets both visibilities,
 * so exactly one or neither control is shown.
 */
package com.melnofen.android.profile.pronunciation.landing

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.melnofen.android.profile.R
import com.melnofen.android.profile.databinding.ProfileComponentFragmentSubSectionPronunciationBinding

import unnamed.SwitchOnClickListener

/**
 * Custom View for displaying pronunciation section in main profile view.
 */
class BBProfilePronounciationSubSectionView @JvmOverloads constructor(ctx: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0)
    : ConstraintLayout(ctx, attributeSet, defStyleAttr) {

    var profileComponentFragmentSubSectionPronunciationBinding: ProfileComponentFragmentSubSectionPronunciationBinding

    init {
        val layoutInflator = ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        profileComponentFragmentSubSectionPronunciationBinding = ProfileComponentFragmentSubSectionPronunciationBinding.inflate(
            layoutInflator, this)
    }

    var placeholderTextAddPronunciation: String = ctx.getString(R.string.bbprofile_component_add_pronounciation)

    /**
     * @param visibilitySetting a pair which contains:
     * first denotes visibility of the pronunciation item and
     * second, when GONE, hides the record and play controls.
     */
    fun updateUi(inputPronunciation: String = "",
                 inputPronunciationUrl: String = "",
                 visibilitySetting: Pair<Int, Int>,
                 onClickListener: View.OnClickListener) {
        with(profileComponentFragmentSubSectionPronunciationBinding.profileComponentTvItemPronunciation) {
            // The first visibility value applies to the whole pronunciation text item, independent
            // of the controls.
            setVisibility(visibilitySetting.first)
            updateUi(placeholderTextAddPronunciation, inputPronunciation,listener = onClickListener)
            // The item is styled as a single section only when the controls are hidden.
            setSingleSectionItem(visibilitySetting.second == View.GONE)
            // For example, Pair(VISIBLE, GONE) hides both controls. Pair(VISIBLE, VISIBLE) with an
            // empty URL shows the record control, and with a non-empty URL shows the play control.
            // Any value other than GONE, including INVISIBLE, goes to the else branch.
            when (visibilitySetting.second) {
                View.GONE -> {
                    with(profileComponentFragmentSubSectionPronunciationBinding) {
                        profileComponentClItemRecord.visibility = View.GONE
                        profileComponentClItemPlay.visibility = View.GONE
                    }
                }
                else -> {
                    // Whether the URL is empty is the only thing that decides between recording
                    // and playback.
                    if (inputPronunciationUrl.isEmpty()) {
                        displayAndHandleRecordPronunciation()
                    }
                    else {
                        displayAndHandlePlayPronunciation(inputPronunciationUrl)
                    }
                }
            }
        }
    }

    fun displayAndHandleRecordPronunciation() {
        with(profileComponentFragmentSubSectionPronunciationBinding) {
            profileComponentClItemRecord.visibility = View.VISIBLE
            profileComponentClItemPlay.visibility = View.GONE
        }
    }

    /**
     * With shouldDisplay set to false, both the record and play controls end up GONE.
     */
    fun displayAndHandlePlayPronunciation(inputUrl: String = "", shouldDisplay: Boolean = true) {
        with(profileComponentFragmentSubSectionPronunciationBinding) {
            profileComponentClItemRecord.visibility = View.GONE
            profileComponentClItemPlay.visibility = if (shouldDisplay) View.VISIBLE else View.GONE
            profileComponentTvItemPlay.apply {
                // A bitwise OR adds the underline and keeps every paint flag already set, so
                // repeated calls leave the flags unchanged.
                paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
            }
            // Inside this with block, this refers to the binding, so the listener receives the
            // whole binding. A new listener replaces the old one on each call.
            profileComponentFlAudioPlay.setOnClickListener(SwitchOnClickListener(1, this))
        }
    }
}
