/*
 * Binding goes through the static bindItem, which hands the item data to the row's own view; the
 * holder also keeps the adapter that created it.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.bbaptprograms.adapter.AptCurriculumAdapter;
import com.melnofen.android.bbaptprograms.data.curriculum.AptCurriculumItemData;
import com.melnofen.android.bbaptprograms.view.curriculum.AptCurriculumBaseView;

/**
 * A curriculum course or elective row; its AptCurriculumBaseView shows the item.
 */
public class CourseItemViewHolder extends RecyclerView.ViewHolder {
    public final AptCurriculumAdapter adapter;
    /**
     * This is the same object passed to super as itemView, kept with its AptCurriculumBaseView
     * type so bindItem can call updateView without a cast.
     */
    public final AptCurriculumBaseView itemBaseView;

    public CourseItemViewHolder(AptCurriculumAdapter adapter, AptCurriculumBaseView itemView) {
        super(itemView);
        this.adapter = adapter;
        this.itemBaseView = itemView;
    }

    /**
     * Static, so the holder is passed explicitly; the view renders the data itself through
     * updateView.
     */
    public static void bindItem(CourseItemViewHolder holder, AptCurriculumItemData data) {
        holder.itemBaseView.updateView(data);
    }
}
