/*
 * Turns the toolbar's action view into an overflow button. The action view is made visible, given
 * an icon and an accessibility description, and gets a click listener that opens the attachment
 * popup menu. The menu's choices call back into the handler.
 */
package com.melnofen.android.contentattachmentviewer.util;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.melnofen.android.appkit.navigation.controls.BbToolbar;
import com.melnofen.android.contentattachmentviewer.R;

public class OverflowOptionsUtil {

    /**
     * Implemented by the screen that owns the toolbar: getToolbar supplies the toolbar whose
     * action view is reconfigured, and the two start methods receive the menu selections.
     */
    public interface OverflowOptionsHandler {
        public void startAttachmentViewer();

        public void startContentSettings();

        public BbToolbar getToolbar();
    }

    public static void updateOverflowOptions(AppCompatActivity activity, OverflowOptionsHandler handler) {
        final BbToolbar toolbar = handler.getToolbar();

        toolbar.getActionView().setVisibility(View.VISIBLE);
        toolbar.getActionView().setImageResource(R.drawable.attachment_overflow_selector);
        toolbar.getActionView().setContentDescription(activity.getString(R.string.bbcontentattachmentviewer_action_ax));
        toolbar.getActionView().setOnClickListener(new OverflowMenuClickListener(activity, toolbar, handler));
    }
}
