/*
 * Watches a grades adapter. After a full data change, it posts a GradesItemPostAction to the
 * fragment's content view, but only when the saved position is above zero and the adapter has at
 * least one basic item.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.bbgrades.instructor.base.InstGradesItemAdapter;
import com.melnofen.android.bbgrades.instructor.base.InstGradesItemFragment;

public final class GradesItemObserver extends RecyclerView.AdapterDataObserver {

    public final InstGradesItemFragment fragment;

    public GradesItemObserver(InstGradesItemFragment instGradesItemFragment) {
        this.fragment = instGradesItemFragment;
    }

    @Override
    public final void onChanged() {
        super.onChanged();
        InstGradesItemFragment instGradesItemFragment = this.fragment;
        if (instGradesItemFragment.savedPosition > 0 && ((InstGradesItemAdapter) InstGradesItemFragment.adapterOf(instGradesItemFragment)).getBasicItemCount() > 0) {
            // Posting runs the action from the UI thread's message queue later, not inside this
            // callback.
            instGradesItemFragment.getContentView().post(new GradesItemPostAction(this));
        }
    }
}
