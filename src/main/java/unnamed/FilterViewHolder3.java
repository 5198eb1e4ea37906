/*
 * Holds one dropdown row for the calendar adapter, keeping the adapter and the row's title view
 * for later binding.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.bbcoursecalendar.R;
import com.melnofen.android.bbcoursecalendar.addevent.BbKitCalendarDropDownAdapter;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

public final class FilterViewHolder3 extends RecyclerView.ViewHolder {
    public final BbKitCalendarDropDownAdapter adapter;
    public final BbKitTextView titleView;

    public FilterViewHolder3(BbKitCalendarDropDownAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        // The view is looked up once here, and the cast requires tv_filter_title to be a
        // BbKitTextView.
        this.titleView = (BbKitTextView)view.findViewById(R.id.tv_filter_title);
    }

}
