package com.melnofen.mobile.android.bbkit.view.listitem;

import android.view.View;

/**
 * This class defines the OnClickListener object for action two button.
 */
public final class ActionTwoClickListener implements View.OnClickListener
{
    /**
     * A reference to its owner view.
     */
    public final BbKitListItemView listItemView;

    /**
     * The Constructor
     *
     * @param pView The associated ListItemView.
     */
    public ActionTwoClickListener(final BbKitListItemView pView)
    {
        listItemView = pView;
    }

    @Override
    public final void onClick(final View v)
    {
        if (listItemView.actionInfoClickEvents != null)
        {
            // Reported through the same callback as button one. The ACTION_TWO_CLICKED item is
            // what tells the receiver which button fired.
            listItemView.actionInfoClickEvents
                    .onActionButtonOneClicked(BbKitListItemView.ActionInfoClickEvents.ActionInfoItem.ACTION_TWO_CLICKED);
        }

    }

}
