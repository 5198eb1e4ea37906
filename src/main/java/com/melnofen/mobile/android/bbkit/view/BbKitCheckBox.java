package com.melnofen.mobile.android.bbkit.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.SoundEffectConstants;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.melnofen.mobile.android.bbkit.R;
import com.melnofen.mobile.android.bbkit.font.BbKitFontFamily;
import com.melnofen.mobile.android.bbkit.font.BbKitFontStyle;
import com.melnofen.mobile.android.bbkit.font.BbKitTypefaceHelper;
import com.melnofen.mobile.android.bbkit.font.BbKitTypefaceInfo;

import unnamed.CheckmarkView;

/**
 * BbKitCheckBox is a light editor of CheckBox in Bb Kit.
 * <dl>
 *
 * <dt><b>Namespace:</b></dt>
 *
 * <dd>http://schemas.android.com/apk/res-auto</dd>
 *
 * <dt><b>Attributes</b></dt>
 *
 * <dd><table>
 *
 * <tr>
 * <td>bbkitCheckBoxFillColor</td>
 * <td>Color of the fill</td>
 * </tr>
 *
 * <tr>
 * <td>bbkitCheckBoxBorderColor</td>
 * <td>Color of the border</td>
 * </tr>
 *
 * <tr>
 * <td>bbkitCheckTickColor</td>
 * <td>Color of the check mark</td>
 * </tr>
 *
 * <tr>
 * <td>bbkitCheckTickSize</td>
 * <td>Draw the size of the check mark.</td>
 * </tr>
 *
 * <tr>
 * <td>bbkitCheckMarkSize</td>
 * <td>The size of the check mark view</td>
 * </tr>
 *
 * <tr>
 * <td>bbkitCheckMarkPadding</td>
 * <td>The padding of the check mark.</td>
 * </tr>
 *
 * <tr>
 * <td>bbkitCheckMarkPaddingStart</td>
 * <td>The start padding of the check mark.</td>
 * </tr>
 *
 * <tr>
 * <td>bbkitCheckMarkPaddingEnd</td>
 * <td>The end padding of the check mark.</td>
 * </tr>
 *
 * <tr>
 * <td>bbkitCheckMarkPaddingTop</td>
 * <td>The top padding of the check mark.</td>
 * </tr>
 *
 * <tr>
 * <td>bbkitCheckMarkPaddingBottom</td>
 * <td>The bottom padding of the check mark.</td>
 * </tr>
 *
 * <tr>
 * <td>bbkitPartialSelected</td>
 * <td>Should this be in partial selected state on create view.</td>
 * </tr>
 *
 * <tr><td colspan="2"><b>Other attributes from TextView(NOT in TextViewAppearance)</b></td></tr>
 *
 * <tr>
 * <td>text</td>
 * <td>The text of the text view.</td>
 * </tr>
 *
 * <tr>
 * <td>bbkitFontFamily</td>
 * <td>The font family of the TextView.</td>
 * </tr>
 *
 * <tr>
 * <td>bbkitFontStyle</td>
 * <td>The font style of the TextView.</td>
 * </tr>
 *
 * </table></dd>
 * </dl>
 *
 * {@link BbKitCheckBox} provides an API for knowing the partial selected state of the checkbox view.
 */
public class BbKitCheckBox extends BbKitCheckedLinearLayout implements BbKitTypefaceInfo {
    /**
     * Extra drawable state merged in only while partial selected. It holds exactly one entry,
     * matching the single spare slot reserved in onCreateDrawableState.
     */
    public static final int[] partialSelectedStateSet = {R.attr.bbkitPartialSelected};

    /**
     * The current three-way state. applyCheckState is the only writer in this class, and
     * isPartialSelected reads it.
     */
    public CheckedState checkState;

    public CheckmarkView checkMarkView;
    public BbKitTextView textView;

    /**
     * Both listeners may be set at once; applyCheckState calls each of them on every real state
     * change.
     */
    public OnCheckedChangeListener onCheckedChangeListener;
    public OnTripleCheckedChangeListener onTripleCheckedChangeListener;

    /**
     * These stay null in edit mode, because init returns before the setters run.
     * drawableStateChanged checks for null for that reason.
     */
    public ColorStateList fillColors;
    public ColorStateList borderColors;
    public ColorStateList tickColors;

    public BbKitCheckBox(Context context) {
        this(context, null);
    }

    public BbKitCheckBox(Context context, AttributeSet attrs) {
        // Falls back to the theme's bbkitCheckBoxStyle for defaults.
        this(context, attrs, R.attr.bbkitCheckBoxStyle);
    }

    public BbKitCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The four-argument View constructor only exists from API 21.
     */
    @TargetApi(21)
    public BbKitCheckBox(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void init(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // In the layout editor no children are created, so every text delegate below becomes a
        // no-op and the color lists stay null.
        if (isInEditMode()) return;
        setClickable(true);
        setOrientation(HORIZONTAL);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BbKitCheckBox,
                defStyleAttr, defStyleRes);
        boolean partialSelected = false;
        try {
            // Created before the color setters, because the update methods skip writing to the
            // view while checkMarkView is null.
            checkMarkView = new CheckmarkView(context);
            // TalkBack will read the text of the TextView.
            checkMarkView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
            setCheckBoxBorderColor(a.getColorStateList(R.styleable.BbKitCheckBox_bbkitCheckBoxBorderColor));
            setCheckBoxFillColor(a.getColorStateList(R.styleable.BbKitCheckBox_bbkitCheckBoxFillColor));
            setCheckBoxTickColor(a.getColorStateList(R.styleable.BbKitCheckBox_bbkitCheckTickColor));
            // Maps the integer attribute to a scale: the default 3 gives 3 * 0.1 + 0.4 = 0.7, and
            // 6 gives 1.0.
            int tickSize = a.getInt(R.styleable.BbKitCheckBox_bbkitCheckTickSize, 3);
            checkMarkView.scale = tickSize * 0.1f + 0.4f;
            partialSelected = a.getBoolean(R.styleable.BbKitCheckBox_bbkitPartialSelected, false);
            int checkMarkSize = a.getDimensionPixelSize(R.styleable.BbKitCheckBox_bbkitCheckMarkSize,
                    checkMarkView.size);
            LinearLayout.LayoutParams lpCheckMark = new LinearLayout.LayoutParams(checkMarkSize, checkMarkSize);
            // Each side falls back to the shared value. For example, padding 8 and paddingStart 4
            // give start 4 and top, end, bottom 8.
            int sharedPadding = a.getDimensionPixelSize(R.styleable.BbKitCheckBox_bbkitCheckMarkPadding, 0);
            int paddingStart = a.getDimensionPixelSize(R.styleable.BbKitCheckBox_bbkitCheckMarkPaddingStart, sharedPadding);
            int paddingEnd = a.getDimensionPixelSize(R.styleable.BbKitCheckBox_bbkitCheckMarkPaddingEnd, sharedPadding);
            int paddingTop = a.getDimensionPixelSize(R.styleable.BbKitCheckBox_bbkitCheckMarkPaddingTop, sharedPadding);
            int paddingBottom = a.getDimensionPixelSize(R.styleable.BbKitCheckBox_bbkitCheckMarkPaddingBottom, sharedPadding);
            // The padding attributes become margins of the check mark, not view padding. Both
            // absolute and relative margins are set, so start and end swap sides in right-to-left
            // layouts.
            lpCheckMark.leftMargin = paddingStart;
            lpCheckMark.topMargin = paddingTop;
            lpCheckMark.rightMargin = paddingEnd;
            lpCheckMark.bottomMargin = paddingBottom;
            lpCheckMark.setMarginStart(paddingStart);
            lpCheckMark.setMarginEnd(paddingEnd);
            addView(checkMarkView, lpCheckMark);

            // Must exist before the setText, setTextColor and setTypeface calls below, since those
            // delegates do nothing while textView is null.
            textView = new BbKitTextView(context);
            // TalkBack will read the text of the TextView.
            textView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
            textView.setBackgroundColor(Color.TRANSPARENT);
            textView.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            // A missing attribute yields null, which TextView shows as empty text.
            setText(a.getString(R.styleable.BbKitCheckBox_android_text));
            // Each text attribute is applied only when present, so BbKitTextView's own defaults
            // survive otherwise. The fallback argument is never used here.
            if (a.hasValue(R.styleable.BbKitCheckBox_android_textColor)) {
                setTextColor(a.getColor(R.styleable.BbKitCheckBox_android_textColor, getTextColor()));
            }
            if (a.hasValue(R.styleable.BbKitCheckBox_android_textSize)) {
                // getDimension already returns pixels, so the unit must be PX. The one-argument
                // setTextSize would treat the value as sp and scale it again.
                setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        a.getDimension(R.styleable.BbKitCheckBox_android_textSize, getTextSize()));
            }
            if (a.hasValue(R.styleable.BbKitCheckBox_android_maxLines)) {
                setMaxLines(a.getInt(R.styleable.BbKitCheckBox_android_maxLines, getMaxLines()));
            }

            // Set the typeface of the text view
            BbKitFontFamily fontFamily = BbKitTypefaceHelper.getFontFamilyFromAttrs(a,
                    R.styleable.BbKitCheckBox_bbkitFontFamily);
            BbKitFontStyle fontStyle = BbKitTypefaceHelper.getFontStyleFromAttrs(a,
                    R.styleable.BbKitCheckBox_bbkitFontStyle);
            setTypeface(fontFamily, fontStyle);

            // Full height lets the vertical centering in the text line up with the check mark in
            // this horizontal row.
            addView(textView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        } finally {
            // Released in finally so the TypedArray is recycled even if building a child throws.
            // Only the partialSelected boolean is read after this.
            a.recycle();
        }

        // Exactly one of the two runs: either the partial state is applied or super.init runs,
        // never both.
        if (partialSelected) {
            enablePartialSelected();
        } else {
            super.init(context, attrs, defStyleAttr, defStyleRes);
        }
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // Reserves one extra slot so partialSelectedStateSet can be merged without overflowing the
        // array.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (isPartialSelected()) {
            // Put the state in the drawable's state array so that the background changes.
            mergeDrawableStates(drawableState, partialSelectedStateSet);
        }
        return drawableState;
    }

    @Override
    public Parcelable onSaveInstanceState() {
        // Both keys must match those read in onRestoreInstanceState.
        Bundle bundle = new Bundle();
        bundle.putParcelable("extra_bbkit_check_box_super_state", super.onSaveInstanceState());
        bundle.putBoolean("extra_bbkit_check_box_partial_selected", isPartialSelected());
        return bundle;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // Assumes the state is the Bundle produced by onSaveInstanceState above.
        Bundle bundle = (Bundle) state;
        super.onRestoreInstanceState(bundle.getParcelable("extra_bbkit_check_box_super_state"));
        boolean partialSelected = bundle.getBoolean("extra_bbkit_check_box_partial_selected");
        // Only a saved partial state is reapplied here; checked and unchecked come back through
        // the parent's saved state.
        if (partialSelected) {
            enablePartialSelected();
            requestLayout();
        }
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
        // Only stateful lists need re-resolving here. Stateless ones are resolved once, when set.
        if (borderColors != null && borderColors.isStateful()) {
            updateBorderColor();
        }
        if (fillColors != null && fillColors.isStateful()) {
            updateFillColor();
        }
        if (tickColors != null && tickColors.isStateful()) {
            updateTickColor();
        }
    }

    public final void updateBorderColor() {
        // Resolves to 0 (transparent) when no state in the list matches. Comparing first avoids
        // redundant invalidates.
        int color = borderColors.getColorForState(getDrawableState(), 0);
        if (checkMarkView != null && checkMarkView.strokeColor != color) {
            checkMarkView.strokeColor = color;
            checkMarkView.strokePaint.setColor(color);
            checkMarkView.invalidate();
        }
    }

    public final void updateFillColor() {
        int color = fillColors.getColorForState(getDrawableState(), 0);
        if (checkMarkView != null && checkMarkView.fillColor != color) {
            checkMarkView.fillColor = color;
            checkMarkView.fillPaint.setColor(color);
            checkMarkView.invalidate();
        }
    }

    public final void updateTickColor() {
        int color = tickColors.getColorForState(getDrawableState(), 0);
        if (checkMarkView != null && checkMarkView.checkColor != color) {
            checkMarkView.checkColor = color;
            // The tick is tinted through a color filter rather than setColor. SRC_ATOP keeps the
            // tick's own alpha and replaces its color.
            checkMarkView.tintPaint.setColorFilter(
                    new PorterDuffColorFilter(checkMarkView.checkColor, PorterDuff.Mode.SRC_ATOP));
            checkMarkView.invalidate();
        }
    }

    public void setCheckBoxBorderColor(ColorStateList colors) {
        // A null list selects the library default, so the field is non-null after any call.
        if (colors == null) {
            colors = ContextCompat.getColorStateList(getContext(), R.color.bbkit_checkbox_border);
        }
        this.borderColors = colors;
        updateBorderColor();
    }

    public void setCheckBoxFillColor(ColorStateList colors) {
        if (colors == null) {
            colors = ContextCompat.getColorStateList(getContext(), R.color.bbkit_checkbox_fill);
        }
        this.fillColors = colors;
        updateFillColor();
    }

    public void setCheckBoxTickColor(ColorStateList colors) {
        if (colors == null) {
            colors = ContextCompat.getColorStateList(getContext(), R.color.bbkit_checkbox_tick);
        }
        this.tickColors = colors;
        updateTickColor();
    }

    /**
     * Changes the width and height of the check mark view.
     * Use {@link #setCheckMarkPaddingRelative(int, int, int, int)} to change its margins.
     *
     * @param size
     *      The size of the check mark.
     */
    public void setCheckMarkSize(int size) {
        // The size is in pixels, since it goes straight into the layout params. Nothing happens
        // when there is no check mark view.
        if (checkMarkView != null) {
            LinearLayout.LayoutParams lpCheckMark = (LinearLayout.LayoutParams) checkMarkView.getLayoutParams();
            lpCheckMark.width = size;
            lpCheckMark.height = size;
            checkMarkView.setLayoutParams(lpCheckMark);
        }
    }

    /**
     * The values are applied as margins, the same way init applies the padding attributes.
     */
    public void setCheckMarkPaddingRelative(int start, int top, int end, int bottom) {
        if (checkMarkView != null) {
            LinearLayout.LayoutParams lpCheckMark = (LinearLayout.LayoutParams) checkMarkView.getLayoutParams();
            lpCheckMark.leftMargin = start;
            lpCheckMark.topMargin = top;
            lpCheckMark.rightMargin = end;
            lpCheckMark.bottomMargin = bottom;
            lpCheckMark.setMarginStart(start);
            lpCheckMark.setMarginEnd(end);
            checkMarkView.setLayoutParams(lpCheckMark);
        }
    }

    /**
     * @return
     *      The size of the check mark view, or -1 if there is none.
     */
    public int getCheckMarkSize() {
        if (checkMarkView != null) {
            // Returns the laid-out height, which is 0 before the first layout, not the requested
            // size.
            return checkMarkView.getHeight();
        } else {
            return -1;
        }
    }

    /**
     * Enables the partial selected state.
     */
    public void enablePartialSelected() {
        applyCheckState(CheckedState.PARTIAL_SELECTED);
    }

    public void enablePartialSelected(boolean animate) {
        applyCheckState(CheckedState.PARTIAL_SELECTED);
    }

    public boolean isPartialSelected() {
        return checkState == CheckedState.PARTIAL_SELECTED;
    }

    @Override
    public void setChecked(boolean checked) {
        setChecked(checked, false);
    }

    public void setChecked(boolean checked, boolean animate) {
        applyCheckState(checked ? CheckedState.CHECKED : CheckedState.UNCHECKED);
    }

    @Override
    public void toggle() {
        applyCheckState(checkState.toggle());
    }

    public void toggle(boolean animate) {
        applyCheckState(checkState.toggle());
    }

    /**
     * Null is treated as UNCHECKED. Setting the current state again does nothing, so listeners
     * fire only on an actual change.
     */
    public final void applyCheckState(CheckedState checkState) {
        if (checkState == null) checkState = CheckedState.UNCHECKED;
        if (this.checkState != checkState) {
            this.checkState = checkState;
            boolean partialSelected = isPartialSelected();
            // Entering partial leaves the parent's checked flag as it was, so isChecked() keeps
            // reporting the previous value.
            if (partialSelected) {
                // Picks up bbkitPartialSelected through onCreateDrawableState.
                refreshDrawableState();
                sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED);
            } else {
                super.setChecked(this.checkState == CheckedState.CHECKED);
            }
            // Update the drawn mark to match the new state
            if (checkMarkView.currentState != this.checkState) {
                checkMarkView.currentState = this.checkState;
                checkMarkView.currentBitmap = this.checkState == CheckedState.PARTIAL_SELECTED
                        ? checkMarkView.partialBitmap : checkMarkView.checkedBitmap;
                if (this.checkState == CheckedState.UNCHECKED) {
                    checkMarkView.progress = 0.0f;
                } else {
                    checkMarkView.progress = checkMarkView.checkedSize;
                }
                checkMarkView.postInvalidate();
            }
            if (onCheckedChangeListener != null) {
                onCheckedChangeListener.onCheckedChanged(this, isChecked());
            }
            if (onTripleCheckedChangeListener != null) {
                onTripleCheckedChangeListener.onCheckedChanged(this, isChecked(), isPartialSelected());
            }
        }
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener onCheckedChangeListener) {
        this.onCheckedChangeListener = onCheckedChangeListener;
    }

    public void setOnTripleCheckedChangeListener(
            OnTripleCheckedChangeListener onTripleCheckedChangeListener) {
        this.onTripleCheckedChangeListener = onTripleCheckedChangeListener;
    }

    public OnCheckedChangeListener getOnCheckedChangeListener() {
        return onCheckedChangeListener;
    }

    public OnTripleCheckedChangeListener getOnTripleCheckedChangeListener() {
        return onTripleCheckedChangeListener;
    }

    @Override
    public boolean performClick() {
        // Toggles before super.performClick, so click listeners already see the new state.
        toggle(true);
        final boolean handled = super.performClick();
        if (!handled) {
            // View only makes a sound effect if the onClickListener was
            // called, so we'll need to make one here instead.
            playSoundEffect(SoundEffectConstants.CLICK);
        }
        return handled;
    }

    @Override
    public void onInitializeAccessibilityEvent(AccessibilityEvent event) {
        super.onInitializeAccessibilityEvent(event);
        event.setChecked(isChecked());
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(info);
        // The state reported is isChecked(), so while partial selected this is the parent's last
        // checked flag.
        info.setCheckable(true);
        info.setChecked(isChecked());
        // Both children are hidden from accessibility, so the label is copied onto this node for
        // TalkBack to read.
        if (textView != null) {
            CharSequence text = textView.getText();
            if (!TextUtils.isEmpty(text)) {
                info.setText(text);
            }
        }
    }

    @Override
    public void onPopulateAccessibilityEvent(AccessibilityEvent event) {
        super.onPopulateAccessibilityEvent(event);
        if (textView != null) {
            CharSequence text = textView.getText();
            if (!TextUtils.isEmpty(text)) {
                event.getText().add(text);
            }
        }
    }

    /**
     * Get the class name for use in accessibility announcements.
     */
    @Override
    public CharSequence getAccessibilityClassName() {
        // Accessibility services treat this layout as a compound button rather than a plain
        // layout.
        return CompoundButton.class.getName();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean handled =  super.onTouchEvent(ev);
        return handled;
    }

    /*
     * Below are From BbKitTextView
     */

    public float getTextSize() {
        // Returns -1 in edit mode, otherwise the size in pixels.
        if (textView != null) return textView.getTextSize();
        else return -1;
    }

    /**
     * The single-argument form uses sp units.
     */
    public void setTextSize(float textSize) {
        if (textView != null) textView.setTextSize(textSize);
    }

    public void setTextSize(int unit, float size) {
        if (textView != null) textView.setTextSize(unit, size);
    }

    @Override
    public void setFontFamily(@Nullable BbKitFontFamily fontFamily) {
        if (textView != null) textView.setFontFamily(fontFamily);
    }

    @Override
    @Nullable
    public BbKitFontFamily getFontFamily() {
        return textView == null ? null : textView.getFontFamily();
    }

    @Override
    public void setFontStyle(@Nullable BbKitFontStyle fontStyle) {
        if (textView != null) textView.setFontStyle(fontStyle);
    }

    @Override
    @Nullable
    public BbKitFontStyle getFontStyle() {
        return textView == null ? null : textView.getFontStyle();
    }

    @Override
    public void setTypeface(@Nullable BbKitFontFamily bbkitFontFamily,
                            @Nullable BbKitFontStyle bbkitFontStyle) {
        if (textView != null) textView.setTypeface(bbkitFontFamily, bbkitFontStyle);
    }

    public void setTypeface(Typeface tf) {
        if (textView != null) textView.setTypeface(tf);
    }

    public void setTypeface(Typeface tf, int style) {
        if (textView != null) textView.setTypeface(tf, style);
    }

    @Override
    public Typeface getTypeface() {
        if (textView != null) return textView.getTypeface();
        else return null;
    }

    public int getMaxLines() {
        if (textView != null) return textView.getMaxLines();
        else return -1;
    }

    public void setText(CharSequence text) {
        if (textView != null) textView.setText(text);
    }

    public final void setText(@StringRes int resId) {
        if (textView != null) textView.setText(resId);
    }

    public CharSequence getText() {
        if (textView != null) return textView.getText();
        else
        return null;
    }

    /**
     * Set the text color
     */
    public void setTextColor(@ColorInt int color) {
        if (textView != null) textView.setTextColor(color);
    }

    @ColorInt
    public final int getTextColor() {
        // -1 is also opaque white as an ARGB int, so callers cannot tell edit mode from white
        // text.
        if (textView != null) return textView.getCurrentTextColor();
        else return -1;
    }

    public void setMaxLines(int maxlines) {
        if (textView != null) textView.setMaxLines(maxlines);
    }


    /**
     * Interface definition for a callback to be invoked when the check state has changed.
     */
    public interface OnCheckedChangeListener {
        /**
         * Called when the check state has changed, either for a partial selected BbKitCheckBox or a
         * general BbKitCheckBox.
         *
         * @param buttonView
         *      The check box whose state has changed.
         * @param checked
         *      The new check state of the check box.
         */
        void onCheckedChanged(BbKitCheckBox buttonView, boolean checked);
    }

    /**
     * Interface definition for a callback to be invoked when the check state has changed,
     * including the partial selected state.
     */
    public interface OnTripleCheckedChangeListener {
        /**
         * Called when the check state has changed, either for a partial selected BbKitCheckBox or a
         * general BbKitCheckBox.
         *
         * @param buttonView
         *      The check box whose state has changed.
         * @param checked
         *      The new check state of the check box.
         * @param partialSelected
         *      The new partial selected state of the check box.
         */
        void onCheckedChanged(BbKitCheckBox buttonView, boolean checked, boolean partialSelected);
    }
}
