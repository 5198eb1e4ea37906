package com.melnofen.android.bblogin.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitEditText;

import java.util.List;

public class BbLoginEditText extends BbKitEditText {

    public BbLoginEditText(Context context) {
        super(context);
    }

    public BbLoginEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BbLoginEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Removes the hint from the node text while the field holds no typed content, so typed
     * content that contains the hint's words is read as typed.
     * The hint is matched as literal text, so characters such as '.' or '(' in it
     * have no special meaning.
     */
    @Override
    public void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(info);
        CharSequence text = info.getText();
        CharSequence hint = getHint();
        if (!TextUtils.isEmpty(text) && !TextUtils.isEmpty(hint) && TextUtils.isEmpty(getText())) {
            String filtered = text.toString().replace(hint.toString(), "");
            info.setText(filtered);
        }
    }

    @Override
    public void onPopulateAccessibilityEvent(AccessibilityEvent event) {
        super.onPopulateAccessibilityEvent(event);
        List<CharSequence> contentList = event.getText();
        if (!CollectionUtil.isEmpty(contentList)) {
            // Removes only the first entry equal to the hint. Other entries stay in the list.
            contentList.remove(getHint());
        }
    }

}
