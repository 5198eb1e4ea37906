/*
 * Holds the views of one program list row and turns taps on the row into item clicks for the
 * adapter's listener.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melnofen.android.BbKit.view.BbPriorityTextView;
import com.melnofen.android.bbaptprograms.adapter.AptProgramListAdapter;
import com.melnofen.android.bbaptprograms.adapter.AptProgramListAdapter$OnRecyclerViewItemClickListener;

/**
 * One program row. A tap is passed to the adapter's item click listener with the row's position.
 */
public final class AptProgramItemViewHolder extends BaseViewHolder implements View.OnClickListener {
    public final AptProgramListAdapter adapter;
    /**
     * Public slots the adapter assigns after inflation; the constructor leaves them null.
     */
    public ImageView icon;
    public BbPriorityTextView title;
    public TextView completenessStatement;
    public View borderBottom;

    public AptProgramItemViewHolder(AptProgramListAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        // The holder registers itself once at creation, so a recycled row keeps the same click
        // handling.
        itemView.setOnClickListener(this);
    }

    @Override
    public final void onClick(View v) {
        // The listener is read from the adapter on each tap, so a listener set or cleared later
        // still takes effect.
        AptProgramListAdapter$OnRecyclerViewItemClickListener listener = AptProgramListAdapter.getOnRecyclerViewItemClickListener(adapter);
        int position = getAdapterPosition();
        // Position -1 is RecyclerView.NO_POSITION, given while the row is being removed or its
        // data is pending; such taps are dropped, as are taps when no listener is set.
        if (listener != null && position != -1) {
            listener.onItemClick(v, position);
        }
    }
}
