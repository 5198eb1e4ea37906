/*
 * Adds a checked state to an image button. The flag feeds the drawable state so state-list
 * drawables can react to state_checked. Each click flips the flag before the app's click listener
 * runs, and accessibility events and node info report the button as checkable with its current
 * state. A text string is kept alongside for callers to read back; this class does not draw it.
 */
package com.melnofen.android.collaborate.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.Checkable;
import android.widget.ImageButton;

public class CheckableImageButton extends ImageButton implements Checkable {
    /**
     * Merged into the drawable state only while checked, so a selector item with state_checked is
     * picked then.
     */
    private static final int[] checkedState = new int[]{android.R.attr.state_checked};

    private boolean checked = false;
    private String text = "";

    public CheckableImageButton(Context context) {
        super(context);
    }

    public CheckableImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // Asks the parent for one spare slot, which mergeDrawableStates needs to append
        // state_checked without running past the array.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (isChecked()) {
            mergeDrawableStates(drawableState, checkedState);
        }
        return drawableState;
    }

    public void setText(String text) {
        // Null is stored as an empty string, so getText never returns null.
        if (text == null) {
            this.text = "";
        } else {
            this.text = text;
        }
    }

    public String getText() {
        return this.text;
    }

    @Override
    public void setChecked(boolean checked) {
        // Unchanged values skip the refresh; refreshDrawableState re-runs onCreateDrawableState so
        // a new value shows at once.
        if (this.checked != checked) {
            this.checked = checked;
            refreshDrawableState();
        }
    }

    @Override
    public boolean isChecked() {
        return this.checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    @Override
    public void setOnClickListener(final OnClickListener listener) {
        super.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                CheckableImageButton.this.toggle();
                if (listener != null) {
                    listener.onClick(view);
                }
            }
        });
    }

    @Override
    public void onInitializeAccessibilityEvent(AccessibilityEvent event) {
        super.onInitializeAccessibilityEvent(event);
        event.setChecked(isChecked());
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(info);
        // Always marked checkable, so accessibility services announce checked or not checked
        // rather than a plain button.
        info.setCheckable(true);
        info.setChecked(isChecked());
    }

    @Override
    public void onPopulateAccessibilityEvent(AccessibilityEvent event) {
        super.onPopulateAccessibilityEvent(event);
    }
}
