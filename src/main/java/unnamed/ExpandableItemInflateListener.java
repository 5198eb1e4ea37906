/*
 * Passes a ViewStub inflation event to ExpandableListItemView.onStubInflated for the item view
 * given at construction, ignoring which stub and view were inflated.
 */
package unnamed;

import android.view.View;
import android.view.ViewStub;

import com.melnofen.android.coursediscussiongroup.view.ExpandableListItemView;

public final class ExpandableItemInflateListener
    implements android.view.ViewStub.OnInflateListener
{

    public ExpandableItemInflateListener(ExpandableListItemView expandablelistitemview)
    {
        itemView = expandablelistitemview;
    }

    @Override
    public final void onInflate(ViewStub viewstub, View view)
    {
        ExpandableListItemView.onStubInflated(itemView);
    }

    public final ExpandableListItemView itemView;
}
