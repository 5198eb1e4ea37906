/*
 * Handles taps on the toolbar action button by building and showing a popup menu. Each tap
 * inflates the menu again, then shows or hides print, accessibility formats, settings, open-with
 * and share from the values passed in at construction. Item selection goes to
 * OverflowMenuItemClickListener, which reads these same public fields.
 */
package com.melnofen.android.bbfileview.util;

import android.content.Context;
import android.content.Intent;
import android.view.ContextThemeWrapper;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;

import com.melnofen.android.appkit.navigation.controls.BbToolbar;
import com.melnofen.android.bbfileview.R;
import com.melnofen.android.bbfileview.data.AllyData;
import com.melnofen.android.bbfileview.data.PrintableInterface;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;

public final class OverflowButtonClickListener
        implements View.OnClickListener
{
    /**
     * Public final so OverflowMenuItemClickListener can read them; remotePath holds the
     * originalDocumentUrl argument.
     */
    public final AppCompatActivity activity;
    public final BbToolbar toolbar;
    public final PrintableInterface printable;
    public final AllyData allyData;
    public final Intent openWithIntent;
    public final String shareText;
    public final OverflowOptionsUtil.OverflowOptionsHandler handler;
    public final String remotePath;
    public final boolean showSettings;

    public OverflowButtonClickListener(AppCompatActivity activity, BbToolbar toolbar, PrintableInterface printable,
                                       AllyData allyData, boolean showSettings, Intent openWithIntent, String shareText,
                                       OverflowOptionsUtil.OverflowOptionsHandler overflowOptionsHandler, String originalDocumentUrl)
    {
        this.activity = activity;
        this.toolbar = toolbar;
        this.printable = printable;
        this.allyData = allyData;
        this.showSettings = showSettings;
        this.openWithIntent = openWithIntent;
        this.shareText = shareText;
        this.handler = overflowOptionsHandler;
        this.remotePath = originalDocumentUrl;
    }

    @Override
    public final void onClick(View v)
    {
        // Wrapping the activity in the file view theme styles the popup the same whatever the host
        // theme is.
        Context wrapper = new ContextThemeWrapper(activity, R.style.FileViewAppTheme);
        // Anchored to the toolbar's action view, the same view this listener is attached to.
        PopupMenu popup = new PopupMenu(wrapper, toolbar.getActionView());
        popup.getMenuInflater().inflate(R.menu.file_view_popup_menu, popup.getMenu());

        // Print shows only when a printable exists and reports itself printable.
        if (printable != null && printable.isPrintable())
        {
            popup.getMenu().findItem(R.id.menu_print).setVisible(true);
        }
        else
        {
            popup.getMenu().findItem(R.id.menu_print).setVisible(false);
        }

        if (allyData != null && allyData.isAllyAvailable())
        {
            popup.getMenu().findItem(R.id.menu_ally).setVisible(true);
        }
        else
        {
            popup.getMenu().findItem(R.id.menu_ally).setVisible(false);
        }

        // Settings is only ever hidden here; when showSettings is true, the menu resource decides
        // its visibility.
        if (!showSettings)
        {
            popup.getMenu().findItem(R.id.menu_settings).setVisible(false);
        }

        // Open-with is offered only when an intent was supplied.
        popup.getMenu().findItem(R.id.menu_open_with).setVisible(openWithIntent != null);
        MenuItem menuItem = popup.getMenu().findItem(R.id.menu_share);
        menuItem.setVisible(!StringUtil.isEmpty(shareText) && !shareText.startsWith("file:///"));

        popup.setOnMenuItemClickListener(new OverflowMenuItemClickListener(this));

        popup.show();
    }
}
