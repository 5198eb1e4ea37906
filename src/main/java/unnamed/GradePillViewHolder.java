/*
 * Row holder for a grade-pill popup list that looks up its label text view and grade pill view
 * once, at construction, so binding code can set them directly.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.mobile.android.bbkit.R;
import com.melnofen.mobile.android.bbkit.view.BbKitGradePillView;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

public final class GradePillViewHolder extends RecyclerView.ViewHolder {

    public final BbKitTextView textView;
    public final BbKitGradePillView gradePill;

    public GradePillViewHolder(View itemView) {
        super(itemView);
        this.textView = (BbKitTextView) itemView.findViewById(R.id.bbkit_gradable_pill_popup_list_text);
        this.gradePill = (BbKitGradePillView) itemView.findViewById(R.id.bbkit_gradable_pill_popup_list_grade);
    }
}
