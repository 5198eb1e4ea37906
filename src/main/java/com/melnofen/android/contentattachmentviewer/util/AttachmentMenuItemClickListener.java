/*
 * Routes a tapped item of the attachment popup menu to the handler held by the owning overflow
 * click listener, which opens either the attachment viewer or the content settings.
 */
package com.melnofen.android.contentattachmentviewer.util;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import com.melnofen.android.contentattachmentviewer.R;

public final class AttachmentMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    public final OverflowMenuClickListener owner;

    public AttachmentMenuItemClickListener(OverflowMenuClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.menu_attachment) {
            this.owner.handler.startAttachmentViewer();
        } else if (item.getItemId() == R.id.menu_settings) {
            this.owner.handler.startContentSettings();
        }

        // Returns true for every item, including ids that match neither branch, so the click is
        // always reported as handled.
        return true;
    }
}
