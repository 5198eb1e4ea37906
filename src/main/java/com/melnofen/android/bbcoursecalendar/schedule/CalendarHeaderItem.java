/*
 * Inflates the week item layout straight into this vertical LinearLayout, keeps its date cell, and
 * passes the index, enabled flag and click listener on to that cell.
 */
package com.melnofen.android.bbcoursecalendar.schedule;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.melnofen.android.bbcoursecalendar.R;

public class CalendarHeaderItem extends LinearLayout {
    public final Context context;
    public int index;
    public CalendarHeaderCellItem cellView;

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
        // Passing this as the root attaches the inflated views here, so the returned view is this
        // layout itself and the lookup below searches its children.
        ViewGroup headerView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.calendar_include_header_week_item, this);
        setOrientation(LinearLayout.VERTICAL);
        cellView = (CalendarHeaderCellItem) headerView.findViewById(R.id.calendar_include_week_item_date);
    }

    public void setIndex(int index) {
        this.index = index;
        // The lookup may have found no cell, so the index is passed on only when the cell exists.
        if (cellView != null) {
            cellView.setIndex(index);
        }
    }

    public int getIndex() {
        return this.index;
    }

    /**
     * Only the cell's enabled state changes; View.setEnabled is not called, so this layout keeps
     * its own state.
     */
    @Override
    public void setEnabled(boolean enable) {
        cellView.setEnabled(enable);
    }

    public CalendarHeaderCellItem getCellView() {
        return cellView;
    }

    /**
     * Forwards to the cell without a null check, so the layout must contain the date cell id.
     */
    public void setItemAnimationListener(CalendarHeaderCellItem.OnCalendarHeaderItemClickListener listener) {
        cellView.setItemClickListener(listener);
    }
}
