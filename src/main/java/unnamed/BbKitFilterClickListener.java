package unnamed;

import android.view.View;

import com.melnofen.mobile.android.bbkit.util.BbKitClickListener;

/**
 * A tap on a row of the filter list goes to the adapter's click listener with the row's position
 * from bind time; without a listener the tap is ignored.
 */
public final class BbKitFilterClickListener implements View.OnClickListener {
    public final BbKitFilterViewHolder holder;
    public final int index;
    public final int kind;

    public final FilterViewHolder3 dropDownHolder;

    public BbKitFilterClickListener(BbKitFilterViewHolder holder, int index, int kind) {
        this.holder = holder;
        this.dropDownHolder = null;
        this.index = index;
        this.kind = kind;
    }

    /** A row of the calendar drop-down list (kind 0). */
    public BbKitFilterClickListener(FilterViewHolder3 holder, int index, int kind) {
        this.holder = null;
        this.dropDownHolder = holder;
        this.index = index;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        BbKitClickListener clickListener = holder != null ? holder.adapter.clickListener
                : dropDownHolder.adapter.clickListener;
        if (clickListener != null) {
            clickListener.onFilterClick(index);
        }
    }
}
