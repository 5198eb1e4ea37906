/*
 * List item view that fills the secondary graphical slot with an icon when given
 * IconGraphicalData. It gets an ImageView in one of two ways: by inflating the icon layout into
 * the slot's ViewStub the first time, or by looking up the view already in the slot. It then sets
 * the drawable and a square size chosen from the data's size type. Any other GraphicalData passed
 * here is ignored.
 */
package com.melnofen.android.plannerdiscovery.view.listitem;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;

import com.melnofen.android.bbplannerdiscovery.R;
import com.melnofen.mobile.android.bbkit.view.listitem.BbKitListItemView;
import com.melnofen.mobile.android.bbkit.view.listitem.data.GraphicalData;
import com.melnofen.mobile.android.bbkit.view.listitem.data.IconGraphicalData;

/**
 * This is extended for add icon feature to the library.
 */
public class DiscoverListItemView extends BbKitListItemView {
    public DiscoverListItemView(Context context) {
        super(context);
    }

    public DiscoverListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DiscoverListItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public DiscoverListItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void fillSecondaryGraphicalDataDelegate(GraphicalData graphicalData, int position) {
        if (graphicalData instanceof IconGraphicalData) {
            IconGraphicalData iconGraphicalData = (IconGraphicalData) graphicalData;

            ImageView icon;
            ViewStub stub = (ViewStub) mSecondaryGraphicalContainer.findViewById(R.id.bbkit_secondary_graphical_view_stub);
            // The stub is found only before its first inflate, because ViewStub removes itself
            // from the hierarchy when inflated. After that, the view is looked up by the secondary
            // graphical id.
            if (stub != null) {
                stub.setLayoutResource(R.layout.bbkit_list_item_icon_graphical_layout);
                icon = (ImageView) stub.inflate();
            } else {
                View view = mSecondaryGraphicalContainer.findViewById(R.id.bbkit_secondary_graphical_view);
                // A missing view also throws here, since null fails the instanceof check.
                if (!(view instanceof ImageView)) {
                    throw new IllegalArgumentException("You can not fill icon data on non-image view");
                }
                icon = (ImageView) view;
            }

            Drawable customDrawable = iconGraphicalData.getDrawable();
            // A custom drawable wins; the icon resource id is used only when getDrawable returns
            // null.
            icon.setImageDrawable(customDrawable == null ? getResources().getDrawable(iconGraphicalData.getIconResId()) : customDrawable);

            // Fallback size kept by the default branch for size types not matched below.
            int size = getContext().getResources().getDimensionPixelSize(R.dimen.bbkit_font_size_small);
            switch (iconGraphicalData.getSizeType()) {
                case SMALL:
                    size = getContext().getResources().getDimensionPixelSize(R.dimen.bbkit_list_item_primary_icon_graphical_size_small);
                    break;
                case MEDIUM:
                    size = getContext().getResources().getDimensionPixelSize(R.dimen.bbkit_list_item_primary_icon_graphical_size_medium);
                    break;
                case LARGE:
                    size = getContext().getResources().getDimensionPixelSize(R.dimen.bbkit_list_item_primary_icon_graphical_size_large);
                    break;
                default:
                    break;
            }

            // Width and height get the same value, so the icon is square; the params are changed
            // in place and take effect through requestLayout.
            icon.getLayoutParams().width = size;
            icon.getLayoutParams().height = size;

            icon.requestLayout();
        }
    }
}
