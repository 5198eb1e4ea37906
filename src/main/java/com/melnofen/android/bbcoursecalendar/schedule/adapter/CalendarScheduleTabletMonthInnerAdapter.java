/*
 * Fills the small event list inside one tablet month cell, showing each item's primary and
 * secondary text on a background tinted with the item's colour. The row count is capped, so a cell
 * shows at most four rows.
 */
package com.melnofen.android.bbcoursecalendar.schedule.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.bbcoursecalendar.R;
import com.melnofen.android.bbcoursecalendar.view.item.CourseCalendarScheduleItem;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import unnamed.CalendarScheduleTabletMonthInnerViewHolder;

public class CalendarScheduleTabletMonthInnerAdapter extends RecyclerView.Adapter<CalendarScheduleTabletMonthInnerViewHolder> {

    public final Context context;
    public final List<CourseCalendarScheduleItem> items;

    public CalendarScheduleTabletMonthInnerAdapter(Context context, List<CourseCalendarScheduleItem> itemList) {
        this.context = context;
        this.items = itemList;
    }

    @Override
    public int getItemCount() {
        // More than four items collapse to three rows, matching the outer adapter, which labels
        // the remaining items "+ N more". Four or fewer are all shown, e.g. 5 items give 3 rows
        // and 4 items give 4.
        final int itemListSize = CollectionUtil.size(items);
        if (itemListSize > 4) {
            return 3;

        } else {
            return CollectionUtil.size(items);
        }
    }

    @NotNull
    @Override
    public CalendarScheduleTabletMonthInnerViewHolder onCreateViewHolder(@NotNull ViewGroup viewGroup, int i) {
        final View inflatedView = LayoutInflater.from(context)
                .inflate(R.layout.bb_course_calendar_tablet_month_inner_item, viewGroup, false);
        CalendarScheduleTabletMonthInnerViewHolder viewHolder = new CalendarScheduleTabletMonthInnerViewHolder(inflatedView);
        viewHolder.context = this.context;
        viewHolder.primaryText = (BbKitTextView) inflatedView.findViewById(R.id.tv_event_type_month);
        viewHolder.secondaryText = (BbKitTextView) inflatedView.findViewById(R.id.tv_event_name_month);
        viewHolder.rootLayout = (ConstraintLayout) inflatedView.findViewById(R.id.cl_root_layout);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(CalendarScheduleTabletMonthInnerViewHolder holder, int position) {
        final CourseCalendarScheduleItem item = items.get(position);
        holder.primaryText.setText(item.getPrimaryText());
        holder.secondaryText.setText(item.getSecondaryText());

        final View rootLayout = holder.rootLayout;
        final Drawable bgIcon = holder.context.getResources()
                .getDrawable(R.drawable.course_calendar_event_tablet_month_holder);
        // Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws
        // IllegalArgumentException for anything else, so every item needs a valid colour string.
        final int parsedColor = Color.parseColor(item.getCalendarItem().getColor());

        // The drawable is wrapped before tinting so DrawableCompat can apply the tint on older
        // platform versions as well.
        Drawable wrappedDrawable = DrawableCompat.wrap(bgIcon);
        DrawableCompat.setTint(wrappedDrawable, parsedColor);
        rootLayout.setBackground(wrappedDrawable);
    }
}
