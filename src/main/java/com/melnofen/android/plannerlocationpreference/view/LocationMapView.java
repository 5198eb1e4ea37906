/*
 * Compound view that draws a country map, a highlighted state map, or a state map with a city
 * marker positioned over it. The setters update shared mode flags and resource ids, and each one
 * ends with refreshViews, which picks one of three display modes from hasState and hasLocation.
 * The intended call order is setCountry, then setState, then setLocation: setCountry resets state
 * and location, and setState resets location.
 */
package com.melnofen.android.plannerlocationpreference.view;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.melnofen.android.plannerlocationpreference.R;
import com.melnofen.android.plannerlocationpreference.data.location.City;
import com.melnofen.android.plannerlocationpreference.data.location.Country;
import com.melnofen.android.plannerlocationpreference.data.location.State;
import com.melnofen.mobile.android.bbfoundation.util.BbRtlUtil;

public class LocationMapView extends LinearLayout{

    private ImageView mapImageView;
    private ImageView cityMarkView;

    /**
     * City coordinates already multiplied by mapScale; refreshViews converts them to pixels by
     * multiplying by display density.
     */
    private double xPosition;
    private double yPosition;

    private boolean hasState;

    private boolean hasLocation;

    private int mapResId;
    private int stateMapResId;
    private int selectedStateMapResId;
    /**
     * A multiply filter in the purple colour, used to tint the plain state map when the state has
     * no selected-map image.
     */
    private PorterDuffColorFilter colorFilter;

    /**
     * Scale applied to city positions in the map
     */
    private double mapScale = 1;

    public LocationMapView(Context context) {
        this(context, null);
    }

    public LocationMapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LocationMapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context){
        LayoutInflater.from(context).inflate(R.layout.bbplanner_location_preference_map_view, this);

        mapImageView = (ImageView) findViewById(R.id.iv_map);
        cityMarkView = (ImageView) findViewById(R.id.iv_city_mark);
        colorFilter = new PorterDuffColorFilter(getResources().getColor(R.color.purple), PorterDuff.Mode.MULTIPLY);
        // The scale is the resource integer divided by 200, so 200 gives 1.0 and 100 gives 0.5;
        // the 200d keeps the division in floating point.
        mapScale = getResources().getInteger(R.integer.bbplanner_location_preference_map_size_scale) / 200d;
    }

    public void setCountry(Country country){
        // A null country is ignored and the current display is left as it was.
        if(country != null){
            this.mapResId = country.getMapResId();
            clearState();
            clearLocation();
            refreshViews();
        }
    }

    /**
     * A null state clears the state mode but keeps the location fields. The marker still hides
     * because refreshViews checks hasState first.
     */
    public void setState(State state){
        if(state != null){
            this.hasState = true;
            this.stateMapResId = state.getMapResId();
            this.selectedStateMapResId = state.getSelectedMapResId();
            clearLocation();
        }
        else{
            clearState();
        }
        refreshViews();
    }

    /**
     * Note that State must have been selected first
     */
    public void setLocation(City city){
        // If no state was set, hasLocation becomes true, but refreshViews still shows the country
        // map with the marker hidden.
        if(city != null){
            hasLocation = true;
            // For example, a city x of 100 with mapScale 0.5 stores 50, which becomes 100 px at
            // density 2.
            xPosition = city.getXPositionInMap() * mapScale;
            yPosition = city.getYPositionInMap() * mapScale;
        }
        else{
            clearLocation();
        }
        refreshViews();
    }

    private void clearState(){
        hasState = false;
        this.stateMapResId = 0;
    }

    private void clearLocation(){
        hasLocation = false;
        this.xPosition = 0;
        this.yPosition = 0;
    }

    private void refreshViews(){
        // Country mode: the country map is shown untinted and the marker is hidden.
        if(!hasState){
            mapImageView.setColorFilter(null);
            mapImageView.setImageResource(mapResId);
            cityMarkView.setVisibility(GONE);
        }
        else if(hasState && !hasLocation){
            // With no dedicated selected image, the plain state map is tinted; otherwise the
            // selected image is shown untinted.
            if(selectedStateMapResId == 0) {
                mapImageView.setColorFilter(colorFilter);
                mapImageView.setImageResource(stateMapResId);
            }
            else{
                mapImageView.setImageResource(selectedStateMapResId);
                mapImageView.setColorFilter(null);
            }
            cityMarkView.setVisibility(GONE);
        }
        else{ //hasState && hasLocation
            // Once a city is chosen, the plain untinted state map is shown under the marker.
            mapImageView.setImageResource(stateMapResId);
            mapImageView.setColorFilter(null);

            float markWidth = getResources().getDimension(R.dimen.bbplanner_location_preference_location_position_mark_size);
            float density = getResources().getDisplayMetrics().density;
            float mapPadding = getResources().getDimension(R.dimen.bbplanner_location_preference_map_padding);
            if(BbRtlUtil.isRtl(getContext())){
                // Worked LTR case: xPosition 50, density 2, markWidth 20 and mapPadding 8 give 100
                // - 10 + 8 = 98. In RTL, half the mark width is added and the map width is
                // subtracted, so the translation is negative.
                cityMarkView.setTranslationX((float) (this.xPosition * density + markWidth / 2) + mapPadding - getResources().getDimension(R.dimen.bbplanner_location_preference_map_width));
            }
            else{
                cityMarkView.setTranslationX((float) (this.xPosition * density - markWidth / 2) + mapPadding);
            }
            // Centers the mark vertically on the city point, offset by the map padding.
            cityMarkView.setTranslationY((float) (this.yPosition * density - markWidth / 2) + mapPadding);

            cityMarkView.setVisibility(VISIBLE);
        }
        this.invalidate();
    }
}
