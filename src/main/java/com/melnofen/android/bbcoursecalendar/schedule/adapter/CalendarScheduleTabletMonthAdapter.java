/*
 * Binds one grid cell per date of a tablet month view, showing the day number, a grey background
 * for days outside the shown month, a highlight for today, and a short list of that day's events.
 * Dates arrive at construction, while the per-day event items arrive later through updateData,
 * which redraws every cell; until then cells are left unbound. Each cell's date is stored as a tag
 * on its clickable views, with the view holder acting as their click listener and receiving the
 * current eventClickListener on each bind.
 */
package com.melnofen.android.bbcoursecalendar.schedule.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.bbcoursecalendar.model.util.CourseCalendarUtil;
import com.melnofen.android.bbcoursecalendar.shared.listeners.EventClickListener;
import com.melnofen.android.bbcoursecalendar.view.item.CourseCalendarTimelineStaticItem;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbkit.R;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import unnamed.EventMonthViewHolder;

public class CalendarScheduleTabletMonthAdapter extends RecyclerView.Adapter<EventMonthViewHolder> {

    public final Context context;
    public final List<Date> dates;
    /**
     * Zero-based month number, compared with each date's month to choose between white and grey
     * backgrounds.
     */
    public final int selectedMonth;
    /**
     * Read by position alongside dates, so it needs an entry for every date; a null entry hides
     * that day's event list.
     */
    public List<CourseCalendarTimelineStaticItem> courseCalendarTimelineStaticItems;
    public EventClickListener eventClickListener;

    public CalendarScheduleTabletMonthAdapter(Context context, List<Date> dates, int selectedMonth) {
        new ArrayList<>();
        this.context = context;
        this.dates = dates;
        this.selectedMonth = selectedMonth;
    }

    @Override
    public int getItemCount() {
        return CollectionUtil.size(dates);
    }

    @NotNull
    @Override
    public EventMonthViewHolder onCreateViewHolder(@NotNull ViewGroup viewGroup, int viewType) {
        View inflatedView = LayoutInflater.from(context)
                .inflate(com.melnofen.android.bbcoursecalendar.R.layout.bb_course_calendar_tablet_month_item, viewGroup, false);
        EventMonthViewHolder viewHolder = new EventMonthViewHolder(inflatedView);
        viewHolder.context = this.context;
        // The holder's position field carries the month being shown, not the adapter position.
        viewHolder.position = this.selectedMonth;
        viewHolder.titleText = (BbKitTextView) inflatedView.findViewById(com.melnofen.android.bbcoursecalendar.R.id.tv_date);
        viewHolder.subtitleText = (BbKitTextView) inflatedView.findViewById(com.melnofen.android.bbcoursecalendar.R.id.tv_more_count);
        viewHolder.monthEventsList = (RecyclerView) inflatedView.findViewById(com.melnofen.android.bbcoursecalendar.R.id.rv_month_events);
        viewHolder.monthItemLayout = (ConstraintLayout) inflatedView.findViewById(com.melnofen.android.bbcoursecalendar.R.id.cl_month_item);
        viewHolder.monthTabletLayout = (ConstraintLayout) inflatedView.findViewById(com.melnofen.android.bbcoursecalendar.R.id.cl_month_tablet_view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(EventMonthViewHolder holder, int position) {
        // Nothing is bound until updateData has supplied the event items.
        if (this.courseCalendarTimelineStaticItems != null) {
            final Date date = dates.get(position);
            final CourseCalendarTimelineStaticItem monthTimelineStaticItem = courseCalendarTimelineStaticItems.get(position);

            holder.monthTabletLayout.setTag(date);
            holder.monthTabletLayout.setOnClickListener(holder);

            holder.monthItemLayout.setTag(date);
            holder.monthItemLayout.setOnClickListener(holder);

            final Context context = holder.context;
            final View monthItemLayout = holder.monthItemLayout;
            final BbKitTextView tvDate = holder.titleText;

            // Today and the bound date, both truncated to midnight
            final Calendar todayCalendar = Calendar.getInstance();
            todayCalendar.set(Calendar.HOUR_OF_DAY, 0);
            todayCalendar.set(Calendar.MINUTE, 0);
            todayCalendar.set(Calendar.SECOND, 0);
            todayCalendar.set(Calendar.MILLISECOND, 0);
            final Date today = todayCalendar.getTime();

            final Calendar dateCalendar = Calendar.getInstance();
            dateCalendar.setTime(date);
            dateCalendar.set(Calendar.HOUR_OF_DAY, 0);
            dateCalendar.set(Calendar.MINUTE, 0);
            dateCalendar.set(Calendar.SECOND, 0);
            dateCalendar.set(Calendar.MILLISECOND, 0);
            final Date dateWithOutTime = dateCalendar.getTime();

            tvDate.setText(CourseCalendarUtil.getStringInSpecifiedDateOrTimeFormat(dateWithOutTime, "dd"));

            // "MM" yields 01 to 12, and subtracting one matches the zero-based selectedMonth, e.g.
            // a date in March gives 2. Days from adjoining months get the grey background.
            final String monthString = CourseCalendarUtil.getStringInSpecifiedDateOrTimeFormat(dateWithOutTime, "MM");
            int currentPosition = Integer.parseInt(monthString) - 1;
            if (holder.position == currentPosition) {
                monthItemLayout.setBackgroundColor(context.getResources().getColor(R.color.bbkit_white));
            } else {
                monthItemLayout.setBackgroundColor(context.getResources().getColor(R.color.bbkit_bg_grey));
            }

            // Both dates sit at midnight, so compareTo is zero only for the same calendar day.
            if (today.compareTo(dateWithOutTime) == 0) {
                tvDate.setBackgroundDrawable(context.getResources().getDrawable(com.melnofen.android.bbcoursecalendar.R.drawable.course_calendar_selected_area));
                tvDate.setTextColor(context.getResources().getColor(R.color.bbkit_focus_purple));

            } else {
                if (holder.position == currentPosition) {
                    tvDate.setBackgroundColor(context.getResources().getColor(R.color.bbkit_white));

                } else {
                    tvDate.setBackgroundColor(context.getResources().getColor(R.color.bbkit_bg_grey));
                }
                tvDate.setTextColor(context.getResources().getColor(R.color.bbkit_middle_grey));
            }

            final RecyclerView monthEventsList = holder.monthEventsList;
            if (monthTimelineStaticItem != null && monthTimelineStaticItem.getItemList() != null) {
                monthEventsList.setVisibility(View.VISIBLE);
                // A new layout manager and inner adapter are made on every bind, so a recycled
                // cell never keeps another day's events.
                final LinearLayoutManager tabletMonthInnerLayoutManager = new LinearLayoutManager(context);
                monthEventsList.setLayoutManager(tabletMonthInnerLayoutManager);
                final CalendarScheduleTabletMonthInnerAdapter tabletMonthInnerAdapter
                        = new CalendarScheduleTabletMonthInnerAdapter(context, monthTimelineStaticItem.getItemList());
                monthEventsList.setAdapter(tabletMonthInnerAdapter);
                // Freezing stops the inner list from laying out anew or scrolling through its
                // rows.
                monthEventsList.setLayoutFrozen(true);

                final int eventSize = CollectionUtil.size(monthTimelineStaticItem.getItemList());
                final TextView subtitleText = holder.subtitleText;
                // This matches the inner adapter's cap: above four events it shows three and the
                // subtitle counts the rest, e.g. 6 events show 3 rows with "+ 3 more". Exactly
                // four events show all four rows and no subtitle.
                if (eventSize > 4) {
                    final int extraCount = eventSize - 3;
                    subtitleText.setText("+ " + extraCount + " more");
                } else {
                    subtitleText.setText("");
                }

            } else {
                monthEventsList.setVisibility(View.GONE);
                holder.subtitleText.setText("");
            }

            // The event list is clickable too and carries the same date tag as the cell.
            monthEventsList.setTag(date);
            monthEventsList.setOnClickListener(holder);

            // Copied on each bind, so a listener set later reaches a holder only once that holder
            // is rebound.
            holder.eventClickListener = this.eventClickListener;
        }
    }

    public void setmEventClickListener(EventClickListener eventClickListener) {
        this.eventClickListener = eventClickListener;
    }

    public void updateData(List<CourseCalendarTimelineStaticItem> monthTimelineStaticItemList) {
        // Replaces the list by reference and rebinds every cell.
        this.courseCalendarTimelineStaticItems = monthTimelineStaticItemList;
        notifyDataSetChanged();
    }
}
