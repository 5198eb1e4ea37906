/*
 * Drop-down list popup for an AppCompatSpinner. It is anchored to the spinner and modal, and each
 * time it is shown it is sized and placed from the spinner's width, padding and layout direction
 * and the popup background's insets. show() measures and positions first, then displays the list
 * and selects the spinner's current item. On a first showing it also registers a global layout
 * listener and hands that listener to the dismiss listener it sets. The adapter is kept locally
 * because wrap-content measuring needs it.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SpinnerAdapter;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.ListPopupWindow;
import androidx.appcompat.widget.ViewUtils;

public final class SpinnerPopup extends ListPopupWindow implements DropDownPopup {
    public final AppCompatSpinner spinner;
    public final Rect tempRect;
    /**
     * The adapter last passed to setAdapter, read by measureAndPosition for wrap-content widths;
     * it is null until setAdapter is called.
     */
    public ListAdapter adapter;
    /**
     * Extra horizontal shift in pixels, set through setHorizontalOriginalOffset. It is added in
     * left-to-right layouts and subtracted in right-to-left ones.
     */
    public int horizontalOffset;
    public CharSequence promptText;

    public SpinnerPopup(AppCompatSpinner spinner, Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.spinner = spinner;
        this.tempRect = new Rect();
        this.setAnchorView(spinner);
        this.setModal(true);
        // Prompt position 0 places any prompt view above the list.
        this.setPromptPosition(0);
        this.setOnItemClickListener(new ItemClickListener2(0, this));
    }

    // Lets other callbacks reach ListPopupWindow's own show().
    public static void showPopup(SpinnerPopup popup) {
        popup.superShow();
    }

    @Override // DropDownPopup
    public final CharSequence getHintText() {
        return this.promptText;
    }

    @Override // DropDownPopup
    public final void setPromptText(CharSequence hintText) {
        this.promptText = hintText;
    }

    @Override // DropDownPopup
    public final void setHorizontalOriginalOffset(int px) {
        this.horizontalOffset = px;
    }

    @Override // DropDownPopup
    public final void show(int textDirection, int textAlignment) {
        // Read before super.show(), so the layout and dismiss listeners are attached only when a
        // hidden popup opens, not when an open one is shown again.
        boolean isVisible = this.isShowing();
        this.measureAndPosition();
        // Mode 2 is PopupWindow's INPUT_METHOD_NOT_NEEDED, so the popup may be shown over the soft
        // keyboard.
        this.setInputMethodMode(2);
        super.show();
        ListView listView = this.getListView();
        // Choice mode 1 is single choice. Direction and alignment are set after super.show(), once
        // the list view exists.
        listView.setChoiceMode(1);
        listView.setTextDirection(textDirection);
        listView.setTextAlignment(textAlignment);
        this.setSelection(this.spinner.getSelectedItemPosition());
        if (!isVisible) {
            ViewTreeObserver vto = this.spinner.getViewTreeObserver();
            // With no observer, neither the layout listener nor the dismiss listener is attached.
            if (vto != null) {
                GlobalLayoutCallback layoutListener = new GlobalLayoutCallback(2, this);
                vto.addOnGlobalLayoutListener(layoutListener);
                this.setOnDismissListener(new PopupDismissListener2(0, this, layoutListener));
            }
        }
    }

    public final void measureAndPosition() {
        int leftPadding;
        int offset;
        AppCompatSpinner spinner = this.spinner;
        // The background's padding is written into the spinner's mTempRect. In right-to-left
        // layouts the right inset shifts the popup right; in left-to-right layouts the left inset
        // shifts it left.
        Rect rect = spinner.mTempRect;
        Drawable background = this.getBackground();
        if (background != null) {
            background.getPadding(rect);
            if (ViewUtils.isLayoutRtl(spinner)) {
                leftPadding = rect.right;
            } else {
                leftPadding = -rect.left;
            }
        } else {
            // With no background, both insets count as zero, so the width limit below is the full
            // screen width.
            rect.right = 0;
            rect.left = 0;
            leftPadding = 0;
        }
        int paddingLeft = spinner.getPaddingLeft();
        int paddingRight = spinner.getPaddingRight();
        int spinnerWidth = spinner.getWidth();
        int contentWidth = spinner.mDropDownWidth;
        // -2 and -1 are the WRAP_CONTENT and MATCH_PARENT values. For wrap, the measured content
        // width is capped at the screen width minus the insets, then raised to at least the
        // spinner's inner width. With screen 1080, insets 10 and 10, and spinner 400 with padding
        // 20 and 20: content 900 gives max(900, 360) = 900, and content 1200 is capped to 1060.
        if (contentWidth == -2) {
            int contentWidth2 = spinner.compatMeasureContentWidth((SpinnerAdapter) this.adapter, this.getBackground());
            Context context = spinner.getContext();
            int dpWidth = context.getResources().getDisplayMetrics().widthPixels;
            int contentWidthLimit = (dpWidth - rect.left) - rect.right;
            if (contentWidth2 > contentWidthLimit) {
                contentWidth2 = contentWidthLimit;
            }
            this.setContentWidth(Math.max(contentWidth2, (spinnerWidth - paddingLeft) - paddingRight));
        } else if (contentWidth == -1) {
            this.setContentWidth((spinnerWidth - paddingLeft) - paddingRight);
        } else {
            this.setContentWidth(contentWidth);
        }
        if (ViewUtils.isLayoutRtl(spinner)) {
            // getWidth() reads the width set just above, so sizing must come before this step. In
            // right-to-left layouts the popup's right edge meets the spinner's inner right edge,
            // moved left by horizontalOffset.
            offset = (spinnerWidth - paddingRight) - this.getWidth() - this.horizontalOffset;
        } else {
            offset = paddingLeft + this.horizontalOffset;
        }
        this.setHorizontalOffset(offset + leftPadding);
    }

    @Override // androidx.appcompat.widget.ListPopupWindow
    public final void setAdapter(ListAdapter adapter) {
        // The local copy is kept only for the content-width measurement in measureAndPosition.
        super.setAdapter(adapter);
        this.adapter = adapter;
    }

    private void superShow() {
        super.show();
    }
}
