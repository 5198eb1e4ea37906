/*
 * Holds the parts of one filter row for the scrollable drop-down: a reference to the owning
 * adapter and the title text view, looked up once here.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.mobile.android.bbkit.R;
import com.melnofen.mobile.android.bbkit.view.BbKitScrollablePopupDropDownAdapter;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

public final class FilterViewHolder extends RecyclerView.ViewHolder {
    public final BbKitScrollablePopupDropDownAdapter adapter;
    public final BbKitTextView titleView;

    public FilterViewHolder(BbKitScrollablePopupDropDownAdapter bbKitScrollablePopupDropDownAdapter, View view) {
        super(view);
        this.adapter = bbKitScrollablePopupDropDownAdapter;
        // The lookup happens only once per holder, so binding a row does not search the view tree
        // again. The row layout must contain tv_filter_title as a BbKitTextView.
        this.titleView = (BbKitTextView) view.findViewById(R.id.tv_filter_title);
    }
}
