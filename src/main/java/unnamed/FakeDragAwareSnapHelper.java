/*
 * Pager snap helper for a ViewPager2 that reports no snap target while the pager is fake-dragging
 * and otherwise defers to PagerSnapHelper.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public final class FakeDragAwareSnapHelper extends PagerSnapHelper {
	public final ViewPager2 pager;

	@Override
	public final View findSnapView(RecyclerView.LayoutManager layoutManager) {
		// A null snap view means no snap is made, so a fake drag keeps its own position.
		if (pager.isFakeDragging())
			return null;
		return super.findSnapView(layoutManager);
	}

	public FakeDragAwareSnapHelper(ViewPager2 pager) {
		this.pager = pager;
	}
}
