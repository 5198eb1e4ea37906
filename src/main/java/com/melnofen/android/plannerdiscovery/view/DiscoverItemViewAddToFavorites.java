/*
 * Shows one row whose label and icon switch between an add-to-favorites and a
 * remove-from-favorites form, based on the bound item's favorite flag, and reports taps to the
 * discover click listener. The base constructor inflates the layout and calls findViews, so both
 * view fields are filled before bindView can run.
 */
package com.melnofen.android.plannerdiscovery.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melnofen.android.bbplannerdiscovery.R;
import com.melnofen.android.plannerdiscovery.PlannerDiscoverContract;
import com.melnofen.android.plannerdiscovery.viewdata.ItemViewData;

public class DiscoverItemViewAddToFavorites extends BaseDiscoverItemView {
    /**
     * Assigned by findViews while the base constructor runs. Giving this field or the next one an
     * initializer would overwrite them after that call, because subclass field initializers run
     * only after super returns.
     */
    private TextView addRemoveText;
    private ImageView iconImage;

    /**
     * Constructor
     *
     * @param context context
     */
    public DiscoverItemViewAddToFavorites(Context context) {
        super(context);
    }

    /**
     * Constructor
     *
     * @param context context
     * @param attrs   AttributeSet
     */
    public DiscoverItemViewAddToFavorites(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Constructor
     *
     * @param context  context
     * @param attrs    AttributeSet
     * @param defStyle defaultStyle
     */
    public DiscoverItemViewAddToFavorites(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void bindView(final ItemViewData data,
                         final PlannerDiscoverContract.DiscoverItemClickListener listener,
                         final int position) {
        // Both branches set the text and the icon, so a reused view never keeps the other state's
        // look.
        if (data.isFavorite()) {
            addRemoveText.setText(R.string.bbplanner_discover_remove_from_favorites);
            iconImage.setImageResource(R.drawable.bbplanner_discover_remove_from_favorites_icon);
        } else {
            addRemoveText.setText(R.string.bbplanner_discover_add_to_favorites);
            iconImage.setImageResource(R.drawable.bbplanner_discover_add_to_favorites_icon);
        }

        // The listener is replaced on every bind and captures this call's data and position. A
        // change in favorite state therefore needs a new bindView before taps report the new data.
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemClicked(position, data);
                }
            }
        });

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.bbplanner_discover_item_view_add_to_favorites;
    }

    @Override
    protected void findViews() {
        addRemoveText = (TextView) findViewById(R.id.tv_add_remove);
        iconImage = (ImageView) findViewById(R.id.iv_icon);
    }
}
