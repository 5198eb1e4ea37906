/*
 * Navigation item view for a rail layout. It supplies rail-specific layout and margin resources
 * and adjusts how its height is measured.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.google.android.material.R;
import com.google.android.material.navigation.NavigationBarItemView;

public final class RailNavigationItemView extends NavigationBarItemView {
    public RailNavigationItemView(Context context) {
        super(context);
    }

    @Override // com.google.android.material.navigation.NavigationBarItemView
    public final int getItemDefaultMarginResId() {
        return R.dimen.mtrl_navigation_rail_icon_margin;
    }

    @Override // com.google.android.material.navigation.NavigationBarItemView
    public final int getItemLayoutResId() {
        return R.layout.mtrl_navigation_rail_item;
    }

    @Override // com.google.android.material.navigation.NavigationBarItemView, android.view.View
    public final void onMeasure(int i, int i2) {
        super.onMeasure(i, i2);
        // Mode 0 is MeasureSpec.UNSPECIFIED; there the height is raised to at least the spec's
        // size while the width and its state are kept. For example, a measured 48 with a size of
        // 56 gives 56.
        if (View.MeasureSpec.getMode(i2) == 0) {
            setMeasuredDimension(getMeasuredWidthAndState(), Math.max(getMeasuredHeight(), View.MeasureSpec.getSize(i2)));
        }
    }
}
