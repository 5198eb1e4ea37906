/*
 * Holds one event dot for a calendar header cell: initView inflates a layout containing a
 * CalendarHeaderEventPointView, keeps that dot and adds the layout with a start margin.
 * setEventPointColor parses a color string and applies it to that dot. A separate list of dot
 * views can be attached with setPointViews; reset hides each view in that list and leaves the
 * inflated dot as it is.
 */
package com.melnofen.android.bbcoursecalendar.schedule;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.melnofen.android.bbcoursecalendar.R;
import com.melnofen.mobile.android.bbfoundation.util.BbRtlUtil;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.mobile.android.bbfoundation.util.PixelUtil;

import java.util.ArrayList;

public class CalendarHeaderEventPoints extends LinearLayout {
    /**
     * Field initializers run after the LinearLayout constructor, so getContext already works here;
     * only left-to-right layouts use these margins.
     */
    public final int smallMargin = PixelUtil.getPXFromDIP(getContext(), 30);
    public final int largeMargin = PixelUtil.getPXFromDIP(getContext(), 50);

    public CalendarHeaderEventPointView pointView;
    public final Context context;
    public int index;
    public ArrayList pointViews;

    public CalendarHeaderEventPoints(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public CalendarHeaderEventPoints(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public CalendarHeaderEventPoints(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    public final void initView() {
        // Inflating with a null parent drops the layout's own root params, so fresh wrap-content
        // params are set below before the view is added.
        ViewGroup headerView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.calendar_include_header_event_point, null);
        pointView = (CalendarHeaderEventPointView) headerView.findViewById(R.id.event_view);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

        if (BbRtlUtil.isRtl(getContext())) {
            // Right-to-left layouts use half of 60 dip on tablets or 40 dip otherwise (30 or 20
            // dip) as the start margin; left-to-right ones use half of 50 or 30 dip (25 or 15 dip)
            // as the left margin.
            params.setMarginStart(PixelUtil.getPXFromDIP(getContext(), DeviceUtil.isTablet(getContext()) ? 60 : 40) / 2);
        } else {
            params.leftMargin = (DeviceUtil.isTablet(getContext()) ? largeMargin : smallMargin) / 2;
        }

        headerView.setLayoutParams(params);
        addView(headerView);
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getIndex() {
        return this.index;
    }

    public void setEventPointColor(String color) {
        // Color.parseColor accepts forms such as #RRGGBB and #AARRGGBB and throws
        // IllegalArgumentException on text it cannot parse, so a bad string fails before the dot
        // changes.
        int colorValue = Color.parseColor(color);
        pointView.setPointColor(colorValue);
    }

    public void setPointViews(ArrayList<CalendarHeaderEventPointView> pointViews) {
        this.pointViews = pointViews;
    }

    public ArrayList<CalendarHeaderEventPointView> getPointViews() {
        return pointViews;
    }

    public void reset() {
        // With no list set, reset does nothing; the list is stored raw, so each entry is cast back
        // below.
        if (pointViews != null) {
            for (int i = 0; i < pointViews.size(); i++) {
                CalendarHeaderEventPointView pointView = (CalendarHeaderEventPointView) pointViews.get(i);
                pointView.setVisibility(View.GONE);
            }
        }
    }
}
