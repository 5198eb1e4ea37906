/*
 * Reads the activity's outcomes field fresh on every call, so the adapter holds no copy and the
 * row count and bound rows follow whatever list the activity holds at that moment. Header rows are
 * bound again from their item view each time, while outcome rows keep their binding in the item
 * view's tag.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.assessmentdetail.R;
import com.melnofen.android.assessmentdetail.activity.LearnedOutcomeActivity;
import com.melnofen.android.assessmentdetail.data.assessmentDetail.LearnedOutcome;
import com.melnofen.android.assessmentdetail.databinding.BbassessmentOutcomeIncContentBinding;
import com.melnofen.android.assessmentdetail.databinding.BbassessmentOutcomeIncSubtitleBinding;

import java.util.List;

/**
 * Lists the learned outcomes of the activity: a header row (view type 1), then one row per outcome
 * (view type 2) with its title, its definition and its goal set and category. A null list shows the
 * header alone.
 */
public final class LearnedOutcomesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final LearnedOutcomeActivity activity;

    public LearnedOutcomesAdapter(LearnedOutcomeActivity activity) {
        this.activity = activity;
    }

    private List outcomes() {
        return activity.outcomes;
    }

    @Override
    public final int getItemCount() {
        List outcomes = outcomes();
        // The header row always counts: three outcomes give 4 rows, and a null list gives 1.
        return 1 + (outcomes == null ? 0 : outcomes.size());
    }

    @Override
    public final int getItemViewType(int position) {
        return position == 0 ? 1 : 2;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == 1) {
            BbassessmentOutcomeIncSubtitleBinding binding = BbassessmentOutcomeIncSubtitleBinding.inflate(inflater, parent, false);
            return new RecyclerView.ViewHolder(binding.getRoot()) { };
        }
        BbassessmentOutcomeIncContentBinding binding = BbassessmentOutcomeIncContentBinding.inflate(inflater, parent, false);
        RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(binding.getRoot()) { };
        // The binding is kept as the tag so onBindViewHolder can reach the row's views without
        // looking them up again.
        holder.itemView.setTag(binding);
        return holder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position == 0) {
            // The header keeps no binding in its tag, so it binds again from the item view on
            // every call.
            BbassessmentOutcomeIncSubtitleBinding binding = BbassessmentOutcomeIncSubtitleBinding.bind(holder.itemView);
            binding.subtitle.setText(R.string.bbassessment_detail_learned_outcomes_detail_header_title);
            return;
        }
        // Positions are shifted by one for the header, so position 1 shows outcome 0.
        LearnedOutcome outcome = (LearnedOutcome) outcomes().get(position - 1);
        BbassessmentOutcomeIncContentBinding binding = (BbassessmentOutcomeIncContentBinding) holder.itemView.getTag();
        binding.goalTitle.setText(outcome.getTitle());
        binding.goalDefinition.setText(outcome.getDefinition());
        binding.goalSetAndCategoryTitle.setText(R.string.bbassessment_detail_learned_outcomes_detail_set_category);
        // The format string receives the goal set first and the category second.
        binding.goalSetAndCategory.setText(activity.getString(
                R.string.bbassessment_detail_learned_outcomes_detail_set_category_format,
                outcome.getGoalSet(), outcome.getGoalCategory()));
    }
}
