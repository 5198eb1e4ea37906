/*
 * Feeds a RecyclerView with calendar items, one row per item, each showing a day header, the item
 * title, a due line with course details and a colored marker. The fragment replaces the whole list
 * through updateData. Each row binds from its own item and the item before it, and shows the day
 * header only when the day changes, so headers group correctly only when the list is ordered by
 * start date. Rows whose item has a course pass taps to their holder, which receives the shared
 * click listener when it is created.
 */
package com.melnofen.android.bbcoursecalendar.duedates;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.bbcoursecalendar.R;
import com.melnofen.android.bbcoursecalendar.model.items.CalendarItemsModel;
import com.melnofen.android.bbcoursecalendar.model.util.CourseCalendarUtil;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

import java.util.Date;
import java.util.List;

import org.jetbrains.annotations.NotNull;

// Adapter for the list of due dates in the course calendar.
public class CalendarDueDateAdapter extends RecyclerView.Adapter<DueDateViewHolder> {
    /**
     * Null until the first updateData call; the adapter swaps the whole reference rather than
     * editing the list.
     */
    public List<CalendarItemsModel> calendarItemsModelList;
    public final Context context;
    public final CalendarDueDateFragment.OnRecyclerItemClickListener itemClickListener;

    public CalendarDueDateAdapter(Context context, CalendarDueDateFragment.OnRecyclerItemClickListener itemClickListener) {
        this.context = context;
        this.itemClickListener = itemClickListener;
    }


    @NotNull
    // Inflates the due date item layout
    @Override
    public DueDateViewHolder onCreateViewHolder(@NotNull ViewGroup viewGroup, int viewType) {
        Context context = this.context;
        View view = LayoutInflater.from(context).inflate(R.layout.bb_course_calendar_due_date_item, viewGroup, false);
        DueDateViewHolder dueDateViewHolder = new DueDateViewHolder(view);
        dueDateViewHolder.context = context;
        dueDateViewHolder.itemClickListener = itemClickListener;
        // The holder's fields are filled as bound below: titleView gets the day header,
        // subtitleView the item title and dateView the due line.
        dueDateViewHolder.titleView = view.findViewById(R.id.tv_event_date);
        dueDateViewHolder.subtitleView = view.findViewById(R.id.tv_event_title);
        dueDateViewHolder.dateView = view.findViewById(R.id.tv_event_description);
        dueDateViewHolder.statusIcon = view.findViewById(R.id.div_event_color);
        dueDateViewHolder.eventsLayout = view.findViewById(R.id.constraint_title);
        dueDateViewHolder.dueDateLayout = view.findViewById(R.id.constraint_events);
        return dueDateViewHolder;
    }

    @Override
    public void onBindViewHolder(DueDateViewHolder viewHolder, int position) {
        // Positions past the end of the list are left unbound, which keeps both get calls below in
        // range.
        if (position < calendarItemsModelList.size()) {
            CalendarItemsModel item = calendarItemsModelList.get(position);
            CalendarItemsModel previousItem = position == 0 ? null : calendarItemsModelList.get(position - 1);
            ConstraintLayout cardView = viewHolder.dueDateLayout;
            Context context = viewHolder.context;
            ConstraintLayout title = viewHolder.eventsLayout;
            BbKitTextView titleView = viewHolder.titleView;
            BbKitTextView subtitleView = viewHolder.subtitleView;
            BbKitTextView valueView = viewHolder.dateView;
            ImageView statusImage = viewHolder.statusIcon;
            subtitleView.setText(item.getTitle());
            // The start date is parsed once from the server timestamp pattern and reused for both
            // the header text and the due line.
            Date date = CourseCalendarUtil.parseDate("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", item.getStartDate(), true);
            titleView.setText(CourseCalendarUtil.getStringInSpecifiedDateOrTimeFormat(date, "EEEE '-' MMM dd, yyyy"));
            String dueDateString = CourseCalendarUtil.getStringInLocaleDateTimeFormat(date);
            // Course parts are appended only when present. For a course id CS101 named Intro, the
            // line becomes the date text followed by " | CS101: Intro"; with only a name, it gets
            // ": Intro" alone.
            if (item.getCourse() != null) {
                if (!StringUtil.isEmpty(item.getCourse().getmCourseId())) {
                    dueDateString += " | " + item.getCourse().getmCourseId();
                }
                if (!StringUtil.isEmpty(item.getCourse().getmName())) {
                    dueDateString += ": " + item.getCourse().getmName();
                }
            }

            valueView.setText(String.format(context.getResources().getString(R.string.bbcourse_calendar_due_date), dueDateString));
            Drawable unwrappedDrawable = context.getResources().getDrawable(R.drawable.course_calendar_due_date_rounded_color);
            // Color.parseColor throws IllegalArgumentException for a string it cannot read, so
            // each item needs a color such as #RRGGBB.
            int priColor = Color.parseColor(item.getColor());
            Drawable wrappedDrawable = DrawableCompat.wrap(unwrappedDrawable);
            DrawableCompat.setTint(wrappedDrawable, priColor);

            statusImage.setBackground(wrappedDrawable);

            // A header shows for the first row and for any row whose MM/dd/yy day differs from the
            // previous item's, so items on the same day sit under one header.
            if (position == 0) {
                title.setVisibility(View.VISIBLE);
            } else {
                int compareDate = (CourseCalendarUtil.getDateFromTimestamp(item.getStartDate(), "MM/dd/yy")).
                        compareTo(CourseCalendarUtil.getDateFromTimestamp(previousItem.getStartDate(), "MM/dd/yy"));
                if (compareDate == 0) {
                    title.setVisibility(View.GONE);
                } else {
                    title.setVisibility(View.VISIBLE);
                }

            }
            // The tag carries the item, so it can be read back from the clicked view.
            cardView.setTag(item);

            // Items without a course get no click listener, and passing null clears a listener
            // left on a recycled row.
            if (item.getCourse() != null) {
                cardView.setOnClickListener(viewHolder);
            } else {
                cardView.setOnClickListener(null);
            }
        }
    }

    @Override
    public int getItemCount() {
        return CollectionUtil.size(calendarItemsModelList);
    }

    // Replaces the shown items and refreshes the list
    public void updateData(List<CalendarItemsModel> calendarItemsModelList) {
        this.calendarItemsModelList = calendarItemsModelList;
        // The list is swapped whole and no per-item changes are known, so every row is redrawn.
        this.notifyDataSetChanged();
    }
}
