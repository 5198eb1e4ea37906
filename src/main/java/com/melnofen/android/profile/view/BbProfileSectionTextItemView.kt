/*
 * Shows one profile field as a row, either as read-only text (with an optional placeholder, label,
 * link or trailing icon) or as an editable text box that checks length and required input. Styled
 * attributes read in init set flags such as edit mode, mandatory and error-icon display, but
 * nothing reaches the views until updateUi is called. updateUi branches on isEditMode and a
 * SectionType. In edit mode it attaches a TextWatcher from getLengthValidator plus a focus
 * listener. The watcher works out an error or warning, records isWarning, drives
 * showHideErrorField and then calls the stored save-button callback.
 */
package com.melnofen.android.profile.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.text.util.Linkify
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.melnofen.android.bblearnshared.util.RtlUtil
import com.melnofen.android.profile.R
import com.melnofen.android.profile.databinding.ProfileComponentCustomViewProfileItemBinding
import com.melnofen.android.profile.utils.ProfileUtils
import com.melnofen.mobile.android.bbfoundation.util.StringUtil
import com.melnofen.mobile.android.bbkit.font.BbKitFontStyle
import com.melnofen.mobile.android.bbkit.view.BbKitEditText
import com.melnofen.mobile.android.bbkit.view.BbKitTextView

import kotlin.reflect.KFunction

class BbProfileSectionTextItemView @JvmOverloads constructor(private val ctx: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : ConstraintLayout(ctx, attrs, defStyle) {
    /**
     * The four icons are loaded once per view and reused. showHideRightDrawable compares against
     * addDrawable to decide whether a content description is set.
     */
    var addDrawable: Drawable? = ctx.getDrawable(R.drawable.profile_component_ic_add)
    var editDrawable: Drawable? = ctx.getDrawable(R.drawable.profile_component_ic_edit)
    var downArrowDrawable: Drawable? = ctx.getDrawable(R.drawable.profile_component_ic_edit_down_arrow)
    var calendarDrawable: Drawable? = ctx.getDrawable(R.drawable.profile_component_ic_edit_calendar)
    var binding: ProfileComponentCustomViewProfileItemBinding

    /**
     * Renaming the JVM setter avoids a signature clash with setSingleSectionItem(Boolean) below.
     * Assigning the property only stores the flag. The divider follows it only when
     * setSingleSectionItem or the read-only branch of updateUi runs.
     */
    @set:JvmName("setSingleSectionItemValue")
    var singleSectionItem = false
    var titleText:String? = null
    var labelText:String? = null
    var isEditMode:Boolean? = null
    var isMandatory:Boolean? = null
    var showErrorIcon:Boolean? = null
    var isFromPassword:Boolean? = null
    var mandatoryText:String? = null
    var isWarning:Boolean = false
    /**
     * Set only by the edit-mode branch of updateUi. The length validator reads it at each text
     * change and invokes it as a one-Boolean function with true.
     */
    private var saveButtonEnabledCallback: KFunction<Unit>? = null


    init {
        val layoutInflater: LayoutInflater = ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Attributes are read before the layout is inflated. The flags keep false as their default
        // when an attribute is absent, and the three strings stay null.
        val typedArray = ctx.obtainStyledAttributes(attrs,
            R.styleable.BbProfileSectionTextItemView
        )
        singleSectionItem = typedArray.getBoolean(R.styleable.BbProfileSectionTextItemView_singleSectionItem, singleSectionItem)
        titleText = typedArray.getString(R.styleable.BbProfileSectionTextItemView_titleText)
        labelText = typedArray.getString(R.styleable.BbProfileSectionTextItemView_labelText)
        isEditMode = typedArray.getBoolean(R.styleable.BbProfileSectionTextItemView_editMode,false)
        isMandatory = typedArray.getBoolean(R.styleable.BbProfileSectionTextItemView_isMandatory,false)
        showErrorIcon = typedArray.getBoolean(R.styleable.BbProfileSectionTextItemView_showErrorIcon,false)
        isFromPassword = typedArray.getBoolean(R.styleable.BbProfileSectionTextItemView_isFromPassword,false)
        mandatoryText = typedArray.getString(R.styleable.BbProfileSectionTextItemView_mandatoryText)
        // The TypedArray must be recycled once all values are copied out. No field reads it
        // afterwards.
        typedArray.recycle()


        // The two-argument inflate attaches the generated layout under this ConstraintLayout. No
        // field value is applied to the child views here.
        binding = ProfileComponentCustomViewProfileItemBinding.inflate(layoutInflater, this)

    }

    /**
     * Marks the row as the only one of its section, which has no divider.
     */
    fun setSingleSectionItem(isSingleItem: Boolean) {
        singleSectionItem = isSingleItem
        showHideItemDivider(!isSingleItem)
    }

    /**
     * Only stores the flag. The views switch between edit and read-only layouts on the next
     * updateUi call.
     */
    fun setEditMode(editMode: Boolean) {
        isEditMode = editMode
    }

    fun showHideTitleView(shouldShowTitle: Boolean){
        binding.profileComponentTvItemTitle.visibility = if(shouldShowTitle){View.VISIBLE}else{ View.GONE }
    }

    /**
     * The frame and the icon share one visibility. The content description is set only when the
     * drawable equals addDrawable and the description is non-empty, for example from
     * applyDefaultStylingForSingleEditableSection. An edit icon gets none.
     */
    fun showHideRightDrawable(shouldShowDrawable: Boolean, drawable: Drawable? = addDrawable, contentDescription: String = ""){
        binding.profileComponentFlRightItems.visibility = if(shouldShowDrawable){View.VISIBLE}else{ View.GONE }
        binding.profileComponentTvItemRightDrawable.visibility = if(shouldShowDrawable){View.VISIBLE}else{ View.GONE }
        binding.profileComponentTvItemRightDrawable.setImageDrawable(drawable)
        drawable?.let {
            if (it.equals(addDrawable) && contentDescription.isNotEmpty()) {
                addContentDescription(binding.profileComponentTvItemRightDrawable, contentDescription)
            }
        }
    }

    fun addContentDescription(view: View, contentDescription: String){
        view.contentDescription = contentDescription
    }

    /**
     * Showing a label reuses the right-hand frame and hides the icon inside it, so a label and a
     * right icon never show together. Hiding the label hides the whole frame, icon included.
     */
    fun showHideLabelText(shouldShowLabel: Boolean, labelText: String = ""){
        if(shouldShowLabel) {
            binding.profileComponentTvItemLabelText.visibility = View.VISIBLE
            binding.profileComponentTvItemLabelText.text = labelText
            binding.profileComponentFlRightItems.visibility = View.VISIBLE
            binding.profileComponentTvItemRightDrawable.visibility = View.GONE
        }else{
            binding.profileComponentTvItemLabelText.visibility = View.GONE
            binding.profileComponentFlRightItems.visibility = View.GONE
        }
    }

    fun showHideItemDivider(shouldShowDivider:Boolean){
        binding.profileComponentViewDivider.visibility = if(shouldShowDivider){View.VISIBLE}else{View.GONE}
    }

    /**
     * Only an isEditMode of exactly false takes the read-only path, which needs a BbKitTextView
     * and underlines it. True or null takes the edit path, so textView must then be a
     * BbKitEditText.
     */
    fun applyDefaultStyle(textView: View){
        if(isEditMode == false) {
            val profileComponentSectionItemValuePlaceholder =
                R.style.profile_component_section_item_value_placeholder
            underlineTextView(textView as BbKitTextView)
            textView.setTextAppearance(profileComponentSectionItemValuePlaceholder)
        }else{
            (textView as BbKitEditText).setTextAppearance(R.style.profile_component_section_item_value_edit_placeholder)
        }
    }

    fun applyLinkStyle(textView: BbKitTextView){
        textView.setLinksClickable(true)
        textView.setLinkTextColor(ContextCompat.getColor(ctx, com.melnofen.mobile.android.bbkit.R.color.bbkit_badge_background_blue))
        // Linkify turns web URLs in the current text into clickable spans. The text must already
        // be set when this runs.
        Linkify.addLinks(textView, Linkify.WEB_URLS)
    }

    /**
     * In read-only mode, applyDefaultStyle gives the value the underlined placeholder look. The
     * edit icon then appears on the right.
     */
    fun applyStylingForPasswordSection(contentDescription: String = ""){
        showHideLabelText(false)
        applyDefaultStyle(binding.profileComponentTvItemValue)
        showHideRightDrawable(true, editDrawable, contentDescription)
    }

    fun applyDefaultStylingForSingleEditableSection(contentDescription: String = ""){
        showHideTitleView(false)
        showHideRightDrawable(true, addDrawable, contentDescription)
    }

    fun applyDefaultStylingForNormalSection(){
        showHideTitleView(true)
        showHideRightDrawable(false)
    }

    /**
     * Order matters. The label is hidden first, then the section-specific title and icon rules
     * apply, then the placeholder text is shown and made clickable. The placeholder appearance
     * comes last so it is not overwritten.
     */
    fun applyDefaults(sectionType: SectionType, placeHolderText: String, textView: BbKitTextView, contentDescription: String) {
        showHideLabelText(false)
        if(sectionType.equals(SectionType.SINGLE_EDITABLE_SECTION)){
            applyDefaultStylingForSingleEditableSection(contentDescription)
        }else{
            applyDefaultStylingForNormalSection()
        }
        textView.text = placeHolderText
        textView.isClickable = true
        textView.isEnabled = true
        applyDefaultStyle(textView)
    }

    fun removeDefaultStyling(textView: BbKitTextView) {
        textView.setTextAppearance(R.style.profile_component_section_item_value)
        // Assigning ANTI_ALIAS_FLAG alone clears every other paint flag, including an underline
        // added by underlineTextView.
        textView.paintFlags = Paint.ANTI_ALIAS_FLAG
    }

    fun underlineTextView(textView: BbKitTextView) {
        // ORing the flag keeps the existing paint flags, so calling this twice has no further
        // effect.
        textView.paintFlags = textView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
    }

    /**
     * A new watcher is built on each call. Its checks read the view's current isMandatory,
     * mandatoryText and callback fields when text changes, not the values at creation.
     */
    fun getLengthValidator(sectionType: SectionType): TextWatcher {
        return object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            @SuppressLint("UseCompatLoadingForDrawables")
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val text = s.toString()
                var shouldShowError: Boolean
                var errorStr = ""

                // Empty text shows the required message only for a mandatory field while focus is
                // inside this row. hasFocus on this ViewGroup is also true when the child edit box
                // holds focus. Clearing the field always drops a warning state.
                if (StringUtil.isEmpty(text)) {
                    shouldShowError = isMandatory == true && hasFocus()
                    isWarning = false
                    if (shouldShowError) {
                        // A non-empty mandatoryText replaces the default required string.
                        errorStr = if (mandatoryText.isNullOrEmpty()) ctx.getString(R.string.bbprofile_component_required) else mandatoryText.toString()
                    }
                }else {
                    // Most fields check against 90 and 100. Phone, fax and zip fields use 45 and
                    // 50 instead, so a 47-character phone number is checked with showErrorAt 45
                    // and maxLength 50.
                    var maxLength = 100
                    var showErrorAt = 90
                    if(sectionType.equals(SectionType.EDITABLE_PHONE_NUMBER) || sectionType.equals(SectionType.EDITABLE_FAX_NUMBER) || sectionType.equals(SectionType.EDITABLE_ZIP_CODE)){
                        maxLength = 50
                        showErrorAt = 45
                    }
                    val integer = ProfileUtils.lengthTracker(text, showErrorAt , maxLength = maxLength)
                    // A null result from lengthTracker means no length message. In that case
                    // isWarning keeps its earlier value, and the focus listener still reads it.
                    if (integer != null && !StringUtil.isEmpty(text)) {
                        val errorNWarning = ProfileUtils.fetchErrorString(ctx, integer)
                        shouldShowError = true
                        errorStr = errorNWarning.first
                        // isWarning is set here for length messages and reset when the field is
                        // cleared.
                        isWarning = errorNWarning.second
                    } else {
                        shouldShowError = false
                    }
                }
                // The computed isWarning decides between the warning and error styles in
                // showHideErrorField.
                showHideErrorField(shouldShowError, errorStr, isWarning)
                saveButtonEnabledCallback?.let {
                    @Suppress("UNCHECKED_CAST")
                    (it as (Boolean) -> Unit).invoke(true)
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        }
    }

    /**
     * Hides the read-only title, value, icon, label and divider on the binding passed in. updateUi
     * then shows the edit title and edit box itself.
     */
    fun hideViewsForEditMode(binding: ProfileComponentCustomViewProfileItemBinding) {
        binding.profileComponentTvItemTitle.visibility = View.GONE
        binding.profileComponentTvItemValue.visibility = View.GONE
        binding.profileComponentTvItemRightDrawable.visibility = View.GONE
        binding.profileComponentTvItemLabelText.visibility = View.GONE
        binding.profileComponentViewDivider.visibility = View.GONE
    }


    /**
     * Four outcomes. A warning keeps the normal background and shows its message only while
     * focused. A hint shows the message in grey. An error sets the error background and shows the
     * message. shouldShow false hides the icon and message and restores the normal background. The
     * error icon shows only when showErrorIcon or isFromPassword is true.
     */
    fun showHideErrorField(shouldShow: Boolean, errorText: String = "", isWarning: Boolean = false, isHint: Boolean = false){
        when(shouldShow){
            true -> {
                if(isWarning){
                    binding.profileComponentEditTextItem.background = context.getDrawable(R.drawable.profile_component_edit_text_focus_bg)
                    // When the warning arrives while the row is unfocused, its message and icon
                    // are hidden, not shown.
                    if(hasFocus()){
                        if(showErrorIcon == true || isFromPassword == true) {
                            binding.profileComponentIvError.visibility = View.VISIBLE
                        }
                        binding.profileComponentTvRequiredText.visibility = View.VISIBLE
                        binding.profileComponentTvRequiredText.text = errorText
                    }else{
                        binding.profileComponentTvRequiredText.visibility = View.GONE
                        binding.profileComponentIvError.visibility = View.GONE
                    }

                }else if(isHint){
                    binding.profileComponentEditTextItem.background = context.getDrawable(R.drawable.profile_component_edit_text_focus_bg)
                    binding.profileComponentTvRequiredText.visibility = View.VISIBLE
                    binding.profileComponentTvRequiredText.text = errorText
                    binding.profileComponentTvRequiredText.setTextColor(ContextCompat.getColor(ctx, com.melnofen.mobile.android.bbkit.R.color.bbkit_middle_grey))

                }else{
                    binding.profileComponentEditTextItem.background = context.getDrawable(R.drawable.profile_component_edit_text_error_bg)
                    if(showErrorIcon == true || isFromPassword == true) {
                        binding.profileComponentIvError.visibility = View.VISIBLE
                    }
                    binding.profileComponentTvRequiredText.visibility = View.VISIBLE
                    binding.profileComponentTvRequiredText.text = errorText
                }

            }
            else -> {
                binding.profileComponentIvError.visibility = View.GONE
                binding.profileComponentTvRequiredText.visibility = View.GONE
                binding.profileComponentEditTextItem.background = context.getDrawable(R.drawable.profile_component_edit_text_focus_bg)
            }
        }
    }

    /**
     * Each read of this property builds a new listener.
     */
    val focusChangedListener: View.OnFocusChangeListener
        get(){
            return object : View.OnFocusChangeListener{
                override fun onFocusChange(v: View?, hasFocus: Boolean) {
                    // Only warnings are cleared when focus leaves. An error or required message
                    // stays visible.
                    if (!hasFocus && isWarning) {
                        this@BbProfileSectionTextItemView.showHideErrorField(false)
                    }
                }
            }
        }

    fun updateUi(placeHolderText: String = "", sectionValue: String = "", sectionType: SectionType? = SectionType.NORMAL_SECTION, contentDescription: String = "", forceDisplayDefault: Boolean = false, isSaveBtnEnabled: KFunction<Unit>? = null,  listener: View.OnClickListener? = null){
        // A null section type is a normal section.
        val sectionType = sectionType ?: SectionType.NORMAL_SECTION
        binding.profileComponentTvItemTitle.run {
            visibility = ProfileUtils.getViewVisibility(titleText.isNullOrEmpty())
            text = titleText
        }

        if(isEditMode == true){
            // An empty value counts as showing the placeholder. The placeholder is also set as the
            // hint below.
            val isPlaceHolder = sectionValue.isEmpty()
            binding.run {
                hideViewsForEditMode(this)
                profileComponentTvEditItemTitle.visibility = View.VISIBLE
                profileComponentTvEditItemTitle.text = titleText
                if(isFromPassword == true) {
                    profileComponentTvEditItemTitle.setTextAppearance(R.style.profile_component_expiry_item_edit_label)
                    profileComponentTvEditItemTitle.setFontStyle(BbKitFontStyle.SEMI_BOLD)
                }

                profileComponentEditTextItem.visibility = View.VISIBLE
                if(!isPlaceHolder) {
                    profileComponentEditTextItem.setText(sectionValue)
                }else{
                    profileComponentEditTextItem.setText(placeHolderText)
                    applyDefaultStyle(profileComponentEditTextItem)
                }
                profileComponentEditTextItem.hint = placeHolderText
                profileComponentEditTextItem.setText(sectionValue)
                // Calendar rows get a calendar icon and bottom-sheet rows get a down arrow. Every
                // other type clears the compound drawable.
                val drawable: Drawable? = when(sectionType){
                    SectionType.CALENDER_SECTION -> calendarDrawable
                    SectionType.SECTION_WITH_BOTTOM_SHEET_OPTONS -> downArrowDrawable
                    else -> null
                }

                // In RTL the icon goes in the left slot, otherwise the right, so it stays at the
                // end of the text.
                if(RtlUtil.isRtl()){
                    profileComponentEditTextItem.setCompoundDrawablesWithIntrinsicBounds(drawable,null,null,null)
                }else{
                    profileComponentEditTextItem.setCompoundDrawablesWithIntrinsicBounds(null,null,drawable,null)
                }
                // EDITABLE_WITH_CUSTOM_TEXTWATCHER gets neither the length validator nor the
                // warning focus listener, so its caller must supply both. The text set above is in
                // place before this call's watcher is attached.
                if(!sectionType.equals(SectionType.EDITABLE_WITH_CUSTOM_TEXTWATCHER)) {
                    profileComponentEditTextItem.addTextChangedListener(getLengthValidator(sectionType))
                    profileComponentEditTextItem.onFocusChangeListener = focusChangedListener
                }
                if(sectionType.equals(SectionType.EDITABLE_PHONE_NUMBER)){
                    // Phone fields accept only digits and a plus sign.
                    profileComponentEditTextItem.keyListener = DigitsKeyListener.getInstance("0123456789+")
                }
                if(sectionType.equals(SectionType.EDITABLE_FAX_NUMBER) || sectionType.equals(SectionType.EDITABLE_ZIP_CODE)){
                    // Fax and zip fields switch to the numeric input type, without a plus sign.
                    profileComponentEditTextItem.inputType = InputType.TYPE_CLASS_NUMBER
                }
                // For mandatory fields this marks the row with an asterisk and, when the flags
                // allow, the error icon. It fills the required text only with a non-empty
                // mandatoryText and leaves that text's visibility unchanged.
                isMandatory?.let {if(it) {
                    if(showErrorIcon == true || isFromPassword == true) {
                        profileComponentIvError.visibility = View.VISIBLE
                    }
                    profileComponentTvItemAsterisk.visibility = View.VISIBLE
                    mandatoryText?.let{ mand ->
                        if(mand.isNotEmpty()) {
                            profileComponentTvRequiredText.text = mandatoryText
                        }
                    }

                } }
            }
            // Stored after the edit box is set up. The validator reads it when text changes, so
            // the callback passed here applies from the first edit.
            this.saveButtonEnabledCallback = isSaveBtnEnabled
        }else {
            binding.profileComponentTvItemTitle.run {
                text = titleText
            }

            // An empty value uses the placeholder path, except for LABELLED_SECTION.
            // forceDisplayDefault sends even a filled value there. For example, a LABELLED_SECTION
            // with "" takes the value path and is then hidden below.
            val isValueNullOrEmpty = (sectionValue.isEmpty() && !sectionType.equals(SectionType.LABELLED_SECTION)) || forceDisplayDefault

            binding.profileComponentTvItemValue.run {
                if (isValueNullOrEmpty) {
                    applyDefaults(
                        sectionType,
                        placeHolderText,
                        this,
                        contentDescription
                    )
                    setOnClickListener(listener)
                } else {
                    text = sectionValue
                    isClickable = false
                    isEnabled = false
                    setOnClickListener(listener)
                    removeDefaultStyling(this)
                    showHideLabelText(false)

                    if (sectionType.equals(SectionType.PASSWORD_SECTION)) {
                        applyStylingForPasswordSection(contentDescription)
                    } else if (sectionType.equals(SectionType.UNDERLINED_SECTION)) {
                        underlineTextView(this)
                    } else if (sectionType.equals(SectionType.SINGLE_EDITABLE_SECTION)) {
                        showHideRightDrawable(true, editDrawable, contentDescription)
                    } else if (sectionType.equals(SectionType.LABELLED_SECTION)) {

                        if (!StringUtil.isEmpty(sectionValue)) {
                            visibility = View.VISIBLE
                            // labelText must be non-null here, from the labelText attribute or set
                            // directly, or the !! throws.
                            showHideLabelText(true, labelText!!)
                        } else {
                            visibility = View.GONE
                        }
                    } else if (sectionType.equals(SectionType.HYPERLINKED_SECTION)) {
                        // Link rows are enabled again after the plain reset above so their URL
                        // spans can be tapped.
                        isClickable = true
                        isEnabled = true
                        applyLinkStyle(this)
                    }
                }
            }
            // The divider is refreshed only in read-only mode. It shows unless the row is its
            // section's only item.
            showHideItemDivider(!singleSectionItem)
        }
    }
}
