/*
 * Forwards a click on the first action button to the owning list item view, reporting
 * ACTION_ONE_CLICKED through its callback.
 */
package com.melnofen.mobile.android.bbkit.view.listitem;

import android.view.View;

public final class ActionOneClickListener implements View.OnClickListener
{
    public final BbKitListItemView listItemView;

    public ActionOneClickListener(final BbKitListItemView pView)
    {
        listItemView = pView;
    }

    @Override
    public final void onClick(final View view)
    {
        // The callback is read on each click, so one set later still applies; with none set the
        // click is ignored.
        if (listItemView.actionInfoClickEvents != null)
        {
            listItemView.actionInfoClickEvents.onActionButtonOneClicked(BbKitListItemView.ActionInfoClickEvents.ActionInfoItem.ACTION_ONE_CLICKED);
        }

    }

}
