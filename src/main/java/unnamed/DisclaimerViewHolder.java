package unnamed;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.melnofen.android.bbaptprograms.adapter.AptCurriculumAdapter;

/**
 * The curriculum's first row: the disclaimer text, which the adapter fills.
 */
public class DisclaimerViewHolder extends RecyclerView.ViewHolder {
    public final AptCurriculumAdapter adapter;
    public TextView disclaimerText;

    public DisclaimerViewHolder(AptCurriculumAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
    }
}
