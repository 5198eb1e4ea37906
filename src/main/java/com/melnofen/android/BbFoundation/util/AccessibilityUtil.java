package com.melnofen.android.BbFoundation.util;

import android.text.TextUtils;
import android.view.View;

import com.melnofen.android.BbFoundation.log.Logr;

public class AccessibilityUtil
{
    //[------------------------------------------------------------------------------]// UTILITY_METHODS
    /**
     * Speaks text through the {@link android.view.accessibility.AccessibilityManager}
     * @param view Visible view where the text will be announced.
     * @param text Text to be spoken through the accessibility manager.
     */
    static public void announceText(View view, CharSequence text)
    {
        // The view, its context and the text must all be present. Otherwise nothing is announced,
        // and an error is logged instead of throwing.
        if (view != null && view.getContext() != null && !TextUtils.isEmpty(text))
        {
            view.announceForAccessibility(text);
        }
        else
        {
            Logr.error("Attempt to speak announcement through accessibility manager, but the view, context, or text was empty.");
        }
    }

    //[------------------------------------------------------------------------------]
}
