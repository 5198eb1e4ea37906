/*
 * Shows one password rule as a line of text with an icon that marks whether the rule is met. The
 * constructor reads the condition text and two flags from XML attributes, loads both icons once,
 * inflates the layout into this view, and shows the invalid icon. Callers then change the text
 * with updateConditionText and switch icons with updateIcon.
 */
package com.melnofen.android.profile.password.edit.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.melnofen.android.profile.R
import com.melnofen.android.profile.databinding.ProfileComponentPasswordValidationCriteriaBinding

/**
 * View class for the element configuring the password criteria within the edit password section
 */
class BbProfilePasswordValidationView @JvmOverloads constructor(
    ctx: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(ctx, attributeSet, defStyleAttr) {

    var currentContext: Context

    var conditionText: String?
    var isValidated: Boolean

    var validDrawable: Drawable?
    var invalidDrawable: Drawable?

    var shouldShowSymbols: Boolean

    var binding: ProfileComponentPasswordValidationCriteriaBinding

    init {
        val inflater = ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Every attribute must be read from this TypedArray before it is recycled below.
        val superAttrs = ctx.obtainStyledAttributes(
            attributeSet,
            R.styleable.BbProfilePasswordValidationView
        )
        currentContext = ctx
        conditionText =
            superAttrs.getString(R.styleable.BbProfilePasswordValidationView_conditionText)
        isValidated =
            superAttrs.getBoolean(R.styleable.BbProfilePasswordValidationView_isValidated, false)
        // Both drawables are loaded once here, so updateIcon only swaps between these stored
        // objects.
        validDrawable = currentContext.getDrawable(com.melnofen.mobile.android.bbkit.R.drawable.bbkit_progress_completed)
        invalidDrawable = currentContext.getDrawable(com.melnofen.mobile.android.bbkit.R.drawable.ic_inline_warning_information)
        shouldShowSymbols =
            superAttrs.getBoolean(R.styleable.BbProfilePasswordValidationView_shouldAddSymbols, false)

        // The TypedArray goes back to the shared pool, and nothing reads it after this call.
        superAttrs.recycle()

        // Passing this view as the parent attaches the inflated views directly to this
        // ConstraintLayout.
        binding = ProfileComponentPasswordValidationCriteriaBinding.inflate(inflater, this)

        // conditionText is null when the XML attribute is absent, which leaves the text empty.
        binding.profileComponentTvPasswordValidationText.text = conditionText
        binding.profileComponentTvPasswordValidationText.setTextAppearance(R.style.profile_component_validation_text)


        updateIcon()
    }

    fun updateConditionText(str: String) {
        binding.profileComponentTvPasswordValidationText.text = str
    }

    /**
     * Shows the drawable matching whether the user meets this criteria
     *
     * @param isValidated Boolean value that states if the user met this password criteria
     */
    fun updateIcon(isValidated: Boolean = false) {
        // The isValidated parameter hides the field of the same name, so only the argument decides
        // which icon is shown.
        val icon = if (isValidated) {
            validDrawable
        } else {
            invalidDrawable
        }
        binding.profileComponentIvPasswordValidation.setImageDrawable(icon)
    }
}
