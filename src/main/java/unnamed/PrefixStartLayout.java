/*
 * Horizontal row at the start edge of a TextInputLayout, holding an optional start icon and an
 * optional prefix label, both set up from TextInputLayout attributes in the constructor. The row
 * is visible only while the icon or the prefix is. updateVisibility works that out and then calls
 * textInputLayout.q. The prefix padding follows textInputLayout.i and is recomputed on each
 * measure and whenever the icon shows or hides. getOffsetWidth reports where text starts relative
 * to this row.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.TintTypedArray;
import androidx.core.view.MarginLayoutParamsCompat;
import androidx.core.view.ViewCompat;
import androidx.core.widget.TextViewCompat;

import com.google.android.material.R;
import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.internal.ViewUtils;
import com.google.android.material.resources.MaterialResources;
import com.google.android.material.textfield.TextInputLayout;

public final class PrefixStartLayout extends LinearLayout {
    public final TextInputLayout textInputLayout;
    public final AppCompatTextView prefixTextView;
    /**
     * Null means no prefix. An empty attribute value is stored as null, so the visibility logic
     * treats it as absent.
     */
    public CharSequence prefixText;
    public final CheckableImageButton startIconView;
    public OnLongClickListener longClickListener;
    public ImageView.ScaleType startIconScaleType;
    /**
     * Starts at 0, so a requested minimum size of 0 never touches the icon's minimum width and
     * height.
     */
    public int startIconMinSize;
    public ColorStateList startIconTintList;
    public PorterDuff.Mode startIconTintMode;
    /**
     * When true, the prefix stays hidden even if prefixText is set.
     */
    public boolean prefixSuppressed;

    public PrefixStartLayout(TextInputLayout textInputLayout, TintTypedArray array) {
        super(textInputLayout.getContext());
        this.textInputLayout = textInputLayout;
        setVisibility(GONE);
        setOrientation(HORIZONTAL);
        setLayoutParams(
                new FrameLayout.LayoutParams(
                        LayoutParams.WRAP_CONTENT,
                        LayoutParams.MATCH_PARENT,
                        Gravity.START));
        // Start icon
        startIconView =
                (CheckableImageButton)
                        LayoutInflater.from(getContext())
                                .inflate(R.layout.design_text_input_start_icon, this, false);
        prefixTextView = new AppCompatTextView(getContext());
        // At a font scale of 1.3 or more, the icon's end margin is removed.
        if (MaterialResources.isFontScaleAtLeast1_3(getContext())) {
            MarginLayoutParamsCompat.setMarginEnd(
                    (MarginLayoutParams) startIconView.getLayoutParams(), 0);
        }

        // In the constructor longClickListener still holds its default null. This block therefore
        // only clears the click and long-click listeners, the same steps setStartIconDrawable
        // takes for a null drawable.
        OnLongClickListener originalIconOnLongClickListener = longClickListener;
        startIconView.setOnClickListener(null);
        StartIconUtils.setIconOnLongClickListener(startIconView, originalIconOnLongClickListener);
        longClickListener = null;
        startIconView.setOnLongClickListener(null);
        StartIconUtils.setIconOnLongClickListener(startIconView, null);
        // Tint list and mode are read before the drawable, so setStartIconDrawable can apply them
        // to it.
        if (array.hasValue(R.styleable.TextInputLayout_startIconTint)) {
            startIconTintList =
                    MaterialResources.getColorStateList(
                            getContext(), array, R.styleable.TextInputLayout_startIconTint);
        }
        if (array.hasValue(R.styleable.TextInputLayout_startIconTintMode)) {
            startIconTintMode =
                    ViewUtils.parseTintMode(
                            array.getInt(R.styleable.TextInputLayout_startIconTintMode, -1), null);
        }
        if (array.hasValue(R.styleable.TextInputLayout_startIconDrawable)) {
            setStartIconDrawable(array.getDrawable(R.styleable.TextInputLayout_startIconDrawable));
            // Content description and the checkable flag are applied only when a drawable
            // attribute exists. Checkable defaults to true.
            if (array.hasValue(R.styleable.TextInputLayout_startIconContentDescription)) {
                CharSequence contentDescription =
                        array.getText(R.styleable.TextInputLayout_startIconContentDescription);
                // This is a reference comparison: the setter is skipped only when the very same
                // CharSequence is already set.
                if (startIconView.getContentDescription() != contentDescription) {
                    startIconView.setContentDescription(contentDescription);
                }
            }
            startIconView.setCheckable(array.getBoolean(R.styleable.TextInputLayout_startIconCheckable, true));
        }
        // Without the attribute, the size falls back to the material minimum touch target
        // dimension.
        int minSize =
                array.getDimensionPixelSize(
                        R.styleable.TextInputLayout_startIconMinSize,
                        getResources().getDimensionPixelSize(R.dimen.mtrl_min_touch_target_size));
        // Negative sizes are rejected, and zero is allowed.
        if (minSize < 0) {
            throw new IllegalArgumentException("startIconSize cannot be less than 0");
        }
        if (minSize != startIconMinSize) {
            startIconMinSize = minSize;
            startIconView.setMinimumWidth(minSize);
            startIconView.setMinimumHeight(minSize);
        }
        if (array.hasValue(R.styleable.TextInputLayout_startIconScaleType)) {
            startIconScaleType =
                    StartIconUtils.convertScaleType(
                            array.getInt(R.styleable.TextInputLayout_startIconScaleType, -1));
            startIconView.setScaleType(startIconScaleType);
        }

        // Prefix text label
        prefixTextView.setVisibility(GONE);
        prefixTextView.setId(R.id.textinput_prefix_text);
        prefixTextView.setLayoutParams(
                new LinearLayout.LayoutParams(
                        LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // A polite live region lets accessibility services announce prefix changes without
        // interrupting.
        ViewCompat.setAccessibilityLiveRegion(prefixTextView, ViewCompat.ACCESSIBILITY_LIVE_REGION_POLITE);
        TextViewCompat.setTextAppearance(
                prefixTextView, array.getResourceId(R.styleable.TextInputLayout_prefixTextAppearance, 0));
        if (array.hasValue(R.styleable.TextInputLayout_prefixTextColor)) {
            prefixTextView.setTextColor(
                    array.getColorStateList(R.styleable.TextInputLayout_prefixTextColor));
        }
        CharSequence prefix = array.getText(R.styleable.TextInputLayout_prefixText);
        prefixText = !TextUtils.isEmpty(prefix) ? prefix : null;
        // The view gets the raw attribute text even when it is empty; only prefixText is
        // normalized.
        prefixTextView.setText(prefix);
        // The icon may already be visible, because setStartIconDrawable above also ran
        // updateVisibility. This call covers the case with no drawable.
        updateVisibility();
        // The icon is added first, so it sits before the prefix in this horizontal row.
        addView(startIconView);
        addView(prefixTextView);
    }

    /**
     * Sums this row's start padding, the icon's measured width and end margin when the icon is
     * visible, and the prefix label's start padding. With padding 0, a 48 px icon, a 4 px margin
     * and prefix padding 0, the result is 52. It uses the measured width, so it is meaningful only
     * after a measure pass.
     */
    public final int getOffsetWidth() {
        // Start from this view's start padding.
        int width = ViewCompat.getPaddingStart(/* view= */ this);

        // Add space for the icon, if it's visible, and the margin that follows it.
        if (startIconView.getVisibility() == View.VISIBLE) {
            ViewGroup.MarginLayoutParams params =
                    (ViewGroup.MarginLayoutParams) startIconView.getLayoutParams();
            width +=
                    startIconView.getMeasuredWidth() + MarginLayoutParamsCompat.getMarginEnd(params);
        }

        // Add the prefix text view's start padding.
        return width + ViewCompat.getPaddingStart(prefixTextView);
    }

    public final void updateVisibility() {
        final int newPrefixTextViewVisibility = prefixText != null && !prefixSuppressed
                             ? VISIBLE
                             : GONE;

        // The row is visible when either child is. With no icon and a suppressed prefix, both
        // children and the row are GONE.
        final int start = startIconView.getVisibility() == View.VISIBLE
                    || newPrefixTextViewVisibility == View.VISIBLE
                    ? View.VISIBLE
                    : View.GONE;
        setVisibility(start);
        prefixTextView.setVisibility(newPrefixTextViewVisibility);

        textInputLayout.q();
    }

    public final void setStartIconDrawable(Drawable startIconDrawable) {
        startIconView.setImageDrawable(startIconDrawable);

        // With a drawable, the tint is applied before the icon is shown, and the drawable state is
        // refreshed afterwards.
        if (startIconDrawable != null) {
            StartIconUtils.applyIconTint(
                    textInputLayout, startIconView, startIconTintList, startIconTintMode);
            setStartIconVisible(true);
            StartIconUtils.refreshIconDrawableState(textInputLayout, startIconView, startIconTintList);
        } else {
            // A null drawable hides the icon and clears its listeners and content description.
            setStartIconVisible(false);

            OnLongClickListener onLongClickListener = this.longClickListener;
            startIconView.setOnClickListener(null);
            StartIconUtils.setIconOnLongClickListener(startIconView, onLongClickListener);
            this.longClickListener = null;
            startIconView.setOnLongClickListener(null);
            StartIconUtils.setIconOnLongClickListener(startIconView, null);

            if (startIconView.getContentDescription() != null) {
                startIconView.setContentDescription(null);
            }
        }
    }

    public final void setStartIconVisible(boolean visible) {
        // Only a real change triggers the padding and visibility updates, so repeated calls with
        // the same value do nothing.
        if ((startIconView.getVisibility() == View.VISIBLE) != visible) {
            startIconView.setVisibility(visible ? View.VISIBLE : View.GONE);

            // Padding comes first because the prefix start padding depends on whether the icon is
            // visible.
            updatePrefixPadding();

            updateVisibility();
        }
    }

    public final void updatePrefixPadding() {
        TextView editText = textInputLayout.i;
        // Until textInputLayout.i is set there is nothing to align to, so the padding is left as
        // it is.
        if (editText == null) {
            return;
        }
        // With the icon visible, the prefix needs no start padding. Otherwise it copies the edit
        // text's start padding, for example 16, so both texts start at the same x.
        final int startPadding =
                startIconView.getVisibility() == View.VISIBLE
                        ? 0
                        : ViewCompat.getPaddingStart(editText);
        // Top and bottom come from the edit text's compound paddings, so the prefix sits level
        // with the typed text. The end gap is a fixed dimension.
        ViewCompat.setPaddingRelative(
                prefixTextView,
                startPadding,
                editText.getCompoundPaddingTop(),
                getContext()
                        .getResources()
                        .getDimensionPixelSize(R.dimen.material_input_text_to_prefix_suffix_padding),
                editText.getCompoundPaddingBottom());
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Padding is recomputed after each measure, so it follows changes to the edit text's
        // padding.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        updatePrefixPadding();
    }
}
