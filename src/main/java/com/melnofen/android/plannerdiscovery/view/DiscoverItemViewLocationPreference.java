/*
 * Shows the chosen location preference, or a prompt to choose one, as a tappable list cell.
 * bindView turns the preference's city, state and country into a display-name string resource
 * through LocationHelper. An empty result shows the prompt layout, and a name shows the
 * selected-location row. In both states taps go to the discover click listener with the bound
 * position.
 */
package com.melnofen.android.plannerdiscovery.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.melnofen.android.bbplannerdiscovery.R;
import com.melnofen.android.plannerdiscovery.PlannerDiscoverContract;
import com.melnofen.android.plannerlocationpreference.model.LocationPreference;
import com.melnofen.android.plannerdiscovery.viewdata.ItemViewData;
import com.melnofen.android.plannerdiscovery.viewdata.location.LocationHelper;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;

/**
 * A UI view for showing and selecting the location preference.
 */
public class DiscoverItemViewLocationPreference extends BaseDiscoverItemView {

    private TextView titleView;
    private TextView descriptionView;
    private View selectedLocationView;
    private TextView locationTextView;

    public DiscoverItemViewLocationPreference(Context context) {
        super(context);
    }

    public DiscoverItemViewLocationPreference(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DiscoverItemViewLocationPreference(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void bindView(final ItemViewData itemViewData, final PlannerDiscoverContract.DiscoverItemClickListener listener, final int position) {
        // itemViewData must be non-null; only the data inside it may be null.
        LocationPreference locationPreference = (LocationPreference) itemViewData.getData();
        // -1 stands for "no display name". It is used for a null preference, and a -1 from the
        // helper is handled the same way, so resource -1 is never looked up.
        int resId = locationPreference == null ? -1 :
                LocationHelper.getLocationDisplayNameResIdForDiscoverLocationPreference(locationPreference.getCity(), locationPreference.getState(), locationPreference.getCountry());
        String locationDisplayName = resId != -1 ? getResources().getString(resId) : null;
        // Both the -1 path and an empty string resource lead to the prompt state. Each branch sets
        // every view it toggles, so binding the same view in the other state leaves nothing stale.
        if(StringUtil.isEmpty(locationDisplayName)){
            titleView.setText(getResources().getString(R.string.bbplanner_discover_location_module_empty_title));
            titleView.setVisibility(View.VISIBLE);
            descriptionView.setText(getResources().getString(R.string.bbplanner_discover_location_module_empty_subtitle));
            selectedLocationView.setVisibility(View.GONE);
            // Clears any description left by an earlier bind that had a location.
            setContentDescription(null);
        } else {
            titleView.setVisibility(View.GONE);
            descriptionView.setText(getResources().getString(R.string.bbplanner_discover_location_module_title));
            selectedLocationView.setVisibility(View.VISIBLE);
            locationTextView.setText(locationDisplayName);
            setContentDescription(getResources().getString(R.string.bbplanner_discover_ax_location_module_title, locationDisplayName));
        }
        // Taps are forwarded in both states, so the prompt state can be tapped too.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemClicked(position, itemViewData);
                }
            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.bbplanner_discover_item_location_preference;
    }

    @Override
    protected void findViews() {
        titleView = (TextView) findViewById(R.id.title);
        descriptionView = (TextView) findViewById(R.id.description);
        selectedLocationView = findViewById(R.id.selected_location);
        locationTextView = (TextView)findViewById(R.id.location_text);
    }
}
