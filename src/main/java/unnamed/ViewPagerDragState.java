/*
 * Groups the state of one ViewPager2 drag. The pager, a c instance and the RecyclerView are fixed
 * at construction. The pointer id, direction, start time, start position and VelocityTracker are
 * public mutable fields that start at 0 or null until assigned.
 */
package unnamed;

import android.view.VelocityTracker;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public final class ViewPagerDragState
{
    public final androidx.viewpager2.widget.c pageChangeCallback;
    public final RecyclerView recyclerView;
    public int activePointerId;
    public int dragDirection;
    public long dragStartTime;
    public float initialPosition;
    public VelocityTracker velocityTracker;
    public final ViewPager2 viewPager;
    
    public ViewPagerDragState(final ViewPager2 viewPager, final androidx.viewpager2.widget.c pageChangeCallback, final ScrollTargetHolder recyclerView) {
        this.viewPager = viewPager;
        this.pageChangeCallback = pageChangeCallback;
        // The ScrollTargetHolder argument is stored in a RecyclerView field, so it must be a
        // RecyclerView subtype.
        this.recyclerView = recyclerView;
    }
}
