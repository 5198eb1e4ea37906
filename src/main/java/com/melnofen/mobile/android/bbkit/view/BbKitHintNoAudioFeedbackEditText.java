/*
 * Keeps an edit text's hint out of what accessibility services announce. Node info has the hint
 * text removed while the field is empty, and populated events drop the hint from their text list.
 */
package com.melnofen.mobile.android.bbkit.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;

import java.util.List;

public class BbKitHintNoAudioFeedbackEditText extends BbKitEditText {
    public BbKitHintNoAudioFeedbackEditText(Context context) {
        super(context);
    }

    public BbKitHintNoAudioFeedbackEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BbKitHintNoAudioFeedbackEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(info);
        CharSequence nodeText = info.getText();
        CharSequence hint = getHint();
        // Every occurrence of the hint is replaced, so node text "Search" with hint "Search"
        // becomes empty.
        if (!TextUtils.isEmpty(nodeText) && hint != null && TextUtils.isEmpty(getText())) {
            // Removes the hint's text only while the field holds no text typed by the user.
            info.setText(nodeText.toString().replace(hint.toString(), ""));
        }
    }

    @Override
    public void onPopulateAccessibilityEvent(AccessibilityEvent event) {
        super.onPopulateAccessibilityEvent(event);
        List<CharSequence> textToRead = event.getText();
        if (!CollectionUtil.isEmpty(textToRead)) {
            CharSequence hint = getHint();
            // List.remove drops only the first entry equal to the hint, does nothing if none
            // matches, and applies whether or not the field is empty.
            textToRead.remove(hint);
        }
    }
}
