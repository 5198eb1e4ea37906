package com.melnofen.android.bbfileview.util;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.melnofen.android.appkit.navigation.controls.BbToolbar;
import com.melnofen.android.bbfileview.R;
import com.melnofen.android.bbfileview.data.AllyData;
import com.melnofen.android.bbfileview.data.PrintableInterface;

/**
 * Static utility that handles populating and listening to actions inside the pop up menu.
 */
public class OverflowOptionsUtil
{
    /**
     * This contains various methods that need to be implemented so the caller can do work based
     * on the option selected.
     */
    public interface OverflowOptionsHandler {
        BbToolbar getToolbar();
        void displayNoAppForDocumentMessage();
        void startAlternativeFormats(AllyData allyData, String originalDocumentUrl);
        void startContentSettings();
    }

    /**
     * Sets up the action icon at the right side of the app bar with an overflow menu.
     *
     * @param activity                 Activity used to resolve resources and to start other activities.
     * @param isDocumentLoaded         Whether the action icon is shown.
     * @param openWithIntent           Intent used to launch a document from another app. The option is hidden
     *                                 when this is null.
     * @param overflowOptionsHandler   Callback to the caller that determines what action to perform
     */
    public static void updateOverflowOptions(final AppCompatActivity activity, boolean isDocumentLoaded, final Intent openWithIntent,
                                             final PrintableInterface printable, final String shareText,
                                             final OverflowOptionsHandler overflowOptionsHandler, final String originalDocumentUrl,
                                             final AllyData allyData)
    {
        // The settings option stays hidden in this overload.
        updateOverflowOptions(activity, isDocumentLoaded, openWithIntent, printable, shareText,
                overflowOptionsHandler, originalDocumentUrl, allyData, false);
    }

    public static void updateOverflowOptions(final AppCompatActivity activity, boolean isDocumentLoaded, final Intent openWithIntent,
                                             final PrintableInterface printable, final String shareText,
                                             final OverflowOptionsHandler overflowOptionsHandler, final String originalDocumentUrl,
                                             final AllyData allyData, boolean showSettings)
    {
        final BbToolbar toolbar = overflowOptionsHandler.getToolbar();
        // A new click listener captures these arguments on each call. Call again when printable,
        // share text or ally data change.
        if (isDocumentLoaded)
        {
            toolbar.getActionView().setVisibility(View.VISIBLE);
            toolbar.getActionView().setImageResource(R.drawable.file_view_share_selector);
            toolbar.getActionView().setContentDescription(activity.getString(R.string.bbfileview_document_action_ax));
            toolbar.getActionView().setOnClickListener(new OverflowButtonClickListener(activity, toolbar, printable,
                    allyData, showSettings, openWithIntent, shareText, overflowOptionsHandler, originalDocumentUrl));
        }
        else
        {
            // INVISIBLE rather than GONE keeps the action view's space, so the toolbar layout does
            // not shift once the document loads.
            toolbar.getActionView().setVisibility(View.INVISIBLE);
        }
    }
}
