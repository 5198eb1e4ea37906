/*
 * Shows a grade as a pill-shaped text view. A BbKitGradePillHelper holds the grade and appearance
 * and supplies the text, content description, tint and empty state. Each setGrade or update call
 * pushes these into the view through setGradeWithType. When the helper has no text, onDraw paints
 * a tinted icon centred in the padded area, and an extra drawable state marks the empty case. An
 * integer icon type picks the mode: 0 makes the pill non-clickable, 1 and 2 let it grow to screen
 * width, 2 adds a trailing close icon, and fillGradePill uses 2 and 3 to expand or collapse the
 * enclosing list item.
 */
package com.melnofen.mobile.android.bbkit.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.graphics.drawable.DrawableCompat;

import com.melnofen.mobile.android.bbfoundation.data.grade.Grade;
import com.melnofen.mobile.android.bbfoundation.util.BbRtlUtil;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.mobile.android.bbkit.R;
import com.melnofen.mobile.android.bbkit.view.listitem.BbKitListItemView;
import com.melnofen.mobile.android.bbkit.view.listitem.data.BbKitListItemData;
import com.melnofen.mobile.android.bbkit.view.listitem.data.GradePillGraphicalData;

import unnamed.GradePillExpansionClickListener;

public class BbKitGradePillView extends BbKitTextView {
    /**
     * Single custom state that onCreateDrawableState merges in while the helper reports an empty
     * grade.
     */
    public static final int[] EMPTY_STATE_SET;
    /**
     * Helper emptiness recorded at the last drawable state change; setGradeWithType compares
     * against it to decide whether the drawable state must be rebuilt.
     */
    public boolean wasEmpty;
    public BbKitGradePillHelper helper;

    static {
        // Runs once, when the class loads, so AppCompat can load vector resources before any
        // instance inflates them.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        EMPTY_STATE_SET = new int[]{R.attr.bbkit_state_grade_pill_empty};
    }

    public BbKitGradePillView(Context context) {
        this(context, null);
    }

    public BbKitGradePillView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, android.R.attr.textViewStyle);
    }

    public BbKitGradePillView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.setHelper(null);
        TypedArray a = context.obtainStyledAttributes(attributeSet, R.styleable.BbKitGradePillView, defStyleAttr, 0);

        try {
            // Falls back to -1 when the attribute is absent, the same value getAppearance reports
            // with no helper.
            int appearance = a.getResourceId(R.styleable.BbKitGradePillView_bbkitGradePillViewAppearance, -1);
            this.helper.setAppearance(appearance);
        } finally {
            a.recycle();
        }

        // Resets to no grade with icon type 0, so a freshly built pill starts non-clickable.
        this.setGrade(null);
    }

    public void setGrade(Grade grade) {
        this.helper.setGrade(grade);
        this.update();
    }

    /**
     * Same as setGrade(Grade) but applies the given icon type instead of the 0 that update uses.
     */
    public void setGrade(Grade grade, int iconType) {
        this.helper.setGrade(grade);
        this.setGradeWithType(iconType);
    }

    /**
     * Uses the system display metrics, not this window's, as an upper bound for the pill width.
     */
    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    /**
     * Measures with a fresh Paint at the medium font size, not this view's own paint, typeface or
     * compound drawables.
     */
    public double calculateWidth(String textToMeasure) {
        Paint textPaint = new Paint();
        // The pixel value from getDimension passes through unchanged.
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, this.getResources().getDimension(R.dimen.bbkit_font_size_medium), this.getResources().getDisplayMetrics()));
        return (double)textPaint.measureText(textToMeasure, 0, textToMeasure.length());
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
        this.wasEmpty = this.helper.isEmpty();
    }

    public void fillGradePill(GradePillGraphicalData data, int gradeIconType, BbKitListItemView listItemView) {
        Grade grade = data.getGrade();
        this.setGrade(grade, gradeIconType);
        int collapsedItemVisibleWidth;
        // Type 3 strips every compound drawable, including a close icon added by an earlier type 2
        // call, and collapses the row.
        if (gradeIconType == 3) {
            this.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            listItemView.collapseHorizontally();
        } else if (gradeIconType == 2) {
            // Extra width the text needs beyond the current width: text measuring 180 px in a 120
            // px view gives 60. On tablets the list item is not moved.
            collapsedItemVisibleWidth = (int)this.calculateWidth(this.getText().toString()) - this.getWidth();
            if (!DeviceUtil.isTablet(this.getContext())) {
                int movingWidth = listItemView.movingWidth(collapsedItemVisibleWidth);
                listItemView.expandHorizontally(movingWidth);
            }
        }

    }

    @StyleRes
    public int getAppearance() {
        return this.helper != null ? this.helper.getAppearance() : -1;
    }

    @Deprecated
    @StyleRes
    public int getAppearanceId() {
        return this.getAppearance();
    }

    public Grade getGrade() {
        return this.helper != null ? this.helper.getGrade() : null;
    }

    public BbKitGradePillHelper getHelper() {
        return this.helper;
    }

    public int getIconSize() {
        // With no helper the type is 0, which falls to the default case and uses the line height.
        int iconSizeType = this.helper != null ? this.helper.iconSizeType : 0;
        int iconSize;
        switch(iconSizeType) {
            case 1:
                // Type 1 fits the smaller side of the view, so it is 0 before the first layout.
                iconSize = Math.min(this.getHeight(), this.getWidth());
                break;
            case 2:
                iconSize = this.getResources().getDimensionPixelSize(R.dimen.bbkit_grade_pill_view_icon_small);
                break;
            case 3:
                iconSize = this.getResources().getDimensionPixelSize(R.dimen.bbkit_grade_pill_view_icon_medium);
                break;
            case 4:
                iconSize = this.getResources().getDimensionPixelSize(R.dimen.bbkit_grade_pill_view_icon_large);
                break;
            default:
                iconSize = this.getLineHeight();
        }

        return iconSize;
    }

    public boolean isExpandable() {
        // Looks for three literal dots in the displayed text; setOnClickListenerForExpansionLogic
        // uses this to decide whether the pill is clickable.
        return this.getText().toString().contains("...");
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // Reserves one extra slot so mergeDrawableStates has room for EMPTY_STATE_SET.
        int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (this.helper != null && this.helper.isEmpty()) {
            mergeDrawableStates(drawableState, EMPTY_STATE_SET);
        }

        return drawableState;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The icon replaces the text only when the helper text is empty. If the drawable can't be
        // loaded, normal text drawing runs instead.
        if (this.helper != null && TextUtils.isEmpty(this.helper.getText())) {
            Drawable drawable = AppCompatResources.getDrawable(this.getContext(), this.helper.getBitmapResId());
            if (drawable == null) {
                super.onDraw(canvas);
                return;
            }

            DrawableCompat.setTint(drawable, this.helper.getBitmapDrawableTintColor());
            int iconSize = this.getIconSize();
            int height = this.getHeight();
            int width = this.getWidth();
            int paddingStart = this.getPaddingStart();
            int paddingTop = this.getPaddingTop();
            int paddingEnd = this.getPaddingEnd();
            int paddingBottom = this.getPaddingBottom();
            // Centres the icon in the padded width and offsets by the leading padding, which is
            // paddingEnd in RTL. Example: width 100, paddings 10 and 10, icon 24 gives 80/2 - 12 +
            // 10 = 38.
            int x = ((width - paddingStart - paddingEnd) / 2 - iconSize / 2) + (BbRtlUtil.isRtl(this) ? paddingEnd : paddingStart);
            // Same centring vertically. Example: height 60, top padding 8, bottom padding 4, icon
            // 24 gives 48/2 + 8 - 12 = 20.
            int y = (height - paddingTop - paddingBottom) / 2 + paddingTop - iconSize / 2;
            // Adds the horizontal scroll so the icon stays in place when the view's content is
            // scrolled.
            x += this.getScrollX();
            drawable.setBounds(x, y, x + iconSize, y + iconSize);
            drawable.draw(canvas);
        } else {
            super.onDraw(canvas);
        }

    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // Assumes the state came from onSaveInstanceState below; any other Parcelable fails the
        // cast.
        BbKitGradePillView.SavedState savedState = (BbKitGradePillView.SavedState)state;
        super.onRestoreInstanceState(savedState.getSuperState());
        // Restores the appearance before setGrade so that update applies the restored appearance
        // rather than the default one.
        this.helper.setAppearance(savedState.stateSet, savedState.appearanceId);
        this.setGrade(savedState.grade);
        this.requestLayout();
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        BbKitGradePillView.SavedState savedState = new BbKitGradePillView.SavedState(superState);
        savedState.stateSet = this.helper.appearanceAttrs;
        savedState.appearanceId = this.helper.getAppearance();
        savedState.grade = this.helper.getGrade();
        return savedState;
    }

    public void setAppearance(@StyleRes int appearanceId) {
        // Skips reapplying when the appearance id is unchanged.
        if (this.helper.getAppearance() != appearanceId) {
            this.helper.setAppearance(appearanceId);
            this.update();
        }

    }

    /**
     * Sets text directly, bypassing the helper; the next setGrade or update replaces it with the
     * helper's text.
     */
    public void setGradeText(String gradeText) {
        this.setText(gradeText);
    }

    public void setGradeWithType(int gradeIconType) {
        // Appearance is applied first so that the tint and text read below reflect it.
        this.helper.applyAppearance(this);
        if (gradeIconType == 1) {
            this.setMaxWidth(getScreenWidth());
        } else if (gradeIconType == 2) {
            this.setMaxWidth(getScreenWidth());
            // Close icon is tinted with the helper colour; the padding of 20 is raw pixels, not
            // dp.
            Drawable arrowRight = this.getResources().getDrawable(R.drawable.bbkit_close_default);
            DrawableCompat.setTint(arrowRight, this.helper.getBitmapDrawableTintColor());
            this.setCompoundDrawablesWithIntrinsicBounds((Drawable)null, (Drawable)null, arrowRight, (Drawable)null);
            this.setCompoundDrawablePadding(20);
        } else if (gradeIconType == 0) {
            // Only type 0 turns clicking off; types 1 and 2 leave clickability as it was.
            this.setClickable(false);
        }

        CharSequence text = this.helper.getText(gradeIconType);
        this.setText(text);
        CharSequence contentDescription = this.helper.getContentDescription();
        this.setContentDescription(contentDescription);
        // Rebuilds the drawable state only when emptiness changed since the last
        // drawableStateChanged, which then records the new value in wasEmpty.
        if (this.helper.isEmpty() != this.wasEmpty) {
            this.refreshDrawableState();
        }

    }

    public void setHelper(@Nullable BbKitGradePillHelper helper) {
        // A null argument gets a default helper, so helper is never null after this call.
        BbKitGradePillHelper newHelper = helper != null ? helper : new BbKitGradePillHelper(this.getContext());
        // Carry the grade over from the previous helper
        Grade currentGrade = this.helper != null ? this.helper.getGrade() : null;
        this.helper = newHelper;
        // Carries the old grade into the new helper and reapplies it with icon type 3.
        this.setGrade(currentGrade, 3);
    }

    public void setOnClickListenerForExpansionLogic(BbKitListItemView listItemView, BbKitListItemData data) {
        // Installs the expansion click listener only when the text is cut off with three dots;
        // otherwise the pill is made non-clickable.
        if (this.isExpandable()) {
            this.setOnClickListener(new GradePillExpansionClickListener(this, data, listItemView));
        } else {
            this.setClickable(false);
        }

    }

    public void update() {
        // Resets the icon type to 0, so any update also makes the pill non-clickable.
        this.setGradeWithType(0);
    }

    /**
     * writeToParcel appends stateSet, appearanceId and then grade after the base state, so a
     * reader must consume them in that order.
     */
    public static class SavedState extends BaseSavedState {
        public static final Creator<BbKitGradePillView.SavedState> CREATOR = new GradePillSavedStateCreator();
        public Grade grade;
        public int[] stateSet;
        public int appearanceId;

        @Override
        public final void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeIntArray(this.stateSet);
            out.writeInt(this.appearanceId);
            out.writeParcelable(this.grade, flags);
        }

        public SavedState(Parcelable superState) {
            super(superState);
        }

        public SavedState(Parcel source) {
            super(source);
        }
    }
}
