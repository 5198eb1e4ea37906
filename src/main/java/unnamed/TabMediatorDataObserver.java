/*
 * Adapter observer that calls the tab layout mediator's a() on every kind of adapter change,
 * including whole-data changes, and ignores all positions, counts and payloads.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayoutMediator;

public final class TabMediatorDataObserver extends RecyclerView.AdapterDataObserver {
    /**
     * The mediator whose a() each of the six callbacks below invokes, exactly once per
     * notification.
     */
    public final TabLayoutMediator mediator;

	@Override
	public final void onItemRangeChanged(int positionStart, int itemCount) {
		this.mediator.a();
    }

	@Override
	public final void onItemRangeChanged(int positionStart, int itemCount, Object obj) {
		this.mediator.a();
    }

	public TabMediatorDataObserver(TabLayoutMediator tabLayoutMediator) {
		this.mediator = tabLayoutMediator;
    }

	/**
	 * Unlike DataChangeObserver, onChanged is implemented here, so this class needs no subclass.
	 * Whole-data changes and range changes get identical treatment.
	 */
	@Override
	public final void onChanged() {
		this.mediator.a();
    }

	@Override
	public final void onItemRangeInserted(int positionStart, int itemCount) {
		this.mediator.a();
    }

	@Override
	public final void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
		this.mediator.a();
    }

	@Override
	public final void onItemRangeRemoved(int positionStart, int itemCount) {
		this.mediator.a();
    }
}
