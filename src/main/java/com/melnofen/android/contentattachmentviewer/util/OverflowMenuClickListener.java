/*
 * Builds and shows the attachment popup menu when the toolbar's action view is clicked. Each click
 * inflates a fresh menu under the attachment view theme and anchors it to that action view. Item
 * clicks go through AttachmentMenuItemClickListener, which reaches back into this listener's
 * handler field.
 */
package com.melnofen.android.contentattachmentviewer.util;

import android.view.ContextThemeWrapper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;

import com.melnofen.android.appkit.navigation.controls.BbToolbar;
import com.melnofen.android.contentattachmentviewer.R;

public final class OverflowMenuClickListener implements View.OnClickListener {
    public final AppCompatActivity activity;
    public final BbToolbar toolbar;
    public final OverflowOptionsUtil.OverflowOptionsHandler handler;

    public OverflowMenuClickListener(AppCompatActivity activity, BbToolbar toolbar, OverflowOptionsUtil.OverflowOptionsHandler handler) {
        this.activity = activity;
        this.toolbar = toolbar;
        this.handler = handler;
    }

    @Override
    public final void onClick(View view) {
        // The theme wrapper makes the popup take the attachment view style instead of the
        // activity's own theme.
        ContextThemeWrapper wrapper = new ContextThemeWrapper(this.activity, R.style.AttachmentViewAppTheme);
        PopupMenu popupMenu = new PopupMenu(wrapper, this.toolbar.getActionView());
        popupMenu.getMenuInflater().inflate(R.menu.attachment_popup_menu, popupMenu.getMenu());
        // Passing this lets the item listener call the same handler that was given to the
        // constructor.
        popupMenu.setOnMenuItemClickListener(new AttachmentMenuItemClickListener(this));
        popupMenu.show();
    }
}
