/*
 * Inflates one header cell layout into itself as a vertical LinearLayout and passes the index,
 * enabled state and motion listener on to the contained CalendarHeaderCellView. Every constructor
 * stores the context and then calls initView, so cellView is set before any setter runs.
 */
package com.melnofen.android.bblearncalendar.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.melnofen.android.bblearncalendar.R;

public class CalendarHeaderItem extends LinearLayout {
    public Context context;
    public CalendarHeaderCellView cellView;
    /**
     * The position of CalendarHeaderItem in ItemGroup
     */
    public int index;

    public CalendarHeaderItem(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public CalendarHeaderItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public CalendarHeaderItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    public final void initView() {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating with this as the root attaches the layout's views to this item and returns the
        // item itself, so the lookup below searches this item's own children.
        ViewGroup viewGroup = (ViewGroup) inflater.inflate(R.layout.learn_calendar_include_header_week_item, this);
        setOrientation(LinearLayout.VERTICAL);
        cellView = (CalendarHeaderCellView) viewGroup.findViewById(R.id.calendar_include_week_item_date);
    }

    public CalendarHeaderCellView getCellView() {
        return cellView;
    }

    public int getIndex() {
        return index;
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Only the cell changes: super.setEnabled is not called, so this layout's own enabled flag
        // keeps its value. When CalendarHeaderItemGroup enables an item, only the item's cell is
        // enabled.
        cellView.setEnabled(enabled);
    }

    public void setIndex(int index) {
        // The index is copied onto the cell so that click and animation callbacks, which receive
        // only the cell, can report the day position.
        this.index = index;
        if (cellView != null)
            cellView.setIndex(index);
    }

    public void setItemAnimationListener(CalendarHeaderCellView.OnCalendarHeaderItemMotionListener listener) {
        cellView.setItemAnimationListener(listener);
    }

}
