/*
 * Sets accessibility collection info on a navigation menu's RecyclerView, so it is reported as a
 * single-column list whose count leaves out other view types.
 */
package unnamed;

import android.view.View;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerViewAccessibilityDelegate;

import com.google.android.material.internal.NavigationMenuPresenter;

public final class NavigationMenuAccessibilityDelegate2 extends RecyclerViewAccessibilityDelegate {
    public final NavigationMenuPresenter presenter;

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
        NavigationMenuPresenter menuPresenter = this.presenter.k.k;
        // Only rows of view types 0 and 1 count as collection items
        int itemCount = 0;
        // Walks indices up to the size of menuPresenter.k.f and asks menuPresenter.k for each view
        // type. For example, types 0, 1, 2, 0 count three rows.
        for (int i = 0; i < menuPresenter.k.f.size(); i++) {
            int itemViewType = menuPresenter.k.getItemViewType(i);
            if (itemViewType == 0 || itemViewType == 1) {
                itemCount++;
            }
        }
        // The collection has one column and is not hierarchical. The count is recomputed on every
        // node initialization.
        info.setCollectionInfo(AccessibilityNodeInfoCompat.CollectionInfoCompat.obtain(itemCount, 1, false));
    }

    public NavigationMenuAccessibilityDelegate2(NavigationMenuPresenter presenter, RecyclerView forView) {
        super(forView);
        this.presenter = presenter;
    }
}
