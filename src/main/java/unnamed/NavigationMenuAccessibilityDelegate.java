/*
 * Describes one navigation menu entry to accessibility services as an item in a collection, using
 * the entry's position, whether it is a heading and whether the view is selected.
 */
package unnamed;

import android.view.View;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.google.android.material.internal.NavigationMenuPresenter;

public final class NavigationMenuAccessibilityDelegate extends AccessibilityDelegateCompat {
    public final NavigationMenuAdapter adapter;
    public final int position;
    public final boolean heading;

    public NavigationMenuAccessibilityDelegate(NavigationMenuAdapter navigationMenuAdapter, int position, boolean heading) {
        this.adapter = navigationMenuAdapter;
        this.position = position;
        this.heading = heading;
    }

    @Override // androidx.core.view.AccessibilityDelegateCompat
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat accessibilityNodeInfoCompat) {
        int span;
        super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfoCompat);
        NavigationMenuPresenter navigationMenuPresenter = this.adapter.presenter;
        // Example: at position 4, where positions 1 and 2 have view type 2 or 3, the row index is
        // 2; position 0 never loops and stays 0.
        int count = this.position;
        int rowIndex = count;
        int index = 0;
        // Items of view type 2 or 3 before this position are not counted as rows
        while (true) {
            if (index >= count) {
                break;
            }
            if (navigationMenuPresenter.k.getItemViewType(index) == 2 || navigationMenuPresenter.k.getItemViewType(index) == 3) {
                rowIndex--;
            }
            index++;
        }
        span = 1;
        // The arguments are row index, row span, column index, column span, heading and selected,
        // so each item spans one row and one column at column index 1.
        accessibilityNodeInfoCompat.setCollectionItemInfo(AccessibilityNodeInfoCompat.CollectionItemInfoCompat.obtain(rowIndex, span, span, span, this.heading, view.isSelected()));
    }
}
