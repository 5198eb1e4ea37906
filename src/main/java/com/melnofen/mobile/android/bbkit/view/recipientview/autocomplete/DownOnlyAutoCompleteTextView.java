package com.melnofen.mobile.android.bbkit.view.recipientview.autocomplete;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

/**
 * An auto-complete field whose suggestions always open below it: the dropdown is kept to the
 * height left between the field and the bottom of the window, so it never flips above the field.
 */
public class DownOnlyAutoCompleteTextView extends AppCompatAutoCompleteTextView {

    public DownOnlyAutoCompleteTextView(Context context) {
        super(context);
    }

    public DownOnlyAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DownOnlyAutoCompleteTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Pixels between the bottom of this field and the bottom of the visible window.
     */
    public int getAvailableHeight() {
        Rect visibleFrame = new Rect();
        getWindowVisibleDisplayFrame(visibleFrame);
        int[] location = new int[2];
        getLocationOnScreen(location);
        return Math.max(0, visibleFrame.bottom - (location[1] + getHeight()));
    }

    @Override
    public void showDropDown() {
        int availableHeight = getAvailableHeight();
        if (availableHeight > 0) {
            setDropDownHeight(availableHeight);
        }
        super.showDropDown();
    }
}
