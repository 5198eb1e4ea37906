package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.assessmentdetail.R;

/**
 * Puts the outcome item margin above every outcome row; the header row keeps none.
 */
public final class LearnedOutcomeItemDecoration extends RecyclerView.ItemDecoration {

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position > 0) {
            outRect.top = view.getResources().getDimensionPixelOffset(R.dimen.bbassessment_outcome_item_margin_vertical);
        }
    }
}
