/*
 * A container that shows up to one coloured dot per event for a calendar header cell. It inflates
 * a layout with a top row and a bottom row of dot views and collects them into one flat list, top
 * row first. setEventPointColor gives colours[i] to the i-th dot in that order and hides the rest.
 * reset hides every dot.
 */
package com.melnofen.android.bblearncalendar.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.melnofen.android.bblearncalendar.R;
import com.melnofen.mobile.android.bbfoundation.log.Logr;

import java.util.ArrayList;

public class CalendarHeaderEventPoints extends LinearLayout {

    /**
     * fields
     * */
    public ArrayList<CalendarHeaderEventPointView> pointViews;
    public LinearLayout topRow;
    public LinearLayout bottomRow;
    public int index;
    public Context context;

    public CalendarHeaderEventPoints(Context context) {
        super(context);
        this.context = context;
        inflateLayout();
    }

    public CalendarHeaderEventPoints(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        inflateLayout();
    }

    public CalendarHeaderEventPoints(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        inflateLayout();
    }

    /**
     * view init
     * */
    public final void inflateLayout() {

        // The layout is inflated with no parent, so its layout params are set by hand before it is
        // added to this view.
        ViewGroup pointsContainer = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.learn_calendar_include_header_event_point, null);
        topRow = (LinearLayout) pointsContainer.findViewById(R.id.calendar_include_header_event_top);
        bottomRow = (LinearLayout) pointsContainer.findViewById(R.id.calendar_include_header_event_bottom);

        collectPointViews();

        this.setGravity(Gravity.CENTER);
        pointsContainer.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        this.addView(pointsContainer);

    }

    public final void collectPointViews() {
        pointViews  = new ArrayList<>();
        // If either row is missing, the list stays empty rather than null, so reset and
        // setEventPointColor then do nothing.
        if( topRow == null || bottomRow == null){
            Logr.error("TopLinearLayout or bottom LinearLayout is null ");
            return;
        }

        for (int i = 0; i < topRow.getChildCount(); i++) {
            // Each row child is cast to CalendarHeaderEventPointView. A child of any other type
            // throws ClassCastException.
            pointViews.add((CalendarHeaderEventPointView) topRow.getChildAt(i));
        }
        for (int i = 0; i < bottomRow.getChildCount(); i++) {
            pointViews.add((CalendarHeaderEventPointView) bottomRow.getChildAt(i));
        }
    }

    /**
     * view reset
     * */
    public void reset() {
        if(pointViews != null) {
            for (int i = 0; i < pointViews.size(); i++) {
                pointViews.get(i).setVisibility(View.GONE);
            }
        }
    }

    /*
    * seters and geters
    * */

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public ArrayList<CalendarHeaderEventPointView> getPointViews() {
        return pointViews;
    }

    public void setPointViews(ArrayList<CalendarHeaderEventPointView> pointViews) {
        this.pointViews = pointViews;
    }

    public void setEventPointColor(String[] colors){
        // Example: with 6 dots and 4 colours, the first 4 dots are coloured and shown and the last
        // 2 are hidden. Extra colours beyond the dot count are ignored. Color.parseColor throws
        // IllegalArgumentException for a string it cannot parse.
        if (colors == null) return;

        for (int i = 0; i<pointViews.size();i++){
            if(i<colors.length) {
                int pointColor = Color.parseColor(colors[i]);
                pointViews.get(i).setPointColor(pointColor);
                pointViews.get(i).setVisibility(View.VISIBLE);
            }else {
                pointViews.get(i).setVisibility(View.GONE);
            }
        }
    }
}
