/*
 * Shows one grade pill per grade rule in a recycler list, and each row also shows the rule's score
 * range. Each row's item view carries, as its tag, a Grade built from its rule, and every row
 * shares the one click listener.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.mobile.android.bbfoundation.data.grade.Grade;
import com.melnofen.mobile.android.bbfoundation.data.grade.GradeRule;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbfoundation.util.NumberFormatUtil;
import com.melnofen.mobile.android.bbkit.R;
import com.melnofen.mobile.android.bbkit.view.GradePickerItemClickListener;

import java.util.List;

public final class GradePickerAdapter extends RecyclerView.Adapter {
    /**
     * Must hold GradeRule objects, because binding casts each element and anything else throws
     * ClassCastException.
     */
    public List items;
    /**
     * Read only when a row view is created, so changing it later leaves existing rows on the old
     * listener.
     */
    public GradePickerItemClickListener clickListener;

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return CollectionUtil.size(this.items);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        GradePillViewHolder holder = (GradePillViewHolder) viewHolder;
        Object[] scoreRange = new Object[2];
        GradeRule rule = (GradeRule) this.items.get(position);
        // The Grade takes the rule's default score as its score, not the range.
        Grade grade = new Grade(rule.getGradeType(), Double.valueOf(rule.getDefaultScore()), null, rule.getColor(), rule.getText());
        holder.itemView.setTag(grade);
        holder.gradePill.setGrade(grade);
        // scores are stored as percentages from 0 to 100
        scoreRange[0] = NumberFormatUtil.formatPercentage(rule.getMinScore() / 100.0);
        // For example, a rule with min 80 and max 90 passes 0.8 and 0.9 to the formatter, and
        // these fill the two placeholders of the range string.
        scoreRange[1] = NumberFormatUtil.formatPercentage(rule.getMaxScore() / 100.0);
        holder.textView.setText(holder.itemView.getResources().getString(R.string.bbkit_grading_score_range, scoreRange));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.bbkit_grade_picker_list_item, viewGroup, false);
        inflate.setOnClickListener(this.clickListener);
        return new GradePillViewHolder(inflate);
    }
}
