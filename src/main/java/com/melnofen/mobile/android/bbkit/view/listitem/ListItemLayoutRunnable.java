package com.melnofen.mobile.android.bbkit.view.listitem;

/**
 * This class defines a Runnable that requests a layout on a container of a listitem view.
 */
public final class ListItemLayoutRunnable implements Runnable
{
    /**
     * Indicates if this object will be used for content container or for additional info container.
     */
    public final int requestType;

    /**
     * A reference of its owner listitem view.
     */
    public final BbKitListItemView listItemView;

    /**
     * The Constructor.
     *
     * @param pView The associated ListItemView.
     * @param flag The request type.
     */
    public ListItemLayoutRunnable(final BbKitListItemView pView, final int flag)
    {
        requestType = flag;
        listItemView = pView;
    }

    @Override
    public final void run()
    {
        // 0 targets the content container. 1 and every other value target the additional info
        // container.
        switch (requestType)
        {
        case 0:
            listItemView.mContentContainer.requestLayout();
            break;
        case 1:
            listItemView.mAdditionalInfoContainer.requestLayout();
            break;
        default:
            listItemView.mAdditionalInfoContainer.requestLayout();
            break;
        }
    }

}
