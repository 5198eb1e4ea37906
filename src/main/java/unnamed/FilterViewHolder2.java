/*
 * Holds one filter row of a BbKitLandingFilterAdapter, looking up the title text and the divider
 * view once at construction so they need not be searched again on each bind.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.mobile.android.bbkit.R;
import com.melnofen.mobile.android.bbkit.adapter.BbKitLandingFilterAdapter;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

public final class FilterViewHolder2 extends RecyclerView.ViewHolder
{
    public final BbKitLandingFilterAdapter adapter;
    public final BbKitTextView titleView;
    public final View dividerView;

    public FilterViewHolder2(BbKitLandingFilterAdapter adapter, View view)
    {
        super(view);
        this.adapter = adapter;
        // The found view is cast to BbKitTextView, so the layout must use that type for
        // tv_filter_title.
        this.titleView = (BbKitTextView)view.findViewById(R.id.tv_filter_title);
        this.dividerView = view.findViewById(R.id.v_filter_divider);
    }
}
