/*
 * Holds references to a row's section header and filter texts, its start and end date texts, and
 * its date range pickers. They are looked up once, when the holder is created, so binding can
 * reuse them without searching the view tree again.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.coursecollabsessions.R;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

public final class SessionViewHolder extends RecyclerView.ViewHolder {
    public final BbKitTextView endDateView;
    public final View endPickerView;
    public final RelativeLayout sessionRangePicker;
    public final LinearLayout sectionFilter;
    public final BbKitTextView sectionFilterView;
    public final LinearLayout endDatePicker;
    public final BbKitTextView sectionHeaderView;
    public final BbKitTextView startDateView;
    public final View startPickerView;
    public final LinearLayout startDatePicker;

    public SessionViewHolder(View view) {
        super(view);
        // Each lookup returns null if the inflated layout lacks that id, and a cast throws
        // ClassCastException if the view found is of another type, so any layout used with this
        // holder needs matching ids and widget types.
        this.sectionHeaderView = (BbKitTextView) view.findViewById(R.id.tv_section_header);
        this.sectionFilterView = (BbKitTextView) view.findViewById(R.id.tv_section_filter);
        this.startDateView = (BbKitTextView) view.findViewById(R.id.start_date_tv);
        this.endDateView = (BbKitTextView) view.findViewById(R.id.end_date_tv);
        this.sessionRangePicker = (RelativeLayout) view.findViewById(R.id.rl_session_range_picker);
        this.startDatePicker = (LinearLayout) view.findViewById(R.id.ll_start_date_picker);
        this.endDatePicker = (LinearLayout) view.findViewById(R.id.ll_end_date_picker);
        this.startPickerView = view.findViewById(R.id.picker_start_view);
        this.endPickerView = view.findViewById(R.id.picker_end_view);
        this.sectionFilter = (LinearLayout) view.findViewById(R.id.collabOtherSectionFilter);
    }
}
