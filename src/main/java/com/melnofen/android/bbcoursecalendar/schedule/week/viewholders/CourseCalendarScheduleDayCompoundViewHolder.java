/*
 * Binds one calendar item to a day-view row: title, a secondary line, an optional third line, a
 * tinted color bar and a due indicator. The constructor looks up the child views once and keeps
 * the click listener. updateViews is called on each bind; it reads every value from the item's
 * CalendarItemsModel, mostly through CourseCalendarUtil. It then replaces the row's click handler,
 * so a click reports the item that is bound now.
 */
package com.melnofen.android.bbcoursecalendar.schedule.week.viewholders;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.bbcoursecalendar.R;
import com.melnofen.android.bbcoursecalendar.model.items.CalendarItemsModel;
import com.melnofen.android.bbcoursecalendar.model.util.CourseCalendarUtil;
import com.melnofen.android.bbcoursecalendar.shared.listeners.EventClickListener;
import com.melnofen.android.bbcoursecalendar.view.item.CourseCalendarScheduleItem;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;

/**
 * Compound view holder for the course calendar schedule view holder for day view
 */
public class CourseCalendarScheduleDayCompoundViewHolder extends RecyclerView.ViewHolder {
    public final Context context;
    public final TextView titleView;
    public final TextView secondaryTextView;
    public final TextView thirdTextView;
    public final ImageView colorBar;
    public final View dueContainer;
    public final TextView dueText;
    public final ImageView dueIcon;
    /**
     * May be null; the click handler checks it before calling, so rows built without a listener
     * ignore clicks.
     */
    public final EventClickListener eventClickListener;

    public CourseCalendarScheduleDayCompoundViewHolder(@NonNull View itemView, EventClickListener eventClickListener) {
        super(itemView);
        this.context = itemView.getContext();
        titleView = itemView.findViewById(R.id.bb_course_calendar_tv_cntnt_crse_nm);
        secondaryTextView = itemView.findViewById(R.id.bb_course_calendar_tv_cntnt_crse_tm);
        thirdTextView = itemView.findViewById(R.id.bb_course_calendar_tv_cntnt_crse_tm_2);
        colorBar = itemView.findViewById(R.id.bb_course_calendar_iv_cntnt_crse_clr);
        dueContainer = itemView.findViewById(R.id.bb_course_calendar_incl_cntnt_due);
        dueText = itemView.findViewById(R.id.bb_course_calendar_tv_due);
        dueIcon = itemView.findViewById(R.id.bb_course_calendar_iv_due_icn);
        this.eventClickListener = eventClickListener;
    }

    /**
     * Update the views in this view holder with the item data
     */
    public void updateViews(CourseCalendarScheduleItem scheduleItem) {
        CalendarItemsModel item = scheduleItem.getCalendarItem();
        String titleText = item.getTitle();
        String secondaryText = CourseCalendarUtil.getSecondaryTextForCourseEvent(item, context);
        String thirdText = CourseCalendarUtil.getThirdTextForCourseEvent(item);
        boolean isDueItem = CourseCalendarUtil.isDueItem(item);
        // When the item belongs to a course, the course color wins over the item's own color.
        // Either way the string must parse with Color.parseColor, such as "#3366FF", or the tint
        // below throws.
        String color = item.getCourse() != null ? item.getCourse().getCourseColor() : item.getColor();

        titleView.setText(titleText);
        secondaryTextView.setText(secondaryText);
        // Rows are recycled and keep their earlier visibility, so both branches set it. An empty
        // third line uses GONE, which also removes the view's space from the layout.
        if (!StringUtil.isEmpty(thirdText)) {
            thirdTextView.setVisibility(View.VISIBLE);
            thirdTextView.setText(thirdText);
        } else {
            thirdTextView.setVisibility(View.GONE);
        }
        colorBar.setColorFilter(Color.parseColor(color),
                PorterDuff.Mode.SRC_IN);
        // Due items show the container in middle grey, or in the overdue color when isOverDue is
        // true. The text and icon get the same color so they match. The else branch hides the
        // container so a row reused from a due item does not keep it.
        if (isDueItem) {
            dueContainer.setVisibility(View.VISIBLE);
            int originColor = context.getColor(com.melnofen.mobile.android.bbkit.R.color.bbkit_middle_grey);
            int overDueColor = context.getColor(R.color.calendar_over_due_item);
            int dueColor = item.isOverDue() ? overDueColor : originColor;
            dueText.setTextColor(dueColor);
            dueIcon.setColorFilter(dueColor, PorterDuff.Mode.SRC_IN);
        } else {
            dueContainer.setVisibility(View.GONE);
        }
        // A new listener is set on each bind and captures this scheduleItem, so a recycled row
        // never reports the item it showed before.
        itemView.setOnClickListener(v -> {
            if (eventClickListener != null) {
                eventClickListener.onEventClicked(scheduleItem);
            }
        });
    }
}
