/*
 * Runnable that scrolls the owner's recycler view so the item at the owner's saved scroll position
 * sits at the start edge with zero offset.
 */
package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.melnofen.android.feature.scrollable.ObservableRecyclerView;

public final class ScrollToPositionRunnable implements Runnable {

	public final ScrollHolder scrollHolder;

	public ScrollToPositionRunnable(ScrollHolder scrollHolder) {
		this.scrollHolder = scrollHolder;
	}

	@Override
	public final void run() {
		// Does nothing when there is no content view or when its layout manager is not linear. The
		// content view is assumed to be an ObservableRecyclerView.
		if (scrollHolder.owner.getContentView() != null && ((ObservableRecyclerView) scrollHolder.owner.getContentView())
				.getLayoutManager() instanceof LinearLayoutManager) {
			((LinearLayoutManager) ((ObservableRecyclerView) scrollHolder.owner.getContentView())
					.getLayoutManager()).scrollToPositionWithOffset(scrollHolder.owner.scrollPosition, 0);
		}
	}
}
