/*
 * Item decoration that draws a band and a divider under each visible row of the assessment
 * overview list, indenting the divider according to the adapter's item view types. For each child
 * it fills a background band from x=0 to the row's right edge, one divider height tall, then draws
 * the divider on top of it. Both drawables are shared by all rows, so their bounds are reset for
 * every row.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.assessmentoverview.R;
import com.melnofen.android.assessmentoverview.mobile.AssessmentOverviewAdapter;
import com.melnofen.android.assessmentoverview.util.AssessmentOverviewUtil;
import com.melnofen.mobile.android.bbkit.view.listitem.BbKitListItemView;

public final class AssessmentDividerDecoration extends RecyclerView.ItemDecoration{
    /**
     * Loaded lazily on the first draw, because the resources come from the RecyclerView passed in.
     */
    public Drawable divider;
    /**
     * Left inset for indented dividers; 0 means not yet measured, and once it is set it is kept
     * for the decoration's lifetime.
     */
    public int textLeft = 0;
    public final AssessmentOverviewAdapter adapter;
    public final ColorDrawable background;

    public AssessmentDividerDecoration(AssessmentOverviewAdapter adapter) {
        this.background = new ColorDrawable(-1);
        this.adapter = adapter;
    }

    public final void onDrawOver(Canvas canvas, RecyclerView recyclerView, RecyclerView.State state) {
        super.onDrawOver(canvas, recyclerView, state);
        if (this.divider == null) {
            this.divider = recyclerView.getResources().getDrawable(R.drawable.bbassessment_divider_bg);
        }

        int childCount = recyclerView.getChildCount();
        if (childCount > 0) {
            for(int position = 0; position < recyclerView.getChildCount(); ++position) {
                View view = recyclerView.getChildAt(position);
                int viewAdapterPosition = recyclerView.getChildAdapterPosition(view);
                // Views that are being removed or are not yet bound have no adapter position, so
                // they get no band and no divider.
                if (viewAdapterPosition == RecyclerView.NO_POSITION) {
                    continue;
                }
                int viewTop = view.getBottom();
                int viewRight = view.getRight();
                int viewBottom1 = view.getBottom();
                int viewBottom2 = this.divider.getIntrinsicHeight() + viewBottom1;
                this.background.setBounds(0, viewTop, viewRight, viewBottom2);
                // The indented case needs this item and the next one both to be view type 3. The
                // first check keeps position+1 inside the item count: with 5 items, position 4
                // fails 4 > 4 and falls to the branch below.
                if (this.adapter.getItemCount() - 1 > viewAdapterPosition && this.adapter.items.get(viewAdapterPosition).getViewType() == 3 && this.adapter.items.get(viewAdapterPosition + 1).getViewType() == 3) {
                    if (this.textLeft == 0) {
                        // Views for type-3 items must be BbKitListItemView, otherwise this cast
                        // throws ClassCastException; the first such view measured sets the inset
                        // used for all later rows.
                        BbKitListItemView bbKitListItemView = (BbKitListItemView)view;
                        this.textLeft = AssessmentOverviewUtil.getViewLeft(bbKitListItemView.getPrimaryTextView(), bbKitListItemView);
                    }

                    this.background.draw(canvas);
                    int left = this.textLeft;
                    int top = view.getBottom();
                    int right = view.getRight();
                    int bottom = view.getBottom();
                    this.divider.setBounds(left, top, right, this.divider.getIntrinsicHeight() + bottom);
                    this.divider.draw(canvas);
                } else if (this.adapter.items.get(viewAdapterPosition).getViewType() != 4) {
                    this.background.draw(canvas);
                    int left = view.getLeft();
                    int top = view.getBottom();
                    int right = view.getRight();
                    int bottom = view.getBottom();
                    this.divider.setBounds(left, top, right, this.divider.getIntrinsicHeight() + bottom);
                    this.divider.draw(canvas);
                }
            }

        }
    }
}
