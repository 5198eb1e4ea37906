package unnamed;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.melnofen.android.bbaptprograms.adapter.AptCurriculumAdapter;

/**
 * A curriculum category row: the group title and the credit column header, which the adapter
 * fills.
 */
public class CategoryViewHolder extends RecyclerView.ViewHolder {
    public final AptCurriculumAdapter adapter;
    public TextView categoryTitleText;
    public TextView creditTitleText;
    /**
     * The row's top padding as inflated, which every group but the first keeps.
     */
    private final int defaultPaddingTop;
    public boolean firstGroup;

    public CategoryViewHolder(AptCurriculumAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.defaultPaddingTop = itemView.getPaddingTop();
    }

    /**
     * The first group follows the disclaimer directly, so it gets no top padding; the others keep
     * it to stand apart from the group above.
     */
    public static void setFirstGroup(CategoryViewHolder holder, boolean firstGroup) {
        holder.firstGroup = firstGroup;
        View view = holder.itemView;
        view.setPadding(view.getPaddingLeft(), firstGroup ? 0 : holder.defaultPaddingTop,
                view.getPaddingRight(), view.getPaddingBottom());
    }
}
