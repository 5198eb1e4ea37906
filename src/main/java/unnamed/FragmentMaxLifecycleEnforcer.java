/*
 * Keeps the lifecycles of ViewPager2 page fragments in step with the visible page. When scrolling
 * is idle, the current item's fragment may reach RESUMED and shows its menu, while every other
 * added fragment is capped at STARTED with its menu hidden. selectedItemId remembers the last page
 * applied, so repeat calls do nothing unless forced. viewPager must be set before
 * updateFragmentMaxLifecycle runs; findViewPager obtains it from the adapter's RecyclerView. The
 * observer and callback fields are only stored here.
 */
package unnamed;

import android.view.ViewParent;

import androidx.collection.LongSparseArray;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

public final class FragmentMaxLifecycleEnforcer {
    public final FragmentStateAdapter adapter;
    public LifecycleEventObserver lifecycleObserver;
    public FragmentStateObserver stateObserver;
    public ModelChangeListener pageCallback;
    /**
     * A value of -1 means no page has been applied yet, so the first call goes ahead for any other
     * item id.
     */
    public long selectedItemId = -1;
    public ViewPager2 viewPager;

    public FragmentMaxLifecycleEnforcer(FragmentStateAdapter fragmentStateAdapter) {
        this.adapter = fragmentStateAdapter;
    }

    // Lets only the current page's fragment reach RESUMED; the other added fragments are capped at STARTED.
    public final void updateFragmentMaxLifecycle(boolean z) {
        FragmentManager fragmentManager = this.adapter.i;
        // A transaction committed after the manager has saved state would throw, so nothing
        // changes once state is saved.
        if (!fragmentManager.isStateSaved()) {
            // Scroll state 0 is SCROLL_STATE_IDLE; caps wait until a drag or settle has finished
            // so they are not reshuffled mid-swipe.
            if (this.viewPager.getScrollState() == 0) {
                LongSparseArray longSparseArray = this.adapter.j;
                // There is nothing to cap while no fragments exist or the adapter has no items.
                if (!(longSparseArray.isEmpty() || this.adapter.getItemCount() == 0)) {
                    int currentItem = this.viewPager.getCurrentItem();
                    // The current index can run past a shrunken dataset; such an index is ignored
                    // until the pager catches up.
                    if (currentItem < this.adapter.getItemCount()) {
                        long itemId = this.adapter.getItemId(currentItem);
                        // Skips work when the page is unchanged unless z forces a rerun. For
                        // example, with selectedItemId 5 and current id 5, z false returns and z
                        // true reapplies every cap.
                        if (itemId != this.selectedItemId || z) {
                            Fragment fragment = (Fragment) longSparseArray.get(itemId);
                            // The selection is recorded only once its fragment is added, so a
                            // later call retries a page whose fragment was not ready.
                            if (fragment != null && fragment.isAdded()) {
                                this.selectedItemId = itemId;
                                FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
                                Fragment fragment2 = null;
                                for (int i = 0; i < longSparseArray.size(); i++) {
                                    long keyAt = longSparseArray.keyAt(i);
                                    Fragment fragment3 = (Fragment) longSparseArray.valueAt(i);
                                    if (fragment3.isAdded()) {
                                        if (keyAt != this.selectedItemId) {
                                            beginTransaction.setMaxLifecycle(fragment3, Lifecycle.State.STARTED);
                                        } else {
                                            fragment2 = fragment3;
                                        }
                                        // Only the selected page contributes its menu items; every
                                        // other added page hides them.
                                        fragment3.setMenuVisibility(keyAt == this.selectedItemId);
                                    }
                                }
                                // The RESUMED cap for the selected page is queued last, after
                                // every other page's STARTED cap.
                                if (fragment2 != null) {
                                    beginTransaction.setMaxLifecycle(fragment2, Lifecycle.State.RESUMED);
                                }
                                // commitNow applies the caps synchronously before returning; an
                                // empty transaction is not committed.
                                if (!beginTransaction.isEmpty()) {
                                    beginTransaction.commitNow();
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Throws IllegalStateException when the RecyclerView's parent is not a ViewPager2. This
     * includes the detached case, where the message ends in null.
     */
    public static ViewPager2 findViewPager(RecyclerView recyclerView) {
        ViewParent parent = recyclerView.getParent();
        if (parent instanceof ViewPager2) {
            return (ViewPager2) parent;
        }
        StringBuilder sb = new StringBuilder("Expected ViewPager2 instance. Got: ");
        sb.append(parent);
        throw new IllegalStateException(sb.toString());
    }
}
