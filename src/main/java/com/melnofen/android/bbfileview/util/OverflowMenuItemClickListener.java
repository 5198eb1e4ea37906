/*
 * Runs the action for the chosen popup item, using the state held by the
 * OverflowButtonClickListener that built the menu. Each item ID matches one branch.
 */
package com.melnofen.android.bbfileview.util;

import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import com.melnofen.android.bbfileview.R;
import com.melnofen.mobile.android.bbfoundation.util.IntentUtil;

public final class OverflowMenuItemClickListener
        implements PopupMenu.OnMenuItemClickListener
{
    public final OverflowButtonClickListener overflowListener;

    public OverflowMenuItemClickListener(OverflowButtonClickListener overflowListener)
    {
        this.overflowListener = overflowListener;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item)
    {
        // Print is a separate if, but item IDs are distinct, so only one branch runs.
        if (item.getItemId() == R.id.menu_print
                && overflowListener.printable != null)
        {
            overflowListener.printable.printDocument();
        }
        if (item.getItemId() == R.id.menu_open_with)
        {
            // When the check fails, the handler shows its no-app message instead of starting the
            // activity.
            if (IntentUtil.checkIntentSafety(overflowListener.openWithIntent, overflowListener.activity))
            {
                overflowListener.activity.startActivity(overflowListener.openWithIntent);
            }
            else
            {
                overflowListener.handler.displayNoAppForDocumentMessage();
            }
        }
        else if (item.getItemId() == R.id.menu_share)
        {
            // Share sends the text as a plain-text ACTION_SEND intent straight to startActivity,
            // with no chooser.
            Context context = overflowListener.activity;
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_TEXT, overflowListener.shareText);
            intent.setType("text/plain");
            context.startActivity(intent);
        }
        else if (item.getItemId() == R.id.menu_ally)
        {
            overflowListener.handler.startAlternativeFormats(overflowListener.allyData, overflowListener.remotePath);
        }
        else if (item.getItemId() == R.id.menu_settings)
        {
            overflowListener.handler.startContentSettings();
        }
        // Returns true for every item, including unmatched IDs, so the click always counts as
        // handled.
        return true;
    }
}
