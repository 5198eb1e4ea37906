package unnamed;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.melnofen.android.bbaptprograms.adapter.AptJobsAndIndustriesAdapter;
import com.melnofen.android.bbaptprograms.data.jobsandindustries.AptJobsAndIndustriesDataBase;
import com.melnofen.android.bbaptprograms.view.AptJobsAndIndustriesBaseView;

/**
 * Holds one of the jobs and industries views (job growth, distribution, alumni statistics, top
 * titles); the view binds its own data.
 */
public class JobsAndIndustriesViewHolder extends RecyclerView.ViewHolder {
    public final AptJobsAndIndustriesAdapter adapter;

    public JobsAndIndustriesViewHolder(AptJobsAndIndustriesAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
    }

    /**
     * Hands the row's data to its view; a holder without a jobs and industries view (an unknown
     * type) shows nothing.
     */
    public void bind(AptJobsAndIndustriesDataBase data) {
        if (itemView instanceof AptJobsAndIndustriesBaseView) {
            ((AptJobsAndIndustriesBaseView) itemView).updateView(data);
        }
    }
}
