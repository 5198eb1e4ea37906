package unnamed;

import android.content.Context;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

/**
 * One event line inside a tablet month cell. The adapter fills the views after creating it.
 */
public final class CalendarScheduleTabletMonthInnerViewHolder extends RecyclerView.ViewHolder {
    public Context context;
    public BbKitTextView primaryText;
    public BbKitTextView secondaryText;
    public ConstraintLayout rootLayout;

    public CalendarScheduleTabletMonthInnerViewHolder(View itemView) {
        super(itemView);
    }
}
