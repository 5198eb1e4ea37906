/*
 * Adapter observer that turns every fine-grained RecyclerView change notification into one
 * onChanged call. The range overrides are final, so subclasses never see positions, counts or
 * payloads and only implement onChanged.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public abstract class DataChangeObserver extends RecyclerView.AdapterDataObserver {

    @Override
    public final void onItemRangeChanged(int positionStart, int itemCount) {
        onChanged();
    }

    @Override
    public final void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
        onChanged();
    }

    /**
     * Left abstract so each subclass supplies the single reaction to any change in the adapter's
     * data.
     */
    @Override
    public abstract void onChanged();

    @Override
    public final void onItemRangeInserted(int positionStart, int itemCount) {
        onChanged();
    }

    @Override
    public final void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        onChanged();
    }

    @Override
    public final void onItemRangeRemoved(int positionStart, int itemCount) {
        onChanged();
    }
}
